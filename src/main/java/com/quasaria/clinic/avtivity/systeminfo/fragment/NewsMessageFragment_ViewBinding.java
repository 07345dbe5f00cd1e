/*
 * Binds four views from a NewsMessageFragment's root view to the fragment's fields when it is
 * constructed. unbind sets those fields back to null. Calling unbind a second time throws.
 */
package com.quasaria.clinic.avtivity.systeminfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class NewsMessageFragment_ViewBinding implements Unbinder {
  private NewsMessageFragment target;

  @UiThread
  public NewsMessageFragment_ViewBinding(NewsMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view has another type, and the error
    // names the field. When any lookup fails, no binding is made.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.summary = null;
  }
}
