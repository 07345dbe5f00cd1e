/*
 * Shows the amount and payment route of a pending bill or recharge, and waits until the server
 * reports that payment has ended. The `Type` extra decides which details endpoint is read. The
 * same `Type` is sent as the bill type on every status, re-push and unlock request. While the
 * screen is resumed, a status query runs, and each pending reply schedules the next query two
 * seconds later through the handler. Any final state closes the screen. Pausing stops the loop,
 * and the user can also cancel, complete or re-send the charge to the POS terminal.
 */
package com.quasaria.clinic.avtivity.paybalance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.income.bean.ReChargeDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.bean.ChargingOrderDetailsBean;
import com.quasaria.clinic.avtivity.paybalance.bean.OrderStatusBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.MoneyUtils;
import com.quasaria.clinic.widget.iosDialog.AlertDialog;

/**
 * 等待支付
 */

public class WaitingForPaymentActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.tv_waiting_for_payment_money)
    TextView tvWaitingForPaymentMoney;
    @BindView(R.id.tv_waiting_for_payment_money_bottom_title)
    TextView tvWaitingForPaymentMoneyBottomTitle;
    @BindView(R.id.tv_waiting_for_payment_money_bottom_button)
    TextView tvWaitingForPaymentMoneyBottomButton;

    @BindView(R.id.tv_waiting_for_payment_money_bottom_left_button)
    TextView tvWaitingForPaymentMoneyBottomLeftButton;

    @BindView(R.id.tv_waiting_for_payment_money_bottom_right_button)
    TextView tvWaitingForPaymentMoneyBottomRightButton;

    @BindView(R.id.ll_waiting_for_payment_money_bottom_all)
    LinearLayout llWaitingForPaymentMoneyBottomAll;


    /**
     * Read from the "ID" extra; it stays null when the intent carries no extras, and is then sent
     * as is with every request.
     */
    private String billID;
    private OrderStatusBean orderStatusBean;
    /**
     * The `what` value used both to send and to remove polling ticks, so removing it clears every
     * pending tick.
     */
    private int MESSAGE_TAG = -1;
    /**
     * Defaults to 0 when the extra or the whole bundle is missing; 0 picks the bill details
     * endpoint, and any other value picks the recharge endpoint.
     */
    private int Type;
    /**
     * Bumped on every pause; a status reply only schedules the next tick if it still matches.
     */
    private int pollGeneration = 0;

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity. Each tick only starts one status query, and that query's pending
     * reply sends the next tick, so at most one chain runs per resume.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TAG) {//轮询调用
                getQueryOrderStatus();
            }
        }
    };

    @Override
    public void initBefore() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            billID = bundle.getString("ID");
            Type = bundle.getInt("Type", 0);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_waiting_for_payment;
    }

    @Override
    public void initView() {
        leftBtn.setTypeface(QieZiApplication.ICON_FONT);
        txTitle.setText("等待支付");
        rightBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The loaded details decide the amount text and whether the cancel/complete buttons are
        // shown.
        if (Type==0) {
            getDetailsData(); // 请求网络获得数据
        }else{
            getDataDetails();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts on every resume because `onPause` drops any pending tick; a fresh query
        // reads the current generation.
        getQueryOrderStatus(); // 查询订单状态
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.left_btn, R.id.tv_waiting_for_payment_money_bottom_button, R.id.tv_waiting_for_payment_money_bottom_right_button,
            R.id.tv_waiting_for_payment_money_bottom_left_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            // Cancel and complete both ask for confirmation first; only the positive dialog button
            // reaches the server.
            case R.id.tv_waiting_for_payment_money_bottom_left_button: {
                // 左边是取消按钮
                // 取消订单
                showTipDialog();
            }
            break;
            case R.id.tv_waiting_for_payment_money_bottom_right_button: {
                // 右边按钮是完成按钮
                // 完成订单
                showTipDialog2();
            }
            break;
            case R.id.tv_waiting_for_payment_money_bottom_button: {
                // 请求网络 重推
                rePushPOSCharge();
            }
            break;
        }
    }

    /**
     * The positive button unlocks with position 1, which sends Status 1; the negative listener
     * does nothing itself.
     */
    private void showTipDialog2() {
        AlertDialog alertDialog = new AlertDialog(WaitingForPaymentActivity.this);
        alertDialog.builder().setTitle("提示")
                .setMsg("确定完成？")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRealPayRecordUnlock(1);// 请求网络获得数据
                    }
                });
        alertDialog.show();
    }

    /**
     * Recharge variant of the details load, using request code 23. It fills the shared
     * `mObjectMap` after `initPostParams`, like every request here.
     */
    private void getDataDetails() {
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Recharge/Get";
        mObjectMap.put("id", billID);
        HttpHelper.doGet(this, 23, url, mObjectMap, ReChargeDetailsBean.class,
                new HttpCallBack<ReChargeDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ReChargeDetailsBean reChargeDetailsBean) {
                        try {
                            tvWaitingForPaymentMoney.setText(MoneyUtils.instance().format(reChargeDetailsBean.Money, false));
                            // With no record detail, the bottom area keeps its layout defaults. A
                            // detail Type other than 0 or 1 also leaves the bottom area unchanged.
                            if (reChargeDetailsBean.RealPayRecordDetail!=null) {
                                if (reChargeDetailsBean.RealPayRecordDetail.Type == 0) {
                                    // 代表使用电脑端
                                    llWaitingForPaymentMoneyBottomAll.setVisibility(View.GONE);
                                    tvWaitingForPaymentMoneyBottomTitle.setText("请到PC电脑端进行相关操作");
                                } else if (reChargeDetailsBean.RealPayRecordDetail.Type == 1) {
                                    llWaitingForPaymentMoneyBottomAll.setVisibility(View.VISIBLE);
                                    tvWaitingForPaymentMoneyBottomTitle.setText("pos机将收到收款提醒，请使用pos机进行收款～");
                                }

                            }
                        } catch (Exception e) {
                            // Any exception while filling the views is only printed, leaving
                            // whatever was already set.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        showToast(errorMessage);
                        // Unlike the bill details load, a failed recharge load also closes the
                        // screen.
                        finish();
                    }
                });
    }


    private void showTipDialog() {
        AlertDialog alertDialog = new AlertDialog(WaitingForPaymentActivity.this);
        alertDialog.builder().setTitle("提示")
                .setMsg("确定取消？")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRealPayRecordUnlock(0);   // 请求网络获得数据
                    }
                });
        alertDialog.show();
    }


    /**
     * Asks the server to send the charge to the POS again. A successful reply is ignored because
     * the outcome shows up through the status polling.
     */
    private void rePushPOSCharge() {
        initPostParams();
        String url = ConstantApiUrl.REPUSH_POS_CHARGE;
        mObjectMap.put("ID", billID);
        mObjectMap.put("BillType", Type);
        HttpHelper.doPost(this, 117, url, mObjectMap, OrderStatusBean.class,
                new HttpCallBack<OrderStatusBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OrderStatusBean orderStatusBean) {
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        showToast(ErrorMessage);
                    }
                });
    }

    /**
     * One polling step. It captures `pollGeneration` before the request so that a reply arriving
     * after a pause can be told apart from a current one.
     */
    private void getQueryOrderStatus() {
        initPostParams();
        String url = ConstantApiUrl.REAL_PAY_RECORD_GET_STATUS;
        mObjectMap.put("id", billID);
        mObjectMap.put("billType", Type);
        final int generation = pollGeneration;
        HttpHelper.doGetNoDialog(this, 116, url, mObjectMap, OrderStatusBean.class,
                new HttpCallBack<OrderStatusBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OrderStatusBean orderStatusBean) {
                        WaitingForPaymentActivity.this.orderStatusBean = orderStatusBean;
                        // State 0 is the only case that continues polling. States 1, 2 and 3 close
                        // the screen with RESULT_OK, and any other value ends the loop without
                        // closing.
                        if (orderStatusBean.State == 0) {
                            // Example: the query starts at generation 0, then `onPause` makes it
                            // 1; the late reply sees 0 ≠ 1 and schedules nothing. The query from
                            // the next `onResume` carries 1 and keeps the loop going.
                            if (generation == pollGeneration) {
                                myHandler.sendEmptyMessageDelayed(MESSAGE_TAG, 2000);
                            }
                        } else if (orderStatusBean.State == 1) {
                            showToast("支付成功");
                            setResult(RESULT_OK);
                            finish();
                        } else if (orderStatusBean.State == 2) {
                            showToast("支付失败");
                            setResult(RESULT_OK);
                            finish();
                        } else if (orderStatusBean.State == 3) {
                            showToast("已取消");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // No tick is scheduled on error, so polling stays stopped until the next
                        // resume.
                        showToast(ErrorMessage);
                    }
                });
    }


    // 订单详情
    private void getDetailsData() {
        // Bill variant of the details load, using request code 18; on error it only shows a toast
        // and the screen stays open.
        initPostParams();
        String url = ConstantApiUrl.HOST_CLINIC + "/Bill/Details";
        mObjectMap.put("ID", billID);
        HttpHelper.doGet(this, 18, url, mObjectMap, ChargingOrderDetailsBean.class,
                new HttpCallBack<ChargingOrderDetailsBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, ChargingOrderDetailsBean chargingOrderDetailsBean) {
                        try {
                            // Only bill statuses 0 and 2 show an amount, and both take it from the
                            // payment record rather than the bill; other statuses leave the amount
                            // text unset.
                            if (chargingOrderDetailsBean.Bill.BillStatus == 0) {
                                tvWaitingForPaymentMoney.setText(MoneyUtils.instance().format(chargingOrderDetailsBean.RealPayRecordDetail.Money, false));
                            } else if (chargingOrderDetailsBean.Bill.BillStatus == 2) {
                                tvWaitingForPaymentMoney.setText(MoneyUtils.instance().format(chargingOrderDetailsBean.RealPayRecordDetail.Money, false));

                            }
                            // A null Bill or record detail throws here or above, and the catch
                            // leaves the views as they were.
                            if (chargingOrderDetailsBean.RealPayRecordDetail.Type == 0) {
                                // 代表使用电脑端
                                llWaitingForPaymentMoneyBottomAll.setVisibility(View.GONE);
                                tvWaitingForPaymentMoneyBottomTitle.setText("请到PC电脑端进行相关操作");
                            } else if (chargingOrderDetailsBean.RealPayRecordDetail.Type == 1) {
                                llWaitingForPaymentMoneyBottomAll.setVisibility(View.VISIBLE);
                                tvWaitingForPaymentMoneyBottomTitle.setText("pos机将收到收款提醒，请使用pos机进行收款～");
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


    /**
     * `position` 0 sends Status 3 (cancel) and 1 sends Status 1 (complete). These are the same
     * numbers the status poll treats as cancelled and paid. Any other position sends no Status.
     */
    private void getRealPayRecordUnlock(final int position) {
        initPostParams();
        String url = ConstantApiUrl.REAL_PAY_RECORD_UNLOCK;
        if (position == 0) {
            mObjectMap.put("Status", 3);
        } else if (position == 1) {

            // 完成
            mObjectMap.put("Status", 1);
        }
        mObjectMap.put("ID", billID);
        // The detail is always sent as an empty string.
        mObjectMap.put("PayDetail", "");
        mObjectMap.put("BillType", Type);
        HttpHelper.doPost(this, 118, url, mObjectMap, OrderStatusBean.class,
                new HttpCallBack<OrderStatusBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, OrderStatusBean orderStatusBean) {

                        if (position == 0) {
                            showToast("取消支付成功");
                        }else if (position == 1) {
                            showToast("订单已支付成功");
                        }
                        // The screen closes after success, and after a failed completion, so
                        // the result is reported only by toast.
                        finish();
                    }

                    @Override
                    public void onError(int ErrorCode, String ErrorMessage) {
                        // If cancelling fails, the user is told so and the screen stays open.
                        if (position == 0) {
                            // The return skips the `finish()` below, which is what keeps the
                            // screen open.
                            showToast("取消失败");
                            return;
                        }else if (position == 1) {
                            showToast("订单未支付成功");
                        }
                        finish();
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Bumped before removing messages, so a status reply still in flight cannot queue a new
        // tick after the queue is cleared.
        pollGeneration++;
        if (myHandler != null) {
            myHandler.removeMessages(MESSAGE_TAG);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `onPause` always runs before this, so the generation has already moved on; clearing
        // again drops any tick still queued.
        if (myHandler != null) {
            myHandler.removeMessages(MESSAGE_TAG);
        }
    }
}
