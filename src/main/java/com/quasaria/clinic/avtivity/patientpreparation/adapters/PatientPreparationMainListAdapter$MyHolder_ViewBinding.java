/*
 * Binds the six view fields of a patient-list row holder to views found by resource id inside the
 * row's root view, and releases them again in unbind. The constructor keeps the holder as its
 * target and fills each field. unbind takes that target, sets it to null and then nulls every
 * field, so a second call finds no target and throws. Any id missing from the inflated row makes
 * the lookup throw while the holder is being built, not when the field is first used.
 */
package com.quasaria.clinic.avtivity.patientpreparation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientPreparationMainListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set back to null by unbind, and that null is
   * what marks the bindings as already cleared.
   */
  private PatientPreparationMainListAdapter.MyHolder target;

  @UiThread
  public PatientPreparationMainListAdapter$MyHolder_ViewBinding(PatientPreparationMainListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is looked up as a plain View with no type check. The other five lookups also
    // check the view's class and throw when the layout declares a different widget type.
    target.vItemPatientPreparationMainListLine = Utils.findRequiredView(source, R.id.v_item_patient_preparation_main_list_line, "field 'vItemPatientPreparationMainListLine'");
    target.tvItemPatientPreparationMainListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_item_patient_preparation_main_list_patient_name, "field 'tvItemPatientPreparationMainListPatientName'", TextView.class);
    target.tvItemPatientPreparationMainListIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_patient_preparation_main_list_is_important, "field 'tvItemPatientPreparationMainListIsImportant'", TextView.class);
    target.tvItemPatientPreparationMainListIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_item_patient_preparation_main_list_is_arrearage, "field 'tvItemPatientPreparationMainListIsArrearage'", TextView.class);
    target.tvItemPatientPreparationMainListTags = Utils.findRequiredViewAsType(source, R.id.tv_item_patient_preparation_main_list_tags, "field 'tvItemPatientPreparationMainListTags'", TextView.class);
    target.rlItemPatientPreparationMainList = Utils.findRequiredViewAsType(source, R.id.rl_item_patient_preparation_main_list, "field 'rlItemPatientPreparationMainList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationMainListAdapter.MyHolder target = this.target;
    // Reading the target and then clearing it before nulling the fields turns a repeated unbind
    // into an IllegalStateException instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemPatientPreparationMainListLine = null;
    target.tvItemPatientPreparationMainListPatientName = null;
    target.tvItemPatientPreparationMainListIsImportant = null;
    target.tvItemPatientPreparationMainListIsArrearage = null;
    target.tvItemPatientPreparationMainListTags = null;
    target.rlItemPatientPreparationMainList = null;
  }
}
