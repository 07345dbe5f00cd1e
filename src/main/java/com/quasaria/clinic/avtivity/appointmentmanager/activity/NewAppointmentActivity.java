/*
 * Collects a new appointment on one form and saves it to the clinic server, creating the patient
 * first when none was picked. Setup in initData loads the field rules, the hospital's business
 * hours, a proposed patient code and the per-hospital worker lists, each by its own asynchronous
 * request that fills shared fields. Typing a name drives a paged patient search; picking a result
 * or returning from the search screen fills the form from a PatientModel and fixes the name.
 * Saving runs isInBusinessTime, then submitData's chain of rule-driven checks, then addnewPatient
 * when needed, then CheckBooking when a doctor code is set, and finally addnewAppointment, which
 * closes the screen with RESULT_OK.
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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CheckBookingResult;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientCodeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientPatlogTypeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SavePatientBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.appointmentmanager.view.ShowTipPatientnamePopuwindow;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.HospitalListUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.UIUtils;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * 新增预约
 */

public class NewAppointmentActivity extends BaseActivity implements TextWatcher, YRecycleview.RefreshAndLoadMoreListener, SearchPatientAdapter.OnItemClickListener, View.OnKeyListener {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_new_appointment_address_book)
    TextView tvNewAppointmentAddressBook;
    @BindView(R.id.tv_new_appointment_is_important)
    TextView tvNewAppointmentIsImportant;
    /**
     * Editable name box. The fixed name label below takes over once a patient is chosen, and
     * submitData and addnewPatient read that label whenever it holds text.
     */
    @BindView(R.id.et_new_appointment_patient_name)
    EditText etNewAppointmentPatientName;
    /**
     * Read-only name of a picked or passed-in patient. While it holds text, afterTextChanged wipes
     * anything typed into the editable box, and a delete press on the empty box clears it again
     * through onKey.
     */
    @BindView(R.id.tv_new_appointment_old_patient_name)
    TextView tvNewAppointmentOldPatientName;
    @BindView(R.id.tv_new_appointment_sex_man)
    TextView tvNewAppointmentSexMan;
    @BindView(R.id.tv_new_appointment_sex_man_status)
    TextView tvNewAppointmentSexManStatus;
    @BindView(R.id.tv_new_appointment_sex_women)
    TextView tvNewAppointmentSexWomen;
    @BindView(R.id.tv_new_appointment_sex_women_status)
    TextView tvNewAppointmentSexWomenStatus;
    @BindView(R.id.et_new_appointment_age)
    EditText etNewAppointmentAge;
    @BindView(R.id.tv_new_appointment_date_birth)
    TextView tvNewAppointmentDateBirth;
    @BindView(R.id.tv_new_appointment_date_birth_right_icon)
    TextView tvNewAppointmentDateBirthRightIcon;
    @BindView(R.id.et_new_appointment_medical_record_number)
    EditText etNewAppointmentMedicalRecordNumber;
    /**
     * Editable mobile field. It is swapped for the read-only view below when a picked patient has
     * a number and the SeePatientContactWay permission is missing.
     */
    @BindView(R.id.tv_new_appointment_phone)
    EditText tvNewAppointmentPhone;
    @BindView(R.id.tv_new_appointment_phone_show)
    TextView tv_new_appointment_phone_show;
    @BindView(R.id.v_new_appointment_phone)
    View vNewAppointmentPhone;
    /**
     * Glyph that toggles the area-code and landline row through initisOpenAreaCode.
     */
    @BindView(R.id.tv_new_appointment_phone_right_icon)
    TextView tvNewAppointmentPhoneRightIcon;
    @BindView(R.id.rl_new_appointment_date_birth)
    RelativeLayout rlNewAppointmentDateBirth;
    @BindView(R.id.rl_new_appointment_area_code)
    RelativeLayout rlNewAppointmentAreaCode;
    @BindView(R.id.et_new_appointment_area_code)
    EditText etNewAppointmentAreaCode;
    @BindView(R.id.et_new_appointment_plane_number)
    EditText etNewAppointmentPlaneNumber;
    @BindView(R.id.tv_new_appointment_doctor_name)
    TextView tvNewAppointmentDoctorName;
    @BindView(R.id.tv_new_appointment_doctor_name_icon)
    TextView tvNewAppointmentDoctorNameIcon;
    @BindView(R.id.rl_new_appointment_doctor_name)
    RelativeLayout rlNewAppointmentDoctorName;
    @BindView(R.id.tv_new_appointment_visit_time)
    TextView tvNewAppointmentVisitTime;
    @BindView(R.id.rl_new_appointment_visit_time)
    RelativeLayout rlNewAppointmentVisitTime;
    @BindView(R.id.tv_new_appointment_visit_time_icon)
    TextView tvNewAppointmentVisitTimeIcon;
    @BindView(R.id.tv_new_appointment_visit_hours)
    TextView tvNewAppointmentVisitHours;
    @BindView(R.id.rl_new_appointment_visit_hours)
    RelativeLayout rlNewAppointmentVisitHours;
    @BindView(R.id.tv_new_appointment_visit_hours_icon)
    TextView tvNewAppointmentVisitHoursIcon;
    @BindView(R.id.tv_new_appointment_aim)
    TextView tvNewAppointmentAim;
    @BindView(R.id.tv_new_appointment_aim_icon)
    TextView tvNewAppointmentAimIcon;
    @BindView(R.id.rl_new_appointment_aim)
    RelativeLayout rlNewAppointmentAim;
    @BindView(R.id.et_new_appointment_note)
    EditText etNewAppointmentNote;
    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose;
    @BindView(R.id.yrcv_tip_patient_name_list)
    YRecycleview yrcvTipPatientNameList;
    @BindView(R.id.ll_tip_list_patient)
    LinearLayout llTipListPatient;
    /**
     * Read-only record number for a picked patient that already has one. While it is visible,
     * addnewAppointment takes PatientCode from it instead of the hidden edit box, which still
     * holds the code proposed by getPatientCode.
     */
    @BindView(R.id.tv_new_appointment_medical_record_number)
    TextView tvNewAppointmentMedicalRecordNumber;
    @BindView(R.id.tv_new_appointment_second_visit)
    TextView tvNewAppointmentSecondVisit;
    @BindView(R.id.tv_new_appointment_first_visit)
    TextView tvNewAppointmentFirstVisit;
    @BindView(R.id.ll_tip_botom_context)
    LinearLayout llTipBotomContext;
    @BindView(R.id.tv_new_appointment_visit_hospital)
    TextView tvNewAppointmentVisitHospital;
    @BindView(R.id.tv_new_appointment_visit_hospital_icon)
    TextView tvNewAppointmentVisitHospitalIcon;
    @BindView(R.id.tv_new_appointment_doctor_name_calendar_icon)
    TextView tvNewAppointmentDoctorNameCalendarIcon;
    @BindView(R.id.rl_new_appointment_visit_hospital)
    RelativeLayout rlNewAppointmentVisitHospital;
    /**
     * Editable area code and landline container. The read-only container below replaces it when a
     * picked patient's landline may not be shown.
     */
    @BindView(R.id.ll_et_new_appointment_area_code)
    LinearLayout ll_et_new_appointment_area_code;
    @BindView(R.id.ll_tv_new_appointment_area_code)
    LinearLayout ll_tv_new_appointment_area_code;
    @BindView(R.id.tv_new_appointment_plane_number)
    TextView tv_new_appointment_plane_number;
    /**
     * Patient chosen from the suggestion list or the search screen. When non-null, submitData
     * takes its existing-patient branches and books for its Id; setPatientEmpty sets it back to
     * null.
     */
    private PatientModel patientmodel;
    //上一个界面传递的信息
    private String PatientName;
    /**
     * Booking id passed in by the caller. It is forwarded unchanged as WXBookingId and stays null
     * when the screen starts without extras.
     */
    private String WXBookingId;
    private String Phone;
    /**
     * 0 shows the editable name box. 1 shows PatientName as a fixed name and pre-fills the mobile
     * field with Phone. Any other value keeps the layout's default visibility.
     */
    private int TYPE;
    /**
     * Id of a known patient, taken from the intent or from the patient that addnewPatient just
     * created. When it is set and no patient is picked, submitData books for this id instead of
     * creating another patient.
     */
    private String patientid;
    /**
     * 是否是重要病患 false:不是 true:是
     **/
    private boolean isImportant;
    /**
     * 性别
     **/
    private int Sex = -1;
    /**
     * -1 means no age and is sent as an empty string. Otherwise the value comes from the age
     * watcher while the field has focus, or from the birthday picker.
     */
    private int Age = -1;//年龄
    //出生日期
    private Date BirthDate;
    /**
     * 是否打开区号 false:没有 true:有
     **/
    private boolean isOpenAreaCode;
    /**
     * Raised while the name box is changed by code (and by the search-screen result), so that
     * afterTextChanged does not start a name search for that change.
     */
    private boolean isOtherpatient;
    /**
     * Hospital for the booking. It starts as a bare bean built from stored preferences, and
     * initWorkData swaps it for the server bean with the same code, which carries WorkerList.
     */
    private HospitalWorkerListBean checkedhospital;
    /**
     * Chosen doctor. Null, or an empty WorkerCode (the "--" entry added by initWorkData), means no
     * doctor: CheckBooking is skipped and DoctorCode is sent empty.
     */
    private ListBean checkeddoctorbean;
    /**
     * Slot start returned by the doctor-calendar screen (request code 3).
     */
    private DateTime datetime;
    /**
     * Selected visit aims. They are handed to MedicalMattersActivity as the current selection and
     * replaced by its result; addnewAppointment sends only their Code values.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean = new ArrayList<>();
    /**
     * 1-based page of the name search. It is reset to 1 for a new keyword and refresh, and
     * advanced by onLoadMore.
     */
    private int PageIndex = 1;
    //上線病号标识
    private String OnLinePatientCode;
    /**
     * Both pickers are created on first use and then reused: the first for the visit date, the
     * second for the birthday.
     */
    private TimePickerView mTimePickerView1, mTimePickerView2;
    //是否是复诊 true:复诊 false:初诊
    private boolean isFirrstVisit;
    /**
     * Source of the SeePatientContactWay key, which decides whether contact numbers are editable,
     * shown read-only, and validated.
     */
    private PermissionInfromation mPermissionInfromation;


    /**
     * Hospital picker, created with the names from its first use.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Doctor picker, whose names are refreshed by setData on each use.
     */
    private ConditionPickerView conditionPickerView2;
    /**
     * Adapter of the suggestion list. It is replaced for page 1 and appended to for later pages.
     */
    private SearchPatientAdapter searchPatientAdapter;

    /**
     * Mirrors the age field's focus. The age watcher ignores text set by code while the field is
     * unfocused.
     */
    private boolean AgeFocus;
    /**
     * Picker that returns a start time and a duration label for the visit slot.
     */
    private CustomTimePickerView customTimePickerView;

    /**
     * Visit day, which defaults to today in initData. Its date part prefixes StartTime and anchors
     * the business-hours window.
     */
    private Date VisitDate;
    /**
     * Slot bounds kept as "yyyy-MM-dd HH:mm" strings. Both are cleared when a new visit day is
     * picked.
     */
    private String StartTime;
    private String endTime;

    /**
     * Worker lists per hospital. This stays null until initWorkData succeeds, so the doctor and
     * hospital rows load it before opening a picker.
     */
    private AllHospitalWorkBean allHospitalWorkBeen;

    /**
     * Business-hours window filled by getBusinessHours. All four values stay 0 until that response
     * arrives; after it, a missing start defaults to 0:00 and a missing stop to 23:30.
     */
    private int startHour = 0, startMinute = 0, stopHour = 0, stopMinute = 0;
    private ShowTipPatientnamePopuwindow showTipPatientnamePopuwindow;


    /**
     * Reads the launch extras before the views are set up. Without a bundle the strings stay null
     * and TYPE stays 0.
     */
    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            PatientName = getIntent().getExtras().getString("PatientName", "");
            WXBookingId = getIntent().getExtras().getString("WXBookingId", "");
            Phone = getIntent().getExtras().getString("Phone", "");
            TYPE = getIntent().getExtras().getInt("TYPE", 0);
            patientid = getIntent().getExtras().getString("patientID", "");
        }
    }

    /**
     * Layout id. The same int is also passed as the anchor to every picker's showAtLocation call
     * in this screen.
     */
    @Override
    public int setContentView() {
        return R.layout.activity_new_appointment;
    }

    /**
     * Applies the icon font to every label that draws a glyph (back, star, arrows, sex ticks,
     * calendar), then sets the save text and the title.
     */
    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        txTitle.setText("新增预约");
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
        tvNewAppointmentVisitHospitalIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    @Override
    public void initData() {
        // Field rules are applied first, so hints and length limits are in place before any server
        // value is written into the boxes.
        initSetting2View();
        getBusinessHours(SPUtil.getString("HospitalCode"));
        // Today is the default visit day, so initVisitTime's null-date guard is already satisfied
        // on first use.
        VisitDate = new Date(System.currentTimeMillis());
        tvNewAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));
        // A worker whose stored type is "0" is preselected as the doctor, using their own stored
        // code and name.
        if (SPUtil.getString("WorkerType").equals("0")) {
            checkeddoctorbean = new ListBean();
            checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode", "");
            checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName");
            tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
        }


        List<HospitalListBean> hospitalListBeanList = HospitalListUtils.instance().getAllHospital();
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            // With exactly one hospital there is nothing to choose, so the hospital row is hidden;
            // an empty or missing list leaves the row visible.
            if (hospitalListBeanList.size() == 1) {
                rlNewAppointmentVisitHospital.setVisibility(View.GONE);
            }
        }
        getPatientCode();
        // TYPE 1 fixes the passed-in name and phone. Because the fixed name label then holds text,
        // submitData validates that label and anything typed into the hidden box is wiped.
        if (TYPE == 0) {
            tvNewAppointmentOldPatientName.setVisibility(View.GONE);
            etNewAppointmentPatientName.setVisibility(View.VISIBLE);
        } else if (TYPE == 1) {
            tvNewAppointmentOldPatientName.setText(PatientName);
            tvNewAppointmentOldPatientName.setVisibility(View.VISIBLE);
            etNewAppointmentPatientName.setVisibility(View.GONE);
            tvNewAppointmentPhone.setText(Phone);
        }
        mPermissionInfromation = new PermissionInfromation();

        // This bare bean must exist before initWorkData runs, because that method swaps in the
        // server bean only by matching this HospitalCode.
        checkedhospital = new HospitalWorkerListBean();
        checkedhospital.HospitalCode = SPUtil.getString("HospitalCode");
        checkedhospital.HospitalName = SPUtil.getString("HospitalName");
        tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
        // Preloads workers without opening either picker, so later taps on the doctor or hospital
        // row can open their picker at once.
        initWorkData(false, false);
    }

    /**
     * Fetches one hospital's opening window into startHour through stopMinute for
     * isInBusinessTime. It runs at start and after every hospital change. An error leaves the
     * previous values in place.
     */
    private void getBusinessHours(String HospitalCode) {
        initPostParams();
        mObjectMap.put("hospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetBusinessHours";
        HttpHelper.doGet(this, 140, url, mObjectMap, BusinessHours.class, new HttpCallBack<BusinessHours>() {
            @Override
            public void onSuccess(int requestCode, String json, BusinessHours businessHours) {
                // A missing start time means the day opens at 0:00.
                if (businessHours.StartTime != null) {
                    startHour = businessHours.StartTime.Hour;
                    startMinute = businessHours.StartTime.Minute;
                } else {
                    startHour = 0;
                    startMinute = 0;
                }

                // A missing stop time means the day closes at 23:30.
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
     * 获取线上预约病患标识
     */
    private void getPatientCode() {
        // Asks the server for a patient code to propose and pre-fills the record number box with
        // it.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientCode";
        HttpHelper.doPost(this, 139, url, mObjectMap, PatientCodeBean.class, new HttpCallBack<PatientCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientCodeBean patientCodeBean) {
                // Kept so that addnewPatient can tell whether the submitted code is still the
                // proposed one (State 0) or was changed (State 1).
                OnLinePatientCode = patientCodeBean.PatientCode;
                etNewAppointmentMedicalRecordNumber.setText(patientCodeBean.PatientCode);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * 初始化设置字段属性
     */
    private void initSetting2View() {
        //姓名
        etNewAppointmentPatientName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "PatientName"));
        // Every field gets its hint and its maximum length from the "Booking" rule set. setFilters
        // replaces any filters defined in the layout; the age box gets only a hint.
        etNewAppointmentPatientName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "PatientName"))});

        //病患编号
        etNewAppointmentMedicalRecordNumber.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "PatientCode"));
        etNewAppointmentMedicalRecordNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "PatientCode"))});

        //年龄
        etNewAppointmentAge.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Age"));


        //联系电话
        tvNewAppointmentPhone.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Tel"));
        tvNewAppointmentPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "Tel"))});

        //区号
        etNewAppointmentAreaCode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "AreaCode"));
        etNewAppointmentAreaCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "AreaCode"))});

        //号码
        etNewAppointmentPlaneNumber.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Phone"));
        etNewAppointmentPlaneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "Phone"))});

        //备注
        etNewAppointmentNote.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Note"));
        etNewAppointmentNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "Note"))});

    }

    /**
     * Wires the name search, the age-focus tracking and the age watcher, plus the delete-key
     * handling on the name box.
     */
    @Override
    protected void initListener() {
        etNewAppointmentPatientName.addTextChangedListener(this);
        // Focus is recorded so that the age watcher reacts only to typing, not to ages written by
        // code.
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

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher acts only while the age field has focus. Ages written by setText
                // from a picked patient therefore neither clear the birth date nor change Age
                // unless that field is focused.
                if (AgeFocus && !TextUtils.isEmpty(etNewAppointmentAge.getText().toString().trim())) {
                    // Values above the "Patient" rule maximum are wiped with a toast. For example,
                    // with a maximum of 150, typing 160 clears the box; the clearing re-enters
                    // this watcher with empty text while focused, which sets Age to -1.
                    int age = Integer.parseInt(etNewAppointmentAge.getText().toString().trim());
                    if (age > StringUtils.formartInt(FormValidateNewDataUtils.instance(NewAppointmentActivity.this).queryForMaxValue("Patient", "Age"))) {
                        etNewAppointmentAge.setText("");
                        showToast(FormValidateNewDataUtils.instance(NewAppointmentActivity.this).queryForEmptyToast("Booking", "Age"));
                    } else {
                        Age = age;
                        // A typed age replaces any birth date label, so the two cannot disagree.
                        // The BirthDate field itself is left unchanged.
                        if (!TextUtils.isEmpty(tvNewAppointmentDateBirth.getText().toString().trim())) {
                            tvNewAppointmentDateBirth.setText("");
                        }
                    }
                } else if (AgeFocus) {
                    // The focused box was emptied, so the age becomes unknown again.
                    Age = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Lets a delete press on the empty name box drop a picked patient (see onKey).
        etNewAppointmentPatientName.setOnKeyListener(this);
    }


    /**
     * Returns true when the trimmed text does NOT fully match the field's "Booking" pattern, after
     * showing that field's pattern toast, so callers negate it. The EditText overload below has
     * the same body and is chosen for EditText arguments.
     */
    public boolean isMathches(String filecode, TextView t) {
        boolean Matches = false;
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Booking", filecode), t.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(NewAppointmentActivity.this).queryForRegxToast("Booking", filecode));
            Matches = true;
        }
        return Matches;
    }

    /**
     * Validates the form in a fixed order and stops at the first failing field, each failed check
     * showing its own toast. Whether a field is mandatory and what it must match both come from
     * the "Booking" rules. The method then either creates the patient or books for a known one.
     */
    public void submitData() {
        // Name check. With a picked patient, the fixed name label must be present if required.
        // Without one, the editable box is checked when the label is empty, and the label
        // otherwise.
        if (patientmodel != null ? !isEmptyParmaeters("PatientName", tvNewAppointmentOldPatientName) : TextUtils.isEmpty(tvNewAppointmentOldPatientName.getText().toString().trim()) ? !isEmptyParmaeters("PatientName", etNewAppointmentPatientName) : !isEmptyParmaeters("PatientName", tvNewAppointmentOldPatientName)) {
            // Record-number check. With a picked patient, an existing PatientCode passes outright;
            // otherwise a filled box must match its pattern and an empty one passes only when
            // optional. Without a picked patient the same rule applies: an empty box passes only
            // if PatientCode is not required, and a filled one only if it matches.
            if (patientmodel != null ? (!TextUtils.isEmpty(patientmodel.PatientCode) || (!TextUtils.isEmpty(UIUtils.getText(etNewAppointmentMedicalRecordNumber)) ? !isMathches("PatientCode", etNewAppointmentMedicalRecordNumber) : !isEmptyParmaeters("PatientCode", etNewAppointmentMedicalRecordNumber))) : ((TextUtils.isEmpty(etNewAppointmentMedicalRecordNumber.getText().toString().trim()) || !isMathches("PatientCode", etNewAppointmentMedicalRecordNumber)) && !isEmptyParmaeters("PatientCode", etNewAppointmentMedicalRecordNumber))) {
                // Age passes when it is not a required-but-empty field and is either empty or
                // matches the Age pattern.
                if (!(!isEmptyParmaeters("Age", etNewAppointmentAge) && (TextUtils.isEmpty(etNewAppointmentAge.getText().toString().trim()) || !isMathches("Age", etNewAppointmentAge)))) {
                    return;
                }
                // The birth date label passes unless it is required and empty.
                if (!isEmptyParmaeters("BirthDate", tvNewAppointmentDateBirth)) {
                    // Without SeePatientContactWay, this test passes at once and the three checks
                    // below do all the contact validation. With it, Tel must be present if
                    // required and must match when filled; otherwise the method stops here after
                    // that field's toast.
                    if (!PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay) || (!isEmptyParmaeters("Tel", tvNewAppointmentPhone) && (TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) || !isMathches("Tel", tvNewAppointmentPhone)))) {
                        // Tel passes when it is empty, when it contains "*", or when it matches
                        // its pattern. A text containing "*" is never run through the pattern.
                        if (!(TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) || tvNewAppointmentPhone.getText().toString().trim().contains("*") || TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) || !isMathches("Tel", tvNewAppointmentPhone))) {
                            return;
                        }
                        // The area code passes when empty, when it contains "*", or when it
                        // matches its pattern.
                        if (!(TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) || etNewAppointmentAreaCode.getText().toString().trim().contains("*") || (!isEmptyParmaeters("AreaCode", etNewAppointmentAreaCode) && (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) || !isMathches("AreaCode", etNewAppointmentAreaCode))))) {
                            return;
                        }
                        // The landline number passes when empty, when it contains "*", or when it
                        // matches its pattern.
                        if (!(TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim()) || etNewAppointmentPlaneNumber.getText().toString().trim().contains("*") || (!isEmptyParmaeters("Phone", etNewAppointmentPlaneNumber) && (TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim()) || !isMathches("Phone", etNewAppointmentPlaneNumber))))) {
                            return;
                        }
                    } else {
                        return;
                    }
                    // An area code without a landline number is refused, so addnewAppointment
                    // never joins a value like "010-".
                    if (!TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
                        showToast("座机号不能为空");
                    } else {
                        // Remaining required-field checks run in order: doctor (rule key
                        // "DcoctorCode"), visit date, slot, aim and note. The slot is checked
                        // through its label, which is filled together with StartTime and endTime.
                        if (!isEmptyParmaeters("DcoctorCode", tvNewAppointmentDoctorName)) {
                            if (!isEmptyParmaeters("Date", tvNewAppointmentVisitTime)) {
                                if (!isEmptyParmaeters("EndTime", tvNewAppointmentVisitHours)) {
                                    if (!isEmptyParmaeters("Aim", tvNewAppointmentAim)) {
                                        if (!isEmptyParmaeters("Note", etNewAppointmentNote)) {
                                            if (patientmodel == null) {
                                                // With neither a picked patient nor a known id, the
                                                // patient is created first. addnewPatient stores the
                                                // new id in patientid, so a retry after a failed
                                                // booking books for that id instead of creating
                                                // another patient.
                                                if (TextUtils.isEmpty(patientid)) {
                                                    addnewPatient();
                                                } else {
                                                    // An empty WorkerCode, as on the "--" entry, skips
                                                    // the availability check and saves directly.
                                                    if (checkeddoctorbean != null && !TextUtils.isEmpty(checkeddoctorbean.WorkerCode)) {
                                                        CheckBooking(patientid, checkeddoctorbean.WorkerCode, StartTime, endTime);
                                                    } else {
                                                        addnewAppointment(patientid);
                                                    }
                                                }
                                            } else {
                                                if (checkeddoctorbean != null && !TextUtils.isEmpty(checkeddoctorbean.WorkerCode)) {
                                                    CheckBooking(patientmodel.Id, checkeddoctorbean.WorkerCode, StartTime, endTime);
                                                } else {
                                                    addnewAppointment(patientmodel.Id);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 检查医生该时间段的预约情况
     */
    public void CheckBooking(final String patientId, String doctorCode, String startTime, String endTime) {
        // Asks the server whether the doctor is free in the slot at the chosen hospital.
        // ResultCode 0 saves at once; 1 (slot taken) and 2 (day off) ask for confirmation; a null
        // body is handled like 1; any other code does nothing. Errors show the server message.
        initPostParams();

        mObjectMap.put("StartTime", startTime);
        mObjectMap.put("EndTime", endTime);
        mObjectMap.put("DoctorCode", doctorCode);
        // Without a chosen hospital the code is sent as an empty string.
        if (checkedhospital != null) {
            mObjectMap.put("HospitalCode", checkedhospital.HospitalCode);
        } else {
            mObjectMap.put("HospitalCode", "");
        }
        String url = ConstantApiUrl.CHECKBOOKING;
        HttpHelper.doPost(this, 234, url, mObjectMap, CheckBookingResult.class, new HttpCallBack<CheckBookingResult>() {
            @Override
            public void onSuccess(int requestCode, String json, CheckBookingResult checkBookingResult) {
                if (checkBookingResult != null) {
                    if (checkBookingResult.ResultCode == 0) {
                        addnewAppointment(patientId);
                    } else if (checkBookingResult.ResultCode == 1) {
                        initcheckisBooking(patientId, "该医生当前时间段已有预约，是否继续添加？");
                    } else if (checkBookingResult.ResultCode == 2) {
                        initcheckisBooking(patientId, "该医生当日休息，是否继续添加?");
                    }
                } else {
                    initcheckisBooking(patientId, "该医生当前时间段已有预约，是否继续添加？");
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Builds a confirm dialog that cannot be cancelled by back or outside taps. Only the positive
     * button continues to addnewAppointment; the negative one leaves the form as it is.
     */
    private void initcheckisBooking(final String patientId, String str) {
        final AlertDialog alertDialog = new AlertDialog(NewAppointmentActivity.this);
        alertDialog.builder().setCancelable(false).setTitle("提示").setMsg(str)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addnewAppointment(patientId);
            }
        });
        alertDialog.show();
    }


    /**
     * Builds the booking payload from the form and posts it. On success the screen closes with
     * RESULT_OK so the caller can react. Id is always sent empty and State is always 1 from this
     * method.
     */
    private void addnewAppointment(String patientId) {
        initPostParams();
        mObjectMap.put("TableType", 1);
        mObjectMap.put("Id", "");
        mObjectMap.put("PatientID", patientId);
        // an existing patient keeps the record number shown for them, not the fresh one in the hidden field
        mObjectMap.put("PatientCode", UIUtils.getText(tvNewAppointmentMedicalRecordNumber.getVisibility() == View.VISIBLE ? tvNewAppointmentMedicalRecordNumber : etNewAppointmentMedicalRecordNumber));
        if (isImportant) {
            mObjectMap.put("IsImportant", 1);
        } else {
            mObjectMap.put("IsImportant", 0);
        }
        mObjectMap.put("State", 1);
        // Sex -1 means none was chosen and is sent as an empty string; otherwise 0 or 1 is sent.
        if (Sex == -1) {
            mObjectMap.put("Sex", "");
        } else {
            mObjectMap.put("Sex", Sex);
        }
        mObjectMap.put("BirthDate", tvNewAppointmentDateBirth.getText().toString().trim());
        // Age -1 means unknown and is sent as an empty string. Age is assigned in the age
        // watcher while that field has focus and by the birthday picker, so text set
        // programmatically elsewhere updates it only if the field is focused at that moment.
        if (Age == -1) {
            mObjectMap.put("Age", "");
        } else {
            mObjectMap.put("Age", Age);
        }
        mObjectMap.put("Tel", tvNewAppointmentPhone.getText().toString().trim());
        // Phone is joined from the two landline boxes. For example, area "010" with number
        // "12345678" gives "010-12345678", a number alone is sent as it is, and two empty boxes
        // send an empty string.
        if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectMap.put("Phone", "");
        } else if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && !TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectMap.put("Phone", etNewAppointmentPlaneNumber.getText().toString().trim());
        } else {
            mObjectMap.put("Phone", etNewAppointmentAreaCode.getText().toString().trim() + "-" + etNewAppointmentPlaneNumber.getText().toString().trim());
        }

        // isFirrstVisit is raised by the revisit button, so PatlogType 1 is the same value that
        // getPatientPatlogType reads back as a revisit.
        if (isFirrstVisit) {
            mObjectMap.put("PatlogType", 1);
        } else {
            mObjectMap.put("PatlogType", 0);
        }

        if (checkedhospital == null) {
            mObjectMap.put("HospitalCode", "");
        } else {
            mObjectMap.put("HospitalCode", checkedhospital.HospitalCode);
        }
        if (checkeddoctorbean != null) {
            mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        } else {
            mObjectMap.put("DoctorCode", "");
        }

        // Only the aim codes are sent; their names are used only for the aim label.
        ArrayList<String> aim = new ArrayList<>();
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            aim.add(checkedItemsBean.get(i).Code);
        }
        mObjectMap.put("Aim", aim);
        mObjectMap.put("StartTime", StartTime);
        mObjectMap.put("EndTime", endTime);
        mObjectMap.put("Note", etNewAppointmentNote.getText().toString().trim());
        mObjectMap.put("ProcessId", "");
        // Sent as received from the intent, which is null when the screen started without extras.
        mObjectMap.put("WXBookingId", WXBookingId);
        mObjectMap.put("IsSendSMS", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SaveBooking";
        HttpHelper.doPost(NewAppointmentActivity.this, 26, url, mObjectMap, SavePatientBean.class, new HttpCallBack<SavePatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Returns false and shows a confirm dialog when the chosen slot leaves the window from
     * getBusinessHours. Confirming calls submitData directly, so the window is not checked a
     * second time. With no slot chosen it returns true, and submitData's EndTime rule decides.
     */
    private boolean isInBusinessTime() {

        if (!TextUtils.isEmpty(StartTime)) {
            // The window is built on the visit day from the stored hours. For example, open 8:30
            // to 18:00 with a slot of 17:30 to 18:30: the end falls after the stop, so the dialog
            // appears.
            long businessStartTime = DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + startHour + ":" + startMinute, "yyyy-MM-dd HH:mm");
            long businessStopTime = DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + stopHour + ":" + stopMinute, "yyyy-MM-dd HH:mm");

            long chooseStartTime = DateUtil.getStringToDate(StartTime, "yyyy-MM-dd HH:mm");
            long chooseStopTime = DateUtil.getStringToDate(endTime, "yyyy-MM-dd HH:mm");

            // Both the start and the end must fall inside the window.
            if (chooseStartTime < businessStartTime
                    || chooseStartTime > businessStopTime
                    || chooseStopTime < businessStartTime
                    || chooseStopTime > businessStopTime
                    ) {

                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder()
                        .setTitle("提示").setMsg("就诊时间未在营业时间内")
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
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
                return false;
            }


        }

        return true;
    }

    /**
     * Same rule as the TextView overload: returns true and shows the pattern toast when the text
     * does not match.
     */
    public boolean isMathches(String filecode, EditText t) {
        boolean Matches = false;
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Booking", filecode), t.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(NewAppointmentActivity.this).queryForRegxToast("Booking", filecode));
            Matches = true;
        }
        return Matches;
    }

    /**
     * Creates the patient from the form, then continues exactly like submitData's known-patient
     * branch with the returned PatientID. Address, relation, image, intended-doctor and
     * first-visit fields are all sent empty, and PatientKind is sent as 0.
     */
    private void addnewPatient() {
        initPostParams();
        mObjectMap.put("Id", "");
        // The fixed name label wins whenever it holds text, for example the TYPE 1 name; otherwise
        // the typed name is used.
        if (TextUtils.isEmpty(tvNewAppointmentOldPatientName.getText().toString().trim())) {
            mObjectMap.put("PatientName", etNewAppointmentPatientName.getText().toString().trim());
        } else {
            mObjectMap.put("PatientName", tvNewAppointmentOldPatientName.getText().toString().trim());
        }

        mObjectMap.put("PatientCode", etNewAppointmentMedicalRecordNumber.getText().toString().trim());
        if (isImportant) {
            mObjectMap.put("IsImportant", 1);
        } else {
            mObjectMap.put("IsImportant", 0);
        }
        // State 0 is sent only when the code is still the one proposed by getPatientCode. An
        // edited code, or no proposal because that request failed, gives State 1.
        if (OnLinePatientCode != null && OnLinePatientCode.equals(etNewAppointmentMedicalRecordNumber.getText().toString().trim())) {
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

        mObjectMap.put("PatientKind", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SavePatient";
        HttpHelper.doPost(NewAppointmentActivity.this, 25, url, mObjectMap, SavePatientBean.class, new HttpCallBack<SavePatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                // The new id is stored before booking, so a booking failure leaves a patient that
                // submitData will reuse on the next save.
                patientid = savePatientBean.PatientID;
                if (checkeddoctorbean != null && !TextUtils.isEmpty(checkeddoctorbean.WorkerCode)) {
                    CheckBooking(patientid, checkeddoctorbean.WorkerCode, StartTime, endTime);
                } else {
                    addnewAppointment(patientid);
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Returns true, after showing the field's empty toast, only when the "Booking" rules mark the
     * field required and its trimmed text is empty. Optional fields always return false.
     */
    private boolean isEmptyParmaeters(String filecode, EditText t) {
        boolean emptyparmaeter = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Booking", filecode)) {
            if (TextUtils.isEmpty(t.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Booking", filecode));
                emptyparmaeter = true;
            }
        }

        return emptyparmaeter;
    }


    /**
     * Same rule as above, for read-only labels such as the doctor, the visit date, the slot and
     * the aims.
     */
    private boolean isEmptyParmaeters(String filecode, TextView t) {
        boolean emptyparmaeter = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Booking", filecode)) {
            if (TextUtils.isEmpty(t.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Booking", filecode));
                emptyparmaeter = true;
            }
        }

        return emptyparmaeter;
    }


    @OnClick({R.id.left_btn, R.id.right_btn, R.id.ll_new_appointment_sex_man, R.id.rl_new_appointment_date_birth, R.id.ll_new_appointment_sex_women, R.id.rl_new_appointment_doctor_name, R.id.rl_new_appointment_visit_time,
            R.id.rl_new_appointment_visit_hospital,
            R.id.rl_new_appointment_visit_hours, R.id.rl_new_appointment_aim, R.id.tv_show_tip_patient_name_close, R.id.tv_new_appointment_address_book, R.id.tv_new_appointment_first_visit, R.id.tv_new_appointment_second_visit, R.id.tv_new_appointment_phone_right_icon, R.id.tv_new_appointment_doctor_name_calendar_icon, R.id.tv_new_appointment_is_important})
    public void onViewClicked(View view) {
        // Routes every tappable row of the form. Rows that open a picker hide the keyboard first.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // Save. The business-hours check may stop here and leave the decision to its own
            // dialog.
            case R.id.right_btn:
                if (isInBusinessTime()) {
                    submitData();
                }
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
            case R.id.rl_new_appointment_doctor_name:
                hidekeyboard();
                // Worker data is not loaded yet: load it and open the doctor picker when the
                // response arrives.
                if (allHospitalWorkBeen == null) {
                    initWorkData(true, false);
                } else {
                    initWorkerPickerData(checkedhospital.WorkerList);
                }
                break;
            case R.id.rl_new_appointment_visit_time:
                hidekeyboard();
                initVisitDate();
                break;
            case R.id.rl_new_appointment_visit_hours:
                hidekeyboard();
                initVisitTime();
                break;
            case R.id.rl_new_appointment_aim:
                // The current aims go to the aim screen, and its result comes back under request
                // code 1.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("checkedItemsBean", checkedItemsBean);
                toActivityForResult(MedicalMattersActivity.class, bundle, 1);
                break;
            case R.id.tv_new_appointment_address_book:
                // Opens the patient search screen, whose pick comes back under request code 2.
                Bundle bundleAddressBook = new Bundle();
                bundleAddressBook.putString("fromType", "NewAppointmentFragment");
                bundleAddressBook.putString("hint", "姓名/病历号/手机号");
                toActivityForResult(SearchPatientActivity.class, bundleAddressBook, 2);
                break;
            case R.id.tv_show_tip_patient_name_close:
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_new_appointment_second_visit:
                initSecondVisit();
                break;
            case R.id.tv_new_appointment_first_visit:
                initFirstVisit();
                break;
            case R.id.tv_new_appointment_phone_right_icon:
                initisOpenAreaCode();
                break;
            case R.id.tv_new_appointment_doctor_name_calendar_icon:
                // Opens the doctor calendar for the chosen hospital, whose slot and doctor come
                // back under request code 3.
                Bundle b = new Bundle();
                b.putString("HospitalCode", checkedhospital.HospitalCode);
                toActivityForResult(CheckedDoctorAppointmentDateActivity.class, b, 3);
                break;
            case R.id.rl_new_appointment_visit_hospital:
                // Same lazy loading as the doctor row, this time opening the hospital picker.
                if (allHospitalWorkBeen == null) {
                    initWorkData(false, true);
                } else {
                    CheckedHospital(allHospitalWorkBeen.HospitalWorkerList);
                }

                break;
            case R.id.tv_new_appointment_is_important:
                initIsImportant();
                break;
            default:
                break;

        }
    }

    /**
     * Shows a hospital picker over the given list and dims the screen until the picker is
     * dismissed. The popup is created once with the names from its first use and reused
     * afterwards. Its listeners are replaced on every call, so a pick indexes the list passed most
     * recently.
     */
    private void CheckedHospital(final List<HospitalWorkerListBean> hospitalListBeanList) {
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (HospitalWorkerListBean hospitalListBean : hospitalListBeanList) {
                arrayList.add(hospitalListBean.HospitalName);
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
                    // Changing hospital drops the chosen doctor, because worker lists are kept per
                    // hospital. It also refetches the business hours for the new hospital.
                    checkedhospital = hospitalListBeanList.get(position);
                    tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
                    checkeddoctorbean = null;
                    tvNewAppointmentDoctorName.setText("");
                    getBusinessHours(checkedhospital.HospitalCode);
                }
            });
        }
    }

    /**
     * 选择就诊日期
     */
    private void initVisitDate() {
        // Created on first use; later calls only replace the listener and show it again.
        if (mTimePickerView1 == null) {
            //时间选择器
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }

        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The pick is compared with the start of today, so today is allowed and earlier
                // days are refused.
                if (date.getTime() < DateUtil.parseDate(DateUtil.getNowDates(), "yyyy-MM-dd").getTime()) {
                    showToast("就诊日期不能小于当前日期");
                } else {
                    VisitDate = date;
                    tvNewAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));
                    // A new day clears the slot label and both slot strings, because those strings
                    // embed the old date.
                    tvNewAppointmentVisitHours.setText("");
                    StartTime = "";
                    endTime = "";
                }
            }
        });

        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
    }

    /**
     * 选择就诊时间段
     */
    private void initVisitTime() {
        // The guard matters only if VisitDate was never set, since initData already sets it to
        // today.
        if (VisitDate == null) {
            showToast("请先选择就诊日期");
        } else {
            if (customTimePickerView == null) {
                customTimePickerView = new CustomTimePickerView(this);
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
                    // option2 is looked up in the visit_time_need array, and its 1-based position
                    // becomes the number of 30-minute steps. If the label matches no entry, index
                    // stays 0 and the end equals the start.
                    long index = 0;
                    Date d = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + options1, "yyyy-MM-dd HH:mm");
                    ArrayList<String> timehours = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.visit_time_need)));
                    for (int i = 0; i < timehours.size(); i++) {
                        if (timehours.get(i).equals(option2)) {
                            index = i + 1;
                        }
                    }
                    // 每档时长为 30 分钟
                    Date d2 = DateUtil.parseDate(DateUtil.getFormatDate(d.getTime() + (index * 30 * 60 * 1000), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    // For example, a start of 17:00 with the third entry gives 3 × 30 minutes and
                    // ends at 18:30. A start of 23:30 with the second entry ends at 00:30 the next
                    // day and is refused.
                    if (!DateUtil.isSameDate(d, d2)) {
                        showToast("不能选择早于选中日期");
                    } else if (d.getTime() < System.currentTimeMillis()) {
                        showToast("就诊时间不能小于当前时间");
                    } else {
                        tvNewAppointmentVisitHours.setText(options1 + "  " + option2);
                        // StartTime is built from the chosen day and the picker's start text;
                        // endTime is formatted from the computed end time.
                        StartTime = DateUtil.getDate(VisitDate) + " " + options1;
                        endTime = DateUtil.getYearMonthDayHourMinutes(d2);
                        LogUtil.d("选择的就诊时长", StartTime + "," + endTime);
                    }
                }
            });
        }
    }

    /**
     * 女
     */
    private void initCheckedWomen() {
        // Selects female (Sex 1), grays the male label and moves the tick to the female option.
        Sex = 1;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#333333"));

        tvNewAppointmentSexManStatus.setVisibility(View.INVISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 男
     */
    private void initCheckedMan() {
        // Selects male (Sex 0), grays the female label and moves the tick to the male option.
        Sex = 0;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));

        tvNewAppointmentSexManStatus.setVisibility(View.VISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
    }


    /**
     * 判断是否需要开启区号和座机显示隐藏
     */
    private void initisOpenAreaCode() {
        // Shows or hides the area-code and landline row. The boxes keep their text while hidden,
        // and addnewAppointment still reads them.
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
     * 复诊按钮
     */
    private void initSecondVisit() {
        // Revisit: raises isFirrstVisit, which addnewAppointment sends as PatlogType 1, and
        // highlights the right-hand button.
        isFirrstVisit = true;
        tvNewAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvNewAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvNewAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
    }

    /**
     * 初诊按钮
     */
    private void initFirstVisit() {
        // First visit: clears isFirrstVisit, so addnewAppointment sends PatlogType 0, and
        // highlights the left-hand button.
        isFirrstVisit = false;
        tvNewAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvNewAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvNewAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
    }

    /**
     * Toggles the star; addnewAppointment and addnewPatient send the flag as IsImportant 1 or 0.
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
     * Drives the name suggestions. Empty text hides the list. While a picked patient's fixed name
     * is shown, any typing is wiped at once, and that wipe re-enters here with empty text.
     * Otherwise, unless isOtherpatient is raised, a search for the trimmed text starts again from
     * page 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etNewAppointmentPatientName.getText().toString().trim())) {
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(tvNewAppointmentOldPatientName.getText().toString().trim())) {
                etNewAppointmentPatientName.setText("");
            } else {
                if (!isOtherpatient) {
                    // The list is configured on every keystroke: pull-to-refresh off, a vertical
                    // layout, and this screen as the load-more listener.
                    yrcvTipPatientNameList.setReFreshEnabled(false);
                    //创建默认的线性LayoutManager
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    yrcvTipPatientNameList.setLayoutManager(mLayoutManager);
                    yrcvTipPatientNameList.setRefreshAndLoadMoreListener(this);

                    tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);
                    PageIndex = 1;
                    setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
                }
            }
        }
    }

    /**
     * Uses its own local map, so it leaves the shared mObjectMap used by the other requests
     * untouched. The search runs without a progress dialog. The page size of 20 must stay in step
     * with the check in initData2View.
     */
    public void setKetWordsData(String keyword) {
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", PageIndex + "");
        mObjectMap.put("keyword", keyword);
        mObjectMap.put("isOnlyName", true);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch";
        HttpHelper.doGetNoDialog(this, 2, url, mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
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
     * Page 1, or a missing adapter, replaces the adapter and re-enables load-more; later pages are
     * appended to the existing adapter.
     */
    private void initData2View(ManagerPatient managerPatient) {
        if (PageIndex == 1 || searchPatientAdapter == null) {
            yrcvTipPatientNameList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(managerPatient.Items);
            yrcvTipPatientNameList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(this);
        } else {

            if (searchPatientAdapter != null) {
                searchPatientAdapter.addData(managerPatient.Items);
            }
        }
        // A page shorter than the page size of 20 ends paging. For example, if page 2 returns 7
        // rows, they are appended and load-more switches off.
        if (managerPatient.Items.size() < 20) {
            yrcvTipPatientNameList.setLoadMoreEnabled(false);
        }


        searchPatientAdapter.notifyDataSetChanged();
        llTipListPatient.setVisibility(View.VISIBLE);
        llTipBotomContext.setVisibility(View.GONE);
        // An empty first page hides the list again and restores the lower form.
        if (PageIndex == 1) {
            if (ListUtils.isEmpty(managerPatient.Items)) {
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Refresh restarts the search from page 1 with the current keyword.
     */
    @Override
    public void onRefresh() {
        PageIndex = 1;
        setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
    }

    /**
     * Load-more requests the next page with the current keyword, and initData2View appends its
     * rows.
     */
    @Override
    public void onLoadMore() {
        PageIndex++;
        setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
    }


    /**
     * A suggestion was tapped: the list closes, the form is filled from that patient, and the
     * visit type is fetched for them.
     */
    @Override
    public void OnItemClick(String id, PatientModel patientModel) {
        llTipListPatient.setVisibility(View.GONE);
        llTipBotomContext.setVisibility(View.VISIBLE);
        patientmodel = patientModel;
        initPatinetData2View(patientmodel);
        getPatientPatlogType(id);
    }

    /**
     * Sets the first-visit and revisit buttons from the patient's details. PatlogType 1 selects
     * revisit, and any other value selects first visit. Errors leave the current choice unchanged.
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
     * 选择出生日期
     */
    public void initBirthDayTimePicker() {
        // Created on first use; its range, start value and listener are reset on every opening.
        if (mTimePickerView2 == null) {
            //时间选择器
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        //控制时间范围
        mTimePickerView2.setRange(DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        // The picker opens at the birthday implied by the current Age.
        mTimePickerView2.setTime(DateUtil.getBirthdayByAge(Age));
        //时间选择后回调
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A birthday later than the present moment is refused.
                if (date.getTime() > Calendar.getInstance().getTime().getTime()) {
                    showToast("不能选择大于当前日期的生日");
                } else {
                    // The age text is written before the birth date label. If the age watcher runs
                    // with focus and clears the label, the label is filled again right after. Age
                    // is set explicitly because the watcher ignores changes made while the field
                    // is unfocused.
                    etNewAppointmentAge.setText(DateUtil.getAge(date) + "");
                    Age = DateUtil.getAge(date);
                    tvNewAppointmentDateBirth.setText(DateUtil.getDate(date));
                    BirthDate = date;
                }
            }
        });

        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
    }


    /**
     * 更新病患信息
     */

    private void initPatinetData2View(PatientModel patientModel) {
        // Raised only while the name box is cleared below, so that change starts no search; it is
        // lowered again straight after.
        isOtherpatient = true;
        tvNewAppointmentOldPatientName.setText(patientModel.PatientName);
        tvNewAppointmentOldPatientName.setVisibility(View.VISIBLE);
        etNewAppointmentPatientName.setText("");
        etNewAppointmentPatientName.setHint("");
        isOtherpatient = false;
        // Importance follows the picked patient in both directions, overriding any earlier toggle.
        if (patientModel.IsImportant) {
            isImportant = true;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#fea356"));
        } else {
            isImportant = false;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        }
        // An existing code is shown read-only and replaces the edit box. Without one, the edit box
        // returns and keeps its current text, such as the proposed code.
        if (!TextUtils.isEmpty(patientModel.PatientCode)) {
            tvNewAppointmentMedicalRecordNumber.setText(patientModel.PatientCode);
            tvNewAppointmentMedicalRecordNumber.setVisibility(View.VISIBLE);
            etNewAppointmentMedicalRecordNumber.setVisibility(View.GONE);
        } else {
            tvNewAppointmentMedicalRecordNumber.setText("");
            tvNewAppointmentMedicalRecordNumber.setVisibility(View.GONE);
            etNewAppointmentMedicalRecordNumber.setVisibility(View.VISIBLE);
        }
        // A null Sex leaves the previous selection and value untouched.
        if (patientModel.Sex != null) {
            if (patientModel.Sex == 0) {
                Sex = 0;
                tvNewAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
                tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
                tvNewAppointmentSexManStatus.setVisibility(View.VISIBLE);
                tvNewAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
            } else {
                Sex = 1;
                tvNewAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
                tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#333333"));
                tvNewAppointmentSexManStatus.setVisibility(View.INVISIBLE);
                tvNewAppointmentSexWomenStatus.setVisibility(View.VISIBLE);
            }
        }


        // Only the box text is set here. Age changes only if the age field has focus at that
        // moment.
        if (patientModel.Age != null) {
            etNewAppointmentAge.setText(patientModel.Age + "");
        }


        if (!TextUtils.isEmpty(patientModel.Tel)) {
            // With the permission the number goes into the editable field. Without it the number
            // is shown read-only and the editable field is hidden.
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


        // A stored landline opens the area-code row; an empty one closes it and clears
        // isOpenAreaCode.
        if (!TextUtils.isEmpty(patientModel.Phone)) {
            isOpenAreaCode = true;
            rlNewAppointmentAreaCode.setVisibility(View.VISIBLE);
            vNewAppointmentPhone.setVisibility(View.VISIBLE);

            if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)) {
                ll_et_new_appointment_area_code.setVisibility(View.VISIBLE);
                ll_tv_new_appointment_area_code.setVisibility(View.GONE);
                // String.split drops trailing empty parts. So "12345678-" gives one part and fills
                // only the number, "010-12345678" fills both boxes, "-123" gives an empty area
                // code with number "123", and "-" alone gives no parts and fills nothing.
                if (patientModel.Phone.contains("-")) {
                    String phone[] = patientModel.Phone.split("-");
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
                ll_et_new_appointment_area_code.setVisibility(View.GONE);
                ll_tv_new_appointment_area_code.setVisibility(View.VISIBLE);
                tv_new_appointment_plane_number.setText(patientModel.Phone);
            }
        } else {
            isOpenAreaCode = false;
            rlNewAppointmentAreaCode.setVisibility(View.GONE);
            vNewAppointmentPhone.setVisibility(View.GONE);
        }
        // The birth date label shows the patient's stored date in year-month-day form.
        tvNewAppointmentDateBirth.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(patientModel.BirthDate)));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when the called screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The aim screen's selection replaces the current one, and the label joins the
                    // names with "/".
                    checkedItemsBean = data.getExtras().getParcelableArrayList("checkedItemsBean");
                    tvNewAppointmentAim.setText(List2String(checkedItemsBean));
                    break;
                case 2:
                    if (data != null) {
                        // The patient picked on the search screen arrives under the extra "date"
                        // and fills the form the same way as a suggestion tap.
                        patientmodel = data.getParcelableExtra("date");
                        isOtherpatient = true;
                        initPatinetData2View(patientmodel);
                        getPatientPatlogType(patientmodel.Id);
                    }
                    break;
                case 3:
                    // The calendar screen returns both the slot start and the doctor, and the
                    // doctor label is updated at once.
                    datetime = (DateTime) data.getExtras().getSerializable("DateTime");
                    checkeddoctorbean = (ListBean) data.getExtras().getParcelable("ListBean");
                    tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);

                    if (datetime != null) {
                        // java.util.Date takes years since 1900 and zero-based months, so Joda's
                        // year and month are shifted by 1900 and 1.
                        VisitDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
                    }
                    tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
                    String minutes;
                    // A minute of 0 becomes "00"; other minutes are used as they are, for example
                    // 30 stays "30".
                    if (datetime.getMinuteOfHour() == 0) {
                        minutes = "00";
                    } else {
                        minutes = datetime.getMinuteOfHour() + "";
                    }


                    Date d = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + datetime.getHourOfDay() + ":" + minutes, "yyyy-MM-dd HH:mm");
                    // Slots from the calendar always last 30 minutes. For example, a start at
                    // 23:45 would end at 00:15 the next day, so it is refused.
                    Date d2 = DateUtil.parseDate(DateUtil.getFormatDate(d.getTime() + (1 * 30 * 60 * 1000), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    if (!DateUtil.isSameDate(d, d2)) {
                        showToast("不能选择早于选中日期");
                    } else {
                        tvNewAppointmentVisitHours.setText(StringUtils.formatData(datetime.getHourOfDay()) + ":" + minutes + "  30分钟");
                        StartTime = DateUtil.getYearMonthDayHourMinutes(d);
                        endTime = DateUtil.getYearMonthDayHourMinutes(d2);
                        LogUtil.d("选择的就诊时长", StartTime + "," + endTime);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Loads every hospital's workers into allHospitalWorkBeen without a progress dialog. isSHow
     * opens the doctor picker and isShowHostpital opens the hospital picker once the data arrives.
     * Errors show the server message.
     */
    private void initWorkData(final boolean isSHow, final boolean isShowHostpital) {
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectMap.clear();
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", false);
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeens) {
                allHospitalWorkBeen = allHospitalWorkBeens;
                if (allHospitalWorkBeen != null) {
                    // Each hospital with workers gets a "--" entry with an empty code at the top
                    // of its list, which lets the user choose no doctor.
                    for (HospitalWorkerListBean hospitalWorkerListBean : allHospitalWorkBeen.HospitalWorkerList) {
                        if (!ListUtils.isEmpty(hospitalWorkerListBean.WorkerList)) {
                            WorkerListBean workerListBean = new WorkerListBean();
                            workerListBean.WorkerCode = "";
                            workerListBean.WorkerName = "--";
                            hospitalWorkerListBean.WorkerList.add(0, workerListBean);
                        }
                        // checkedhospital is rebound to the server bean with the same code, so its
                        // WorkerList includes the "--" entry. With no current hospital, the stored
                        // HospitalCode is used to find it.
                        if (checkedhospital == null) {
                            if (hospitalWorkerListBean.HospitalCode.equals(SPUtil.getString("HospitalCode"))) {
                                checkedhospital = hospitalWorkerListBean;
                            }
                        } else {
                            if (hospitalWorkerListBean.HospitalCode.equals(checkedhospital.HospitalCode)) {
                                checkedhospital = hospitalWorkerListBean;
                            }
                        }
                    }

                    if (isSHow) {
                        initWorkerPickerData(checkedhospital.WorkerList);
                    }

                    if (isShowHostpital) {
                        CheckedHospital(allHospitalWorkBeen.HospitalWorkerList);
                    }
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    /**
     * Lists the given workers' names in the doctor picker. The popup is created once, but setData
     * refreshes its names on every call, so after a hospital change it shows that hospital's
     * workers.
     */
    private void initWorkerPickerData(final List<WorkerListBean> allDoctorBean) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (WorkerListBean workerListBean : allDoctorBean) {
            arrayList.add(workerListBean.WorkerName);
        }

        if (conditionPickerView2 == null) {
            conditionPickerView2 = new ConditionPickerView(this, arrayList);
        }
        conditionPickerView2.setData(arrayList);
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
                // The picked worker's id, name, code and image are copied into a ListBean, the
                // type used for checkeddoctorbean everywhere in this screen.
                ListBean listBean = new ListBean();
                listBean.WorkerId = allDoctorBean.get(position).WorkerId;
                listBean.WorkerName = allDoctorBean.get(position).WorkerName;
                listBean.WorkerCode = allDoctorBean.get(position).WorkerCode;
                listBean.HeadImageUrl = allDoctorBean.get(position).HeadImageUrl;
                checkeddoctorbean = listBean;
                tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
            }
        });
    }


    /**
     * Joins the aim names with "/". For example, two items named "A" and "B" give "A/B", and an
     * empty list gives an empty string.
     */
    public String List2String(ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean) {
        String str = "";
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            if (i == 0) {
                str = checkedItemsBean.get(i).Name;
            } else {
                str = str + "/" + checkedItemsBean.get(i).Name;
            }
        }
        return str;
    }


    /**
     * A delete press on an already empty name box drops the picked patient. The fixed name is
     * removed, setPatientEmpty resets the form, and returning true consumes that key.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean onkey = false;
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(etNewAppointmentPatientName.getText().toString().trim())) {
                tvNewAppointmentOldPatientName.setText("");
                tvNewAppointmentOldPatientName.setVisibility(View.GONE);
                setPatientEmpty();
                onkey = true;
            }
        }
        return onkey;
    }

    /**
     * Resets the form to a blank new patient. Sex becomes 0 with male shown as selected, so it is
     * sent as 0 rather than empty. The visit type returns to first visit, and both contact blocks
     * return to their editable forms with empty text.
     */
    private void setPatientEmpty() {
        patientmodel = null;
        isImportant = false;
        tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        Sex = 0;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexManStatus.setVisibility(View.VISIBLE);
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

        ll_et_new_appointment_area_code.setVisibility(View.VISIBLE);
        ll_tv_new_appointment_area_code.setVisibility(View.GONE);
        tv_new_appointment_plane_number.setText("");
    }

}
