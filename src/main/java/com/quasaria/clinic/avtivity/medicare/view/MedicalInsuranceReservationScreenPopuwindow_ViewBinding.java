/*
 * Connects the screening popup's views to fields on MedicalInsuranceReservationScreenPopuwindow.
 * Taps on the start time, end time, clear and ok text views and on one plain View are sent to its
 * onViewClicked. Unlike the activity bindings, there is no constructor that finds a root on its
 * own, so the caller must pass the view that contains the popup layout. Each lookup fails
 * immediately on a missing id or a wrong widget type. unbind nulls the nine fields it set and
 * removes the five listeners through the references kept here.
 */
package com.quasaria.clinic.avtivity.medicare.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.views.MyGridView;

public class MedicalInsuranceReservationScreenPopuwindow_ViewBinding implements Unbinder {
  /**
   * The popup object being bound; it is set in the constructor and nulled by unbind, which uses
   * the null state to reject a second call.
   */
  private MedicalInsuranceReservationScreenPopuwindow target;

  /**
   * Each clickable view is retained so unbind can still reach it after nulling the popup's fields.
   */
  private View tvMedicalInsuranceReservationScreenStartTimeView;

  private View tvMedicalInsuranceReservationScreenEndTimeView;

  private View vMedicalInsuranceReservationScreenView;

  private View tvMedicalInsuranceReservationScreenClearView;

  private View tvMedicalInsuranceReservationScreenOkView;

  @UiThread
  public MedicalInsuranceReservationScreenPopuwindow_ViewBinding(final MedicalInsuranceReservationScreenPopuwindow target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.vMedicalInsuranceReservationScreenTimeLine = Utils.findRequiredView(source, R.id.v_medical_insurance_reservation_screen_time_line, "field 'vMedicalInsuranceReservationScreenTimeLine'");
    view = Utils.findRequiredView(source, R.id.tv_medical_insurance_reservation_screen_start_time, "field 'tvMedicalInsuranceReservationScreenStartTime' and method 'onViewClicked'");
    // castView requires a TextView here; any other widget at the start-time id throws during
    // binding.
    target.tvMedicalInsuranceReservationScreenStartTime = Utils.castView(view, R.id.tv_medical_insurance_reservation_screen_start_time, "field 'tvMedicalInsuranceReservationScreenStartTime'", TextView.class);
    tvMedicalInsuranceReservationScreenStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_insurance_reservation_screen_end_time, "field 'tvMedicalInsuranceReservationScreenEndTime' and method 'onViewClicked'");
    target.tvMedicalInsuranceReservationScreenEndTime = Utils.castView(view, R.id.tv_medical_insurance_reservation_screen_end_time, "field 'tvMedicalInsuranceReservationScreenEndTime'", TextView.class);
    tvMedicalInsuranceReservationScreenEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both grids are bound as MyGridView; castView throws if the widget at either id is not that
    // type.
    target.mgvMedicalInsuranceReservationScreenImageInfo = Utils.findRequiredViewAsType(source, R.id.mgv_medical_insurance_reservation_screen_image_info, "field 'mgvMedicalInsuranceReservationScreenImageInfo'", MyGridView.class);
    target.mgvMedicalInsuranceReservationScreenOrderStatus = Utils.findRequiredViewAsType(source, R.id.mgv_medical_insurance_reservation_screen_order_status, "field 'mgvMedicalInsuranceReservationScreenOrderStatus'", MyGridView.class);
    target.llMedicalInsuranceReservationScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_medical_insurance_reservation_screen_top, "field 'llMedicalInsuranceReservationScreenTop'", LinearLayout.class);
    // This view is both a field and a click target, but as a plain View it needs no castView; the
    // same found view is stored in both places.
    view = Utils.findRequiredView(source, R.id.v_medical_insurance_reservation_screen, "field 'vMedicalInsuranceReservationScreen' and method 'onViewClicked'");
    target.vMedicalInsuranceReservationScreen = view;
    vMedicalInsuranceReservationScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clear and ok route to the same onViewClicked as the other three clickable views, and that
    // method receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_medical_insurance_reservation_screen_clear, "field 'tvMedicalInsuranceReservationScreenClear' and method 'onViewClicked'");
    target.tvMedicalInsuranceReservationScreenClear = Utils.castView(view, R.id.tv_medical_insurance_reservation_screen_clear, "field 'tvMedicalInsuranceReservationScreenClear'", TextView.class);
    tvMedicalInsuranceReservationScreenClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_insurance_reservation_screen_ok, "field 'tvMedicalInsuranceReservationScreenOk' and method 'onViewClicked'");
    target.tvMedicalInsuranceReservationScreenOk = Utils.castView(view, R.id.tv_medical_insurance_reservation_screen_ok, "field 'tvMedicalInsuranceReservationScreenOk'", TextView.class);
    tvMedicalInsuranceReservationScreenOkView = view;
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
    MedicalInsuranceReservationScreenPopuwindow target = this.target;
    // Guards the cleanup against a second run, which would otherwise fail on the already-nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMedicalInsuranceReservationScreenTimeLine = null;
    target.tvMedicalInsuranceReservationScreenStartTime = null;
    target.tvMedicalInsuranceReservationScreenEndTime = null;
    target.mgvMedicalInsuranceReservationScreenImageInfo = null;
    target.mgvMedicalInsuranceReservationScreenOrderStatus = null;
    target.llMedicalInsuranceReservationScreenTop = null;
    target.vMedicalInsuranceReservationScreen = null;
    target.tvMedicalInsuranceReservationScreenClear = null;
    target.tvMedicalInsuranceReservationScreenOk = null;

    // Listeners go last: each anonymous listener captured the popup, so detaching them keeps the
    // views from holding on to it.
    tvMedicalInsuranceReservationScreenStartTimeView.setOnClickListener(null);
    tvMedicalInsuranceReservationScreenStartTimeView = null;
    tvMedicalInsuranceReservationScreenEndTimeView.setOnClickListener(null);
    tvMedicalInsuranceReservationScreenEndTimeView = null;
    vMedicalInsuranceReservationScreenView.setOnClickListener(null);
    vMedicalInsuranceReservationScreenView = null;
    tvMedicalInsuranceReservationScreenClearView.setOnClickListener(null);
    tvMedicalInsuranceReservationScreenClearView = null;
    tvMedicalInsuranceReservationScreenOkView.setOnClickListener(null);
    tvMedicalInsuranceReservationScreenOkView = null;
  }
}
