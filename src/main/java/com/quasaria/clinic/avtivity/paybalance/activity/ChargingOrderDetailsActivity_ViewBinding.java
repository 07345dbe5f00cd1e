/*
 * Binds ChargingOrderDetailsActivity's note text view and note layout into the activity's fields
 * with Butterknife's required lookups, which throw if either id is missing from the layout. No
 * listeners are attached, so unbind only nulls those two fields, and it throws if called a second
 * time.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ChargingOrderDetailsActivity_ViewBinding implements Unbinder {
  private ChargingOrderDetailsActivity target;

  @UiThread
  public ChargingOrderDetailsActivity_ViewBinding(ChargingOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingOrderDetailsActivity_ViewBinding(ChargingOrderDetailsActivity target, View source) {
    this.target = target;

    target.tvChargeOrderDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_note, "field 'tvChargeOrderDetailsNote'", TextView.class);
    target.rlChargeOrderDetailsNote = Utils.findRequiredViewAsType(source, R.id.rl_charge_order_details_note, "field 'rlChargeOrderDetailsNote'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the check above reject any repeat call.
    this.target = null;

    target.tvChargeOrderDetailsNote = null;
    target.rlChargeOrderDetailsNote = null;
  }
}
