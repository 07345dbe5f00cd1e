/*
 * Runs a form that creates or edits an appointment or visit record, where the TYPE extra picks the
 * title, whether the hospital row shows, whether an Id is sent and which validation table applies.
 * initBefore reads the launch extras and initView sets up the views. initData then fetches either
 * the booking or the patient details, plus the business hours; both detail paths feed
 * initData2View, which fills the views and the shared fields Sex, Age, VisitDate, StartTime and
 * endTime. Pickers and child screens update those same fields. Saving runs isInBusinessTime, then
 * SaveAppointment's checks, then CheckBooking when a doctor code is set, and finally
 * postEditAppointment, which returns RESULT_OK and closes the screen.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointmentDetailsBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.BusinessHours;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.CheckBookingResult;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientCodeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientPatlogTypeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.SavePatientBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.AllHospitalWorkBean;
import com.quasaria.clinic.avtivity.home.bean.HospitalWorkerListBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.bean.WorkerListBean;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.login.bean.HospitalListBean;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.treatment.activity.CalendarForDaysActivity;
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
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.CustomTimePickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/*新增编辑预约*/
public class EditAppointmentActivity extends BaseActivity {
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_edit_appointment_old_patient_name)
    TextView tvEditAppointmentOldPatientName;
    @BindView(R.id.tv_edit_appointment_is_important)
    TextView tvEditAppointmentIsImportant;
    @BindView(R.id.tv_edit_appointment_sex_man_status)
    TextView tvEditAppointmentSexManStatus;
    @BindView(R.id.tv_edit_appointment_sex_man)
    TextView tvEditAppointmentSexMan;
    @BindView(R.id.tv_edit_appointment_sex_women_status)
    TextView tvEditAppointmentSexWomenStatus;
    @BindView(R.id.tv_edit_appointment_sex_women)
    TextView tvEditAppointmentSexWomen;
    @BindView(R.id.et_edit_appointment_age)
    EditText etEditAppointmentAge;
    @BindView(R.id.tv_edit_appointment_date_birth)
    TextView tvEditAppointmentDateBirth;
    @BindView(R.id.tv_edit_appointment_date_birth_right_icon)
    TextView tvEditAppointmentDateBirthRightIcon;
    @BindView(R.id.tv_edit_appointment_phone)
    EditText tvEditAppointmentPhone;
    @BindView(R.id.tv_edit_appointment_mobile)
    TextView tvEditAppointmentMobile;
    @BindView(R.id.et_edit_appointment_area_code)
    EditText etEditAppointmentAreaCode;
    @BindView(R.id.et_edit_appointment_plane_number)
    EditText etEditAppointmentPlaneNumber;
    @BindView(R.id.ll_edit_appointment_mobile)
    LinearLayout llEditAppointmentMobile;
    @BindView(R.id.tv_edit_appointment_phone_right_icon)
    TextView tvEditAppointmentPhoneRightIcon;
    @BindView(R.id.v_edit_appointment_phone)
    View vEditAppointmentPhone;
    @BindView(R.id.rl_edit_appointment_area_code)
    RelativeLayout rlEditAppointmentAreaCode;
    @BindView(R.id.tv_edit_appointment_first_visit)
    TextView tvEditAppointmentFirstVisit;
    @BindView(R.id.tv_edit_appointment_second_visit)
    TextView tvEditAppointmentSecondVisit;
    @BindView(R.id.rl_new_appointment_visit_hospital)
    RelativeLayout rlNewAppointmentVisitHospital;
    @BindView(R.id.tv_new_appointment_visit_hospital)
    TextView tvNewAppointmentVisitHospital;
    @BindView(R.id.tv_new_appointment_visit_hospital_icon)
    TextView tvNewAppointmentVisitHospitalIcon;
    @BindView(R.id.tv_edit_appointment_doctor_name)
    TextView tvEditAppointmentDoctorName;
    @BindView(R.id.tv_edit_appointment_doctor_name_icon)
    TextView tvEditAppointmentDoctorNameIcon;
    @BindView(R.id.tv_edit_appointment_doctor_name_calendar_icon)
    TextView tvEditAppointmentDoctorNameCalendarIcon;
    @BindView(R.id.tv_edit_appointment_visit_time)
    TextView tvEditAppointmentVisitTime;
    @BindView(R.id.tv_edit_appointment_visit_time_icon)
    TextView tvEditAppointmentVisitTimeIcon;
    @BindView(R.id.tv_edit_appointment_visit_hours)
    TextView tvEditAppointmentVisitHours;
    @BindView(R.id.tv_edit_appointment_visit_hours_icon)
    TextView tvEditAppointmentVisitHoursIcon;
    @BindView(R.id.tv_edit_appointment_aim)
    TextView tvEditAppointmentAim;
    @BindView(R.id.tv_edit_appointment_aim_icon)
    TextView tvEditAppointmentAimIcon;
    @BindView(R.id.et_edit_appointment_note)
    EditText etEditAppointmentNote;

    /**
     * Set by callers to the opposite of the state they want, because initIsImportant flips it
     * before painting the icon. After that flip, true means important, and postEditAppointment
     * sends IsImportant 1 for true and 0 for false.
     */
    private boolean isImportant;
    /**
     * -1 means no sex chosen and is posted as an empty string. initCheckedMan sets 0 and
     * initCheckedWomen sets 1, the same coding initData2View reads from the server.
     */
    private int Sex = -1;
    /**
     * -1 means unknown and is posted as an empty string. It is set from server data, from the
     * birthday picker, or from text typed while the age field has focus; emptying the focused
     * field resets it to -1.
     */
    private int Age = -1;
    private String Id;//用于修改预约ID
    private int TYPE;//0修改预约｜2修改就诊记录1新增预约｜3新增挂号
    private boolean AgeFocus;//年龄输入框焦点
    private String patientId;
    private Date BirthDate;
    /**
     * True after initSecondVisit and false after initFirstVisit. postEditAppointment maps true to
     * PatlogType 1 and false to 0, the same coding that initData2View and getPatientPatlogType
     * read back.
     */
    private boolean isFirrstVisit;
    /**
     * Day of the visit. initVisitTime refuses to open its picker while this is null. StartTime,
     * endTime and isInBusinessTime all join its yyyy-MM-dd form with a time of day.
     */
    private Date VisitDate;//看诊日期
    /**
     * Chosen visit aims. Only each item's Code is posted; the Name is used for display by
     * List2String. This list is handed to MedicalMattersActivity and replaced by its result.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean = new ArrayList<>();
    /**
     * Together with endTime, a date-and-time string on VisitDate's day. An empty value means no
     * slot is chosen, and isInBusinessTime then skips its check.
     */
    private String StartTime;//预约开始时间
    private String endTime;//预约结束时间
    private AppointmentDetailsBean appointmentDetailsBeans;
    /**
     * Mirrors whether the area code and landline row is visible; initisOpenAreaCode and
     * initData2View change it together with those views.
     */
    private boolean isOpenAreaCode;
    private PermissionInfromation mPermissionInfromation;
    private String processId;//工作流ID

    private String wxBookingId;
    /**
     * Opening hours of the selected hospital, written by getBusinessHours. They stay 0 until a
     * response arrives.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int stopHour = 0;
    private int stopMinute = 0;

    /**
     * The pickers are built on first use and then reused; their listeners are set again each time
     * one opens.
     */
    private TimePickerView mTimePickerView1;
    private TimePickerView mTimePickerView2;
    private CustomTimePickerView customTimePickerView;
    /**
     * Date and time returned by a calendar screen under request code 3.
     */
    private DateTime datetime;
    private ConditionPickerView conditionPickerView;//医生选择
    private ConditionPickerView conditionPickerView2;//更换医院

    /**
     * Hospital used by CheckBooking, postEditAppointment and the doctor picker. A bean built
     * locally has no WorkerList until initWorkData swaps in the server bean with the same code.
     * The hospital picker replaces it outright.
     */
    private HospitalWorkerListBean checkedhospital;//选中的医院

    /**
     * Cached worker lists for all hospitals. While this is null, the hospital and doctor rows
     * fetch it before opening their pickers.
     */
    private AllHospitalWorkBean allHospitalWorkBeen;

    /**
     * Selected doctor. A null value, or an empty WorkerCode as on the '--' placeholder entry,
     * makes SaveAppointment skip CheckBooking and post directly.
     */
    private ListBean checkeddoctorbean;//选中的医生

    @Override
    public void initBefore() {
        // Without extras, TYPE stays 0 and Id and patientId stay null, so the screen acts as an
        // edit with nothing to load.
        if (getIntent().getExtras() != null) {
            Id = getIntent().getExtras().getString("Id");
            patientId = getIntent().getExtras().getString("PatientId");
            TYPE = getIntent().getExtras().getInt("TYPE");
            // ProcessId and WXBookingId default to empty strings and are posted unchanged by
            // postEditAppointment.
            processId = getIntent().getExtras().getString("ProcessId", "");
            wxBookingId = getIntent().getExtras().getString("WXBookingId", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_edit_appointment;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("保存");
        // The hospital row starts visible; it is hidden again below for TYPE 3, or when only one
        // hospital is known.
        rlNewAppointmentVisitHospital.setVisibility(View.VISIBLE);
        if (TYPE == 0) {
            txTitle.setText("修改预约");
        } else if (TYPE == 1) {
            txTitle.setText("新增预约");
            //获取当前登录的账号默认显示登录的医院
            checkedhospital = new HospitalWorkerListBean();
            checkedhospital.HospitalCode = SPUtil.getString("HospitalCode", "");
            checkedhospital.HospitalName = SPUtil.getString("HospitalName", "");
            tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
            // Locking the row keeps the hospital picker closed for a new booking. The worker lists
            // are loaded now without showing a picker, so initWorkData can swap this bare bean for
            // the server bean that carries a WorkerList.
            rlNewAppointmentVisitHospital.setClickable(false);
            tvNewAppointmentVisitHospitalIcon.setVisibility(View.GONE);
            initWorkData(false, false);
        } else if (TYPE == 2) {
            txTitle.setText("修改预约");
        } else if (TYPE == 3) {
            txTitle.setText("新增挂号");
            rlNewAppointmentVisitHospital.setVisibility(View.GONE);
        }

        tvEditAppointmentIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentSexWomenStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentDateBirthRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentDoctorNameIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentDoctorNameCalendarIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentVisitTimeIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentVisitHoursIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentAimIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvEditAppointmentPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewAppointmentVisitHospitalIcon.setTypeface(QieZiApplication.ICON_FONT);

        // With exactly one hospital there is nothing to choose, so the row is hidden whatever TYPE
        // set. An empty or null list leaves the row as set above.
        List<HospitalListBean> hospitalListBeanList = HospitalListUtils.instance().getAllHospital();
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            if (hospitalListBeanList.size() == 1) {
                rlNewAppointmentVisitHospital.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Two views hold the patient code: this one shows an existing code, and the EditText below
     * holds a code fetched by getPatientCode. SaveAppointment validates whichever of the two has
     * text.
     */
    @BindView(R.id.et_edit_appointment_medical_record_number)
    TextView etEditAppointmentMedicalRecordNumber;
    @BindView(R.id.tv_edit_appointment_medical_record_number)
    EditText tv_edit_appointment_medical_record_number;

    private void getPatientCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientCode";
        // Called by initData2View when the record has no patient code. On success the server code
        // goes into the editable field and the other view is hidden. A failure is ignored and
        // leaves both views as they were.
        HttpHelper.doPost(this, 139, url, mObjectMap, PatientCodeBean.class, new HttpCallBack<PatientCodeBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientCodeBean patientCodeBean) {
                tv_edit_appointment_medical_record_number.setText(patientCodeBean.PatientCode);
                etEditAppointmentMedicalRecordNumber.setVisibility(View.GONE);
                tv_edit_appointment_medical_record_number.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    @Override
    public void initData() {
        initSetting2View();
        // With no patientId, an existing booking is loaded by Id. Otherwise the patient's details
        // prefill a new entry.
        if (TextUtils.isEmpty(patientId))
            getDetailsData();
        else
            getPatientDetails();
        mPermissionInfromation = new PermissionInfromation();
        // Business hours are read for the logged-in hospital here. Picking another hospital in
        // CheckedHospital reloads them for that hospital.
        getBusinessHours(SPUtil.getString("HospitalCode"));
    }

    private void getBusinessHours(String HospitalCode) {
        initPostParams();
        mObjectMap.put("hospitalCode", HospitalCode);
        String url = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetBusinessHours";
        HttpHelper.doGet(this, 140, url, mObjectMap, BusinessHours.class, new HttpCallBack<BusinessHours>() {
            @Override
            public void onSuccess(int requestCode, String json, BusinessHours businessHours) {
                // A missing start time falls back to 0:00 and a missing stop time to 23:30. On
                // error the previous values stay, which are 0 before the first response.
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

    //处理初始化设置在ui中
    private void initSetting2View() {
        // Hints and maximum lengths come from the Booking form rules. The age field only gets a
        // hint here; its upper limit is enforced by the age watcher against the Patlog rule.
        etEditAppointmentAge.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Age"));
        tvEditAppointmentPhone.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Tel"));
        tvEditAppointmentPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "Tel"))});

        etEditAppointmentAreaCode.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "AreaCode"));
        etEditAppointmentAreaCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "AreaCode"))});

        etEditAppointmentPlaneNumber.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Phone"));
        etEditAppointmentPlaneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "Phone"))});

        etEditAppointmentNote.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Booking", "Note"));
        etEditAppointmentNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Booking", "Note"))});
    }

    private void getDetailsData() {
        // Does nothing without an Id. The loaded bean is kept in appointmentDetailsBeans and drawn
        // by initData2View. A failed load closes the screen and shows the server message.
        if (!TextUtils.isEmpty(Id)) {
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
    }

    private void getPatientDetails() {
        if (!TextUtils.isEmpty(patientId)) {
            initPostParams();
            mObjectMap.put("Id", patientId);
            HttpHelper.doPost(this, 166, ConstantApiUrl.PATIETN_DETAILS, mObjectMap, PatientModel.class, new HttpCallBack<PatientModel>() {
                @Override
                public void onSuccess(int requestCode, String json, PatientModel patientInfo) {
                    // Copies the patient's fields into an AppointmentDetailsBean so initData2View
                    // can fill the form as it does for a booking; the boolean IsImportant becomes
                    // 1 or 0. Date, time, doctor and aims stay unset, which the new-entry branch
                    // of initData2View does not read.
                    AppointmentDetailsBean appointmentDetailsBean = new AppointmentDetailsBean();
                    appointmentDetailsBean.Sex = patientInfo.Sex;
                    appointmentDetailsBean.PatientName = patientInfo.PatientName;
                    appointmentDetailsBean.PatientId = patientInfo.Id;
                    if (patientInfo.IsImportant) {
                        appointmentDetailsBean.IsImportant = 1;
                    } else {
                        appointmentDetailsBean.IsImportant = 0;
                    }
                    appointmentDetailsBean.PatientCode = patientInfo.PatientCode;
                    appointmentDetailsBean.Age = patientInfo.Age;
                    appointmentDetailsBean.Tel = patientInfo.Tel;
                    appointmentDetailsBean.Phone = patientInfo.Phone;
                    initData2View(appointmentDetailsBean);
                    // Requested after initData2View, so its answer overrides the second-visit
                    // default that initData2View sets for new entries.
                    getPatientPatlogType(patientInfo.Id);
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                }
            });
        }
    }

    private void getPatientPatlogType(String id) {
        // Sends the patient Id with an empty DoctorCode and Date. PatlogType 1 selects second
        // visit and any other value selects first visit; an error leaves the current choice.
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

    private void initData2View(AppointmentDetailsBean appointmentDetailsBean) {
        tvEditAppointmentOldPatientName.setText(StringUtils.formatName(appointmentDetailsBean.PatientName, 5));//姓名
        // Later saves post this patientId, so the record's patient replaces any Id from the
        // extras.
        patientId = appointmentDetailsBean.PatientId;
        // Stores the opposite of the wanted state because initIsImportant flips it. IsImportant 1
        // gives false here, and the call below turns it into true and paints the highlight color.
        if (appointmentDetailsBean.IsImportant == 1) {
            isImportant = false;
        } else {
            isImportant = true;
        }

        initIsImportant();
        // An existing patient code is shown in the display view; without one, a new code is
        // requested from the server.
        if (!TextUtils.isEmpty(appointmentDetailsBean.PatientCode))
            etEditAppointmentMedicalRecordNumber.setText(appointmentDetailsBean.PatientCode);
        else
            getPatientCode();
        // The hospital from the record is kept and shown only when editing. New entries use the
        // hospital chosen in initView or the picker.
        if (TYPE == 0 || TYPE == 2) {
            tvNewAppointmentVisitHospital.setText(HospitalListUtils.instance().getHospitalName(appointmentDetailsBean.HospitalCode));
            checkedhospital = new HospitalWorkerListBean();
            checkedhospital.HospitalCode = appointmentDetailsBean.HospitalCode;
            checkedhospital.HospitalName = HospitalListUtils.instance().getHospitalName(appointmentDetailsBean.HospitalCode);
        }

        // Sex 1 selects female and any other non-null value selects male. A null value leaves Sex
        // as it was, which is -1 at first.
        if (appointmentDetailsBean.Sex != null) {
            if (appointmentDetailsBean.Sex == 1) {
                initCheckedWomen();
            } else {
                initCheckedMan();
            }
        }
        if (appointmentDetailsBean.Age != null) {
            Age = appointmentDetailsBean.Age;
            etEditAppointmentAge.setText(appointmentDetailsBean.Age + "");
        }
        // BirthDate and its text are derived from Age rather than read from the server.
        if (appointmentDetailsBean.Age != null) {
            BirthDate = DateUtil.getBirthdayByAge(Age);
            tvEditAppointmentDateBirth.setText(DateUtil.getDate(DateUtil.getBirthdayByAge(Age)));
        }
        tvEditAppointmentPhone.setText(appointmentDetailsBean.Tel);
        // A Phone containing * is shown as plain text, and the editable area code and number row
        // is hidden. Any other non-empty Phone opens that row and is split on '-': 'A-N' fills
        // area code A and number N, 'N-' gives one part and fills only the number, and '-' alone
        // gives no parts and fills nothing. An empty Phone closes the row.
        if (!TextUtils.isEmpty(appointmentDetailsBean.Phone)) {
            if (appointmentDetailsBean.Phone.contains("*")) {
                isOpenAreaCode = true;
                rlEditAppointmentAreaCode.setVisibility(View.VISIBLE);
                vEditAppointmentPhone.setVisibility(View.VISIBLE);
                tvEditAppointmentMobile.setVisibility(View.VISIBLE);
                tvEditAppointmentMobile.setText(appointmentDetailsBean.Phone);
                llEditAppointmentMobile.setVisibility(View.GONE);
            } else {
                isOpenAreaCode = true;
                tvEditAppointmentMobile.setVisibility(View.GONE);
                rlEditAppointmentAreaCode.setVisibility(View.VISIBLE);
                vEditAppointmentPhone.setVisibility(View.VISIBLE);
                llEditAppointmentMobile.setVisibility(View.VISIBLE);
                if (appointmentDetailsBean.Phone.contains("-")) {
                    String[] phone = appointmentDetailsBean.Phone.split("-");
                    if (phone.length != 0) {
                        if (phone.length == 1) {
                            etEditAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(phone[0]));
                        } else {
                            etEditAppointmentAreaCode.setText(StringUtils.formatEmptyString(phone[0]));
                            etEditAppointmentPlaneNumber.setText(StringUtils.formatEmptyString(phone[1]));
                        }
                    }
                } else {
                    etEditAppointmentPlaneNumber.setText(appointmentDetailsBean.Phone);
                }
            }
        } else {
            isOpenAreaCode = false;
            rlEditAppointmentAreaCode.setVisibility(View.GONE);
            vEditAppointmentPhone.setVisibility(View.GONE);
        }
        // Edits restore visit type, doctor, date, time slot, aims and note from the record. New
        // entries start on second visit, with today's date and no time slot.
        if (TYPE == 0 || TYPE == 2) {
            if (appointmentDetailsBean.PatlogType == 0) {
                initFirstVisit();
            } else {
                initSecondVisit();
            }
            checkeddoctorbean = new ListBean();
            checkeddoctorbean.WorkerName = appointmentDetailsBean.DoctorName;
            checkeddoctorbean.WorkerCode = appointmentDetailsBean.DoctorCode;
            tvEditAppointmentDoctorName.setText(appointmentDetailsBean.DoctorName);
            // The deprecated Date constructor takes years since 1900 and a zero-based month, hence
            // the -1900 and the -1. The result is midnight of the visit day.
            VisitDate = new Date(DateUtil.getIntyear(appointmentDetailsBean.Date) - 1900, DateUtil.getIntMonth(appointmentDetailsBean.Date) - 1, DateUtil.getIntday(appointmentDetailsBean.Date));
            // StartTime and endTime are rebuilt from the record's hours and minutes, so a save
            // without a new slot posts the recorded one.
            StartTime = DateUtil.getYearMonthDay(appointmentDetailsBean.Date) + " " + appointmentDetailsBean.Time + ":" + appointmentDetailsBean.Minute;
            endTime = DateUtil.getYearMonthDay(appointmentDetailsBean.Date) + " " + appointmentDetailsBean.Time2 + ":" + appointmentDetailsBean.Minute2;
            tvEditAppointmentVisitTime.setText(DateUtil.getYearMonthDay(appointmentDetailsBean.Date));
            tvEditAppointmentVisitHours.setText(appointmentDetailsBean.Time + ":" + StringUtils.formatZero(appointmentDetailsBean.Minute) + " " + DateUtil.getSection(appointmentDetailsBean.Time, appointmentDetailsBean.Minute, appointmentDetailsBean.Time2, appointmentDetailsBean.Minute2));
            // Rebuilds the selected aims with only Code and isChecked set, which is enough for
            // posting and for preselection in MedicalMattersActivity. The displayed text comes
            // from the record's names instead.
            checkedItemsBean.clear();
            if (!ListUtils.isEmpty(appointmentDetailsBean.Aim)) {
                for (AppointmentDetailsBean.AimBean aim : appointmentDetailsBean.Aim) {
                    MedicalMattersListBean.ItemsBean itemsBean = new MedicalMattersListBean.ItemsBean();
                    itemsBean.Code = aim.Code;
                    itemsBean.isChecked = true;
                    checkedItemsBean.add(itemsBean);
                }
            }
            tvEditAppointmentAim.setText(ListUtils.List2String(getAimString(appointmentDetailsBean.Aim)));
            etEditAppointmentNote.setText(appointmentDetailsBean.Note);
        } else {
            if (TYPE == 3) {
                txTitle.setText("新增挂号");
            } else {
                txTitle.setText("新增预约");
            }
            initSecondVisit();
            // VisitDate holds the current time of day here, while the visit date view shows only
            // the date.
            VisitDate = new Date(System.currentTimeMillis());
            tvEditAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));
            //默认选择当前医生 非管理员
            String WorkerType = SPUtil.getString("WorkerType", "");
            // For bookings, a logged-in worker whose stored WorkerType is "0" is preselected as
            // the doctor. Registrations and other worker types start with no doctor.
            if (TYPE != 3) {
                if (WorkerType.equals("0")) {
                    checkeddoctorbean = new ListBean();
                    checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode", "");
                    checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName", "");
                    tvEditAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
                }
            }
        }
    }

    /**
     * Returns the aims' Names in order, or an empty list for null, so the caller can join them for
     * display.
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

    private void initCheckedWomen() {
        // Sex 1 is the female choice, matching the check in initData2View. The label colors and
        // markers are swapped so only the chosen label looks selected.
        Sex = 1;
        tvEditAppointmentSexMan.setTextColor(Color.parseColor("#999999"));
        tvEditAppointmentSexWomen.setTextColor(Color.parseColor("#333333"));
        tvEditAppointmentSexManStatus.setVisibility(View.INVISIBLE);
        tvEditAppointmentSexWomenStatus.setVisibility(View.VISIBLE);
    }

    private void initCheckedMan() {
        Sex = 0;
        tvEditAppointmentSexMan.setTextColor(Color.parseColor("#333333"));
        tvEditAppointmentSexWomen.setTextColor(Color.parseColor("#999999"));
        tvEditAppointmentSexManStatus.setVisibility(View.VISIBLE);
        tvEditAppointmentSexWomenStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * 是否重点患者
     */
    private void initIsImportant() {
        // Flips isImportant and paints the icon in the matching color. It is called on each tap
        // and once from initData2View.
        if (isImportant) {
            isImportant = false;
            tvEditAppointmentIsImportant.setTextColor(Color.parseColor("#cccccc"));
        } else {
            isImportant = true;
            tvEditAppointmentIsImportant.setTextColor(Color.parseColor("#fea356"));
        }
    }

    /**
     * 生日时间选择器
     */
    public void initBirthDayTimePicker() {
        if (mTimePickerView1 == null)
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The range covers the 200 years up to the current year. The picker opens on the birthday
        // derived from Age.
        mTimePickerView1.setRange(DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        mTimePickerView1.setTime(DateUtil.getBirthdayByAge(Age));
        if (!mTimePickerView1.isShowing())
            mTimePickerView1.showAtLocation(setContentView());
        //设置选择回调
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date after now is refused with a toast and changes nothing.
                if (date.getTime() > Calendar.getInstance().getTime().getTime()) {
                    showToast("出生日期不能大于当前日期的");
                } else {
                    // The age text is written before the birth date text. If the age field still
                    // has focus, its watcher clears the birth date text, and the next line writes
                    // it back.
                    etEditAppointmentAge.setText(DateUtil.getAge(date) + "");
                    tvEditAppointmentDateBirth.setText(DateUtil.getDate(date));
                    Age = DateUtil.getAge(date);
                    BirthDate = date;
                }
            }
        });
    }

    /**
     * 打开编辑电话号码区号
     */
    private void initisOpenAreaCode() {
        // Hiding the row does not clear its fields, so a typed area code and number are still
        // validated and posted.
        if (isOpenAreaCode) {
            isOpenAreaCode = false;
            rlEditAppointmentAreaCode.setVisibility(View.GONE);
            vEditAppointmentPhone.setVisibility(View.GONE);
        } else {
            isOpenAreaCode = true;
            rlEditAppointmentAreaCode.setVisibility(View.VISIBLE);
            vEditAppointmentPhone.setVisibility(View.VISIBLE);
        }
    }

    //选择就诊次数
    private void initSecondVisit() {
        // Sets isFirrstVisit to true and highlights the right-hand tag; initFirstVisit does the
        // mirror image with false.
        isFirrstVisit = true;
        tvEditAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvEditAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.white));
        tvEditAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_press);
        tvEditAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_gray);
    }

    private void initWorkData(final boolean isSHow, final boolean isShowHostpital) {
        // Fetches every hospital's worker list without a loading dialog and caches it in
        // allHospitalWorkBeen. isSHow then opens the doctor picker for checkedhospital and
        // isShowHostpital opens the hospital picker; with both false, the call only preloads the
        // data.
        String url = ConstantApiUrl.GET_ALL_HOSPITAL_WORK_LIST;
        mObjectMap.clear();
        mObjectMap.put("workerType", 0);
        mObjectMap.put("isPermission", false);
        HttpHelper.doGetNoDialog(this, 11, url, mObjectMap, AllHospitalWorkBean.class, new HttpCallBack<AllHospitalWorkBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllHospitalWorkBean allHospitalWorkBeens) {
                allHospitalWorkBeen = allHospitalWorkBeens;
                if (allHospitalWorkBeen != null) {
                    for (HospitalWorkerListBean hospitalWorkerListBean : allHospitalWorkBeen.HospitalWorkerList) {
                        if (!ListUtils.isEmpty(hospitalWorkerListBean.WorkerList)) {
                            // Each non-empty worker list gets a '--' entry with an empty
                            // WorkerCode at index 0, so the user can choose no doctor;
                            // SaveAppointment then skips CheckBooking.
                            WorkerListBean workerListBean = new WorkerListBean();
                            workerListBean.WorkerCode = "";
                            workerListBean.WorkerName = "--";
                            hospitalWorkerListBean.WorkerList.add(0, workerListBean);
                        }
                        // Replaces checkedhospital with the server bean for the current hospital
                        // (the logged-in one when none is set), so it carries a WorkerList. The
                        // bare bean built in initView has none.
                        if (hospitalWorkerListBean.HospitalCode.equals(checkedhospital != null ? checkedhospital.HospitalCode : SPUtil.getString("HospitalCode", "")))
                            checkedhospital = hospitalWorkerListBean;
                    }
                    // Reads checkedhospital.WorkerList, so checkedhospital must already be set.
                    // When no hospital in the response matches its code, the previous bean is
                    // kept.
                    if (isSHow)
                        initWorkerPickerData(checkedhospital.WorkerList);

                    if (isShowHostpital)
                        CheckedHospital(allHospitalWorkBeen.HospitalWorkerList);
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    //医生选择
    private void initWorkerPickerData(final List<WorkerListBean> allDoctorBean) {
        // Names are added in list order, so a click position indexes allDoctorBean directly, and
        // that entry is copied into a new ListBean.
        ArrayList<String> arrayList = new ArrayList<>();
        for (WorkerListBean workerListBean : allDoctorBean) {
            arrayList.add(workerListBean.WorkerName);
        }
        // The picker is created once and given fresh data on each call. The dimming applied by
        // lightof is undone by lighton when the picker closes.
        if (conditionPickerView == null)
            conditionPickerView = new ConditionPickerView(this, arrayList);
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
                ListBean item = new ListBean();
                item.WorkerId = allDoctorBean.get(position).WorkerId;
                item.WorkerName = allDoctorBean.get(position).WorkerName;
                item.WorkerCode = allDoctorBean.get(position).WorkerCode;
                item.HeadImageUrl = allDoctorBean.get(position).HeadImageUrl;
                checkeddoctorbean = item;
                tvEditAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
            }
        });
    }


    private void initFirstVisit() {
        isFirrstVisit = false;
        tvEditAppointmentSecondVisit.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvEditAppointmentFirstVisit.setTextColor(getResources().getColor(R.color.white));
        tvEditAppointmentFirstVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_left_press);
        tvEditAppointmentSecondVisit.setBackgroundResource(R.drawable.bg_toolbar_title_tag_right_gray);
    }

    private void initVisitDate() {
        if (mTimePickerView2 == null)
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Created once and reopened on later taps, without a fixed range.
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The bound is today's date parsed at midnight, so today is accepted and earlier
                // days are refused.
                if (date.getTime() < DateUtil.parseDate(DateUtil.getNowDates(), "yyyy-MM-dd").getTime()) {
                    showToast("就诊日期不能早于当前日期");
                } else {
                    VisitDate = date;
                    tvEditAppointmentVisitTime.setText(DateUtil.getDate(VisitDate));
                    // A new day clears the chosen slot, because StartTime and endTime carry the
                    // old date and must be chosen again.
                    tvEditAppointmentVisitHours.setText("");
                    StartTime = "";
                    endTime = "";
                }

            }
        });
    }

    @Override
    protected void initListener() {
        //年龄输入监听事件
        etEditAppointmentAge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AgeFocus = hasFocus;
            }
        });
        etEditAppointmentAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing while the field has focus changes Age. Text set by initData2View, or
                // by the birthday picker while the field is unfocused, is ignored here.
                if (AgeFocus) {
                    if (!TextUtils.isEmpty(etEditAppointmentAge.getText().toString().trim())) {
                        int age = Integer.parseInt(etEditAppointmentAge.getText().toString().trim());
                        // An age above the "Patlog" Age maximum clears the field. That setText("")
                        // re-enters this watcher with empty text, which resets Age.
                        if (age > StringUtils.formartInt(FormValidateNewDataUtils.instance(EditAppointmentActivity.this).queryForMaxValue("Patlog", "Age"))) {
                            etEditAppointmentAge.setText("");
                            showToast(FormValidateNewDataUtils.instance(EditAppointmentActivity.this).queryForEmptyToast("Patlog", "Age"));
                            return;
                        }
                        // A typed age replaces the birth date, so the birth date text is cleared;
                        // BirthDate itself keeps its old value.
                        Age = age;
                        if (!TextUtils.isEmpty(tvEditAppointmentDateBirth.getText().toString().trim())) {
                            tvEditAppointmentDateBirth.setText("");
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
    }

    private void initVisitTime() {
        if (VisitDate == null) {
            showToast("请先选择就诊日期");
        } else {
            if (customTimePickerView == null)
                customTimePickerView = new CustomTimePickerView(this);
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
            //设置日期时间点击选中回调
            customTimePickerView.setOnItemClickListener(new CustomTimePickerView.OnItemClickListener() {
                @Override
                public void onItemClick(String options1, String option2) {
                    //option1为开始的就诊时间，option2为持续时间
                    LogUtil.d("选择的就诊时长", options1 + "," + option2);
                    // The start is VisitDate's day plus the picker's start time.
                    Date startDate = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + options1, "yyyy-MM-dd HH:mm");
                    //计算就诊时间
                    ArrayList<String> timehours = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.visit_time_need)));
                    // index is one plus the position of option2 in the visit_time_need array, and
                    // each step adds 1800000 ms, which is 30 minutes. The third entry gives index
                    // 3, so a 9:00 start ends at 10:30. A duration not found in the array leaves
                    // index 0, and the end equals the start.
                    long index = 0;
                    for (int i = 0; i < timehours.size(); i++) {
                        if (timehours.get(i).equals(option2)) {
                            index = i + 1;
                        }
                    }
                    Date endDate = DateUtil.parseDate(DateUtil.getFormatDate(startDate.getTime() + 1800000 * index, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    // A slot that crosses midnight is refused: a 23:30 start with 30 minutes ends
                    // at 0:00 on the next day. A start already in the past is refused next.
                    if (!DateUtil.isSameDate(startDate, endDate)) {
                        showToast("不能选择早于选中日期");
                    } else {
                        if (startDate.getTime() < System.currentTimeMillis()) {
                            showToast("就诊时间不能小于当前时间");
                        } else {
                            tvEditAppointmentVisitHours.setText(options1 + "  " + option2);
                            StartTime = DateUtil.getDate(VisitDate) + " " + options1;
                            endTime = DateUtil.getYearMonthDayHourMinutes(endDate);
                            LogUtil.d("选择的就诊时长", StartTime + "," + endTime);
                        }
                    }

                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns the aims chosen in MedicalMattersActivity. Request code 3 returns
        // a date and time and a doctor from whichever calendar screen the calendar icon opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The returned list replaces checkedItemsBean, and its Names are joined with '/'
                // for display.
                checkedItemsBean = data.getExtras().getParcelableArrayList("checkedItemsBean");
                tvEditAppointmentAim.setText(List2String(checkedItemsBean));
            } else if (requestCode == 3) {
                datetime = (DateTime) data.getExtras().getSerializable("DateTime");
                // The doctor is taken from the result even when it is null, replacing any earlier
                // choice.
                checkeddoctorbean = data.getExtras().getParcelable("ListBean");
                if (datetime != null) {
                    VisitDate = new Date(datetime.getYear() - 1900, datetime.getMonthOfYear() - 1, datetime.getDayOfMonth());
                }
                if (VisitDate != null) {
                    tvEditAppointmentVisitTime.setText(DateUtil.getYearMonthDay(VisitDate));
                    // Minute 0 becomes '00'; other minutes are used as plain numbers.
                    String minutes;
                    if (datetime.getMinuteOfHour() == 0)
                        minutes = "00";
                    else
                        minutes = datetime.getMinuteOfHour() + "";
                    Date startDate = DateUtil.parseDate(DateUtil.getDate(VisitDate) + " " + datetime.getHourOfDay() + ":" + minutes, "yyyy-MM-dd HH:mm");
                    // Slots from the calendar always last 30 minutes: an 18:00 start ends at
                    // 18:30. A 23:30 start would end on the next day and is refused.
                    Date endDate = DateUtil.parseDate(DateUtil.getFormatDate(startDate.getTime() + 1800000, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                    if (!DateUtil.isSameDate(startDate, endDate)) {
                        showToast("不能选择早于选中日期");
                        return;
                    }
                    if (datetime.getMinuteOfHour() == 0) {
                        tvEditAppointmentVisitHours.setText(datetime.getHourOfDay() + ":00" + "  30分钟");
                    } else {
                        tvEditAppointmentVisitHours.setText(datetime.getHourOfDay() + ":" + datetime.getMinuteOfHour() + "  30分钟");
                    }
                    StartTime = DateUtil.getYearMonthDayHourMinutes(startDate);
                    endTime = DateUtil.getYearMonthDayHourMinutes(endDate);
                    LogUtil.d("选择的就诊时长", StartTime + "," + endTime);
                }
                if (checkeddoctorbean != null) {
                    tvEditAppointmentDoctorName.setText(checkeddoctorbean.WorkerName);
                }
            }
        }
    }

    /**
     * 保存预约
     */
    private void SaveAppointment() {
        //检验姓名
        if (isEmptyParmaeters("PatientName", tvEditAppointmentOldPatientName)) {
            return;
        }
        //检验编号
        if (!TextUtils.isEmpty(etEditAppointmentMedicalRecordNumber.getText().toString().trim())) {
            if (isMathches("PatientCode", etEditAppointmentMedicalRecordNumber)) {
                return;
            }
        } else {
            if (!TextUtils.isEmpty(tv_edit_appointment_medical_record_number.getText().toString().trim())) {
                if (isMathches("PatientCode", tv_edit_appointment_medical_record_number)) {
                    return;
                }
            } else {
                if (isEmptyParmaeters("PatientCode", etEditAppointmentMedicalRecordNumber)) {
                    return;
                }
            }

        }
        //检验年龄
        if (isEmptyParmaeters("Age", etEditAppointmentAge)) {
            return;
        } else {
            // The regex runs only on a non-empty age, so an optional empty age passes.
            if (!TextUtils.isEmpty(etEditAppointmentAge.getText().toString().trim())) {
                if (isMathches("Age", etEditAppointmentAge)) {
                    return;
                }
            }
        }

        //检验生日
        if (isEmptyParmaeters("BirthDate", tvEditAppointmentDateBirth)) {
            return;
        }

        // Tel is checked for required and regex only when the user may see contact details. The
        // next block regex-checks any non-empty Tel without * regardless of permission.
        if (PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay)) {
            //检验电话
            if (isEmptyParmaeters("Tel", tvEditAppointmentPhone)) {
                return;
            } else {
                if (!TextUtils.isEmpty(tvEditAppointmentPhone.getText().toString().trim())) {
                    if (isMathches("Tel", tvEditAppointmentPhone)) {
                        return;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(tvEditAppointmentPhone.getText().toString().trim())) {
            if (!tvEditAppointmentPhone.getText().toString().trim().contains("*")) {
                if (!TextUtils.isEmpty(tvEditAppointmentPhone.getText().toString().trim())) {
                    if (isMathches("Tel", tvEditAppointmentPhone)) {
                        return;
                    }
                }
            }
        }
        // An area code needs a landline number. A number without an area code is not matched
        // against the Phone regex below.
        if (!TextUtils.isEmpty(etEditAppointmentAreaCode.getText().toString().trim())) {
            if (TextUtils.isEmpty(etEditAppointmentPlaneNumber.getText().toString().trim())) {
                showToast("座机号不能为空");
                return;
            }
        }

        //检验区号和座机号
        if (!TextUtils.isEmpty(etEditAppointmentAreaCode.getText().toString().trim())) {
            // Values containing * skip the regex.
            if (!etEditAppointmentAreaCode.getText().toString().trim().contains("*")) {
                if (isMathches("AreaCode", etEditAppointmentAreaCode))
                    return;
            }
        }
        if (!TextUtils.isEmpty(etEditAppointmentAreaCode.getText().toString().trim())) {
            if (!TextUtils.isEmpty(etEditAppointmentPlaneNumber.getText().toString().trim())) {
                if (!etEditAppointmentPlaneNumber.getText().toString().trim().contains("*")) {
                    if (isMathches("Phone", etEditAppointmentPlaneNumber))
                        return;
                }

            }
        }

        //检验就诊医生
        if (isEmptyParmaeters("DcoctorCode", tvEditAppointmentDoctorName)) {
            return;
        }
        //检验就诊日期
        if (isEmptyParmaeters("Date", tvEditAppointmentVisitTime)) {
            return;
        }
        // Registrations need no time slot, so the EndTime rule is checked only for other types.
        if (TYPE != 3)
            //检验就诊时间
            if (isEmptyParmaeters("EndTime", tvEditAppointmentVisitHours)) {
                return;
            }

        //检验就诊目的
        if (isEmptyParmaeters("Aim", tvEditAppointmentAim)) {
            return;
        }
        //检验就诊备注
        if (isEmptyParmaeters("Note", etEditAppointmentNote)) {
            return;
        }

        // A real doctor code first asks the server about conflicts. With no doctor or the '--'
        // entry, the booking is posted at once.
        if (checkeddoctorbean != null && !TextUtils.isEmpty(checkeddoctorbean.WorkerCode)) {
            CheckBooking(checkeddoctorbean.WorkerCode, StartTime, endTime);
        } else {
            postEditAppointment();
        }
    }

    private boolean isInBusinessTime() {
        // result stays true when StartTime is empty, so entries without a slot skip this check.
        boolean result = true;
        if (!TextUtils.isEmpty(StartTime)) {
            long businessStartTime = DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + startHour + ":" + startMinute, "yyyy-MM-dd HH:mm");
            long businessStopTime = DateUtil.getStringToDate(DateUtil.getDate(VisitDate) + " " + stopHour + ":" + stopMinute, "yyyy-MM-dd HH:mm");
            long chooseStartTime = DateUtil.getStringToDate(StartTime, "yyyy-MM-dd HH:mm");
            long chooseStopTime = DateUtil.getStringToDate(endTime, "yyyy-MM-dd HH:mm");
            // The start and the end must lie within the opening hours inclusive. With hours
            // 8:30–18:00, a 17:30–18:30 slot and an 18:30 start are rejected. Until the
            // business-hours response arrives, all four bounds are 0, so any start after midnight
            // is rejected.
            if (!(chooseStartTime >= businessStartTime
                    && chooseStartTime <= businessStopTime
                    && chooseStopTime >= businessStartTime
                    && chooseStopTime <= businessStopTime)) {
                // For a slot outside the hours, the confirm button calls SaveAppointment directly
                // and so bypasses this check. Cancel does nothing, and nothing is saved.
                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder()
                        .setTitle("提示")
                        .setMsg("就诊时间未在营业时间内")
                        .setCancelable(false)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SaveAppointment();
                    }
                });
                alertDialog.show();
                result = false;
            }
        }
        return result;
    }


    public void CheckBooking(String doctorcode, String starttime, String endtime) {
        // Asks the server whether the doctor is free between the two times at the chosen hospital.
        // An empty HospitalCode is sent when no hospital is set.
        initPostParams();
        mObjectMap.put("StartTime", starttime);
        mObjectMap.put("EndTime", endtime);
        mObjectMap.put("DoctorCode", doctorcode);
        if (checkedhospital != null) {
            mObjectMap.put("HospitalCode", checkedhospital.HospitalCode);
        } else {
            mObjectMap.put("HospitalCode", "");
        }
        String url = ConstantApiUrl.CHECKBOOKING;
        HttpHelper.doPost(this, 234, url, mObjectMap, CheckBookingResult.class, new HttpCallBack<CheckBookingResult>() {
            @Override
            public void onSuccess(int requestCode, String json, CheckBookingResult checkBookingResult) {
                // ResultCode 0 posts at once. Code 1 or a null result asks about an existing
                // booking, and code 2 asks about the doctor's day off; any other code does
                // nothing. Errors only show the message.
                if (checkBookingResult != null) {
                    if (checkBookingResult.ResultCode == 0) {
                        postEditAppointment();
                    } else if (checkBookingResult.ResultCode == 1) {
                        initcheckisBooking("该医生当前时间段已有预约，是否继续添加？");
                    } else if (checkBookingResult.ResultCode == 2) {
                        initcheckisBooking("该医生当日休息，是否继续添加?");
                    }
                } else {
                    initcheckisBooking("该医生当前时间段已有预约，是否继续添加？");
                }
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Asks for confirmation, and only the confirm button posts the booking.
     */
    private void initcheckisBooking(String message) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setCancelable(false)
                .setTitle("提示")
                .setMsg(message)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postEditAppointment();
            }
        });
        alertDialog.show();
    }

    /**
     * 预约保存
     */
    private void postEditAppointment() {
        initPostParams();
        // TableType is 2 for TYPE 2 and 3, and 1 for TYPE 0 and 1. Only the edit types 0 and 2
        // send Id, so the other types create a new record.
        if (TYPE == 2 || TYPE == 3) {
            //TableType 1：预约 2：就诊（工作流）
            mObjectMap.put("TableType", 2);
        } else {
            mObjectMap.put("TableType", 1);
        }
        if (TYPE == 0 || TYPE == 2)
            mObjectMap.put("Id", Id);
        else
            mObjectMap.put("Id", "");
        mObjectMap.put("PatientID", patientId);
        if (isImportant) {
            mObjectMap.put("IsImportant", 1);
        } else {
            mObjectMap.put("IsImportant", 0);
        }
        mObjectMap.put("State", 1);
        if (Sex == -1)
            mObjectMap.put("Sex", "");
        else
            mObjectMap.put("Sex", Sex);
        mObjectMap.put("BirthDate", tvEditAppointmentDateBirth.getText().toString().trim());
        if (Age == -1)
            mObjectMap.put("Age", "");
        else
            mObjectMap.put("Age", Age);
        mObjectMap.put("Tel", tvEditAppointmentPhone.getText().toString().trim());
        // Phone is rebuilt from the two fields: both empty gives an empty string, a number alone
        // gives the number, and otherwise the result is 'area-number', the same form initData2View
        // splits on '-'.
        if (TextUtils.isEmpty(etEditAppointmentAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etEditAppointmentPlaneNumber.getText().toString().trim()))
            mObjectMap.put("Phone", "");
        else if (TextUtils.isEmpty(etEditAppointmentAreaCode.getText().toString().trim()) && !TextUtils.isEmpty(etEditAppointmentPlaneNumber.getText().toString().trim()))
            mObjectMap.put("Phone", etEditAppointmentPlaneNumber.getText().toString().trim());
        else
            mObjectMap.put("Phone", etEditAppointmentAreaCode.getText().toString().trim() + "-" + etEditAppointmentPlaneNumber.getText().toString().trim());
        if (isFirrstVisit) {
            mObjectMap.put("PatlogType", 1);
        } else {
            mObjectMap.put("PatlogType", 0);
        }
        if (checkedhospital == null)
            mObjectMap.put("HospitalCode", "");
        else
            mObjectMap.put("HospitalCode", checkedhospital.HospitalCode);
        if (checkeddoctorbean != null) {
            mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        } else {
            mObjectMap.put("DoctorCode", "");
        }
        // Only the aim Codes are posted.
        ArrayList<String> aim = new ArrayList<>();
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            aim.add(checkedItemsBean.get(i).Code);
        }
        mObjectMap.put("Aim", aim);
        mObjectMap.put("StartTime", StartTime);//时间格式yyyy-MM-dd HH:mm
        mObjectMap.put("EndTime", endTime);
        mObjectMap.put("Note", etEditAppointmentNote.getText().toString().trim());
        mObjectMap.put("ProcessId", processId);
        mObjectMap.put("WXBookingId", wxBookingId);
        mObjectMap.put("IsSendSMS", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/SaveBooking";
        HttpHelper.doPost(this, 32, url, mObjectMap, SavePatientBean.class, new HttpCallBack<SavePatientBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SavePatientBean savePatientBean) {
                // Success returns RESULT_OK to the caller and closes the screen. Errors show the
                // message and keep the form open.
                showToast("保存成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    @OnClick({R.id.left_btn, R.id.tv_edit_appointment_is_important, R.id.ll_edit_appointment_sex_man, R.id.ll_edit_appointment_sex_women, R.id.rl_edit_appointment_date_birth, R.id.tv_edit_appointment_phone_right_icon, R.id.tv_edit_appointment_first_visit, R.id.tv_edit_appointment_second_visit, R.id.rl_edit_appointment_visit_time, R.id.rl_new_appointment_visit_hospital, R.id.rl_edit_appointment_doctor_name, R.id.tv_edit_appointment_doctor_name_calendar_icon, R.id.rl_edit_appointment_visit_hours, R.id.rl_edit_appointment_aim, R.id.right_btn})
    public void onViewClicked(View view) {
        // One handler for every clickable row, bound by ButterKnife through the id list above.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_edit_appointment_is_important:
                initIsImportant();
                break;
            case R.id.ll_edit_appointment_sex_man:
                //选择性别为男
                initCheckedMan();
                break;
            case R.id.ll_edit_appointment_sex_women:
                //选择性别为女
                initCheckedWomen();
                break;
            case R.id.rl_edit_appointment_date_birth:
                //生日选择
                hidekeyboard();
                initBirthDayTimePicker();
                break;
            case R.id.tv_edit_appointment_phone_right_icon:
                //打开/关闭区号输入
                initisOpenAreaCode();
                break;
            case R.id.tv_edit_appointment_first_visit:
                //首次
                initFirstVisit();
                break;
            case R.id.tv_edit_appointment_second_visit:
                //复诊
                initSecondVisit();
                break;
            case R.id.rl_edit_appointment_visit_time:
                //就诊日期选择
                hidekeyboard();
                initVisitDate();
                break;
            case R.id.rl_edit_appointment_visit_hours:
                //就诊时间
                hidekeyboard();
                initVisitTime();
                break;
            // Without cached lists, the hospital picker opens only after initWorkData has loaded
            // them.
            case R.id.rl_new_appointment_visit_hospital:
                //选择医院
                if (allHospitalWorkBeen == null)
                    initWorkData(false, true);
                else
                    CheckedHospital(allHospitalWorkBeen.HospitalWorkerList);
                break;
            case R.id.rl_edit_appointment_doctor_name:
                //就诊医生
                hidekeyboard();
                // Opens the doctor list of checkedhospital, loading all lists first if none are
                // cached.
                if (allHospitalWorkBeen == null) {
                    initWorkData(true, false);
                } else {
                    initWorkerPickerData(checkedhospital.WorkerList);
                }
                break;
            case R.id.tv_edit_appointment_doctor_name_calendar_icon:
                //日历
                if (TYPE == 2) {
                    // Visit records open CalendarForDaysActivity with Type 2. Other types open the
                    // doctor date screen for the selected or logged-in hospital. Both answer under
                    // request code 3.
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("Type", 2);
                    toActivityForResult(CalendarForDaysActivity.class, bundle1, 3);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("HospitalCode", checkedhospital != null ? checkedhospital.HospitalCode : SPUtil.getString("HospitalCode", ""));
                    toActivityForResult(CheckedDoctorAppointmentDateActivity.class, bundle, 3);
                }
                break;
            case R.id.rl_edit_appointment_aim:
                //就诊目的
                Bundle bundle = new Bundle();
                // The current selection is passed so the aim screen opens with it checked.
                bundle.putParcelableArrayList("checkedItemsBean", checkedItemsBean);
                toActivityForResult(MedicalMattersActivity.class, bundle, 1);
                break;
            // Saving starts with the business-hours check; outside the hours, its dialog can still
            // lead to SaveAppointment.
            case R.id.right_btn:
                //保存
                if (isInBusinessTime()) {
                    SaveAppointment();
                }
                break;
            default:
                break;
        }
    }

    //选择复诊医院（上次复诊医院）
    private void CheckedHospital(final List<HospitalWorkerListBean> hospitalListBeanList) {
        // Shows hospital names in list order and does nothing for an empty list. Picking one
        // replaces checkedhospital, clears the doctor because doctors belong to a hospital, and
        // reloads that hospital's business hours.
        if (!ListUtils.isEmpty(hospitalListBeanList)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (HospitalWorkerListBean hospitalListBean : hospitalListBeanList) {
                arrayList.add(hospitalListBean.HospitalName);
            }

            if (conditionPickerView2 == null)
                conditionPickerView2 = new ConditionPickerView(this, arrayList);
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
                    checkedhospital = hospitalListBeanList.get(position);
                    tvNewAppointmentVisitHospital.setText(checkedhospital.HospitalName);
                    checkeddoctorbean = null;
                    tvEditAppointmentDoctorName.setText("");
                    getBusinessHours(checkedhospital.HospitalCode);
                }
            });

        }
    }

    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        // Returns true, after a toast, only when the field's rule marks it required and its
        // trimmed text is empty. TYPE 2 uses the Patlog rules and every other type uses the
        // Booking rules.
        if (TYPE == 2) {
            if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patlog", filecode)) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patlog", filecode));
                    return true;
                }
            }
        } else {
            if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Booking", filecode)) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Booking", filecode));
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isEmptyParmaeters(String filecode, TextView textView) {
        // Same required check as the EditText overload, for a TextView.
        if (TYPE == 2) {
            if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patlog", filecode)) {
                if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                    showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patlog", filecode));
                    return true;
                }
            }
        } else {
            if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Booking", filecode)) {
                if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                    showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Booking", filecode));
                    return true;
                }
            }

        }

        return false;
    }


    public boolean isMathches(String filecode, EditText editText) {
        // Returns true, after a toast, when the trimmed text does not match the Patient regex for
        // filecode. Pattern.matches needs the whole text to match, and callers stop saving on
        // true.
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Patient", filecode), editText.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Patient", filecode));
            return true;
        }
        return false;
    }

    public boolean isMathches(String filecode, TextView editText) {
        // Same regex check as the EditText overload, for a TextView.
        if (!Pattern.matches(FormValidateNewDataUtils.instance(this).queryForRegx("Patient", filecode), editText.getText().toString().trim())) {
            showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Patient", filecode));
            return true;
        }
        return false;
    }

    /**
     * 把ItemsBean转字符串
     *
     * @param checkedItemsBean
     * @return
     */
    public String List2String(ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean) {
        // Joins the Names with '/': items A and B give 'A/B', a single item gives its Name, and an
        // empty list gives an empty string.
        String result = "";
        for (int i = 0; i < checkedItemsBean.size(); i++) {
            if (i == 0) {
                result = checkedItemsBean.get(i).Name;
            } else {
                result = result + "/" + checkedItemsBean.get(i).Name;
            }
        }
        return result;
    }


}
