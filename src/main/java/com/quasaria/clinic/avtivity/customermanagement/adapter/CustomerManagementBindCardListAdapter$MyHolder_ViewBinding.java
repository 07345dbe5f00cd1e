/*
 * Fills the ten view fields of CustomerManagementBindCardListAdapter.MyHolder by looking up each
 * id in the row's root view, and clears those same ten fields again in unbind. No listeners are
 * attached, so unbind only has to reset the fields. unbind may run once; a second call throws
 * IllegalStateException.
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

public class CustomerManagementBindCardListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are bound; a null value means unbind has already run.
   */
  private CustomerManagementBindCardListAdapter.MyHolder target;

  /**
   * Takes the holder and the inflated row; every lookup below searches only inside source, so each
   * id must exist in the row layout.
   */
  @UiThread
  public CustomerManagementBindCardListAdapter$MyHolder_ViewBinding(
      CustomerManagementBindCardListAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvStatisticsChargeListDate = Utils.findRequiredViewAsType(source, R.id.tv_statistics_charge_list_date, "field 'tvStatisticsChargeListDate'", TextView.class);
    // The divider is looked up without a type cast because its field is declared as a plain View.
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

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementBindCardListAdapter.MyHolder target = this.target;
    // A repeated unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call reaches the guard above.
    this.target = null;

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
