/*
 * Runs a form screen for creating a sales lead and posting it to the server. The user picks a
 * patient via SearchPatientActivity, which triggers a patient-details request that prefills sex,
 * age, birth date and phone. Visit items come back from MedicalMattersActivity. The follow-up
 * status comes from a popup whose options are parsed from a stored app setting. Picked values are
 * held in fields until the save button validates the patient and status views and posts everything
 * in the shared mObjectMap; a successful post closes the screen.
 */
package com.quasaria.clinic.avtivity.salesclues.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quasaria.clinic.avtivity.appointmentmanager.activity.MedicalMattersActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.coupon.utils.DateUtils;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientpreparation.model.ScreenStateBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Form state is split between views, which hold display text and are validated, and fields such as
 * Sex, code, codeList and patientId, which hold the values actually posted.
 */
public class NewCluesActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    //常量
    private static final String FORM_CODE = "SalesLead";

    @BindView(R.id.tv_add_new_clues_medical_treatment)
    TextView tvAddNewCluesMedicalTreatment;
    @BindView(R.id.tv_add_new_clues_follow_up_state)
    TextView tvAddNewCluesFollowUpState;
    @BindView(R.id.tv_add_new_clues_patient_name)
    TextView tvAddNewCluesPatientName;
    @BindView(R.id.ll_add_new_clues_sex_man)
    LinearLayout llAddNewCluesSexMan;
    @BindView(R.id.tv_add_new_clues_patient_name_right_icon)
    TextView tvAddNewCluesPatientNameRightIcon;
    @BindView(R.id.rl_add_charging_order_patient_name)
    RelativeLayout rlAddChargingOrderPatientName;
    @BindView(R.id.tv_add_new_clues_sex_man)
    TextView tvAddNewCluesSexMan;
    @BindView(R.id.tv_add_new_clues_sex_man_status)
    TextView tvAddNewCluesSexManStatus;
    @BindView(R.id.ll_add_new_clues_sex_women)
    LinearLayout llAddNewCluesSexWomen;
    @BindView(R.id.tv_add_new_clues_sex_women)
    TextView tvAddNewCluesSexWomen;
    @BindView(R.id.tv_add_new_clues_sex_women_status)
    TextView tvAddNewCluesSexWomenStatus;
    @BindView(R.id.tv_add_new_clues_birth_date)
    TextView tvAddNewCluesBirthDate;
    @BindView(R.id.tv_add_new_clues_birth_date_right_icon)
    TextView tvAddNewCluesBirthDateRightIcon;
    @BindView(R.id.rl_add_new_clues_date_birth)
    RelativeLayout rlAddNewCluesDateBirth;
    @BindView(R.id.et_add_new_clues_age)
    EditText etAddNewCluesAge;
    @BindView(R.id.et_add_new_clues_input_phone)
    EditText etAddNewCluesInputPhone;
    @BindView(R.id.rl_add_new_clues_medical_treatment)
    RelativeLayout rlAddNewCluesMedicalTreatment;
    @BindView(R.id.tv_add_new_clues_medical_treatment_right_icon)
    TextView tvAddNewCluesMedicalTreatmentRightIcon;
    @BindView(R.id.rl_add_new_clues_follow_up_state)
    RelativeLayout rlAddNewCluesFollowUpState;
    @BindView(R.id.tv_add_new_clues_follow_up_state_right_icon)
    TextView tvAddNewCluesFollowUpStateRightIcon;

    /**
     * Holds -1 until a sex is chosen or loaded, and clearSex puts it back to -1; submitData sends
     * -1 as an empty string instead of a number.
     */
    private Integer Sex = -1; //0：男 1：女
    private ConditionPickerView mConditionPickerView;
    private TimePickerView mTimePickerView;
    /**
     * Sent to MedicalMattersActivity so it can show the current selection, then replaced wholesale
     * by the list that activity returns.
     */
    private ArrayList<MedicalMattersListBean.ItemsBean> checkedItemsBean = new ArrayList<>(); //就诊事项
    private PatientModel patientmodel;

    /**
     * Filled only from the patient search result (request code 2); patientId is both posted as
     * PatientId and used to fetch the patient's details.
     */
    private String patientName, patientCode, patientId; //病人的姓名，编码，id
    private int Age = -1;//年龄

    /**
     * Code of the chosen follow-up status, set in the picker's click callback; it stays null until
     * a status is picked and is posted as Status instead of the displayed name.
     */
    private String code;
    /**
     * Codes of the chosen visit items, rebuilt on each MedicalMattersActivity result and posted as
     * Aim; null until that first result arrives.
     */
    private ArrayList<String> codeList;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_add_new_clues;
    }

    /**
     * The left button, the right-hand arrows and the two sex status marks use the application's
     * icon font, so their text renders as glyphs.
     */
    @Override
    protected void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvAddNewCluesPatientNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        rightBtn.setText("保存");
        txTitle.setText("新增线索");

        tvAddNewCluesBirthDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddNewCluesFollowUpStateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddNewCluesMedicalTreatmentRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvAddNewCluesSexManStatus.setTypeface(QieZiApplication.ICON_FONT);
        tvAddNewCluesSexWomenStatus.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * Hints are looked up by the form code plus a field key; forDataVerification uses the same
     * form code with the keys PatientId and Status.
     */
    @Override
    protected void initData() {
        /**
         * 咨询目的：就诊事项
         */
        RegexUtils.instance().setHint(FORM_CODE, "Aim", tvAddNewCluesMedicalTreatment);
        RegexUtils.instance().setHint(FORM_CODE, "Status", tvAddNewCluesFollowUpState);
        RegexUtils.instance().setHint(FORM_CODE, "Tel", etAddNewCluesInputPhone);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Request code 1 marks the visit-item picker and 2 the patient search; onActivityResult
     * branches on these same two numbers.
     */
    @OnClick({R.id.left_btn, R.id.rl_add_charging_order_patient_name, R.id.right_btn, R.id.ll_add_new_clues_sex_man, R.id.rl_add_new_clues_follow_up_state, R.id.rl_add_new_clues_date_birth,
            R.id.ll_add_new_clues_sex_women, R.id.rl_add_new_clues_medical_treatment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                forDataVerification();
                break;
            case R.id.rl_add_charging_order_patient_name: //病人姓名
                Bundle bundle = new Bundle();
                bundle.putString("hint", "姓名/病历号/手机号");
                toActivityForResult(SearchPatientActivity.class, bundle, 2);
                break;
            case R.id.ll_add_new_clues_sex_man:  //性别：男
                initCheckedMan();
                break;
            case R.id.ll_add_new_clues_sex_women:  //性别：女
                initCheckedWomen();
                break;
            case R.id.rl_add_new_clues_date_birth:  //生日
                // The soft keyboard is closed first because the age and phone fields may still
                // have focus when a popup picker opens.
                hidekeyboard();
                initBirthDayTimePicker();
                break;
            case R.id.rl_add_new_clues_follow_up_state:  //跟进状态
                hidekeyboard();
                checkSalesClues();
                break;
            case R.id.rl_add_new_clues_medical_treatment: //就诊事项
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("checkedItemsBean", checkedItemsBean);
                toActivityForResult(MedicalMattersActivity.class, bundle1, 1);
                break;
        }
    }

    /**
     * 数据验证
     */
    private void forDataVerification() {
        // Checks run in order and stop at the first field RegexUtils reports as empty, so the
        // status is checked only after a patient is chosen; age, phone and visit items are not
        // checked here.
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "PatientId", tvAddNewCluesPatientName)) {
            return;
        }
        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "Status", tvAddNewCluesFollowUpState)) {
            return;
        }

        submitData();
    }

    /**
     * 提交数据到后台
     */
    private void submitData() {
        // mObjectMap is the shared parameter map that getDetails also fills, so it is prepared
        // again here before this request's keys are added.
        initPostParams();
        String url = ConstantApiUrl.SALESLEAD_ADD;

        mObjectMap.put("PatientId", patientId);
        // An unchosen sex is sent as "" rather than -1, for example a blank sex goes out as Sex=""
        // while a chosen woman goes out as Sex=1.
        if (Sex == -1) {
            mObjectMap.put("Sex", "");
        } else {
            mObjectMap.put("Sex", Sex);
        }

        // Age is sent as the raw text of the field, so it may be typed by hand, set from the birth
        // date picker or prefilled from the patient record.
        if (TextUtils.isEmpty(UIUtils.getText(etAddNewCluesAge))) {
            mObjectMap.put("Age", "");
        } else {
            mObjectMap.put("Age", UIUtils.getText(etAddNewCluesAge));
        }
        mObjectMap.put("BirthDate", tvAddNewCluesBirthDate.getText().toString().trim());
        mObjectMap.put("Tel", etAddNewCluesInputPhone.getText().toString().trim());
        // Only the status code is posted; the view text checked in forDataVerification is the
        // matching Name.
        mObjectMap.put("Status", code); //跟踪情况
        mObjectMap.put("Aim", codeList);
        // On success the activity finishes with no result set; on error the server message is
        // shown and the form stays filled so it can be saved again.
        HttpHelper.doPost(this, 149, url, mObjectMap, LoveTeethStepsBean.class,
                new HttpCallBack<LoveTeethStepsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String result, LoveTeethStepsBean bean) {
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                }
        );
    }

    /**
     * 获取字典 :跟进状态
     */

    private void checkSalesClues() {
        // Only the first setting stored under SalesLeadState is used; its value is a JSON array of
        // ScreenStateBean, and if the list, the parse result or the array is empty, nothing opens.
        List<AppSettingModel> appSettingModels = AppSettingNewDataUtils.instance(this).getAppSettingModel("SalesLeadState");
        if (!ListUtils.isEmpty(appSettingModels)) {
            AppSettingModel appSettingModel = appSettingModels.get(0);
            Gson gson = new Gson();
            ScreenStateBean[] screenStateBeens = gson.fromJson(appSettingModel.getSettingValue(), ScreenStateBean[].class);
            if (screenStateBeens != null) {
                final List<ScreenStateBean> screenStateBeanList = Arrays.asList(screenStateBeens);
                if (!ListUtils.isEmpty(screenStateBeanList)) {
                    ArrayList<String> strings = new ArrayList<>();
                    ArrayList<String> codeList = new ArrayList<>();
                    // Names and codes are collected in the same order, so picker position N
                    // matches screenStateBeanList entry N, e.g. position 1 shows entry 1's Name
                    // and stores entry 1's Code.
                    for (ScreenStateBean screenStateBean : screenStateBeanList) {
                        strings.add(screenStateBean.Name);
                        codeList.add(screenStateBean.Code);
                    }
                    // The popup is created once and reused, while setData refreshes its options on
                    // every open so changes to the stored setting show up.
                    if (mConditionPickerView == null) {
                        mConditionPickerView = new ConditionPickerView(this, "请选择跟进状态");
                    }
                    mConditionPickerView.setData(strings);
                    if (!mConditionPickerView.isShowing()) {
                        // The popup is anchored with this screen's layout id; lightof dims the
                        // window and the dismiss listener calls lighton to undo it.
                        mConditionPickerView.showAtLocation(setContentView());
                        lightof();
                    }
                    mConditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lighton();
                        }
                    });
                    // The listener is replaced on every open so it captures the list parsed for
                    // this opening.
                    mConditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            tvAddNewCluesFollowUpState.setText(StringUtils.formatEmptyString(screenStateBeanList.get(position).Name));
                            code = screenStateBeanList.get(position).Code;
                            LogUtil.i("--code--" + screenStateBeanList.get(position).Name + "--" + code);
                        }
                    });
                }
            }
        }
    }

    /**
     * 初始化 单选女
     */

    private void initCheckedWomen() {
        // Marks female as chosen: female label darker, male label greyed, and only the female
        // check mark visible, giving radio-button behaviour.
        Sex = 1;

        tvAddNewCluesSexMan.setTextColor(Color.parseColor("#999999"));
        tvAddNewCluesSexWomen.setTextColor(Color.parseColor("#333333"));

        tvAddNewCluesSexManStatus.setVisibility(View.INVISIBLE);
        tvAddNewCluesSexWomenStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化 单选男
     */

    private void initCheckedMan() {
        // Mirror of initCheckedWomen for male, setting Sex to 0.
        Sex = 0;

        tvAddNewCluesSexMan.setTextColor(Color.parseColor("#333333"));
        tvAddNewCluesSexWomen.setTextColor(Color.parseColor("#999999"));

        tvAddNewCluesSexManStatus.setVisibility(View.VISIBLE);
        tvAddNewCluesSexWomenStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化 时间选择器
     */
    private void initBirthDayTimePicker() {
        // 时间选择器
        if (mTimePickerView == null) {
            // Built once with a year range from 200 years ago through the current year.
            mTimePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, DateUtil.getNowYear() - 200, DateUtil.getNowYear());
        }

        // The picker opens at a date derived from the age field, e.g. age 30 gives
        // getBirthdayByAge(30); an empty field uses age 0.
        if (TextUtils.isEmpty(UIUtils.getText(etAddNewCluesAge))) {
            mTimePickerView.setTime(DateUtil.getBirthdayByAge(0));
        } else {
            mTimePickerView.setTime(DateUtil.getBirthdayByAge(Integer.parseInt(UIUtils.getText(etAddNewCluesAge))));
        }
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A future date is rejected with a toast and changes nothing; otherwise the age
                // field is recomputed from the date, so age and birth date stay consistent.
                if (date.getTime() > Calendar.getInstance().getTime().getTime()) {
                    showToast("不能选择大于当前日期的生日");
                } else {
                    etAddNewCluesAge.setText(String.valueOf(DateUtil.getAge(date)));
                    tvAddNewCluesBirthDate.setText(DateUtil.getDate(date));
                }
            }
        });
        if (!mTimePickerView.isShowing()) {
            mTimePickerView.showAtLocation(setContentView());
            lightof();
        }

        // Same dim/undim pairing as the status picker; lighton runs however the popup is closed.
        mTimePickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
    }

    /**
     * 页面返回结果回调
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so earlier selections are kept when the user backs out of
        // either child screen.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The returned selection replaces the old one; codes go to codeList for posting
                // and names are joined for display by List2String.
                checkedItemsBean = data.getExtras().getParcelableArrayList("checkedItemsBean");
                codeList = new ArrayList<>();
                for (int i = 0; i < checkedItemsBean.size(); i++) {
                    codeList.add(checkedItemsBean.get(i).Code);
                }
                tvAddNewCluesMedicalTreatment.setText(List2String(checkedItemsBean));
            } else if (requestCode == 2) {
                if (data != null) {
                    patientName = data.getStringExtra("PatientName");
                    patientCode = data.getStringExtra("PatientCode");
                    patientId = data.getStringExtra("Id");
                    tvAddNewCluesPatientName.setText(patientName);
                    // Only the name is shown immediately; the other fields are filled once the
                    // details request returns.
                    getDetails(patientId);
                }
            }
        }
    }

    /**
     * 根据id获取患者的详细信息
     */
    private void getDetails(String id) {
        // Reuses mObjectMap, so the map is prepared again here with only the patient Id before
        // posting.
        initPostParams();
        mObjectMap.put("Id", id);
        HttpHelper.doPost(this, 1656, ConstantApiUrl.PATIETN_DETAILS, mObjectMap, PatientModel.class,
                new HttpCallBack<PatientModel>() {
                    @Override
                    public void onSuccess(int requestCode, String result, PatientModel patientInfo) {
                        // Stored first because initPatientInfo2View reads the patientmodel field,
                        // not a parameter.
                        patientmodel = patientInfo;
                        initPatientInfo2View();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                }
        );
    }

    private void initPatientInfo2View() {
        // A null sex clears any earlier choice; values other than null, 0 and 1 leave the current
        // choice unchanged.
        if (patientmodel.Sex == null) {
            clearSex();
        } else if (patientmodel.Sex == 0) {
            initCheckedMan();
        } else if (patientmodel.Sex == 1) {
            initCheckedWomen();
        }

        // Age and phone are overwritten even when the record lacks them, so a previously typed
        // value does not survive a patient change.
        if (patientmodel.Age == null) {
            etAddNewCluesAge.setText("");
        } else {
            etAddNewCluesAge.setText(String.valueOf(patientmodel.Age));
        }

        // A null birth date is turned into an empty string before formatting to year-month-day.
        tvAddNewCluesBirthDate.setText(DateUtils.instance().getYearMonthDay(StringUtils.formatEmptyString(patientmodel.BirthDate)));
        etAddNewCluesInputPhone.setText(StringUtils.formatEmptyString(patientmodel.Tel));

    }


    /**
     * Returns sex to the unset state: both labels grey, both marks hidden, and Sex -1 so
     * submitData posts an empty string.
     */
    public void clearSex() {
        Sex = -1;
        tvAddNewCluesSexWomen.setTextColor(getResources().getColor(R.color.c_999999));
        tvAddNewCluesSexMan.setTextColor(getResources().getColor(R.color.c_999999));
        tvAddNewCluesSexWomenStatus.setVisibility(View.INVISIBLE);
        tvAddNewCluesSexManStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * Joins item names with "/", e.g. names A, B, C give "A/B/C"; one item gives just its name and
     * an empty list gives "".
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
}
