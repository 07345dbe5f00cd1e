/*
 * Drives step one of an instalment application: the applicant's identity, bank card, SMS code,
 * treatment fee, loan amount, period and fee-bearing choice are collected, checked and posted, and
 * then the second step is opened. Start-up runs as a chain: the product list request, then the
 * fee-setting permission request, then, only when an orderId came in, a request that refills and
 * locks the saved fields. A successful code request stores a snapshot in CodeDataMap plus the
 * returned OrderNO. The field listeners compare against that snapshot and clear OrderNO whenever a
 * value drifts from it. Amount checks run on focus loss, and submit forces the loan field's check
 * by clearing its focus first.
 */
package com.quasaria.clinic.avtivity.golden.activity.love;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.views.FlowLayout;
import com.quasaria.clinic.avtivity.appointment.views.TagAdapter;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;
import com.quasaria.clinic.avtivity.golden.adapter.LoveToolthCheckedAdapter;
import com.quasaria.clinic.avtivity.golden.adapter.LoveToolthCheckedLoanPeriodAdapter;
import com.quasaria.clinic.avtivity.golden.bean.AllowSetInterestAssumeBean;
import com.quasaria.clinic.avtivity.golden.bean.FormBean;
import com.quasaria.clinic.avtivity.golden.bean.GoldMainEggplantBean;
import com.quasaria.clinic.avtivity.golden.bean.LoveTeethStepsBean;
import com.quasaria.clinic.avtivity.golden.bean.OrderStepsOneCodeBean;
import com.quasaria.clinic.avtivity.golden.bean.OrderStepsOneDetailsBean;
import com.quasaria.clinic.avtivity.golden.bean.ProductListNewBean;
import com.quasaria.clinic.avtivity.golden.views.EditChangedListener;
import com.quasaria.clinic.avtivity.golden.views.MarginDecoration;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.BdLocationUtils;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.utils.utillibrary.IDCardUtil;
import com.quasaria.clinic.widget.LoadingDialog;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.togglebutton.ToggleButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives product-grid clicks through onItemClick and period-grid clicks through
 * onItemLoanPeriodClick, because it registers itself as the listener of both adapters in initView.
 */
public class LoveTeethApplyFirstStepNewActivity extends BaseActivity implements LoveToolthCheckedAdapter.OnItemClickListener, LoveToolthCheckedLoanPeriodAdapter.OnItemClickListener {


    /**
     * Form key passed with a field key to RegexUtils, which looks up that field's hint, length and
     * pattern rules for this form.
     */
    private static final String FORM_CODE = "LoveTeethSetStepsOne";
    /**
     * Length limit used by both amount watchers, counted over the whole text including any dot.
     * For example, typing a seventh digit into "123456" drops that digit again, while "12.345" has
     * only six characters and is left untouched.
     */
    private static final int INTEGER_COUNT = 6;
    /**
     * Allowed digits after the dot once the text is longer than INTEGER_COUNT. For example,
     * "1234.567" has eight characters and three decimals, so its last character is removed, giving
     * "1234.56".
     */
    private static final int DECIMAL_COUNT = 2;

    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_relationship)
    TextView tvLoveTeethApplyFirstStepVisitingPersonRelationship;
    @BindView(R.id.rcv_love_teeth_apply_first_step_product)
    RecyclerView rcvLoveTeethApplyFirstStepProduct;
    @BindView(R.id.rcv_love_teeth_apply_first_step_loan_period)
    RecyclerView rcvLoveTeethApplyFirstStepLoanPeriod;
    @BindView(R.id.scv_love_teeth_apply_first_step)
    ScrollView scvLoveTeethApplyFirstStep;
    @BindView(R.id.tv_apply_for_staging_first_submit)
    TextView tvApplyForStagingFirstSubmit;
    @BindView(R.id.et_love_teeth_apply_first_step_name)
    EditText etLoveTeethApplyFirstStepName;
    @BindView(R.id.et_love_teeth_apply_first_step_id_number)
    EditText etLoveTeethApplyFirstStepIdNumber;
    @BindView(R.id.et_love_teeth_apply_bind_bank_card_bank_code)
    EditText etLoveTeethApplyBindBankCardBankCode;
    /**
     * Although it is named like an input, this TextView acts as the get-code button, and MyCount
     * rewrites its text and colour each second during the countdown.
     */
    @BindView(R.id.et_love_teeth_apply_first_step_get_phone_code)
    TextView etLoveTeethApplyFirstStepGetPhoneCode;
    @BindView(R.id.et_love_teeth_apply_first_step_input_treatment_fee)
    EditText etLoveTeethApplyFirstStepInputTreatmentFee;
    @BindView(R.id.et_love_teeth_apply_first_step_input_loan_amount)
    EditText etLoveTeethApplyFirstStepInputLoanAmount;
    @BindView(R.id.et_love_teeth_apply_first_step_visiting_person_name)
    EditText etLoveTeethApplyFirstStepVisitingPersonName;
    @BindView(R.id.et_love_teeth_apply_first_step_visiting_person_id_number)
    EditText etLoveTeethApplyFirstStepVisitingPersonIdNumber;
    @BindView(R.id.et_love_teeth_apply_first_step_phone_code)
    EditText etLoveTeethApplyFirstStepPhoneCode;
    /**
     * Row for typing the SMS code, made visible in isAllowSetInterestAssume only when no orderId
     * was passed in.
     */
    @BindView(R.id.rl_love_teeth_apply_first_step_phone_code)
    RelativeLayout rlLoveTeethApplyFirstStepPhoneCode;
    /**
     * Patient section, shown while the toggle is on and hidden, with its fields emptied, when the
     * toggle goes off.
     */
    @BindView(R.id.rl_love_teeth_apply_first_step_lineal_relatives_content)
    RelativeLayout rlLoveTeethApplyFirstStepLinealRelativesContent;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_love_teeth_apply_first_step_product)
    TextView tvLoveTeethApplyFirstStepProduct;
    @BindView(R.id.tv_love_teeth_apply_first_step_loan_period)
    TextView tvLoveTeethApplyFirstStepLoanPeriod;
    @BindView(R.id.et_love_teeth_apply_first_step_phone)
    EditText etLoveTeethApplyFirstStepPhone;
    /**
     * Bank picker row, made non-clickable when a saved order is refilled.
     */
    @BindView(R.id.rl_love_teeth_apply_bind_bank_card_bank)
    RelativeLayout rlLoveTeethApplyBindBankCardBank;
    @BindView(R.id.tv_love_teeth_apply_bind_bank_card_bank)
    TextView tvLoveTeethApplyBindBankCardBank;
    @BindView(R.id.ll_all_layout)
    LinearLayout ll_all_layout;
    @BindView(R.id.tv_love_teeth_apply_bind_bank_card_bank_right_icon)
    TextView tvLoveTeethApplyBindBankCardBankRightIcon;
    @BindView(R.id.tv_love_teeth_apply_first_step_visiting_person_relationship_right_icon)
    TextView tvLoveTeethApplyFirstStepVisitingPersonRelationshipRightIcon;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * Down-payment row, shown only for products whose SkipStep value has bit 2 clear.
     */
    @BindView(R.id.rl_love_teeth_apply_first_step_down_payments)
    RelativeLayout rlLoveTeethApplyFirstStepDownPayments;
    @BindView(R.id.tv_love_teeth_apply_first_step_down_payments)
    TextView tvLoveTeethApplyFirstStepDownPayments;
    @BindView(R.id.tv_love_teeth_apply_first_step_fee_bearing_ratio)
    TextView tvLoveTeethApplyFirstStepFeeBearingRatio;
    /**
     * Tag row for choosing who bears the service fee, filled from the InterestAssumeType app
     * setting.
     */
    @BindView(R.id.rfl_love_teeth_apply_first_step_fee_bearing_ratio)
    TagFlowLayout rflLoveTeethApplyFirstStepFeeBearingRatio;
    @BindView(R.id.rl_love_teeth_apply_first_step_service_charge)
    RelativeLayout rlLoveTeethApplyFirstStepServiceCharge;
    @BindView(R.id.rl_love_teeth_apply_first_step_fee_bearing_ratio)
    RelativeLayout rlLoveTeethApplyFirstStepFeeBearingRatio;
    @BindView(R.id.tv_love_teeth_apply_first_step_service_charge)
    TextView tvLoveTeethApplyFirstStepServiceCharge;

    /**
     * Created only when the InterestAssumeType setting is found. onItemLoanPeriodClick later marks
     * a tag through it.
     */
    private TagAdapter<String> mFeeBearingRatioAdapter;//选择
    /**
     * Product array from the server. setStagingProduct wraps it in a list to find the preselected
     * product.
     */
    ProductListNewBean[] productListBeen;
    private LoveToolthCheckedAdapter loveToolthCheckedAdapter;
    private LoveToolthCheckedLoanPeriodAdapter loveToolthCheckedLoanPeriodAdapter;
    private GridLayoutManager layoutManage;
    private GridLayoutManager layoutManage2;
    /**
     * Mirrors the toggle. When true, submit also checks the patient name, ID and relationship, and
     * the value is sent as ForImmediateFamily.
     */
    private boolean isForImmediateFamily;
    /**
     * Assigned only in onItemClick and sent as ProductId.
     */
    private String productId;
    /**
     * Relationship code picked in the relationship picker or restored from a saved order.
     * DirectRelatives sets it back to null.
     */
    private Integer code;
    /**
     * Chosen period as text. It is empty until a period is clicked, and both calculationFee and
     * submit treat empty as "no period chosen".
     */
    private String instalmentsNum;
    /**
     * The same period as an int, used as the divisor in calculationFee.
     */
    private int instalmentsNums;
    private ConditionPickerView conditionPickerView;
    private ConditionPickerView conditionPickerView2;
    /**
     * Starts as the first code of the bank setting. The picker or a saved order replaces it, and
     * it is sent with both the code request and the final save.
     */
    private Integer BankCode;
    private String BankName;
    /**
     * Down-payment tier whose Start is the highest one not above the treatment fee, chosen in
     * TreatmentFeeLoseFocus.
     */
    ProductListNewBean.DownPaymentsScaleListBean downPaymentsScaleListBean;
    /**
     * Parsed fee, set only on the down-payment path of TreatmentFeeLoseFocus. The loan-field blur
     * check subtracts the loan from it to get the down payment.
     */
    private double treatmentFee;
    /**
     * A non-empty value means a saved order is being edited. It drives the refill, skips the
     * SMS-code checks, asks before leaving and keeps this screen open after saving.
     */
    private String orderId;
    /**
     * Bank names, index-aligned with codeList, so position i of the picker maps to
     * codeList.get(i).
     */
    private ArrayList<String> list;
    private ArrayList<Integer> codeList;
    ProductListNewBean productListNewBean;
    /**
     * Upper loan limit for the down-payment path: the smaller of the tier's MaxLoan and the fee
     * minus the down-payment share.
     */
    private double MaxLoanAmount;
    private LoadingDialog loadingDialog;
    /**
     * Stays at -1 until a period or a tag is chosen, and submit refuses -1. calculationFee maps
     * the codes 0, 1 and 2 to the customer shares 0, 1 and 0.5.
     */
    private int interestAssumeType = -1;//手续费承担方式
    /**
     * Down-payment percentage of the matched tier, such as 20 for twenty percent.
     */
    private int ratio;
    /**
     * Filled asynchronously by bd_decrypt. If the location is not yet known, or the lookup fails,
     * 0.0 is sent for both.
     */
    private double longitude = 0.0, latitude = 0.0;//经纬度坐标
    private double loanAmount;
    /**
     * An empty value means there is no usable code. It is set from the code response, emptied when
     * a snapshotted field changes, and restored from CodeDataMap when the field matches the
     * snapshot again.
     */
    private String OrderNO = "";//订单编号，作验证码过期提示
    /**
     * Passed in through the extras. Only its ProductId is read, to preselect a product.
     */
    private GoldMainEggplantBean.ListBean listBean;//列表点击回显
    /**
     * Values sent with the last successful code request, plus the OrderNO it returned. It stays
     * empty until then, so the change checks stay silent before any code has been requested.
     */
    private Map<String, String> CodeDataMap = new HashMap<>();
    /**
     * Set on every countdown tick and cleared on finish. While it is true, clicks on the get-code
     * button are ignored.
     */
    private boolean IsGetCode = false;
    /**
     * Set false just before a refill, so the next onItemClick keeps the restored amounts.
     * onItemClick sets it back to true afterwards.
     */
    boolean canClear = true;
    /**
     * Integer loan amount, used by calculationFee when the text has no dot.
     */
    private int LoanAmount;
    /**
     * Decimal loan amount, used by calculationFee when the text contains a dot.
     */
    private double LoanAmountD;
    private double customerProportion;//客户承担手续费的比例
    /**
     * Rebate percentage of the chosen period. It is divided by 100 in calculationFee, so 6 means
     * six percent.
     */
    private double partnerRebateValue;//利息手续费
    /**
     * The running countdown. onDestroy cancels it so no tick touches the views after the screen is
     * gone.
     */
    private MyCount myCount;

    @Override
    public void initBefore() {
        // Extras are null when the screen is started without a bundle, and then both fields keep
        // their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listBean = (GoldMainEggplantBean.ListBean) bundle.getSerializable("listBean");
            // Defaults to an empty string, which every later check reads as a new application.
            orderId = bundle.getString("orderId", "");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_love_teeth_apply_new_first_step;
    }

    @Override
    public void initView() {
        // The back button and both arrow icons take their glyphs from the app's icon font.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("申请信息");
        rightBtn.setVisibility(View.GONE);
        tvLoveTeethApplyFirstStepVisitingPersonRelationshipRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvLoveTeethApplyBindBankCardBankRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The products are laid out four per row.
        layoutManage = new GridLayoutManager(this, 4);
        rcvLoveTeethApplyFirstStepProduct.setLayoutManager(layoutManage);
        loveToolthCheckedAdapter = new LoveToolthCheckedAdapter();
        rcvLoveTeethApplyFirstStepProduct.setAdapter(loveToolthCheckedAdapter);
        rcvLoveTeethApplyFirstStepProduct.addItemDecoration(new MarginDecoration(LoveTeethApplyFirstStepNewActivity.this));
        loveToolthCheckedAdapter.setOnItemClickListener(this);

        // A second manager is needed because a layout manager can be attached to only one
        // RecyclerView.
        layoutManage2 = new GridLayoutManager(this, 4);
        rcvLoveTeethApplyFirstStepLoanPeriod.setLayoutManager(layoutManage2);
        loveToolthCheckedLoanPeriodAdapter = new LoveToolthCheckedLoanPeriodAdapter();
        rcvLoveTeethApplyFirstStepLoanPeriod.setAdapter(loveToolthCheckedLoanPeriodAdapter);
        rcvLoveTeethApplyFirstStepLoanPeriod.addItemDecoration(new MarginDecoration(LoveTeethApplyFirstStepNewActivity.this));
        loveToolthCheckedLoanPeriodAdapter.setOnItemClickListener(this);

        // The tags must exist before any period click, because onItemLoanPeriodClick selects a tag
        // through mFeeBearingRatioAdapter and feeCodes.
        initTagFlowLayout();//复试颜值 手续费承担比例
        // Seeds list, codeList and BankCode, which the bank picker, the code request and the
        // refill all read.
        initBankData();//银行数据

        // Starts the location lookup early, so the coordinates are likely to be known by the time
        // of submit.
        applyGetLocation();//获取地理位置信息
    }

    @Override
    public void initData() {
        //添加输入框正则限制
        RegexUtils.instance().setHint(FORM_CODE, "CustomerRealName", etLoveTeethApplyFirstStepName);
        // Each form field takes its hint and, where set, its length limit from the FORM_CODE rules
        // under its own key. The mobile, bank card and amount fields get hints only here.
        RegexUtils.instance().setMaxLength(FORM_CODE, "CustomerRealName", etLoveTeethApplyFirstStepName);

        RegexUtils.instance().setHint(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepIdNumber);
        RegexUtils.instance().setMaxLength(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepIdNumber);

        RegexUtils.instance().setHint(FORM_CODE, "Mobile", etLoveTeethApplyFirstStepPhone);

        RegexUtils.instance().setHint(FORM_CODE, "BankCard", etLoveTeethApplyBindBankCardBankCode);

        RegexUtils.instance().setHint(FORM_CODE, "TotalAmount", etLoveTeethApplyFirstStepInputTreatmentFee);

        RegexUtils.instance().setHint(FORM_CODE, "AmountApp", etLoveTeethApplyFirstStepInputLoanAmount);
        // setFilters replaces the field's whole filter array, so this min/max filter from
        // StringUtils is the only filter left on the loan field.
        etLoveTeethApplyFirstStepInputLoanAmount.setFilters(new InputFilter[]{new StringUtils.InputFilterMinMax("1", "1000000")});

        RegexUtils.instance().setHint(FORM_CODE, "PatientName", etLoveTeethApplyFirstStepVisitingPersonName);
        RegexUtils.instance().setMaxLength(FORM_CODE, "PatientName", etLoveTeethApplyFirstStepVisitingPersonName);

        RegexUtils.instance().setHint(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepVisitingPersonIdNumber);
        RegexUtils.instance().setMaxLength(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepVisitingPersonIdNumber);

        // Starts the network chain that shows products, sets the fee rows and, for a saved order,
        // refills the form.
        getStagingProductList();
    }


    /**
     * 获取产品列表
     */
    private void getStagingProductList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/ProductList";
        // GET with request code 147. The response is parsed straight into an array of products.
        HttpHelper.doGet(LoveTeethApplyFirstStepNewActivity.this, 147, url, mObjectMap, ProductListNewBean[].class, new HttpCallBack<ProductListNewBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, ProductListNewBean[] productList) {
                // If the product list is null, productListBeen stays unset, but the permission
                // request below still runs.
                if (productList != null) {
                    productListBeen = productList;
                    // Preselects the product of the list item that opened this screen, or passes
                    // an empty id when no list item was passed in.
                    setStagingProduct(listBean == null ? "" : listBean.ProductId);
                }
                // Runs after the products are stored, so the refill it may trigger can find the
                // saved product in productListBeen.
                isAllowSetInterestAssume();//复式颜值 是否允许设置手续费承担方式
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    /**
     * 展示产品
     *
     * @param ProductId 默认选中的产品id
     */
    private void setStagingProduct(String ProductId) {
        // Stays 0 when no product matches, so the first product is shown as selected while
        // productListNewBean keeps its earlier value.
        int position = 0;
        List<ProductListNewBean> productListBeanArrayList = Arrays.asList(productListBeen);
        LogUtil.i("--productListBeen--" + productListBeen.toString());
        for (int i = 0; i < productListBeanArrayList.size(); i++) {
            if (productListBeanArrayList.get(i).ProductId.equals(ProductId)) {
                productListNewBean = productListBeanArrayList.get(i);//取出已选定的产品
                position = i;
                // Bit 2 of SkipStep marks the down-payment step as skipped. For example, SkipStep
                // 3 gives 3 & 2 = 2, so the row is hidden, while SkipStep 1 gives 0, so it is
                // shown.
                if ((productListNewBean.SkipStep & 2) != 2) {//按位与，目的是查看是否是被跳过的，
                    rlLoveTeethApplyFirstStepDownPayments.setVisibility(View.VISIBLE);
                } else {
                    rlLoveTeethApplyFirstStepDownPayments.setVisibility(View.GONE);
                }
                break;
            }
        }
        // Hands over the whole list with the selected index, then refreshes so the selection is
        // drawn.
        loveToolthCheckedAdapter.setData(productListBeanArrayList, LoveTeethApplyFirstStepNewActivity.this, position);
        loveToolthCheckedAdapter.notifyDataSetChanged();//对页面的默认值操作
    }


    @Override
    protected void initListener() {
        // 监听输入，与获取验证码时提交的数据对比
        etLoveTeethApplyFirstStepName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.equals(etLoveTeethApplyFirstStepName.getText().toString().trim(), CodeDataMap.get("CustomerRealName"))
                        && !TextUtils.isEmpty(CodeDataMap.get("CustomerRealName"))) {
                    OrderNO = "";
                    ToastUtils.showToast("申请人已变更，请重新获取验证码");
                } else if (TextUtils.equals(etLoveTeethApplyFirstStepName.getText().toString().trim(), CodeDataMap.get("CustomerRealName"))
                        && !TextUtils.isEmpty(CodeDataMap.get("CustomerRealName"))) {
                    OrderNO = CodeDataMap.get("OrderNO");
                }
            }
        });

        // Same rule as the name field, checked against the IDCard snapshot.
        etLoveTeethApplyFirstStepIdNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.equals(etLoveTeethApplyFirstStepIdNumber.getText().toString().trim(), CodeDataMap.get("IDCard"))
                        && !TextUtils.isEmpty(CodeDataMap.get("IDCard"))) {
                    OrderNO = "";
                    ToastUtils.showToast("身份证号已变更，请重新获取验证码");
                } else if (TextUtils.equals(etLoveTeethApplyFirstStepIdNumber.getText().toString().trim(), CodeDataMap.get("IDCard"))
                        && !TextUtils.isEmpty(CodeDataMap.get("IDCard"))) {
                    OrderNO = CodeDataMap.get("OrderNO");
                }
            }
        });

        // Same rule, checked against the Mobile snapshot.
        etLoveTeethApplyFirstStepPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.equals(etLoveTeethApplyFirstStepPhone.getText().toString().trim(), CodeDataMap.get("Mobile"))
                        && !TextUtils.isEmpty(CodeDataMap.get("Mobile"))) {
                    OrderNO = "";
                    ToastUtils.showToast("手机号已变更，请重新获取验证码");
                } else if (TextUtils.equals(etLoveTeethApplyFirstStepPhone.getText().toString().trim(), CodeDataMap.get("Mobile"))
                        && !TextUtils.isEmpty(CodeDataMap.get("Mobile"))) {
                    OrderNO = CodeDataMap.get("OrderNO");
                }
            }
        });
        // Same rule, checked against the BankCard snapshot.
        etLoveTeethApplyBindBankCardBankCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!TextUtils.equals(etLoveTeethApplyBindBankCardBankCode.getText().toString().trim(), CodeDataMap.get("BankCard"))
                        && !TextUtils.isEmpty(CodeDataMap.get("BankCard"))) {
                    OrderNO = "";
                    ToastUtils.showToast("银行卡号已变更，请重新获取验证码");
                } else if (TextUtils.equals(etLoveTeethApplyBindBankCardBankCode.getText().toString().trim(), CodeDataMap.get("BankCard"))
                        && !TextUtils.isEmpty(CodeDataMap.get("BankCard"))) {
                    OrderNO = CodeDataMap.get("OrderNO");
                }
            }

        });
        // 点屏幕时使键盘消失
        ll_all_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ll_all_layout.setFocusable(true);
                ll_all_layout.setFocusableInTouchMode(true);
                ll_all_layout.requestFocus();
                hidekeyboard();
                return false;
            }
        });
        // The toggle drives both isForImmediateFamily and whether the patient section is visible.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isForImmediateFamily = true;
                    rlLoveTeethApplyFirstStepLinealRelativesContent.setVisibility(View.VISIBLE);
                    // Scrolls down so the newly shown patient fields come into view.
                    scrollFocusDown();
                } else {
                    isForImmediateFamily = false;
                    // Turning the toggle off empties the patient name, ID and relationship (text
                    // and code), so those are submitted empty.
                    DirectRelatives();
                    rlLoveTeethApplyFirstStepLinealRelativesContent.setVisibility(View.GONE);
                }
            }
        });

        // Both ID-number fields get the same EditChangedListener watcher.
        etLoveTeethApplyFirstStepIdNumber.addTextChangedListener(new EditChangedListener(etLoveTeethApplyFirstStepIdNumber));
        etLoveTeethApplyFirstStepVisitingPersonIdNumber.addTextChangedListener(new EditChangedListener(etLoveTeethApplyFirstStepVisitingPersonIdNumber));

        //就医详情金额的输入监听
        etLoveTeethApplyFirstStepInputTreatmentFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the fee empties the loan amount and the down payment, so a loan
                // checked against an older fee cannot remain. Because of this, the refill sets the
                // loan amount only after the fee.
                etLoveTeethApplyFirstStepInputLoanAmount.setText("");
                tvLoveTeethApplyFirstStepDownPayments.setText("");
                // A lone dot typed into an empty field is removed, so the text never starts with
                // ".".
                if (start == 0 && s.toString().equals(".") && count == 1) {
                    etLoveTeethApplyFirstStepInputTreatmentFee.setText("");
                } else if (s.length() > INTEGER_COUNT && count != 0) {
                    if (s.toString().contains(".")) {
                        String[] text = s.toString().split("\\.");
                        if (text.length >= 2) {
                            if (text[1].length() > DECIMAL_COUNT) {
                                // Drops the last character and puts the cursor at the new end of
                                // the text.
                                etLoveTeethApplyFirstStepInputTreatmentFee.setText(s.subSequence(0, s.toString().length() - 1));
                                etLoveTeethApplyFirstStepInputTreatmentFee.setSelection(s.toString().length() - 1);
                            }
                        }
                    } else {
                        etLoveTeethApplyFirstStepInputTreatmentFee.setText(s.subSequence(0, s.toString().length() - 1));
                        etLoveTeethApplyFirstStepInputTreatmentFee.setSelection(s.toString().length() - 1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //就医详情贷款金额的输入监听
        etLoveTeethApplyFirstStepInputLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same trimming rules as the fee watcher. This watcher does not clear any other
                // field.
                if (start == 0 && s.toString().equals(".") && count == 1) {
                    etLoveTeethApplyFirstStepInputLoanAmount.setText("");
                } else if (s.length() > INTEGER_COUNT && count != 0) {
                    if (s.toString().contains(".")) {
                        String[] text = s.toString().split("\\.");
                        if (text.length >= 2) {
                            if (text[1].length() > DECIMAL_COUNT) {
                                etLoveTeethApplyFirstStepInputLoanAmount.setText(s.subSequence(0, s.toString().length() - 1));
                                etLoveTeethApplyFirstStepInputLoanAmount.setSelection(s.toString().length() - 1);
                            }
                        }
                    } else {
                        etLoveTeethApplyFirstStepInputLoanAmount.setText(s.subSequence(0, s.toString().length() - 1));
                        etLoveTeethApplyFirstStepInputLoanAmount.setSelection(s.toString().length() - 1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etLoveTeethApplyFirstStepInputTreatmentFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去焦点
                    // The fee's tier lookup and limit checks run when the field loses focus, not
                    // on each keystroke.
                    TreatmentFeeLoseFocus();
                }
            }
        });

        etLoveTeethApplyFirstStepInputLoanAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {//复试颜值 贷款金额输入监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LogUtil.i("-input-","in");//获取焦点
                    // When the field gains focus, an existing down payment is emptied, because it
                    // was derived from the amount about to be edited.
                    if (!TextUtils.isEmpty(tvLoveTeethApplyFirstStepDownPayments.getText().toString().trim())) {
                        clearDownPayments();
                    }
                } else {//失去焦点
                    // Down-payment path: the loan amount must be at least 1000, then at most
                    // MaxLoanAmount, then at least AllowMinCost. The first failure empties the
                    // field and shows a toast.
                    if ((productListNewBean.SkipStep & 2) != 2) {
                        //是否存在跳步
                        if (!TextUtils.isEmpty(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim())) {
                            double inputLoanAmount = StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim());
                            if (StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim()) < 1000) {
                                showToast("贷款金额不能小于1000");
                                clearLoanAmount();
                            } else if (inputLoanAmount > MaxLoanAmount) {
                                clearLoanAmount();
                                // The limit in the toast is rounded down to whole thousands, so a
                                // MaxLoanAmount of 7500.5 shows as 7000.
                                showToast("贷款金额不能超过" + floorDouble2Int(MaxLoanAmount));
                            } else if (inputLoanAmount < productListNewBean.AllowMinCost) {
                                clearLoanAmount();
                                showToast("贷款金额必须大于" + productListNewBean.AllowMinCost);
                            } else {
                                // Down payment is the fee minus the loan. For example, a fee of
                                // 10000 and a loan of 7000 give the label "3000".
                                tvLoveTeethApplyFirstStepDownPayments.setText(decimalFormat(subtract(treatmentFee, inputLoanAmount)));
                            }
                        }
                    } else {
                        // 存在跳步，按产品的最小、最大金额及治疗费校验贷款金额
                        if (!TextUtils.isEmpty(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim())) {
                            // Skip path: the product's AllowMaxCost and AllowMinCost bound the
                            // loan, and then, if a fee was typed, the loan may not exceed it. No
                            // down payment is written on this path.
                            double inputLoanAmount = StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim());
                            if (inputLoanAmount > productListNewBean.AllowMaxCost) {
                                clearLoanAmount();
                                showToast("贷款金额不能超过" + productListNewBean.AllowMaxCost);
                            } else if (inputLoanAmount < productListNewBean.AllowMinCost) {
                                clearLoanAmount();
                                showToast("贷款金额必须大于" + productListNewBean.AllowMinCost);
                            } else if (!TextUtils.isEmpty(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim())) {
                                if (StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim()) > StringUtils.formartMoney(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim())) {
                                    showToast("贷款金额不能超过治疗费");
                                    clearLoanAmount();
                                }

                            }
                        }


                    }
                    // Recomputes the service charge only when both a period and a fee type have
                    // been chosen. This runs even after the amount was just emptied, and then
                    // calculationFee treats the empty text as 0.
                    if (!TextUtils.isEmpty(instalmentsNum) && interestAssumeType != -1) {
                        tvLoveTeethApplyFirstStepServiceCharge.setText(calculationFee());
                    }
                }
            }
        });


    }

    /**
     * Checks the fee on losing focus, and the refill also calls it directly. On the down-payment
     * path it expects DownPaymentsScaleList in ascending Start order: element 0 is taken as the
     * minimum, and the scan from the end picks the last tier whose Start is not above the fee.
     */
    private void TreatmentFeeLoseFocus() {
        if (TextUtils.isEmpty(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim())) {
            showToast("治疗费不能为空");
        } else {
            if ((productListNewBean.SkipStep & 2) != 2) {
                treatmentFee = StringUtils.formartMoney(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim());
                // With no tiers, nothing is computed, and treatmentFee is set but MaxLoanAmount
                // keeps its earlier value.
                if (productListNewBean.DownPaymentsScaleList == null || productListNewBean.DownPaymentsScaleList.size() == 0) {
                } else {
                    if (treatmentFee < productListNewBean.DownPaymentsScaleList.get(0).Start) {
                        clearInputTreatmentFee();
                        showToast("治疗费不能低于" + double2int(productListNewBean.DownPaymentsScaleList.get(0).Start));
                    } else {
                        // Worked case, with tiers {Start 1000, Ratio 20, MaxLoan 5000} and {Start
                        // 10000, Ratio 10, MaxLoan 50000}. A fee of 8000 picks the first tier:
                        // 8000 × 0.8 = 6400, capped to 5000. A fee of 20000 picks the second:
                        // 18000, uncapped.
                        for (int i = productListNewBean.DownPaymentsScaleList.size() - 1; i >= 0; i--) {
                            if (productListNewBean.DownPaymentsScaleList.get(i).Start <= treatmentFee) {
                                downPaymentsScaleListBean = productListNewBean.DownPaymentsScaleList.get(i);
                                ratio = productListNewBean.DownPaymentsScaleList.get(i).Ratio;
                                // Dividing by 100.0 keeps the division in floating point, so a
                                // ratio of 20 gives 0.8 rather than integer 0.
                                loanAmount = treatmentFee * (1 - ratio / 100.0);//按首付比例根据就医金额计算可贷金额
                                if (loanAmount > downPaymentsScaleListBean.MaxLoan) {
                                    MaxLoanAmount = downPaymentsScaleListBean.MaxLoan;
                                } else {
                                    MaxLoanAmount = loanAmount;
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                // On the skip path only the character count is checked: "999" has three characters
                // and is cleared, while "1000" passes.
                if (etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim().length() < 4) {//<1000
                    clearInputTreatmentFee();
                    showToast("治疗费不能低于1000");
                }
            }
        }
    }

    /**
     * 减法
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 差
     */
    private double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * double ->String
     *
     * @param num 数值
     * @return 格式化后的字符串
     */
    private String decimalFormat(double num) {
        // With no grouping and only optional digits, trailing zeros are dropped: 3000.0 becomes
        // "3000" and 2999.5 stays "2999.5", with up to eleven decimals kept.
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");//format 返回的是字符串
        return decimalFormat.format(num);
    }

    /**
     * intValue truncates toward zero, so 1999.9 becomes "1999".
     */
    private String double2int(double d) {
        return new Double(d).intValue() + "";
    }

    /**
     * Rounds down to a whole thousand before truncating, so 7500 becomes "7000" and 999 becomes
     * "0".
     */
    private String floorDouble2Int(double d) {
        return double2int(Math.floor(d / 1000) * 1000) + "";
    }

    /**
     * 滚动到页面的最底部
     */
    private void scrollFocusDown() {
        // Posted rather than run at once, so the scroll happens after the current UI work, when
        // the newly visible section is part of the layout.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scvLoveTeethApplyFirstStep.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }


    /**
     * One ButterKnife handler serves five clickable views, told apart by their ids.
     */
    @OnClick({R.id.et_love_teeth_apply_first_step_get_phone_code, R.id.tv_apply_for_staging_first_submit, R.id.rl_love_teeth_apply_first_step_visiting_person_relationship, R.id.rl_love_teeth_apply_bind_bank_card_bank, R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_love_teeth_apply_first_step_get_phone_code:
                // Clicks are ignored while the countdown runs.
                if (!IsGetCode) {
                    getPhoneVerificationCode();
                }
                break;
            case R.id.tv_apply_for_staging_first_submit:
                // Clearing the loan field's focus fires its blur check first, which may empty the
                // amount or write the down payment before validation reads them.
                etLoveTeethApplyFirstStepInputLoanAmount.clearFocus();
                forDataVerification();
                break;
            case R.id.rl_love_teeth_apply_first_step_visiting_person_relationship:
                hidekeyboard();//隐藏键盘
                selectVisitingPersonRelationship();
                break;
            case R.id.rl_love_teeth_apply_bind_bank_card_bank:
                hidekeyboard();//隐藏键盘
                selectBank();
                break;
            case R.id.left_btn:
                backClick();
                break;
        }
    }

    /**
     * 获取验证码按钮点击
     */
    private void getPhoneVerificationCode() {
        // The old code text is emptied only when the fields pass, and only then is the request
        // sent.
        if (VerificationDataForGetPhoneCode()) {
            etLoveTeethApplyFirstStepPhoneCode.setText("");
            getPhoneCode();
        }
    }

    //获取验证码接口
    private void getPhoneCode() {
        // Sends the applicant's name, ID, mobile, bank code and card number as the fields the code
        // is issued for.
        initPostParams();
        mObjectMap.put("CustomerRealName", etLoveTeethApplyFirstStepName.getText().toString().trim());
        mObjectMap.put("IDCard", etLoveTeethApplyFirstStepIdNumber.getText().toString().trim());
        mObjectMap.put("Mobile", etLoveTeethApplyFirstStepPhone.getText().toString().trim());
        mObjectMap.put("BankCode", BankCode);
        mObjectMap.put("BankCard", etLoveTeethApplyBindBankCardBankCode.getText().toString().trim());
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/SendSMSVerificationCode";
        HttpHelper.doPost(LoveTeethApplyFirstStepNewActivity.this, 149, url, mObjectMap,
                OrderStepsOneCodeBean.class, new HttpCallBack<OrderStepsOneCodeBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OrderStepsOneCodeBean codeBean) {
                        // A 60-second countdown ticking each second. Its first tick sets
                        // IsGetCode, which blocks another request.
                        myCount = new MyCount(60000, 1000);
                        myCount.start();
                        showToast("验证码发送成功");
                        // Stores the returned OrderNO and snapshots the current field values into
                        // CodeDataMap, read from the fields when the response arrives.
                        OrderNO = codeBean.OrderNO;
                        CodeDataMap.put("OrderNO", OrderNO);//订单编号
                        CodeDataMap.put("CustomerRealName", etLoveTeethApplyFirstStepName.getText().toString().trim());
                        CodeDataMap.put("IDCard", etLoveTeethApplyFirstStepIdNumber.getText().toString().trim());
                        CodeDataMap.put("Mobile", etLoveTeethApplyFirstStepPhone.getText().toString().trim());
                        // The bank code is stored as text so it compares directly with
                        // String.valueOf(BankCode) later. A null code is stored as "null".
                        CodeDataMap.put("BankCode", "" + String.valueOf(BankCode));
                        CodeDataMap.put("BankCard", etLoveTeethApplyBindBankCardBankCode.getText().toString().trim());
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * 获取验证码控件的数据验证
     */
    private boolean VerificationDataForGetPhoneCode() {
        // Each RegexUtils check returns true on failure (empty, too short or not matching), and &&
        // stops at the first one. A result of true is returned only when every check passes.
        boolean isVerification = false;
        if (!RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CustomerRealName", etLoveTeethApplyFirstStepName)
                && !RegexUtils.instance().isMinLength(FORM_CODE, "CustomerRealName", etLoveTeethApplyFirstStepName)
                ) {
            // IDCardValidate returns "YES" for a valid number and otherwise a message, which is
            // shown as the toast.
            if (!IDCardUtil.IDCardValidate(etLoveTeethApplyFirstStepIdNumber.getText().toString().trim()).equals("YES")) {
                showToast(IDCardUtil.IDCardValidate(etLoveTeethApplyFirstStepIdNumber.getText().toString().trim()));
            } else if (!RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepIdNumber)
                    && !RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "Mobile", etLoveTeethApplyFirstStepPhone)
                    && !RegexUtils.instance().isMathches(FORM_CODE, "Mobile", etLoveTeethApplyFirstStepPhone)
                    && !RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "BankCode", tvLoveTeethApplyBindBankCardBank)
                    && !RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "BankCard", etLoveTeethApplyBindBankCardBankCode)
                    ) {
                isVerification = true;
            }
        }
        return isVerification;
    }

    /**
     * 返回按钮处理
     */
    private void backClick() {
        // A new application simply closes. When editing, a dialog asks first, and only its confirm
        // button closes the screen.
        if (TextUtils.isEmpty(orderId)) {
            finish();
        } else {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.builder()
                    .setTitle("提示")
                    .setMsg(getString(R.string.ai_ya_back_save_tip))
                    .setCancelable(false)
                    .setNegativeButton("取消", v -> {
                    })
                    .setPositiveButton("确定", v -> {
                        finish();
                    });
            alertDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // For the back key super.onKeyDown is skipped, so backClick alone decides whether the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
            ret = false;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 银行类型列表
     */
    private void initBankData() {
        // Parses the BankCode setting's JSON into FormBean entries, splits them into the
        // index-aligned name and code lists, and preselects the first bank. If the setting is
        // missing, list, codeList and BankCode all stay null.
        List<AppSettingModel> relationEnum = AppSettingNewDataUtils.instance(this).getAppSettingModel("BankCode");
        FormBean[] relationEnumBeen;
        List<FormBean> relationEnumBeenList;
        if (!ListUtils.isEmpty(relationEnum)) {
            String settingValue = relationEnum.get(0).getSettingValue();
            relationEnumBeen = new Gson().fromJson(settingValue, FormBean[].class);
            relationEnumBeenList = Arrays.asList(relationEnumBeen);
            list = new ArrayList<>();
            codeList = new ArrayList<>();
            for (int i = 0; i < relationEnumBeenList.size(); i++) {
                list.add(relationEnumBeenList.get(i).Name);
                codeList.add(relationEnumBeenList.get(i).Code);
            }
            tvLoveTeethApplyBindBankCardBank.setText(list.get(0));
            BankCode = codeList.get(0);//银行类型的代码
            BankName = list.get(0);
            LogUtil.d("-BankCode-" + BankCode);
            LogUtil.d("-BankList-" + list.toString());
        }

    }

    /**
     * Opens the bank picker only when bank names were loaded. The picker is built once with list
     * and reused, while the click listener is set again on each opening.
     */
    private void selectBank() {
        if (!ListUtils.isEmpty(list)) {
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this, list);
            }
            conditionPickerView.showAtLocation(setContentView());
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            BankCode = codeList.get(i);
                            BankName = list.get(i);
                            LogUtil.d("-BankCode-" + String.valueOf(BankCode));

                            // After a pick, the same snapshot rule as the text fields applies to
                            // the bank code, so changing banks after a code request empties
                            // OrderNO.
                            tvLoveTeethApplyBindBankCardBank.setText(list.get(i));

                            if (!TextUtils.equals(String.valueOf(BankCode), CodeDataMap.get("BankCode"))
                                    && !TextUtils.isEmpty(CodeDataMap.get("BankCode"))) {
                                OrderNO = "";
                                ToastUtils.showToast("银行已变更，请重新获取验证码");
                            } else if (TextUtils.equals(String.valueOf(BankCode), CodeDataMap.get("BankCode"))
                                    && !TextUtils.isEmpty(CodeDataMap.get("BankCode"))) {
                                OrderNO = CodeDataMap.get("OrderNO");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 就诊人与申请人关系
     */
    private void selectVisitingPersonRelationship() {
        // Reads the PatientRelation setting on every opening. The picker keeps the names from its
        // first build, while the listener reads this call's lists.
        List<AppSettingModel> relationEnum = AppSettingNewDataUtils.instance(this).getAppSettingModel("PatientRelation");
        FormBean[] relationEnumBeen;
        List<FormBean> relationEnumBeenList;
        if (!ListUtils.isEmpty(relationEnum)) {
            String settingValue = relationEnum.get(0).getSettingValue();
            relationEnumBeen = new Gson().fromJson(settingValue, FormBean[].class);
            relationEnumBeenList = Arrays.asList(relationEnumBeen);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Integer> codeList = new ArrayList<>();
            for (int i = 0; i < relationEnumBeenList.size(); i++) {
                list.add(relationEnumBeenList.get(i).Name);
                codeList.add(relationEnumBeenList.get(i).Code);
            }
            if (conditionPickerView2 == null) {
                conditionPickerView2 = new ConditionPickerView(this, list);
            }
            conditionPickerView2.showAtLocation(setContentView());
            conditionPickerView2.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            tvLoveTeethApplyFirstStepVisitingPersonRelationship.setText(list.get(i));//就诊人与申请人的关系类型
                            // The chosen relationship's code is what submit sends as
                            // PatientRelation.
                            code = codeList.get(i);
                            LogUtil.i("-code-" + String.valueOf(code));
                        }
                    }
                }
            });

        }
    }

    /**
     * 数据验证
     */
    private void forDataVerification() {

        // Runs the checks in a fixed order and stops at the first failure, saving only when every
        // check passes: applicant fields, SMS-code checks (new applications only), amounts,
        // period, fee type, and patient fields when the toggle is on.
        if (!RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "CustomerRealName", etLoveTeethApplyFirstStepName)
                && !RegexUtils.instance().isMinLength(FORM_CODE, "CustomerRealName", etLoveTeethApplyFirstStepName)
                ) {
            if (!IDCardUtil.IDCardValidate(etLoveTeethApplyFirstStepIdNumber.getText().toString().trim()).equals("YES")) {
                showToast(IDCardUtil.IDCardValidate(etLoveTeethApplyFirstStepIdNumber.getText().toString().trim()));
            } else if (!RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepIdNumber)
                    && !RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "BankCode", tvLoveTeethApplyBindBankCardBank)
                    && !RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "BankCard", etLoveTeethApplyBindBankCardBankCode)
                    && !RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "Mobile", etLoveTeethApplyFirstStepPhone)
                    && !RegexUtils.instance().isMathches(FORM_CODE, "Mobile", etLoveTeethApplyFirstStepPhone)) {
                // For a new application the code text must be filled in, and a non-empty OrderNO
                // must show that no snapshotted field changed since the request.
                if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(etLoveTeethApplyFirstStepPhoneCode.getText().toString().trim())) {
                    showToast("请填写验证码");
                } else if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(OrderNO)) {
                    ToastUtils.showToast("请重新获取验证码");
                } else if (TextUtils.isEmpty(orderId) && VerificationDataChange()) {
                } else if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "TotalAmount", etLoveTeethApplyFirstStepInputTreatmentFee)
                        || RegexUtils.instance().isMinLength(FORM_CODE, "TotalAmount", etLoveTeethApplyFirstStepInputTreatmentFee)) {
                } else if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "AmountApp", etLoveTeethApplyFirstStepInputLoanAmount)
                        || RegexUtils.instance().isMinLength(FORM_CODE, "AmountApp", etLoveTeethApplyFirstStepInputLoanAmount)) {
                } else if (StringUtils.formartMoney(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim()) == 0) {
                    showToast("治疗费必须为1000的倍数");
                    clearInputTreatmentFee();
                } else if (etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim().length() < 4) {//<1000
                    showToast("治疗费不能小于1000");
                    clearInputTreatmentFee();
                } else if (StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim()) < 1000) {
                    showToast("贷款金额不能小于1000");
                    clearLoanAmount();
                } else if (StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim()) > StringUtils.formartMoney(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim())) {
                    //    贷款金额不能超过治疗费
                    showToast("贷款金额不能超过治疗费");
                    clearLoanAmount();
                } else if (TextUtils.isEmpty(instalmentsNum)) {
                    showToast("请选择期数");
                } else if (interestAssumeType == -1) {
                    showToast("请选择手续费承担比例");
                } else {
                    // With the toggle on, the patient fields must pass their rules, and a patient
                    // name equal to the applicant's name is refused.
                    if (isForImmediateFamily) {
                        if (RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "PatientName", etLoveTeethApplyFirstStepVisitingPersonName)
                                || RegexUtils.instance().isMinLength(FORM_CODE, "PatientName", etLoveTeethApplyFirstStepVisitingPersonName)
                                || RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepVisitingPersonIdNumber)
                                || RegexUtils.instance().isEmptyParmaeters(FORM_CODE, "PatientRelation", tvLoveTeethApplyFirstStepVisitingPersonRelationship)) {
                        } else if (etLoveTeethApplyFirstStepName.getText().toString().trim().equals(etLoveTeethApplyFirstStepVisitingPersonName.getText().toString().trim())) {
                            showToast("不能与就诊人姓名相同");
                        } else {
                            SaveFirstStepData();
                        }
                    } else {
                        SaveFirstStepData();
                    }
                }
            }
        }
    }

    /**
     * 数据验证是否有取过验证码后再修改的情况
     *
     * @return 是否有修改
     */
    private boolean VerificationDataChange() {
        // Compares the current values with the snapshot in a fixed order: name, ID, bank code,
        // bank card, mobile. The first difference shows a toast and returns true. Keys with an
        // empty snapshot are skipped, so the result is false before any code request.
        boolean data = false;

        if (!TextUtils.equals(getViewText(etLoveTeethApplyFirstStepName), CodeDataMap.get("CustomerRealName"))
                && !TextUtils.isEmpty(CodeDataMap.get("CustomerRealName"))) {
            ToastUtils.showToast("申请人已变更，请重新获取验证码");
            data = true;
        } else if (!TextUtils.equals(getViewText(etLoveTeethApplyFirstStepIdNumber), CodeDataMap.get("IDCard"))
                && !TextUtils.isEmpty(CodeDataMap.get("IDCard"))) {
            ToastUtils.showToast("身份证已变更，请重新获取验证码");
            data = true;
        } else if (!TextUtils.equals(String.valueOf(BankCode), CodeDataMap.get("BankCode"))
                && !TextUtils.isEmpty(CodeDataMap.get("BankCode"))) {
            ToastUtils.showToast("银行已变更，请重新获取验证码");
            data = true;
        } else if (!TextUtils.equals(getViewText(etLoveTeethApplyBindBankCardBankCode), CodeDataMap.get("BankCard"))
                && !TextUtils.isEmpty(CodeDataMap.get("BankCard"))) {
            ToastUtils.showToast("银行卡已变更，请重新获取验证码");
            data = true;
        } else if (!TextUtils.equals(getViewText(etLoveTeethApplyFirstStepPhone), CodeDataMap.get("Mobile"))
                && !TextUtils.isEmpty(CodeDataMap.get("Mobile"))) {
            ToastUtils.showToast("手机号已变更，请重新获取验证码");
            data = true;
        }

        return data;

    }

    /**
     * 清空贷款金额输入框
     */
    private void clearLoanAmount() {
        // The hint is reapplied after the field is emptied, so the rule's hint text shows again.
        etLoveTeethApplyFirstStepInputLoanAmount.setText("");
        RegexUtils.instance().setHint(FORM_CODE, "AmountApp", etLoveTeethApplyFirstStepInputLoanAmount);
    }

    private void clearInputTreatmentFee() {
        etLoveTeethApplyFirstStepInputTreatmentFee.setText("");
        RegexUtils.instance().setHint(FORM_CODE, "TotalAmount", etLoveTeethApplyFirstStepInputTreatmentFee);
    }

    private void clearDownPayments() {
        tvLoveTeethApplyFirstStepDownPayments.setText("");//首付
    }

    /**
     * 直系屬親文本框和下拉框的数据初始化
     */
    private void DirectRelatives() {
        // Emptying these fields and setting code to null means the save sends empty patient values
        // and a null relationship.
        etLoveTeethApplyFirstStepVisitingPersonName.setText("");//直系属亲的姓名
        etLoveTeethApplyFirstStepVisitingPersonIdNumber.setText("");//直系属亲的身份证
        tvLoveTeethApplyFirstStepVisitingPersonRelationship.setText("");//直系属亲的关系
        code = null;
        RegexUtils.instance().setHint(FORM_CODE, "PatientName", etLoveTeethApplyFirstStepVisitingPersonName);//重置提示信息
        RegexUtils.instance().setHint(FORM_CODE, "IDCard", etLoveTeethApplyFirstStepVisitingPersonIdNumber);
    }

    /**
     * 返回输入框的字符串
     *
     * @param view 输入框
     * @return 去掉首尾空白的文本
     */
    private String getViewText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 保存第一步的数据
     */
    private void SaveFirstStepData() {
        // Builds the full step-one payload from the fields and state, shows this screen's own
        // loading dialog, and posts without the helper's dialog. Both callbacks dismiss the
        // loading dialog.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/LoveTeethStepsOne";
        // Sent empty for a new application, and as the saved order id when editing.
        mObjectMap.put("OrderID", orderId);
        mObjectMap.put("OrderNO", OrderNO);//订单编号
        mObjectMap.put("CustomerRealName", etLoveTeethApplyFirstStepName.getText().toString().trim());//客户姓名
        mObjectMap.put("IDCard", etLoveTeethApplyFirstStepIdNumber.getText().toString().trim());//身份证号
        mObjectMap.put("Mobile", etLoveTeethApplyFirstStepPhone.getText().toString().trim());//手机号
        mObjectMap.put("SMSVerificationCode", etLoveTeethApplyFirstStepPhoneCode.getText().toString().trim());//验证码
        mObjectMap.put("BankCode", BankCode);//银行类型
        mObjectMap.put("BankCard", etLoveTeethApplyBindBankCardBankCode.getText().toString().trim());//銀行卡號碼
        mObjectMap.put("PatientRelation", code);//與就診人關係
        mObjectMap.put("PatientName", etLoveTeethApplyFirstStepVisitingPersonName.getText().toString().trim());//就診人姓名
        mObjectMap.put("PatientIDCard", etLoveTeethApplyFirstStepVisitingPersonIdNumber.getText().toString().trim());//就診人身份證號碼
        mObjectMap.put("ProductId", productId);//產品ID
        mObjectMap.put("TotalAmount", StringUtils.formartMoney(etLoveTeethApplyFirstStepInputTreatmentFee.getText().toString().trim()));//總費用
        mObjectMap.put("AmountApp", StringUtils.formartMoney(etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim()));//申請金額
        mObjectMap.put("InstalmentsNum", instalmentsNum);//期數
        // The down payment is read back from its label. StringUtils.formartMoney parses whatever
        // that label holds.
        mObjectMap.put("DownPayments", StringUtils.formartMoney(tvLoveTeethApplyFirstStepDownPayments.getText().toString().trim()));//首付
        mObjectMap.put("ForImmediateFamily", isForImmediateFamily);//是否為直系親屬
        mObjectMap.put("InterestAssumeType", interestAssumeType); //复式延伸参数 利息手续费承担比例，0：全部由公司承担；1：全部由患者承担；2：公司和患者共同承担。
        mObjectMap.put("Longitude", longitude);//复式延伸参数 经度
        mObjectMap.put("Latitude", latitude);//复式延伸参数 纬度
        LoadedDialog();//显示进度条
        HttpHelper.doPostNoDialog(LoveTeethApplyFirstStepNewActivity.this, 147,
                url, mObjectMap, LoveTeethStepsBean.class, new HttpCallBack<LoveTeethStepsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, LoveTeethStepsBean loveTeethStepsOneBean) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        showToast("提交成功");
                        Bundle bundle = new Bundle();
                        // Passes the order id from the response, plus the name and mobile, to the
                        // second step.
                        bundle.putString("orderID", loveTeethStepsOneBean.Id);
                        bundle.putString("CustomerRealName", etLoveTeethApplyFirstStepName.getText().toString().trim());//客户姓名
                        bundle.putString("Mobile", etLoveTeethApplyFirstStepPhone.getText().toString().trim());//客户手机号
                        // isModify tells the second step whether an existing order is being
                        // edited.
                        bundle.putBoolean("isModify", !TextUtils.isEmpty(orderId));
                        toActivity(LoveTeethApplySecondStepNewActivity.class, bundle);
                        // Only a new application closes this screen. When editing, it stays
                        // underneath the second step.
                        if (TextUtils.isEmpty(orderId)) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, final String ErrorMessage) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * RecycleView项的监听
     *
     * @param list 产品列表
     * @param position 点击的位置
     */
    @Override
    public void onItemClick(List<ProductListNewBean> list, int position) {
        // Emptying the fee and the loan keeps amounts checked against the previous product from
        // carrying over. The refill skips this once through canClear.
        if (canClear){
            clearInputTreatmentFee();
            clearLoanAmount();
        }
        canClear=true;
        // Switches the selected product and loads its periods into the period grid. instalmentsNum
        // and interestAssumeType keep whatever the last period click set.
        productId = list.get(position).ProductId;//取出productId
        productListNewBean = list.get(position);//取出产品数据对象
        loveToolthCheckedLoanPeriodAdapter.setData(list.get(position).InstalmentsNum, this);
        loveToolthCheckedLoanPeriodAdapter.notifyDataSetChanged();
        // Same SkipStep bit-2 visibility rule as in setStagingProduct.
        if ((list.get(position).SkipStep & 2) != 2) {//是否存在跳步
            rlLoveTeethApplyFirstStepDownPayments.setVisibility(View.VISIBLE);
        } else {
            rlLoveTeethApplyFirstStepDownPayments.setVisibility(View.GONE);
        }

    }

    /**
     * RecycleView项的监听
     *
     * @param instalmentsNumBean 选中的期数
     * @param position 点击的位置
     */
    @Override
    public void onItemLoanPeriodClick(ProductListNewBean.InstalmentsNumBean instalmentsNumBean, int position) {
        // Clearing the focus runs the loan field's blur check before the fee below is computed
        // from its text.
        etLoveTeethApplyFirstStepInputLoanAmount.clearFocus();//出服务费取消焦点
        instalmentsNum = instalmentsNumBean.Num + "";
        instalmentsNums = instalmentsNumBean.Num;
        // Each period carries its own fee-bearing code and rebate percentage, which replace the
        // current choice.
        interestAssumeType = instalmentsNumBean.InterestAssumeType;
        partnerRebateValue = instalmentsNumBean.PartnerRebateValue;
        // The tag of the setting code InterestAssumeType is the one selected.
        mFeeBearingRatioAdapter.setSelectedList(new int[]{feeCodes.indexOf(instalmentsNumBean.InterestAssumeType)});
        // Shows the service charge right away for the new period.
        tvLoveTeethApplyFirstStepServiceCharge.setText(calculationFee());
        LogUtil.i("--interestAssumeType--" + interestAssumeType);
    }


    /**
     * 显示仅旋转图片的进度框
     */
    private void LoadedDialog() {
        // A new dialog is built on each call. The back key can cancel it, but an outside touch
        // cannot.
        loadingDialog = new LoadingDialog(this, R.style.task_progress_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and cancelling the timer keeps callbacks from touching this
        // screen's views after destroy.
        super.onDestroy();
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (myCount != null) {
            myCount.cancel();
        }

    }

    /** The codes of the InterestAssumeType setting, in the order of the fee-bearing tags. */
    private List<Integer> feeCodes = new ArrayList<>();

    /**
     * 复式颜值 手续费承担比例
     */
    private void initTagFlowLayout() {
        // Builds one tag per entry of the InterestAssumeType setting, with names for display and
        // codes in feeCodes at the same index.
        List<AppSettingModel> relationEnum = AppSettingNewDataUtils.instance(this).getAppSettingModel("InterestAssumeType");
        FormBean[] relationEnumBeen;
        List<FormBean> relationEnumBeenList;
        if (!ListUtils.isEmpty(relationEnum)) {
            String settingValue = relationEnum.get(0).getSettingValue();
            relationEnumBeen = new Gson().fromJson(settingValue, FormBean[].class);
            relationEnumBeenList = Arrays.asList(relationEnumBeen);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Integer> codeList = new ArrayList<>();
            // feeCodes points to the same list object that the loop fills, so it ends up holding
            // every code.
            feeCodes = codeList;
            for (int i = 0; i < relationEnumBeenList.size(); i++) {
                list.add(relationEnumBeenList.get(i).Name);
                codeList.add(relationEnumBeenList.get(i).Code);
                LogUtil.i("--name--" + relationEnumBeenList.get(i).Name + relationEnumBeenList.get(i).Code);
            }

            mFeeBearingRatioAdapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_chose_fee_ratio_selected, null);
                    tv.setText(s);
                    return tv;
                }
            };
        }
        // The adapter is set whether or not the setting was found.
        rflLoveTeethApplyFirstStepFeeBearingRatio.setAdapter(mFeeBearingRatioAdapter);

        // 禁止多选
        rflLoveTeethApplyFirstStepFeeBearingRatio.setOnSinglingChangeListener(new FlowLayout.OnSinglingChangeListener() {
            @Override
            public void onSingLingChanged(List<List<View>> mAllViews) {
                // The callback refreshes the tags and then unregisters itself, so it runs at most
                // once.
                mFeeBearingRatioAdapter.notifyDataChanged();
                rflLoveTeethApplyFirstStepFeeBearingRatio.unsetOnSinglingChangeListener();
            }
        });

        rflLoveTeethApplyFirstStepFeeBearingRatio.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, boolean checked, FlowLayout parent) {
                // The tag's setting code is the type sent.
                interestAssumeType = feeCodes.get(position);
                tvLoveTeethApplyFirstStepServiceCharge.setText(calculationFee());
                LogUtil.i("--选择--" + position + "--checked--" + checked);
                return true;
            }
        });

    }


    /**
     * 复式颜值 计算服务费
     */
    private String calculationFee() {
        // Charge = loan × customer share × rebate / 100 / periods. For example, a loan of 12000,
        // type 2 (share 0.5), rebate 6 and 12 periods give 12000 × 0.5 × 0.06 / 12 = 30, shown as
        // "30.00". Empty text counts as 0.
        String s = etLoveTeethApplyFirstStepInputLoanAmount.getText().toString().trim();

        // Text with a dot is parsed as a double into LoanAmountD, and otherwise as an int into
        // LoanAmount. The branch picks the matching value again in the return.
        if (s.contains(".")) {
            LoanAmountD = Double.parseDouble(s.equals("") ? "0" : s);//贷款金额
        } else {
            LoanAmount = Integer.parseInt(s.equals("") ? "0" : s);//贷款金额
        }
        // Any other code leaves customerProportion at its previous value.
        if (interestAssumeType == 0) {
            customerProportion = 0;
        } else if (interestAssumeType == 1) {
            customerProportion = 1;
        } else if (interestAssumeType == 2) {
            customerProportion = 0.5;
        }

        return !TextUtils.isEmpty(instalmentsNum) ? (s.contains(".") ? format(LoanAmountD * customerProportion * (partnerRebateValue / 100) / (instalmentsNums)) : format(LoanAmount * customerProportion * (partnerRebateValue / 100) / (instalmentsNums))) : "";
    }

    /**
     * 保留两位小数
     *
     * @return 四舍五入后的字符串
     */
    public String format(double d) {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding, so 30 gives
        // "30.00" and 2.675, stored just below 2.675, gives "2.67".
        BigDecimal b = new BigDecimal(d);
        return b.setScale(2, RoundingMode.HALF_UP).toString();
    }


    /**
     * 是否允许设置手续费 并设置ui
     */
    private void isAllowSetInterestAssume() {
        initPostParams();
        String url = ConstantApiUrl.ALLOWSETINTERESTASSUME;
        // GET without a dialog and request code 146. Its result decides whether the fee-bearing
        // and service-charge rows are shown.
        HttpHelper.doGetNoDialog(LoveTeethApplyFirstStepNewActivity.this, 146, url, mObjectMap,
                AllowSetInterestAssumeBean.class, new HttpCallBack<AllowSetInterestAssumeBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, AllowSetInterestAssumeBean allowSetInterestAssumeBean) {
                        if (allowSetInterestAssumeBean.Result) {
                            rlLoveTeethApplyFirstStepFeeBearingRatio.setVisibility(View.VISIBLE);
                            rlLoveTeethApplyFirstStepServiceCharge.setVisibility(View.VISIBLE);
                        } else {
                            rlLoveTeethApplyFirstStepFeeBearingRatio.setVisibility(View.GONE);
                            rlLoveTeethApplyFirstStepServiceCharge.setVisibility(View.GONE);
                        }

                        // The refill waits for this response, so the product list from the earlier
                        // callback is already stored when it runs.
                        if (!TextUtils.isEmpty(orderId)) {//获取填过的第一步的数据
                            getFirstStepDatails();
                        } else {
                            // The code row is shown only for new applications. This path never
                            // shows it when editing.
                            rlLoveTeethApplyFirstStepPhoneCode.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // On error the helper's dialog is hidden and the message shown, and
                        // neither the refill nor the code row follows.
                        hideDialog();
                        showToast(ErrorMessage);
                    }
                });
    }


    /**
     * 获取地理位置信息
     */
    private void applyGetLocation() {
        // On success the coordinates are converted by bd_decrypt. On error nothing happens, and
        // both stay 0.0.
        BdLocationUtils.getLocation(this, new BdLocationUtils.OnLocationListener() {
            @Override
            public void OnSuccess(BDLocation location) {
                double bd_latitude = location.getLatitude();
                double bd_longitude = location.getLongitude();
                //将百度bd09坐标转换为gcj02坐标
                bd_decrypt(bd_latitude, bd_longitude);
            }

            @Override
            public void OnErrror(String message) {

            }
        });
    }


    /**
     * Converts the given latitude and longitude with fixed offsets and stores the result in the
     * longitude and latitude fields, which SaveFirstStepData sends.
     */
    void bd_decrypt(double bd_lat, double bd_lon) {
        double x_pi = 52.35987755982988;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        longitude = z * Math.cos(theta);
        latitude = z * Math.sin(theta);
    }


    private void getFirstStepDatails() {
        // Refills a saved order and locks its identity and bank fields by making them unfocusable.
        // Then it restores the product, period, amounts and patient data in an order the watchers
        // depend on.
        initPostParams();
        mObjectMap.put("orderID", orderId);//订单id
        String url = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/GetStepOne";
        HttpHelper.doGet(LoveTeethApplyFirstStepNewActivity.this,
                149, url, mObjectMap, OrderStepsOneDetailsBean.class, new HttpCallBack<OrderStepsOneDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OrderStepsOneDetailsBean detailsBean) {
                        etLoveTeethApplyFirstStepName.setText(detailsBean.CustomerRealName);
                        etLoveTeethApplyFirstStepName.setFocusable(false);
                        etLoveTeethApplyFirstStepIdNumber.setText(detailsBean.IDCard);
                        etLoveTeethApplyFirstStepIdNumber.setFocusable(false);
                        etLoveTeethApplyFirstStepPhone.setText(detailsBean.Mobile);
                        etLoveTeethApplyFirstStepPhone.setFocusable(false);
                        // Looks up the saved bank code in codeList to show its name. The bank row
                        // and its arrow are then disabled.
                        for (int i = 0; i < codeList.size(); i++) {
                            if (codeList.get(i).intValue() == detailsBean.BankCode) {
                                tvLoveTeethApplyBindBankCardBank.setText(list.get(i));
                                BankName = list.get(i);
                                break;
                            }
                        }
                        rlLoveTeethApplyBindBankCardBank.setClickable(false);
                        tvLoveTeethApplyBindBankCardBankRightIcon.setVisibility(View.GONE);
                        BankCode = detailsBean.BankCode;
                        etLoveTeethApplyBindBankCardBankCode.setText(detailsBean.BankCard);
                        etLoveTeethApplyBindBankCardBankCode.setFocusable(false);
                        // Set before setStagingProduct, so a product click fired by the restore
                        // does not empty the amounts about to be filled.
                        canClear = false;
                        setStagingProduct(detailsBean.ProductId + "");
                        // Reads the periods currently held by the period adapter and marks the one
                        // whose Num matches the saved order.
                        List<ProductListNewBean.InstalmentsNumBean> numBeans = loveToolthCheckedLoanPeriodAdapter.getList();
                        for (int i = 0; i < numBeans.size(); i++) {
                            if (numBeans.get(i).Num == detailsBean.InstalmentsNum) {
                                // Writes the saved fee-bearing code onto that period of the
                                // selected product, so a later click on it brings back the saved
                                // choice.
                                loveToolthCheckedAdapter.getList().get(loveToolthCheckedAdapter.getI()).InstalmentsNum.get(i).InterestAssumeType = detailsBean.InterestAssumeType;//将详情返回的InterestAssumeType设置到选中产品的对应期数上
                                loveToolthCheckedLoanPeriodAdapter.setI(i);
                                loveToolthCheckedLoanPeriodAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        // The fee goes in first because its watcher empties the loan and the down
                        // payment. TreatmentFeeLoseFocus is called directly because no focus
                        // change happens here, and it computes treatmentFee and MaxLoanAmount.
                        etLoveTeethApplyFirstStepInputTreatmentFee.setText(detailsBean.TotalAmount + "");
                        TreatmentFeeLoseFocus();
                        // The loan and the down payment are written after the fee, so the fee
                        // watcher cannot clear them.
                        etLoveTeethApplyFirstStepInputLoanAmount.setText(detailsBean.AmountApp + "");
                        tvLoveTeethApplyFirstStepDownPayments.setText(detailsBean.DownPayments + "");
                        // The flag is set directly here, alongside calling the toggle.
                        isForImmediateFamily = detailsBean.ForImmediateFamily;
                        if (detailsBean.ForImmediateFamily) {//true
                            toggleButton.toggleOn();
                            etLoveTeethApplyFirstStepVisitingPersonName.setText(detailsBean.PatientName);
                            etLoveTeethApplyFirstStepVisitingPersonIdNumber.setText(detailsBean.PatientIDCard);
                            code = detailsBean.PatientRelation;
                            // Finds the relationship name for the saved code in the
                            // PatientRelation setting. If nothing matches, the label keeps its
                            // current text.
                            List<AppSettingModel> relationEnum = AppSettingNewDataUtils.instance(LoveTeethApplyFirstStepNewActivity.this).getAppSettingModel("PatientRelation");
                            FormBean[] relationEnumBeen;
                            List<FormBean> relationEnumBeenList;
                            if (!ListUtils.isEmpty(relationEnum)) {
                                String settingValue = relationEnum.get(0).getSettingValue();
                                relationEnumBeen = new Gson().fromJson(settingValue, FormBean[].class);
                                relationEnumBeenList = Arrays.asList(relationEnumBeen);
                                for (FormBean formBean : relationEnumBeenList) {
                                    if (formBean.Code.intValue() == detailsBean.PatientRelation) {
                                        tvLoveTeethApplyFirstStepVisitingPersonRelationship.setText(formBean.Name);
                                        break;
                                    }
                                }
                            }
                        } else {//false
                            toggleButton.setToggleOff();
                        }

                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * 获取验证码的倒计时
     */
    public class MyCount extends CountDownTimer {
        private long millisInFuture;
        private long countDownInterval;

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Both arguments are kept so onTick can turn the remaining time into whole intervals.
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets the next click on the button request a new code.
            IsGetCode = false;
            etLoveTeethApplyFirstStepGetPhoneCode.setText("获取验证码");
            etLoveTeethApplyFirstStepGetPhoneCode.setTextColor(getResources().getColor(R.color.login_icon));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            IsGetCode = true;
            // Remaining milliseconds divided by the interval give the seconds shown. For example,
            // 59400 / 1000 gives "59秒".
            etLoveTeethApplyFirstStepGetPhoneCode.setText(millisUntilFinished / countDownInterval + "秒");
            etLoveTeethApplyFirstStepGetPhoneCode.setTextColor(getResources().getColor(R.color.D2));
        }
    }

}
