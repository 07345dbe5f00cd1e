/*
 * Binds the views of a SalesCluesDetailActivity layout to the activity's fields and sends clicks
 * on three of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under a source view. Butter Knife's Utils throws if an id is missing or the view has
 * the wrong type. The three clickable views are kept in fields so their listeners can be detached
 * later. unbind reverses this: it nulls every field the constructor set, clears the three
 * listeners and may run only once per binding.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SalesCluesDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private SalesCluesDetailActivity target;

  /**
   * Kept only so unbind can remove the left button's click listener; the two view fields below
   * serve the same purpose for their views.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View rlSalesCluesDetailCustomerNameView;

  @UiThread
  public SalesCluesDetailActivity_ViewBinding(SalesCluesDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesCluesDetailActivity_ViewBinding(final SalesCluesDetailActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding; the description string only
    // appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler; the activity tells them apart by the id of
        // the view passed in.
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
    target.tvSalesCluesDetailCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_customer_name, "field 'tvSalesCluesDetailCustomerName'", TextView.class);
    target.tvSalesCluesDetailCustomerCode = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_customer_code, "field 'tvSalesCluesDetailCustomerCode'", TextView.class);
    target.tvSalesCluesDetailCustomerNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_customer_name_right_icon, "field 'tvSalesCluesDetailCustomerNameRightIcon'", TextView.class);
    // This row is a RelativeLayout rather than a TextView, so castView checks it against that
    // class.
    view = Utils.findRequiredView(source, R.id.rl_sales_clues_detail_customer_name, "field 'rlSalesCluesDetailCustomerName' and method 'onViewClicked'");
    target.rlSalesCluesDetailCustomerName = Utils.castView(view, R.id.rl_sales_clues_detail_customer_name, "field 'rlSalesCluesDetailCustomerName'", RelativeLayout.class);
    rlSalesCluesDetailCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesCluesDetailSalesName = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_sales_name, "field 'tvSalesCluesDetailSalesName'", TextView.class);
    target.tvSalesCluesDetailFollowUpState = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_follow_up_state, "field 'tvSalesCluesDetailFollowUpState'", TextView.class);
    target.tvSalesCluesDetailAddTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_add_time, "field 'tvSalesCluesDetailAddTime'", TextView.class);
    target.tvSalesCluesDetailMedicalTreatment = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_medical_treatment, "field 'tvSalesCluesDetailMedicalTreatment'", TextView.class);
    target.tvSalesCluesDetailRecentReturnVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_sales_clues_detail_recent_return_visit_time, "field 'tvSalesCluesDetailRecentReturnVisitTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    SalesCluesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvSalesCluesDetailCustomerName = null;
    target.tvSalesCluesDetailCustomerCode = null;
    target.tvSalesCluesDetailCustomerNameRightIcon = null;
    target.rlSalesCluesDetailCustomerName = null;
    target.tvSalesCluesDetailSalesName = null;
    target.tvSalesCluesDetailFollowUpState = null;
    target.tvSalesCluesDetailAddTime = null;
    target.tvSalesCluesDetailMedicalTreatment = null;
    target.tvSalesCluesDetailRecentReturnVisitTime = null;

    // Listeners are removed through the stored views, because the activity's matching fields were
    // already nulled above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    rlSalesCluesDetailCustomerNameView.setOnClickListener(null);
    rlSalesCluesDetailCustomerNameView = null;
  }
}
