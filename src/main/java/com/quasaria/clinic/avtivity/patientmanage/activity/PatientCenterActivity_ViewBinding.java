/*
 * Binds the views of the patient center screen to fields of PatientCenterActivity and sets up its
 * click handling. The constructor looks up each view by resource id under a root view, casts it to
 * the field's type and assigns it to the activity. Clickable views get a debouncing listener that
 * passes each accepted click to the activity's single onViewClicked method. Each clickable view is
 * also kept in a field here, some of them only here, so unbind can detach its listener. unbind is
 * meant to run once after binding; it clears the activity's view fields and the listeners, and a
 * second call throws.
 */
package com.quasaria.clinic.avtivity.patientmanage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;

public class PatientCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, so it also records whether
     * the binding is still live.
     */
    private PatientCenterActivity target;
    // Views with click listeners, kept so unbind() can detach them
    private View leftBtnView;
    private View rightBtnView;
    private View isSmsView;
    private View isPhoneView;
    private View historyListView;
    private View newHistoryView;
    private View appointmentListView;
    private View vipCardEditView;
    private View vipCardDeleteView;
    /**
     * From here down, the clickable views have no matching field on the activity, so these
     * references are the only ones the binding keeps to them.
     */
    private View consumptionListView;
    private View depositDetailsView;
    private View recordListView;
    private View imagesListView;
    private View outwordListView;
    private View backVisitListView;
    private View detailsView;
    private View appointmentEditView;
    private View newChargeView;
    private View goldCoinView;
    private View newAppointmentView;
    private View newVisitView;

    /**
     * Binds against the window's decor view, so it must run after the activity has set its content
     * view; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public PatientCenterActivity_ViewBinding(PatientCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in a fixed order: find, cast, assign, then attach a listener where one is
     * needed. If a lookup or cast fails partway, the exception propagates, and the fields and
     * listeners already set stay on the activity.
     */
    @UiThread
    public PatientCenterActivity_ViewBinding(PatientCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source. The description string names the field and method that needed it, for use in
        // that error message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView throws when the found view is not a TextView. The same view object is then
        // stored both on the activity and in leftBtnView.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        leftBtnView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. After one click it ignores further clicks on any bound view until the main
        // thread runs the task that re-enables the flag. Two quick taps on different buttons
        // therefore count as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the constructor's target parameter, not this.target, so the listener keeps
                // working independently of the field. Every clickable view on this screen ends in
                // this one method, which must tell them apart from the View it is passed.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step. It is used for views that
        // are only displayed and get no listener.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPatientCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_patient_center_img, "field 'ivPatientCenterImg'", ImageView.class);
        target.tvPatientCenterName = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_name, "field 'tvPatientCenterName'", TextView.class);
        target.tvPatientCenterIsImportant = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_is_important, "field 'tvPatientCenterIsImportant'", TextView.class);
        target.tvPatientCenterIsArrearage = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_is_arrearage, "field 'tvPatientCenterIsArrearage'", TextView.class);
        // The SMS and phone text views below are both displayed and clickable. The view is kept in
        // isSmsView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_patient_center_is_sms, "field 'tvPatientCenterIsSms' and method 'onViewClicked'");
        target.tvPatientCenterIsSms = Utils.castView(view, R.id.tv_patient_center_is_sms, "field 'tvPatientCenterIsSms'", TextView.class);
        isSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_center_is_phone, "field 'tvPatientCenterIsPhone' and method 'onViewClicked'");
        target.tvPatientCenterIsPhone = Utils.castView(view, R.id.tv_patient_center_is_phone, "field 'tvPatientCenterIsPhone'", TextView.class);
        isPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPatientCenterCode = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_code, "field 'tvPatientCenterCode'", TextView.class);
        target.tvPatientCenterPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_pay_total_money, "field 'tvPatientCenterPayTotalMoney'", TextView.class);
        target.tvPatientCenterTotalDeposit = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_total_deposit, "field 'tvPatientCenterTotalDeposit'", TextView.class);
        // Each list row has two text views on the activity, one for the row and one for its right
        // icon. Each is looked up separately, so both ids must exist in the layout.
        target.tvPatientCenterRecordListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_record_list_right_icon, "field 'tvPatientCenterRecordListRightIcon'", TextView.class);
        target.tvPatientCenterRecordList = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_record_list, "field 'tvPatientCenterRecordList'", TextView.class);
        target.tvPatientCenterHistoryListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_history_list_right_icon, "field 'tvPatientCenterHistoryListRightIcon'", TextView.class);
        target.tvPatientCenterHistoryList = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_history_list, "field 'tvPatientCenterHistoryList'", TextView.class);
        target.tvPatientCenterImagesListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_images_list_right_icon, "field 'tvPatientCenterImagesListRightIcon'", TextView.class);
        target.tvPatientCenterImagesList = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_images_list, "field 'tvPatientCenterImagesList'", TextView.class);
        target.tvPatientCenterOutwordListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_outword_list_right_icon, "field 'tvPatientCenterOutwordListRightIcon'", TextView.class);
        target.tvPatientCenterOutwordList = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_outword_list, "field 'tvPatientCenterOutwordList'", TextView.class);
        target.tvPatientCenterAppointmentListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_appointment_list_right_icon, "field 'tvPatientCenterAppointmentListRightIcon'", TextView.class);
        target.tvPatientCenterAppointmentList = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_appointment_list, "field 'tvPatientCenterAppointmentList'", TextView.class);
        target.tvPatientCenterBackVisitListRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_back_visit_list_right_icon, "field 'tvPatientCenterBackVisitListRightIcon'", TextView.class);
        target.tvPatientCenterBackVisitList = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_back_visit_list, "field 'tvPatientCenterBackVisitList'", TextView.class);
        target.tvPatientCenterDetailsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_details_right_icon, "field 'tvPatientCenterDetailsRightIcon'", TextView.class);
        // The history row is cast to RelativeLayout rather than TextView. Changing its tag in the
        // layout makes castView throw at bind time.
        view = Utils.findRequiredView(source, R.id.rl_patient_center_history_list, "field 'mRlPatientCenterHistoryList' and method 'onViewClicked'");
        target.mRlPatientCenterHistoryList = Utils.castView(view, R.id.rl_patient_center_history_list, "field 'mRlPatientCenterHistoryList'", RelativeLayout.class);
        historyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_center_new_history, "field 'tvPatientCenterNewHistory' and method 'onViewClicked'");
        target.tvPatientCenterNewHistory = Utils.castView(view, R.id.tv_patient_center_new_history, "field 'tvPatientCenterNewHistory'", TextView.class);
        newHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPatientCenterGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_gold_coin, "field 'tvPatientCenterGoldCoin'", TextView.class);
        target.tvPatientCenterCustomerLevel = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_customer_level, "field 'tvPatientCenterCustomerLevel'", TextView.class);
        target.tvPatientCenterVipCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_center_vip_card, "field 'tvPatientCenterVipCard'", TextView.class);
        // The VIP card row is cast to SwipeLayout; the edit and delete text views bound further
        // down carry their own click listeners.
        target.slPatientCenterVipCard = Utils.findRequiredViewAsType(source, R.id.sl_patient_center_vip_card, "field 'slPatientCenterVipCard'", SwipeLayout.class);
        target.llPatientCenterPatientMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_center_patient_more_info, "field 'llPatientCenterPatientMoreInfo'", LinearLayout.class);
        target.llPatientCenterCustomerBottom = Utils.findRequiredViewAsType(source, R.id.ll_patient_center_customer_bottom, "field 'llPatientCenterCustomerBottom'", LinearLayout.class);
        target.llPatientCenterPatientBottom = Utils.findRequiredViewAsType(source, R.id.ll_patient_center_patient_bottom, "field 'llPatientCenterPatientBottom'", LinearLayout.class);
        // The field name rl_patient_center_appointment_list is used as it stands. The description
        // string copies it so error messages match the activity's field.
        view = Utils.findRequiredView(source, R.id.rl_patient_center_appointment_list, "field 'rl_patient_center_appointment_list' and method 'onViewClicked'");
        target.rl_patient_center_appointment_list = Utils.castView(view, R.id.rl_patient_center_appointment_list, "field 'rl_patient_center_appointment_list'", RelativeLayout.class);
        appointmentListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_center_vip_card_edit, "field 'tvPatientCenterVipCardEdit' and method 'onViewClicked'");
        target.tvPatientCenterVipCardEdit = Utils.castView(view, R.id.tv_patient_center_vip_card_edit, "field 'tvPatientCenterVipCardEdit'", TextView.class);
        vipCardEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_center_vip_card_delete, "field 'tvPatientCenterVipCardDelete' and method 'onViewClicked'");
        target.tvPatientCenterVipCardDelete = Utils.castView(view, R.id.tv_patient_center_vip_card_delete, "field 'tvPatientCenterVipCardDelete'", TextView.class);
        vipCardDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the method appears in the description because this view has no activity field. It
        // exists only as consumptionListView and as the receiver of clicks.
        view = Utils.findRequiredView(source, R.id.rl_patient_center_consumption_list, "method 'onViewClicked'");
        consumptionListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_deposit_details, "method 'onViewClicked'");
        depositDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_record_list, "method 'onViewClicked'");
        recordListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_images_list, "method 'onViewClicked'");
        imagesListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_outword_list, "method 'onViewClicked'");
        outwordListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_back_visit_list, "method 'onViewClicked'");
        backVisitListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_details, "method 'onViewClicked'");
        detailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This and the remaining views follow the same click-only pattern: no activity field, a
        // stored reference and a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_patient_center_appointment_edit, "method 'onViewClicked'");
        appointmentEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_center_new_charge, "method 'onViewClicked'");
        newChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_patient_center_gold_coin, "method 'onViewClicked'");
        goldCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The new-appointment and new-visit views share ids under the customer bottom prefix. Like
        // the others, they are only wired for clicks.
        view = Utils.findRequiredView(source, R.id.tv_patient_center_customer_bottom_new_appointment, "method 'onViewClicked'");
        newAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_center_customer_bottom_new_visit, "method 'onViewClicked'");
        newVisitView = view;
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
        // Reads target into a local before clearing the field, so the rest of the method can still
        // reach the activity after this.target becomes null.
        PatientCenterActivity target = this.target;
        // A second call finds target already null and throws instead of running the clearing
        // twice, which would fail anyway on the already-null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the binding as spent before any other work.
        this.target = null;

        // Sets each of the 37 activity view fields to null. After this, activity code that still
        // touches any of them gets a NullPointerException.
        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.ivPatientCenterImg = null;
        target.tvPatientCenterName = null;
        target.tvPatientCenterIsImportant = null;
        target.tvPatientCenterIsArrearage = null;
        target.tvPatientCenterIsSms = null;
        target.tvPatientCenterIsPhone = null;
        target.tvPatientCenterCode = null;
        target.tvPatientCenterPayTotalMoney = null;
        target.tvPatientCenterTotalDeposit = null;
        target.tvPatientCenterRecordListRightIcon = null;
        target.tvPatientCenterRecordList = null;
        target.tvPatientCenterHistoryListRightIcon = null;
        target.tvPatientCenterHistoryList = null;
        target.tvPatientCenterImagesListRightIcon = null;
        target.tvPatientCenterImagesList = null;
        target.tvPatientCenterOutwordListRightIcon = null;
        target.tvPatientCenterOutwordList = null;
        target.tvPatientCenterAppointmentListRightIcon = null;
        target.tvPatientCenterAppointmentList = null;
        target.tvPatientCenterBackVisitListRightIcon = null;
        target.tvPatientCenterBackVisitList = null;
        target.tvPatientCenterDetailsRightIcon = null;
        target.mRlPatientCenterHistoryList = null;
        target.tvPatientCenterNewHistory = null;
        target.tvPatientCenterGoldCoin = null;
        target.tvPatientCenterCustomerLevel = null;
        target.tvPatientCenterVipCard = null;
        target.slPatientCenterVipCard = null;
        target.llPatientCenterPatientMoreInfo = null;
        target.llPatientCenterCustomerBottom = null;
        target.llPatientCenterPatientBottom = null;
        target.rl_patient_center_appointment_list = null;
        target.tvPatientCenterVipCardEdit = null;
        target.tvPatientCenterVipCardDelete = null;
        // Removing the listener cuts the link from the view back to the activity that the listener
        // held through its captured target. The reference kept here is then dropped.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        isSmsView.setOnClickListener(null);
        isSmsView = null;
        isPhoneView.setOnClickListener(null);
        isPhoneView = null;
        historyListView.setOnClickListener(null);
        historyListView = null;
        newHistoryView.setOnClickListener(null);
        newHistoryView = null;
        appointmentListView.setOnClickListener(null);
        appointmentListView = null;
        vipCardEditView.setOnClickListener(null);
        vipCardEditView = null;
        vipCardDeleteView.setOnClickListener(null);
        vipCardDeleteView = null;
        // These views were never assigned to activity fields, so clearing the listener and this
        // binding's own reference is all that is needed.
        consumptionListView.setOnClickListener(null);
        consumptionListView = null;
        depositDetailsView.setOnClickListener(null);
        depositDetailsView = null;
        recordListView.setOnClickListener(null);
        recordListView = null;
        imagesListView.setOnClickListener(null);
        imagesListView = null;
        outwordListView.setOnClickListener(null);
        outwordListView = null;
        backVisitListView.setOnClickListener(null);
        backVisitListView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
        appointmentEditView.setOnClickListener(null);
        appointmentEditView = null;
        newChargeView.setOnClickListener(null);
        newChargeView = null;
        goldCoinView.setOnClickListener(null);
        goldCoinView = null;
        newAppointmentView.setOnClickListener(null);
        newAppointmentView = null;
        // newVisitView is the last of the 21 stored views; after this line the binding holds no
        // views and no activity.
        newVisitView.setOnClickListener(null);
        newVisitView = null;
    }
}
