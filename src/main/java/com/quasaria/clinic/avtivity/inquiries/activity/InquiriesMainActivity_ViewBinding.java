/*
 * Connects InquiriesMainActivity to its layout. The constructor finds each view by id, stores the
 * title bar and right-icon views in the activity's fields, and routes clicks on the back button
 * and the three query rows to onViewClicked. unbind undoes this exactly once, clearing those
 * fields and removing the listeners so the views no longer refer to the activity.
 */
package com.quasaria.clinic.avtivity.inquiries.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class InquiriesMainActivity_ViewBinding implements Unbinder {
  private InquiriesMainActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners. The three query rows have no
   * field in the activity, so this class is the only place that holds them.
   */
  private View leftBtnView;

  private View rlInquiriesMainRegisteredQueryView;

  private View rlInquiriesMainReservationQueryView;

  private View rlInquiriesMainTransactionRecordView;

  @UiThread
  public InquiriesMainActivity_ViewBinding(InquiriesMainActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    // A missing id makes findRequiredView throw with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiriesMainActivity_ViewBinding(final InquiriesMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clicked view shares this one handler, and onViewClicked tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvInquiriesMainRegisteredQueryRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_main_registered_query_right_icon, "field 'tvInquiriesMainRegisteredQueryRightIcon'", TextView.class);
    target.tvInquiriesMainReservationQueryRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_main_reservation_query_right_icon, "field 'tvInquiriesMainReservationQueryRightIcon'", TextView.class);
    target.tvInquiriesMainTransactionRecordRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_inquiries_main_transaction_record_right_icon, "field 'tvInquiriesMainTransactionRecordRightIcon'", TextView.class);
    // The row is found only to attach a click listener, so it is not cast to any type.
    view = Utils.findRequiredView(source, R.id.rl_inquiries_main_registered_query, "method 'onViewClicked'");
    rlInquiriesMainRegisteredQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inquiries_main_reservation_query, "method 'onViewClicked'");
    rlInquiriesMainReservationQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inquiries_main_transaction_record, "method 'onViewClicked'");
    rlInquiriesMainTransactionRecordView = view;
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
    InquiriesMainActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvInquiriesMainRegisteredQueryRightIcon = null;
    target.tvInquiriesMainReservationQueryRightIcon = null;
    target.tvInquiriesMainTransactionRecordRightIcon = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rlInquiriesMainRegisteredQueryView.setOnClickListener(null);
    rlInquiriesMainRegisteredQueryView = null;
    rlInquiriesMainReservationQueryView.setOnClickListener(null);
    rlInquiriesMainReservationQueryView = null;
    rlInquiriesMainTransactionRecordView.setOnClickListener(null);
    rlInquiriesMainTransactionRecordView = null;
  }
}
