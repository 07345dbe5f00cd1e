/*
 * Binds the four views of a treatment-plan row into MedicalTreatmentPlanAdapter.MyHolder by
 * looking each one up by id in the row view, and clears those fields again in unbind. The
 * constructor has to run before the holder's view fields are used, and unbind can be called only
 * once per binding.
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

public class MedicalTreatmentPlanAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MedicalTreatmentPlanAdapter.MyHolder target;

  @UiThread
  public MedicalTreatmentPlanAdapter$MyHolder_ViewBinding(MedicalTreatmentPlanAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails when the row has no view with that id, and the quoted field name
    // goes into the message; the divider is kept as a plain View, with no cast.
    target.tvItemMedicalInspectName = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_name, "field 'tvItemMedicalInspectName'", TextView.class);
    target.etItemMedicalInspectDescription = Utils.findRequiredViewAsType(source, R.id.et_item_medical_inspect_description, "field 'etItemMedicalInspectDescription'", EditText.class);
    target.tvItemMedicalInspectDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_delete, "field 'tvItemMedicalInspectDelete'", TextView.class);
    target.vItemMedicalInspectLine = Utils.findRequiredView(source, R.id.v_item_medical_inspect_line, "field 'vItemMedicalInspectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentPlanAdapter.MyHolder target = this.target;
    // A second unbind throws here, and the target is detached before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMedicalInspectName = null;
    target.etItemMedicalInspectDescription = null;
    target.tvItemMedicalInspectDelete = null;
    target.vItemMedicalInspectLine = null;
  }
}
