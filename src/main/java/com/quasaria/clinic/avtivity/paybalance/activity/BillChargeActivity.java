/*
 * Runs the charge screen for one bill. It loads the bill by the "ID" extra, then the patient's
 * balance, then the pay channels, starting each request from the previous one's success so that
 * the channel tags are built only after the bill and balance are known. Channels with AccountType
 * 999 or 3 go into a multi-select list whose amounts live on each bean's payMoney; the rest go
 * into a single-select list whose amount is the editable field. Every selection, edit or
 * detail-list change recomputes the paid/arrears/change summary from those amounts and the bill's
 * ArrearagePrice. Submitting posts the checked channels with their amounts, and a 403 reply clears
 * all list state and reloads from the bill.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.appointment.views.FlowLayout;
import com.quasaria.clinic.avtivity.appointment.views.TagAdapter;
import com.quasaria.clinic.avtivity.appointment.views.TagFlowLayout;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.patientpreparation.model.PatientBalance;
import com.quasaria.clinic.avtivity.paybalance.adapter.BillChargeOtherPayModeListAdapter;
import com.quasaria.clinic.avtivity.paybalance.bean.ChageToPayModeListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OutPatientChargesListBean;
import com.quasaria.clinic.avtivity.paybalance.bean.PayModeBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BillChargeActivity extends BaseActivity implements BillChargeOtherPayModeListAdapter.OnItemMoneyChangedListener {

    /**
     * Bill ID taken from the "ID" extra; it stays null when the intent carries no extras and is
     * then sent as-is with the detail request.
     */
    private String id;
    /**
     * Status code copied from the loaded bill; the meaning of each value is listed in
     * initDetilsData2View.
     */
    private int billStatus;
    @BindView(R.id.left_btn)
    TextView leftBtn; //左按钮
    @BindView(R.id.tx_title)
    TextView txTitle; //title
    @BindView(R.id.right_btn)
    TextView rightBtn; //右按钮
    @BindView(R.id.tv_charge_status_icon)
    TextView tvChargeStatusIcon; //头部状态的字体图标
    @BindView(R.id.tv_charge_code)
    TextView tvChargeCode; //头部收费单编号
    @BindView(R.id.tv_charge_status)
    TextView tvChargeStatus; //头部状态
    @BindView(R.id.tv_charge_is_stages)
    TextView tvChargeIsStages; //是否是分期头部收费
    @BindView(R.id.tv_charge_total_money)
    TextView tvChargeTotalMoney; //头部状态的下边的内容
    @BindView(R.id.rfl_chose_other_pay_mode_list)
    TagFlowLayout rflChoseOtherPayModeList; //预存类的支付渠道列表
    @BindView(R.id.tv_is_pull_up_other_pay_mode_list_tip_icon)
    TextView tvIsPullUpOtherPayModeListTipIcon; //是否展开其他类支付列表的时候,点击的展开和收起的图标
    @BindView(R.id.tv_is_pull_up_other_pay_mode_list_tip)
    TextView tvIsPullUpOtherPayModeListTip; //是否展开其他类支付列表的时候,点击的展开和收起的文字提示
    @BindView(R.id.rl_is_pull_up_other_pay_mode_list)
    RelativeLayout rlIsPullUpOtherPayModeList; //是否展开其他类支付列表
    @BindView(R.id.rfl_chose_pay_mode_list)
    TagFlowLayout rflChosePayModeList; //支付渠道
    @BindView(R.id.tv_is_pull_up_pay_mode_list_tip_icon)
    TextView tvIsPullUpPayModeListTipIcon; //是否展开支付渠道列表的时候,点击的展开和收起的图标
    @BindView(R.id.tv_is_pull_up_pay_mode_list_tip)
    TextView tvIsPullUpPayModeListTip; //是否展开支付渠道列表的时候,点击的展开和收起的文字提示
    @BindView(R.id.rl_is_pull_up_pay_mode_list)
    RelativeLayout rlIsPullUpPayModeList; //是否展开支付渠道列表
    @BindView(R.id.rcv_other_pay_mode_list)
    RecyclerView rcvOtherPayModeList;
    private BillChargeOtherPayModeListAdapter billChargeOtherPayModeListAdapter;
    private TagAdapter<PayModeBean> mOtherPayModeAdapter;
    private TagAdapter<PayModeBean> mPayModeAdapter;
    /**
     * Server channels minus every Type 1 entry; rebuilt on each channel fetch and then split by
     * inittagFlowLayout into the two lists below.
     */
    private List<PayModeBean> userPayModeBeanList;
    /**
     * Channels with AccountType 999 or 3, in server order; each bean's isChecked and payMoney hold
     * whether it is selected and how much it covers.
     */
    final List<PayModeBean> otherPayModelist = new ArrayList<>();
    /**
     * All remaining channels; the click handler keeps at most one checked, and its amount is the
     * text of etOtherPayModeMoney.
     */
    final List<PayModeBean> payModelist = new ArrayList<>();
    /**
     * Tag count of the first row of each list, captured once by the singling callback and used as
     * the collapsed length; 0 until that callback runs.
     */
    private int otherPayModeListSinglineMaccount = 0;
    private int payModeListSinglineMaccount = 0;
    @BindView(R.id.tv_other_pay_mode_name)
    TextView tvOtherPayModeName; //选中的支付渠道名称
    @BindView(R.id.et_other_pay_mode_money)
    EditText etOtherPayModeMoney; //金额
    @BindView(R.id.ll_charge_not_pay_or_to_pay)
    RelativeLayout llChargeNotPayOrToPay; //欠费或者是找零,默认欠费
    @BindView(R.id.tv_charge_not_pay_or_to_pay_name)
    TextView tvChargeNotPayOrToPayName; //欠费或者是找零字样
    @BindView(R.id.tv_charge_not_pay_money)
    TextView tvChargeNotPayMoney; //欠费或者是找零的金额
    @BindView(R.id.tv_charge_have_pay_money)
    TextView tvChargeHavePayMoney; //已经支付金额
    /**
     * The one selected single-select channel, or null when none is selected; onTextChanged does
     * nothing while this is null.
     */
    PayModeBean checkedUserPayMode;
    //获取门诊详情数据
    private ChargingOrderDetailsBean chargingOrderDetailsBean;
    //初始化患者余额
    private double patientblance;
    @BindView(R.id.rl_pay_mode)
    RelativeLayout rlPayMode;
    //默认支付渠道的加载
    List<PayModeBean> defalustlist = new ArrayList<>();
    /**
     * defalustlist and this list hold the visible prefix of otherPayModelist and payModelist in
     * the same order, so a tag position is also a valid index into the full list.
     */
    List<PayModeBean> defalustlist2 = new ArrayList<>();

    @Override
    public void initBefore() {

        Bundle extras = getIntent().getExtras();
        // Without extras id stays null.
        if (extras != null) {
            //收费单id
            id = extras.getString("ID");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_bill_charge;
    }

    @Override
    public void initView() {
        // These labels are set to the app icon font, so their text values are glyphs.
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("收费");
        rightBtn.setVisibility(View.GONE);
        tvChargeStatusIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvIsPullUpOtherPayModeListTipIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvIsPullUpPayModeListTipIcon.setTypeface(QieZiApplication.ICON_FONT);
    }

    /**
     * 初始化数据拉取
     */
    @Override
    public void initData() {
        //获取门诊收费详情
        getDetailsData();

        //设置recycleview的样式,这里设置的全局的样式
        rcvOtherPayModeList.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * 初始化数据监听
     */
    @Override
    protected void initListener() {

    }

    /**
     * 获取门诊详情的数据
     */
    private void getDetailsData() {
        // Each request calls initPostParams first, then puts its own parameters into mObjectMap.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        mObjectMap.put("ID", id);
        // On success the balance request is started and the header is filled; on any error the
        // message is shown and the screen closes, as with the other two loading requests.
        HttpHelper.doGet(this, 18, url, mObjectMap, ChargingOrderDetailsBean.class, new HttpCallBack<ChargingOrderDetailsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ChargingOrderDetailsBean chargingOrderDetailsBeans) {
                // Stored first because the rest of the chain, down to inittagFlowLayout and every
                // money calculation, reads Bill.ArrearagePrice from this bean.
                chargingOrderDetailsBean = chargingOrderDetailsBeans;
                //获取患者余额
                getUserbalance(chargingOrderDetailsBean.Patient.Id);

                initDetilsData2View();
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                showToast(errorMessage);
                finish();
            }
        });
    }

    /**
     * 初始化详情界面数据
     */
    private void initDetilsData2View() {
        // Fills only the header; status 1, 3 and 4 close the screen, so charging goes on only for
        // pending (0) or arrears (2) bills.
        if (chargingOrderDetailsBean != null) {
            //收费状态：0待收费，1已付清，2欠费，3退费，4作废
            billStatus = chargingOrderDetailsBean.Bill.BillStatus;
            //收费单号
            tvChargeCode.setText("收费单号" + chargingOrderDetailsBean.Bill.BillCode);
            tvChargeIsStages.setVisibility(View.GONE);
            int BussinesType = chargingOrderDetailsBean.Bill.BussinesType;
            // BussinesType 2 shows the instalment tag; any other value leaves it hidden.
            if (BussinesType == 2) {
                tvChargeIsStages.setVisibility(View.VISIBLE);
            }


            // Pending bills show ReducedPrice as the header total while arrears bills show
            // ArrearagePrice; every amount used for charging comes from ArrearagePrice.
            if (billStatus == 0) {
                tvChargeStatusIcon.setText(R.string.qz_84);
                tvChargeStatusIcon.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeStatus.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeStatus.setText("待收费");
                tvChargeTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ReducedPrice));//显示待处理费用
            } else if (billStatus == 1) {

                tvChargeStatusIcon.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeStatus.setTextColor(getResources().getColor(R.color.c_3bac6e));
                tvChargeStatusIcon.setText(R.string.qz_101);
                tvChargeStatus.setText("已付清");
                // finish does not stop this method or requests already started, so the lines after
                // it in the same branch still run.
                finish();
            } else if (billStatus == 2) {
                tvChargeStatusIcon.setTextColor(getResources().getColor(R.color.c_fe4e74));
                tvChargeStatus.setTextColor(getResources().getColor(R.color.c_fe4e74));
                tvChargeStatusIcon.setText(R.string.qz_84);
                tvChargeStatus.setText("欠费");
                tvChargeTotalMoney.setText(StringUtils.formatString(chargingOrderDetailsBean.Bill.ArrearagePrice));
            } else if (billStatus == 3) {
                finish();
                tvChargeStatusIcon.setTextColor(getResources().getColor(R.color.c_fea356));
                tvChargeStatus.setTextColor(getResources().getColor(R.color.c_fea356));
                tvChargeStatusIcon.setText(R.string.qz_83);
                tvChargeStatus.setText("退费");

                finish();
            } else if (billStatus == 4) {
                finish();
                tvChargeStatusIcon.setTextColor(getResources().getColor(R.color.c_fea356));
                tvChargeStatus.setTextColor(getResources().getColor(R.color.c_fea356));
                tvChargeStatusIcon.setText(R.string.qz_83);
                tvChargeStatus.setText("作废");
            }
        }
    }

    /**
     * 通过人拉去患者余额
     */
    private void getUserbalance(String patientId) {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/GetPatientBalance";
        mObjectMap.put("patientID", patientId);
        HttpHelper.doGet(this, 19, url, mObjectMap, PatientBalance.class, new HttpCallBack<PatientBalance>() {
            @Override
            public void onSuccess(int requestCode, String json, PatientBalance patientBalances) {
                // The balance is stored before the channel list is requested because
                // inittagFlowLayout labels, styles and preselects the hospital-balance channel
                // from it; an exception here ends the chain with no message.
                try {
                    //获取患者余额
                    patientblance = patientBalances.PatientBalance;
                    //拉取支付渠道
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
     * 获取患者支付渠道列表
     */
    private void getUserPayList() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/PayChannel/GetList";
        // These flags choose which channel groups the server returns.
        mObjectMap.put("IncludeAdvancePayChannel", true);
        mObjectMap.put("IncludeUsablePayChannel", false);
        mObjectMap.put("IncludeGoldEggplantPayChannel", false);
        mObjectMap.put("payChannelTypeArray[0]", "");
        HttpHelper.doGet(this, 22, url, mObjectMap, PayModeBean[].class, new HttpCallBack<PayModeBean[]>() {
            @Override
            public void onSuccess(int requestCode, String json, PayModeBean[] userPayModeBeen) {
                try {
                    // The array is parsed again from the raw json, replacing the one the callback
                    // passed in.
                    userPayModeBeen = new Gson().fromJson(json, PayModeBean[].class);
                    List<PayModeBean> userPayModeBeanListss = Arrays.asList(userPayModeBeen);
                    userPayModeBeanList = new ArrayList<>();
                    if (!ListUtils.isEmpty(userPayModeBeanListss)) {
                        for (PayModeBean payModeBean : userPayModeBeanListss
                        ) {
                            // Type 1 channels never reach the screen; every other type is kept in
                            // server order.
                            if (payModeBean.Type != 1) {
                                userPayModeBeanList.add(payModeBean);
                            }
                        }
                    }
                    // Both tag lists are built only from here, so a failed parse leaves the screen
                    // without channels.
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
     * Splits the channels, builds both tag adapters with their click handlers, applies the default
     * selections and computes the first summary; an empty channel list leaves both lists, the
     * detail list and the summary unset.
     */
    private void inittagFlowLayout() {
        //判断list是否为空为空,分别遍历对象加载进不同的list
        if (!ListUtils.isEmpty(userPayModeBeanList)) {
            for (PayModeBean userPayModeBean : userPayModeBeanList
            ) {

                // AccountType 999 (hospital balance, per the comment below) and 3 go to the
                // multi-select list and every other type to the single-select list; each visible
                // list starts as a full copy of its source.
                if (userPayModeBean.AccountType == 999 || userPayModeBean.AccountType == 3) {
                    if (userPayModeBean.AccountType == 999) {
                        //如果是医院余额,名称后面显示余额
                        if (StringUtils.formatString(patientblance).contains("-")) {
                            userPayModeBean.ChannelName = userPayModeBean.ChannelName + "(-￥" + StringUtils.formatString(patientblance).replace("-", "") + ")";
                        } else {
                            userPayModeBean.ChannelName = userPayModeBean.ChannelName + "(￥" + StringUtils.formatString(patientblance) + ")";
                        }

                    }
                    otherPayModelist.add(userPayModeBean);
                    defalustlist.add(userPayModeBean);
                } else {
                    payModelist.add(userPayModeBean);
                    defalustlist2.add(userPayModeBean);
                }
            }

            mOtherPayModeAdapter = new TagAdapter<PayModeBean>() {
                @Override
                public View getView(FlowLayout parent, int position, PayModeBean userPayModeBean) {
                    TextView tv;
                    // A hospital-balance tag with no positive balance uses the unselected layout;
                    // position indexes otherPayModelist because the shown list is its prefix.
                    if (patientblance <= 0 && otherPayModelist.get(position).AccountType == 999) {

                        tv = (TextView) View.inflate(parent.getContext(), R.layout.item_chose_other_pay_mode_unselected, null);
                        tv.setText(userPayModeBean.ChannelName);
                        return tv;
                    } else {
                        tv = (TextView) View.inflate(parent.getContext(), R.layout.item_chose_other_pay_mode_selected, null);
                        tv.setText(userPayModeBean.ChannelName);
                        return tv;
                    }
                }
            };
            rflChoseOtherPayModeList.setAdapter(mOtherPayModeAdapter);

            mOtherPayModeAdapter.setData(defalustlist);
            //隐藏底部的展开和收起按钮
            rlIsPullUpOtherPayModeList.setVisibility(View.GONE);
            // The first row of the callback gives the collapsed tag count: the shown list is cut
            // to that many tags, the expand toggle is revealed, and the listener removes itself so
            // this runs only once per build.
            rflChoseOtherPayModeList.setOnSinglingChangeListener(mAllViews -> {

                rlIsPullUpOtherPayModeList.setVisibility(View.VISIBLE);
                otherPayModeListSinglineMaccount = mAllViews.get(0).size();
                defalustlist.clear();
                for (int b = 0; b < mAllViews.get(0).size(); b++) {

                    defalustlist.add(otherPayModelist.get(b));
                }
                mOtherPayModeAdapter.notifyDataChanged();
                rflChoseOtherPayModeList.unsetOnSinglingChangeListener();
            });

            // With a positive balance the first hospital-balance channel is preselected and given
            // the smaller of balance and ArrearagePrice: balance 300 on arrears 200 gives 200,
            // balance 150 gives 150.
            if (patientblance > 0) {
                for (int i = 0; i < otherPayModelist.size(); i++) {
                    if (otherPayModelist.get(i).AccountType == 999) {
                        mOtherPayModeAdapter.setSelectedList(i);//默认选中医院余额
                        otherPayModelist.get(i).isChecked = true;

                        if (patientblance > chargingOrderDetailsBean.Bill.ArrearagePrice) {
                            otherPayModelist.get(i).payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice;
                            break;
                        } else if (patientblance == chargingOrderDetailsBean.Bill.ArrearagePrice) {
                            otherPayModelist.get(i).payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice;
                            break;
                        } else {
                            otherPayModelist.get(i).payMoney = patientblance;
                            break;
                        }

                    }
                }
            }
            rflChoseOtherPayModeList.setOnTagClickListener((view, position, checked, parent) -> {
                // With no positive balance a hospital-balance click returns before touching the
                // bean, so that channel can never be checked or given an amount.
                if (patientblance <= 0) {

                    if (otherPayModelist.get(position).AccountType == 999) {
                        return true;
                    }
                    // Any other channel is offered what remains: ArrearagePrice minus the other
                    // checked channels (its own ID excluded) minus the amount field.
                    otherPayModelist.get(position).payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney(otherPayModelist.get(position).ID + "") - getPayMoney();

                } else {
                    if (otherPayModelist.get(position).AccountType == 999) {
                        //点击的是医院余额
                        double hosputalMoney;
                        // Example: arrears 500, nothing else checked and 100 in the field give a
                        // shortfall of 400; a balance of 300 is smaller, so payMoney becomes 300,
                        // while a balance of 600 gives payMoney 400. Equal values give the same
                        // amount on either branch.
                        double shortfall = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney(otherPayModelist.get(position).ID + "") - getPayMoney(); //应该补充的金额
                        //比较应该补充的金额最大限额
                        hosputalMoney = Math.max(patientblance, shortfall);//取应该补充的金额和余额的最大值
                        if (hosputalMoney == patientblance) {//如果余额是最大值则证明余额足够,所以取用应该补充的金额
                            otherPayModelist.get(position).payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney(otherPayModelist.get(position).ID + "") - getPayMoney();

                        } else {//反之只能用全部余额
                            otherPayModelist.get(position).payMoney = patientblance;
                        }
                    } else {
                        //点击的不是医院余额,欠费金额减去其他已选渠道和支付方式的金额,剩余的就是应该补充的金额
                        otherPayModelist.get(position).payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney(otherPayModelist.get(position).ID + "") - getPayMoney();
                    }
                }
                // The amount is computed before isChecked changes, but the sum it uses already
                // excludes this channel's ID, so the order does not change the result; deselecting
                // then resets the amount to 0.
                otherPayModelist.get(position).isChecked = checked;//true or false
                //如果点击后是未选中的状态
                if (!checked) {
                    otherPayModelist.get(position).payMoney = 0;
                }
                // The summary is recomputed before the detail list is refreshed; both read the
                // updated beans.
                initBottomPayMoneyData();//计算欠费金额跟已付款金额

                initOtherPayModeList();

                return true;
            });
            // The single-select adapter is built over defalustlist2, the visible prefix of
            // payModelist.
            mPayModeAdapter = new TagAdapter<PayModeBean>(defalustlist2) {
                @Override
                public View getView(FlowLayout parent, int position, PayModeBean userPayModeBean) {
                    TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_chose_pay_mode_selected, null);
                    tv.setText(userPayModeBean.ChannelName);
                    return tv;
                }
            };
            rflChosePayModeList.setAdapter(mPayModeAdapter);

            //设置现金默认选中
            for (int i = 0; i < payModelist.size(); i++) {
                // The first AccountType 0 channel (cash, per the comment above) is selected by
                // default and opens the amount panel with ArrearagePrice minus the preselected
                // balance amount, e.g. 200 minus 150 gives 50.00; with no such channel nothing is
                // preselected.
                if (payModelist.get(i).AccountType == 0) {
                    rlPayMode.setVisibility(View.VISIBLE);
                    checkedUserPayMode = payModelist.get(i);
                    payModelist.get(i).isChecked = true;
                    mPayModeAdapter.setSelectedList(i);//默认选中该项


                    tvOtherPayModeName.setText(payModelist.get(i).ChannelName);
                    // checkedUserPayMode is set before this text is written, so the onTextChanged
                    // it triggers already sees the selected channel and recomputes the summary.
                    etOtherPayModeMoney.setText(MoneyUtils.instance().format(chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney(), false));
                    checkedUserPayMode.payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney();
                    break;
                }
            }

            //隐藏底部的展开和收起按钮
            rlIsPullUpPayModeList.setVisibility(View.GONE);
            // Same one-shot collapse setup as the multi-select list, using payModelist and
            // payModeListSinglineMaccount.
            rflChosePayModeList.setOnSinglingChangeListener(mAllViews -> {

                rlIsPullUpPayModeList.setVisibility(View.VISIBLE);
                payModeListSinglineMaccount = mAllViews.get(0).size();
                defalustlist2.clear();
                for (int b = 0; b < mAllViews.get(0).size(); b++) {

                    defalustlist2.add(payModelist.get(b));
                }
                mPayModeAdapter.notifyDataChanged();
                rflChosePayModeList.unsetOnSinglingChangeListener();
            });

            rflChosePayModeList.setOnTagClickListener((view, position, checked, parent) -> {
                // The field is cleared while checkedUserPayMode is still set, so the text handler
                // recomputes the summary with an empty amount before the selection is dropped.
                if (!checked) {
                    rlPayMode.setVisibility(View.GONE);
                    tvOtherPayModeName.setText("");
                    etOtherPayModeMoney.setText("");
                    checkedUserPayMode = null;
                    for (PayModeBean payModeBean : payModelist
                    ) {
                        payModeBean.isChecked = false;
                    }
                } else {
                    /**
                     * 如果点击后是选中的状态
                     * 1.先把所有的值设成false
                     * 2.重新赋值为true
                     * 3.价格改成当前欠款
                     */
                    if (!ListUtils.isEmpty(payModelist)) {
                        for (PayModeBean payModeBean : payModelist
                        ) {
                            payModeBean.isChecked = false;
                        }
                    }

                    // Only the clicked channel ends up checked; its amount defaults to
                    // ArrearagePrice minus the multi-select total, and writing the field runs
                    // onTextChanged with the new channel.
                    payModelist.get(position).isChecked = checked;
                    checkedUserPayMode = payModelist.get(position);
                    rlPayMode.setVisibility(View.VISIBLE);
                    tvOtherPayModeName.setText(payModelist.get(position).ChannelName);
                    etOtherPayModeMoney.setText(MoneyUtils.instance().format(chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney(), false));
                    checkedUserPayMode.payMoney = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney();

                    for (PayModeBean payModeBean : payModelist
                    ) {
                        String id = payModeBean.ID + "";
                        if (!id.equals(checkedUserPayMode.ID)) {
                            payModeBean.payMoney = 0;
                        }
                    }
                    initBottomPayMoneyData();//计算欠费金额跟已付款金额

                }
                return true;
            });
            // The detail list is filled with the preselected multi-select channels before the
            // first summary is computed.
            initOtherPayModeList();

            //默认计算已付款跟欠费金额
            initBottomPayMoneyData();
        }
    }

    /**
     * 初始化其他支付列表中已经选中的选项
     */
    private void initOtherPayModeList() {
        // The adapter is created and wired once; later calls pass it the checked multi-select
        // channels with ArrearagePrice and the balance, and it reports edits back through
        // onMoneyChanged.
        if (billChargeOtherPayModeListAdapter == null) {
            billChargeOtherPayModeListAdapter = new BillChargeOtherPayModeListAdapter(this);
            rcvOtherPayModeList.setAdapter(billChargeOtherPayModeListAdapter);

            billChargeOtherPayModeListAdapter.setOnItemMoneyChangedListener(this);
        }
        billChargeOtherPayModeListAdapter.setData(getUserPayModeBeanList(), chargingOrderDetailsBean.Bill.ArrearagePrice, patientblance);
    }

    /**
     * 选中的支付方式金额变化监听
     */
    @OnTextChanged({R.id.et_other_pay_mode_money})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cash may exceed the debt, the excess being shown as change, so its cap is 9999999.99;
        // any other channel is capped at ArrearagePrice minus the multi-select total, e.g. 200
        // minus 150 gives 50.
        double maxValue = 0;
        if (checkedUserPayMode != null) {
            //如果支付的方式是现金
            if (checkedUserPayMode.AccountType == 0) {
                maxValue = 9999999.99;
            } else {
                maxValue = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney();
            }
            // An empty field gets the 0.00 hint.
            if (TextUtils.isEmpty(UIUtils.getText(etOtherPayModeMoney))) {
                etOtherPayModeMoney.setHint("0.00");
            }
            // The cap is passed to MoneyUtils.filterMaxValue along with the field.
            if (MoneyUtils.instance().filterMaxValue(etOtherPayModeMoney, maxValue)) {
            }

            //计算欠费金额跟已付款金额
            initBottomPayMoneyData();
        }
    }

    /**
     * 计算欠费金额跟已付款金额
     */
    public void initBottomPayMoneyData() {

        // Total is the multi-select amounts plus the field. Below ArrearagePrice the total shows
        // as paid and the remainder as arrears; equal shows ArrearagePrice paid and hides the row;
        // above shows ArrearagePrice paid and the excess as change. Example: arrears 200, balance
        // 150, cash 100 give total 250, paid 200, change 50. The comparison is exact on doubles.
        if (getOtherPayMoney() + MoneyUtils.instance().formartMoney(UIUtils.getText(etOtherPayModeMoney)) < chargingOrderDetailsBean.Bill.ArrearagePrice) {
            //欠费
            tvChargeHavePayMoney.setText("￥" + MoneyUtils.instance().format(getOtherPayMoney() + MoneyUtils.instance().formartMoney(UIUtils.getText(etOtherPayModeMoney)), true));
            llChargeNotPayOrToPay.setVisibility(View.VISIBLE);
            tvChargeNotPayOrToPayName.setText("欠费");
            tvChargeNotPayMoney.setText("￥" + MoneyUtils.instance().format((chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney() - MoneyUtils.instance().formartMoney(UIUtils.getText(etOtherPayModeMoney))), true));
        } else if (getOtherPayMoney() + MoneyUtils.instance().formartMoney(UIUtils.getText(etOtherPayModeMoney)) == chargingOrderDetailsBean.Bill.ArrearagePrice) {
            //已付清
            tvChargeHavePayMoney.setText("￥" + MoneyUtils.instance().format((chargingOrderDetailsBean.Bill.ArrearagePrice), true));
            llChargeNotPayOrToPay.setVisibility(View.GONE);
        } else {
            //找零
            tvChargeHavePayMoney.setText("￥" + MoneyUtils.instance().format((chargingOrderDetailsBean.Bill.ArrearagePrice), true));
            // toPay reads this label and its amount back to take the change out of the cash
            // payment.
            tvChargeNotPayOrToPayName.setText("找零");
            tvChargeNotPayMoney.setText("￥" + MoneyUtils.instance().format((getOtherPayMoney() + MoneyUtils.instance().formartMoney(UIUtils.getText(etOtherPayModeMoney)) - chargingOrderDetailsBean.Bill.ArrearagePrice), true));
            llChargeNotPayOrToPay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.left_btn, R.id.rl_is_pull_up_other_pay_mode_list, R.id.rl_is_pull_up_pay_mode_list, R.id.tv_charge_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_is_pull_up_other_pay_mode_list:
                if (mOtherPayModeAdapter != null) {
                    // A list showing every channel collapses to the first-row count, otherwise it
                    // expands to all, and the icon and text switch to match; the toggle stays
                    // hidden until that count is captured, so it is never used with the count at
                    // 0.
                    if (mOtherPayModeAdapter.getCount() == otherPayModelist.size()) {
                        //收起
                        defalustlist.clear();
                        for (int b = 0; b < otherPayModeListSinglineMaccount; b++) {

                            defalustlist.add(otherPayModelist.get(b));
                        }

                        mOtherPayModeAdapter.notifyDataChanged();
                        tvIsPullUpOtherPayModeListTipIcon.setText(R.string.qz_67d);
                        tvIsPullUpOtherPayModeListTip.setText(R.string.expand_pay_mode_list);

                    } else {
                        //展开
                        defalustlist.clear();
                        for (int b = 0; b < otherPayModelist.size(); b++) {

                            defalustlist.add(otherPayModelist.get(b));
                        }

                        mOtherPayModeAdapter.notifyDataChanged();
                        tvIsPullUpOtherPayModeListTipIcon.setText(R.string.qz_67f);
                        tvIsPullUpOtherPayModeListTip.setText(R.string.pack_up_pay_mode_list);
                    }
                }
                break;
            case R.id.rl_is_pull_up_pay_mode_list:
                if (mPayModeAdapter != null) {
                    // Same expand and collapse logic for the single-select list.
                    if (mPayModeAdapter.getCount() == payModelist.size()) {
                        //收起
                        defalustlist2.clear();
                        for (int b = 0; b < payModeListSinglineMaccount; b++) {

                            defalustlist2.add(payModelist.get(b));
                        }

                        mPayModeAdapter.notifyDataChanged();
                        tvIsPullUpPayModeListTipIcon.setText(R.string.qz_67d);
                        tvIsPullUpPayModeListTip.setText(R.string.expand_pay_mode_list);
                    } else {
                        //展开
                        defalustlist2.clear();
                        for (int b = 0; b < payModelist.size(); b++) {

                            defalustlist2.add(payModelist.get(b));
                        }

                        mPayModeAdapter.notifyDataChanged();
                        tvIsPullUpPayModeListTipIcon.setText(R.string.qz_67f);
                        tvIsPullUpPayModeListTip.setText(R.string.pack_up_pay_mode_list);

                    }
                }
                break;
            case R.id.tv_charge_ok:
                //进行收费
                toPay();
                break;
        }
    }

    /**
     * Builds one entry per checked channel from both lists and posts the charge; nothing is sent
     * while the bill is not loaded.
     */
    private void toPay() {

        if (chargingOrderDetailsBean != null) {
            initPostParams();
            String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Charge";
            mObjectMap.put("BillID", chargingOrderDetailsBean.Bill.ID);
            List<ChageToPayModeListBean> chageToPayModeListBeanArrayList = new ArrayList<>();
            for (PayModeBean userPayModeBean : payModelist
            ) {
                //不是选中的就跳过
                if (userPayModeBean.isChecked) {
                    // A checked Type 2 channel with a zero amount ends the whole submission before
                    // any request is made.
                    if (userPayModeBean.Type == 2 && getPayMoney() == 0) {
                        showToast(userPayModeBean.ChannelName + "支付金额必须大于0");
                        return;
                    }
                    ChageToPayModeListBean chageToPayModeListBean = new ChageToPayModeListBean();
                    chageToPayModeListBean.ID = userPayModeBean.ID + "";
                    // For the channel whose AccountName is 现金, when the summary shows change, the
                    // change amount is parsed back from its label and subtracted: field 100 with
                    // change 50.00 sends 50.
                    if (userPayModeBean.AccountName.equals("现金")) {
                        if (tvChargeNotPayOrToPayName.getText().toString().trim().equals("找零")) {
                            String zhaolingmoney = tvChargeNotPayMoney.getText().toString().trim();

                            chageToPayModeListBean.Money = getPayMoney() - StringUtils.formartMoney(zhaolingmoney);

                        } else {
                            chageToPayModeListBean.Money = getPayMoney();
                        }
                    } else {
                        chageToPayModeListBean.Money = getPayMoney();

                    }
                    chageToPayModeListBeanArrayList.add(chageToPayModeListBean);
                }
            }
            // Multi-select channels send their stored payMoney, not the field value.
            for (PayModeBean userPayModeBean : otherPayModelist
            ) {
                //不是选中的就跳过
                if (userPayModeBean.isChecked) {
                    ChageToPayModeListBean chageToPayModeListBean = new ChageToPayModeListBean();
                    chageToPayModeListBean.Money = userPayModeBean.payMoney;
                    chageToPayModeListBean.ID = userPayModeBean.ID + "";
                    chageToPayModeListBeanArrayList.add(chageToPayModeListBean);

                }
            }

            mObjectMap.put("PayChannelChangeList", chageToPayModeListBeanArrayList);
            // Time is the later of LastOperationTime and LastPayTime when a pay time exists,
            // otherwise LastOperationTime; both are converted to yyyy-MM-dd HH:mm:ss before
            // comparing, and the raw string is what gets sent.
            if (!TextUtils.isEmpty(chargingOrderDetailsBean.Bill.LastPayTime)) {
                //需要比较传递哪个时间,最后操作时间还是最后支付时间
                Date LastOperationTimeDate = DateUtil.parseDate(DateUtil.getYearMonthDayHourMinutessecond(chargingOrderDetailsBean.Bill.LastOperationTime), "yyyy-MM-dd HH:mm:ss");
                Date LastPayTime = DateUtil.parseDate(DateUtil.getYearMonthDayHourMinutessecond(chargingOrderDetailsBean.Bill.LastPayTime), "yyyy-MM-dd HH:mm:ss");
                if (LastOperationTimeDate.getTime() > LastPayTime.getTime()) {
                    //LastOperationTimeDate  最后操作时间
                    mObjectMap.put("Time", chargingOrderDetailsBean.Bill.LastOperationTime);
                } else {
                    //LastPayTime 最后支付时间
                    mObjectMap.put("Time", chargingOrderDetailsBean.Bill.LastPayTime);
                }
            } else {
                mObjectMap.put("Time", chargingOrderDetailsBean.Bill.LastOperationTime);
            }

            mObjectMap.put("Note", "");
            HttpHelper.doPost(this, 25, url, mObjectMap, OutPatientChargesListBean.class, new HttpCallBack<OutPatientChargesListBean>() {
                @Override
                public void onSuccess(int requestCode, String json, OutPatientChargesListBean successRequest) {
                    try {
                        //是否包含选中的Type为2的支付渠道,如果包含的话则跳到待支付页面
                        boolean isHavePos = false;
                        for (PayModeBean payModeBean : payModelist
                        ) {
                            // Any checked Type 2 single-select channel sends the user to
                            // WaitingForPaymentActivity with the bill ID instead of reporting
                            // success here.
                            if (payModeBean.isChecked && payModeBean.Type == 2) {
                                isHavePos = true;
                                break;
                            }
                        }
                        if (isHavePos) {
                            //跳到待支付页面
                            Bundle bundle = new Bundle();
                            bundle.putString("ID", chargingOrderDetailsBean.Bill.ID);
                            toActivityForResult(WaitingForPaymentActivity.class, bundle, 1);
                            finish();

                        } else {
                            showToast("收费成功");
                            // RESULT_OK tells the caller the bill was charged.
                            setResult(RESULT_OK, new Intent());
                            finish();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int ErrorCode, String errorMessage) {
                    //403时重置数据并重新拉取详情
                    if (ErrorCode == 403) {
                        // All selection state and counts are reset so the reload through
                        // getDetailsData rebuilds the tag lists from scratch instead of appending
                        // to the old entries.
                        patientblance = 0;
                        otherPayModelist.clear();
                        payModelist.clear();
                        defalustlist.clear();
                        defalustlist2.clear();
                        checkedUserPayMode = null;
                        otherPayModeListSinglineMaccount = 0;
                        payModeListSinglineMaccount = 0;
                        getDetailsData();
                    }
                    showToast(errorMessage);
                    // This exact server message, quotes included, is treated as a completed
                    // charge, so the caller still receives RESULT_OK.
                    if (errorMessage.equals("\"收费成功，短信条数不足，请先进行充值\"")) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                }
            });
        }

    }

    /**
     * 得到其他转入的金额 除去该条的
     */
    public double getOtherPayMoney(String id) {
        // Sums payMoney of the checked multi-select channels whose ID text differs from id, which
        // is what the other channels already cover; an empty list gives 0.
        double totalOtherPayMoney = 0;
        if (!ListUtils.isEmpty(otherPayModelist)) {
            for (PayModeBean userPayModeBean : otherPayModelist
            ) {
                String ids = userPayModeBean.ID + "";
                if (userPayModeBean.isChecked && !ids.equals(id)) {
                    totalOtherPayMoney += userPayModeBean.payMoney;
                }
            }
        }
        return totalOtherPayMoney;
    }

    /**
     * 得到其他转入的金额
     */
    public double getOtherPayMoney() {
        // Same sum including every checked channel; this total plus the field is what the summary
        // compares with ArrearagePrice.
        double totalOtherPayMoney = 0;
        if (!ListUtils.isEmpty(otherPayModelist)) {
            for (PayModeBean userPayModeBean : otherPayModelist
            ) {
                if (userPayModeBean.isChecked) {
                    totalOtherPayMoney += userPayModeBean.payMoney;
                }
            }
        }
        return totalOtherPayMoney;
    }


    /**
     * The single-select amount, read from the field through MoneyUtils.formartMoney.
     */
    public double getPayMoney() {
        return MoneyUtils.instance().formartMoney(UIUtils.getText(etOtherPayModeMoney));
    }

    public List<PayModeBean> getUserPayModeBeanList() {
        // otherPayModelist only ever holds AccountType 999 or 3, so the type check keeps every
        // entry and the result is the checked channels in list order.
        List<PayModeBean> userPayModeBeanList = new ArrayList<>();
        if (!ListUtils.isEmpty(otherPayModelist)) {
            for (PayModeBean userPayModeBean : otherPayModelist
            ) {
                //只取出AccountType为999或3的渠道
                if (!(userPayModeBean.AccountType == 999 || userPayModeBean.AccountType == 3)) {
                    continue;
                }

                if (!userPayModeBean.isChecked) {
                    continue;
                }


                userPayModeBeanList.add(userPayModeBean);
            }
        }
        return userPayModeBeanList;
    }

    @Override
    public void onMoneyChanged(List<PayModeBean> chargeBriefItemBeanLists) {
        // Copies each edited amount onto the channel with the matching ID, then sets the field to
        // ArrearagePrice minus the new multi-select total; that setText runs onTextChanged, and
        // the summary is computed once more after it.
        if (!ListUtils.isEmpty(otherPayModelist)) {
            for (PayModeBean userPayModeBean : otherPayModelist
            ) {
                for (PayModeBean chargeBriefItemBean : chargeBriefItemBeanLists
                ) {
                    String id = userPayModeBean.ID + "";
                    if (id.equals(chargeBriefItemBean.ID)) {
                        userPayModeBean.payMoney = chargeBriefItemBean.payMoney;
                    }
                }
            }
        }

        //需要应收
        double money = chargingOrderDetailsBean.Bill.ArrearagePrice - getOtherPayMoney();
        etOtherPayModeMoney.setText(MoneyUtils.instance().format(money, false));
        //默认计算已付款跟欠费金额
        initBottomPayMoneyData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a screen started from here closes this one too.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
