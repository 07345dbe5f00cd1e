/*
 * Connects the divider, name, status and container fields of RemindListAdapter.MyHolder to views
 * found by id in the row view, and clears them on unbind. Each lookup runs in the constructor and
 * needs its view to exist with the stated type, so a changed row layout fails at holder creation.
 * unbind is allowed once per binding.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RemindListAdapter$MyHolder_ViewBinding implements Unbinder {
  private RemindListAdapter.MyHolder target;

  @UiThread
  public RemindListAdapter$MyHolder_ViewBinding(RemindListAdapter.MyHolder target, View source) {
    this.target = target;

    target.vItemRemindLine = Utils.findRequiredView(source, R.id.v_item_remind_line, "field 'vItemRemindLine'");
    target.tvItemRemindName = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_name, "field 'tvItemRemindName'", TextView.class);
    target.tvItemRemindStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_status, "field 'tvItemRemindStatus'", TextView.class);
    target.rlItemRemind = Utils.findRequiredViewAsType(source, R.id.rl_item_remind, "field 'rlItemRemind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListAdapter.MyHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vItemRemindLine = null;
    target.tvItemRemindName = null;
    target.tvItemRemindStatus = null;
    target.rlItemRemind = null;
  }
}
