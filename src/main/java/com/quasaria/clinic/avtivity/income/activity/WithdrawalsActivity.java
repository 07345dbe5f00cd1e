/*
 * Records a cash-out of a patient's prepaid balance. Loading the screen fetches the pay channels,
 * and picking a patient through SearchPatientActivity starts a lookup of that patient's balance,
 * which fills the balance fields. Confirm checks the form against the "CashOut" field rules and
 * then posts a withdrawal of the whole PatientBalance through the chosen channel. The state filled
 * in by the async callbacks and the picker is kept in patientmodel, patientBalance,
 * userPayModeBeanList and checkeduserpaymodebean. A failed request shows the server message and
 * closes the screen.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientBalance;
import com.quasaria.clinic.avtivity.paybalance.bean.ChageToPayModeListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提现界面
 */

public class WithdrawalsActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_income_withdrawals_patient_name)
    TextView tvIncomeWithdrawalsPatientName;
    @BindView(R.id.tv_income_withdrawals_money)
    TextView tvIncomeWithdrawalsMoney;
    @BindView(R.id.tv_income_withdrawals_date)
    TextView tvIncomeWithdrawalsDate;
    @BindView(R.id.tv_income_withdrawals_date_right_icon)
    TextView tvIncomeWithdrawalsDateRightIcon;
    @BindView(R.id.tv_income_withdrawals_payment_method)
    TextView tvIncomeWithdrawalsPaymentMethod;
    @BindView(R.id.tv_income_withdrawals_payment_method_right_icon)
    TextView tvIncomeWithdrawalsPaymentMethodRightIcon;
    @BindView(R.id.ev_income_withdrawals_note)
    EditText evIncomeWithdrawalsNote;
    @BindView(R.id.tv_income_withdrawals_patient_name_right_icon)
    TextView tvIncomeWithdrawalsPatientNameRightIcon;
    @BindView(R.id.tv_income_withdrawals_account_balance)
    TextView tvIncomeWithdrawalsAccountBalance;
    @BindView(R.id.tv_income_withdrawals_actual_balance)
    TextView tvIncomeWithdrawalsActualBalance;
    @BindView(R.id.tv_income_withdrawals_free_balance)
    TextView tvIncomeWithdrawalsFreeBalance;
    //自定义的时间选择器主面板
    private TimePickerView timePicker;
    //自定义的条件样式选择器面板
    private ConditionPickerView conditionPickerView2;
    /**
     * Channels returned by getUserPayList with Type 1 removed. It stays null until that request
     * succeeds, so opening the picker earlier does nothing.
     */
    private List<UserPayModeBean> userPayModeBeanList;
    //所选患者的信息
    private PatientModel patientmodel;
    //所选患者的账号余额
    private PatientBalance patientBalance;
    /**
     * Channel chosen in the picker. Its ID becomes PayChannelChangeModel.ID in the withdrawal
     * request.
     */
    private UserPayModeBean checkeduserpaymodebean;

    @Override
    protected void initBefore() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_income_withdrawals;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("新增提现");
        vToolbarLine.setVisibility(View.VISIBLE);
        tvIncomeWithdrawalsPatientNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvIncomeWithdrawalsDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvIncomeWithdrawalsPaymentMethodRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The date is filled with the current date up front, so the RechargeTime check in
        // toWithDrawalse passes even if the user never touches it.
        tvIncomeWithdrawalsDate.setText(DateUtil.getNowDates());
    }

    @Override
    protected void initData() {
        getUserPayList();
    }

    @Override
    protected void initFormDaraSetting() {
        super.initFormDaraSetting();
        //CashOut 提現 PatientID 患者ID Money 提現金額 RechargeTime 提現時間 ID 支付方式  Note 备注
        RegexUtils.instance().setHint("CashOut", "PatientID", tvIncomeWithdrawalsPatientName);
        RegexUtils.instance().setHint("CashOut", "Money", tvIncomeWithdrawalsMoney);
        RegexUtils.instance().setHint("CashOut", "RechargeTime", tvIncomeWithdrawalsDate);
        RegexUtils.instance().setHint("CashOut", "ID", tvIncomeWithdrawalsPaymentMethod);
        RegexUtils.instance().setHint("CashOut", "Note", evIncomeWithdrawalsNote);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 可用支付方式
     */
    private void getUserPayList() {
        // Prepares the shared mObjectMap. The same map carries the parameters of every request on
        // this screen, so it is prepared before each one.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/PayChannel/GetList";
        mObjectMap.put("IncludeAdvancePayChannel", false);
        mObjectMap.put("IncludeUsablePayChannel", false);
        mObjectMap.put("IncludeGoldEggplantPayChannel", false);
        mObjectMap.put("payChannelTypeArray[0]", "0");
        // Request code 22 separates this call from the balance lookup and the withdrawal, which
        // both use 19.
        HttpHelper.doGet(this, 22, url, mObjectMap, UserPayModeBean[].class, new HttpCallBack<UserPayModeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, UserPayModeBean[] userPayModeBeen) {
                try {
                    // If the server returns a null array, Arrays.asList throws before the new list
                    // is assigned. The catch swallows it, and userPayModeBeanList keeps its
                    // earlier value.
                    List<UserPayModeBean> userPayModeBeanListss = Arrays.asList(userPayModeBeen);
                    userPayModeBeanList = new ArrayList<>();
                    if (!ListUtils.isEmpty(userPayModeBeanListss)) {
                        for (UserPayModeBean payModeBeansss : userPayModeBeanListss) {
                            // Only Type 1 entries are dropped. For example, channels of Type 0, 1
                            // and 2 leave a list of the Type 0 and Type 2 channels, in the
                            // server's order.
                            if (payModeBeansss.Type != 1) {
                                userPayModeBeanList.add(payModeBeansss);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // The screen is closed after the message.
                showToast(errorMessage);
                finish();
            }
        });

    }

    @OnClick({R.id.tv_toolbar_left, R.id.rl_income_withdrawals_patient_name, R.id.rl_income_withdrawals_date, R.id.rl_income_withdrawals_payment_method, R.id.tv_income_withdrawals_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_income_withdrawals_patient_name:
                Bundle bundle2 = new Bundle();
                bundle2.putString("hint", "姓名/病历号/手机号");
                // Request code 2 is the value onActivityResult matches to read the picked patient.
                // The bundle supplies the search box hint.
                toActivityForResult(SearchPatientActivity.class, bundle2, 2);
                break;
            case R.id.rl_income_withdrawals_payment_method:
                hidekeyboard();
                // The keyboard is hidden first so it is not left open over the picker popup.
                initPayListPicker();
                break;
            case R.id.tv_income_withdrawals_confirm:
                toWithDrawalse();
                break;
        }
    }

    /**
     * （获取当前患者余额）
     */
    private void getUserbalance(String ids) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/GetPatientBalance";
        mObjectMap.put("patientID", ids);
        HttpHelper.doGet(this, 19, url, mObjectMap, PatientBalance.class, new HttpCallBack<PatientBalance>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientBalance patientBalasnces) {
                try {
                    // Drops stale replies. If patient A is picked and then B, A's reply arrives
                    // with ids equal to A's Id, which no longer matches patientmodel.Id, so it is
                    // ignored and B's reply is used. A reply that arrives after patientmodel is
                    // cleared is dropped the same way.
                    if (patientmodel == null || !TextUtils.equals(ids, patientmodel.Id)) {
                        return;
                    }
                    patientBalance = patientBalasnces;
                    initPatientBalance2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                finish();
            }
        });
    }

    /**
     * 提现
     */
    private void toWithDrawalse() {
        // The checks run in this order, and the first field the "CashOut" rules report as empty
        // stops the submit. The money field is not among them.
        if (RegexUtils.instance().isEmptyParmaeters("CashOut", "PatientID", tvIncomeWithdrawalsPatientName)) {
            return;
        } else if (RegexUtils.instance().isEmptyParmaeters("CashOut", "RechargeTime", tvIncomeWithdrawalsDate)) {
            return;
        } else if (RegexUtils.instance().isEmptyParmaeters("CashOut", "ID", tvIncomeWithdrawalsPaymentMethod)) {
            return;
        } else if (RegexUtils.instance().isEmptyParmaeters("CashOut", "Note", evIncomeWithdrawalsNote)) {
            return;
        } else {
            // The amount withdrawn is the patient's whole PatientBalance from the balance lookup
            // for the chosen patient, not a typed value. A zero or negative balance stops here
            // with a toast, and no request is sent.
            if (patientBalance == null) {
                // patientBalance is cleared by onActivityResult until the new lookup answers, so a
                // confirm tap in that gap does nothing.
                return;
            }
            if (patientBalance.PatientBalance <= 0d) {
                showToast("提现金额必须大于0.00");
            } else {
                initPostParams();
                // Unlike the two lookups, the withdrawal is sent with doPost.
                String url = ConstantApiUrl.RECHARGE_CASHOUT;
                mObjectMap.put("PatientID", patientmodel.Id);
                mObjectMap.put("RechargeTime", UIUtils.getText(tvIncomeWithdrawalsDate));
                mObjectMap.put("Note", UIUtils.getText(evIncomeWithdrawalsNote));
                //PayChannelChangeModel 扣余额方式  ID 余额列表id   Money 金额
                ChageToPayModeListBean chageToPayMOdeListBean = new ChageToPayModeListBean();
                // The channel ID comes from the picker selection made in initPayListPicker.
                chageToPayMOdeListBean.ID = checkeduserpaymodebean.ID;
                chageToPayMOdeListBean.Money = patientBalance.PatientBalance;
                mObjectMap.put("PayChannelChangeModel", chageToPayMOdeListBean);
                // The reply body is not used. Success shows a toast and closes the screen.
                HttpHelper.doPost(this, 19, url, mObjectMap, PatientBalance.class, new HttpCallBack<PatientBalance>() {
                    @Override
                    public void onSuccess(int requestCode, String json, PatientBalance patientBalasnces) {
                        try {
                            showToast("提现成功");
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        showToast(errorMessage);
                        finish();
                    }
                });
            }
        }
    }

    private void initPatientBalance2View() {
        // The account balance field shows PatientBalance, the same value the withdrawal sends. The
        // money field set below shows only the Money part.
        tvIncomeWithdrawalsAccountBalance.setText(MoneyUtils.instance().format(patientBalance.PatientBalance, "￥", true));
        String patientBalancess = "实充余额: " + MoneyUtils.instance().format(patientBalance.Money, "￥", true);
        String patientFreeBalancess = "赠送余额: " + MoneyUtils.instance().format(patientBalance.FreeMoney, "￥", true);
        tvIncomeWithdrawalsMoney.setText(MoneyUtils.instance().format(patientBalance.Money, "￥", true));
        tvIncomeWithdrawalsActualBalance.setText(patientBalancess + " ," + patientFreeBalancess);
        // 一行放不下时拆成两行显示
        if (tvIncomeWithdrawalsActualBalance.getLineCount() > 1) {
            // When the split applies, the recharged part stays in the first view and the free part
            // moves to the second view, which is made visible. Otherwise the second view is
            // hidden.
            tvIncomeWithdrawalsFreeBalance.setVisibility(View.VISIBLE);
            tvIncomeWithdrawalsActualBalance.setText(patientBalancess);
            tvIncomeWithdrawalsFreeBalance.setText(patientFreeBalancess);
        } else {
            tvIncomeWithdrawalsFreeBalance.setVisibility(View.GONE);
        }
    }

    /**
     * 支付方式
     */
    private void initPayListPicker() {
        // With no channels loaded, tapping the row shows nothing.
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (UserPayModeBean listBean : userPayModeBeanList) {
                // Names are added in list order, so a picker position indexes straight back into
                // userPayModeBeanList.
                arrayList.add(listBean.ChannelName);
            }
            // The picker is built only once, with the names present at that moment. Later taps
            // reuse it.
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(this, arrayList);
            }
            if (!conditionPickerView2.isShowing()) {
                // The popup is positioned with the layout id returned by setContentView(). lightof
                // dims the screen, and the dismiss listener below restores it.
                conditionPickerView2.showAtLocation(setContentView());
                lightof();
            }
            // Both listeners are set again on every tap, replacing the ones from the previous
            // opening.
            conditionPickerView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Picking a channel stores it and shows its name in the field that the "ID"
                    // rule checks.
                    checkeduserpaymodebean = userPayModeBeanList.get(position);
                    tvIncomeWithdrawalsPaymentMethod.setText(checkeduserpaymodebean.ChannelName);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    // The search screen returns the picked PatientModel under the "date" key.
                    patientmodel = data.getParcelableExtra("date");
                    // The previous patient's balance is cleared before the new lookup starts.
                    // Until the reply passes the Id check in getUserbalance, confirm cannot send
                    // the old amount.
                    patientBalance = null;
                    getUserbalance(patientmodel.Id);
                    tvIncomeWithdrawalsPatientName.setText(StringUtils.formatEmptyString(patientmodel.PatientName));
                }
            }
        }
    }
}
