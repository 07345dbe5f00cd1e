/*
 * Binds each view field of the adapter's row holder to the view with the matching id in an
 * inflated row, and clears those fields again on unbind. The constructor looks up every id under
 * source and casts it to the field's declared type. unbind nulls the same fields and drops the
 * holder reference, so each binding can be cleared only once.
 */
package com.quasaria.clinic.avtivity.treatment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class SearchPatientAndOrderNumberAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a later call
   * knows the binding is already cleared.
   */
  private SearchPatientAndOrderNumberAdapter.MyHolder target;

  @UiThread
  public SearchPatientAndOrderNumberAdapter$MyHolder_ViewBinding(
      SearchPatientAndOrderNumberAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent under
    // source or the view is not of the given class, so a layout that drops or retypes a view fails
    // here when the row is bound.
    target.tvItemSearchPatientOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_date, "field 'tvItemSearchPatientOrderDate'", TextView.class);
    target.tvItemSearchPatientOrderName = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_name, "field 'tvItemSearchPatientOrderName'", TextView.class);
    target.tvItemSearchPatientOrderIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_is_important, "field 'tvItemSearchPatientOrderIsImportant'", TextView.class);
    target.tvItemSearchPatientOrderIsNotPay = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_is_not_pay, "field 'tvItemSearchPatientOrderIsNotPay'", TextView.class);
    target.tvItemSearchPatientOrderDutyName = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_duty_name, "field 'tvItemSearchPatientOrderDutyName'", TextView.class);
    target.tvItemSearchPatientOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_time, "field 'tvItemSearchPatientOrderTime'", TextView.class);
    target.tvItemSearchPatientOrderAimString = Utils.findRequiredViewAsType(source, R.id.tv_item_search_patient_order_aim_string, "field 'tvItemSearchPatientOrderAimString'", TextView.class);
    target.rlItemSearchPatientOrdernumber = Utils.findRequiredViewAsType(source, R.id.rl_item_search_patient_ordernumber, "field 'rlItemSearchPatientOrdernumber'", RelativeLayout.class);
    // This id is looked up as a TextView, matching the type the holder declares for the field.
    target.rl_item_all_register_patlogtype = Utils.findRequiredViewAsType(source, R.id.rl_item_all_register_patlogtype, "field 'rl_item_all_register_patlogtype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local so the member can be cleared before the holder's fields are
    // released.
    SearchPatientAndOrderNumberAdapter.MyHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.tvItemSearchPatientOrderDate = null;
    target.tvItemSearchPatientOrderName = null;
    target.tvItemSearchPatientOrderIsImportant = null;
    target.tvItemSearchPatientOrderIsNotPay = null;
    target.tvItemSearchPatientOrderDutyName = null;
    target.tvItemSearchPatientOrderTime = null;
    target.tvItemSearchPatientOrderAimString = null;
    target.rlItemSearchPatientOrdernumber = null;
    target.rl_item_all_register_patlogtype = null;
  }
}
