/*
 * Collects a patient's details and a visit slot, then saves a registration through the clinic HTTP
 * API. initBefore reads the doctor, visit DateTime, patient name and mobile from the intent
 * extras. initData then applies the "Patlog" form rules to the inputs, requests a fresh patient
 * code, fills a default visit slot and loads the business hours. Typing a name runs a paged
 * patient search, and picking a result fills the form from a PatientModel. On save, submitData
 * validates each field. It then either saves a new patient and chains the booking with the
 * returned PatientID, or books the selected patient directly; both builders fill the shared
 * mObjectMap.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.BusinessHours;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientCodeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientPatlogTypeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SaveBookingBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SavePatientBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.ShowTipPatientnamePopuwindow;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.treatment.activity.CalendarForDaysActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.CustomTimePickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * Acts as its own listener in four roles: TextWatcher for the patient-name field, OnKeyListener
 * for the delete key on that field, paging callbacks for the suggestion list, and click handler
 * for suggestion rows.
 */
public class NewRegisterActivity extends BaseActivity implements TextWatcher, View.OnKeyListener, YRecycleview.RefreshAndLoadMoreListener, SearchPatientAdapter.OnItemClickListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_new_appointment_address_book)
    TextView tvNewAppointmentAddressBook;
    @BindView(R.id.tv_new_appointment_old_patient_name)
    TextView tvNewAppointmentOldPatientName;
    @BindView(R.id.et_new_appointment_patient_name)
    EditText etNewAppointmentPatientName;
    @BindView(R.id.tv_new_appointment_is_important)
    TextView tvNewAppointmentIsImportant;
    @BindView(R.id.et_new_appointment_medical_record_number)
    EditText etNewAppointmentMedicalRecordNumber;
    @BindView(R.id.tv_new_appointment_medical_record_number)
    TextView tvNewAppointmentMedicalRecordNumber;
    @BindView(R.id.tv_new_appointment_sex_man_status)
    TextView tvNewAppointmentSexManStatus;
    @BindView(R.id.tv_new_appointment_sex_women_status)
    TextView tvNewAppointmentSexWomenStatus;
    @BindView(R.id.tv_new_appointment_sex_man)
    TextView tvNewAppointmentSexMan;
    @BindView(R.id.tv_new_appointment_sex_women)
    TextView tvNewAppointmentSexWomen;
    @BindView(R.id.et_new_appointment_age)
    EditText etNewAppointmentAge;
    @BindView(R.id.tv_new_appointment_date_birth)
    TextView tvNewAppointmentDateBirth;
    @BindView(R.id.tv_new_appointment_date_birth_right_icon)
    TextView tvNewAppointmentDateBirthRightIcon;
    @BindView(R.id.rl_new_appointment_date_birth)
    RelativeLayout rlNewAppointmentDateBirth;
    @BindView(R.id.tv_new_appointment_phone)
    EditText tvNewAppointmentPhone;
    @BindView(R.id.tv_new_appointment_phone_right_icon)
    TextView tvNewAppointmentPhoneRightIcon;
    @BindView(R.id.rl_new_appointment_area_code)
    RelativeLayout rlNewAppointmentAreaCode;
    @BindView(R.id.tv_new_appointment_doctor_name)
    TextView tvNewAppointmentDoctorName;
    @BindView(R.id.tv_new_appointment_doctor_name_calendar_icon)
    TextView tvNewAppointmentDoctorNameCalendarIcon;
    @BindView(R.id.tv_new_appointment_doctor_name_icon)
    TextView tvNewAppointmentDoctorNameIcon;
    @BindView(R.id.rl_new_appointment_doctor_name)
    RelativeLayout rlNewAppointmentDoctorName;
    @BindView(R.id.rl_new_appointment_visit_time)
    RelativeLayout rlNewAppointmentVisitTime;
    @BindView(R.id.tv_new_appointment_visit_time)
    TextView tvNewAppointmentVisitTime;
    @BindView(R.id.tv_new_appointment_visit_time_icon)
    TextView tvNewAppointmentVisitTimeIcon;
    @BindView(R.id.rl_new_appointment_visit_hours)
    RelativeLayout rlNewAppointmentVisitHours;
    @BindView(R.id.tv_new_appointment_visit_hours)
    TextView tvNewAppointmentVisitHours;
    @BindView(R.id.tv_new_appointment_visit_hours_icon)
    TextView tvNewAppointmentVisitHoursIcon;
    @BindView(R.id.rl_new_appointment_aim)
    RelativeLayout rlNewAppointmentAim;
    @BindView(R.id.tv_new_appointment_aim)
    TextView tvNewAppointmentAim;
    @BindView(R.id.tv_new_appointment_aim_icon)
    TextView tvNewAppointmentAimIcon;
    @BindView(R.id.et_new_appointment_note)
    EditText etNewAppointmentNote;
    @BindView(R.id.tv_new_appointment_first_visit)
    TextView tvNewAppointmentFirstVisit;
    @BindView(R.id.tv_new_appointment_second_visit)
    TextView tvNewAppointmentSecondVisit;
    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose;
    @BindView(R.id.yrcv_tip_patient_name_list)
    YRecycleview yrcvTipPatientNameList;
    @BindView(R.id.ll_tip_list_patient)
    LinearLayout llTipListPatient;
    @BindView(R.id.ll_tip_botom_context)
    LinearLayout llTipBotomContext;
    @BindView(R.id.v_new_appointment_phone)
    View vNewAppointmentPhone;
    @BindView(R.id.et_new_appointment_plane_number)
    EditText etNewAppointmentPlaneNumber;
    @BindView(R.id.ll_new_appointment_plane_number)
    LinearLayout ll_new_appointment_plane_number;
    @BindView(R.id.ll_new_appointment_area_code)
    LinearLayout ll_new_appointment_area_code;
    @BindView(R.id.et_new_appointment_area_code)
    EditText etNewAppointmentAreaCode;
    @BindView(R.id.tv_new_appointment_plane_number)
    TextView tv_new_appointment_plane_number;
    @BindView(R.id.tv_new_appointment_phone_show)
    TextView tv_new_appointment_phone_show;
    /**
     * Holds a fresh ListBean when initView defaults the doctor to the current worker, or the bean
     * returned by the calendar screen (request 3). It is set to null when that result carries an
     * empty WorkerId.
     */
    private ListBean checkeddoctorbean;
    /**
     * Mirrors whether the area-code/landline row is shown. initisOpenAreaCode toggles it, and
     * initPatinetData2View sets it from whether the patient has a Phone.
     */
    private boolean isOpenAreaCode;
    /**
     * Sent as PatlogType, 1 when true and 0 when false. initSecondVisit sets it to true and
     * initFirstVisit sets it to false, so the second-visit button corresponds to PatlogType 1.
     */
    private boolean isFirrstVisit;
    private String DoctorName;
    /**
     * Sent as DoctorCode in the booking. It comes from the extras, the stored worker code, the
     * doctor picker (empty for the "--" entry) or the calendar result.
     */
    private String DoctorCode;
    /**
     * Joda DateTime from the extras or the calendar result. Its date part gives VisitDate, and its
     * hour and minute give the default slot start in initdefaultData.
     */
    private DateTime datetime;
    private boolean isImportant;
    /**
     * -1 means no sex chosen and is sent as an empty string. 0 is set by the man option and 1 by
     * the women option, and the same codes are read from PatientModel.Sex.
     */
    private int Sex = -1;
    private SearchPatientAdapter searchPatientAdapter;
    /**
     * 1-based page number for the name search. It is reset to 1 for each new keyword or refresh
     * and incremented by onLoadMore before the request.
     */
    private int PageIndex = 1;
    /**
     * -1 means no age and is sent as an empty string. The age watcher sets it from user typing,
     * the birthday picker from the picked date, and submitData from the field text.
     */
    private int Age = -1;
    private TimePickerView mTimePickerView1;
    private Date BirthDate;
    private CustomTimePickerView customTimePickerView;
    /**
     * StartTime and endTime hold the chosen slot as "yyyy-MM-dd HH:mm" strings. isInBusinessTime
     * compares them, and addnewAppointment sends them.
     */
    private String StartTime;
    private String endTime;
    /**
     * Aims picked in MedicalMattersActivity. The list is passed there as the current selection and
     * replaced by its result, and each item's Code is sent in the Aim list.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean = new ArrayList<>();
    private ConditionPickerView conditionPickerView;
    /**
     * Visit day. It is local midnight when derived from datetime, or the current instant when
     * defaulted in initdefaultData; only its date part is used for slot strings.
     */
    private Date VisitDate;
    private PermissionInfromation mPermissionInfromation;
    private String patientMobile;
    /**
     * Patient code the server issued in getPatientCode. addnewPatient compares it with the field
     * text to choose State.
     */
    private String OnLinePatientCode;
    private String PatientName;
    private ShowTipPatientnamePopuwindow showTipPatientnamePopuwindow;
    /**
     * While true, afterTextChanged skips the name search, so names written into the field by code
     * do not start a lookup.
     */
    private boolean isOtherpatient;
    /**
     * Existing patient chosen from the suggestions or the search screen. Null means a new patient,
     * which makes submitData call addnewPatient before booking.
     */
    private PatientModel patientmodel;
    /**
     * Tracks focus on the age field, so the age watcher reacts only to typing and ignores text set
     * by code.
     */
    private boolean AgeFocus;
    private String ProcessId;
    private String WXBookingId;
    /**
     * Business hours on the visit day. They start at 0 and keep those values until
     * getBusinessHours succeeds, which then defaults a missing start to 0:00 and a missing stop to
     * 23:30.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int stopHour = 0;
    private int stopMinute = 0;

    /**
     * Runs before the layout is bound. When there are no extras, every value stays null.
     */
    @Override
    public void initBefore() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            DoctorName = mBundle.getString("DoctorName", "");
            DoctorCode = mBundle.getString("DoctorCode", "");
            datetime = (DateTime) mBundle.getSerializable("DateTime");
            PatientName = mBundle.getString("PatientName", "");
            patientMobile = mBundle.getString("PatientMobile", "");
        }
        if (datetime != null) {
            // java.util.Date counts years from 1900 and months from 0. So month-of-year 3 becomes
            // index 2, and the result has no time part, giving local midnight.
            VisitDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_register;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("新增挂号");
        rightBtn.setText("保存");
        tvNewAppointmentAddressBook.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentDateBirthRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentDoctorNameIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentDoctorNameCalendarIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentVisitTimeIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentVisitHoursIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentAimIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentSexWomenStatus.setTypeface(QieZiApplication.ICON_FONT);
        // Only when no doctor came in the extras and the stored WorkerType is "0" does the form
        // default to the logged-in worker's code and name.
        if (TextUtils.isEmpty(DoctorCode)) {
            if (SPUtil.getString("WorkerType").equals("0")) {
                checkeddoctorbean = new ListBean();
                DoctorCode = SPUtil.getString("WorkerCode");
                DoctorName = SPUtil.getString("WorkerName");
            }
        }
        if (!TextUtils.isEmpty(DoctorName)) {
            tvNewAppointmentDoctorName.setText(DoctorName);
        }
        // Holds the permission keys. SeePatientContactWay decides whether contact numbers are
        // editable and checked in submitData and initPatinetData2View.
        mPermissionInfromation = new PermissionInfromation();
        if (!TextUtils.isEmpty(PatientName)) {
            etNewAppointmentPatientName.setText(PatientName);
        }
    }

    /**
     * Applies the field rules before any text is filled. The patient-code and business-hours
     * requests answer asynchronously and fill their fields or state later.
     */
    @Override
    public void initData() {
        initSetting2View();
        getPatientCode();
        initdefaultData();
        getBusinessHours(SPUtil.getString("HospitalCode"));
    }

    /**
     * GET with request code 140. Success stores the opening and closing hour and minute for
     * isInBusinessTime; an error leaves the current values in place.
     */
    private void getBusinessHours(String HospitalCode) {
        initPostParams();
        mObjectMap.put("hospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetBusinessHours";
        HttpHelper.doGet(this, 140, url, mObjectMap, BusinessHours.class, new HttpCallBack<BusinessHours>() {

            @Override
            public void onSuccess(int requestCode, String json, BusinessHours businessHours) {
                if (businessHours.StartTime != null) {
                    startHour = businessHours.StartTime.Hour;
                    startMinute = businessHours.StartTime.Minute;
                } else {
                    startHour = 0;
                    startMinute = 0;
                }
                if (businessHours.StopTime != null) {
                    stopHour = businessHours.StopTime.Hour;
                    stopMinute = businessHours.StopTime.Minute;
                } else {
                    stopHour = 23;
                    stopMinute = 30;
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });


    }

    /**
     * With a VisitDate from the extras or calendar, this builds a default 30-minute slot starting
     * at datetime's hour and minute. Otherwise it sets VisitDate to now and leaves the slot empty.
     */
    private void initdefaultData() {
        if (VisitDate != null) {
            tvNewAppointmentVisitTime.setText(DateUtil.getYearMonthDay(VisitDate));
            String minutes;
            // Only a zero minute is padded. For example, hour 9 with minute 0 gives "9:00", and
            // minute 30 gives "9:30".
            if (datetime.getMinuteOfHour() == 0) {
                minutes = "00";
            } else {
                minutes = datetime.getMinuteOfHour() + "";
            }
            Date startDate = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + datetime.getHourOfDay() + ":" + minutes, "yyyy-MM-dd HH:mm");
            // End is the start plus 1,800,000 ms (30 minutes), formatted and parsed back so it has
            // minute precision like the start.
            Date endDate = DateUtil.parseDate(DateUtil.getFormatDate(startDate.getTime() + (30 * 60 * 1000), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            // A slot whose end falls on the next day, such as 23:45 to 00:15, is refused. The
            // early return also skips pre-filling the mobile number below.
            if (DateUtil.isSameDate(startDate, endDate)) {
                tvNewAppointmentVisitHours.setText(datetime.getHourOfDay() + ":" + minutes + "  30分钟");
                StartTime = DateUtil.getYearMonthDayHourMinutes(startDate);
                endTime = DateUtil.getYearMonthDayHourMinutes(endDate);
                LogUtil.d("选择的就诊时长", StartTime + "," + endTime);
            } else {
                showToast("不能选择早于选中日期");
                return;
            }
        } else {
            // Without a preset date, the visit day defaults to today. The hours label stays empty,
            // so StartTime stays unset and isInBusinessTime passes.
            VisitDate = new Date(System.currentTimeMillis());
            tvNewAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));
        }
        if (!TextUtils.isEmpty(patientMobile)) {
            tvNewAppointmentPhone.setText(patientMobile);
        }
    }

    /**
     * POST with request code 139. The returned code fills the editable record-number field and is
     * kept in OnLinePatientCode.
     */
    private void getPatientCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientCode";
        HttpHelper.doPost(this, 139, url, mObjectMap, PatientCodeBean.class, new HttpCallBack<PatientCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientCodeBean patientCodeBean) {
                OnLinePatientCode = patientCodeBean.PatientCode;
                etNewAppointmentMedicalRecordNumber.setText(patientCodeBean.PatientCode);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Each input gets its hint and maximum length from the form rules for table "Patlog", keyed by
     * field name. The age field gets only a hint, and its range is checked in the age watcher.
     * setFilters replaces any filters set on the view before.
     */
    private void initSetting2View() {
        etNewAppointmentPatientName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "PatientName"));
        etNewAppointmentPatientName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patlog", "PatientName"))});
        etNewAppointmentMedicalRecordNumber.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "PatientCode"));
        etNewAppointmentMedicalRecordNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patlog", "PatientCode"))});
        etNewAppointmentAge.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "Age"));
        tvNewAppointmentPhone.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "Tel"));
        tvNewAppointmentPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patlog", "Tel"))});
        etNewAppointmentAreaCode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "AreaCode"));
        etNewAppointmentAreaCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patlog", "AreaCode"))});
        etNewAppointmentPlaneNumber.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "Phone"));
        etNewAppointmentPlaneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patlog", "Phone"))});
        etNewAppointmentNote.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Patlog", "Note"));
        etNewAppointmentNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patlog", "Note"))});
    }

    @Override
    protected void initListener() {
        etNewAppointmentPatientName.addTextChangedListener(this);
        etNewAppointmentAge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AgeFocus = hasFocus;
            }
        });
        etNewAppointmentAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs only while the age field has focus. Text set by the birthday picker or a chosen
            // patient does not change Age here.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AgeFocus) {
                    if (!TextUtils.isEmpty(etNewAppointmentAge.getText().toString().trim())) {
                        int age = Integer.parseInt(etNewAppointmentAge.getText().toString().trim());
                        // Compares against the configured maximum. With a maximum of 150, typing
                        // 200 clears the field and shows the rule's toast; the clearing re-enters
                        // this watcher with empty text, which sets Age to -1.
                        if (age > StringUtils.formartInt(FormValidateNewDataUtils.instance(NewRegisterActivity.this).queryForMaxValue("Patlog", "Age"))) {
                            etNewAppointmentAge.setText("");
                            showToast(FormValidateNewDataUtils.instance(NewRegisterActivity.this).queryForEmptyToast("Patlog", "Age"));
                        } else {
                            Age = age;
                            // A typed age clears any birth date so the two values cannot disagree.
                            // Picking a birthday later refills both.
                            if (!TextUtils.isEmpty(tvNewAppointmentDateBirth.getText().toString().trim())) {
                                tvNewAppointmentDateBirth.setText("");
                            }
                        }
                    } else {
                        Age = -1;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The key listener catches delete on an already empty name field and drops the selected
        // patient (see onKey).
        etNewAppointmentPatientName.setOnKeyListener(this);
    }

    /**
     * Checks fields in screen order. Each check shows its own toast and stops at the first
     * failure; only when every check passes is anything sent.
     */
    public void submitData() {
        // With a selected patient, the name lives in the read-only label, so that view is checked
        // instead of the empty edit field.
        if (patientmodel != null ? isEmptyParmaeters("PatientName", tvNewAppointmentOldPatientName) : isEmptyParmaeters("PatientName", etNewAppointmentPatientName)) {
            return;
        }
        // The ternary binds before the ||. A selected patient with a code checks the label, and
        // one without a code checks the editable field for emptiness only. A new patient's code
        // must be present if required, and when non-empty it must match the PatientCode pattern.
        if (patientmodel != null ? TextUtils.isEmpty(patientmodel.PatientCode) ? isEmptyParmaeters("PatientCode", etNewAppointmentMedicalRecordNumber) : isEmptyParmaeters("PatientCode", tvNewAppointmentMedicalRecordNumber) : isEmptyParmaeters("PatientCode", etNewAppointmentMedicalRecordNumber) || (!TextUtils.isEmpty(etNewAppointmentMedicalRecordNumber.getText().toString().trim()) && isMathches("PatientCode", etNewAppointmentMedicalRecordNumber))) {
            return;
        }
        if (isEmptyParmaeters("Age", etNewAppointmentAge)) {
            return;
        } else {
            // The pattern is checked only for a non-empty age. On success Age is re-read from the
            // text, which picks up ages written into the field by code.
            if (!TextUtils.isEmpty(etNewAppointmentAge.getText().toString().trim())) {
                if (isMathches("Age", etNewAppointmentAge)) {
                    return;
                } else {
                    Age = Integer.parseInt(etNewAppointmentAge.getText().toString().trim());
                }
            }
        }
        if (isEmptyParmaeters("BirthDate", tvNewAppointmentDateBirth)) {
            return;
        }
        // With the permission to see contact details, Tel gets the required-field check as well as
        // the pattern check.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)) {
            if (isEmptyParmaeters("Tel", tvNewAppointmentPhone) || (!TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) && isMathches("Tel", tvNewAppointmentPhone))) {
                return;
            }
        }
        // masked values (containing '*') are not validated
        if (!TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) && tvNewAppointmentPhone.getText().toString().trim().contains("*")) {
        } else {
            if (!TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) && isMathches("Tel", tvNewAppointmentPhone)) {
                return;
            }
        }
        // An empty or masked area code skips validation. Otherwise it must match the AreaCode
        // pattern; the empty test inside cannot fail here because the text is non-empty.
        if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) || etNewAppointmentAreaCode.getText().toString().trim().contains("*")) {
        } else {
            if (isEmptyParmaeters("AreaCode", etNewAppointmentAreaCode) || (!TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && isMathches("AreaCode", etNewAppointmentAreaCode))) {
                return;
            }
        }
        // The landline number follows the same rule as the area code: empty or masked values pass,
        // and others must match the Phone pattern.
        if (TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim()) || etNewAppointmentPlaneNumber.getText().toString().trim().contains("*")) {
        } else {
            if (isEmptyParmaeters("Phone", etNewAppointmentPlaneNumber) || (!TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim()) && isMathches("Phone", etNewAppointmentPlaneNumber))) {
                return;
            }
        }

        // An area code alone is refused. For example, area "12" with an empty number shows the
        // toast, so addnewAppointment never sends a trailing "12-".
        if (!TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            showToast("座机号不能为空");
            return;
        }
        // The key "DcoctorCode" is used as it stands to look up the doctor rule, and the doctor
        // name label is the value checked.
        if (isEmptyParmaeters("DcoctorCode", tvNewAppointmentDoctorName)) {
            return;
        }

        if (isEmptyParmaeters("Date", tvNewAppointmentVisitTime)) {
            return;
        }

        // The visit-hours label is checked under the "EndTime" rule, since a slot exists only when
        // that label is filled.
        if (isEmptyParmaeters("EndTime", tvNewAppointmentVisitHours)) {
            return;
        }
        if (isEmptyParmaeters("Aim", tvNewAppointmentAim)) {
            return;
        }
        if (isEmptyParmaeters("Note", etNewAppointmentNote)) {
            return;
        }
        // A new patient is saved first and the booking follows in its success callback. A selected
        // patient goes straight to the booking with its Id.
        if (patientmodel == null) {
            addnewPatient();
        } else {
            isHaveNoDoctorRegister(patientmodel.PatientCode, patientmodel.Id);
        }
    }

    /**
     * Forwards the patient Id to addnewAppointment to build and send the booking.
     */
    private void isHaveNoDoctorRegister(final String patientCode, final String Id) {
        addnewAppointment(Id);
    }

    /**
     * Builds the SaveBooking parameters in the shared mObjectMap and sends them through
     * upInterfaceData. It is reached either directly for a selected patient or from
     * addnewPatient's success with the new PatientID.
     */
    private void addnewAppointment(String patientId) {
        initPostParams();
        mObjectMap.put("TableType", 2);
        mObjectMap.put("Id", "");
        mObjectMap.put("PatientID", patientId);
        if (isImportant) {
            mObjectMap.put("IsImportant", 1);
        } else {
            mObjectMap.put("IsImportant", 0);
        }
        mObjectMap.put("State", 1);
        if (Sex == -1) {
            mObjectMap.put("Sex", "");
        } else {
            mObjectMap.put("Sex", Sex);
        }
        mObjectMap.put("BirthDate", tvNewAppointmentDateBirth.getText().toString().trim());
        if (Age == -1) {
            mObjectMap.put("Age", "");
        } else {
            mObjectMap.put("Age", Age);
        }
        mObjectMap.put("Tel", tvNewAppointmentPhone.getText().toString().trim());
        // Phone combines the two inputs. Both empty gives "", a number alone gives the number, and
        // area "12" with number "3456" gives "12-3456".
        if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectMap.put("Phone", "");
        } else if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && !TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectMap.put("Phone", etNewAppointmentPlaneNumber.getText().toString().trim());
        } else {
            mObjectMap.put("Phone", etNewAppointmentAreaCode.getText().toString().trim() + "-" + etNewAppointmentPlaneNumber.getText().toString().trim());
        }
        if (isFirrstVisit) {
            mObjectMap.put("PatlogType", 1);
        } else {
            mObjectMap.put("PatlogType", 0);
        }
        mObjectMap.put("DoctorCode", DoctorCode);
        // Aim is sent as the list of selected Codes, in the order MedicalMattersActivity returned
        // them.
        ArrayList<String> aim = new ArrayList<>();
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            aim.add(checkedItemsBean.get(i).Code);
        }
        mObjectMap.put("Aim", aim);
        // The slot times are sent only when the hours label shows a chosen slot; otherwise both go
        // as empty strings.
        if (TextUtils.isEmpty(tvNewAppointmentVisitHours.getText().toString().trim())) {
            mObjectMap.put("StartTime", "");
            mObjectMap.put("EndTime", "");
        } else {
            mObjectMap.put("StartTime", StartTime);
            mObjectMap.put("EndTime", endTime);
        }
        mObjectMap.put("Note", etNewAppointmentNote.getText().toString().trim());
        mObjectMap.put("ProcessId", ProcessId);
        mObjectMap.put("WXBookingId", WXBookingId);
        mObjectMap.put("IsSendSMS", "");
        upInterfaceData();
    }

    /**
     * Returns true when no slot is chosen or the slot lies within business hours on the visit day.
     * Otherwise it shows a dialog and returns false, so the save click does not submit by itself.
     */
    private boolean isInBusinessTime() {
        boolean b = true;
        if (!TextUtils.isEmpty(StartTime)) {
            // Hours and minutes are joined without padding. For example, 8 and 0 give "yyyy-MM-dd
            // 8:0" for the date part of VisitDate.
            long businessStartTime = DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + startHour + ":" + startMinute, "yyyy-MM-dd HH:mm");
            long businessStopTime = DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + stopHour + ":" + stopMinute, "yyyy-MM-dd HH:mm");
            long chooseStartTime = DateUtil.getStringToDate(StartTime, "yyyy-MM-dd HH:mm");
            long chooseStopTime = DateUtil.getStringToDate(endTime, "yyyy-MM-dd HH:mm");

            // Start and end must both fall within opening hours. With hours of 8:00–18:00, a
            // 17:30–18:30 slot is warned about.
            if (chooseStartTime >= businessStartTime && chooseStartTime <= businessStopTime && chooseStopTime >= businessStartTime && chooseStopTime <= businessStopTime) {
            } else {
                // Cancel only closes the dialog. Confirm calls submitData directly, skipping this
                // check, so an out-of-hours slot can still be saved.
                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder().setTitle("提示").setMsg("就诊时间未在营业时间内").setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
                alertDialog.show();
                b = false;
            }
        }
        return b;
    }

    /**
     * Posts the booking map with request code 26. On success it returns the new booking ID as the
     * "Id" extra with RESULT_OK and finishes. On error it shows the message and keeps the form for
     * another try.
     */
    private void upInterfaceData() {
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SaveBooking";
        HttpHelper.doPost(this, 26, url, mObjectMap, SaveBookingBean.class, new HttpCallBack<SaveBookingBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SaveBookingBean savePatientBean) {
                showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("Id", savePatientBean.ID);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Saves a new patient from the form fields, with blanks for fields this screen does not
     * collect, then books for the PatientID the server returns. On error it only shows the
     * message, so no booking is made.
     */
    private void addnewPatient() {
        initPostParams();
        mObjectMap.put("Id", "");
        mObjectMap.put("PatientName", etNewAppointmentPatientName.getText().toString().trim());
        // From submitData this runs only with no selected patient, so the code comes from the
        // editable field.
        if (patientmodel == null) {
            mObjectMap.put("PatientCode", etNewAppointmentMedicalRecordNumber.getText().toString().trim());
        } else {
            if (TextUtils.isEmpty(patientmodel.PatientCode)) {
                mObjectMap.put("PatientCode", etNewAppointmentMedicalRecordNumber.getText().toString().trim());
            } else {
                mObjectMap.put("PatientCode", tvNewAppointmentMedicalRecordNumber.getText().toString().trim());
            }
        }
        if (isImportant) {
            mObjectMap.put("IsImportant", 1);
        } else {
            mObjectMap.put("IsImportant", 0);
        }
        // State is 0 when the code still equals the one the server issued in getPatientCode, and 1
        // when the user typed a different code. A code that never arrived from the server counts
        // as different.
        if (TextUtils.equals(OnLinePatientCode, etNewAppointmentMedicalRecordNumber.getText().toString().trim())) {
            mObjectMap.put("State", 0);
        } else {
            mObjectMap.put("State", 1);
        }
        if (Sex == -1) {
            mObjectMap.put("Sex", "");
        } else {
            mObjectMap.put("Sex", Sex);
        }
        if (Age == -1) {
            mObjectMap.put("Age", "");
        } else {
            mObjectMap.put("Age", Age);
        }
        mObjectMap.put("BirthDate", tvNewAppointmentDateBirth.getText().toString().trim());
        mObjectMap.put("Tel", tvNewAppointmentPhone.getText().toString().trim());
        if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectMap.put("Phone", "");
        } else if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && !TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectMap.put("Phone", etNewAppointmentPlaneNumber.getText().toString().trim());
        } else {
            mObjectMap.put("Phone", etNewAppointmentAreaCode.getText().toString().trim() + "-" + etNewAppointmentPlaneNumber.getText().toString().trim());
        }
        mObjectMap.put("Province", "");
        mObjectMap.put("City", "");
        mObjectMap.put("Area", "");
        mObjectMap.put("Address", "");
        mObjectMap.put("Image", "");
        mObjectMap.put("IntentionDoctorCode", "");
        mObjectMap.put("IntentionDoctorName", "");
        mObjectMap.put("PatientsWith", "");
        mObjectMap.put("RelationName", "");
        mObjectMap.put("Note", "");
        mObjectMap.put("FirstDate", "");
        mObjectMap.put("FirstDoctor", "");
        // The hospital code comes from stored preferences, the same value used for business hours
        // and the doctor list.
        mObjectMap.put("HospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("PatientKind", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SavePatient";
        HttpHelper.doPost(this, 25, url, mObjectMap, SavePatientBean.class, new HttpCallBack<SavePatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                addnewAppointment(savePatientBean.PatientID);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Returns true, after showing the rule's toast, only when the "Patlog" rule marks the field
     * required and its trimmed text is empty. Optional empty fields pass.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean b = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patlog", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(NewRegisterActivity.this).queryForEmptyToast("Patlog", filecode));
                b = true;
            }
        }
        return b;
    }

    /**
     * Same check for a plain TextView. An EditText argument binds to the overload above at compile
     * time, and both behave the same.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        boolean b = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patlog", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(NewRegisterActivity.this).queryForEmptyToast("Patlog", filecode));
                b = true;
            }
        }
        return b;
    }

    /**
     * True means failure. Pattern.matches must match the whole trimmed text, so with a rule of
     * "\d+" the text "12a" fails, shows the rule's toast and returns true.
     */
    public boolean isMathches(String filecode, EditText editText) {
        boolean b = false;
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Patlog", filecode), editText.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Patlog", filecode));
            b = true;
        }
        return b;
    }

    /**
     * One handler for every clickable view. Requests 1, 2 and 3 start screens whose results
     * onActivityResult handles by the same codes.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_new_appointment_is_important, R.id.rl_new_appointment_date_birth, R.id.rl_new_appointment_doctor_name, R.id.tv_new_appointment_doctor_name_calendar_icon, R.id.rl_new_appointment_visit_hours, R.id.rl_new_appointment_visit_time, R.id.rl_new_appointment_aim, R.id.tv_new_appointment_address_book, R.id.tv_show_tip_patient_name_close, R.id.ll_new_appointment_sex_man, R.id.ll_new_appointment_sex_women, R.id.tv_new_appointment_phone_right_icon, R.id.tv_new_appointment_first_visit, R.id.tv_new_appointment_second_visit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                // Save submits at once only when the slot is within hours. Otherwise the dialog's
                // confirm button calls submitData.
                if (isInBusinessTime())
                    submitData();
                break;
            case R.id.tv_new_appointment_address_book:
                Bundle mBundle = new Bundle();
                mBundle.putString("hint", "姓名/病历号/手机号");
                // Request 2 opens the patient search. The result's "date" extra holds the chosen
                // PatientModel.
                toActivityForResult(SearchPatientActivity.class, mBundle, 2);
                break;
            case R.id.tv_show_tip_patient_name_close:
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_new_appointment_is_important:
                initIsImportant();
                break;
            case R.id.ll_new_appointment_sex_man:
                initCheckedMan();
                break;
            case R.id.ll_new_appointment_sex_women:
                initCheckedWomen();
                break;
            case R.id.rl_new_appointment_date_birth:
                hidekeyboard();
                initBirthDayTimePicker();
                break;
            case R.id.tv_new_appointment_phone_right_icon:
                initisOpenAreaCode();
                break;
            case R.id.rl_new_appointment_doctor_name:
                hidekeyboard();
                initWorkData();
                break;
            case R.id.tv_new_appointment_doctor_name_calendar_icon:
                Bundle mBundle1 = new Bundle();
                mBundle1.putInt("Type", 2);
                // Request 3 opens the day calendar with Type 2. Its result carries a DateTime and
                // the chosen doctor's ListBean.
                toActivityForResult(CalendarForDaysActivity.class, mBundle1, 3);
                break;
            case R.id.rl_new_appointment_visit_hours:
                hidekeyboard();
                initVisitTime();
                break;
            case R.id.rl_new_appointment_aim:
                Bundle mBundle2 = new Bundle();
                mBundle2.putParcelableArrayList("checkedItemsBean", checkedItemsBean);
                // Request 1 passes the current aims so the next screen can show them as checked,
                // and its result replaces them.
                toActivityForResult(MedicalMattersActivity.class, mBundle2, 1);
                break;
            case R.id.tv_new_appointment_first_visit:
                hidekeyboard();
                initFirstVisit();
                break;
            case R.id.tv_new_appointment_second_visit:
                hidekeyboard();
                initSecondVisit();
                break;
        }
    }

    /**
     * Needs a visit day, because the picked hour is joined to VisitDate's date. The picker is
     * built once and reused, and both listeners are set again on each open.
     */
    private void initVisitTime() {
        if (VisitDate == null) {
            showToast("请先选择就诊日期");
        } else {
            if (customTimePickerView == null) {
                customTimePickerView = new CustomTimePickerView(NewRegisterActivity.this);
            }
            if (!customTimePickerView.isShowing()) {
                customTimePickerView.showAtLocation(setContentView());
                lightof();
            }
            customTimePickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            customTimePickerView.setOnItemClickListener(new CustomTimePickerView.OnItemClickListener() {
                @Override
                public void onItemClick(String options1, String option2) {

                    // options1 is the start as "HH:mm" and option2 is the duration label from the
                    // picker.
                    Date startDate = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + options1, "yyyy-MM-dd HH:mm");
                    // The duration is the 1-based position of option2 in R.array.visit_time_need,
                    // times 30 minutes. The third entry gives 90 minutes; a label not in the array
                    // leaves index 0, so the end equals the start.
                    ArrayList<String> timehours = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.visit_time_need)));
                    long index = 0;
                    for (int i = 0; i < timehours.size(); i++) {
                        if (timehours.get(i).equals(option2)) {
                            index = i + 1;
                        }
                    }
                    Date endDate = DateUtil.parseDate(DateUtil.getFormatDate((startDate.getTime() + index * (30 * 60 * 1000)), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    // An end on the next day is refused, and so is a start before the current
                    // time. Only a valid pick updates the label and both slot strings.
                    if (DateUtil.isSameDate(startDate, endDate)) {
                        if (startDate.getTime() < System.currentTimeMillis()) {
                            showToast("就诊时间不能小于当前时间");
                        } else {
                            tvNewAppointmentVisitHours.setText(options1 + "  " + option2);
                            StartTime = DateUtil.getDate(VisitDate) + " " + options1;
                            endTime = DateUtil.getYearMonthDayHourMinutes(endDate);
                            LogUtil.d("选择的就诊时长", NewRegisterActivity.this.StartTime + "," + NewRegisterActivity.this.endTime);
                        }
                    } else {
                        showToast("不能选择早于选中日期");
                        return;
                    }
                }
            });
        }
    }

    /**
     * Women is Sex 1. The label colours and the tick icon show which option is chosen.
     */
    private void initCheckedWomen() {
        Sex = 1;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#333333"));
        tvNewAppointmentSexManStatus.setVisibility(View.INVISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Man is Sex 0, with the opposite colours and tick from the women option.
     */
    private void initCheckedMan() {
        Sex = 0;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexManStatus.setVisibility(View.VISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows or hides the area-code row and its divider, keeping isOpenAreaCode in step.
     */
    private void initisOpenAreaCode() {
        if (isOpenAreaCode) {
            isOpenAreaCode = false;
            rlNewAppointmentAreaCode.setVisibility(View.GONE);
            vNewAppointmentPhone.setVisibility(View.GONE);
        } else {
            isOpenAreaCode = true;
            rlNewAppointmentAreaCode.setVisibility(View.VISIBLE);
            vNewAppointmentPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets isFirrstVisit to true, which is sent as PatlogType 1, and highlights the second-visit
     * button.
     */
    private void initSecondVisit() {
        isFirrstVisit = true;
        tvNewAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvNewAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvNewAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
    }

    /**
     * Sets isFirrstVisit to false, which is sent as PatlogType 0, and highlights the first-visit
     * button.
     */
    private void initFirstVisit() {
        isFirrstVisit = false;
        tvNewAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvNewAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvNewAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
    }

    /**
     * Toggles the flag sent as IsImportant (1 or 0) and shows it with the icon colour.
     */
    private void initIsImportant() {
        if (isImportant) {
            isImportant = false;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        } else {
            isImportant = true;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#fea356"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * An empty name hides the suggestions. While a selected patient's label is shown, any typed
     * text is cleared at once. Otherwise, unless isOtherpatient is set, a search for the trimmed
     * text starts at page 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etNewAppointmentPatientName.getText().toString().trim())) {
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text re-enters this watcher with empty text, which takes the first
            // branch and hides the list.
            if (!TextUtils.isEmpty(tvNewAppointmentOldPatientName.getText().toString().trim())) {
                etNewAppointmentPatientName.setText("");
            } else {
                if (!isOtherpatient) {
                    yrcvTipPatientNameList.setReFreshEnabled(false);
                    yrcvTipPatientNameList.setLayoutManager(new LinearLayoutManager(this));
                    yrcvTipPatientNameList.setRefreshAndLoadMoreListener(NewRegisterActivity.this);
                    tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);
                    PageIndex = 1;
                    setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
                }
            }
        }
    }

    /**
     * Uses a local map rather than the shared mObjectMap, so a search never overwrites parameters
     * a save is building. The request uses code 2 with no dialog; errors are ignored.
     */
    public void setKetWordsData(String trim) {
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", "" + PageIndex);
        mObjectMap.put("keyword", trim);
        mObjectMap.put("isOnlyName", true);
        // Page size 20 must match the 20 in initData2View, which treats a shorter page as the last
        // one.
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);
        HttpHelper.doGetNoDialog(this, 2, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                initData2View(managerPatient);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {

            }
        });
    }

    /**
     * Page 1, or no adapter yet, builds a new adapter and shows the list only if there are
     * results. Later pages append to the existing adapter.
     */
    private void initData2View(ManagerPatient managerPatient) {
        if (PageIndex == 1 || searchPatientAdapter == null) {
            yrcvTipPatientNameList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(managerPatient.Items);
            yrcvTipPatientNameList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(this);
            if (ListUtils.isEmpty(managerPatient.Items)) {
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
            } else {
                llTipListPatient.setVisibility(View.VISIBLE);
                llTipBotomContext.setVisibility(View.GONE);
            }
        } else {
            if (searchPatientAdapter != null) {
                searchPatientAdapter.addData(managerPatient.Items);
            }
        }
        // A short page ends paging. For example, 45 matches arrive as 20, 20 and 5, and the third
        // page turns load-more off.
        if (managerPatient.Items.size() < 20) {
            yrcvTipPatientNameList.setLoadMoreEnabled(false);
        }
        searchPatientAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        PageIndex = 1;
        setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
    }

    /**
     * The page number moves forward before the request, and initData2View appends the response.
     */
    @Override
    public void onLoadMore() {
        PageIndex++;
        setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
    }

    /**
     * Selecting a suggestion hides the list, stores the patient, fetches its patlog type
     * asynchronously and fills the form.
     */
    @Override
    public void OnItemClick(String Id, PatientModel patientModel) {
        llTipListPatient.setVisibility(View.GONE);
        llTipBotomContext.setVisibility(View.VISIBLE);
        patientmodel = patientModel;
        getPatientPatlogType(Id);
        initPatinetData2View(patientmodel);
    }

    /**
     * POST with request code 167. PatlogType 1 selects the second-visit option and any other value
     * the first; an error leaves the choice as it was.
     */
    private void getPatientPatlogType(String id) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/CasePatientDetails";
        mObjectMap.put("Id", id);
        mObjectMap.put("DoctorCode", "");
        mObjectMap.put("Date", "");
        HttpHelper.doPost(this, 167, url, mObjectMap, PatientPatlogTypeBean.class, new HttpCallBack<PatientPatlogTypeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientPatlogTypeBean patientPatlogTypeBean) {
                if (patientPatlogTypeBean.PatlogType == 1) {
                    initSecondVisit();
                } else {
                    initFirstVisit();
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * The picker allows the last 200 years and opens at the date DateUtil.getBirthdayByAge gives
     * for the current Age. The listener is set again on each open, and a future date is refused.
     */
    public void initBirthDayTimePicker() {
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mTimePickerView1.setRange(DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        mTimePickerView1.setTime(DateUtil.getBirthdayByAge(Age));
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (date.getTime() > Calendar.getInstance().getTime().getTime()) {
                    showToast("不能选择大于当前日期的生日");
                } else {
                    // Picking a birthday also fills the age text. The age watcher ignores this
                    // because the age field does not have focus, so Age is set here.
                    etNewAppointmentAge.setText("" + DateUtil.getAge(date));
                    Age = DateUtil.getAge(date);
                    tvNewAppointmentDateBirth.setText(DateUtil.getDate(date));
                    BirthDate = date;
                }
            }
        });
    }

    /**
     * Fills the form from an existing patient and switches name and code to read-only labels.
     * Clearing the name field here goes through afterTextChanged, and the label already holds the
     * name, so no search starts.
     */
    private void initPatinetData2View(PatientModel patientModel) {
        isOtherpatient = true;
        tvNewAppointmentOldPatientName.setText(patientModel.PatientName);
        tvNewAppointmentOldPatientName.setVisibility(View.VISIBLE);
        etNewAppointmentPatientName.setText("");
        etNewAppointmentPatientName.setHint("");
        isOtherpatient = false;
        // The record-number label replaces the editable field only when the patient has a code.
        // Otherwise the field stays editable and keeps its current text.
        if (!TextUtils.isEmpty(patientModel.PatientCode)) {
            tvNewAppointmentMedicalRecordNumber.setText(patientModel.PatientCode);
            tvNewAppointmentMedicalRecordNumber.setVisibility(View.VISIBLE);
            etNewAppointmentMedicalRecordNumber.setVisibility(View.GONE);
        }
        if (patientModel.IsImportant) {
            isImportant = true;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#fea356"));
        } else {
            isImportant = false;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        }
        if (patientModel.Sex != null) {
            if (patientModel.Sex == 0) {
                Sex = 0;
                tvNewAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
                tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
                tvNewAppointmentSexManStatus.setVisibility(View.VISIBLE);
                tvNewAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
            } else if (patientModel.Sex == 1) {
                Sex = 1;
                tvNewAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
                tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#333333"));
                tvNewAppointmentSexManStatus.setVisibility(View.INVISIBLE);
                tvNewAppointmentSexWomenStatus.setVisibility(View.VISIBLE);
            }
        }
        // The age text is written while the age field is normally unfocused, so Age is set from it
        // only when submitData re-reads the field.
        if (patientModel.Age != null) {
            etNewAppointmentAge.setText(patientModel.Age + "");
        }
        // A stored Tel goes into the editable field with the contact permission, or into the
        // read-only label without it. An empty Tel keeps the editable field.
        if (!TextUtils.isEmpty(patientModel.Tel)) {
            if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)) {
                tvNewAppointmentPhone.setVisibility(View.VISIBLE);
                tv_new_appointment_phone_show.setVisibility(View.GONE);
                tvNewAppointmentPhone.setText(StringUtils.formatEmptyString(patientModel.Tel));
            } else {
                tvNewAppointmentPhone.setVisibility(View.GONE);
                tv_new_appointment_phone_show.setVisibility(View.VISIBLE);
                tv_new_appointment_phone_show.setText(StringUtils.formatEmptyString(patientModel.Tel));
            }
        } else {
            tvNewAppointmentPhone.setVisibility(View.VISIBLE);
            tv_new_appointment_phone_show.setVisibility(View.GONE);
            tvNewAppointmentPhone.setText(StringUtils.formatEmptyString(patientModel.Tel));
        }
        // A stored Phone opens the area-code row. With permission it is split on "-": "12-3456"
        // gives area "12" and number "3456". "-3456" gives area "" and number "3456", and "12-"
        // gives a length of 1 because split drops the trailing empty part, so "12" goes to the
        // number.
        if (!TextUtils.isEmpty(patientModel.Phone)) {
            isOpenAreaCode = true;
            rlNewAppointmentAreaCode.setVisibility(View.VISIBLE);
            vNewAppointmentPhone.setVisibility(View.VISIBLE);
            if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)) {
                ll_new_appointment_area_code.setVisibility(View.VISIBLE);
                ll_new_appointment_plane_number.setVisibility(View.GONE);
                if (patientModel.Phone.contains("-")) {
                    String[] phone = patientModel.Phone.split("-");
                    if (phone.length != 0) {
                        if (phone.length == 1) {
                            etNewAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(phone[0]));
                        } else {
                            etNewAppointmentAreaCode.setText(StringUtils.formatEmptyString(phone[0]));
                            etNewAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(phone[1]));
                        }
                    }
                } else {
                    etNewAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(patientModel.Phone));
                }
            } else {
                ll_new_appointment_area_code.setVisibility(View.GONE);
                ll_new_appointment_plane_number.setVisibility(View.VISIBLE);
                tv_new_appointment_plane_number.setText(patientModel.Phone);
            }


        } else {
            isOpenAreaCode = false;
            rlNewAppointmentAreaCode.setVisibility(View.GONE);
            vNewAppointmentPhone.setVisibility(View.GONE);
        }
        tvNewAppointmentDateBirth.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(patientModel.BirthDate)));
    }

    /**
     * Only RESULT_OK results are handled. The request codes match the launches in onViewClicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Replaces the selected aims and shows their names joined by "/".
                checkedItemsBean = data.getExtras().getParcelableArrayList("checkedItemsBean");
                tvNewAppointmentAim.setText(List2String(checkedItemsBean));
            } else if (requestCode == 2) {
                if (data != null) {
                    patientmodel = data.getParcelableExtra("date");
                    // initPatinetData2View resets isOtherpatient to false when it finishes.
                    isOtherpatient = true;
                    initPatinetData2View(patientmodel);
                    getPatientPatlogType(patientmodel.Id);
                }
            } else if (requestCode == 3) {
                // The calendar result replaces the doctor and the day. initdefaultData then
                // rebuilds VisitDate's label and the default 30-minute slot.
                datetime = (DateTime) data.getExtras().getSerializable("DateTime");
                checkeddoctorbean = (ListBean) data.getExtras().getParcelable("ListBean");
                // An empty WorkerId means no doctor was chosen. The name and DoctorCode are cleared.
                if (TextUtils.isEmpty(checkeddoctorbean.WorkerId)) {
                    tvNewAppointmentDoctorName.setText("");
                    checkeddoctorbean = null;
                    DoctorCode = "";
                } else {
                    tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
                    DoctorCode = checkeddoctorbean.WorkerCode;
                }
                if (datetime != null) {
                    VisitDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
                }
                initdefaultData();
            }
        }
    }

    /**
     * GET with request code 4 for workers of WorkerType "0". Any exception while building the
     * picker is caught and printed, so a failure shows no picker.
     */
    private void initWorkData() {
        initPostParams();
        mObjectMap.put("WorkerType", "0");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    initWorkerPickerData(allDoctorBean);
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
     * With an empty list nothing is shown. Otherwise a "--" entry with an empty WorkerCode goes at
     * position 0, so picking it clears DoctorCode. The picker view is built on the first call and
     * reused after that.
     */
    private void initWorkerPickerData(final AllDoctorBean allDoctorBean) {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> arrayList = new ArrayList<>();
            ListBean bean = new ListBean();
            bean.WorkerName = "--";
            bean.WorkerCode = "";
            allDoctorBean.Items.add(0, bean);
            for (ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this, arrayList);
            }
            if (!conditionPickerView.isShowing()) {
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
                    DoctorCode = allDoctorBean.Items.get(position).WorkerCode;
                    tvNewAppointmentDoctorName.setText(allDoctorBean.Items.get(position).WorkerName);
                }
            });
        }
    }

    /**
     * Joins the aim names with "/". For example, A, B and C give "A/B/C", and an empty list gives
     * "".
     */
    public String List2String(ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean) {
        String s = "";
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            if (i == 0) {
                s = checkedItemsBean.get(i).Name;
            } else {
                s = s + "/" + checkedItemsBean.get(i).Name;
            }
        }
        return s;
    }

    /**
     * Delete pressed on an already empty name field drops the selected patient and consumes the
     * key by returning true. Any other key, or delete with text present, returns false so normal
     * editing proceeds.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(etNewAppointmentPatientName.getText().toString().trim())) {
                tvNewAppointmentOldPatientName.setText("");
                tvNewAppointmentOldPatientName.setVisibility(View.GONE);
                setPatientEmpty();
                b = true;
            } else {
                b = false;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Puts the patient-derived state back to new-patient defaults: no patient, not important, Sex
     * and Age -1, empty contacts, and the first-visit choice. The editable record-number field is
     * shown again with whatever text it still holds, such as the server-issued code.
     */
    private void setPatientEmpty() {
        patientmodel = null;
        isImportant = false;
        tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        Sex = -1;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexManStatus.setVisibility(View.INVISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
        Age = -1;
        etNewAppointmentAge.setText("");
        BirthDate = null;
        tvNewAppointmentDateBirth.setText("");
        tvNewAppointmentPhone.setText("");
        etNewAppointmentAreaCode.setText("");
        etNewAppointmentPlaneNumber.setText("");
        tvNewAppointmentMedicalRecordNumber.setText("");
        tvNewAppointmentMedicalRecordNumber.setVisibility(View.GONE);
        etNewAppointmentMedicalRecordNumber.setVisibility(View.VISIBLE);
        initFirstVisit();
        tvNewAppointmentPhone.setVisibility(View.VISIBLE);
        tv_new_appointment_phone_show.setVisibility(View.GONE);
        tv_new_appointment_phone_show.setText("");
        ll_new_appointment_area_code.setVisibility(View.VISIBLE);
        ll_new_appointment_plane_number.setVisibility(View.GONE);
        tv_new_appointment_plane_number.setText("");
    }
}
