/*
 * Connects NewPatientsActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the widget type the activity expects and stores it in the activity's
 * fields. Clickable views also get a debounced click listener, and every such listener forwards to
 * the activity's single onViewClicked method. The binding keeps its own reference to each
 * clickable view so that unbind can later detach those listeners. unbind is meant to run once
 * after construction; it nulls the activity's view fields and releases the listeners, and a second
 * call throws.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasaria.clinic.R;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

/**
 * Implements the Butter Knife Unbinder contract, so the activity can hold the returned object and
 * call unbind when its views should be released, typically when the activity is destroyed.
 */
public class NewPatientsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value is what marks the binding
     * as already cleared.
     */
    private NewPatientsActivity target;

    /**
     * Binds against the window's decor view. This only works after the activity has set its
     * content view, because every lookup below is required and throws if the id is not yet in the
     * hierarchy.
     */
    @UiThread
    public NewPatientsActivity_ViewBinding(NewPatientsActivity target) {
        // Delegates to the two-argument constructor, so both entry points share one lookup path
        // and one set of listeners.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both constructors are marked for the main thread because they read the view tree and attach
     * listeners, which Android allows only on the UI thread.
     */
    @UiThread
    public NewPatientsActivity_ViewBinding(final NewPatientsActivity target, View source) {
        // The target is stored before any lookup. If a later lookup throws partway through, the
        // fields already assigned on the activity stay set, but this binding never finishes
        // construction.
        this.target = target;

        // This single local is reused for every view that needs both a field and a listener; each
        // block reassigns it before use, so the order of the blocks does not matter.
        View view;
        // findRequiredView throws an IllegalStateException naming the quoted description when the
        // id is missing from the layout. The quoted text only feeds that error message and has no
        // effect on behaviour.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so changing the widget in the
        // layout without changing the field's type fails here at bind time.
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
        // The binding keeps its own reference rather than reading target.leftBtn later. unbind
        // therefore still detaches the listener from the original view even if the activity
        // reassigns or nulls its field.
        leftBtnView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled. The library shares that gate across all such listeners, so two
        // quick taps on different views here yield only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding calls the same onViewClicked, so the
                // activity must tell them apart by the view's id. A new clickable view also needs
                // a matching case there.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast in one call. It is used for
        // views that get no listener and so need no separate reference kept in this binding.
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        // Same pattern as leftBtn: required lookup, typed cast into the activity field, a retained
        // reference for unbind, and a debounced forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNewPatientHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_new_patient_head_img, "field 'ivNewPatientHeadImg'", ImageView.class);
        target.tvNewPatientOldPatientName = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_old_patient_name, "field 'tvNewPatientOldPatientName'", TextView.class);
        target.etNewPatientPatientName = Utils.findRequiredViewAsType(source, R.id.et_new_patient_patient_name, "field 'etNewPatientPatientName'", EditText.class);
        // This view is both stored on the activity and made clickable, so it appears in unbind
        // twice: once where the field is cleared and once where the listener is detached.
        view = Utils.findRequiredView(source, R.id.tv_new_patient_patient_name_is_important, "field 'tvNewPatientPatientNameIsImportant' and method 'onViewClicked'");
        target.tvNewPatientPatientNameIsImportant = Utils.castView(view, R.id.tv_new_patient_patient_name_is_important, "field 'tvNewPatientPatientNameIsImportant'", TextView.class);
        tvNewPatientPatientNameIsImportantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_patient_tip_patient_list_close, "field 'tvNewPatientTipPatientListClose' and method 'onViewClicked'");
        target.tvNewPatientTipPatientListClose = Utils.castView(view, R.id.tv_new_patient_tip_patient_list_close, "field 'tvNewPatientTipPatientListClose'", TextView.class);
        tvNewPatientTipPatientListCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // YRecycleview is the project's own list widget, so the view under this id must be that
        // class or a subclass for the cast to succeed.
        target.yrcvNewPatientTipPatientList = Utils.findRequiredViewAsType(source, R.id.yrcv_new_patient_tip_patient_list, "field 'yrcvNewPatientTipPatientList'", YRecycleview.class);
        target.llNewPatientTipPatientList = Utils.findRequiredViewAsType(source, R.id.ll_new_patient_tip_patient_list, "field 'llNewPatientTipPatientList'", LinearLayout.class);
        // The view is cast to EditText, so the activity field must be declared with a type that
        // accepts EditText, whatever its prefix suggests.
        target.tvNewPatientRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_record_number, "field 'tvNewPatientRecordNumber'", EditText.class);
        target.tvNewPatientSexMan = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_man, "field 'tvNewPatientSexMan'", TextView.class);
        target.tvNewPatientSexManStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_man_status, "field 'tvNewPatientSexManStatus'", TextView.class);
        target.tvNewPatientSexWomen = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_women, "field 'tvNewPatientSexWomen'", TextView.class);
        target.tvNewPatientSexWomenStatus = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_sex_women_status, "field 'tvNewPatientSexWomenStatus'", TextView.class);
        target.etNewPatientAge = Utils.findRequiredViewAsType(source, R.id.et_new_patient_age, "field 'etNewPatientAge'", EditText.class);
        target.tvNewPatientBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_birth_date, "field 'tvNewPatientBirthDate'", TextView.class);
        target.tvNewPatientBirthDateRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_birth_date_right_icon, "field 'tvNewPatientBirthDateRightIcon'", TextView.class);
        target.etNewPatientBirthPhone = Utils.findRequiredViewAsType(source, R.id.et_new_patient_birth_phone, "field 'etNewPatientBirthPhone'", EditText.class);
        // Of the icon views next to the form rows, only the phone icon is clickable; the other
        // icons are bound without listeners, and clicks for those rows come from the enclosing row
        // layouts bound further down.
        view = Utils.findRequiredView(source, R.id.tv_new_patient_phone_right_icon, "field 'tvNewPatientPhoneRightIcon' and method 'onViewClicked'");
        target.tvNewPatientPhoneRightIcon = Utils.castView(view, R.id.tv_new_patient_phone_right_icon, "field 'tvNewPatientPhoneRightIcon'", TextView.class);
        tvNewPatientPhoneRightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPatientAreaCode = Utils.findRequiredViewAsType(source, R.id.et_new_patient_area_code, "field 'etNewPatientAreaCode'", EditText.class);
        target.etNewPatientPlaneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_patient_plane_number, "field 'etNewPatientPlaneNumber'", EditText.class);
        // Bound as RelativeLayout, so the layout must use RelativeLayout or a subclass under this
        // id even though the field name starts with ll.
        target.llNewPatientAreaTel = Utils.findRequiredViewAsType(source, R.id.ll_new_patient_area_tel, "field 'llNewPatientAreaTel'", RelativeLayout.class);
        target.tvNewPatientFirstDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_first_doctor_name, "field 'tvNewPatientFirstDoctorName'", TextView.class);
        target.tvNewPatientFirstDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_first_doctor_name_right_icon, "field 'tvNewPatientFirstDoctorNameRightIcon'", TextView.class);
        target.tvNewPatientFirstVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_first_visit_time, "field 'tvNewPatientFirstVisitTime'", TextView.class);
        target.tvNewPatientFirstVisitTimeRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_first_visit_time_right_icon, "field 'tvNewPatientFirstVisitTimeRightIcon'", TextView.class);
        target.tvNewPatientTargetDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_target_doctor_name, "field 'tvNewPatientTargetDoctorName'", TextView.class);
        target.tvNewPatientTargetDoctorNameRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_target_doctor_name_right_icon, "field 'tvNewPatientTargetDoctorNameRightIcon'", TextView.class);
        target.tvNewPatientTags = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_tags, "field 'tvNewPatientTags'", TextView.class);
        target.tvNewPatientTagsRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_tags_right_icon, "field 'tvNewPatientTagsRightIcon'", TextView.class);
        target.tvNewPatientFrom = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_from, "field 'tvNewPatientFrom'", TextView.class);
        target.tvNewPatientFromRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_from_right_icon, "field 'tvNewPatientFromRightIcon'", TextView.class);
        target.etNewPatientNote = Utils.findRequiredViewAsType(source, R.id.et_new_patient_note, "field 'etNewPatientNote'", EditText.class);
        target.tvNewPatientAddressRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_address_right_icon, "field 'tvNewPatientAddressRightIcon'", TextView.class);
        target.llNewPatientBottomContext = Utils.findRequiredViewAsType(source, R.id.ll_new_patient_bottom_context, "field 'llNewPatientBottomContext'", LinearLayout.class);
        target.tvNewPatientAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_address, "field 'tvNewPatientAddress'", TextView.class);
        // The toolbar views from here through titleBaseBackgroud are bound only as fields. Their
        // clicks, if any, are not wired by this binding.
        target.rlLeftFinish = Utils.findRequiredViewAsType(source, R.id.rl_left_finish, "field 'rlLeftFinish'", RelativeLayout.class);
        target.leftBtn01 = Utils.findRequiredViewAsType(source, R.id.left_btn_01, "field 'leftBtn01'", TextView.class);
        target.tvToolbarTitleTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_left, "field 'tvToolbarTitleTagLeft'", TextView.class);
        target.tvToolbarTitleTagRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title_tag_right, "field 'tvToolbarTitleTagRight'", TextView.class);
        target.llToolbarTitleTag = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title_tag, "field 'llToolbarTitleTag'", LinearLayout.class);
        target.tvRightAlightRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_alight_right_button, "field 'tvRightAlightRightButton'", TextView.class);
        target.rightBtnFufei = Utils.findRequiredViewAsType(source, R.id.right_btn_fufei, "field 'rightBtnFufei'", TextView.class);
        target.titleBaseBackgroud = Utils.findRequiredViewAsType(source, R.id.title_base_backgroud, "field 'titleBaseBackgroud'", RelativeLayout.class);
        // The row layouts from here on are the large tap targets of the form. Each one forwards
        // its click to onViewClicked, where the activity distinguishes them by id.
        view = Utils.findRequiredView(source, R.id.ll_new_patient_sex_man, "field 'llNewPatientSexMan' and method 'onViewClicked'");
        target.llNewPatientSexMan = Utils.castView(view, R.id.ll_new_patient_sex_man, "field 'llNewPatientSexMan'", LinearLayout.class);
        llNewPatientSexManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id used here belongs to the appointment naming family, not the patient one used for
        // the matching male row. The layout must contain exactly this id or binding fails.
        view = Utils.findRequiredView(source, R.id.ll_new_appointment_sex_women, "field 'llNewAppointmentSexWomen' and method 'onViewClicked'");
        target.llNewAppointmentSexWomen = Utils.castView(view, R.id.ll_new_appointment_sex_women, "field 'llNewAppointmentSexWomen'", LinearLayout.class);
        llNewAppointmentSexWomenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth' and method 'onViewClicked'");
        target.rlNewAppointmentDateBirth = Utils.castView(view, R.id.rl_new_appointment_date_birth, "field 'rlNewAppointmentDateBirth'", RelativeLayout.class);
        rlNewAppointmentDateBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_address and rl_new_patient_address are two separate clickable rows. Both reach
        // onViewClicked, each with its own id.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_patient_address, "field 'rlNewPatientAddress' and method 'onViewClicked'");
        target.rlNewPatientAddress = Utils.castView(view, R.id.rl_new_patient_address, "field 'rlNewPatientAddress'", RelativeLayout.class);
        rlNewPatientAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_patient_head_img, "field 'rlNewPatientHeadImg' and method 'onViewClicked'");
        target.rlNewPatientHeadImg = Utils.castView(view, R.id.rl_new_patient_head_img, "field 'rlNewPatientHeadImg'", RelativeLayout.class);
        rlNewPatientHeadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llAdress is bound as a field only; the click inside that area comes from the tv_adress
        // listener at the end of the constructor.
        target.llAdress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_new_patient_first_doctor_name, "field 'rlNewPatientFirstDoctorName' and method 'onViewClicked'");
        target.rlNewPatientFirstDoctorName = Utils.castView(view, R.id.rl_new_patient_first_doctor_name, "field 'rlNewPatientFirstDoctorName'", RelativeLayout.class);
        rlNewPatientFirstDoctorNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_patient_first_visit_time, "field 'rlNewPatientFirstVisitTime' and method 'onViewClicked'");
        target.rlNewPatientFirstVisitTime = Utils.castView(view, R.id.rl_new_patient_first_visit_time, "field 'rlNewPatientFirstVisitTime'", RelativeLayout.class);
        rlNewPatientFirstVisitTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_patient_target_doctor_name, "field 'rlNewPatientTargetDoctorName' and method 'onViewClicked'");
        target.rlNewPatientTargetDoctorName = Utils.castView(view, R.id.rl_new_patient_target_doctor_name, "field 'rlNewPatientTargetDoctorName'", RelativeLayout.class);
        rlNewPatientTargetDoctorNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_patient_tags, "field 'rlNewPatientTags' and method 'onViewClicked'");
        target.rlNewPatientTags = Utils.castView(view, R.id.rl_new_patient_tags, "field 'rlNewPatientTags'", RelativeLayout.class);
        rlNewPatientTagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_patient_from, "field 'rlNewPatientFrom' and method 'onViewClicked'");
        target.rlNewPatientFrom = Utils.castView(view, R.id.rl_new_patient_from, "field 'rlNewPatientFrom'", RelativeLayout.class);
        rlNewPatientFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fields from here to the constructor's end use mixed naming styles. The binding pairs
        // each field only with the id written in its own call.
        target.ll_tel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'll_tel'", LinearLayout.class);
        target.tv_new_patient_head_right_icon = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_head_right_icon, "field 'tv_new_patient_head_right_icon'", TextView.class);
        // This field is filled from the view with id tv_new_right, not an id matching its own
        // name, so a layout change to that id affects this field.
        target.tv_new_address_right = Utils.findRequiredViewAsType(source, R.id.tv_new_right, "field 'tv_new_address_right'", TextView.class);
        // Bound as a plain View with no cast, so any widget type under this id is accepted.
        target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
        target.tvPhoneMiddleLine = Utils.findRequiredViewAsType(source, R.id.tv_phone_middle_line, "field 'tvPhoneMiddleLine'", TextView.class);
        target.tvNewPatientPlanePhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_plane_phone_num, "field 'tvNewPatientPlanePhoneNum'", TextView.class);
        target.tvNewPatientRecordNumberOld = Utils.findRequiredViewAsType(source, R.id.tv_new_patient_record_number_old, "field 'tvNewPatientRecordNumberOld'", TextView.class);
        target.rlNewPatientNote = Utils.findRequiredViewAsType(source, R.id.rl_new_patient_note, "field 'rlNewPatientNote'", RelativeLayout.class);
        target.rlNewPatientRecordNumber = Utils.findRequiredViewAsType(source, R.id.rl_new_patient_record_number, "field 'rlNewPatientRecordNumber'", RelativeLayout.class);
        target.llNewPatientMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_new_patient_more_info, "field 'llNewPatientMoreInfo'", LinearLayout.class);
        // These two EditText fields are bound without listeners; the activity reads their text
        // itself.
        target.etNewPatientQq = Utils.findRequiredViewAsType(source, R.id.et_new_patient_qq, "field 'etNewPatientQq'", EditText.class);
        target.etNewPatientWx = Utils.findRequiredViewAsType(source, R.id.et_new_patient_wx, "field 'etNewPatientWx'", EditText.class);
        // This view is clickable but is not stored on the activity. tvAdressView in this binding
        // is the only reference kept, and unbind uses it to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_adress, "method 'onViewClicked'");
        tvAdressView = view;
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
        // Copied to a local first, so the activity can still be reached after the field is cleared
        // on the next lines.
        NewPatientsActivity target = this.target;
        // A second call, or any call after a failed clear, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the work means a repeated call hits the check above even if
        // this method throws partway through.
        this.target = null;

        // Nulling every view field stops the activity from keeping the view tree alive after
        // unbind. Any later use of these fields by the activity fails with a NullPointerException.
        target.leftBtn = null;
        target.txTitle = null;
        target.rightBtn = null;
        target.ivNewPatientHeadImg = null;
        target.tvNewPatientOldPatientName = null;
        target.etNewPatientPatientName = null;
        target.tvNewPatientPatientNameIsImportant = null;
        target.tvNewPatientTipPatientListClose = null;
        target.yrcvNewPatientTipPatientList = null;
        target.llNewPatientTipPatientList = null;
        target.tvNewPatientRecordNumber = null;
        target.tvNewPatientSexMan = null;
        target.tvNewPatientSexManStatus = null;
        target.tvNewPatientSexWomen = null;
        target.tvNewPatientSexWomenStatus = null;
        target.etNewPatientAge = null;
        target.tvNewPatientBirthDate = null;
        target.tvNewPatientBirthDateRightIcon = null;
        target.etNewPatientBirthPhone = null;
        target.tvNewPatientPhoneRightIcon = null;
        target.etNewPatientAreaCode = null;
        target.etNewPatientPlaneNumber = null;
        target.llNewPatientAreaTel = null;
        target.tvNewPatientFirstDoctorName = null;
        target.tvNewPatientFirstDoctorNameRightIcon = null;
        target.tvNewPatientFirstVisitTime = null;
        target.tvNewPatientFirstVisitTimeRightIcon = null;
        target.tvNewPatientTargetDoctorName = null;
        target.tvNewPatientTargetDoctorNameRightIcon = null;
        target.tvNewPatientTags = null;
        target.tvNewPatientTagsRightIcon = null;
        target.tvNewPatientFrom = null;
        target.tvNewPatientFromRightIcon = null;
        target.etNewPatientNote = null;
        target.tvNewPatientAddressRightIcon = null;
        target.llNewPatientBottomContext = null;
        target.tvNewPatientAddress = null;
        target.rlLeftFinish = null;
        target.leftBtn01 = null;
        target.tvToolbarTitleTagLeft = null;
        target.tvToolbarTitleTagRight = null;
        target.llToolbarTitleTag = null;
        target.tvRightAlightRightButton = null;
        target.rightBtnFufei = null;
        target.titleBaseBackgroud = null;
        target.llNewPatientSexMan = null;
        target.llNewAppointmentSexWomen = null;
        target.rlNewAppointmentDateBirth = null;
        target.rlAddress = null;
        target.rlNewPatientAddress = null;
        target.rlNewPatientHeadImg = null;
        target.llAdress = null;
        target.rlNewPatientFirstDoctorName = null;
        target.rlNewPatientFirstVisitTime = null;
        target.rlNewPatientTargetDoctorName = null;
        target.rlNewPatientTags = null;
        target.rlNewPatientFrom = null;
        target.ll_tel = null;
        target.tv_new_patient_head_right_icon = null;
        target.tv_new_address_right = null;
        target.lin = null;
        target.tvPhoneMiddleLine = null;
        target.tvNewPatientPlanePhoneNum = null;
        target.tvNewPatientRecordNumberOld = null;
        target.rlNewPatientNote = null;
        target.rlNewPatientRecordNumber = null;
        target.llNewPatientMoreInfo = null;
        target.etNewPatientQq = null;
        target.etNewPatientWx = null;

        // The anonymous listeners capture the final target parameter. Detaching them ensures the
        // views no longer hold the activity, and the references are then dropped so the binding
        // holds no views either.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        tvNewPatientPatientNameIsImportantView.setOnClickListener(null);
        tvNewPatientPatientNameIsImportantView = null;
        tvNewPatientTipPatientListCloseView.setOnClickListener(null);
        tvNewPatientTipPatientListCloseView = null;
        tvNewPatientPhoneRightIconView.setOnClickListener(null);
        tvNewPatientPhoneRightIconView = null;
        llNewPatientSexManView.setOnClickListener(null);
        llNewPatientSexManView = null;
        llNewAppointmentSexWomenView.setOnClickListener(null);
        llNewAppointmentSexWomenView = null;
        rlNewAppointmentDateBirthView.setOnClickListener(null);
        rlNewAppointmentDateBirthView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlNewPatientAddressView.setOnClickListener(null);
        rlNewPatientAddressView = null;
        rlNewPatientHeadImgView.setOnClickListener(null);
        rlNewPatientHeadImgView = null;
        rlNewPatientFirstDoctorNameView.setOnClickListener(null);
        rlNewPatientFirstDoctorNameView = null;
        rlNewPatientFirstVisitTimeView.setOnClickListener(null);
        rlNewPatientFirstVisitTimeView = null;
        rlNewPatientTargetDoctorNameView.setOnClickListener(null);
        rlNewPatientTargetDoctorNameView = null;
        rlNewPatientTagsView.setOnClickListener(null);
        rlNewPatientTagsView = null;
        rlNewPatientFromView.setOnClickListener(null);
        rlNewPatientFromView = null;
        // This listener has no matching activity field, so this is the only place it is detached.
        tvAdressView.setOnClickListener(null);
        tvAdressView = null;
    }

    /**
     * Each of these private fields holds a view that received a click listener in the constructor.
     * Their only use is in unbind, where each listener is removed before the reference is cleared.
     */
    private View leftBtnView;
    private View rightBtnView;
    private View tvNewPatientPatientNameIsImportantView;
    private View tvNewPatientTipPatientListCloseView;
    private View tvNewPatientPhoneRightIconView;
    private View llNewPatientSexManView;
    private View llNewAppointmentSexWomenView;
    private View rlNewAppointmentDateBirthView;
    private View rlAddressView;
    private View rlNewPatientAddressView;
    private View rlNewPatientHeadImgView;
    private View rlNewPatientFirstDoctorNameView;
    private View rlNewPatientFirstVisitTimeView;
    private View rlNewPatientTargetDoctorNameView;
    private View rlNewPatientTagsView;
    private View rlNewPatientFromView;
    /**
     * tvAdressView is the only field here without a matching field on the activity, so it is the
     * sole link this binding keeps to that view.
     */
    private View tvAdressView;
}
