/*
 * Robolectric tests for the messages tab and the screens it opens. Each test signs in through the
 * inherited AppTest helpers, opens a conversation by its visible name, acts on the views, and then
 * checks both the screen and the records that the test server keeps, read back with
 * RecordActions.records. Screens load and update after the triggering call returns, so every check
 * on loaded content waits with waitFor, or with waitClock while a list is scrolling. Tests that
 * seed the server with server.put do so before opening the screen, so the first load already
 * includes the seeded record.
 */
package com.quasaria.clinic.avtivity.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.RecordActions;

/**
 * The server field and the helpers loginToMain, click, tap, type, find, shown, waitFor, waitClock,
 * nextStarted and follow all come from AppTest.
 */
public class MessagesTest extends AppTest {

    @Test
    public void conversationsWithUnreadCountsAndDelete() {
        MainActivity main = loginToMain();
        // the tab is a RadioButton without a click listener of its own: AppTest.tap climbs past it
        click(main, com.quasaria.clinic.R.id.rb_main_message);
        final View screen = main.getWindow().getDecorView();
        // Both rows must be listed before the long click, so the later check that "系统消息" survives
        // shows that only the chosen row went.
        waitFor(() -> find(screen, "演示护士") != null && find(screen, "系统消息") != null);
        View row = find(screen, "演示护士");
        // find returns the view holding the text, but the long-click listener sits on an ancestor
        // row, so the loop climbs until it reaches a long-clickable view or the root.
        while (!row.isLongClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // The confirmation dialog is shown through the main looper, so the looper is drained
        // before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(screen, "演示护士") == null);
        assertNotNull(find(screen, "系统消息"));   // the others still listed
        // The server side must match the screen: the chat with ChatUser d_W10002 is removed, and
        // the chat with MessageKind 101 is kept.
        List<JsonObject> chats = RecordActions.records(server, "chats");
        assertTrue(chats.stream().anyMatch(c -> c.get("MessageKind").getAsInt() == 101));
        assertTrue(chats.stream().noneMatch(c -> c.get("ChatUser").getAsString().equals("d_W10002")));
    }

    /** On a phone the chat opens on its last message with the 表情 panel closed; a sent message stands on the right. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void chatShowsHistoryAndSends() {
        // SendTime takes its minute from the fourth character of the Id, so "8004" gives 14:04:00
        // and "8005" gives 14:05:00. Id order and time order therefore agree, and "病人在等您" is the
        // newest message.
        for (String[] m : new String[][]{{"8004", "二号诊室准备好了"}, {"8005", "病人在等您"}}) {
            server.put("chatMessages", "{\"Id\":\"" + m[0] + "\",\"FromUser\":\"d_W10002\",\"ToUser\":\"d_W10001\",\"MessageContent\":\"" + m[1]
                    + "\",\"MessageType\":0,\"MessageKind\":0,\"SendTime\":\"2026-12-06T14:0" + m[0].charAt(3) + ":00\",\"ExtMsg\":\"{}\"}");
        }
        final android.app.Activity chat = openConversation("演示护士");
        final View chatScreen = chat.getWindow().getDecorView();
        final RecyclerView list = chat.findViewById(R.id.yrcv_chat_msg);
        waitFor(() -> find(chatScreen, "病人在等您") != null);
        // The list scrolls to its end after the data arrives, so positions are checked only once
        // the scroll state is idle.
        waitClock(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        shown(chatScreen, "病人在等您");
        assertFalse(chat.findViewById(R.id.face_viewpager).isShown());
        // The hint is compared as a String because getHint returns a CharSequence.
        assertEquals("请输入消息内容", String.valueOf(((EditText) chat.findViewById(R.id.et_chart_inputxttmsg)).getHint()));
        type(chat, R.id.et_chart_inputxttmsg, "好的，马上到");
        tap(chat, "发送");
        waitFor(() -> find(list, "好的，马上到") != null);
        waitClock(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // getLocationInWindow fills at[0] with x and at[1] with y.
        int[] at = new int[2];
        shown(list, "好的，马上到").getLocationInWindow(at);
        // The left edge of a right-aligned bubble is at or past the middle of the list. With a
        // list 1000 px wide, x must be at least 500.
        assertTrue("the sent message stands at " + at[0], at[0] >= list.getWidth() / 2);
        // The face panel, closed when the chat opened, opens on the "表情" tap.
        tap(chat, "表情");
        assertTrue(chat.findViewById(R.id.face_viewpager).isShown());
        // the screen shows the message before the server's answer: wait for the record
        waitFor(() -> RecordActions.records(server, "chatMessages").stream().anyMatch(m -> m.toString().contains("好的，马上到")));
        // The wait above guarantees a match, so findFirst().get() does not come up empty here.
        JsonObject last = RecordActions.records(server, "chatMessages").stream()
                .filter(m -> m.toString().contains("好的，马上到")).findFirst().get();
        // The sent message goes to the other user of the conversation, d_W10002.
        assertEquals("d_W10002", last.get("ToUser").getAsString());
        // the nurse's side now has the conversation with one unread message
        waitFor(() -> RecordActions.records(server, "chats").stream().anyMatch(c -> c.get("OwnUser").getAsString().equals("W10002")
                && c.get("UnReadCount").getAsInt() == 1 && c.get("MessageContent").getAsString().equals("好的，马上到")));
    }

    @Test
    public void systemMessagesOpenAndBecomeRead() {
        MainActivity main = loginToMain();
        click(main, com.quasaria.clinic.R.id.rb_main_message);
        final View screen = main.getWindow().getDecorView();
        waitFor(() -> find(screen, "系统消息") != null);
        // Tapping the conversation starts a new activity. nextStarted gives its Intent, and follow
        // turns that Intent into the running activity.
        tap(main, "系统消息");
        final android.app.Activity list = follow(nextStarted(main));
        final View listScreen = list.getWindow().getDecorView();
        waitFor(() -> find(listScreen, "系统升级通知") != null && find(listScreen, "新功能上线") != null);
        tap(list, "新功能上线");
        final android.app.Activity details = follow(nextStarted(list));
        // Opening one message's details marks only that record IsRead on the server.
        waitFor(() -> RecordActions.records(server, "systemMessages").stream()
                .anyMatch(m -> m.get("Title").getAsString().equals("新功能上线") && m.get("IsRead").getAsBoolean()));
        // After one message is read, the chat with MessageKind 101 still counts 1 unread.
        JsonObject conversation = RecordActions.records(server, "chats").stream()
                .filter(c -> c.get("MessageKind").getAsInt() == 101).findFirst().get();
        assertEquals(1, conversation.get("UnReadCount").getAsInt());
        tap(details, "返回");
        // "返回" finishes the details screen instead of starting another.
        assertTrue(details.isFinishing());
    }

    @Test
    public void wechatBookings() {
        MainActivity main = loginToMain();
        click(main, com.quasaria.clinic.R.id.rb_main_message);
        final View screen = main.getWindow().getDecorView();
        waitFor(() -> find(screen, "微信预约") != null);
        tap(main, "微信预约");
        final android.app.Activity list = follow(nextStarted(main));
        final View listScreen = list.getWindow().getDecorView();
        waitFor(() -> find(listScreen, "张三") != null && find(listScreen, "想洗牙") != null);
        // Opening the list clears the unread count of the chat with MessageKind 3 on the server.
        waitFor(() -> RecordActions.records(server, "chats").stream()
                .anyMatch(c -> c.get("MessageKind").getAsInt() == 3 && c.get("UnReadCount").getAsInt() == 0));
        // the unread banner: tapped, it goes, with its icon
        tap(list, "1条新消息");
        // The banner text and its left icon must both be gone after the tap.
        assertTrue(find(listScreen, "1条新消息") == null && !list.findViewById(com.quasaria.clinic.R.id.tv_unread_count_left_icon).isShown());
    }
    /** A booking notice whose extras name no kind: its 预约 tap opens nothing, and the list stays. */
    @Test
    public void wechatBookingWithoutKindTapped() {
        // ExtMsg is a string that holds JSON, so its quotes are escaped twice. Its only field is
        // ApplicantName, with no kind.
        server.put("chatMessages", "{\"Id\":\"7990\",\"FromUser\":\"wx_booking\",\"ToUser\":\"d_W10001\",\"MessageContent\":\"诊所有1个新的微信预约\","
                + "\"MessageType\":0,\"MessageKind\":3,\"SendTime\":\"2026-12-03T10:00:00\",\"ExtMsg\":\"{\\\"ApplicantName\\\":\\\"李四\\\"}\"}");
        final android.app.Activity list = openConversation("微信预约");
        final View screen = list.getWindow().getDecorView();
        // Waiting for "张三" as well makes sure the whole list has loaded, not just the seeded row.
        waitFor(() -> find(screen, "李四") != null && find(screen, "张三") != null);
        View row = find(screen, "李四");
        // The climb stops at the direct child of the RecyclerView, so the tap on "预约" is limited
        // to this one row and cannot hit another row's button.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row, "预约");
        // No activity is started from the row.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertNotNull(find(screen, "张三"));
    }

    /** A message list opened from the messages tab by its conversation's name. */
    private static android.app.Activity openConversation(String name) {
        // Each call signs in again and returns the activity started by tapping the conversation,
        // not MainActivity. Any seeding must therefore come before the call.
        MainActivity main = loginToMain();
        click(main, com.quasaria.clinic.R.id.rb_main_message);
        final View screen = main.getWindow().getDecorView();
        waitFor(() -> find(screen, name) != null);
        tap(main, name);
        return follow(nextStarted(main));
    }

    @Test
    public void instalmentMessagesOpenTheApplicationAndDelete() {
        final android.app.Activity list = openConversation("分期消息");
        final View screen = list.getWindow().getDecorView();
        waitFor(() -> find(screen, "【林小红】 的分期申请已经放款了") != null && find(screen, "陈小明") != null);
        assertNotNull(find(screen, "种植牙分期"));
        // The first "查看详情" found is tapped. Its Intent is only inspected, not followed.
        tap(list, "查看详情");
        android.content.Intent details = nextStarted(list);
        assertEquals(com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The Intent carries the record Id as a string extra, "5002" here.
        assertEquals("5002", details.getStringExtra("Id"));

        View row = find(screen, "陈小明");
        while (!row.isLongClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        // Delete on this list comes from a popup window, not a dialog. The looper is drained so
        // the popup exists before its delete view is clicked.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.quasaria.clinic.R.id.delete_textView).performClick();
        // The remaining row must still be listed after the deletion reloads the list.
        waitFor(() -> find(screen, "陈小明") == null && find(screen, "【林小红】 的分期申请已经放款了") != null);
        // The server record with Id 6003 must be gone from systemMessages.
        assertTrue(RecordActions.records(server, "systemMessages").stream().noneMatch(m -> m.get("Id").getAsString().equals("6003")));
        // the reload asks for instalment messages only, not the system ones
        assertEquals(null, find(screen, "系统升级通知"));
    }

    @Test
    public void schedulesOpenTheScheduleAndBecomeRead() {
        final android.app.Activity list = openConversation("日程安排");
        final View screen = list.getWindow().getDecorView();
        waitFor(() -> find(screen, "科室例会") != null);
        // The schedule row shows its time and its place as separate texts.
        assertNotNull(find(screen, "2030-01-08 14:00"));
        assertNotNull(find(screen, "三楼会议室"));
        tap(list, "查看详情");
        android.content.Intent details = nextStarted(list);
        // The Intent names SchduleDetailsActivity and carries the schedule Id "7201".
        assertEquals(com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity.class.getName(),
                details.getComponent().getClassName());
        assertEquals("7201", details.getStringExtra("Id"));
        // Opening the schedule list clears the unread count of the chat with MessageKind 4.
        waitFor(() -> RecordActions.records(server, "chats").stream()
                .anyMatch(c -> c.get("MessageKind").getAsInt() == 4 && c.get("UnReadCount").getAsInt() == 0));
    }

    /** An instalment message that comes without a title is listed beside the others. */
    @Test
    public void instalmentMessageWithoutTitle() {
        // The record has kind 100 and no Title field. ObjContent is JSON inside a string and holds
        // Name and Tel.
        server.put("systemMessages", "{\"Id\":\"6010\",\"HospitalCode\":\"H10001\",\"OwnUser\":\"W10001\",\"MessageKind\":100,"
                + "\"Content\":\"王小虎提交了分期申请\",\"AddDateTime\":\"2026-12-06T10:00:00\",\"IsRead\":false,"
                + "\"ObjContent\":\"{\\\"Name\\\": \\\"王小虎\\\", \\\"Tel\\\": \\\"13900000001\\\"}\",\"Sort\":0}");
        final android.app.Activity list = openConversation("分期消息");
        final View screen = list.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小虎") != null && find(screen, "陈小明") != null);
        // The Tel taken from ObjContent is shown in the row.
        assertNotNull(find(screen, "13900000001"));
    }

    /** A picture arrives over IM while the chat is open: the chat stays open with its messages. */
    @Test
    public void chatReceivesPicture() {
        // The cast requires the conversation to open as ChatActivity, so onEvent can be called on
        // it directly.
        final com.quasaria.clinic.avtivity.systeminfo.activity.ChatActivity chat =
                (com.quasaria.clinic.avtivity.systeminfo.activity.ChatActivity) openConversation("演示护士");
        final View chatScreen = chat.getWindow().getDecorView();
        waitFor(() -> find(chatScreen, "下午的病人已经到了") != null);
        // An empty anonymous subclass stands for the received content. It carries only the extras
        // set below.
        cn.jpush.im.android.api.content.MessageContent picture = new cn.jpush.im.android.api.content.MessageContent() {
        };
        picture.setNumberExtra("MessageType", 1);
        picture.setStringExtra("FromUser", "d_W10002");
        // The event is delivered on the test thread, and then the main looper is drained so any
        // work it posted also runs before the checks.
        chat.onEvent(new cn.jpush.im.android.api.event.MessageEvent(new cn.jpush.im.android.api.model.Message(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isFinishing());
        // The history loaded earlier is still listed after the event.
        assertNotNull(find(chatScreen, "下午的病人已经到了"));
    }

    /** A location in the chat, tapped, opens the map of its address. */
    @Test
    public void chatLocationOpensItsAddress() {
        // A MessageType 3 message whose content is the address text.
        server.put("chatMessages", "{\"Id\":\"8006\",\"FromUser\":\"d_W10002\",\"ToUser\":\"d_W10001\",\"MessageContent\":\"上地十街10号\","
                + "\"MessageType\":3,\"MessageKind\":0,\"SendTime\":\"2026-12-06T14:05:00\",\"ExtMsg\":\"{}\"}");
        final android.app.Activity chat = openConversation("演示护士");
        waitFor(() -> find(chat.getWindow().getDecorView(), "上地十街10号") != null);
        tap(chat, "上地十街10号");
        final android.app.Activity web = follow(nextStarted(chat));
        assertNotNull(find(web.getWindow().getDecorView(), "位置"));
        // Uri.getQueryParameter decodes the value, so the address is compared in its plain form.
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl();
        assertNotNull(url);
        assertEquals("上地十街10号", android.net.Uri.parse(url).getQueryParameter("address"));
    }

    /** Storage refused for a picture: the chat says why and asks no more until the user taps again. */
    @Test
    public void chatPictureStorageRefused() {
        final android.app.Activity chat = openConversation("演示护士");
        // Tapping the more button asks for the storage permission, and Robolectric records that
        // request.
        click(chat, R.id.iv_more_sendmsg);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertNotNull(asked);
        // Denial is simulated by calling the result callback directly with a single denied entry.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The same request object is still the last one recorded, which shows that the denial
        // started no new request.
        assertTrue(asked == shadowOf(chat).getLastRequestedPermission());
        assertEquals("需要存储权限才能选择图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
