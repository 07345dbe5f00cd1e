/*
 * Binds the one annotated view of CancelsRechargeActivity, tvCancelsRechargeFreeMoney, by finding
 * it in a root view, and clears it again on unbind.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class CancelsRechargeActivity_ViewBinding implements Unbinder {
  private CancelsRechargeActivity target;

  @UiThread
  public CancelsRechargeActivity_ViewBinding(CancelsRechargeActivity target) {
    // Uses the activity window's decor view as the root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelsRechargeActivity_ViewBinding(CancelsRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name is used in that error message.
    target.tvCancelsRechargeFreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_cancels_recharge_free_money, "field 'tvCancelsRechargeFreeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelsRechargeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelsRechargeFreeMoney = null;
  }
}
