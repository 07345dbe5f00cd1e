/*
 * Loads one charge bill from the clinic server, shows it for editing, keeps its money figures in
 * step as the user edits, and posts the edited bill back. initData reads the bill ID from the
 * intent and calls getDetailsData, whose GET result is stored in chargingOrderDetailsBean and
 * drawn by initData2View. That method builds the item list, which always ends in initMoney2View,
 * where totalmoney and discountmoney are set. The two text watchers depend on those sums, so they
 * only give correct figures after a list has been built. OnSave turns the bean into the edit
 * request and, on success, either opens a payment screen or returns RESULT_OK.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.patientmanage.bean.SuccessRequest;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargingOrderEditBriefItemAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.ChargingOrderDetailsHistoryPayAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.ChargingOrderDetailsItemsAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.ChargingOrderEditDetailsAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemBean;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemModelListEditBean;
import com.quasaria.clinic.avtivity.paybalance.bean.BillModelEdit;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.views.EditChageItemPriceDialogForEdit;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收费单编辑
 */
public class ChargingOrderEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views injected by ButterKnife from the layout returned by setContentView; they are only
     * usable after binding, which happens before initView and initListener run.
     */
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.tv_charge_order_details_edit_item_list_number_icon)
    TextView tvChargeOrderDetailsEditItemListNumberIcon;
    @BindView(R.id.tv_charge_order_details_edit_order_status_icon)
    TextView tvChargeOrderDetailsEditOrderStatusIcon;
    @BindView(R.id.tv_charge_order_details_edit_order_code)
    TextView tvChargeOrderDetailsEditOrderCode;
    @BindView(R.id.tv_charge_order_details_edit_order_is_stages)
    TextView tvChargeOrderDetailsEditOrderIsStages;
    @BindView(R.id.tv_charge_order_details_edit_order_status)
    TextView tvChargeOrderDetailsEditOrderStatus;
    @BindView(R.id.tv_charge_order_details_edit_order_total_money)
    TextView tvChargeOrderDetailsEditOrderTotalMoney;
    @BindView(R.id.tv_charge_order_details_edit_order_patient_name)
    TextView tvChargeOrderDetailsEditOrderPatientName;
    @BindView(R.id.tv_charge_order_details_edit_order_patient_code)
    TextView tvChargeOrderDetailsEditOrderPatientCode;
    @BindView(R.id.tv_charge_order_details_edit_order_doctor_name)
    TextView tvChargeOrderDetailsEditOrderDoctorName;
    @BindView(R.id.tv_charge_order_details_edit_order_nurse_name)
    TextView tvChargeOrderDetailsEditOrderNurseName;
    @BindView(R.id.tv_charge_order_details_edit_order_time)
    TextView tvChargeOrderDetailsEditOrderTime;
    @BindView(R.id.tv_charge_order_details_edit_discount)
    TextView tvChargeOrderDetailsEditDiscount;
    @BindView(R.id.et_charge_order_details_edit_discount)
    EditText etChargeOrderDetailsEditDiscount;
    @BindView(R.id.tv_charge_order_details_edit_discount_total_money)
    TextView tvChargeOrderDetailsEditDiscountTotalMoney;
    @BindView(R.id.tv_charge_order_details_edit_last_total_money)
    TextView tvChargeOrderDetailsEditLastTotalMoney;
    @BindView(R.id.et_charge_order_details_edit_last_total_money)
    EditText etChargeOrderDetailsEditLastTotalMoney;
    @BindView(R.id.tv_charge_order_details_edit_discounts)
    TextView tvChargeOrderDetailsEditDiscounts;
    @BindView(R.id.tv_charge_order_details_edit_last_total_moneys)
    TextView tvChargeOrderDetailsEditLastTotalMoneys;
    @BindView(R.id.tv_charge_order_details_edit_last_total_money_bottom)
    TextView tvChargeOrderDetailsEditLastTotalMoneyBottom;
    @BindView(R.id.tv_charge_order_details_edit_local_total_money)
    TextView tvChargeOrderDetailsEditLocalTotalMoney;
    @BindView(R.id.tv_charge_order_details_edit_item_list_number)
    TextView tvChargeOrderDetailsEditItemListNumber;
    @BindView(R.id.rcv_charge_order_details_edit_order_list)
    RecyclerView rcvChargeOrderDetailsEditOrderList;
    @BindView(R.id.rcv_charge_order_details_edit_order_brief_list)
    RecyclerView rcvChargeOrderDetailsEditOrderBriefList;
    @BindView(R.id.tv_charge_order_details_edit_free)
    TextView tvChargeOrderDetailsEditFree;
    @BindView(R.id.tv_charge_order_details_edit_ok)
    TextView tvChargeOrderDetailsEditOk;
    @BindView(R.id.tv_charge_order_details_edit_save)
    TextView tvChargeOrderDetailsEditSave;
    @BindView(R.id.rl_charge_order_charge_items)
    RelativeLayout rlChargeOrderChargeItems;
    @BindView(R.id.ll_charge_order_details_history_pay)
    LinearLayout llChargeOrderDetailsHistoryPay;
    @BindView(R.id.tv_charge_order_details_history_total_pay_money)
    TextView tvChargeOrderDetailsHistoryTotalPayMoney;
    @BindView(R.id.tv_charge_order_details_history_total_pay_money_right_icon)
    TextView tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon;
    @BindView(R.id.rcv_charge_order_details_history_list)
    RecyclerView rcvChargeOrderDetailsHistoryList;
    @BindView(R.id.et_edit_charging_order_note)
    EditText etEditChargingOrderNote;
    @BindView(R.id.rl_charge_order_details_edit_last_total_money_bottom)
    RelativeLayout rlChargeOrderDetailsEditLastTotalMoneyBottom;
    /**
     * Bill state as an integer: 0 is pending charge and 2 is in arrears, as the labels set in
     * initData2View show. It first comes from the intent and is then overwritten by the server
     * value.
     */
    private int billStatus;
    /**
     * Server copy of the bill, its items and its payment records. It stays null until the details
     * request succeeds, which is why onClick ignores most clicks until then. The edit handlers
     * write their results back into it (Bill.ReducedPrice, Bill.OriginalPrice, BillItem), and
     * OnSave builds the request from it.
     */
    private ChargingOrderDetailsBean chargingOrderDetailsBean;
    /**
     * Bill ID taken from the intent extras; it is sent to the details request and passed on to the
     * payment screens after saving.
     */
    private String id;

    /**
     * Sum of the items' original prices, multiplied by quantity for detailed bills. It is
     * recomputed in initMoney2View and is the denominator of the displayed total discount
     * percentage.
     */
    private double totalmoney;  //原价的合计
    /**
     * Sum of the items' per-item reduced prices, multiplied by quantity for detailed bills. The
     * bill-level discount percentage is applied to this value, so a bill discount of 80 on
     * discountmoney 150 gives a bill amount of 120.
     */
    private double discountmoney;  //折前的合计
    /**
     * True while the discount EditText has focus; the discount watcher only recalculates while
     * this is set, so text written into that field by code does not trigger a recalculation.
     */
    private boolean etChargeOrderDetailsEditDiscounthasFocus; //折扣的焦点
    /**
     * True while the bill-amount EditText has focus. It gates that field's watcher in the same
     * way, so the two watchers do not keep rewriting each other's fields.
     */
    private boolean etChargeOrderDetailsEditLastTotalMoneyhasFocus;//总金额的焦点
    /**
     * Result of the Charge permission check in initData; it decides whether the charge button is
     * offered when the caller grants edit rights.
     */
    private boolean isRecharge = false; //是否收费的权限
    /**
     * History list starts expanded; the arrow icon in onClick flips this flag together with the
     * list visibility.
     */
    private boolean isopenhistorypay = true; //是否展开历史支付

    /**
     * Paid amount as a percentage of the bill's original price, set in initData2View. For example,
     * 30 paid on an original price of 200 gives 15; it stays 0 when nothing has been paid.
     */
    private double mindicount = 0;//为账单最小折扣 ＝已收／原价

    /**
     * Edit right passed in by the caller under "isPermission". Together with isRecharge it selects
     * which of the save, charge and free buttons are shown.
     */
    private boolean isPermission; //是否有待收费的账单编辑的权限  false为无权限编辑 true为有编辑的权限

    @Override
    public int setContentView() {
        return R.layout.activity_charge_order_details_edit;
    }

    /**
     * Applies the icon font to the text views that show glyph icons and sets the screen title; the
     * data itself is filled in later, by initData2View.
     */
    @Override
    public void initView() {
        tvChargeOrderDetailsEditItemListNumberIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvChargeOrderDetailsEditOrderStatusIcon.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("修改收费单");
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * Permission descriptor whose Charge and Discount entries are passed to
     * PermissionAcquire.checkPermission; it is recreated in initData and again in initData2View.
     */
    private PermissionInfromation mPermissionInfromation;

    @Override
    public void initBefore() {

    }

    @Override
    public void initData() {
        mPermissionInfromation = new PermissionInfromation();
        // The charge permission is read before the extras, so isRecharge is already set when the
        // details response is drawn.
        isRecharge = PermissionAcquire.checkPermission(mPermissionInfromation.Charge);
        // Without extras there is no bill ID, so nothing is requested and the screen keeps its
        // empty layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billStatus = bundle.getInt("billStatus");
            id = bundle.getString("ID");
            isPermission = bundle.getBoolean("isPermission");
            // Starts the asynchronous load. billStatus and isPermission must be read first,
            // because the response handler uses them when it sets up the buttons.
            getDetailsData();
            rightBtn.setVisibility(View.GONE);
        }
        // Hint and maximum length of the note field come from RegexUtils under the "Bill"/"Note"
        // keys rather than from the layout.
        RegexUtils.instance().setHint("Bill", "Note", etEditChargingOrderNote);
        RegexUtils.instance().setMaxLength("Bill", "Note", etEditChargingOrderNote);
    }

    /**
     * Fetches the bill details with a GET request using request code 18. On success the bean is
     * stored and drawn; any exception thrown while drawing is caught and printed, so the screen
     * may be left partly filled.
     */
    private void getDetailsData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        mObjectMap.put("ID", id);
        // initPostParams is called before mObjectMap receives the ID, so the map is prepared for
        // this request before the key is added.
        HttpHelper.doGet(this, 18, url, mObjectMap, ChargingOrderDetailsBean.class, new HttpCallBack<ChargingOrderDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String key, ChargingOrderDetailsBean resultBean) {
                try {
                    chargingOrderDetailsBean = resultBean;
                    initData2View();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On failure the message is shown and the bottom remaining-amount row is hidden,
            // because there is no amount to show.
            @Override
            public void onError(int errorCode, String message) {
                showToast(message);
                rlChargeOrderDetailsEditLastTotalMoneyBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies the loaded bill into the views. In order it sets the header, the buttons allowed for
     * the bill state and the caller's rights, the remaining amount (ReducedPrice minus
     * PaidAmount), and the discount and amount fields. It then builds the item list, which also
     * recalculates the sums, and the payment history. Last, it switches the discount and amount
     * inputs to read-only labels when the Discount permission is missing.
     */
    private void initData2View() {
        mPermissionInfromation = new PermissionInfromation();
        if (chargingOrderDetailsBean == null) {
            rlChargeOrderDetailsEditLastTotalMoneyBottom.setVisibility(View.GONE);
        } else {
            // The server status replaces the value from the intent, and every status branch below
            // uses this value.
            billStatus = chargingOrderDetailsBean.Bill.BillStatus;
            tvChargeOrderDetailsEditOrderCode.setText("收费单号" + chargingOrderDetailsBean.Bill.BillCode);
            /**
             *  //一次性收费是否为分期收费
             */
            tvChargeOrderDetailsEditOrderIsStages.setVisibility(View.GONE);
            // The instalment label starts hidden and is only shown when BussinesType is 2, the
            // instalment case named in the comment.
            int bussinesType = chargingOrderDetailsBean.Bill.BussinesType;

            //2表示 分期
            if (bussinesType == 2) {
                tvChargeOrderDetailsEditOrderIsStages.setVisibility(View.VISIBLE);
            }
            // formatEmptyString guards the note field against a missing Note in the response.
            etEditChargingOrderNote.setText(StringUtils.formatEmptyString(
                    chargingOrderDetailsBean.Bill.Note));

            // Pending bill: with edit rights but without the Charge permission, only Save is shown
            // and Ok is hidden and disabled. With both, Ok and Save are shown and Ok is enabled.
            // Without edit rights, both are made visible and Ok's enabled state is left as it is.
            if (billStatus == 0) {//待收费
                if (isPermission) {
                    if (!isRecharge) {
                        tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditOk.setVisibility(View.GONE);
                        tvChargeOrderDetailsEditOk.setEnabled(false);
                        tvChargeOrderDetailsEditOk.setClickable(false);
                    } else {
                        tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditOk.setEnabled(true);
                        tvChargeOrderDetailsEditOk.setClickable(true);
                    }
                } else {
                    // This branch changes visibility only, unlike the arrears branch below, which
                    // also enables Ok when edit rights are missing.
                    tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                    tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                }
                tvChargeOrderDetailsEditOrderStatusIcon.setText(R.string.qz_84);
                tvChargeOrderDetailsEditOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeOrderDetailsEditOrderStatus.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeOrderDetailsEditOrderStatus.setText("待收费");
            } else if (billStatus == 2) {  //欠费
                if (isPermission) {
                    if (!isRecharge) {
                        tvChargeOrderDetailsEditOk.setVisibility(View.GONE);
                        tvChargeOrderDetailsEditOk.setEnabled(false);
                        tvChargeOrderDetailsEditOk.setClickable(false);
                        tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                    } else {
                        tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditOk.setEnabled(true);
                        tvChargeOrderDetailsEditOk.setClickable(true);
                    }
                } else {
                    // Arrears bill without edit rights: Ok and Save are both shown and Ok is
                    // explicitly enabled and clickable.
                    tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                    tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                    tvChargeOrderDetailsEditOk.setEnabled(true);
                    tvChargeOrderDetailsEditOk.setClickable(true);
                }
                // Arrears uses the red colour resource, while pending uses green. The item-count
                // icon is hidden because the arrears item list is read-only and onClick does not
                // open the item editor for status 2.
                tvChargeOrderDetailsEditOrderStatusIcon.setTextColor(getResources().getColor(R.color.c_fe4e74));
                tvChargeOrderDetailsEditOrderStatus.setTextColor(getResources().getColor(R.color.c_fe4e74));
                tvChargeOrderDetailsEditOrderStatusIcon.setText(R.string.qz_84);
                tvChargeOrderDetailsEditOrderStatus.setText("欠费");
                // For any status other than 0 or 2 none of the button or status views are touched
                // here, and the item-list step below is skipped too.
                tvChargeOrderDetailsEditItemListNumberIcon.setVisibility(View.INVISIBLE);
            }

            ////////////////最小打折为账单总金额＝已收的金额／该账单的原价总金额
            if (chargingOrderDetailsBean.Bill.PaidAmount == 0) {
                mindicount = 0;
            } else {
                // Example: PaidAmount 30 and OriginalPrice 200 give (30 / 200) * 100 = 15. The
                // zero branch above keeps a bill with no payments at 0.
                mindicount = (chargingOrderDetailsBean.Bill.PaidAmount /
                        chargingOrderDetailsBean.Bill.OriginalPrice) * 100;
            }

            // The header total is the amount still owed: the discounted bill price minus what has
            // already been paid.
            tvChargeOrderDetailsEditOrderTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice -
                    chargingOrderDetailsBean.Bill.PaidAmount));

            // When the owed amount is negative, the minus sign is stripped from the formatted
            // number and put before the currency sign, so -20 is shown as "-￥" followed by 20
            // rather than "￥-20". The same pattern is repeated wherever the bottom amount is
            // written.
            if (StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice -
                    chargingOrderDetailsBean.Bill.PaidAmount).contains("-")) {
                tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("-￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice -
                        chargingOrderDetailsBean.Bill.PaidAmount).replace("-", ""));
            } else {
                tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice -
                        chargingOrderDetailsBean.Bill.PaidAmount));
            }
            // The patient code comes from the Patient part of the response, while the other header
            // fields come from Bill.
            tvChargeOrderDetailsEditOrderPatientName.setText(chargingOrderDetailsBean.Bill.PatientName);
            tvChargeOrderDetailsEditOrderPatientCode.setText("NO." + chargingOrderDetailsBean.Patient.PatientCode);
            tvChargeOrderDetailsEditOrderDoctorName.setText(chargingOrderDetailsBean.Bill.DoctorName);
            tvChargeOrderDetailsEditOrderNurseName.setText(StringUtils.formatEmptyString2(chargingOrderDetailsBean.Bill.NurseName));
            tvChargeOrderDetailsEditOrderTime.setText(DateUtil.getYearMonthDay(chargingOrderDetailsBean.Bill.BillTime));

            // The editable field and its read-only twin get the same value; the Discount
            // permission check at the end decides which of the two is visible.
            etChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.Discount));
            tvChargeOrderDetailsEditDiscounts.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.Discount));
            // Bill amounts are formatted with formatString3 in the input field and its twin, but
            // with formatString in the labels.
            etChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString3(chargingOrderDetailsBean.Bill.ReducedPrice));
            tvChargeOrderDetailsEditLastTotalMoneys.setText(StringUtils.formatString3(chargingOrderDetailsBean.Bill.ReducedPrice));

            // These labels show the server's own totals. initMoney2View, run while the item list
            // is built, overwrites most of them with values computed from the items.
            tvChargeOrderDetailsEditLocalTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.NoDiscountPrice));  //获取原价
            tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.TotalDiscount) + "%");   //总折扣
            tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.TotalReducedMoney));
            tvChargeOrderDetailsEditLastTotalMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));
            // Shown as "共N项", meaning N items, using the size of the loaded item list.
            tvChargeOrderDetailsEditItemListNumber.setText("共" + chargingOrderDetailsBean.BillItem.size() + "项");
            // Only pending and arrears bills get an item list. BillType 1 is the detailed form
            // with quantities and per-item prices; any other type uses the brief form. The false
            // flag marks this as the first load rather than a return from the item editor.
            if (billStatus == 0) {
                if (chargingOrderDetailsBean.Bill.BillType == 1) {//明细
                    initItemsListForDetails(chargingOrderDetailsBean.BillItem, false);
                } else {
                    initItemsListForBrief(chargingOrderDetailsBean.BillItem, false);
                }
            } else if (billStatus == 2) {
                if (chargingOrderDetailsBean.Bill.BillType == 1) {//明细
                    initItemsListForDetails(chargingOrderDetailsBean.BillItem, false);
                } else {
                    initItemsListForBrief(chargingOrderDetailsBean.BillItem, false);
                }
            }
            // The history header shows the total already paid; the history adapter below is given
            // the raw RecordList.
            tvChargeOrderDetailsHistoryTotalPayMoney.setText("￥" + StringUtils.formatString(chargingOrderDetailsBean.Bill.PaidAmount));

            /**
             * 历史收费数据
             */
            rcvChargeOrderDetailsHistoryList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is attached even when RecordList is empty; only the section's visibility
            // depends on whether there are records.
            ChargingOrderDetailsHistoryPayAdapter historyPayAdapter = new ChargingOrderDetailsHistoryPayAdapter(this, chargingOrderDetailsBean.RecordList);
            rcvChargeOrderDetailsHistoryList.setAdapter(historyPayAdapter);
            if (!ListUtils.isEmpty(chargingOrderDetailsBean.RecordList)) {
                llChargeOrderDetailsHistoryPay.setVisibility(View.VISIBLE);
            } else {
                llChargeOrderDetailsHistoryPay.setVisibility(View.GONE);
            }
            // Without the Discount permission, the read-only twins show the discount and bill
            // amount and the two EditTexts are hidden, so their watchers never run.
            if (!PermissionAcquire.checkPermission(mPermissionInfromation.Discount)) {
                tvChargeOrderDetailsEditDiscounts.setVisibility(View.VISIBLE);
                tvChargeOrderDetailsEditLastTotalMoneys.setVisibility(View.VISIBLE);
                etChargeOrderDetailsEditLastTotalMoney.setVisibility(View.GONE);
                etChargeOrderDetailsEditDiscount.setVisibility(View.GONE);
            } else {
                tvChargeOrderDetailsEditDiscounts.setVisibility(View.GONE);
                tvChargeOrderDetailsEditLastTotalMoneys.setVisibility(View.GONE);
                etChargeOrderDetailsEditLastTotalMoney.setVisibility(View.VISIBLE);
                etChargeOrderDetailsEditDiscount.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Wires the buttons to onClick and installs a focus listener and a text watcher on each of the
     * two inputs. Each watcher only acts while its own field has focus, so setting the other field
     * from code does not start a loop.
     */
    @Override
    protected void initListener() {
        leftBtn.setOnClickListener(this);
        tvChargeOrderDetailsEditFree.setOnClickListener(this);
        tvChargeOrderDetailsEditOk.setOnClickListener(this);
        tvChargeOrderDetailsEditSave.setOnClickListener(this);
        rlChargeOrderChargeItems.setOnClickListener(this);
        tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setOnClickListener(this);

        // When the discount field loses focus, its flag is cleared first and then the text is
        // normalised with formartMoney and formatString. Because the flag is already false, the
        // watcher ignores that rewrite.
        etChargeOrderDetailsEditDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etChargeOrderDetailsEditDiscounthasFocus = hasFocus;
                if (!etChargeOrderDetailsEditDiscounthasFocus) {
                    etChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(
                            StringUtils.formartMoney(etChargeOrderDetailsEditDiscount.getText().toString().trim())
                    ));
                }
            }
        });

        // Recomputes the bill from a typed discount percentage. Zero sets everything to zero and
        // offers the free button; any other value within the bounds recomputes the bill amount and
        // its labels.
        etChargeOrderDetailsEditDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set from code while the field is unfocused, for example by the other
                // watcher or by initMoney2View, falls through without any change.
                if (etChargeOrderDetailsEditDiscounthasFocus) {
                    // A zero discount means the bill is charged nothing: the discount money equals
                    // the full original sum and every amount label is set to 0.
                    if (StringUtils.formartMoney(etChargeOrderDetailsEditDiscount.getText().toString().trim()) == 0) {//等于0
                        // Button changes only apply to pending bills the caller may edit.
                        // Whichever permission branch runs, the three lines that follow leave Free
                        // visible and Save and Ok hidden.
                        if (billStatus == 0 && isPermission) {
                            if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)) {
                                tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                                tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                            } else {
                                tvChargeOrderDetailsEditFree.setVisibility(View.VISIBLE);
                            }
                            tvChargeOrderDetailsEditFree.setVisibility(View.VISIBLE);
                            tvChargeOrderDetailsEditSave.setVisibility(View.GONE);
                            tvChargeOrderDetailsEditOk.setVisibility(View.GONE);
                        }
                        // Writing 0 into the bill-amount EditText does not trigger its watcher,
                        // because that field does not have focus.
                        tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(0)
                                + "%");
                        tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));// 折扣费用
                        tvChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString(0));
                        tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" + StringUtils.formatString(0));
                        etChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString(0));
                        // The zero amount is stored in the bean, because OnSave sends
                        // Bill.ReducedPrice as the bill's reduced price.
                        chargingOrderDetailsBean.Bill.ReducedPrice = 0;
                    } else if (!StringUtils.setMax(etChargeOrderDetailsEditDiscount, 100, 0)) {//不大于100
                        tvChargeOrderDetailsEditFree.setVisibility(View.GONE);
                        tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                        // The entered percentage applies to discountmoney, and the displayed total
                        // is measured against totalmoney. Example: input 80, discountmoney 150,
                        // totalmoney 200 gives 0.8 × 150 = 120, shown as 120 / 200 × 100 = 60%.
                        double totaldiscount = StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney / totalmoney * 100;
                        tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(totaldiscount)
                                + "%");  //折扣数

                        // Discount money is the original sum minus the new bill amount; with the
                        // example numbers it is 200 − 120 = 80.
                        tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney -
                                StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney));// 折扣费用
                        tvChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString(
                                StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney
                        ));

                        // The bottom row shows the new amount minus PaidAmount. With 50 already
                        // paid, it shows ￥70 for the example, and the negative case moves the
                        // minus sign before the currency sign.
                        if (StringUtils.formatString(StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney -
                                chargingOrderDetailsBean.Bill.PaidAmount).contains("-")) {
                            tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("-￥" +
                                    StringUtils.formatString(StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney -
                                            chargingOrderDetailsBean.Bill.PaidAmount).replace("-", ""));
                        } else {
                            tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" +
                                    StringUtils.formatString(StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney -
                                            chargingOrderDetailsBean.Bill.PaidAmount));
                        }

                        // The mirrored amount uses formatString3, like the amount field elsewhere;
                        // it is written while that field is unfocused, so its watcher stays idle.
                        etChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString3(
                                StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney
                        ));
                        // Keeps the bean in line with the new amount so that OnSave sends it.
                        chargingOrderDetailsBean.Bill.ReducedPrice = StringUtils.formartMoney(s.toString()) * 0.01 * discountmoney;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // When the bill-amount field loses focus, its flag is cleared and the text is normalised
        // with formatString3 without running the watcher's recalculation.
        etChargeOrderDetailsEditLastTotalMoney.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        etChargeOrderDetailsEditLastTotalMoneyhasFocus = hasFocus;
                        if (!etChargeOrderDetailsEditLastTotalMoneyhasFocus) {
                            etChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString3(
                                    StringUtils.formartMoney(etChargeOrderDetailsEditLastTotalMoney.getText().toString().trim())
                            ));
                        }
                    }
                }
        );

        // Recomputes the discount from a typed bill amount, which is the reverse of the discount
        // watcher.
        etChargeOrderDetailsEditLastTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only user typing in the focused field reaches the checks below.
                if (etChargeOrderDetailsEditLastTotalMoneyhasFocus) {
                    // An amount above totalmoney only produces a warning here. The wording depends
                    // on BillType: 1 refers to the per-item discounted sum and 0 to the original
                    // price. The bounds check further down then decides whether the labels are
                    // updated.
                    if (StringUtils.formartMoney(etChargeOrderDetailsEditLastTotalMoney.getText().toString().trim()) > totalmoney) {
                        if (chargingOrderDetailsBean.Bill.BillType == 1) {
                            showToast("账单金额不能大于单项折后金额");
                        } else if (chargingOrderDetailsBean.Bill.BillType == 0) {
                            showToast("账单金额不能大于原价");
                        }
                    }

                    // A zero amount zeroes the percentage, the discount field and the amount
                    // labels, and stores 0 as the bill's reduced price.
                    if (StringUtils.formartMoney(etChargeOrderDetailsEditLastTotalMoney.getText().toString().trim()) == 0) {//等于0
                        // For pending bills, edit rights show the free button; without them, Save
                        // and Ok are hidden.
                        if (billStatus == 0) {
                            if (isPermission) {
                                if (!PermissionAcquire.checkPermission(mPermissionInfromation.Charge)) {
                                    tvChargeOrderDetailsEditFree.setVisibility(View.VISIBLE);
                                }
                                tvChargeOrderDetailsEditFree.setVisibility(View.VISIBLE);
                            } else {
                                tvChargeOrderDetailsEditSave.setVisibility(View.GONE);
                                tvChargeOrderDetailsEditOk.setVisibility(View.GONE);
                            }
                        }

                        tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(0)
                                + "%");
                        // The discount EditText is unfocused, so this 0 does not start its
                        // watcher. A 0 left in that field is later treated by initMoney2View as no
                        // discount and reset to 100.00.
                        etChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(0));
                        tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));// 折扣费用
                        tvChargeOrderDetailsEditLastTotalMoney.setText("￥" + StringUtils.formatString(0));
                        tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" + StringUtils.formatString(0));
                        chargingOrderDetailsBean.Bill.ReducedPrice = 0;
                    } else if (!StringUtils.setMax(etChargeOrderDetailsEditLastTotalMoney, totalmoney, 0)) {//不大于原价合计
                        tvChargeOrderDetailsEditFree.setVisibility(View.GONE);
                        tvChargeOrderDetailsEditSave.setVisibility(View.VISIBLE);
                        tvChargeOrderDetailsEditOk.setVisibility(View.VISIBLE);
                        // The total discount is the amount as a share of totalmoney: 120 on a
                        // totalmoney of 200 gives 60%.
                        double totaldiscount = StringUtils.formartMoney(s.toString()) / totalmoney * 100;
                        tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(totaldiscount)
                                + "%");  //折扣数

                        // The bill-level discount is the amount as a share of discountmoney: 120
                        // on a discountmoney of 150 gives 80, which is written back into the
                        // discount field.
                        double discountmm = StringUtils.formartMoney(s.toString()) / discountmoney * 100;
                        etChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(discountmm));//折扣数

                        tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney -
                                StringUtils.formartMoney(s.toString())));// 折扣费用
                        tvChargeOrderDetailsEditLastTotalMoney.setText("￥" + StringUtils.formatString(
                                StringUtils.formartMoney(s.toString())
                        ));

                        // The remaining amount is the typed amount minus PaidAmount, signed the
                        // same way as in the other places.
                        if (StringUtils.formatString(StringUtils.formartMoney(s.toString()) -
                                chargingOrderDetailsBean.Bill.PaidAmount).contains("-")) {
                            tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("-￥" +
                                    StringUtils.formatString(StringUtils.formartMoney(s.toString()) -
                                            chargingOrderDetailsBean.Bill.PaidAmount).replace("-", ""));
                        } else {
                            tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" +
                                    StringUtils.formatString(StringUtils.formartMoney(s.toString()) -
                                            chargingOrderDetailsBean.Bill.PaidAmount));
                        }
                        // The typed amount becomes the bill's reduced price sent by OnSave.
                        chargingOrderDetailsBean.Bill.ReducedPrice = StringUtils.formartMoney(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Routes clicks from the back arrow, item row, free, charge, save and history toggle views.
     * Every action except back and the history toggle needs the loaded bean, so those clicks are
     * dropped while it is still null.
     */
    @Override
    public void onClick(View v) {
        if (chargingOrderDetailsBean == null && v.getId() != R.id.left_btn
                && v.getId() != R.id.tv_charge_order_details_history_total_pay_money_right_icon) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // Opens the item editor with the current items and hospital code. Detailed bills use
            // request code 22 and brief bills use 33, and onActivityResult handles each code
            // differently. Arrears bills (status 2) cannot change their items.
            case R.id.rl_charge_order_charge_items:
                if (billStatus != 2) {//非欠费
                    if (chargingOrderDetailsBean.Bill.BillType == 1) {//明细
                        Bundle bundle = new Bundle();
                        bundle.putString("hospitalCode", chargingOrderDetailsBean.Bill.HospitalCode);
                        bundle.putParcelableArrayList("billlist", chargingOrderDetailsBean.BillItem);
                        toActivityForResult(AddChargingItemsDetailsActivity.class, bundle, 22);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("hospitalCode", chargingOrderDetailsBean.Bill.HospitalCode);
                        bundle.putParcelableArrayList("billlist", chargingOrderDetailsBean.BillItem);
                        toActivityForResult(AddChargingItemsBriefActivity.class, bundle, 33);
                    }
                }
                break;
            // Free saves without going on to payment, the same as Save.
            case R.id.tv_charge_order_details_edit_free:
                OnSave(false);
                break;
            // Ok saves and then goes to payment. For an arrears bill whose typed amount exactly
            // equals what has been paid, a confirmation dialog is shown first, and confirming
            // saves without the payment step.
            case R.id.tv_charge_order_details_edit_ok:
                /**
                 * 修改后的账单金额等于已收 保存后 此单直接付清
                 */
                if (billStatus == 2 && StringUtils.formartMoney(etChargeOrderDetailsEditLastTotalMoney.getText().toString().trim()) ==
                        chargingOrderDetailsBean.Bill.PaidAmount) {
                    initDialogInPaidAndTotalEqual();
                } else {
                    OnSave(true);
                }

                break;
            // Save follows the same arrears check as Ok, but a normal save never opens a payment
            // screen; it returns RESULT_OK to the caller.
            case R.id.tv_charge_order_details_edit_save:
                /**
                 * 修改后的账单金额等于已收 保存后 此单直接付清
                 */
                if (billStatus == 2 && StringUtils.formartMoney(etChargeOrderDetailsEditLastTotalMoney.getText().toString().trim()) ==
                        chargingOrderDetailsBean.Bill.PaidAmount) {
                    initDialogInPaidAndTotalEqual();
                } else {
                    OnSave(false);
                }

                break;
            // Toggles the history list. The icon and visibility change together, and the flag
            // records the new state for the next click.
            case R.id.tv_charge_order_details_history_total_pay_money_right_icon:
                if (isopenhistorypay) {
                    isopenhistorypay = false;
                    tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setText(R.string.qz_67f);
                    rcvChargeOrderDetailsHistoryList.setVisibility(View.GONE);
                } else {
                    isopenhistorypay = true;
                    tvChargeOrderDetailsHistoryTotalPayMoneyRightIcon.setText(R.string.qz_67d);
                    rcvChargeOrderDetailsHistoryList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 修改后的账单金额等于已收 保存后 此单直接付清
     */
    private void initDialogInPaidAndTotalEqual() {
        // The dialog cannot be cancelled by touching outside it. Cancel does nothing, and Confirm
        // calls OnSave(false), so the bill is saved and the caller receives RESULT_OK.
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setTitle("提示").setMsg("修改后的账单金额等于已收,保存后,此单直接付清")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving with isCharge false here means the bill never reaches a payment
                        // screen from this dialog.
                        OnSave(false);
                    }
                });
        alertDialog.show();
    }

    /**
     * Takes the item list returned by the item editors. Only RESULT_OK results with data are used,
     * and the request code chooses how the list is rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22) {
                // A missing Intent leaves the current items unchanged.
                if (data == null) return;
                // The list comes back under the same "billlist" key that was used to send it.
                ArrayList<BillItemBean> billItemBeen = data.getExtras().getParcelableArrayList("billlist");
                // Each returned detailed item's ReducedPrice is rebuilt from its Discount.
                // Discount 0 gives 0 and 100 keeps OriginalPrice; any other value multiplies
                // OriginalPrice by Discount / 100.
                if (!ListUtils.isEmpty(billItemBeen)) {
                    for (BillItemBean billItemBean : billItemBeen) {
                        if (billItemBean.Discount == 0) {
                            billItemBean.ReducedPrice = 0;
                        } else if (billItemBean.Discount == 100) {
                            billItemBean.ReducedPrice = billItemBean.OriginalPrice;
                        } else {
                            billItemBean.ReducedPrice = billItemBean.OriginalPrice * (billItemBean.Discount / 100);
                        }
                    }
                }
                // Rebuilding the list also calls initMoney2View, so the totals follow the returned
                // items.
                initItemsListForDetails(billItemBeen, true);
            } else if (requestCode == 33) {
                if (data == null) return;
                ArrayList<BillItemBean> billItemBeen = data.getExtras().getParcelableArrayList("billlist");
                // Brief items are passed on as they are; initItemsListForBrief drops any item
                // whose ReducedPrice is zero.
                initItemsListForBrief(billItemBeen, true);
            }
        }
    }

    /**
     * 简要收费
     */
    private void initItemsListForBrief(ArrayList<BillItemBean> billItemBeen, boolean isFromResult) {
        // Brief items only carry a ReducedPrice, and items at zero are not shown. A list returned
        // from the editor replaces BillItem after filtering, unless it is empty, in which case the
        // current items are kept. On the first load the bean's own list is filtered in place of
        // the argument. Every path ends by rebinding the adapter and recalculating the totals.
        if (isFromResult) {//返回 有刷新数据
            if (!ListUtils.isEmpty(billItemBeen)) {
                ArrayList<BillItemBean> list = new ArrayList<>();
                for (BillItemBean billItemBean : billItemBeen) {
                    // Filtering keeps only the non-zero items. For example, items at 40, 0 and 25
                    // leave two entries with a sum of 65.
                    if (billItemBean.ReducedPrice != 0) {
                        list.add(billItemBean);
                    }
                }
                // A new list is assigned, so the bean no longer points at the list the editor
                // returned.
                chargingOrderDetailsBean.BillItem = list;
            }
        } else {//非返回 第一次加载数据  有数据
            if (!ListUtils.isEmpty(chargingOrderDetailsBean.BillItem)) {
                ArrayList<BillItemBean> list = new ArrayList<>();
                for (BillItemBean billItemBean : chargingOrderDetailsBean.BillItem) {
                    if (billItemBean.ReducedPrice != 0) {
                        list.add(billItemBean);
                    }
                }
                // On the first load the filtered copy replaces the server list, so OnSave only
                // sends the non-zero items.
                chargingOrderDetailsBean.BillItem = list;
            } else {
                //非返回 第一次加载数据  无数据
                chargingOrderDetailsBean.BillItem = billItemBeen;
            }
        }
        // A new layout manager and adapter are created on every call, so the list always shows the
        // current BillItem.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvChargeOrderDetailsEditOrderBriefList.setLayoutManager(linearLayoutManager);
        // The brief adapter is built from the bean's list, so it shows exactly the items that
        // OnSave will send.
        AddChargingOrderEditBriefItemAdapter addChargingOrderEditBriefItemAdapter = new AddChargingOrderEditBriefItemAdapter(chargingOrderDetailsBean.BillItem);
        rcvChargeOrderDetailsEditOrderBriefList.setAdapter(addChargingOrderEditBriefItemAdapter);
        // initMoney2View runs last because it reads the BillItem list assigned above.
        addChargingOrderEditBriefItemAdapter.notifyDataSetChanged();
        initMoney2View();
    }

    /**
     * 明细收费
     */
    private void initItemsListForDetails(ArrayList<BillItemBean> billItemBeen, boolean isFromResult) {
        // Detailed items whose ReducedPrice equals OriginalPrice are marked with Discount 100
        // before use. The list then becomes BillItem and is shown read-only for arrears bills, or
        // with an editable adapter whose callbacks update the items and recalculate the totals.
        // The final initMoney2View call covers both paths.
        if (!ListUtils.isEmpty(billItemBeen)) {
            for (BillItemBean billItemBean : billItemBeen) {
                // Both prices are compared as stored: an item at 50 reduced to 50 gets Discount
                // 100, while one reduced to 40 keeps its current Discount.
                if (billItemBean.OriginalPrice == billItemBean.ReducedPrice) {
                    billItemBean.Discount = 100;
                }
            }
        }
        // The argument replaces BillItem even when it is empty or null; initMoney2View then treats
        // an empty list as zero totals.
        chargingOrderDetailsBean.BillItem = billItemBeen;
        // Arrears bills use the display-only items adapter, which has no edit callbacks, to match
        // the item row being locked in onClick.
        if (billStatus == 2) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcvChargeOrderDetailsEditOrderList.setLayoutManager(linearLayoutManager);
            ChargingOrderDetailsItemsAdapter chargingOrderDetailsItemsAdapter = new ChargingOrderDetailsItemsAdapter(this,
                    chargingOrderDetailsBean.BillItem);
            rcvChargeOrderDetailsEditOrderList.setAdapter(chargingOrderDetailsItemsAdapter);
        } else {
            // Pending bills get the editable adapter, whose callbacks below keep the bean and the
            // totals up to date.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcvChargeOrderDetailsEditOrderList.setLayoutManager(linearLayoutManager);
            ChargingOrderEditDetailsAdapter chargingOrderEditDetailsAdapter = new ChargingOrderEditDetailsAdapter(this, billItemBeen);
            rcvChargeOrderDetailsEditOrderList.setAdapter(chargingOrderEditDetailsAdapter);

            // The listener is set after setAdapter but before the data change notice, so callbacks
            // from item interactions always find it in place.
            chargingOrderEditDetailsAdapter.setOnItemClickListener(new ChargingOrderEditDetailsAdapter.OnItemClickListener() {
                @Override
                public void onItemNumberChangerd(ArrayList<BillItemBean> listItemListBeen) {
                    // A quantity change hands back the whole list, which becomes the bean's items
                    // before the sums are recalculated.
                    chargingOrderDetailsBean.BillItem = listItemListBeen;
                    initMoney2View();
                }

                @Override
                public void onEditClickListened(BillItemBean billItemBean, int position) {
                    // Editing an item price opens a dialog built from that item. Confirming copies
                    // the new Discount onto the item at the same position, refreshes the adapter
                    // and recalculates the totals.
                    EditChageItemPriceDialogForEdit editChageItemPriceDialog = new EditChageItemPriceDialogForEdit(ChargingOrderEditActivity.this);
                    editChageItemPriceDialog.builder(billItemBean).setPositiveButton(new EditChageItemPriceDialogForEdit.OnButtonClickListener() {
                        @Override
                        public void onOkClick(BillItemBean billItemBean) {
                            // position is captured from the click callback, so the copy targets
                            // the item that was tapped as long as the list has not been reordered
                            // in the meantime.
                            chargingOrderDetailsBean.BillItem.get(position).Discount = billItemBean.Discount;
                            if (chargingOrderEditDetailsAdapter != null) {
                                chargingOrderEditDetailsAdapter.notifyDataSetChanged();
                            }
                            initMoney2View();
                        }
                    }).show();
                }
            });
            chargingOrderEditDetailsAdapter.notifyDataSetChanged();
        }
        // Runs for both the read-only and the editable list, so the totals always match the list
        // just shown.
        initMoney2View();
    }

    /**
     * 初始化费用
     */
    private void initMoney2View() {
        // Rebuilds the sums from BillItem and redraws every amount. Brief bills add ReducedPrice
        // into both sums, so they come out equal. Detailed bills add OriginalPrice × Number into
        // totalmoney and ReducedPrice × Number into discountmoney, using a quantity of 1 when
        // Number is empty or 0. The bill-level discount field is then either reset to 100.00 or
        // applied to discountmoney.
        if (ListUtils.isEmpty(chargingOrderDetailsBean.BillItem)) {
            tvChargeOrderDetailsEditItemListNumber.setText("");
            totalmoney = 0;
            discountmoney = 0;
        } else {
            // Shown as "共N项", N items; an empty list clears the text instead.
            tvChargeOrderDetailsEditItemListNumber.setText("共" + chargingOrderDetailsBean.BillItem.size() + "项");
            if (chargingOrderDetailsBean.Bill.BillType == 0) {//简要
                totalmoney = 0;
                discountmoney = 0;
                for (BillItemBean billItemBean : chargingOrderDetailsBean.BillItem) {
                    totalmoney = totalmoney + billItemBean.ReducedPrice;
                    discountmoney = discountmoney + billItemBean.ReducedPrice;
                }
            } else {//明细
                totalmoney = 0;
                discountmoney = 0;
                for (BillItemBean billItemBean : chargingOrderDetailsBean.BillItem) {
                    // Number is a string, parsed as an integer. Example: items (50, 40, "2") and
                    // (30, 30, "") give totalmoney 50×2 + 30 = 130 and discountmoney 40×2 + 30 =
                    // 110.
                    if (TextUtils.isEmpty(billItemBean.Number) || Integer.parseInt(billItemBean.Number) == 0.0) {
                        totalmoney = totalmoney + billItemBean.OriginalPrice;
                        discountmoney = discountmoney + billItemBean.ReducedPrice;
                    } else {
                        totalmoney = totalmoney + billItemBean.OriginalPrice * Integer.parseInt(billItemBean.Number);
                        discountmoney = discountmoney + billItemBean.ReducedPrice * Integer.parseInt(billItemBean.Number);
                    }
                }
            }
        }
        // The computed original sum replaces the server value in the bean, and OnSave sends it as
        // OriginalPrice.
        tvChargeOrderDetailsEditLocalTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));
        chargingOrderDetailsBean.Bill.OriginalPrice = totalmoney;
        // An empty, zero or 100 discount is treated as no bill-level discount. The field is reset
        // to 100.00 and the bill amount becomes discountmoney itself; for the example above that
        // is 110, shown as 110 / 130 × 100 ≈ 84.62% of the original.
        if (TextUtils.isEmpty(etChargeOrderDetailsEditDiscount.getText().toString().trim()) ||
                StringUtils.formartMoney(etChargeOrderDetailsEditDiscount.getText().toString().trim()) == 0
                || StringUtils.formartMoney(etChargeOrderDetailsEditDiscount.getText().toString().trim()) == 100) {
            etChargeOrderDetailsEditDiscount.setText("100.00");
            tvChargeOrderDetailsEditDiscounts.setText("100.00");
            etChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString3(discountmoney));
            tvChargeOrderDetailsEditLastTotalMoneys.setText(StringUtils.formatString3(discountmoney));
            // The undiscounted amount is stored, so saving right after an item change sends the
            // sum of the item prices.
            chargingOrderDetailsBean.Bill.ReducedPrice = discountmoney;
            tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(discountmoney / totalmoney * 100)
                    + "%");  //折扣数
            tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney - discountmoney));// 折扣费用
            tvChargeOrderDetailsEditLastTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));

            // The remaining amount is discountmoney minus PaidAmount; a negative result is shown
            // as "-￥" followed by the magnitude.
            if (StringUtils.formatString(discountmoney - chargingOrderDetailsBean.Bill.PaidAmount).contains("-")) {
                tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("-￥" + StringUtils.formatString(discountmoney - chargingOrderDetailsBean.Bill.PaidAmount).replace("-", ""));
            } else {
                tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" + StringUtils.formatString(discountmoney - chargingOrderDetailsBean.Bill.PaidAmount));
            }


        } else {  //当输入过
            // An entered discount stays as typed and is applied to the new sums. Example: discount
            // 90 on discountmoney 110 gives 99; totalmoney 130 then shows 99 / 130 × 100 ≈ 76.15%
            // and a discount money of 31.
            double discount = StringUtils.formartMoney(etChargeOrderDetailsEditDiscount.getText().toString().trim());

            // The fields are written while unfocused as far as these flags show, so neither
            // watcher starts a recalculation here.
            etChargeOrderDetailsEditLastTotalMoney.setText(StringUtils.formatString3(
                    discountmoney * discount / 100
            ));
            tvChargeOrderDetailsEditLastTotalMoneys.setText(StringUtils.formatString3(
                    discountmoney * discount / 100
            ));
            tvChargeOrderDetailsEditDiscount.setText(StringUtils.formatString(discountmoney * discount / 100 / totalmoney * 100)
                    + "%");  //折扣数
            tvChargeOrderDetailsEditDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney - discountmoney * discount / 100));// 折扣费用
            tvChargeOrderDetailsEditLastTotalMoney.setText("￥" + StringUtils.formatString(discountmoney * discount / 100));

            if (StringUtils.formatString(discountmoney * discount / 100 -
                    chargingOrderDetailsBean.Bill.PaidAmount).contains("-")) {
                tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("-￥" +
                        StringUtils.formatString(discountmoney * discount / 100 -
                                chargingOrderDetailsBean.Bill.PaidAmount).replace("-", ""));
            } else {
                tvChargeOrderDetailsEditLastTotalMoneyBottom.setText("￥" +
                        StringUtils.formatString(discountmoney * discount / 100 -
                                chargingOrderDetailsBean.Bill.PaidAmount));
            }
            // The discounted amount is stored as the reduced price that OnSave will send.
            chargingOrderDetailsBean.Bill.ReducedPrice = discountmoney * discount / 100;
        }

    }

    /**
     * Builds the edit request from the bean: the bill header, a concurrency Timestamp and one
     * entry per item. It checks that the typed bill amount is not below what has been paid and
     * then posts the request with code 15. isCharge chooses between opening a payment screen and
     * returning RESULT_OK, and the activity finishes after any successful save.
     */
    private void OnSave(final boolean isCharge) {
        // initPostParams is called before the BillModel and item list are put into mObjectMap.
        initPostParams();
        BillModelEdit billModel = new BillModelEdit();
        billModel.BillType = chargingOrderDetailsBean.Bill.BillType;  //账单类型
        billModel.PlatformId = 1000;
        billModel.ID = chargingOrderDetailsBean.Bill.ID;
        billModel.OriginalPrice = chargingOrderDetailsBean.Bill.OriginalPrice;//原价总金额
        billModel.ReducedPrice = chargingOrderDetailsBean.Bill.ReducedPrice;//折扣总金额
        // The note is read from the field when the user saves, not from the loaded bean.
        billModel.Note = UIUtils.getText(etEditChargingOrderNote);
        // Timestamp is the bill's latest recorded change. If neither time is set, the current time
        // is used in ISO form with milliseconds. If only one is set, that one is used. If both are
        // set, they are parsed to whole seconds and the later one is chosen.
        if (TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastPayTime)
                && TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastOperationTime)) {
            billModel.Timestamp = DateUtil.getNowDatess("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } else if (!TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastPayTime)
                && TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastOperationTime)) {
            billModel.Timestamp = chargingOrderDetailsBean.Bill.LastPayTime;
        } else if (TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastPayTime)
                && !TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastOperationTime)) {
            billModel.Timestamp = chargingOrderDetailsBean.Bill.LastOperationTime;
        } else {
            // Both times are reformatted to "yyyy-MM-dd HH:mm:ss" before parsing, so they are
            // compared to the second; the original strings are what get sent.
            Date newpay = DateUtil.parseDate(
                    DateUtil.getYearMonthDayHourMinutessecond(chargingOrderDetailsBean.Bill.LastPayTime),
                    "yyyy-MM-dd HH:mm:ss");

            Date newope = DateUtil.parseDate(
                    DateUtil.getYearMonthDayHourMinutessecond(chargingOrderDetailsBean.Bill.LastOperationTime),
                    "yyyy-MM-dd HH:mm:ss");
            // If the two times are equal to the second, LastOperationTime is used.
            if (newpay.getTime() > newope.getTime()) {
                billModel.Timestamp = chargingOrderDetailsBean.Bill.LastPayTime;
            } else {
                billModel.Timestamp = chargingOrderDetailsBean.Bill.LastOperationTime;
            }
        }

        // The bill header goes under "BillModel", and the items follow under "BillItemModelList".
        mObjectMap.put("BillModel", billModel);


        // Each item is reduced to its IDs, an integer quantity and its ReducedPrice; the other
        // item fields are not sent.
        List<BillItemModelListEditBean> billItemModelListBeens = new ArrayList<>();
        for (BillItemBean billItemBean : chargingOrderDetailsBean.BillItem) {
            BillItemModelListEditBean billItemModelListEditBean = new BillItemModelListEditBean();
            billItemModelListEditBean.ChargeItemID = billItemBean.ChargeItemID;
            billItemModelListEditBean.ChargeItemTypeID = billItemBean.ChargeItemTypeID;
            // An empty quantity is sent as 0; any other value is parsed with Integer.parseInt.
            if (TextUtils.isEmpty(billItemBean.Number)) {
                billItemModelListEditBean.Number = 0;
            } else {
                billItemModelListEditBean.Number = Integer.parseInt(billItemBean.Number);
            }
            billItemModelListEditBean.ReducedPrice = billItemBean.ReducedPrice;
            billItemModelListBeens.add(billItemModelListEditBean);
        }
        // Both parts are added to the map before validation, but the request is only sent if the
        // check below passes.
        mObjectMap.put("BillItemModelList", billItemModelListBeens);
        // The check reads the typed text of the bill-amount field, while the request carries
        // Bill.ReducedPrice. An amount below PaidAmount only shows a toast and sends nothing.
        if(StringUtils.formartMoney(etChargeOrderDetailsEditLastTotalMoney.getText().toString().trim())
                <chargingOrderDetailsBean.Bill.PaidAmount){
            showToast("账单金额不能小于已收的金额");
        }else{
            String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Edit";

            // The response is parsed as SuccessRequest; errors from the callback are shown as a
            // toast and the screen stays open for another attempt.
            HttpHelper.doPost(this, 15, url, mObjectMap, SuccessRequest.class, new HttpCallBack<SuccessRequest>() {
                @Override
                public void onSuccess(int requestCode, String key, SuccessRequest resultBean) {
                    try {
                        showToast("修改成功");
                        // A charge save passes the bill ID on. A locked bill goes to
                        // WaitingForPaymentActivity; otherwise BillChargeActivity is opened with
                        // request code 44.
                        if (isCharge) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ID", id);

                            if (chargingOrderDetailsBean.Bill.Locked) {//是否锁住
                                toActivity(WaitingForPaymentActivity.class, bundle);
                            } else {
                                toActivityForResult(BillChargeActivity.class, bundle, 44);
                            }
                        } else {
                            // A plain save reports RESULT_OK so that the calling screen can reload
                            // the bill.
                            setResult(Activity.RESULT_OK);
                        }
                        // finish runs after both branches, so this screen closes once the edit has
                        // been stored, whether or not a payment screen was opened.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // On failure nothing in the bean is rolled back, so the edited values stay on
                // screen for a retry.
                @Override
                public void onError(int errorCode, String message) {
                    showToast(message);
                }
            });
        }

    }
}
