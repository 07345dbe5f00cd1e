/*
 * Fills the view fields of an OutListAdapter.MyListsHolder from the multi-entry row layout, and
 * clears them again on unbind. That row holds a date column, a nested RecyclerView for the
 * entries, and a totals line. ButterKnife.bind in MyListsHolder's constructor finds this class by
 * the holder's binary name, so the constructor runs once per inflated row. unbind may be called
 * once only.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutListAdapter$MyListsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned; it becomes null after unbind, which marks this binding as
   * used up.
   */
  private OutListAdapter.MyListsHolder target;

  @UiThread
  public OutListAdapter$MyListsHolder_ViewBinding(OutListAdapter.MyListsHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so every ID listed here must exist in the multi-entry row layout or
    // construction throws with the field name in the message.
    target.vItemOutWardsListsLineAll = Utils.findRequiredView(source, R.id.v_item_out_wards_lists_line_all, "field 'vItemOutWardsListsLineAll'");
    target.outList = Utils.findRequiredViewAsType(source, R.id.outList, "field 'outList'", RelativeLayout.class);
    target.vItemOutWardsListsLine = Utils.findRequiredView(source, R.id.v_item_out_wards_lists_line, "field 'vItemOutWardsListsLine'");
    target.tvItemOutWardsListsDate = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_lists_date, "field 'tvItemOutWardsListsDate'", TextView.class);
    target.tvItemOutWardsListsDay = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_lists_day, "field 'tvItemOutWardsListsDay'", TextView.class);
    target.tvItemOutWardsListsWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_lists_week, "field 'tvItemOutWardsListsWeek'", TextView.class);
    // This nested list is typed as RecyclerView; OutListAdapter installs a fresh layout manager
    // and a fresh adapter on it at every bind.
    target.rcvItemOutWardsLists = Utils.findRequiredViewAsType(source, R.id.rcv_item_out_wards_lists, "field 'rcvItemOutWardsLists'", RecyclerView.class);
    target.llItemOutWardsLists = Utils.findRequiredViewAsType(source, R.id.ll_item_out_wards_lists, "field 'llItemOutWardsLists'", LinearLayout.class);
    target.tvItemOutWardsListsTotalsNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_lists_totals_number, "field 'tvItemOutWardsListsTotalsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutListAdapter.MyListsHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemOutWardsListsLineAll = null;
    target.outList = null;
    target.vItemOutWardsListsLine = null;
    target.tvItemOutWardsListsDate = null;
    target.tvItemOutWardsListsDay = null;
    target.tvItemOutWardsListsWeek = null;
    target.rcvItemOutWardsLists = null;
    target.llItemOutWardsLists = null;
    target.tvItemOutWardsListsTotalsNumber = null;
  }
}
