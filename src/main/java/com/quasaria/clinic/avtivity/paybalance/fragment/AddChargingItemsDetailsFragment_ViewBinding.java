package com.quasaria.clinic.avtivity.paybalance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * Connects ten views of AddChargingItemsDetailsFragment by ID. The constructor must run on the UI
 * thread.
 */
public class AddChargingItemsDetailsFragment_ViewBinding implements Unbinder {
  private AddChargingItemsDetailsFragment target;

  @UiThread
  public AddChargingItemsDetailsFragment_ViewBinding(AddChargingItemsDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // type, so the layout must contain all ten.
    target.rcvAddChargeItemsDetailsLeft = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_items_details_left, "field 'rcvAddChargeItemsDetailsLeft'", RecyclerView.class);
    target.rcvAddChargeItemsDetailsRight = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_items_details_right, "field 'rcvAddChargeItemsDetailsRight'", RecyclerView.class);
    target.tvStickyHeaderViewAddChargingItemsDetailsRight = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view_add_charging_items_details_right, "field 'tvStickyHeaderViewAddChargingItemsDetailsRight'", TextView.class);
    target.ivAddChargingItemsDetailsShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_add_charging_items_details_shopping_cart, "field 'ivAddChargingItemsDetailsShoppingCart'", ImageView.class);
    target.tvAddChargingItemsBriefShoppingCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_brief_shopping_cart_number, "field 'tvAddChargingItemsBriefShoppingCartNumber'", TextView.class);
    target.rlAddChargingItemsDetailsShoppingCart = Utils.findRequiredViewAsType(source, R.id.rl_add_charging_items_details_shopping_cart, "field 'rlAddChargingItemsDetailsShoppingCart'", RelativeLayout.class);
    // tv_add_charging_items_tag is the same ID that the brief fragment binds, each within its own
    // layout.
    target.tvAddChargingItemsTag = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_tag, "field 'tvAddChargingItemsTag'", TextView.class);
    target.tvAddChargingItemsDetailsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_details_total_money, "field 'tvAddChargingItemsDetailsTotalMoney'", TextView.class);
    target.tvAddChargingItemsDetailsOk = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_details_ok, "field 'tvAddChargingItemsDetailsOk'", TextView.class);
    target.rlAddChargingItemsDetailsShoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.rl_add_charging_items_details_shopping_cart_bottom, "field 'rlAddChargingItemsDetailsShoppingCartBottom'", RelativeLayout.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException. Subclasses that override this must
   * call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddChargingItemsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail before it touches the fields. Nulling the
    // view fields afterwards means the fragment no longer holds on to its views.
    this.target = null;

    target.rcvAddChargeItemsDetailsLeft = null;
    target.rcvAddChargeItemsDetailsRight = null;
    target.tvStickyHeaderViewAddChargingItemsDetailsRight = null;
    target.ivAddChargingItemsDetailsShoppingCart = null;
    target.tvAddChargingItemsBriefShoppingCartNumber = null;
    target.rlAddChargingItemsDetailsShoppingCart = null;
    target.tvAddChargingItemsTag = null;
    target.tvAddChargingItemsDetailsTotalMoney = null;
    target.tvAddChargingItemsDetailsOk = null;
    target.rlAddChargingItemsDetailsShoppingCartBottom = null;
  }
}
