/*
 * Fills PatientSearchActivity's six view fields with views found by id through Butterknife's
 * Utils, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root view.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class PatientSearchActivity_ViewBinding implements Unbinder {
  private PatientSearchActivity target;

  @UiThread
  public PatientSearchActivity_ViewBinding(PatientSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSearchActivity_ViewBinding(PatientSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.txLeft = Utils.findRequiredViewAsType(source, R.id.tx_left, "field 'txLeft'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.iconClean = Utils.findRequiredViewAsType(source, R.id.icon_clean, "field 'iconClean'", TextView.class);
    target.txCancle = Utils.findRequiredViewAsType(source, R.id.tx_cancle, "field 'txCancle'", TextView.class);
    target.recyclerSearchPatient = Utils.findRequiredViewAsType(source, R.id.recycler_search_patient, "field 'recyclerSearchPatient'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientSearchActivity target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference and then each field drops every reference held to the views.
    this.target = null;

    target.txLeft = null;
    target.tvSearch = null;
    target.editSearch = null;
    target.iconClean = null;
    target.txCancle = null;
    target.recyclerSearchPatient = null;
  }
}
