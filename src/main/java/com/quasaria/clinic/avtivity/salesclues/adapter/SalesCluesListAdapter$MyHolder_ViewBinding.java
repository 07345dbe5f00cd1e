/*
 * Looks up the row holder's seven views by ID in the source view and stores them in the holder's
 * fields. Every ID except the separator line is cast to TextView or RelativeLayout. unbind later
 * sets the same fields back to null. The constructor must run before the holder touches its
 * fields, and unbind may run only once per binding.
 */
package com.quasaria.clinic.avtivity.salesclues.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SalesCluesListAdapter$MyHolder_ViewBinding implements Unbinder {
  private SalesCluesListAdapter.MyHolder target;

  @UiThread
  public SalesCluesListAdapter$MyHolder_ViewBinding(SalesCluesListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvSalesCluesListDate = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_list_date, "field 'tvSalesCluesListDate'", TextView.class);
    // The separator is stored as a plain View, so it is looked up without a type cast.
    target.tvSalesCluesListLine = Utils.findRequiredView(source, R.id.tv_sales_clues_list_line, "field 'tvSalesCluesListLine'");
    target.tvSalesCluesListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_list_patient_name, "field 'tvSalesCluesListPatientName'", TextView.class);
    target.tvSalesCluesListMedicalTreatmentName = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_list_medical_treatment_name, "field 'tvSalesCluesListMedicalTreatmentName'", TextView.class);
    target.rlSalesCluesList = Utils.findRequiredViewAsType(source, R.id.rl_sales_clues_list, "field 'rlSalesCluesList'", RelativeLayout.class);
    target.tvSalesCluesListImportant = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_list_important, "field 'tvSalesCluesListImportant'", TextView.class);
    target.tvSalesCluesListArrears = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_list_arrears, "field 'tvSalesCluesListArrears'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesCluesListAdapter.MyHolder target = this.target;
    // A second unbind finds target already cleared and throws. Clearing target before nulling the
    // fields marks this binding as released even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesCluesListDate = null;
    target.tvSalesCluesListLine = null;
    target.tvSalesCluesListPatientName = null;
    target.tvSalesCluesListMedicalTreatmentName = null;
    target.rlSalesCluesList = null;
    target.tvSalesCluesListImportant = null;
    target.tvSalesCluesListArrears = null;
  }
}
