/*
 * Runs a form that books an appointment, either for a patient picked from a search or for a new
 * patient created on submit. Setup loads several things: the preset or logged-in defaults, a fresh
 * record number, the hospital and worker lists and the hospital's business hours. The form state
 * lives in fields that pickers, search results and activity results keep overwriting. The host
 * activity calls submit, which checks business hours, validates each field against the "Booking"
 * rules from FormValidateNewDataUtils, then chains requests: save the patient if needed, check the
 * doctor's slot if a doctor is chosen, and save the booking. Typing a name searches patients page
 * by page, and backspace on an empty name field drops the selected patient.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedDoctorAppointmentDateActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.MedicalMattersActivity;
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
import com.quasaria.clinic.base.BaseFragment;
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
public class NewAppointmentFragment extends BaseFragment implements YRecycleview.RefreshAndLoadMoreListener, SearchPatientAdapter.OnItemClickListener, View.OnKeyListener {

    @BindView(R.id.tv_new_appointment_address_book)
    TextView tvNewAppointmentAddressBook; //通讯录Icon
    /**
     * Shown and filled when an existing patient is chosen; while it has text, afterTextChanged
     * empties anything typed into the editable name field below.
     */
    @BindView(R.id.tv_new_appointment_old_patient_name)
    TextView tvNewAppointmentOldPatientName; //老用户名字
    @BindView(R.id.et_new_appointment_patient_name)
    EditText etNewAppointmentPatientName; //新用户名字
    @BindView(R.id.tv_new_appointment_is_important)
    TextView tvNewAppointmentIsImportant; //是否是重要患者
    @BindView(R.id.tv_new_appointment_sex_man)
    TextView tvNewAppointmentSexMan; //男的Text
    @BindView(R.id.tv_new_appointment_sex_man_status)
    TextView tvNewAppointmentSexManStatus; //是否是男的
    @BindView(R.id.tv_new_appointment_sex_women)
    TextView tvNewAppointmentSexWomen; //女的Text
    @BindView(R.id.tv_new_appointment_sex_women_status)
    TextView tvNewAppointmentSexWomenStatus; //是否是女的
    @BindView(R.id.et_new_appointment_medical_record_number)
    EditText etNewAppointmentMedicalRecordNumber; //患者病例号
    /**
     * Read-only record number of a selected patient; while visible, addnewAppointment sends its
     * text instead of the editable field's, and submitData validates it first.
     */
    @BindView(R.id.tv_new_appointment_medical_record_number)
    TextView tvNewAppointmentMedicalRecordNumber;//老患者病例号
    @BindView(R.id.et_new_appointment_age)
    EditText etNewAppointmentAge; //年龄
    @BindView(R.id.tv_new_appointment_date_birth_right_icon)
    TextView tvNewAppointmentDateBirthRightIcon;
    @BindView(R.id.tv_new_appointment_date_birth)
    TextView tvNewAppointmentDateBirth; // 生日
    @BindView(R.id.rl_new_appointment_date_birth)
    RelativeLayout rlNewAppointmentDateBirth;
    @BindView(R.id.et_new_appointment_area_code)
    EditText etNewAppointmentAreaCode; //电话区号
    @BindView(R.id.rl_new_appointment_area_code)
    RelativeLayout rlNewAppointmentAreaCode; //是否开启区号
    /**
     * Read-only mobile number shown in place of the editable phone field when the
     * SeePatientContactWay permission check fails.
     */
    @BindView(R.id.tv_new_appointment_phone_show)
    TextView tv_new_appointment_phone_show;
    @BindView(R.id.tv_new_appointment_phone)
    EditText tvNewAppointmentPhone; //电话
    @BindView(R.id.tv_new_appointment_phone_right_icon)
    TextView tvNewAppointmentPhoneRightIcon; //展开后的小箭头
    @BindView(R.id.v_new_appointment_phone)
    View vNewAppointmentPhone;
    /**
     * Holds the editable area code and landline fields; shown when contact details may be seen,
     * otherwise swapped for ll_new_appointment_plane_number.
     */
    @BindView(R.id.ll_new_appointment_area_code)
    LinearLayout ll_new_appointment_area_code;
    @BindView(R.id.tv_new_appointment_plane_number)
    TextView tv_new_appointment_plane_number; //座机号
    @BindView(R.id.et_new_appointment_plane_number)
    EditText etNewAppointmentPlaneNumber; //座机号
    /**
     * Read-only landline row used in place of the editable area code row when the
     * SeePatientContactWay permission check fails.
     */
    @BindView(R.id.ll_new_appointment_plane_number)
    LinearLayout ll_new_appointment_plane_number;
    @BindView(R.id.tv_new_appointment_first_visit)
    TextView tvNewAppointmentFirstVisit; //初诊
    @BindView(R.id.tv_new_appointment_second_visit)
    TextView tvNewAppointmentSecondVisit; //复诊
    @BindView(R.id.tv_new_appointment_doctor_name)
    TextView tvNewAppointmentDoctorName; //选择的医生
    @BindView(R.id.rl_new_appointment_doctor_name)
    RelativeLayout rlNewAppointmentDoctorName; //选择的医生 外边距
    @BindView(R.id.tv_new_appointment_doctor_name_icon)
    TextView tvNewAppointmentDoctorNameIcon; //选择的医生Icon
    @BindView(R.id.tv_new_appointment_doctor_name_calendar_icon)
    TextView tvNewAppointmentDoctorNameCalendarIcon; //选择的医生Icon
    @BindView(R.id.tv_new_appointment_visit_time)
    TextView tvNewAppointmentVisitTime; //选择的出诊日期
    @BindView(R.id.rl_new_appointment_visit_time)
    RelativeLayout rlNewAppointmentVisitTime; //选择的出诊日期外边距
    @BindView(R.id.tv_new_appointment_visit_time_icon)
    TextView tvNewAppointmentVisitTimeIcon; //选择的出诊日期Icon
    @BindView(R.id.tv_new_appointment_visit_hours)
    TextView tvNewAppointmentVisitHours; //选择的就诊时长
    @BindView(R.id.rl_new_appointment_visit_hours)
    RelativeLayout rlNewAppointmentVisitHours; //选择的就诊时长 外边距
    @BindView(R.id.tv_new_appointment_visit_hours_icon)
    TextView tvNewAppointmentVisitHoursIcon; //选择的就诊时长Icon
    @BindView(R.id.tv_new_appointment_aim)
    TextView tvNewAppointmentAim; //就诊目标
    @BindView(R.id.rl_new_appointment_aim)
    RelativeLayout rlNewAppointmentAim; //就诊目标 外边距
    @BindView(R.id.tv_new_appointment_aim_icon)
    TextView tvNewAppointmentAimIcon; //就诊目标Icon
    @BindView(R.id.et_new_appointment_note)
    EditText etNewAppointmentNote; //备注信息
    @BindView(R.id.tv_new_appointment_visit_hospital)
    TextView tvNewAppointmentVisitHospital;
    @BindView(R.id.rl_new_appointment_visit_hospital)
    RelativeLayout rlNewAppointmentVisitHospital;
    @BindView(R.id.tv_new_appointment_visit_hospital_icon)
    TextView tvNewAppointmentVisitHospitalIcon;

    /**
     * Toggled in step with llTipBotomContext: every place that shows one of the two hides the
     * other.
     */
    @BindView(R.id.ll_tip_list_patient)
    LinearLayout llTipListPatient; //根据模糊搜索出来的用户列表
    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose; //关闭按钮
    @BindView(R.id.yrcv_tip_patient_name_list)
    YRecycleview yrcvTipPatientNameList; //用户列表
    @BindView(R.id.ll_tip_botom_context)
    LinearLayout llTipBotomContext; // 底部


    /**
     * Slot chosen before this form opened or returned by the doctor calendar screen; its hour and
     * minute become StartTime, with a fixed 30-minute length.
     */
    private DateTime datetime;
    /**
     * Chosen doctor; null means no doctor, in which case submit skips CheckBooking and sends an
     * empty DoctorCode.
     */
    private ListBean checkeddoctorbean;
    /**
     * Chosen hospital; initData falls back to the stored current hospital when none is passed, and
     * initWorkData swaps in the server entry with the same HospitalCode so its WorkerList feeds
     * the doctor picker.
     */
    private HospitalWorkerListBean checkedhospital;
    /**
     * Null until initWorkData succeeds; the doctor and hospital pickers open nothing while it is
     * null.
     */
    private AllHospitalWorkBean allHospitalWorkBeen;
    /**
     * Visit day at midnight local time; initVisitTime refuses to run without it, and both slot
     * builders take its date part.
     */
    private Date VisitDate;
    /**
     * StartTime and endTime hold the slot as "yyyy-MM-dd HH:mm" text; an empty StartTime makes
     * isInBusinessTime skip its check, and picking a new day resets both to empty.
     */
    private String StartTime;
    private String endTime;
    /**
     * Non-null once an existing patient is chosen from the search list or the contacts screen;
     * submitData then skips saving a patient and books against its Id.
     */
    private PatientModel patientmodel;
    private boolean isImportant; //是否重要患者
    /**
     * Set true by initSecondVisit and false by initFirstVisit; addnewAppointment sends it as
     * PatlogType 1 or 0, and getPatientPatlogType maps a PatlogType of 1 back to initSecondVisit.
     */
    private boolean isFirrstVisit; //复诊还是初诊
    /**
     * Written by the birthday picker and cleared by setPatientEmpty; requests send the birth date
     * view's text, not this field.
     */
    private Date BirthDate; //生日
    /**
     * Medical matters returned by MedicalMattersActivity; handed back to that screen in the bundle
     * when it reopens, and their Codes form the Aim list.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean = new ArrayList<>();
    /**
     * Date pickers are built on first use and reused; mTimePickerView1 picks the visit day,
     * mTimePickerView2 the birthday.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    /**
     * -1 means not chosen and is sent as an empty string; initCheckedMan and setPatientEmpty set
     * 0, initCheckedWomen sets 1.
     */
    private int Sex = -1;
    /**
     * -1 means no age and is sent as an empty string; it is set from typed text only while the age
     * field has focus, or from the birthday picker.
     */
    private int Age = -1;
    private ConditionPickerView conditionPickerView;
    /**
     * Record number handed out by getPatientCode; addnewPatient compares the field's text with it
     * to pick the State it sends.
     */
    private String OnLinePatientCode;
    /**
     * Mirrors whether the area code row is shown; initisOpenAreaCode toggles it, and
     * initPatinetData2View sets it from whether the patient has a landline.
     */
    private boolean isOpenAreaCode;
    /**
     * While true, afterTextChanged starts no name search.
     */
    private boolean isOtherpatient;
    /**
     * Instance named like its class; only its SeePatientContactWay member is read, to gate contact
     * validation and display.
     */
    private PermissionInfromation PermissionInfromation;
    private ConditionPickerView conditionPickerView2;
    private CustomTimePickerView customTimePickerView;
    private SearchPatientAdapter searchPatientAdapter;
    /**
     * Id returned by SavePatient; once set, a later submit without a selected patient books
     * against it instead of saving the patient again.
     */
    private String patientid;
    /**
     * Page of name search results to request, starting at 1; onLoadMore increments it, and a new
     * keystroke or a refresh resets it.
     */
    private int PageIndex = 1;
    /**
     * Tracks focus of the age field so that onTextChanged reacts only while the field has focus.
     */
    private boolean AgeFocus;
    /**
     * Business hours of the chosen hospital, refreshed by getBusinessHours; they become 0:00 and
     * 23:30 when the server gives none or the request fails.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int stopHour = 0;
    private int stopMinute = 0;
    private ShowTipPatientnamePopuwindow showTipPatientnamePopuwindow;


    /**
     * Stores the three arguments under the same keys initData reads them back with, so renaming a
     * key means changing both places.
     */
    public static NewAppointmentFragment newInstance(DateTime datetime, ListBean listBean, HospitalWorkerListBean hospitalWorkerListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DateTime", datetime);
        bundle.putParcelable("ListBean", listBean);
        bundle.putParcelable("hospitalWorkerListBean", hospitalWorkerListBean);
        NewAppointmentFragment fragment = new NewAppointmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragement_new_appointment;
    }

    @Override
    public void initView() {
        // Views that show icon glyphs need the app's icon font to render them;
        // tvShowTipPatientNameClose gets the same font later, in afterTextChanged.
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
    protected void bindPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When a bundle is given, it restores the date, doctor and hospital from the keys
        // newInstance writes.
        if (savedInstanceState != null) {
            datetime = (DateTime) savedInstanceState.getSerializable("DateTime");
            checkeddoctorbean = savedInstanceState.getParcelable("ListBean");
            checkedhospital = (HospitalWorkerListBean) savedInstanceState.getParcelable("hospitalWorkerListBean");
        }
        if (datetime != null) {
            // The deprecated Date constructor counts years from 1900 and months from 0, so a Joda
            // month of 3 becomes index 2; the result is midnight of that day in the local zone.
            VisitDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
        }
        if (VisitDate != null) {
            tvNewAppointmentVisitTime.setText(DateUtil.getYearMonthDay(VisitDate));
            String minute;
            // Only a zero minute is padded to "00"; other minutes go in as plain numbers, so five
            // past nine reaches the parser as "9:5" against "yyyy-MM-dd HH:mm".
            if (datetime.getMinuteOfHour() == 0) {
                minute = "00";
            } else {
                minute = datetime.getMinuteOfHour() + "";
            }
            Date date1 = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + datetime.getHourOfDay() + ":" + minute, "yyyy-MM-dd HH:mm");
            // Adds 30 minutes (1000 × 60 × 30 ms), then formats and reparses, which drops seconds;
            // a slot at 23:45 ends at 00:15 the next day and is refused by the same-day check
            // below.
            Date date = DateUtil.parseDate(DateUtil.getFormatDate(date1.getTime() + 1000 * 60 * 30, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            if (!DateUtil.isSameDate(date1, date)) {
                showToast("\u4e0d\u80fd\u9009\u62e9\u65e9\u4e8e\u9009\u4e2d\u65e5\u671f");
                return;
            }
            tvNewAppointmentVisitHours.setText(StringUtils.formatData(datetime.getHourOfDay()) + ":" + minute + "  30\u5206\u949f");
            StartTime = DateUtil.getYearMonthDayHourMinutes(date1);
            endTime = DateUtil.getYearMonthDayHourMinutes(date);
            LogUtil.d("\u9009\u62e9\u7684\u5c31\u8bca\u65f6\u957f", StartTime + "," + endTime);
        } else {
            // Without a preset slot, the visit day defaults to today and no time is chosen, so
            // StartTime stays null and isInBusinessTime skips its check.
            VisitDate = new Date(System.currentTimeMillis());
            tvNewAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));

            // A stored WorkerType of "0" makes the logged-in worker the default doctor, with code
            // and name read from SPUtil.
            if (SPUtil.getString("WorkerType").equals("0")) {
                checkeddoctorbean = new ListBean();
                checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode");
                checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName");
                tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
            }
        }
        if (checkeddoctorbean != null) {
            // A doctor without a WorkerCode counts as no doctor, so later code only has to test
            // for null.
            if (TextUtils.isEmpty(checkeddoctorbean.WorkerCode)) {
                checkeddoctorbean = null;
            } else {
                tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
            }
        }

        PermissionInfromation = new PermissionInfromation();


        if (checkedhospital != null) {
            tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
        } else {
            // No hospital passed: fall back to the stored current hospital, whose WorkerList stays
            // unset until initWorkData replaces this object with the server entry.
            checkedhospital = new HospitalWorkerListBean();
            checkedhospital.HospitalCode = SPUtil.getString("HospitalCode");
            checkedhospital.HospitalName = SPUtil.getString("HospitalName");
            tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
        }

        //如果机构列表只有一家 隐藏执行点
        List<HospitalListBean> hospitalListBeanList = HospitalListUtils.instance().getAllHospital();
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            if (hospitalListBeanList.size() == 1) {
                rlNewAppointmentVisitHospital.setVisibility(View.GONE);
            }
        }


        // refreshData starts the chain getPatientCode then initWorkData, while business hours load
        // alongside it; until their response arrives, the hour fields keep their initial zeros.
        refreshData();
        getBusinessHours(checkedhospital.HospitalCode);
    }

    @Override
    protected void refreshData() {
        // Layout status 0 is set before loading; a getPatientCode failure later sets 2, and an
        // initWorkData success sets 1.
        showLayoutStatus(0);
        getPatientCode();
    }


    //获取营业时间
    private void getBusinessHours(String HospitalCode) {
        // Fills the shared mObjectHashMap after initPostParams, as most requests here do;
        // initWorkData clears the map directly, and setKetWordsData uses a map of its own.
        initPostParams();
        mObjectHashMap.put("hospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetBusinessHours";
        HttpHelper.doGet(getContext(), 140, url, mObjectHashMap, BusinessHours.class, new HttpCallBack<BusinessHours>() {
            @Override
            public void onSuccess(int requestCode, String json, BusinessHours businessHours) {

                //营业开始时间
                if (businessHours.StartTime != null) {
                    startHour = businessHours.StartTime.Hour;
                    startMinute = businessHours.StartTime.Minute;
                } else {
                    startHour = 0;
                    startMinute = 0;
                }
                //营业结束时间
                if (businessHours.StopTime != null) {
                    stopHour = businessHours.StopTime.Hour;
                    stopMinute = businessHours.StopTime.Minute;
                } else {
                    // A missing stop time falls back to 23:30, the same as on error, so with no
                    // data the allowed window is 0:00 to 23:30.
                    stopHour = 23;
                    stopMinute = 30;
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                startHour = 0;
                startMinute = 0;
                stopHour = 23;
                stopMinute = 30;
            }
        });
    }


    /**
     * Fetches a fresh record number for a new patient and prefills the editable field, and only
     * then loads hospitals and workers; a failure stops the chain and sets status 2.
     */
    private void getPatientCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientCode";
        HttpHelper.doPostNoDialog(getActivity(), 139, url, mObjectHashMap, PatientCodeBean.class, new HttpCallBack<PatientCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientCodeBean result) {
                // Kept so that addnewPatient can tell whether the user edited the suggested
                // number.
                OnLinePatientCode = result.PatientCode;
                etNewAppointmentMedicalRecordNumber.setText(result.PatientCode);
                initWorkData();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                showLayoutStatus(2);
            }
        });
    }


    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        // Hints and maximum lengths come from the "Booking" form's field rules; age gets a hint
        // but no length filter, and its bound is checked in onTextChanged instead.
        etNewAppointmentPatientName.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "PatientName"));
        etNewAppointmentPatientName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Booking", "PatientName"))}); // 最大长度
        etNewAppointmentMedicalRecordNumber.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "PatientCode"));
        etNewAppointmentMedicalRecordNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Booking", "PatientCode"))}); // 最大长度
        etNewAppointmentAge.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "Age"));
        tvNewAppointmentPhone.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "Tel"));
        tvNewAppointmentPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Booking", "Tel"))}); // 最大长度
        etNewAppointmentAreaCode.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "AreaCode"));
        etNewAppointmentAreaCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Booking", "AreaCode"))}); // 最大长度
        etNewAppointmentPlaneNumber.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "Phone"));
        etNewAppointmentPlaneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Booking", "Phone"))}); // 最大长度
        etNewAppointmentNote.setHint(FormValidateNewDataUtils.instance(getActivity()).queryForHint("Booking", "Note"));
        etNewAppointmentNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(getActivity()).queryForMaxLength("Booking", "Note"))}); // 最大长度
    }

    @Override
    protected void initListener() {
        // Lets onKey see backspace on the name field, which is how a selected patient is dropped.
        etNewAppointmentPatientName.setOnKeyListener(this);
    }

    @OnFocusChange(R.id.et_new_appointment_age)
    public void onFocusChange(View view, boolean b) {
        AgeFocus = b;
    }

    @OnTextChanged(value = R.id.et_new_appointment_age, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reacting only while focused stops text set by initBirthDayTimePicker from clearing the
        // birth date it has just filled.
        if (AgeFocus) {
            if (!TextUtils.isEmpty(etNewAppointmentAge.getText().toString().trim())) {
                int age = Integer.parseInt(etNewAppointmentAge.getText().toString().trim());
                // The upper bound comes from the "Patient" form's Age maximum, while the toast
                // text comes from the "Booking" form; with a maximum of 150, typing 200 clears the
                // field.
                if (age > StringUtils.formartInt(FormValidateNewDataUtils.instance(getActivity()).queryForMaxValue("Patient", "Age")
                )) {
                    // Clearing fires this callback again with empty text, which sets Age back to
                    // -1 while the field keeps focus.
                    etNewAppointmentAge.setText("");
                    showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Booking", "Age"));
                } else {
                    Age = age;
                    if (!TextUtils.isEmpty(tvNewAppointmentDateBirth.getText().toString().trim())) {
                        // A typed age wipes the picked birthday text, so the requests then send an
                        // empty BirthDate.
                        tvNewAppointmentDateBirth.setText("");
                    }
                }
            } else {
                Age = -1;
            }
        }
    }


    /**
     * Entry point for the host activity. A slot outside business hours opens a dialog whose
     * confirm button calls submitData directly, skipping this check.
     */
    public void submit(AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        //检测就诊时间是否在营业时间内
        if(isInBusinessTime(appointmentAndScheduleActivity)){
            //表单项验证
            submitData(appointmentAndScheduleActivity);
        }
    }

    /**
     * Validates the form as one chain of negated checks joined by &&, so evaluation stops at the
     * first failure; each helper shows its own toast and returns true on failure, so one tap shows
     * one message. Mobile rules apply only with the SeePatientContactWay permission. A non-empty
     * mobile, area code or landline is regex-checked only when it contains no "*", which lets
     * masked values pass. After that it checks doctor, date, time, aim and note, then routes the
     * requests.
     */
    public void submitData(AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        // For a selected patient, the name is checked on the read-only view, and the record number
        // on the shown view when it has text, else on the editable field when that has text, else
        // only by the required rule. For a new patient, both are checked on the editable fields.
        if (!(patientmodel != null ? isEmptyParmaeters("PatientName", tvNewAppointmentOldPatientName) : isEmptyParmaeters("PatientName", etNewAppointmentPatientName)) &&
                !(patientmodel != null ? (!TextUtils.isEmpty(UIUtils.getText(tvNewAppointmentMedicalRecordNumber)) ? isMathches("PatientCode", tvNewAppointmentMedicalRecordNumber) : (!TextUtils.isEmpty(UIUtils.getText(etNewAppointmentMedicalRecordNumber)) ? isMathches("PatientCode", etNewAppointmentMedicalRecordNumber):(isEmptyParmaeters("PatientCode", etNewAppointmentMedicalRecordNumber))  )) :  (!TextUtils.isEmpty(etNewAppointmentMedicalRecordNumber.getText().toString().trim()) ? isMathches("PatientCode", etNewAppointmentMedicalRecordNumber) : false )  || isEmptyParmaeters("PatientCode", etNewAppointmentMedicalRecordNumber)) &&
                !(isEmptyParmaeters("Age", etNewAppointmentAge)) && !(!TextUtils.isEmpty(etNewAppointmentAge.getText().toString().trim()) ? isMathches("Age", etNewAppointmentAge) : false) &&
                !isEmptyParmaeters("BirthDate", tvNewAppointmentDateBirth) &&
                !(PermissionAcquire.checkPermission(PermissionInfromation.SeePatientContactWay) ?
                        ((isEmptyParmaeters("Tel", tvNewAppointmentPhone)) || (!TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) ? isMathches("Tel", tvNewAppointmentPhone) : false)) : false)
                &&
                !((!TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim()) && !tvNewAppointmentPhone.getText().toString().trim().contains("*")) ? (!TextUtils.isEmpty(tvNewAppointmentPhone.getText().toString().trim())) ? isMathches("Tel", tvNewAppointmentPhone) : false : false) &&
                !((!TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && !etNewAppointmentAreaCode.getText().toString().trim().contains("*")) ? ((isEmptyParmaeters("AreaCode", etNewAppointmentAreaCode)) || (!TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) ? isMathches("AreaCode", etNewAppointmentAreaCode) : false)) : false) &&
                !((!TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim()) && !etNewAppointmentPlaneNumber.getText().toString().trim().contains("*")) ? ((isEmptyParmaeters("Phone", etNewAppointmentPlaneNumber)) || (!TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim()) ? isMathches("Phone", etNewAppointmentPlaneNumber) : false)) : false)) {

            // An area code alone is refused here; otherwise addnewAppointment would send the code
            // followed by a dash and nothing after it.
            if (!TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
                showToast("\u5ea7\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }

            // Any failing required rule stops the submit; "DcoctorCode" is the rule key exactly as
            // written here.
            if (!((isEmptyParmaeters("DcoctorCode", tvNewAppointmentDoctorName))
                    || (isEmptyParmaeters("Date", tvNewAppointmentVisitTime))
                    || (isEmptyParmaeters("EndTime", tvNewAppointmentVisitHours))
                    || (isEmptyParmaeters("Aim", tvNewAppointmentAim))
                    || (isEmptyParmaeters("Note", etNewAppointmentNote)))) {
                // The loading dialog opened here is closed by the request callbacks further down
                // the chain.
                showDialog();
                if (patientmodel == null) {
                    // No patient selected: save a new one first, unless an earlier attempt already
                    // saved one, whose patientid is then reused.
                    if (TextUtils.isEmpty(patientid)) {
                        addnewPatient(appointmentAndScheduleActivity);
                    } else {
                        // A chosen doctor requires the slot check first; without one, the booking
                        // is saved straight away.
                        if (checkeddoctorbean != null) {
                            CheckBooking(patientid, checkeddoctorbean.WorkerCode, StartTime, endTime,appointmentAndScheduleActivity);
                        } else {
                            addnewAppointment(patientid,appointmentAndScheduleActivity);
                        }
                    }
                } else {
                    if (checkeddoctorbean != null) {
                        CheckBooking(patientmodel.Id, checkeddoctorbean.WorkerCode, StartTime, endTime,appointmentAndScheduleActivity);
                    } else {
                        addnewAppointment(patientmodel.Id,appointmentAndScheduleActivity);
                    }
                }
            }
        }
    }

    /**
     * 检测就诊时间是否在营业时间内
     */
    private boolean isInBusinessTime(final  AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        // Starts as true, so with no slot chosen the submit goes straight on to submitData.
        boolean result = true;
        if(!TextUtils.isEmpty(StartTime)){
            //营业时间
            long businessStartTime =  DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + startHour + ":" + startMinute, "yyyy-MM-dd HH:mm");
            long businessStopTime =  DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + stopHour + ":" + stopMinute, "yyyy-MM-dd HH:mm");
            //用户选择的时间
            long chooseStartTime = DateUtil.getStringToDate(StartTime, "yyyy-MM-dd HH:mm");
            long chooseStopTime = DateUtil.getStringToDate(endTime, "yyyy-MM-dd HH:mm");
            // Example: with hours 9:00 to 18:00, a 17:30 start lasting 60 minutes ends at 18:30
            // and fails the last test.
            boolean inBusineessTime = true;
            // The range counts as outside business hours if it starts before opening, starts after
            // closing, ends before opening, or ends after closing.
            if (chooseStartTime < businessStartTime) {
                inBusineessTime = false;
            }

            if (chooseStartTime > businessStopTime) {
                inBusineessTime = false;
            }

            if (chooseStopTime < businessStartTime) {
                inBusineessTime = false;
            }

            if (chooseStopTime > businessStopTime) {
                inBusineessTime = false;
            }

            // Cancel just closes the dialog; confirm calls submitData, which has no business-hours
            // check. Returning false stops submit from also running submitData.
            if (!inBusineessTime) {
                AlertDialog alertDialog = new AlertDialog(getContext());
                alertDialog.builder()
                        .setTitle("\u63d0\u793a")
                        .setMsg("\u5c31\u8bca\u65f6\u95f4\u672a\u5728\u8425\u4e1a\u65f6\u95f4\u5185")
                        .setCancelable(false)
                        .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitData(appointmentAndScheduleActivity);
                            }
                        });
                alertDialog.show();
                result = false;
            }
        }
        return  result;
    }

    /**
     * Asks the server whether the doctor is free for the slot at the chosen hospital; patientid is
     * not sent and is only carried through to addnewAppointment.
     */
    public void CheckBooking(final String patientid, String doctorcode, String starttime, String endtime,final AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        initPostParams();
        mObjectHashMap.put("StartTime", starttime);
        mObjectHashMap.put("EndTime", endtime);
        mObjectHashMap.put("DoctorCode", doctorcode);
        if (checkedhospital != null) {
            mObjectHashMap.put("HospitalCode", checkedhospital.HospitalCode);
        } else {
            mObjectHashMap.put("HospitalCode", "");
        }
        String url = ConstantApiUrl.CHECKBOOKING;
        HttpHelper.doPostNoDialog(getActivity(), 234, url, mObjectHashMap, CheckBookingResult.class, new HttpCallBack<CheckBookingResult>() {
            @Override
            public void onSuccess(int requestCode, String json, CheckBookingResult checkBookingResult) {
                if (checkBookingResult != null) {
                    // ResultCode 0 saves at once; 1 and 2 each ask for confirmation with their own
                    // message, and a null result is handled like 1.
                    if (checkBookingResult.ResultCode == 0) {
                        addnewAppointment(patientid,appointmentAndScheduleActivity);
                    } else if (checkBookingResult.ResultCode == 1) {
                        initcheckisBooking(patientid, "\u8be5\u533b\u751f\u5f53\u524d\u65f6\u95f4\u6bb5\u5df2\u6709\u9884\u7ea6\uff0c\u662f\u5426\u7ee7\u7eed\u6dfb\u52a0\uff1f",appointmentAndScheduleActivity);
                    } else if (checkBookingResult.ResultCode == 2) {
                        initcheckisBooking(patientid, "\u8be5\u533b\u751f\u5f53\u65e5\u4f11\u606f\uff0c\u662f\u5426\u7ee7\u7eed\u6dfb\u52a0?",appointmentAndScheduleActivity);
                    }
                } else {
                    //就诊时间存在预约
                    initcheckisBooking(patientid, "\u8be5\u533b\u751f\u5f53\u524d\u65f6\u95f4\u6bb5\u5df2\u6709\u9884\u7ea6\uff0c\u662f\u5426\u7ee7\u7eed\u6dfb\u52a0\uff1f",appointmentAndScheduleActivity);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                hideDialog();
            }
        });
    }

    private void initcheckisBooking(final String patientid, String message, final AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        // Closes the loading dialog before asking; confirm saves the booking anyway, and cancel
        // leaves the form as it is.
        hideDialog();
        AlertDialog alertDialog = new AlertDialog(getActivity());
        alertDialog.builder().setCancelable(false)
                .setTitle("\u63d0\u793a")
                .setMsg(message)
                .setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addnewAppointment(patientid,appointmentAndScheduleActivity);
                    }
                });
        alertDialog.show();
    }


    //添加新的预约
    private void addnewAppointment(final String patientId,final AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        // Saves the booking from the current form state and the given patient id; on success the
        // host activity gets RESULT_OK and finishes.
        initPostParams();
        // TableType, State and the empty Id, ProcessId, WXBookingId and IsSendSMS are the same for
        // every booking this screen saves.
        mObjectHashMap.put("TableType", 1);
        mObjectHashMap.put("Id", "");
        mObjectHashMap.put("PatientID", patientId);
        // an existing patient keeps the record number shown for them, not the fresh one in the hidden field
        mObjectHashMap.put("PatientCode", UIUtils.getText(tvNewAppointmentMedicalRecordNumber.getVisibility() == View.VISIBLE ? tvNewAppointmentMedicalRecordNumber : etNewAppointmentMedicalRecordNumber));
        if (isImportant) {
            mObjectHashMap.put("IsImportant", 1);
        } else {
            mObjectHashMap.put("IsImportant", 0);
        }
        mObjectHashMap.put("State", 1);
        // The -1 sentinels for Sex and Age become empty strings rather than numbers.
        if (Sex == -1) {
            mObjectHashMap.put("Sex", "");
        } else {
            mObjectHashMap.put("Sex", Sex);
        }
        mObjectHashMap.put("BirthDate", tvNewAppointmentDateBirth.getText().toString().trim());
        if (Age == -1) {
            mObjectHashMap.put("Age", "");
        } else {
            mObjectHashMap.put("Age", Age);
        }
        mObjectHashMap.put("Tel", tvNewAppointmentPhone.getText().toString().trim());
        // The landline is joined as area-number: an empty area code with "12345678" sends
        // "12345678", area "010" with it sends "010-12345678", and both empty send an empty
        // string.
        if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectHashMap.put("Phone", "");
        } else if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && !TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectHashMap.put("Phone", etNewAppointmentPlaneNumber.getText().toString().trim());
        } else {
            mObjectHashMap.put("Phone", etNewAppointmentAreaCode.getText().toString().trim() + "-" + etNewAppointmentPlaneNumber.getText().toString().trim());
        }
        if (isFirrstVisit) {
            mObjectHashMap.put("PatlogType", 1);
        } else {
            mObjectHashMap.put("PatlogType", 0);
        }

        if (checkedhospital == null) {
            mObjectHashMap.put("HospitalCode", "");
        } else {
            mObjectHashMap.put("HospitalCode", checkedhospital.HospitalCode);
        }


        if (checkeddoctorbean != null) {
            mObjectHashMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        } else {
            mObjectHashMap.put("DoctorCode", "");
        }
        // Aim is sent as a list of the chosen items' Codes, empty when none were picked.
        ArrayList<String> aim = new ArrayList<>();
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            aim.add(checkedItemsBean.get(i).Code);
        }
        mObjectHashMap.put("Aim", aim);
        mObjectHashMap.put("StartTime", StartTime);
        mObjectHashMap.put("EndTime", endTime);
        mObjectHashMap.put("Note", etNewAppointmentNote.getText().toString().trim());
        mObjectHashMap.put("ProcessId", "");
        mObjectHashMap.put("WXBookingId", "");
        mObjectHashMap.put("IsSendSMS", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SaveBooking";
        HttpHelper.doPost(getActivity(), 26, url, mObjectHashMap, SavePatientBean.class, new HttpCallBack<SavePatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                hideDialog();
                // Reports RESULT_OK to whatever started the host activity, then closes it.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onError(int requestCode, String errorMessage) {
                hideDialog();
                showToast(errorMessage);
            }
        });
    }


    //检查表单项验证
    public boolean isMathches(String filecode, EditText editText) {
        boolean result = false;
        if (!(Pattern.matches(FormValidateNewDataUtils.instance(getActivity()).queryForRegx("Booking", filecode), editText.getText().toString().trim()))) {
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForRegxToast("Booking", filecode));
            result = true;
        }
        return result;
    }

    /**
     * Same check for read-only views; EditText arguments bind to the overload above at compile
     * time, and both behave the same.
     */
    public boolean isMathches(String filecode, TextView editText) {
        boolean result = false;
        if (!(Pattern.matches(FormValidateNewDataUtils.instance(getActivity()).queryForRegx("Booking", filecode), editText.getText().toString().trim()))) {
            showToast(FormValidateNewDataUtils.instance(getActivity()).queryForRegxToast("Booking", filecode));
            result = true;
        }
        return result;
    }


    //添加新用户
    private void addnewPatient(final AppointmentAndScheduleActivity appointmentAndScheduleActivity) {
        initPostParams();
        mObjectHashMap.put("Id", "");
        mObjectHashMap.put("PatientName", etNewAppointmentPatientName.getText().toString().trim());
        mObjectHashMap.put("PatientCode", etNewAppointmentMedicalRecordNumber.getText().toString().trim());
        if (isImportant) {
            mObjectHashMap.put("IsImportant", 1);
        } else {
            mObjectHashMap.put("IsImportant", 0);
        }
        // State is 0 when the record number is still the one getPatientCode returned, and 1 when
        // the user changed it or no code has arrived.
        if (TextUtils.equals(OnLinePatientCode, etNewAppointmentMedicalRecordNumber.getText().toString().trim())) {
            mObjectHashMap.put("State", 0);
        } else {
            mObjectHashMap.put("State", 1);
        }
        if (Sex == -1) {
            mObjectHashMap.put("Sex", "");
        } else {
            mObjectHashMap.put("Sex", Sex);
        }
        if (Age == -1) {
            mObjectHashMap.put("Age", "");
        } else {
            mObjectHashMap.put("Age", Age);
        }
        mObjectHashMap.put("BirthDate", tvNewAppointmentDateBirth.getText().toString().trim());
        mObjectHashMap.put("Tel", tvNewAppointmentPhone.getText().toString().trim());
        // Unlike the booking request, the patient request also sends AreaCode on its own, beside
        // the joined Phone.
        mObjectHashMap.put("AreaCode", etNewAppointmentAreaCode.getText().toString().trim());
        if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectHashMap.put("Phone", "");
        } else if (TextUtils.isEmpty(etNewAppointmentAreaCode.getText().toString().trim()) && !TextUtils.isEmpty(etNewAppointmentPlaneNumber.getText().toString().trim())) {
            mObjectHashMap.put("Phone", etNewAppointmentPlaneNumber.getText().toString().trim());
        } else {
            mObjectHashMap.put("Phone", etNewAppointmentAreaCode.getText().toString().trim() + "-" + etNewAppointmentPlaneNumber.getText().toString().trim());
        }
        // Address, relation, intention doctor and first-visit fields are not on this form and go
        // as empty strings; PatientKind is fixed at 0.
        mObjectHashMap.put("Province", "");
        mObjectHashMap.put("City", "");
        mObjectHashMap.put("Area", "");
        mObjectHashMap.put("Address", "");
        mObjectHashMap.put("Image", "");
        mObjectHashMap.put("IntentionDoctorCode", "");
        mObjectHashMap.put("IntentionDoctorName", "");
        mObjectHashMap.put("PatientsWith", "");
        mObjectHashMap.put("RelationName", "");
        mObjectHashMap.put("Note", "");
        mObjectHashMap.put("FirstDate", "");
        mObjectHashMap.put("FirstDoctor", "");
        mObjectHashMap.put("PatientKind", 0);
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SavePatient";
        HttpHelper.doPost(getActivity(), 25, url, mObjectHashMap, SavePatientBean.class, new HttpCallBack<SavePatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                // Stored on the fragment, not only passed on, so a failed slot check or booking
                // can be retried without saving the patient twice.
                patientid = savePatientBean.PatientID;
                if (checkeddoctorbean != null) {
                    CheckBooking(patientid, checkeddoctorbean.WorkerCode, StartTime, endTime,appointmentAndScheduleActivity);
                } else {
                    addnewAppointment(patientid,appointmentAndScheduleActivity);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                hideDialog();
            }
        });
    }


    /**
     * Returns true only when the "Booking" rule marks the field required and its trimmed text is
     * empty, after showing that rule's empty toast; optional empty fields pass.
     */
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        boolean result = false;
        if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Booking", filecode)) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Booking", filecode));
                result = true;
            }
        }
        return result;
    }

    /**
     * Same rule for read-only views such as the date, time, aim and birth date rows.
     */
    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        boolean result = false;
        if (FormValidateNewDataUtils.instance(getActivity()).queryForIsRequired("Booking", filecode)) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                showToast(FormValidateNewDataUtils.instance(getActivity()).queryForEmptyToast("Booking", filecode));
                result = true;
            }
        }
        return result;
    }


    /**
     * The request codes 1, 2 and 3 started here are handled in onActivityResult: medical matters,
     * patient search and doctor calendar.
     */
    @OnClick({R.id.ll_new_appointment_sex_man, R.id.ll_new_appointment_sex_women, R.id.rl_new_appointment_aim, R.id.rl_new_appointment_date_birth, R.id.rl_new_appointment_doctor_name, R.id.rl_new_appointment_visit_hospital, R.id.rl_new_appointment_visit_hours, R.id.rl_new_appointment_visit_time, R.id.tv_new_appointment_address_book, R.id.tv_new_appointment_doctor_name_calendar_icon, R.id.tv_new_appointment_first_visit, R.id.tv_new_appointment_is_important, R.id.tv_new_appointment_phone_right_icon, R.id.tv_new_appointment_second_visit, R.id.tv_show_tip_patient_name_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_new_appointment_sex_man: //男
                initCheckedMan();
                break;
            case R.id.ll_new_appointment_sex_women: //女
                initCheckedWomen();
                break;
            case R.id.rl_new_appointment_aim: //医疗事项
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("checkedItemsBean", checkedItemsBean);
                toActivityForResult(MedicalMattersActivity.class, bundle, 1);
                break;
            case R.id.rl_new_appointment_date_birth:  //生日选择
                hidekeyboard();
                initBirthDayTimePicker();
                break;
            case R.id.rl_new_appointment_doctor_name: //就诊医生
                hidekeyboard();
                // The doctor list comes from the chosen hospital as rebuilt by initWorkData;
                // before that finishes, nothing opens.
                if (allHospitalWorkBeen != null) {
                    initWorkerPickerData(checkedhospital.WorkerList);
                }
                break;
            case R.id.rl_new_appointment_visit_hospital: //就诊医院
                if (allHospitalWorkBeen != null) {
                    CheckedHospital(allHospitalWorkBeen.HospitalWorkerList);
                }
                break;
            case R.id.rl_new_appointment_visit_hours: //就诊时长
                hidekeyboard();
                initVisitTime();
                break;
            case R.id.rl_new_appointment_visit_time: //就诊日期
                hidekeyboard();
                initVisitDate();
                break;
            case R.id.tv_new_appointment_address_book: //通讯录
                Bundle bundle1 = new Bundle();
                bundle1.putString("fromType", "NewAppointmentFragment");
                bundle1.putString("hint", "\u59d3\u540d/\u75c5\u5386\u53f7/\u624b\u673a\u53f7");
                toActivityForResult(SearchPatientActivity.class, bundle1, 2);
                break;
            case R.id.tv_new_appointment_doctor_name_calendar_icon:
                Bundle bundle2 = new Bundle();
                // Opens the doctor calendar for the chosen hospital; its result sets both the
                // doctor and the slot.
                bundle2.putString("HospitalCode",checkedhospital.HospitalCode);
                toActivityForResult(CheckedDoctorAppointmentDateActivity.class, bundle2, 3);
                break;
            case R.id.tv_new_appointment_first_visit: //初诊
                initFirstVisit();
                break;
            case R.id.tv_new_appointment_is_important: //是否是重要用户
                initIsImportant();
                break;
            case R.id.tv_new_appointment_phone_right_icon: //区号是否开启
                initisOpenAreaCode();
                break;
            case R.id.tv_new_appointment_second_visit: //复诊
                initSecondVisit();
                break;
            case R.id.tv_show_tip_patient_name_close: //关闭模糊搜索列表弹框
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Lists hospital names. Picking one replaces checkedhospital, clears the doctor and reloads
     * business hours for the new hospital.
     */
    private void CheckedHospital(final List<HospitalWorkerListBean> hospitalListBeanList) {
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (HospitalWorkerListBean hospitalListBean : hospitalListBeanList) {
                arrayList.add(hospitalListBean.HospitalName);
            }
            // The picker is built once with the names from the first call and reused after that;
            // the item listener is replaced on every call, so it indexes the list passed this
            // time.
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(getActivity(), arrayList);
            }
            if (!conditionPickerView2.isShowing()) {
                conditionPickerView2.showAtLocation(setContentView());
                // lightof when the picker is shown is paired with lighton in the dismiss listener.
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
     * Lets the user change the visit day; a valid pick clears the chosen time because StartTime
     * and endTime still carry the old day's date.
     */
    private void initVisitDate() {
        //时间选择
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //早于今天的日期不可选
                if (date.getTime() < DateUtil.parseDate(DateUtil.getNowDates(), "yyyy-MM-dd").getTime()) {
                    // Compared against today's midnight, so today itself is allowed and any
                    // earlier day is refused.
                    showToast("\u5c31\u8bca\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u65e5\u671f");
                } else {
                    VisitDate = date;
                    tvNewAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));
                    tvNewAppointmentVisitHours.setText("");
                    StartTime = "";
                    endTime = "";
                }
            }
        });
    }


    //选择出诊时长
    private void initVisitTime() {
        // The time picker needs a day to build full timestamps from.
        if (VisitDate == null) {
            showToast("\u8bf7\u5148\u9009\u62e9\u5c31\u8bca\u65e5\u671f");
        } else {
            if (customTimePickerView == null) {
                customTimePickerView = new CustomTimePickerView(getActivity());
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
                    // options1 is a time of day appended to the visit day; option2 is a length
                    // label looked up in R.array.visit_time_need.
                    Date date1 = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + options1, "yyyy-MM-dd HH:mm");
                    //出诊时长
                    ArrayList<String> timehours = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.visit_time_need)));
                    //结束时长
                    long datetimee = 0;
                    // The label's position i gives (i + 1) half hours: the first entry is 30
                    // minutes, the third 90. An unknown label leaves 0, and the slot ends where it
                    // starts.
                    for (int i = 0; i < timehours.size(); i++) {
                        if (timehours.get(i).equals(option2)) {
                            datetimee = i;
                            datetimee = datetimee + 1;
                        }
                    }
                    // Example: 09:00 with the third label ends at 10:30. 1000 * 60 * 30 is an int
                    // multiplied by a long, so the product is computed as a long.
                    Date date = DateUtil.parseDate(DateUtil.getFormatDate(date1.getTime() + 1000 * 60 * 30 * datetimee, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    // A slot crossing midnight, such as 23:30 plus 60 minutes, is refused before
                    // any state changes.
                    if (!DateUtil.isSameDate(date1, date)) {
                        showToast("\u4e0d\u80fd\u9009\u62e9\u65e9\u4e8e\u9009\u4e2d\u65e5\u671f");
                        return;
                    }
                    // Start times already past are refused, including earlier hours of today.
                    if (date1.getTime() < System.currentTimeMillis()) {
                        showToast("\u5c31\u8bca\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u65f6\u95f4");
                    } else {
                        tvNewAppointmentVisitHours.setText(options1 + "  " + option2);
                        // StartTime reuses the picker text as given, while endTime is formatted
                        // from the computed date.
                        StartTime = (DateUtil.getDate(VisitDate) + " " + options1);
                        endTime = (DateUtil.getYearMonthDayHourMinutes(date));
                        LogUtil.d("\u9009\u62e9\u7684\u5c31\u8bca\u65f6\u957f", StartTime + "," + endTime);
                    }
                }
            });
        }
    }

    //选中女的
    private void initCheckedWomen() {
        // Sex 1 with the women's row highlighted; initCheckedMan is the mirror image with 0.
        Sex = 1;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#333333"));
        tvNewAppointmentSexManStatus.setVisibility(View.INVISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.VISIBLE);

    }


    private void initCheckedMan() {
        Sex = 0;
        tvNewAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewAppointmentSexManStatus.setVisibility(View.VISIBLE);
        tvNewAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles the area code row and its divider together with isOpenAreaCode; hiding them does not
     * clear the typed area code or landline, which are still sent.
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

    //选择复诊
    private void initSecondVisit() {
        isFirrstVisit = true;
        tvNewAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvNewAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvNewAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
    }

    //选择初诊
    private void initFirstVisit() {
        // Also applied by setPatientEmpty and whenever getPatientPatlogType reports a type other
        // than 1.
        isFirrstVisit = false;
        tvNewAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvNewAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvNewAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
    }

    /**
     * Flips the important flag and its color; initPatinetData2View and setPatientEmpty set the
     * same two colors directly.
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


    @OnTextChanged(value = R.id.et_new_appointment_patient_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        //如果输入框为空，则将用户列表隐藏
        if (TextUtils.isEmpty(etNewAppointmentPatientName.getText().toString().trim())) {
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        } else { //否则显示列表
            // While a selected patient's name is shown, anything typed is wiped at once, so the
            // field holds no text until onKey drops that patient; the wipe re-enters this method
            // with empty text and hides the list.
            if (!TextUtils.isEmpty(tvNewAppointmentOldPatientName.getText().toString().trim())) {
                etNewAppointmentPatientName.setText("");
            } else {
                if (!isOtherpatient) {
                    // The list is set up again on each keystroke: pull-to-refresh off, load-more
                    // handled by this fragment, and PageIndex back to 1 so the new keyword starts
                    // from the first page.
                    yrcvTipPatientNameList.setReFreshEnabled(false);
                    yrcvTipPatientNameList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    yrcvTipPatientNameList.setRefreshAndLoadMoreListener(this);
                    tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);
                    PageIndex = 1;
                    setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
                }
            }
        }
    }


    public void setKetWordsData(String keyword) {
        // Uses a local map rather than the shared mObjectHashMap; pageSize 20 has to stay equal to
        // the < 20 test in initData2View, which decides when load-more stops.
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", "" + PageIndex);
        mObjectMap.put("keyword", keyword);
        mObjectMap.put("isOnlyName", true);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);
        HttpHelper.doGetNoDialog(getActivity(), 2, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                initData2View(managerPatient);
            }

            // Search failures are silent and leave the current list as it is.
            @Override
            public void onError(int requestCode, String errorMessage) {

            }
        });
    }

    private void initData2View(ManagerPatient managerPatient) {
        // Later pages are appended to the existing adapter; page 1, or a missing adapter, builds a
        // new one and re-enables load-more.
        if (PageIndex != 1 && searchPatientAdapter != null) {
            if (searchPatientAdapter != null) {
                searchPatientAdapter.addData(managerPatient.Items);
            }
        } else {
            yrcvTipPatientNameList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(managerPatient.Items);
            yrcvTipPatientNameList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(this);
        }
        // A page shorter than 20 is the last: 35 matches come as 20 and then 15, and the 15
        // disables load-more.
        if (managerPatient.Items.size() < 20) {
            yrcvTipPatientNameList.setLoadMoreEnabled(false);
        }
        searchPatientAdapter.notifyDataSetChanged();
        llTipListPatient.setVisibility(View.VISIBLE);
        llTipBotomContext.setVisibility(View.GONE);
        // An empty first page hides the list again and brings back the bottom of the form.
        if (PageIndex == 1) {
            if (ListUtils.isEmpty(managerPatient.Items)) {
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; onLoadMore below asks for the next page of the same keyword, which
        // initData2View appends.
        PageIndex = 1;
        setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        PageIndex++;
        setKetWordsData(etNewAppointmentPatientName.getText().toString().trim());
    }

    @Override
    public void OnItemClick(String ID, final PatientModel data) {
        // Picking a search result closes the list, fills the form from the patient and asks the
        // server for the patient's visit type.
        llTipListPatient.setVisibility(View.GONE);
        llTipBotomContext.setVisibility(View.VISIBLE);
        this.patientmodel = data;
        initPatinetData2View(patientmodel);
        getPatientPatlogType(ID);
    }


    //获取患者的初诊/复诊类型
    private void getPatientPatlogType(String ID) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/CasePatientDetails";
        mObjectHashMap.put("Id", ID);
        mObjectHashMap.put("DoctorCode", "");
        mObjectHashMap.put("Date", "");
        HttpHelper.doPost(getActivity(), 167, url, mObjectHashMap, PatientPatlogTypeBean.class, new HttpCallBack<PatientPatlogTypeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientPatlogTypeBean patientPatlogTypeBean) {
                // Only PatlogType is read from the response: 1 selects initSecondVisit, any other
                // value initFirstVisit, and on error the current choice stays.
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


    //出生日期
    public void initBirthDayTimePicker() {
        //时间选择
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        }
        // Allows birthdays from 200 years back up to the current year, then opens on the date
        // DateUtil derives from the current Age.
        mTimePickerView2.setRange(DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        //按年龄设置默认日期
        mTimePickerView2.setTime(DateUtil.getBirthdayByAge(Age));
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A birthday later than now is refused. Otherwise the age text, Age, the date text
                // and BirthDate are all set; while the age field lacks focus, onTextChanged leaves
                // this birthday in place.
                if (date.getTime() > Calendar.getInstance().getTime().getTime()) {
                    showToast("\u4e0d\u80fd\u9009\u62e9\u5927\u4e8e\u5f53\u524d\u65e5\u671f\u7684\u751f\u65e5");
                } else {
                    etNewAppointmentAge.setText(DateUtil.getAge(date) + "");
                    Age = DateUtil.getAge(date);
                    tvNewAppointmentDateBirth.setText(DateUtil.getDate(date));
                    BirthDate = date;
                }
            }
        });
    }

    //初始化 用户信息
    private void initPatinetData2View(PatientModel data) {
        // isOtherpatient is raised only while the name field is reset and is lowered again before
        // the rest of the fill-in.
        isOtherpatient = true;
        tvNewAppointmentOldPatientName.setText(data.PatientName);
        tvNewAppointmentOldPatientName.setVisibility(View.VISIBLE);
        etNewAppointmentPatientName.setText("");
        etNewAppointmentPatientName.setHint("");
        isOtherpatient = false;
        if (data.IsImportant) {
            isImportant = true;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#fea356"));
        } else {
            isImportant = false;
            tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        }
        // With a record number, the read-only view replaces the editable field; without one, the
        // editable field stays and keeps its previous text.
        if (!TextUtils.isEmpty(data.PatientCode)) {
            tvNewAppointmentMedicalRecordNumber.setText(data.PatientCode);
            tvNewAppointmentMedicalRecordNumber.setVisibility(View.VISIBLE);
            etNewAppointmentMedicalRecordNumber.setVisibility(View.GONE);
        }
        // A null Sex leaves the current choice; 0 selects man, and any other value selects woman.
        if (data.Sex != null) {
            if (data.Sex == 0) {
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
        // Only the age text is set; Age itself changes here only if the age field has focus when
        // this runs.
        if (data.Age != null) {
            etNewAppointmentAge.setText(data.Age + "");
        }
        // With the SeePatientContactWay permission the mobile goes into the editable field;
        // without it, into a read-only view while the editable field is hidden.
        if (!TextUtils.isEmpty(data.Tel)) {
            if (PermissionAcquire.checkPermission(PermissionInfromation.SeePatientContactWay)) {
                tvNewAppointmentPhone.setVisibility(View.VISIBLE);
                tv_new_appointment_phone_show.setVisibility(View.GONE);
                tvNewAppointmentPhone.setText(StringUtils.formatEmptyString(data.Tel));
            } else {
                tvNewAppointmentPhone.setVisibility(View.GONE);
                tv_new_appointment_phone_show.setVisibility(View.VISIBLE);
                tv_new_appointment_phone_show.setText(StringUtils.formatEmptyString(data.Tel));
            }
        } else {
            tvNewAppointmentPhone.setVisibility(View.VISIBLE);
            tv_new_appointment_phone_show.setVisibility(View.GONE);
            tvNewAppointmentPhone.setText(StringUtils.formatEmptyString(data.Tel));
        }
        // Any landline opens the area code row; without the permission, the raw landline is shown
        // read-only instead of the editable pair.
        if (!TextUtils.isEmpty(data.Phone)) {
            isOpenAreaCode = true;
            rlNewAppointmentAreaCode.setVisibility(View.VISIBLE);
            vNewAppointmentPhone.setVisibility(View.VISIBLE);

            if (PermissionAcquire.checkPermission(PermissionInfromation.SeePatientContactWay)) {
                ll_new_appointment_area_code.setVisibility(View.VISIBLE);
                ll_new_appointment_plane_number.setVisibility(View.GONE);
                // String.split drops trailing empty parts: "010-12345678" fills both fields,
                // "0571-" gives one part and fills only the landline, and "-" alone gives none and
                // fills nothing. Parts after the second are ignored.
                if (data.Phone.contains("-")) {
                    String[] phone = data.Phone.split("-");
                    if (phone.length != 0) {
                        if (phone.length == 1) {
                            etNewAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(phone[0]));
                        } else {
                            etNewAppointmentAreaCode.setText(StringUtils.formatEmptyString(phone[0]));
                            etNewAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(phone[1]));
                        }
                    }
                } else {
                    etNewAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(data.Phone));
                }
            } else {
                ll_new_appointment_area_code.setVisibility(View.GONE);
                ll_new_appointment_plane_number.setVisibility(View.VISIBLE);
                tv_new_appointment_plane_number.setText(data.Phone);
            }
        } else {
            isOpenAreaCode = false;
            rlNewAppointmentAreaCode.setVisibility(View.GONE);
            vNewAppointmentPhone.setVisibility(View.GONE);
        }

        // The birth date view is replaced even when the patient has no birth date.
        tvNewAppointmentDateBirth.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(data.BirthDate)));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so cancelled screens change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: //就诊目标
                    // Replaces the chosen medical matters and shows their names joined by "/".
                    checkedItemsBean = data.getExtras().getParcelableArrayList("checkedItemsBean");
                    tvNewAppointmentAim.setText(List2String(checkedItemsBean));
                    break;
                case 2: //通讯录
                    if (data != null) {
                        // The selected patient arrives under the "date" extra; isOtherpatient is
                        // set here, and initPatinetData2View sets it again and lowers it before
                        // finishing.
                        patientmodel = data.getParcelableExtra("date");
                        isOtherpatient = true;
                        initPatinetData2View(patientmodel);
                        getPatientPatlogType(patientmodel.Id);
                    }

                    break;
                case 3: //医生及就诊时间
                    // Same slot handling as initData's preset branch: the visit day at midnight, a
                    // start from the returned hour and minute, and a fixed 30-minute length. A
                    // slot crossing midnight is refused after the doctor and day are already
                    // shown.
                    datetime = (DateTime) data.getExtras().getSerializable("DateTime");
                    checkeddoctorbean = data.getExtras().getParcelable("ListBean");
                    if (datetime != null) {
                        VisitDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
                    }
                    tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
                    tvNewAppointmentVisitTime.setText(DateUtil.getYearMonthDay(VisitDate));
                    String minute;
                    if (datetime.getMinuteOfHour() == 0) {
                        minute = "00";
                    } else {
                        minute = datetime.getMinuteOfHour() + "";
                    }
                    Date date1 = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + datetime.getHourOfDay() + ":" + minute, "yyyy-MM-dd HH:mm");
                    Date date = DateUtil.parseDate(DateUtil.getFormatDate(date1.getTime() + 1000 * 60 * 30, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    if (!DateUtil.isSameDate(date1, date)) {
                        showToast("\u4e0d\u80fd\u9009\u62e9\u65e9\u4e8e\u9009\u4e2d\u65e5\u671f");
                        return;
                    }
                    tvNewAppointmentVisitHours.setText(StringUtils.formatData(datetime.getHourOfDay()) + ":" + minute + "  30\u5206\u949f");
                    StartTime = DateUtil.getYearMonthDayHourMinutes(date1);
                    endTime = DateUtil.getYearMonthDayHourMinutes(date);
                    LogUtil.d("\u9009\u62e9\u7684\u5c31\u8bca\u65f6\u957f", StartTime + "," + endTime);
                    break;
                default:
                    break;
            }
        }
    }

    //就诊医院 && 就诊时的医生的解析
    private void initWorkData() {
        // Clears the shared map directly instead of calling initPostParams; workerType 0 and
        // isPermission false are fixed.
        mObjectHashMap.clear();
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectHashMap.put("workerType", 0);
        mObjectHashMap.put("isPermission", false);
        HttpHelper.doGetNoDialog(getActivity(), 11, url, mObjectHashMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBean) {
                allHospitalWorkBeen = allHospitalWorkBean;
                if (allHospitalWorkBeen != null) {
                    for (HospitalWorkerListBean hospitalWorkerListBean : allHospitalWorkBeen.HospitalWorkerList) {
                        if (!ListUtils.isEmpty(hospitalWorkerListBean.WorkerList)) {
                            //添加“--”
                            WorkerListBean workerListBean = new WorkerListBean();
                            // The "--" placeholder has an empty WorkerCode and goes first in each
                            // non-empty worker list, so the doctor picker offers it as its first
                            // entry.
                            workerListBean.WorkerCode = "";
                            workerListBean.WorkerName = "--";
                            hospitalWorkerListBean.WorkerList.add(0, workerListBean);
                        }
                        //默认填入当前机构信息
                        if (checkedhospital == null) {
                            // The hospital whose code matches is swapped in for checkedhospital,
                            // giving it the WorkerList with the placeholder that the doctor picker
                            // uses; without a match, the earlier object stays.
                            if (hospitalWorkerListBean.HospitalCode.equals(SPUtil.getString("HospitalCode"))) {
                                checkedhospital = hospitalWorkerListBean;
                            }
                        } else {
                            if (hospitalWorkerListBean.HospitalCode.equals(checkedhospital.HospitalCode)) {
                                checkedhospital = hospitalWorkerListBean;
                            }
                        }
                    }
                    // Status 1 is set only when a response object arrives; an error just shows a
                    // toast.
                    showLayoutStatus(1);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    //选择就诊医生
    private void initWorkerPickerData(final List<WorkerListBean> allDoctorBeans) {
        // Names are built in list order, so a picker position indexes straight back into
        // allDoctorBeans; an empty or null list gives an empty picker.
        ArrayList<String> arrayList = new ArrayList<>();
        if (!ListUtils.isEmpty(allDoctorBeans)) {
            for (WorkerListBean workerListBean : allDoctorBeans) {
                arrayList.add(workerListBean.WorkerName);
            }
        }
        if (conditionPickerView == null) {
            conditionPickerView = new ConditionPickerView(getActivity(), arrayList);
        }
        // The picker is reused, so setData refreshes its names for the current hospital on every
        // call.
        conditionPickerView.setData(arrayList);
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
                // Copies the worker into a ListBean, the type the rest of the form and
                // CheckBooking read the doctor from; the "--" entry yields an empty WorkerCode.
                ListBean listBeans = new ListBean();
                listBeans.WorkerId = allDoctorBeans.get(position).WorkerId;
                listBeans.WorkerName = allDoctorBeans.get(position).WorkerName;
                listBeans.WorkerCode = allDoctorBeans.get(position).WorkerCode;
                listBeans.HeadImageUrl = allDoctorBeans.get(position).HeadImageUrl;
                checkeddoctorbean = listBeans;
                tvNewAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
            }
        });
    }

    /**
     * Joins names with "/": Aa, Bb and Cc give "Aa/Bb/Cc", and an empty list gives "".
     */
    public String List2String(ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean) {
        String s = "";
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            if (i == 0) {
                s = checkedItemsBean.get(i).Name;
            } else {
                s += ("/" + checkedItemsBean.get(i).Name);
            }
        }
        return s;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes a backspace press only when the name field is already empty, then clears the
        // selected patient's name and resets the form; other keys and key-up events pass through.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(etNewAppointmentPatientName.getText().toString().trim())) {
                        tvNewAppointmentOldPatientName.setText("");
                        tvNewAppointmentOldPatientName.setVisibility(View.GONE);
                        setPatientEmpty();
                        result = true;
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns the patient fields to a blank state: man and first visit are selected rather than
     * left unset, Age becomes -1, and the contact views become editable again. The editable record
     * number keeps its previous text, such as the number getPatientCode supplied.
     */
    private void setPatientEmpty() {
        patientmodel = null;
        isImportant = false;
        tvNewAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        // Sex is reset to 0 here, not to -1, so a later save sends 0 unless the user changes it.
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
        // Showing the editable record number again makes addnewAppointment read it instead of the
        // hidden view.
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
