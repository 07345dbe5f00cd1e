/*
 * Looks up every view of an appointment row inside the given item view and stores it in the
 * matching field of a BookingManagementListAdapter.MyAppointmentHolder, then clears those fields
 * again on unbind. The constructor does every lookup at once, so the holder's fields are filled as
 * soon as it returns. unbind may run once per binding, because a second call finds the target
 * already cleared and throws.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class BookingManagementListAdapter$MyAppointmentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BookingManagementListAdapter.MyAppointmentHolder target;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw when the id is not found
   * under source, so the layout must contain all eleven ids. The quoted field name only feeds that
   * error message. The divider line is fetched as a plain View because its field needs no cast.
   */
  @UiThread
  public BookingManagementListAdapter$MyAppointmentHolder_ViewBinding(
      BookingManagementListAdapter.MyAppointmentHolder target, View source) {
    this.target = target;

    target.tvItemBookingManagerAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_date, "field 'tvItemBookingManagerAppointmentDate'", TextView.class);
    target.vItemBookingManagerAppointmentLine = Utils.findRequiredView(source, R.id.v_item_booking_manager_appointment_line, "field 'vItemBookingManagerAppointmentLine'");
    target.tvItemBookingManagerAppointmentPatlogtype = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_patlogtype, "field 'tvItemBookingManagerAppointmentPatlogtype'", TextView.class);
    target.tvItemBookingManagerAppointmentPatientName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_patient_name, "field 'tvItemBookingManagerAppointmentPatientName'", TextView.class);
    target.tvItemBookingManagerAppointmentIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_is_important, "field 'tvItemBookingManagerAppointmentIsImportant'", TextView.class);
    target.tvItemBookingManagerAppointmentIsNotPay = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_is_not_pay, "field 'tvItemBookingManagerAppointmentIsNotPay'", TextView.class);
    target.tvItemBookingManagerAppointmentDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_doctor_name, "field 'tvItemBookingManagerAppointmentDoctorName'", TextView.class);
    target.tvItemBookingManagerAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_time, "field 'tvItemBookingManagerAppointmentTime'", TextView.class);
    target.tvItemBookingManagerAppointmentAimString = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_aim_string, "field 'tvItemBookingManagerAppointmentAimString'", TextView.class);
    target.rlItemBookingManagerAppointment = Utils.findRequiredViewAsType(source, R.id.rl_item_booking_manager_appointment, "field 'rlItemBookingManagerAppointment'", RelativeLayout.class);
    target.tvItemBookingManagerAppointmentIsSure = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_appointment_is_sure, "field 'tvItemBookingManagerAppointmentIsSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is read and cleared before the fields are nulled, so a second call fails at
    // once instead of touching a holder that was already released.
    BookingManagementListAdapter.MyAppointmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be collected even if the holder object
    // itself stays reachable.
    target.tvItemBookingManagerAppointmentDate = null;
    target.vItemBookingManagerAppointmentLine = null;
    target.tvItemBookingManagerAppointmentPatlogtype = null;
    target.tvItemBookingManagerAppointmentPatientName = null;
    target.tvItemBookingManagerAppointmentIsImportant = null;
    target.tvItemBookingManagerAppointmentIsNotPay = null;
    target.tvItemBookingManagerAppointmentDoctorName = null;
    target.tvItemBookingManagerAppointmentTime = null;
    target.tvItemBookingManagerAppointmentAimString = null;
    target.rlItemBookingManagerAppointment = null;
    target.tvItemBookingManagerAppointmentIsSure = null;
  }
}
