/*
 * Binds the eight views of UiStandardScreenPopuWindow by id and sends clicks on the right icon,
 * clear and ok views to its onViewClicked. Each of those three clickable views is also kept in a
 * field of this class so unbind can remove its listener. Lookups throw with a message naming the
 * field when a view is missing or has the wrong type. unbind nulls the window's fields first, then
 * detaches the listeners, and it throws if called a second time.
 */
package com.quasaria.clinic.avtivity.uistandard.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardScreenPopuWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private UiStandardScreenPopuWindow target;

  /**
   * Right-icon view, kept so unbind can detach its listener.
   */
  private View view2131298368;

  /**
   * Clear-button view, kept for the same reason.
   */
  private View view2131298369;

  /**
   * Ok-button view, kept for the same reason.
   */
  private View view2131298371;

  /**
   * Marked for the UI thread because it reads views and sets listeners on them.
   */
  @UiThread
  public UiStandardScreenPopuWindow_ViewBinding(final UiStandardScreenPopuWindow target,
      View source) {
    this.target = target;

    View view;
    target.mgvBookingManagementScreenTypes = Utils.findRequiredViewAsType(source, R.id.mgv_booking_management_screen_types, "field 'mgvBookingManagementScreenTypes'", RecyclerView.class);
    // The lookup message names both the field and the method, so a failure shows which binding
    // needed this view. castView then checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_booking_management_right_icon, "field 'tvBookingManagementRightIcon' and method 'onViewClicked'");
    target.tvBookingManagementRightIcon = Utils.castView(view, R.id.tv_booking_management_right_icon, "field 'tvBookingManagementRightIcon'", TextView.class);
    view2131298368 = view;
    // All three listeners call the same onViewClicked, which tells the views apart by switching on
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored; they get no click listener and therefore no field of their own
    // here.
    target.mgvBookingManagementScreenAimString = Utils.findRequiredViewAsType(source, R.id.mgv_booking_management_screen_aim_string, "field 'mgvBookingManagementScreenAimString'", RecyclerView.class);
    target.mgvBookingManagementScreenStatus = Utils.findRequiredViewAsType(source, R.id.mgv_booking_management_screen_status, "field 'mgvBookingManagementScreenStatus'", RecyclerView.class);
    target.tvBookingManagementScreenStarttime = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_screen_starttime, "field 'tvBookingManagementScreenStarttime'", TextView.class);
    target.tvBookingManagementScreenEndtime = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_screen_endtime, "field 'tvBookingManagementScreenEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booking_management_screen_clear, "field 'tvBookingManagementScreenClear' and method 'onViewClicked'");
    target.tvBookingManagementScreenClear = Utils.castView(view, R.id.tv_booking_management_screen_clear, "field 'tvBookingManagementScreenClear'", TextView.class);
    view2131298369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the clear view: look the view up, cast it, keep it in a field, then attach a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_booking_management_screen_ok, "field 'tvBookingManagementScreenOk' and method 'onViewClicked'");
    target.tvBookingManagementScreenOk = Utils.castView(view, R.id.tv_booking_management_screen_ok, "field 'tvBookingManagementScreenOk'", TextView.class);
    view2131298371 = view;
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
    UiStandardScreenPopuWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated call fails at the check above instead of on the
    // view fields, which are nulled further down.
    this.target = null;

    target.mgvBookingManagementScreenTypes = null;
    target.tvBookingManagementRightIcon = null;
    target.mgvBookingManagementScreenAimString = null;
    target.mgvBookingManagementScreenStatus = null;
    target.tvBookingManagementScreenStarttime = null;
    target.tvBookingManagementScreenEndtime = null;
    target.tvBookingManagementScreenClear = null;
    target.tvBookingManagementScreenOk = null;

    // Removing each listener drops the anonymous class's reference to the window, so the views no
    // longer keep the unbound window reachable.
    view2131298368.setOnClickListener(null);
    view2131298368 = null;
    view2131298369.setOnClickListener(null);
    view2131298369 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
  }
}
