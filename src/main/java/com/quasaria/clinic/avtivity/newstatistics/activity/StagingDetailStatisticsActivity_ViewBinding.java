/*
 * Connects StagingDetailStatisticsActivity to its layout by finding six required views and storing
 * them in the activity's fields. It wires taps on the back flag and the select view to the
 * activity's onViewClicked. This object keeps those two clickable views so unbind can clear their
 * listeners after it nulls the activity's fields. Binding happens on the UI thread after the
 * layout is set, and unbind can run only once.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class StagingDetailStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is null after unbind, which is how a repeated unbind call is rejected.
     */
    private StagingDetailStatisticsActivity target;

    private View tvBackFlagView;
    private View tvSelectView;

    @UiThread
    public StagingDetailStatisticsActivity_ViewBinding(StagingDetailStatisticsActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StagingDetailStatisticsActivity_ViewBinding(final StagingDetailStatisticsActivity target, View source) {
        this.target = target;

        View view;
        target.tvBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_title, "field 'tvBackTitle'", TextView.class);
        target.tvTitleLine = Utils.findRequiredViewAsType(source, R.id.tv_title_line, "field 'tvTitleLine'", TextView.class);
        // The view with id rcv_payment_method_statistics is stored in mRecyclerView. A missing id
        // fails the binding with an error naming that field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_payment_method_statistics, "field 'mRecyclerView'", YRecycleview.class);
        view = Utils.findRequiredView(source, R.id.tv_back_flag, "field 'tvBackFlag' and method 'onViewClicked'");
        target.tvBackFlag = Utils.castView(view, R.id.tv_back_flag, "field 'tvBackFlag'", TextView.class);
        tvBackFlagView = view;
        // A rapid second tap is ignored by the debouncing listener, so onViewClicked fires once
        // per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StagingDetailStatisticsActivity target = this.target;
        // Throws on a second call because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackTitle = null;
        target.tvTitleLine = null;
        target.mRecyclerView = null;
        target.tvBackFlag = null;
        target.tvSelect = null;
        target.flAll = null;

        // Clearing these listeners drops the anonymous classes that hold the activity, so the
        // views no longer reference it.
        tvBackFlagView.setOnClickListener(null);
        tvBackFlagView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
    }
}
