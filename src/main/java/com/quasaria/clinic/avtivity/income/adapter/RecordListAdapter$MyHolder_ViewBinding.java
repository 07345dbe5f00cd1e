/*
 * Connects a RecordListAdapter.MyHolder to its row's views. The constructor finds each of the six
 * views by id in source, and unbind sets them back to null.
 */
package com.quasaria.clinic.avtivity.income.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RecordListAdapter$MyHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.MyHolder target;

  @UiThread
  public RecordListAdapter$MyHolder_ViewBinding(RecordListAdapter.MyHolder target, View source) {
    this.target = target;

    // The separator is kept as a plain View, so only its presence is checked. The other five are
    // also cast to TextView or RelativeLayout, and a missing id or a wrong type throws with the
    // quoted field name in the message.
    target.vRecordLine = Utils.findRequiredView(source, R.id.v_record_line, "field 'vRecordLine'");
    target.tvRecordConsumptionMode = Utils.findRequiredViewAsType(source, R.id.tv_record_consumption_mode, "field 'tvRecordConsumptionMode'", TextView.class);
    target.tvRecordConsumptionTime = Utils.findRequiredViewAsType(source, R.id.tv_record_consumption_time, "field 'tvRecordConsumptionTime'", TextView.class);
    target.tvRecordConsumptionMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_consumption_money, "field 'tvRecordConsumptionMoney'", TextView.class);
    target.tvRecordConsumptionBalance = Utils.findRequiredViewAsType(source, R.id.tv_record_consumption_balance, "field 'tvRecordConsumptionBalance'", TextView.class);
    target.rlRecordListItem = Utils.findRequiredViewAsType(source, R.id.rl_record_list_item, "field 'rlRecordListItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListAdapter.MyHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecordLine = null;
    target.tvRecordConsumptionMode = null;
    target.tvRecordConsumptionTime = null;
    target.tvRecordConsumptionMoney = null;
    target.tvRecordConsumptionBalance = null;
    target.rlRecordListItem = null;
  }
}
