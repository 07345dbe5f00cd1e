/*
 * Voids a bill: it loads the bill named by the incoming intent, shows its summary, takes a reason
 * and posts the cancellation. initData reads the "ID" extra and calls getDetailsData, whose
 * success callback stores the response in chargingOrderDetailsBean and fills the views.
 * submitcancelsData later reads that same bean for the bill ID and LastOperationTime. Both
 * requests fill the shared mObjectMap after calling initPostParams. A successful cancel returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.StringUtils;

public class CancelsActivity extends BaseActivity implements  View.OnClickListener {
    private  TextView leftBtn;
    private  TextView txTitle;
    private  TextView rightBtn;

    private TextView tvCancelsChageCode;//作废的订单号
    private  EditText tvCancelsChageReason;//作废原因
    private  TextView tvCancelsChageReasonNumber;//作废原因字数
    private TextView tvCancelsChagePatientName;//病人姓名
    private TextView tvCancelsChagePatientCode;//病人No
    private  TextView tvCancelsChageDoctorName;//医生姓名
    private  TextView tvCancelsChageNurseName;//护士姓名
    private  TextView tvCancelsChageTotalMoney;//应缴费金额
    private  TextView tvCancelsChageHavePaidMoney;//已缴费金额

    private  int billStatus;//订单的状态
    private String id;//订单的ID
    /**
     * Stays null until the details request succeeds; submitcancelsData relies on this to refuse to
     * submit before the bill is loaded.
     */
    private ChargingOrderDetailsBean chargingOrderDetailsBean;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_cancels;
    }

    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvCancelsChageCode = (TextView) findViewById(R.id.tv_cancels_chage_code);
        tvCancelsChageReason = (EditText) findViewById(R.id.tv_cancels_chage_reason);
        tvCancelsChageReasonNumber = (TextView) findViewById(R.id.tv_cancels_chage_reason_number);
        tvCancelsChagePatientName = (TextView) findViewById(R.id.tv_cancels_chage_patient_name);
        tvCancelsChagePatientCode = (TextView) findViewById(R.id.tv_cancels_chage_patient_code);
        tvCancelsChageDoctorName = (TextView) findViewById(R.id.tv_cancels_chage_doctor_name);
        tvCancelsChageNurseName = (TextView) findViewById(R.id.tv_cancels_chage_nurse_name);
        tvCancelsChageTotalMoney = (TextView) findViewById(R.id.tv_cancels_chage_total_money);
        tvCancelsChageHavePaidMoney = (TextView) findViewById(R.id.tv_cancels_chage_have_paid_money);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // The right-hand title-bar button doubles as the confirm action; onClick routes its taps
        // to submitcancelsData.
        rightBtn.setText("确定");
        txTitle.setText("作废");
        }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is fetched, the bean stays null, and confirming later returns
        // without sending a request.
        if (bundle != null) {
            billStatus = bundle.getInt("billStatus");
            // The extra keys are case-sensitive: the id is read from "ID" and the status from
            // "billStatus".
            id = bundle.getString("ID");
            getDetailsData();
        }
    }
    /**
     * 获取订单数据详情
     */
    private void getDetailsData() {
        this.initPostParams();
        // Fetches the bill by GET with the id as the ID parameter; the callback fills the screen
        // on success and toasts the server's message on failure.
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        this.mObjectMap.put("ID", id);
        HttpHelper.doGet(CancelsActivity.this, 20, url, this.mObjectMap, ChargingOrderDetailsBean.class, new HttpCallBack<ChargingOrderDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ChargingOrderDetailsBean successRequest) {
                // initDetilsData2View checks only the bean itself. A missing Bill or Patient
                // inside it throws part-way through, and this catch logs the stack trace, leaving
                // the remaining views unset.
                try {
                    chargingOrderDetailsBean = successRequest;
                    initDetilsData2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                CancelsActivity.this.showToast(errorMessage);
            }
        });

    }

    private void initDetilsData2View() {
        if (chargingOrderDetailsBean != null) {
            // The bill supplies the code, names and amounts, while the patient number comes from
            // the separate Patient object.
            tvCancelsChageCode.setText("收费单号: " + chargingOrderDetailsBean.Bill.BillCode);
            tvCancelsChagePatientName.setText(chargingOrderDetailsBean.Bill.PatientName);
            tvCancelsChagePatientCode.setText("No." + chargingOrderDetailsBean.Patient.PatientCode);
            tvCancelsChageDoctorName.setText(chargingOrderDetailsBean.Bill.DoctorName);
            tvCancelsChageNurseName.setText(chargingOrderDetailsBean.Bill.NurseName);
            // The due amount is taken from ReducedPrice and the paid amount from PaidAmount, each
            // formatted by StringUtils.formatString and prefixed with ￥.
            tvCancelsChageTotalMoney.setText("￥"+StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));
            tvCancelsChageHavePaidMoney.setText("￥"+StringUtils.formatString(chargingOrderDetailsBean.Bill.PaidAmount));
        }
    }

    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        tvCancelsChageReason.addTextChangedListener(new TextWatcher() {
               @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
               @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts the raw text, spaces included, while submit trims: typing "  ab"
                    // shows 4/200 but sends "ab".
                    tvCancelsChageReasonNumber.setText(s.toString().length()+"/200");
             }
               @Override public void afterTextChanged(Editable s) { }
             });
    }

    @Override
    public void onClick(View v) {
        // Only the back and confirm buttons are registered in initListener, so no other ids arrive
        // here.
        switch (v.getId()) {
            case R.id.left_btn:
             //返回
                 onBackPressed();
                 break;
            case R.id.right_btn:
                    submitcancelsData();
                 break;
        }
    }

    private void submitcancelsData() {
        // Trimming first makes a whitespace-only reason count as empty, so it gets the prompt
        // toast instead of a request.
        String reason=tvCancelsChageReason.getText().toString().trim();
        if(TextUtils.isEmpty(reason)){
            showToast("请输入作废原因");
        }else{
            // Returns without feedback if the details have not loaded, because the bill ID and
            // time below come from them.
            if (chargingOrderDetailsBean == null || chargingOrderDetailsBean.Bill == null) {
                return;
            }
            this.initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Cancel";
            this.mObjectMap.put("BillID", chargingOrderDetailsBean.Bill.ID);
            // LastOperationTime is sent back exactly as /Bill/Details returned it; this screen
            // refreshes it only by fetching the details again.
            this.mObjectMap.put("Time", chargingOrderDetailsBean.Bill.LastOperationTime);
            this.mObjectMap.put("CancelReason",reason);
            HttpHelper.doPost(CancelsActivity.this, 22, url, this.mObjectMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                 @Override
                public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                     try {
                           // The response body is not read; reaching onSuccess alone counts as a
                           // completed cancel.
                           showToast("作废成功");
                             Intent intent=new Intent();
                             // RESULT_OK lets the caller learn the bill was
                             // voided. The empty intent carries no data.
                             setResult(RESULT_OK,intent);
                             finish();
                        } catch (Exception e) {
                               e.printStackTrace();
                          }
                   }
                @Override
                public void onError(int ErrorCode, String errorMessage) {
                   // On failure the activity stays open with the reason still entered, so
                   // confirming again resends the same request.
                   showToast(errorMessage);
                    }
           });
        }
    }

}
