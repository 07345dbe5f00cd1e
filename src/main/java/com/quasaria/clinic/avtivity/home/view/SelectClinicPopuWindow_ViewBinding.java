/*
 * Binds the popup's title and close text views and its clinic RecyclerView into fields of the
 * given SelectClinicPopuWindow, looking each one up under a supplied root view. Clicks on both
 * text views go to the target's onViewClicked. unbind reverses all of this: it drops the target,
 * nulls the three view fields and removes both click listeners, and it may run only once.
 */
package com.quasaria.clinic.avtivity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SelectClinicPopuWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private SelectClinicPopuWindow target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvSelectClinicTitleView;
  private View tvSelectClinicClosePopupWindowView;

  @UiThread
  public SelectClinicPopuWindow_ViewBinding(final SelectClinicPopuWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not found under source, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.tv_select_clinic_title, "field 'tvSelectClinicTitle' and method 'onViewClicked'");
    target.tvSelectClinicTitle = Utils.castView(view, R.id.tv_select_clinic_title, "field 'tvSelectClinicTitle'", TextView.class);
    tvSelectClinicTitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both text views share the one
    // onViewClicked handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_clinic_close_popup_window, "field 'tvSelectClinicClosePopupWindow' and method 'onViewClicked'");
    target.tvSelectClinicClosePopupWindow = Utils.castView(view, R.id.tv_select_clinic_close_popup_window, "field 'tvSelectClinicClosePopupWindow'", TextView.class);
    tvSelectClinicClosePopupWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvSelectClinic = Utils.findRequiredViewAsType(source, R.id.rcv_select_clinic, "field 'rcvSelectClinic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClinicPopuWindow target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectClinicTitle = null;
    target.tvSelectClinicClosePopupWindow = null;
    target.rcvSelectClinic = null;

    tvSelectClinicTitleView.setOnClickListener(null);
    tvSelectClinicTitleView = null;
    tvSelectClinicClosePopupWindowView.setOnClickListener(null);
    tvSelectClinicClosePopupWindowView = null;
  }
}
