/*
 * Binds the fragment's views: the constructor looks up each view in source, assigns it to the
 * matching fragment field, and routes clicks on the two buttons to onViewClicked. unbind nulls
 * those fields and detaches both click listeners, and it can run only once per binding.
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

public class MedicalTreatmentFragment_ViewBinding implements Unbinder {
  private MedicalTreatmentFragment target;

  private View viewAddNew;

  private View viewEntryAdd;

  @UiThread
  public MedicalTreatmentFragment_ViewBinding(final MedicalTreatmentFragment target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent from source, so a layout without these
    // views fails right here.
    target.rcvMedicalTreatments = Utils.findRequiredViewAsType(source, R.id.rcv_medical_treatments, "field 'rcvMedicalTreatments'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_medical_treatment_add_new, "field 'tvMedicalTreatmentAddNew' and method 'onViewClicked'");
    target.tvMedicalTreatmentAddNew = Utils.castView(view, R.id.tv_medical_treatment_add_new, "field 'tvMedicalTreatmentAddNew'", TextView.class);
    // Kept so unbind can detach the listener after the fragment field is cleared.
    viewAddNew = view;
    // The debouncing listener drops a click that arrives right after one has already been handled,
    // so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_treatment_entry_add, "field 'tvMedicalTreatmentEntryAdd' and method 'onViewClicked'");
    target.tvMedicalTreatmentEntryAdd = Utils.castView(view, R.id.tv_medical_treatment_entry_add, "field 'tvMedicalTreatmentEntryAdd'", TextView.class);
    viewEntryAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalTreatmentBottom = Utils.findRequiredViewAsType(source, R.id.ll_medical_treatment_bottom, "field 'llMedicalTreatmentBottom'", LinearLayout.class);
    target.llMedicalTreatment = Utils.findRequiredViewAsType(source, R.id.ll_medical_treatment, "field 'llMedicalTreatment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalTreatmentFragment target = this.target;
    // A second call throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalTreatments = null;
    target.tvMedicalTreatmentAddNew = null;
    target.tvMedicalTreatmentEntryAdd = null;
    target.llMedicalTreatmentBottom = null;
    target.llMedicalTreatment = null;

    // Removing the listeners stops the views from calling back into a detached fragment.
    viewAddNew.setOnClickListener(null);
    viewAddNew = null;
    viewEntryAdd.setOnClickListener(null);
    viewEntryAdd = null;
  }
}
