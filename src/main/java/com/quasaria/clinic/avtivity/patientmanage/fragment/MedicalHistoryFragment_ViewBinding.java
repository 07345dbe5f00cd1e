/*
 * Copies the views of the history fragment's layout into its fields and sends clicks on the
 * entry-add text view to the fragment's onViewClicked. The manual-add view is bound without a
 * listener. unbind nulls each field and removes the one listener. Lookups throw if a required view
 * is missing or has the wrong type, and a second unbind throws.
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

public class MedicalHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and null afterwards marks the bindings as gone.
   */
  private MedicalHistoryFragment target;

  /**
   * Kept only so unbind can remove the entry-add listener.
   */
  private View entryAddView;

  @UiThread
  public MedicalHistoryFragment_ViewBinding(final MedicalHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.tvMedicalHistoryManualAdd = Utils.findRequiredViewAsType(source, R.id.tv_medical_history_manual_add, "field 'tvMedicalHistoryManualAdd'", TextView.class);
    // Found untyped first, so the same view can be kept for listener removal and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_medical_history_entry_add, "field 'tvMedicalHistoryEntryAdd' and method 'onViewClicked'");
    target.tvMedicalHistoryEntryAdd = Utils.castView(view, R.id.tv_medical_history_entry_add, "field 'tvMedicalHistoryEntryAdd'", TextView.class);
    entryAddView = view;
    // The debouncing listener drops quick repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalHistory = Utils.findRequiredViewAsType(source, R.id.ll_medical_history, "field 'llMedicalHistory'", LinearLayout.class);
    target.llMedicalHistoryBottomEntry = Utils.findRequiredViewAsType(source, R.id.ll_medical_history_bottom_entry, "field 'llMedicalHistoryBottomEntry'", LinearLayout.class);
    target.rcvMedicalHistory = Utils.findRequiredViewAsType(source, R.id.rcv_medical_history, "field 'rcvMedicalHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalHistoryFragment target = this.target;
    // The check runs before any field is cleared, so a repeated unbind fails early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicalHistoryManualAdd = null;
    target.tvMedicalHistoryEntryAdd = null;
    target.llMedicalHistory = null;
    target.llMedicalHistoryBottomEntry = null;
    target.rcvMedicalHistory = null;

    // Removing the listener keeps the view from calling into the fragment after unbinding.
    entryAddView.setOnClickListener(null);
    entryAddView = null;
  }
}
