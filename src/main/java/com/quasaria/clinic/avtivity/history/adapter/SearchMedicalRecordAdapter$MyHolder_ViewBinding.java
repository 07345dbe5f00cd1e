/*
 * Binds the six views of a medical-record search row to the holder's fields by resource id, and
 * clears them again in unbind. The constructor must run first. unbind may run only once, because a
 * second call throws.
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

public class SearchMedicalRecordAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder that received the views. unbind sets it to null, which is how a cleared
   * binding is recognised.
   */
  private SearchMedicalRecordAdapter.MyHolder target;

  @UiThread
  public SearchMedicalRecordAdapter$MyHolder_ViewBinding(SearchMedicalRecordAdapter.MyHolder target, View source) {
    this.target = target;

    // The divider is looked up as a plain View, and the other views are checked against TextView
    // or LinearLayout. If a view is absent from the row, the failure message names the quoted
    // field.
    target.vItemSearchMedicalRecordLine = Utils.findRequiredView(source, R.id.v_item_search_medical_record_line, "field 'vItemSearchMedicalRecordLine'");
    target.tvItemSearchMedicalRecordPatientName = Utils.findRequiredViewAsType(source, R.id.tv_item_search_medical_record_patient_name, "field 'tvItemSearchMedicalRecordPatientName'", TextView.class);
    target.tvItemSearchMedicalRecordIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_search_medical_record_is_important, "field 'tvItemSearchMedicalRecordIsImportant'", TextView.class);
    target.tvItemSearchMedicalRecordIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_item_search_medical_record_is_arrearage, "field 'tvItemSearchMedicalRecordIsArrearage'", TextView.class);
    target.tvItemSearchMedicalRecordTags = Utils.findRequiredViewAsType(source, R.id.tv_item_search_medical_record_tags, "field 'tvItemSearchMedicalRecordTags'", TextView.class);
    target.llItemSearchMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_item_search_medical_record, "field 'llItemSearchMedicalRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and checked, then nulled before the views are cleared, so a
    // repeated unbind throws instead of clearing twice.
    SearchMedicalRecordAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of the row's views.
    target.vItemSearchMedicalRecordLine = null;
    target.tvItemSearchMedicalRecordPatientName = null;
    target.tvItemSearchMedicalRecordIsImportant = null;
    target.tvItemSearchMedicalRecordIsArrearage = null;
    target.tvItemSearchMedicalRecordTags = null;
    target.llItemSearchMedicalRecord = null;
  }
}
