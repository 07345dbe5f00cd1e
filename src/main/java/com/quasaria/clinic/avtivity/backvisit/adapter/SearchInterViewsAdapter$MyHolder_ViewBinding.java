/*
 * Attaches the six view fields of a SearchInterViewsAdapter.MyHolder to views found by id in one
 * row, and clears them again in unbind. Five are looked up with a type check, and the divider line
 * is taken as a plain View. unbind works once, and a second call throws because the holder
 * reference is already gone.
 */
package com.quasaria.clinic.avtivity.backvisit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SearchInterViewsAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchInterViewsAdapter.MyHolder target;

  @UiThread
  public SearchInterViewsAdapter$MyHolder_ViewBinding(SearchInterViewsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is fetched without a type, since the holder declares it only as View. Like the
    // typed lookups, it fails with an exception naming the field if the id is absent.
    target.vSearchPatientLine = Utils.findRequiredView(source, R.id.v_search_patient_line, "field 'vSearchPatientLine'");
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientImportant = Utils.findRequiredViewAsType(source, R.id.tv_patient_important, "field 'tvPatientImportant'", TextView.class);
    target.tvPatientArrearage = Utils.findRequiredViewAsType(source, R.id.tv_patient_arrearage, "field 'tvPatientArrearage'", TextView.class);
    target.tvInterData = Utils.findRequiredViewAsType(source, R.id.tv_inter_data, "field 'tvInterData'", TextView.class);
    target.rlSearchPatient = Utils.findRequiredViewAsType(source, R.id.rl_search_patient, "field 'rlSearchPatient'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInterViewsAdapter.MyHolder target = this.target;
    // A repeated unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearchPatientLine = null;
    target.tvPatientName = null;
    target.tvPatientImportant = null;
    target.tvPatientArrearage = null;
    target.tvInterData = null;
    target.rlSearchPatient = null;
  }
}
