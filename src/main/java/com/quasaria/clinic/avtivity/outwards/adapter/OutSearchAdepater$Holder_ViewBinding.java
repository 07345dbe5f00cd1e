/*
 * Binds the six view fields of a search-result row holder to their views and clears them again.
 * The constructor looks up each view by id inside the given row view, and ButterKnife throws with
 * the quoted field name if a required view is absent. unbind first drops the holder reference, so
 * a second call throws before any field is touched, then nulls every field.
 */
package com.quasaria.clinic.avtivity.outwards.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutSearchAdepater$Holder_ViewBinding implements Unbinder {
  private OutSearchAdepater.Holder target;

  @UiThread
  public OutSearchAdepater$Holder_ViewBinding(OutSearchAdepater.Holder target, View source) {
    this.target = target;

    // This field is fetched as a plain View with no cast, while the other five are cast to their
    // declared widget types.
    target.vSearchPatientLine = Utils.findRequiredView(source, R.id.v_search_patient_line, "field 'vSearchPatientLine'");
    target.tvSearchPatientName = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_name, "field 'tvSearchPatientName'", TextView.class);
    target.tvSearchPatientImportant = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_important, "field 'tvSearchPatientImportant'", TextView.class);
    target.tvSearchPatientArrearage = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_arrearage, "field 'tvSearchPatientArrearage'", TextView.class);
    target.tvSearchPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_code, "field 'tvSearchPatientCode'", TextView.class);
    target.rlSearchPatient = Utils.findRequiredViewAsType(source, R.id.rl_search_patient, "field 'rlSearchPatient'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSearchAdepater.Holder target = this.target;
    // Clearing this.target before the fields makes unbind usable exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchPatientLine = null;
    target.tvSearchPatientName = null;
    target.tvSearchPatientImportant = null;
    target.tvSearchPatientArrearage = null;
    target.tvSearchPatientCode = null;
    target.rlSearchPatient = null;
  }
}
