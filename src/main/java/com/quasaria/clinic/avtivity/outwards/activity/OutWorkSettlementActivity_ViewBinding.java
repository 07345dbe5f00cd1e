/*
 * Connects an OutWorkSettlementActivity's views to its fields and sends clicks from four of them
 * to its onViewClicked method, then undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor finds each id under the
 * given root, casts it, stores it on the target, and keeps its own reference to every clickable
 * view. unbind clears the target's fields and those listeners, and may run only once.
 */
package com.quasaria.clinic.avtivity.outwards.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class OutWorkSettlementActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings are already cleared, which is
     * what unbind checks.
     */
    private OutWorkSettlementActivity target;

    /**
     * Own references to the four clickable views, so unbind can still detach their listeners after
     * the target's fields have been nulled.
     */
    private View tvToolbarLeftView;
    private View tvToolbarRightView;
    private View rlOutWorkSettlementDateView;
    private View rlOutWorkSettlementStateView;

    @UiThread
    public OutWorkSettlementActivity_ViewBinding(OutWorkSettlementActivity target) {
        // The decor view covers the whole window, so this form only works once the layout has been
        // set; a missing required id fails in findRequiredView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutWorkSettlementActivity_ViewBinding(final OutWorkSettlementActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the error message when the id is absent or
        // of the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
        target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        tvToolbarLeftView = view;
        // The debouncing listener filters rapid repeat taps so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, so the activity must tell the sources
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        tvToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so no cast or type check is done.
        target.vToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'vToolbarLine'");
        target.tvOutWorkSettlementDate = Utils.findRequiredViewAsType(source, R.id.tv_out_work_settlement_date, "field 'tvOutWorkSettlementDate'", TextView.class);
        target.tvOutWorkSettlementDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_out_work_settlement_date_right_icon, "field 'tvOutWorkSettlementDateRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_out_work_settlement_date, "field 'rlOutWorkSettlementDate' and method 'onViewClicked'");
        target.rlOutWorkSettlementDate = Utils.castView(view, R.id.rl_out_work_settlement_date, "field 'rlOutWorkSettlementDate'", RelativeLayout.class);
        rlOutWorkSettlementDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOutWorkSettlementState = Utils.findRequiredViewAsType(source, R.id.tv_out_work_settlement_state, "field 'tvOutWorkSettlementState'", TextView.class);
        target.tvOutWorkSettlementStateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_out_work_settlement_state_right_icon, "field 'tvOutWorkSettlementStateRightIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_out_work_settlement_state, "field 'rlOutWorkSettlementState' and method 'onViewClicked'");
        target.rlOutWorkSettlementState = Utils.castView(view, R.id.rl_out_work_settlement_state, "field 'rlOutWorkSettlementState'", RelativeLayout.class);
        rlOutWorkSettlementStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutWorkSettlementActivity target = this.target;
        // A second unbind call lands here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity outlive its views without keeping them
        // alive.
        target.tvToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.vToolbarLine = null;
        target.tvOutWorkSettlementDate = null;
        target.tvOutWorkSettlementDateRightIcon = null;
        target.rlOutWorkSettlementDate = null;
        target.tvOutWorkSettlementState = null;
        target.tvOutWorkSettlementStateRightIcon = null;
        target.rlOutWorkSettlementState = null;

        // Each anonymous listener captures target, so clearing the listeners breaks the views'
        // path back to the activity.
        tvToolbarLeftView.setOnClickListener(null);
        tvToolbarLeftView = null;
        tvToolbarRightView.setOnClickListener(null);
        tvToolbarRightView = null;
        rlOutWorkSettlementDateView.setOnClickListener(null);
        rlOutWorkSettlementDateView = null;
        rlOutWorkSettlementStateView.setOnClickListener(null);
        rlOutWorkSettlementStateView = null;
    }
}
