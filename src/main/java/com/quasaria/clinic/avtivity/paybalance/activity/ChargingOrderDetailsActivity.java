/*
 * Shows one charge bill loaded from the clinic server and offers the actions its status allows.
 * initBefore reads the bill ID, status, a display Type and an out-pay permission value from the
 * launching Intent. onResume, and any child screen that returns RESULT_OK, calls getDetailsData.
 * Its success callback stores the response in chargingOrderDetailsBean and calls initData2View,
 * which fills every section. The right header button either returns the bill to the caller (Type
 * 1) or opens one of three lazily built popups picked by BillStatus, and their buttons start edit,
 * cancel or refund screens. The bottom button starts a waiting screen or the charge screen,
 * depending on the bill's Locked flag.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.paybalance.adapter.ChargOrderDetailsBrifItemsAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.ChargingOrderDetailsHistoryPayAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.ChargingOrderDetailsItemsAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.views.ChargingOrderDetailsArrearsPopuwindow;
import com.quasaria.clinic.avtivity.paybalance.views.ChargingOrderDetailsPaidOffPopuwindow;
import com.quasaria.clinic.avtivity.paybalance.views.ChargingOrderDetailsWaitChagePopuwindow;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.StringUtils;

import java.util.ArrayList;

/**
 * 
 * @描述：收费详情
 */

public class ChargingOrderDetailsActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener {
    private TextView leftBtn;
    /**
     * Header button whose text, visibility and action depend on Type and on the bill status. In
     * Type 1 it reads 选择 and returns the bill to the caller; otherwise it opens the status popup.
     */
    private TextView rightBtn;
    private TextView txTitle;
    /**
     * 订单 页面
     */
    private TextView tvChargeOrderDetailsOrderCode;
    /**
     * Tag shown only when Bill.BussinesType is 2; every bind hides it first.
     */
    private TextView tvChargeOrderDetailsOrderIsStages;
    /**
     * Uses ICON_FONT, so the string resources set on it render as glyphs, and its color follows
     * the status.
     */
    private TextView tvChargeOrderDetailsOrderStatusIcon;
    private TextView tvChargeOrderDetailsOrderStatus;
    /**
     * Headline amount, which changes with status: ReducedPrice for most statuses, ArrearagePrice
     * for status 2, and RefundedAmount with a leading minus sign for status 3.
     */
    private TextView tvChargeOrderDetailsOrderTotalMoney;
    private TextView tvChargeOrderDetailsOrderPatientName;
    private TextView tvChargeOrderDetailsOrderPatientCode;
    private TextView tvChargeOrderDetailsOrderDoctorName;
    private TextView tvChargeOrderDetailsOrderNurseName;
    private TextView tvChargeOrderDetailsOrderTime;
    /**
     * Full item list, given an adapter only when Bill.BillType is 1. The brief list below serves
     * every other type, and the item toggle shows or hides both together.
     */
    private RecyclerView rcvChargeOrderDetailsOrderList;
    private RecyclerView rcvChargeOrderDetailsOrderBriefList;
    /**
     * 金额
     */
    private TextView etChargeOrderDetailsDiscount;
    private TextView etChargeOrderDetailsLastTotalMoney;
    private TextView tvChargeOrderDetailsLocalTotalMoney;
    private TextView tvChargeOrderDetailsDiscount;
    private TextView tvChargeOrderDetailsDiscountTotalMoney;
    private TextView tvChargeOrderDetailsLastTotalMoney;
    /**
     * Amount in the bottom bar; it is filled from ArrearagePrice, not from ReducedPrice.
     */
    private TextView tvChargeOrderDetailsLastTotalMoneyBottom;
    private TextView tvChargeOrderDetailsOk;

    /*
    项目列表
     */
    private TextView tvChargeOrderDetailsItemListNumber;
    private TextView tvChargeOrderDetailsItemListNumberIcon;
    /**
     * True means the item lists are expanded; it starts expanded and flips on each tap of the
     * item-count icon.
     */
    private boolean isopenitems = true;

    /**
     * 退款页面
     */
    private LinearLayout rlChargeOrderDetailsRefunds;
    private TextView tvChargeOrderDetailsRefundsTime;
    private TextView tvChargeOrderDetailsRefundsReason;
    private TextView tvChargeOrderDetailsRefundsPerson;

    /*
    作废界面
     */
    private LinearLayout rlChargeOrderDetailsCancels;
    private TextView tvChargeOrderDetailsCancelsTime;
    private TextView tvChargeOrderDetailsCancelsReason;
    private TextView tvChargeOrderDetailsCancelsPerson;


    /**
     * 历史支付
     */
    private LinearLayout llChargeOrderDetailsHistoryPay;
    private TextView tvChargeOrderDetailsHistoryTotalPayMoney;
    private TextView tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon;
    private RecyclerView rcvChargeOrderDetailsHistoryList;
    /**
     * True means the payment-history list is expanded; flipped by its right icon.
     */
    private boolean isopenhistorypay = true;

    /**
     * The three popups are created on first use in initPeimisonPopuwindow and then reused on later
     * taps.
     */
    private ChargingOrderDetailsArrearsPopuwindow chargingOrderDetailsArrearsPopuwindow;
    private ChargingOrderDetailsWaitChagePopuwindow chargingOrderDetailsWaitChagePopuwindow;
    private ChargingOrderDetailsPaidOffPopuwindow chargingOrderDetailsPaidOffPopuwindow;

    /**
     * Last successful /Bill/Details response. It stays null until the first load succeeds, and
     * onClick and the popups read it afterwards.
     */
    private ChargingOrderDetailsBean chargingOrderDetailsBean;
    /**
     * Bottom pay bar. Status, permission and Type decide its visibility, and it is hidden on load
     * failure.
     */
    private RelativeLayout rlChargeOrderDetailsLastTotalMoneyBottom;
    /**
     * Display mode taken from the extras Bundle. 1 turns the right button into a selection button
     * and hides the pay bar; 3 hides both; any other value leaves the status rules in force.
     */
    private int Type;
    /**
     * Stays -1 unless the caller supplies a value. It is passed unchanged to whichever popup is
     * opened.
     */
    private int outPayChargersPermission = -1;
    /**
     * Bill ID sent as the "ID" request parameter and forwarded to every child screen.
     */
    private String id = "";
    /**
     * Starts from the Intent extra, then each bind and each popup opening overwrite it with the
     * server's Bill.BillStatus.
     */
    private int billStatus = -1;
    private PermissionInfromation mPermissionInfromation;
    /**
     * Starts true. When true, the Charge, Refund and CancelBill checks decide button and bar
     * visibility; it is also handed to the popups and to the edit screen.
     */
    private boolean isPermission = true;
    @BindView(R.id.rl_charge_order_details_note)
    RelativeLayout rlChargeOrderDetailsNote;
    @BindView(R.id.tv_charge_order_details_note)
    TextView tvChargeOrderDetailsNote;
    /**
     * Label views shared by the refund and cancel blocks; the status 3 and status 4 branches give
     * them different captions.
     */
    private TextView tvperson;
    private TextView tvreason;
    private TextView tv_time;

    /**
     * Reads launch parameters. billStatus and ID come through Intent getters; Type and
     * outPayChargersPermission come from the extras Bundle. If the ID extra is absent,
     * getStringExtra returns null, which replaces the empty default and is what getDetailsData
     * sends.
     */
    @Override
    public void initBefore() {
        final Intent intent = getIntent();
        if (intent != null) {
            billStatus = intent.getIntExtra("billStatus", -1);
            id = intent.getStringExtra("ID");
        }

        // getExtras() returns null when the Intent has no extras. Type then keeps its field
        // default of 0 and the permission stays -1; a Bundle without the keys gives the same
        // values through the getInt fallbacks.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Type = bundle.getInt("Type", 0);
            outPayChargersPermission = bundle.getInt("outPayChargersPermission", -1);
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_charge_order_details;
    }

    /**
     * Looks up every view once and applies ICON_FONT to the views that show glyphs. It also
     * creates the PermissionInfromation whose fields initData2View passes to PermissionAcquire, so
     * it must run before any bind.
     */
    @Override
    public void initView() {
        leftBtn = (TextView) findViewById(R.id.left_btn);
        txTitle = (TextView) findViewById(R.id.tx_title);
        rightBtn = (TextView) findViewById(R.id.right_btn);
        tvChargeOrderDetailsOrderCode = (TextView) findViewById(R.id.tv_charge_order_details_order_code);
        tvChargeOrderDetailsOrderIsStages = (TextView) findViewById(R.id.tv_charge_order_details_order_is_stages);
        tvChargeOrderDetailsOrderStatusIcon = (TextView) findViewById(R.id.tv_charge_order_details_order_status_icon);
        tvChargeOrderDetailsOrderStatus = (TextView) findViewById(R.id.tv_charge_order_details_order_status);
        tvChargeOrderDetailsOrderTotalMoney = (TextView) findViewById(R.id.tv_charge_order_details_order_total_money);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tvreason = (TextView) findViewById(R.id.tvreason);
        tvperson = (TextView) findViewById(R.id.tvperson);
        tvChargeOrderDetailsOrderPatientName = (TextView) findViewById(R.id.tv_charge_order_details_order_patient_name);
        tvChargeOrderDetailsOrderPatientCode = (TextView) findViewById(R.id.tv_charge_order_details_order_patient_code);
        tvChargeOrderDetailsOrderDoctorName = (TextView) findViewById(R.id.tv_charge_order_details_order_doctor_name);
        tvChargeOrderDetailsOrderNurseName = (TextView) findViewById(R.id.tv_charge_order_details_order_nurse_name);
        tvChargeOrderDetailsOrderTime = (TextView) findViewById(R.id.tv_charge_order_details_order_time);
        rcvChargeOrderDetailsOrderList = (RecyclerView) findViewById(R.id.rcv_charge_order_details_order_list);
        rcvChargeOrderDetailsOrderBriefList = (RecyclerView) findViewById(R.id.rcv_charge_order_details_order_brief_list);
        etChargeOrderDetailsDiscount = (TextView) findViewById(R.id.et_charge_order_details_discount);
        etChargeOrderDetailsLastTotalMoney = (TextView) findViewById(R.id.et_charge_order_details_last_total_money);
        tvChargeOrderDetailsLocalTotalMoney = (TextView) findViewById(R.id.tv_charge_order_details_local_total_money);
        tvChargeOrderDetailsDiscount = (TextView) findViewById(R.id.tv_charge_order_details_discount);
        tvChargeOrderDetailsDiscountTotalMoney = (TextView) findViewById(R.id.tv_charge_order_details_discount_total_money);
        tvChargeOrderDetailsLastTotalMoney = (TextView) findViewById(R.id.tv_charge_order_details_last_total_money);
        tvChargeOrderDetailsLastTotalMoneyBottom = (TextView) findViewById(R.id.tv_charge_order_details_last_total_money_bottom);
        tvChargeOrderDetailsOk = (TextView) findViewById(R.id.tv_charge_order_details_ok);

        // The right button starts as an icon-font glyph; a Type 1 bind later replaces it with the
        // text 选择.
        rightBtn.setText(R.string.qz_41);
        rightBtn.setTypeface(QieZiApplication.ICON_FONT);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("收费单详情");
        tvChargeOrderDetailsOrderStatusIcon.setTypeface(QieZiApplication.ICON_FONT);

        tvChargeOrderDetailsItemListNumber = (TextView) findViewById(R.id.tv_charge_order_details_item_list_number);
        tvChargeOrderDetailsItemListNumberIcon = (TextView) findViewById(R.id.tv_charge_order_details_item_list_number_icon);
        tvChargeOrderDetailsItemListNumberIcon.setTypeface(QieZiApplication.ICON_FONT);


        rlChargeOrderDetailsRefunds = (LinearLayout) findViewById(R.id.rl_charge_order_details_refunds);
        tvChargeOrderDetailsRefundsTime = (TextView) findViewById(R.id.tv_charge_order_details_refunds_time);
        tvChargeOrderDetailsRefundsReason = (TextView) findViewById(R.id.tv_charge_order_details_refunds_reason);
        tvChargeOrderDetailsRefundsPerson = (TextView) findViewById(R.id.tv_charge_order_details_refunds_person);


        rlChargeOrderDetailsCancels = (LinearLayout) findViewById(R.id.rl_charge_order_details_cancels);
        tvChargeOrderDetailsCancelsTime = (TextView) findViewById(R.id.tv_charge_order_details_cancels_time);
        tvChargeOrderDetailsCancelsReason = (TextView) findViewById(R.id.tv_charge_order_details_cancels_reason);
        tvChargeOrderDetailsCancelsPerson = (TextView) findViewById(R.id.tv_charge_order_details_cancels_person);


        llChargeOrderDetailsHistoryPay = (LinearLayout) findViewById(R.id.ll_charge_order_details_history_pay);
        tvChargeOrderDetailsHistoryTotalPayMoney = (TextView) findViewById(R.id.tv_charge_order_details_history_total_pay_money);
        tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon = (TextView) findViewById(R.id.tv_charge_order_details_history_total_pay_money_right_icon);
        rcvChargeOrderDetailsHistoryList = (RecyclerView) findViewById(R.id.rcv_charge_order_details_history_list);

        rlChargeOrderDetailsLastTotalMoneyBottom = (RelativeLayout) findViewById(R.id.rl_charge_order_details_last_total_money_bottom);

        tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setTypeface(QieZiApplication.ICON_FONT);

        mPermissionInfromation = new PermissionInfromation();
    }

    /**
     * Left empty; loading is driven from onResume, so it repeats every time the screen returns to
     * the foreground.
     */
    @Override
    public void initData() {


    }

    /**
     * Reloading here means changes made on the edit, charge, refund, cancel or waiting screens
     * appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetailsData();
    }

    /**
     * Builds the request from the shared mObjectMap: initPostParams() is called first, then the
     * bill ID is added. HttpHelper issues a GET to HOST_CLINIC plus /Bill/Details and parses the
     * body into ChargingOrderDetailsBean.
     */
    private void getDetailsData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        mObjectMap.put("ID", id);
        HttpHelper.doGet(this, 0x12, url, mObjectMap, ChargingOrderDetailsBean.class, new HttpCallBack<ChargingOrderDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ChargingOrderDetailsBean successRequest) {
                // Any exception during binding, such as a null Bill, Patient or BillItem, is
                // printed and swallowed. The screen then stays partly filled instead of crashing.
                try {
                    // Stored before binding because onClick and initPeimisonPopuwindow read this
                    // field later.
                    chargingOrderDetailsBean = successRequest;
                    initData2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                // On failure the pay bar is hidden. A bean from an earlier successful load is left
                // in place, so the header button still acts on it.
                showToast(errorMessage);
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the screen in a fixed order. The header and note come first, then the status-specific
     * amount, label, blocks and visibility, then patient, items, amounts and history. The Type
     * override comes last so it wins over every status rule. A null bean only hides the pay bar.
     */
    private void initData2View() {
        if (null == chargingOrderDetailsBean) {
            rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
        } else {
            // The server's status replaces the one passed in the Intent. The status branches
            // below, the charge button and the popups all use this value.
            billStatus = chargingOrderDetailsBean.Bill.BillStatus;

            if (billStatus == 3 || billStatus == 4 || billStatus == 6) {
                rightBtn.setVisibility(View.GONE);
            }

            tvChargeOrderDetailsOrderCode.setText("收费单号  " + chargingOrderDetailsBean.Bill.BillCode);

            // A null or empty note hides the whole note row rather than showing a blank one.
            if (TextUtils.isEmpty(chargingOrderDetailsBean.Bill.Note)) {
                rlChargeOrderDetailsNote.setVisibility(View.GONE);
            } else {
                tvChargeOrderDetailsNote.setText(StringUtils.formatEmptyString(chargingOrderDetailsBean.Bill.Note));
                rlChargeOrderDetailsNote.setVisibility(View.VISIBLE);
            }

            tvChargeOrderDetailsOrderIsStages.setVisibility(View.GONE);
            // Each bind resets the button to visible before the BussinesType and status rules hide
            // it, so hiding from a previous bind does not carry over. This also undoes the hiding
            // just done for statuses 3, 4 and 6, which their own branches repeat below.
            rightBtn.setVisibility(View.VISIBLE);
            // BussinesType 2 shows the stages tag and hides the button. The permission checks for
            // statuses 0 to 2 only ever hide, so the button stays hidden unless Type is 1.
            if (chargingOrderDetailsBean.Bill.BussinesType ==2)
            {
                tvChargeOrderDetailsOrderIsStages.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.GONE);
            }

            if (billStatus == 0) {//待收费

                // The if-body is empty on purpose. The button stays when at least one of Charge,
                // Refund or CancelBill passes, and is hidden only when all three fail.
                if (isPermission){
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)
                            ||PermissionAcquire.checkPermission(mPermissionInfromation.Refund)
                            ||PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)){
                    }else {
                        rightBtn.setVisibility(View.GONE);
                    }

                }

                tvChargeOrderDetailsOrderTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));

                tvChargeOrderDetailsOrderStatusIcon.setText(R.string.qz_84);
                tvChargeOrderDetailsOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeOrderDetailsOrderStatus.setTextColor(getResources().getColor(R.color.c_3bac6e));

                tvChargeOrderDetailsOrderStatus.setText("待收费");

                // The pay bar depends on the Charge permission alone. With isPermission false the
                // check is skipped and the bar is shown.
                if (isPermission) {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)) {
                        rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.VISIBLE);
                    } else {
                        rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
                    }
                }else {
                    rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.VISIBLE);
                }

            }else if (billStatus == 1) {//已付清

                // Same button rule as status 0. The pay bar is hidden below because a paid bill
                // has nothing left to collect.
                if (isPermission){
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)
                            ||PermissionAcquire.checkPermission(mPermissionInfromation.Refund)
                            ||PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)){
                    }else {
                        rightBtn.setVisibility(View.GONE);
                    }

                }

                tvChargeOrderDetailsOrderTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));

                tvChargeOrderDetailsOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeOrderDetailsOrderStatus.setTextColor(getResources().getColor(R.color.c_3bac6e));

                tvChargeOrderDetailsOrderStatusIcon.setText(R.string.qz_101);
                tvChargeOrderDetailsOrderStatus.setText("已付清");
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);

            } else if (billStatus == 2) {
                // For status 2 the headline shows ArrearagePrice, the amount still owed, instead
                // of the bill total.
                tvChargeOrderDetailsOrderTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ArrearagePrice));

                tvChargeOrderDetailsOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_fe4e74));
                tvChargeOrderDetailsOrderStatus.setTextColor(getResources().getColor(R.color.c_fe4e74));

                tvChargeOrderDetailsOrderStatusIcon.setText(R.string.qz_84);
                tvChargeOrderDetailsOrderStatus.setText("欠费");

                if (isPermission) {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)
                            ||PermissionAcquire.checkPermission(mPermissionInfromation.Refund)
                            ||PermissionAcquire.checkPermission(mPermissionInfromation.CancelBill)){
                    }else {
                        rightBtn.setVisibility(View.GONE);
                    }

                    // As in status 0, only the Charge permission decides the pay bar here.
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)) {
                        rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.VISIBLE);
                    } else {
                        rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
                    }
                }else {
                    rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.VISIBLE);
                }

            } else if (billStatus == 3) {
                // The refunded amount is shown with "-" prepended to the formatted value, marking
                // money paid back.
                tvChargeOrderDetailsOrderTotalMoney.setText("-" + StringUtils.formatString(chargingOrderDetailsBean.Bill.RefundedAmount));

                tvChargeOrderDetailsOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_fea356));
                tvChargeOrderDetailsOrderStatus.setTextColor(getResources().getColor(R.color.c_fea356));

                tvChargeOrderDetailsOrderStatusIcon.setText(R.string.qz_83);
                // The shared caption views are titled for a refund here; the status 4 branch
                // retitles them for a cancellation.
                rlChargeOrderDetailsRefunds.setVisibility(View.VISIBLE);
                tv_time.setText("退费时间");
                tvreason.setText("退费原因");
                tvperson.setText("操作人");
                // Refund time comes from LastPayTime and the operator from LastPayee. The
                // empty-string prefix makes the formatted date a String before setText.
                tvChargeOrderDetailsRefundsTime.setText("" + DateUtil.getYearMonthDayHourMinutes(chargingOrderDetailsBean.Bill.LastPayTime));
                tvChargeOrderDetailsRefundsReason.setText(chargingOrderDetailsBean.Bill.RefundReason);
                tvChargeOrderDetailsRefundsPerson.setText(chargingOrderDetailsBean.Bill.LastPayee);
                tvChargeOrderDetailsOrderStatus.setText("已退费");
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);

            } else if (billStatus == 4) {
                tvChargeOrderDetailsOrderTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));
                // The strike-through flag is OR-ed into the existing Paint flags, so other flags
                // such as anti-aliasing are kept.
                tvChargeOrderDetailsOrderTotalMoney.getPaint().setFlags(tvChargeOrderDetailsOrderTotalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvChargeOrderDetailsOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_fea356));
                tvChargeOrderDetailsOrderStatus.setTextColor(getResources().getColor(R.color.c_fea356));

                tvChargeOrderDetailsOrderStatusIcon.setText(R.string.qz_83);
                rlChargeOrderDetailsCancels.setVisibility(View.VISIBLE);
                tv_time.setText("作废时间");
                tvreason.setText("作废原因");
                tvperson.setText("操作人");
                // Cancel time comes from LastOperationTime, which is converted to a String before
                // DateUtil formats it. Appending "" to CancelReason or LastOperator turns a null
                // value into the text "null".
                tvChargeOrderDetailsCancelsTime.setText(DateUtil.getYearMonthDayHourMinutes("" + chargingOrderDetailsBean.Bill.LastOperationTime));
                tvChargeOrderDetailsCancelsReason.setText(chargingOrderDetailsBean.Bill.CancelReason + "");
                tvChargeOrderDetailsCancelsPerson.setText(chargingOrderDetailsBean.Bill.LastOperator + "");
                tvChargeOrderDetailsOrderStatus.setText("已作废");
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
            } else if (billStatus == 6) {
                // Status 6 shows the same green 待收费 label and ReducedPrice as status 0, but with
                // no pay bar and no header button.
                tvChargeOrderDetailsOrderTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));
                tvChargeOrderDetailsOrderStatusIcon.setText("");
                tvChargeOrderDetailsOrderStatus.setText("");
                tvChargeOrderDetailsOrderStatusIcon.setText(R.string.qz_84);
                tvChargeOrderDetailsOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeOrderDetailsOrderStatus.setTextColor(getResources().getColor(R.color.c_3bac6e));

                tvChargeOrderDetailsOrderStatus.setText("待收费");
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
            }


            tvChargeOrderDetailsOrderPatientName.setText(chargingOrderDetailsBean.Bill.PatientName);
            // The flag is cleared before the Enabled check because the TextView's Paint keeps its
            // flags across reloads. Without this, a name struck on one bind would stay struck
            // after the patient is re-enabled.
            tvChargeOrderDetailsOrderPatientName.getPaint().setFlags(tvChargeOrderDetailsOrderPatientName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Enabled is a boxed value. A null value or 1 leaves the name plain, and any other
            // value, for example 0, strikes it through.
            if(null!=chargingOrderDetailsBean.Patient.Enabled&&chargingOrderDetailsBean.Patient.Enabled!=1) {
                //得到TextView的画笔，设置TextView的中间横线
                tvChargeOrderDetailsOrderPatientName.getPaint().setFlags(tvChargeOrderDetailsOrderPatientName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tvChargeOrderDetailsOrderPatientCode.setText("NO." + chargingOrderDetailsBean.Patient.PatientCode);

            // An empty doctor name shows "--", while an empty nurse name below shows "- -"; the
            // two placeholders differ.
            if (!TextUtils.isEmpty(chargingOrderDetailsBean.Bill.DoctorName)) {
                tvChargeOrderDetailsOrderDoctorName.setText(chargingOrderDetailsBean.Bill.DoctorName);

            } else {
                tvChargeOrderDetailsOrderDoctorName.setText("--");
            }
            if (!TextUtils.isEmpty(chargingOrderDetailsBean.Bill.NurseName)) {
                tvChargeOrderDetailsOrderNurseName.setText(chargingOrderDetailsBean.Bill.NurseName);
            } else {
                tvChargeOrderDetailsOrderNurseName.setText("- -");
            }
            // Only year, month and day of BillTime are shown, unlike the refund and cancel times,
            // which include hours and minutes.
            tvChargeOrderDetailsOrderTime.setText(DateUtil.getYearMonthDay(chargingOrderDetailsBean.Bill.BillTime));


            // BillType 1 binds every BillItem, zero-price ones included, to the full list. Every
            // other BillType uses the brief list.
            if(chargingOrderDetailsBean.Bill.BillType ==1)
            {
                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
                rcvChargeOrderDetailsOrderList.setLayoutManager(mLayoutManager1);
                ChargingOrderDetailsItemsAdapter chargingOrderDetailsItemsAdapte = new ChargingOrderDetailsItemsAdapter(ChargingOrderDetailsActivity.this, chargingOrderDetailsBean.BillItem);
                rcvChargeOrderDetailsOrderList.setAdapter(chargingOrderDetailsItemsAdapte);

            }
            else
            {
                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
                rcvChargeOrderDetailsOrderBriefList.setLayoutManager(mLayoutManager1);
                // Items with a ReducedPrice of 0 are dropped. For example, five items where two
                // have ReducedPrice 0 leave three in the brief list, and the count label later
                // reads 共3项.
                if (!ListUtils.isEmpty(chargingOrderDetailsBean.BillItem))
                {
                    ArrayList<BillItemBean> list = new ArrayList<>();

                    for (BillItemBean billItemBean :chargingOrderDetailsBean.BillItem)
                    {
                        if (billItemBean.ReducedPrice!=0)
                        {
                            list.add(billItemBean);
                        }

                    }
                    // The filtered list replaces BillItem on the stored bean, so the count below
                    // sees only the kept items. The next reload fetches the full list again.
                    chargingOrderDetailsBean.BillItem = list;
                }


                ChargOrderDetailsBrifItemsAdapter chargOrderDetailsBrifItemsAdapter = new ChargOrderDetailsBrifItemsAdapter(ChargingOrderDetailsActivity.this, chargingOrderDetailsBean.BillItem);
                rcvChargeOrderDetailsOrderBriefList.setAdapter(chargOrderDetailsBrifItemsAdapter);
            }


            // The discount values have "%" appended after formatting; the money fields are
            // prefixed with ￥.
            etChargeOrderDetailsDiscount.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.Discount) + "%");
            etChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));
            tvChargeOrderDetailsLocalTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.NoDiscountPrice));
            tvChargeOrderDetailsDiscount.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.TotalDiscount) + "%");
            tvChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.TotalReducedMoney));
            tvChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));
            // The bottom bar shows what is still owed (ArrearagePrice), while the row above shows
            // the discounted total (ReducedPrice).
            tvChargeOrderDetailsLastTotalMoneyBottom.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.ArrearagePrice));

            // If BillItem is null, size() throws here; the catch in onSuccess then stops the rest
            // of the binding, including history and the Type override.
            tvChargeOrderDetailsItemListNumber.setText("共" + chargingOrderDetailsBean.BillItem.size() + "项");

            tvChargeOrderDetailsHistoryTotalPayMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.PaidAmount));

            rcvChargeOrderDetailsHistoryList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is set even for an empty RecordList, but the whole history section is
            // hidden when the list is empty.
            ChargingOrderDetailsHistoryPayAdapter chargingorderdetailshistorypayadapter = new ChargingOrderDetailsHistoryPayAdapter(ChargingOrderDetailsActivity.this, chargingOrderDetailsBean.RecordList);
            rcvChargeOrderDetailsHistoryList.setAdapter(chargingorderdetailshistorypayadapter);
            if (!ListUtils.isEmpty(chargingOrderDetailsBean.RecordList)) {
                llChargeOrderDetailsHistoryPay.setVisibility(View.VISIBLE);
            } else {
                llChargeOrderDetailsHistoryPay.setVisibility(View.GONE);
            }


            // Type 1：选择收费单并返回；Type 3：只读
            if (Type == 1) {
                rightBtn.setText("选择");
                rightBtn.setVisibility(View.VISIBLE);
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
            }else if(Type == 3)
            {
                rightBtn.setVisibility(View.GONE);
                rlChargeOrderDetailsLastTotalMoneyBottom.setVisibility(View.GONE);
            }


        }
    }

    @Override
    protected void initListener() {
        // Besides back and the header button, this wires the bottom charge button and the two
        // expand/collapse icons; all of them go to onClick.
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        tvChargeOrderDetailsOk.setOnClickListener(this);
        tvChargeOrderDetailsItemListNumberIcon.setOnClickListener(this);
        tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setOnClickListener(this);
    }

    /**
     * 点击监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view ID. Back closes the screen, the header button selects or opens the
        // popup, the two icons toggle their lists, and the bottom button starts the charge flow.
        switch (v.getId()) {
            case R.id.left_btn://返回
                onBackPressed();
                break;

            case R.id.right_btn://权限列表

                // In selection mode a tap before the first successful load does nothing. After
                // loading, it returns PayMoney and BillID with RESULT_OK and closes the screen.
                if (Type == 1) {
                    if (null == chargingOrderDetailsBean) {
                        break;
                    }
                    Intent intent = new Intent();
                    // PayMoney is the discounted total ReducedPrice, not the outstanding
                    // ArrearagePrice.
                    intent.putExtra("PayMoney", chargingOrderDetailsBean.Bill.ReducedPrice);
                    intent.putExtra("BillID", chargingOrderDetailsBean.Bill.ID);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Any Type other than 1 opens the popup matching the current BillStatus.
                    initPeimisonPopuwindow();
                }
                break;
            case R.id.tv_charge_order_details_history_total_pay_money_right_icon://历史支付
                // Each tap flips the flag, swaps the icon between two glyph resources and hides or
                // shows the history list; it does not reload data.
                if (isopenhistorypay) {
                    isopenhistorypay = false;
                    tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setText(R.string.qz_67d);
                    rcvChargeOrderDetailsHistoryList.setVisibility(View.GONE);
                } else {
                    isopenhistorypay = true;
                    tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setText(R.string.qz_67f);
                    rcvChargeOrderDetailsHistoryList.setVisibility(View.VISIBLE);
                }
                break;
            // Both item lists are hidden or shown together, even though only one of them received
            // an adapter in initData2View.
            case R.id.tv_charge_order_details_item_list_number_icon://项目列表
                if (isopenitems) {
                    isopenitems = false;
                    tvChargeOrderDetailsItemListNumberIcon.setText(R.string.qz_67d);
                    rcvChargeOrderDetailsOrderList.setVisibility(View.GONE);
                    rcvChargeOrderDetailsOrderBriefList.setVisibility(View.GONE);
                } else {
                    isopenitems = true;
                    tvChargeOrderDetailsItemListNumberIcon.setText(R.string.qz_67f);
                    rcvChargeOrderDetailsOrderList.setVisibility(View.VISIBLE);
                    rcvChargeOrderDetailsOrderBriefList.setVisibility(View.VISIBLE);
                }
                break;
            // chargingOrderDetailsBean must already be loaded here, because Bill.Locked is read
            // without a check. A locked bill opens WaitingForPaymentActivity without a result, so
            // its outcome reaches this screen only through the reload in onResume. An unlocked
            // bill opens BillChargeActivity for a result.
            case R.id.tv_charge_order_details_ok://收费
                Bundle bundle = new Bundle();
                bundle.putInt("billStatus", billStatus);
                bundle.putString("ID", id);
                if(chargingOrderDetailsBean.Bill.Locked)
                {
                    toActivity(WaitingForPaymentActivity.class, bundle);
                }
                else
                toActivityForResult(BillChargeActivity.class, bundle, 44);
                break;
        }
    }

    /*
    *根据收费单状态显示操作弹窗
    *
     */
    private void initPeimisonPopuwindow() {
        // Re-reads the status from the loaded bean and handles only statuses 0, 1 and 2; any other
        // status, or a null bean, does nothing. Each popup is built once, gets the current out-pay
        // permission on every call, and is dimmed in with lightof() before it is shown under the
        // header button.
        if (null != chargingOrderDetailsBean) {
            //初始化弹窗界面
            billStatus = chargingOrderDetailsBean.Bill.BillStatus;
            /*
            * 待收费
             */
            if (billStatus == 0) {

                if (null == chargingOrderDetailsWaitChagePopuwindow) {
                    // Built once with the isPermission value current at that moment, then reused
                    // on later taps.
                    chargingOrderDetailsWaitChagePopuwindow = new ChargingOrderDetailsWaitChagePopuwindow(this, isPermission);
                }

                // Refreshed on every opening, so a reused popup gets the current value rather than
                // the one from its first build.
                chargingOrderDetailsWaitChagePopuwindow.setOutPayChargersPermission(outPayChargersPermission);

                // The guard means a repeat tap while the popup is open neither calls lightof()
                // again nor re-shows it.
                if (!chargingOrderDetailsWaitChagePopuwindow.isShowing()) {
                    lightof();
                    chargingOrderDetailsWaitChagePopuwindow.showAsDropDown(rightBtn);

                }
                // Routes dismissal to onDismiss, which calls lighton() and so pairs with the
                // lightof() above.
                chargingOrderDetailsWaitChagePopuwindow.setOnDismissListener(this);

                // The listener is installed again on every call, replacing the previous one. Its
                // callbacks read the billStatus and id fields at click time.
                chargingOrderDetailsWaitChagePopuwindow.setOnBtnClickListener(new ChargingOrderDetailsWaitChagePopuwindow.OnBtnClickListener() {
                    @Override
                    public void onBtnUpdataClickListener() {

                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        // Unlike the cancel screen, the edit screen also receives isPermission.
                        bundle.putBoolean("isPermission", isPermission);
                        toActivityForResult(ChargingOrderEditActivity.class, bundle, 123);
                    }

                    @Override
                    public void onBtnCancelsClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        toActivityForResult(CancelsActivity.class, bundle, 123);
                    }
                });
            }
            /*
            *   已付清
            */
            else if (billStatus == 1) {

                if (null == chargingOrderDetailsPaidOffPopuwindow) {
                    chargingOrderDetailsPaidOffPopuwindow = new ChargingOrderDetailsPaidOffPopuwindow(this, isPermission);
                }

                chargingOrderDetailsPaidOffPopuwindow.setOutPayChargersPermission(outPayChargersPermission);

                if (!chargingOrderDetailsPaidOffPopuwindow.isShowing()) {
                    lightof();
                    chargingOrderDetailsPaidOffPopuwindow.showAsDropDown(rightBtn);
                }

                chargingOrderDetailsPaidOffPopuwindow.setOnDismissListener(this);


                chargingOrderDetailsPaidOffPopuwindow.setOnBtnClickListener(new ChargingOrderDetailsPaidOffPopuwindow.OnBtnClickListener() {
                    @Override
                    public void onBtnRefundClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        // Refunds use a different request code from edit and cancel, but
                        // onActivityResult reloads on RESULT_OK whatever the code.
                        toActivityForResult(RefundActivity.class, bundle, 124);
                    }

                    @Override
                    public void onBtnCancelsClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        toActivityForResult(CancelsActivity.class, bundle, 123);
                    }
                });
            }
            /*
            * 欠费 ..
            */
            else if (billStatus == 2) {

                // The arrears popup is the only one that offers all three actions: refund, cancel
                // and edit.
                if (null == chargingOrderDetailsArrearsPopuwindow) {
                    chargingOrderDetailsArrearsPopuwindow = new ChargingOrderDetailsArrearsPopuwindow(this, isPermission);
                }

                chargingOrderDetailsArrearsPopuwindow.setOutPayChargersPermission(outPayChargersPermission);

                if (!chargingOrderDetailsArrearsPopuwindow.isShowing()) {
                    lightof();
                    chargingOrderDetailsArrearsPopuwindow.showAsDropDown(rightBtn);

                }
                chargingOrderDetailsArrearsPopuwindow.setOnDismissListener(this);


                chargingOrderDetailsArrearsPopuwindow.setOnBtnClickListener(new ChargingOrderDetailsArrearsPopuwindow.OnBtnClickListener() {
                    @Override
                    public void onBtnRefundClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        toActivityForResult(RefundActivity.class, bundle, 124);
                    }

                    @Override
                    public void onBtnCancelsClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        toActivityForResult(CancelsActivity.class, bundle, 123);
                    }

                    @Override
                    public void onBtnEditClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("billStatus", billStatus);
                        bundle.putString("ID", id);
                        bundle.putBoolean("isPermission", isPermission);
                        toActivityForResult(ChargingOrderEditActivity.class, bundle, 123);
                    }
                });
            }
        }
    }

    /**
     * Shared by all three popups; undoes the lightof() call made just before each popup is shown.
     */
    @Override
    public void onDismiss() {
        lighton();
    }

    /**
     * Any request code that returns RESULT_OK triggers a reload; a cancelled result only gets the
     * regular reload from onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getDetailsData();
        }
    }
}
