/*
 * Finds the views of GoldenAddChargingOrderActivity's layout by id, stores them into the
 * activity's fields, and routes clicks on seven of them to the activity's onViewClicked. It has
 * two constructors; the one taking only the activity uses the window's decor view as the search
 * root, so lookups cover the whole window. The views that received listeners are kept in private
 * fields so that unbind can detach them later. unbind nulls every bound field and listener and may
 * run only once per binding.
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

public class GoldenAddChargingOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private GoldenAddChargingOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the left_btn view.
   */
  private View view2131296880;

  /**
   * The tv_add_charg_order_ok view, kept so its click listener can be removed in unbind.
   */
  private View view2131298060;

  /**
   * The rl_add_charging_order_patient_name row, which has a click handler but no field in the
   * activity.
   */
  private View view2131297445;

  /**
   * The doctor-name row, clickable only, with no activity field.
   */
  private View view2131297443;

  /**
   * The nurse-name row, clickable only, with no activity field.
   */
  private View view2131297444;

  /**
   * The date row, clickable only, with no activity field.
   */
  private View view2131297442;

  /**
   * The charging-item row, clickable only, with no activity field.
   */
  private View view2131297441;

  @UiThread
  public GoldenAddChargingOrderActivity_ViewBinding(GoldenAddChargingOrderActivity target) {
    // Binding against the decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenAddChargingOrderActivity_ViewBinding(final GoldenAddChargingOrderActivity target,
      View source) {
    // Stored first so unbind can later reach the same activity and so the click handlers have a
    // target.
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the id is not present under source,
    // so a layout without left_btn stops binding here.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    view2131296880 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings; each one fails if its view is missing or not of the stated type.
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
    // The confirm view is both stored in a field and given the shared click handler, so
    // onViewClicked must tell it apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_add_charg_order_ok, "field 'tvAddChargOrderOk' and method 'onViewClicked'");
    target.tvAddChargOrderOk = Utils.castView(view, R.id.tv_add_charg_order_ok, "field 'tvAddChargOrderOk'", TextView.class);
    view2131298060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five row containers from here on only get click handlers; onViewClicked receives the
    // clicked row and must switch on its id.
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_patient_name, "method 'onViewClicked'");
    view2131297445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_doctor_name, "method 'onViewClicked'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_nurse_name, "method 'onViewClicked'");
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_date, "method 'onViewClicked'");
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_charging_order_charging_item, "method 'onViewClicked'");
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything bound in the constructor; subclasses overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoldenAddChargingOrderActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Nulls each activity field set in the constructor so the activity no longer points at its old
    // views.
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

    // The click listeners capture the activity, so each one is removed from its view before the
    // stored view reference is dropped.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298060.setOnClickListener(null);
    view2131298060 = null;
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
  }
}
