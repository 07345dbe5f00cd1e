/*
 * Binds MySchedulingActivity's title bar, date navigation, month calendar and shift-type list.
 * Nine views go into the activity's fields, and four send debounced taps to onViewClicked: the
 * back button and the left, today and right date controls. The title, right button, date label,
 * calendar and list are bound without listeners. Any missing id or mismatched type throws during
 * construction, and unbind may run only once.
 */
package com.quasaria.clinic.avtivity.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.usercenter.views.MonthCalendarView;

public class MySchedulingActivity_ViewBinding implements Unbinder {
  private MySchedulingActivity target;

  private View leftBtnView;

  /**
   * These three fields reference the date controls and are held only so that unbind can remove
   * their listeners.
   */
  private View tvMyScheduingDateLeftView;

  private View tvMyScheduingDateTodayView;

  private View tvMyScheduingDateRightView;

  @UiThread
  public MySchedulingActivity_ViewBinding(MySchedulingActivity target) {
    // Searches the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySchedulingActivity_ViewBinding(final MySchedulingActivity target, View source) {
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
    // Stored but given no listener, so taps on it are not forwarded by this binding.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvMyScheduingDate = Utils.findRequiredViewAsType(source, R.id.tv_my_scheduing_date, "field 'tvMyScheduingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_scheduing_date_left, "field 'tvMyScheduingDateLeft' and method 'onViewClicked'");
    target.tvMyScheduingDateLeft = Utils.castView(view, R.id.tv_my_scheduing_date_left, "field 'tvMyScheduingDateLeft'", TextView.class);
    tvMyScheduingDateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share onViewClicked, and the tapped view it receives lets it
        // tell the date controls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_scheduing_date_today, "field 'tvMyScheduingDateToday' and method 'onViewClicked'");
    target.tvMyScheduingDateToday = Utils.castView(view, R.id.tv_my_scheduing_date_today, "field 'tvMyScheduingDateToday'", TextView.class);
    tvMyScheduingDateTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_scheduing_date_right, "field 'tvMyScheduingDateRight' and method 'onViewClicked'");
    target.tvMyScheduingDateRight = Utils.castView(view, R.id.tv_my_scheduing_date_right, "field 'tvMyScheduingDateRight'", TextView.class);
    tvMyScheduingDateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar must be a MonthCalendarView, or a subclass of it, for this typed lookup to
    // succeed.
    target.mcvMyScheduingMonth = Utils.findRequiredViewAsType(source, R.id.mcv_my_scheduing_month, "field 'mcvMyScheduingMonth'", MonthCalendarView.class);
    // The shift-type list must be a RecyclerView under this id.
    target.rcvMyScheduingShiftTypeList = Utils.findRequiredViewAsType(source, R.id.rcv_my_scheduing_shift_type_list, "field 'rcvMyScheduingShiftTypeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchedulingActivity target = this.target;
    // Guards against a second unbind, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvMyScheduingDate = null;
    target.tvMyScheduingDateLeft = null;
    target.tvMyScheduingDateToday = null;
    target.tvMyScheduingDateRight = null;
    target.mcvMyScheduingMonth = null;
    target.rcvMyScheduingShiftTypeList = null;

    // Four listeners were set, and all four are removed, each before its reference is dropped,
    // since each one captures the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvMyScheduingDateLeftView.setOnClickListener(null);
    tvMyScheduingDateLeftView = null;
    tvMyScheduingDateTodayView.setOnClickListener(null);
    tvMyScheduingDateTodayView = null;
    tvMyScheduingDateRightView.setOnClickListener(null);
    tvMyScheduingDateRightView = null;
  }
}
