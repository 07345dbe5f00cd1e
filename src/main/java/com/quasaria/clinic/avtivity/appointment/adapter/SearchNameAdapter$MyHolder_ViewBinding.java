/*
 * Binds each of the eight view fields of a SearchNameAdapter row holder to its child view in the
 * row layout, and clears them again on unbind. The constructor looks up every view by id in the
 * row before the holder is used. unbind nulls the holder reference before clearing the fields, so
 * a second call throws instead of clearing twice.
 */
package com.quasaria.clinic.avtivity.appointment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SearchNameAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SearchNameAdapter.MyHolder target;

  @UiThread
  public SearchNameAdapter$MyHolder_ViewBinding(SearchNameAdapter.MyHolder target, View source) {
    this.target = target;

    // vSearchPatientLine is bound as a plain View with no cast, while the rest are cast to
    // TextView or RelativeLayout. The message string names the field in the error thrown when an
    // id is not found in source.
    target.vSearchPatientLine = Utils.findRequiredView(source, R.id.v_search_patient_line, "field 'vSearchPatientLine'");
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.tv_patient_number, "field 'tvPatientNumber'", TextView.class);
    target.tvPatientMobile = Utils.findRequiredViewAsType(source, R.id.tv_patient_mobile, "field 'tvPatientMobile'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvPatientImportant = Utils.findRequiredViewAsType(source, R.id.tv_patient_important, "field 'tvPatientImportant'", TextView.class);
    target.tvPatientArrearage = Utils.findRequiredViewAsType(source, R.id.tv_patient_arrearage, "field 'tvPatientArrearage'", TextView.class);
    target.rlSearchPatient = Utils.findRequiredViewAsType(source, R.id.rl_search_patient, "field 'rlSearchPatient'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNameAdapter.MyHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchPatientLine = null;
    target.tvPatientName = null;
    target.tvPatientNumber = null;
    target.tvPatientMobile = null;
    target.tvTel = null;
    target.tvPatientImportant = null;
    target.tvPatientArrearage = null;
    target.rlSearchPatient = null;
  }
}
