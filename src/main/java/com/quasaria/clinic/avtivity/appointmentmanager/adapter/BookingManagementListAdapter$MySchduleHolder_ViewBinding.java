/*
 * Looks up the seven views of a schedule row in the given item view and assigns them to the fields
 * of a BookingManagementListAdapter.MySchduleHolder, then nulls them again on unbind. The
 * constructor fills every field before returning. unbind may run once per binding and throws on a
 * second call.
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

public class BookingManagementListAdapter$MySchduleHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; cleared by unbind to mark the binding as released.
   */
  private BookingManagementListAdapter.MySchduleHolder target;

  /**
   * Required-view lookups throw when an id is not found under source, so the schedule layout must
   * define all seven ids; the quoted string is only used in that error.
   */
  @UiThread
  public BookingManagementListAdapter$MySchduleHolder_ViewBinding(
      BookingManagementListAdapter.MySchduleHolder target, View source) {
    this.target = target;

    target.tvItemBookingManagerSchduleDate = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_schdule_date, "field 'tvItemBookingManagerSchduleDate'", TextView.class);
    target.vItemBookingManagerSchduleLine = Utils.findRequiredView(source, R.id.v_item_booking_manager_schdule_line, "field 'vItemBookingManagerSchduleLine'");
    target.tvItemBookingManagerSchdulePatlogtype = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_schdule_patlogtype, "field 'tvItemBookingManagerSchdulePatlogtype'", TextView.class);
    target.tvItemBookingManagerSchdulePatientName = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_schdule_patient_name, "field 'tvItemBookingManagerSchdulePatientName'", TextView.class);
    target.tvItemBookingManagerSchduleParticipant = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_schdule_participant, "field 'tvItemBookingManagerSchduleParticipant'", TextView.class);
    target.tvItemBookingManagerSchduleTime = Utils.findRequiredViewAsType(source, R.id.tv_item_booking_manager_schdule_time, "field 'tvItemBookingManagerSchduleTime'", TextView.class);
    target.rlItemBookingManagerSchdule = Utils.findRequiredViewAsType(source, R.id.rl_item_booking_manager_schdule, "field 'rlItemBookingManagerSchdule'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks and clears the target first, so a repeated unbind fails instead of nulling fields
    // twice.
    BookingManagementListAdapter.MySchduleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBookingManagerSchduleDate = null;
    target.vItemBookingManagerSchduleLine = null;
    target.tvItemBookingManagerSchdulePatlogtype = null;
    target.tvItemBookingManagerSchdulePatientName = null;
    target.tvItemBookingManagerSchduleParticipant = null;
    target.tvItemBookingManagerSchduleTime = null;
    target.rlItemBookingManagerSchdule = null;
  }
}
