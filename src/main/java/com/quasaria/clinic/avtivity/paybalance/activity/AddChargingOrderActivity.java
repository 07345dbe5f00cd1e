/*
 * Builds and submits a new charge bill for a patient, a doctor and optional nurse, a bill date,
 * and a set of charge items that are either detailed priced items or simple amount entries. The
 * patient and the items come back from other screens through onActivityResult; doctor and nurse
 * come from a worker list fetched over HTTP and shown in a picker. initbottomData recomputes the
 * original total and the total after per-item discounts, and two linked fields (a bill-level
 * percent and the final amount) rewrite each other through text watchers gated by focus flags.
 * Saving checks the required fields, posts the bill, and when the server answers Flag 1 asks
 * whether to relate a pending booking before finishing with RESULT_OK.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargingOrderBriefItemAdapter;
import com.quasaria.clinic.avtivity.paybalance.adapter.AddChargingOrderDetailsItemAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChageSuccessBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsBriefListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.AddChargingItemsDetailsListItemListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.BillItemModelListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.BillModel;
import com.quasaria.clinic.avtivity.paybalance.views.EditChageItemPriceDialog;
import com.quasaria.clinic.avtivity.treatment.bean.AllDoctorBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.RegexUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新增收费单
 *
 */

public class AddChargingOrderActivity extends BaseActivity {
    @BindView(R.id.tv_add_charging_order_patient_name)
    TextView tvAddChargingOrderPatientName;
    @BindView(R.id.tv_add_charging_order_patient_name_right_icon)
    TextView tvAddChargingOrderPatientNameRightIcon;
    @BindView(R.id.tv_add_charging_order_doctor_name)
    TextView tvAddChargingOrderDoctorName;
    @BindView(R.id.tv_add_charging_order_doctor_name_right_icon)
    TextView tvAddChargingOrderDoctorNameRightIcon;
    @BindView(R.id.tv_add_charging_order_nurse_name)
    TextView tvAddChargingOrderNurseName;
    @BindView(R.id.tv_add_charging_order_nurse_name_right_icon)
    TextView tvAddChargingOrderNurseNameRightIcon;
    @BindView(R.id.tv_add_charging_order_date)
    TextView tvAddChargingOrderDate;
    @BindView(R.id.tv_add_charging_order_date_right_icon)
    TextView tvAddChargingOrderDateRightIcon;
    @BindView(R.id.ll_add_charge_order_details)
    LinearLayout llAddChargeOrderDetails;
    @BindView(R.id.tv_add_charging_order_charging_item)
    TextView tvAddChargingOrderChargingItem;
    @BindView(R.id.tv_add_charging_order_charging_item_right_icon)
    TextView tvAddChargingOrderChargingItemRightIcon;
    @BindView(R.id.rcv_add_charge_order_list)
    RecyclerView rcvAddChargeOrderList;
    @BindView(R.id.rcv_add_charge_order_brief_list)
    RecyclerView rcvAddChargeOrderBriefList;

    /**
     * Each amount has a read-only TextView and an editable EditText pair; initView shows one of
     * the pair depending on the discount permission, and initbottomData writes both so either
     * stays current.
     */
    @BindView(R.id.tv_add_charge_order_details_total_money)
    TextView tvAddChargeOrderDetailsTotalMoney;
    @BindView(R.id.tv_add_charge_order_details_discounts)
    TextView tvAddChargeOrderDetailsDiscounts;
    @BindView(R.id.tv_add_charge_order_details_last_total_moneys)
    TextView tvAddChargeOrderDetailsLastTotalMoneys;
    @BindView(R.id.et_add_charge_order_details_discount)
    EditText etAddChargeOrderDetailsDiscount;
    @BindView(R.id.et_add_charge_order_details_last_total_money)
    EditText etAddChargeOrderDetailsLastTotalMoney;
    @BindView(R.id.et_new_charging_order_note)
    EditText etNewChargingOrderNote;

    @BindView(R.id.tv_add_charge_order_details_discount)
    TextView tvAddChargeOrderDetailsDiscount;
    @BindView(R.id.tv_add_charge_order_details_discount_total_money)
    TextView tvAddChargeOrderDetailsDiscountTotalMoney;
    @BindView(R.id.tv_add_charge_order_details_last_total_money)
    TextView tvAddChargeOrderDetailsLastTotalMoney;

    @BindView(R.id.tv_add_charg_order_total_money)
    TextView tvAddChargOrderTotalMoney;
    @BindView(R.id.tv_add_charg_order_ok)
    TextView tvAddChargOrderOk;

    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;


    /**
     * Patient fields start from the launching intent and are replaced by a search result with
     * request code 2.
     */
    private String patientName;
    /**
     * patientCode is only checked for emptiness during validation; patientId is the value sent to
     * the server.
     */
    private String patientCode;
    /**
     * Chosen doctor; a placeholder with WorkerName "--" and an empty WorkerCode stands for no
     * doctor and fails the doctor checks in isRelationAppoint.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    /**
     * Chosen nurse, set only when the picker is opened with type 1; stays null until then, which
     * OnSave turns into an empty NurseCode.
     */
    private AllDoctorBean.ListBean checkeddoctorbeans;
    private TimePickerView timePicker;
    /**
     * Created once and reused for both doctor and nurse picks; its listeners are replaced on each
     * opening.
     */
    private ConditionPickerView conditionPickerView;
    /**
     * Bill date string from DateUtil; starts as today and is sent as BillTime.
     */
    private String date;

    /**
     * Detailed charge items, used when DateType is 1; after an item result the other list is
     * replaced by an empty one, so only one list holds items.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen = new ArrayList();
    /**
     * Simple charge entries, used when DateType is 2; each contributes its money at full value.
     */
    private ArrayList<AddChargingItemsBriefListBean> listItemListBeenbrief = new ArrayList();

    /**
     * Both totals are rebuilt from zero in initbottomData and read by the two text watchers to
     * derive percents and caps.
     */
    double totalmoney = 0;
    double totalmoney_discount = 0;
    private String patientId;
    private PermissionInfromation mPermissionInfromation;
    /**
     * Passed to the item screen and updated from its "type" result; OnSave sends BillType 1 or 0
     * separately, based on which list is non-empty.
     */
    private int DateType = 1;//    账单项目是收费项目单据（1）/简单收费（2）
    /**
     * When not -1 (a patient is known), the patient's rebate prefills the bill-level discount
     * field the first time items are chosen.
     */
    private double mRebate = -1.0; //     -1默认值， 表没选择患者

    @Override
    public void initBefore() {
        // Without extras every field keeps its default, so sourceType is 0 (patient selectable)
        // and mRebate stays -1.
        if (getIntent().getExtras() != null) {
            patientName = getIntent().getExtras().getString("PatientName");
            patientCode = getIntent().getExtras().getString("PatientCode");
            patientId = getIntent().getExtras().getString("patientId");
            // sourceType 1 means the patient was fixed by the caller; the arrow icon is hidden and
            // the patient row click is ignored.
            sourceType = getIntent().getExtras().getInt("Type", 0);
            mRebate = getIntent().getExtras().getDouble("Rebate", -1.0);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_charging_order;
    }

    @Override
    public void initView() {
        rightBtn.setVisibility(View.GONE);
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);

        tvAddChargingOrderPatientNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddChargingOrderDoctorNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddChargingOrderNurseNameRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddChargingOrderDateRightIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAddChargingOrderChargingItemRightIcon.setTypeface(QieZiApplication.ICON_FONT);


        txTitle.setText("新增收费单");
        // The OK button starts grey and only gets its active background once items exist
        // (initDetailsListData).
        tvAddChargOrderOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));

        if (sourceType == 1)
            tvAddChargingOrderPatientNameRightIcon.setVisibility(View.INVISIBLE);

        mPermissionInfromation = new PermissionInfromation();
        // Without the discount permission the user sees read-only values; with it the discount and
        // final amount become editable EditTexts.
        if (!PermissionAcquire.checkPermission(mPermissionInfromation.Discount)) {// 收费打折权限
            tvAddChargeOrderDetailsDiscounts.setVisibility(View.VISIBLE);
            tvAddChargeOrderDetailsLastTotalMoneys.setVisibility(View.VISIBLE);
            etAddChargeOrderDetailsLastTotalMoney.setVisibility(View.GONE);
            etAddChargeOrderDetailsDiscount.setVisibility(View.GONE);

        } else {
            tvAddChargeOrderDetailsDiscounts.setVisibility(View.GONE);
            tvAddChargeOrderDetailsLastTotalMoneys.setVisibility(View.GONE);
            etAddChargeOrderDetailsLastTotalMoney.setVisibility(View.VISIBLE);
            etAddChargeOrderDetailsDiscount.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void initData() {
        initAppSetting();
        rcvAddChargeOrderList.setLayoutManager(new LinearLayoutManager(this));
        rcvAddChargeOrderBriefList.setLayoutManager(new LinearLayoutManager(this));
        tvAddChargingOrderPatientName.setText(patientName);
        if (sourceType == 1)
            tvAddChargingOrderPatientName.setTextColor(getResources().getColor(R.color.c_999999));
        // A logged-in worker whose stored WorkerType is "0" becomes the default doctor; anyone
        // else starts with the "--" placeholder and must pick one.
        if (SPUtil.getString("WorkerType", "").equals("0")) {
            checkeddoctorbean = new AllDoctorBean.ListBean();
            checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode", "");
            checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName", "");
            tvAddChargingOrderDoctorName.setText(checkeddoctorbean.WorkerName);
        } else {
            checkeddoctorbean = new AllDoctorBean.ListBean();
            checkeddoctorbean.WorkerCode = "";
            checkeddoctorbean.WorkerName = "--";
            tvAddChargingOrderDoctorName.setText(checkeddoctorbean.WorkerName);

        }

        // Defaults the bill date to today; the date picker can only move it to today or earlier.
        date = DateUtil.getNowDates();
        tvAddChargingOrderDate.setText(date);
    }

    private void initAppSetting() {
        // Hints, required flags and the note's max length all come from form settings keyed by
        // "Bill" and the field name.
        tvAddChargingOrderPatientName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Bill", "PatientID"));
        tvAddChargingOrderDoctorName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Bill", "DoctorCode"));
        RegexUtils.instance().setHint("Bill", "Note", etNewChargingOrderNote);
        RegexUtils.instance().setMaxLength("Bill", "Note", etNewChargingOrderNote);
    }

    @Override
    protected void initListener() {
        // Tracks focus so the text watcher below only recalculates while the user is typing in
        // this field; when focus leaves, the text is reformatted as money.
        etAddChargeOrderDetailsDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Programmatic setText calls from the final-amount watcher land here while this
                // field has no focus, so they do not trigger a recalculation and the two fields do
                // not loop.
                etAddChargeOrderDetailsDiscounthasFocus = b;
                if (!etAddChargeOrderDetailsDiscounthasFocus) {
                    etAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(StringUtils.formartMoney(etAddChargeOrderDetailsDiscount.getText().toString().trim())));
                }
            }
        });
        etAddChargeOrderDetailsDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etAddChargeOrderDetailsDiscounthasFocus) {
                    // A zero percent makes the final amount zero, shows 0.00% overall, and the
                    // whole original total as the discount amount.
                    if (StringUtils.formartMoney(etAddChargeOrderDetailsDiscount.getText().toString().trim()) == 0) {
                        tvAddChargeOrderDetailsDiscount.setText("0.00%");
                        tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));

                        etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString(0.00));
                        tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(0.00));
                        tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(0.00));
                    } else {
                        // Recalculation runs only when StringUtils.setMax, given the 0 to 100
                        // range, returns false.
                        if (!StringUtils.setMax(etAddChargeOrderDetailsDiscount, 100, 0)) {
                            // Exactly 100 means no bill-level discount, so the final amount equals
                            // totalmoney_discount. Example: totalmoney 100, totalmoney_discount 80
                            // gives "80.00%", discount amount 20 and final 80.
                            if (StringUtils.formartMoney(s.toString()) == 100) {
                                double totaldiscount = (totalmoney_discount * 100) / totalmoney;
                                tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");

                                double discountmoney = totalmoney - totalmoney_discount;
                                tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));

                                etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString3(totalmoney_discount));
                                tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
                                tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
                            } else {
                                // Any other percent goes through initbottomData, which reads this
                                // field's text again and scales totalmoney_discount by it.
                                initbottomData();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAddChargeOrderDetailsLastTotalMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                etAddChargeOrderDetailsLastTotalMoneyhasFocus = b;
                if (!etAddChargeOrderDetailsLastTotalMoneyhasFocus) {
                    etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString3(StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())));
                }
            }
        });
        etAddChargeOrderDetailsLastTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label is updated on every change, focused or not: a positive original
                // total with a zero final amount shows "直接免费" for users with the Charge
                // permission, otherwise "保存".
                if (StringUtils.formartMoney(tvAddChargeOrderDetailsTotalMoney.getText().toString().trim()) > 0 && StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) == 0) {
                    if (PermissionAcquire.checkPermission(mPermissionInfromation.Charge)) {
                        tvAddChargOrderOk.setText("直接免费");
                    } else {
                        tvAddChargOrderOk.setText("保存");
                    }

                } else {
                    tvAddChargOrderOk.setText("保存");
                }
                // The rest only reacts to typing in this field, so values written here by
                // initbottomData or the discount watcher do not recurse.
                if (etAddChargeOrderDetailsLastTotalMoneyhasFocus) {
                    // Only a toast; the value is not rejected here.
                    if (StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) > totalmoney) {
                        showToast("账单金额不能大于账单金额");
                    }
                    // A zero final amount shows 0.00%, treats the whole original total as
                    // discount, and sets the percent field to 0.00, which is not focused and so is
                    // not recalculated.
                    if (StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) == 0) {//实际总金额

                        tvAddChargeOrderDetailsLastTotalMoney.setText("￥0.00");
                        tvAddChargOrderTotalMoney.setText("￥ 0.00");

                        tvAddChargeOrderDetailsDiscount.setText("0.00%");

                        double discountmoney = totalmoney - StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());
                        tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));

                        etAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(0.00));
                    } else {
                        // The warning text depends on which list holds items; the cap applied
                        // below is totalmoney_discount in both cases.
                        if (StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) > totalmoney_discount) {
                            if (!ListUtils.isEmpty(listItemListBeen)) {
                                showToast("账单金额不能大于单项折后金额");
                            } else if (!ListUtils.isEmpty(listItemListBeenbrief)) {
                                showToast("账单金额不能大于原价");
                            }
                        }
                        // The derived values are rewritten only when StringUtils.setMax, given the
                        // cap totalmoney_discount and minimum 0, returns false.
                        if (!StringUtils.setMax(etAddChargeOrderDetailsLastTotalMoney, totalmoney_discount, 0)) {

                            tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())));
                            tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())));

                            // Overall percent is against the original total, while the percent
                            // field is against the per-item discounted total. Example: totalmoney
                            // 100, totalmoney_discount 80, final 60 gives 60.00% overall, discount
                            // 40, and 75.00 in the percent field.
                            double totaldiscount = StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) / totalmoney * 100;
                            tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");

                            double discountmoney = totalmoney - StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());
                            tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));

                            double discountmm = StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) / totalmoney_discount * 100;
                            etAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(discountmm));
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
     * One handler for every clickable row; the request codes used here (2 for patient, 4 for
     * items) are the ones onActivityResult matches.
     */
    @OnClick({R.id.left_btn, R.id.rl_add_charging_order_patient_name, R.id.rl_add_charging_order_doctor_name,
            R.id.rl_add_charging_order_nurse_name, R.id.rl_add_charging_order_date, R.id.rl_add_charging_order_charging_item,
            R.id.tv_add_charg_order_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_add_charging_order_patient_name:
                // Patient search only when the patient is not fixed by the caller.
                if (sourceType != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("Type", 1);
                    bundle.putString("hint", "姓名/病历号/手机号");
                    toActivityForResult(SearchPatientActivity.class, bundle, 2);
                }
                break;
            case R.id.rl_add_charging_order_doctor_name:  //选择医生
                // 0 loads the doctor list into checkeddoctorbean, 1 loads the nurse list into
                // checkeddoctorbeans.
                initPicker(0);
                break;
            case R.id.rl_add_charging_order_nurse_name:
                initPicker(1);
                break;
            case R.id.rl_add_charging_order_date:
                initdatpicker();
                break;
            case R.id.rl_add_charging_order_charging_item://选择收费项目
                Bundle bundle2 = new Bundle();
                // The current lists and DateType go to the item screen, which returns the new
                // selection under "listdata" and "type".
                bundle2.putParcelableArrayList("listdata", listItemListBeen);
                bundle2.putParcelableArrayList("listdatabrief", listItemListBeenbrief);
                bundle2.putInt("DateType", DateType);
                toActivityForResult(AddChargingItemActivity.class, bundle2, 4);
                break;
            case R.id.tv_add_charg_order_ok:
                // Validates the required fields and then saves the bill.
                isRelationAppoint();
                break;
        }
    }

    /**
     * 校验必填项后保存账单
     */

    private void isRelationAppoint() {
        // Checks run in order and the first failure shows its toast and stops; only when all pass
        // is the bill posted.
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "PatientID") && TextUtils.isEmpty(patientCode)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "PatientID"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "DoctorCode") && (checkeddoctorbean == null || TextUtils.isEmpty(checkeddoctorbean.WorkerCode))) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "DoctorCode"));

        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "NurseCode") && (checkeddoctorbeans == null || TextUtils.isEmpty(checkeddoctorbeans.WorkerCode))) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "NurseCode"));

        } else if (checkeddoctorbean == null && checkeddoctorbeans == null) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "DoctorCode"));

        } else if (checkeddoctorbean != null && TextUtils.isEmpty(checkeddoctorbean.WorkerCode) && (checkeddoctorbeans == null || TextUtils.isEmpty(checkeddoctorbeans.WorkerCode))) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "DoctorCode"));

        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "BillTime") && TextUtils.isEmpty(date)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "BillTime"));
        } else {
            // OnSave is entered with false from this path; the relate choice is made later in the
            // dialog.
            OnSave(false);
        }

    }

    /**
     * 是否关联患者挂号单
     */
    private void initIsRealationDialog() {
        // Non-cancelable, so the user must choose: "关联" relates the booking (true) and "保存" keeps
        // the bill unrelated (false); both paths finish the activity on success.
        AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.builder().setCancelable(false)
                .setTitle("提示")
                .setMsg("患者有未处理的预约/挂号单,是否关联")
                .setNegativeButton("关联", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RelationChargeOrder(true);
                    }
                }).setPositiveButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelationChargeOrder(false);
            }
        });
        alertDialog.show();
    }

    private void initdatpicker() {
        // A new picker is built on every click, so its isShowing check is against a fresh
        // instance.
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        if (!timePicker.isShowing()) {
            timePicker.showAtLocation(setContentView());
            // lightof dims the window while the picker is open; the dismiss listener restores it
            // with lighton.
            lightof();
        }

        timePicker.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lighton();
            }
        });
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dates) {
                // Future dates are rejected with a toast and the previous date stays.
                if (dates.getTime() > (DateUtil.getNowDatesTime())) {
                    showToast("账单日期不能大于当前日期");
                } else {
                    date = DateUtil.getDate(dates);
                    tvAddChargingOrderDate.setText(date);
                }


            }


        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current patient and items
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 2) {
                if (data != null) {
                    patientName = data.getStringExtra("PatientName");
                    patientCode = data.getStringExtra("PatientCode");
                    patientId = data.getStringExtra("Id");
                    // The patient model arrives under the "date" key; its Rebate replaces mRebate.
                    PatientModel patientModel = data.getParcelableExtra("date");
                    mRebate = patientModel.Rebate;
                    // The discount field is not focused here, so its watcher does nothing and
                    // initbottomData is called explicitly to recompute the totals with the new
                    // rebate.
                    etAddChargeOrderDetailsDiscount.setText(MoneyUtils.instance().format(mRebate, false));
                    initbottomData();
                    tvAddChargingOrderPatientName.setText(patientName);
                }
            } else if (requestCode == 4) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // "type" decides how the returned "listdata" list is read: 1 as detail items,
                    // 2 as simple entries.
                    DateType = bundle.getInt("type", 1);
                    tvAddChargeOrderDetailsDiscounts.setText("100.00");
                    // The rebate prefills the discount only when both lists were still empty
                    // before this result, that is on the first item selection; later selections
                    // reset it to 100.00. Example: rebate 90 with empty lists makes the final
                    // amount 90 percent of totalmoney_discount.
                    if (mRebate != -1.0) {
                        if (ListUtils.isEmpty(listItemListBeen) && ListUtils.isEmpty(listItemListBeenbrief)) {
                            etAddChargeOrderDetailsDiscount.setText(MoneyUtils.instance().format(mRebate, false));
                        } else {
                            etAddChargeOrderDetailsDiscount.setText("100.00");
                        }
                    }
                    // The other list is replaced by an empty one so the totals and OnSave see only
                    // one kind of item.
                    if (DateType == 1) {
                        listItemListBeen = bundle.getParcelableArrayList("listdata");
                        listItemListBeenbrief = new ArrayList<AddChargingItemsBriefListBean>();
                    } else if (DateType == 2) {

                        listItemListBeenbrief = bundle.getParcelableArrayList("listdata");
                        listItemListBeen = new ArrayList<AddChargingItemsDetailsListItemListBean>();
                    }
                }
                // Runs for every OK result with request code 4, rebuilding both adapters and the
                // totals.
                initDetailsListData();
            }
        }
    }

    private void initDetailsListData() {
        // A new adapter is made on every call; its callbacks keep listItemListBeen and the totals
        // in step with edits in the list.
        final AddChargingOrderDetailsItemAdapter addChargingOrderDetailsItemAdapter = new AddChargingOrderDetailsItemAdapter(this, listItemListBeen);
        rcvAddChargeOrderList.setAdapter(addChargingOrderDetailsItemAdapter);
        addChargingOrderDetailsItemAdapter.notifyDataSetChanged();
        addChargingOrderDetailsItemAdapter.setOnItemClickListener(new AddChargingOrderDetailsItemAdapter.OnItemClickListener() {
            @Override
            public void onItemNumberChangerd(ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeens) {
                // The adapter hands back the changed list, which replaces the field before the
                // totals are rebuilt.
                listItemListBeen = listItemListBeens;
                initbottomData();
            }

            @Override
            public void onEditClickListened(final AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean, final int positionss) {
                EditChageItemPriceDialog editChageItemPriceDialog = new EditChageItemPriceDialog(AddChargingOrderActivity.this);
                editChageItemPriceDialog.builder(addChargingItemsDetailsListItemListBean).setPositiveButton(new EditChageItemPriceDialog.OnButtonClickListener() {
                    @Override
                    public void onOkClick(AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBeanl) {
                        // Only the discount from the dialog's bean is copied onto the item at that
                        // position; the adapter is then refreshed and totals recomputed.
                        listItemListBeen.get(positionss).discount = addChargingItemsDetailsListItemListBeanl.discount;
                        if (addChargingOrderDetailsItemAdapter != null) {
                            addChargingOrderDetailsItemAdapter.notifyDataSetChanged();

                            initbottomData();
                        }
                    }
                }).show();

            }
        });

        AddChargingOrderBriefItemAdapter addChargingOrderBriefItemAdapter = new AddChargingOrderBriefItemAdapter(listItemListBeenbrief);
        rcvAddChargeOrderBriefList.setAdapter(addChargingOrderBriefItemAdapter);
        addChargingOrderBriefItemAdapter.notifyDataSetChanged();

        // Same empty check as initbottomData; a non-empty list activates the OK button background
        // and shows the details block.
        if (ListUtils.isEmpty(listItemListBeen) && ListUtils.isEmpty(listItemListBeenbrief)) {
            tvAddChargOrderOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
        } else {
            llAddChargeOrderDetails.setVisibility(View.VISIBLE);
            tvAddChargOrderOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
        }
        initbottomData();
    }

    /**
     * Recomputes every total from the active item list and the bill-level discount field.
     * totalmoney is the sum of Price * TotalNumber for detail items plus money for simple items.
     * totalmoney_discount applies each detail item's own percent discount; an item with discount 0
     * adds its full price to it, and simple items always count at full money. Example: Price 50,
     * TotalNumber 2, discount 80 gives totalmoney 100 and totalmoney_discount 80.
     */
    private void initbottomData() {
        // With no items the details block is hidden and the item label resets to its prompt.
        if (ListUtils.isEmpty(listItemListBeen) && ListUtils.isEmpty(listItemListBeenbrief)) {
            tvAddChargOrderOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            llAddChargeOrderDetails.setVisibility(View.GONE);
            tvAddChargingOrderChargingItem.setText("请选择收费项目");
        } else {
            llAddChargeOrderDetails.setVisibility(View.VISIBLE);
        }
        // Reset before summing so repeated calls do not accumulate.
        totalmoney = 0;
        totalmoney_discount = 0;
        if (!ListUtils.isEmpty(listItemListBeen)) {
            tvAddChargingOrderChargingItem.setText("共" + listItemListBeen.size() + "项");
            for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {

                totalmoney = totalmoney + addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.TotalNumber;
                // A negative discount adds the item to totalmoney but nothing to
                // totalmoney_discount.
                if (addChargingItemsDetailsListItemListBean.discount > 0) {
                    totalmoney_discount = totalmoney_discount + addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.TotalNumber * 0.01 * addChargingItemsDetailsListItemListBean.discount;
                } else if (addChargingItemsDetailsListItemListBean.discount == 0) {
                    totalmoney_discount = totalmoney_discount + addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.TotalNumber;
                }
            }
        }
        if (!ListUtils.isEmpty(listItemListBeenbrief)) {
            // The label shows the item count, e.g. "共3项" for three entries.
            tvAddChargingOrderChargingItem.setText("共" + listItemListBeenbrief.size() + "项");
            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : listItemListBeenbrief) {
                totalmoney = totalmoney + addChargingItemsBriefListBean.money;
                totalmoney_discount = totalmoney_discount + addChargingItemsBriefListBean.money;

            }
        }

        tvAddChargeOrderDetailsTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));
        String discountstring = etAddChargeOrderDetailsDiscount.getText().toString().trim();
        // An empty field or exactly 100 means no bill-level discount; the field is normalized to
        // "100.00" and the final amount equals totalmoney_discount.
        if (TextUtils.isEmpty(discountstring) || StringUtils.formartMoney(discountstring) == 100) {
            etAddChargeOrderDetailsDiscount.setText("100.00");
            tvAddChargeOrderDetailsDiscounts.setText("100.00");
            double totaldiscount = (totalmoney_discount * 100) / totalmoney;
            tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");

            double discountmoney = totalmoney - totalmoney_discount;
            tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));

            etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString3(totalmoney_discount));
            tvAddChargeOrderDetailsLastTotalMoneys.setText(StringUtils.formatString3(totalmoney_discount));
            tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
            tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
        } else {
            // The final amount is totalmoney_discount scaled by the percent field. Example:
            // totalmoney 100, totalmoney_discount 80, field 90 gives final 72, overall 72.00% and
            // discount amount 28.
            etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString3(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));
            tvAddChargeOrderDetailsLastTotalMoneys.setText(StringUtils.formatString3(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));
            tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));
            tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));

            double totaldiscount = (totalmoney_discount * StringUtils.formartMoney(discountstring)) / totalmoney;
            tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");

            double discountmoney = totalmoney - (totalmoney_discount *0.01* StringUtils.formartMoney(discountstring));
            tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));


        }
    }

    /**
     * The worker query goes through mObjectMap with the picker type as WorkerType, the stored
     * hospital code and empty keywords.
     */
    private void initPicker(final int type) {
        mObjectMap.put("WorkerType", type);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", true);
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode", ""));
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean allDoctorBean) {
                try {

                    // A "--" entry with an empty WorkerCode is put first so the user can clear a
                    // previous choice; picking it leaves validation treating the role as unset.
                    AllDoctorBean.ListBean listBean = new AllDoctorBean.ListBean();
                    listBean.WorkerId = "";
                    listBean.HeadImageUrl = "";
                    listBean.dutyName = -1;
                    listBean.WorkerName = "--";
                    listBean.WorkerCode = "";
                    allDoctorBean.Items.add(0, listBean);
                    initPickerData(allDoctorBean, type);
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

    private void initPickerData(final AllDoctorBean allDoctorBean, final int type) {
        if (!ListUtils.isEmpty(allDoctorBean.Items)) {
            // Names are added in Items order, so a clicked position indexes straight back into
            // allDoctorBean.Items.
            ArrayList<String> arrayList = new ArrayList<>();
            for (AllDoctorBean.ListBean listBean : allDoctorBean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null)
                conditionPickerView = new ConditionPickerView(this);
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                lightof();
            }
            // Listeners are set again on each opening, so the last type and list decide where a
            // click is stored.
            conditionPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            conditionPickerView.setData(arrayList);
            conditionPickerView.setOnItemClickListener(new ConditionPickerView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Type 1 fills the nurse row and checkeddoctorbeans; any other type fills the
                    // doctor row and checkeddoctorbean.
                    if (type == 1) {
                        checkeddoctorbeans = allDoctorBean.Items.get(position);
                        tvAddChargingOrderNurseName.setText(checkeddoctorbeans.WorkerName);

                    } else {
                        checkeddoctorbean = allDoctorBean.Items.get(position);
                        tvAddChargingOrderDoctorName.setText(checkeddoctorbean.WorkerName);

                    }
                }
            });
        }
    }

    private void OnSave(final boolean isRelation) {
        // initPostParams runs before any parameter is added, as in RelationChargeOrder.
        initPostParams();

        BillModel billModel = new BillModel();
        billModel.BillTime = date;     //账单日期
//    账单项目是收费项目单据（1）/简单收费（0）
        if (!ListUtils.isEmpty(listItemListBeen)) {
            billModel.BillType = 1;
        } else if (!ListUtils.isEmpty(listItemListBeenbrief)) {
            billModel.BillType = 0;
        }
        // PlatformId is always sent as 1000.
        billModel.PlatformId = 1000;
        if(checkeddoctorbeans!=null)
            billModel.NurseCode=checkeddoctorbeans.WorkerCode;
        else {
            billModel.NurseCode="";
        }
        billModel.Note = UIUtils.getText(etNewChargingOrderNote);
        billModel.PatientID = patientId;

        if (checkeddoctorbean != null)
            billModel.DoctorCode = checkeddoctorbean.WorkerCode;
        else {
            billModel.DoctorCode = "";
        }
        // The bill total comes from the displayed final amount TextView (with its currency sign),
        // not from the EditText; both branches parse it the same way, and an empty text gives 0.0.
        if (!TextUtils.isEmpty(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()))
            if (tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim().contains(",")) {
                billModel.ReducedPrice = StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());
            } else {
                billModel.ReducedPrice = StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());

            }
        else {
            billModel.ReducedPrice = 0.0;
        }

        // Bills over 10,000,000 are refused with a toast and nothing is posted.
        if (StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())>10000000) {
            showToast("账单金额必须小于1000万");
        } else {
            mObjectMap.put("BillModel", billModel);
            List<BillItemModelListBean> billItemModelListBeens = new ArrayList<BillItemModelListBean>();
            if (!ListUtils.isEmpty(listItemListBeen)) {
                for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {
                    BillItemModelListBean billItemModelListBean = new BillItemModelListBean();
                    billItemModelListBean.ChargeItemID = addChargingItemsDetailsListItemListBean.ID;
                    billItemModelListBean.ChargeItemTypeID = addChargingItemsDetailsListItemListBean.ChargeItemTypeID;
                    billItemModelListBean.Number = addChargingItemsDetailsListItemListBean.TotalNumber;

                    // Each item's ReducedPrice is the unit price after its own discount, rounded
                    // half-up to two places; Number carries the quantity. Example: Price 33.33,
                    // discount 85 gives 28.3305, sent as 28.33; discount 0 or 100 sends Price
                    // itself.
                    if (addChargingItemsDetailsListItemListBean.discount != 0 && addChargingItemsDetailsListItemListBean.discount != 100) {  //打了折
                        double price = addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.discount / 100;
                        billItemModelListBean.ReducedPrice = new BigDecimal(StringUtils.formartMoney(StringUtils.formatString(price))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        billItemModelListBean.ReducedPrice = new BigDecimal(addChargingItemsDetailsListItemListBean.Price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    billItemModelListBeens.add(billItemModelListBean);
                }
                mObjectMap.put("BillItemModelList", billItemModelListBeens);

                // Checked after the items are built; a shown original total of zero or less stops
                // the save before posting.
                if (StringUtils.formartMoney(tvAddChargeOrderDetailsTotalMoney.getText().toString().trim()) <= 0) {
                    showToast("请添加有效收费项目");
                    return;
                }
            }

            // Simple entries send their ID as ChargeItemTypeID and their money as ReducedPrice,
            // with no ChargeItemID or Number.
            if (!ListUtils.isEmpty(listItemListBeenbrief)) {
                for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : listItemListBeenbrief) {
                    BillItemModelListBean billItemModelListBean = new BillItemModelListBean();
                    billItemModelListBean.ChargeItemTypeID = addChargingItemsBriefListBean.ID;
                    billItemModelListBean.ReducedPrice = addChargingItemsBriefListBean.money;


                    billItemModelListBeens.add(billItemModelListBean);

                }
                // Uses the same key as the detail list; only one list holds items, so only one
                // list is sent.
                mObjectMap.put("BillItemModelList", billItemModelListBeens);
            }

            String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Add";
            HttpHelper.doPost(this, 15, url, mObjectMap, AddChageSuccessBean.class, new HttpCallBack<AddChageSuccessBean>() {
                @Override
                public void onSuccess(int requestCode, String json, AddChageSuccessBean addChageSuccessBean) {
                    try {
                        // Flag 1 means the patient has a pending booking or registration; the
                        // activity stays open until the relate dialog is answered.
                        if (addChageSuccessBean.Flag == 1) {
                            initIsRealationDialog();
                        } else {

                            showToast("保存成功");
                            // RESULT_OK tells the caller a bill was added.
                            setResult(RESULT_OK);
                            finish();
                        }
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

    private void RelationChargeOrder(boolean isRelation) {
        initPostParams();
        // Sends the user's relate choice for the patient's pending booking with the current doctor
        // code and the current time as VisitingTime.
        String url = ConstantApiUrl.HOST_CLINIC + "/Booking/RelateBooking";
        mObjectMap.put("IsRelate", isRelation);
        mObjectMap.put("PatientID", patientId);
        // checkeddoctorbean is set in initData and only replaced by picker entries, so it is
        // non-null here; its code may be empty when only a nurse was chosen.
        mObjectMap.put("DoctorCode", checkeddoctorbean.WorkerCode);
        mObjectMap.put("VisitingTime", DateUtil.getNowDate1());
        HttpHelper.doPost(this, 129, url, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean o) {
                // The toast reflects the choice; either way the caller gets RESULT_OK.
                if (isRelation)
                    showToast("关联成功");
                else
                    showToast("保存成功");

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }


    /**
     * 1 means the patient was fixed by the caller and cannot be changed; read from the "Type"
     * extra in initBefore.
     */
    private int sourceType;//为1时患者不可更改
    /**
     * Focus flags written by the focus listeners; they decide whether each text watcher
     * recalculates, which stops the two amount fields from rewriting each other in a loop.
     */
    private boolean etAddChargeOrderDetailsDiscounthasFocus;
    private boolean etAddChargeOrderDetailsLastTotalMoneyhasFocus;

}
