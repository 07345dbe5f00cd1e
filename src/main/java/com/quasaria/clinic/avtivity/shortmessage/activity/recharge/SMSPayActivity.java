/*
 * Pays for an SMS recharge order by WeChat or Alipay. initBefore builds an OrderBean from the
 * intent extras. initData registers the WeChat API and, if the order has no recharge code yet,
 * creates it on the server before showing price and order number. Confirming asks the server for a
 * charge form, then hands it to the WeChat SDK or runs Alipay's PayTask on a worker thread whose
 * result returns through mHandler. On success by either route, the order is posted on the RxBus
 * with pay state 1 and the screen closes.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.shortmessage.bean.CallOrderEntity;
import com.quasaria.clinic.avtivity.shortmessage.bean.OrderBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.PayResult;
import com.quasaria.clinic.avtivity.shortmessage.utils.MessageTools;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.IconFontRadioButton;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 短信充值页面
 */

public class SMSPayActivity extends BaseActivity implements IconFontRadioButton.onCheckChangeListener {

    @BindView(R.id.rl_left_finish)
    RelativeLayout rlLeftFinish;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_wechat_icon)
    TextView tvWechatIcon;
    @BindView(R.id.tv_alipay_icon)
    TextView tvAlipayIcon;
    @BindView(R.id.ifcb_wechat_select)
    IconFontRadioButton ifcbWechatSelect;
    @BindView(R.id.ifcb_alipay_select)
    IconFontRadioButton ifcbAlipaySelect;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay_order_number)
    TextView tvPayOrderNumber;
    /**
     * Defaults to WeChat and is updated by onCheckChange. It only picks the Paymethod code sent in
     * paySms; which SDK is launched is decided from the checkbox states.
     */
    private int mPayMethod = WECHATPAY_METHOD;//选择的支付方式
    public static final int ALIPAY_METHOD = 1;
    public static final int WECHATPAY_METHOD = 2;
    /**
     * 页面参数传递字段
     */

    public static final String PAGE_PARAMS_ODER_ID = "order_id";
    /**
     * All four extras are read as strings in initBefore. The money value must also parse as a
     * number in notifyView.
     */
    public static final String PAGE_PARAMS_SUM = "sms_num";
    public static final String PAGE_PARAMS_MONEY = "sms_money";
    public static final String PAGE_PARAMS_RECHARGER_CODE = "recharger_code";

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * OrderBean id 	充值订单Id
     * Num    充值数量
     * Money  充值总金额
     * RechargerCode    充值订单编号
     */
    private OrderBean mOrderBean;

    /**
     * 微信
     */
    private IWXAPI wxApi;


    @Override
    public int setContentView() {
        return R.layout.activity_smspay;
    }

    @Override
    public void initBefore() {
        // The screen expects extras. Without them mOrderBean stays null, and initData and the
        // payment callbacks then dereference it.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            String mOrderId = mBundle.getString(PAGE_PARAMS_ODER_ID);
            String mRechargerCode = mBundle.getString(PAGE_PARAMS_RECHARGER_CODE);
            String mSmsNum = mBundle.getString(PAGE_PARAMS_SUM);
            String mSmsMoney = mBundle.getString(PAGE_PARAMS_MONEY);

            mOrderBean = new OrderBean();
            mOrderBean.setId(mOrderId);
            mOrderBean.setRechargerCode(mRechargerCode);
            mOrderBean.setNum(mSmsNum);
            mOrderBean.setMoney(mSmsMoney);
        }
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        rightBtn.setVisibility(View.INVISIBLE);
        tvWechatIcon.setTypeface(QieZiApplication.ICON_FONT);
        tvAlipayIcon.setTypeface(QieZiApplication.ICON_FONT);
        ifcbWechatSelect.setTypeface(QieZiApplication.ICON_FONT);
        ifcbAlipaySelect.setTypeface(QieZiApplication.ICON_FONT);

        txTitle.setText("支付订单");
    }

    @Override
    protected void initListener() {
        ifcbWechatSelect.setOnCheckChangeListener(this);
        ifcbAlipaySelect.setOnCheckChangeListener(this);

        // WeChat outcomes reach this screen as wxapi.PayResult events on the RxBus. errCode 0 is
        // success, -2 and -1 show failure toasts, and any other code is ignored.
        subscribe = RxBus.getDefault().take(com.quasaria.clinic.wxapi.PayResult.class).subscribe(new Action1<com.quasaria.clinic.wxapi.PayResult>() {
            @Override
            public void call(com.quasaria.clinic.wxapi.PayResult payResult) {
                switch (payResult.getErrCode()) {
                    case 0:
                        showToast("支付成功短信将在10分钟之内到账");
                        // Setting pay state 1 before posting is what makes RechargeSelectActivity
                        // close itself as well.
                        mOrderBean.setPayState(1);
                        RxBus.getDefault().post(mOrderBean);
                        finish();
                        break;
                    case -2:
                        showToast("支付失败");
                        break;
                    case -1:
                        showToast("打开微信失败");
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {
        //获取wxAPI
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        wxApi.registerApp(WX_APP_ID);
        // An empty recharge code means no order exists yet, so one is created first. Otherwise the
        // order passed in through the extras is shown as it is.
        if (mOrderBean.getRechargerCode().equals("")) {
            createRechargerOrder();  //订单号不存在时创建充值订单
        } else {
            notifyView();
        }
    }

    private void createRechargerOrder() {
        initPostParams();
        mObjectMap.put("Num", mOrderBean.getNum());
        mObjectMap.put("Money", mOrderBean.getMoney());
        HttpHelper.doPost(this, 193, ConstantApiUrl.CREATE_RECHARGER_RECORD, mObjectMap, OrderBean.class, new HttpCallBack<OrderBean>() {
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                ToastUtils.showToast(ErrorMessage);
            }

            @Override
            public void onSuccess(int requestCode, String json, OrderBean orderBean) {
                if (orderBean != null) {
                    // The server's order replaces the local one, so its id and recharge code are
                    // the ones paySms and the order number label use.
                    mOrderBean = orderBean;
                    notifyView();
                } else {
                    // A null body is routed to the same error toast as a failed request.
                    onError(12, "orderBean is null");
                }
            }
        });
    }

    private void notifyView() {
        // Money is held as a string and must parse as a double. For example, "12.5" becomes 12.5
        // before decimaFormat2 formats it for display.
        double v1 = 0 + Double.valueOf(mOrderBean.getMoney());
        tvPayPrice.setText(MessageTools.decimaFormat2(v1));
        tvPayOrderNumber.setText("单号" + mOrderBean.getRechargerCode());
    }

    @OnClick({R.id.tv_confirm_pay, R.id.rl_left_finish, R.id.left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back area and the back icon share this branch, so both close the screen.
            case R.id.rl_left_finish:
            case R.id.left_btn:
                finish();
                break;
            case R.id.tv_confirm_pay:
                //确认支付
                paySms();
                break;
        }
    }

    /**
     * 短信充值
     * 调用该接口获取充值参数，调起支付
     */
    private Thread payThread;
    private Subscription subscribe;
    private void paySms() {
        String url = ConstantApiUrl.HOST_CLINIC + "/SMS/SMSRecharger";
        initPostParams();
        // Alipay is sent as "241" and WeChat as "244", chosen from mPayMethod. The order id is
        // taken from mOrderBean, so an order created in initData must exist by now.
        mObjectMap.put("Paymethod", mPayMethod == ALIPAY_METHOD ? "241" : "244");
        mObjectMap.put("Id", mOrderBean.getId());  //充值订单Id
        HttpHelper.doPost(this, 213, url, mObjectMap, CallOrderEntity.class, new HttpCallBack<CallOrderEntity>() {
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Errors are logged and shown to the user.
                Log.d(TAG, "onError() called with: ErrorCode = [" + ErrorCode + "], ErrorMessage = [" + ErrorMessage + "]");
                ToastUtils.showToast(ErrorMessage);

            }

            @Override
            public void onSuccess(int requestCode, String json, CallOrderEntity callOrderEntity) {
                // The SDK is chosen from the current checkbox states, not from mPayMethod. If
                // neither box is checked, the charge form is dropped and nothing happens.
                if (ifcbWechatSelect.isCheck()) {
                    WXPay(callOrderEntity.ChargeSubmitForm);
                } else if (ifcbAlipaySelect.isCheck()) {
                    excuteAplayRecharge(callOrderEntity.ChargeSubmitForm);
                }

            }
        });
    }

    /**
     * 微信预充值
     */
    public void WXPay(String ChargeSubmitForm) {
        if (!TextUtils.isEmpty(ChargeSubmitForm)) {
            try {
                // The charge form must be a JSON object holding appId, partnerId, prepayId,
                // nonceStr, timeStamp, package and sign. Any missing key throws JSONException,
                // which is only printed, so no payment starts. An empty form is skipped before
                // parsing.
                JSONObject json = new JSONObject(ChargeSubmitForm);
                PayReq req = new PayReq();
                req.appId = json.getString("appId");
                req.partnerId = json.getString("partnerId");
                req.prepayId = json.getString("prepayId");//预支付订单
                req.nonceStr = json.getString("nonceStr");
                req.timeStamp = json.getString("timeStamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data"; // optional
                // sendReq does not return the payment outcome; this screen learns it from the
                // RxBus event handled in initListener.
                wxApi.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 支付宝预充值
     */
    public void excuteAplayRecharge(final String ChargeSubmitForm) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // pay waits for the Alipay flow to end, so it runs on this separate thread, and
                // its result string is passed to mHandler as message 1.
                PayTask alipay = new PayTask(SMSPayActivity.this);
                String result = alipay.pay(ChargeSubmitForm, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread. That lets handleMessage show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Map<String, String> map = new HashMap<>();
            // The result is split into key=value pairs on ';', and the first and last characters
            // of each value are cut off. For example, resultStatus={9000} gives key resultStatus
            // and value 9000.
            String[] resilt = msg.obj.toString().split(";");
            for (String str : resilt) {
                String key = str.split("=")[0];  //result=
                String value = str.split("=")[1];
                value = value.substring(1, value.length() - 1);
                map.put(key, value);
            }
            PayResult payResult = new PayResult(map);
            payResult.getResult();
            String s2 = payResult.getResultStatus();
            // Status 9000 is treated as success, mirroring the WeChat path. 4000 and 6001 show a
            // failure toast, and any other status does nothing.
            switch (Integer.valueOf(s2)) {
                case 9000:
                    showToast("支付成功短信将在10分钟之内到账");
                    mOrderBean.setPayState(1);
                    RxBus.getDefault().post(mOrderBean);
                    finish();
                    break;
                case 4000:
                    showToast("支付失败");
                    break;
                case 6001:
                    showToast("支付失败");
                    break;
            }

        }
    };


    /**
     * 选择支付方式
     *
     * @param view
     * @param isCheck
     */
    @Override
    public void onCheckChange(View view, boolean isCheck) {
        // Only checking events are handled. The two buttons are kept mutually exclusive by
        // unchecking the other one here.
        if (isCheck) {
            switch (view.getId()) {
                case R.id.ifcb_wechat_select:
                    mPayMethod = WECHATPAY_METHOD;
                    if (ifcbAlipaySelect.isCheck()) {
                        //如果支付宝按钮被选中，就取消支付宝选中
                        ifcbAlipaySelect.setCheck(false);
                        // Colors are swapped only when the other button was checked, so
                        // re-checking the already selected method leaves them as they are.
                        ifcbWechatSelect.setTextColor(getResources().getColor(R.color.c_7a80fa));
                        ifcbAlipaySelect.setTextColor(getResources().getColor(R.color.c_dbdbdb));
                    }
                    break;
                case R.id.ifcb_alipay_select:
                    if (ifcbWechatSelect.isCheck()) {
                        ifcbWechatSelect.setCheck(false);
                        ifcbWechatSelect.setTextColor(getResources().getColor(R.color.c_dbdbdb));
                        ifcbAlipaySelect.setTextColor(getResources().getColor(R.color.c_7a80fa));
                    }
                    mPayMethod = ALIPAY_METHOD;
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so WeChat results posted after destruction no longer reach
        // this activity.
        if(subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }
}
