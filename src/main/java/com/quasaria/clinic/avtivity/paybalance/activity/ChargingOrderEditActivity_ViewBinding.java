/*
 * Connects ChargingOrderEditActivity's view fields to the views in its layout, and later clears
 * them. On construction, each id is looked up under a root view, cast to the field's declared type
 * and stored straight into the activity's field. unbind nulls the same fields and drops the
 * reference to the activity. The two steps must pair up: the activity's layout has to be in place
 * before construction, and unbind may run only once per binding.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ChargingOrderEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set for the life of the binding and becomes
   * null after unbind, which is how a second unbind call is detected.
   */
  private ChargingOrderEditActivity target;

  /**
   * Uses the window's decor view as the root, so the whole window is searched. It only finds the
   * views once the activity has set its content view; if called earlier, the first required lookup
   * fails. It delegates to the two-argument constructor, so both paths bind the same way.
   */
  @UiThread
  public ChargingOrderEditActivity_ViewBinding(ChargingOrderEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same bindings can be made against any view tree that holds
   * these ids. Each lookup is required: a missing id, or a view of another class, makes the call
   * throw. The quoted field name in the third argument is what the error message reports.
   */
  @UiThread
  public ChargingOrderEditActivity_ViewBinding(ChargingOrderEditActivity target, View source) {
    // Kept before any lookup, so unbind can reach the activity even though the fields are written
    // directly on it rather than on this object.
    this.target = target;

    // Fields are assigned directly from another class in the same package, so on the activity they
    // must not be private.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    // Order header values, each bound as a TextView. Every lookup is independent, so the order of
    // these lines has no effect on the result.
    target.tvChargeOrderDetailsEditOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_code, "field 'tvChargeOrderDetailsEditOrderCode'", TextView.class);
    target.tvChargeOrderDetailsEditOrderIsStages = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_is_stages, "field 'tvChargeOrderDetailsEditOrderIsStages'", TextView.class);
    target.tvChargeOrderDetailsEditOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_status_icon, "field 'tvChargeOrderDetailsEditOrderStatusIcon'", TextView.class);
    target.tvChargeOrderDetailsEditOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_status, "field 'tvChargeOrderDetailsEditOrderStatus'", TextView.class);
    target.tvChargeOrderDetailsEditOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_total_money, "field 'tvChargeOrderDetailsEditOrderTotalMoney'", TextView.class);
    target.tvChargeOrderDetailsEditOrderPatientName = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_patient_name, "field 'tvChargeOrderDetailsEditOrderPatientName'", TextView.class);
    target.tvChargeOrderDetailsEditOrderPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_patient_code, "field 'tvChargeOrderDetailsEditOrderPatientCode'", TextView.class);
    target.tvChargeOrderDetailsEditOrderDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_doctor_name, "field 'tvChargeOrderDetailsEditOrderDoctorName'", TextView.class);
    target.tvChargeOrderDetailsEditOrderNurseName = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_nurse_name, "field 'tvChargeOrderDetailsEditOrderNurseName'", TextView.class);
    target.tvChargeOrderDetailsEditOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_order_time, "field 'tvChargeOrderDetailsEditOrderTime'", TextView.class);
    target.tvChargeOrderDetailsEditItemListNumber = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_item_list_number, "field 'tvChargeOrderDetailsEditItemListNumber'", TextView.class);
    target.tvChargeOrderDetailsEditItemListNumberIcon = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_item_list_number_icon, "field 'tvChargeOrderDetailsEditItemListNumberIcon'", TextView.class);
    // Containers and lists are bound with their own classes, RelativeLayout here and RecyclerView
    // below. The layout elements with these ids must be of those classes or subclasses, or binding
    // throws at construction.
    target.rlChargeOrderChargeItems = Utils.findRequiredViewAsType(source, R.id.rl_charge_order_charge_items, "field 'rlChargeOrderChargeItems'", RelativeLayout.class);
    target.rcvChargeOrderDetailsEditOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_charge_order_details_edit_order_list, "field 'rcvChargeOrderDetailsEditOrderList'", RecyclerView.class);
    target.rcvChargeOrderDetailsEditOrderBriefList = Utils.findRequiredViewAsType(source, R.id.rcv_charge_order_details_edit_order_brief_list, "field 'rcvChargeOrderDetailsEditOrderBriefList'", RecyclerView.class);
    // These inputs are bound as EditText. If the layout changes them to plain TextViews,
    // construction fails, even though the similarly named TextView ids nearby are unaffected.
    target.etChargeOrderDetailsEditDiscount = Utils.findRequiredViewAsType(source, R.id.et_charge_order_details_edit_discount, "field 'etChargeOrderDetailsEditDiscount'", EditText.class);
    target.etChargeOrderDetailsEditLastTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_charge_order_details_edit_last_total_money, "field 'etChargeOrderDetailsEditLastTotalMoney'", EditText.class);
    target.tvChargeOrderDetailsEditLocalTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_local_total_money, "field 'tvChargeOrderDetailsEditLocalTotalMoney'", TextView.class);
    target.tvChargeOrderDetailsEditDiscount = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_discount, "field 'tvChargeOrderDetailsEditDiscount'", TextView.class);
    target.tvChargeOrderDetailsEditDiscountTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_discount_total_money, "field 'tvChargeOrderDetailsEditDiscountTotalMoney'", TextView.class);
    target.tvChargeOrderDetailsEditLastTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_last_total_money, "field 'tvChargeOrderDetailsEditLastTotalMoney'", TextView.class);
    target.tvChargeOrderDetailsHistoryTotalPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_history_total_pay_money, "field 'tvChargeOrderDetailsHistoryTotalPayMoney'", TextView.class);
    target.tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_history_total_pay_money_right_icon, "field 'tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon'", TextView.class);
    // The payment-history list and its LinearLayout container are bound separately, so each can be
    // addressed on its own by the activity.
    target.rcvChargeOrderDetailsHistoryList = Utils.findRequiredViewAsType(source, R.id.rcv_charge_order_details_history_list, "field 'rcvChargeOrderDetailsHistoryList'", RecyclerView.class);
    target.llChargeOrderDetailsHistoryPay = Utils.findRequiredViewAsType(source, R.id.ll_charge_order_details_history_pay, "field 'llChargeOrderDetailsHistoryPay'", LinearLayout.class);
    target.tvChargeOrderDetailsEditLastTotalMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_last_total_money_bottom, "field 'tvChargeOrderDetailsEditLastTotalMoneyBottom'", TextView.class);
    target.tvChargeOrderDetailsEditSave = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_save, "field 'tvChargeOrderDetailsEditSave'", TextView.class);
    target.tvChargeOrderDetailsEditOk = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_ok, "field 'tvChargeOrderDetailsEditOk'", TextView.class);
    target.rlChargeOrderDetailsEditLastTotalMoneyBottom = Utils.findRequiredViewAsType(source, R.id.rl_charge_order_details_edit_last_total_money_bottom, "field 'rlChargeOrderDetailsEditLastTotalMoneyBottom'", RelativeLayout.class);
    target.tvChargeOrderDetailsEditFree = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_free, "field 'tvChargeOrderDetailsEditFree'", TextView.class);
    target.tvChargeOrderDetailsEditDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_discounts, "field 'tvChargeOrderDetailsEditDiscounts'", TextView.class);
    target.tvChargeOrderDetailsEditLastTotalMoneys = Utils.findRequiredViewAsType(source, R.id.tv_charge_order_details_edit_last_total_moneys, "field 'tvChargeOrderDetailsEditLastTotalMoneys'", TextView.class);
    // Last binding. Every field bound above has a matching null assignment in unbind, so a new
    // field needs an entry in both places.
    target.etEditChargingOrderNote = Utils.findRequiredViewAsType(source, R.id.et_edit_charging_order_note, "field 'etEditChargingOrderNote'", EditText.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides it must still call this version, or these
   * fields stay set. It copies target into a local first, so the fields can still be cleared after
   * the shared reference is nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChargingOrderEditActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, which
    // exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes any later unbind call throw.
    this.target = null;

    // Releases each view reference bound in the constructor. After this, activity code that
    // touches these fields sees null, so it must not run after unbind.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvChargeOrderDetailsEditOrderCode = null;
    target.tvChargeOrderDetailsEditOrderIsStages = null;
    target.tvChargeOrderDetailsEditOrderStatusIcon = null;
    target.tvChargeOrderDetailsEditOrderStatus = null;
    target.tvChargeOrderDetailsEditOrderTotalMoney = null;
    target.tvChargeOrderDetailsEditOrderPatientName = null;
    target.tvChargeOrderDetailsEditOrderPatientCode = null;
    target.tvChargeOrderDetailsEditOrderDoctorName = null;
    target.tvChargeOrderDetailsEditOrderNurseName = null;
    target.tvChargeOrderDetailsEditOrderTime = null;
    target.tvChargeOrderDetailsEditItemListNumber = null;
    target.tvChargeOrderDetailsEditItemListNumberIcon = null;
    target.rlChargeOrderChargeItems = null;
    target.rcvChargeOrderDetailsEditOrderList = null;
    target.rcvChargeOrderDetailsEditOrderBriefList = null;
    target.etChargeOrderDetailsEditDiscount = null;
    target.etChargeOrderDetailsEditLastTotalMoney = null;
    target.tvChargeOrderDetailsEditLocalTotalMoney = null;
    target.tvChargeOrderDetailsEditDiscount = null;
    target.tvChargeOrderDetailsEditDiscountTotalMoney = null;
    target.tvChargeOrderDetailsEditLastTotalMoney = null;
    target.tvChargeOrderDetailsHistoryTotalPayMoney = null;
    target.tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon = null;
    target.rcvChargeOrderDetailsHistoryList = null;
    target.llChargeOrderDetailsHistoryPay = null;
    target.tvChargeOrderDetailsEditLastTotalMoneyBottom = null;
    target.tvChargeOrderDetailsEditSave = null;
    target.tvChargeOrderDetailsEditOk = null;
    target.rlChargeOrderDetailsEditLastTotalMoneyBottom = null;
    target.tvChargeOrderDetailsEditFree = null;
    target.tvChargeOrderDetailsEditDiscounts = null;
    target.tvChargeOrderDetailsEditLastTotalMoneys = null;
    target.etEditChargingOrderNote = null;
  }
}
