/*
 * Binds the seven row views of StatisticsChargeListAdapter.MyHolder to views found by id in an
 * inflated row, and clears them again in unbind. Lookups for the text views and the outer layout
 * also check the view's class; the divider is taken as a plain View. unbind throws if it is called
 * a second time, because the first call drops the holder reference.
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

public class StatisticsChargeListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private StatisticsChargeListAdapter.MyHolder target;

  @UiThread
  public StatisticsChargeListAdapter$MyHolder_ViewBinding(StatisticsChargeListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvStatisticsChargeListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_patient_name, "field 'tvStatisticsChargeListPatientName'", TextView.class);
    target.tvStatisticsChargeListChargeCode = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_charge_code, "field 'tvStatisticsChargeListChargeCode'", TextView.class);
    target.tvStatisticsChargeListChargeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_charge_right_icon, "field 'tvStatisticsChargeListChargeRightIcon'", TextView.class);
    target.tvStatisticsChargeListChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_charge_money, "field 'tvStatisticsChargeListChargeMoney'", TextView.class);
    target.tvStatisticsChargeListDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_date, "field 'tvStatisticsChargeListDate'", TextView.class);
    // The divider is bound as a plain View, so any view class declared in the layout under this id
    // is accepted.
    target.tvStatisticsChargeListLine = Utils.findRequiredView(source, R.id.tv_statistics_charge_list_line, "field 'tvStatisticsChargeListLine'");
    target.rlStatisticsChargeList = Utils.findRequiredViewAsType(source, R.id.rl_statistics_charge_list, "field 'rlStatisticsChargeList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsChargeListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing a
    // holder twice.
    this.target = null;

    target.tvStatisticsChargeListPatientName = null;
    target.tvStatisticsChargeListChargeCode = null;
    target.tvStatisticsChargeListChargeRightIcon = null;
    target.tvStatisticsChargeListChargeMoney = null;
    target.tvStatisticsChargeListDate = null;
    target.tvStatisticsChargeListLine = null;
    target.rlStatisticsChargeList = null;
  }
}
