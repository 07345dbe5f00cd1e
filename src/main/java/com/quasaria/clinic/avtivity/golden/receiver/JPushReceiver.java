/*
 * Handles broadcasts from the JPush SDK. Every broadcast first posts a JpushMsgBean on RxBus, and
 * the intent action then decides what else happens. Registration, custom-message,
 * notification-received, rich-push and connection actions are only logged. A notification-opened
 * action maps the EXTRA JSON onto a ReceiverData and, when its redirect flag is "True", starts the
 * activity matching its page name with its page id. printBundle turns every extra of a bundle into
 * text, one key per line.
 */
package com.quasaria.clinic.avtivity.golden.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.jpush.Gson;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.BookingManagementActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity;
import com.quasaria.clinic.avtivity.golden.bean.ReceiverData;
import com.quasaria.clinic.avtivity.medicare.activity.MedicalReservationDetailsActivity;
import com.quasaria.clinic.avtivity.shortmessage.bean.JpushMsgBean;
import com.quasaria.clinic.avtivity.systeminfo.activity.MessageInforActivity;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.RxBus;

import java.util.Iterator;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posted before the action is checked, so subscribers are told about every JPush
        // broadcast, including registration and connection changes.
        RxBus.getDefault().post(new JpushMsgBean());
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

            LogUtil.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtil.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 用户点击打开了通知");

            // If the extra cannot be parsed, this empty ReceiverData stays in place and its
            // default values drive the page checks below.
            ReceiverData receiverDataBean = new ReceiverData();
            try {
                // Parsing with JSONObject first turns a malformed extra into a JSONException,
                // which is caught here; the re-serialized text is then mapped onto ReceiverData by
                // Gson.
                JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                LogUtil.i("json", jsonObject.toString());

                Gson gson = new Gson();
                receiverDataBean = gson.fromJson(jsonObject.toString(), ReceiverData.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A screen opens only when the redirect flag is exactly "True", case included; for any
            // other value, tapping the notification does nothing beyond the logging.
            if (TextUtils.equals(receiverDataBean.isRedict(), "True")) {
                // Page names are compared exactly. Both ApplyDetail and GoldMessageDetail open
                // ApplyDetailsActivity with channel 1000005.
                if (TextUtils.equals(receiverDataBean.getPage(), "com.chengqi.QuasariaClinic.Gold.ApplyDetail")) {//金蛋提现申请详情

                    Intent intent1 = new Intent(context, ApplyDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Id", receiverDataBean.getPageId());
                    bundle1.putInt("ChannelId", 1000005);
                    intent1.putExtras(bundle1);
                    // Starting an activity from a receiver's Context needs FLAG_ACTIVITY_NEW_TASK.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setFlags replaces the flags set on the line above, so the intent ends with
                    // NEW_TASK plus CLEAR_TOP; CLEAR_TOP removes activities that sit above an
                    // existing instance of the target in the task.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (TextUtils.equals(receiverDataBean.getPage(), "com.chengqi.QuasariaClinic.Gold.MessageDetail")) {

                    Intent intent1 = new Intent(context, MessageInforActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Id", receiverDataBean.getPageId());
                    intent1.putExtras(bundle1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (TextUtils.equals(receiverDataBean.getPage(), "com.chengqi.QuasariaClinic.Gold.GoldMessageDetail")) {

                    Intent intent1 = new Intent(context, ApplyDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Id", receiverDataBean.getPageId());
                    bundle1.putInt("ChannelId", 1000005);
                    intent1.putExtras(bundle1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (TextUtils.equals(receiverDataBean.getPage(), "com.chengqi.QuasariaClinic.WebView")) {


                } else if (TextUtils.equals(receiverDataBean.getPage(), "com.chengqi.QuasariaClinic.Gold.ScheduleDetail")) {

                    Intent intent1 = new Intent(context, SchduleDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Id", receiverDataBean.getPageId());
                    intent1.putExtras(bundle1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if (TextUtils.equals(receiverDataBean.getPage(), "com.chengqi.QuasariaClinic.Booking")) {//跳转至预约管理

                    // For Booking, the page id is itself a JSON string. Its AppointmentDate is
                    // turned into a Joda DateTime and sent as the "time" extra. A missing key
                    // raises JSONException, which is caught, and then no screen opens.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(receiverDataBean.getPageId());
                        String time = (String) jsonObject.get("AppointmentDate");
                        Intent intent1 = new Intent(context, BookingManagementActivity.class);
                        intent1.putExtra("time", new DateTime(time));
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if ("com.chengqi.QuasariaClinic.Insurance".equals(receiverDataBean.getPage()))//跳转至医保预约
                {
                    Intent intent1 = new Intent(context, MedicalReservationDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The Insurance page id must hold a decimal integer because it is sent as an
                    // int "Id"; for example "42" becomes 42.
                    bundle1.putInt("Id", Integer.parseInt(receiverDataBean.getPageId()));
                    intent1.putExtras(bundle1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the broadcast carries no connection extra.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged.
            LogUtil.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    LogUtil.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
