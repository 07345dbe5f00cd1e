/*
 * Connects each view field of an OutListAdapter.MyHolder to its view in the single-entry row
 * layout, and clears those fields again. The constructor looks up each ID in the inflated row and
 * stores the result in the matching holder field. unbind nulls the same fields and drops the
 * holder reference. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus the _ViewBinding suffix.
 */
package com.quasaria.clinic.avtivity.patientmanage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on the first unbind so that a second unbind can be
   * detected.
   */
  private OutListAdapter.MyHolder target;

  @UiThread
  public OutListAdapter$MyHolder_ViewBinding(OutListAdapter.MyHolder target, View source) {
    this.target = target;

    // A required lookup fails with an exception that names the field if the row layout lacks the
    // ID, so a layout edit that drops a view breaks here at bind time rather than later at use.
    target.vItemOutWardsLineAll = Utils.findRequiredView(source, R.id.v_item_out_wards_line_all, "field 'vItemOutWardsLineAll'");
    target.vItemOutWardsLine = Utils.findRequiredView(source, R.id.v_item_out_wards_line, "field 'vItemOutWardsLine'");
    target.tvItemOutWardsDate = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_date, "field 'tvItemOutWardsDate'", TextView.class);
    target.tvItemOutWardsDay = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_day, "field 'tvItemOutWardsDay'", TextView.class);
    target.tvItemOutWardsWeek = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_week, "field 'tvItemOutWardsWeek'", TextView.class);
    target.tvItemOutWardsName = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_name, "field 'tvItemOutWardsName'", TextView.class);
    target.tvItemOutWardsNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_number, "field 'tvItemOutWardsNumber'", TextView.class);
    target.tvItemOutWardsStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_out_wards_status, "field 'tvItemOutWardsStatus'", TextView.class);
    target.llItemOutWards = Utils.findRequiredViewAsType(source, R.id.ll_item_out_wards, "field 'llItemOutWards'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutListAdapter.MyHolder target = this.target;
    // unbind may run only once per binding; a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing views after unbinding; the holder must
    // not touch these fields afterwards.
    target.vItemOutWardsLineAll = null;
    target.vItemOutWardsLine = null;
    target.tvItemOutWardsDate = null;
    target.tvItemOutWardsDay = null;
    target.tvItemOutWardsWeek = null;
    target.tvItemOutWardsName = null;
    target.tvItemOutWardsNumber = null;
    target.tvItemOutWardsStatus = null;
    target.llItemOutWards = null;
  }
}
