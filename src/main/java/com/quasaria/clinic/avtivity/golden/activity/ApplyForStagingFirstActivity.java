/*
 * Collects the first step of an instalment application: applicant name, relationship to the
 * patient, patient, staging product, bill, loan amount and loan period, which it then posts
 * together with the device location. The inputs form a chain, and each choice clears the fields
 * after it through the clear* helpers, so a later field never outlives the value it was derived
 * from. The patient and the bill are picked in other activities and come back through
 * onActivityResult. The relationship, the product and the period are picked in ConditionPickerView
 * popups. Choosing a period fetches the service charge and instalment list, and only once that
 * succeeds does submitData post and move on to ApplyForStagingSecondActivity.
 */
package com.quasaria.clinic.avtivity.golden.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.golden.adapter.ServiceChargeListAdapter;
import com.quasaria.clinic.avtivity.golden.bean.GoldMainEggplantBean;
import com.quasaria.clinic.avtivity.golden.bean.GoldenStepOneSuccessBean;
import com.quasaria.clinic.avtivity.golden.bean.ProductListBean;
import com.quasaria.clinic.avtivity.golden.bean.RelationshipBean;
import com.quasaria.clinic.avtivity.golden.bean.ServiceChargebean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BdLocationUtils;
import com.quasaria.clinic.utils.CommonUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * First step screen; views are bound with ButterKnife, and the shared request map mObjectMap plus
 * helpers such as initPostParams, showToast and toActivityForResult are inherited.
 */
public class ApplyForStagingFirstActivity extends BaseActivity {
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_apply_for_staging_first_applicant_name)
    EditText etApplyForStagingFirstApplicantName;
    @BindView(R.id.tv_apply_for_staging_first_relationship)
    TextView tvApplyForStagingFirstRelationship;
    @BindView(R.id.tv_apply_for_staging_first_relationship_right_icon)
    TextView tvApplyForStagingFirstRelationshipRightIcon;
    @BindView(R.id.tv_apply_for_staging_first_apply_product)
    TextView tvApplyForStagingFirstApplyProduct;
    @BindView(R.id.tv_apply_for_staging_first_apply_product_right_icon)
    TextView tvApplyForStagingFirstApplyProductRightIcon;
    @BindView(R.id.tv_apply_for_staging_first_staging_product)
    TextView tvApplyForStagingFirstStagingProduct;
    @BindView(R.id.tv_apply_for_staging_first_staging_product_right_icon)
    TextView tvApplyForStagingFirstStagingProductRightIcon;
    @BindView(R.id.tv_apply_for_staging_first_bill_of_fare)
    TextView tvApplyForStagingFirstBillOfFare;
    @BindView(R.id.tv_apply_for_staging_first_bill_of_fare_right_icon)
    TextView tvApplyForStagingFirstBillOfFareRightIcon;
    @BindView(R.id.et_apply_for_staging_first_loan_amount)
    EditText etApplyForStagingFirstLoanAmount;
    @BindView(R.id.tv_apply_for_staging_first_down_payment)
    TextView tvApplyForStagingFirstDownPayment;
    @BindView(R.id.tv_apply_for_staging_first_loan_period)
    TextView tvApplyForStagingFirstLoanPeriod;
    @BindView(R.id.tv_apply_for_staging_first_loan_period_right_icon)
    TextView tvApplyForStagingFirstLoanPeriodRightIcon;
    @BindView(R.id.tv_apply_for_staging_first_submit)
    TextView tvApplyForStagingFirstSubmit;
    @BindView(R.id.tv_apply_for_staging_first_service_charge)
    TextView tvApplyForStagingFirstServiceCharge;
    @BindView(R.id.tv_apply_for_staging_first_service_charge_list_title)
    TextView tvApplyForStagingFirstServiceChargeListTitle;
    @BindView(R.id.rcv_apply_for_staging_first_service_charge_list)
    RecyclerView rcvApplyForStagingFirstServiceChargeList;
    @BindView(R.id.ll_apply_for_staging_first_service_charge_list_top)
    LinearLayout llApplyForStagingFirstServiceChargeListTop;

    /**
     * Period picker; it is rebuilt each time it is opened while not on screen, so it lists the
     * current product's periods.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Product picker, created on first use and then reused.
     */
    private ConditionPickerView conditionPickerView2;
    /**
     * Relationship picker, created on first use and then reused.
     */
    private ConditionPickerView conditionPickerView3;

    /**
     * Selected product; null means none. It is filled from the launching Intent or from the
     * product picker, and read by the bill, period, submit and bill-result code.
     */
    private ProductListBean checkedProductListBean;
    private List<RelationshipBean> relationshipBeanList;
    private RelationshipBean checkedRelationshipBean;
    /**
     * An empty string means no patient is chosen; the checks use TextUtils.isEmpty, so this starts
     * as "" and clearVisitingName resets it to "".
     */
    private String patientId = "";
    private String PatientName;
    private String PatientCode;
    private String billid;
    private double PayMoney;//账单金额
    private double remainLimit;//该通道剩余额度
    private String LoanPeriod = "";//贷款期限
    /**
     * Stays 0 until a bill result sets it; the loan amount watcher passes it to
     * StringUtils.setMax.
     */
    private double max = 0;//贷款金额的最大值
    private int ChannelId;
    private int Type;

    /**
     * Set only by a successful location callback; submitData will not post while it is null.
     */
    private BDLocation location;


    @Override
    public void initBefore() {
        // Extras are optional; without them ChannelId, Type and remainLimit keep Java's default 0
        // rather than the getInt/getDouble defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ChannelId = bundle.getInt("ChannelId", 1000004);
            GoldMainEggplantBean.ListBean listBean = (GoldMainEggplantBean.ListBean) bundle.getSerializable("listBean");
            Type = bundle.getInt("Type", 0);
            remainLimit = bundle.getDouble("RemainLimit", 0);
            // A passed listBean preselects the product; it is copied field by field into a
            // ProductListBean, the type that the bill, period and submit code read.
            if (listBean != null) {
                checkedProductListBean = new ProductListBean();
                checkedProductListBean.ProductId = listBean.ProductId;
                checkedProductListBean.ProductName = listBean.ProductName;
                checkedProductListBean.AllowMaxCost = listBean.AllowMaxCost;
                checkedProductListBean.AllowMinCost = listBean.AllowMinCost;
                // The instalment counts arrive as text and are turned into the list that the
                // period picker offers.
                checkedProductListBean.InstalmentsNum = StringUtils.text2List(listBean.InstalmentsNum);
                checkedProductListBean.DownPaymentsScale = listBean.DownPaymentsScale;
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_apply_for_staging_first;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("申请分期");
        rightBtn.setVisibility(View.GONE);

        tvApplyForStagingFirstRelationshipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingFirstApplyProductRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingFirstStagingProductRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingFirstBillOfFareRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvApplyForStagingFirstLoanPeriodRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        // Compares the stored ChannelId preference, not the ChannelId extra, to choose the heading
        // of the instalment list.
        if (SPUtil.getString("ChannelId").equals("1000004")) {
            tvApplyForStagingFirstServiceChargeListTitle.setText("最迟还款日");
        } else {
            tvApplyForStagingFirstServiceChargeListTitle.setText("还款月");
        }
    }

    @Override
    public void initData() {
        rcvApplyForStagingFirstServiceChargeList.setLayoutManager(new LinearLayoutManager(ApplyForStagingFirstActivity.this));

        // A preselected product hides the picker arrow and shows its name; the product row still
        // opens the picker unless Type is 1.
        if (checkedProductListBean != null && !TextUtils.isEmpty(checkedProductListBean.ProductId)) {
            //说明有传过来的数据
            tvApplyForStagingFirstStagingProductRightIcon.setVisibility(View.GONE);
            tvApplyForStagingFirstStagingProduct.setText(checkedProductListBean.ProductName);
        }
        // The relationship list loads first; location lookup starts at the same time and is needed
        // only at submit.
        getRelationShipListData();

        getLoction();
    }

    public void getLoction() {
        // The result arrives in the listener, and on success the fix is stored for submitData.
        BdLocationUtils.getLocation(this, new BdLocationUtils.OnLocationListener() {
            @Override
            public void OnSuccess(BDLocation locations) {
                location = locations;
                showToast("定位成功");
            }

            @Override
            public void OnErrror(String message) {
                // A location error opens a dialog whose only button closes this screen.
                showalertDialog(message);
            }
        });
    }

    private void showalertDialog(String content) {
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setTitle("提示")
                .setMsg(content)
                .setCancelable(true)
                .setNegativeButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        alertDialog.show();
    }


    @Override
    protected void initListener() {
        etApplyForStagingFirstApplicantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the name resets the relationship to the default entry and clears the
                // patient, bill, loan amount, down payment, period, service charge and submit
                // styling, because each of them was chosen for the previous applicant.
                clearRelationShip();
                clearVisitingName();
                clearChargeOrder();
                clearLoanAmount();
                clearDownPayment();
                clearLoanPeriod();
                clearServiceCharge();
                clearBottomData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etApplyForStagingFirstLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field leaves the previous down payment on
                // screen.
                if (!TextUtils.isEmpty(etApplyForStagingFirstLoanAmount.getText().toString().trim())) {
                    // The down payment is recomputed, and the period and charge cleared, only when
                    // StringUtils.setMax returns false.
                    if (!StringUtils.setMax(etApplyForStagingFirstLoanAmount, max, 0)) {
                        // The down payment is the bill amount minus the loan: a 12000 bill with
                        // 9000 typed gives 3000.
                        double Downpayments = PayMoney - StringUtils.formartMoney(etApplyForStagingFirstLoanAmount.getText().toString().trim());
                        tvApplyForStagingFirstDownPayment.setText(StringUtils.formatString(Downpayments));
                        clearLoanPeriod();
                        clearServiceCharge();
                        clearBottomData();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clearServiceCharge() {
        tvApplyForStagingFirstServiceCharge.setText("");
        // Hiding the list and emptying the charge text also blocks submitData, which requires a
        // non-empty charge.
        llApplyForStagingFirstServiceChargeListTop.setVisibility(View.GONE);
        rcvApplyForStagingFirstServiceChargeList.setVisibility(View.GONE);
    }

    @OnClick({R.id.left_btn, R.id.rl_apply_for_staging_first_relationship, R.id.rl_apply_for_staging_first_apply_product, R.id.rl_apply_for_staging_first_staging_product, R.id.rl_apply_for_staging_first_bill_of_fare, R.id.rl_apply_for_staging_first_loan_period, R.id.tv_apply_for_staging_first_submit})
    public void onViewClicked(View view) {
        // Each row checks the earlier fields in order and toasts the first one missing, so the
        // form has to be filled top to bottom.
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_apply_for_staging_first_relationship:
                // A name must be at least two characters long after trimming.
                if (TextUtils.isEmpty(etApplyForStagingFirstApplicantName.getText().toString().trim())) {
                    showToast("请填写申请人姓名");
                } else if (etApplyForStagingFirstApplicantName.getText().toString().trim().length() < 2) {
                    showToast("请填写正确的姓名");
                } else {
                    initRelationShioPicker();
                }
                break;
            case R.id.rl_apply_for_staging_first_apply_product:
                if (TextUtils.isEmpty(etApplyForStagingFirstApplicantName.getText().toString().trim())) {
                    showToast("请填写申请人姓名");
                } else if (etApplyForStagingFirstApplicantName.getText().toString().trim().length() < 2) {
                    showToast("请填写正确的姓名");
                } else if (checkedRelationshipBean == null) {
                    showToast("请选择与就诊人的关系");
                } else if (checkedRelationshipBean.Name.equals("本人")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PatientName", etApplyForStagingFirstApplicantName.getText().toString().trim());
                    bundle.putInt("ChannelId", ChannelId);
                    toActivityForResult(SelectVisitingPersonActivity.class, bundle, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("PatientName", etApplyForStagingFirstApplicantName.getText().toString().trim());
                    bundle.putInt("ChannelId", ChannelId);
                    toActivityForResult(AllPatientActivity.class, bundle, 2);
                }
                break;
            case R.id.rl_apply_for_staging_first_staging_product:
                // With Type 1 the product from the Intent is fixed and tapping this row does
                // nothing.
                if (Type != 1) {
                    getstagingProductList();
                }
                break;
            case R.id.rl_apply_for_staging_first_bill_of_fare:
                if (TextUtils.isEmpty(etApplyForStagingFirstApplicantName.getText().toString().trim())) {
                    showToast("请填写申请人姓名");
                } else if (etApplyForStagingFirstApplicantName.getText().toString().trim().length() < 2) {
                    showToast("请填写正确的姓名");
                }else if (checkedRelationshipBean == null) {
                    showToast("请选择与就诊人的关系");
                } else if (TextUtils.isEmpty(patientId)) {
                    showToast("请选择就诊人");
                } else if (checkedProductListBean==null){
                    showToast("请选择申请产品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("patientId", patientId);
                    bundle.putString("PatientName", PatientName);
                    bundle.putString("PatientCode", PatientCode);
                    bundle.putString("ProductId",checkedProductListBean.ProductId);//产品id

                    // The minimum bill amount is AllowMinCost times DownPaymentsScale divided by
                    // 9, rounded up to a whole number. For example, 3000 and 10 give 3333.33; the
                    // fraction 0.33 is above 0, so 3333.33 − 0.33 + 1 = 3334. A whole result such
                    // as 2700 × 10 / 9 = 3000 is sent unchanged.
                    if ((checkedProductListBean.AllowMinCost * checkedProductListBean.DownPaymentsScale / 9 % 1) > 0) {
                        double minmoney = checkedProductListBean.AllowMinCost * checkedProductListBean.DownPaymentsScale / 9 -
                                (checkedProductListBean.AllowMinCost * checkedProductListBean.DownPaymentsScale / 9 % 1) + 1;

                        bundle.putDouble("MinMoney", minmoney);//最小金额
                    } else {
                        bundle.putDouble("MinMoney", checkedProductListBean.AllowMinCost * checkedProductListBean.DownPaymentsScale / 9);//最小金额

                    }

                    bundle.putInt("ChannelId", ChannelId);
                    toActivityForResult(GoldenBillListActivity.class, bundle, 3);
                }
                break;
            case R.id.rl_apply_for_staging_first_loan_period:
                initLoanPeriod();
                break;
            case R.id.tv_apply_for_staging_first_submit:
                submitData();
                break;
        }
    }

    /**
     * Checks the same fields, in the same order, as the bill row, then the loan amount, before
     * opening the period picker.
     */
    private void initLoanPeriod() {
        if (TextUtils.isEmpty(etApplyForStagingFirstApplicantName.getText().toString().trim())) {
            showToast("请填写申请人姓名");
        } else if (etApplyForStagingFirstApplicantName.getText().toString().trim().length() < 2) {
            showToast("请填写正确的姓名");
        } else if (checkedRelationshipBean == null) {
            showToast("请选择与就诊人的关系");
        } else if (TextUtils.isEmpty(patientId)) {
            showToast("请选择就诊人");
        } else if (checkedProductListBean==null){
            showToast("请选择申请产品");
        } else if (TextUtils.isEmpty(etApplyForStagingFirstLoanAmount.getText().toString().trim())) {
            showToast("请输入贷款金额");
        } else if (checkedProductListBean != null) {
            // The amount must be a nonzero multiple of 1000: 0 and 2500 (2500 % 1000 = 500) both
            // toast, while 3000 passes.
            if (StringUtils.formartMoney(etApplyForStagingFirstLoanAmount.getText().toString().trim()) == 0) {
                showToast("贷款金额必须为1000的倍数");
            } else if (StringUtils.formartMoney(etApplyForStagingFirstLoanAmount.getText().toString().trim()) % 1000 > 0) {
                showToast("贷款金额必须为1000的倍数");
            } else {
                ArrayList<String> stringArrayList = new ArrayList<>();
                // Each period count gets the 期 suffix for display; positions stay aligned with
                // InstalmentsNum so that the click handler can index it.
                for (String insunum : checkedProductListBean.InstalmentsNum) {
                    stringArrayList.add(insunum + "期");
                }

                // Rebuilt whenever it is not on screen, so the list reflects the product selected
                // now.
                if (conditionPickerView == null || !conditionPickerView.isShowing()) {
                    conditionPickerView = new ConditionPickerView(ApplyForStagingFirstActivity.this, stringArrayList);
                }
                if (!conditionPickerView.isShowing()) {
                    // Passes this screen's layout id from setContentView to showAtLocation.
                    conditionPickerView.showAtLocation(setContentView());
                    // lightof here pairs with lighton in the dismiss listener below.
                    lightof();
                }
                // The listeners are set again on each open; the click handler reads
                // checkedProductListBean at click time.
                conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lighton();
                    }
                });

                conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Keeps the raw count for requests, shows it with the suffix, then fetches
                        // the charge for that count.
                        LoanPeriod = checkedProductListBean.InstalmentsNum.get(position);
                        tvApplyForStagingFirstLoanPeriod.setText(LoanPeriod + "期");
                        getLoanperiodList();
                    }
                });
            }
        }
    }

    //获取服务费和分期列表
    private void getLoanperiodList() {
        // initPostParams runs before every request that fills mObjectMap, the map that all
        // requests in this class share.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/InstalmentsList";
        mObjectMap.put("productId", checkedProductListBean.ProductId);
        mObjectMap.put("allowCost", StringUtils.formartMoney(etApplyForStagingFirstLoanAmount.getText().toString().trim()));
        // The loan amount and down payment are parsed back from the on-screen text, so the request
        // uses exactly what the user sees.
        mObjectMap.put("downPayments", StringUtils.formartMoney(tvApplyForStagingFirstDownPayment.getText().toString().trim()));
        mObjectMap.put("reducedPrice", PayMoney);
        mObjectMap.put("instalmentsNum", LoanPeriod);
        HttpHelper.doGet(ApplyForStagingFirstActivity.this, 136, url, mObjectMap, ServiceChargebean.class, new HttpCallBack<ServiceChargebean>() {
            @Override
            public void onSuccess(int requestCode, String json, ServiceChargebean serviceChargebean) {
                initData2View(serviceChargebean);
            }

            // On failure the error is shown and nothing else changes. The service charge stays
            // empty, so submit does nothing until a period is picked again.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * Only a successful charge response fills the charge text that submitData requires and gives
     * the submit button its active look.
     */
    private void initData2View(ServiceChargebean serviceChargebean) {

        tvApplyForStagingFirstServiceCharge.setText(StringUtils.formatString(serviceChargebean.SupplierRebateValue));

        tvApplyForStagingFirstSubmit.setTextColor(Color.WHITE);
        tvApplyForStagingFirstSubmit.setBackgroundResource(R.drawable.xml_click_coupon_destroy_new);

        llApplyForStagingFirstServiceChargeListTop.setVisibility(View.VISIBLE);
        rcvApplyForStagingFirstServiceChargeList.setVisibility(View.VISIBLE);

        // A new adapter for each response replaces the previous list.
        ServiceChargeListAdapter serviceChargeListAdapter = new ServiceChargeListAdapter(serviceChargebean.List);
        rcvApplyForStagingFirstServiceChargeList.setAdapter(serviceChargeListAdapter);
        serviceChargeListAdapter.notifyDataSetChanged();
    }

    private void submitData() {
        // If any part is missing, the tap does nothing and no message is shown; a non-empty charge
        // means the period request succeeded.
        if (!TextUtils.isEmpty(etApplyForStagingFirstApplicantName.getText().toString().trim()) &&
                checkedRelationshipBean != null &&
                !TextUtils.isEmpty(patientId)&&
                checkedProductListBean != null && !TextUtils.isEmpty(LoanPeriod)
                && !TextUtils.isEmpty(tvApplyForStagingFirstServiceCharge.getText().toString().trim())) {
            // Without a location fix the request is not sent; the lookup restarts and the user
            // must tap again.
            if (location == null) {
                showToast("正在定位，请稍后再试");
                getLoction();
                return;
            }
            initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/SetStepsOne";
            mObjectMap.put("DeviceId", CommonUtils.GetDeviceType());
            mObjectMap.put("DeviceToken", CommonUtils.GetDeviceToken(this));
            mObjectMap.put("CustomerRealName", etApplyForStagingFirstApplicantName.getText().toString().trim());
            mObjectMap.put("PatientRelation", checkedRelationshipBean.Code);
            // tvApplyForStagingFirstApplyProduct holds the patient name set from the patient
            // results, which is why its text is sent as PatientName.
            mObjectMap.put("PatientName", tvApplyForStagingFirstApplyProduct.getText().toString().trim());
            mObjectMap.put("PatientCode", PatientCode);
            mObjectMap.put("BillID", billid);
            mObjectMap.put("ReducedPrice", PayMoney);
            mObjectMap.put("ProductId", checkedProductListBean.ProductId);
            mObjectMap.put("ProductName", checkedProductListBean.ProductName);
            mObjectMap.put("AmountApp", StringUtils.formartMoney(etApplyForStagingFirstLoanAmount.getText().toString().trim()));
            mObjectMap.put("DownPayments", StringUtils.formartMoney(tvApplyForStagingFirstDownPayment.getText().toString().trim()));
            mObjectMap.put("DownPaymentsScale", checkedProductListBean.DownPaymentsScale);
            mObjectMap.put("InstalmentsNum", LoanPeriod);
            mObjectMap.put("CounterFee", StringUtils.formartMoney(tvApplyForStagingFirstServiceCharge.getText().toString().trim()));
            // Google coordinates are sent empty; only the Baidu coordinates come from the fix.
            mObjectMap.put("GoogleLongitude", "");
            mObjectMap.put("GoogleLatitude", "");
            mObjectMap.put("BaiduLongitude", location.getLongitude());
            mObjectMap.put("BaiduLatitude", location.getLatitude());
            // RequestNo joins the current date string from DateUtil with the five-digit random
            // suffix from getRandomValue.
            mObjectMap.put("RequestNo", DateUtil.getNowDatess() + getRandomValue());

            HttpHelper.doPost(ApplyForStagingFirstActivity.this, 122, url, mObjectMap, GoldenStepOneSuccessBean.class, new HttpCallBack<GoldenStepOneSuccessBean>() {
                @Override
                public void onSuccess(int requestCode, String json, GoldenStepOneSuccessBean goldenStepOneSuccessBean) {
                    // The returned Id and the patient data carry over to the second step, and this
                    // screen finishes so that back does not return to it.
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", goldenStepOneSuccessBean.Id);
                    bundle.putString("patientId",patientId);
                    bundle.putString("PatientName",PatientName);
                    bundle.putString("PatientCode",PatientCode);
                    bundle.putInt("ChannelId",ChannelId);
                    toActivity(ApplyForStagingSecondActivity.class, bundle);
                    finish();
                }

                @Override
                public void onError(int ErrorCode, String ErrorMessage) {
                    showToast(ErrorMessage);
                }
            });
        }
    }

    /**
     * nextInt(90000) yields 0 to 89999; adding 10000 gives 10000 to 99999, always five digits.
     */
    private String getRandomValue() {
        Random rand = new Random();
        return String.valueOf(rand.nextInt(90000) + 10000);
    }


    /**
     * Fetched anew on every tap of the product row.
     */
    private void getstagingProductList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/ProductList";
        HttpHelper.doGet(ApplyForStagingFirstActivity.this, 147, url, mObjectMap, ProductListBean[].class, new HttpCallBack<ProductListBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ProductListBean[] productListBeen) {
                List<ProductListBean> productListBeanArrayList = Arrays.asList(productListBeen);
                initproductlistpickeær(productListBeanArrayList);
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * An empty list opens no picker.
     */
    private void initproductlistpickeær(final List<ProductListBean> productListBeanArrayList) {
        if (!ListUtils.isEmpty(productListBeanArrayList)) {
            final ArrayList<String> productListBeanlist = new ArrayList<>();
            for (ProductListBean productListBean : productListBeanArrayList) {
                productListBeanlist.add(productListBean.ProductName);
            }
            // Created with the first list of names and reused afterwards; the click handler below
            // indexes the list from the latest response.
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(ApplyForStagingFirstActivity.this, productListBeanlist);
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
                public void onItemClick(int position) {
                    // A new product clears the bill, loan amount, down payment, period and charge;
                    // the relationship and patient stay.
                    checkedProductListBean = productListBeanArrayList.get(position);
                    tvApplyForStagingFirstStagingProduct.setText(checkedProductListBean.ProductName);
                    clearChargeOrder();
                    clearLoanAmount();
                    clearDownPayment();
                    clearLoanPeriod();
                    clearServiceCharge();
                    clearBottomData();
                }
            });
        }
    }

    /**
     * Only restores the grey look of the submit button; the gating itself is in submitData.
     */
    private void clearBottomData() {
        tvApplyForStagingFirstSubmit.setTextColor(getResources().getColor(R.color.c_999999));
        tvApplyForStagingFirstSubmit.setBackgroundResource(R.color.c_e1e1e1);
    }

    /**
     * 获取与就诊人的关系列表
     */
    private void getRelationShipListData() {
        // Called once from initData; the response is stored and the default relationship is
        // selected.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/GoldEggplant/RelationList";
        HttpHelper.doGet(ApplyForStagingFirstActivity.this, 146, url, mObjectMap, RelationshipBean[].class, new HttpCallBack<RelationshipBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, RelationshipBean[] relationshipBeen) {
                relationshipBeanList = Arrays.asList(relationshipBeen);
                //将关系默认选成本人
                clearRelationShip();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 初始化与就诊人的关系选择器
     */

    private void initRelationShioPicker() {
        // Does nothing until the relationship list has loaded.
        if (!ListUtils.isEmpty(relationshipBeanList)) {
            final ArrayList<String> relationlist = new ArrayList<>();
            for (RelationshipBean relationshipBean : relationshipBeanList) {
                relationlist.add(relationshipBean.Name);
            }

            if (conditionPickerView3 == null) {
                conditionPickerView3 = new ConditionPickerView(ApplyForStagingFirstActivity.this, relationlist);
            }
            if (!conditionPickerView3.isShowing()) {
                conditionPickerView3.showAtLocation(ApplyForStagingFirstActivity.this.setContentView());
                lightof();
            }
            conditionPickerView3.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });

            conditionPickerView3.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Changing the relationship also clears the patient, since the relationship
                    // decides which patient picker is used.
                    checkedRelationshipBean = relationshipBeanList.get(position);
                    tvApplyForStagingFirstRelationship.setText(checkedRelationshipBean.Name);
                    clearVisitingName();
                    clearChargeOrder();
                    clearLoanAmount();
                    clearDownPayment();
                    clearLoanPeriod();
                    clearServiceCharge();
                    clearBottomData();
                }
            });
        }
    }

    /**
     * 清空就诊人
     */
    public void clearVisitingName() {
        // Resets to empty strings, not null, so the isEmpty checks treat the patient as unset.
        patientId = "";
        PatientName = "";
        PatientCode = "";
        tvApplyForStagingFirstApplyProduct.setText("");
    }


    /**
     * 清空首付金额
     */
    private void clearDownPayment() {
        tvApplyForStagingFirstDownPayment.setText("");
    }

    /**
     * 清空账单
     */
    public void clearChargeOrder() {
        billid = "";
        // PayMoney returns to 0 until a new bill result sets it again.
        PayMoney = 0;
        tvApplyForStagingFirstBillOfFare.setText("");
    }

    /**
     * 清空贷款期限
     */
    private void clearLoanPeriod() {
        LoanPeriod = "";
        tvApplyForStagingFirstLoanPeriod.setText("");
    }

    /**
     * 清空贷款金额
     */
    private void clearLoanAmount() {
        etApplyForStagingFirstLoanAmount.setText("");
        etApplyForStagingFirstLoanAmount.setHint("贷款金额应为1000的倍数");
    }

    /**
     * 默认选择关系为本人
     */
    public void clearRelationShip() {
        // Scans every entry without stopping: if several are named 本人 the last one is selected,
        // and if none is, the previous selection stays.
        if (!ListUtils.isEmpty(relationshipBeanList)) {
            for (RelationshipBean relationshipBean : relationshipBeanList) {
                if (relationshipBean.Name.equals("本人")) {
                    checkedRelationshipBean = relationshipBean;
                    tvApplyForStagingFirstRelationship.setText(checkedRelationshipBean.Name);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the form untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                patientId = data.getStringExtra("PatientId");//就诊人的id
                PatientName = data.getStringExtra("PatientName");//就诊人的名字
                PatientCode = data.getStringExtra("PatientCode");
                tvApplyForStagingFirstApplyProduct.setText(PatientName);
                clearChargeOrder();
                clearLoanAmount();
                clearDownPayment();
                clearLoanPeriod();
                clearServiceCharge();
                clearBottomData();
            } else if (requestCode == 2) {
                //获取到选择就诊人的数据
                patientId = data.getStringExtra("PatientId");//就诊人的id
                PatientName = data.getStringExtra("PatientName");//就诊人的名字
                PatientCode = data.getStringExtra("PatientCode");
                tvApplyForStagingFirstApplyProduct.setText(PatientName);
                clearChargeOrder();
                clearLoanAmount();
                clearDownPayment();
                clearLoanPeriod();
                clearServiceCharge();
                clearBottomData();

            } else if (requestCode == 3) {
                //获取账单
                billid = data.getStringExtra("BillID");
                // Picking a bill resets everything after it, then recomputes the loan cap max.
                PayMoney = data.getDoubleExtra("PayMoney", 0);//账单金额

                tvApplyForStagingFirstBillOfFare.setText(StringUtils.formatString(PayMoney));
                clearLoanAmount();
                clearDownPayment();
                clearLoanPeriod();
                clearServiceCharge();
                clearBottomData();

                // Loan cap: if formartIntMoney(PayMoney, 1000) exceeds the product's AllowMaxCost,
                // the cap is taken from AllowMaxCost. Otherwise it is the bill minus its down
                // payment share, with DownPaymentsScale as a percent: a 20000 bill at 20 gives
                // 20000 − 4000 = 16000 before formartIntMoney.
                if (StringUtils.formartIntMoney(PayMoney, 1000) > checkedProductListBean.AllowMaxCost) {
                    max = StringUtils.formartIntMoney(checkedProductListBean.AllowMaxCost, 1000);
                } else {
                    max = StringUtils.formartIntMoney(PayMoney - (PayMoney * (checkedProductListBean.DownPaymentsScale / 100)), 1000);
                }

                // The channel's remaining limit caps the value further; the result is the max that
                // the loan amount watcher passes to setMax.
                if (max > remainLimit) {
                    max = StringUtils.formartIntMoney(remainLimit, 1000);
                }

                // The hint shows the allowed range as AllowMinCost~max.
                etApplyForStagingFirstLoanAmount.setHint(StringUtils.formatString2(checkedProductListBean.AllowMinCost) + "~" + StringUtils.formatString2(max));


            }
        }
    }
}
