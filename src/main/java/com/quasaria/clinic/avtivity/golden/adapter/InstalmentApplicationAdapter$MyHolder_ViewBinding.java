/*
 * Looks up each of an instalment-application row's views by id inside the inflated item view and
 * stores it in the matching field of an InstalmentApplicationAdapter.MyHolder, then clears those
 * fields again on unbind. The constructor does all the binding at once, so the holder's fields are
 * usable as soon as it returns. Every lookup is required: a missing id or a view of another class
 * makes Utils.findRequiredViewAsType fail, and the quoted field name is there for that error
 * message. unbind may run only once per binding.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class InstalmentApplicationAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private InstalmentApplicationAdapter.MyHolder target;

  @UiThread
  public InstalmentApplicationAdapter$MyHolder_ViewBinding(InstalmentApplicationAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Lookups search only within source, the row's root view, so an id needs to be unique only
    // inside one item layout.
    target.llItemApplyList = Utils.findRequiredViewAsType(source, R.id.ll_item_apply_list, "field 'llItemApplyList'", LinearLayout.class);
    target.tvItemInstalmentApplicationToothLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_item_instalment_application_tooth_left_icon, "field 'tvItemInstalmentApplicationToothLeftIcon'", ImageView.class);
    target.tvItemApplyListProductName = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_product_name, "field 'tvItemApplyListProductName'", TextView.class);
    target.tvItemApplyListStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_status, "field 'tvItemApplyListStatus'", TextView.class);
    target.tvItemApplyListLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_loan_amount, "field 'tvItemApplyListLoanAmount'", TextView.class);
    target.tvItemApplyListWorkName = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_work_name, "field 'tvItemApplyListWorkName'", TextView.class);
    target.tvItemApplyListDate = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_date, "field 'tvItemApplyListDate'", TextView.class);
    target.tvItemApplyListCode = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_code, "field 'tvItemApplyListCode'", TextView.class);
    target.tvItemApplyListStepStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_apply_list_step_status, "field 'tvItemApplyListStepStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalmentApplicationAdapter.MyHolder target = this.target;
    // Copying the field to a local and nulling it before clearing makes unbind one-shot: a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // through these fields.
    target.llItemApplyList = null;
    target.tvItemInstalmentApplicationToothLeftIcon = null;
    target.tvItemApplyListProductName = null;
    target.tvItemApplyListStatus = null;
    target.tvItemApplyListLoanAmount = null;
    target.tvItemApplyListWorkName = null;
    target.tvItemApplyListDate = null;
    target.tvItemApplyListCode = null;
    target.tvItemApplyListStepStatus = null;
  }
}
