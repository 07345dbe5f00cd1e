/*
 * Looks up four views of RechargeDetailsActivity by resource id and assigns them to its annotated
 * fields, then sets those fields to null on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches the given source view.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RechargeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  private RechargeDetailsActivity target;

  @UiThread
  public RechargeDetailsActivity_ViewBinding(RechargeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailsActivity_ViewBinding(RechargeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or its view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvRechargeDetailsRechargeCharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details_recharge_charge, "field 'tvRechargeDetailsRechargeCharge'", TextView.class);
    target.tvRechargeDetailsRechargePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details_recharge_pay_money, "field 'tvRechargeDetailsRechargePayMoney'", TextView.class);
    target.tvRechargeDetailsRechargePayGiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details_recharge_pay_give_money, "field 'tvRechargeDetailsRechargePayGiveMoney'", TextView.class);
    target.tvRechargeDetailsTotalMoneyBottomFreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details_total_money_bottom_free_money, "field 'tvRechargeDetailsTotalMoneyBottomFreeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailsActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable so its fields can still be cleared after the
    // binding drops its own reference.
    this.target = null;

    target.tvRechargeDetailsRechargeCharge = null;
    target.tvRechargeDetailsRechargePayMoney = null;
    target.tvRechargeDetailsRechargePayGiveMoney = null;
    target.tvRechargeDetailsTotalMoneyBottomFreeMoney = null;
  }
}
