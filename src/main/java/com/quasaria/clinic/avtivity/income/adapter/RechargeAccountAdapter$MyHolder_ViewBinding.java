/*
 * Connects a RechargeAccountAdapter.MyHolder to the views of its row. The constructor looks up
 * each field's view by id in source and casts it to the field's type, and unbind releases those
 * references again.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RechargeAccountAdapter$MyHolder_ViewBinding implements Unbinder {
  private RechargeAccountAdapter.MyHolder target;

  @UiThread
  public RechargeAccountAdapter$MyHolder_ViewBinding(RechargeAccountAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has the wrong type, so
    // the row layout must contain all five views. The quoted field name appears in that error
    // message.
    target.tvRechargeAccountName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_account_name, "field 'tvRechargeAccountName'", TextView.class);
    target.tvRechaargeAccountIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_rechaarge_account_is_important, "field 'tvRechaargeAccountIsImportant'", TextView.class);
    target.tvRechaargeAccountIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_rechaarge_account_is_arrearage, "field 'tvRechaargeAccountIsArrearage'", TextView.class);
    target.tvRechargeAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_account_money, "field 'tvRechargeAccountMoney'", TextView.class);
    target.rlRechargeAccountItem = Utils.findRequiredViewAsType(source, R.id.rl_recharge_account_item, "field 'rlRechargeAccountItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAccountAdapter.MyHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws. Nulling the fields lets the
    // holder drop its references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeAccountName = null;
    target.tvRechaargeAccountIsImportant = null;
    target.tvRechaargeAccountIsArrearage = null;
    target.tvRechargeAccountMoney = null;
    target.rlRechargeAccountItem = null;
  }
}
