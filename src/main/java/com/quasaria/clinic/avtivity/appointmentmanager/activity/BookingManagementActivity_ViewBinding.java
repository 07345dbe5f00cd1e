/*
 * Binds BookingManagementActivity's toolbar text views, title-tag row and NoScrollViewPager to
 * their layout ids, and routes taps on five of those views to the activity's single
 * onViewClicked(View). The constructor fills the activity's fields and keeps its own reference to
 * each clickable view. unbind later clears both, so it must run once, after binding. Every lookup
 * is required: a missing id or a wrong widget type makes binding fail in the constructor instead
 * of leaving a null field.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.income.views.NoScrollViewPager;

public class BookingManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BookingManagementActivity target;

  /**
   * Kept apart from target.leftBtn because unbind nulls the activity's fields before it detaches
   * listeners, and it still needs these references to do so.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View tvRightAlightRightButtonView;

  private View tvToolbarTitleTagLeftView;

  private View tvToolbarTitleTagRightView;

  @UiThread
  public BookingManagementActivity_ViewBinding(BookingManagementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingManagementActivity_ViewBinding(final BookingManagementActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception
    // thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView; any other widget type fails here with an
    // exception.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // After one tap is handled, taps on any debouncing listener are ignored until the main thread
    // re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so the activity tells them apart by p0, the
        // view that was tapped, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton' and method 'onViewClicked'");
    target.tvRightAlightRightButton = Utils.castView(view, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
    tvRightAlightRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft' and method 'onViewClicked'");
    target.tvToolbarTitleTagLeft = Utils.castView(view, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
    tvToolbarTitleTagLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight' and method 'onViewClicked'");
    target.tvToolbarTitleTagRight = Utils.castView(view, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
    tvToolbarTitleTagRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
    target.nsvBookingManagement = Utils.findRequiredViewAsType(source, R.id.nsv_booking_management, "field 'nsvBookingManagement'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingManagementActivity target = this.target;
    // Once the bindings are cleared, target is null, so a repeated call throws here instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvRightAlightRightButton = null;
    target.tvToolbarTitleTagLeft = null;
    target.tvToolbarTitleTagRight = null;
    target.llToolbarTitleTag = null;
    target.nsvBookingManagement = null;

    // Each anonymous listener captures the activity as target, so removing them stops the views
    // from keeping the activity reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvRightAlightRightButtonView.setOnClickListener(null);
    tvRightAlightRightButtonView = null;
    tvToolbarTitleTagLeftView.setOnClickListener(null);
    tvToolbarTitleTagLeftView = null;
    tvToolbarTitleTagRightView.setOnClickListener(null);
    tvToolbarTitleTagRightView = null;
  }
}
