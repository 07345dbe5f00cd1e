/*
 * Connects a PatientCaseListAdpater.MyHolder to the views of one inflated row and later releases
 * them. The constructor looks up eleven views by resource id in the source view and stores each
 * one in the matching holder field. unbind clears the same fields and the stored target, and it
 * may run only once per binding.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientCaseListAdpater$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null after that marks the binding as cleared.
   */
  private PatientCaseListAdpater.MyHolder target;

  @UiThread
  public PatientCaseListAdpater$MyHolder_ViewBinding(PatientCaseListAdpater.MyHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException when the id is absent from source, and
    // its message quotes the field text given here. A layout missing any of these views therefore
    // fails when the row is bound, not on first use. The AsType variants also cast the view to the
    // stated class.
    target.vItemHistoryLineAll = Utils.findRequiredView(source, R.id.v_item_history_line_all, "field 'vItemHistoryLineAll'");
    target.vItemHistoryLine = Utils.findRequiredView(source, R.id.v_item_history_line, "field 'vItemHistoryLine'");
    target.vItemHistoryLineHalf = Utils.findRequiredView(source, R.id.v_item_history_line_half, "field 'vItemHistoryLineHalf'");
    target.tvItemHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_item_history_date, "field 'tvItemHistoryDate'", TextView.class);
    target.tvItemHistoryDay = Utils.findRequiredViewAsType(source, R.id.tv_item_history_day, "field 'tvItemHistoryDay'", TextView.class);
    target.tvItemHistoryWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_history_week, "field 'tvItemHistoryWeek'", TextView.class);
    target.tvItemHistoryDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_item_history_doctor_name, "field 'tvItemHistoryDoctorName'", TextView.class);
    target.tvItemHistoryTags = Utils.findRequiredViewAsType(source, R.id.tv_item_history_tags, "field 'tvItemHistoryTags'", TextView.class);
    target.tvItemHistoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_history_status, "field 'tvItemHistoryStatus'", TextView.class);
    target.llItemItemHistory = Utils.findRequiredViewAsType(source, R.id.ll_item_item_history, "field 'llItemItemHistory'", LinearLayout.class);
    target.rlItemHistoryDay = Utils.findRequiredViewAsType(source, R.id.rl_item_history_day, "field 'rlItemHistoryDay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientCaseListAdpater.MyHolder target = this.target;
    // A second call finds target already null and throws, which stops unbind from running twice on
    // the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemHistoryLineAll = null;
    target.vItemHistoryLine = null;
    target.vItemHistoryLineHalf = null;
    target.tvItemHistoryDate = null;
    target.tvItemHistoryDay = null;
    target.tvItemHistoryWeek = null;
    target.tvItemHistoryDoctorName = null;
    target.tvItemHistoryTags = null;
    target.tvItemHistoryStatus = null;
    target.llItemItemHistory = null;
    target.rlItemHistoryDay = null;
  }
}
