/*
 * Connects a MedicalHistoryListAdapter row holder to the views of its inflated row. The
 * constructor looks up the name label, the text field and the divider by id and stores each in the
 * holder. unbind clears those fields and its own target reference, so each binding can be released
 * only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalHistoryListAdapter$MyHolder_ViewBinding implements Unbinder {
  private MedicalHistoryListAdapter.MyHolder target;

  @UiThread
  public MedicalHistoryListAdapter$MyHolder_ViewBinding(MedicalHistoryListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing, or if the view
    // has another type where a type is given.
    target.tvMedicalHistoryName = Utils.findRequiredViewAsType(source, R.id.tv_medical_history_name, "field 'tvMedicalHistoryName'", TextView.class);
    target.etMedicalHistoryContext = Utils.findRequiredViewAsType(source, R.id.et_medical_history_context, "field 'etMedicalHistoryContext'", EditText.class);
    target.vMedicalHistoryLine = Utils.findRequiredView(source, R.id.v_medical_history_line, "field 'vMedicalHistoryLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalHistoryListAdapter.MyHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalHistoryName = null;
    target.etMedicalHistoryContext = null;
    target.vMedicalHistoryLine = null;
  }
}
