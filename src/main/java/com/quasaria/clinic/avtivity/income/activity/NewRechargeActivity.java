/*
 * Collects a new patient recharge order (amount, free bonus amount, referrer, date and note),
 * shows a running preview of the patient's resulting balance, and posts it to the clinic server.
 * The patient comes either from the launching Intent or from SearchPatientActivity. Each patient
 * change fetches the current balance, which both amount watchers then add to. The referrer comes
 * from a worker list fetched on demand, and the date from a picker that rejects future days. On a
 * successful save it opens RechargeChargeActivity with the returned id and finishes with
 * RESULT_OK.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.income.bean.ListBean;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientBalance;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Listens for its own clicks. Each network call reuses the inherited mObjectMap, calling
 * initPostParams before putting that request's keys.
 */
public class NewRechargeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.et_new_recharge_money)
    EditText etNewRechargeMoney;//充值金额
    @BindView(R.id.et_give_recharge_money)
    EditText etGiveRechargeMoney;//赠送充值金额
    @BindView(R.id.tv_new_recharge_patient_name)
    TextView tvNewRechargePatientName;//生成订单患者名称
    @BindView(R.id.tv_new_recharge_patient_name_right_icon)
    TextView tvNewRechargePatientNameRightIcon;
    @BindView(R.id.tv_new_recharge_recommend_name)
    TextView tvNewRechargeRecommendName;//推荐人名称
    @BindView(R.id.tv_new_recharge_recommend_name_right_icon)
    TextView tvNewRechargeRecommendNameRightIcon;
    @BindView(R.id.tv_new_recharge_now_balance)
    TextView tvNewRechargeNowBalance;//当前余额
    @BindView(R.id.tv_new_recharge_time)
    TextView tvNewRechargeTime;//时间
    @BindView(R.id.tv_new_recharge_time_right_icon)
    TextView tvNewRechargeTimeRightIcon;
    @BindView(R.id.right_btn)
    TextView right_btn;
    @BindView(R.id.et_new_recharge_note)
    EditText etNewRechargeNote;//备注
    @BindView(R.id.tv_new_recharge_save_charge)
    TextView tv_new_recharge_save_charge;
    @BindView(R.id.rl_new_recharge_patient_name)
    RelativeLayout rlNewRechargePatientName;
    @BindView(R.id.rl_new_recharge_recommend_name)
    RelativeLayout rlNewRechargeRecommendName;
    @BindView(R.id.rl_new_recharge_time)
    RelativeLayout rlNewRechargeTime;
    /**
     * Full name as received. Only the TextView shows a shortened form. The amount watchers treat
     * an empty value as "no patient chosen".
     */
    private String patientName;
    /**
     * Patient id sent as PatientID on save and as patientID when fetching the balance. The save is
     * refused when it is empty and the form config marks PatientID as required.
     */
    private String patientCode;
    /**
     * Selected referrer. It starts from the stored WorkerName/WorkerID values and is replaced when
     * a row is picked in the worker list.
     */
    private ListBean checkeddoctorbean;
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Type extra from the launcher. A value of 1 hides the patient arrow and makes the patient row
     * ignore clicks.
     */
    private int mType;
    private TimePickerView mTimePickerView1;
    private ConditionPickerView conditionPickerView;
    /**
     * Last balance returned by the server. It stays 0 until getUserbalance succeeds, so previews
     * shown before that start from 0.
     */
    private double patientblance;

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_recharge;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        // Without extras the page opens with no patient, and the user must search for one before
        // entering any amount.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("Type", 0);//判断是从哪个界面过来
            patientName = bundle.getString("PatientName", "");
            patientCode = bundle.getString("Id", "");
            if (!TextUtils.isEmpty(patientCode)) {
                // Names longer than 5 characters are cut for display. A 7-character name shows its
                // first 5 characters followed by "...".
                if (patientName.length() > 5) {
                    tvNewRechargePatientName.setText(patientName.substring(0, 5) + "...");
                } else {
                    tvNewRechargePatientName.setText(patientName);
                }
                if (mType == 1)  //挂号列表跳转过来时不可更换患者
                {
                    tvNewRechargePatientNameRightIcon.setVisibility(View.GONE);
                }
                // The balance fetch is asynchronous. The balance label keeps its previous text
                // until the response arrives.
                getUserbalance(patientCode);

            }
        }
        // Hints and the note length limit come from the form config for the "Recharge" form, so
        // they change without code edits.
        initSetting2View();
        //默认值
        tvNewRechargeTime.setText(DateUtil.getNowDates()); //充值时间
        // The referrer is prefilled so a save can go through without opening the picker. The label
        // shows the full stored name, without the 5-character cut used after picking.
        checkeddoctorbean = new ListBean();
        checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName");
        checkeddoctorbean.WorkerId = SPUtil.getString("WorkerID");
        tvNewRechargeRecommendName.setText(checkeddoctorbean.WorkerName);
    }

    /**
     * 控件动态设置其属性
     */
    private void initSetting2View() {
        tvNewRechargePatientName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Recharge","PatientID"));
        etNewRechargeMoney.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Recharge","Money"));
        etNewRechargeNote.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Recharge","Note"));
        // The max length returned for Note becomes a hard input limit, and characters beyond it
        // are not accepted.
        etNewRechargeNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FormValidateNewDataUtils.instance(this).queryForMaxLength("Recharge","Note"))});
    }

    @Override
    protected void initListener() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setOnClickListener(this);
        txTitle.setText("新增充值单");//中间
        right_btn.setVisibility(View.GONE);
        tv_new_recharge_save_charge.setOnClickListener(this);

        tvNewRechargePatientNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewRechargeRecommendNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvNewRechargeTimeRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        rlNewRechargeTime.setOnClickListener(this);
        rlNewRechargePatientName.setOnClickListener(this);
        rlNewRechargeRecommendName.setOnClickListener(this);
        //根据充值计算余额
        etNewRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows the bare balance. This branch also runs again when the code
                // below clears the field with setText(""), so clearing always resets the preview.
                if (TextUtils.isEmpty(etNewRechargeMoney.getText().toString().trim())) {
                    tvNewRechargeNowBalance.setText(StringUtils.formatString(patientblance));
                } else {
                    if (TextUtils.isEmpty(patientName)) {
                        // Typing before a patient is chosen is undone at once, and the nested
                        // callback then shows the plain balance.
                        etNewRechargeMoney.setText("");
                        showToast("请先选择患者");
                    } else {
                        double curentmoney = StringUtils.formartMoney(etNewRechargeMoney.getText().toString().trim());
                        // The configured maximum is stored as a string and parsed here. An amount
                        // above it is rejected and the field is cleared.
                        if (curentmoney > Double.parseDouble(FormValidateNewDataUtils.instance(NewRechargeActivity.this).queryForMaxValue("Recharge","Money"))) {
                            showToast(FormValidateNewDataUtils.instance(NewRechargeActivity.this).queryForMaxToast("Recharge","Money"));
                            etNewRechargeMoney.setText("");
                        } else {
                            // Preview = balance + bonus + recharge. For example, balance 100,
                            // bonus 10 and typed 50 display as formatString(160).
                            tvNewRechargeNowBalance.setText(StringUtils.formatString(patientblance + StringUtils.formartMoney(UIUtils.getText(etGiveRechargeMoney)) + curentmoney));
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
     * Mirror of the recharge watcher for the bonus field. It is bound through the annotation
     * instead of an explicit listener.
     */
    @OnTextChanged(R.id.et_give_recharge_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(UIUtils.getText(etGiveRechargeMoney))) {
            // With the bonus cleared, the preview falls back to balance plus the recharge amount.
            tvNewRechargeNowBalance.setText(StringUtils.formatString(patientblance + StringUtils.formartMoney(UIUtils.getText(etNewRechargeMoney))));
        } else {
            if (TextUtils.isEmpty(patientName)) {
                etGiveRechargeMoney.setText("");
                showToast("请先选择患者");
            } else if (TextUtils.isEmpty(UIUtils.getText(etNewRechargeMoney))) {
                etGiveRechargeMoney.setText("");
                showToast("请输入充值金额");
            } else {
                double curentmoney = StringUtils.formartMoney(UIUtils.getText(etGiveRechargeMoney));
                // The bonus is checked against the same "Money" maximum as the recharge amount,
                // not a separate limit.
                if (curentmoney > Double.parseDouble(FormValidateNewDataUtils.instance(NewRechargeActivity.this).queryForMaxValue("Recharge","Money")))
                {
                    showToast(FormValidateNewDataUtils.instance(NewRechargeActivity.this).queryForMaxToast("Recharge","Money"));
                    etGiveRechargeMoney.setText("");
                } else {
                    // For example, balance 100, recharge 50 and bonus typed 10 give 160, the same
                    // total the other watcher produces.
                    tvNewRechargeNowBalance.setText(StringUtils.formatString(patientblance + StringUtils.formartMoney(UIUtils.getText(etNewRechargeMoney)) + curentmoney));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one passed to toActivityForResult for the patient search.
        // Other results are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == 2 && data != null)//查询患者
        {
            patientName = data.getStringExtra("PatientName");
            patientCode = data.getStringExtra("Id");
            // The same 5-character display cut as in initData is applied to the returned name.
            if (patientName.length() > 5) {
                tvNewRechargePatientName.setText(patientName.substring(0, 5) + "...");
            } else {
                tvNewRechargePatientName.setText(patientName);
            }
            // A new patient triggers a new balance fetch. The preview only updates when the amount
            // fields change again.
            getUserbalance(patientCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn://left
                onBackPressed();
                break;
            case R.id.rl_new_recharge_patient_name://患者
                // When opened from the registration list (Type 1), a click here does nothing.
                if (mType != 1)  //挂号列表跳转过来时不可更换患者
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromType", "NewRechargeActivity");
                    bundle.putString("hint", "姓名/病历号/手机号");
                    // The search screen's fromType and hint tell it which caller it serves. Its
                    // result returns through onActivityResult with code 2.
                    toActivityForResult(SearchPatientActivity.class, bundle, 2);
                }
                break;
            case R.id.rl_new_recharge_recommend_name://推荐人
                initPicker();
                break;
            case R.id.rl_new_recharge_time://时间
                initDatePicker();
                break;
            case R.id.tv_new_recharge_save_charge://保存
                submitData();
                break;
            default:
                break;
        }
    }

    private void initDatePicker() {
        // The keyboard is hidden first so it does not cover the picker popup.
        hidekeyboard();
        // The picker is created once and reused on later taps.
        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        if (!mTimePickerView1.isShowing()) {
            mTimePickerView1.showAtLocation(setContentView());
        }
        // The listener is set again on each open, replacing the previous one on the same picker.
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Dates later than the current instant are refused and the label keeps its value.
                // Otherwise the date is written in yyyy-MM-dd form.
                if (date.getTime() > new Date().getTime()) {
                    showToast("就诊日期不能大于今天");
                } else tvNewRechargeTime.setText(mFormat.format(date));
            }
        });
    }
    /**
     * 保存充值单
     */
    private void submitData() {
        // The checks run in a fixed order: patient, referrer, amount above 0, required amount,
        // note, time. Only the first failing check shows a toast, and nothing is posted.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/Add";
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Recharge","PatientID") && TextUtils.isEmpty(patientCode)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Recharge","PatientID"));
        } else {
            // Parameters are added only after their check passes, so a failed attempt leaves the
            // map partly filled until the next initPostParams call.
            mObjectMap.put("PatientID", patientCode);
            if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Recharge","ReferrerId") && checkeddoctorbean == null) {
                showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Recharge","ReferrerId"));
            } else {
                // An empty ReferrerId is sent when there is no referrer object.
                if (checkeddoctorbean == null) {
                    mObjectMap.put("ReferrerId", "");
                } else {
                    mObjectMap.put("ReferrerId", checkeddoctorbean.WorkerId);
                }
                // This check runs before the required-amount check. Any amount that formartMoney
                // turns into 0 stops the save here.
                if (StringUtils.formartMoney(etNewRechargeMoney.getText().toString().trim()) == 0) {
                    showToast("充值金额必须大于0");
                } else {
                    if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Recharge","Money") && TextUtils.isEmpty(etNewRechargeMoney.getText().toString().trim())) {
                        showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Recharge","Money"));
                    } else {
                        // Money and FreeMoney are sent as the trimmed text typed by the user, not
                        // as the parsed numbers.
                        mObjectMap.put("Money", etNewRechargeMoney.getText().toString().trim());
                        mObjectMap.put("FreeMoney", etGiveRechargeMoney.getText().toString().trim());
                        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Recharge","Note") && TextUtils.isEmpty(etNewRechargeNote.getText().toString().trim())) {
                            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Recharge","Note"));
                        } else {
                            // An empty note is still sent, as an empty string.
                            if (!TextUtils.isEmpty(etNewRechargeNote.getText().toString().trim())) {
                                mObjectMap.put("Note", etNewRechargeNote.getText().toString().trim());
                            } else {
                                mObjectMap.put("Note", "");
                            }
                            // RechargeTime is checked against its config through the TextView
                            // holding the chosen date.
                            if (RegexUtils.instance().isEmptyParmaeters("Recharge","RechargeTime",tvNewRechargeTime)) {
                                showToast(RegexUtils.instance().getEmptyValueForToast("Recharge","RechargeTime"));
                            } else {
                                mObjectMap.put("RechargeTime", tvNewRechargeTime.getText().toString().trim());
                                // The id passed to onSuccess is the new order's id, which is
                                // forwarded to the payment screen.
                                HttpHelper.doPost(this, 24, url, mObjectMap, String.class, new HttpCallBack<String>() {
                                    @Override
                                    public void onSuccess(int requestCode, String json, String id) {
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("Id", id);
                                            // The payment screen opens before this activity
                                            // returns RESULT_OK to its caller and closes itself.
                                            toActivity(RechargeChargeActivity.class, bundle);//直接选择支付方式
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(int ErrorCode, String errorMessage) {
                                        // The server message is shown and the form stays filled,
                                        // so the user can retry.
                                        showToast(errorMessage);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    private void initPicker() {
        // A fresh worker list is fetched on each tap on the referrer row, with empty filters and
        // isPermission set to false.
        initPostParams();
        mObjectMap.put("WorkerType", "");
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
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
     * Does nothing when the list is empty, so the tap gives no feedback in that case.
     */
    private void initWorkerPickerData(final AllDoctorBean allDoctorBean) {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            // The picker view is rebuilt from the names of this list whenever it is not on screen.
            if (conditionPickerView == null || !conditionPickerView.isShowing()) {
                conditionPickerView = new ConditionPickerView(this, arrayList);
            }
            // The screen is dimmed with lightof while the picker shows, and restored by lighton in
            // the dismiss listener below.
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
                    // The position maps straight into Items because arrayList was built from Items
                    // in the same order.
                    checkeddoctorbean = allDoctorBean.Items.get(position);
                    // Long worker names are shown with the same 5-character cut used for patient
                    // names.
                    if (checkeddoctorbean.WorkerName.length() > 5) {
                        tvNewRechargeRecommendName.setText(checkeddoctorbean.WorkerName.substring(0, 5) + "...");
                    } else {
                        tvNewRechargeRecommendName.setText(checkeddoctorbean.WorkerName);
                    }
                }
            });
        }
    }

    /**
     * The returned balance is stored in patientblance for later previews and is also written
     * straight to the balance label.
     */
    private void getUserbalance(String ids) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/GetPatientBalance";
        mObjectMap.put("patientID", ids);
        HttpHelper.doGet(this, 19, url, mObjectMap, PatientBalance.class, new HttpCallBack<PatientBalance>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientBalance patientBalances) {
                try {
                    // The value is read from the response's PatientBalance field. Any exception
                    // thrown here is only printed, leaving the previous balance in place.
                    patientblance = patientBalances.PatientBalance;
                    tvNewRechargeNowBalance.setText(StringUtils.formatString(patientblance));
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
}
