/*
 * Binds BookingManagementListActivity's toolbar, its YRecycleview list, and the three
 * screen-filter rows (general, doctor and type) with their label and icon text views, plus a tag
 * view, all by required id lookup. Only the back button and the three filter row containers get
 * click handling, and each sends the tapped view to the activity's onViewClicked(View). The label
 * and icon text views are plain fields. unbind reverses this once: it nulls the activity's fields,
 * then detaches the four listeners whose views it kept.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class BookingManagementListActivity_ViewBinding implements Unbinder {
  private BookingManagementListActivity target;

  /**
   * Only the clickable views are kept here. unbind needs them after the activity's fields are
   * nulled, and the three filter rows have no activity field at all.
   */
  private View leftBtnView;

  private View rlAllAppointmentSchduleScreenView;

  private View rlAllAppointmentSchduleScreenDoctorView;

  private View rlAllAppointmentSchduleScreenTypeView;

  @UiThread
  public BookingManagementListActivity_ViewBinding(BookingManagementListActivity target) {
    // The decor view is the search root, so this constructor needs the content view to be set
    // first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingManagementListActivity_ViewBinding(final BookingManagementListActivity target, View source) {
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
    // Bound without a listener, unlike leftBtn, so taps on it do not reach onViewClicked through
    // this class.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.rrcAllAppointmentSchduleList = Utils.findRequiredViewAsType(source, R.id.rrc_all_appointment_schdule_list, "field 'rrcAllAppointmentSchduleList'", YRecycleview.class);
    target.tvAllAppointmentSchduleScreenDoctorIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_appointment_schdule_screen_doctor_icon, "field 'tvAllAppointmentSchduleScreenDoctorIcon'", TextView.class);
    target.tvAllAppointmentSchduleScreenDoctor = Utils.findRequiredViewAsType(source, R.id.tv_all_appointment_schdule_screen_doctor, "field 'tvAllAppointmentSchduleScreenDoctor'", TextView.class);
    target.tvAllAppointmentSchduleScreenTypeIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_appointment_schdule_screen_type_icon, "field 'tvAllAppointmentSchduleScreenTypeIcon'", TextView.class);
    target.tvAllAppointmentSchduleScreenType = Utils.findRequiredViewAsType(source, R.id.tv_all_appointment_schdule_screen_type, "field 'tvAllAppointmentSchduleScreenType'", TextView.class);
    target.tvAllAppointmentSchduleScreenIcon = Utils.findRequiredViewAsType(source, R.id.tv_all_appointment_schdule_screen_icon, "field 'tvAllAppointmentSchduleScreenIcon'", TextView.class);
    target.tvAllAppointmentSchduleScreen = Utils.findRequiredViewAsType(source, R.id.tv_all_appointment_schdule_screen, "field 'tvAllAppointmentSchduleScreen'", TextView.class);
    // Kept as a plain View with no cast, so any widget type under this id is accepted.
    target.vAllAppointmentSchduleTag = Utils.findRequiredView(source, R.id.v_all_appointment_schdule_tag, "field 'vAllAppointmentSchduleTag'");
    // The description mentions only the method because the row container has no field in the
    // activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_all_appointment_schdule_screen, "method 'onViewClicked'");
    rlAllAppointmentSchduleScreenView = view;
    // Each filter row passes its own container as p0, so onViewClicked must branch on which row
    // was tapped. Rapid repeat taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_appointment_schdule_screen_doctor, "method 'onViewClicked'");
    rlAllAppointmentSchduleScreenDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_appointment_schdule_screen_type, "method 'onViewClicked'");
    rlAllAppointmentSchduleScreenTypeView = view;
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
    BookingManagementListActivity target = this.target;
    // A null target means unbind already ran, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.rrcAllAppointmentSchduleList = null;
    target.tvAllAppointmentSchduleScreenDoctorIcon = null;
    target.tvAllAppointmentSchduleScreenDoctor = null;
    target.tvAllAppointmentSchduleScreenTypeIcon = null;
    target.tvAllAppointmentSchduleScreenType = null;
    target.tvAllAppointmentSchduleScreenIcon = null;
    target.tvAllAppointmentSchduleScreen = null;
    target.vAllAppointmentSchduleTag = null;

    // These four listeners are removed through this class's own references, which is why clearing
    // the activity's fields first does no harm.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlAllAppointmentSchduleScreenView.setOnClickListener(null);
    rlAllAppointmentSchduleScreenView = null;
    rlAllAppointmentSchduleScreenDoctorView.setOnClickListener(null);
    rlAllAppointmentSchduleScreenDoctorView = null;
    rlAllAppointmentSchduleScreenTypeView.setOnClickListener(null);
    rlAllAppointmentSchduleScreenTypeView = null;
  }
}
