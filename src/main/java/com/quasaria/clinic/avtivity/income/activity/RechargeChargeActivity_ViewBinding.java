/*
 * Connects RechargeChargeActivity's annotated fields to the views in its layout and routes clicks
 * on the back button, the expand/collapse bar and the confirm button to its onClick. The
 * one-argument constructor searches from the window's decor view, so the content view must already
 * be set. Each required lookup throws when an id is missing or the view has an unexpected type.
 * unbind undoes this: it clears the fields and the three click listeners, and it throws if the
 * bindings were already cleared.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;

public class RechargeChargeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RechargeChargeActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners even after
   * the activity's fields are nulled.
   */
  private View tvToolbarLeftView;
  private View rlPullUpTipView;
  private View tvConfirmView;

  @UiThread
  public RechargeChargeActivity_ViewBinding(RechargeChargeActivity target) {
    // Binds against the whole window, so every id below must exist somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeChargeActivity_ViewBinding(final RechargeChargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click has been
    // handled, so a quick double tap on a bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The toolbar line is kept as a plain View, so no type cast is needed.
    target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
    target.tvIncomeRechargeChargeArrearsMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_recharge_charge_arrears_money, "field 'tvIncomeRechargeChargeArrearsMoney'", TextView.class);
    target.tflIncomeRechargeChargePaymentMethod = Utils.findRequiredViewAsType(source, R.id.tfl_income_recharge_charge_payment_method, "field 'tflIncomeRechargeChargePaymentMethod'", TagFlowLayout.class);
    target.tvIncomeRechargeChargePullUpTip = Utils.findRequiredViewAsType(source, R.id.tv_income_recharge_charge_pull_up_tip, "field 'tvIncomeRechargeChargePullUpTip'", TextView.class);
    target.tvIncomeRechargeChargePullUpTipIcon = Utils.findRequiredViewAsType(source, R.id.tv_income_recharge_charge_pull_up_tip_icon, "field 'tvIncomeRechargeChargePullUpTipIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_income_recharge_charge_pull_up_tip, "field 'rlIncomeRechargeChargePullUpTip' and method 'onClick'");
    target.rlIncomeRechargeChargePullUpTip = Utils.castView(view, R.id.rl_income_recharge_charge_pull_up_tip, "field 'rlIncomeRechargeChargePullUpTip'", RelativeLayout.class);
    rlPullUpTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIncomeRechargeChargeName = Utils.findRequiredViewAsType(source, R.id.tv_income_recharge_charge_name, "field 'tvIncomeRechargeChargeName'", TextView.class);
    target.tvIncomeRechargeChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_recharge_charge_money, "field 'tvIncomeRechargeChargeMoney'", TextView.class);
    target.tvRechargeDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details_order_code, "field 'tvRechargeDetailsOrderCode'", TextView.class);
    target.tvRechargeDetailsTotalMoneyBottomFreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details_total_money_bottom_free_money, "field 'tvRechargeDetailsTotalMoneyBottomFreeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_recharge_charge_confirm, "field 'tvIncomeRechargeChargeConfirm' and method 'onClick'");
    target.tvIncomeRechargeChargeConfirm = Utils.castView(view, R.id.tv_income_recharge_charge_confirm, "field 'tvIncomeRechargeChargeConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeChargeActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding already counts as released.
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.vToolbarLine = null;
    target.tvIncomeRechargeChargeArrearsMoney = null;
    target.tflIncomeRechargeChargePaymentMethod = null;
    target.tvIncomeRechargeChargePullUpTip = null;
    target.tvIncomeRechargeChargePullUpTipIcon = null;
    target.rlIncomeRechargeChargePullUpTip = null;
    target.tvIncomeRechargeChargeName = null;
    target.tvIncomeRechargeChargeMoney = null;
    target.tvRechargeDetailsOrderCode = null;
    target.tvRechargeDetailsTotalMoneyBottomFreeMoney = null;
    target.tvIncomeRechargeChargeConfirm = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // these click callbacks.
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    rlPullUpTipView.setOnClickListener(null);
    rlPullUpTipView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
