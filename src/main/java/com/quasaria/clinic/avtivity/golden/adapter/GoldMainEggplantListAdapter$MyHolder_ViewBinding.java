/*
 * Connects a GoldMainEggplantListAdapter.MyHolder to the views of one inflated product row, and
 * later detaches it again. The constructor finds each view by id in source and writes it to the
 * holder field of the same purpose, and unbind nulls every one of those fields. Both member lists
 * must change together when the row layout changes, and unbind is allowed once per binding.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldMainEggplantListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private GoldMainEggplantListAdapter.MyHolder target;

  @UiThread
  public GoldMainEggplantListAdapter$MyHolder_ViewBinding(GoldMainEggplantListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the found view is not of
    // the stated class. The quoted text only names the field in that error.
    target.llItemGoldenMainEggplant = Utils.findRequiredViewAsType(source, R.id.ll_item_golden_main_eggplant, "field 'llItemGoldenMainEggplant'", LinearLayout.class);
    target.tvItemGoldenMainEggplantTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_title, "field 'tvItemGoldenMainEggplantTitle'", TextView.class);
    // The separator is typed as a plain View, so it is found without a class check.
    target.tvItemGoldenMainEggplantLine = Utils.findRequiredView(source, R.id.tv_item_golden_main_eggplant_line, "field 'tvItemGoldenMainEggplantLine'");
    target.tvItemGoldenMainEggplantToothIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_tooth_icon, "field 'tvItemGoldenMainEggplantToothIcon'", ImageView.class);
    target.tvItemGoldenMainEggplantToothIconRight = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_tooth_icon_right, "field 'tvItemGoldenMainEggplantToothIconRight'", TextView.class);
    target.tvItemGoldenMainEggplantQuantity = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_quantity, "field 'tvItemGoldenMainEggplantQuantity'", TextView.class);
    target.tvItemGoldenMainEggplantQuota = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_quota, "field 'tvItemGoldenMainEggplantQuota'", TextView.class);
    target.tvItemGoldenMainEggplantNumberOfPeriods = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_number_of_periods, "field 'tvItemGoldenMainEggplantNumberOfPeriods'", TextView.class);
    target.tvItemGoldenMainEggplantSuccessRate = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_success_rate, "field 'tvItemGoldenMainEggplantSuccessRate'", TextView.class);
    target.tvItemGoldenMainEggplantApply = Utils.findRequiredViewAsType(source, R.id.tv_item_golden_main_eggplant_apply, "field 'tvItemGoldenMainEggplantApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a repeat call sees null and throws rather
    // than running twice.
    GoldMainEggplantListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later access to them through the holder
    // fails until the holder is bound again.
    target.llItemGoldenMainEggplant = null;
    target.tvItemGoldenMainEggplantTitle = null;
    target.tvItemGoldenMainEggplantLine = null;
    target.tvItemGoldenMainEggplantToothIcon = null;
    target.tvItemGoldenMainEggplantToothIconRight = null;
    target.tvItemGoldenMainEggplantQuantity = null;
    target.tvItemGoldenMainEggplantQuota = null;
    target.tvItemGoldenMainEggplantNumberOfPeriods = null;
    target.tvItemGoldenMainEggplantSuccessRate = null;
    target.tvItemGoldenMainEggplantApply = null;
  }
}
