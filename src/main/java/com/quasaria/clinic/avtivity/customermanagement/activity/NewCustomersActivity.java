/*
 * Drives a form screen that creates a customer record or saves changes to an existing one, sent to
 * the clinic server as a patient with PatientKind 1. Typing a name runs a paged server search
 * through afterTextChanged, setKetWordsData and initData2View, and shows matches in a suggestion
 * list. Picking a patient through the search screen loads its details into patientmodel, and that
 * field then decides how checkData validates and how save builds the request. Pickers for
 * birthday, source, grade and the address editor write their choices into fields of this class,
 * and save later reads them. The shared request map mObjectMap is filled step by step, so each
 * request must clear or rebuild it before filling it.
 */
package com.quasaria.clinic.avtivity.customermanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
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
import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.bean.PatientIdBean;
import com.quasaria.clinic.avtivity.appointment.bean.PatientsWithListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.adapter.SearchPatientAdapter;
import com.quasaria.clinic.avtivity.customermanagement.bean.CustomerLevelruleBean;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.ManagerPatient;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.usercenter.activity.ClinicInfoAddressEditActivity;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to the name field's keys and text, to load-more on the suggestion list, and to taps on
 * suggestions; the matching callbacks are at the end of the class.
 */
public class NewCustomersActivity extends BaseActivity  implements View.OnKeyListener, TextWatcher, YRecycleview.RefreshAndLoadMoreListener,SearchPatientAdapter.OnItemClickListener{
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.et_new_customers_name)
    EditText etNewCustomersName;
    @BindView(R.id.tv_new_customers_name_right_icon)
    TextView tvNewCustomersNameRightIcon;
    @BindView(R.id.tv_new_customers_name)
    TextView tvNewCustomersName;
    @BindView(R.id.ll_new_customers_sex_man)
    LinearLayout llNewCustomersSexMan;
    @BindView(R.id.tv_new_customers_sex_man_right_icon)
    TextView tvNewCustomersSexManRightIcon;
    @BindView(R.id.tv_new_customers_sex_man)
    TextView tvNewCustomersSexMan;
    @BindView(R.id.ll_patient_preparation_new_visit_sex_women)
    LinearLayout llPatientPreparationNewVisitSexWomen;
    @BindView(R.id.tv_new_customers_sex_women)
    TextView tvNewCustomersSexWomen;
    @BindView(R.id.tv_new_customers_sex_women_right_icon)
    TextView tvNewCustomersSexWomenRightIcon;
    @BindView(R.id.et_new_customers_age)
    EditText etNewCustomersAge;
    @BindView(R.id.rl_new_customers_birthday)
    RelativeLayout rlNewCustomersBirthday;
    @BindView(R.id.tv_new_customers_birthday)
    TextView tvNewCustomersBirthday;
    @BindView(R.id.tv_new_customers_birthday_right_icon)
    TextView tvNewCustomersBirthdayRightIcon;
    @BindView(R.id.tv_new_customers_phone_right_icon)
    TextView tvNewCustomersPhoneRightIcon;
    @BindView(R.id.et_new_customers_phone)
    EditText etNewCustomersPhone;
    @BindView(R.id.rl_new_customers_tel)
    RelativeLayout rlNewCustomersTel;
    @BindView(R.id.et_new_customers_tel_left)
    EditText etNewCustomersTelLeft;
    @BindView(R.id.et_new_customers_tel_right)
    EditText etNewCustomersTelRight;
    @BindView(R.id.rl_new_customers_source)
    RelativeLayout rlNewCustomersSource;
    @BindView(R.id.tv_new_customers_source)
    TextView tvNewCustomersSource;
    @BindView(R.id.tv_new_customers_source_right_icon)
    TextView tvNewCustomersSourceRightIcon;
    @BindView(R.id.rl_new_customers_grade)
    RelativeLayout rlNewCustomersGrade;
    @BindView(R.id.tv_new_customers_grade)
    TextView tvNewCustomersGrade;
    @BindView(R.id.tv_new_customers_grade_right_icon)
    TextView tvNewCustomersGradeRightIcon;
    @BindView(R.id.rl_new_customers_address)
    RelativeLayout rlNewCustomersAddress;
    @BindView(R.id.tv_new_customers_address)
    TextView tvNewCustomersAddress;
    @BindView(R.id.tv_new_customers_address_right_icon)
    TextView tvNewCustomersAddressRightIcon;
    @BindView(R.id.ll_new_customers_more_info)
    LinearLayout llNewCustomersMoreInfo;
    @BindView(R.id.et_new_customers_qq)
    EditText etNewCustomersQq;
    @BindView(R.id.et_new_customers_wx)
    EditText etNewCustomersWx;
    @BindView(R.id.et_new_customers_introducer)
    EditText etNewCustomersIntroducer;
    @BindView(R.id.et_new_customers_note)
    EditText etNewCustomersNote;
    @BindView(R.id.ll_new_customers_all)
    LinearLayout llNewCustomersAll;
    @BindView(R.id.tv_show_tip_patient_name_close)
    TextView tvShowTipPatientNameClose;
    @BindView(R.id.yrcv_tip_patient_name_list)
    YRecycleview yrcvTipPatientNameList;
    @BindView(R.id.ll_tip_botom_context)
    LinearLayout llTipBotomContext;
    @BindView(R.id.ll_tip_list_patient)
    LinearLayout llTipListPatient;
    private SearchPatientAdapter searchPatientAdapter;
    /**
     * Holds null when no sex is chosen, 0 after checkSexMan and 1 after checkSexWomen; save sends
     * it as is for a new customer.
     */
    private Object Sex;
    /**
     * True while the extra-contact section is visible; for a new customer save only reads
     * landline, QQ, WeiXin and address when this is true.
     */
    private boolean isShowMoreInfo;
    /**
     * Grade list from getCustomerLevel; it stays null until that request succeeds, and until then
     * the grade picker opens nothing.
     */
    private List<CustomerLevelruleBean> customerLevelruleBeen;
    /**
     * Built on the first birthday tap and reused after that, so its year range is fixed at
     * creation.
     */
    private TimePickerView mTimePickerView;
    private Date BirthDate;
    /**
     * Grade picker, built once from the first list passed to it.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Source picker, built once from the first dictionary response.
     */
    private ConditionPickerView conditionPickerView2;

    /**
     * Chosen grade ID; -1 means none was chosen, and save then sends an empty MembershipType.
     */
    private int CustomerLevelrule = -1;
    /**
     * Dictionary Code of the chosen source; the source field shows the matching Name.
     */
    private String PatientsWith;
    /**
     * Address text as returned by the address editor, shown in the address field and passed back
     * to the editor when it is reopened.
     */
    private String address;
    /**
     * Address value from the editor's "Address" extra; a new customer's Address parameter comes
     * from this field, not from the shown text.
     */
    private String addressParam;

    /**
     * Province, city and area from the address editor or a loaded patient; save sends these three
     * for a new customer even when the extra section is hidden.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Page of the name search; reset to 1 for each new keyword, raised by onLoadMore, and lowered
     * again when a later page fails.
     */
    private int PageIndex = 1;
    /**
     * Non-null once an existing patient's details have loaded; it switches name validation to the
     * read-only name view and makes save send most values from this model.
     */
    private PatientModel patientmodel;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_new_customers;
    }

    /**
     * Sets up the toolbar (icon-font back button, title, save button) and gives each right-side
     * icon the icon font.
     */
    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("新增客户");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getResources().getText(R.string.save));
        vToolbarLine.setVisibility(View.VISIBLE);
        tvNewCustomersNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersSexManRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersSexWomenRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersBirthdayRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersPhoneRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersSourceRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersGradeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewCustomersAddressRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // Lets onKey see the delete key on the name field, so deleting from an empty name clears a
        // picked patient.
        etNewCustomersName.setOnKeyListener(this);
    }

    @Override
    protected void initData() {

        etNewCustomersName.requestFocus();
        // Loads the grade list at start; on success its first entry becomes the default grade.
        getCustomerLevel();
    }

    @Override
    protected void initListener() {
        etNewCustomersName.addTextChangedListener(this);
    }

    /**
     * Applies the configured hint and maximum length to each input, looked up under the "Patient"
     * table and the matching field key.
     */
    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        RegexUtils.instance().setHint("Patient", "PatientName", etNewCustomersName);
        RegexUtils.instance().setMaxLength("Patient", "PatientName", etNewCustomersName);

        RegexUtils.instance().setHint("Patient", "Age", etNewCustomersAge);
        RegexUtils.instance().setMaxLength("Patient", "Age", etNewCustomersAge);

        RegexUtils.instance().setHint("Patient", "Tel", etNewCustomersPhone);
        RegexUtils.instance().setMaxLength("Patient", "Tel", etNewCustomersPhone);

        RegexUtils.instance().setHint("Patient", "AreaCode", etNewCustomersTelLeft);
        RegexUtils.instance().setMaxLength("Patient", "AreaCode", etNewCustomersTelLeft);

        RegexUtils.instance().setHint("Patient", "Phone", etNewCustomersTelRight);
        RegexUtils.instance().setMaxLength("Patient", "Phone", etNewCustomersTelRight);

        RegexUtils.instance().setHint("Patient", "Address", tvNewCustomersAddress);
        RegexUtils.instance().setMaxLength("Patient", "Address", tvNewCustomersAddress);

        RegexUtils.instance().setHint("Patient", "QQ", etNewCustomersQq);
        RegexUtils.instance().setMaxLength("Patient", "QQ", etNewCustomersQq);

        RegexUtils.instance().setHint("Patient", "WeiXin", etNewCustomersWx);
        RegexUtils.instance().setMaxLength("Patient", "WeiXin", etNewCustomersWx);

        RegexUtils.instance().setHint("Patient", "Introducer", etNewCustomersIntroducer);
        RegexUtils.instance().setMaxLength("Patient", "Introducer", etNewCustomersIntroducer);
    }

    /**
     * Hides the keyboard before each picker or the address editor opens, so the popup is not
     * covered.
     */
    @OnClick({R.id.ll_new_customers_sex_man, R.id.ll_patient_preparation_new_visit_sex_women, R.id.rl_new_customers_birthday, R.id.rl_new_customers_source, R.id.rl_new_customers_grade, R.id.rl_new_customers_address, R.id.tv_new_customers_phone_right_icon, R.id.tv_new_customers_name_right_icon, R.id.tv_toolbar_right, R.id.tv_toolbar_left, R.id.tv_show_tip_patient_name_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_toolbar_right:
                checkData();
                break;
            case R.id.ll_new_customers_sex_man:
                checkSexMan();
                break;
            case R.id.ll_patient_preparation_new_visit_sex_women:
                checkSexWomen();
                break;
            case R.id.rl_new_customers_birthday:
                hidekeyboard();
                checkBirthDay();
                break;
            case R.id.rl_new_customers_source:
                hidekeyboard();
                getPatientFrom();
                break;
            case R.id.rl_new_customers_grade:
                hidekeyboard();
                initPatientLevelrulePickerData(customerLevelruleBeen);
                break;
            case R.id.rl_new_customers_address:
                hidekeyboard();
                // The current address goes to the editor only when province, city, area and
                // address text are all set; otherwise the editor gets four empty strings. Its
                // result comes back in onActivityResult as result code -2.
                if (!TextUtils.isEmpty(mProvince) &&
                        !TextUtils.isEmpty(mCity) &&
                        !TextUtils.isEmpty(mArea) &&
                        !TextUtils.isEmpty(address)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("province", mProvince);
                    bundle.putString("city", mCity);
                    bundle.putString("area", mArea);
                    bundle.putString("address", address);
                    toActivityForResult(ClinicInfoAddressEditActivity.class,bundle,1);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("province","");
                    bundle.putString("city","");
                    bundle.putString("area","");
                    bundle.putString("address","");
                    toActivityForResult(ClinicInfoAddressEditActivity.class,bundle,1);
                }
                break;
            // The phone row's icon toggles the extra-contact section.
            case R.id.tv_new_customers_phone_right_icon:
                isShowMoreInfo();
                break;
            // Opens patient search with request code 3; onActivityResult then fetches full details
            // for the chosen patient.
            case R.id.tv_new_customers_name_right_icon:
                Class<SearchPatientActivity> cls = SearchPatientActivity.class;
                Bundle bundle = new Bundle();
                toActivityForResult(cls,bundle, 3);
                break;
            // Closing the suggestion list brings the lower form content back.
            case R.id.tv_show_tip_patient_name_close:
                llTipListPatient.setVisibility(View.GONE);
                llTipBotomContext.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Runs the field checks in order and stops at the first check that returns true, so at most
     * one problem is raised per save tap; save runs only when every check passes.
     */
    private void checkData() {
        // With a loaded patient the name lives in the read-only text view and the edit field is
        // empty, so the check has to look at whichever one holds the name.
        if(patientmodel!=null ? RegexUtils.instance().isEmptyParmaeters("Patient", "PatientName", tvNewCustomersName) : RegexUtils.instance().isEmptyParmaeters("Patient", "PatientName", etNewCustomersName))
            return;
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "Age", etNewCustomersAge))
            return;

        // The pattern check runs only on a non-empty age, so an empty optional age passes here.
        if (!TextUtils.isEmpty(UIUtils.getText(etNewCustomersAge)) && RegexUtils.instance().isMathches("Patient", "Age", etNewCustomersAge)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "BirthDate", tvNewCustomersBirthday))
            return;
        // Landline and mobile checks run only when the user may see patient contact details;
        // without that permission these fields are not validated.
        if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)) {
            if (RegexUtils.instance().isEmptyParmaeters("Patient", "Tel", etNewCustomersPhone))
                return;
            if (!TextUtils.isEmpty(UIUtils.getText(etNewCustomersPhone)) && RegexUtils.instance().isMathches("Patient", "Tel", etNewCustomersPhone)) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("Patient", "AreaCode", etNewCustomersTelLeft))
                return;
            if (!TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelLeft)) && RegexUtils.instance().isMathches("Patient", "AreaCode", etNewCustomersTelLeft)) {
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters("Patient", "Phone", etNewCustomersTelRight))
                return;
            if (!TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelRight)) && RegexUtils.instance().isMathches("Patient", "Phone", etNewCustomersTelRight)) {
                return;
            }
            // An area code without a landline number stops the save with a toast; a number without
            // an area code is allowed.
            if (!TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelLeft)) && TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelRight))) {
                showToast("座机号不能为空");
                return;
            }
        }

        // Address, QQ, WeiXin and source are checked even when the extra-contact section is
        // hidden.
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "Address", tvNewCustomersAddress))
            return;
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "QQ", etNewCustomersQq))
            return;
        if (!TextUtils.isEmpty(UIUtils.getText(etNewCustomersQq)) && RegexUtils.instance().isMathches("Patient", "QQ", etNewCustomersQq)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "WeiXin", etNewCustomersWx))
            return;
        if (RegexUtils.instance().isEmptyParmaeters("Patient", "PatientsWith", tvNewCustomersSource))
            return;
        // Only reached after every earlier check passed.
        save();
    }


    /**
     * Builds the SavePatient request in one of two ways and posts it; success shows a toast and
     * closes the screen, failure shows the server's message.
     */
    private void save() {
        initPostParams();
        // For a loaded patient, most values come from patientmodel as it was fetched, not from the
        // form. Only Tel and Phone are read from the inputs, so edits to age, birthday, QQ, WeiXin
        // or address on that form are not sent.
        if(patientmodel!=null){
            mObjectMap.put("Id",patientmodel.Id);
            mObjectMap.put("PatientKind", 1);
            mObjectMap.put("PatientName", patientmodel.PatientName);
            mObjectMap.put("PhoneticCode", patientmodel.PhoneticCode);
            mObjectMap.put("PatientCode", patientmodel.PatientCode);
            mObjectMap.put("IsImportant", patientmodel.IsImportant);
            mObjectMap.put("State", 1);
            mObjectMap.put("Sex", patientmodel.Sex);
            mObjectMap.put("Age", patientmodel.Age);
            mObjectMap.put("BirthDate", patientmodel.BirthDate);

            // Without contact permission, Tel and Phone are sent as null for a loaded patient.
            if (PermissionAcquire.checkPermission(new PermissionInfromation().SeePatientContactWay)){
                mObjectMap.put("Tel", UIUtils.getText(etNewCustomersPhone));
                // Phone is built from area code and number. Both empty gives "", only a number
                // gives the number, and anything else gives area code, "-" and number, so "010"
                // and "12345678" give "010-12345678".
                if ((TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelLeft)))&& TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelRight))){
                    mObjectMap.put("Phone","");
                }else if (TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelLeft))&& !TextUtils.isEmpty(UIUtils.getText(etNewCustomersTelRight))){
                    mObjectMap.put("Phone", UIUtils.getText(etNewCustomersTelRight));
                }else {
                    mObjectMap.put("Phone", UIUtils.getText(etNewCustomersTelLeft)+"-"+UIUtils.getText(etNewCustomersTelRight));
                }
            }else{
                mObjectMap.put("Tel", null);
                mObjectMap.put("Phone", null);
            }

            mObjectMap.put("QQ", patientmodel.QQ);
            mObjectMap.put("WeiXin", patientmodel.WeiXin);

            mObjectMap.put("Address", patientmodel.Address);

            mObjectMap.put("Province", patientmodel.Province);
            mObjectMap.put("City", patientmodel.City);
            mObjectMap.put("Area", patientmodel.Area);

            mObjectMap.put("Image", patientmodel.Image);
            mObjectMap.put("IntentionDoctorCode", patientmodel.IntentionDoctorCode);
            mObjectMap.put("IntentionDoctorName", patientmodel.IntentionDoctorName);
            mObjectMap.put("PatientsWith", patientmodel.PatientsWith);
            mObjectMap.put("RelationName", "");
            mObjectMap.put("Note", patientmodel.Note);
            mObjectMap.put("FirstDate", patientmodel.FirstDate);
            mObjectMap.put("FirstDoctor", patientmodel.FirstDoctor);
            mObjectMap.put("PatientType", patientmodel.PatientType);
            mObjectMap.put("MembershipCardNumber", patientmodel.MembershipCardNumber);
            mObjectMap.put("Introducer", patientmodel.Introducer);
            mObjectMap.put("OtherContacts", patientmodel.OtherContacts);
            mObjectMap.put("CulturalDegree", patientmodel.CulturalDegree);
            mObjectMap.put("Occupation", patientmodel.Occupation);
            mObjectMap.put("Nationality", patientmodel.Nationality);
            mObjectMap.put("Nation", patientmodel.Nation);
            mObjectMap.put("IDNumber", patientmodel.IDNumber);
            mObjectMap.put("SpendingHabits", patientmodel.SpendingHabits);
            mObjectMap.put("Hobbies", patientmodel.Hobbies);
            mObjectMap.put("Mail", patientmodel.Mail);
            mObjectMap.put("MembershipType", patientmodel.MembershipType);

        }else{

            // An empty Id marks a record without an existing ID; the server assigns codes, so the
            // code fields are sent empty.
            mObjectMap.put("Id","");
            mObjectMap.put("PatientKind", 1);
            mObjectMap.put("PatientName", etNewCustomersName.getText().toString().trim());
            mObjectMap.put("PhoneticCode", "");
            mObjectMap.put("PatientCode", "");
            mObjectMap.put("IsImportant", "");
            mObjectMap.put("State", 1);
            mObjectMap.put("Sex", Sex);
            mObjectMap.put("Age", etNewCustomersAge.getText().toString().trim());
            mObjectMap.put("BirthDate", tvNewCustomersBirthday.getText().toString().trim());
            mObjectMap.put("Tel", etNewCustomersPhone.getText().toString().trim());

            // The same Phone rule as for a loaded patient applies, but only when the extra section
            // is visible; when it is hidden, Phone, QQ, WeiXin and Address are sent empty even if
            // those fields hold text.
            if(isShowMoreInfo){
                if ((TextUtils.isEmpty(etNewCustomersTelLeft.getText().toString().trim()))&& TextUtils.isEmpty(etNewCustomersTelRight.getText().toString().trim())){
                    mObjectMap.put("Phone","");
                }else if (TextUtils.isEmpty(etNewCustomersTelLeft.getText().toString().trim())&& !TextUtils.isEmpty(etNewCustomersTelRight.getText().toString().trim())){
                    mObjectMap.put("Phone", etNewCustomersTelRight.getText().toString().trim());
                }else {
                    mObjectMap.put("Phone", etNewCustomersTelLeft.getText().toString().trim()+"-"+etNewCustomersTelRight.getText().toString().trim());
                }
                mObjectMap.put("QQ", etNewCustomersQq.getText().toString().trim());
                mObjectMap.put("WeiXin", etNewCustomersWx.getText().toString().trim());
                // The editor's "Address" extra is sent here, not the text shown in the address
                // field.
                mObjectMap.put("Address", addressParam);
            }else{
                mObjectMap.put("Phone", "");
                mObjectMap.put("QQ", "");
                mObjectMap.put("WeiXin", "");
                mObjectMap.put("Address", "");
            }
            // Province, city and area are sent whatever the state of the extra section, so an
            // address picked and then hidden still sends these three fields.
            mObjectMap.put("Province", mProvince);
            mObjectMap.put("City", mCity);
            mObjectMap.put("Area", mArea);
            mObjectMap.put("Image", "");
            mObjectMap.put("IntentionDoctorCode","");
            mObjectMap.put("IntentionDoctorName", "");
            mObjectMap.put("PatientsWith", PatientsWith);
            mObjectMap.put("RelationName", "");
            mObjectMap.put("Note", etNewCustomersNote.getText().toString().trim());
            mObjectMap.put("FirstDate", "");
            mObjectMap.put("FirstDoctor", "");
            mObjectMap.put("PatientType", "");
            mObjectMap.put("MembershipCardNumber", "");
            mObjectMap.put("Introducer", etNewCustomersIntroducer.getText().toString().trim());
            mObjectMap.put("OtherContacts", "");
            mObjectMap.put("CulturalDegree", "");
            mObjectMap.put("Occupation", "");
            mObjectMap.put("Nationality", "");
            mObjectMap.put("Nation", "");
            mObjectMap.put("IDNumber", "");
            mObjectMap.put("SpendingHabits", "");
            mObjectMap.put("Hobbies", "");
            mObjectMap.put("Mail", "");
            // The -1 sentinel means no grade was loaded or picked, for example when the grade
            // request failed.
            if (CustomerLevelrule == -1) {
                mObjectMap.put("MembershipType", "");
            } else {
                mObjectMap.put("MembershipType", CustomerLevelrule);
            }
        }


        // 118 is the request code passed to HttpHelper; the callback receives it as requestCode.
        String url = ConstantApiUrl.HOST_CLINIC + "/Patient/SavePatient";
        HttpHelper.doPost(this, 118, url, mObjectMap, PatientIdBean.class, new HttpCallBack<PatientIdBean>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientIdBean patient) {
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    /**
     * Fetches the source dictionary ("PatientsWith" sheet) on each tap and opens the source picker
     * from the response.
     */
    private void getPatientFrom() {
        // The shared map is cleared first, so parameters left from an earlier request are not sent
        // with this one.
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

    /**
     * Lists each dictionary entry's Name in the picker; a null response or empty Items opens
     * nothing.
     */
    private void initPatientWithListPickerData(final PatientsWithListBean patientsWithListBean) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (patientsWithListBean != null && !ListUtils.isEmpty(patientsWithListBean.Items)) {
            for (PatientsWithListBean.ItemsBean i:patientsWithListBean.Items) {
                arrayList.add(i.Name);
            }
            // The picker is created only once, so its rows come from the first response; later
            // taps reuse it.
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(this, arrayList);
            }
            // The picker is shown only if it is not already open, and lightof is called only then,
            // so it pairs with the lighton call in the dismiss listener.
            if (!conditionPickerView2.isShowing()) {
                conditionPickerView2.showAtLocation(setContentView());
                lightof();
            }
            // The listeners are set again on each call, so the latest response's Items are the
            // ones indexed by position.
            conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // A tap stores the entry's Code in PatientsWith for save and shows its Name.
            conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    PatientsWith = patientsWithListBean.Items.get(position).Code;
                    tvNewCustomersSource.setText(patientsWithListBean.Items.get(position).Name);

                }
            });
        }
    }

    /**
     * GETs the grade rules; the response is an array that becomes the list used by the grade
     * picker.
     */
    private void getCustomerLevel() {
        mObjectMap.clear();
        String url = ConstantApiUrl.GET_CUSTOMER_LEVELRULE;
        HttpHelper.doGet(this, 5, url, mObjectMap, CustomerLevelruleBean[].class, new HttpCallBack<CustomerLevelruleBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, CustomerLevelruleBean[] patientsWithListBean) {
                try {
                    // Arrays.asList wraps the array as a fixed-size list; a failure here is caught
                    // and printed, which leaves the grade unset at -1.
                    customerLevelruleBeen = Arrays.asList(patientsWithListBean);
                    // When the list has entries, the first one becomes the shown and sent grade
                    // until the user picks another.
                    if (!ListUtils.isEmpty(customerLevelruleBeen)) {
                        tvNewCustomersGrade.setText(customerLevelruleBeen.get(0).Name);
                        CustomerLevelrule = customerLevelruleBeen.get(0).ID;
                    }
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
     * Fills and opens the grade picker from the list loaded at start; the list is passed in
     * because the click listener indexes into it by position.
     */
    private void initPatientLevelrulePickerData(final List<CustomerLevelruleBean> customerLevelruleBeen) {
        ArrayList<String> arrayList = new ArrayList<>();
        // A null or empty list (request not back yet or failed) opens nothing.
        if (!ListUtils.isEmpty(customerLevelruleBeen)) {
            for (CustomerLevelruleBean i:customerLevelruleBeen) {
                arrayList.add(i.Name);
            }
            // As with the source picker, the first list passed in fixes the rows for the life of
            // the screen.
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
                    CustomerLevelrule = customerLevelruleBeen.get(position).ID;
                    tvNewCustomersGrade.setText(customerLevelruleBeen.get(position).Name);
                }
            });
        }
    }


    /**
     * Request code 3 with RESULT_OK returns the picked patient; result code -2 returns the address
     * editor's values, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the picked patient's Id is used; full details are fetched again from the
                // server.
                case 3:
                    if (data == null) {
                        return;
                    }
                    // This local shadows the patientmodel field, so the field is set only later,
                    // when getDetails succeeds.
                    PatientModel patientmodel = data.getParcelableExtra("date");
                    getDetails(patientmodel.Id);
                    break;
            }
        } else if (resultCode == -2) {
            // the address editor returns its result with code -2
            address = (String) data.getSerializableExtra("address");
            // Both address extras are kept: address for display and for reopening the editor,
            // Address for the save request.
            addressParam = (String) data.getSerializableExtra("Address");
            mProvince = (String) data.getSerializableExtra("province");
            mCity = (String) data.getSerializableExtra("city");
            mArea = (String) data.getSerializableExtra("area");
            tvNewCustomersAddress.setText(address);
        }
    }

    /**
     * POSTs the Id to the details endpoint (request code 1656); on success the result becomes
     * patientmodel and is drawn into the form.
     */
    private void getDetails(String id) {
        // initPostParams rebuilds the shared map before the Id is added.
        initPostParams();
        mObjectMap.put("Id", id);
        HttpHelper.doPost(this, 1656, ConstantApiUrl.PATIETN_DETAILS, mObjectMap,PatientModel.class, new HttpCallBack<PatientModel>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientModel patientInfo) {
                patientmodel = patientInfo;
                initPatientInfo2View();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Switches the form to show a loaded patient: the name moves to a read-only text view and the
     * other fields take the patient's values.
     */
    private void initPatientInfo2View() {
        tvNewCustomersName.setVisibility(View.VISIBLE);
        tvNewCustomersName.setText(patientmodel.PatientName);
        // Clearing the name field fires afterTextChanged, which hides the suggestion list; the
        // hint is cleared so the empty field shows nothing beside the read-only name.
        etNewCustomersName.setText("");
        etNewCustomersName.setHint("");

        // Sex null clears both choices; 0 and 1 select man and woman, which also sets the Sex
        // field.
        if(patientmodel.Sex==null){
            clearSex();
        }else if (patientmodel.Sex==0) {
            checkSexMan();
        } else if (patientmodel.Sex==1) {
            checkSexWomen();
        }


        // A patient with no age gets an empty age field.
        if(patientmodel.Age==null){
            etNewCustomersAge.setText("");
        }else{
            etNewCustomersAge.setText(String.valueOf(patientmodel.Age));
        }
        // A missing birth date is turned into an empty string before DateUtil formats it as
        // year-month-day.
        tvNewCustomersBirthday.setText(DateUtil.getYearMonthDay(StringUtils.formatEmptyString(patientmodel.BirthDate)));

        etNewCustomersPhone.setText(StringUtils.formatEmptyString(patientmodel.Tel));
        // StringUtils.setTel gets the stored Phone and both landline fields.
        StringUtils.setTel(etNewCustomersTelLeft, etNewCustomersTelRight, patientmodel.Phone);
        // The shown address joins province, city, area and detail with nothing between them; any
        // null part is treated as empty.
        tvNewCustomersAddress.setText(StringUtils.formatEmptyString(patientmodel.Province) + StringUtils.formatEmptyString(patientmodel.City) + StringUtils.formatEmptyString(patientmodel.Area) + StringUtils.formatEmptyString(patientmodel.Address));
        // These are kept so the address editor opens with the patient's address filled in.
        mProvince = StringUtils.formatEmptyString(patientmodel.Province);
        mCity = StringUtils.formatEmptyString(patientmodel.City);
        mArea = StringUtils.formatEmptyString(patientmodel.Area);
        address = StringUtils.formatEmptyString(patientmodel.Address);
        etNewCustomersQq.setText(StringUtils.formatEmptyString(patientmodel.QQ));
        etNewCustomersWx.setText(StringUtils.formatEmptyString(patientmodel.WeiXin));

    }

    /**
     * Opens the birthday picker, seeded from the typed age, and on a valid pick writes both
     * birthday and age.
     */
    private void checkBirthDay() {
        // Years run from 200 years before the current year up to the current year.
        if (mTimePickerView == null) {
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        }
        // An empty age seeds the picker with the date from age 0; otherwise the typed age is
        // parsed, so "30" seeds the date that DateUtil gives for age 30.
        if(TextUtils.isEmpty(UIUtils.getText(etNewCustomersAge))){
            mTimePickerView.setTime(DateUtil.getBirthdayByAge(0));
        }else{
            mTimePickerView.setTime(DateUtil.getBirthdayByAge(Integer.parseInt(UIUtils.getText(etNewCustomersAge))));
        }
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date later than now shows a toast and changes nothing; otherwise the age is
                // worked out from the date, so the two fields stay in step.
                if(date.getTime()>Calendar.getInstance().getTime().getTime()){
                    showToast("不能选择大于当前日期的生日");
                }else{
                    etNewCustomersAge.setText(String.valueOf(DateUtil.getAge(date)));
                    tvNewCustomersBirthday.setText(DateUtil.getDate(date));
                }
            }
        });
        // lightof runs only when the picker actually opens; the dismiss listener's lighton undoes
        // it.
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.showAtLocation(setContentView());
            lightof();
        }
        mTimePickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    /**
     * Clears the age when it goes past the configured maximum and shows the configured toast; if
     * the maximum were 120, typing 121 clears the field.
     */
    @OnTextChanged({R.id.et_new_customers_age})
    public void onTextChanged2() {
        // The focus test limits the check to typing; text set while the field lacks focus is not
        // checked here.
        if(etNewCustomersAge.hasFocus()&&!TextUtils.isEmpty(UIUtils.getText(etNewCustomersAge))&&Integer.parseInt(UIUtils.getText(etNewCustomersAge))>Integer.parseInt(RegexUtils.instance().getMaxValue("Patient", "Age"))){
            etNewCustomersAge.setText("");
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Patient","Age"));
        }
    }

    /**
     * Toggles the extra-contact section and the flag that save reads.
     */
    private void isShowMoreInfo() {
        if (isShowMoreInfo) {
            isShowMoreInfo = false;
            llNewCustomersMoreInfo.setVisibility(View.GONE);
        } else {
            isShowMoreInfo = true;
            llNewCustomersMoreInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets Sex to null and shows both choices as unselected.
     */
    public void clearSex() {
        Sex = null;
        tvNewCustomersSexWomen.setTextColor(getResources().getColor(R.color.c_999999));
        tvNewCustomersSexMan.setTextColor(getResources().getColor(R.color.c_999999));
        tvNewCustomersSexManRightIcon.setVisibility(View.INVISIBLE);
        tvNewCustomersSexWomenRightIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects man: Sex becomes 0, its label takes the highlight color, and only its check icon
     * shows.
     */
    public void checkSexMan() {
        Sex = 0;
        tvNewCustomersSexMan.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewCustomersSexWomen.setTextColor(getResources().getColor(R.color.c_999999));
        tvNewCustomersSexManRightIcon.setVisibility(View.VISIBLE);
        tvNewCustomersSexWomenRightIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects woman: Sex becomes 1, with highlight and icon moved to the woman choice.
     */
    public void checkSexWomen() {
        Sex = 1;
        tvNewCustomersSexMan.setTextColor(getResources().getColor(R.color.c_999999));
        tvNewCustomersSexWomen.setTextColor(getResources().getColor(R.color.c_7a80fa));
        tvNewCustomersSexManRightIcon.setVisibility(View.INVISIBLE);
        tvNewCustomersSexWomenRightIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Consumes the delete key only when it clears the form; in every other case the key goes on to
     * the field as normal.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_DEL) {//如果删除键被按下
            // Only the key-down of a delete on an already empty name counts, so a single press
            // that empties the field does not also clear the form.
            if (event.getAction() == KeyEvent.ACTION_DOWN&&TextUtils.isEmpty(etNewCustomersName.getText().toString().trim())) {
                setPatientInfoEmpty();
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Clears the form fields, Sex and the picked patient. The chosen source, grade and
     * province/city/area fields keep their values.
     */
    private void setPatientInfoEmpty(){
        // Emptying the name fires afterTextChanged, which hides the suggestion list.
        etNewCustomersName.setText("");
        etNewCustomersName.setVisibility(View.VISIBLE);
        RegexUtils.instance().setHint("Patient", "PatientName", etNewCustomersName);
        tvNewCustomersName.setText("");
        tvNewCustomersName.setVisibility(View.GONE);
        // Dropping the loaded patient sends checkData and save back to the new-customer path.
        patientmodel = null;
        Sex = null;
        etNewCustomersAge.setText("");
        tvNewCustomersBirthday.setText("");
        etNewCustomersPhone.setText("");
        etNewCustomersTelLeft.setText("");
        etNewCustomersTelRight.setText("");
        tvNewCustomersAddress.setText("");
        etNewCustomersQq.setText("");
        etNewCustomersWx.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after each change to the name field: an empty name hides suggestions, and any other
     * text starts a fresh search from page 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(TextUtils.isEmpty(etNewCustomersName.getText().toString().trim())){
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        }else{
            // Refresh is turned off, so more pages come only from load-more.
            yrcvTipPatientNameList.setReFreshEnabled(false);
            yrcvTipPatientNameList.setLayoutManager(new LinearLayoutManager(this));
            yrcvTipPatientNameList.setRefreshAndLoadMoreListener(this);
            tvShowTipPatientNameClose.setTypeface(QieZiApplication.ICON_FONT);
            // Each keyword change starts again at page 1, so initData2View replaces the adapter
            // instead of appending.
            PageIndex = 1;
            setKetWordsData(etNewCustomersName.getText().toString().trim());
        }
    }


    /**
     * Requests one page of name-only customer matches for the keyword, without a progress dialog
     * (request code 2).
     */
    public void setKetWordsData(String trim ) {
        // A local map is used, so search requests do not touch the shared mObjectMap that save and
        // the pickers fill.
        Map<String, Object> mObjectMap = new HashMap<>();
        mObjectMap.put("isAll", true);
        mObjectMap.put("pageIndex", "" + PageIndex);
        mObjectMap.put("keyword",trim);
        mObjectMap.put("isOnlyName",true);
        // The page size of 20 must match the 20 in initData2View, which uses it to detect the last
        // page.
        mObjectMap.put("pageSize", "20");
        mObjectMap.put("patientKind", 1);
        HttpHelper.doGetNoDialog(NewCustomersActivity.this, 2, ConstantApiUrl.HOST_CLINIC + "/Patient/PatientSearch", mObjectMap, ManagerPatient.class, new HttpCallBack<ManagerPatient>() {
            @Override
            public void onSuccess(int requestCode, String json, ManagerPatient managerPatient) {
                initData2View(managerPatient);

            }

            // On failure the list keeps whatever it last showed, and a failed later page is
            // requested again on the next load-more.
            @Override
            public void onError(int requestCode, String errorMessage) {
                if (PageIndex > 1) {
                    PageIndex--;
                    showToast(errorMessage);
                }
            }
        });
    }


    /**
     * Page 1, or a missing adapter, builds a new adapter; later pages append to it. The list is
     * then shown in place of the lower form content.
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
        // A page shorter than 20 is the last one; 45 matches arrive as 20, 20 and 5, and the third
        // page turns load-more off.
        if (managerPatient.Items.size() < 20) {
            yrcvTipPatientNameList.setLoadMoreEnabled(false);
        }
        searchPatientAdapter.notifyDataSetChanged();
        llTipListPatient.setVisibility(View.VISIBLE);
        llTipBotomContext.setVisibility(View.GONE);

        // An empty first page hides the list again and brings the form content back.
        if(PageIndex == 1 && ListUtils.isEmpty(managerPatient.Items)){
            llTipListPatient.setVisibility(View.GONE);
            llTipBotomContext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping a suggestion opens that patient's center screen by Id; it does not fill this form.
     */
    @Override
    public void OnItemClick(String id, PatientModel patientModel) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", patientModel.Id);
        toActivity(PatientCenterActivity.class,bundle);
    }

    /**
     * Reloads page 1 for the current name.
     */
    @Override
    public void onRefresh() {
        PageIndex = 1;
        setKetWordsData(etNewCustomersName.getText().toString().trim());
    }
    /**
     * Clearing focus from the root layout on pause removes focus from whichever input held it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        llNewCustomersAll.clearFocus();
    }
    /**
     * The page count is raised before the request; setKetWordsData's error handler lowers it again
     * if the page fails.
     */
    @Override
    public void onLoadMore() {
        PageIndex++;
        setKetWordsData(etNewCustomersName.getText().toString().trim());
    }
}
