/*
 * Fills the view fields of a TriagepatientListAdapter.MyHolder from an inflated list-item view,
 * and clears them again later. ButterKnife.bind, called from the MyHolder constructor, creates
 * this object with the holder and its root view. The constructor looks up the id of every
 * annotated field in that view, and unbind releases the same twelve fields. Both lists must stay
 * in step with the fields declared in MyHolder.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class TriagepatientListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and nulled by unbind, which treats the
   * null as its already-unbound marker.
   */
  private TriagepatientListAdapter.MyHolder target;

  @UiThread
  public TriagepatientListAdapter$MyHolder_ViewBinding(TriagepatientListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the match to the given class. The quoted
    // text names the field in the error ButterKnife raises when the view is missing or of another
    // type. rlItemTriagePatientPatlogtype is looked up as a TextView, matching its declared type
    // in MyHolder.
    target.rlItemTriagePatientListDutyNameIdentifying = Utils.findRequiredViewAsType(source, R.id.rl_item_triage_patient_list_duty_name_identifying, "field 'rlItemTriagePatientListDutyNameIdentifying'", RelativeLayout.class);
    target.tvItemTriagePatientListTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_title, "field 'tvItemTriagePatientListTitle'", TextView.class);
    target.tvItemTriagePatientListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_empty, "field 'tvItemTriagePatientListEmpty'", TextView.class);
    target.rlItemTriagePatientPatlogtype = Utils.findRequiredViewAsType(source, R.id.rl_item_triage_patient_patlogtype, "field 'rlItemTriagePatientPatlogtype'", TextView.class);
    target.tvItemTriagePatientListIsChecked = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_is_checked, "field 'tvItemTriagePatientListIsChecked'", TextView.class);
    target.tvItemTriagePatientListName = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_name, "field 'tvItemTriagePatientListName'", TextView.class);
    target.tvItemTriagePatientListIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_is_important, "field 'tvItemTriagePatientListIsImportant'", TextView.class);
    target.tvItemTriagePatientListIsNotPay = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_is_not_pay, "field 'tvItemTriagePatientListIsNotPay'", TextView.class);
    target.tvItemTriagePatientListDutyNameIdentifying = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_duty_name_identifying, "field 'tvItemTriagePatientListDutyNameIdentifying'", TextView.class);
    target.tvItemTriagePatientListDutyName = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_duty_name, "field 'tvItemTriagePatientListDutyName'", TextView.class);
    target.tvItemTriagePatientListTime = Utils.findRequiredViewAsType(source, R.id.tv_item_triage_patient_list_time, "field 'tvItemTriagePatientListTime'", TextView.class);
    target.rlItemTriagePatientList = Utils.findRequiredViewAsType(source, R.id.rl_item_triage_patient_list, "field 'rlItemTriagePatientList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriagepatientListAdapter.MyHolder target = this.target;
    // A second unbind call fails here rather than nulling a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the item views. A field left out here
    // would keep its view reachable after unbinding.
    target.rlItemTriagePatientListDutyNameIdentifying = null;
    target.tvItemTriagePatientListTitle = null;
    target.tvItemTriagePatientListEmpty = null;
    target.rlItemTriagePatientPatlogtype = null;
    target.tvItemTriagePatientListIsChecked = null;
    target.tvItemTriagePatientListName = null;
    target.tvItemTriagePatientListIsImportant = null;
    target.tvItemTriagePatientListIsNotPay = null;
    target.tvItemTriagePatientListDutyNameIdentifying = null;
    target.tvItemTriagePatientListDutyName = null;
    target.tvItemTriagePatientListTime = null;
    target.rlItemTriagePatientList = null;
  }
}
