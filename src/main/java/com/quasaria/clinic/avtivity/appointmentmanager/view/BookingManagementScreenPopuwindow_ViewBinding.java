/*
 * Wires the views of a BookingManagementScreenPopuwindow into that popup's fields and sends clicks
 * on six of them to its onViewClicked, then undoes both in unbind. The constructor looks up each
 * view by id through ButterKnife's Utils, which throws if the view is absent or has the wrong
 * type. The clickable views are also kept in this object's own fields, so unbind can still remove
 * their listeners after it has cleared the target's fields. unbind may run only once: a second
 * call throws IllegalStateException.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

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

public class BookingManagementScreenPopuwindow_ViewBinding implements Unbinder {
  /**
   * Popup whose fields are filled. unbind sets it to null, and that null is how a later call sees
   * the bindings as already cleared.
   */
  private BookingManagementScreenPopuwindow target;

  /**
   * Clickable views are held here as well as on the target, so unbind can detach their listeners
   * after it nulls the target's fields.
   */
  private View view2131298372;

  private View view2131298370;

  private View view2131298369;

  private View view2131298371;

  /**
   * Holds the backdrop view that is bound to vBookingManagementScreen. It is kept as a plain View,
   * not cast to TextView.
   */
  private View view2131300070;

  private View view2131298368;

  @UiThread
  public BookingManagementScreenPopuwindow_ViewBinding(final BookingManagementScreenPopuwindow target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast, stored and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // MyGridView. A changed layout therefore fails here, not later as a null field.
    target.mgvBookingManagementScreenTypes = Utils.findRequiredViewAsType(source, R.id.mgv_booking_management_screen_types, "field 'mgvBookingManagementScreenTypes'", MyGridView.class);
    target.mgvBookingManagementScreenAimString = Utils.findRequiredViewAsType(source, R.id.mgv_booking_management_screen_aim_string, "field 'mgvBookingManagementScreenAimString'", MyGridView.class);
    target.mgvBookingManagementScreenStatus = Utils.findRequiredViewAsType(source, R.id.mgv_booking_management_screen_status, "field 'mgvBookingManagementScreenStatus'", MyGridView.class);
    target.llBookingManagementScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_booking_management_screen_top, "field 'llBookingManagementScreenTop'", LinearLayout.class);
    // The description names both the field and the handler, and it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_booking_management_screen_starttime, "field 'tvBookingManagementScreenStarttime' and method 'onViewClicked'");
    target.tvBookingManagementScreenStarttime = Utils.castView(view, R.id.tv_booking_management_screen_starttime, "field 'tvBookingManagementScreenStarttime'", TextView.class);
    view2131298372 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this handler, so the target must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_screen_endtime, "field 'tvBookingManagementScreenEndtime' and method 'onViewClicked'");
    target.tvBookingManagementScreenEndtime = Utils.castView(view, R.id.tv_booking_management_screen_endtime, "field 'tvBookingManagementScreenEndtime'", TextView.class);
    view2131298370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_screen_clear, "field 'tvBookingManagementScreenClear' and method 'onViewClicked'");
    target.tvBookingManagementScreenClear = Utils.castView(view, R.id.tv_booking_management_screen_clear, "field 'tvBookingManagementScreenClear'", TextView.class);
    view2131298369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_screen_ok, "field 'tvBookingManagementScreenOk' and method 'onViewClicked'");
    target.tvBookingManagementScreenOk = Utils.castView(view, R.id.tv_booking_management_screen_ok, "field 'tvBookingManagementScreenOk'", TextView.class);
    view2131298371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_booking_management_screen, "field 'vBookingManagementScreen' and method 'onViewClicked'");
    target.vBookingManagementScreen = view;
    view2131300070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_booking_management_right_icon, "field 'tvBookingManagementRightIcon' and method 'onViewClicked'");
    target.tvBookingManagementRightIcon = Utils.castView(view, R.id.tv_booking_management_right_icon, "field 'tvBookingManagementRightIcon'", TextView.class);
    view2131298368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time line view gets no listener, so unbind only clears its field.
    target.vBookingManagementScreenTimeLine = Utils.findRequiredView(source, R.id.v_booking_management_screen_time_line, "field 'vBookingManagementScreenTimeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then nulled before any clearing, so a repeated unbind throws instead
    // of running twice.
    BookingManagementScreenPopuwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgvBookingManagementScreenTypes = null;
    target.mgvBookingManagementScreenAimString = null;
    target.mgvBookingManagementScreenStatus = null;
    target.llBookingManagementScreenTop = null;
    target.tvBookingManagementScreenStarttime = null;
    target.tvBookingManagementScreenEndtime = null;
    target.tvBookingManagementScreenClear = null;
    target.tvBookingManagementScreenOk = null;
    target.vBookingManagementScreen = null;
    target.tvBookingManagementRightIcon = null;
    target.vBookingManagementScreenTimeLine = null;

    // Each listener is removed so the views stop holding the anonymous listeners that reference
    // the target.
    view2131298372.setOnClickListener(null);
    view2131298372 = null;
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
    view2131298369.setOnClickListener(null);
    view2131298369 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
    view2131300070.setOnClickListener(null);
    view2131300070 = null;
    view2131298368.setOnClickListener(null);
    view2131298368 = null;
  }
}
