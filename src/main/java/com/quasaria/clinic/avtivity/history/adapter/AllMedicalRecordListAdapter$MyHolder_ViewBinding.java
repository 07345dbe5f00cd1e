/*
 * Connects a medical-record list row holder to the six views of its inflated row and later
 * releases them. The constructor finds each view by resource id inside the given row view and
 * writes it into the holder's matching field. unbind clears those fields and the stored holder, so
 * it works once per binding.
 */
package com.quasaria.clinic.avtivity.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class AllMedicalRecordListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards marks this binding as already cleared.
   */
  private AllMedicalRecordListAdapter.MyHolder target;

  @UiThread
  public AllMedicalRecordListAdapter$MyHolder_ViewBinding(AllMedicalRecordListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is not of the given class, so a layout mismatch shows up as soon as the
    // row is created.
    target.llItemAllMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_item_all_medical_record, "field 'llItemAllMedicalRecord'", LinearLayout.class);
    // The divider line is fetched as a plain View, with no class check.
    target.vItemAllMedicalRecordLine = Utils.findRequiredView(source, R.id.v_item_all_medical_record_line, "field 'vItemAllMedicalRecordLine'");
    target.tvItemAllMedicalRecordPatientName = Utils.findRequiredViewAsType(source, R.id.tv_item_all_medical_record_patient_name, "field 'tvItemAllMedicalRecordPatientName'", TextView.class);
    target.tvItemAllMedicalRecordIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_all_medical_record_is_important, "field 'tvItemAllMedicalRecordIsImportant'", TextView.class);
    target.tvItemAllMedicalRecordIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_item_all_medical_record_is_arrearage, "field 'tvItemAllMedicalRecordIsArrearage'", TextView.class);
    target.tvItemAllMedicalRecordTags = Utils.findRequiredViewAsType(source, R.id.tv_item_all_medical_record_tags, "field 'tvItemAllMedicalRecordTags'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedicalRecordListAdapter.MyHolder target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemAllMedicalRecord = null;
    target.vItemAllMedicalRecordLine = null;
    target.tvItemAllMedicalRecordPatientName = null;
    target.tvItemAllMedicalRecordIsImportant = null;
    target.tvItemAllMedicalRecordIsArrearage = null;
    target.tvItemAllMedicalRecordTags = null;
  }
}
