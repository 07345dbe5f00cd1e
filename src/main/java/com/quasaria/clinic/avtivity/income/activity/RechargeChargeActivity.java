/*
 * Shows a pending recharge order and charges it through a payment channel the user picks. initData
 * reads the order Id from the intent extras and requests the recharge details. Only after those
 * arrive does it request the pay channel list, filter it and fill a tag flow of channels. A tag
 * click stores the chosen channel, and the confirm button posts the recharge with that channel and
 * the order's Money, ending with RESULT_OK on success. payModelist and defalustlist2 are shared by
 * the layout callback, the expand/collapse toggle and the click handler, and each of the three
 * requests shows a toast and finishes the activity on error.
 */
package com.quasaria.clinic.avtivity.income.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.views.FlowLayout;
import com.quasaria.clinic.avtivity.appointment.views.TagAdapter;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;
import com.quasaria.clinic.avtivity.income.bean.ReChargeDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.activity.WaitingForPaymentActivity;
import com.quasaria.clinic.avtivity.paybalance.bean.ChageToPayModeListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.PayModeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 充值收费
 */
public class RechargeChargeActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.v_toolbar_line)
    View vToolbarLine;
    @BindView(R.id.tv_income_recharge_charge_arrears_money)
    TextView tvIncomeRechargeChargeArrearsMoney;
    @BindView(R.id.tfl_income_recharge_charge_payment_method)
    TagFlowLayout tflIncomeRechargeChargePaymentMethod;
    @BindView(R.id.tv_income_recharge_charge_pull_up_tip)
    TextView tvIncomeRechargeChargePullUpTip;
    @BindView(R.id.tv_income_recharge_charge_pull_up_tip_icon)
    TextView tvIncomeRechargeChargePullUpTipIcon;
    @BindView(R.id.rl_income_recharge_charge_pull_up_tip)
    RelativeLayout rlIncomeRechargeChargePullUpTip;
    @BindView(R.id.tv_income_recharge_charge_name)
    TextView tvIncomeRechargeChargeName;
    @BindView(R.id.tv_income_recharge_charge_money)
    TextView tvIncomeRechargeChargeMoney;
    @BindView(R.id.tv_recharge_details_order_code)
    TextView tvRechargeDetailsOrderCode;
    @BindView(R.id.tv_recharge_details_total_money_bottom_free_money)
    TextView tvRechargeDetailsTotalMoneyBottomFreeMoney;
    @BindView(R.id.tv_income_recharge_charge_confirm)
    TextView tvIncomeRechargeChargeConfirm;


    /**
     * Every channel that passes both filters, in server order; the source from which both the
     * collapsed and the expanded tag lists are copied.
     */
    final List<PayModeBean> payModelist = new ArrayList<>();
    /**
     * The list the adapter shows. The TagAdapter is built over this same instance, so the tags
     * change by clearing and refilling it in place and then calling notifyDataChanged.
     */
    List<PayModeBean> defalustlist2 = new ArrayList<>();
    private TagAdapter<PayModeBean> mPayModeAdapter;
    /**
     * Number of tags in the first row, recorded by the singling callback; the collapse branch
     * copies this many items, and it stays 0 until that callback runs.
     */
    private int payModeListSinglineMaccount = 0;
    /**
     * Channels from the server with Type 1 removed; null until the channel request succeeds.
     */
    private List<PayModeBean> userPayModeBeanList;
    /**
     * Sent as ID when fetching the details and as RechargeID when charging; it stays null if the
     * intent has no extras and is "" if the extras lack the key.
     */
    private String Id;
    /**
     * Selected channel or null; confirmCharge refuses to post while it is null.
     */
    private PayModeBean checkedUserPayModeBean;
    /**
     * Its Money is reused as the amount of the charge request.
     */
    private ReChargeDetailsBean reChargeDetailsBean;//充值详情数据

    @Override
    protected void initBefore() {


    }

    @Override
    protected int setContentView() {
        return R.layout.activity_income_recharge_charge;
    }

    @Override
    protected void initView() {
        tvToolbarLeft.setVisibility(View.VISIBLE);
        // The back arrow is a glyph string, so it only renders with the icon font set on the next
        // line.
        tvToolbarLeft.setText(getResources().getText(R.string.qz_01));
        tvToolbarLeft.setTypeface(QieZiApplication.ICON_FONT);
        tvToolbarTitle.setText("收费");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvIncomeRechargeChargePullUpTipIcon.setTypeface(QieZiApplication.ICON_FONT);
        vToolbarLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Id = bundle.getString("Id", "");
        }
        // The details are requested even when there were no extras, with Id still null.
        getDetailsData();
    }

    /**
     * 获取充值的详情
     */
    private void getDetailsData() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/Get";
        // Every request in this class reuses mObjectMap, so each method calls initPostParams
        // before putting its own keys.
        mObjectMap.put("ID", Id);
        HttpHelper.doGet(this, 18, url, mObjectMap, ReChargeDetailsBean.class, new HttpCallBack<ReChargeDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ReChargeDetailsBean reChargeDetailsBean) {
                // The channel list is requested only after the details are shown, so
                // reChargeDetailsBean is already set by the time a channel can be picked and
                // charged; an exception in either step is only printed.
                try {
                    initData2View(reChargeDetailsBean);
                    getUserPayList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                finish();
            }
        });
    }


    /**
     * 加载数据到界面上
     *
     * @param reChargeDetailsBean
     */
    private void initData2View(ReChargeDetailsBean reChargeDetailsBean) {

        this.reChargeDetailsBean = reChargeDetailsBean;
        // The same Money appears twice: here with a ￥ prefix, and again through the other format
        // overload, without a prefix, in the arrears field.
        tvIncomeRechargeChargeMoney.setText(MoneyUtils.instance().format(reChargeDetailsBean.Money, "￥", true)); //金额
        tvRechargeDetailsOrderCode.setText("单号  " + reChargeDetailsBean.RechargeCode); //订单号
        tvIncomeRechargeChargeArrearsMoney.setText(MoneyUtils.instance().format(reChargeDetailsBean.Money, true));
        tvRechargeDetailsTotalMoneyBottomFreeMoney.setText("(含赠送: " + MoneyUtils.instance().format(reChargeDetailsBean.FreeMoney, "￥", true) + ")");

    }


    /**
     * 获取支付列表
     */
    private void getUserPayList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/PayChannel/GetList";
        mObjectMap.put("IncludeAdvancePayChannel", true);
        mObjectMap.put("IncludeUsablePayChannel", false); //获取可用金支付方式 选true
        mObjectMap.put("IncludeGoldEggplantPayChannel", false); //获取金茄币支付方式 选true
        mObjectMap.put("payChannelTypeArray[0]", "");
        HttpHelper.doGet(this, 22, url, mObjectMap, PayModeBean[].class, new HttpCallBack<PayModeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, PayModeBean[] userPayModeBeen) {
                try {
                    // The channels are read from the raw json with Gson; Arrays.asList gives a
                    // fixed-size list, so kept items are copied into a new ArrayList.
                    PayModeBean[] userPayModeBeens = new Gson().fromJson(json, PayModeBean[].class);
                    List<PayModeBean> userPayModeBeanListss = Arrays.asList(userPayModeBeens);
                    userPayModeBeanList = new ArrayList<>();
                    if (!ListUtils.isEmpty(userPayModeBeanListss)) {
                        for (PayModeBean payModeBean : userPayModeBeanListss) {
                            // Channels of Type 1 are dropped; for example types [1, 2, 4] leave
                            // [2, 4].
                            if (payModeBean.Type != 1) // 不等于 1
                                userPayModeBeanList.add(payModeBean);
                        }
                    }
                    inittagFlowLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                finish();
            }
        });
    }


    /**
     * 初始化支付模式列表
     */
    private void inittagFlowLayout() {
        // With no channels left, no adapter is created, and the expand/collapse toggle then does
        // nothing because mPayModeAdapter stays null.
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            for (PayModeBean userPayModeBean : userPayModeBeanList) {
                // Second filter on AccountType; each kept channel goes into both lists, so they
                // start out identical.
                if (userPayModeBean.AccountType != 999 && userPayModeBean.AccountType != 3) { // 排除账户类型 999 和 3
                    payModelist.add(userPayModeBean);
                    defalustlist2.add(userPayModeBean);
                }
            }
            // Each tag is inflated from the item layout and shows only the channel's ChannelName.
            mPayModeAdapter = new TagAdapter<PayModeBean>(defalustlist2) {
                @Override
                public View getView(FlowLayout parent, int position, PayModeBean userPayModeBean) {
                    TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_chose_pay_mode_selected, null);
                    tv.setText(userPayModeBean.ChannelName);
                    return tv;
                }
            };
            tflIncomeRechargeChargePaymentMethod.setAdapter(mPayModeAdapter);
            // The expand/collapse bar stays hidden until the singling callback below shows it.
            rlIncomeRechargeChargePullUpTip.setVisibility(View.GONE);
            tflIncomeRechargeChargePaymentMethod.setOnSinglingChangeListener(new FlowLayout.OnSinglingChangeListener() {
                @Override
                public void onSingLingChanged(List<List<View>> mAllViews) {
                    rlIncomeRechargeChargePullUpTip.setVisibility(View.VISIBLE);
                    // mAllViews holds the laid-out views by row, and get(0) is the first row. For
                    // example, 7 channels with 4 in the first row give a count of 4 and leave tags
                    // 0 to 3 shown.
                    payModeListSinglineMaccount = mAllViews.get(0).size();
                    defalustlist2.clear();
                    for (int b = 0; b < mAllViews.get(0).size(); b++) {
                        defalustlist2.add(payModelist.get(b));
                    }
                    mPayModeAdapter.notifyDataChanged();
                    // Removing the listener means this collapse to the first row is done at most
                    // once by the callback.
                    tflIncomeRechargeChargePaymentMethod.unsetOnSinglingChangeListener();
                }
            });

            tflIncomeRechargeChargePaymentMethod.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, boolean checked, FlowLayout parent) {
                    // position indexes defalustlist2, which is always a prefix of payModelist (the
                    // first N items or all of them), so the same position names the same channel
                    // in either state. Unchecking clears both the selection and the shown name.
                    if (!checked) {
                        checkedUserPayModeBean = null;
                        tvIncomeRechargeChargeName.setText("");
                    } else {
                        checkedUserPayModeBean = defalustlist2.get(position);
                        tvIncomeRechargeChargeName.setText(checkedUserPayModeBean.ChannelName);
                    }

                    return true;
                }
            });
        }


    }


    @Override
    protected void initListener() {

    }

    /**
     * One handler serves the three bound views, which are told apart by view id.
     */
    @OnClick({R.id.tv_toolbar_left, R.id.rl_income_recharge_charge_pull_up_tip, R.id.tv_income_recharge_charge_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_left:
                onBackPressed();
                break;
            case R.id.rl_income_recharge_charge_pull_up_tip:
                if (mPayModeAdapter != null) {
                    // The adapter count equals the full list size only when expanded, so this
                    // branch collapses back to the first-row count and the else branch expands to
                    // every item. The icon and label then switch to offer the opposite action.
                    if (mPayModeAdapter.getCount() == payModelist.size()) {
                        defalustlist2.clear();
                        for (int b = 0; b < payModeListSinglineMaccount; b++) {
                            defalustlist2.add(payModelist.get(b));
                        }
                        mPayModeAdapter.notifyDataChanged();
                        tvIncomeRechargeChargePullUpTipIcon.setText(R.string.qz_67d);
                        tvIncomeRechargeChargePullUpTip.setText(R.string.expand_pay_mode_list);
                    } else {
                        defalustlist2.clear();
                        for (int b = 0; b < payModelist.size(); b++) {
                            defalustlist2.add(payModelist.get(b));
                        }
                        mPayModeAdapter.notifyDataChanged();
                        tvIncomeRechargeChargePullUpTipIcon.setText(R.string.qz_67f);
                        tvIncomeRechargeChargePullUpTip.setText(R.string.pack_up_pay_mode_list);
                    }
                }

                break;
            case R.id.tv_income_recharge_charge_confirm:// 确定收费
                confirmCharge();
                break;

        }
    }

    /**
     * 确定收费
     */
    private void confirmCharge() {
        if (checkedUserPayModeBean == null) {
            showToast("请选择支付方式");
        } else {
            // The body carries the recharge id plus one PayChannelChangeModel with the channel ID
            // as a string and the whole recharge Money, so the full amount is put on the single
            // chosen channel.
            initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/Recharge";
            mObjectMap.put("RechargeID", Id);
            ChageToPayModeListBean chageToPayModeListBean = new ChageToPayModeListBean();
            chageToPayModeListBean.ID = "" + checkedUserPayModeBean.ID;
            chageToPayModeListBean.Money = reChargeDetailsBean.Money;

            mObjectMap.put("PayChannelChangeModel", chageToPayModeListBean);
            HttpHelper.doPost(this, 25, url, mObjectMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                @Override
                public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                    // For a channel of Type 2, a waiting-for-payment screen is opened with Type 1
                    // and this recharge ID. Every success then returns RESULT_OK to the caller and
                    // closes this screen.
                    if (checkedUserPayModeBean.Type == 2) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("Type", 1);
                        bundle1.putString("ID", Id);
                        toActivity(WaitingForPaymentActivity.class, bundle1);
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    showToast(errorMessage);
                    finish();
                }
            });
        }
    }
}
