/*
 * Binds the five view fields of MonthlyFeeDateListAdapter.MyHolder to views found by id in an item
 * layout, and clears them again on unbind. The constructor does every lookup at once and keeps the
 * holder as target. unbind works only once, because it nulls target and a second call throws.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MonthlyFeeDateListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MonthlyFeeDateListAdapter.MyHolder target;

  @UiThread
  public MonthlyFeeDateListAdapter$MyHolder_ViewBinding(MonthlyFeeDateListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id makes ButterKnife throw, with the quoted field name in
    // the message, instead of leaving the field null.
    target.tvItemMonthFeeDate = Utils.findRequiredViewAsType(source, R.id.tv_item_month_fee_date, "field 'tvItemMonthFeeDate'", TextView.class);
    target.tvItemMonthFeeDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_month_fee_date_right_icon, "field 'tvItemMonthFeeDateRightIcon'", TextView.class);
    target.tvItemMonthFeeDateMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_month_fee_date_money, "field 'tvItemMonthFeeDateMoney'", TextView.class);
    target.rlItemMonthFeeDate = Utils.findRequiredViewAsType(source, R.id.rl_item_month_fee_date, "field 'rlItemMonthFeeDate'", RelativeLayout.class);
    // The divider is bound as a plain View, so no type is checked for it.
    target.vItemMonthFeeDateLine = Utils.findRequiredView(source, R.id.v_item_month_fee_date_line, "field 'vItemMonthFeeDateLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyFeeDateListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails at the null check above.
    this.target = null;

    target.tvItemMonthFeeDate = null;
    target.tvItemMonthFeeDateRightIcon = null;
    target.tvItemMonthFeeDateMoney = null;
    target.rlItemMonthFeeDate = null;
    target.vItemMonthFeeDateLine = null;
  }
}
