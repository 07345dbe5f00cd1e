/*
 * Loads one recharge order by the id passed in the ORDER_ID extra and shows its code, amount,
 * creation time, SMS count and status. Only status 0 shows a pay button and hides the payment
 * rows. Only status 1 shows the payment time and method and hides the button. The pay button
 * forwards the loaded order to SMSPayActivity. A bus subscription closes this screen when an
 * OrderBean with payState 1 is posted, and that subscription is released in onDestroy.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.shortmessage.bean.OrderBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.OrderDetailBean;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 充值订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the order id.
     */
    public static final String ORDER_ID = "ORDER_ID";
    @BindView(R.id.tv_back_flag)
    TextView tvBackFlag;
    @BindView(R.id.tv_back_title)
    TextView tvBackTitle;
    @BindView(R.id.tv_title_line)
    TextView tvTitleLine;
    /**
     * Null until the detail request succeeds; the pay button reads it, so it depends on a
     * successful load.
     */
    private OrderDetailBean mOrderDetailsBean;
    private String mOrderId;
    @BindView(R.id.tv_recharge_name)
    TextView tvRechargeName;
    @BindView(R.id.tv_recharge_value)
    TextView tvRechargeValue;
    @BindView(R.id.tv_recharge_status)
    TextView tvRechargeStatus;
    @BindView(R.id.tv_recharge_price)
    TextView tvRechargePrice;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_recharge_date)
    TextView tvRechargeDate;
    @BindView(R.id.tv_recharge_method)
    TextView tvRechargeMethod;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.fl_pay_time)
    FrameLayout flPayTime;
    @BindView(R.id.fl_pay_type)
    FrameLayout flPayType;
    /**
     * Amount forwarded to payment; stays 0.0 until setView copies the balance in.
     */
    private double money;
    /**
     * Held so onDestroy can release the bus subscription created in initListener.
     */
    Subscription subscribe = null;

    @Override
    public void initBefore() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderId = extras.getString(ORDER_ID);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        tvBackFlag.setTypeface(QieZiApplication.ICON_FONT);
        tvTitleLine.setVisibility(View.VISIBLE);
        tvBackTitle.setText("订单详情");
    }

    @Override
    public void initData() {
        getDataFromService();
    }

    private void getDataFromService() {
        initPostParams();
        // mOrderId stays null when the intent carried no extras, and in that case a null id is
        // sent.
        mObjectMap.put("id", mOrderId);

        HttpHelper.doGet(OrderDetailsActivity.this,
                942,
                ConstantApiUrl.ORDER_DETAIL,
                mObjectMap,
                OrderDetailBean.class,
                new HttpCallBack<OrderDetailBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OrderDetailBean orderDetailBean) {
                        // A null body leaves the screen showing only its layout defaults.
                        if (orderDetailBean != null) {
                            mOrderDetailsBean = orderDetailBean;
                            setView(mOrderDetailsBean);
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    @Override
    //click到这个区域的控件监听
    protected void initListener() {
        //点击返回,结束当前Activity
        tvBackFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //去支付
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike BuySMSActivity's bundle, this one also fills fromType, id, money and the
                // real order_id and recharger_code from the loaded order.
                Bundle bundle = new Bundle();
                bundle.putString("fromType", OrderDetailsActivity.class.getSimpleName());
                bundle.putString("id", mOrderId);
                bundle.putDouble("money", money);
                bundle.putString("sms_num", "" + mOrderDetailsBean.getRechargerSMSNum());
                bundle.putString("sms_money", "" + mOrderDetailsBean.getRechargerBalance());
                bundle.putString("order_id", "" + mOrderId);
                bundle.putString("recharger_code", "" + mOrderDetailsBean.getRechargerCode());
                toActivity(SMSPayActivity.class, bundle);
            }
        });

        // Any OrderBean posted on the bus with payState 1 closes this screen; other states are
        // ignored.
        subscribe = RxBus.getDefault().take(OrderBean.class)
                .subscribe(new Action1<OrderBean>() {
                    @Override
                    public void call(OrderBean orderBean) {
                        if (orderBean.getPayState() == 1) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops a closed activity from reacting to later bus events.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    public void setView(OrderDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getRechargerCode())) {
            tvRechargeValue.setText("" + bean.getRechargerCode());
        }
        // String.valueOf never returns an empty string, so this check and the other numeric ones
        // below pass whatever the value is.
        if (!TextUtils.isEmpty(String.valueOf(bean.getRechargerBalance()))) {
            tvRechargePrice.setText("" + MessageTools.decimaFormat2((bean.getRechargerBalance())));
            money = bean.getRechargerBalance();
        }
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            // Drops everything after the first dot and swaps T for a space, so a value shaped like
            // yyyy-MM-ddTHH:mm:ss.SSS is shown as yyyy-MM-dd HH:mm:ss.
            tvOrderDate.setText(bean.getCreateTime().split("\\.")[0].replace("T", " "));
        }
        if (!TextUtils.isEmpty(String.valueOf(bean.getRechargerSMSNum()))) {
            tvOrderSum.setText(bean.getRechargerSMSNum() + "条");
        }
        if (!TextUtils.isEmpty(String.valueOf(bean.getStatus()))) {
            // Statuses other than 0 and 1 match no case and leave the status text and visibilities
            // as the layout set them.
            switch (bean.getStatus()) {
                case 0: //待支付
                    tvRechargeStatus.setText("待支付");
                    tvToPay.setVisibility(View.VISIBLE);
                    flPayTime.setVisibility(View.GONE);
                    flPayType.setVisibility(View.GONE);
                    break;
                case 1: //支付成功
                    tvRechargeStatus.setText("支付成功");
                    tvToPay.setVisibility(View.GONE);
                    flPayTime.setVisibility(View.VISIBLE);
                    flPayType.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getPayTime())) {
                        tvRechargeDate.setText(bean.getPayTime().split("\\.")[0].replace("T", " "));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(bean.getPaymethod()))) {
                        // A paymethod of 1 shows the first label; any other value shows the
                        // second.
                        tvRechargeMethod.setText(bean.getPaymethod() == 1 ? "支付宝" : "微信");
                    }
                    break;
            }
        }
    }
}
