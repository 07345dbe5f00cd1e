/*
 * Binds the fields of ChargeItemStatisticsAdapter.ChargeViewHolder to views in a row, following
 * ButterKnife's Unbinder contract. The constructor looks up each required id in source and stores
 * the view on the target, and unbind sets those fields back to null. Each lookup throws, naming
 * the field, if its id is missing or its view is of the wrong type.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class ChargeItemStatisticsAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  private ChargeItemStatisticsAdapter.ChargeViewHolder target;

  @UiThread
  public ChargeItemStatisticsAdapter$ChargeViewHolder_ViewBinding(
      ChargeItemStatisticsAdapter.ChargeViewHolder target, View source) {
    this.target = target;

    target.vAdapterLine = Utils.findRequiredView(source, R.id.v_adapter_line, "field 'vAdapterLine'");
    target.tvAdapterName = Utils.findRequiredViewAsType(source, R.id.tv_adapter_name, "field 'tvAdapterName'", TextView.class);
    target.tvAdapterMoney = Utils.findRequiredViewAsType(source, R.id.tv_adapter_money, "field 'tvAdapterMoney'", TextView.class);
    target.tvAdapterMore = Utils.findRequiredViewAsType(source, R.id.tv_adapter_more, "field 'tvAdapterMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeItemStatisticsAdapter.ChargeViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws because the target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAdapterLine = null;
    target.tvAdapterName = null;
    target.tvAdapterMoney = null;
    target.tvAdapterMore = null;
  }
}
