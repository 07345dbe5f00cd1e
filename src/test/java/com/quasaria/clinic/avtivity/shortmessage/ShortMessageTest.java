package com.quasaria.clinic.avtivity.shortmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ActionsG;

public class ShortMessageTest extends AppTest {

    private static Activity openSms() {
        MainActivity main = loginToMain();
        final Activity sms = openFromHome(main, "短信");
        final View screen = sms.getWindow().getDecorView();
        waitFor(() -> find(screen, "100") != null);
        return sms;
    }

    private static int balance() {
        return ActionsG.records(server, "smsAccounts").get(0).get("SMSBalance").getAsInt();
    }

    @Test
    public void sendToPickedRecipients() {
        Activity sms = openSms();
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        click(send, R.id.tv_add_contacts);
        Intent pick = nextStarted(send);
        final Activity picker = follow(pick);
        final View list = picker.getWindow().getDecorView();
        waitFor(() -> find(list, "王小明") != null);
        tap(picker, "王小明");
        tap(picker, "发送选中（1）");
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        type(send, R.id.et_sms_content, "明天上午请来复诊");
        tap(send, "发送");
        waitFor(send::isFinishing);
        List<JsonObject> log = ActionsG.records(server, "smsSends");
        JsonObject sent = log.get(log.size() - 1);
        assertEquals("明天上午请来复诊", sent.get("Content").getAsString());
        assertEquals(1, sent.getAsJsonArray("Receiver").size());
        assertEquals("G-P1", sent.getAsJsonArray("Receiver").get(0).getAsJsonObject().get("Id").getAsString());
        assertEquals(99, balance());
    }

    @Test
    public void sentLogListsTheMessages() {
        Activity sms = openSms();
        tap(sms, "已发短信");
        final View log = follow(nextStarted(sms)).getWindow().getDecorView();
        waitFor(() -> find(log, "王小明您好，明天上午九点请按时复诊。") != null);
        System.out.println(texts(log));
    }

    @Test
    public void buySmsMakesAnUnpaidOrder() {
        Activity sms = openSms();
        tap(sms, "购买短信");
        final Activity buy = follow(nextStarted(sms));
        waitFor(() -> find(buy.getWindow().getDecorView(), "1000条") != null);
        tap(buy, "1000条");
        tap(buy, "立即购买");
        final Activity pay = follow(nextStarted(buy));
        waitFor(() -> ActionsG.records(server, "smsRecharges").size() == 1);
        JsonObject order = ActionsG.records(server, "smsRecharges").get(0);
        assertEquals("1000", order.get("Num").getAsString());
        assertEquals(0, order.get("Status").getAsInt());
        click(pay, R.id.ifcb_alipay_select);
        tap(pay, "确认支付");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("241", ActionsG.records(server, "smsRecharges").get(0).get("Paymethod").getAsString());
        assertEquals(0, ActionsG.records(server, "smsRecharges").get(0).get("Status").getAsInt());
        assertEquals(100, balance());
    }
}
