/*
 * Butter Knife view binding for MedicalDiagnosisAdapter.MyHolder. The constructor looks up the
 * four row views in source by id and stores them in the holder's fields, failing at once if a
 * required view is missing or of the wrong type. unbind clears those fields and the stored target,
 * so it can run only once per binding; a second call throws IllegalStateException.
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

public class MedicalDiagnosisAdapter$MyHolder_ViewBinding implements Unbinder {
  private MedicalDiagnosisAdapter.MyHolder target;

  @UiThread
  public MedicalDiagnosisAdapter$MyHolder_ViewBinding(MedicalDiagnosisAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvItemMedicalInspectName = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_name, "field 'tvItemMedicalInspectName'", TextView.class);
    target.etItemMedicalInspectDescription = Utils.findRequiredViewAsType(source, R.id.et_item_medical_inspect_description, "field 'etItemMedicalInspectDescription'", EditText.class);
    target.tvItemMedicalInspectDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_delete, "field 'tvItemMedicalInspectDelete'", TextView.class);
    target.vItemMedicalInspectLine = Utils.findRequiredView(source, R.id.v_item_medical_inspect_line, "field 'vItemMedicalInspectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDiagnosisAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMedicalInspectName = null;
    target.etItemMedicalInspectDescription = null;
    target.tvItemMedicalInspectDelete = null;
    target.vItemMedicalInspectLine = null;
  }
}
