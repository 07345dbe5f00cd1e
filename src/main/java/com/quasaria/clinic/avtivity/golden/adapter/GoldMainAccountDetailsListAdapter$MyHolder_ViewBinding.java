/*
 * Connects a GoldMainAccountDetailsListAdapter.MyHolder to the views of one inflated row, and
 * later detaches it. The constructor looks up each view by id inside source and stores it in the
 * matching holder field. unbind nulls those same fields, so both lists must change together when
 * the row layout gains or loses a view. Binding happens once per holder, and unbind may run only
 * once after it.
 */
package com.quasaria.clinic.avtivity.golden.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class GoldMainAccountDetailsListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which also marks the bindings as cleared.
   */
  private GoldMainAccountDetailsListAdapter.MyHolder target;

  @UiThread
  public GoldMainAccountDetailsListAdapter$MyHolder_ViewBinding(GoldMainAccountDetailsListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field text only labels that error.
    target.tvItemGoldMainAccountDetailsListTopDate = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_main_account_details_list_top_date, "field 'tvItemGoldMainAccountDetailsListTopDate'", TextView.class);
    target.tvItemGoldMainAccountDetailsListTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_main_account_details_list_top_money, "field 'tvItemGoldMainAccountDetailsListTopMoney'", TextView.class);
    target.rlItemGoldMainAccountDetailsListTop = Utils.findRequiredViewAsType(source, R.id.rl_item_gold_main_account_details_list_top, "field 'rlItemGoldMainAccountDetailsListTop'", RelativeLayout.class);
    // The divider is held as a plain View, so it is fetched without a type check.
    target.vItemGoldMainAccountDetailsListLine = Utils.findRequiredView(source, R.id.v_item_gold_main_account_details_list_line, "field 'vItemGoldMainAccountDetailsListLine'");
    target.tvItemGoldMainAccountDetailsListProductName = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_main_account_details_list_product_name, "field 'tvItemGoldMainAccountDetailsListProductName'", TextView.class);
    target.tvItemGoldMainAccountDetailsListWorkName = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_main_account_details_list_work_name, "field 'tvItemGoldMainAccountDetailsListWorkName'", TextView.class);
    target.tvItemGoldMainAccountDetailsListDate = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_main_account_details_list_date, "field 'tvItemGoldMainAccountDetailsListDate'", TextView.class);
    target.tvItemGoldMainAccountDetailsListMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_gold_main_account_details_list_money, "field 'tvItemGoldMainAccountDetailsListMoney'", TextView.class);
    target.rlItemGoldMainAccountDetailsList = Utils.findRequiredViewAsType(source, R.id.rl_item_gold_main_account_details_list, "field 'rlItemGoldMainAccountDetailsList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local and clears the field before nulling the views, so a second
    // unbind call finds null and throws instead of repeating the work.
    GoldMainAccountDetailsListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemGoldMainAccountDetailsListTopDate = null;
    target.tvItemGoldMainAccountDetailsListTopMoney = null;
    target.rlItemGoldMainAccountDetailsListTop = null;
    target.vItemGoldMainAccountDetailsListLine = null;
    target.tvItemGoldMainAccountDetailsListProductName = null;
    target.tvItemGoldMainAccountDetailsListWorkName = null;
    target.tvItemGoldMainAccountDetailsListDate = null;
    target.tvItemGoldMainAccountDetailsListMoney = null;
    target.rlItemGoldMainAccountDetailsList = null;
  }
}
