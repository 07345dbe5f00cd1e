/*
 * Binds an AddChargingOrderActivity to the views in its layout. The constructor looks up each view
 * by resource id, casts it, and stores it in one of the activity's fields. It also gives seven
 * views debounced click listeners that all call the activity's single onViewClicked method, so
 * that method has to tell the clicks apart by the view it receives. This object keeps those seven
 * clickable views in its own fields so that unbind can detach their listeners later. Call unbind
 * once, after construction: it clears the activity's view fields and the listeners.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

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

public class AddChargingOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddChargingOrderActivity target;

  /**
   * These seven references exist so unbind can remove the listeners. Five of them (patient,
   * doctor, nurse, date and charging item rows) are stored only here, never in the activity.
   */
  private View leftBtnView;
  private View tvAddChargOrderOkView;
  private View patientNameView;
  private View doctorNameView;
  private View nurseNameView;
  private View dateView;
  private View chargingItemView;

  @UiThread
  public AddChargingOrderActivity_ViewBinding(AddChargingOrderActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. findRequiredView throws an IllegalStateException, quoting the
   * description string, if the id is not under source, and castView throws if the view has a
   * different class. A layout missing any of these ids therefore fails at binding time rather than
   * later with a null field.
   */
  @UiThread
  public AddChargingOrderActivity_ViewBinding(final AddChargingOrderActivity target, View source) {
    this.target = target;

    View view;
    // leftBtn is both a field and a click target. It is found once as a plain View, cast for the
    // activity field, and the uncast view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener filters out rapid repeated taps before they reach the activity, so
    // one burst of taps does not run onViewClicked several times. The anonymous class captures the
    // final constructor parameter target, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only fields, with no click handling, use findRequiredViewAsType. It finds and
    // casts in one call, and this object keeps no reference to the view.
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.tvAddChargingOrderPatientName = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_patient_name, "field 'tvAddChargingOrderPatientName'", TextView.class);
    target.tvAddChargingOrderPatientNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_patient_name_right_icon, "field 'tvAddChargingOrderPatientNameRightIcon'", TextView.class);
    target.tvAddChargingOrderDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_doctor_name, "field 'tvAddChargingOrderDoctorName'", TextView.class);
    target.tvAddChargingOrderDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_doctor_name_right_icon, "field 'tvAddChargingOrderDoctorNameRightIcon'", TextView.class);
    target.tvAddChargingOrderNurseName = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_nurse_name, "field 'tvAddChargingOrderNurseName'", TextView.class);
    target.tvAddChargingOrderNurseNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_nurse_name_right_icon, "field 'tvAddChargingOrderNurseNameRightIcon'", TextView.class);
    target.tvAddChargingOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_date, "field 'tvAddChargingOrderDate'", TextView.class);
    target.tvAddChargingOrderDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_date_right_icon, "field 'tvAddChargingOrderDateRightIcon'", TextView.class);
    target.tvAddChargingOrderChargingItem = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_charging_item, "field 'tvAddChargingOrderChargingItem'", TextView.class);
    target.tvAddChargingOrderChargingItemRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_order_charging_item_right_icon, "field 'tvAddChargingOrderChargingItemRightIcon'", TextView.class);
    // Only the two RecyclerView instances are bound here; no layout manager or adapter is set, so
    // the activity must supply both before the lists show anything.
    target.rcvAddChargeOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_order_list, "field 'rcvAddChargeOrderList'", RecyclerView.class);
    target.rcvAddChargeOrderBriefList = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_order_brief_list, "field 'rcvAddChargeOrderBriefList'", RecyclerView.class);
    target.etAddChargeOrderDetailsDiscount = Utils.findRequiredViewAsType(source, R.id.et_add_charge_order_details_discount, "field 'etAddChargeOrderDetailsDiscount'", EditText.class);
    target.etAddChargeOrderDetailsLastTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_add_charge_order_details_last_total_money, "field 'etAddChargeOrderDetailsLastTotalMoney'", EditText.class);
    target.tvAddChargeOrderDetailsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_charge_order_details_total_money, "field 'tvAddChargeOrderDetailsTotalMoney'", TextView.class);
    target.tvAddChargeOrderDetailsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_add_charge_order_details_discount, "field 'tvAddChargeOrderDetailsDiscount'", TextView.class);
    target.tvAddChargeOrderDetailsDiscountTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_charge_order_details_discount_total_money, "field 'tvAddChargeOrderDetailsDiscountTotalMoney'", TextView.class);
    target.tvAddChargeOrderDetailsLastTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_charge_order_details_last_total_money, "field 'tvAddChargeOrderDetailsLastTotalMoney'", TextView.class);
    target.llAddChargeOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_add_charge_order_details, "field 'llAddChargeOrderDetails'", LinearLayout.class);
    target.tvAddChargOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_charg_order_total_money, "field 'tvAddChargOrderTotalMoney'", TextView.class);
    // The confirm view follows the same field-plus-click pattern as leftBtn, and its listener also
    // goes to onViewClicked, so that method must compare the view or its id to tell confirm from
    // back.
    view = Utils.findRequiredView(source, R.id.tv_add_charg_order_ok, "field 'tvAddChargOrderOk' and method 'onViewClicked'");
    target.tvAddChargOrderOk = Utils.castView(view, R.id.tv_add_charg_order_ok, "field 'tvAddChargOrderOk'", TextView.class);
    tvAddChargOrderOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddChargeOrderDetailsDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_add_charge_order_details_discounts, "field 'tvAddChargeOrderDetailsDiscounts'", TextView.class);
    target.tvAddChargeOrderDetailsLastTotalMoneys = Utils.findRequiredViewAsType(source, R.id.tv_add_charge_order_details_last_total_moneys, "field 'tvAddChargeOrderDetailsLastTotalMoneys'", TextView.class);
    target.etNewChargingOrderNote = Utils.findRequiredViewAsType(source, R.id.et_new_charging_order_note, "field 'etNewChargingOrderNote'", EditText.class);
    // The row containers are bound for clicks only. The description names just the method, and the
    // view is never assigned into the activity, only kept in patientNameView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_patient_name, "method 'onViewClicked'");
    patientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_doctor_name, "method 'onViewClicked'");
    doctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_nurse_name, "method 'onViewClicked'");
    nurseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_charging_item, "method 'onViewClicked'");
    chargingItemView = view;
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
    AddChargingOrderActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing. The null check runs before anything is
    // cleared, so a failed second call changes no state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding the view tree after unbinding. Any use
    // of these fields after unbind will throw a NullPointerException, so the activity must not
    // touch them once unbound.
    target.leftBtn = null;
    target.txTitle = null;
    target.rightBtn = null;
    target.tvAddChargingOrderPatientName = null;
    target.tvAddChargingOrderPatientNameRightIcon = null;
    target.tvAddChargingOrderDoctorName = null;
    target.tvAddChargingOrderDoctorNameRightIcon = null;
    target.tvAddChargingOrderNurseName = null;
    target.tvAddChargingOrderNurseNameRightIcon = null;
    target.tvAddChargingOrderDate = null;
    target.tvAddChargingOrderDateRightIcon = null;
    target.tvAddChargingOrderChargingItem = null;
    target.tvAddChargingOrderChargingItemRightIcon = null;
    target.rcvAddChargeOrderList = null;
    target.rcvAddChargeOrderBriefList = null;
    target.etAddChargeOrderDetailsDiscount = null;
    target.etAddChargeOrderDetailsLastTotalMoney = null;
    target.tvAddChargeOrderDetailsTotalMoney = null;
    target.tvAddChargeOrderDetailsDiscount = null;
    target.tvAddChargeOrderDetailsDiscountTotalMoney = null;
    target.tvAddChargeOrderDetailsLastTotalMoney = null;
    target.llAddChargeOrderDetails = null;
    target.tvAddChargOrderTotalMoney = null;
    target.tvAddChargOrderOk = null;
    target.tvAddChargeOrderDetailsDiscounts = null;
    target.tvAddChargeOrderDetailsLastTotalMoneys = null;
    target.etNewChargingOrderNote = null;

    // Each listener captures the activity through the final constructor parameter, so clearing
    // this.target alone would still leave the views pointing at the activity; removing the
    // listeners breaks that link. Listeners must be removed before the references are nulled,
    // since the views are reachable only through these fields.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvAddChargOrderOkView.setOnClickListener(null);
    tvAddChargOrderOkView = null;
    patientNameView.setOnClickListener(null);
    patientNameView = null;
    doctorNameView.setOnClickListener(null);
    doctorNameView = null;
    nurseNameView.setOnClickListener(null);
    nurseNameView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    chargingItemView.setOnClickListener(null);
    chargingItemView = null;
  }
}
