/*
 * Robolectric tests for the SMS module, run against the test server held by AppTest. They cover
 * sending to picked, filtered or all recipients, the sent log and its details, templates and their
 * categories, the reply chat, buying messages and the dashboard figures. Each test starts from
 * openSms and reaches further screens by following the intent each tap starts. Picker results are
 * delivered back by hand with receiveResult. Server state is seeded or changed through server.put,
 * server.edit and RecordActions before the screens that read it load. Outcomes are checked in the
 * server's records as well as on screen, and the balance checks take the seeded balance to be 100.
 */
package com.quasaria.clinic.avtivity.shortmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.recharge.BuySMSActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.RecordActions;

public class ShortMessageTest extends AppTest {

    /**
     * Logs in, opens the SMS dashboard from home and waits for the text "100" as the sign that the
     * dashboard's figures have loaded.
     */
    public static Activity openSms() {
        MainActivity main = loginToMain();
        final Activity sms = openFromHome(main, "短信");
        final View screen = sms.getWindow().getDecorView();
        waitFor(() -> find(screen, "100") != null);
        return sms;
    }

    /**
     * Reads SMSBalance from the first smsAccounts record on the server, which the tests treat as
     * the clinic's one account.
     */
    private static int balance() {
        return RecordActions.records(server, "smsAccounts").get(0).get("SMSBalance").getAsInt();
    }

    /** From the dashboard: the send screen with the recipients these picker taps choose and the text typed. */
    private static Activity compose(Activity sms, String text, String... picks) {
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        tap(send, "选择收件人");
        Intent pick = nextStarted(send);
        final Activity picker = follow(pick);
        final View list = picker.getWindow().getDecorView();
        // The picker's list loads asynchronously. Taps on names would miss until the first seeded
        // patient's row is there.
        waitFor(() -> find(list, "王小明") != null);
        // The last pick is normally the picker's own send button ("发送选中（n）" or "发送全部"), which is
        // what leaves a result on the picker.
        for (String t : picks) {
            tap(picker, t);
        }
        // The picker's result code and intent are passed back to the send screen by hand. The
        // looper is idled so the recipients show before the text is typed.
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        type(send, R.id.et_sms_content, text);
        return send;
    }

    /** From a fresh dashboard: send > templates. */
    private static Activity openTemplates() {
        Activity sms = openSms();
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        tap(send, "模板");
        return follow(nextStarted(send));
    }

    /** From a fresh dashboard: send > templates > settings, once it lists the categories. */
    private static Activity openTemplateSettings() {
        Activity templates = openTemplates();
        tap(templates, "设置");
        final Activity manage = follow(nextStarted(templates));
        // Waits for the category "复诊提醒", so the rows the callers act on exist before they tap.
        waitFor(() -> find(manage.getWindow().getDecorView(), "复诊提醒") != null);
        return manage;
    }

    @Test
    public void sendToPickedRecipients() {
        Activity send = compose(openSms(), "明天上午请来复诊", "王小明", "李红", "发送选中（2）");
        // two recipients show by name, without the summary's count
        View screen = send.getWindow().getDecorView();
        // Two recipients are picked here, so the new send holds two receivers and the balance
        // drops from 100 to 98, one message each.
        assertNotNull(find(screen, "王小明"));
        assertNotNull(find(screen, "李红"));
        assertNull(find(screen, "共0人"));
        tap(send, "发送");
        waitFor(send::isFinishing);
        List<JsonObject> log = RecordActions.records(server, "smsSends");
        // The newest send is the last record in smsSends.
        JsonObject sent = log.get(log.size() - 1);
        assertEquals("明天上午请来复诊", sent.get("Content").getAsString());
        assertEquals(2, sent.getAsJsonArray("Receiver").size());
        assertEquals("G-P1", sent.getAsJsonArray("Receiver").get(0).getAsJsonObject().get("Id").getAsString());
        assertEquals(98, balance());
    }

    @Test
    public void sentLogListsTheMessages() {
        Activity sms = openSms();
        tap(sms, "已发短信");
        final View log = follow(nextStarted(sms)).getWindow().getDecorView();
        waitFor(() -> find(log, "王小明您好，明天上午九点请按时复诊。") != null);
    }

    /** The log ends no load-more itself: the list does when the rows come, so the user's second scroll to the end loads again. */
    @Test
    public void sentLogLoadsMoreOnEachScrollToItsEnd() {
        // Adds 40 sent messages, Ids 9010 to 9049, to the one seeded message. That makes 41 in
        // all, seen as pages of 20: 20 rows, then 40, then 41.
        for (int i = 10; i < 50; i++) {
            server.put("smsSends", "{\"Id\":\"90" + i + "\",\"HospitalCode\":\"H10001\",\"Sender\":\"演示医生\",\"Content\":\"第" + i + "条\","
                    + "\"Type\":0,\"SendTime\":\"2026-11-01T08:" + i + ":00\",\"Receiver\":[]}");
        }
        Activity sms = openSms();
        tap(sms, "已发短信");
        final Activity log = follow(nextStarted(sms));
        final android.support.v7.widget.RecyclerView list = log.findViewById(R.id.yrcv_sms_list);
        // Reads the activity's private adapter, so the test counts rows loaded rather than rows
        // laid out on screen.
        final android.support.v7.widget.RecyclerView.Adapter<?> rows = field(log, "sendedAdapter");
        waitFor(() -> rows.getItemCount() == 20);
        // Each round scrolls to the last row, idles, and reports the list at rest. One page more
        // must then arrive: 20 rows become 40, then 41. The second round proves a load-more can
        // start again after the first ended.
        for (final int more : new int[]{40, 41}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);   // the list comes to rest at its end
            waitFor(() -> rows.getItemCount() == more);
        }
    }

    @Test
    public void sentMessageShowsItsDetails() {
        // Gives seeded send 9001 four named receivers, so the detail shows 4 recipients and can
        // switch between the short receiver line and the full one.
        com.google.gson.JsonArray to = new com.google.gson.JsonArray();
        for (String name : new String[]{"王小明", "李红", "吴二妹", "郑三强"}) {
            JsonObject p = new JsonObject();
            p.addProperty("Name", name);
            to.add(p);
        }
        RecordActions.set(server, "smsSends", "9001", "Receiver", to);
        Activity sms = openSms();
        tap(sms, "已发短信");
        final Activity log = follow(nextStarted(sms));
        waitFor(() -> find(log.getWindow().getDecorView(), "王小明您好，明天上午九点请按时复诊。") != null);
        tap(log, "王小明您好，明天上午九点请按时复诊。");
        final Activity details = follow(nextStarted(log));
        final View screen = details.getWindow().getDecorView();
        waitFor(() -> find(screen, "演示医生") != null);
        assertNotNull(find(screen, "2026-12-01 08:00"));
        // The summary joins recipients, characters and billed messages. With 4 recipients and an
        // 18-character text billed as one message each, 4 are billed.
        assertNotNull(find(screen, "发送人数 4人|短信字数 18|计费条数 4"));
        // the recipients once, in short, until their row is opened, and in short again once closed
        assertNull(find(screen, "王小明,李红,吴二妹,郑三强"));
        tap(details, "王小明,...共4人");
        waitFor(() -> find(screen, "王小明,李红,吴二妹,郑三强") != null);
        assertNull(find(screen, "王小明,...共4人"));
        tap(details, "王小明,李红,吴二妹,郑三强");
        waitFor(() -> find(screen, "王小明,...共4人") != null);
        assertNull(find(screen, "王小明,李红,吴二妹,郑三强"));
    }

    /** 短信 → 购买短信 → 1000条 → 立即购买: answers the buy screen, which goes on to pay. */
    private static Activity buy1000() {
        Activity sms = openSms();
        tap(sms, "购买短信");
        final Activity buy = follow(nextStarted(sms));
        waitFor(() -> find(buy.getWindow().getDecorView(), "1000条") != null);
        tap(buy, "1000条");
        tap(buy, "立即购买");
        return buy;
    }

    @Test
    public void buySmsMakesAnUnpaidOrder() {
        final Activity buy = buy1000();
        final Activity pay = follow(nextStarted(buy));
        // Buying creates the order on the server before any payment. It is saved with Num 1000 and
        // Status 0, unpaid.
        waitFor(() -> RecordActions.records(server, "smsRecharges").size() == 1);
        JsonObject order = RecordActions.records(server, "smsRecharges").get(0);
        assertEquals("1000", order.get("Num").getAsString());
        assertEquals(0, order.get("Status").getAsInt());
        // the app pays the order it was answered, once that answer has reached the screen
        final String number = "单号" + order.get("RechargerCode").getAsString();
        waitFor(() -> find(pay.getWindow().getDecorView(), number) != null);
        // Choosing ifcb_alipay_select and confirming stores Paymethod "241" on the order. Under
        // test, the payment then ends in the "支付失败" toast, leaving Status 0 and the balance at
        // 100.
        click(pay, R.id.ifcb_alipay_select);
        tap(pay, "确认支付");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("241", RecordActions.records(server, "smsRecharges").get(0).get("Paymethod").getAsString());
        assertEquals(0, RecordActions.records(server, "smsRecharges").get(0).get("Status").getAsInt());
        assertEquals(100, balance());
        // Backing out of both screens must finish each of them.
        tap(pay, "返回");
        tap(buy, "返回");
        assertTrue(pay.isFinishing() && buy.isFinishing());
    }

    @Test
    public void useATemplate() {
        Activity sms = openSms();
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        tap(send, "模板");
        Intent open = nextStarted(send);
        final Activity templates = follow(open);
        final View screen = templates.getWindow().getDecorView();
        // Templates are listed per category. The category row must be there and be tapped before
        // its template text appears.
        waitFor(() -> find(screen, "复诊提醒") != null);
        tap(templates, "复诊提醒");
        waitFor(() -> find(screen, "您好，您的复诊时间快到了，请及时预约。") != null);
        tap(templates, "您好，您的复诊时间快到了，请及时预约。");
        // Tapping a template sets the template screen's result. Delivering that result copies the
        // text into the send screen's et_sms_content.
        shadowOf(send).receiveResult(open, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您好，您的复诊时间快到了，请及时预约。",
                ((android.widget.TextView) send.findViewById(R.id.et_sms_content)).getText().toString());
    }

    @Test
    public void sendWithoutBalanceLeadsToBuying() {
        Activity sms = openSms();
        // The balance is set to 0 only after the dashboard has loaded, so the shortage is met at
        // send time, not at start.
        RecordActions.set(server, "smsAccounts", "G-SA1", "SMSBalance", new com.google.gson.JsonPrimitive(0));
        Activity send = compose(sms, "明天上午请来复诊", "王小明", "发送选中（1）");
        tap(send, "发送");
        // The alert is found among all shown dialogs by its text. The one-element array carries
        // the match out of the lambda, which cannot assign to a local variable.
        final android.app.Dialog[] alert = new android.app.Dialog[1];
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && find(d.getWindow().getDecorView(), "系统短信条数不足，请先进行充值！") != null)
                .peek(d -> alert[0] = d).count() > 0);
        tap(alert[0].getWindow().getDecorView(), "去充值");
        // Choosing "去充值" starts BuySMSActivity. Nothing is sent: smsSends still holds only its
        // seeded record, and the balance stays 0.
        assertEquals(BuySMSActivity.class.getName(), nextStarted(send).getComponent().getClassName());
        assertEquals(1, RecordActions.records(server, "smsSends").size());
        assertEquals(0, balance());
    }

    /** 短信回复 → 王小明: the chat, once it shows his reply and the clinic's message. */
    private static Activity openChat() {
        Activity sms = openSms();
        tap(sms, "短信回复");
        final Activity replies = follow(nextStarted(sms));
        waitFor(() -> find(replies.getWindow().getDecorView(), "收到，明天准时到") != null);
        // Compares the screen y of the title bar tb_main with that of the reply list rv_reply. The
        // bar's y must be the smaller.
        int[] bar = new int[2], list = new int[2];
        replies.findViewById(R.id.tb_main).getLocationOnScreen(bar);
        replies.findViewById(R.id.rv_reply).getLocationOnScreen(list);
        assertTrue("the title bar stands below the list", bar[1] < list[1]);
        tap(replies, "王小明");
        final Activity chat = follow(nextStarted(replies));
        final View screen = chat.getWindow().getDecorView();
        // The chat is ready only when both sides show: the patient's reply and the clinic's own
        // message.
        waitFor(() -> find(screen, "收到，明天准时到") != null && find(screen, "王小明您好，明天上午九点请按时复诊。") != null);
        return chat;
    }

    @Test
    public void repliesAndReplyChat() {
        Activity chat = openChat();
        // After the chat is opened, the seeded reply reads ReadStatus 1 on the server.
        assertEquals(1, RecordActions.records(server, "smsReplies").get(0).get("ReadStatus").getAsInt());
        type(chat, R.id.et_send_value, "好的，明天见");
        tap(chat, "发送");
        // A chat reply is a new smsSends record after the seeded one. The count goes to 2 and the
        // balance from 100 to 99.
        waitFor(() -> RecordActions.records(server, "smsSends").size() == 2);
        List<JsonObject> log = RecordActions.records(server, "smsSends");
        assertEquals("好的，明天见", log.get(1).get("Content").getAsString());
        assertEquals(99, balance());
    }

    /** A reply in the chat goes out when the balance just covers it (one message left). */
    @Test
    public void replyChatSendsWithTheLastMessageLeft() {
        Activity chat = openChat();
        // The balance is set to 1 with the chat already open. The send then has exactly enough and
        // must take the balance to 0 rather than be refused.
        RecordActions.set(server, "smsAccounts", "G-SA1", "SMSBalance", new com.google.gson.JsonPrimitive(1));
        type(chat, R.id.et_send_value, "好的，明天见");
        tap(chat, "发送");
        waitFor(() -> RecordActions.records(server, "smsSends").size() == 2);
        assertEquals(0, balance());
    }

    @Test
    public void repliesWhileSomeAreUnreadListTheUnreadOnes() {
        // Adds a reply from another patient with ReadStatus 1, the value the chat leaves on a
        // reply once opened. The list must show the seeded reply and leave this one out.
        server.put("smsReplies", "{\"Id\":\"G-R2\",\"HospitalCode\":\"H10001\",\"PatientId\":\"G-P2\",\"PatientName\":\"李会员\","
                + "\"Image\":\"\",\"Content\":\"上周已经看过\",\"SendTime\":\"2026-11-20T09:00:00\",\"ReadStatus\":1}");
        Activity sms = openSms();
        tap(sms, "短信回复");
        final View replies = follow(nextStarted(sms)).getWindow().getDecorView();
        waitFor(() -> find(replies, "收到，明天准时到") != null);
        assertNull(find(replies, "上周已经看过"));
    }

    @Test
    public void addTemplateCategoryAndRefuseADuplicate() {
        final Activity manage = openTemplateSettings();
        tap(manage, "新增");
        Activity add = follow(nextStarted(manage));
        type(add, R.id.et_mold_category, "复诊提醒");
        tap(add, "保存");
        // A name equal to an existing category is refused at once with a toast, read without any
        // wait, and the screen stays open. A new name is saved and closes the screen, and exactly
        // one smsTemplateTypes record then has it.
        assertEquals("模板类型名称不能与已有模板类型名称重复", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_mold_category, "种植术后");
        tap(add, "保存");
        waitFor(add::isFinishing);
        assertEquals(1, RecordActions.records(server, "smsTemplateTypes").stream()
                .filter(t -> t.get("Name").getAsString().equals("种植术后")).count());
    }

    @Test
    public void sendToAllMatchingTheFilter() {
        Activity send = compose(openSms(), "本周六诊所休息", "发送全部");
        tap(send, "发送");
        waitFor(send::isFinishing);
        // Counts the clinic's patients (HospitalCode H10001) with a non-empty Tel. Sending to all
        // must address exactly these and take one message each from the 100.
        long withTel = RecordActions.records(server, "patients").stream()
                .filter(p -> "H10001".equals(p.get("HospitalCode").getAsString())
                        && p.has("Tel") && p.get("Tel").getAsString().length() > 0).count();
        List<JsonObject> log = RecordActions.records(server, "smsSends");
        JsonObject sent = log.get(log.size() - 1);
        assertEquals(withTel, sent.getAsJsonArray("Receiver").size());
        assertEquals(100 - withTel, balance());
    }
    @Test
    public void couponSmsWithACouponTemplate() {
        MainActivity main = loginToMain();
        Activity coupons = openFromHome(main, "优惠券");
        waitFor(() -> find(coupons.getWindow().getDecorView(), "洁牙立减50元") != null);
        // The coupon screen's SMS action opens the recipient picker. The picker's send button then
        // starts the send screen with the pick already filled in.
        tap(coupons, "短信");
        final Activity picker = follow(nextStarted(coupons));
        waitFor(() -> find(picker.getWindow().getDecorView(), "王小明") != null);
        tap(picker, "王小明");
        tap(picker, "发送选中（1）");
        Activity send = follow(nextStarted(picker));
        assertNotNull(find(send.getWindow().getDecorView(), "王小明"));
        tap(send, "模板");
        Intent open = nextStarted(send);
        final Activity templates = follow(open);
        // the texts the server makes from the coupon (name, period, link)
        final View list = templates.getWindow().getDecorView();
        // Exactly two template texts mention the coupon's name. The first one found is checked for
        // the expected date string, chosen, and must be sent unchanged.
        waitFor(() -> texts(list).stream().filter(t -> t.contains("洁牙立减50元")).count() == 2);
        final String text = texts(list).stream().filter(t -> t.contains("洁牙立减50元")).findFirst().get();
        assertTrue(text.contains("2027-01-31"));
        tap(templates, text);
        shadowOf(send).receiveResult(open, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        tap(send, "发送");
        waitFor(send::isFinishing);
        List<JsonObject> log = RecordActions.records(server, "smsSends");
        JsonObject sent = log.get(log.size() - 1);
        assertEquals(text, sent.get("Content").getAsString());
        assertEquals("G-P1", sent.getAsJsonArray("Receiver").get(0).getAsJsonObject().get("Id").getAsString());
    }

    /** Taps a swipe button (by id) of the row showing this text. */
    private static void rowButton(View screen, String text, int id) {
        // Climbs from the text's view through its parents until one holds a view with the button's
        // id; that one is the row. The text must be on screen, or the walk starts from null.
        View row = find(screen, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        nextFrame();
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * First record of this kind that has the field with this string value, or null. The tests wait
     * for null to see a delete land.
     */
    private static JsonObject record(String kind, String field, String value) {
        return RecordActions.records(server, kind).stream()
                .filter(r -> r.has(field) && value.equals(r.get(field).getAsString())).findFirst().orElse(null);
    }

    @Test
    public void editAndDeleteTemplatesAndCategories() {
        final Activity manage = openTemplateSettings();
        final View screen = manage.getWindow().getDecorView();
        // rename the category
        rowButton(screen, "复诊提醒", R.id.item_modify);
        Activity editType = follow(nextStarted(manage));
        type(editType, R.id.et_mold_category, "复诊");
        tap(editType, "保存");
        waitFor(editType::isFinishing);
        // The rename is checked by the category's Code G-ST1, which stays the same while the name
        // changes.
        assertEquals("复诊", record("smsTemplateTypes", "Code", "G-ST1").get("Name").getAsString());
        // The test resumes the settings screen by hand through Instrumentation, then waits for the
        // new name, relying on the list being refreshed there.
        new android.app.Instrumentation().callActivityOnResume(manage);
        waitFor(() -> find(screen, "复诊") != null);
        // its templates: edit one, then delete it
        tap(manage, "复诊");
        final Activity detail = follow(nextStarted(manage));
        final View list = detail.getWindow().getDecorView();
        waitFor(() -> find(list, "您好，您的复诊时间快到了，请及时预约。") != null);
        rowButton(list, "您好，您的复诊时间快到了，请及时预约。", R.id.item_modify_msg);
        Activity editTemplate = follow(nextStarted(detail));
        // The edit screen opens with the template's current title already filled in.
        assertEquals("复诊通知", ((android.widget.TextView) editTemplate.findViewById(R.id.et_msg_title)).getText().toString());
        type(editTemplate, R.id.et_content, "您好，请于本周内来院复诊。");
        tap(editTemplate, "保存");
        waitFor(editTemplate::isFinishing);
        assertEquals("您好，请于本周内来院复诊。", record("smsTemplates", "Id", "G-SM1").get("SMSContext").getAsString());
        new android.app.Instrumentation().callActivityOnResume(detail);
        waitFor(() -> find(list, "您好，请于本周内来院复诊。") != null);
        rowButton(list, "您好，请于本周内来院复诊。", R.id.item_delete_msg);
        // Deleting a template asks for confirmation. Once confirmed, both the server record G-SM1
        // and its row must go.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> record("smsTemplates", "Id", "G-SM1") == null);
        waitFor(() -> find(list, "您好，请于本周内来院复诊。") == null);
        // delete the category
        rowButton(screen, "复诊", R.id.item_delete);
        // The category is deleted last, after its template, from the settings screen that screen
        // still refers to.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> record("smsTemplateTypes", "Code", "G-ST1") == null);
        waitFor(() -> find(screen, "复诊") == null);
    }

    /**
     * Text of the view, or "hidden" when it is not VISIBLE, so a check cannot pass on the stale
     * text of a hidden view.
     */
    private static String shown(Activity a, int id) {
        android.widget.TextView v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "hidden";
    }

    @Test
    public void dashboardFigures() {
        Activity sms = openSms();
        // Waits on the sent count before reading the rest. Before sending, the figures read 100
        // left, 0 used and 1 reply.
        waitFor(() -> "1".equals(shown(sms, R.id.sms_already_send_counts)));
        assertEquals("100", shown(sms, R.id.weirenzheng_sms_shengyu_count));
        assertEquals("0", shown(sms, R.id.weirenzheng_sms_used_count));
        assertEquals("1", shown(sms, R.id.sms_reply_count));
        // one message sent today: back on the dashboard the figures follow
        Activity send = compose(sms, "明天上午请来复诊", "王小明", "发送选中（1）");
        tap(send, "发送");
        waitFor(send::isFinishing);
        // The dashboard is resumed by hand to make it read its figures again. After one send they
        // read 99 left, 1 used and 2 sent.
        new android.app.Instrumentation().callActivityOnResume(sms);
        waitFor(() -> "99".equals(shown(sms, R.id.weirenzheng_sms_shengyu_count)));
        assertEquals("1", shown(sms, R.id.weirenzheng_sms_used_count));
        assertEquals("2", shown(sms, R.id.sms_already_send_counts));
    }

    @Test
    public void addATemplateToACategory() {
        final Activity manage = openTemplateSettings();
        tap(manage, "复诊提醒");
        final Activity detail = follow(nextStarted(manage));
        tap(detail, "新增");
        Activity add = follow(nextStarted(detail));
        // The category field opens a type picker. Its result is delivered by hand, so the template
        // is saved under G-ST1.
        tap(add, "复诊提醒");
        Intent pickType = nextStarted(add);
        final Activity types = follow(pickType);
        waitFor(() -> find(types.getWindow().getDecorView(), "复诊提醒") != null);
        tap(types, "复诊提醒");
        shadowOf(add).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        type(add, R.id.et_msg_title, "术后复查");
        type(add, R.id.et_content, "您好，请于术后一周来院复查。");
        tap(add, "保存");
        waitFor(add::isFinishing);
        // The added template is found by its title, then checked for content and category.
        JsonObject added = record("smsTemplates", "SMSName", "术后复查");
        assertEquals("您好，请于术后一周来院复查。", added.get("SMSContext").getAsString());
        assertEquals("G-ST1", added.get("TypeCode").getAsString());
        new android.app.Instrumentation().callActivityOnResume(detail);
        waitFor(() -> find(detail.getWindow().getDecorView(), "您好，请于术后一周来院复查。") != null);
    }

    /** From the dashboard: 发送短信, then its 选择收件人. */
    public static Activity openRecipientPicker() {
        Activity sms = openSms();
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        tap(send, "选择收件人");
        return follow(nextStarted(send));
    }

    @Test
    public void recipientsOfOneDoctor() {
        final Activity picker = openRecipientPicker();
        final View list = picker.getWindow().getDecorView();
        waitFor(() -> find(list, "王小明") != null);
        click(picker, R.id.lySelectDoctor);
        // Picking "连锁院长" in the doctor popup narrows the list: a patient of that doctor appears
        // and the first seeded patient leaves.
        tapInPopup("连锁院长");
        waitFor(() -> find(list, "郑三强") != null && find(list, "王小明") == null);
    }

    @Test
    public void aBoughtOrderListsAndShowsItsDetails() {
        final Activity buy = buy1000();
        follow(nextStarted(buy));
        waitFor(() -> RecordActions.records(server, "smsRecharges").size() == 1);
        // The buy screen's right title button opens the order list, where the new order shows its
        // price and "1000条".
        click(buy, R.id.right_btn);
        final Activity orders = follow(nextStarted(buy));
        waitFor(() -> find(orders.getWindow().getDecorView(), "充值 ￥50.00") != null);
        assertNotNull(find(orders.getWindow().getDecorView(), "1000条"));
        // The order is opened by its unpaid-state label.
        tap(orders, "待支付");
        final View details = follow(nextStarted(orders)).getWindow().getDecorView();
        waitFor(() -> find(details, "1000条") != null);
        assertNotNull(find(details, "50.00"));
        // unpaid: 收费, and no time or way of payment
        assertNotNull(find(details, "收费"));
        assertNull(find(details, "支付时间"));
        assertNull(find(details, "支付方式"));
        // once the payment has come in, the order shows when and how it was paid, and no 收费
        server.edit("smsRecharges", "Id", RecordActions.records(server, "smsRecharges").get(0).get("Id").getAsString(),
                "{Status:1,Paymethod:1,PayTime:'2026-12-12T10:30:00'}");
        // The server has just marked the order paid with Paymethod 1 and a pay time. Opened again
        // from the still-open list, it shows "支付宝" for that method and the time with a space in
        // place of the ISO "T".
        tap(orders, "待支付");
        final View paid = follow(nextStarted(orders)).getWindow().getDecorView();
        waitFor(() -> find(paid, "支付成功") != null);
        List<String> shown = texts(paid);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("支付时间", "2026-12-12 10:30:00", "支付方式", "支付宝")));
        assertNull(find(paid, "收费"));
    }

    @Test
    public void sendToAllOfTheFilteredList() {
        Activity sms = openSms();
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        tap(send, "选择收件人");
        Intent pick = nextStarted(send);
        final Activity picker = follow(pick);
        waitFor(() -> find(picker.getWindow().getDecorView(), "王小明") != null);
        // The screening popup's "种植意向" and its "确定" leave one patient ("患者共有1人"). "发送全部" then
        // sends to that one only, not to every patient.
        click(picker, R.id.lyScreen);
        tapInPopup("种植意向");
        tapInPopup("确定");
        waitFor(() -> find(picker.getWindow().getDecorView(), "患者共有1人") != null);
        tap(picker, "发送全部");
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The send screen sums a send-to-all as a combined count rather than listing names.
        assertNotNull(find(send.getWindow().getDecorView(), "组合发送共1人"));
        type(send, R.id.et_sms_content, "种植复查提醒");
        tap(send, "发送");
        waitFor(send::isFinishing);
        List<JsonObject> log = RecordActions.records(server, "smsSends");
        JsonObject sent = log.get(log.size() - 1);
        assertEquals(1, sent.getAsJsonArray("Receiver").size());
        assertEquals("吴二妹", sent.getAsJsonArray("Receiver").get(0).getAsJsonObject().get("Name").getAsString());
    }

    /**
     * Screen position of the view as {x, y}.
     */
    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy;
    }

    /** On a phone: the title bar on top; a clinic not certified reads its balance and 去认证, a certified one today's free messages. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void dashboardTitleBarFirstAndSectionsByCertification() {
        Activity sms = openSms();
        View screen = sms.getWindow().getDecorView();
        // The title bar's top equals the content frame's top, so nothing is laid out above it.
        assertEquals(at(sms.findViewById(android.R.id.content))[1], at(sms.findViewById(R.id.tb_main))[1]);
        waitFor(() -> find(screen, "去认证") != null);
        shown(screen, "剩余短信(条)");
        assertTrue(sms.findViewById(R.id.weirenzheng_sms_shengyu_count).isShown());
        assertTrue(!sms.findViewById(R.id.weirenzheng_shengyu_count).isShown() && find(screen, "今日赠送(条)") == null);
        // Marks hospital 1 with State 1 and delivers a new intent to the dashboard. The certified
        // "今日赠送(条)" section must then appear.
        RecordActions.set(server, "hospitals", "1", "State", new com.google.gson.JsonPrimitive(1));
        new android.app.Instrumentation().callActivityOnNewIntent(sms, new Intent());
        waitFor(() -> find(screen, "今日赠送(条)") != null);
        shown(screen, "今日赠送(条)");
    }

    /** The templates list the group's name once, over its first template. */
    @Test
    public void templatesShowTheGroupNameOverItsFirstTemplateOnly() {
        // Adds a second template to category G-ST1, so that category has two rows but must show
        // its name only once.
        JsonObject second = new JsonObject();
        second.addProperty("Id", "G-SM9");
        second.addProperty("TypeCode", "G-ST1");
        second.addProperty("SMSName", "复诊确认");
        second.addProperty("SMSContext", "请回复1确认复诊时间。");
        second.addProperty("HospitalCode", "H10001");
        server.put("smsTemplates", second.toString());
        final Activity templates = openTemplates();
        final View list = templates.findViewById(R.id.rv_sms_template_content);
        waitFor(() -> find(list, "请回复1确认复诊时间。") != null);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Walks the list's views breadth first and collects the text of each shown tv_group in
        // order. A repeated header would add a third name to the two expected.
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(java.util.Collections.singleton(list));
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v.getId() == R.id.tv_group && v.isShown()) names.add(((android.widget.TextView) v).getText().toString());
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        assertEquals(java.util.Arrays.asList("复诊提醒", "节日问候"), names);
    }

    /** In a chat the patient's replies stand on the left, the clinic's own messages on the right, each row one side only. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chatRepliesOnTheLeftOwnMessagesOnTheRight() {
        Activity chat = openChat();
        View screen = chat.getWindow().getDecorView();
        View reply = shown(screen, "收到，明天准时到");
        View own = shown(screen, "王小明您好，明天上午九点请按时复诊。");
        // Both the left and the right edge of the reply lie left of the own message's, so the
        // reply sits on the left and the message on the right.
        assertTrue(at(reply)[0] < at(own)[0] && at(reply)[0] + reply.getWidth() < at(own)[0] + own.getWidth());
        for (View text : new View[]{reply, own}) {
            // Each bubble's grandparent is its row, and exactly one of the row's left and right
            // layouts may be showing.
            View row = (View) text.getParent().getParent();
            assertTrue(row.findViewById(R.id.ll_reply_im_left).isShown() != row.findViewById(R.id.ll_reply_im_right).isShown());
        }
    }

    /** A chat longer than a page opens on its newest messages; pulling down puts the older ones above them, in time order. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chatPullsOlderMessagesAboveTheNewest() {
        // Adds ten earlier replies numbered 10 to 19, making the chat longer than one page.
        for (int i = 10; i <= 19; i++) {
            server.put("smsReplies", "{\"Id\":\"G-RP" + i + "\",\"HospitalCode\":\"H10001\",\"PatientId\":\"G-P1\",\"PatientName\":\"王小明\","
                    + "\"Image\":\"\",\"Content\":\"早前回复" + i + "\",\"SendTime\":\"2026-11-" + i + "T09:00:00\",\"ReadStatus\":1}");
        }
        Activity chat = openChat();                   // the newest ten: the two December messages and 早前回复12..19
        final com.quasaria.clinic.avtivity.shortmessage.adapter.ReplyImAdapter rows = field(chat, "mAdapter");
        android.support.v7.widget.RecyclerView list = chat.findViewById(R.id.rv_main);
        pull(list);
        // One pull loads the two remaining older replies, 10 and 11, growing the adapter from 10
        // rows to 12.
        waitFor(() -> rows.getItemCount() == 12);
        list.scrollToPosition(0);                     // the user scrolls up to the top of the chat
        // After the scroll, the list is measured and laid out by hand, so texts reads the rows now
        // at the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        List<String> shown = texts(list);
        // The older replies must stand in time order above the newest: 10 before 11, and 11 before
        // 12.
        assertTrue(shown.toString(), shown.indexOf("早前回复10") >= 0 && shown.indexOf("早前回复10") < shown.indexOf("早前回复11")
                && shown.indexOf("早前回复11") < shown.indexOf("早前回复12"));
    }

    /** A sent message whose receiver list comes back null: the detail shows 0 recipients instead of crashing. */
    @Test
    public void sentMessageWithoutReceiversShowsItsDetails() {
        Activity sms = openSms();
        tap(sms, "已发短信");
        final Activity log = follow(nextStarted(sms));
        waitFor(() -> find(log.getWindow().getDecorView(), "王小明您好，明天上午九点请按时复诊。") != null);
        // Receiver is set to JSON null only after the log has loaded, so only the detail request
        // receives it. The detail must then show 0 recipients and 0 billed.
        RecordActions.set(server, "smsSends", "9001", "Receiver", com.google.gson.JsonNull.INSTANCE);
        tap(log, "王小明您好，明天上午九点请按时复诊。");
        final View screen = follow(nextStarted(log)).getWindow().getDecorView();
        waitFor(() -> find(screen, "演示医生") != null);
        assertNotNull(find(screen, "发送人数 0人|短信字数 18|计费条数 0"));
    }

    /** A new template: the message count shows as soon as content is typed. */
    @Test
    public void newTemplateCountsItsMessagesWhileTyping() {
        final Activity manage = openTemplateSettings();
        tap(manage, "复诊提醒");
        Activity detail = follow(nextStarted(manage));
        tap(detail, "新增");
        Activity add = follow(nextStarted(detail));
        type(add, R.id.et_content, "您好，请于术后一周来院复查。");
        // The count label follows the typing: this short text counts as one message.
        assertEquals("按1条计算", shown(add, R.id.tv_msg_num));
    }

    /** Searching from the picker: a patient already chosen and still ticked comes back once. */
    @Test
    public void searchKeepsAChosenPatientOnce() {
        final Activity picker = openRecipientPicker();
        waitFor(() -> find(picker.getWindow().getDecorView(), "王小明") != null);
        tap(picker, "王小明");
        click(picker, R.id.tv_right);
        final Activity search = follow(nextStarted(picker));
        click(search, R.id.edit_search);
        type(search, R.id.edit_search, "王小明");
        tap(search, "搜索");
        final View found = search.findViewById(R.id.recycler_search_patient);
        waitFor(() -> find(found, "王小明") != null);
        // The found row is tapped twice before "确定". The result list under "TAG" must hold the
        // patient exactly once.
        tap(found, "王小明");
        tap(found, "王小明");
        tap(search, "确定");
        List<com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel> chosen =
                shadowOf(search).getResultIntent().getParcelableArrayListExtra("TAG");
        assertEquals(1, chosen.size());
    }

    /** The recipient picker: a load-more that fails (the network drops) and is tried again brings the page it missed. */
    @Test
    public void recipientsLoadMoreAgainAfterAFailure() throws Exception {
        // Adds 20 patients, so the picker has a second page beyond its first 20 rows.
        for (int i = 1; i <= 20; i++) {
            server.put("patients", "{\"Id\":\"R2P" + i + "\",\"HospitalCode\":\"H10001\",\"PatientName\":\"赵页" + i + "\",\"Tel\":\"1390002" + (1000 + i) + "\",\"Enabled\":1}");
        }
        final Activity picker = openRecipientPicker();
        final List<?> rows = field(picker, "mPatientDatas");
        waitFor(() -> rows.size() == 20);
        // mAllPatientCount is the total the picker holds from the server, the size the list
        // reaches once every page is in.
        final int total = field(picker, "mAllPatientCount");
        com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener list = field(field(picker, "mRecyclerView"), "refreshAndLoadMoreListener");
        // The retry is the direct onLoadMore call that follows the failed load-more, and it alone
        // must bring the rows up to the total.
        loadMoreOffline(list);
        list.onLoadMore();
        waitFor(() -> rows.size() == total);
    }

    /** The send screen: a character typed in the middle of the message leaves the cursor after it, not at the end. */
    @Test
    public void typingMidMessageKeepsTheCursorThere() {
        Activity sms = openSms();
        tap(sms, "发送短信");
        Activity send = follow(nextStarted(sms));
        android.widget.EditText content = send.findViewById(R.id.et_sms_content);
        type(send, R.id.et_sms_content, "明天请来复诊");
        // With the cursor at 2 and two characters inserted there, the text reads in order and the
        // cursor ends at 4, just after the insert.
        content.setSelection(2);
        content.getText().insert(2, "上午");
        assertEquals("明天上午请来复诊", content.getText().toString());
        assertEquals(4, content.getSelectionStart());
    }

    /** The recipient picker: after a second page, opening the filter with none set shows the first page, no row twice. */
    @Test
    public void recipientsFilterOpenedAfterASecondPageShowsNoRowTwice() {
        for (int i = 1; i <= 20; i++) {
            server.put("patients", "{\"Id\":\"R3P" + i + "\",\"HospitalCode\":\"H10001\",\"PatientName\":\"钱页" + i + "\",\"Tel\":\"1390003" + (1000 + i) + "\",\"Enabled\":1}");
        }
        final Activity picker = openRecipientPicker();
        final List<?> rows = field(picker, "mPatientDatas");
        waitFor(() -> rows.size() == 20);
        final int total = field(picker, "mAllPatientCount");
        com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener list = field(field(picker, "mRecyclerView"), "refreshAndLoadMoreListener");
        // After the second page loads, opening the screening filter with nothing set must fall
        // back to the first page alone: 20 rows, not 20 more on top of those held.
        list.onLoadMore();
        waitFor(() -> rows.size() == total);
        click(picker, R.id.lyScreen);
        waitFor(() -> rows.size() == 20);
    }

    /** Template settings: two categories deleted before either answer comes back both leave the list, one by one. */
    @Test
    public void deleteTwoCategoriesBeforeTheirAnswers() throws Exception {
        // Adds a second category that is not a system one, so two categories can be deleted.
        server.put("smsTemplateTypes", "{\"Id\":\"G-ST9\",\"Code\":\"G-ST9\",\"Name\":\"种植术后\",\"HospitalCode\":\"H10001\",\"IsSystem\":0}");
        final Activity manage = openTemplateSettings();
        final View screen = manage.getWindow().getDecorView();
        waitFor(() -> find(screen, "种植术后") != null);
        // a slow network: the answers to the deletes come back only when let through, in turn
        final java.util.concurrent.CountDownLatch[] let = {new java.util.concurrent.CountDownLatch(1), new java.util.concurrent.CountDownLatch(1)};
        final java.util.concurrent.atomic.AtomicInteger sent = new java.util.concurrent.atomic.AtomicInteger();
        // Swaps the client held in HttpHelper's private static field instance for a copy that
        // holds back answers. The finally block puts the original back.
        java.lang.reflect.Field client = com.quasaria.clinic.http.HttpHelper.class.getDeclaredField("instance");
        client.setAccessible(true);
        okhttp3.OkHttpClient online = (okhttp3.OkHttpClient) client.get(null);
        client.set(null, online.newBuilder().addInterceptor(chain -> {
            // Only DelTemplateType calls are held. Every other request goes through at once.
            if (!chain.request().url().encodedPath().endsWith("DelTemplateType")) {
                return chain.proceed(chain.request());
            }
            // Each delete takes the next latch in the order the deletes were sent. The request
            // reaches the server first, and only its answer waits, for up to 30 seconds.
            int n = sent.getAndIncrement();
            okhttp3.Response answer = chain.proceed(chain.request());
            try {
                let[n].await(30, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            return answer;
        }).build());
        try {
            rowButton(screen, "复诊提醒", R.id.item_delete);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // The second delete starts only after the first is counted, which fixes which latch
            // belongs to which category.
            waitFor(() -> sent.get() == 1);
            rowButton(screen, "种植术后", R.id.item_delete);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            waitFor(() -> sent.get() == 2);
            // Releasing the first answer removes only its category. The second stays until its own
            // answer is let through.
            let[0].countDown();
            waitFor(() -> find(screen, "复诊提醒") == null);
            assertNotNull(find(screen, "种植术后"));
            let[1].countDown();
            waitFor(() -> find(screen, "种植术后") == null);
        } finally {
            client.set(null, online);
            // Counting down again frees any answer still held if the test stopped midway, so no
            // request waits out the 30 seconds.
            let[0].countDown();
            let[1].countDown();
        }
    }
}
