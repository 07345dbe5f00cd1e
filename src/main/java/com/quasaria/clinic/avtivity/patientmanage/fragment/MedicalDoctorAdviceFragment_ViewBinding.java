/*
 * Copies the views of the doctor-advice fragment's layout into its fields and sends clicks on the
 * entry-add text view to the fragment's onViewClicked. unbind clears the fields and the listener.
 * Each lookup throws if a required view is missing or has the wrong type. unbind works once and
 * throws on a second call.
 */
package com.quasaria.clinic.avtivity.patientmanage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalDoctorAdviceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the bindings as cleared.
   */
  private MedicalDoctorAdviceFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View entryAddView;

  @UiThread
  public MedicalDoctorAdviceFragment_ViewBinding(final MedicalDoctorAdviceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvMedicalDoctorAdviceName = Utils.findRequiredViewAsType(source, R.id.tv_medical_doctor_advice_name, "field 'tvMedicalDoctorAdviceName'", TextView.class);
    target.etMedicalDoctorAdviceContext = Utils.findRequiredViewAsType(source, R.id.et_medical_doctor_advice_context, "field 'etMedicalDoctorAdviceContext'", EditText.class);
    // The untyped view is kept for listener removal, while the field receives the cast TextView.
    view = Utils.findRequiredView(source, R.id.tv_medical_doctor_advice_entry_add, "field 'tvMedicalDoctorAdviceEntryAdd' and method 'onViewClicked'");
    target.tvMedicalDoctorAdviceEntryAdd = Utils.castView(view, R.id.tv_medical_doctor_advice_entry_add, "field 'tvMedicalDoctorAdviceEntryAdd'", TextView.class);
    entryAddView = view;
    // Quick repeat clicks are dropped by the debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalDoctorAdviceBottom = Utils.findRequiredViewAsType(source, R.id.ll_medical_doctor_advice_bottom, "field 'llMedicalDoctorAdviceBottom'", LinearLayout.class);
    target.llMedicalDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.ll_medical_doctor_advice, "field 'llMedicalDoctorAdvice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDoctorAdviceFragment target = this.target;
    // Copying the target to a local first means the state is checked and reset before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalDoctorAdviceName = null;
    target.etMedicalDoctorAdviceContext = null;
    target.tvMedicalDoctorAdviceEntryAdd = null;
    target.llMedicalDoctorAdviceBottom = null;
    target.llMedicalDoctorAdvice = null;

    // The listener is removed last, after the fragment's fields are already null.
    entryAddView.setOnClickListener(null);
    entryAddView = null;
  }
}
