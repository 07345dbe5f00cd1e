/*
 * Connects the popup's view fields to views in its inflated layout and sends close-button clicks
 * to onViewClicked through a debouncing listener. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. unbind clears both fields and the click listener,
 * and it may run only once.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

public class ShowTipPatientnamePopuwindow_ViewBinding implements Unbinder {
    private ShowTipPatientnamePopuwindow target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View closeView;

    @UiThread
    public ShowTipPatientnamePopuwindow_ViewBinding(final ShowTipPatientnamePopuwindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose' and method 'onViewClicked'");
        target.tvShowTipPatientNameClose = Utils.castView(view, R.id.tv_show_tip_patient_name_close, "field 'tvShowTipPatientNameClose'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcvShowTipPatientNameList = Utils.findRequiredViewAsType(source, R.id.rcv_show_tip_patient_name_list, "field 'rcvShowTipPatientNameList'", YRecycleview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowTipPatientnamePopuwindow target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShowTipPatientNameClose = null;
        target.rcvShowTipPatientNameList = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
