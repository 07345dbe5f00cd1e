/*
 * Shows the clinic's SMS dashboard: remaining balance, today's sent and gifted counts, unread
 * replies and total sent, with entry points to the send, reply, sent-history, recharge and
 * certification screens. initView hides each entry whose permission check fails and records
 * whether the hospital-setting permission is held. initData, which onNewIntent repeats, fetches
 * the hospital's certification state and switches the banner and free-gift row. onResume refetches
 * statistics each time the screen comes to the front, and setView writes them into the views. Both
 * requests pass the inherited mObjectMap as parameters, and their callbacks only touch views, so
 * the views must be bound and looked up before either response is handled.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.home.bean.PermissionInfromation;
import com.quasaria.clinic.avtivity.shortmessage.activity.recharge.BuySMSActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.reply.ReplyActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;
import com.quasaria.clinic.avtivity.shortmessage.bean.SmsStatisticsBean;
import com.quasaria.clinic.avtivity.usercenter.activity.ClinicCertificationActivity;
import com.quasaria.clinic.avtivity.usercenter.bean.HospitalAuthenticationState;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.PermissionAcquire;
import com.quasaria.clinic.utils.SPUtil;
import com.quasaria.clinic.utils.ToastUtils;
import com.quasaria.clinic.widget.TitleBar;

/**
 * 短信主页
 */

public class ShortMessageMainActivity extends BaseActivity {


    @BindView(R.id.sms_already_send_icon)
    TextView smsAlreadySendIcon;
    @BindView(R.id.tb_main)
    TitleBar tbMain;
    @BindView(R.id.reply_icon)
    TextView replyIcon;
    @BindView(R.id.alert_renzheng_text)
    TextView alertRenzhengText;
    @BindView(R.id.rl_sms_regist)
    RelativeLayout rlSmsRegist;
    @BindView(R.id.weirenzheng_sms_shengyu_count)
    TextView weirenzhengSmsShengyuCount;
    @BindView(R.id.weirenzheng_sms_used_count)
    TextView weirenzhengSmsUsedCount;
    @BindView(R.id.sms_reply_icon)
    TextView smsReplyIcon;
    @BindView(R.id.sms_reply_count)
    TextView smsReplyCount;
    @BindView(R.id.sms_reply_layout)
    RelativeLayout smsReplyLayout;
    @BindView(R.id.already_send_icon)
    TextView alreadySendIcon;
    @BindView(R.id.sms_already_send_counts)
    TextView smsAlreadySendCounts;
    @BindView(R.id.already_send_layout)
    RelativeLayout alreadySendLayout;
    @BindView(R.id.sms_buy_icon)
    TextView smsBuyIcon;
    @BindView(R.id.sms_buy_layout)
    RelativeLayout smsBuyLayout;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.sms_click_renzheng)
    TextView smsClickRenZheng;
    @BindView(R.id.today_send_zsong_num)
    TextView todaySendZsongNum;
    @BindView(R.id.ll_today_give_free)
    LinearLayout llTodayGiveFree;
    private SmsStatisticsBean smsStatistics;
    /**
     * These four views have no binding annotation and are looked up by hand in initView; setView
     * and the certification callback dereference them, so initView has to have run before either
     * response is handled.
     */
    private TextView weirenzheng_shengyu_count;
    private TextView weirenzheng_used_count;
    private LinearLayout ly2;
    private LinearLayout ly3;
    private int hospitalAuthenticationState;
    /**
     * Captured once in initView; when false, the certification banner ends up hidden even for
     * states -1 and 2, which would otherwise show it.
     */
    boolean hasHospitalAuthenticationPermission = false;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_short_message_main;
    }

    @Override
    public void initView() {
        tbMain.setTitle("短信");
        smsAlreadySendIcon.setTypeface(QieZiApplication.ICON_FONT);
        replyIcon.setTypeface(QieZiApplication.ICON_FONT);
        smsBuyIcon.setTypeface(QieZiApplication.ICON_FONT);
        smsReplyIcon.setTypeface(QieZiApplication.ICON_FONT);
        alreadySendIcon.setTypeface(QieZiApplication.ICON_FONT);
        // The divider is shared by the reply and sent-record entries; its visibility is set twice
        // below and the sent-record check runs last, so that permission alone decides it, e.g.
        // reply allowed but record denied leaves it GONE.
        View line = findViewById(R.id.view_line);

        weirenzheng_shengyu_count =(TextView) findViewById(R.id.weirenzheng_shengyu_count);
        weirenzheng_used_count =(TextView) findViewById(R.id.weirenzheng_used_count);
        ly2 =(LinearLayout) findViewById(R.id.ly2);
        ly3 =(LinearLayout) findViewById(R.id.ly3);
        // Each permission check toggles one entry between VISIBLE and GONE; GONE also removes the
        // entry's space, so a hidden entry takes no clicks.
        PermissionInfromation permissionInfromation = new PermissionInfromation();
        if (PermissionAcquire.checkPermission(permissionInfromation.SendSMS)) {
            tvSendMessage.setVisibility(View.VISIBLE);
        } else {
            tvSendMessage.setVisibility(View.GONE);
        }
        if (PermissionAcquire.checkPermission(permissionInfromation.ReplySMS)) {
            line.setVisibility(View.VISIBLE);
            smsReplyLayout.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            smsReplyLayout.setVisibility(View.GONE);
        }
        if (PermissionAcquire.checkPermission(permissionInfromation.SMSSendRecord)) {
            line.setVisibility(View.VISIBLE);
            alreadySendLayout.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            alreadySendLayout.setVisibility(View.GONE);
        }
        if (PermissionAcquire.checkPermission(permissionInfromation.SMSRecharge)) {
            smsBuyLayout.setVisibility(View.VISIBLE);
        } else {
            smsBuyLayout.setVisibility(View.GONE);
        }
        hasHospitalAuthenticationPermission = PermissionAcquire.checkPermission(permissionInfromation.HospitalSetting);

    }

    @Override
    public void initData() {

        getRenZhengState();


    }

    @Override
    protected void onResume() {
        // Refetches statistics on every return to the foreground, for example after sending or
        // recharging in a child screen, so the counts are refreshed.
        super.onResume();
        loadSmsInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reruns initData, so a new intent delivered to an existing instance refetches the
        // certification state.
        super.onNewIntent(intent);
        initData();
    }

    private void loadSmsInfo() {
        // Prepares the inherited mObjectMap, which is then passed as the request parameters; no
        // extra keys are added for this request.
        initPostParams();
        HttpHelper.doGet(this, 184, ConstantApiUrl.SMS_STATISTICS, mObjectMap, SmsStatisticsBean.class, new HttpCallBack<SmsStatisticsBean>() {


            @Override
            public void onSuccess(int requestCode, String json, SmsStatisticsBean smsStatisticsBean) {
                setView(smsStatisticsBean);

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                // Only the server message is toasted; the counts already on screen stay as they
                // were.
                ToastUtils.showToast(ErrorMessage);
            }
        });
    }

    @Override
    protected void initListener() {
        rlSmsRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ClinicCertificationActivity.class);
            }
        });

        smsClickRenZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(ClinicCertificationActivity.class);
            }
        });

        tvSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SendMessageActivity.class);
            }
        });
        smsReplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread badge's visibility decides the flag: visible gives 0 and hidden gives
                // 1, and the reply screen receives it under params_read_status.
                int readStatus = smsReplyCount.getVisibility() == View.VISIBLE ? 0 : 1;
                Bundle bundle = new Bundle();
                bundle.putInt("params_read_status", readStatus);
                toActivity(ReplyActivity.class, bundle);
            }
        });
        alreadySendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SendedActivity.class);
            }
        });
        smsBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes a fixed value under the key sms to the recharge screen.
                bundle.putInt("sms", 10000);
                toActivity(BuySMSActivity.class, bundle);
            }
        });

    }

    /**
     * Writes each statistic as a plain number by string concatenation. The balance and today's
     * send count are each written twice, once into the hand-looked-up views and once into the
     * bound ones.
     */
    public void setView(SmsStatisticsBean smsStatisticsBean) {
        weirenzheng_shengyu_count.setText(smsStatisticsBean.getSMSBalance()+"");
        // The reply badge visibility set here from today's send count is overwritten below by the
        // unread check, so the unread count alone decides it; e.g. 5 sent and 0 unread leaves it
        // GONE.
        if (smsStatisticsBean.getTodaySendNumber() <= 0) {
            smsReplyCount.setVisibility(View.GONE);
            weirenzheng_used_count.setText(smsStatisticsBean.getTodaySendNumber()+"");
        } else {
            smsReplyCount.setVisibility(View.VISIBLE);
            weirenzheng_used_count.setText(smsStatisticsBean.getTodaySendNumber()+"");
        }
        weirenzhengSmsShengyuCount.setText(smsStatisticsBean.getSMSBalance()+"");
        todaySendZsongNum.setText(smsStatisticsBean.getTodayPresentNumber()+"");
        weirenzhengSmsUsedCount.setText(smsStatisticsBean.getTodaySendNumber()+"");
        if (smsStatisticsBean.getUnreadNumber() <= 0) {
            smsReplyCount.setVisibility(View.GONE);
        } else {
            smsReplyCount.setVisibility(View.VISIBLE);
            smsReplyCount.setText(smsStatisticsBean.getUnreadNumber()+"");
        }
        // The total-sent badge is hidden when the total is zero or negative, so a count of 0 is
        // never shown.
        if (smsStatisticsBean.getTotalSendNumber() <= 0) {
            smsAlreadySendCounts.setVisibility(View.GONE);
        } else {
            smsAlreadySendCounts.setVisibility(View.VISIBLE);
            smsAlreadySendCounts.setText(smsStatisticsBean.getTotalSendNumber()+"");
        }
    }

    /**
     * 获取认证状态
     */
    private void getRenZhengState() {
        // Asks the server for the certification state of the hospital whose code is stored in
        // SPUtil under HospitalCode; the code is added after initPostParams so that it goes out
        // with this request.
        initPostParams();
        String url = ConstantApiUrl.GETAUTHENTICATIONSTATE;
        mObjectMap.put("hospitalCode", SPUtil.getString("HospitalCode"));
        HttpHelper.doGet(this, 111, url, mObjectMap, HospitalAuthenticationState.class, new HttpCallBack<HospitalAuthenticationState>() {
            @Override
            public void onSuccess(int requestCode, String json, HospitalAuthenticationState hospitalAuthenticationStateBean) {
                // The state is stored, then drives the views: -1 and 2 show the banner with
                // different prompt text (only with the hospital-setting permission) and show ly2
                // over ly3, 0 hides banner and gift row, and 1 shows the gift row only. Any other
                // value leaves every view as it was.
                hospitalAuthenticationState = hospitalAuthenticationStateBean.State;
                switch (hospitalAuthenticationStateBean.State) {
                    case -1:
                        llTodayGiveFree.setVisibility(View.GONE);
                        rlSmsRegist.setVisibility(View.VISIBLE);
                        // The banner is first made VISIBLE and then reverted, so without the
                        // permission it ends GONE.
                        if (!hasHospitalAuthenticationPermission) {
                            rlSmsRegist.setVisibility(View.GONE);
                        }
                        ly2.setVisibility(View.VISIBLE);
                        ly3.setVisibility(View.GONE);
                        alertRenzhengText.setText("认证用户每日赠送50条短信");
                        smsClickRenZheng.setText("去认证");

                        break;
                    case 0:
                        llTodayGiveFree.setVisibility(View.GONE);
                        rlSmsRegist.setVisibility(View.GONE);
                        break;
                    case 1:
                        llTodayGiveFree.setVisibility(View.VISIBLE);
                        rlSmsRegist.setVisibility(View.GONE);
                        break;
                    case 2:
                        llTodayGiveFree.setVisibility(View.GONE);
                        alertRenzhengText.setText("认证失败，请重新认证");
                        smsClickRenZheng.setText("重新认证");
                        rlSmsRegist.setVisibility(View.VISIBLE);
                        if (!hasHospitalAuthenticationPermission) {
                            rlSmsRegist.setVisibility(View.GONE);
                        }
                        ly2.setVisibility(View.VISIBLE);
                        ly3.setVisibility(View.GONE);
                        break;
                }
            }

            // Failures are ignored: the banner, gift row, ly2 and ly3 keep whatever visibility the
            // layout or an earlier response gave them.
            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
            }
        });
    }

}
