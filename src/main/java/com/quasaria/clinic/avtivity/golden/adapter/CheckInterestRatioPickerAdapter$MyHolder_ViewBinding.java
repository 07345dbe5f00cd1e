/*
 * Assigns the label and the clickable row container of a CheckInterestRatioPickerAdapter holder
 * from its row layout, and clears both on unbind. The first unbind nulls target, so a second one
 * throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CheckInterestRatioPickerAdapter$MyHolder_ViewBinding implements Unbinder {
  private CheckInterestRatioPickerAdapter.MyHolder target;

  @UiThread
  public CheckInterestRatioPickerAdapter$MyHolder_ViewBinding(
      CheckInterestRatioPickerAdapter.MyHolder target, View source) {
    this.target = target;

    // Both lookups are required and typed; a missing id or a wrong view class fails here with the
    // quoted field name.
    target.tvItemCheckInterestRatioPicker = Utils.findRequiredViewAsType(source, R.id.tv_item_check_interest_ratio_picker, "field 'tvItemCheckInterestRatioPicker'", TextView.class);
    target.rlItemCheckInterestRatioPicker = Utils.findRequiredViewAsType(source, R.id.rl_item_check_interest_ratio_picker, "field 'rlItemCheckInterestRatioPicker'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CheckInterestRatioPickerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCheckInterestRatioPicker = null;
    target.rlItemCheckInterestRatioPicker = null;
  }
}
