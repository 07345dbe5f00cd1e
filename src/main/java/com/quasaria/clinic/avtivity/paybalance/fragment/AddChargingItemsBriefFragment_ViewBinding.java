/*
 * Connects the fragment's four view fields to views found by id in the inflated layout. unbind
 * sets them back to null so the fragment no longer holds the views.
 */
package com.quasaria.clinic.avtivity.paybalance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AddChargingItemsBriefFragment_ViewBinding implements Unbinder {
  private AddChargingItemsBriefFragment target;

  /**
   * Must run on the main thread, because it touches views.
   */
  @UiThread
  public AddChargingItemsBriefFragment_ViewBinding(AddChargingItemsBriefFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.rcvAddChargeItemsBrief = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_items_brief, "field 'rcvAddChargeItemsBrief'", RecyclerView.class);
    target.tvAddChargingItemsTag = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_tag, "field 'tvAddChargingItemsTag'", TextView.class);
    target.tvAddChargingItemsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_total_money, "field 'tvAddChargingItemsTotalMoney'", TextView.class);
    target.tvAddChargingItemsBriefOk = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_brief_ok, "field 'tvAddChargingItemsBriefOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChargingItemsBriefFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.rcvAddChargeItemsBrief = null;
    target.tvAddChargingItemsTag = null;
    target.tvAddChargingItemsTotalMoney = null;
    target.tvAddChargingItemsBriefOk = null;
  }
}
