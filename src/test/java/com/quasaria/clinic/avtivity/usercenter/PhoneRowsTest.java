/*
 * Robolectric tests that lay screens out at a phone size of 411×891 dp. They assert that a list
 * row's children are visible and run left to right, or that none of them overlap. The helpers find
 * the view showing a text, climb from it to the row holding a given id, and compare on-screen
 * rectangles. waitShows advances the main looper's clock in 50 ms steps so that delayed posts run
 * before each search. Some tests also read the test server after an action, for example to see
 * that a contact's group code was cleared.
 */
package com.quasaria.clinic.avtivity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.block.activity.PunchClockNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ContactActions;

/** Rows that must not hide or pile their children on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneRowsTest extends AppTest {

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void waitShows(Activity a, String text) {
        waitFor(() -> {
            // Each poll idles the main looper for 50 ms of virtual time, so posts the screen
            // delays are run; without this the clock would not move and waitFor would poll a
            // screen that never changes.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return find(screen(a), text) != null;
        });
    }

    /**
     * Waits for the text, taps it and starts the activity the tap asked for. Callers chain these
     * calls to walk from screen to screen.
     */
    private static Activity open(Activity from, String text) {
        waitShows(from, text);
        tap(from, text);
        return follow(nextStarted(from));
    }

    /** The list row (the view holding the row's id) that shows this text. */
    private static View row(Activity a, String text, int rowId) {
        // Climbs from the view showing the text through its parents to the first one whose id is
        // rowId. The text must lie inside such a row, because the climb has no other stop.
        View v = find(screen(a), text);
        while (v.getId() != rowId) v = (View) v.getParent();
        return v;
    }

    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The rectangle is in screen coordinates: the location plus the laid-out size. A view at
        // (16, 200) sized 80×40 gives Rect(16, 200, 96, 240).
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Each view lies to the right of the one before it. */
    private static void sideBySide(View... views) {
        for (int i = 1; i < views.length; i++) {
            // Touching edges pass, since right == left is allowed. The message prints both
            // rectangles when a view starts before the one before it ends.
            assertTrue(bounds(views[i - 1]) + " then " + bounds(views[i]), bounds(views[i - 1]).right <= bounds(views[i]).left);
        }
    }

    @Test
    public void meTabClockShowsAndOpensTheClockIn() {
        MainActivity main = loginToMain();
        tap(main, "我的");
        waitShows(main, "演示医生");
        shown(screen(main), "打卡");
        tap(main, "打卡");
        // Only the started intent's class is checked; the clock-in screen itself is never
        // followed.
        assertEquals(PunchClockNewActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void medicalRecordRowsShowNameBadgesAndTagsAndSearchShowsTheName() {
        // Gives the case two relation names and marks its patient as both important and in
        // arrears. The row must then show 重要 and 欠费, and the two names joined as 正畸/种植.
        server.edit("cases", "Id", "G-C2", "{\"RelationName\": [\"正畸\", \"种植\"], \"PatientModel\": {\"Id\": \"G-P2\","
                + " \"PatientCode\": \"P0002\", \"PatientName\": \"李红\", \"Enabled\": 1, \"IsArrearage\": true, \"IsImportant\": true}}");
        MainActivity main = loginToMain();
        Activity records = openFromHome(main, "病历");
        waitShows(records, "李红");
        View row = row(records, "李红", R.id.ll_item_all_medical_record);
        sideBySide(shown(row, "李红"), shown(row, "重要"), shown(row, "欠费"), shown(row, "正畸/种植"));
        // ⚲ opens the search screen. It searches by the case's code, and the found row must lay
        // out the same four parts in the same order.
        tap(records, "⚲");
        Activity search = follow(nextStarted(records));
        type(search, R.id.et_search_medical_record_content, "BL0002");
        tap(search, "搜索");
        waitShows(search, "李红");
        View found = row(search, "李红", R.id.ll_item_search_medical_record);
        sideBySide(shown(found, "李红"), shown(found, "重要"), shown(found, "欠费"), shown(found, "正畸/种植"));
    }

    @Test
    public void smsPackagesShowTheirPrice() {
        MainActivity main = loginToMain();
        Activity sms = openFromHome(main, "短信");
        Activity buy = open(sms, "购买短信");
        waitShows(buy, "1000条");
        shown(screen(buy), "1000条");
        shown(screen(buy), "售价：￥50.00");
        shown(screen(buy), "售价：￥230.00");
    }

    @Test
    public void groupMembersAreNotPiledAndOneIsRemoved() {
        MainActivity main = loginToMain();
        // Reaches the group list via 通讯录, 其他联系人 and ⋯, then opens the 供应商 group.
        Activity other = open(openFromHome(main, "通讯录"), "其他联系人");
        Activity groups = open(other, "⋯");
        Activity inGroup = open(groups, "供应商");
        waitShows(inGroup, "Alice 技工");
        View row = row(inGroup, "Alice 技工", R.id.rl_contact_group);
        View picture = row.findViewById(R.id.iv_contact_group_avatar);
        View name = shown(row, "Alice 技工");
        View phone = shown(row, "13900000011");
        View delete = shown(row, "删除");
        // A zero-sized picture never intersects anything, so it must first be shown to have real
        // size.
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);
        View[] views = {picture, name, phone, delete};
        // Every pair of the four views is checked, not only neighbours: six checks in all.
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                assertFalse(bounds(views[i]) + " over " + bounds(views[j]), Rect.intersects(bounds(views[i]), bounds(views[j])));
            }
        }
        tap(row, "删除");
        // The success toast is awaited before the server is read, so the delete request has been
        // answered.
        waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the removal, the server's record for this contact holds an empty AddressListCode.
        assertEquals("", ContactActions.record(server, "contacts", "Id", "H-C1").get("AddressListCode").getAsString());
    }

    @Test
    public void fundAccountTypesShowTheirTextsAndTheChosenOnesMark() {
        MainActivity main = loginToMain();
        Activity add = open(openFromHome(main, "资金流水"), "新增账户");
        Activity types = open(add, "账户类型");
        waitShows(types, "其他");
        // On every account type row, the tag2 view must lie to the left of the type's text.
        for (String type : new String[] {"现金", "银行卡", "微信", "支付宝", "其他"}) {
            View row = row(types, type, R.id.layout_cash);
            sideBySide(row.findViewById(R.id.tag2), shown(row, type));
        }
        tap(types, "微信");
        // Once 微信 is tapped, the qz_113 string appears on that row and must sit to the right of
        // the type's name.
        waitShows(types, getString(R.string.qz_113));
        View chosen = row(types, "微信", R.id.layout_cash);
        sideBySide(shown(chosen, "微信"), shown(chosen, getString(R.string.qz_113)));
    }

    private static String getString(int id) {
        // Reads the string through the Robolectric application, so a static helper can resolve it
        // without an activity.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
