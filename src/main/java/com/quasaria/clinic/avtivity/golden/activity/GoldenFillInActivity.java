/*
 * Shows a read-only summary of one instalment application and hands its identifiers on to
 * ApplyForStagingSecondActivity when the user submits. The order id read from the launching Bundle
 * in initBefore is sent by getDetailsData, so it must be set before initData runs. The success
 * callback fills every bound view and keeps the response in goldenApplyDetailsBean. The submit
 * handler does nothing until that field is set. The ChannelId extra is not used for display here;
 * it is only passed on to the next screen.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.adapter.ApplyDetailsServiceChargeListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.GoldenApplyDetailsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;

public class GoldenFillInActivity extends BaseActivity {


    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_apply_for_staging_first_applicant_name)
    TextView etApplyForStagingFirstApplicantName;
    @BindView(R.id.tv_apply_for_staging_first_relationship)
    TextView tvApplyForStagingFirstRelationship;
    @BindView(R.id.rl_apply_for_staging_first_relationship)
    RelativeLayout rlApplyForStagingFirstRelationship;
    @BindView(R.id.tv_apply_for_staging_first_apply_product)
    TextView tvApplyForStagingFirstApplyProduct;
    @BindView(R.id.rl_apply_for_staging_first_apply_product)
    RelativeLayout rlApplyForStagingFirstApplyProduct;
    @BindView(R.id.tv_apply_for_staging_first_staging_product)
    TextView tvApplyForStagingFirstStagingProduct;
    @BindView(R.id.rl_apply_for_staging_first_staging_product)
    RelativeLayout rlApplyForStagingFirstStagingProduct;
    @BindView(R.id.tv_apply_for_staging_first_bill_of_fare)
    TextView tvApplyForStagingFirstBillOfFare;
    @BindView(R.id.rl_apply_for_staging_first_bill_of_fare)
    RelativeLayout rlApplyForStagingFirstBillOfFare;
    @BindView(R.id.et_apply_for_staging_first_loan_amount)
    TextView etApplyForStagingFirstLoanAmount;
    @BindView(R.id.tv_apply_for_staging_first_down_payment)
    TextView tvApplyForStagingFirstDownPayment;
    @BindView(R.id.tv_apply_for_staging_first_loan_period)
    TextView tvApplyForStagingFirstLoanPeriod;
    @BindView(R.id.rl_apply_for_staging_first_loan_period)
    RelativeLayout rlApplyForStagingFirstLoanPeriod;
    @BindView(R.id.tv_apply_for_staging_first_service_charge)
    TextView tvApplyForStagingFirstServiceCharge;
    @BindView(R.id.rcv_apply_for_staging_first_service_charge_list)
    RecyclerView rcvApplyForStagingFirstServiceChargeList;
    @BindView(R.id.tv_apply_for_staging_first_service_charge_list_title)
    TextView tvApplyForStagingFirstServiceChargeListTitle;

    /**
     * Order id from the "Id" extra, sent as the orderId query value; stays null when the activity
     * is started without extras.
     */
    private String id;
    /**
     * Null until the details request succeeds; the submit branch of onViewClicked depends on it
     * being set.
     */
    private GoldenApplyDetailsBean goldenApplyDetailsBean;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    /**
     * Falls back to 1000004 when a Bundle exists but lacks the key; with no Bundle at all it keeps
     * the int default 0.
     */
    private int ChannelId;

    @Override
    public void initBefore() {
        // getExtras returns null when the Intent carries no extras, so the fields then keep their
        // defaults.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {

            id = bundleExtra.getString("Id");
            ChannelId = bundleExtra.getInt("ChannelId", 1000004);
        }
    }

    @Override
    public int setContentView() {

        return R.layout.activity_golden_fill_in;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        // This screen has no right-hand action, so the button is removed from the layout rather
        // than just left empty.
        rightBtn.setVisibility(View.GONE);
        txTitle.setText("申请分期");
    }

    @Override
    public void initData() {

        // A RecyclerView lays out no rows without a layout manager, so it is set here before
        // initData2View attaches the adapter.
        rcvApplyForStagingFirstServiceChargeList.setLayoutManager(new LinearLayoutManager(this));
        getDetailsData();
    }

    /**
     * Fills the shared mObjectMap after initPostParams prepares it, then issues a GET whose JSON
     * is parsed into GoldenApplyDetailsBean and handed to initData2View.
     */
    private void getDetailsData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/ApplyforDetail";
        mObjectMap.put("orderId", id);
        HttpHelper.doGet(this, 136, url, mObjectMap, GoldenApplyDetailsBean.class, new HttpCallBack<GoldenApplyDetailsBean>() {
            @Override
            public void onSuccess(int RequestCode, String Json, GoldenApplyDetailsBean Data) {

                initData2View(Data);
            }

            // On failure nothing is shown and goldenApplyDetailsBean stays null, so the submit tap
            // is ignored.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {

            }
        });
    }

    /**
     * Stores the response for the submit handler, then fills the views: name-like fields go
     * through formatEmptyString2 and money amounts through formatString.
     */
    private void initData2View(GoldenApplyDetailsBean bean) {

        goldenApplyDetailsBean = bean;

        etApplyForStagingFirstApplicantName.setText(StringUtils.formatEmptyString2(bean.CustomerRealName));
        tvApplyForStagingFirstRelationship.setText(StringUtils.formatEmptyString2(bean.PatientRelationName));
        tvApplyForStagingFirstApplyProduct.setText(StringUtils.formatEmptyString2(bean.PatientName));
        tvApplyForStagingFirstStagingProduct.setText(StringUtils.formatEmptyString2(bean.ProductName));

        tvApplyForStagingFirstBillOfFare.setText(StringUtils.formatString(bean.AmountTotal));
        String AmountApp = StringUtils.formatString(bean.AmountApp);
        etApplyForStagingFirstLoanAmount.setText(AmountApp);
        tvApplyForStagingFirstDownPayment.setText(StringUtils.formatString(bean.DownPayments));
        // The instalment count is turned into text by concatenation so it can use the same string
        // formatter; for 12 it passes "12".
        tvApplyForStagingFirstLoanPeriod.setText(StringUtils.formatEmptyString2(bean.InstalmentsNum + ""));
        tvApplyForStagingFirstServiceCharge.setText(StringUtils.formatString(bean.CustomerRebateValue));

        // The list heading is chosen from the ChannelId saved in SPUtil, not from this activity's
        // ChannelId field: "1000004" gives "最迟还款日", any other stored value gives "还款月".
        // GoldenQrCodeActivity.toGoldMain stores "1000005", which leads to the second heading.
        if (SPUtil.getString("ChannelId").equals("1000004")) {
            tvApplyForStagingFirstServiceChargeListTitle.setText("最迟还款日");
        } else {
            tvApplyForStagingFirstServiceChargeListTitle.setText("还款月");
        }
        // A new adapter is built from the repayment plan list and the order status each time data
        // arrives, replacing any earlier one.
        ApplyDetailsServiceChargeListAdapter applyDetailsServiceChargeListAdapter = new ApplyDetailsServiceChargeListAdapter(bean.RefundPlanList, bean.Status);
        rcvApplyForStagingFirstServiceChargeList.setAdapter(applyDetailsServiceChargeListAdapter);

    }

    @Override
    protected void initListener() {

    }


    /**
     * Handles the back button and the submit button, which are both wired to this method.
     */
    @OnClick({R.id.left_btn, R.id.tv_apply_for_staging_first_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_apply_for_staging_first_submit:
                // Before the details load, or after a failed request, there is no bean, so the tap
                // falls through without navigating.
                if (null != goldenApplyDetailsBean) {

                    // Carries the channel and the loaded order's identifiers to the next screen
                    // under the keys it reads.
                    Bundle bundle = new Bundle();
                    //ChannelId:通道类型
                    bundle.putInt("ChannelId", ChannelId);
                    //Id:申请id
                    bundle.putString("Id", goldenApplyDetailsBean.OrderId);
                    bundle.putString("patientId", goldenApplyDetailsBean.PatientID);
                    //PatientName:用户名字
                    bundle.putString("PatientName", goldenApplyDetailsBean.PatientName);
                    bundle.putString("PatientCode", goldenApplyDetailsBean.PatientCode);

                    toActivity(ApplyForStagingSecondActivity.class, bundle);

                    // Finishing removes this screen from the back stack, so pressing back on the
                    // next screen does not return here.
                    finish();

                }
                break;
        }
    }
}
