/*
 * Runs one step of a multi-step application form. It collects residence, marital, education,
 * housing and employment details, plus a kin contact and an emergency contact, then checks them
 * and posts them to the clinic server. Each choice field reads an option list stored under a
 * setting key and parses it from JSON into name/code pairs; the name is shown and the code goes
 * into an Integer field that is later sent. Address rows share one picker, which reports names for
 * display and codes for submission. When opened with isModify, the saved answers are fetched and
 * mapped back onto the form. A successful submit opens the QR code screen with the order id.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.os.Bundle;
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

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.activity.GoldenQrCodeActivity;
import com.quasaria.clinic.avtivity.golden.bean.FormBean;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.avtivity.golden.bean.OrderStepsThreeDetailsBean;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.base.Address;
import com.quasaria.clinic.widget.picker.base.AllCity;
import com.quasaria.clinic.widget.picker.base.City;
import com.quasaria.clinic.widget.picker.base.District;
import com.quasaria.clinic.widget.picker.view.AddressPickerView;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 申请表第三步
 */
public class LoveTeethApplyThirdStepActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields from the layout. Each *RightIcon view gets the
     * application icon font in initView, so its text renders as an icon next to its row.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Holds the residence region names as one string, either chosen in selectAddress or resolved
     * by getAddressNameById. Validation only checks that it is not blank; the codes that are
     * actually sent are kept in NowLivePC, NowLiveCC and NowLiveDC.
     */
    @BindView(R.id.tv_love_teeth_apply_third_step_area)
    TextView tvLoveTeethApplyThirdStepArea;//现居住地地区
    @BindView(R.id.tv_love_teeth_apply_third_step_area_right_icon)
    TextView tvLoveTeethApplyThirdStepAreaRightIcon;

    /**
     * Its maximum length and its minimum-length check both use the "Address" rule under FORM_CODE.
     */
    @BindView(R.id.et_love_teeth_apply_third_step_address)
    EditText etLoveTeethApplyThirdStepAddress;//现居住地详细地址
    /**
     * Shows the chosen option name; the matching code lives in maritalStatus, which also limits
     * the kin relationship options in selectApplicantState.
     */
    @BindView(R.id.tv_love_teeth_apply_third_step_marital_status)
    TextView tvLoveTeethApplyThirdStepMaritalStatus;//婚姻状况
    @BindView(R.id.tv_love_teeth_apply_third_step_marital_status_right_icon)
    TextView tvLoveTeethApplyThirdStepMaritalStatusRightIcon;
    @BindView(R.id.tv_love_teeth_apply_third_step_education)
    TextView tvLoveTeethApplyThirdStepEducation;//教育程度
    @BindView(R.id.tv_love_teeth_apply_third_step_education_right_icon)
    TextView tvLoveTeethApplyThirdStepEducationRightIcon;
    @BindView(R.id.tv_love_teeth_apply_third_step_house_nature)
    TextView tvLoveTeethApplyThirdStepHouseNature;//住房性质
    @BindView(R.id.tv_love_teeth_apply_third_step_house_nature_right_icon)
    TextView tvLoveTeethApplyThirdStepHouseNatureRightIcon;
    /**
     * Choosing an employment option here switches which of the two layouts below is visible.
     */
    @BindView(R.id.tv_love_teeth_apply_third_step_profession_status)
    TextView tvLoveTeethApplyThirdStepProfessionStatus;//就业状况
    @BindView(R.id.tv_love_teeth_apply_third_step_profession_status_right_icon)
    TextView tvLoveTeethApplyThirdStepProfessionStatusRightIcon;
    @BindView(R.id.et_love_teeth_apply_third_step_lineal_relatives_name)
    EditText etLoveTeethApplyThirdStepLinealRelativesName;//直系尊亲属姓名
    @BindView(R.id.tv_love_teeth_apply_third_step_relationship)
    TextView tvLoveTeethApplyThirdStepRelationship;//与其关系
    @BindView(R.id.tv_love_teeth_apply_third_step_relationship_right_icon)
    TextView tvLoveTeethApplyThirdStepRelationshipRightIcon;
    /**
     * Must pass the "KinTelephone" pattern check and must differ from the applicant's mobile and
     * the emergency contact's phone.
     */
    @BindView(R.id.et_love_teeth_apply_third_step_lineal_relatives_phone)
    EditText etLoveTeethApplyThirdStepLinealRelativesPhone;//直系尊亲属联系电话
    @BindView(R.id.et_love_teeth_apply_third_step_emergency_contact_name)
    EditText etLoveTeethApplyThirdStepEmergencyContactName;//紧急联系人姓名
    @BindView(R.id.tv_love_teeth_apply_third_step_emergency_contact_relationship)
    TextView tvLoveTeethApplyThirdStepEmergencyContactRelationship;//与我的关系
    @BindView(R.id.tv_love_teeth_apply_third_step_emergency_contact_relationship_right_icon)
    TextView tvLoveTeethApplyThirdStepEmergencyContactRelationshipRightIcon;
    @BindView(R.id.et_love_teeth_apply_third_step_emergency_contact_phone)
    EditText etLoveTeethApplyThirdStepEmergencyContactPhone;//紧急联系人电话
    /////根据就业状况判断是否显示   start
    @BindView(R.id.ll_love_teeth_apply_third_step_no_income_source)
    LinearLayout llLoveTeethApplyThirdStepNoIncomeSource;
    @BindView(R.id.rl_love_teeth_apply_third_step_have_income_source)
    RelativeLayout rlLoveTeethApplyThirdStepHaveIncomeSource;
    @BindView(R.id.et_love_teeth_apply_third_step_company_name)
    EditText etLoveTeethApplyThirdStepCompanyName;//单位
    /**
     * Shows the company region names; the codes sent with the form are kept in CompanyPC,
     * CompanyCC and CompanyDC.
     */
    @BindView(R.id.tv_love_teeth_apply_third_step_company_area)
    TextView tvLoveTeethApplyThirdStepCompanyArea;
    @BindView(R.id.tv_love_teeth_apply_third_step_company_area_right_icon)
    TextView tvLoveTeethApplyThirdStepCompanyAreaRightIcon;
    @BindView(R.id.et_love_teeth_apply_third_step_company_address)
    EditText etLoveTeethApplyThirdStepCompanyAddress;//单位住址
    @BindView(R.id.tv_love_teeth_apply_third_step_company_nature)
    TextView tvLoveTeethApplyThirdStepCompanyNature;//单位性质
    @BindView(R.id.tv_love_teeth_apply_third_step_company_nature_right_icon)
    TextView tvLoveTeethApplyThirdStepCompanyNatureRightIcon;
    @BindView(R.id.et_love_teeth_apply_third_step_company_phone)
    EditText etLoveTeethApplyThirdStepCompanyPhone; //单位电话
    @BindView(R.id.et_love_teeth_apply_third_step_company_department)
    EditText etLoveTeethApplyThirdStepCompanyDepartment;//单位部门
    /**
     * The text typed here goes through StringUtils.formartMoney before it is sent as Salary.
     */
    @BindView(R.id.et_love_teeth_apply_third_step_month_input)
    EditText etLoveTeethApplyThirdStepMonthInput;//月收入
    @BindView(R.id.et_love_teeth_apply_third_step_income_source)
    EditText etLoveTeethApplyThirdStepIncomeSource;//收入来源
    /////根据就业状况判断是否显示   end
    @BindView(R.id.tv_love_teeth_apply_third_step_next)
    TextView tvLoveTeethApplyThirdStepNext;

    /**
     * Both come from the launching intent. forDataVerification rejects a kin or emergency contact
     * whose name or phone repeats these.
     */
    private String customerRealName;
    private String mobile;
    /**
     * Sent with both the fetch and the submit, and passed to the QR code screen under the key
     * "Id".
     */
    private String orderID;
    /**
     * The names from the picker are kept in these fields, but submitData sends only the code
     * fields.
     */
    private String NowLiveProvince;//现居住地地区(省)
    private String NowLiveCity;//现居住地地区(市)
    private String NowLiveArea;//现居住地地区(区)
    /**
     * Filled either by the picker's code listener or by the fetched details; submitData sends
     * these as Province, City and District.
     */
    private String NowLivePC;//现居住地省份编码
    private String NowLiveCC;//现居住地城市编码
    private String NowLiveDC;//现居住地区域编码
    private String CompanyProvince;//单位地区(省)
    private String CompanyCity;//单位地区(市)
    private String CompanyArea;//单位地区(区)
    /**
     * Sent as CompanyProvince, CompanyCity and CompanyDistrict; they stay null until the company
     * region is picked or fetched.
     */
    private String CompanyPC;//单位省份编码
    private String CompanyCC;//单位城市编码
    private String CompanyDC;//单位区域编码
    /**
     * Created on first use and then reused. Each call to selectAddress replaces its listeners, so
     * one picker can write either the residence fields or the company fields.
     */
    private AddressPickerView addressPickerView;
    /**
     * NOW_LIVE and COMPANY_LIVE tell selectAddress which set of fields to fill. The picker type
     * constants 2 to 8 only need to differ from each other, because they are compared in the if
     * chains of the three option methods.
     */
    private static final int NOW_LIVE = 0;
    /**
     * One picker serves every choice field; setData replaces its options each time it opens.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Each of these Integers holds the option code of the current choice. initApplicantState gives
     * it the first option's code, and it stays null only when no option list was found for its
     * setting key.
     */
    private Integer maritalStatus;//婚姻状况
    private static final int MARITAL_STATUS = 2;
    private static final int EDUCATION = 3;
    private static final int HOUSING_NATURE = 4;
    private static final int PROFESSION_STATUS = 5;
    private static final int COMPANY_LIVE = 1;//用于定义单位地区
    private static final int COMPANY_PROPERTY = 6;
    private static final int LINEAL_KINSHIP = 7;
    private static final int EMERGENCY_CONTACT = 8;
    private Integer educationStatus;//教育程度
    private Integer housingNature;//住房性质
    private Integer professionStatus;//就业状况
    private Integer companyProperty;//单位性质
    private Integer linealKinship;//与直系尊亲属关系
    private Integer emergencyContact;//与我关系
    /**
     * When true, the form is prefilled from the server, backing out asks for confirmation, and a
     * successful submit leaves this activity open.
     */
    private boolean isModify;//是否是修改用户信息界面
    /**
     * Setting keys used to load the option lists. RELATION_ENUM feeds both the kin relationship
     * picker and the emergency contact relationship picker.
     */
    private static final String MARITAL_STATUS_ENUM = "MaritalStatus";
    private static final String HIGHE_STDE_GREE = "HighestDegree";
    private static final String HOUSING_PROPERTY = "HousingProperty";
    private static final String EMPLOYMENT_STATUS = "EmploymentStatus";
    private static final String INDUSTRY_ENUM = "IndustryEnum";
    private static final String RELATION_ENUM = "RelationEnum";
    /**
     * Guards against a second submit. It is cleared when validation starts and set back to true on
     * every failed check and in both request callbacks.
     */
    private boolean isCanSubmit = true;//是否可以提交信息
    private boolean isShow;
    /**
     * Passed together with a field key to each RegexUtils call, which gives the hint, length
     * limits and checks for that field.
     */
    private static final String FORM_CODE = "LoveTeethSetStepsThree";

    @Override
    public void initBefore() {
        // Each missing string key falls back to an empty string, and isModify falls back to false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderID = bundle.getString("orderID", "");
            customerRealName = bundle.getString("CustomerRealName", "");
            mobile = bundle.getString("Mobile", "");
            LogUtil.i("-orderID-" + orderID + "-customerRealName-" + customerRealName);
            isModify = bundle.getBoolean("isModify", false);
        }
    }

    @Override
    public int setContentView() {
        // The same layout id is also passed to showAtLocation when the pickers open.
        return R.layout.activity_love_tooth_third_step;
    }

    @Override
    public void initView() {
        // Gives the back button the icon font, then sets the title and hides the right button.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("完善资料");
        rightBtn.setVisibility(View.GONE);
        tvLoveTeethApplyThirdStepAreaRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepMaritalStatusRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepEducationRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepHouseNatureRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepCompanyNatureRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepProfessionStatusRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepCompanyAreaRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepRelationshipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyThirdStepEmergencyContactRelationshipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // Sets every choice field to the first option of its list before any fetch, so the Integer
        // codes are filled on a new form. For employment this also shows the company layout.
        initApplicantState(MARITAL_STATUS, MARITAL_STATUS_ENUM, tvLoveTeethApplyThirdStepMaritalStatus);
        initApplicantState(EDUCATION, HIGHE_STDE_GREE, tvLoveTeethApplyThirdStepEducation);
        initApplicantState(HOUSING_NATURE, HOUSING_PROPERTY, tvLoveTeethApplyThirdStepHouseNature);
        initApplicantState(PROFESSION_STATUS, EMPLOYMENT_STATUS, tvLoveTeethApplyThirdStepProfessionStatus);
        initApplicantState(COMPANY_PROPERTY, INDUSTRY_ENUM, tvLoveTeethApplyThirdStepCompanyNature);
        initApplicantState(LINEAL_KINSHIP, RELATION_ENUM, tvLoveTeethApplyThirdStepRelationship);
        initApplicantState(EMERGENCY_CONTACT, RELATION_ENUM, tvLoveTeethApplyThirdStepEmergencyContactRelationship);

        // The saved answers are requested after the defaults above are set, so the response
        // overwrites the defaults when it arrives.
        if (isModify) {
            getOrderThreeStepsDerails();
        }
    }

    @Override
    public void initData() {

        // Hints and maximum lengths come from RegexUtils rules for each key under FORM_CODE.
        // forDataVerification uses the same keys, so a key renamed here must also be renamed
        // there.
        RegexUtils.instance().setHint(FORM_CODE, "KinName", etLoveTeethApplyThirdStepLinealRelativesName);
        RegexUtils.instance().setMaxLength(FORM_CODE, "KinName", etLoveTeethApplyThirdStepLinealRelativesName);
        RegexUtils.instance().setHint(FORM_CODE, "KinRelation", tvLoveTeethApplyThirdStepRelationship);
        RegexUtils.instance().setHint(FORM_CODE, "KinTelephone", etLoveTeethApplyThirdStepLinealRelativesPhone);
        RegexUtils.instance().setHint(FORM_CODE, "EmergencyContactName", etLoveTeethApplyThirdStepEmergencyContactName);
        RegexUtils.instance().setMaxLength(FORM_CODE, "EmergencyContactName", etLoveTeethApplyThirdStepEmergencyContactName);
        RegexUtils.instance().setHint(FORM_CODE, "EmergencyRelation", tvLoveTeethApplyThirdStepEmergencyContactRelationship);
        RegexUtils.instance().setHint(FORM_CODE, "EmergencyTelephone", etLoveTeethApplyThirdStepEmergencyContactPhone);
        RegexUtils.instance().setHint(FORM_CODE, "CompanyName", etLoveTeethApplyThirdStepCompanyName);
        RegexUtils.instance().setMaxLength(FORM_CODE, "CompanyName", etLoveTeethApplyThirdStepCompanyName);
        RegexUtils.instance().setHint(FORM_CODE, "CompanyAddress", etLoveTeethApplyThirdStepCompanyAddress);
        RegexUtils.instance().setMaxLength(FORM_CODE, "CompanyAddress", etLoveTeethApplyThirdStepCompanyAddress);
        RegexUtils.instance().setHint(FORM_CODE, "CompanyProperty", tvLoveTeethApplyThirdStepCompanyNature);
        RegexUtils.instance().setHint(FORM_CODE, "CompanyTelephone", etLoveTeethApplyThirdStepCompanyPhone);
        RegexUtils.instance().setMaxLength(FORM_CODE, "CompanyTelephone", etLoveTeethApplyThirdStepCompanyPhone);
        RegexUtils.instance().setHint(FORM_CODE, "CompanyDepartment", etLoveTeethApplyThirdStepCompanyDepartment);
        RegexUtils.instance().setMaxLength(FORM_CODE, "CompanyDepartment", etLoveTeethApplyThirdStepCompanyDepartment);
        RegexUtils.instance().setHint(FORM_CODE, "Salary", etLoveTeethApplyThirdStepMonthInput);
        RegexUtils.instance().setMaxLength(FORM_CODE, "Salary", etLoveTeethApplyThirdStepMonthInput);
        RegexUtils.instance().setHint(FORM_CODE, "IncomeSource", etLoveTeethApplyThirdStepIncomeSource);
        // The residence address gets only a length limit here, with no hint.
        RegexUtils.instance().setMaxLength(FORM_CODE, "Address", etLoveTeethApplyThirdStepAddress);

    }

    @Override
    protected void initListener() {

    }

    /**
     * ButterKnife sends taps on every listed id here. Each row opens its picker with the matching
     * type constant and setting key, and the next button starts validation only when no submit is
     * already running.
     */
    @OnClick({R.id.left_btn, R.id.tv_love_teeth_apply_third_step_next, R.id.rl_love_teeth_apply_third_step_area, R.id.rl_love_teeth_apply_third_step_marital_status
            , R.id.rl_love_teeth_apply_third_step_education, R.id.rl_love_teeth_apply_third_step_house_nature, R.id.rl_love_teeth_apply_third_step_profession_status
            , R.id.rl_love_teeth_apply_third_step_company_area, R.id.rl_love_teeth_apply_third_step_company_nature, R.id.rl_love_teeth_apply_third_step_relationship
            , R.id.rl_love_teeth_apply_third_step_emergency_contact_relationship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                backClick();
                break;
            case R.id.tv_love_teeth_apply_third_step_next:
                // While a check or request is running, isCanSubmit is false, so a repeated tap
                // does nothing.
                if (isCanSubmit) {
                    forDataVerification();
                }
                break;
            case R.id.rl_love_teeth_apply_third_step_area: //现居住地区
                selectAddress(NOW_LIVE);
                break;
            case R.id.rl_love_teeth_apply_third_step_marital_status: //婚姻状况
                selectApplicantState(MARITAL_STATUS, MARITAL_STATUS_ENUM);
                break;
            case R.id.rl_love_teeth_apply_third_step_education: // 教育程度
                selectApplicantState(EDUCATION, HIGHE_STDE_GREE);
                break;
            case R.id.rl_love_teeth_apply_third_step_house_nature://住房性质
                selectApplicantState(HOUSING_NATURE, HOUSING_PROPERTY);
                break;
            case R.id.rl_love_teeth_apply_third_step_profession_status://就业状况
                selectApplicantState(PROFESSION_STATUS, EMPLOYMENT_STATUS);
                break;
            case R.id.rl_love_teeth_apply_third_step_company_area://单位所在地区
                selectAddress(COMPANY_LIVE);
                break;
            case R.id.rl_love_teeth_apply_third_step_company_nature://单位性质
                selectApplicantState(COMPANY_PROPERTY, INDUSTRY_ENUM);
                break;
            case R.id.rl_love_teeth_apply_third_step_relationship://与直系尊亲属关系
                selectApplicantState(LINEAL_KINSHIP, RELATION_ENUM);
                break;
            case R.id.rl_love_teeth_apply_third_step_emergency_contact_relationship://与我关系
                selectApplicantState(EMERGENCY_CONTACT, RELATION_ENUM);
                break;
        }
    }

    //点击返回键、或左上角返回按钮的逻辑
    private void backClick() {
        // A new form closes at once. In modify mode a dialog that cannot be dismissed by touching
        // outside asks first; only the positive button finishes, and the negative button just
        // closes the dialog.
        if (!isModify) {
            finish();
        } else {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.builder()
                    .setTitle("提示")
                    .setMsg(getString(R.string.ai_ya_back_save_tip))
                    .setCancelable(false)
                    .setNegativeButton("取消", v -> {
                        //取消
                    })
                    .setPositiveButton("确定", v -> {
                        finish();
                    });
            alertDialog.show();

        }
    }

    /**
     * 监听键盘的按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super.onKeyDown is not called, so backClick alone decides whether the
        // activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //最后一步数据验证，验证成功后就提交数据
    private void forDataVerification() {
        // Cleared first so that a repeated tap is ignored. Every failing branch below sets it back
        // to true before it returns, and the request callbacks in submitData do the same.
        isCanSubmit = false;
        // The region can only be set through the picker, so this check looks at the displayed text
        // and not at the code fields.
        if (TextUtils.isEmpty(tvLoveTeethApplyThirdStepArea.getText().toString().trim())) {
            showToast("请选择现居住地地区");
            isCanSubmit = true;
            return;
        }
        // Each RegexUtils check looks up the rule for FORM_CODE plus the field key, and a true
        // result means the field failed. Validation stops at the first failure, so only one
        // problem is reported per tap, in the order the checks are written here.
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "Address", etLoveTeethApplyThirdStepAddress)) {
            isCanSubmit = true;
            return;
        }
        // The minimum-length check runs only after the empty check has passed, so an empty field
        // never reaches it.
        if (RegexUtils.instance().isMinLength(FORM_CODE, "Address", etLoveTeethApplyThirdStepAddress)) {
            isCanSubmit = true;
            return;
        }
        // Choice fields are checked through their displayed text. Because the defaults from
        // initView fill these texts, these checks fail only if no option list was found.
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "MaritalStatus", tvLoveTeethApplyThirdStepMaritalStatus)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "HighestDegree", tvLoveTeethApplyThirdStepEducation)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "HousingProperty", tvLoveTeethApplyThirdStepHouseNature)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "EmploymentStatus", tvLoveTeethApplyThirdStepProfessionStatus)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "KinName", etLoveTeethApplyThirdStepLinealRelativesName)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isMinLength(FORM_CODE, "KinName", etLoveTeethApplyThirdStepLinealRelativesName)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "KinRelation", tvLoveTeethApplyThirdStepRelationship)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "KinTelephone", etLoveTeethApplyThirdStepLinealRelativesPhone)) {
            isCanSubmit = true;
            return;
        }
        // A true result from isMathches stops validation, the same as the empty and length checks
        // above.
        if (RegexUtils.instance().isMathches(FORM_CODE, "KinTelephone", etLoveTeethApplyThirdStepLinealRelativesPhone)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "EmergencyContactName", etLoveTeethApplyThirdStepEmergencyContactName)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isMinLength(FORM_CODE, "EmergencyContactName", etLoveTeethApplyThirdStepEmergencyContactName)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "EmergencyTelephone", etLoveTeethApplyThirdStepEmergencyContactPhone)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isMathches(FORM_CODE, "EmergencyTelephone", etLoveTeethApplyThirdStepEmergencyContactPhone)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "EmergencyRelation", tvLoveTeethApplyThirdStepEmergencyContactRelationship)) {
            isCanSubmit = true;
            return;
        }
        // The company fields are required only while the company layout is visible. That happens
        // when one of the first three employment options is picked, or when the fetched status
        // code is 0, 1 or 2.
        if (llLoveTeethApplyThirdStepNoIncomeSource.getVisibility() == View.VISIBLE) {
            if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CompanyName", etLoveTeethApplyThirdStepCompanyName)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isMinLength(FORM_CODE, "CompanyName", etLoveTeethApplyThirdStepCompanyName)) {
                isCanSubmit = true;
                return;
            }
            if (TextUtils.isEmpty(tvLoveTeethApplyThirdStepCompanyArea.getText().toString().trim())) {
                showToast("请选择单位地区");
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CompanyAddress", etLoveTeethApplyThirdStepCompanyAddress)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isMinLength(FORM_CODE, "CompanyAddress", etLoveTeethApplyThirdStepCompanyAddress)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CompanyProperty", tvLoveTeethApplyThirdStepCompanyNature)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CompanyTelephone", etLoveTeethApplyThirdStepCompanyPhone)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isMinLength(FORM_CODE, "CompanyTelephone", etLoveTeethApplyThirdStepCompanyPhone)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isMathches(FORM_CODE, "CompanyTelephone", etLoveTeethApplyThirdStepCompanyPhone)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CompanyDepartment", etLoveTeethApplyThirdStepCompanyDepartment)) {
                isCanSubmit = true;
                return;
            }
            if (RegexUtils.instance().isMinLength(FORM_CODE, "CompanyDepartment", etLoveTeethApplyThirdStepCompanyDepartment)) {
                isCanSubmit = true;
                return;
            }
        }
        // Salary is checked in every case, whichever employment layout is shown.
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "Salary", etLoveTeethApplyThirdStepMonthInput)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isMinLength(FORM_CODE, "Salary", etLoveTeethApplyThirdStepMonthInput)) {
            isCanSubmit = true;
            return;
        }
        if (RegexUtils.instance().isMathches(FORM_CODE, "Salary", etLoveTeethApplyThirdStepMonthInput)) {
            isCanSubmit = true;
            return;
        }
        // The income source is required only in the other employment case, when its layout is
        // visible.
        if (rlLoveTeethApplyThirdStepHaveIncomeSource.getVisibility() == View.VISIBLE) {
            if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "IncomeSource", etLoveTeethApplyThirdStepIncomeSource)) {
                isCanSubmit = true;
                return;
            }
        }

        //申请人、直系亲属、紧急联系人三者的姓名和手机号不能相同
        if (customerRealName.equals(etLoveTeethApplyThirdStepLinealRelativesName.getText().toString().trim())
                || customerRealName.equals(etLoveTeethApplyThirdStepEmergencyContactName.getText().toString().trim())
                || etLoveTeethApplyThirdStepLinealRelativesName.getText().toString().trim().equals(etLoveTeethApplyThirdStepEmergencyContactName.getText().toString().trim())) {
            // The comparison uses trimmed text and must match exactly. For example, a kin name "AB
            // " is trimmed to "AB", so it matches an applicant named "AB"; "A B" does not match.
            showToast("申请人/直系亲属/紧急联系人姓名不能相同");
            isCanSubmit = true;
            return;
        }
        if (mobile.equals(etLoveTeethApplyThirdStepLinealRelativesPhone.getText().toString().trim())
                || mobile.equals(etLoveTeethApplyThirdStepEmergencyContactPhone.getText().toString().trim())
                || etLoveTeethApplyThirdStepLinealRelativesPhone.getText().toString().trim().equals(etLoveTeethApplyThirdStepEmergencyContactPhone.getText().toString().trim())) {
            // Same rule for phones: the kin phone and the emergency phone are trimmed and compared
            // exactly with the Mobile extra and with each other.
            showToast("申请人/直系亲属/紧急联系人手机号不能相同");
            isCanSubmit = true;
            return;
        }
        // Reached only when every check above passed. isCanSubmit stays false until a request
        // callback runs.
        submitData();

    }

    private void submitData() {
        // Prepares the shared mObjectMap before keys are added; getOrderThreeStepsDerails calls it
        // in the same way first.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/LoveTeethStepsThree";
        // The region values sent are codes, taken from the picker's code listener or from the
        // fetched details, not the names shown on screen.
        mObjectMap.put("OrderId", orderID);
        mObjectMap.put("Province", NowLivePC);                                //现居住地省份
        mObjectMap.put("City", NowLiveCC);                                  //现居住地城市
        mObjectMap.put("District", NowLiveDC);                                //现居住地划域
        mObjectMap.put("Address", etLoveTeethApplyThirdStepAddress.getText().toString().trim());                                  //现居住地详细地址
        // These Integer codes come from the pickers or the defaults; the text shown is never sent
        // for choice fields.
        mObjectMap.put("MaritalStatus", maritalStatus);                         //婚姻状态
        mObjectMap.put("HighestDegree", educationStatus);                          //文化程度
        mObjectMap.put("HousingProperty", housingNature);                          //住房性质
        mObjectMap.put("EmploymentStatus", professionStatus);                          //就业状态
        mObjectMap.put("KinName", etLoveTeethApplyThirdStepLinealRelativesName.getText().toString().trim());                              //直系亲属姓名
        mObjectMap.put("KinRelation", linealKinship);                          //直系亲属关系
        mObjectMap.put("KinTelephone", etLoveTeethApplyThirdStepLinealRelativesPhone.getText().toString().trim());                              //直系亲属联系电话
        mObjectMap.put("EmergencyContactName", etLoveTeethApplyThirdStepEmergencyContactName.getText().toString().trim());                         //紧急联系人姓名
        mObjectMap.put("EmergencyRelation", emergencyContact);                        //紧急联系人关系
        mObjectMap.put("EmergencyTelephone", etLoveTeethApplyThirdStepEmergencyContactPhone.getText().toString().trim());                        //紧急联系人电话
        // The company fields are sent whether or not the company layout is visible, carrying
        // whatever text they hold.
        mObjectMap.put("CompanyName", etLoveTeethApplyThirdStepCompanyName.getText().toString().trim());                                   //单位名称
        mObjectMap.put("CompanyProvince", CompanyPC);                         //单位省份
        mObjectMap.put("CompanyCity", CompanyCC);                           //单位城市
        mObjectMap.put("CompanyDistrict", CompanyDC);                         //单位划域
        mObjectMap.put("CompanyAddress", etLoveTeethApplyThirdStepCompanyAddress.getText().toString().trim());                         //单位详细地址
        // companyProperty is sent under both CompanyProperty and CompanyIndustry; the details
        // fetch reads it back from CompanyIndustry.
        mObjectMap.put("CompanyProperty", companyProperty);                          //单位行业
        mObjectMap.put("CompanyTelephone", etLoveTeethApplyThirdStepCompanyPhone.getText().toString().trim());                         //单位电话
        mObjectMap.put("CompanyDepartment", etLoveTeethApplyThirdStepCompanyDepartment.getText().toString().trim());                         //单位部门
        // The monthly income text is passed through formartMoney before it is sent.
        mObjectMap.put("Salary", StringUtils.formartMoney(etLoveTeethApplyThirdStepMonthInput.getText().toString().trim()));                             //月收入
        mObjectMap.put("CompanyIndustry", companyProperty);                        //单位行业
        mObjectMap.put("IncomeSource", etLoveTeethApplyThirdStepIncomeSource.getText().toString().trim());                           //收入来源

        // 149 is this request's code for HttpHelper; the details fetch uses 150. The response is
        // parsed as LoveTeethStepsBean, but only success or failure is used.
        HttpHelper.doPost(this, 149, url, mObjectMap, LoveTeethStepsBean.class, new HttpCallBack<LoveTeethStepsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, LoveTeethStepsBean loveTeethStepsBean) {
                // Both callbacks re-enable submitting, so the user can retry after an error or
                // submit again after coming back.
                isCanSubmit = true;
                LogUtil.i("-submitData success-");
                //跳转到二维码界面
                Bundle bundle = new Bundle();
                // The QR code screen receives the order id under "Id".
                bundle.putString("Id", orderID);
                toActivity(GoldenQrCodeActivity.class, bundle);
                // A new form finishes here so that back from the QR screen does not return to it;
                // in modify mode this screen stays underneath.
                if (!isModify) finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                isCanSubmit = true;
                showToast(ErrorMessage);
            }
        });

    }

    private void selectAddress(final int areaType) {
        // Hides the keyboard before the popup covers the form.
        hidekeyboard();
        if (addressPickerView == null)
            addressPickerView = new AddressPickerView(this);
        // The picker is shown and the screen dimmed only if it is not already showing, so the
        // dimming happens once. The listeners below are replaced either way.
        if (!addressPickerView.isShowing()){
            addressPickerView.showAtLocation(setContentView());
            lightof();//手机屏幕变暗
        }
        // Restores brightness whichever way the popup closes.
        addressPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();//手机屏幕变亮
            }
        });
        // Two listeners are set for each target: the name listener fills the displayed text, and
        // the code listener fills the fields that are submitted.
        if (areaType == NOW_LIVE) {
            addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
                @Override
                public void onItemChecked(String province, String city, String area) {
                    NowLiveProvince = province;
                    NowLiveCity = city;
                    NowLiveArea = area;
                    // The names are joined with no separator; for example, province "A", city "B"
                    // and area "C" show as "ABC".
                    tvLoveTeethApplyThirdStepArea.setText(province + city + area);
                }
            });
            addressPickerView.setOnAddressCheckedCodeListener(new AddressPickerView.OnAddressCheckedCodeListener() {
                @Override
                public void onItemCodeChecked(String provinceCode, String cityCode, String areaCode) {
                    NowLivePC = provinceCode;
                    NowLiveCC = cityCode;
                    NowLiveDC = areaCode;
                    LogUtil.i("NowLivePC=" + NowLivePC + "  NowLiveCC=" + NowLiveCC + "  NowLiveDC=" + NowLiveDC);
                }
            });
        } else if (COMPANY_LIVE == areaType) {
            addressPickerView.setOnAddressCheckedListener(new AddressPickerView.OnAddressCheckedListener() {
                @Override
                public void onItemChecked(String province, String city, String area) {
                    CompanyProvince = province;
                    CompanyCity = city;
                    CompanyArea = area;
                    tvLoveTeethApplyThirdStepCompanyArea.setText(province + city + area);
                }
            });
            addressPickerView.setOnAddressCheckedCodeListener(new AddressPickerView.OnAddressCheckedCodeListener() {
                @Override
                public void onItemCodeChecked(String provinceCode, String cityCode, String areaCode) {
                    CompanyPC = provinceCode;
                    CompanyCC = cityCode;
                    CompanyDC = areaCode;
                    LogUtil.i("CompanyPC=" + CompanyPC + "  CompanyCC=" + CompanyCC + "  CompanyDC=" + CompanyDC);
                }
            });
        }

    }

    /**
     * Loads the option list for SettingKey, builds two lists where the same index gives an
     * option's name and its code, opens the shared picker and sets a click listener that writes
     * the field for selectType. If no setting is stored for the key, nothing opens.
     */
    private void selectApplicantState(int selectType, String SettingKey) {
        hidekeyboard();
        List<AppSettingModel> appSettingMode = AppSettingNewDataUtils.instance(this).getAppSettingModel(SettingKey);
        if (!ListUtils.isEmpty(appSettingMode)) {
            String settingValue = appSettingMode.get(0).getSettingValue();
            // The setting value is a JSON array of FormBean. Name goes into arrayList for display
            // and Code into codeList at the same index.
            FormBean[] formBeen = new Gson().fromJson(settingValue, FormBean[].class);
            List<FormBean> formBeenList = Arrays.asList(formBeen);
            final ArrayList<String> arrayList = new ArrayList<>();
            final ArrayList<Integer> codeList = new ArrayList<>();
            for (int i = 0; i < formBeenList.size(); i++) {
                // For the kin relationship only, a marital status code of 1 limits the choices to
                // the first four options; with six options, only indices 0 to 3 are offered. Any
                // other value, including null, offers them all.
                if (LINEAL_KINSHIP == selectType){
                    if (maritalStatus != null && maritalStatus == 1){
                        if (i<4){
                            arrayList.add(formBeenList.get(i).Name);
                            codeList.add(formBeenList.get(i).Code);
                        }
                    }else {
                        arrayList.add(formBeenList.get(i).Name);
                        codeList.add(formBeenList.get(i).Code);
                    }
                }else {
                    arrayList.add(formBeenList.get(i).Name);
                    codeList.add(formBeenList.get(i).Code);
                }

            }
            // Created once and reused for every choice field.
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this);
            }
            if (!conditionPickerView.isShowing()){
                conditionPickerView.showAtLocation(setContentView());
                lightof();//手机屏幕变暗
            }
            // Options are replaced after the popup is shown, so a reused picker shows the current
            // field's list.
            conditionPickerView.setData(arrayList);
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();//手机屏幕变亮
                }
            });
            // Only one listener is installed, chosen by selectType, so a tap writes only the field
            // that opened the picker.
            if (MARITAL_STATUS == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The loop acts only where i equals position, so it works as an index
                        // lookup; a position outside the list changes nothing.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                tvLoveTeethApplyThirdStepMaritalStatus.setText(arrayList.get(i));//婚姻状况
                                maritalStatus = codeList.get(i);
                                LogUtil.i("-maritalStatus-" + String.valueOf(maritalStatus));
                            }
                        }
                    }
                });
            } else if (EDUCATION == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                isShow = false;
                                tvLoveTeethApplyThirdStepEducation.setText(arrayList.get(i));
                                educationStatus = codeList.get(i);
                            }
                        }
                    }
                });
            } else if (HOUSING_NATURE == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                isShow = false;
                                tvLoveTeethApplyThirdStepHouseNature.setText(arrayList.get(i));
                                housingNature = codeList.get(i);
                            }
                        }
                    }
                });
            } else if (PROFESSION_STATUS == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                isShow = false;
                                // This check uses the option's list position, not its code.
                                // Positions 0, 1 and 2 show the company layout, and any later
                                // position shows the income source layout.
                                if (position == 0 || position == 1 || position == 2) {
                                    llLoveTeethApplyThirdStepNoIncomeSource.setVisibility(View.VISIBLE);
                                    rlLoveTeethApplyThirdStepHaveIncomeSource.setVisibility(View.GONE);
                                } else {
                                    llLoveTeethApplyThirdStepNoIncomeSource.setVisibility(View.GONE);
                                    rlLoveTeethApplyThirdStepHaveIncomeSource.setVisibility(View.VISIBLE);
                                }
                                tvLoveTeethApplyThirdStepProfessionStatus.setText(arrayList.get(i));
                                professionStatus = codeList.get(i);
                                LogUtil.i("-professionStatus-" + String.valueOf(professionStatus));
                            }
                        }
                    }
                });
            } else if (COMPANY_PROPERTY == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                isShow = false;
                                tvLoveTeethApplyThirdStepCompanyNature.setText(arrayList.get(i));
                                companyProperty = codeList.get(i);
                            }
                        }
                    }
                });
            } else if (LINEAL_KINSHIP == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                // Indexes into the list as it was filtered above, so the stored
                                // code always matches the option shown.
                                tvLoveTeethApplyThirdStepRelationship.setText(arrayList.get(i));
                                linealKinship = codeList.get(i);

                            }
                        }
                    }
                });
            } else if (EMERGENCY_CONTACT == selectType) {
                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        for (int i = 0; i < arrayList.size(); i++) {
                            if (i == position) {
                                isShow = false;
                                tvLoveTeethApplyThirdStepEmergencyContactRelationship.setText(arrayList.get(i));
                                emergencyContact = codeList.get(i);

                            }
                        }
                    }
                });
            }
        }
    }

    //请求要显示的默认第一条信息
    private void initApplicantState(int selectType, String SettingKey, TextView tv) {
        // Shows the first option of the list and stores its code in the field for selectType.
        // Nothing changes if no setting is stored for the key.
        List<AppSettingModel> relationEnum = AppSettingNewDataUtils.instance(this).getAppSettingModel(SettingKey);
        if (!ListUtils.isEmpty(relationEnum)) {
            String settingValue = relationEnum.get(0).getSettingValue();
            FormBean[] relationEnumBeen = new Gson().fromJson(settingValue, FormBean[].class);
            List<FormBean> relationEnumBeenList = Arrays.asList(relationEnumBeen);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Integer> codeList = new ArrayList<>();
            for (int i = 0; i < relationEnumBeenList.size(); i++) {
                list.add(relationEnumBeenList.get(i).Name);
                codeList.add(relationEnumBeenList.get(i).Code);
            }
            tv.setText(list.get(0));//获取列表第一条信息
            if (MARITAL_STATUS == selectType){
                maritalStatus = codeList.get(0);
            }else if (EDUCATION == selectType){
                educationStatus = codeList.get(0);
            }else if (HOUSING_NATURE == selectType){
                housingNature = codeList.get(0);
            }else if (PROFESSION_STATUS == selectType){
                // The first employment option falls in the company case of the picker, so the
                // company layout is shown to match this default.
                llLoveTeethApplyThirdStepNoIncomeSource.setVisibility(View.VISIBLE);
                rlLoveTeethApplyThirdStepHaveIncomeSource.setVisibility(View.GONE);
                professionStatus = codeList.get(0);
            }else if (COMPANY_PROPERTY == selectType){
                companyProperty = codeList.get(0);
            }else if (LINEAL_KINSHIP == selectType){
                linealKinship = codeList.get(0);
            }else if (EMERGENCY_CONTACT == selectType){
                emergencyContact = codeList.get(0);
            }
        }
    }


    /**
     * 获取申请表第三步的信息
     */
    private void getOrderThreeStepsDerails() {
        // Runs only in modify mode. The response replaces the defaults that initView set.
        initPostParams();
        mObjectMap.put("orderID", orderID);
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/GetStepThree";
        HttpHelper.doGet(this, 150, url, mObjectMap, OrderStepsThreeDetailsBean.class, new HttpCallBack<OrderStepsThreeDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, OrderStepsThreeDetailsBean detailsBean) {
                // A null body leaves the defaults in place.
                if (detailsBean != null) {
                    NowLivePC = detailsBean.CustomerHomeProvince;
                    NowLiveCC = detailsBean.CustomerHomeCity;
                    NowLiveDC = detailsBean.CustomerHomeDistrict;
                    // Only the codes come back from the server, so the names for the region text
                    // are looked up from the locally stored address tree on a background thread.
                    getAddressNameById(tvLoveTeethApplyThirdStepArea, NowLivePC, NowLiveCC, NowLiveDC);
                    etLoveTeethApplyThirdStepAddress.setText(detailsBean.CustomerHomeAddress);

                    // Each call finds the option whose code matches the saved value, shows its
                    // name and stores its code.
                    getApplicantStateName(MARITAL_STATUS, MARITAL_STATUS_ENUM, tvLoveTeethApplyThirdStepMaritalStatus, detailsBean.MaritalStatus);
                    getApplicantStateName(EDUCATION, HIGHE_STDE_GREE, tvLoveTeethApplyThirdStepEducation, detailsBean.HighestDegree);
                    getApplicantStateName(HOUSING_NATURE, HOUSING_PROPERTY, tvLoveTeethApplyThirdStepHouseNature, detailsBean.HousingProperty);
                    getApplicantStateName(PROFESSION_STATUS, EMPLOYMENT_STATUS, tvLoveTeethApplyThirdStepProfessionStatus, detailsBean.EmploymentStatus);
                    // getApplicantStateName always shows the company layout for employment, so the
                    // visibility is set again right after it from the saved code: codes 0, 1 and 2
                    // keep the company layout, and any other code shows the income source layout.
                    if (detailsBean.EmploymentStatus == 0 || detailsBean.EmploymentStatus == 1 || detailsBean.EmploymentStatus == 2) {
                        llLoveTeethApplyThirdStepNoIncomeSource.setVisibility(View.VISIBLE);
                        rlLoveTeethApplyThirdStepHaveIncomeSource.setVisibility(View.GONE);

                    } else {
                        llLoveTeethApplyThirdStepNoIncomeSource.setVisibility(View.GONE);
                        rlLoveTeethApplyThirdStepHaveIncomeSource.setVisibility(View.VISIBLE);
                    }
                    // The industry is read into companyProperty, which submitData sends under both
                    // of its company keys.
                    getApplicantStateName(COMPANY_PROPERTY, INDUSTRY_ENUM, tvLoveTeethApplyThirdStepCompanyNature, detailsBean.CompanyIndustry);
                    getApplicantStateName(LINEAL_KINSHIP, RELATION_ENUM, tvLoveTeethApplyThirdStepRelationship, detailsBean.KinRelation);
                    getApplicantStateName(EMERGENCY_CONTACT, RELATION_ENUM, tvLoveTeethApplyThirdStepEmergencyContactRelationship, detailsBean.EmergencyRelation);
                    etLoveTeethApplyThirdStepCompanyName.setText(detailsBean.CompanyName);
                    CompanyPC = detailsBean.CompanyProvince;
                    CompanyCC = detailsBean.CompanyCity;
                    CompanyDC = detailsBean.CompanyDistrict;
                    getAddressNameById(tvLoveTeethApplyThirdStepCompanyArea, CompanyPC, CompanyCC, CompanyDC);
                    etLoveTeethApplyThirdStepCompanyAddress.setText(detailsBean.CompanyAddress);
                    etLoveTeethApplyThirdStepCompanyPhone.setText(detailsBean.CompanyTelephone);
                    etLoveTeethApplyThirdStepCompanyDepartment.setText(detailsBean.CompanyDepartment);
                    // Concatenating with "" turns Salary into text for the input field.
                    etLoveTeethApplyThirdStepMonthInput.setText(detailsBean.Salary + "");
                    etLoveTeethApplyThirdStepIncomeSource.setText(detailsBean.IncomeSource);
                    etLoveTeethApplyThirdStepLinealRelativesName.setText(detailsBean.KinName);
                    etLoveTeethApplyThirdStepLinealRelativesPhone.setText(detailsBean.KinTelephone);
                    etLoveTeethApplyThirdStepEmergencyContactName.setText(detailsBean.EmergencyContactName);
                    etLoveTeethApplyThirdStepEmergencyContactPhone.setText(detailsBean.EmergencyTelephone);

                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Resolves the three codes to names and writes the joined names into view. A new pool is made
     * for each call and shut down right after the task is queued; shutdown does not cancel the
     * queued task, so the task still runs and then the pool's threads can end.
     */
    private void getAddressNameById(final TextView view, final String customerHomeProvince, final String customerHomeCity, final String customerHomeDistrict) {
        ExecutorService executorService = Executors.newScheduledThreadPool(2);
        final Runnable syncRunnable = new Runnable() {
            @Override
            public void run() {
                // The whole address tree is parsed from the "AllAddressData" preference on every
                // call, off the UI thread.
                Address mAddressArrayList = new Gson().fromJson(SPUtil.getString("AllAddressData"), Address.class);
                String provinceName = "";
                String cityName = "";
                String areaName = "";
                // Searches province, then city, then district by code, stopping at the first match
                // on each level. A level with no match leaves its name empty and the deeper levels
                // are not searched; for example, if the province matches but the city does not,
                // only the province name is shown.
                for (int i = 0; i < mAddressArrayList.Items.size(); i++) {
                    AllCity province = mAddressArrayList.Items.get(i);
                    if (TextUtils.equals(province.PC, customerHomeProvince)) {
                        provinceName = province.P;
                        for (int cityIndex = 0; cityIndex < mAddressArrayList.Items.get(i).city.size(); cityIndex++) {
                            City city = mAddressArrayList.Items.get(i).city.get(cityIndex);
                            if (TextUtils.equals(city.CC, customerHomeCity)) {
                                cityName = city.C;
                                for (int districtIndex = 0; districtIndex < mAddressArrayList.Items.get(i).city.get(cityIndex).district.size(); districtIndex++) {
                                    District district = mAddressArrayList.Items.get(i).city.get(cityIndex).district.get(districtIndex);
                                    if (TextUtils.equals(district.DC, customerHomeDistrict)) {
                                        areaName = district.D;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                final String addressName = provinceName + cityName + areaName;
                // The text is set through view.post because this code runs on a worker thread and
                // views must be changed on the UI thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setText(addressName);
                    }
                });
            }
        };
        executorService.execute(syncRunnable);
        executorService.shutdown();
    }

    /**
     * Like initApplicantState, but it picks the option whose code equals Status instead of the
     * first one. For example, with codes [1, 2, 3] and Status 3, position is 2; with Status 5
     * there is no match, so position stays 0 and the first option is shown.
     */
    private void getApplicantStateName(int selectType, String SettingKey, TextView tv, int Status) {
        List<AppSettingModel> relationEnum = AppSettingNewDataUtils.instance(this).getAppSettingModel(SettingKey);
        if (!ListUtils.isEmpty(relationEnum)) {
            String settingValue = relationEnum.get(0).getSettingValue();
            FormBean[] relationEnumBeen = new Gson().fromJson(settingValue, FormBean[].class);
            List<FormBean> relationEnumBeenList = Arrays.asList(relationEnumBeen);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Integer> codeList = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < relationEnumBeenList.size(); i++) {
                list.add(relationEnumBeenList.get(i).Name);
                codeList.add(relationEnumBeenList.get(i).Code);
                // The loop does not break, so if two options share a code, the last one wins.
                if (Status == relationEnumBeenList.get(i).Code)
                    position = i;
            }
            tv.setText(list.get(position));//显示与状态码匹配的条目，没有匹配时显示第一条
            if (MARITAL_STATUS == selectType){
                maritalStatus = codeList.get(position);
            }else if (EDUCATION == selectType){
                educationStatus = codeList.get(position);
            }else if (HOUSING_NATURE == selectType){
                housingNature = codeList.get(position);
            }else if (PROFESSION_STATUS == selectType){
                // Always shows the company layout whatever the code is; the caller sets the
                // visibility again afterwards from the saved status.
                llLoveTeethApplyThirdStepNoIncomeSource.setVisibility(View.VISIBLE);
                rlLoveTeethApplyThirdStepHaveIncomeSource.setVisibility(View.GONE);
                professionStatus = codeList.get(position);
            }else if (COMPANY_PROPERTY == selectType){
                companyProperty = codeList.get(position);
            }else if (LINEAL_KINSHIP == selectType){
                linealKinship = codeList.get(position);
            }else if (EMERGENCY_CONTACT == selectType){
                emergencyContact = codeList.get(position);
            }
        }
    }

}
