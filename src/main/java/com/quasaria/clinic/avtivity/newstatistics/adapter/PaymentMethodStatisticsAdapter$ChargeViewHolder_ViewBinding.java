/*
 * Fills the four ButterKnife-bound fields of PaymentMethodStatisticsAdapter.ChargeViewHolder from
 * an item view and nulls them on unbind. Every lookup is required, so a layout missing any of the
 * ids fails in this constructor rather than later at bind time. unbind works once; a second call
 * throws.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class PaymentMethodStatisticsAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodStatisticsAdapter.ChargeViewHolder target;

  @UiThread
  public PaymentMethodStatisticsAdapter$ChargeViewHolder_ViewBinding(PaymentMethodStatisticsAdapter.ChargeViewHolder target,
      View source) {
    this.target = target;

    // The divider is taken without a cast, so any View type is accepted for v_adapter_line.
    target.vAdapterLine = Utils.findRequiredView(source, R.id.v_adapter_line, "field 'vAdapterLine'");
    target.tvAdapterName = Utils.findRequiredViewAsType(source, R.id.tv_adapter_name, "field 'tvAdapterName'", TextView.class);
    target.tvAdapterMoney = Utils.findRequiredViewAsType(source, R.id.tv_adapter_money, "field 'tvAdapterMoney'", TextView.class);
    target.tvAdapterMore = Utils.findRequiredViewAsType(source, R.id.tv_adapter_more, "field 'tvAdapterMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodStatisticsAdapter.ChargeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so the null check above rejects any later
    // call.
    this.target = null;

    target.vAdapterLine = null;
    target.tvAdapterName = null;
    target.tvAdapterMoney = null;
    target.tvAdapterMore = null;
  }
}
