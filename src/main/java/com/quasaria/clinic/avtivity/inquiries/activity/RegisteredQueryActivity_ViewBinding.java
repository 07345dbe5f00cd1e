/*
 * Wires RegisteredQueryActivity's view fields to views found by id under a root view, and routes
 * clicks on five of them to the activity's single onViewClicked method. The constructor fills each
 * target field and keeps a private reference to every view that got a click listener. unbind later
 * clears the target fields, detaches those listeners and drops the references. Construction needs
 * a root view whose tree already holds every listed id, and unbind may run only once per instance.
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

public class RegisteredQueryActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  private RegisteredQueryActivity target;

  /**
   * The five views given click listeners, kept here so unbind can remove their listeners after the
   * target fields are cleared.
   */
  private View tvToolbarLeftView;
  private View tvToolbarRightView;
  private View rlReservationQueryScreenSaleView;
  private View rlReservationQueryScreenStateView;
  private View rlReservationQueryScreenView;

  @UiThread
  public RegisteredQueryActivity_ViewBinding(RegisteredQueryActivity target) {
    // Searches from the window's decor view, so any view in the activity's window with a matching
    // id can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredQueryActivity_ViewBinding(final RegisteredQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and puts this description in the
    // error. Views that get listeners are looked up as a plain View first, so the same object can
    // be cast into the field, stored for unbind and wired.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReservationQueryScreenSale = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_sale, "field 'tvReservationQueryScreenSale'", TextView.class);
    target.tvReservationQueryScreenSaleRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_sale_right_icon, "field 'tvReservationQueryScreenSaleRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reservation_query_screen_sale, "field 'rlReservationQueryScreenSale' and method 'onViewClicked'");
    target.rlReservationQueryScreenSale = Utils.castView(view, R.id.rl_reservation_query_screen_sale, "field 'rlReservationQueryScreenSale'", RelativeLayout.class);
    rlReservationQueryScreenSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReservationQueryScreenState = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_state, "field 'tvReservationQueryScreenState'", TextView.class);
    target.tvReservationQueryScreenStateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_reservation_query_screen_state_right_icon, "field 'tvReservationQueryScreenStateRightIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reservation_query_screen_state, "field 'rlReservationQueryScreenState' and method 'onViewClicked'");
    target.rlReservationQueryScreenState = Utils.castView(view, R.id.rl_reservation_query_screen_state, "field 'rlReservationQueryScreenState'", RelativeLayout.class);
    rlReservationQueryScreenStateView = view;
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
    rlReservationQueryScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.tReservationQueryScreenLine = Utils.findRequiredView(source, R.id.t_reservation_query_screen_line, "field 'tReservationQueryScreenLine'");
    target.yrcvReservationQueryList = Utils.findRequiredViewAsType(source, R.id.yrcv_reservation_query_list, "field 'yrcvReservationQueryList'", YRecycleview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before any other step, so a later call finds null and hits the exception
    // below.
    RegisteredQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvReservationQueryScreenSale = null;
    target.tvReservationQueryScreenSaleRightIcon = null;
    target.rlReservationQueryScreenSale = null;
    target.tvReservationQueryScreenState = null;
    target.tvReservationQueryScreenStateRightIcon = null;
    target.rlReservationQueryScreenState = null;
    target.tvReservationQueryScreen = null;
    target.tvReservationQueryScreenRightIcon = null;
    target.rlReservationQueryScreen = null;
    target.tReservationQueryScreenLine = null;
    target.yrcvReservationQueryList = null;

    // Listeners are removed as well as the references dropped because each anonymous listener
    // captures the activity, and a view that outlived it would otherwise keep the activity
    // reachable.
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlReservationQueryScreenSaleView.setOnClickListener(null);
    rlReservationQueryScreenSaleView = null;
    rlReservationQueryScreenStateView.setOnClickListener(null);
    rlReservationQueryScreenStateView = null;
    rlReservationQueryScreenView.setOnClickListener(null);
    rlReservationQueryScreenView = null;
  }
}
