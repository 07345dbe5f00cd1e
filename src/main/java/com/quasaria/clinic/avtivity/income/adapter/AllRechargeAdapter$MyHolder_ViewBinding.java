/*
 * Connects each of the eight fields of AllRechargeAdapter.MyHolder to its view in a row, and
 * releases them again. The constructor looks up every view by id in the given row. A missing id or
 * a view of the wrong type fails with a message that names the field. unbind sets the same fields
 * back to null and can run only once per binding.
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

public class AllRechargeAdapter$MyHolder_ViewBinding implements Unbinder {
  private AllRechargeAdapter.MyHolder target;

  @UiThread
  public AllRechargeAdapter$MyHolder_ViewBinding(AllRechargeAdapter.MyHolder target, View source) {
    this.target = target;

    // The divider is bound as a plain View, so only its presence is checked, not its type.
    target.vItemAllRechaargeLine = Utils.findRequiredView(source, R.id.v_item_all_rechaarge_line, "field 'vItemAllRechaargeLine'");
    target.tvItemAllRechaargeName = Utils.findRequiredViewAsType(source, R.id.tv_item_all_rechaarge_name, "field 'tvItemAllRechaargeName'", TextView.class);
    target.tvItemAllRechaargeIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_all_rechaarge_is_important, "field 'tvItemAllRechaargeIsImportant'", TextView.class);
    target.tvItemAllRechaargeIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_item_all_rechaarge_is_arrearage, "field 'tvItemAllRechaargeIsArrearage'", TextView.class);
    target.tvItemAllRechaargeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_all_rechaarge_time, "field 'tvItemAllRechaargeTime'", TextView.class);
    target.tvItemAllRechaargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_all_rechaarge_money, "field 'tvItemAllRechaargeMoney'", TextView.class);
    target.tvItemAllRechaargePayMode = Utils.findRequiredViewAsType(source, R.id.tv_item_all_rechaarge_pay_mode, "field 'tvItemAllRechaargePayMode'", TextView.class);
    target.rlItemAllRechaarge = Utils.findRequiredViewAsType(source, R.id.rl_item_all_rechaarge, "field 'rlItemAllRechaarge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRechargeAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemAllRechaargeLine = null;
    target.tvItemAllRechaargeName = null;
    target.tvItemAllRechaargeIsImportant = null;
    target.tvItemAllRechaargeIsArrearage = null;
    target.tvItemAllRechaargeTime = null;
    target.tvItemAllRechaargeMoney = null;
    target.tvItemAllRechaargePayMode = null;
    target.rlItemAllRechaarge = null;
  }
}
