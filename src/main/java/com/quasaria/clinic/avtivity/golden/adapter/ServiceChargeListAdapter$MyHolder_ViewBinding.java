/*
 * Connects a service-charge row holder to its layout: the constructor finds the divider, number,
 * amount and date views in the row and stores them in the holder. unbind clears the target and
 * then each field.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ServiceChargeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private ServiceChargeListAdapter.MyHolder target;

  @UiThread
  public ServiceChargeListAdapter$MyHolder_ViewBinding(ServiceChargeListAdapter.MyHolder target, View source) {
    this.target = target;

    // The divider is stored as a plain View, so no type is checked for it.
    target.tvItemFirstServiceChargeLine = Utils.findRequiredView(source, R.id.tv_item_first_service_charge_line, "field 'tvItemFirstServiceChargeLine'");
    target.tvItemFirstServiceChargeNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_first_service_charge_number, "field 'tvItemFirstServiceChargeNumber'", TextView.class);
    target.tvItemFirstServiceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_first_service_charge_money, "field 'tvItemFirstServiceChargeMoney'", TextView.class);
    target.tvItemFirstServiceChargeDate = Utils.findRequiredViewAsType(source, R.id.tv_item_first_service_charge_date, "field 'tvItemFirstServiceChargeDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceChargeListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemFirstServiceChargeLine = null;
    target.tvItemFirstServiceChargeNumber = null;
    target.tvItemFirstServiceChargeMoney = null;
    target.tvItemFirstServiceChargeDate = null;
  }
}
