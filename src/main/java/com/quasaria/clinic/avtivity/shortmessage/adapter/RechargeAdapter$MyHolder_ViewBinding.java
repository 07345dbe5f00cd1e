/*
 * Binds the view fields of a RechargeAdapter.MyHolder by resource id and clears them again. The
 * constructor looks up each view in the row and assigns it straight into the holder's fields,
 * failing if one is missing or of the wrong type. unbind sets every field back to null and may run
 * only once.
 */
package com.quasaria.clinic.avtivity.shortmessage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class RechargeAdapter$MyHolder_ViewBinding implements Unbinder {
  private RechargeAdapter.MyHolder target;

  @UiThread
  public RechargeAdapter$MyHolder_ViewBinding(RechargeAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not of the given class throws, and
    // the quoted field name appears in the message.
    target.textLine = Utils.findRequiredViewAsType(source, R.id.text_line, "field 'textLine'", TextView.class);
    target.tvRechargeName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_name, "field 'tvRechargeName'", TextView.class);
    target.tvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_value, "field 'tvRechargeValue'", TextView.class);
    target.tvRechargeDate = Utils.findRequiredViewAsType(source, R.id.tv_recharge_date, "field 'tvRechargeDate'", TextView.class);
    target.tvSmsSum = Utils.findRequiredViewAsType(source, R.id.tv_sms_sum, "field 'tvSmsSum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlSmsRechargeItem = Utils.findRequiredViewAsType(source, R.id.rl_sms_recharge_item, "field 'rlSmsRechargeItem'", RelativeLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this one, so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLine = null;
    target.tvRechargeName = null;
    target.tvRechargeValue = null;
    target.tvRechargeDate = null;
    target.tvSmsSum = null;
    target.tvStatus = null;
    target.rlSmsRechargeItem = null;
  }
}
