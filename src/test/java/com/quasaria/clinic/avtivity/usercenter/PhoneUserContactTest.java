/*
 * Robolectric tests at a phone size of 411×891 dp that drive three screens: the user's details
 * editor, the sent-SMS details and the new contact form. Each test checks view positions on screen
 * or the records the test server stored. The helpers wait for a text and follow the screen its tap
 * starts, and scroll a form's ScrollView until a given view is at the top. They also turn picker
 * wheels and pass the chosen index to the wheel's listener. The region test turns its three wheels
 * in order, each through scroll, so the picker's listener sees every choice.
 */
package com.quasaria.clinic.avtivity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.shortmessage.ShortMessageTest;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.widget.picker.lib.WheelView;
import com.quasaria.clinic.widget.picker.listener.OnItemSelectedListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.ContactActions;

/** My details' 所在地区, SMS details' title bar and new contact's 重要 on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneUserContactTest extends AppTest {

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the text once the screen shows it and follows to the screen it opens. */
    private static Activity open(Activity from, String text) {
        UserCenterTest.waitShows(from, text);
        tap(from, text);
        return follow(nextStarted(from));
    }

    /** Scrolls the form's ScrollView to the view showing the text, as a user's scroll would. */
    private static void scrollTo(Activity a, String text) {
        // First climbs to the ScrollView's direct child. The loop below then adds the tops of the
        // view and of each ancestor under that child, giving the view's y within the scrolled
        // content. A view at top 20 inside a row at top 300 scrolls to 320.
        View view = find(screen(a), text);
        View child = view;
        while (!(child.getParent() instanceof ScrollView)) child = (View) child.getParent();
        int y = view.getTop();
        for (View p = (View) view.getParent(); p != child; p = (View) p.getParent()) y += p.getTop();
        ((ScrollView) child.getParent()).scrollTo(0, y);
        // Idles the looper so that the layout and posts caused by the scroll run before the caller
        // checks what is shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Only the vertical screen position is returned; the tests compare rows by their tops and
        // heights.
        return at[1];
    }

    /** Turns the wheel to the item and tells its listener, as a finger's scroll that stops there would. */
    private static void scroll(WheelView wheel, String item) {
        turn(wheel, item);
        // The listener is read from the wheel's onItemSelectedListener field and given the wheel's
        // current index. When no listener is set, the call is skipped.
        OnItemSelectedListener listener = field(wheel, "onItemSelectedListener");
        if (listener != null) listener.onItemSelected(wheel.getCurrentItem());
    }

    @Test
    public void myDetailsRegionIsPickedSavedAndReadBack() {
        MainActivity main = loginToMain();
        tap(main, "我的");
        Activity info = open(main, "演示医生");
        Activity edit = open(info, "编辑");
        // Waits until the name field is filled, so the form's loaded data is in place before the
        // region is picked.
        waitFor(() -> ((TextView) edit.findViewById(R.id.tv_edit_user_info_name)).getText().length() > 0);
        scrollTo(edit, "所在地区");
        shown(screen(edit), "所在地区");
        tap(edit, "所在地区");
        // The region picker is the application's latest popup. Its WheelViews are collected into
        // the list and used by index as province, city and district.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the region picker opens", picker != null && picker.isShowing());
        List<WheelView> wheels = new ArrayList<>();
        wheels(picker.getContentView(), wheels);
        scroll(wheels.get(0), "浙江省");
        scroll(wheels.get(1), "宁波市");
        scroll(wheels.get(2), "鄞州区");
        tapInPopup("确定");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject me = ContactActions.record(server, "workers", "Id", "1");
        // Joins the three stored fields with single spaces so that one string can be compared; the
        // same string is then expected on the reopened details screen.
        assertEquals("浙江省 宁波市 鄞州区", me.get("Province").getAsString() + " " + me.get("City").getAsString() + " " + me.get("Area").getAsString());
        // the details screen, opened again, reads the saved region back
        Activity again = open(main, "演示医生");
        UserCenterTest.waitShows(again, "浙江省 宁波市 鄞州区");
    }

    @Test
    public void smsDetailsShowTheTitleBarAtTheTopAndBackCloses() {
        Activity sms = ShortMessageTest.openSms();
        Activity log = open(sms, "已发短信");
        Activity details = open(log, "王小明您好，明天上午九点请按时复诊。");
        UserCenterTest.waitShows(details, "2026-12-01 08:00");
        View back = shown(screen(details), "返回");
        View title = shown(screen(details), "短信详情");
        View sender = shown(screen(details), "演示医生");
        // The bottom edge of 返回 must not pass the top of the sender line. The same holds for the
        // title, so the title bar stays above the content.
        assertTrue("返回 above the sender", y(back) + back.getHeight() <= y(sender));
        assertTrue("the title above the sender", y(title) + title.getHeight() <= y(sender));
        tap(details, "返回");
        assertTrue(details.isFinishing());
    }

    /** 通讯录 → 其他联系人 → 添加联系人. */
    private static Activity openNewContact() {
        MainActivity main = loginToMain();
        Activity contacts = openFromHome(main, "通讯录");
        // 其他联系人 hands on its count: tap it once the count has come
        waitFor(() -> ((TextView) contacts.findViewById(R.id.tv_other_num)).getText().length() > 0);
        Activity other = open(contacts, "其他联系人");
        // A fresh login starts each call, so every test that uses it begins from the main screen.
        return open(other, "添加联系人");
    }

    @Test
    public void newContactMarkedImportant() {
        Activity add = openNewContact();
        type(add, R.id.et_name, "Dora 重要联系人");
        type(add, R.id.et_tel, "13900000098");
        View box = shown(screen(add), "☐");
        // 重要 beside the box, on its row
        View word = shown(screen(add), "重要");
        // Checks that the two vertical spans overlap. With a box at 500..548 and the word at
        // 510..540, both 510 < 548 and 500 < 540 hold.
        assertTrue(y(word) < y(box) + box.getHeight() && y(box) < y(word) + word.getHeight());
        // The tap turns ☐ into ☑. Saving must then store IsImportant as true on the contact found
        // by its name.
        tap(add, "☐");
        shown(screen(add), "☑");
        tap(add, "保存");
        waitFor(add::isFinishing);
        assertTrue(ContactActions.record(server, "contacts", "Name", "Dora 重要联系人").get("IsImportant").getAsBoolean());
    }

    /** The new contact's more-information rows stay hidden until 更多信息 is tapped, then take room when scrolled to. */
    @Test
    public void newContactMoreInformationRows() {
        Activity add = openNewContact();
        scrollTo(add, "更多信息");
        shown(screen(add), "更多信息");
        // Before the tap, find returns null for both rows, so they are not in the view tree at
        // all.
        assertTrue(find(screen(add), "地区") == null && find(screen(add), "相关人员") == null);
        tap(add, "更多信息");
        // The 更多信息 toggle itself goes away once it has been tapped.
        assertTrue(find(screen(add), "更多信息") == null);
        for (String row : new String[]{"地区", "相关人员"}) {
            // Each row is scrolled to before it is checked, because it may lie below the visible
            // part of the form.
            scrollTo(add, row);
            shown(screen(add), row);
        }
    }
}
