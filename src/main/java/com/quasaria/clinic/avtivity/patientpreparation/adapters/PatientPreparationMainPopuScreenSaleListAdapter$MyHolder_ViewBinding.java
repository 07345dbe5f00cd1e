/*
 * Binds the four view fields of a staff-filter row holder to views found by resource id inside the
 * row's root view, and releases them in unbind. The constructor keeps the holder as its target.
 * unbind nulls that target first and then each field, so a second call throws. A missing id makes
 * the lookup throw at once. For the three typed fields, a view whose class does not match also
 * throws.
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

public class PatientPreparationMainPopuScreenSaleListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is the check against a repeated call.
   */
  private PatientPreparationMainPopuScreenSaleListAdapter.MyHolder target;

  @UiThread
  public PatientPreparationMainPopuScreenSaleListAdapter$MyHolder_ViewBinding(PatientPreparationMainPopuScreenSaleListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // These ids belong to the popup item layout that both filter adapters inflate, so the
    // tag-filter binding uses the same four ids.
    target.vItemPopuPatientPrepationMainScreenStateLine = Utils.findRequiredView(source, R.id.v_item_popu_patient_prepation_main_screen_state_line, "field 'vItemPopuPatientPrepationMainScreenStateLine'");
    target.tvItemPopuPatientPrepationMainScreenStateName = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_patient_prepation_main_screen_state_name, "field 'tvItemPopuPatientPrepationMainScreenStateName'", TextView.class);
    target.tvItemPopuPatientPrepationMainScreenStateNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_popu_patient_prepation_main_screen_state_name_right_icon, "field 'tvItemPopuPatientPrepationMainScreenStateNameRightIcon'", TextView.class);
    target.rlItemPopuPatientPrepationMainScreenState = Utils.findRequiredViewAsType(source, R.id.rl_item_popu_patient_prepation_main_screen_state, "field 'rlItemPopuPatientPrepationMainScreenState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationMainPopuScreenSaleListAdapter.MyHolder target = this.target;
    // Nulling target before the fields makes any later unbind fail fast instead of clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemPopuPatientPrepationMainScreenStateLine = null;
    target.tvItemPopuPatientPrepationMainScreenStateName = null;
    target.tvItemPopuPatientPrepationMainScreenStateNameRightIcon = null;
    target.rlItemPopuPatientPrepationMainScreenState = null;
  }
}
