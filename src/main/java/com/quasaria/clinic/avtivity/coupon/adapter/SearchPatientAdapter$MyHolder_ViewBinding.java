/*
 * Connects a SearchPatientAdapter.MyHolder to the views of one inflated row. The constructor looks
 * up each view by id in the given source and stores it in the matching holder field, and unbind
 * later clears those same fields. The stored target is the state both share, so the two calls must
 * come in that order, once each.
 */
package com.quasaria.clinic.avtivity.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SearchPatientAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SearchPatientAdapter.MyHolder target;

  @UiThread
  public SearchPatientAdapter$MyHolder_ViewBinding(SearchPatientAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is fetched as a plain View. The other lookups also cast to the field's declared
    // type, and the quoted field name is used in the error when a view is missing.
    target.vSearchPatientLine = Utils.findRequiredView(source, R.id.v_search_patient_line, "field 'vSearchPatientLine'");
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
    SearchPatientAdapter.MyHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
