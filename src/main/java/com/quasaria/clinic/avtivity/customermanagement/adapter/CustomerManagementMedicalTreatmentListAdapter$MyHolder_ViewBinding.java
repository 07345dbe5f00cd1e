/*
 * Connects a CustomerManagementMedicalTreatmentListAdapter.MyHolder to the views of one list row
 * through ButterKnife's Unbinder contract. The constructor finds each view by resource id under
 * the row and stores it in the holder's fields. unbind later clears those same fields, and the
 * stored target is the only link between the two steps, so they run in that order and unbind runs
 * once.
 */
package com.quasaria.clinic.avtivity.customermanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CustomerManagementMedicalTreatmentListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which also marks that the bindings are gone.
   */
  private CustomerManagementMedicalTreatmentListAdapter.MyHolder target;

  /**
   * This must run on the UI thread. Each lookup throws if the id is absent under source, and the
   * quoted field name goes into that message. The AsType lookups also require the found view to be
   * of the given class.
   */
  @UiThread
  public CustomerManagementMedicalTreatmentListAdapter$MyHolder_ViewBinding(CustomerManagementMedicalTreatmentListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvStatisticsChargeListDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_date, "field 'tvStatisticsChargeListDate'", TextView.class);
    // The divider field is declared as a plain View, so the untyped lookup is used and no cast is
    // checked.
    target.tvCustomerManagementListLine = Utils.findRequiredView(source, R.id.tv_customer_management_list_line, "field 'tvCustomerManagementListLine'");
    target.tvCustomerManagementListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_patient_name, "field 'tvCustomerManagementListPatientName'", TextView.class);
    target.tvCustomerManagementListCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_card_number, "field 'tvCustomerManagementListCardNumber'", TextView.class);
    target.tvCustomerManagementListPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_phone, "field 'tvCustomerManagementListPhone'", TextView.class);
    target.rlLeftAll = Utils.findRequiredViewAsType(source, R.id.rl_left_all, "field 'rlLeftAll'", RelativeLayout.class);
    target.rlCustomerManagementList = Utils.findRequiredViewAsType(source, R.id.rl_customer_management_list, "field 'rlCustomerManagementList'", RelativeLayout.class);
    target.tvCustomerManagementListImportant = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_important, "field 'tvCustomerManagementListImportant'", TextView.class);
    target.tvCustomerManagementListArrears = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_arrears, "field 'tvCustomerManagementListArrears'", TextView.class);
    target.tvCustomerManagementPhoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_phone_icon, "field 'tvCustomerManagementPhoneIcon'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. The first call nulls target before clearing the
   * fields, so a second call throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementMedicalTreatmentListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer points at row views after unbinding.
    target.tvStatisticsChargeListDate = null;
    target.tvCustomerManagementListLine = null;
    target.tvCustomerManagementListPatientName = null;
    target.tvCustomerManagementListCardNumber = null;
    target.tvCustomerManagementListPhone = null;
    target.rlLeftAll = null;
    target.rlCustomerManagementList = null;
    target.tvCustomerManagementListImportant = null;
    target.tvCustomerManagementListArrears = null;
    target.tvCustomerManagementPhoneIcon = null;
  }
}
