/*
 * Binds the four view fields of a tag-filter row holder to views found by id in the row's root
 * view, and releases them in unbind. The constructor stores the holder and fills its fields.
 * unbind clears the stored holder before nulling the fields, so calling it twice throws an
 * IllegalStateException. A missing id, or for the typed fields a view of the wrong class, throws
 * while the holder is being built.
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

public class PatientPreparationMainPopuScreenSourceListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards signals that the bindings are gone.
   */
  private PatientPreparationMainPopuScreenSourceListAdapter.MyHolder target;

  @UiThread
  public PatientPreparationMainPopuScreenSourceListAdapter$MyHolder_ViewBinding(PatientPreparationMainPopuScreenSourceListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is fetched untyped, while the name, icon and container lookups also verify the
    // widget class.
    target.vItemPopuPatientPrepationMainScreenStateLine = Utils.findRequiredView(source, R.id.v_item_popu_patient_prepation_main_screen_state_line, "field 'vItemPopuPatientPrepationMainScreenStateLine'");
    target.tvItemPopuPatientPrepationMainScreenStateName = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_patient_prepation_main_screen_state_name, "field 'tvItemPopuPatientPrepationMainScreenStateName'", TextView.class);
    target.tvItemPopuPatientPrepationMainScreenStateNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_patient_prepation_main_screen_state_name_right_icon, "field 'tvItemPopuPatientPrepationMainScreenStateNameRightIcon'", TextView.class);
    target.rlItemPopuPatientPrepationMainScreenState = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_patient_prepation_main_screen_state, "field 'rlItemPopuPatientPrepationMainScreenState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationMainPopuScreenSourceListAdapter.MyHolder target = this.target;
    // This guard is why unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemPopuPatientPrepationMainScreenStateLine = null;
    target.tvItemPopuPatientPrepationMainScreenStateName = null;
    target.tvItemPopuPatientPrepationMainScreenStateNameRightIcon = null;
    target.rlItemPopuPatientPrepationMainScreenState = null;
  }
}
