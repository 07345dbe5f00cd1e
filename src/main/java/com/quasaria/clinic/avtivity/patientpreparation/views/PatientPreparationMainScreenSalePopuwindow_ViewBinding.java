/*
 * Binds a tag view and a RecyclerView from a popup's layout onto
 * PatientPreparationMainScreenSalePopuwindow and sends clicks from two more views, found by
 * numeric id, to its onClick. There is only a two-argument constructor, so the caller supplies the
 * inflated root to search. unbind reverses every assignment and may be called once.
 */
package com.quasaria.clinic.avtivity.patientpreparation.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PatientPreparationMainScreenSalePopuwindow_ViewBinding implements Unbinder {
  private PatientPreparationMainScreenSalePopuwindow target;

  /**
   * Named after the numeric id it was found by; kept only so unbind can remove its listener.
   */
  private View view2131297347;

  private View view2131300151;

  @UiThread
  public PatientPreparationMainScreenSalePopuwindow_ViewBinding(final PatientPreparationMainScreenSalePopuwindow target, View source) {
    this.target = target;

    View view;
    target.vPatientPreparationMainPopuScreenStateListTag = Utils.findRequiredViewAsType(source, R.id.v_patient_preparation_main_popu_screen_state_list_tag, "field 'vPatientPreparationMainPopuScreenStateListTag'", View.class);
    target.rcvPatientPreparationMainPopuScreenStateList = Utils.findRequiredViewAsType(source, R.id.rcv_patient_preparation_main_popu_screen_state_list, "field 'rcvPatientPreparationMainPopuScreenStateList'", RecyclerView.class);
    // Throws IllegalStateException if no view under source carries this id.
    view = Utils.findRequiredView(source, 2131297347, "method 'onClick'");
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click sources reach the same onClick, which receives the clicked view to tell them
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131300151, "method 'onClick'");
    view2131300151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPreparationMainScreenSalePopuwindow target = this.target;
    // Guards against a repeated unbind: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPatientPreparationMainPopuScreenStateListTag = null;
    target.rcvPatientPreparationMainPopuScreenStateList = null;

    // Removing the listener drops its captured popup reference, so the view no longer keeps the
    // popup reachable.
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131300151.setOnClickListener(null);
    view2131300151 = null;
  }
}
