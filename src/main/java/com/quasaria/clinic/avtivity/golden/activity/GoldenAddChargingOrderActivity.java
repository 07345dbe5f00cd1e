/*
 * Builds a new bill (charge order) for the patient passed in by the launching intent, then posts
 * it to the clinic server. initBefore reads the extras, initView and initData fill in defaults,
 * and initListener wires two linked editable fields: an order-level discount percentage and a
 * final amount. Charge items come back from GoldenAddChageActivity through onActivityResult, and
 * initDetailsListData shows them. initbottomData then recomputes the shared totals totalmoney and
 * totalmoney_discount, which both text watchers read. OnSave validates the form, packs a BillModel
 * plus one BillItemModelListBean per item into mObjectMap, and posts it.
 */
package com.quasaria.clinic.avtivity.golden.activity;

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
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.avtivity.paybalance.activity.BillChargeActivity;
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
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.widget.picker.view.ConditionPickerView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoldenAddChargingOrderActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.et_add_charge_order_details_discount)
    EditText etAddChargeOrderDetailsDiscount;
    @BindView(R.id.tv_add_charge_order_details_discount)
    TextView tvAddChargeOrderDetailsDiscount;
    @BindView(R.id.tv_add_charge_order_details_total_money)
    TextView tvAddChargeOrderDetailsTotalMoney;
    @BindView(R.id.tv_add_charge_order_details_discount_total_money)
    TextView tvAddChargeOrderDetailsDiscountTotalMoney;
    @BindView(R.id.et_add_charge_order_details_last_total_money)
    EditText etAddChargeOrderDetailsLastTotalMoney;
    @BindView(R.id.tv_add_charge_order_details_last_total_money)
    TextView tvAddChargeOrderDetailsLastTotalMoney;
    @BindView(R.id.tv_add_charg_order_total_money)
    TextView tvAddChargOrderTotalMoney;
    @BindView(R.id.tv_add_charg_order_ok)
    TextView tvAddChargOrderOk;
    @BindView(R.id.tv_add_charging_order_patient_name_right_icon)
    TextView tvAddChargingOrderPatientNameRightIcon;
    @BindView(R.id.tv_add_charging_order_patient_name)
    TextView tvAddChargingOrderPatientName;
    @BindView(R.id.tv_add_charging_order_doctor_name_right_icon)
    TextView tvAddChargingOrderDoctorNameRightIcon;
    @BindView(R.id.tv_add_charging_order_doctor_name)
    TextView tvAddChargingOrderDoctorName;
    @BindView(R.id.tv_add_charging_order_date_right_icon)
    TextView tvAddChargingOrderDateRightIcon;
    @BindView(R.id.tv_add_charging_order_nurse_name_right_icon)
    TextView tvAddChargingOrderNurseNameRightIcon;
    @BindView(R.id.tv_add_charging_order_nurse_name)
    TextView tvAddChargingOrderNurseName;
    @BindView(R.id.tv_add_charging_order_date)
    TextView tvAddChargingOrderDate;
    @BindView(R.id.rcv_add_charge_order_list)
    RecyclerView rcvAddChargeOrderList;
    @BindView(R.id.rcv_add_charge_order_brief_list)
    RecyclerView rcvAddChargeOrderBriefList;
    @BindView(R.id.tv_add_charging_order_charging_item_right_icon)
    TextView tvAddChargingOrderChargingItemRightIcon;
    @BindView(R.id.tv_add_charging_order_charging_item)
    TextView tvAddChargingOrderChargingItem;
    @BindView(R.id.ll_add_charge_order_details)
    LinearLayout llAddChargeOrderDetails;

    /**
     * Patient identity starts from the intent extras and can be replaced by a result with request
     * code 2; patientCode is sent as PatientID.
     */
    private String patientName;
    private String patientCode;
    /**
     * Selected doctor, filled by the picker with type 0 or preset in initData; null means none
     * chosen, and OnSave then sends an empty DoctorCode.
     */
    private AllDoctorBean.ListBean checkeddoctorbean;
    /**
     * Selected nurse, filled by the picker with type 1; sent as NurseCode, or as an empty string
     * when null.
     */
    private AllDoctorBean.ListBean checkeddoctorbeans;
    /**
     * Itemised charge lines. After a result from the item screen, only one of this list and
     * listItemListBeenbrief is non-empty, and the other is reset to an empty list.
     */
    private ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeen = new ArrayList<>();
    /**
     * Lump-sum charge lines, each with only an ID and a money amount. They are used when the item
     * screen returns type 2.
     */
    private ArrayList<AddChargingItemsBriefListBean> listItemListBeenbrief = new ArrayList<>();

    @Override
    public void initBefore() {
        if (getIntent().getExtras() != null) {
            patientName = getIntent().getExtras().getString("PatientName");
            patientCode = getIntent().getExtras().getString("PatientId");
            // MinMoney is the lowest final amount OnSave accepts; Bundle.getDouble yields 0 when
            // the extra is absent, which disables the check.
            MinMoney=getIntent().getExtras().getDouble("MinMoney");
        }
    }

    private ConditionPickerView conditionPickerView;

    @Override
    public int setContentView() {
        return R.layout.activity_golden_add_charging_order;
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
        // The patient row is shown without its arrow, and clicking it does nothing, so the patient
        // comes only from the intent or a request-code-2 result.
        tvAddChargingOrderPatientNameRightIcon.setVisibility(View.INVISIBLE);
        // The save button starts greyed out; initDetailsListData gives it its active background
        // once any item exists.
        tvAddChargOrderOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));

    }

    @Override
    public void initData() {
        initAppSetting();
        rcvAddChargeOrderList.setLayoutManager(new LinearLayoutManager(this));
        rcvAddChargeOrderBriefList.setLayoutManager(new LinearLayoutManager(this));
        tvAddChargingOrderPatientName.setText(patientName);
        tvAddChargingOrderPatientName.setTextColor(getResources().getColor(R.color.c_999999));

        // When the logged-in worker has WorkerType "0", that worker is preselected as the doctor
        // from stored preferences, so saving works without opening the picker.
        if (SPUtil.getString("WorkerType").equals("0")) {//医生
            checkeddoctorbean = new AllDoctorBean.ListBean();
            checkeddoctorbean.WorkerCode = SPUtil.getString("WorkerCode");
            checkeddoctorbean.WorkerName = SPUtil.getString("WorkerName");
            tvAddChargingOrderDoctorName.setText(checkeddoctorbean.WorkerName);
        }
        // The bill date defaults to today. The date picker can only move it to an earlier or equal
        // day.
        date = DateUtil.getNowDates();
        tvAddChargingOrderDate.setText(date);

    }

    private void initAppSetting() {
        tvAddChargingOrderDoctorName.setHint(FormValidateNewDataUtils.instance(this).queryForHint("Bill", "DoctorCode"));
    }

    /**
     * Focus flags let each text watcher tell a user edit from a programmatic setText. Each watcher
     * acts only while its own field has focus, which stops the two fields from updating each other
     * in a loop.
     */
    private boolean etAddChargeOrderDetailsDiscounthasFocus, etAddChargeOrderDetailsLastTotalMoneyhasFocus;
    private double MinMoney;
    @Override
    protected void initListener() {
        etAddChargeOrderDetailsDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etAddChargeOrderDetailsDiscounthasFocus = hasFocus;
                // When the field loses focus, its text is normalised by parsing it with
                // formartMoney and reformatting it with formatString.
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
                    // A zero or unparsable percentage sets every displayed total to zero while the
                    // list-price discount amount stays at totalmoney.
                    if (StringUtils.formartMoney(etAddChargeOrderDetailsDiscount.getText().toString().trim()) == 0) {
                        tvAddChargeOrderDetailsDiscount.setText("0.00%");
                        tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));
                        etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString(0));
                        tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(0));
                        tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(0));
                    } else {
                        // Nothing further is done when StringUtils.setMax returns true for the 0
                        // to 100 range.
                        if (StringUtils.setMax(etAddChargeOrderDetailsDiscount, 100, 0)) {
                        } else {
                            // At exactly 100 only the item discounts count. For example, totals
                            // 200 and 160 give 80.00%, a discount amount of 40 and a final amount
                            // of 160; any other value is handled by initbottomData.
                            if (StringUtils.formartMoney(s.toString()) == 100) {
                                double totaldiscount = totalmoney_discount * 100 / totalmoney;
                                tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");
                                double discountmoney = totalmoney - totalmoney_discount;
                                tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));
                                etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString(totalmoney_discount));
                                tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
                                tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
                            } else {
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
            public void onFocusChange(View v, boolean hasFocus) {
                etAddChargeOrderDetailsLastTotalMoneyhasFocus = hasFocus;
                if (!etAddChargeOrderDetailsLastTotalMoneyhasFocus) {

                    etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString(StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())));
                }
            }
        });
        etAddChargeOrderDetailsLastTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label follows the final amount on every change, whether typed or set
                // in code: it switches to the free-of-charge label when the list total is positive
                // and the final amount is zero.
                if ((StringUtils.formartMoney(tvAddChargeOrderDetailsTotalMoney.getText().toString().trim()))>0&& StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())==0){
                    tvAddChargOrderOk.setText("直接免费");
                }else {
                    tvAddChargOrderOk.setText("保存");
                }


                if (etAddChargeOrderDetailsLastTotalMoneyhasFocus) {
                    // This toast only warns; the typed value is kept. The check against
                    // totalmoney_discount further down also applies.
                    if (StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) > totalmoney) {
                        showToast("账单金额不能大于账单金额");
                    }

                    // A zero final amount resets the percentage field to 0. The discount watcher
                    // ignores that setText because its field has no focus.
                    if (StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) == 0) {
                        tvAddChargeOrderDetailsLastTotalMoney.setText("￥0.00");
                        tvAddChargOrderTotalMoney.setText("￥ 0.00");
                        tvAddChargeOrderDetailsDiscount.setText("0.00%");
                        double discountmoney = totalmoney - StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());
                        tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));
                        etAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(0));


                    } else {
                        if (StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()) > totalmoney_discount) {
                            if (!ListUtils.isEmpty(listItemListBeen)) {
                                showToast("账单金额不能大于账单金额");
                            } else if (!ListUtils.isEmpty(listItemListBeenbrief)) {
                                showToast("账单金额不能大于原价");
                            }

                        }

                        // The derived values are recomputed only when StringUtils.setMax returns
                        // false for the range 0 to totalmoney_discount.
                        if (!StringUtils.setMax(etAddChargeOrderDetailsLastTotalMoney, totalmoney_discount, 0)) {

                            tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()));
                            tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formartMoney(etAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()));
                            // The shown percentage is taken against the list price, while the
                            // editable percentage is taken against the item-discounted total. For
                            // example, a final amount of 120 with totals 200 and 160 shows 60.00%
                            // and a discount amount of 80, and writes 75.00 into the percentage
                            // field.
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
     * One handler serves the back button, the row clicks and the save button; the patient row is
     * listed but does nothing.
     */
    @OnClick({R.id.left_btn, R.id.rl_add_charging_order_patient_name, R.id.rl_add_charging_order_doctor_name, R.id.rl_add_charging_order_nurse_name, R.id.rl_add_charging_order_date, R.id.rl_add_charging_order_charging_item, R.id.tv_add_charg_order_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_add_charging_order_patient_name:
                break;
            case R.id.rl_add_charging_order_doctor_name:
                initPicker(0);
                break;
            case R.id.rl_add_charging_order_nurse_name:
                initPicker(1);
                break;
            case R.id.rl_add_charging_order_date:
                initdatpicker();
                break;
            case R.id.rl_add_charging_order_charging_item:
                // Sends the current lists and DateType to the item screen, which can edit them.
                // Its result arrives in onActivityResult with request code 4.
                Bundle bundle2 = new Bundle();
                bundle2.putParcelableArrayList("listdata", listItemListBeen);
                bundle2.putParcelableArrayList("listdatabrief", listItemListBeenbrief);
                bundle2.putInt("DateType", DateType);

                toActivityForResult(GoldenAddChageActivity.class, bundle2, 4);
                break;
            case R.id.tv_add_charg_order_ok:
                // Saving from this button passes false, so a successful save returns to the caller
                // instead of opening BillChargeActivity.
                OnSave(false);
                break;
        }
    }

    private TimePickerView mTimePickerView1;
    private String date;

    /**
     * Lazily creates a year-month-day picker and reuses it. The select listener is set again on
     * each call, and the picker is shown only if it is not already visible.
     */
    private void initdatpicker() {

        if (mTimePickerView1 == null) {
            mTimePickerView1 = new TimePickerView(GoldenAddChargingOrderActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mTimePickerView1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dates) {


                // Dates later than the current time are rejected with a toast, and the previous
                // date stays selected.
                if (dates.getTime() > DateUtil.getNowDatesTime()) {
                    showToast("账单日期不能大于当前日期");
                } else {
                    date = DateUtil.getDate(dates);
                    tvAddChargingOrderDate.setText(date);
                }


            }
        });


        if (!mTimePickerView1.isShowing()) {
            // The layout resource id from setContentView() is passed as the anchor argument.
            mTimePickerView1.showAtLocation(setContentView());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (RESULT_OK == resultCode) {
            if (requestCode == 2) {
                if (data != null) {
                    patientName = data.getStringExtra("PatientName");
                    patientCode = data.getStringExtra("Id");
                    tvAddChargingOrderPatientName.setText(patientName);
                }
            } else if (requestCode == 4) {
                // A result with request code 4 replaces one list with the returned "listdata" and
                // clears the other, based on the "type" extra, which defaults to 1.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    DateType = bundle.getInt("type", 1);
                    if (DateType == 1) {
                        listItemListBeen = bundle.getParcelableArrayList("listdata");
                        listItemListBeenbrief = new ArrayList<>();
                        // Resetting the percentage to 100.00 makes initbottomData take its
                        // full-price branch, so a new item set starts with no order-level
                        // discount.
                        etAddChargeOrderDetailsDiscount.setText("100.00");
                    } else if (DateType == 2) {
                        listItemListBeenbrief = bundle.getParcelableArrayList("listdata");
                        listItemListBeen = new ArrayList<>();
                        etAddChargeOrderDetailsDiscount.setText("100.00");
                    }
                }

                // Runs even when the result carries no bundle, so the lists are redrawn and the
                // totals recomputed in that case too.
                initDetailsListData();


            }
        }
    }

    /**
     * Builds fresh adapters for both lists on each call and reattaches them. The detail adapter's
     * callbacks write back into listItemListBeen, then call initbottomData so the totals follow
     * every quantity or price change.
     */
    private void initDetailsListData() {
        final AddChargingOrderDetailsItemAdapter addChargingOrderDetailsItemAdapter = new AddChargingOrderDetailsItemAdapter(this, listItemListBeen);
        rcvAddChargeOrderList.setAdapter(addChargingOrderDetailsItemAdapter);
        addChargingOrderDetailsItemAdapter.notifyDataSetChanged();

        addChargingOrderDetailsItemAdapter.setOnItemClickListener(new AddChargingOrderDetailsItemAdapter.OnItemClickListener() {
            @Override
            public void onItemNumberChangerd(ArrayList<AddChargingItemsDetailsListItemListBean> listItemListBeens) {
                // The adapter hands back its list, and that list replaces the field, so later
                // totals and OnSave use the edited quantities.
                listItemListBeen = listItemListBeens;
                initbottomData();

            }

            @Override
            public void onEditClickListened(AddChargingItemsDetailsListItemListBean listBeen, final int positionss) {
                EditChageItemPriceDialog editChageItemPriceDialog = new EditChageItemPriceDialog(GoldenAddChargingOrderActivity.this);
                editChageItemPriceDialog
                        .builder(listBeen)
                        .setPositiveButton(new EditChageItemPriceDialog.OnButtonClickListener() {
                            @Override
                            public void onOkClick(AddChargingItemsDetailsListItemListBean listItemBean) {
                                // Only the edited item's discount is copied back from the dialog
                                // result; its price and quantity stay as they were.
                                listItemListBeen.get(positionss).discount = listItemBean.discount;
                                if (addChargingOrderDetailsItemAdapter != null) {
                                    addChargingOrderDetailsItemAdapter.notifyDataSetChanged();
                                    initbottomData();
                                }
                            }
                        })
                        .show();
            }
        });

        final AddChargingOrderBriefItemAdapter addChargingOrderBriefItemAdapter = new AddChargingOrderBriefItemAdapter(listItemListBeenbrief);
        rcvAddChargeOrderBriefList.setAdapter(addChargingOrderBriefItemAdapter);
        addChargingOrderBriefItemAdapter.notifyDataSetChanged();
        // The save button gets its active background when either list has items and goes grey
        // otherwise.
        if (!ListUtils.isEmpty(listItemListBeen) || !ListUtils.isEmpty(listItemListBeenbrief)) {
            llAddChargeOrderDetails.setVisibility(View.VISIBLE);
            tvAddChargOrderOk.setBackgroundResource(R.drawable.bg_all_register_screen_ok);
        } else {
            tvAddChargOrderOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));

        }
        initbottomData();
    }

    /**
     * Sum of Price times TotalNumber over detail items, plus money over brief items; rebuilt by
     * initbottomData.
     */
    double totalmoney = 0;

    /**
     * The same sum after each detail item's own percentage. Brief items add their full money.
     */
    double totalmoney_discount = 0;

    /**
     * Recomputes both totals from scratch, then redraws the summary. totalmoney is the list price,
     * and totalmoney_discount is the price after each item's own percentage. For example, an item
     * with Price 50, TotalNumber 2 and discount 80 adds 100 to totalmoney and 80 to
     * totalmoney_discount. A detail item whose discount is 0 adds its full price to totalmoney_discount.
     */
    private void initbottomData() {

        // With both lists empty, the summary panel is hidden and the button greyed. The totals
        // then stay 0, and the percentage divisions below divide by zero.
        if (!ListUtils.isEmpty(listItemListBeen) || !ListUtils.isEmpty(listItemListBeenbrief)) {
            llAddChargeOrderDetails.setVisibility(View.VISIBLE);
        } else {
            tvAddChargOrderOk.setBackgroundColor(getResources().getColor(R.color.c_cccccc));
            llAddChargeOrderDetails.setVisibility(View.GONE);

        }
        totalmoney = 0;
        totalmoney_discount = 0;
        if (!ListUtils.isEmpty(listItemListBeen)) {
            // When both lists have items, the count label ends up showing the brief list's size
            // because it is written last; after onActivityResult only one list is filled.
            tvAddChargingOrderChargingItem.setText("共" + listItemListBeen.size() + "项");

            for (AddChargingItemsDetailsListItemListBean addChargingItemsDetailsListItemListBean : listItemListBeen) {
                //原价总额
                totalmoney = totalmoney + addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.TotalNumber;

                if (addChargingItemsDetailsListItemListBean.discount > 0) {
                    //总额之超折扣后
                    totalmoney_discount = totalmoney_discount + addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.TotalNumber * 0.01 * addChargingItemsDetailsListItemListBean.discount;
                } else if (addChargingItemsDetailsListItemListBean.discount == 0) {
                    //总额之超折扣后
                    totalmoney_discount = totalmoney_discount + addChargingItemsDetailsListItemListBean.Price * addChargingItemsDetailsListItemListBean.TotalNumber;
                }
            }
        }

        if (!ListUtils.isEmpty(listItemListBeenbrief)) {
            tvAddChargingOrderChargingItem.setText("共" + listItemListBeenbrief.size() + "项");

            for (AddChargingItemsBriefListBean addChargingItemsBriefListBean : listItemListBeenbrief) {
                //原价总额
                totalmoney = totalmoney + addChargingItemsBriefListBean.money;

                //总额之超折扣后
                totalmoney_discount = totalmoney_discount + addChargingItemsBriefListBean.money;
            }
        }
        //原价总额
        tvAddChargeOrderDetailsTotalMoney.setText("￥" + StringUtils.formatString(totalmoney));

        // An empty, zero or 100 percentage is treated as no order-level discount, and the field is
        // rewritten to "100.00".
        String discountstring = etAddChargeOrderDetailsDiscount.getText().toString().trim();
        if (TextUtils.isEmpty(discountstring) || StringUtils.formartMoney(discountstring) == 0 || StringUtils.formartMoney(discountstring) == 100) {
            etAddChargeOrderDetailsDiscount.setText("100.00");
            //计算出来的折扣
            double totaldiscount = totalmoney_discount * 100 / totalmoney;
            tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");
            //计算出来的折扣金额
            double discountmoney = totalmoney - totalmoney_discount;
            tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));
            //计算出来的最总价格
            etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString(totalmoney_discount));
            tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));
            tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount));

        } else {

            // Applies the typed order-level percentage on top of the item discounts. For example,
            // totals 200 and 160 with 50 typed show 40.00%, a discount amount of 120 and a final
            // amount of 80.
            double totaldiscount = totalmoney_discount * StringUtils.formartMoney(discountstring) / totalmoney;
            tvAddChargeOrderDetailsDiscount.setText(StringUtils.formatString(totaldiscount) + "%");
            //计算出来的折扣金额
            double discountmoney = totalmoney - totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring);
            tvAddChargeOrderDetailsDiscountTotalMoney.setText("￥" + StringUtils.formatString(discountmoney));
            //计算出来的最总价格
            etAddChargeOrderDetailsLastTotalMoney.setText(StringUtils.formatString(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));
            tvAddChargeOrderDetailsLastTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));
            tvAddChargOrderTotalMoney.setText("￥" + StringUtils.formatString(totalmoney_discount * 0.01 * StringUtils.formartMoney(discountstring)));
        }


    }

    /**
     * Asks the server for the worker list with WorkerType set to type (0 for doctors and 1 for
     * nurses, as used by onViewClicked), using the shared mObjectMap. The picker opens when the
     * reply arrives.
     */
    private void initPicker(final int type) {
        mObjectMap.put("WorkerType", type);
        String url = ConstantApiUrl.HOST_CLINIC + "/Worker/WorkerList";
        mObjectMap.put("isPermission", false);
        mObjectMap.put("hospitalCode", "");
        mObjectMap.put("keywords", "");
        HttpHelper.doGet(this, 4, url, mObjectMap, AllDoctorBean.class, new HttpCallBack<AllDoctorBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllDoctorBean bean) {
                try {
                    // Exceptions raised while building the picker are printed and swallowed, so a
                    // bad reply leaves the screen unchanged.
                    initPickerData(bean, type);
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
     * Does nothing when the reply has no workers. Otherwise it fills the reusable
     * ConditionPickerView with worker names in reply order, so a picked position indexes
     * bean.Items directly.
     */
    private void initPickerData(final AllDoctorBean bean, final int type) {
        if (!ListUtils.isEmpty(bean.Items)) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (AllDoctorBean.ListBean listBean : bean.Items) {
                arrayList.add(listBean.WorkerName);
            }
            if (conditionPickerView == null) {
                conditionPickerView = new ConditionPickerView(this);
            }
            if (!conditionPickerView.isShowing()) {
                conditionPickerView.showAtLocation(setContentView());
                // lightof is called only when the picker is newly shown, and the dismiss listener
                // below calls lighton to undo it.
                lightof();
            }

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
                    // The type captured at request time decides whether the pick sets the nurse or
                    // the doctor; any value other than 1 sets the doctor.
                    if (type == 1) {
                        checkeddoctorbeans = bean.Items.get(position);
                        tvAddChargingOrderNurseName.setText(checkeddoctorbeans.WorkerName);
                    } else {
                        checkeddoctorbean = bean.Items.get(position);
                        tvAddChargingOrderDoctorName.setText(checkeddoctorbean.WorkerName);
                    }
                }
            });
        }
    }

    /**
     * Item-list mode: 1 means itemised detail items, 2 means brief lump sums. It is sent to the
     * item screen and updated from its "type" result.
     */
    private int DateType = 1;


    /**
     * Validates, builds the bill and posts it. The required-field checks read
     * FormValidateNewDataUtils for patient, doctor, nurse and bill time in that order, and only
     * the first missing field's toast is shown.
     */
    private void OnSave(final boolean ischarge) {
        // initPostParams runs before anything else, even when validation later fails.
        initPostParams();
        if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "PatientID") && TextUtils.isEmpty(patientCode)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "PatientID"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "DoctorCode") && checkeddoctorbean == null) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "DoctorCode"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "NurseCode") && checkeddoctorbeans == null) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "NurseCode"));
        } else if (FormValidateNewDataUtils.instance(this).queryForIsRequired("Bill", "BillTime") && TextUtils.isEmpty(date)) {
            showToast(FormValidateNewDataUtils.instance(this).queryForEmptyToast("Bill", "BillTime"));
        } else {
            BillModel billModel = new BillModel();

            billModel.BillTime = date;

            // BillType is 1 for itemised bills and 0 for lump-sum bills. It keeps the BillModel
            // default when both lists are empty.
            if (!ListUtils.isEmpty(listItemListBeen)) {
                billModel.BillType = 1;
            } else {
                if (!ListUtils.isEmpty(listItemListBeenbrief)) {
                    billModel.BillType = 0;
                }
            }
            billModel.PlatformId =1000;

            if (checkeddoctorbeans != null) {
                billModel.NurseCode = checkeddoctorbeans.WorkerCode;
            } else {
                billModel.NurseCode = "";
            }
            billModel.Note = "";
            billModel.PatientID = patientCode;
            if (checkeddoctorbean != null) {
                billModel.DoctorCode = checkeddoctorbean.WorkerCode;
            } else {
                billModel.DoctorCode = "";
            }
            //最后的金额
            if (!TextUtils.isEmpty(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim())) {
                if (tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim().contains(",")) {
                    billModel.ReducedPrice = StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());
                } else {
                    billModel.ReducedPrice = StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim());
                }

            } else {
                billModel.ReducedPrice = 0;
            }

            // The amount must be at most 10,000,000 and at least MinMoney. Either failure shows a
            // toast and nothing is posted.
            if ((StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()))>10000000){
                showToast("账单金额必须小于1000万");
            }else if ((StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()))<MinMoney){
                showToast("分期账单金额不能低于"+StringUtils.formatString(MinMoney)+"元");
            }else {
                mObjectMap.put("BillModel", billModel);
                List<BillItemModelListBean> billItemModelListBeens = new ArrayList<>();
                if (!ListUtils.isEmpty(listItemListBeen)) {
                    for (AddChargingItemsDetailsListItemListBean listItemListBean : listItemListBeen) {
                        BillItemModelListBean billItemModelListBean = new BillItemModelListBean();
                        billItemModelListBean.ChargeItemID = listItemListBean.ID;
                        billItemModelListBean.ChargeItemTypeID = listItemListBean.ChargeItemTypeID;
                        billItemModelListBean.Number = listItemListBean.TotalNumber;
                        // A per-item discount of 0 or 100 keeps the list price. Otherwise the unit
                        // price is scaled and passed through formatString and formartMoney; for
                        // example, Price 50 with discount 80 sends 40.
                        if (listItemListBean.discount == 0 || listItemListBean.discount == 100) {
                            billItemModelListBean.ReducedPrice = listItemListBean.Price;
                        } else {
                            double price = listItemListBean.Price * listItemListBean.discount / 100;
                            billItemModelListBean.ReducedPrice = StringUtils.formartMoney(StringUtils.formatString(price));
                        }

                        billItemModelListBeens.add(billItemModelListBean);

                    }
                    mObjectMap.put("BillItemModelList", billItemModelListBeens);
                    // For itemised bills, a list total of zero or less aborts after the items are
                    // built, so the request is not sent.
                    if (StringUtils.formartMoney(tvAddChargeOrderDetailsTotalMoney.getText().toString().trim()) <= 0) {
                        showToast("请添加有效收费项目");
                        return;
                    }


                }
                if (!ListUtils.isEmpty(listItemListBeenbrief)) {
                    // Lump-sum lines send their ID as ChargeItemTypeID and their money as
                    // ReducedPrice, with no ChargeItemID or Number set.
                    for (AddChargingItemsBriefListBean listItemListBean : listItemListBeenbrief) {
                        BillItemModelListBean billItemModelListBean = new BillItemModelListBean();
                        billItemModelListBean.ChargeItemTypeID = listItemListBean.ID;
                        billItemModelListBean.ReducedPrice = listItemListBean.money;
                        billItemModelListBeens.add(billItemModelListBean);

                    }
                    mObjectMap.put("BillItemModelList", billItemModelListBeens);
                }

                String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Add";
                HttpHelper.doPost(this, 15, url, mObjectMap, AddChageSuccessBean.class, new HttpCallBack<AddChageSuccessBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, AddChageSuccessBean bean) {
                        try {
                            showToast("保存成功");


                            // With ischarge set, the new bill's ID opens BillChargeActivity and
                            // this screen closes. Otherwise the final amount and bill ID go back
                            // to the caller as PayMoney and BillID with RESULT_OK.
                            if (ischarge) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ID", bean.ID);
                                toActivityForResult(BillChargeActivity.class, bundle, 44);
                                finish();
                            } else {

                                Intent intent=new Intent();
                                intent.putExtra("PayMoney",StringUtils.formartMoney(tvAddChargeOrderDetailsLastTotalMoney.getText().toString().trim()));
                                intent.putExtra("BillID",bean.ID);
                                setResult(RESULT_OK,intent);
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
    }


}
