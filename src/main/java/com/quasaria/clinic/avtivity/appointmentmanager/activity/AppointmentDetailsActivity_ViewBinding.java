/*
 * Connects AppointmentDetailsActivity's views to its fields and sends every bound click to the
 * activity's single onViewClicked handler. The constructor looks up each view under a root view
 * and casts it to the field's type. For clickable views it also keeps the view in a private field
 * and attaches a debouncing listener. unbind undoes all of this: it forgets the target, nulls
 * every field it filled and detaches every listener. It must run at most once per instance, after
 * the constructor has finished.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;

/**
 * Binder for one AppointmentDetailsActivity instance; the binding stays active from construction
 * until unbind is called.
 */
public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are active; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private AppointmentDetailsActivity target;

    /**
     * Each View field below holds one clickable view, so unbind can detach its listener after the
     * target's own fields have been cleared.
     */
    private View view2131296880;

    private View view2131297406;

    private View view2131298316;

    private View view2131298311;

    private View view2131298296;

    private View view2131297501;

    private View view2131297502;

    private View view2131298299;

    private View view2131298298;

    private View view2131298300;

    private View view2131297500;

    /**
     * Convenience constructor that uses the activity's window decor view as the lookup root, so
     * ids anywhere in the window are found; the content view must already be in place or the
     * required lookups fail.
     */
    @UiThread
    public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id, or a view of the wrong class, makes the
     * constructor fail, and the description string is used to name the field or method in the
     * error.
     */
    @UiThread
    public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target, View source) {
        this.target = target;

        // A single local is reused for each clickable view, because the same view must be cast
        // into a field, stored for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        view2131296880 = view;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind detaches the listener; a debouncing listener drops a click that arrives
        // before the previous one has been let through, which stops a double tap from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, so onViewClicked has to tell its
                // callers apart by view id; every clickable view here routes to this same method.
                target.onViewClicked(p0);
            }
        });
        // Views that are only displayed are found and cast in one step and get no listener, so
        // unbind has nothing to detach for them.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view2131297406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppointmentDetailsStatusLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_status_left_icon, "field 'tvAppointmentDetailsStatusLeftIcon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment_details_status_todo_what, "field 'tvAppointmentDetailsStatusTodoWhat' and method 'onViewClicked'");
        target.tvAppointmentDetailsStatusTodoWhat = Utils.castView(view, R.id.tv_appointment_details_status_todo_what, "field 'tvAppointmentDetailsStatusTodoWhat'", TextView.class);
        view2131298316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBookingManagementStatusSign = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_status_sign, "field 'tvBookingManagementStatusSign'", TextView.class);
        target.tvBookingManagementStatusWaiting = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_status_waiting, "field 'tvBookingManagementStatusWaiting'", TextView.class);
        target.tvBookingManagementStatusInTreatment = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_status_in_treatment, "field 'tvBookingManagementStatusInTreatment'", TextView.class);
        target.tvBookingManagementStatusFinish = Utils.findRequiredViewAsType(source, R.id.tv_booking_management_status_finish, "field 'tvBookingManagementStatusFinish'", TextView.class);
        target.tvAppointmentDetailsStatusSignCircleIcon = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_status_sign_circle_icon, "field 'tvAppointmentDetailsStatusSignCircleIcon'", TextView.class);
        // The separator lines are bound as plain View with no cast, so any view class in the
        // layout is accepted for these fields.
        target.vAppointmentDetailsStatusSignLine = Utils.findRequiredView(source, R.id.v_appointment_details_status_sign_line, "field 'vAppointmentDetailsStatusSignLine'");
        target.tvAppointmentDetailsStatusWaitingCircleIcon = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_status_waiting_circle_icon, "field 'tvAppointmentDetailsStatusWaitingCircleIcon'", TextView.class);
        target.vAppointmentDetailsStatusWaitingLine = Utils.findRequiredView(source, R.id.v_appointment_details_status_waiting_line, "field 'vAppointmentDetailsStatusWaitingLine'");
        target.tvAppointmentDetailsStatusInTreatmentCircleIcon = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_status_in_treatment_circle_icon, "field 'tvAppointmentDetailsStatusInTreatmentCircleIcon'", TextView.class);
        target.vAppointmentDetailsStatusInTreatmentLine = Utils.findRequiredView(source, R.id.v_appointment_details_status_in_treatment_line, "field 'vAppointmentDetailsStatusInTreatmentLine'");
        target.tvAppointmentDetailsStatusFinishCircleIcon = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_status_finish_circle_icon, "field 'tvAppointmentDetailsStatusFinishCircleIcon'", TextView.class);
        target.tvAppointmentDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_name, "field 'tvAppointmentDetailsPatientName'", TextView.class);
        target.tvAppointmentDetailsPatientIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_is_important, "field 'tvAppointmentDetailsPatientIsImportant'", TextView.class);
        target.tvAppointmentDetailsPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_sex, "field 'tvAppointmentDetailsPatientSex'", TextView.class);
        target.tvAppointmentDetailsPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_age, "field 'tvAppointmentDetailsPatientAge'", TextView.class);
        target.tvAppointmentDetailsPatientCode = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_code, "field 'tvAppointmentDetailsPatientCode'", TextView.class);
        target.tvAppointmentDetailsPatientRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_right_icon, "field 'tvAppointmentDetailsPatientRightIcon'", TextView.class);
        target.tvAppointmentDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_phone, "field 'tvAppointmentDetailsPhone'", TextView.class);
        // Same pattern as the title-bar buttons: field, stored view and debounced click, all for
        // the SMS button.
        view = Utils.findRequiredView(source, R.id.tv_appointment_details_send_sms, "field 'tvAppointmentDetailsSendSms' and method 'onViewClicked'");
        target.tvAppointmentDetailsSendSms = Utils.castView(view, R.id.tv_appointment_details_send_sms, "field 'tvAppointmentDetailsSendSms'", TextView.class);
        view2131298311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppointmentDetailsPlaneNumber = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_plane_number, "field 'tvAppointmentDetailsPlaneNumber'", TextView.class);
        target.tvAppointmentDetailsVisitType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_visit_type, "field 'tvAppointmentDetailsVisitType'", TextView.class);
        target.tvAppointmentDetailsDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_doctor_name, "field 'tvAppointmentDetailsDoctorName'", TextView.class);
        target.tvAppointmentDetailsAim = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_aim, "field 'tvAppointmentDetailsAim'", TextView.class);
        target.tvAppointmentDetailsVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_visit_date, "field 'tvAppointmentDetailsVisitDate'", TextView.class);
        target.tvAppointmentDetailsVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_visit_time, "field 'tvAppointmentDetailsVisitTime'", TextView.class);
        target.tvAppointmentDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_note, "field 'tvAppointmentDetailsNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment_details_continue, "field 'tvAppointmentDetailsContinue' and method 'onViewClicked'");
        target.tvAppointmentDetailsContinue = Utils.castView(view, R.id.tv_appointment_details_continue, "field 'tvAppointmentDetailsContinue'", TextView.class);
        view2131298296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status container, cancel label, bottom bar and status line have no click binding and
        // are only assigned.
        target.rlBookingManagementDetailsStatus = Utils.findRequiredViewAsType(source, R.id.rl_booking_management_details_status, "field 'rlBookingManagementDetailsStatus'", RelativeLayout.class);
        target.tvAppointmentDetailsCancelLabel = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_cancel_label, "field 'tvAppointmentDetailsCancelLabel'", TextView.class);
        target.llAppointmentDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_appointment_details_bottom, "field 'llAppointmentDetailsBottom'", LinearLayout.class);
        target.vBookingManagementDetailsStatusLine = Utils.findRequiredView(source, R.id.v_booking_management_details_status_line, "field 'vBookingManagementDetailsStatusLine'");
        // Both a RelativeLayout row and its inner text view are bound: the row receives the
        // clicks, while the text view is only filled with content.
        view = Utils.findRequiredView(source, R.id.rl_appointment_details_phone, "field 'rlAppointmentDetailsPhone' and method 'onViewClicked'");
        target.rlAppointmentDetailsPhone = Utils.castView(view, R.id.rl_appointment_details_phone, "field 'rlAppointmentDetailsPhone'", RelativeLayout.class);
        view2131297501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_appointment_details_plane_number, "field 'rlAppointmentDetailsPlaneNumber' and method 'onViewClicked'");
        target.rlAppointmentDetailsPlaneNumber = Utils.castView(view, R.id.rl_appointment_details_plane_number, "field 'rlAppointmentDetailsPlaneNumber'", RelativeLayout.class);
        view2131297502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppointmentDetailsPatientIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_patient_is_arrearage, "field 'tvAppointmentDetailsPatientIsArrearage'", TextView.class);
        // The next three bottom-bar actions each get their own stored view, so each listener can
        // be removed on its own.
        view = Utils.findRequiredView(source, R.id.tv_appointment_details_jie_zhen, "field 'tvAppointmentDetailsJieZhen' and method 'onViewClicked'");
        target.tvAppointmentDetailsJieZhen = Utils.castView(view, R.id.tv_appointment_details_jie_zhen, "field 'tvAppointmentDetailsJieZhen'", TextView.class);
        view2131298299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appointment_details_finish, "field 'tvAppointmentDetailsFinish' and method 'onViewClicked'");
        target.tvAppointmentDetailsFinish = Utils.castView(view, R.id.tv_appointment_details_finish, "field 'tvAppointmentDetailsFinish'", TextView.class);
        view2131298298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appointment_details_make_sure, "field 'tvAppointmentDetailsMakeSure' and method 'onViewClicked'");
        target.tvAppointmentDetailsMakeSure = Utils.castView(view, R.id.tv_appointment_details_make_sure, "field 'tvAppointmentDetailsMakeSure'", TextView.class);
        view2131298300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppointmentDetailsVisitStateName = Utils.findRequiredViewAsType(source, R.id.tv_appointment_details_visit_state_name, "field 'tvAppointmentDetailsVisitStateName'", TextView.class);
        // This patient row is bound only for its click and has no activity field, so the private
        // field is the only reference this class keeps to the view.
        view = Utils.findRequiredView(source, R.id.rl_appointment_details_patient, "method 'onViewClicked'");
        view2131297500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, which the CallSuper
     * annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        AppointmentDetailsActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a failure later in this method still
        // leaves the binder marked as cleared.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views; code in the
        // activity that runs after unbind will see null here.
        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.tvAppointmentDetailsStatusLeftIcon = null;
        target.tvAppointmentDetailsStatusTodoWhat = null;
        target.tvBookingManagementStatusSign = null;
        target.tvBookingManagementStatusWaiting = null;
        target.tvBookingManagementStatusInTreatment = null;
        target.tvBookingManagementStatusFinish = null;
        target.tvAppointmentDetailsStatusSignCircleIcon = null;
        target.vAppointmentDetailsStatusSignLine = null;
        target.tvAppointmentDetailsStatusWaitingCircleIcon = null;
        target.vAppointmentDetailsStatusWaitingLine = null;
        target.tvAppointmentDetailsStatusInTreatmentCircleIcon = null;
        target.vAppointmentDetailsStatusInTreatmentLine = null;
        target.tvAppointmentDetailsStatusFinishCircleIcon = null;
        target.tvAppointmentDetailsPatientName = null;
        target.tvAppointmentDetailsPatientIsImportant = null;
        target.tvAppointmentDetailsPatientSex = null;
        target.tvAppointmentDetailsPatientAge = null;
        target.tvAppointmentDetailsPatientCode = null;
        target.tvAppointmentDetailsPatientRightIcon = null;
        target.tvAppointmentDetailsPhone = null;
        target.tvAppointmentDetailsSendSms = null;
        target.tvAppointmentDetailsPlaneNumber = null;
        target.tvAppointmentDetailsVisitType = null;
        target.tvAppointmentDetailsDoctorName = null;
        target.tvAppointmentDetailsAim = null;
        target.tvAppointmentDetailsVisitDate = null;
        target.tvAppointmentDetailsVisitTime = null;
        target.tvAppointmentDetailsNote = null;
        target.tvAppointmentDetailsContinue = null;
        target.rlBookingManagementDetailsStatus = null;
        target.tvAppointmentDetailsCancelLabel = null;
        target.llAppointmentDetailsBottom = null;
        target.vBookingManagementDetailsStatusLine = null;
        target.rlAppointmentDetailsPhone = null;
        target.rlAppointmentDetailsPlaneNumber = null;
        target.tvAppointmentDetailsPatientIsArrearage = null;
        target.tvAppointmentDetailsJieZhen = null;
        target.tvAppointmentDetailsFinish = null;
        target.tvAppointmentDetailsMakeSure = null;
        target.tvAppointmentDetailsVisitStateName = null;

        // Removing each listener breaks the link from the view to the activity that the anonymous
        // listener held; the stored view is then nulled so this binder holds no views either.
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131298316.setOnClickListener(null);
        view2131298316 = null;
        view2131298311.setOnClickListener(null);
        view2131298311 = null;
        view2131298296.setOnClickListener(null);
        view2131298296 = null;
        view2131297501.setOnClickListener(null);
        view2131297501 = null;
        view2131297502.setOnClickListener(null);
        view2131297502 = null;
        view2131298299.setOnClickListener(null);
        view2131298299 = null;
        view2131298298.setOnClickListener(null);
        view2131298298 = null;
        view2131298300.setOnClickListener(null);
        view2131298300 = null;
        view2131297500.setOnClickListener(null);
        view2131297500 = null;
    }
}
