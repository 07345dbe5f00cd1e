/*
 * Connects the fragment's views after inflation. The constructor looks up each required view by ID
 * into the fragment's fields, and sends clicks on both buttons to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once; a second call throws.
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

public class MedicalInspectFragment_ViewBinding implements Unbinder {
  private MedicalInspectFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvMedicalInspectAddNewView;

  private View tvMedicalInspectEntryAddView;

  @UiThread
  public MedicalInspectFragment_ViewBinding(final MedicalInspectFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMedicalInspects = Utils.findRequiredViewAsType(source, R.id.rcv_medical_inspects, "field 'rcvMedicalInspects'", RecyclerView.class);
    target.llMedicalInspectBottom = Utils.findRequiredViewAsType(source, R.id.ll_medical_inspect_bottom, "field 'llMedicalInspectBottom'", LinearLayout.class);
    target.llMedicalInspect = Utils.findRequiredViewAsType(source, R.id.ll_medical_inspect, "field 'llMedicalInspect'", LinearLayout.class);
    // Fetched as a plain View first because it serves both as a field and as a click target, and
    // is then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_medical_inspect_add_new, "field 'tvMedicalInspectAddNew' and method 'onViewClicked'");
    target.tvMedicalInspectAddNew = Utils.castView(view, R.id.tv_medical_inspect_add_new, "field 'tvMedicalInspectAddNew'", TextView.class);
    tvMedicalInspectAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Has no matching field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_medical_inspect_entry_add, "method 'onViewClicked'");
    tvMedicalInspectEntryAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalInspectFragment target = this.target;
    // target is nulled on the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalInspects = null;
    target.llMedicalInspectBottom = null;
    target.llMedicalInspect = null;
    target.tvMedicalInspectAddNew = null;

    tvMedicalInspectAddNewView.setOnClickListener(null);
    tvMedicalInspectAddNewView = null;
    tvMedicalInspectEntryAddView.setOnClickListener(null);
    tvMedicalInspectEntryAddView = null;
  }
}
