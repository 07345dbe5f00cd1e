/*
 * Wires LiabilityInsuranceMainActivity's annotated fields to views in its layout and routes clicks
 * on the left toolbar view to onViewClicked. Every lookup is required, so the constructor must run
 * once the content view exists. unbind undoes both the fields and the listener and may run only
 * once.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasaria.clinic.R;

public class LiabilityInsuranceMainActivity_ViewBinding implements Unbinder {
    private LiabilityInsuranceMainActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View view2131299827;

    @UiThread
    public LiabilityInsuranceMainActivity_ViewBinding(LiabilityInsuranceMainActivity target) {
        // Searches from the window's decor view, so every view in the activity's layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiabilityInsuranceMainActivity_ViewBinding(LiabilityInsuranceMainActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
        target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        view2131299827 = view;
        // The debouncing listener drops taps that come before the main thread re-enables it after
        // a handled tap, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.vpDoctorLiabilityInsuranceMain = Utils.findRequiredViewAsType(source, R.id.vp_doctor_liability_insurance_main, "field 'vpDoctorLiabilityInsuranceMain'", ViewPager.class);
        target.sltbDoctorLiabilityInsuranceMain = Utils.findRequiredViewAsType(source, R.id.sltb_doctor_liability_insurance_main, "field 'sltbDoctorLiabilityInsuranceMain'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiabilityInsuranceMainActivity target = this.target;
        // Clearing target first makes any second unbind call fail here instead of touching stale
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.vpDoctorLiabilityInsuranceMain = null;
        target.sltbDoctorLiabilityInsuranceMain = null;

        // The listener captures target, so removing it stops this view from holding the activity
        // after unbind.
        view2131299827.setOnClickListener(null);
        view2131299827 = null;
    }
}
