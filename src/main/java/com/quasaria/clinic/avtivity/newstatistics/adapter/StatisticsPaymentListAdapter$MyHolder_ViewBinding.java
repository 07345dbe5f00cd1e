/*
 * Connects a StatisticsPaymentListAdapter.MyHolder to the eight views of a payment row, and later
 * disconnects it. The constructor assigns every view field from source by id. unbind sets the same
 * fields to null and drops the holder reference, so it works only once after construction.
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

public class StatisticsPaymentListAdapter$MyHolder_ViewBinding implements Unbinder {
  private StatisticsPaymentListAdapter.MyHolder target;

  @UiThread
  public StatisticsPaymentListAdapter$MyHolder_ViewBinding(StatisticsPaymentListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is looked up with findRequiredView and no type check, because its field is a
    // plain View. The other seven lookups also check the view class and fail on a mismatch.
    target.tvStatisticsPaymentListLine = Utils.findRequiredView(source, R.id.tv_statistics_payment_list_line, "field 'tvStatisticsPaymentListLine'");
    target.tvStatisticsPaymentListDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_date, "field 'tvStatisticsPaymentListDate'", TextView.class);
    target.tvStatisticsPaymentListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_patient_name, "field 'tvStatisticsPaymentListPatientName'", TextView.class);
    target.tvStatisticsPaymentListPaymentCode = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_payment_code, "field 'tvStatisticsPaymentListPaymentCode'", TextView.class);
    target.tvStatisticsPaymentListPaymentRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_payment_right_icon, "field 'tvStatisticsPaymentListPaymentRightIcon'", TextView.class);
    target.tvStatisticsPaymentListPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_payment_money, "field 'tvStatisticsPaymentListPaymentMoney'", TextView.class);
    target.tvStatisticsPaymentListPaymentMoneyWay = Utils.findRequiredViewAsType(source, R.id.tv_statistics_payment_list_payment_money_way, "field 'tvStatisticsPaymentListPaymentMoneyWay'", TextView.class);
    // All eight ids must be present in source, or construction fails before the holder can be
    // used.
    target.rlStatisticsPaymentList = Utils.findRequiredViewAsType(source, R.id.rl_statistics_payment_list, "field 'rlStatisticsPaymentList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsPaymentListAdapter.MyHolder target = this.target;
    // Throws on a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticsPaymentListLine = null;
    target.tvStatisticsPaymentListDate = null;
    target.tvStatisticsPaymentListPatientName = null;
    target.tvStatisticsPaymentListPaymentCode = null;
    target.tvStatisticsPaymentListPaymentRightIcon = null;
    target.tvStatisticsPaymentListPaymentMoney = null;
    target.tvStatisticsPaymentListPaymentMoneyWay = null;
    target.rlStatisticsPaymentList = null;
  }
}
