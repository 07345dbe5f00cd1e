/*
 * Binds the reservation query screen's views to ReservationQueryActivity's fields and routes its
 * clicks to one handler. The two-argument constructor looks up each required id under the given
 * root view, casts it to the field's type and assigns it. For five clickable views it installs a
 * debounced listener that calls target.onViewClicked. The one-argument constructor searches the
 * activity window's decor view, so it needs the content view already set. unbind clears the
 * target's fields and detaches the listeners, and it may run only once.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ReservationQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private ReservationQueryActivity target;

  /**
   * The clickable views are held here as well as in the target's fields so that unbind can remove
   * their listeners.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  private View reservationQueryScreenStateView;

  private View reservationQueryScreenView;

  /**
   * The activity has no field for this view; it is bound only for its click, so this is the only
   * reference the binding keeps.
   */
  private View reservationQueryScreenSaleView;

  @UiThread
  public ReservationQueryActivity_ViewBinding(ReservationQueryActivity target) {
    // The decor view is the window's root, so each id below is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationQueryActivity_ViewBinding(final ReservationQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing any id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    toolbarLeftView = view;
    // All clickable views share onViewClicked, which must switch on the view's id to tell them
    // apart; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that need no listener.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReservationQueryScreenSale = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_sale, "field 'tvReservationQueryScreenSale'", TextView.class);
    target.tvReservationQueryScreenSaleRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_sale_right_icon, "field 'tvReservationQueryScreenSaleRightIcon'", TextView.class);
    target.tvReservationQueryScreenState = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_state, "field 'tvReservationQueryScreenState'", TextView.class);
    target.tvReservationQueryScreenStateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_state_right_icon, "field 'tvReservationQueryScreenStateRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reservation_query_screen_state, "field 'rlReservationQueryScreenState' and method 'onViewClicked'");
    target.rlReservationQueryScreenState = Utils.castView(view, R.id.rl_reservation_query_screen_state, "field 'rlReservationQueryScreenState'", RelativeLayout.class);
    reservationQueryScreenStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReservationQueryScreen = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen, "field 'tvReservationQueryScreen'", TextView.class);
    target.tvReservationQueryScreenRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_right_icon, "field 'tvReservationQueryScreenRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reservation_query_screen, "field 'rlReservationQueryScreen' and method 'onViewClicked'");
    target.rlReservationQueryScreen = Utils.castView(view, R.id.rl_reservation_query_screen, "field 'rlReservationQueryScreen'", RelativeLayout.class);
    reservationQueryScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast here, so this target field is a plain View.
    target.tReservationQueryScreenLine = Utils.findRequiredView(source, R.id.t_reservation_query_screen_line, "field 'tReservationQueryScreenLine'");
    target.yrcvReservationQueryList = Utils.findRequiredViewAsType(source, R.id.yrcv_reservation_query_list, "field 'yrcvReservationQueryList'", YRecycleview.class);
    // The description names only the method because there is no field, so no cast is done.
    view = Utils.findRequiredView(source, R.id.rl_reservation_query_screen_sale, "method 'onViewClicked'");
    reservationQueryScreenSaleView = view;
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
    ReservationQueryActivity target = this.target;
    // Fails on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the target's view references lets the view tree be collected once the activity is
    // finished.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvReservationQueryScreenSale = null;
    target.tvReservationQueryScreenSaleRightIcon = null;
    target.tvReservationQueryScreenState = null;
    target.tvReservationQueryScreenStateRightIcon = null;
    target.rlReservationQueryScreenState = null;
    target.tvReservationQueryScreen = null;
    target.tvReservationQueryScreenRightIcon = null;
    target.rlReservationQueryScreen = null;
    target.tReservationQueryScreenLine = null;
    target.yrcvReservationQueryList = null;

    // Each listener captures the target, so removing it stops clicks from reaching a torn-down
    // activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    reservationQueryScreenStateView.setOnClickListener(null);
    reservationQueryScreenStateView = null;
    reservationQueryScreenView.setOnClickListener(null);
    reservationQueryScreenView = null;
    reservationQueryScreenSaleView.setOnClickListener(null);
    reservationQueryScreenSaleView = null;
  }
}
