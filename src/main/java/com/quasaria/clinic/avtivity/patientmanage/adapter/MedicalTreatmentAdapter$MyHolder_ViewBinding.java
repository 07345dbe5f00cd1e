/*
 * Fills the four view fields of a MedicalTreatmentAdapter.MyHolder from its inflated row and nulls
 * them again on unbind. The holder's textSwitcher field is left alone by both steps.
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

public class MedicalTreatmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private MedicalTreatmentAdapter.MyHolder target;

  @UiThread
  public MedicalTreatmentAdapter$MyHolder_ViewBinding(MedicalTreatmentAdapter.MyHolder target, View source)
   {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different class, so a
    // layout change must keep these ids and types.
    target.tvItemMedicalInspectName = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_name, "field 'tvItemMedicalInspectName'", TextView.class);
    target.etItemMedicalInspectDescription = Utils.findRequiredViewAsType(source, R.id.et_item_medical_inspect_description, "field 'etItemMedicalInspectDescription'", EditText.class);
    target.tvItemMedicalInspectDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_medical_inspect_delete, "field 'tvItemMedicalInspectDelete'", TextView.class);
    // The divider is looked up as a plain View, so no type check or cast is done for it.
    target.vItemMedicalInspectLine = Utils.findRequiredView(source, R.id.v_item_medical_inspect_line, "field 'vItemMedicalInspectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemMedicalInspectName = null;
    target.etItemMedicalInspectDescription = null;
    target.tvItemMedicalInspectDelete = null;
    target.vItemMedicalInspectLine = null;
  }
}
