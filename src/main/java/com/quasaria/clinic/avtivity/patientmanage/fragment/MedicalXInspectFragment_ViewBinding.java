/*
 * Connects MedicalXInspectFragment's annotated fields to views in its layout and routes clicks on
 * its two add buttons to onViewClicked. The constructor looks up and casts each view by id. unbind
 * must follow exactly once, to clear those fields and listeners.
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

public class MedicalXInspectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, so a second unbind throws.
   */
  private MedicalXInspectFragment target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View view7f0802eb;

  private View view7f0802ec;

  @UiThread
  public MedicalXInspectFragment_ViewBinding(final MedicalXInspectFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMedicalXInspects = Utils.findRequiredViewAsType(source, R.id.rcv_medical_x_inspects, "field 'rcvMedicalXInspects'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the handler it serves.
    view = Utils.findRequiredView(source, R.id.tv_medical_x_inspect_add_new, "field 'tvMedicalXInspectAddNew' and method 'onViewClicked'");
    target.tvMedicalXInspectAddNew = Utils.castView(view, R.id.tv_medical_x_inspect_add_new, "field 'tvMedicalXInspectAddNew'", TextView.class);
    view7f0802eb = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_x_inspect_entry_add, "field 'tvMedicalXInspectEntryAdd' and method 'onViewClicked'");
    target.tvMedicalXInspectEntryAdd = Utils.castView(view, R.id.tv_medical_x_inspect_entry_add, "field 'tvMedicalXInspectEntryAdd'", TextView.class);
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalXInspectBottom = Utils.findRequiredViewAsType(source, R.id.ll_medical_x_inspect_bottom, "field 'llMedicalXInspectBottom'", LinearLayout.class);
    target.llMedicalXInspect = Utils.findRequiredViewAsType(source, R.id.ll_medical_x_inspect, "field 'llMedicalXInspect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalXInspectFragment target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalXInspects = null;
    target.tvMedicalXInspectAddNew = null;
    target.tvMedicalXInspectEntryAdd = null;
    target.llMedicalXInspectBottom = null;
    target.llMedicalXInspect = null;

    // Listeners are removed so the views no longer hold handlers that call back into the fragment.
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
  }
}
