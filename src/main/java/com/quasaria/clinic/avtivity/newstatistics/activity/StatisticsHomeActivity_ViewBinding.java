/*
 * Connects StatisticsHomeActivity's annotated fields to the views of its layout, wires the
 * back-label click, and tears both down again in unbind. The constructor resolves every id as a
 * required view cast to the field's type. It keeps the clicked view so that unbind can detach its
 * listener. unbind clears the target first, so a second call throws.
 */
package com.quasaria.clinic.avtivity.newstatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class StatisticsHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind also uses this as its "already cleared" flag.
     */
    private StatisticsHomeActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View view2131299827;

    @UiThread
    public StatisticsHomeActivity_ViewBinding(StatisticsHomeActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole activity
        // hierarchy. This only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsHomeActivity_ViewBinding(final StatisticsHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method so the error identifies which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
        target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        view2131299827 = view;
        // The debounced listener drops rapid repeat clicks before forwarding to the activity's
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup combines finding the view with casting it to the field's class, and it fails
        // if the view has a different type.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rcvStaticsHomeChargeList = Utils.findRequiredViewAsType(source, R.id.rcv_statics_home_charge_list, "field 'rcvStaticsHomeChargeList'", RecyclerView.class);
        target.rcvStaticsHomeOutpatientDepartmentList = Utils.findRequiredViewAsType(source, R.id.rcv_statics_home_outpatient_department_list, "field 'rcvStaticsHomeOutpatientDepartmentList'", RecyclerView.class);
        target.rcvStaticsHomeExternalProcessingList = Utils.findRequiredViewAsType(source, R.id.rcv_statics_home_external_processing_list, "field 'rcvStaticsHomeExternalProcessingList'", RecyclerView.class);
        target.rcvStaticsHomeAchievementsList = Utils.findRequiredViewAsType(source, R.id.rcv_statics_home_achievements_list, "field 'rcvStaticsHomeAchievementsList'", RecyclerView.class);
        target.rcvStaticsHomeFinanceList = Utils.findRequiredViewAsType(source, R.id.rcv_statics_home_finance_list, "field 'rcvStaticsHomeFinanceList'", RecyclerView.class);
        target.llStaticsHomeCharge = Utils.findRequiredViewAsType(source, R.id.ll_statics_home_charge, "field 'llStaticsHomeCharge'", LinearLayout.class);
        target.rcvStaticsHomeInstalmentList = Utils.findRequiredViewAsType(source, R.id.rcv_statics_home_instalment_list, "field 'rcvStaticsHomeInstalmentList'", RecyclerView.class);
        target.llStaticsHomeInstalmentList = Utils.findRequiredViewAsType(source, R.id.ll_statics_home_instalment_list, "field 'llStaticsHomeInstalmentList'", LinearLayout.class);
        target.llStaticsHomeOutpatientDepartment = Utils.findRequiredViewAsType(source, R.id.ll_statics_home_outpatient_department, "field 'llStaticsHomeOutpatientDepartment'", LinearLayout.class);
        target.llStaticsHomeExternalProcessing = Utils.findRequiredViewAsType(source, R.id.ll_statics_home_external_processing, "field 'llStaticsHomeExternalProcessing'", LinearLayout.class);
        target.llStaticsHomeAchievements = Utils.findRequiredViewAsType(source, R.id.ll_statics_home_achievements, "field 'llStaticsHomeAchievements'", LinearLayout.class);
        target.llStaticsHomeFinance = Utils.findRequiredViewAsType(source, R.id.ll_statics_home_finance, "field 'llStaticsHomeFinance'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsHomeActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Removing the listener drops the anonymous click listener, which captures the activity,
        // so the view no longer keeps the activity reachable.
        view2131299827.setOnClickListener(null);
        view2131299827 = null;

        // Nulls every bound field so the activity stops referring to the released views.
        target.tvToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.rcvStaticsHomeChargeList = null;
        target.rcvStaticsHomeOutpatientDepartmentList = null;
        target.rcvStaticsHomeExternalProcessingList = null;
        target.rcvStaticsHomeAchievementsList = null;
        target.rcvStaticsHomeFinanceList = null;
        target.llStaticsHomeCharge = null;
        target.rcvStaticsHomeInstalmentList = null;
        target.llStaticsHomeInstalmentList = null;
        target.llStaticsHomeOutpatientDepartment = null;
        target.llStaticsHomeExternalProcessing = null;
        target.llStaticsHomeAchievements = null;
        target.llStaticsHomeFinance = null;
    }
}
