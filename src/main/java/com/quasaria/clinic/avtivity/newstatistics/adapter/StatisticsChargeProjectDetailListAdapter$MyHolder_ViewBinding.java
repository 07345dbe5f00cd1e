/*
 * Binds the nine row views of StatisticsChargeProjectDetailListAdapter.MyHolder to the views of an
 * inflated row by id, and releases them in unbind. Most fields are looked up with a class check
 * for TextView or RelativeLayout; the divider is accepted as any View. A missing id or a wrong
 * class stops the constructor with an error that names the field. After the first unbind the
 * holder reference is gone, so a second call throws.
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

public class StatisticsChargeProjectDetailListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it stays non-null until unbind.
   */
  private StatisticsChargeProjectDetailListAdapter.MyHolder target;

  @UiThread
  public StatisticsChargeProjectDetailListAdapter$MyHolder_ViewBinding(
      StatisticsChargeProjectDetailListAdapter.MyHolder target, View source) {
    this.target = target;

    // Uses the same R.id names as the charge list row binding, plus the drugs name and drugs count
    // ids that only this row has.
    target.tvStatisticsChargeListLine = Utils.findRequiredView(source, R.id.tv_statistics_charge_list_line, "field 'tvStatisticsChargeListLine'");
    target.tvStatisticsChargeListDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_date, "field 'tvStatisticsChargeListDate'", TextView.class);
    target.tvStatisticsChargeListDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_drugs_name, "field 'tvStatisticsChargeListDrugsName'", TextView.class);
    target.tvStatisticsChargeListDrugsNum = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_drugs_num, "field 'tvStatisticsChargeListDrugsNum'", TextView.class);
    target.tvStatisticsChargeListChargeCode = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_charge_code, "field 'tvStatisticsChargeListChargeCode'", TextView.class);
    target.tvStatisticsChargeListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_patient_name, "field 'tvStatisticsChargeListPatientName'", TextView.class);
    target.tvStatisticsChargeListChargeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_charge_right_icon, "field 'tvStatisticsChargeListChargeRightIcon'", TextView.class);
    target.tvStatisticsChargeListChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_charge_money, "field 'tvStatisticsChargeListChargeMoney'", TextView.class);
    target.rlStatisticsChargeList = Utils.findRequiredViewAsType(source, R.id.rl_statistics_charge_list, "field 'rlStatisticsChargeList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsChargeProjectDetailListAdapter.MyHolder target = this.target;
    // Detects a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared, so the holder no longer references the row's views.
    target.tvStatisticsChargeListLine = null;
    target.tvStatisticsChargeListDate = null;
    target.tvStatisticsChargeListDrugsName = null;
    target.tvStatisticsChargeListDrugsNum = null;
    target.tvStatisticsChargeListChargeCode = null;
    target.tvStatisticsChargeListPatientName = null;
    target.tvStatisticsChargeListChargeRightIcon = null;
    target.tvStatisticsChargeListChargeMoney = null;
    target.rlStatisticsChargeList = null;
  }
}
