/*
 * Assigns the four views of an ApplyDetailsServiceChargeListAdapter holder from the row layout:
 * the divider, the index, the amount and the date. It nulls them again on unbind, which may run
 * only once.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ApplyDetailsServiceChargeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ApplyDetailsServiceChargeListAdapter.MyHolder target;

  @UiThread
  public ApplyDetailsServiceChargeListAdapter$MyHolder_ViewBinding(
      ApplyDetailsServiceChargeListAdapter.MyHolder target, View source) {
    this.target = target;

    // The divider is held as a plain View, so its lookup needs no type; the other three must be
    // TextViews, or the lookup fails and names the field.
    target.tvItemFirstServiceChargeLine = Utils.findRequiredView(source, R.id.tv_item_first_service_charge_line, "field 'tvItemFirstServiceChargeLine'");
    target.tvItemFirstServiceChargeNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_first_service_charge_number, "field 'tvItemFirstServiceChargeNumber'", TextView.class);
    target.tvItemFirstServiceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_first_service_charge_money, "field 'tvItemFirstServiceChargeMoney'", TextView.class);
    target.tvItemFirstServiceChargeDate = Utils.findRequiredViewAsType(source, R.id.tv_item_first_service_charge_date, "field 'tvItemFirstServiceChargeDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyDetailsServiceChargeListAdapter.MyHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemFirstServiceChargeLine = null;
    target.tvItemFirstServiceChargeNumber = null;
    target.tvItemFirstServiceChargeMoney = null;
    target.tvItemFirstServiceChargeDate = null;
  }
}
