/*
 * Connects the advice dialog's annotated fields to views in its inflated layout and later detaches
 * them. The constructor looks up each required view by id, and the lookup fails with the given
 * description when a view is missing or has the wrong type. It also routes clicks on tv_edit_hand
 * to onViewClicked. unbind nulls those fields and that listener, and it can run only once.
 */
package com.quasaria.clinic.avtivity.patientmanage.views;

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

public class EntryDialogDoctorAdviceFragment_ViewBinding implements Unbinder {
  private EntryDialogDoctorAdviceFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View tvEditHandView;

  @UiThread
  public EntryDialogDoctorAdviceFragment_ViewBinding(
        final EntryDialogDoctorAdviceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_hand, "field 'tvEditHand' and method 'onViewClicked'");
    target.tvEditHand = Utils.castView(view, R.id.tv_edit_hand, "field 'tvEditHand'", TextView.class);
    tvEditHandView = view;
    // ButterKnife's debouncing listener passes one click through and drops further clicks until
    // its posted reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddEntry = Utils.findRequiredViewAsType(source, R.id.tv_add_entry, "field 'tvAddEntry'", TextView.class);
    target.parentMedical = Utils.findRequiredViewAsType(source, R.id.parent_medical, "field 'parentMedical'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.detailTab = Utils.findRequiredViewAsType(source, R.id.detail_tab, "field 'detailTab'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryDialogDoctorAdviceFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditHand = null;
    target.tvAddEntry = null;
    target.parentMedical = null;
    target.recyclerView = null;
    target.detailTab = null;
    target.layoutAll = null;

    tvEditHandView.setOnClickListener(null);
    tvEditHandView = null;
  }
}
