/*
 * Binds the views of MedicalReservationDetailsActivity's layout to the activity's fields, and
 * sends clicks on five of those views to its onViewClicked method. unbind later undoes all of
 * this. The two-argument constructor looks up each view under source by id, casts it to the
 * field's declared type and assigns it. The one-argument form uses the window's decor view as
 * source, so the activity's content must already be set. Binding runs once per instance, and a
 * second unbind call throws.
 */
package com.quasaria.clinic.avtivity.medicare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class MedicalReservationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it; unbind treats null as a sign
   * that it has already run.
   */
  private MedicalReservationDetailsActivity target;

  /**
   * This field and the four below keep each view that gets a click listener, so unbind can detach
   * it. Views bound without a listener need no such field.
   */
  private View view2131296880;

  private View view2131299213;

  private View view2131299214;

  private View view2131299212;

  private View view2131297662;

  @UiThread
  public MedicalReservationDetailsActivity_ViewBinding(MedicalReservationDetailsActivity target) {
    // Delegates with the decor view, which holds the window's whole hierarchy, so every id below
    // is searched across the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalReservationDetailsActivity_ViewBinding(final MedicalReservationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and its message names the field
    // and method. The cast is a separate step because the same view is both stored in the field
    // and kept here for its listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // reaches onViewClicked once. The clicked view is passed on so the activity can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call. A missing id or a wrong type
    // throws here, and the constructor stops with the remaining fields unset.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvMedicalReservationDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_status, "field 'tvMedicalReservationDetailsStatus'", TextView.class);
    target.tvMedicalReservationDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_patient_name, "field 'tvMedicalReservationDetailsPatientName'", TextView.class);
    target.tvMedicalReservationDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_phone, "field 'tvMedicalReservationDetailsPhone'", TextView.class);
    target.tvMedicalReservationDetailsIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_id_number, "field 'tvMedicalReservationDetailsIdNumber'", TextView.class);
    target.tvMedicalReservationDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_type, "field 'tvMedicalReservationDetailsType'", TextView.class);
    target.tvMedicalReservationDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_time, "field 'tvMedicalReservationDetailsTime'", TextView.class);
    target.tvMedicalReservationDetailsReservations = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_reservations, "field 'tvMedicalReservationDetailsReservations'", TextView.class);
    // The three bottom buttons and the image container follow the same steps as the left button:
    // find, cast, keep and attach a listener. All of them lead to the single onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_medical_reservation_details_bottom_left_button, "field 'tvMedicalReservationDetailsBottomLeftButton' and method 'onViewClicked'");
    target.tvMedicalReservationDetailsBottomLeftButton = Utils.castView(view, R.id.tv_medical_reservation_details_bottom_left_button, "field 'tvMedicalReservationDetailsBottomLeftButton'", TextView.class);
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medical_reservation_details_bottom_right_button, "field 'tvMedicalReservationDetailsBottomRightButton' and method 'onViewClicked'");
    target.tvMedicalReservationDetailsBottomRightButton = Utils.castView(view, R.id.tv_medical_reservation_details_bottom_right_button, "field 'tvMedicalReservationDetailsBottomRightButton'", TextView.class);
    view2131299214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMedicalReservationDetailsBottomAll = Utils.findRequiredViewAsType(source, R.id.ll_medical_reservation_details_bottom_all, "field 'llMedicalReservationDetailsBottomAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_medical_reservation_details_bottom_button, "field 'tvMedicalReservationDetailsBottomButton' and method 'onViewClicked'");
    target.tvMedicalReservationDetailsBottomButton = Utils.castView(view, R.id.tv_medical_reservation_details_bottom_button, "field 'tvMedicalReservationDetailsBottomButton'", TextView.class);
    view2131299212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicalReservationDetailsStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_medical_reservation_details_status2, "field 'tvMedicalReservationDetailsStatus2'", TextView.class);
    target.rlMedicalReservationDetailsTop2 = Utils.findRequiredViewAsType(source, R.id.rl_medical_reservation_details_top2, "field 'rlMedicalReservationDetailsTop2'", RelativeLayout.class);
    target.ivMedicalReservationDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_medical_reservation_details_img, "field 'ivMedicalReservationDetailsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_medical_reservation_details_img, "field 'rlMedicalReservationDetailsImg' and method 'onViewClicked'");
    target.rlMedicalReservationDetailsImg = Utils.castView(view, R.id.rl_medical_reservation_details_img, "field 'rlMedicalReservationDetailsImg'", RelativeLayout.class);
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMedicalReservationDetailsTop = Utils.findRequiredViewAsType(source, R.id.rl_medical_reservation_details_top, "field 'rlMedicalReservationDetailsTop'", RelativeLayout.class);
    // Assigned as a plain View, so no cast is made.
    target.vMedicalReservationDetailsBottom = Utils.findRequiredView(source, R.id.v_medical_reservation_details_bottom, "field 'vMedicalReservationDetailsBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the activity's fields can still be nulled after
    // this.target is reset.
    MedicalReservationDetailsActivity target = this.target;
    // On a second call target is already null, and the method throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not reached
    // after unbind.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvMedicalReservationDetailsStatus = null;
    target.tvMedicalReservationDetailsPatientName = null;
    target.tvMedicalReservationDetailsPhone = null;
    target.tvMedicalReservationDetailsIdNumber = null;
    target.tvMedicalReservationDetailsType = null;
    target.tvMedicalReservationDetailsTime = null;
    target.tvMedicalReservationDetailsReservations = null;
    target.tvMedicalReservationDetailsBottomLeftButton = null;
    target.tvMedicalReservationDetailsBottomRightButton = null;
    target.llMedicalReservationDetailsBottomAll = null;
    target.tvMedicalReservationDetailsBottomButton = null;
    target.tvMedicalReservationDetailsStatus2 = null;
    target.rlMedicalReservationDetailsTop2 = null;
    target.ivMedicalReservationDetailsImg = null;
    target.rlMedicalReservationDetailsImg = null;
    target.rlMedicalReservationDetailsTop = null;
    target.vMedicalReservationDetailsBottom = null;

    // Clearing each listener removes the view's hold on the anonymous listener, which refers to
    // the activity. Then the kept view is dropped.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131299214.setOnClickListener(null);
    view2131299214 = null;
    view2131299212.setOnClickListener(null);
    view2131299212 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
  }
}
