/*
 * Binds the four views of one reservation row to MyViewHolder's fields by ID: patient name, status
 * text, divider and the clickable row container. The lookup fails if any of them is missing or has
 * the wrong type. unbind nulls those fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.quasaria.clinic.avtivity.medicare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalInsuranceReservationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MedicalInsuranceReservationAdapter.MyViewHolder target;

  @UiThread
  public MedicalInsuranceReservationAdapter$MyViewHolder_ViewBinding(MedicalInsuranceReservationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvMedicalInsuranceReservationPatientName = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_reservation_patient_name, "field 'tvMedicalInsuranceReservationPatientName'", TextView.class);
    target.tvMedicalInsuranceReservationPatientStatus = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_reservation_patient_status, "field 'tvMedicalInsuranceReservationPatientStatus'", TextView.class);
    // The divider is looked up without a cast because its field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlMedicalInsuranceReservationItem = Utils.findRequiredViewAsType(source, R.id.rl_medical_insurance_reservation_item, "field 'rlMedicalInsuranceReservationItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInsuranceReservationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalInsuranceReservationPatientName = null;
    target.tvMedicalInsuranceReservationPatientStatus = null;
    target.vLine = null;
    target.rlMedicalInsuranceReservationItem = null;
  }
}
