/*
 * Copies the views of the diagnosis fragment's layout into the fragment's fields and sends clicks
 * on two text views to the fragment's one onViewClicked method. unbind undoes the work. The
 * constructor finds each view by id in source and stores it in the target. Butter Knife's Utils
 * methods throw if a required view is missing or has the wrong type. The two clickable views are
 * also kept in fields of this class, so unbind can remove their listeners after it has nulled the
 * target's fields.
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

public class MedicalDiagnosisFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the mark that the bindings are already
   * cleared.
   */
  private MedicalDiagnosisFragment target;

  /**
   * Holds the untyped view only so unbind can remove its click listener.
   */
  private View addNewView;

  private View entryAddView;

  @UiThread
  public MedicalDiagnosisFragment_ViewBinding(final MedicalDiagnosisFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvMedicalDiagnosiss = Utils.findRequiredViewAsType(source, R.id.rcv_medical_diagnosiss, "field 'rcvMedicalDiagnosiss'", RecyclerView.class);
    // Finding the view and casting it are separate steps, so the untyped view can be kept for
    // listener removal while the field gets the typed TextView.
    view = Utils.findRequiredView(source, R.id.tv_medical_diagnosis_add_new, "field 'tvMedicalDiagnosisAddNew' and method 'onViewClicked'");
    target.tvMedicalDiagnosisAddNew = Utils.castView(view, R.id.tv_medical_diagnosis_add_new, "field 'tvMedicalDiagnosisAddNew'", TextView.class);
    addNewView = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by id. The
    // debouncing listener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_diagnosis_entry_add, "field 'tvMedicalDiagnosisEntryAdd' and method 'onViewClicked'");
    target.tvMedicalDiagnosisEntryAdd = Utils.castView(view, R.id.tv_medical_diagnosis_entry_add, "field 'tvMedicalDiagnosisEntryAdd'", TextView.class);
    entryAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalDianosisBottom = Utils.findRequiredViewAsType(source, R.id.ll_medical_dianosis_bottom, "field 'llMedicalDianosisBottom'", LinearLayout.class);
    target.llMedicalDianosis = Utils.findRequiredViewAsType(source, R.id.ll_medical_dianosis, "field 'llMedicalDianosis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDiagnosisFragment target = this.target;
    // The target is read into a local before the check. A second call to unbind throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalDiagnosiss = null;
    target.tvMedicalDiagnosisAddNew = null;
    target.tvMedicalDiagnosisEntryAdd = null;
    target.llMedicalDianosisBottom = null;
    target.llMedicalDianosis = null;

    // Listeners are removed after the target is detached, so a late click has no fragment to
    // reach.
    addNewView.setOnClickListener(null);
    addNewView = null;
    entryAddView.setOnClickListener(null);
    entryAddView = null;
  }
}
