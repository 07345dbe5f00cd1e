/*
 * ButterKnife view binding for OrderDetailsActivity: it resolves each annotated view by id into
 * the activity's fields, and unbind clears them. The layout must already be inflated, because each
 * lookup requires its view to be present with the expected type.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; set to null on unbind to mark the binding as spent.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Searches from the window's decor view, which covers the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;
        // A missing id or a view of a different type throws, and the quoted field name appears in
        // that error.
        target.tvBackFlag = Utils.findRequiredViewAsType(source, R.id.tv_back_flag, "field 'tvBackFlag'", TextView.class);
        target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
        target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
        target.tvRechargeName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_name, "field 'tvRechargeName'", TextView.class);
        target.tvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_value, "field 'tvRechargeValue'", TextView.class);
        target.tvRechargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_recharge_status, "field 'tvRechargeStatus'", TextView.class);
        target.tvRechargePrice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_price, "field 'tvRechargePrice'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
        target.tvRechargeDate = Utils.findRequiredViewAsType(source, R.id.tv_recharge_date, "field 'tvRechargeDate'", TextView.class);
        target.tvRechargeMethod = Utils.findRequiredViewAsType(source, R.id.tv_recharge_method, "field 'tvRechargeMethod'", TextView.class);
        target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
        // Both payment rows are bound as FrameLayout; the activity switches their visibility by
        // order status.
        target.flPayTime = Utils.findRequiredViewAsType(source, R.id.fl_pay_time, "field 'flPayTime'", FrameLayout.class);
        target.flPayType = Utils.findRequiredViewAsType(source, R.id.fl_pay_type, "field 'flPayType'", FrameLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Calling unbind twice throws rather than repeating the clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call is caught by the check above.
        this.target = null;

        // Setting each field to null leaves the activity holding no references to its bound views
        // after unbinding.
        target.tvBackFlag = null;
        target.tvBackTitle = null;
        target.tvTitleLine = null;
        target.tvRechargeName = null;
        target.tvRechargeValue = null;
        target.tvRechargeStatus = null;
        target.tvRechargePrice = null;
        target.tvOrderDate = null;
        target.tvOrderSum = null;
        target.tvRechargeDate = null;
        target.tvRechargeMethod = null;
        target.tvToPay = null;
        target.flPayTime = null;
        target.flPayType = null;
    }
}
