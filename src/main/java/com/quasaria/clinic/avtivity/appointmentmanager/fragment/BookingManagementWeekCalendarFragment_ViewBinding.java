/*
 * Binds the week-calendar booking screen's views to fields on the fragment and sends clicks on
 * seven views to the fragment's single onViewClicked method. The constructor finds each view in
 * the source hierarchy by resource id and fails at once if one is missing or has the wrong type.
 * It keeps each clickable view in a private field so unbind can later remove its listener. unbind
 * clears the fragment's view fields and those listeners, and it may run only once per binding.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.ScheduleLayout;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarView;

public class BookingManagementWeekCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Points to the bound fragment until unbind runs, then becomes null; unbind uses that null as
   * its already-cleared flag.
   */
  private BookingManagementWeekCalendarFragment target;

  /**
   * This and the six View fields below hold only the views that got a click listener, so unbind
   * can detach exactly those.
   */
  private View todayView;

  private View dateLeftView;

  private View dateRightView;

  private View typeLayoutView;

  private View weekCalendarLayoutView;

  private View addNewBookingView;

  private View doctorLayoutView;

  /**
   * Touches views and sets listeners, so it must run on the main thread, and source must already
   * contain every id looked up below.
   */
  @UiThread
  public BookingManagementWeekCalendarFragment_ViewBinding(
      final BookingManagementWeekCalendarFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener; views that are only assigned to
    // fields skip this variable.
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method so the error points at the binding.
    view = Utils.findRequiredView(source, R.id.tv_booking_management_week_calendar_today, "field 'tvBookingManagementWeekCalendarToday' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here rather than at first use.
    target.tvBookingManagementWeekCalendarToday = Utils.castView(view, R.id.tv_booking_management_week_calendar_today, "field 'tvBookingManagementWeekCalendarToday'", TextView.class);
    todayView = view;
    // Every listener forwards to the same onViewClicked, so the fragment has to tell the seven
    // views apart from the view passed in; the debouncing base class drops clicks that come too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date label is only assigned and gets no listener, so nothing about it is kept in this
    // class.
    target.tvBookingManagementWeekCalendarDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_week_calendar_date, "field 'tvBookingManagementWeekCalendarDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booking_management_week_calendar_date_left, "field 'tvBookingManagementWeekCalendarDateLeft' and method 'onViewClicked'");
    target.tvBookingManagementWeekCalendarDateLeft = Utils.castView(view, R.id.tv_booking_management_week_calendar_date_left, "field 'tvBookingManagementWeekCalendarDateLeft'", TextView.class);
    dateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_week_calendar_date_right, "field 'tvBookingManagementWeekCalendarDateRight' and method 'onViewClicked'");
    target.tvBookingManagementWeekCalendarDateRight = Utils.castView(view, R.id.tv_booking_management_week_calendar_date_right, "field 'tvBookingManagementWeekCalendarDateRight'", TextView.class);
    dateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookingManagementCalendarWeekCalendar = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_week_calendar, "field 'tvBookingManagementCalendarWeekCalendar'", TextView.class);
    target.tvBookingManagementCalendarWeekCalendarRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_week_calendar_right_icon, "field 'tvBookingManagementCalendarWeekCalendarRightIcon'", TextView.class);
    // Kept as a plain View with no cast, so any widget type in the layout is accepted.
    target.tvBookingManagementCalendarWeekCalendarLine = Utils.findRequiredView(source, R.id.v_booking_management_calendar_week_calendar_line, "field 'tvBookingManagementCalendarWeekCalendarLine'");
    target.wcvBookingManagementWeekCalendar = Utils.findRequiredViewAsType(source, R.id.wcv_booking_management_week_calendar, "field 'wcvBookingManagementWeekCalendar'", WeekCalendarView.class);
    target.wcevBookingManagementWeekEventView = Utils.findRequiredViewAsType(source, R.id.wcev_booking_management_week_event_view, "field 'wcevBookingManagementWeekEventView'", WeekCalendarEventView.class);
    target.sclBookingManagement = Utils.findRequiredViewAsType(source, R.id.scl_booking_management, "field 'sclBookingManagement'", ScheduleLayout.class);
    target.tvBookingManagementWeekCalendarType = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_week_calendar_type, "field 'tvBookingManagementWeekCalendarType'", TextView.class);
    target.tvBookingManagementWeekCalendarTypeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_week_calendar_type_right_icon, "field 'tvBookingManagementWeekCalendarTypeRightIcon'", TextView.class);
    target.tvBookingManagementCalendarDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_doctor_name, "field 'tvBookingManagementCalendarDoctorName'", TextView.class);
    target.tvBookingManagementCalendarDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_doctor_name_right_icon, "field 'tvBookingManagementCalendarDoctorNameRightIcon'", TextView.class);
    // This view and the three below get a click handler but no fragment field, so the reference
    // stored here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_add_new_booking, "method 'onViewClicked'");
    addNewBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_booking_management_calendar_week_calendar, "method 'onViewClicked'");
    weekCalendarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_booking_management_week_calendar_type, "method 'onViewClicked'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_booking_management_week_calendar_doctor, "method 'onViewClicked'");
    doctorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Any subclass that overrides this must call it, or the fragment fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookingManagementWeekCalendarFragment target = this.target;
    // A second unbind, or one on a binding already cleared, ends here with an exception instead of
    // failing on a null view field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its view references when its view hierarchy is
    // destroyed, for example after the fragment's onDestroyView.
    target.tvBookingManagementWeekCalendarToday = null;
    target.tvBookingManagementWeekCalendarDate = null;
    target.tvBookingManagementWeekCalendarDateLeft = null;
    target.tvBookingManagementWeekCalendarDateRight = null;
    target.tvBookingManagementCalendarWeekCalendar = null;
    target.tvBookingManagementCalendarWeekCalendarRightIcon = null;
    target.tvBookingManagementCalendarWeekCalendarLine = null;
    target.wcvBookingManagementWeekCalendar = null;
    target.wcevBookingManagementWeekEventView = null;
    target.sclBookingManagement = null;
    target.tvBookingManagementWeekCalendarType = null;
    target.tvBookingManagementWeekCalendarTypeRightIcon = null;
    target.tvBookingManagementCalendarDoctorName = null;
    target.tvBookingManagementCalendarDoctorNameRightIcon = null;

    // Each anonymous listener captures the fragment, so removing it stops the view from keeping
    // the fragment reachable; nulling the field afterwards releases the view itself.
    todayView.setOnClickListener(null);
    todayView = null;
    dateLeftView.setOnClickListener(null);
    dateLeftView = null;
    dateRightView.setOnClickListener(null);
    dateRightView = null;
    addNewBookingView.setOnClickListener(null);
    addNewBookingView = null;
    weekCalendarLayoutView.setOnClickListener(null);
    weekCalendarLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    doctorLayoutView.setOnClickListener(null);
    doctorLayoutView = null;
  }
}
