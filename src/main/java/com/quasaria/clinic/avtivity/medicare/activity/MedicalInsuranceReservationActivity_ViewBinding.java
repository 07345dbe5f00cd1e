/*
 * Wires MedicalInsuranceReservationActivity's title bar, filter tabs and fragment container into
 * the activity's fields, and routes five clickable views to its onViewClicked method. The
 * constructor resolves every view from the supplied root by resource id and fails at once if one
 * is missing or has the wrong type. The three row views for the all, today and screen filters are
 * click targets only and are stored solely in this binding. unbind reverses this: it nulls the
 * activity's fields and then removes the listeners through the stored views.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalInsuranceReservationActivity_ViewBinding implements Unbinder {
  private MedicalInsuranceReservationActivity target;

  /**
   * Here both the left and right title-bar buttons are clickable, so both are retained for
   * listener removal.
   */
  private View leftBtnView;

  private View rightBtnView;

  /**
   * The filter rows exist only as these references; the activity gets no field for them.
   */
  private View rlMedicalInsuranceReservationAllView;

  private View rlMedicalInsuranceReservationTodayView;

  private View rlMedicalInsuranceReservationScreenView;

  @UiThread
  public MedicalInsuranceReservationActivity_ViewBinding(MedicalInsuranceReservationActivity target) {
    // Looks views up under the decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalInsuranceReservationActivity_ViewBinding(final MedicalInsuranceReservationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // Both title-bar buttons forward to the same handler, which receives the clicked view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicalInsuranceReservationScreen = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_reservation_screen, "field 'tvMedicalInsuranceReservationScreen'", TextView.class);
    target.tvMedicalInsuranceReservationScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_reservation_screen_icon, "field 'tvMedicalInsuranceReservationScreenIcon'", TextView.class);
    // The tag view is kept as a plain View: findRequiredView returns it without a cast, so any
    // widget type at this id binds.
    target.vMedicalInsuranceReservationTag = Utils.findRequiredView(source, R.id.v_medical_insurance_reservation_tag, "field 'vMedicalInsuranceReservationTag'");
    target.tvMedicalInsuranceReservationAll = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_reservation_all, "field 'tvMedicalInsuranceReservationAll'", TextView.class);
    target.tvMedicalInsuranceReservationToday = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance_reservation_today, "field 'tvMedicalInsuranceReservationToday'", TextView.class);
    // The frame that hosts the fragment content must be a FrameLayout, or castView throws during
    // binding.
    target.flMedicalInsuranceReservationFragmentContent = Utils.findRequiredViewAsType(source, R.id.fl_medical_insurance_reservation_fragment_content, "field 'flMedicalInsuranceReservationFragmentContent'", FrameLayout.class);
    target.llMedicalInsuranceReservation = Utils.findRequiredViewAsType(source, R.id.ll_medical_insurance_reservation, "field 'llMedicalInsuranceReservation'", LinearLayout.class);
    // Only the method is named in the description, since this row has a listener but no matching
    // field.
    view = Utils.findRequiredView(source, R.id.rl_medical_insurance_reservation_all, "method 'onViewClicked'");
    rlMedicalInsuranceReservationAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_insurance_reservation_today, "method 'onViewClicked'");
    rlMedicalInsuranceReservationTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_insurance_reservation_screen, "method 'onViewClicked'");
    rlMedicalInsuranceReservationScreenView = view;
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
    MedicalInsuranceReservationActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvMedicalInsuranceReservationScreen = null;
    target.tvMedicalInsuranceReservationScreenIcon = null;
    target.vMedicalInsuranceReservationTag = null;
    target.tvMedicalInsuranceReservationAll = null;
    target.tvMedicalInsuranceReservationToday = null;
    target.flMedicalInsuranceReservationFragmentContent = null;
    target.llMedicalInsuranceReservation = null;

    // The views outlive the binding, so their listeners, which capture the activity, are removed
    // here.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlMedicalInsuranceReservationAllView.setOnClickListener(null);
    rlMedicalInsuranceReservationAllView = null;
    rlMedicalInsuranceReservationTodayView.setOnClickListener(null);
    rlMedicalInsuranceReservationTodayView = null;
    rlMedicalInsuranceReservationScreenView.setOnClickListener(null);
    rlMedicalInsuranceReservationScreenView = null;
  }
}
