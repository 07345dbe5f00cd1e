/*
 * Fills the ten view fields of CustomerManagementListAdapter.MyHolder by looking up each id in the
 * row's root view, and resets them to null in unbind. Unlike the search screen binding, it
 * attaches no listeners, so the holder's own adapter sets any click handling. A second unbind
 * throws IllegalStateException.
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

public class CustomerManagementListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated call is detected.
   */
  private CustomerManagementListAdapter.MyHolder target;

  /**
   * source is the inflated row, and every id below must exist inside it or construction fails.
   */
  @UiThread
  public CustomerManagementListAdapter$MyHolder_ViewBinding(CustomerManagementListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The divider is looked up without a type cast because its field is declared as a plain View.
    target.tvCustomerManagementListLine = Utils.findRequiredView(source, R.id.tv_customer_management_list_line, "field 'tvCustomerManagementListLine'");
    target.tvCustomerManagementListPatientName = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_patient_name, "field 'tvCustomerManagementListPatientName'", TextView.class);
    target.tvCustomerManagementListImportant = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_important, "field 'tvCustomerManagementListImportant'", TextView.class);
    target.tvCustomerManagementListArrears = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_list_arrears, "field 'tvCustomerManagementListArrears'", TextView.class);
    target.tvCustomerManagementMedicalTreatmentCard = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_medical_treatment_card, "field 'tvCustomerManagementMedicalTreatmentCard'", TextView.class);
    target.tvCustomerManagementHaveBindCard = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_have_bind_card, "field 'tvCustomerManagementHaveBindCard'", TextView.class);
    target.tvCustomerManagementPhoneIcon = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_phone_icon, "field 'tvCustomerManagementPhoneIcon'", TextView.class);
    target.tvCustomerManagementPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_phone, "field 'tvCustomerManagementPhone'", TextView.class);
    target.rlCustomerManagementList = Utils.findRequiredViewAsType(source, R.id.rl_customer_management_list, "field 'rlCustomerManagementList'", RelativeLayout.class);
    // The second bind-card view is a separate TextView from the first, and each gets its own
    // field.
    target.tvCustomerManagementHaveBindCard2 = Utils.findRequiredViewAsType(source, R.id.tv_customer_management_have_bind_card2, "field 'tvCustomerManagementHaveBindCard2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementListAdapter.MyHolder target = this.target;
    // A second unbind call fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call is caught by the guard above.
    this.target = null;

    target.tvCustomerManagementListLine = null;
    target.tvCustomerManagementListPatientName = null;
    target.tvCustomerManagementListImportant = null;
    target.tvCustomerManagementListArrears = null;
    target.tvCustomerManagementMedicalTreatmentCard = null;
    target.tvCustomerManagementHaveBindCard = null;
    target.tvCustomerManagementPhoneIcon = null;
    target.tvCustomerManagementPhone = null;
    target.rlCustomerManagementList = null;
    target.tvCustomerManagementHaveBindCard2 = null;
  }
}
