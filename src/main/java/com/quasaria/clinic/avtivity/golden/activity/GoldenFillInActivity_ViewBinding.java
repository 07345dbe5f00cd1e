/*
 * Connects GoldenFillInActivity's @BindView fields and @OnClick method to its layout, and undoes
 * that in unbind. The two-argument constructor looks up each id under source, casts it to the
 * declared type and assigns it to the activity. It gives the back and submit views debounced
 * listeners that call onViewClicked. Those two views are also kept in their own fields so unbind
 * can detach their listeners later. unbind nulls every field it set and may run only once.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldenFillInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GoldenFillInActivity target;

  /**
   * Keeps the left_btn view so unbind can remove its click listener.
   */
  private View view2131296880;

  /**
   * Keeps the submit view, which has no activity field, so unbind can still remove its listener.
   */
  private View view2131298281;

  @UiThread
  public GoldenFillInActivity_ViewBinding(GoldenFillInActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenFillInActivity_ViewBinding(final GoldenFillInActivity target, View source) {
    this.target = target;

    View view;
    // left_btn is both a field and a click target, so it is found once and the description names
    // both uses for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored in the field.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is found and cast in one call; a missing id or wrong view type throws
    // instead of leaving a null field.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.etApplyForStagingFirstApplicantName = Utils.findRequiredViewAsType(source, R.id.et_apply_for_staging_first_applicant_name, "field 'etApplyForStagingFirstApplicantName'", TextView.class);
    target.tvApplyForStagingFirstRelationship = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_relationship, "field 'tvApplyForStagingFirstRelationship'", TextView.class);
    target.rlApplyForStagingFirstRelationship = Utils.findRequiredViewAsType(source, R.id.rl_apply_for_staging_first_relationship, "field 'rlApplyForStagingFirstRelationship'", RelativeLayout.class);
    target.tvApplyForStagingFirstApplyProduct = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_apply_product, "field 'tvApplyForStagingFirstApplyProduct'", TextView.class);
    target.rlApplyForStagingFirstApplyProduct = Utils.findRequiredViewAsType(source, R.id.rl_apply_for_staging_first_apply_product, "field 'rlApplyForStagingFirstApplyProduct'", RelativeLayout.class);
    target.tvApplyForStagingFirstStagingProduct = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_staging_product, "field 'tvApplyForStagingFirstStagingProduct'", TextView.class);
    target.rlApplyForStagingFirstStagingProduct = Utils.findRequiredViewAsType(source, R.id.rl_apply_for_staging_first_staging_product, "field 'rlApplyForStagingFirstStagingProduct'", RelativeLayout.class);
    target.tvApplyForStagingFirstBillOfFare = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_bill_of_fare, "field 'tvApplyForStagingFirstBillOfFare'", TextView.class);
    target.rlApplyForStagingFirstBillOfFare = Utils.findRequiredViewAsType(source, R.id.rl_apply_for_staging_first_bill_of_fare, "field 'rlApplyForStagingFirstBillOfFare'", RelativeLayout.class);
    target.etApplyForStagingFirstLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_apply_for_staging_first_loan_amount, "field 'etApplyForStagingFirstLoanAmount'", TextView.class);
    target.tvApplyForStagingFirstDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_down_payment, "field 'tvApplyForStagingFirstDownPayment'", TextView.class);
    target.tvApplyForStagingFirstLoanPeriod = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_loan_period, "field 'tvApplyForStagingFirstLoanPeriod'", TextView.class);
    target.rlApplyForStagingFirstLoanPeriod = Utils.findRequiredViewAsType(source, R.id.rl_apply_for_staging_first_loan_period, "field 'rlApplyForStagingFirstLoanPeriod'", RelativeLayout.class);
    target.tvApplyForStagingFirstServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_service_charge, "field 'tvApplyForStagingFirstServiceCharge'", TextView.class);
    target.rcvApplyForStagingFirstServiceChargeList = Utils.findRequiredViewAsType(source, R.id.rcv_apply_for_staging_first_service_charge_list, "field 'rcvApplyForStagingFirstServiceChargeList'", RecyclerView.class);
    target.tvApplyForStagingFirstServiceChargeListTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_staging_first_service_charge_list_title, "field 'tvApplyForStagingFirstServiceChargeListTitle'", TextView.class);
    // The submit button is only a click target, so it is stored just here and not on the activity.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_staging_first_submit, "method 'onViewClicked'");
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all bindings; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoldenFillInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.etApplyForStagingFirstApplicantName = null;
    target.tvApplyForStagingFirstRelationship = null;
    target.rlApplyForStagingFirstRelationship = null;
    target.tvApplyForStagingFirstApplyProduct = null;
    target.rlApplyForStagingFirstApplyProduct = null;
    target.tvApplyForStagingFirstStagingProduct = null;
    target.rlApplyForStagingFirstStagingProduct = null;
    target.tvApplyForStagingFirstBillOfFare = null;
    target.rlApplyForStagingFirstBillOfFare = null;
    target.etApplyForStagingFirstLoanAmount = null;
    target.tvApplyForStagingFirstDownPayment = null;
    target.tvApplyForStagingFirstLoanPeriod = null;
    target.rlApplyForStagingFirstLoanPeriod = null;
    target.tvApplyForStagingFirstServiceCharge = null;
    target.rcvApplyForStagingFirstServiceChargeList = null;
    target.tvApplyForStagingFirstServiceChargeListTitle = null;

    // Listeners are detached before the references are dropped, so the old views can no longer
    // call onViewClicked on the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
  }
}
