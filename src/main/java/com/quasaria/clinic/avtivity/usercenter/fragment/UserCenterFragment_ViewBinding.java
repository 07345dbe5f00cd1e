/*
 * Binds the user-center fragment's header, profile and clinic-menu views to fields of a
 * UserCenterFragment, and sends clicks on eight of them to its single onViewClicked method. The
 * constructor looks up each view by id inside the given root view and assigns it to the target.
 * For each clickable view it also keeps a private reference and installs a debouncing listener,
 * and unbind later undoes both. The target and the eight kept views are shared state: unbind
 * relies on the constructor having set all of them, and it may run only once per binding.
 */
package com.quasaria.clinic.avtivity.usercenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views and clicks. unbind sets it to null, so a null value
     * also marks the binding as already released.
     */
    private UserCenterFragment target;

    /**
     * These views carry a click listener and are kept only so unbind can detach it. Each is
     * assigned once in the constructor and stays non-null until unbind.
     */
    private View view2131299902;
    private View view2131297814;
    private View view2131297816;
    private View view2131297821;
    private View view2131297817;
    private View view2131297819;
    private View view2131297818;
    private View view2131297815;

    /**
     * Must run on the UI thread, and source must be a root whose subtree holds every id below. A
     * missing id or a view of the wrong type makes the lookup fail and stops the constructor,
     * which leaves the target only partly bound.
     */
    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        // Plain field bindings: each view is found by id and cast to the field's declared type.
        // The quoted text only labels the failure message.
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", TextView.class);
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        target.ivUserCenterUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_center_user_avatar, "field 'ivUserCenterUserAvatar'", ImageView.class);
        target.tvUserCenterUserAuthenticated = Utils.findRequiredViewAsType(source, R.id.tv_user_center_user_authenticated, "field 'tvUserCenterUserAuthenticated'", TextView.class);
        target.ivUserCenterUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_center_user_name, "field 'ivUserCenterUserName'", TextView.class);
        target.ivUserCenterUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_center_user_sex, "field 'ivUserCenterUserSex'", TextView.class);
        target.ivUserCenterUserDepartment = Utils.findRequiredViewAsType(source, R.id.iv_user_center_user_department, "field 'ivUserCenterUserDepartment'", TextView.class);
        target.ivUserCenterUserJob = Utils.findRequiredViewAsType(source, R.id.iv_user_center_user_job, "field 'ivUserCenterUserJob'", TextView.class);
        // A view that is both a field and a click target is first found untyped. The same View
        // object can then be cast for the field, stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_user_center_clock, "field 'tvUserCenterClock' and method 'onViewClicked'");
        target.tvUserCenterClock = Utils.castView(view, R.id.tv_user_center_clock, "field 'tvUserCenterClock'", TextView.class);
        view2131299902 = view;
        // Every listener passes the clicked view to the same onViewClicked, so the fragment must
        // tell the sources apart from the View argument alone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserCenterClinicCertificationLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_certification_left_icon, "field 'tvUserCenterClinicCertificationLeftIcon'", TextView.class);
        target.tvUserCenterClinicCertificationRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_certification_right_icon, "field 'tvUserCenterClinicCertificationRightIcon'", TextView.class);
        target.tvUserCenterClinicCertificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_certification_status, "field 'tvUserCenterClinicCertificationStatus'", TextView.class);
        target.tvUserCenterClinicSchedulingLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_scheduling_left_icon, "field 'tvUserCenterClinicSchedulingLeftIcon'", TextView.class);
        target.tvUserCenterClinicSchedulingRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_scheduling_right_icon, "field 'tvUserCenterClinicSchedulingRightIcon'", TextView.class);
        target.tvUserCenterClinicWorkloadLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_workload_left_icon, "field 'tvUserCenterClinicWorkloadLeftIcon'", TextView.class);
        target.tvUserCenterClinicWorkloadRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_workload_right_icon, "field 'tvUserCenterClinicWorkloadRightIcon'", TextView.class);
        target.tvUserCenterClinicSettingLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_setting_left_icon, "field 'tvUserCenterClinicSettingLeftIcon'", TextView.class);
        target.tvUserCenterClinicSettingRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_setting_right_icon, "field 'tvUserCenterClinicSettingRightIcon'", TextView.class);
        target.tvUserCenterClinicFeedBackLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_feed_back_left_icon, "field 'tvUserCenterClinicFeedBackLeftIcon'", TextView.class);
        target.tvUserCenterClinicFeedBackRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_feed_back_right_icon, "field 'tvUserCenterClinicFeedBackRightIcon'", TextView.class);
        // This layout is only bound as a field. Unlike every other rl_ view here, it gets no click
        // listener.
        target.rlUserCenterUserAuthenticated = Utils.findRequiredViewAsType(source, R.id.rl_user_center_user_authenticated, "field 'rlUserCenterUserAuthenticated'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_user_center_clinic_certification, "field 'rlUserCenterClinicCertification' and method 'onViewClicked'");
        target.rlUserCenterClinicCertification = Utils.castView(view, R.id.rl_user_center_clinic_certification, "field 'rlUserCenterClinicCertification'", RelativeLayout.class);
        view2131297814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserCenterClinicInfoLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_info_left_icon, "field 'tvUserCenterClinicInfoLeftIcon'", TextView.class);
        target.tvUserCenterClinicInfoRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_info_right_icon, "field 'tvUserCenterClinicInfoRightIcon'", TextView.class);
        target.tvUserCenterClinicNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_center_clinic_number, "field 'tvUserCenterClinicNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_center_clinic_info, "field 'rlUserCenterClinicInfo' and method 'onViewClicked'");
        target.rlUserCenterClinicInfo = Utils.castView(view, R.id.rl_user_center_clinic_info, "field 'rlUserCenterClinicInfo'", RelativeLayout.class);
        view2131297816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click-only and no fragment field is assigned. The target can
        // reach them only through the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_user_center_user_avatar, "method 'onViewClicked'");
        view2131297821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_center_clinic_scheduling, "method 'onViewClicked'");
        view2131297817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_center_clinic_workload, "method 'onViewClicked'");
        view2131297819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_center_clinic_setting, "method 'onViewClicked'");
        view2131297818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_center_clinic_feed_back, "method 'onViewClicked'");
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the fragment fields first, then the listeners, so neither the fragment nor these
     * views keep references to each other afterwards. A second call throws because target is
     * already null, and any override must call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before any clearing makes a later unbind fail at the check above instead
        // of repeating the work.
        this.target = null;

        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.ivUserCenterUserAvatar = null;
        target.tvUserCenterUserAuthenticated = null;
        target.ivUserCenterUserName = null;
        target.ivUserCenterUserSex = null;
        target.ivUserCenterUserDepartment = null;
        target.ivUserCenterUserJob = null;
        target.tvUserCenterClock = null;
        target.tvUserCenterClinicCertificationLeftIcon = null;
        target.tvUserCenterClinicCertificationRightIcon = null;
        target.tvUserCenterClinicCertificationStatus = null;
        target.tvUserCenterClinicSchedulingLeftIcon = null;
        target.tvUserCenterClinicSchedulingRightIcon = null;
        target.tvUserCenterClinicWorkloadLeftIcon = null;
        target.tvUserCenterClinicWorkloadRightIcon = null;
        target.tvUserCenterClinicSettingLeftIcon = null;
        target.tvUserCenterClinicSettingRightIcon = null;
        target.tvUserCenterClinicFeedBackLeftIcon = null;
        target.tvUserCenterClinicFeedBackRightIcon = null;
        target.rlUserCenterUserAuthenticated = null;
        target.rlUserCenterClinicCertification = null;
        target.tvUserCenterClinicInfoLeftIcon = null;
        target.tvUserCenterClinicInfoRightIcon = null;
        target.tvUserCenterClinicNumber = null;
        target.rlUserCenterClinicInfo = null;

        // Detaching each listener drops the reference its anonymous class holds to the fragment,
        // and the stored view field is released right after.
        view2131299902.setOnClickListener(null);
        view2131299902 = null;
        view2131297814.setOnClickListener(null);
        view2131297814 = null;
        view2131297816.setOnClickListener(null);
        view2131297816 = null;
        view2131297821.setOnClickListener(null);
        view2131297821 = null;
        view2131297817.setOnClickListener(null);
        view2131297817 = null;
        view2131297819.setOnClickListener(null);
        view2131297819 = null;
        view2131297818.setOnClickListener(null);
        view2131297818 = null;
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
    }
}
