/*
 * Connects a loan-period row holder to its layout: the constructor finds the label and check icon
 * in the row view, cast to their types, and stores them in the holder. unbind clears them again
 * and may run only once per binding.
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

public class LoveToolthCheckedLoanPeriodAdapter$MyHolder_ViewBinding implements Unbinder {
  private LoveToolthCheckedLoanPeriodAdapter.MyHolder target;

  @UiThread
  public LoveToolthCheckedLoanPeriodAdapter$MyHolder_ViewBinding(LoveToolthCheckedLoanPeriodAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvItemLoveToothChecked = Utils.findRequiredViewAsType(source, R.id.tv_item_love_tooth_checked, "field 'tvItemLoveToothChecked'", TextView.class);
    target.ivItemLoveToothIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_love_tooth_icon, "field 'ivItemLoveToothIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveToolthCheckedLoanPeriodAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemLoveToothChecked = null;
    target.ivItemLoveToothIcon = null;
  }
}
