/*
 * Assigns the ten view fields of AddChargingItemsDetailsFragment from views looked up by id in the
 * given layout, and unbind sets them back to null. The views are two lists, a sticky header,
 * shopping cart views, and the tag, total and OK texts. The fragment's fields must stay
 * non-private, because they are assigned directly here.
 */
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

public class AddChargingItemsDetailsFragment_ViewBinding implements Unbinder {
  private AddChargingItemsDetailsFragment target;

  /**
   * UiThread marks that this constructor must run on the main thread. Each view is searched for
   * only inside source.
   */
  @UiThread
  public AddChargingItemsDetailsFragment_ViewBinding(AddChargingItemsDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // RecyclerView, and names the field in its message. A layout change that drops or retypes a
    // view therefore fails here, at bind time.
    target.rcv_add_charge_items_details_left = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_items_details_left, "field 'rcv_add_charge_items_details_left'", RecyclerView.class);
    target.rcv_add_charge_items_details_right = Utils.findRequiredViewAsType(source, R.id.rcv_add_charge_items_details_right, "field 'rcv_add_charge_items_details_right'", RecyclerView.class);
    target.tv_sticky_header_view_add_charging_items_details_right = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view_add_charging_items_details_right, "field 'tv_sticky_header_view_add_charging_items_details_right'", TextView.class);
    target.iv_add_charging_items_details_shopping_cart = Utils.findRequiredViewAsType(source, R.id.iv_add_charging_items_details_shopping_cart, "field 'iv_add_charging_items_details_shopping_cart'", ImageView.class);
    target.tv_add_charging_items_brief_shopping_cart_number = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_brief_shopping_cart_number, "field 'tv_add_charging_items_brief_shopping_cart_number'", TextView.class);
    target.rl_add_charging_items_details_shopping_cart = Utils.findRequiredViewAsType(source, R.id.rl_add_charging_items_details_shopping_cart, "field 'rl_add_charging_items_details_shopping_cart'", RelativeLayout.class);
    // The brief fragment's binding uses the same id name. Each lookup searches only its own source
    // view, so the two never collide.
    target.tv_add_charging_items_tag = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_tag, "field 'tv_add_charging_items_tag'", TextView.class);
    target.tv_add_charging_items_details_total_money = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_details_total_money, "field 'tv_add_charging_items_details_total_money'", TextView.class);
    target.tv_add_charging_items_details_ok = Utils.findRequiredViewAsType(source, R.id.tv_add_charging_items_details_ok, "field 'tv_add_charging_items_details_ok'", TextView.class);
    target.rl_add_charging_items_details_shopping_cart_bottom = Utils.findRequiredViewAsType(source, R.id.rl_add_charging_items_details_shopping_cart_bottom, "field 'rl_add_charging_items_details_shopping_cart_bottom'", RelativeLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddChargingItemsDetailsFragment target = this.target;
    // A null target means unbind already ran. Throwing makes a second call visible instead of
    // doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment sees null in these fields, so no code that touches them may run
    // after unbinding.
    target.rcv_add_charge_items_details_left = null;
    target.rcv_add_charge_items_details_right = null;
    target.tv_sticky_header_view_add_charging_items_details_right = null;
    target.iv_add_charging_items_details_shopping_cart = null;
    target.tv_add_charging_items_brief_shopping_cart_number = null;
    target.rl_add_charging_items_details_shopping_cart = null;
    target.tv_add_charging_items_tag = null;
    target.tv_add_charging_items_details_total_money = null;
    target.tv_add_charging_items_details_ok = null;
    target.rl_add_charging_items_details_shopping_cart_bottom = null;
  }
}
