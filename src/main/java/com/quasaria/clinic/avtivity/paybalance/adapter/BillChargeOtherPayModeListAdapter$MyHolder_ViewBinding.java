/*
 * Connects a BillChargeOtherPayModeListAdapter.MyHolder to its item views through ButterKnife: the
 * constructor fills the holder's three view fields from the item view, and unbind clears them
 * again.
 */
package com.quasaria.clinic.avtivity.paybalance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class BillChargeOtherPayModeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private BillChargeOtherPayModeListAdapter.MyHolder target;

  @UiThread
  public BillChargeOtherPayModeListAdapter$MyHolder_ViewBinding(
      BillChargeOtherPayModeListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source and to be of the given class; the quoted
    // field name describes the field in the error raised when a lookup fails.
    target.tvOtherPayModeName = Utils.findRequiredViewAsType(source, R.id.tv_other_pay_mode_name, "field 'tvOtherPayModeName'", TextView.class);
    target.etOtherPayModeMoney = Utils.findRequiredViewAsType(source, R.id.et_other_pay_mode_money, "field 'etOtherPayModeMoney'", EditText.class);
    target.rlPayMode = Utils.findRequiredViewAsType(source, R.id.rl_pay_mode, "field 'rlPayMode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillChargeOtherPayModeListAdapter.MyHolder target = this.target;
    // Unbinding works once per binding: target is set to null before the fields are cleared, so a
    // second call finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtherPayModeName = null;
    target.etOtherPayModeMoney = null;
    target.rlPayMode = null;
  }
}
