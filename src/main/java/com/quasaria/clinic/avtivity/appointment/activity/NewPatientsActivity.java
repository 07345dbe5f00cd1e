/*
 * Collects one patient's details on a form and saves them to the clinic server, either creating a
 * new patient or editing the one whose Id arrives in the launch extras. The extras read in
 * initBefore choose the mode: with an Id the stored patient is fetched and bound to the views, and
 * without one a fresh record number is requested while typing a name searches existing patients
 * page by page. Hints, length limits, required flags, patterns and error messages for each field
 * come from FormValidateNewDataUtils under the Patient table. submitData checks those rules in
 * order, then either uploads a new head picture and chains into SavePatient or calls SavePatient
 * directly. Tags, address and picture come back through onActivityResult, and doctors and patient
 * sources come from server lists shown in pickers. Several requests share the inherited
 * mObjectMap, so each request builder clears it or calls initPostParams before filling it.
 */
package com.quasaria.clinic.avtivity.appointment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.HeadImage;
import com.quasaria.clinic.avtivity.appointment.bean.PatientIdBean;
import com.quasaria.clinic.avtivity.appointment.bean.PatientsWithListBean;
import com.quasaria.clinic.avtivity.appointment.views.NewPatientsSuccessPopuWindow;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.PatientCodeBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.GlideCircleTransform;
import com.quasaria.clinic.utils.ImageUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Acts as its own listener in four roles. As the TextWatcher on the name field it starts the
 * duplicate-name search, and as RefreshAndLoadMoreListener it pages that search. As the adapter's
 * item listener it opens a matched patient, and as the OnKeyListener it resets the form when
 * delete is pressed on an empty name.
 */
public class NewPatientsActivity extends BaseActivity implements TextWatcher, YRecycleview.RefreshAndLoadMoreListener, SearchPatientAdapter.OnItemClickListener, View.OnKeyListener {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.tv_right_alight_right_button)
    TextView tvRightAlightRightButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_base_backgroud)
    RelativeLayout titleBaseBackgroud;
    @BindView(R.id.tv_new_patient_address_right_icon)
    TextView tvNewPatientAddressRightIcon;
    @BindView(R.id.et_new_patient_age)
    EditText etNewPatientAge;
    @BindView(R.id.et_new_patient_birth_phone)
    EditText etNewPatientBirthPhone;
    @BindView(R.id.et_new_patient_area_code)
    EditText etNewPatientAreaCode;
    @BindView(R.id.et_new_patient_plane_number)
    EditText etNewPatientPlaneNumber;
    @BindView(R.id.tv_new_patient_birth_date)
    TextView tvNewPatientBirthDate;
    @BindView(R.id.tv_new_patient_phone_right_icon)
    TextView tvNewPatientPhoneRightIcon;
    @BindView(R.id.iv_new_patient_head_img)
    ImageView ivNewPatientHeadImg;
    @BindView(R.id.et_new_patient_qq)
    EditText etNewPatientQq;
    @BindView(R.id.et_new_patient_wx)
    EditText etNewPatientWx;
    @BindView(R.id.tv_new_patient_first_doctor_name)
    TextView tvNewPatientFirstDoctorName;
    @BindView(R.id.tv_new_patient_first_visit_time)
    TextView tvNewPatientFirstVisitTime;
    @BindView(R.id.tv_new_patient_target_doctor_name)
    TextView tvNewPatientTargetDoctorName;
    @BindView(R.id.tv_new_patient_tags)
    TextView tvNewPatientTags;
    @BindView(R.id.tv_new_patient_from)
    TextView tvNewPatientFrom;
    @BindView(R.id.et_new_patient_note)
    EditText etNewPatientNote;
    @BindView(R.id.tv_new_patient_patient_name_is_important)
    TextView tvNewPatientPatientNameIsImportant;
    @BindView(R.id.tv_new_patient_old_patient_name)
    TextView tvNewPatientOldPatientName;
    @BindView(R.id.tv_new_patient_sex_man_status)
    TextView tvNewPatientSexManStatus;
    @BindView(R.id.tv_new_patient_sex_women_status)
    TextView tvNewPatientSexWomenStatus;
    @BindView(R.id.tv_new_patient_tags_right_icon)
    TextView tvNewPatientTagsRightIcon;
    @BindView(R.id.tv_phone_middle_line)
    TextView tvPhoneMiddleLine;
    @BindView(R.id.ll_new_patient_tip_patient_list)
    LinearLayout llNewPatientTipPatientList;
    @BindView(R.id.yrcv_new_patient_tip_patient_list)
    YRecycleview yrcvNewPatientTipPatientList;
    @BindView(R.id.ll_new_patient_bottom_context)
    LinearLayout llNewPatientBottomContext;
    @BindView(R.id.tv_new_patient_tip_patient_list_close)
    TextView tvNewPatientTipPatientListClose;
    @BindView(R.id.rl_new_patient_tags)
    RelativeLayout rlNewPatientTags;
    @BindView(R.id.ll_new_appointment_sex_women)
    LinearLayout llNewAppointmentSexWomen;
    @BindView(R.id.ll_new_patient_sex_man)
    LinearLayout llNewPatientSexMan;
    @BindView(R.id.rl_new_appointment_date_birth)
    RelativeLayout rlNewAppointmentDateBirth;
    @BindView(R.id.ll_new_patient_area_tel)
    RelativeLayout llNewPatientAreaTel;
    @BindView(R.id.rl_new_patient_head_img)
    RelativeLayout rlNewPatientHeadImg;
    @BindView(R.id.rl_new_patient_first_doctor_name)
    RelativeLayout rlNewPatientFirstDoctorName;
    @BindView(R.id.rl_new_patient_first_visit_time)
    RelativeLayout rlNewPatientFirstVisitTime;
    @BindView(R.id.rl_new_patient_target_doctor_name)
    RelativeLayout rlNewPatientTargetDoctorName;
    @BindView(R.id.rl_new_patient_from)
    RelativeLayout rlNewPatientFrom;
    @BindView(R.id.rl_new_patient_note)
    RelativeLayout rlNewPatientNote;
    @BindView(R.id.rl_new_patient_address)
    RelativeLayout rlNewPatientAddress;
    @BindView(R.id.tv_new_patient_address)
    TextView tvNewPatientAddress;
    @BindView(R.id.et_new_patient_patient_name)
    EditText etNewPatientPatientName;
    @BindView(R.id.left_btn_01)
    TextView leftBtn01;
    @BindView(R.id.tv_new_patient_record_number_old)
    TextView tvNewPatientRecordNumberOld;
    @BindView(R.id.tv_new_patient_record_number)
    EditText tvNewPatientRecordNumber;
    @BindView(R.id.tv_new_patient_sex_man)
    TextView tvNewPatientSexMan;
    @BindView(R.id.tv_new_patient_sex_women)
    TextView tvNewPatientSexWomen;
    @BindView(R.id.rl_new_patient_record_number)
    RelativeLayout rlNewPatientRecordNumber;
    @BindView(R.id.ll_new_patient_more_info)
    LinearLayout llNewPatientMoreInfo;
    @BindView(R.id.tv_new_patient_birth_date_right_icon)
    TextView tvNewPatientBirthDateRightIcon;
    @BindView(R.id.tv_new_patient_first_doctor_name_right_icon)
    TextView tvNewPatientFirstDoctorNameRightIcon;
    @BindView(R.id.tv_new_patient_first_visit_time_right_icon)
    TextView tvNewPatientFirstVisitTimeRightIcon;
    @BindView(R.id.tv_new_patient_target_doctor_name_right_icon)
    TextView tvNewPatientTargetDoctorNameRightIcon;
    @BindView(R.id.tv_new_patient_from_right_icon)
    TextView tvNewPatientFromRightIcon;
    @BindView(R.id.tv_new_patient_head_right_icon)
    TextView tv_new_patient_head_right_icon;
    @BindView(R.id.tv_new_right)
    TextView tv_new_address_right;
    @BindView(R.id.tv_new_patient_plane_phone_num)
    TextView tvNewPatientPlanePhoneNum;

    @BindView(R.id.lin)
    View lin;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ll_tel)
    LinearLayout ll_tel;
    @BindView(R.id.right_btn_fufei)
    TextView rightBtnFufei;
    @BindView(R.id.ll_toolbar_title_tag)
    LinearLayout llToolbarTitleTag;
    @BindView(R.id.tv_toolbar_title_tag_left)
    TextView tvToolbarTitleTagLeft;
    @BindView(R.id.tv_toolbar_title_tag_right)
    TextView tvToolbarTitleTagRight;

    /**
     * Id of the patient being edited. A non-empty value switches initView, initData,
     * afterTextChanged and the save callback into edit behaviour; null or empty means a new
     * patient.
     */
    private String patientId;
    /**
     * Toggled by isOpenArea. True means the expanded address and telephone rows are shown and the
     * collapsed rlAddress row is hidden.
     */
    private boolean isshow = false;
    /*登记性别 0 男 1女*/
    private int Sex = -1;
    /*登记年龄*/
    private Integer Age;
    /*登记生日*/
    private Date BirthDate;
    /*登记来源的code*/
    private String checkedPatientsWithCode;
    /*选择首诊医生的*/
    private String firstDoctorCode;
    /*选择意向医生的*/
    private String targetDoctorCode;
    /*首诊日期*/
    private Date VisitDate;
    //    选择的患者头像
    private String headimgurl;
    /**
     * Local path of the compressed picture chosen in the picture picker. When it is set,
     * submitData uploads it and saves the returned URL instead of headimgurl.
     */
    private String imageFile;
    // 是否是重要患者
    private boolean isImportant;
    //    选择后的图片
    private ArrayList<String> selectedPicture;
    // 选择标签的list
    private ArrayList<String> selectedlist;
    // 是否开启了电话区号
    private boolean isOpenAreaCode;
    // 选择生日
    private TimePickerView mTimePickerView1;
    // 点击首诊日期
    private TimePickerView mTimePickerView2;
    // 医生选择
    private ConditionPickerView conditionPickerView;
    // 来源
    private ConditionPickerView conditionPickerView2;
    // 地址
    private String province;
    private String city;
    private String area;
    /**
     * Only used to build the address label together with address; SavePatient never sends it.
     */
    private String detail;
    //    地址
    private String address;
    // 患者信息
    private PatientModel patientmodel;
    /**
     * Page of the name search to fetch next. afterTextChanged resets it to 1 for each new keyword
     * and onLoadMore increments it, and initData2View reads it to choose between replacing and
     * appending the list.
     */
    private int PageIndex = 1;
    private SearchPatientAdapter searchPatientAdapter;
    /**
     * Mirrors whether the age field has focus. The age watcher reacts only while it is true, so
     * setText calls made while the field is unfocused, such as from the birthday picker or when a
     * stored patient is bound, do not run the age checks.
     */
    private boolean AgeFocus;
    // 传入的页面类型
    private int Type_2 = 0;
    /**
     * Name passed by the caller. With Type 1 it fills the read-only name label; with Type 2 it is
     * the name the saved patient may not share.
     */
    private String PatientName;
    /**
     * True only while initPatinetData2View writes the stored name into the name field, so the
     * afterTextChanged callback raised by that setText skips the name search.
     */
    private boolean isOtherpatient;

    // OnLine patientCode
    private String OnLinePatientCode;
    /**
     * Caller tag read from the lowercase extra "type". When it equals PatientDetailsActivity's
     * simple name, a successful save shows a toast and closes. It stays empty without extras, and
     * a bundle lacking the key makes it null, which the equals call in the save callback accepts.
     */
    private String typeFrom = "";

    private PermissionInfromation mPermissionInfromation;
    /**
     * Whether the SeePatientContactWay permission is granted, checked once in initView. It decides
     * whether an edited patient's stored phone numbers and address stay editable.
     */
    private boolean isPhoneVisible = false;
    private String mMaxAge;
    /**
     * Landline stored on the edited patient, as received. When it is non-empty and the user lacks
     * the contact permission, SavePatient sends Phone as null.
     */
    private String patientPhone;
    private String patientTel;


    /**
     * Reads the launch extras. The keys are case-sensitive, so "Type" fills Type_2 while "type"
     * fills typeFrom. Without extras every field keeps its default, which gives a new patient with
     * Type 0.
     */
    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patientId = bundle.getString("Id");
            Type_2 = bundle.getInt("Type");
            PatientName = bundle.getString("PatientName");
            typeFrom = bundle.getString("type");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_patients;
    }

    /**
     * Sets the icon fonts and the title. When an Id is present, the edit title is used and the
     * record number input is made non-focusable and disabled, so the stored code cannot be changed
     * here.
     */
    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("新增患者");
        rightBtn.setText("保存");
        if (!TextUtils.isEmpty(patientId)) {
            txTitle.setText("修改客户信息");
            tvNewPatientRecordNumber.setFocusable(false);
            tvNewPatientRecordNumber.setEnabled(false);
            etNewPatientPatientName.setVisibility(View.VISIBLE);
            etNewPatientPatientName.setFocusable(true);
            etNewPatientPatientName.setEnabled(true);
        }
        tvNewPatientTagsRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientPatientNameIsImportant.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientTipPatientListClose.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientBirthDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientFirstDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientFirstVisitTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientTargetDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientFromRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientAddressRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvNewPatientSexWomenStatus.setTypeface(QieZiApplication.ICON_FONT);
        tv_new_patient_head_right_icon.setTypeface(QieZiApplication.ICON_FONT);
        tv_new_address_right.setTypeface(QieZiApplication.ICON_FONT);

// 权限判断
        mPermissionInfromation = new PermissionInfromation();
        // Computed once here. submitData and SavePatient check the same permission again on each
        // call instead of reading this field.
        isPhoneVisible = PermissionAcquire.checkPermission(mPermissionInfromation.SeePatientContactWay);
    }

    /**
     * Hints and limits are applied before either request, so the fields are ready when data
     * arrives. In edit mode the name input is hidden until initPatinetData2View shows it again
     * with the stored name. For a new patient with Type 1 the caller's name appears as a label and
     * the input stays hidden.
     */
    @Override
    public void initData() {

        if (!TextUtils.isEmpty(patientId)) {
            etNewPatientPatientName.setVisibility(View.GONE);
            initAppSetting();
            getPatientDetails();
        } else {
            initAppSetting();
            getPatientCode();
            if (Type_2 == 1) {
                tvNewPatientOldPatientName.setVisibility(View.VISIBLE);
                tvNewPatientOldPatientName.setText(PatientName);
                etNewPatientPatientName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server for the next record number and prefills it. The code is also kept in
     * OnLinePatientCode so SavePatient can tell whether the user changed it. Errors are ignored,
     * which leaves the field empty for manual entry.
     */
    private void getPatientCode() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatientCode";
        HttpHelper.doPost(this, 139, url, mObjectMap, PatientCodeBean.class, new HttpCallBack<PatientCodeBean>(){

            @Override
            public void onSuccess(int requestCode, String json, PatientCodeBean patientCodeBean) {
                OnLinePatientCode = patientCodeBean.PatientCode;
                tvNewPatientRecordNumber.setText(patientCodeBean.PatientCode);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Applies per-field hint text and maximum-length filters from the Patient validation rules.
     * setFilters replaces each field's whole filter array. The QQ length is delegated to
     * RegexUtils.
     */
    private void initAppSetting() {
        //        设置提示输入
        //        初始化数据的时候要判断hint 的提示
        etNewPatientPatientName.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patient", "PatientName"));
        etNewPatientPatientName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "PatientName"))
        });

        //        设置提示输入
        //        设置最大文本的长度
        tvNewPatientRecordNumber.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patient", "PatientCode"));
        tvNewPatientRecordNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "PatientCode"))
        });

        //        设置提示输入
        etNewPatientAge.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patient", "Age"));
        // 设置最大年龄的value
        mMaxAge = FormValidateNewDataUtils
                .instance(this)
                .queryForMaxValue("Patient", "Age");

        //        设置提示输入
        //        设置最大文本的长度
        etNewPatientBirthPhone.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patlog", "Tel"));
        etNewPatientBirthPhone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "Tel"))
        });

        //        设置提示输入
        //        设置最大文本的长度
        etNewPatientAreaCode.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patient", "AreaCode"));
        etNewPatientAreaCode.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "AreaCode"))
        });
        //        设置提示输入
        //        设置最大文本的长度
        etNewPatientPlaneNumber.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patient", "Phone"));
        etNewPatientPlaneNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "Phone"))
        });

        //        设置提示输入
        //        设置最大文本的长度
        etNewPatientNote.setHint(FormValidateNewDataUtils
                .instance(this)
                .queryForHint("Patient", "Note"));
        etNewPatientNote.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Patient", "Note"))
        });

        // 设置qq号的最大值问题
        RegexUtils.instance().setMaxLength("Patient", "QQ", etNewPatientQq);
    }

    private void closeKeyBord() {
        hidekeyboard();
    }

    //  获取患者详情
    private void getPatientDetails() {
        // The shared map is cleared so leftovers from earlier requests are not sent with the Id.
        // The model is stored in patientmodel before binding, because initPatinetData2View reads
        // patientmodel.Phone, and submitData and SavePatient switch to edit behaviour while it is
        // non-null.
        mObjectMap.clear();
        mObjectMap.put("Id", patientId);
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatient";
        HttpHelper.doPost(this, 8, url, mObjectMap, PatientModel.class, new HttpCallBack<PatientModel>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientModel patientDetailsBean) {
                patientmodel = patientDetailsBean;
                initPatinetData2View(patientDetailsBean);
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * The name field gets this activity as its watcher and key listener. The age field pairs a
     * focus listener with a watcher, so the age rules apply only to what the user types into the
     * focused field.
     */
    @Override
    protected void initListener() {
        etNewPatientPatientName.addTextChangedListener(this);
        etNewPatientPatientName.setOnKeyListener(this);
        etNewPatientAge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AgeFocus = hasFocus;
            }
        });
        etNewPatientAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box forgets the age, so SavePatient then sends Age as null.
                if (AgeFocus && TextUtils.isEmpty(etNewPatientAge.getText().toString().trim())) {
                    Age = null;
                }
                if (AgeFocus && !TextUtils.isEmpty(etNewPatientAge.getText().toString().trim())) {
                    int age = Integer.parseInt(etNewPatientAge.getText().toString().trim());
                    int formartInt = StringUtils.formartInt(FormValidateNewDataUtils.instance(NewPatientsActivity.this).queryForMaxValue("Patient","Age"));
                    // The maximum is looked up again on every change. For example, with a rule
                    // maximum of 120, typing 130 empties the field and shows the rule's toast. The
                    // emptying setText re-enters this watcher with empty text, which sets Age to
                    // null.
                    if (age > formartInt) {
                        etNewPatientAge.setText("");
                        showToast(FormValidateNewDataUtils.instance(NewPatientsActivity.this).queryForMaxToast("Patient","Age"));
                    } else {
                        Age = Integer.valueOf(age);
                        // A valid typed age removes any chosen birth date text, so the two values
                        // never disagree on save.
                        if (!TextUtils.isEmpty(tvNewPatientBirthDate.getText().toString().trim())) {
                            tvNewPatientBirthDate.setText("");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Dispatches the form's taps. The keyboard is closed before pickers and screens that cover the
     * form. Request codes tie each launched screen to its branch in onActivityResult: 1 for tags,
     * 2 for the address, 3 for the picture picker.
     */
    @OnClick({R.id.tv_new_patient_patient_name_is_important, R.id.tv_new_patient_phone_right_icon, R.id.tv_new_patient_tip_patient_list_close, R.id.ll_new_appointment_sex_women, R.id.ll_new_patient_sex_man, R.id.rl_new_appointment_date_birth, R.id.rl_new_patient_address, R.id.rl_new_patient_head_img, R.id.rl_new_patient_first_doctor_name, R.id.rl_new_patient_first_visit_time, R.id.rl_new_patient_target_doctor_name, R.id.rl_new_patient_tags, R.id.rl_new_patient_from, R.id.left_btn, R.id.right_btn, R.id.tv_adress, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_patient_patient_name_is_important:
                initIsImportant();
                break;
            case R.id.tv_new_patient_phone_right_icon:
                initisOpenAreaCode();

                break;
            case R.id.tv_new_patient_tip_patient_list_close:
                // Hides the duplicate-name suggestions and restores the form body, which is hidden
                // while suggestions show.
                llNewPatientTipPatientList.setVisibility(View.GONE);
                llNewPatientBottomContext.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_new_appointment_sex_women:
                initCheckedWomen();
                break;
            case R.id.ll_new_patient_sex_man:
                initCheckedMan();
                break;
            case R.id.rl_new_patient_tags:
                closeKeyBord();
                Bundle bundle = new Bundle();
                // The current tag list, or null if none was chosen yet, goes to the tag screen
                // under the same key the result is read back from.
                bundle.putStringArrayList("Selectedlist", selectedlist);
                toActivityForResult(ChoseTagActivity.class, bundle, 1);
                break;
            case R.id.rl_new_patient_address:
                initSelectAddress();
                break;
            case R.id.left_btn:
                closeKeyBord();
                onBackPressed();
                break;
            case R.id.right_btn:
//                保存患者
                submitData();
                break;
            case R.id.rl_new_patient_head_img:
                Intent intent = new Intent(this, SelectPictureActivity.class);
                // Limits the picker to a single image; onActivityResult uses only the first
                // returned path.
                intent.putExtra("intent_max_num", 1);
                startActivityForResult(intent, 3);
                break;
            case R.id.rl_new_appointment_date_birth:
                closeKeyBord();
                initBirthDayTimePicker();
                break;
            case R.id.rl_new_patient_first_visit_time:
                closeKeyBord();
                initVisitDate();
                break;
            case R.id.rl_new_patient_first_doctor_name:

                closeKeyBord();
                // The argument chooses which field receives the picked doctor: 1 for the
                // first-visit doctor, 2 for the intended doctor.
                initWorkData(1);
                break;
            case R.id.rl_new_patient_target_doctor_name:
                closeKeyBord();
                initWorkData(2);
                break;
            case R.id.rl_new_patient_from:
                closeKeyBord();
                getPatientFrom();
                break;
            case R.id.rl_address:
            case R.id.tv_adress:
                // Toggles between the collapsed address row and the expanded address and telephone
                // rows.
                isOpenArea();
                closeKeyBord();
                break;
            default:
                break;
        }
    }

    /* 提交数据的判断 验证*/
    private void submitData() {
        //是否是通过相册拍摄  选取   图片为空
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patient", "Image")) {
            // When the image rule is required, only a freshly chosen picture counts. A headimgurl
            // already loaded for a stored patient does not satisfy this check.
            if (TextUtils.isEmpty(imageFile)) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patient", "Image"));
                return;
            }
        }


        // Checks run top to bottom and each one returns at the first failure, so the user sees one
        // message at a time. For an edited patient, the name label is checked when it has text and
        // the input otherwise. For a new patient, Type 1 checks the label and other types check
        // the input.
        if (patientmodel != null) {
            if (TextUtils.isEmpty(tvNewPatientOldPatientName.getText().toString().trim())) {
                //    患者姓名
                if (isEmptyParmaeters("PatientName", etNewPatientPatientName)) {
                    return;
                }
            } else {
                //    患者姓名
                if (isEmptyParmaeters("PatientName", tvNewPatientOldPatientName)) {
                    return;
                }
            }
        } else {
            if (Type_2 == 1) {
                //    患者姓名
                if (isEmptyParmaeters("PatientName", tvNewPatientOldPatientName)) {
                    return;
                }
            } else {
                //    患者姓名
                if (isEmptyParmaeters("PatientName", etNewPatientPatientName)) {
                    return;
                }
            }
        }

        // A stored patient with no record number is not required to get one, and in edit mode the
        // code is not pattern-checked. A new patient must pass the required rule, and the pattern
        // rule whenever a code is entered.
        if (patientmodel != null) {
            if (!TextUtils.isEmpty(patientmodel.PatientCode)) {
                if (isEmptyParmaeters("PatientCode", tvNewPatientRecordNumber)) {
                    return;
                }
            }
        } else {
            //        病历号为空
            if (isEmptyParmaeters("PatientCode", tvNewPatientRecordNumber)) {
                return;
            }
            if (!TextUtils.isEmpty(tvNewPatientRecordNumber.getText().toString().trim())) {
                if (isMathches("PatientCode", tvNewPatientRecordNumber)) {
                    return;
                }
            }
        }

        //        年龄:  文本框为空时 正则验证 选择日期是否为空
        if (isEmptyParmaeters("Age", etNewPatientAge)) {
            return;
        }
        // The pattern is applied only to non-empty text, so an optional empty field passes. The
        // same guard precedes every isMathches call below.
        if (!TextUtils.isEmpty(etNewPatientAge.getText().toString().trim())) {
            if (isMathches("Age", etNewPatientAge)) {
                return;
            }
        }

        if (isEmptyParmaeters("BirthDate", tvNewPatientBirthDate)) {
            return;
        }

        // Contact fields are validated only for users who hold the contact permission.
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            if (isEmptyParmaeters("Tel", etNewPatientBirthPhone)) {
                return;
            }
            if (!TextUtils.isEmpty(etNewPatientBirthPhone.getText().toString().trim())) {
                if (isMathches("Tel", etNewPatientBirthPhone)) {
                    return;
                }
            }
            if (isEmptyParmaeters("AreaCode", etNewPatientAreaCode)) {
                return;
            }
            if (!TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim())) {
                if (isMathches("AreaCode", etNewPatientAreaCode)) {
                    return;
                }
                // For example, if the rule's minimum were 3, "01" would stop here with the
                // minimum-length toast while "010" would pass.
                int MinLength = FormValidateNewDataUtils.instance(this).queryForMinLength("Patient", "AreaCode");
                if (etNewPatientAreaCode.getText().toString().trim().length() < MinLength) {
                    showToast(FormValidateNewDataUtils.instance(this).queryForMsgMinLenthToast("Patient", "AreaCode", MinLength));
                    return;
                }
            }
            if (isEmptyParmaeters("Phone", etNewPatientPlaneNumber)) {
                return;
            }
            if (!TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim())) {
                if (isMathches("Phone", etNewPatientPlaneNumber)) {
                    return;
                }
                int MinLength = FormValidateNewDataUtils.instance(this).queryForMinLength("Patient", "Phone");
                if (etNewPatientPlaneNumber.getText().toString().trim().length() < MinLength) {
                    showToast(FormValidateNewDataUtils.instance(this).queryForMsgMinLenthToast("Patient", "Phone", MinLength));
                    return;
                }
            }
//        区号不为null  电话  不为 null
            if (!TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim()) && TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim())) {
                showToast("座机号不能为空");
                return;
            }
        }

        //        住址
        if (isEmptyParmaeters("Address", tvNewPatientAddress)) {
            return;
        }

        //        首诊医生
        if (isEmptyParmaeters("FirstDoctor", tvNewPatientFirstDoctorName)) {
            return;
        }

        //        首诊日期
        if (isEmptyParmaeters("FirstDate", tvNewPatientFirstVisitTime)) {
            return;
        }

        //        意向医生 是否为空判断
        if (isEmptyParmaeters("IntentionDoctorCode", tvNewPatientTargetDoctorName)) {
            return;
        }

        //标签   是否为空判断
        if (isEmptyParmaeters("RelationCode", tvNewPatientTags)) {
            return;
        }

        //来源    是否为空判断
        if (isEmptyParmaeters("PatientsWith", tvNewPatientFrom)) {
            return;
        }

        //      备注 是否为空判断
        if (isEmptyParmaeters("Note", etNewPatientNote)) {
            return;
        }

        // A new picture is uploaded first and SavePatient runs from the upload callback. Otherwise
        // headimgurl is passed as it is: the stored image of an edited patient, or null for a new
        // patient without a picture.
        if (!TextUtils.isEmpty(imageFile)) {

            //            有照片
            upLoadImage(imageFile);
        } else {
            SavePatient(headimgurl);
        }
    }


    /*
     * 上传头像后保存患者
     **/
    private void upLoadImage(String imageFile) {
        // SavePatient runs only after the upload succeeds, using the server's URL. A failed upload
        // shows a toast and nothing is saved.
        if (!TextUtils.isEmpty(imageFile)) {
            HttpHelper.upLoadImage(this, imageFile, 2, new HttpCallBack<HeadImage>(){

                @Override
                public void onSuccess(int requestCode, String json, HeadImage headImage) {
                    SavePatient(headImage.getUrl());
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast("上传失败");
                }
            });
        }
    }

    /*
     * @param editText
     * @param filecode 校驗格式
     * 不匹配时提示并返回true
     **/
    public boolean isMathches(String filecode, EditText editText) {
        // Pattern.matches needs the whole trimmed text to match the rule's regex, not just part of
        // it. A record number longer than 20 characters, measured on the untrimmed text, gets its
        // own message instead of the rule's toast. Returns true when the text fails, like
        // isEmptyParmaeters, so callers return on true.
        boolean enable = false;
        String regx = FormValidateNewDataUtils.instance(this).queryForRegx("Patient", filecode);
        boolean matches = Pattern.matches(regx, editText.getText().toString().trim());
        if (!matches) {
            enable = true;
            if ("PatientCode".equals(filecode) && tvNewPatientRecordNumber.getText().toString().length() > 20) {
                showToast("病历号不能超过20位");
            } else {
                showToast(FormValidateNewDataUtils.instance(this).queryForRegxToast("Patient", filecode));
            }
        }
        return enable;
    }

    /*
     * @param Id 患者ID
     * @param Image 患者图片
     * @param PatientName 患者真实姓名 中文
     * @param PatientCode 病历号
     * @param IsImportant 是否重要患者
     * @param State 离线状态
     * @param Sex 性别 0 男 1女
     * @param Age 年龄
     * @param BirthDate  出生日期
     * @param Tel 电话号码
     * @param Phone 电话号码
     * @param Address 详细地址
     * @param QQ QQ号
     * @param Weixin 微信号
     * @param FirstDoctor 首诊医生
     * @param FirstDate 首诊时间
     * @param IntentionDoctorCode 意向医生
     * @param RelationName 标签
     * @param PatientsWith 来源
     * @param Note 备注
     **/
    private void SavePatient(String image) {
        //        请求体
        //        判断是否是其他患者的申请人的名字

        if (Type_2 == 2) {
            // The comparison is exact and case-sensitive on the trimmed name. It runs before any
            // parameters are built, so a clash sends nothing.
            if (etNewPatientPatientName.getText().toString().trim().equals(PatientName)) {
                showToast("就诊人与申请人不可重名，请重新输入");
                return;
            }
        }

        initPostParams();

        // Chooses the Id and name source. An edited patient keeps its server Id with the input
        // name. Type 1 sends an empty Id with the label name. Otherwise patientId is sent, which
        // is null for a brand-new patient.
        if (patientmodel != null) {
            mObjectMap.put("Id", patientmodel.Id);
            mObjectMap.put("PatientName", etNewPatientPatientName.getText().toString().trim());
        } else {
            if (Type_2 == 1) {
                mObjectMap.put("Id", "");
                mObjectMap.put("PatientName",
                        tvNewPatientOldPatientName.getText().toString().trim());
            } else {
                mObjectMap.put("Id", patientId);
                mObjectMap.put("PatientName", etNewPatientPatientName.getText().toString().trim());
            }
        }
        mObjectMap.put("Image", image);
        mObjectMap.put("PatientCode", tvNewPatientRecordNumber.getText().toString().trim());
        // The flag is sent as 1 or 0 rather than as a boolean.
        if (isImportant) {
            mObjectMap.put("IsImportant", 1);
        } else {
            mObjectMap.put("IsImportant", 0);
        }
        if (patientmodel != null) {
            mObjectMap.put("State", 0);
        } else {
            // State is 0 when the record number still equals the code issued by GetPatientCode,
            // and 1 when the user typed a different one. If that request returned no code, State
            // is 1.
            if (tvNewPatientRecordNumber.getText().toString().trim().equals(OnLinePatientCode)) {
                mObjectMap.put("State", 0);
            } else {
                mObjectMap.put("State", 1);
            }
        }
        // The unchosen value -1 is sent as an empty string instead of a number.
        if (Sex == -1) {
            mObjectMap.put("Sex", "");
        } else {
            mObjectMap.put("Sex", Sex);
        }
        // Age may be null here when the field was cleared or never filled.
        mObjectMap.put("Age", Age);
        // The birth date is sent as the label text produced by DateUtil, not from the BirthDate
        // field.
        mObjectMap.put("BirthDate", tvNewPatientBirthDate.getText().toString().trim());
        //        不等于空  判断电话和区号
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            mObjectMap.put("Tel", etNewPatientBirthPhone.getText().toString().trim());
        } else {
            mObjectMap.put("Tel", etNewPatientBirthPhone.getText().toString().trim());
        }
        //有权限则按输入提交座机号；无权限时仅在原座机号为空时提交输入
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            // Builds the landline from its two parts. Area "021" with number "5555" becomes
            // "021-5555", a number alone is sent unchanged, and two empty parts send an empty
            // string.
            if (TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim()) &&
                    TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim())
                    ) {
                mObjectMap.put("Phone", "");
            } else if (TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim())
                    && (!TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim()))
                    ) {
                mObjectMap.put("Phone", etNewPatientPlaneNumber.getText().toString().trim());
            } else {
                mObjectMap.put("Phone", etNewPatientAreaCode.getText().toString().trim()
                        + "-"
                        + etNewPatientPlaneNumber.getText().toString().trim());
            }
        } else {
            // Without the permission, the typed parts are composed the same way only when the
            // patient had no stored landline. A stored landline makes Phone null in every branch
            // below, whatever the fields hold.
            if (TextUtils.isEmpty(patientPhone)) {
                if (TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim()) &&
                        TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim())
                        ) {
                    mObjectMap.put("Phone", "");
                } else if (TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim())
                        && (!TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim()))
                        ) {
                    mObjectMap.put("Phone", etNewPatientPlaneNumber.getText().toString().trim());
                } else {
                    mObjectMap.put("Phone", etNewPatientAreaCode.getText().toString().trim()
                            + "-"
                            + etNewPatientPlaneNumber.getText().toString().trim());
                }
            } else {
                if (TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim()) &&
                        TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim())
                        ) {
                    mObjectMap.put("Phone", null);
                } else if (TextUtils.isEmpty(etNewPatientAreaCode.getText().toString().trim())
                        && (!TextUtils.isEmpty(etNewPatientPlaneNumber.getText().toString().trim()))
                        ) {
                    mObjectMap.put("Phone", null);
                } else {
                    mObjectMap.put("Phone", null);
                }
            }
        }

        // With the permission, an empty address label sends blank region fields even if province,
        // city or area still hold values. An empty address sends an empty string instead of null.
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            if (TextUtils.isEmpty(UIUtils.getText(tvNewPatientAddress))) {
                mObjectMap.put("Province", "");
                mObjectMap.put("City", "");
                mObjectMap.put("Area", "");
            } else {
                mObjectMap.put("Province", province);
                mObjectMap.put("City", city);
                mObjectMap.put("Area", area);
            }
            if (TextUtils.isEmpty(address)) {
                mObjectMap.put("Address", "");
            } else {
                mObjectMap.put("Address", address);
            }
        } else {
            // Without the permission, the held values are sent unchanged, whether bound from the
            // stored patient or returned by the address screen. For a new patient never given an
            // address they are null.
            mObjectMap.put("Province", province);
            mObjectMap.put("City", city);
            mObjectMap.put("Area", area);
            mObjectMap.put("Address", address);
        }

        if (!TextUtils.isEmpty(firstDoctorCode)) {
            mObjectMap.put("FirstDoctor", firstDoctorCode);
        } else {
            mObjectMap.put("FirstDoctor", "");
        }
        mObjectMap.put("FirstDate", tvNewPatientFirstVisitTime.getText().toString().trim());

        // The intended doctor's code and displayed name are sent together, or both as empty
        // strings when no doctor was chosen or loaded.
        if (!TextUtils.isEmpty(targetDoctorCode)) {
            mObjectMap.put("IntentionDoctorCode", targetDoctorCode);
            mObjectMap.put("IntentionDoctorName", tvNewPatientTargetDoctorName.getText().toString().trim());
        } else {
            mObjectMap.put("IntentionDoctorCode", "");
            mObjectMap.put("IntentionDoctorName", "");
        }
        // RelationName carries the tag list itself, which is null when no tags were chosen or
        // loaded.
        mObjectMap.put("RelationName", selectedlist);
        mObjectMap.put("QQ", UIUtils.getText(etNewPatientQq));
        mObjectMap.put("WeiXin", UIUtils.getText(etNewPatientWx));
        if (!TextUtils.isEmpty(checkedPatientsWithCode)) {
            mObjectMap.put("PatientsWith", checkedPatientsWithCode);
        } else {
            mObjectMap.put("PatientsWith", "");
        }
        mObjectMap.put("Note", etNewPatientNote.getText().toString().trim());

        // 判断是线上患者还是线下患者
        if (!TextUtils.isEmpty(tvNewPatientRecordNumber.getText().toString().trim())) {
            mObjectMap.put("PatientKind", 0);
        } else {
            mObjectMap.put("PatientKind", 1);
        }
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SavePatient";
        HttpHelper.doPost(this, 12, url, mObjectMap, PatientIdBean.class, new HttpCallBack<PatientIdBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientIdBean successRequest) {
                // RESULT_OK is set before branching, so the caller receives it on every success
                // path, including the popup path that keeps this screen open.
                setResult(RESULT_OK);
                // Editing a stored patient (opened with an Id, as PatientDetailsActivity does;
                // no caller sends "type"), the screen just closes. Types 1 and 2 return
                // PatientId, PatientCode and PatientName to the caller. Any other type shows the
                // success popup.
                if (PatientDetailsActivity.class.getSimpleName().equals(typeFrom) || !TextUtils.isEmpty(patientId)) {
                    showToast("修改成功");
                    finish();
                } else if (Type_2 == 1 || Type_2 == 2) {
                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("PatientId", successRequest.PatientID);
                    bundle1.putString("PatientCode", tvNewPatientRecordNumber.getText().toString().trim());
                    if (Type_2 == 1) {
                        bundle1.putString("PatientName", tvNewPatientOldPatientName.getText().toString().trim());
                    } else {
                        bundle1.putString("PatientName", etNewPatientPatientName.getText().toString().trim());
                    }
                    intent.putExtras(bundle1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //        弹出新建成功的弹窗
                    initNewPatientsPopuWindow(successRequest.PatientID);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    // 新建成功后的弹窗
    private void initNewPatientsPopuWindow(String id) {
        // Shows the success popup and maps its choices. 1 reopens this screen in Type 2 with the
        // new Id, which loads the patient in edit mode. 2 and 3 open EditAppointmentActivity with
        // TYPE 1 or 3 for the new patient, 4 opens a blank form and 5 only closes. Every choice
        // finishes this screen.
        NewPatientsSuccessPopuWindow newPatientsSuccessPoPuWindow = new NewPatientsSuccessPopuWindow(this);
        newPatientsSuccessPoPuWindow.showMoreWindow(rlNewPatientNote, 100);
        // The popup is given the text of the name input, not the Type 1 label.
        newPatientsSuccessPoPuWindow.setData(etNewPatientPatientName.getText().toString().trim());
        newPatientsSuccessPoPuWindow.setOnItemClickListener(new NewPatientsSuccessPopuWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(int type) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", 2);
                    bundle.putString("Id", id);
                    bundle.putString("PatientCode", StringUtils.formatEmptyString(tvNewPatientRecordNumber.getText().toString().trim()));
                    toActivityForResult(NewPatientsActivity.class, bundle, 1);
                    finish();
                } else if (type == 2) {
                    Intent intent = new Intent(NewPatientsActivity.this, EditAppointmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 1);
                    bundle.putString("PatientId", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (type == 3) {
                    Intent intent = new Intent(NewPatientsActivity.this, EditAppointmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 3);
                    bundle.putString("PatientId", id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (type == 4) {
                    //                    4.  继续新建
                    toActivity(NewPatientsActivity.class);
                    finish();
                } else if (type == 5) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes the screen without calling super.onKeyDown.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * @param editText 文本空判断~~
     * @param filecode 校驗格式
     * 若必填 并且 文本为空提示
     **/
    private boolean isEmptyParmaeters(String filecode, TextView editText) {
        // Returns true only when the Patient rule marks the field required and its trimmed text is
        // empty, and then shows the rule's empty-field toast. Whitespace-only text counts as
        // empty, and optional fields always return false.
        boolean enable = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patient", filecode)) {
            String trim = editText.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                enable = true;
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patient", filecode));
            }
        }
        return enable;
    }

    /*
     * @param editText 文本空判断~~
     * @param filecode 校驗格式
     * 若必填 并且 文本为空提示
     **/
    private boolean isEmptyParmaeters(String filecode, EditText editText) {
        // Same check as the TextView overload. Because EditText extends TextView, calls that pass
        // an EditText pick this more specific overload.
        boolean enable = false;
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Patient", filecode)) {
            String trim = editText.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                enable = true;
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patient", filecode));
            }
        }
        return enable;
    }


    /*
     * 跳转地址
     **/
    private void initSelectAddress() {
        // With no province yet, the address screen always opens, prefilled with whatever is held.
        // Once a province exists, it opens only for users with the contact permission, so others
        // cannot change a stored address. The result returns with request code 2.
        if (TextUtils.isEmpty(province) || province.equals(null)) {
            //        进入新建地址页面   地址可以选
            Bundle bundle = new Bundle();
            bundle.putString("Province", province);
            bundle.putString("City", city);
            bundle.putString("Area", area);
            bundle.putString("address", address);
            toActivityForResult(PatientAddressActivitiy.class, bundle, 2);
        } else {
            //        进入新建地址页面
//        若无权限，则该地址不能选 若显示有权限则可以选
            if (isPhoneVisible) {
                Bundle bundle = new Bundle();
                bundle.putString("Province", province);
                bundle.putString("City", city);
                bundle.putString("Area", area);
                bundle.putString("address", address);
                toActivityForResult(PatientAddressActivitiy.class, bundle, 2);
            }
        }
    }

    /*
     * 是否开启了区号
     **/
    private void initisOpenAreaCode() {
        // Each tap flips the flag and shows or hides the area-code telephone row to match.
        if (isOpenAreaCode) {
            isOpenAreaCode = false;
            llNewPatientAreaTel.setVisibility(View.GONE);
        } else {
            isOpenAreaCode = true;
            llNewPatientAreaTel.setVisibility(View.VISIBLE);
        }
    }

    /* 选择生日事件*/
    public void initBirthDayTimePicker() {
        // Built once and reused. The selectable years run from 200 years before the current year
        // up to the current year.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        }
        // When an age is known, the picker starts at the birthday DateUtil derives from that age.
        if (Age != null) {
            mTimePickerView1.setTime(DateUtil.getBirthdayByAge(Age));
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                long dateNew = date.getTime();
                long nowDate = Calendar.getInstance().getTime().getTime();
                // A date later than the current moment is rejected with a toast, and no field
                // changes.
                if (dateNew > nowDate) {
                    showToast("不能选择大于当前日期的生日");
                } else {
                    // The age text is set before the birth date label. If the age field still has
                    // focus, its watcher clears the birth date, and the new date is then written
                    // after that.
                    etNewPatientAge.setText(DateUtil.getAge(date) + "");
                    Age = DateUtil.getAge(date);
                    tvNewPatientBirthDate.setText(DateUtil.getDate(date));
                    BirthDate = date;
                }
            }
        });
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
    }

    /*
     * 选择首诊日期
     **/
    private void initVisitDate() {
        // Built once and reused. The click listener is replaced on every call, so only the latest
        // one is active.
        if (mTimePickerView2 == null) {
            mTimePickerView2 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView2.isShowing()) {
            mTimePickerView2.showAtLocation(setContentView());
        }
        mTimePickerView2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                long dateNew = date.getTime();
                long nowDate = Calendar.getInstance().getTime().getTime();
                // A first-visit date later than the current moment is rejected, and VisitDate
                // keeps its old value.
                if (dateNew > nowDate) {
                    showToast("不能选择大于当前日期");
                } else {
                    VisitDate = date;
                    tvNewPatientFirstVisitTime.setText(DateUtil.getDate(VisitDate));
                }
            }
        });

    }

    /*
     * 1 首诊医生
     * 2 意向医生
     **/
    private void initWorkData(final int type) {
        // Clears the shared map, then requests the worker list with WorkerType "0", the permission
        // flag, the HospitalCode saved in SPUtil and an empty keyword. An exception while building
        // the picker is caught and printed, so it does not reach the HTTP callback.
        mObjectMap.clear();
        mObjectMap.put("WorkerType", "0");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", true);
        String hospitalCode = SPUtil.getString("HospitalCode");
        mObjectMap.put("hospitalCode", hospitalCode);
        mObjectMap.put("keywords", "");
        // 判断是首诊医生还是意向医师
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {
                    initWorkerPickerData(allDoctorBean, type);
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

    private void initWorkerPickerData(final AllDoctorBean allDoctorBean, final int type) {

        // Names are added in the order of Items, so the index the picker reports maps straight
        // back to Items for the worker code. An empty list shows no picker.
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> arrayList = new ArrayList();
            for (ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            // One picker serves both doctor fields. Each call replaces its data and click
            // listener, and the captured type decides whether the first or the intended doctor is
            // set.
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this);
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
            conditionPickerView.setData(arrayList);
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int options1) {
                    if (type == 1) {
                        // 首诊医生
                        firstDoctorCode = allDoctorBean.Items.get(options1).WorkerCode;
                        tvNewPatientFirstDoctorName.setText(allDoctorBean.Items.get(options1).WorkerName);
                    } else if (type == 2) {
                        // 意向医生
                        targetDoctorCode = allDoctorBean.Items.get(options1).WorkerCode;
                        tvNewPatientTargetDoctorName.setText(allDoctorBean.Items.get(options1).WorkerName);
                    }

                }
            });
        }

    }

    /*
     * 获取患者来源
     **/
    private void getPatientFrom() {
        mObjectMap.clear();
        mObjectMap.put("SheetCode", "PatientsWith");
        String url = ConstantApiUrl.HOST_CLINIC + "/Dict/DictDetailList";
        HttpHelper.doPost(this, 5, url, mObjectMap, PatientsWithListBean.class, new HttpCallBack<PatientsWithListBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientsWithListBean patientsWithListBean) {
                try {
                    initPatientWithListPickerData(patientsWithListBean);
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

    private void initPatientWithListPickerData(final PatientsWithListBean patientsWithListBean) {
        ArrayList<String> stringArrayList = new ArrayList();
        // The name list is built in the order of Items, so a picked index reads its code and name
        // from the same position. A null or empty response shows nothing.
        if (patientsWithListBean != null && !ListUtils.isEmpty(patientsWithListBean.Items)) {
            for (PatientsWithListBean.ItemsBean itemsBean : patientsWithListBean.Items) {
                stringArrayList.add(itemsBean.Name);
            }
            if (conditionPickerView2 == null) {
                // The names are passed only when the picker is first built. Later calls reuse the
                // existing picker and replace only its dismiss and click listeners.
                conditionPickerView2 = new ConditionPickerView(this, stringArrayList);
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
                public void onItemClick(int options1) {
                    // The source code is kept for SavePatient, while only the name is shown.
                    checkedPatientsWithCode = patientsWithListBean.Items.get(options1).Code;
                    tvNewPatientFrom.setText(patientsWithListBean.Items.get(options1).Name);
                }
            });
        }
    }

    /*
     * 是够是重要患者
     **/
    private void initIsImportant() {

        // Flips the importance flag; the icon colour shows the state, grey for normal and orange
        // for important.
        if (isImportant) {
            isImportant = false;
            //            状态为灰色
            tvNewPatientPatientNameIsImportant.setTextColor(Color.parseColor("#cccccc"));
        } else {
            isImportant = true;
            //            状态为黄色
            tvNewPatientPatientNameIsImportant.setTextColor(Color.parseColor("#fea356"));
        }
    }

    /*
     * 是够是女性
     **/
    private void initCheckedWomen() {
        // Selects woman: Sex becomes 1, the woman label is darkened and only the woman check icon
        // is shown.
        Sex = 1;
        tvNewPatientSexMan.setTextColor(Color.parseColor("#999999"));
        tvNewPatientSexWomen.setTextColor(Color.parseColor("#333333"));
        tvNewPatientSexManStatus.setVisibility(View.INVISIBLE);
        tvNewPatientSexWomenStatus.setVisibility(View.VISIBLE);
    }

    /*
     * 是否是男性
     **/
    private void initCheckedMan() {
        // Selects man: Sex becomes 0, the man label is darkened and only the man check icon is
        // shown.
        Sex = 0;
        tvNewPatientSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewPatientSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewPatientSexManStatus.setVisibility(View.VISIBLE);
        tvNewPatientSexWomenStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The returned list is kept for SavePatient, and ListUtils formats it for the
                // label.
                selectedlist = data.getStringArrayListExtra("Selectedlist");
                tvNewPatientTags.setText(ListUtils.List2String(selectedlist));
            } else if (requestCode == 2) {
                // The result keys mix cases ("province", "city", "Area"), and they must match
                // those the address screen writes. The label shows detail followed by address.
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("Area");
                detail = data.getStringExtra("detail");
                address = data.getStringExtra("address");
                tvNewPatientAddress.setText(detail + address);
            } else if (requestCode == 3) {
                selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                // Only the first path is used. It is compressed, the compressed path is kept in
                // imageFile, and headimgurl is blanked so the upload result replaces any stored
                // picture.
                if (selectedPicture != null && selectedPicture.size() > 0) {
                    String s = selectedPicture.get(0);
                    imageFile = ImageUtils.Compress(s);
                    headimgurl = "";
                    Glide.with(this).load(imageFile).error(R.drawable.patient_man).transform(new GlideCircleTransform(this)).into(ivNewPatientHeadImg);
                }
            } else if (requestCode == 4) {
                // Request 4 answers the crop intent started in initDiyHeadImg. The returned bitmap
                // is encoded as PNG at quality 100 for display and written to the imageFile
                // location.
                if (data != null) {
                    // 取出指定key保存的图片
                    Bitmap bmap = data.getParcelableExtra("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    Glide.with(this).load(bytes).error(R.drawable.patient_man).transform(new GlideCircleTransform(this)).into(ivNewPatientHeadImg);
                    ImageUtils.saveBitmapFile(bmap, Uri.parse(imageFile));
                    headimgurl = "";
                }
            }
        }
    }

    private void initDiyHeadImg(Intent data) {
        selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
        // Builds a crop request for the compressed picture, with a 1:1 aspect ratio, a 100 by 100
        // output and the bitmap returned in the result data. The answer arrives as request 4.
        if (selectedPicture != null && selectedPicture.size() > 0) {
            String s = selectedPicture.get(0);
            imageFile = Constant.FILEROOT + "headIcon.png";

            imageFile = ImageUtils.Compress(s);
            Intent intent = new Intent();
            /* 调用系统裁剪 类型为image */
            intent.setAction("com.android.camera.action.CROP");
            Uri url = Uri.fromFile(new File(imageFile));
            intent.setDataAndType(url, "image/*");
            /* 裁剪参数 */
            intent.putExtra("crop", "true");
            //aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            //outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 100);
            intent.putExtra("outputY", 100);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 4);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The duplicate-name search runs only for new patients.
        if (TextUtils.isEmpty(patientId)) {
            // Empty text hides the suggestions. Otherwise the recycler is set up with
            // pull-to-refresh off and this activity as its loader, and page 1 of matches for the
            // trimmed name is requested on every change.
            if (TextUtils.isEmpty(etNewPatientPatientName.getText().toString().trim())) {
                llNewPatientTipPatientList.setVisibility(View.GONE);
                llNewPatientBottomContext.setVisibility(View.VISIBLE);
            } else {
                //                获取信息
                if (!isOtherpatient) {
                    yrcvNewPatientTipPatientList.setReFreshEnabled(false);
                    yrcvNewPatientTipPatientList.setLayoutManager(new LinearLayoutManager(this));
                    yrcvNewPatientTipPatientList.setRefreshAndLoadMoreListener(this);
                    // 新的关键字从第一页开始查询
                    PageIndex = 1;
                    setKetWordsData(etNewPatientPatientName.getText().toString().trim());
                }
            }
        }
    }

    /*
     * @param trim 关键字
     **/
    public void setKetWordsData(String trim) {
        // A local map shadows the shared mObjectMap, so a search fired while typing does not
        // disturb the parameters of another request. It asks for 20 results per page with the
        // name-only, isAll and patientKind 0 settings, and errors are ignored.
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("keyword", trim);
        mObjectMap.put("pageIndex", PageIndex);
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("IsOnlyName", true);
        mObjectMap.put("isAll", true);
        mObjectMap.put("patientKind", 0);
        HttpHelper.doGetNoDialog(this, 10, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                initData2View(managerPatient);
            }

            @Override
            public void onError(int requestCode, String errorMessage) {

            }

        });
    }

    private void initData2View(ManagerPatient managerPatient) {
//        匹配数据
        if (PageIndex == 1 || searchPatientAdapter == null) {
//            联系人
            yrcvNewPatientTipPatientList.setLoadMoreEnabled(true);
            searchPatientAdapter = new SearchPatientAdapter(managerPatient.Items);
            yrcvNewPatientTipPatientList.setAdapter(searchPatientAdapter);
            searchPatientAdapter.setOnItemClickListener(this);
        } else {
            if (null != searchPatientAdapter) {
                searchPatientAdapter.addData(managerPatient.Items);
            }
        }
        // A page shorter than the page size of 20 turns load-more off. For example, pages of 20
        // and then 7 items stop after the second page.
        if (managerPatient.Items.size() < 20) {
            yrcvNewPatientTipPatientList.setLoadMoreEnabled(false);
        }
        searchPatientAdapter.notifyDataSetChanged();
        // Only page 1 decides whether the suggestion list or the form body is visible; later pages
        // leave that choice as it is.
        if (PageIndex == 1 && ListUtils.isEmpty(managerPatient.Items)) {
            llNewPatientTipPatientList.setVisibility(View.GONE);
            llNewPatientBottomContext.setVisibility(View.VISIBLE);
        }
        if (PageIndex == 1 && !ListUtils.isEmpty(managerPatient.Items)) {
            llNewPatientTipPatientList.setVisibility(View.VISIBLE);
            llNewPatientBottomContext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page for the name as it currently reads.
        PageIndex++;
        setKetWordsData(etNewPatientPatientName.getText().toString().trim());
    }

    @Override
    public void OnItemClick(String id, PatientModel patientModel) {
        // Picking a match hides the suggestions and opens that existing patient's center screen
        // with its Id.
        llNewPatientTipPatientList.setVisibility(View.GONE);
        llNewPatientBottomContext.setVisibility(View.VISIBLE);
        // 已经查询到了要选择的人员
        Bundle bundle = new Bundle();
        bundle.putString("Id", patientModel.Id);
        toActivity(PatientCenterActivity.class, bundle);
    }

    /**
     * 将病人数据设置到界面
     *
     * @param patientModel 返回的病人详情
     */
    private void initPatinetData2View(PatientModel patientModel) {
//        将数据绑定到界面上
//        头像
        Glide.with(this).load(patientModel.Image).dontAnimate().error(R.drawable.patient_man)
                .transform(new GlideCircleTransform(this)).into(ivNewPatientHeadImg);
        // Keeping the stored URL means that saving without a new picture resends the existing
        // image.
        headimgurl = patientModel.Image;
        isOtherpatient = true;
        etNewPatientPatientName.setVisibility(View.VISIBLE);
        etNewPatientPatientName.setText(StringUtils.formatEmptyString(patientModel.PatientName));
        tvNewPatientOldPatientName.setVisibility(View.GONE);
        isOtherpatient = false;
        // The stored code is shown in the read-only label, while the hidden input still holds it,
        // because validation and SavePatient read the input.
        tvNewPatientRecordNumberOld.setText(StringUtils.formatEmptyString(patientModel.PatientCode));
        tvNewPatientRecordNumberOld.setVisibility(View.VISIBLE);
        tvNewPatientRecordNumber.setVisibility(View.GONE);
        tvNewPatientRecordNumber.setText(StringUtils.formatEmptyString(patientModel.PatientCode));

//        isImportant区分重要患者
        OnLinePatientCode = StringUtils.formatEmptyString(patientModel.PatientCode);
        if (patientModel.IsImportant) {
            isImportant = true;
            tvNewPatientPatientNameIsImportant.setTextColor(Color.parseColor("#fea356"));
        } else {
            isImportant = false;
            tvNewPatientPatientNameIsImportant.setTextColor(Color.parseColor("#cccccc"));
        }
        // A null Sex leaves the form's unchosen state of -1.
        if (patientModel.Sex != null) {
            if (patientModel.Sex == 0) {
                Sex = 0;
                tvNewPatientSexMan.setTextColor(Color.parseColor("#333333"));
                tvNewPatientSexWomen.setTextColor(Color.parseColor("#999999"));
                tvNewPatientSexManStatus.setVisibility(View.VISIBLE);
                tvNewPatientSexWomenStatus.setVisibility(View.INVISIBLE);
            } else {
                Sex = 1;
                tvNewPatientSexMan.setTextColor(Color.parseColor("#999999"));
                tvNewPatientSexWomen.setTextColor(Color.parseColor("#333333"));
                tvNewPatientSexManStatus.setVisibility(View.INVISIBLE);
                tvNewPatientSexWomenStatus.setVisibility(View.VISIBLE);
            }
        }
        if (patientModel.Age != null) {
            etNewPatientAge.setText(patientModel.Age + "");
        }

        //        设置手机号
        if (isPhoneVisible) {
            // With the permission, stored numbers are loaded and every contact field stays
            // editable. A landline like "010-12345678" splits into area "010" and number
            // "12345678". "5555-" gives one part, shown as the number, and "-5555" gives "" and
            // "5555".
            etNewPatientBirthPhone.setText(StringUtils.formatEmptyString(patientModel.Tel));
            patientTel = patientModel.Tel;
            etNewPatientBirthPhone.setEnabled(true);
            etNewPatientBirthPhone.setFocusable(true);
            patientPhone = patientModel.Phone;
            if (!TextUtils.isEmpty(patientmodel.Phone)) {
                if (patientModel.Phone.contains("-")) {
                    String[] phone = patientModel.Phone.split("-");
                    if (phone.length != 0) {
                        if (phone.length == 1) {
                            etNewPatientPlaneNumber.setText("" + StringUtils.formatEmptyString(phone[0].trim()));
                        } else {
                            etNewPatientAreaCode.setText(StringUtils.formatEmptyString(phone[0].trim()));
                            etNewPatientPlaneNumber.setText("" + StringUtils.formatEmptyString(phone[1].trim()));
                        }
                    }
                } else {
                    etNewPatientPlaneNumber.setText(patientmodel.Phone);
                }
            }
            etNewPatientPlaneNumber.setEnabled(true);
            etNewPatientPlaneNumber.setFocusable(true);
            etNewPatientAreaCode.setEnabled(true);
            etNewPatientAreaCode.setFocusable(true);

            rlNewPatientAddress.setEnabled(true);
            rlNewPatientAddress.setFocusable(true);
            rlNewPatientAddress.setClickable(true);
        } else {
            // Without the permission, each stored contact value is shown and, when present, locks
            // its field, so only empty fields can be filled. The literal text "null" counts as
            // absent for the mobile number.
            etNewPatientBirthPhone.setText(StringUtils.formatEmptyString(patientModel.Tel));
            patientTel = patientModel.Tel;
            if (!TextUtils.isEmpty(patientTel) && !patientTel.equals("null")) {
                etNewPatientBirthPhone.setEnabled(false);
                etNewPatientBirthPhone.setFocusable(false);
            } else {
                etNewPatientBirthPhone.setEnabled(true);
                etNewPatientBirthPhone.setFocusable(true);
            }
            patientPhone = patientModel.Phone;
            if (!TextUtils.isEmpty(patientmodel.Phone)) {
                if (patientModel.Phone.contains("-")) {
                    String[] phone = patientModel.Phone.split("-");
                    if (phone.length != 0) {
                        if (phone.length == 1) {
                            // Here the split parts keep their spaces and the number gets a leading
                            // space.
                            etNewPatientPlaneNumber.setText(" " + StringUtils.formatEmptyString(phone[0]));
                        } else {
                            etNewPatientAreaCode.setText(StringUtils.formatEmptyString(phone[0]));
                            etNewPatientPlaneNumber.setText(" " + StringUtils.formatEmptyString(phone[1]));
                        }
                    }
                } else {
                    // A landline without a dash is shown only when it contains an asterisk, and
                    // then the area code box and the dash are hidden.
                    if (patientPhone.contains("*")) {
                        etNewPatientAreaCode.setVisibility(View.GONE);
                        tvPhoneMiddleLine.setVisibility(View.GONE);
                        etNewPatientPlaneNumber.setText(patientmodel.Phone);
                    }
                }
            }
            if (TextUtils.isEmpty(patientmodel.Phone) || patientmodel.Phone.equals(null)) {
                etNewPatientPlaneNumber.setEnabled(true);
                etNewPatientPlaneNumber.setFocusable(true);
                etNewPatientAreaCode.setEnabled(true);
                etNewPatientAreaCode.setFocusable(true);
            } else {
                etNewPatientPlaneNumber.setEnabled(false);
                etNewPatientPlaneNumber.setFocusable(false);
                etNewPatientAreaCode.setEnabled(false);
                etNewPatientAreaCode.setFocusable(false);
            }

        }

        // Stored dates are reformatted to year-month-day text through DateUtil, and the same text
        // is sent back on save.
        tvNewPatientBirthDate.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(patientModel.BirthDate)));
        String addr = StringUtils.formatEmptyString(patientModel.Province) + StringUtils.formatEmptyString(patientModel.City) + StringUtils.formatEmptyString(patientModel.Area);
        // With no stored province, the address stays editable for everyone. Otherwise the arrow
        // icon appears only for users with the contact permission, matching the rule in
        // initSelectAddress.
        if (TextUtils.isEmpty(patientModel.Province) || patientModel.Province.equals(null)) {
            //地址可编辑
            tvNewPatientAddressRightIcon.setVisibility(View.VISIBLE);
            rlNewPatientAddress.setEnabled(true);
            rlNewPatientAddress.setFocusable(true);
            rlNewPatientAddress.setClickable(true);
        } else {
            //若无权限，则该地址不能选 若显示有权限则可以选
            if (isPhoneVisible) {
                tvNewPatientAddressRightIcon.setVisibility(View.VISIBLE);
            } else {
                tvNewPatientAddressRightIcon.setVisibility(View.GONE);
            }
        }
        tvNewPatientAddress.setText(addr);
        province = StringUtils.formatEmptyString(patientModel.Province);
        city = StringUtils.formatEmptyString(patientModel.City);
        area = StringUtils.formatEmptyString(patientModel.Area);
        address = StringUtils.formatEmptyString(patientModel.Address);
        etNewPatientQq.setText(StringUtils.formatEmptyString(patientModel.QQ));
        etNewPatientWx.setText(StringUtils.formatEmptyString(patientModel.WeiXin));
        tvNewPatientFirstDoctorName.setText(StringUtils.formatEmptyString(patientModel.FirstDoctorName));
        firstDoctorCode = patientModel.FirstDoctor;
        tvNewPatientFirstVisitTime.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(patientModel.FirstDate)));
        tvNewPatientTargetDoctorName.setText(StringUtils.formatEmptyString(patientModel.IntentionDoctorName));
        targetDoctorCode = patientModel.IntentionDoctorCode;
        // The tag list is rebuilt from the relation names joined by getNames, so saving unchanged
        // tags resends the same names.
        selectedlist = StringUtils.text2List(getNames(patientModel.Relation));
        tvNewPatientTags.setText(ListUtils.List2String(StringUtils.text2List(getNames(patientModel.Relation))));
        tvNewPatientFrom.setText(StringUtils.formatEmptyString(patientModel.PatientsWithName));
        checkedPatientsWithCode = patientModel.PatientsWith;
        etNewPatientNote.setText(StringUtils.formatEmptyString(patientModel.Note));
        //    没有病历号时隐藏病历号及更多信息
        if (Type_2 == 2) {
            if (TextUtils.isEmpty(patientModel.PatientCode)) {
                tvNewPatientPatientNameIsImportant.setVisibility(View.GONE);
                rlNewPatientRecordNumber.setVisibility(View.GONE);
                llNewPatientMoreInfo.setVisibility(View.GONE);
            } else {
                tvNewPatientPatientNameIsImportant.setVisibility(View.VISIBLE);
                rlNewPatientRecordNumber.setVisibility(View.VISIBLE);
                llNewPatientMoreInfo.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Joins relation names with commas. For example, names A and B give "A,B", and a list that
     * ListUtils reports empty gives an empty string.
     */
    private String getNames(List<PatientModel.RelationBean> relation) {
        String names = "";
        if (ListUtils.isEmpty(relation)) {
            return names;
        } else {
            for (int i = 0; i < relation.size(); i++) {
                if (i == 0) {
                    names = relation.get(i).Name;
                } else {
                    names = names + "," + relation.get(i).Name;
                }
            }
        }
        return names;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Pressing delete on an already empty name, outside Type 2, drops the chosen label and
        // resets the form. The event is consumed only in that case.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && Type_2 != 2) {
            if (TextUtils.isEmpty(etNewPatientPatientName.getText().toString().trim())) {
                tvNewPatientOldPatientName.setText("");
                tvNewPatientOldPatientName.setVisibility(View.GONE);
                setPatientEmpty();
                return true;
            }
        }
        return false;
    }

    /**
     * 将病人信息全部归0
     */
    private void setPatientEmpty() {
        // Clears the bound patient, so submitData and SavePatient treat the form as new. Sex goes
        // back to man (0) rather than unchosen, and the default head image is reloaded from an
        // empty URL. Tags, address, doctors, source, note and the record number are kept.
        patientmodel = null;
        Sex = 0;
        headimgurl = "";
        Glide.with(this).load(headimgurl).error(R.drawable.patient_man).transform(new GlideCircleTransform(this)).into(ivNewPatientHeadImg);
        tvNewPatientSexMan.setTextColor(Color.parseColor("#333333"));
        tvNewPatientSexWomen.setTextColor(Color.parseColor("#999999"));
        tvNewPatientSexManStatus.setVisibility(View.VISIBLE);
        tvNewPatientSexWomenStatus.setVisibility(View.INVISIBLE);
        Age=null;
        etNewPatientAge.setText("");
        BirthDate=null;
        tvNewPatientBirthDate.setText("");
        etNewPatientBirthPhone.setText("");
        etNewPatientAreaCode.setText("");
        etNewPatientPlaneNumber.setText("");
        etNewPatientQq.setText("");
        etNewPatientWx.setText("");
    }

    private void isOpenArea() {

            // Each call flips isshow and swaps which address and telephone rows are visible.
            if (isshow) {
                isshow = false;
                rlAddress.setVisibility(View.VISIBLE);
                llAdress.setVisibility(View.GONE);
                ll_tel.setVisibility(View.GONE);
                lin.setVisibility(View.GONE);
            } else {
                isshow = true;
                rlAddress.setVisibility(View.GONE);
                llAdress.setVisibility(View.VISIBLE);
                ll_tel.setVisibility(View.VISIBLE);
                lin.setVisibility(View.VISIBLE);
            }
    }
}
