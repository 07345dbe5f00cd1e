/*
 * Wires a MyHolder row to the views of its inflated item layout, and later releases them. The
 * constructor finds four views by resource id: the divider line, the name text, the right-hand
 * icon text and the clickable row container. It assigns them to the holder's fields. unbind nulls
 * those same fields and drops the held target, so each binding can be unbound once.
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

public class PatientPreparationMainPopuScreenStateListAdapter$MyHolder_ViewBinding implements Unbinder {
  private PatientPreparationMainPopuScreenStateListAdapter.MyHolder target;

  @UiThread
  public PatientPreparationMainPopuScreenStateListAdapter$MyHolder_ViewBinding(PatientPreparationMainPopuScreenStateListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, Butter Knife throws and names the
    // field from the quoted description. A renamed layout id therefore fails when the row is
    // bound, not later.
    target.vItemPopuPatientPrepationMainScreenStateLine = Utils.findRequiredView(source, R.id.v_item_popu_patient_prepation_main_screen_state_line, "field 'vItemPopuPatientPrepationMainScreenStateLine'");
    target.tvItemPopuPatientPrepationMainScreenStateName = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_patient_prepation_main_screen_state_name, "field 'tvItemPopuPatientPrepationMainScreenStateName'", TextView.class);
    target.tvItemPopuPatientPrepationMainScreenStateNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_patient_prepation_main_screen_state_name_right_icon, "field 'tvItemPopuPatientPrepationMainScreenStateNameRightIcon'", TextView.class);
    target.rlItemPopuPatientPrepationMainScreenState = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_patient_prepation_main_screen_state, "field 'rlItemPopuPatientPrepationMainScreenState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationMainPopuScreenStateListAdapter.MyHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemPopuPatientPrepationMainScreenStateLine = null;
    target.tvItemPopuPatientPrepationMainScreenStateName = null;
    target.tvItemPopuPatientPrepationMainScreenStateNameRightIcon = null;
    target.rlItemPopuPatientPrepationMainScreenState = null;
  }
}
