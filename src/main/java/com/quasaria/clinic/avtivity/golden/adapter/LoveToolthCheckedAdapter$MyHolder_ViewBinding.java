/*
 * Binds the product-choice row's text and check icon by resource id and clears them on unbind; a
 * missing or mistyped id fails when the holder is built.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class LoveToolthCheckedAdapter$MyHolder_ViewBinding implements Unbinder {
  private LoveToolthCheckedAdapter.MyHolder target;

  @UiThread
  public LoveToolthCheckedAdapter$MyHolder_ViewBinding(LoveToolthCheckedAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvItemLoveToothChecked = Utils.findRequiredViewAsType(source, R.id.tv_item_love_tooth_checked, "field 'tvItemLoveToothChecked'", TextView.class);
    target.ivItemLoveToothIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_love_tooth_icon, "field 'ivItemLoveToothIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveToolthCheckedAdapter.MyHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemLoveToothChecked = null;
    target.ivItemLoveToothIcon = null;
  }
}
