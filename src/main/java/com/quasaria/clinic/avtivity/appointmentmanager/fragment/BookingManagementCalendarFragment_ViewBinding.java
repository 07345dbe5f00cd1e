/*
 * Looks up the calendar fragment's views in an inflated layout, assigns them to its fields and
 * routes six clickable views to its onViewClicked. The constructor does all the binding in one
 * pass. unbind reverses it by nulling each field and detaching each click listener, and it may be
 * called only once.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.view.DayCalendarView;

public class BookingManagementCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null to mark the bindings as cleared.
   */
  private BookingManagementCalendarFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its click listener, including those that
   * have no field in the fragment.
   */
  private View viewToday;

  private View viewDateLeft;

  private View viewDateRight;

  private View viewTypeLayout;

  private View viewAddNewBooking;

  private View viewWeekCalendar;

  /**
   * Each required lookup throws if the id is missing from the layout, so a changed layout fails at
   * bind time rather than on first use.
   */
  @UiThread
  public BookingManagementCalendarFragment_ViewBinding(final BookingManagementCalendarFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target. castView then checks the type and
    // names the field in any error.
    view = Utils.findRequiredView(source, R.id.tv_booking_management_calendar_today, "field 'tvBookingManagementCalendarToday' and method 'onViewClicked'");
    target.tvBookingManagementCalendarToday = Utils.castView(view, R.id.tv_booking_management_calendar_today, "field 'tvBookingManagementCalendarToday'", TextView.class);
    viewToday = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap cannot page two days or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or host content are looked up and type-checked in one call, and get
    // no listener.
    target.tvBookingManagementCalendarDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_date, "field 'tvBookingManagementCalendarDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booking_management_calendar_date_left, "field 'tvBookingManagementCalendarDateLeft' and method 'onViewClicked'");
    target.tvBookingManagementCalendarDateLeft = Utils.castView(view, R.id.tv_booking_management_calendar_date_left, "field 'tvBookingManagementCalendarDateLeft'", TextView.class);
    viewDateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_calendar_date_right, "field 'tvBookingManagementCalendarDateRight' and method 'onViewClicked'");
    target.tvBookingManagementCalendarDateRight = Utils.castView(view, R.id.tv_booking_management_calendar_date_right, "field 'tvBookingManagementCalendarDateRight'", TextView.class);
    viewDateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dcvBookingManagement = Utils.findRequiredViewAsType(source, R.id.dcv_booking_management, "field 'dcvBookingManagement'", DayCalendarView.class);
    target.tvBookingManagementCalendarTyoe = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_tyoe, "field 'tvBookingManagementCalendarTyoe'", TextView.class);
    target.tvBookingManagementCalendarTyoeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_tyoe_right_icon, "field 'tvBookingManagementCalendarTyoeRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_booking_management_calendar_tyoe, "field 'rlBookingManagementCalendarTyoe' and method 'onViewClicked'");
    target.rlBookingManagementCalendarTyoe = Utils.castView(view, R.id.rl_booking_management_calendar_tyoe, "field 'rlBookingManagementCalendarTyoe'", RelativeLayout.class);
    viewTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookingManagementCalendarWeekCalendar = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_week_calendar, "field 'tvBookingManagementCalendarWeekCalendar'", TextView.class);
    target.tvBookingManagementCalendarWeekCalendarRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_calendar_week_calendar_right_icon, "field 'tvBookingManagementCalendarWeekCalendarRightIcon'", TextView.class);
    // Bound as a plain View with no cast, because the fragment only uses it as the popup's anchor.
    target.tvBookingManagementCalendarWeekCalendarLine = Utils.findRequiredView(source, R.id.v_booking_management_calendar_week_calendar_line, "field 'tvBookingManagementCalendarWeekCalendarLine'");
    // This button and the week-calendar row have no field in the fragment; they exist here only as
    // click targets.
    view = Utils.findRequiredView(source, R.id.tv_add_new_booking, "method 'onViewClicked'");
    viewAddNewBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_booking_management_calendar_week_calendar, "method 'onViewClicked'");
    viewWeekCalendar = view;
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
    BookingManagementCalendarFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.tvBookingManagementCalendarToday = null;
    target.tvBookingManagementCalendarDate = null;
    target.tvBookingManagementCalendarDateLeft = null;
    target.tvBookingManagementCalendarDateRight = null;
    target.dcvBookingManagement = null;
    target.tvBookingManagementCalendarTyoe = null;
    target.tvBookingManagementCalendarTyoeRightIcon = null;
    target.rlBookingManagementCalendarTyoe = null;
    target.tvBookingManagementCalendarWeekCalendar = null;
    target.tvBookingManagementCalendarWeekCalendarRightIcon = null;
    target.tvBookingManagementCalendarWeekCalendarLine = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment through this
    // binding.
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewDateLeft.setOnClickListener(null);
    viewDateLeft = null;
    viewDateRight.setOnClickListener(null);
    viewDateRight = null;
    viewTypeLayout.setOnClickListener(null);
    viewTypeLayout = null;
    viewAddNewBooking.setOnClickListener(null);
    viewAddNewBooking = null;
    viewWeekCalendar.setOnClickListener(null);
    viewWeekCalendar = null;
  }
}
