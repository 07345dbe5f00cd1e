/*
 * Connects a UiStandardFormActivity to the views in its layout and routes taps on the left
 * action-bar view to the activity's onViewClicked. The constructor must run first. It looks up
 * each required view under the source view by id and stores it in the matching activity field.
 * ButterKnife's findRequired helpers throw if a view is missing or has the wrong type. unbind
 * later clears those fields and the click listener, and it can succeed only once per instance.
 */
package com.quasaria.clinic.avtivity.uistandard.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UiStandardFormActivity_ViewBinding implements Unbinder {
    private UiStandardFormActivity target;
    /**
     * Keeps its own reference to the clickable view, because unbind nulls the activity field
     * before it detaches the listener.
     */
    private View tvActionbarLeftView;

    @UiThread
    public UiStandardFormActivity_ViewBinding(UiStandardFormActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UiStandardFormActivity_ViewBinding(final UiStandardFormActivity target, View source) {
        this.target = target;

        View view;
        // The error message names both the field and the handler, so a missing view reports every
        // binding that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_actionbar_left, "field 'tvActionbarLeft' and method 'onViewClicked'");
        target.tvActionbarLeft = Utils.castView(view, R.id.tv_actionbar_left, "field 'tvActionbarLeft'", TextView.class);
        tvActionbarLeftView = view;
        // ButterKnife's debouncing listener ignores repeated rapid clicks, so a quick double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
        target.tvActionbarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_right, "field 'tvActionbarRight'", TextView.class);
        // Uses the untyped lookup because vActionbarLine is a plain View field and needs no cast.
        target.vActionbarLine = Utils.findRequiredView(source, R.id.v_actionbar_line, "field 'vActionbarLine'");
        target.tvNewAppointmentNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_name_right_icon, "field 'tvNewAppointmentNameRightIcon'", TextView.class);
        target.tvNewAppointmentNameRightLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_name_right_left_icon, "field 'tvNewAppointmentNameRightLeftIcon'", TextView.class);
        target.tvNewAppointmentSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man_status, "field 'tvNewAppointmentSexManStatus'", TextView.class);
        target.tvNewAppointmentSexManStatusRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_sex_man_status_right_icon, "field 'tvNewAppointmentSexManStatusRightIcon'", TextView.class);
        target.tvNewAppointmentPhoneRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_appointment_phone_right_icon, "field 'tvNewAppointmentPhoneRightIcon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UiStandardFormActivity target = this.target;
        // Nulling target right after this check makes a second unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActionbarLeft = null;
        target.tvActionbarTitle = null;
        target.tvActionbarRight = null;
        target.vActionbarLine = null;
        target.tvNewAppointmentNameRightIcon = null;
        target.tvNewAppointmentNameRightLeftIcon = null;
        target.tvNewAppointmentSexManStatus = null;
        target.tvNewAppointmentSexManStatusRightIcon = null;
        target.tvNewAppointmentPhoneRightIcon = null;

        // Detaching the listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps it reachable.
        tvActionbarLeftView.setOnClickListener(null);
        tvActionbarLeftView = null;
    }
}
