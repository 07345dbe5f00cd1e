/*
 * Shows one recharge record and lets staff void it with a written reason. The record id comes from
 * the launching Intent. initData loads the record with a GET, and initData2View stores it in
 * reChargeDetailsBean while filling the views. The confirm button then posts the id, the stored
 * last-operation time and the trimmed reason. A failed or unreadable load closes the screen; a
 * successful void returns RESULT_OK and closes it, while a failed void only shows the server
 * message.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.bean.ReChargeDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;

public class CancelsRechargeActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Recharge record id from the Intent key "ID"; it is sent as "id" when loading and as "ID"
     * when voiding.
     */
    private String id;
    private TextView leftBtn;
    private TextView txTitle;
    private TextView rightBtn;
    private TextView tvCancelsRechargeId;
    private EditText etCancelsRechargeCancelsReason;
    private TextView tvCancelsRechargeCancelsReasonNumber;
    private TextView tvCancelsRechargePatientName;
    private TextView tvCancelsRechargePatientCode;
    private TextView tvCancelsRechargePayModeName;
    private TextView tvCancelsRechargePayMoney;
    /**
     * Unlike the other views, this one is not looked up in initView;
     * CancelsRechargeActivity_ViewBinding assigns it through the BindView annotation, so that
     * binding must run before initData2View uses it.
     */
    @BindView(R.id.tv_cancels_recharge_free_money)
    TextView tvCancelsRechargeFreeMoney;
    private TextView tvCancelsRechargeRecommender;

    /**
     * Loaded record; it stays null until a load succeeds, and submitData sends nothing while it is
     * null.
     */
    private ReChargeDetailsBean reChargeDetailsBean;

    @Override
    public void initBefore() {
        // The launching Intent must carry extras, otherwise getExtras() returns null and this line
        // throws.
        id = getIntent().getExtras().getString("ID");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_cancels_recharge;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvCancelsRechargeId = (TextView) findViewById(R.id.tv_cancels_recharge_id);
        etCancelsRechargeCancelsReason = (EditText) findViewById(R.id.et_cancels_recharge_cancels_reason);
        tvCancelsRechargeCancelsReasonNumber = (TextView) findViewById(R.id.tv_cancels_recharge_cancels_reason_number);
        tvCancelsRechargePatientName = (TextView) findViewById(R.id.tv_cancels_recharge_patient_name);
        tvCancelsRechargePatientCode = (TextView) findViewById(R.id.tv_cancels_recharge_patient_code);
        tvCancelsRechargePayModeName = (TextView) findViewById(R.id.tv_cancels_recharge_pay_mode_name);
        tvCancelsRechargePayMoney = (TextView) findViewById(R.id.tv_cancels_recharge_pay_money);
        tvCancelsRechargeRecommender = (TextView) findViewById(R.id.tv_cancels_recharge_recommender);
    }

    @Override
    public void initData() {
        getDataDetails();
    }

    private void getDataDetails() {
        // Called before mObjectMap is filled for this request; submitData uses the same map again
        // for the void request.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/Get";
        mObjectMap.put("id", id);
        HttpHelper.doGet(this, 23, url, mObjectMap, ReChargeDetailsBean.class, new HttpCallBack<ReChargeDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ReChargeDetailsBean reChargeDetailsBean) {
                // Any exception while filling the views is printed and the screen closes, as on a
                // failed load.
                try {
                    initData2View(reChargeDetailsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // initData2View stores the bean before touching the views, so a failure
                    // partway would leave it set; clearing it keeps submitData from voiding a
                    // record whose details never fully showed.
                    CancelsRechargeActivity.this.reChargeDetailsBean = null;
                    finish();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // Load errors show the server message and leave the screen, since nothing can be
                // voided without the record.
                showToast(errorMessage);
                finish();
            }
        });
    }

    /**
     * Stores the record, then fills the views. PatientModel is used without a check, so a response
     * without it throws into the caller's catch. The patient code and recommender rows are filled
     * only when their data is present and otherwise keep their layout text.
     */
    private void initData2View(ReChargeDetailsBean reChargeDetailsBean) {
        this.reChargeDetailsBean = reChargeDetailsBean;
        //充值单号
        tvCancelsRechargeId.setText("充值单号: " + reChargeDetailsBean.RechargeCode);
        //病人姓名
        tvCancelsRechargePatientName.setText(StringUtils.formatName(reChargeDetailsBean.PatientModel.PatientName, 5));
        if (!TextUtils.isEmpty(reChargeDetailsBean.PatientModel.PatientCode))
            tvCancelsRechargePatientCode.setText("NO." + reChargeDetailsBean.PatientModel.PatientCode);
        //账户名称
        tvCancelsRechargePayModeName.setText(reChargeDetailsBean.AccountName);
        //支付金额
        tvCancelsRechargePayMoney.setText("￥" + StringUtils.formatString(reChargeDetailsBean.Money));
        //赠送金额
        tvCancelsRechargeFreeMoney.setText(MoneyUtils.instance().format(reChargeDetailsBean.FreeMoney, "￥", false));
        //推荐人
        if (reChargeDetailsBean.ReferrerModel != null)
            tvCancelsRechargeRecommender.setText(StringUtils.formatName(reChargeDetailsBean.ReferrerModel.WorkerName, 5));
    }


    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        // The left button's text is drawn with the app's icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("作废");
        rightBtn.setText("确定");
        rightBtn.setOnClickListener(this);
        /*
        作废原因
         */
        etCancelsRechargeCancelsReason.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                submitData();
                break;
        }
    }

    private void submitData() {
        // A reason made only of spaces counts as empty and only brings up a prompt toast.
        if (TextUtils.isEmpty(etCancelsRechargeCancelsReason.getText().toString().trim())) {
            showToast("请输入作废原因");
        } else {

            initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/Cancel";
            mObjectMap.put("ID", id);
            // With no loaded record, nothing is sent and no message appears.
            if (reChargeDetailsBean != null) {
                // The record's last operation time is sent along with the void request.
                mObjectMap.put("Time", reChargeDetailsBean.LastOperationTime);
                mObjectMap.put("CancelReason", etCancelsRechargeCancelsReason.getText().toString().trim());
                HttpHelper.doPost(this, 25, url, mObjectMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                        showToast("作废成功");

                        // Hands RESULT_OK with an empty Intent to the activity that started this
                        // one for a result.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        // On failure the screen stays open with the reason still entered, so the
                        // user can press confirm again.
                        showToast(errorMessage);
                    }
                });
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the trimmed text, so leading and trailing spaces are left out: typing "  abc "
        // shows 3/200. The text is read from the EditText rather than from s, which holds the same
        // content here.
        String reason = etCancelsRechargeCancelsReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            tvCancelsRechargeCancelsReasonNumber.setText("0/200");
        } else {
            tvCancelsRechargeCancelsReasonNumber.setText(reason.length() + "/200");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
