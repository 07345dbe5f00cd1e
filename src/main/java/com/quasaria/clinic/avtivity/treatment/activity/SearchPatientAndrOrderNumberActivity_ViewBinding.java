/*
 * Connects the search activity's six annotated view fields to the views in its layout and clears
 * them again on unbind. The constructor finds each view by id, either under the window's decor
 * view or under a given source view, and assigns it to the activity's field.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets the
 * fields to null and can run only once.
 */
package com.quasaria.clinic.avtivity.treatment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class SearchPatientAndrOrderNumberActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SearchPatientAndrOrderNumberActivity target;

  @UiThread
  public SearchPatientAndrOrderNumberActivity_ViewBinding(SearchPatientAndrOrderNumberActivity target) {
    // Looks up views from the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatientAndrOrderNumberActivity_ViewBinding(SearchPatientAndrOrderNumberActivity target,
      View source) {
    this.target = target;

    target.tvSearchPatientOrderBack = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_order_back, "field 'tvSearchPatientOrderBack'", TextView.class);
    target.tvSearchPatientOrderMagnifier = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_order_magnifier, "field 'tvSearchPatientOrderMagnifier'", TextView.class);
    target.etSearchPatientOrderContent = Utils.findRequiredViewAsType(source, R.id.et_search_patient_order_content, "field 'etSearchPatientOrderContent'", EditText.class);
    target.tvSearchPatientOrderDelete = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_order_delete, "field 'tvSearchPatientOrderDelete'", TextView.class);
    target.tvSearchPatientOrderSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_patient_order_search, "field 'tvSearchPatientOrderSearch'", TextView.class);
    target.rcvSearchPatientOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_search_patient_order_list, "field 'rcvSearchPatientOrderList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatientAndrOrderNumberActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchPatientOrderBack = null;
    target.tvSearchPatientOrderMagnifier = null;
    target.etSearchPatientOrderContent = null;
    target.tvSearchPatientOrderDelete = null;
    target.tvSearchPatientOrderSearch = null;
    target.rcvSearchPatientOrderList = null;
  }
}
