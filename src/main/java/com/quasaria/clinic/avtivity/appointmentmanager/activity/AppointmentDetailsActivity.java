/*
 * Displays one appointment's details and drives its status workflow through server requests.
 * initBefore reads the appointment Id from the launching intent, and getDetailsData posts it on
 * every onResume. A successful load stores the response in appointmentDetailsBeans, Status and
 * patientId, and then initData2View and initStatus redraw the page. Click handlers, the top-right
 * popup menu and two ConditionPickerView pickers turn user actions into SetStatus, Triage or
 * DelBooking posts; apart from delete, which closes the screen, their success callbacks call
 * getDetailsData again. Each request calls initPostParams before putting its own keys into the
 * shared mObjectMap, and handlers that read appointmentDetailsBeans rely on an earlier successful
 * load.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointmentDetailsBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CancelLabelListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CommonMorePopuBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.CommonMorePopuWindow;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;
import com.quasaria.clinic.avtivity.treatment.bean.TriageDoctorListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Module:预约管理-预约详情
 * Funtion:预约详情
 */
public class AppointmentDetailsActivity extends BaseActivity implements CommonMorePopuWindow.OnItemClickListener {
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Primary action button; initStatus sets its label, and onViewClicked maps the loaded status
     * to the next status it posts (sign in, receive patient, or finish).
     */
    @BindView(R.id.tv_appointment_details_status_todo_what)
    TextView tvAppointmentDetailsStatusTodoWhat;
    @BindView(R.id.tv_appointment_details_visit_state_name)
    TextView tvAppointmentDetailsVisitStateName;
    @BindView(R.id.tv_appointment_details_status_left_icon)
    TextView tvAppointmentDetailsStatusLeftIcon;
    /**
     * The circle icons, labels and connecting lines from here down to the finish icon form a step
     * indicator; initStatus paints reached steps with c_605bf5 and pending ones with c_cccccc.
     */
    @BindView(R.id.tv_appointment_details_status_waiting_circle_icon)
    TextView tvAppointmentDetailsStatusWaitingCircleIcon;
    @BindView(R.id.tv_booking_management_status_waiting)
    TextView tvBookingManagementStatusWaiting;
    @BindView(R.id.v_appointment_details_status_waiting_line)
    View vAppointmentDetailsStatusWaitingLine;
    @BindView(R.id.tv_appointment_details_status_sign_circle_icon)
    TextView tvAppointmentDetailsStatusSignCircleIcon;
    @BindView(R.id.tv_booking_management_status_sign)
    TextView tvBookingManagementStatusSign;
    @BindView(R.id.v_appointment_details_status_sign_line)
    View vAppointmentDetailsStatusSignLine;
    @BindView(R.id.tv_appointment_details_status_in_treatment_circle_icon)
    TextView tvAppointmentDetailsStatusInTreatmentCircleIcon;
    @BindView(R.id.tv_booking_management_status_in_treatment)
    TextView tvBookingManagementStatusInTreatment;
    @BindView(R.id.v_appointment_details_status_in_treatment_line)
    View vAppointmentDetailsStatusInTreatmentLine;
    @BindView(R.id.tv_appointment_details_status_finish_circle_icon)
    TextView tvAppointmentDetailsStatusFinishCircleIcon;
    @BindView(R.id.tv_booking_management_status_finish)
    TextView tvBookingManagementStatusFinish;
    @BindView(R.id.rl_booking_management_details_status)
    RelativeLayout rlBookingManagementDetailsStatus;
    @BindView(R.id.v_booking_management_details_status_line)
    View vBookingManagementDetailsStatusLine;
    /**
     * Gets a text only when the loaded status is -1 (cancelled); the text includes the CancelName
     * from the response.
     */
    @BindView(R.id.tv_appointment_details_cancel_label)
    TextView tvAppointmentDetailsCancelLabel;
    /**
     * Confirm-appointment button; initStatus disables and greys it first, and only the status 0
     * branch with a future date enables it again.
     */
    @BindView(R.id.tv_appointment_details_make_sure)
    TextView tvAppointmentDetailsMakeSure;
    @BindView(R.id.tv_appointment_details_phone)
    TextView tvAppointmentDetailsPhone;
    @BindView(R.id.rl_appointment_details_phone)
    RelativeLayout rlAppointmentDetailsPhone;
    @BindView(R.id.tv_appointment_details_plane_number)
    TextView tvAppointmentDetailsPlaneNumber;
    @BindView(R.id.rl_appointment_details_plane_number)
    RelativeLayout rlAppointmentDetailsPlaneNumber;
    @BindView(R.id.tv_appointment_details_visit_date)
    TextView tvAppointmentDetailsVisitDate;
    @BindView(R.id.tv_appointment_details_visit_time)
    TextView tvAppointmentDetailsVisitTime;
    @BindView(R.id.tv_appointment_details_patient_name)
    TextView tvAppointmentDetailsPatientName;
    /**
     * Shown only when IsNotPay is 1; it uses the icon font, so its text renders as a glyph.
     */
    @BindView(R.id.tv_appointment_details_patient_is_arrearage)
    TextView tvAppointmentDetailsPatientIsArrearage;
    /**
     * Shown only when IsImportant is 1; it uses the icon font like the arrears flag.
     */
    @BindView(R.id.tv_appointment_details_patient_is_important)
    TextView tvAppointmentDetailsPatientIsImportant;
    @BindView(R.id.tv_appointment_details_patient_sex)
    TextView tvAppointmentDetailsPatientSex;
    @BindView(R.id.tv_appointment_details_patient_age)
    TextView tvAppointmentDetailsPatientAge;
    @BindView(R.id.tv_appointment_details_patient_code)
    TextView tvAppointmentDetailsPatientCode;
    @BindView(R.id.tv_appointment_details_visit_type)
    TextView tvAppointmentDetailsVisitType;
    @BindView(R.id.tv_appointment_details_doctor_name)
    TextView tvAppointmentDetailsDoctorName;
    @BindView(R.id.tv_appointment_details_note)
    TextView tvAppointmentDetailsNote;
    @BindView(R.id.tv_appointment_details_patient_right_icon)
    TextView tvAppointmentDetailsPatientRightIcon;
    /**
     * Receive-patient button; it posts status 2 directly when a doctor is assigned, and otherwise
     * opens the doctor picker first.
     */
    @BindView(R.id.tv_appointment_details_jie_zhen)
    TextView tvAppointmentDetailsJieZhen;
    @BindView(R.id.tv_appointment_details_finish)
    TextView tvAppointmentDetailsFinish;
    /**
     * Reused for two labels: "预约复诊" (book a return visit) after completion and "再次预约" (book again)
     * after cancellation; both open EditAppointmentActivity with TYPE 1.
     */
    @BindView(R.id.tv_appointment_details_continue)
    TextView tvAppointmentDetailsContinue;
    /**
     * Visible only when the patient has a mobile Tel and the SMSTemplate permission passes.
     */
    @BindView(R.id.tv_appointment_details_send_sms)
    TextView tvAppointmentDetailsSendSms;
    /**
     * Bottom action bar holding the receive-patient and finish buttons.
     */
    @BindView(R.id.ll_appointment_details_bottom)
    LinearLayout llAppointmentDetailsBottom;
    @BindView(R.id.tv_appointment_details_aim)
    TextView tvAppointmentDetailsAim;
    /**
     * Appointment Id from the "Id" intent extra; it stays null when the intent has no extras, and
     * it is sent unchanged as the key of the detail, status, triage and delete requests.
     */
    private String Id;
    /**
     * Doctor picker; it is created on first use and then reused, with its names replaced on each
     * open.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Cancel-reason picker; it is created with the reason names from the first successful load and
     * reused on later opens.
     */
    private ConditionPickerView conditionPickerView2;
    /**
     * Top-right "more" menu; it is created lazily and its items are rebuilt from Status on every
     * open.
     */
    private CommonMorePopuWindow billDetailsMorePopuWindow;
    /**
     * Copy of the last loaded status code; it decides which items the more menu offers.
     */
    private int Status;
    /**
     * Patient id from the last load; it is passed to the patient center and to the rebooking
     * screen.
     */
    private String patientId;
    /**
     * Last successfully loaded appointment; it stays null until the first BookingDetails response
     * arrives.
     */
    private AppointmentDetailsBean appointmentDetailsBeans;

    /**
     * Runs before the layout is used; with no extras, Id is left null.
     */
    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            Id = getIntent().getExtras().getString("Id");
        }
    }

    /**
     * Besides giving the layout to BaseActivity, the same resource id is passed to showAtLocation
     * when the pickers open.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_appointment_details;
    }

    /**
     * ICON_FONT is applied so these TextViews draw their icon-string text (such as qz_41 on the
     * right button) as glyphs rather than letters.
     */
    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("预约详情");
        rightBtn.setText(R.string.qz_41);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsStatusLeftIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsStatusSignCircleIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsStatusWaitingCircleIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsStatusInTreatmentCircleIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsStatusFinishCircleIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsPatientRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsPatientIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsPatientIsArrearage.setTypeface(QieZiApplication.ICON_FONT);
        tvAppointmentDetailsSendSms.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * Left empty; loading happens in onResume so that the page refreshes each time it comes back
     * to the front.
     */
    @Override
    public void initData() {

    }

    /**
     * Reloading here means that returning from the patient center, the SMS screen or the edit
     * screen shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetailsData();
    }

    /**
     * Posts Id to BookingDetails. On success it stores the bean before rendering it, so the click
     * handlers see the same data the screen shows; on error it closes the activity and shows the
     * server's message.
     */
    private void getDetailsData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/BookingDetails";
        mObjectMap.put("Id", Id);
        HttpHelper.doPost(this, 111, url, mObjectMap, AppointmentDetailsBean.class, new HttpCallBack<AppointmentDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AppointmentDetailsBean appointmentDetailsBean) {
                appointmentDetailsBeans = appointmentDetailsBean;
                initData2View(appointmentDetailsBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                finish();
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Copies PatientId and Status into fields before drawing, because the menu builder and the
     * click handlers read those fields rather than the views.
     */
    private void initData2View(AppointmentDetailsBean appointmentDetailsBean) {
        patientId = appointmentDetailsBean.PatientId;
        Status = appointmentDetailsBean.Status;
        initStatus(appointmentDetailsBean.Status, appointmentDetailsBean);
        //患者信息
        tvAppointmentDetailsPatientName.setText(StringUtils.formatName(appointmentDetailsBean.PatientName, 5));
      // The name view is reused across reloads, so the strike-through flag is cleared first;
      // without this, a name struck once would stay struck after Enabled turned back to 1.
      tvAppointmentDetailsPatientName.getPaint().setFlags(tvAppointmentDetailsPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // A null Enabled leaves the name plain; only a non-null value other than 1 (for example 0)
        // strikes it through.
        if (appointmentDetailsBean.Enabled != null && appointmentDetailsBean.Enabled != 1) {
            //加了中划线
            tvAppointmentDetailsPatientName.getPaint().setFlags(tvAppointmentDetailsPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //是否是重点标记
        if (appointmentDetailsBean.IsImportant == 1) {
            tvAppointmentDetailsPatientIsImportant.setVisibility(View.VISIBLE);
        } else {
            tvAppointmentDetailsPatientIsImportant.setVisibility(View.GONE);
        }
        //是否是欠费标记
        if (appointmentDetailsBean.IsNotPay == 1) {
            tvAppointmentDetailsPatientIsArrearage.setVisibility(View.VISIBLE);
        } else {
            tvAppointmentDetailsPatientIsArrearage.setVisibility(View.GONE);
        }
        //设置性别
        if (appointmentDetailsBean.Sex != null) {
            // Sex 0 shows "男" (male); any other non-null value shows "女" (female); null hides the
            // view.
            if (appointmentDetailsBean.Sex == 0) {
                tvAppointmentDetailsPatientSex.setText("男");
            } else {
                tvAppointmentDetailsPatientSex.setText("女");
            }
            tvAppointmentDetailsPatientSex.setVisibility(View.VISIBLE);
        } else {
            tvAppointmentDetailsPatientSex.setVisibility(View.GONE);
        }
        //设置年龄
        if (appointmentDetailsBean.Age != null) {
            // An age of 0 hides the view, but the "岁" text is still written, so a later non-zero
            // age only has to change the visibility.
            if (appointmentDetailsBean.Age == 0) {
                tvAppointmentDetailsPatientAge.setVisibility(View.GONE);
            } else {
                tvAppointmentDetailsPatientAge.setVisibility(View.VISIBLE);
            }
            tvAppointmentDetailsPatientAge.setText(StringUtils.formatEmptyString(appointmentDetailsBean.Age + "岁"));

        } else {
            tvAppointmentDetailsPatientAge.setVisibility(View.GONE);
        }
        //效果:No.2222
        tvAppointmentDetailsPatientCode.setText("No." + appointmentDetailsBean.PatientCode);
        // Two checks decide the SMS button; the permission check runs second, so a missing
        // SMSTemplate permission hides it even when Tel is present.
        if (TextUtils.isEmpty(appointmentDetailsBean.Tel)) {
            tvAppointmentDetailsSendSms.setVisibility(View.GONE);
        } else {
            tvAppointmentDetailsSendSms.setVisibility(View.VISIBLE);
        }
        if (!PermissionAcquire.checkPermission(new PermissionInfromation().SMSTemplate)) {
            tvAppointmentDetailsSendSms.setVisibility(View.GONE);
        }
        tvAppointmentDetailsPhone.setText(StringUtils.formatEmptyString2(appointmentDetailsBean.Tel));
        tvAppointmentDetailsPlaneNumber.setText(StringUtils.formatEmptyString2(appointmentDetailsBean.Phone));
        //0：初诊，其他：复诊
        if (appointmentDetailsBean.PatlogType == 0) {
            tvAppointmentDetailsVisitType.setText("初诊");
        } else {
            tvAppointmentDetailsVisitType.setText("复诊");
        }
        tvAppointmentDetailsDoctorName.setText(StringUtils.formatEmptyString2(appointmentDetailsBean.DoctorName));
        // Aim items become a list of names through getAimString, are joined by
        // ListUtils.List2String, and then pass through formatEmptyString2; a null Aim gives an
        // empty list.
        tvAppointmentDetailsAim.setText(StringUtils.formatEmptyString2(ListUtils.List2String(getAimString(appointmentDetailsBean.Aim))));
        tvAppointmentDetailsVisitDate.setText(DateUtil.getYearMonthDay(appointmentDetailsBean.Date));
        // Hours are appended as raw numbers, so Time 9 prints as "9" and not "09"; only the two
        // minute values go through StringUtils.formatZero.
        tvAppointmentDetailsVisitTime.setText(appointmentDetailsBean.Time + ":" + StringUtils.formatZero(appointmentDetailsBean.Minute)
                + "-" +
                appointmentDetailsBean.Time2 + ":" + StringUtils.formatZero(appointmentDetailsBean.Minute2));
        tvAppointmentDetailsNote.setText(StringUtils.formatEmptyString2(appointmentDetailsBean.Note));
        // The cancel label is written only for status -1; for other statuses it keeps whatever the
        // layout or an earlier render left.
        if (appointmentDetailsBean.Status == -1) {
            tvAppointmentDetailsCancelLabel.setText("当前患者已经取消预约(" + appointmentDetailsBean.CancelName + ")");
        }

    }

    /**
     * Maps each AimBean to its Name in list order; a null or empty list gives an empty list, and
     * an item with a null Name adds a null entry.
     */
    public List<String> getAimString(List<AppointmentDetailsBean.AimBean> aim) {
        List<String> stringList = new ArrayList<>();
        if (aim == null)
            return stringList;
        for (AppointmentDetailsBean.AimBean aimBean : aim) {
            stringList.add(aimBean.Name);
        }
        return stringList;
    }

    //状态(0未到达，1候诊中，2治疗中，3完成，4已确认，-1取消）
    //是否显示右上角的更多按钮 治疗中和完成状态不显示
    private void initStatus(int status, AppointmentDetailsBean appointmentDetailsBean) {
        if (status == 0 || status == 1 || status == -1 || status == 4) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        // This reset runs before the branches, so the confirm button stays disabled unless the
        // status 0 future-date path below enables it.
        tvAppointmentDetailsMakeSure.setEnabled(false);
        tvAppointmentDetailsMakeSure.setTextColor(getResources().getColor(R.color.c_3));
        tvAppointmentDetailsMakeSure.setBackgroundResource(R.color.c_d9d9d9);
        // Not arrived: for a future date, the sign-in, receive-patient and finish actions are
        // hidden and only the confirm button is offered; for today or a past date, those buttons
        // keep their existing visibility.
        if (status == 0) {
            tvBookingManagementStatusSign.setText("未到达");
            tvAppointmentDetailsVisitStateName.setText("未到达");
            tvAppointmentDetailsStatusTodoWhat.setText("签到");
            if (DateUtil.isAfterNowDate(DateUtil.parseDate(DateUtil.getYearMonthDay(appointmentDetailsBean.Date)))) { //如果是预约时间在当前之后
                tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsJieZhen.setVisibility(View.GONE);
                tvAppointmentDetailsFinish.setVisibility(View.GONE);
                tvAppointmentDetailsMakeSure.setEnabled(true);
                tvAppointmentDetailsMakeSure.setTextColor(getResources().getColor(R.color.c_3));
                tvAppointmentDetailsMakeSure.setBackgroundResource(R.drawable.xml_click_coupon_destroy_new);
                tvAppointmentDetailsMakeSure.setVisibility(View.VISIBLE);
            }
            tvAppointmentDetailsContinue.setVisibility(View.GONE);
            rlBookingManagementDetailsStatus.setVisibility(View.VISIBLE);
            // Runs after the future-date block, so the bottom bar ends up visible for status 0
            // whatever the date.
            llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
            vBookingManagementDetailsStatusLine.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            tvAppointmentDetailsStatusTodoWhat.setText("接诊");
            tvAppointmentDetailsVisitStateName.setText("候诊中");
            tvBookingManagementStatusSign.setText("签到");
            tvBookingManagementStatusSign.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusSignCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusSignLine.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
            tvBookingManagementStatusWaiting.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusWaitingCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusWaitingLine.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            tvBookingManagementStatusInTreatment.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvAppointmentDetailsStatusInTreatmentCircleIcon.setTextColor(getResources().getColor(R.color.c_cccccc));
            vAppointmentDetailsStatusInTreatmentLine.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            tvBookingManagementStatusFinish.setText("未完成");
            tvBookingManagementStatusFinish.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvAppointmentDetailsStatusFinishCircleIcon.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvAppointmentDetailsContinue.setVisibility(View.GONE);
            llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
            vBookingManagementDetailsStatusLine.setVisibility(View.VISIBLE);
            if (DateUtil.isAfterNowDate(DateUtil.parseDate(DateUtil.getYearMonthDay(appointmentDetailsBean.Date)))) {
                tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsJieZhen.setVisibility(View.GONE);
                tvAppointmentDetailsFinish.setVisibility(View.GONE);
            }

        } else if (status == 2) {
            tvAppointmentDetailsStatusTodoWhat.setText("完成");
            tvAppointmentDetailsVisitStateName.setText("治疗中");
            tvBookingManagementStatusSign.setText("签到");
            tvBookingManagementStatusSign.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusSignCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusSignLine.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
            tvBookingManagementStatusWaiting.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusWaitingCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusWaitingLine.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
            tvBookingManagementStatusInTreatment.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusInTreatmentCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusInTreatmentLine.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            tvBookingManagementStatusFinish.setText("未完成");
            tvBookingManagementStatusFinish.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvAppointmentDetailsStatusFinishCircleIcon.setTextColor(getResources().getColor(R.color.c_cccccc));
            tvAppointmentDetailsJieZhen.setBackgroundColor(getResources().getColor(R.color.c_d9d9d9));
            tvAppointmentDetailsJieZhen.setClickable(false);
            tvAppointmentDetailsContinue.setVisibility(View.GONE);
            llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
            vBookingManagementDetailsStatusLine.setVisibility(View.VISIBLE);
            if (DateUtil.isAfterNowDate(DateUtil.parseDate(DateUtil.getYearMonthDay(appointmentDetailsBean.Date)))) {
                tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsJieZhen.setVisibility(View.GONE);
                tvAppointmentDetailsFinish.setVisibility(View.GONE);
            }

        } else if (status == 3) {
            tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
            tvAppointmentDetailsVisitStateName.setText("已完成");
            tvBookingManagementStatusSign.setText("签到");
            tvBookingManagementStatusSign.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusSignCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusSignLine.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
            tvBookingManagementStatusWaiting.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusWaitingCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusWaitingLine.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
            tvBookingManagementStatusInTreatment.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusInTreatmentCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            vAppointmentDetailsStatusInTreatmentLine.setBackgroundColor(getResources().getColor(R.color.c_605bf5));
            tvBookingManagementStatusFinish.setText("已完成");
            tvBookingManagementStatusFinish.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsStatusFinishCircleIcon.setTextColor(getResources().getColor(R.color.c_605bf5));
            tvAppointmentDetailsContinue.setText("预约复诊");
            tvAppointmentDetailsContinue.setVisibility(View.VISIBLE);
            llAppointmentDetailsBottom.setVisibility(View.GONE);
            vBookingManagementDetailsStatusLine.setVisibility(View.VISIBLE);
            if (DateUtil.isAfterNowDate(DateUtil.parseDate(DateUtil.getYearMonthDay(appointmentDetailsBean.Date)))) {
                tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsJieZhen.setVisibility(View.GONE);
                tvAppointmentDetailsFinish.setVisibility(View.GONE);
            }

        } else if (status == -1) {
            tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
            tvAppointmentDetailsVisitStateName.setText("已取消");
            tvAppointmentDetailsContinue.setText("再次预约");
            tvAppointmentDetailsContinue.setVisibility(View.VISIBLE);
            llAppointmentDetailsBottom.setVisibility(View.GONE);
            vBookingManagementDetailsStatusLine.setVisibility(View.GONE);
            if (DateUtil.isAfterNowDate(DateUtil.parseDate(DateUtil.getYearMonthDay(appointmentDetailsBean.Date)))) {
                tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsJieZhen.setVisibility(View.GONE);
                tvAppointmentDetailsFinish.setVisibility(View.GONE);
            }

        } else if (status == 4) { //确认状态
            tvBookingManagementStatusSign.setText("未到达");
            tvAppointmentDetailsStatusTodoWhat.setText("签到");
            tvAppointmentDetailsVisitStateName.setText("已确认");
            tvAppointmentDetailsStatusTodoWhat.setVisibility(View.VISIBLE);
            llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
            tvAppointmentDetailsJieZhen.setVisibility(View.VISIBLE);
            tvAppointmentDetailsFinish.setVisibility(View.VISIBLE);

            if (DateUtil.isAfterNowDate(DateUtil.parseDate(DateUtil.getYearMonthDay(appointmentDetailsBean.Date)))) { //如果是预约时间在当前之后
                tvAppointmentDetailsStatusTodoWhat.setVisibility(View.GONE);
                llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
                tvAppointmentDetailsJieZhen.setVisibility(View.GONE);
                tvAppointmentDetailsFinish.setVisibility(View.GONE);
                tvAppointmentDetailsMakeSure.setEnabled(false);
                tvAppointmentDetailsMakeSure.setTextColor(getResources().getColor(R.color.c_3));
                tvAppointmentDetailsMakeSure.setBackgroundResource(R.color.c_d9d9d9);
                tvAppointmentDetailsMakeSure.setVisibility(View.VISIBLE);
            }
            tvAppointmentDetailsContinue.setVisibility(View.GONE);
            rlBookingManagementDetailsStatus.setVisibility(View.VISIBLE);
            llAppointmentDetailsBottom.setVisibility(View.VISIBLE);
            vBookingManagementDetailsStatusLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * The status-dependent branches read appointmentDetailsBeans, so they act on the most recently
     * loaded data and not on the view state.
     */
    @OnClick({R.id.right_btn,
            R.id.rl_appointment_details_patient,
            R.id.rl_appointment_details_phone, R.id.rl_appointment_details_plane_number, R.id
                    .tv_appointment_details_status_todo_what, R.id.tv_appointment_details_make_sure, R.id.left_btn, R.id.tv_appointment_details_jie_zhen, R.id
                    .tv_appointment_details_finish, R.id.tv_appointment_details_continue, R.id.tv_appointment_details_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                initPeimisonPopuwindow();
                break;
            // Opens the patient center with the loaded patient id under the key "Id".
            case R.id.rl_appointment_details_patient:
                Bundle bundle = new Bundle();
                bundle.putString("Id", patientId);
                toActivity(PatientCenterActivity.class, bundle);
                break;
            case R.id.rl_appointment_details_phone:
                callPhone(0);
                break;
            case R.id.rl_appointment_details_plane_number:
                callPhone(1);
                break;
            case R.id.tv_appointment_details_status_todo_what:
                // Primary button mapping: 0 posts 1, 1 posts 2 (or opens the doctor picker first),
                // 2 posts 3, and 4 posts 1; statuses 3 and -1 post nothing because the button is
                // hidden for them.
                if (appointmentDetailsBeans.Status == 0) { //签到
                    setStatus("", "1", "");
                } else if (appointmentDetailsBeans.Status == 1) {//接诊
                    // With no assigned doctor, receiving the patient needs a doctor choice; the
                    // picker then posts status 2 with the chosen WorkerCode.
                    if (TextUtils.isEmpty(appointmentDetailsBeans.DoctorCode)) {
                        SelectedDoctorPicker(false);
                    } else {
                        setStatus("", "2", "");
                    }
                } else if (appointmentDetailsBeans.Status == 2) {//完成
                    setStatus("", "3", "");
                } else if (appointmentDetailsBeans.Status == 4) { // 状态为确认状态
                    setStatus("", "1", "");
                }
                break;
            case R.id.tv_appointment_details_jie_zhen:
                if (TextUtils.isEmpty(appointmentDetailsBeans.DoctorCode)) {
                    SelectedDoctorPicker(false);
                } else {
                    setStatus("", "2", "");
                }
                break;
            case R.id.tv_appointment_details_finish:
                setStatus("", "3", "");
                break;
            // Request code 2; a RESULT_OK from the edit screen reloads the details in
            // onActivityResult.
            case R.id.tv_appointment_details_continue:
                Bundle bundle2 = new Bundle();
                bundle2.putString("PatientId", patientId);
                bundle2.putInt("TYPE", 1);
                toActivityForResult(EditAppointmentActivity.class, bundle2, 2);
                break;
            case R.id.tv_appointment_details_send_sms:
                sendmsg();
                break;
            // The negative listener is empty; only the positive button calls the no-argument
            // setStatus, which posts status 4.
            case R.id.tv_appointment_details_make_sure:  //确定预约
                final AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder()
                        .setTitle("提示")
                        .setMsg("确认预约？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStatus();
                    }
                });
                alertDialog.show();
                break;

            default:

                break;

        }
    }

    /**
     * Dims the background before showing the popup, and the dismiss listener undoes this. The item
     * list is set after showAsDropDown on every open, so it follows the Status of the latest load.
     */
    private void initPeimisonPopuwindow() {
        lightof();
        if (billDetailsMorePopuWindow == null) {
            billDetailsMorePopuWindow = new CommonMorePopuWindow(this);
        }
        if (!billDetailsMorePopuWindow.isShowing()) {
            billDetailsMorePopuWindow.showAsDropDown(rightBtn);
        }
        billDetailsMorePopuWindow.setListData(getbillDetailsMorePopuListData());
        billDetailsMorePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        billDetailsMorePopuWindow.setOnItemClickListener(this);

    }

    /**
     * Menu items by Status: 0 or 4 give edit (type 0), cancel (1) and delete (2); 1 gives triage
     * or referral (3), cancel and delete; -1 gives delete only; any other status gives an empty
     * list, and initStatus already hides the menu button for 2 and 3.
     */
    private List<CommonMorePopuBean> getbillDetailsMorePopuListData() {
        List<CommonMorePopuBean> commonMorePopuBeanList = new ArrayList<>();
        if (Status == 0 || Status == 4) {
            CommonMorePopuBean commonMorePopuBean1 = new CommonMorePopuBean();
            commonMorePopuBean1.buttonIcon = R.string.qz_59;
            commonMorePopuBean1.buttonName = "修改";
            commonMorePopuBean1.buttonType = 0;
            commonMorePopuBeanList.add(commonMorePopuBean1);
            CommonMorePopuBean commonMorePopuBean2 = new CommonMorePopuBean();
            commonMorePopuBean2.buttonIcon = R.string.qz_52f;
            commonMorePopuBean2.buttonName = "取消";
            commonMorePopuBean2.buttonType = 1;
            commonMorePopuBeanList.add(commonMorePopuBean2);
            CommonMorePopuBean commonMorePopuBean3 = new CommonMorePopuBean();
            commonMorePopuBean3.buttonIcon = R.string.qz_112;
            commonMorePopuBean3.buttonName = "删除";
            commonMorePopuBean3.buttonType = 2;
            commonMorePopuBeanList.add(commonMorePopuBean3);
        } else if (Status == 1) {
            // With no doctor the item reads "分诊" (triage), and with a doctor it reads "转诊"
            // (referral). Both use buttonType 3, and onItemClick checks DoctorCode again to pick
            // the mode.
            if (TextUtils.isEmpty(appointmentDetailsBeans.DoctorCode)) {
                CommonMorePopuBean commonMorePopuBean4 = new CommonMorePopuBean();
                commonMorePopuBean4.buttonIcon = R.string.qz_246;
                commonMorePopuBean4.buttonName = "分诊";
                commonMorePopuBean4.buttonType = 3;
                commonMorePopuBeanList.add(commonMorePopuBean4);
            } else {
                CommonMorePopuBean commonMorePopuBean4 = new CommonMorePopuBean();
                commonMorePopuBean4.buttonIcon = R.string.qz_245;
                commonMorePopuBean4.buttonName = "转诊";
                commonMorePopuBean4.buttonType = 3;
                commonMorePopuBeanList.add(commonMorePopuBean4);
            }

            CommonMorePopuBean commonMorePopuBean2 = new CommonMorePopuBean();
            commonMorePopuBean2.buttonIcon = R.string.qz_52f;
            commonMorePopuBean2.buttonName = "取消";
            commonMorePopuBean2.buttonType = 1;
            commonMorePopuBeanList.add(commonMorePopuBean2);
            CommonMorePopuBean commonMorePopuBean3 = new CommonMorePopuBean();
            commonMorePopuBean3.buttonIcon = R.string.qz_112;
            commonMorePopuBean3.buttonName = "删除";
            commonMorePopuBean3.buttonType = 2;
            commonMorePopuBeanList.add(commonMorePopuBean3);
        } else if (Status == -1) {
            CommonMorePopuBean commonMorePopuBean3 = new CommonMorePopuBean();
            commonMorePopuBean3.buttonIcon = R.string.qz_112;
            commonMorePopuBean3.buttonName = "删除";
            commonMorePopuBean3.buttonType = 2;
            commonMorePopuBeanList.add(commonMorePopuBean3);
        }
        return commonMorePopuBeanList;
    }

    /**
     * Builds a one-patient contact list, with Id and name only, under "contact_list"; without a
     * mobile Tel nothing happens, and the SMS button is hidden in that case anyway.
     */
    private void sendmsg() {
        if (!TextUtils.isEmpty(appointmentDetailsBeans.Tel)) {
            ArrayList<PatientModel> pms = new ArrayList<>();
            PatientModel p1 = new PatientModel();
            p1.Id = appointmentDetailsBeans.PatientId;
            p1.PatientName = appointmentDetailsBeans.PatientName;
            pms.add(p1);


            Bundle bundle = new Bundle();
            bundle.putSerializable("contact_list", pms);
            toActivity(SendMessageActivity.class, bundle);
        }
    }


    /**
     * Type 0 dials the mobile Tel and type 1 dials the landline Phone. An empty number returns
     * without dialling. ACTION_CALL places the call directly, which needs the CALL_PHONE
     * permission; without it the dialer is opened instead.
     */
    private void callPhone(int type) {
        Uri uri = null;
        if (type == 0) {//患者手机
            if (TextUtils.isEmpty(appointmentDetailsBeans.Tel)) {
                return;
            }
            uri = Uri.parse("tel:" + appointmentDetailsBeans.Tel);
        } else if (type == 1) {//患者座机
            if (TextUtils.isEmpty(appointmentDetailsBeans.Phone)) {
                return;
            }
            uri = Uri.parse("tel:" + appointmentDetailsBeans.Phone);
        }

        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    /**
     * Loads doctors for this booking with a GET to TriageDoctorList. isReferral false makes the
     * picker post status 2 with the chosen doctor; true sends a Triage request instead. A null
     * array makes Arrays.asList throw inside the try, where the exception is only logged and no
     * picker opens.
     */
    private void SelectedDoctorPicker(boolean isReferral) {
        initPostParams();
        mObjectMap.put("bookingID", Id);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/TriageDoctorList";
        HttpHelper.doGet(this, 4, url, mObjectMap, TriageDoctorListBean[].class, new HttpCallBack<TriageDoctorListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, TriageDoctorListBean[] triageDoctorListBeen) {
                try {
                    List<TriageDoctorListBean> triageDoctorListBeen1 = Arrays.asList(triageDoctorListBeen);
                    initWorkerPickerData(triageDoctorListBeen1, isReferral);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * An empty or null doctor list shows a toast and opens no picker. The picker is created only
     * once; its names and listeners are set again on each call.
     */
    private void initWorkerPickerData(final List<TriageDoctorListBean> allDoctorBean, final boolean isReferral) {
        if (ListUtils.isEmpty(allDoctorBean)) {
            showToast("当前无可接诊医生");
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (TriageDoctorListBean listBean : allDoctorBean) {
            arrayList.add(listBean.WorkerName);
        }
        if (conditionPickerView == null) {
            conditionPickerView = new ConditionPickerView(this, arrayList);
        } else {
            conditionPickerView.setData(arrayList);
        }
        if (!conditionPickerView.isShowing()) {
            // showAtLocation receives the layout resource id returned by setContentView; dimming
            // follows only when the picker was not already showing.
            conditionPickerView.showAtLocation(setContentView());
            lightof();
        }
        conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes allDoctorBean directly, because the names were added in the
                // same order.
                if (!isReferral) {
                    setStatus("", "2", allDoctorBean.get(position).WorkerCode);
                } else {
                    Referral(allDoctorBean.get(position));
                }
            }
        });
    }

    /**
     * Posts this booking's Id as a one-element "Ids" list together with the chosen doctor's
     * WorkerCode. The ListBean result is not read; success shows "转诊成功" (referral done) and
     * reloads.
     */
    private void Referral(final TriageDoctorListBean listBean) {
        initPostParams();
        List<String> idslist = new ArrayList<>();
        idslist.add(Id);
        mObjectMap.put("Ids", idslist);
        mObjectMap.put("DoctorCode", listBean.WorkerCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/Triage";
        HttpHelper.doPost(this, 16, url, mObjectMap, ListBean.class, new HttpCallBack<ListBean>() {

            @Override
            public void onSuccess(int requestCode, String json, ListBean result) {
                showToast("转诊成功");
                getDetailsData();
            }


            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });

    }

    /**
     * Asks for confirmation first; only the positive button posts the delete.
     */
    private void deleteAppointment() {
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder()
                .setTitle("提示")
                .setMsg("确定删除？")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDelete();
            }
        });
        alertDialog.show();
    }

    /**
     * On success the activity finishes instead of reloading, since there is no appointment left to
     * show.
     */
    private void postDelete() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/DelBooking";
        mObjectMap.put("Id", Id);
        HttpHelper.doPost(this, 56, url, mObjectMap, CancelLabelListBean.class, new HttpCallBack<CancelLabelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBean) {
                showToast("删除成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * A null or empty cancelcode is sent as "", so the CancelLabel key is present in every
     * request. DoctorCode is sent as given, usually "". On success, statuses "1", "2", "3" and
     * "-1" each get their own toast and any other value gets none, and then the details reload.
     * For example, a cancel choice calls this with (Code, "-1", ""), which toasts "取消成功"
     * (cancelled).
     */
    private void setStatus(String cancelcode, final String status, final String DoctorCode) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SetStatus";
        mObjectMap.put("Id", Id);
        mObjectMap.put("Status", status);
        if (TextUtils.isEmpty(cancelcode)) {
            mObjectMap.put("CancelLabel", "");
        } else {
            mObjectMap.put("CancelLabel", cancelcode);
        }
        mObjectMap.put("DoctorCode", DoctorCode);
        HttpHelper.doPost(this, 13, url, mObjectMap, CancelLabelListBean.class, new HttpCallBack<CancelLabelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBean) {
                if (status.equals("1")) {
                    showToast("签到成功");
                } else if (status.equals("2")) {
                    showToast("接诊成功");
                } else if (status.equals("3")) {
                    showToast("完成治疗");
                } else if (status.equals("-1")) {
                    showToast("取消成功");
                }
                getDetailsData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Sends status "4" with empty cancel label and doctor code; success reloads silently with no
     * toast.
     */
    private void setStatus() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SetStatus";
        mObjectMap.put("Id", Id);
        mObjectMap.put("Status", "4"); //确认状态
        mObjectMap.put("CancelLabel", "");
        mObjectMap.put("DoctorCode", "");
        HttpHelper.doPost(this, 13, url, mObjectMap, CancelLabelListBean.class, new HttpCallBack<CancelLabelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBean) {
                getDetailsData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Posts SheetCode "BookCancelReason" to DictDetailList; an error shows no message and opens no
     * picker.
     */
    private void getCancleReson() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        mObjectMap.put("SheetCode", "BookCancelReason");
        HttpHelper.doPost(this, 56, url, mObjectMap, CancelLabelListBean.class, new HttpCallBack<CancelLabelListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, CancelLabelListBean cancelLabelListBean) {
                initCancelLablePickerData(cancelLabelListBean);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Empty or null Items return without any feedback. The picker position maps into Items because
     * the names list is built in the same order, and a choice posts status -1 with that item's
     * Code.
     */
    private void initCancelLablePickerData(final CancelLabelListBean cancelLabelListBean) {
        if (ListUtils.isEmpty(cancelLabelListBean.Items)) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (CancelLabelListBean.ItemsBean listBean : cancelLabelListBean.Items) {
            arrayList.add(listBean.Name);
        }
        if (conditionPickerView2 == null) {
            conditionPickerView2 = new ConditionPickerView(this, arrayList);
        }
        if (!conditionPickerView2.isShowing()) {
            conditionPickerView2.showAtLocation(setContentView());
            lightof();
        }
        conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setStatus(cancelLabelListBean.Items.get(position).Code, "-1", "");
            }
        });
    }

    /**
     * Any request code with RESULT_OK reloads, which covers both the edit flow (code 1) and the
     * rebooking flow (code 2).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getDetailsData();
        }
    }

    /**
     * Type 0 opens the edit screen with this Id and TYPE 0 under request code 1; type 1 loads
     * cancel reasons; type 2 asks before deleting; type 3 opens the doctor picker in triage mode
     * when no doctor is assigned and in referral mode otherwise.
     */
    @Override
    public void onItemClick(CommonMorePopuBean commonMorePopuBean) {
        if (commonMorePopuBean.buttonType == 0) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("Id", Id);
            bundle1.putInt("TYPE", 0);
            toActivityForResult(EditAppointmentActivity.class, bundle1, 1);
        } else if (commonMorePopuBean.buttonType == 1) {
            getCancleReson();
        } else if (commonMorePopuBean.buttonType == 2) {
            deleteAppointment();
        } else if (commonMorePopuBean.buttonType == 3) {
            if (TextUtils.isEmpty(appointmentDetailsBeans.DoctorCode)) {
                SelectedDoctorPicker(false);
            } else {
                SelectedDoctorPicker(true);
            }
        }
    }
}
