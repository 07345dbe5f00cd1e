/*
 * Wires the five view fields of a StagingProductStatisticsAdapter.ChargeViewHolder to views found
 * by id in a row, and clears them in unbind, which is allowed once.
 */
package com.quasaria.clinic.avtivity.newstatistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class StagingProductStatisticsAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
    private StagingProductStatisticsAdapter.ChargeViewHolder target;

    @UiThread
    public StagingProductStatisticsAdapter$ChargeViewHolder_ViewBinding(StagingProductStatisticsAdapter.ChargeViewHolder target, View source) {
        this.target = target;

        // The divider is bound as a plain View and the other four are checked as TextView; any id
        // missing from source throws when the holder is built.
        target.vAdapterLine = Utils.findRequiredView(source, R.id.v_adapter_line, "field 'vAdapterLine'");
        target.tvAdapterName = Utils.findRequiredViewAsType(source, R.id.tv_adapter_name, "field 'tvAdapterName'", TextView.class);
        target.tvAdapterMoney = Utils.findRequiredViewAsType(source, R.id.tv_adapter_money, "field 'tvAdapterMoney'", TextView.class);
        target.tvAdapterMore = Utils.findRequiredViewAsType(source, R.id.tv_adapter_more, "field 'tvAdapterMore'", TextView.class);
        target.tvAdapterPassengers = Utils.findRequiredViewAsType(source, R.id.tv_adapter_passengers, "field 'tvAdapterPassengers'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StagingProductStatisticsAdapter.ChargeViewHolder target = this.target;
        // Stops a second unbind with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.vAdapterLine = null;
        target.tvAdapterName = null;
        target.tvAdapterMoney = null;
        target.tvAdapterMore = null;
        target.tvAdapterPassengers = null;
    }
}
