/*
 * Connects each patient row holder to its layout: the constructor finds the divider, the clickable
 * container, the name, flag, code and phone views in the row and stores them in the holder. unbind
 * drops every reference and clears the stored target first, so each binding is unbound once.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SelectVisitingPersonAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectVisitingPersonAdapter.MyHolder target;

  @UiThread
  public SelectVisitingPersonAdapter$MyHolder_ViewBinding(SelectVisitingPersonAdapter.MyHolder target, View source) {
    this.target = target;

    // The divider is looked up as a plain View with no cast, matching its field type.
    target.vSearchPatientLine = Utils.findRequiredView(source, R.id.v_search_patient_line, "field 'vSearchPatientLine'");
    // Each typed lookup requires the id to be present in source and casts the view to the given
    // class, so a layout without one of these ids fails here.
    target.rlSearchPatient = Utils.findRequiredViewAsType(source, R.id.rl_search_patient, "field 'rlSearchPatient'", RelativeLayout.class);
    target.tvSearchPatientName = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_name, "field 'tvSearchPatientName'", TextView.class);
    target.tvSearchPatientImportant = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_important, "field 'tvSearchPatientImportant'", TextView.class);
    target.tvSearchPatientArrearage = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_arrearage, "field 'tvSearchPatientArrearage'", TextView.class);
    target.tvSearchPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_code, "field 'tvSearchPatientCode'", TextView.class);
    target.tvSearchPatientPhoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_phone_icon, "field 'tvSearchPatientPhoneIcon'", TextView.class);
    target.tvSearchPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_phone, "field 'tvSearchPatientPhone'", TextView.class);
    target.llSearchPatientPhone = Utils.findRequiredViewAsType(source, R.id.ll_search_patient_phone, "field 'llSearchPatientPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, then the field is cleared before the views are nulled, so a
    // repeated call throws instead of clearing twice.
    SelectVisitingPersonAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.vSearchPatientLine = null;
    target.rlSearchPatient = null;
    target.tvSearchPatientName = null;
    target.tvSearchPatientImportant = null;
    target.tvSearchPatientArrearage = null;
    target.tvSearchPatientCode = null;
    target.tvSearchPatientPhoneIcon = null;
    target.tvSearchPatientPhone = null;
    target.llSearchPatientPhone = null;
  }
}
