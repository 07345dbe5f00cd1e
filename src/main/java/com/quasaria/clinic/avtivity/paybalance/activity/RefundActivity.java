/*
 * Shows one bill, fetched by its ID, for a refund and then posts the refund with a typed reason.
 * initData reads the bill ID from the launching extras and requests the bill details. The answer
 * is kept in chargingOrderDetailsBean, which fills the header views and a refund list with one row
 * per payment type. The confirm button later needs the same object for the bill ID and the last
 * operation time. Payment records from every record group are merged so each payment type appears
 * once with its summed amount, and a successful refund returns RESULT_OK and closes the screen.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.paybalance.adapter.RefundPayModeMoneyListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.RecordListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.UserPayModeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RefundActivity extends BaseActivity implements View.OnClickListener {

    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private TextView tvRefundChageCode;
    private EditText tvRefundChageReason;
    private TextView tvRefundChageReasonNumber;
    private TextView tvRefundChagePatientName;
    private TextView tvRefundChagePatientCode;
    private TextView tvRefundChageDoctorName;
    private TextView tvRefundChageNurseName;
    private TextView tvRefundChageTime;
    private TextView tvRefundChageRefundMoney;
    private RecyclerView rcvReundChargeRefundModeList;
    private int billStatus;
    /**
     * Bill ID from the "ID" extra, sent as the ID query value when the details are fetched.
     */
    private String id;
    /**
     * Null until the details request succeeds; submitcancelsData does nothing while it is null, so
     * pressing confirm before the details arrive sends no request.
     */
    private ChargingOrderDetailsBean chargingOrderDetailsBean;
    private List<UserPayModeBean> userPayModeBeanList;


    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_new_refund;
    }

    @Override
    public void initView() {

        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvRefundChageCode = (TextView) findViewById(R.id.tv_refund_chage_code);
        tvRefundChageReason = (EditText) findViewById(R.id.tv_refund_chage_reason);
        tvRefundChageReasonNumber = (TextView) findViewById(R.id.tv_refund_chage_reason_number);
        tvRefundChagePatientName = (TextView) findViewById(R.id.tv_refund_chage_patient_name);
        tvRefundChagePatientCode = (TextView) findViewById(R.id.tv_refund_chage_patient_code);
        tvRefundChageDoctorName = (TextView) findViewById(R.id.tv_refund_chage_doctor_name);
        tvRefundChageNurseName = (TextView) findViewById(R.id.tv_refund_chage_nurse_name);
        tvRefundChageTime = (TextView) findViewById(R.id.tv_refund_chage_time);
        tvRefundChageRefundMoney = (TextView) findViewById(R.id.tv_refund_chage_refund_money);
        rcvReundChargeRefundModeList = (RecyclerView) findViewById(R.id.rcv_reund_charge_refund_mode_list);
        txTitle.setText("退费");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setText("确定");
    }

    @Override
    public void initData() {
        // Extras are optional: with none, no details request is made, the views stay empty and
        // confirm has nothing to refund.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billStatus = bundle.getInt("billStatus");
            id = bundle.getString("ID");
            getDetailsData();
        }

    }


    /**
     * Fetches the bill details by ID and hands them to initDetilsData2View; a failure only shows
     * the server message as a toast, so the screen stays open with empty fields.
     */
    private void getDetailsData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        mObjectMap.put("ID", id);
        HttpHelper.doGet(this, 20, url, mObjectMap, ChargingOrderDetailsBean.class, new HttpCallBack<ChargingOrderDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ChargingOrderDetailsBean successRequest) {
                // The try keeps a malformed answer, such as a null Bill, Patient or RecordList,
                // from crashing the screen; the exception is printed and any views already set
                // stay filled.
                try {
                    chargingOrderDetailsBean = successRequest;
                    initDetilsData2View();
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
     * Fills the header from Bill and Patient, then builds the refund list. It gathers every
     * ChangeRecoed entry from all RecordList groups, sorts them by PayType and merges adjacent
     * entries with the same PayType into one entry holding the summed Money.
     */
    private void initDetilsData2View() {
        if (chargingOrderDetailsBean != null) {
            tvRefundChageCode.setText("收费单号: " + chargingOrderDetailsBean.Bill.BillCode);
            tvRefundChagePatientName.setText(chargingOrderDetailsBean.Bill.PatientName);
            tvRefundChagePatientCode.setText("No." + chargingOrderDetailsBean.Patient.PatientCode);
            tvRefundChageDoctorName.setText(chargingOrderDetailsBean.Bill.DoctorName);
            tvRefundChageNurseName.setText(chargingOrderDetailsBean.Bill.NurseName);
            tvRefundChageTime.setText(DateUtil.getYearMonthDay(chargingOrderDetailsBean.Bill.BillTime));
            // Shows the paid amount as the refund total, formatted by StringUtils with a yuan sign
            // in front.
            tvRefundChageRefundMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.PaidAmount));

            rcvReundChargeRefundModeList.setLayoutManager(new LinearLayoutManager(this));
            List<RecordListBean.ChangeRecoedBean> recoedBeen = new ArrayList<>();
            for (RecordListBean recordListBean : chargingOrderDetailsBean.RecordList) {
                recoedBeen.addAll(recordListBean.ChangeRecoed);
            }
            // Sorting puts equal PayTypes next to each other, which the merge loop below needs,
            // since it only compares each entry with the one it is currently building.
            Collections.sort(recoedBeen, new Comparator<RecordListBean.ChangeRecoedBean>() {
                @Override
                public int compare(RecordListBean.ChangeRecoedBean lhs, RecordListBean.ChangeRecoedBean rhs) {
                    return lhs.PayType - rhs.PayType;
                }
            });
            // Worked example: PayTypes 2, 1, 2 with Money 10, 5, 20 sort to 1, 2, 2. At i=0 the
            // loop starts (1, 5); at i=1 the type differs, so (1, 5) is stored and (2, 10) is
            // started. At i=2 the type matches, giving (2, 30), which is stored as the last index,
            // yielding [(1, 5), (2, 30)].
            RecordListBean.ChangeRecoedBean changeRecoedBean = null;
            List<RecordListBean.ChangeRecoedBean> recoedBeen2 = new ArrayList<>();
            if (recoedBeen.size() > 1) {
                for (int i = 0; i < recoedBeen.size(); i++) {
                    if (i == 0) {
                        // A new bean is filled rather than reusing the record, so adding Money
                        // into it leaves the entries in recoedBeen unchanged.
                        changeRecoedBean = new RecordListBean.ChangeRecoedBean();
                        changeRecoedBean.ID = recoedBeen.get(i).ID;
                        changeRecoedBean.TradeType = recoedBeen.get(i).TradeType;
                        changeRecoedBean.Money = recoedBeen.get(i).Money;
                        changeRecoedBean.PayType = recoedBeen.get(i).PayType;
                        changeRecoedBean.PayTime = recoedBeen.get(i).PayTime;
                        changeRecoedBean.AccountID = recoedBeen.get(i).AccountID;
                        changeRecoedBean.AccountName = recoedBeen.get(i).AccountName;
                    } else {
                        // A merged entry keeps the ID, PayTime and account of the first record of
                        // its PayType; only Money accumulates.
                        if (changeRecoedBean.PayType == recoedBeen.get(i).PayType) {
                            changeRecoedBean.Money += recoedBeen.get(i).Money;
                        } else {
                            recoedBeen2.add(changeRecoedBean);
                            changeRecoedBean = new RecordListBean.ChangeRecoedBean();
                            changeRecoedBean.ID = recoedBeen.get(i).ID;
                            changeRecoedBean.TradeType = recoedBeen.get(i).TradeType;
                            changeRecoedBean.Money = recoedBeen.get(i).Money;
                            changeRecoedBean.PayType = recoedBeen.get(i).PayType;
                            changeRecoedBean.PayTime = recoedBeen.get(i).PayTime;
                            changeRecoedBean.AccountID = recoedBeen.get(i).AccountID;
                            changeRecoedBean.AccountName = recoedBeen.get(i).AccountName;
                        }

                        // The entry being built is stored only when a new PayType starts, so the
                        // last one has to be stored here at the final index.
                        if (i == recoedBeen.size() - 1) {
                            recoedBeen2.add(changeRecoedBean);
                        }
                    }
                }
            } else {
                // With zero or one record there is nothing to merge, and the loop above would
                // never reach its final store for a single record, so the list is copied as it is.
                recoedBeen2.addAll(recoedBeen);
            }

            RefundPayModeMoneyListAdapter refundPayModeMoneyListAdapter = new RefundPayModeMoneyListAdapter(recoedBeen2);
            rcvReundChargeRefundModeList.setAdapter(refundPayModeMoneyListAdapter);

        }
    }


    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        tvRefundChageReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current reason length over 200; for example, typing "abc" shows 3/200.
                tvRefundChageReasonNumber.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitcancelsData();
                break;
            default:
                break;
        }
    }


    /**
     * Posts the refund only when the trimmed reason is non-empty and the bill details have loaded;
     * a blank reason shows a prompt toast and sends nothing.
     */
    private void submitcancelsData() {
        final String reason = tvRefundChageReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入退费原因");
        } else if (chargingOrderDetailsBean != null) {
            initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Refund";
            mObjectMap.put("BillID", chargingOrderDetailsBean.Bill.ID);
            // "Time" carries the LastOperationTime from the details loaded when the screen opened,
            // not a freshly read value.
            mObjectMap.put("Time", chargingOrderDetailsBean.Bill.LastOperationTime);
            mObjectMap.put("Note", reason);
            HttpHelper.doPost(this, 23, url, mObjectMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                @Override
                public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                    try {
                        showToast("退费成功");
                        // RESULT_OK with an empty Intent lets a caller that started this screen
                        // for a result tell that a refund happened; no data travels back.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    showToast(errorMessage);
                    // On failure the screen also closes, without setting a result, so a caller
                    // waiting for one receives RESULT_CANCELED.
                    finish();
                }
            });
        }
    }
}
