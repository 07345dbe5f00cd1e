/*
 * Connects LiabilityInsuranceDetailsActivity to its views. The constructor looks up each view by
 * id, stores it in the matching activity field, and routes clicks on the two toolbar buttons to
 * onViewClicked. unbind reverses all of this: it clears every field and removes the two click
 * listeners. The two toolbar views are also kept here, because unbind still needs them after the
 * activity's own fields are nulled. A binding can be released only once; a second unbind throws.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * As a ButterKnife Unbinder, it lets the owner release all bound views with one unbind call.
 */
public class LiabilityInsuranceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private LiabilityInsuranceDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after target.tvToolbarLeft has
   * been set to null.
   */
  private View viewToolbarLeft;
  private View viewToolbarRight;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window, and the layout must already be in place or the first required lookup throws.
   */
  @UiThread
  public LiabilityInsuranceDetailsActivity_ViewBinding(LiabilityInsuranceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Annotated to run on the UI thread; any missing view, or any view of the wrong type, makes it
   * throw before the activity can use the fields.
   */
  @UiThread
  public LiabilityInsuranceDetailsActivity_ViewBinding(final LiabilityInsuranceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; its description names both the field and the
    // click method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it, and reports
    // the field name if it is not.
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    viewToolbarLeft = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    // The title has no click handler, so findRequiredViewAsType does the lookup and the cast in
    // one call.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Same steps as the left button: a required lookup, a cast, the view remembered for unbind,
    // then the listener attached.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining fields are display-only and are bound without listeners, so unbind only needs
    // to null them.
    target.tvLibailityInsuranceDetailsPolicyOrderId = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_order_id, "field 'tvLibailityInsuranceDetailsPolicyOrderId'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyNumber = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_number, "field 'tvLibailityInsuranceDetailsPolicyNumber'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyTime = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_time, "field 'tvLibailityInsuranceDetailsPolicyTime'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyProductName = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_product_name, "field 'tvLibailityInsuranceDetailsPolicyProductName'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyStatus = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_status, "field 'tvLibailityInsuranceDetailsPolicyStatus'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyMoney = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_money, "field 'tvLibailityInsuranceDetailsPolicyMoney'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_name, "field 'tvLibailityInsuranceDetailsPolicyName'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyPhone = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_phone, "field 'tvLibailityInsuranceDetailsPolicyPhone'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_document_type, "field 'tvLibailityInsuranceDetailsPolicyDocumentType'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_document_number, "field 'tvLibailityInsuranceDetailsPolicyDocumentNumber'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_birthday, "field 'tvLibailityInsuranceDetailsPolicyBirthday'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicySex = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_sex, "field 'tvLibailityInsuranceDetailsPolicySex'", TextView.class);
    target.tvLibailityInsuranceDetailsPolicyEmail = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_email, "field 'tvLibailityInsuranceDetailsPolicyEmail'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredRelationship = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_relationship, "field 'tvLibailityInsuranceDetailsTheInsuredRelationship'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredName = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_name, "field 'tvLibailityInsuranceDetailsTheInsuredName'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_document_type, "field 'tvLibailityInsuranceDetailsTheInsuredDocumentType'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredDocumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_document_number, "field 'tvLibailityInsuranceDetailsTheInsuredDocumentNumber'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredBirthday = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_birthday, "field 'tvLibailityInsuranceDetailsTheInsuredBirthday'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredSex = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_sex, "field 'tvLibailityInsuranceDetailsTheInsuredSex'", TextView.class);
    target.tvLibailityInsuranceDetailsTheInsuredPlan = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_the_insured_plan, "field 'tvLibailityInsuranceDetailsTheInsuredPlan'", TextView.class);
    // The field name and the id name differ here; the binding goes by id alone.
    target.tvLibailityInsuranceDetailsTheInsuredTerm = Utils.findRequiredViewAsType(source, R.id.tv_libaility_insurance_details_policy_term, "field 'tvLibailityInsuranceDetailsTheInsuredTerm'", TextView.class);
    // The only lookup that is not a TextView; it is checked and cast as a RelativeLayout.
    target.layoutLibailityInsuranceDetailsTheInsuredTerm = Utils.findRequiredViewAsType(source, R.id.layout_libaility_insurance_details_policy_term, "field 'layoutLibailityInsuranceDetailsTheInsuredTerm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiabilityInsuranceDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to the views of its window.
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvLibailityInsuranceDetailsPolicyOrderId = null;
    target.tvLibailityInsuranceDetailsPolicyNumber = null;
    target.tvLibailityInsuranceDetailsPolicyTime = null;
    target.tvLibailityInsuranceDetailsPolicyProductName = null;
    target.tvLibailityInsuranceDetailsPolicyStatus = null;
    target.tvLibailityInsuranceDetailsPolicyMoney = null;
    target.tvLibailityInsuranceDetailsPolicyName = null;
    target.tvLibailityInsuranceDetailsPolicyPhone = null;
    target.tvLibailityInsuranceDetailsPolicyDocumentType = null;
    target.tvLibailityInsuranceDetailsPolicyDocumentNumber = null;
    target.tvLibailityInsuranceDetailsPolicyBirthday = null;
    target.tvLibailityInsuranceDetailsPolicySex = null;
    target.tvLibailityInsuranceDetailsPolicyEmail = null;
    target.tvLibailityInsuranceDetailsTheInsuredRelationship = null;
    target.tvLibailityInsuranceDetailsTheInsuredName = null;
    target.tvLibailityInsuranceDetailsTheInsuredDocumentType = null;
    target.tvLibailityInsuranceDetailsTheInsuredDocumentNumber = null;
    target.tvLibailityInsuranceDetailsTheInsuredBirthday = null;
    target.tvLibailityInsuranceDetailsTheInsuredSex = null;
    target.tvLibailityInsuranceDetailsTheInsuredPlan = null;
    target.tvLibailityInsuranceDetailsTheInsuredTerm = null;
    target.layoutLibailityInsuranceDetailsTheInsuredTerm = null;

    // Removing the listeners also drops their captured reference to the activity, since each
    // anonymous listener holds the final target.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
