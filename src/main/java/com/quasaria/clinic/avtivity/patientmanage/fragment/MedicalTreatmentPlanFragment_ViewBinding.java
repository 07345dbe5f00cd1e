/*
 * Binds the fragment's five view fields from its inflated layout and sends clicks on the two text
 * buttons to onViewClicked through debouncing listeners. unbind undoes this by setting the fields
 * to null and detaching both click listeners, and it can run only once per binding.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalTreatmentPlanFragment_ViewBinding implements Unbinder {
  private MedicalTreatmentPlanFragment target;

  /**
   * Kept so unbind can detach the add button's click listener.
   */
  private View view2131299225;

  /**
   * Kept so unbind can detach the entry button's click listener.
   */
  private View view2131299226;

  @UiThread
  public MedicalTreatmentPlanFragment_ViewBinding(final MedicalTreatmentPlanFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if its id is missing from the layout, so every bound id must
    // exist in fragment_medical_treatment_plan.
    target.rcvMedicalTreatmentPlans = Utils.findRequiredViewAsType(source, R.id.rcv_medical_treatment_plans, "field 'rcvMedicalTreatmentPlans'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_medical_treatment_plan_add_new, "field 'tvMedicalTreatmentPlanAddNew' and method 'onViewClicked'");
    target.tvMedicalTreatmentPlanAddNew = Utils.castView(view, R.id.tv_medical_treatment_plan_add_new, "field 'tvMedicalTreatmentPlanAddNew'", TextView.class);
    view2131299225 = view;
    // Both buttons share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_treatment_plan_entry_add, "field 'tvMedicalTreatmentPlanEntryAdd' and method 'onViewClicked'");
    target.tvMedicalTreatmentPlanEntryAdd = Utils.castView(view, R.id.tv_medical_treatment_plan_entry_add, "field 'tvMedicalTreatmentPlanEntryAdd'", TextView.class);
    view2131299226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalTreatmentPlanBottom = Utils.findRequiredViewAsType(source, R.id.ll_medical_treatment_plan_bottom, "field 'llMedicalTreatmentPlanBottom'", LinearLayout.class);
    target.llMedicalTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.ll_medical_treatment_plan, "field 'llMedicalTreatmentPlan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentPlanFragment target = this.target;
    // The target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalTreatmentPlans = null;
    target.tvMedicalTreatmentPlanAddNew = null;
    target.tvMedicalTreatmentPlanEntryAdd = null;
    target.llMedicalTreatmentPlanBottom = null;
    target.llMedicalTreatmentPlan = null;

    // Detaching the listeners drops their references to the fragment held through the views.
    view2131299225.setOnClickListener(null);
    view2131299225 = null;
    view2131299226.setOnClickListener(null);
    view2131299226 = null;
  }
}
