/*
 * Connects ApplyForStagingFirstActivity's fields to its layout's views and sends clicks from seven
 * views to the activity's single onViewClicked method. Views that are only read or written get a
 * field, the left button and the submit view get both a field and a listener, and the five rl_
 * rows get a listener with no field. Every clicked view is also stored in a view7f field so unbind
 * can detach its listener, and unbind clears everything once and rejects a second call.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ApplyForStagingFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private ApplyForStagingFirstActivity target;

  /**
   * Each of these seven fields holds one clickable view solely so unbind can call
   * setOnClickListener(null) on it.
   */
  private View view7f09027d;

  private View view7f0902ea;

  private View view7f090151;

  private View view7f090156;

  private View view7f0901ea;

  private View view7f0901fe;

  private View view7f090155;

  @UiThread
  public ApplyForStagingFirstActivity_ViewBinding(ApplyForStagingFirstActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForStagingFirstActivity_ViewBinding(final ApplyForStagingFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // The left button is the only header view with a listener; right_btn below is bound as a plain
    // field.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view7f09027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    // Bound without a click listener, so taps on it never reach onViewClicked.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // Each findRequiredViewAsType call finds the id and checks the view class in one step; a wrong
    // class in the layout fails at bind time with the quoted field name.
    target.etApplyForStagingFirstApplicantName = Utils.findRequiredViewAsType(source, R.id.et_apply_for_staging_first_applicant_name, "field 'etApplyForStagingFirstApplicantName'", EditText.class);
    target.tvApplyForStagingFirstRelationshipRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_relationship_right_icon, "field 'tvApplyForStagingFirstRelationshipRightIcon'", TextView.class);
    target.tvApplyForStagingFirstRelationship = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_relationship, "field 'tvApplyForStagingFirstRelationship'", TextView.class);
    target.tvApplyForStagingFirstApplyProductRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_apply_product_right_icon, "field 'tvApplyForStagingFirstApplyProductRightIcon'", TextView.class);
    target.tvApplyForStagingFirstApplyProduct = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_apply_product, "field 'tvApplyForStagingFirstApplyProduct'", TextView.class);
    target.tvApplyForStagingFirstStagingProductRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_staging_product_right_icon, "field 'tvApplyForStagingFirstStagingProductRightIcon'", TextView.class);
    target.tvApplyForStagingFirstStagingProduct = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_staging_product, "field 'tvApplyForStagingFirstStagingProduct'", TextView.class);
    target.tvApplyForStagingFirstBillOfFareRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_bill_of_fare_right_icon, "field 'tvApplyForStagingFirstBillOfFareRightIcon'", TextView.class);
    target.tvApplyForStagingFirstBillOfFare = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_bill_of_fare, "field 'tvApplyForStagingFirstBillOfFare'", TextView.class);
    // The two EditText fields are the only editable inputs bound in this run; the other fields
    // here are TextViews.
    target.etApplyForStagingFirstLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_for_staging_first_loan_amount, "field 'etApplyForStagingFirstLoanAmount'", EditText.class);
    target.tvApplyForStagingFirstDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_down_payment, "field 'tvApplyForStagingFirstDownPayment'", TextView.class);
    target.tvApplyForStagingFirstLoanPeriodRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_loan_period_right_icon, "field 'tvApplyForStagingFirstLoanPeriodRightIcon'", TextView.class);
    target.tvApplyForStagingFirstLoanPeriod = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_loan_period, "field 'tvApplyForStagingFirstLoanPeriod'", TextView.class);
    target.tvApplyForStagingFirstServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_service_charge, "field 'tvApplyForStagingFirstServiceCharge'", TextView.class);
    // Outside the header, the submit view is the only field that is also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_first_submit, "field 'tvApplyForStagingFirstSubmit' and method 'onViewClicked'");
    target.tvApplyForStagingFirstSubmit = Utils.castView(view, R.id.tv_apply_for_staging_first_submit, "field 'tvApplyForStagingFirstSubmit'", TextView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list header layout, RecyclerView and title are bound as plain fields with no listeners.
    target.llApplyForStagingFirstServiceChargeListTop = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_staging_first_service_charge_list_top, "field 'llApplyForStagingFirstServiceChargeListTop'", LinearLayout.class);
    target.rcvApplyForStagingFirstServiceChargeList = Utils.findRequiredViewAsType(source, R.id.rcv_apply_for_staging_first_service_charge_list, "field 'rcvApplyForStagingFirstServiceChargeList'", RecyclerView.class);
    target.tvApplyForStagingFirstServiceChargeListTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_service_charge_list_title, "field 'tvApplyForStagingFirstServiceChargeListTitle'", TextView.class);
    // The description names only the method because this row has no field; afterwards the view is
    // reachable only through view7f090151.
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_first_relationship, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_first_apply_product, "method 'onViewClicked'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_first_staging_product, "method 'onViewClicked'");
    // The staging product row goes into view7f0901fe and the bill of fare row into view7f0901ea;
    // unbind clears both, so what matters is that each row is stored in exactly one field.
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_first_bill_of_fare, "method 'onViewClicked'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_staging_first_loan_period, "method 'onViewClicked'");
    view7f090155 = view;
    // All seven listeners call the same onViewClicked, so the activity can tell the rows apart
    // only by the clicked view's id.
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
    ApplyForStagingFirstActivity target = this.target;
    // A second unbind finds target null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases its view; activity code that runs after unbind sees null fields.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etApplyForStagingFirstApplicantName = null;
    target.tvApplyForStagingFirstRelationshipRightIcon = null;
    target.tvApplyForStagingFirstRelationship = null;
    target.tvApplyForStagingFirstApplyProductRightIcon = null;
    target.tvApplyForStagingFirstApplyProduct = null;
    target.tvApplyForStagingFirstStagingProductRightIcon = null;
    target.tvApplyForStagingFirstStagingProduct = null;
    target.tvApplyForStagingFirstBillOfFareRightIcon = null;
    target.tvApplyForStagingFirstBillOfFare = null;
    target.etApplyForStagingFirstLoanAmount = null;
    target.tvApplyForStagingFirstDownPayment = null;
    target.tvApplyForStagingFirstLoanPeriodRightIcon = null;
    target.tvApplyForStagingFirstLoanPeriod = null;
    target.tvApplyForStagingFirstServiceCharge = null;
    target.tvApplyForStagingFirstSubmit = null;
    target.llApplyForStagingFirstServiceChargeListTop = null;
    target.rcvApplyForStagingFirstServiceChargeList = null;
    target.tvApplyForStagingFirstServiceChargeListTitle = null;

    // Listeners are removed before the view7f fields are nulled because each anonymous listener
    // holds target, which would otherwise stay reachable through the views.
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f090155.setOnClickListener(null);
    // After this line the binding holds no view or target references.
    view7f090155 = null;
  }
}
