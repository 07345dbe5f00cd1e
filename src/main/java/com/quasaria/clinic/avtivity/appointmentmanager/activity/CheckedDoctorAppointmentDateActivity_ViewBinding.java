/*
 * Wires the activity to its layout: finds each view by id under a root view, type-checks it and
 * stores it in the matching activity field. Five views (the back button, the today button, the two
 * month arrows and the doctor row) also get listeners that forward clicks to onViewClicked.
 * References to those five are kept so that unbind can detach their listeners after clearing every
 * field. The activity's content view must already be set, because each lookup is required and
 * throws if its id is absent.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.MonthCalendarView;
import com.quasaria.clinic.avtivity.appointmentmanager.view.ScheduleLayout;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarView;

/**
 * The object lives from construction until unbind and may be unbound once.
 */
public class CheckedDoctorAppointmentDateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private CheckedDoctorAppointmentDateActivity target;

  /**
   * Each kept view is one of the clickable ones, held only so unbind can remove its listener.
   */
  private View view2131296880;

  private View view2131298380;

  private View view2131298378;

  private View view2131298379;

  private View view2131297507;

  @UiThread
  public CheckedDoctorAppointmentDateActivity_ViewBinding(
      CheckedDoctorAppointmentDateActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order; the description string names the field and method in the exception
   * thrown when an id is missing or has the wrong type.
   */
  @UiThread
  public CheckedDoctorAppointmentDateActivity_ViewBinding(final CheckedDoctorAppointmentDateActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same instance can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current click
    // has been handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booking_management_week_calendar_today, "field 'tvBookingManagementWeekCalendarToday' and method 'onViewClicked'");
    target.tvBookingManagementWeekCalendarToday = Utils.castView(view, R.id.tv_booking_management_week_calendar_today, "field 'tvBookingManagementWeekCalendarToday'", TextView.class);
    view2131298380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookingManagementWeekCalendarDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_week_calendar_date, "field 'tvBookingManagementWeekCalendarDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booking_management_week_calendar_date_left, "field 'tvBookingManagementWeekCalendarDateLeft' and method 'onViewClicked'");
    target.tvBookingManagementWeekCalendarDateLeft = Utils.castView(view, R.id.tv_booking_management_week_calendar_date_left, "field 'tvBookingManagementWeekCalendarDateLeft'", TextView.class);
    view2131298378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_week_calendar_date_right, "field 'tvBookingManagementWeekCalendarDateRight' and method 'onViewClicked'");
    target.tvBookingManagementWeekCalendarDateRight = Utils.castView(view, R.id.tv_booking_management_week_calendar_date_right, "field 'tvBookingManagementWeekCalendarDateRight'", TextView.class);
    view2131298379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcvBookingManagementMonthCalendar = Utils.findRequiredViewAsType(source, R.id.mcv_booking_management_month_calendar, "field 'mcvBookingManagementMonthCalendar'", MonthCalendarView.class);
    target.rlBookingManagementMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rl_booking_management_month_calendar, "field 'rlBookingManagementMonthCalendar'", RelativeLayout.class);
    target.wcvBookingManagementWeekCalendar = Utils.findRequiredViewAsType(source, R.id.wcv_booking_management_week_calendar, "field 'wcvBookingManagementWeekCalendar'", WeekCalendarView.class);
    target.wcevBookingManagementWeekEventView = Utils.findRequiredViewAsType(source, R.id.wcev_booking_management_week_event_view, "field 'wcevBookingManagementWeekEventView'", WeekCalendarEventView.class);
    target.sclBookingManagement = Utils.findRequiredViewAsType(source, R.id.scl_booking_management, "field 'sclBookingManagement'", ScheduleLayout.class);
    target.tvBookingManagementCalendarDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_doctor_name, "field 'tvBookingManagementCalendarDoctorName'", TextView.class);
    target.tvBookingManagementCalendarDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_doctor_name_right_icon, "field 'tvBookingManagementCalendarDoctorNameRightIcon'", TextView.class);
    // The doctor row has no field in the activity; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_booking_management_week_calendar_doctor, "method 'onViewClicked'");
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    CheckedDoctorAppointmentDateActivity target = this.target;
    // A second call fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked unbound even if a later step throws.
    this.target = null;

    // Dropping each view reference lets the activity be collected without holding its layout.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvBookingManagementWeekCalendarToday = null;
    target.tvBookingManagementWeekCalendarDate = null;
    target.tvBookingManagementWeekCalendarDateLeft = null;
    target.tvBookingManagementWeekCalendarDateRight = null;
    target.mcvBookingManagementMonthCalendar = null;
    target.rlBookingManagementMonthCalendar = null;
    target.wcvBookingManagementWeekCalendar = null;
    target.wcevBookingManagementWeekEventView = null;
    target.sclBookingManagement = null;
    target.tvBookingManagementCalendarDoctorName = null;
    target.tvBookingManagementCalendarDoctorNameRightIcon = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298380.setOnClickListener(null);
    view2131298380 = null;
    view2131298378.setOnClickListener(null);
    view2131298378 = null;
    view2131298379.setOnClickListener(null);
    view2131298379 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
  }
}
