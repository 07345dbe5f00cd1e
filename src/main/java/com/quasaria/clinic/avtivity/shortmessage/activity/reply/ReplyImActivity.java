/*
 * Chat-style screen for one patient: it loads the message history with that patient, sends a new
 * SMS, and reloads whenever a JpushMsgBean arrives on the RxBus. Each fetched page is sorted by
 * send time before display; page 1 replaces the adapter data and scrolls to the end, and higher
 * pages, requested by the refresh gesture, are passed to addAll. Sending takes two calls in order:
 * loadSmsInfo reads the SMS balance, and only if it covers the number derived from the typed text
 * does sendMessage post the content, after which the sent text is added locally without a refetch.
 * The RxBus subscription made in initListener is released in onDestroy.
 */
package com.quasaria.clinic.avtivity.shortmessage.activity.reply;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.shortmessage.adapter.ReplyImAdapter;
import com.quasaria.clinic.avtivity.shortmessage.bean.JpushMsgBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.ReplyImBean;
import com.quasaria.clinic.avtivity.shortmessage.bean.SmsStatisticsBean;
import com.quasaria.clinic.base.BaseActivity;
import com.quasaria.clinic.base.BaseBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.RxBus;
import com.quasaria.clinic.utils.StringUtils;
import com.quasaria.clinic.utils.UIUtils;
import com.quasaria.clinic.widget.TitleBar;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ReplyImActivity extends BaseActivity {
    @BindView(R.id.tb_main)
    TitleBar tbMain;
    @BindView(R.id.rv_main)
    YRecycleview mRecyclerView;
    @BindView(R.id.et_send_value)
    EditText etSendValue;
    @BindView(R.id.tv_send)
    TextView tvSend;
    public static final String PATIENT_KEY_ID = "PATIENT_KEY_ID";
    public static final String PATIENT_KEY_NAME = "PATIENT_KEY_NAME";
    /**
     * Sent as "id" when fetching history and as the single element of the PatientId list when
     * sending.
     */
    private String mPatientId = "";
    private String mPatientName = "";
    private int pageIndex = 1;
    /**
     * Ten messages per history page.
     */
    private int pageSize = 10;
    ReplyImAdapter mAdapter = null;
    /**
     * Balance from the statistics call; used only for the comparison in loadSmsInfo.
     */
    private int msgNum;
    /**
     * Kept so onDestroy can unsubscribe from the RxBus.
     */
    Subscription subscribe = null;

    @Override
    public void initBefore() {
        if (getIntent() != null) {
            mPatientId = getIntent().getExtras().getString(PATIENT_KEY_ID);
            mPatientName = getIntent().getExtras().getString(PATIENT_KEY_NAME);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_reply_im;
    }

    @Override
    public void initView() {
        tbMain.setTitle(mPatientName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is switched off; further history comes through the refresh gesture, so
        // onRefresh advances the page and onLoadMore does nothing.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setRefreshAndLoadMoreListener(new YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex++;
                getDataFromService();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mAdapter = new ReplyImAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getDataFromService();
    }


    /**
     * Request code passed to HttpHelper with the history call.
     */
    private static final int MESSAGE_REPLY_LIST = 231;

    private void getDataFromService() {
        initPostParams();
        mObjectMap.put("id", mPatientId);
        mObjectMap.put("pageIndex", pageIndex);
        mObjectMap.put("pageSize", pageSize);
        HttpHelper.doGet(this, MESSAGE_REPLY_LIST, ConstantApiUrl.REPLY_GETCHAT, mObjectMap, ReplyImBean.class, new HttpCallBack<ReplyImBean>() {
            @Override
            public void onSuccess(int requestCode, String json, ReplyImBean data) {
                // Send times are parsed with this pattern: date, a literal T, then time, with no
                // zone.
                final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Collections.sort(data.getItems(), new Comparator<ReplyImBean.Items>() {
                    @Override
                    public int compare(ReplyImBean.Items o1, ReplyImBean.Items o2) {
                        // When a time cannot be parsed, the exception is printed and that value
                        // stays 0; if the first parse fails both stay 0 and the pair compares
                        // equal.
                        long t1 = 0;
                        long t2 = 0;
                        try {
                            t1 = sdf1.parse(o1.getSendTime()).getTime();
                            t2 = sdf1.parse(o2.getSendTime()).getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Ascending order puts the oldest message first and the newest last.
                        return Long.compare(t1, t2);
                    }
                });
                if (pageIndex == 1) {
                    mAdapter.setData(data.getItems());
                    // Scrolling to the item count brings the newest message into view on a fresh
                    // load.
                    mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                } else {
                    mAdapter.addAll(data.getItems());
                }
                // The refresh gesture stays enabled only while more pages exist; for example,
                // CurrentPage 2 of TotalPages 2 disables it.
                if (data.getCurrentPage() < data.getTotalPages()) {
                    mRecyclerView.setReFreshEnabled(true);
                } else {
                    mRecyclerView.setReFreshEnabled(false);
                }
                mRecyclerView.setReFreshComplete();
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
                // Undo the increment from onRefresh so the same page is requested next; page 1 is
                // never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerView.setReFreshComplete();
            }
        });
    }


    @Override
    protected void initListener() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is converted by StringUtils.stringToNum with 350 as its second
                // argument; a result of 0 stops sending with a toast, and loadSmsInfo repeats the
                // same conversion to compare against the balance.
                int content = StringUtils.stringToNum(UIUtils.getText(etSendValue), 350);
                if (content == 0) {
                    showToast("发送内容不能为空");
                    return;
                }
                loadSmsInfo();
            }
        });
        // Each JpushMsgBean event resets to page 1 and reloads the whole history.
        subscribe = RxBus.getDefault().take(JpushMsgBean.class).subscribe(new Action1<JpushMsgBean>() {
            @Override
            public void call(JpushMsgBean jpushMsgBean) {
                pageIndex = 1;
                getDataFromService();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is released only once; the null assignment makes later checks skip it.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }

    /**
     * Request code passed to HttpHelper with the balance query.
     */
    private static final int SMS_INFO = 184;

    private void loadSmsInfo() {
        initPostParams();
        // Only the base parameters set by initPostParams go with this query.
        HttpHelper.doGetNoDialog(this, SMS_INFO, ConstantApiUrl.SMS_STATISTICS, mObjectMap, SmsStatisticsBean.class, new HttpCallBack<SmsStatisticsBean>() {
            @Override
            public void onSuccess(int requestCode, String json, SmsStatisticsBean data) {
                if (data != null) {
                    msgNum = data.getSMSBalance();
                    //判断剩余短信条数是否足够此次发送
                    if (msgNum >= StringUtils.stringToNum(UIUtils.getText(etSendValue), 350)) {
                        if (UIUtils.getText(etSendValue) != null) {
                            sendMessage(UIUtils.getText(etSendValue));
                        }
                    } else {
                        showToast("短信条数不足，请冲值");
                    }
                }

            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                showToast(ErrorMessage);
            }
        });
    }

    private static final int MESSAGES_SEND = 344;

    private void sendMessage(final String smsContent) {
        // The dialog opened here is hidden in both callbacks.
        showDialog();
        initPostParams();
        List<String> patientIds = new ArrayList<>();
        patientIds.add(mPatientId);
        // PatientId is sent as a list, here holding one id.
        mObjectMap.put("PatientId", patientIds);
        mObjectMap.put("Content", smsContent);
        HttpHelper.doPost(this, MESSAGES_SEND, ConstantApiUrl.SEND_GROUP_SMS, mObjectMap, BaseBean.class, new HttpCallBack<BaseBean>() {
            @Override
            public void onSuccess(int requestCode, String json, BaseBean data) {
                hideDialog();
                showToast("发送成功");
                etSendValue.setText("");
                // The sent text is appended locally as a type 0 item stamped with the current time
                // from DateUtil, so no history refetch is needed.
                ReplyImBean.Items items = new ReplyImBean.Items();
                items.setContent(smsContent);
                items.setSendTime(DateUtil.getNowDatess2());
                items.setType(0);
                mAdapter.add(items);
                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            }

            @Override
            public void onError(int ErrorCode, String ErrorMessage) {
                hideDialog();
                showToast(ErrorMessage);
            }
        });
    }
}
