/*
 * Looks up the guide ImageView by id in the fragment's root view and stores it in ivItemGuide.
 * unbind clears that field and the fragment reference. A second unbind throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GuideItemFragment_ViewBinding implements Unbinder {
  private GuideItemFragment target;

  @UiThread
  public GuideItemFragment_ViewBinding(GuideItemFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view found is not an ImageView.
    target.ivItemGuide = Utils.findRequiredViewAsType(source, R.id.iv_item_guide, "field 'ivItemGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemGuide = null;
  }
}
