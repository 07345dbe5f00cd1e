/*
 * UI checks, on a phone-sized 411×891 dp screen, that texts are really shown and not just present:
 * outward order dates, the empty search hint, every row of a form's list, an attendance day's
 * total, a refunded bill's missing charge button, and the filter's date hints. everyRowSeen is
 * shared by the three list tests; it scrolls to each row and checks that the row has a visible
 * area. Data is seeded per test through server.edit or the clock helper before any screen opens.
 */
package com.quasaria.clinic.avtivity.outwards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.block.AttendanceTest;
import com.quasaria.clinic.avtivity.block.view.MonthCalendarView;
import com.quasaria.clinic.avtivity.block.view.MonthView;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkListActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import server.StatisticsActions;

/** Texts shown or hidden with the views around them, every row of the forms' lists, and filter popups' date hints, on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneShownTest extends AppTest {

    /** The visit date as the outward list shows it: month and day within this year. */
    private static String visitDate(String day) {
        // Cuts the "yyyy-" prefix only for the current year. For example, in 2026 "2026-12-15"
        // becomes "12-15"; in any other year the full string is kept.
        return day.startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-") ? day.substring(5) : day;
    }

    @Test
    public void outwardListShowsEveryOrdersVisitDate() {
        final OutWorkListActivity list = openFromHome(loginToMain(), "外加工");
        // + opens the screen with all orders, grouped by month.
        tap(list, "+");
        final Activity all = follow(nextStarted(list));
        final View root = all.getWindow().getDecorView();
        waitClock(() -> find(root, "林加工") != null && find(root, "陈回访") != null);
        // two orders of December 2026: the later one heads the month, the other keeps its date too
        shown(root, visitDate("2026-12-15"));
        shown(root, visitDate("2026-12-01"));
        // Tapping the earlier date must open order 351, which shows that this row is the one kept
        // under the month header.
        tap(all, visitDate("2026-12-01"));
        Intent open = nextStarted(all);
        assertEquals(OutWorkDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("351", open.getStringExtra("ID"));
    }

    @Test
    public void patientSearchSaysWhenNoPatientIsFound() {
        final OutWorkListActivity list = openFromHome(loginToMain(), "外加工");
        tap(list, "新建加工单");
        final Activity form = follow(nextStarted(list));
        waitClock(() -> find(form.getWindow().getDecorView(), "精工义齿") != null);
        click(form, R.id.rl_name);
        final Activity search = follow(nextStarted(form));
        final View root = search.getWindow().getDecorView();
        // Before any search the no-result hint must not exist at all.
        assertNull(find(root, "暂无搜索结果"));
        type(search, R.id.et_search, "无此患者");
        click(search, R.id.tv_search);
        waitClock(() -> find(root, "暂无搜索结果") != null);
        shown(root, "暂无搜索结果");
        type(search, R.id.et_search, "林加工");
        click(search, R.id.tv_search);
        waitClock(() -> find(search.findViewById(R.id.mRecycleView), "林加工") != null);
        // A search that finds someone removes the hint instead of leaving it behind the results.
        assertNull(find(root, "暂无搜索结果"));
    }

    /** Every row of the form's list is laid out, and is seen when the form scrolls to it. */
    private static void everyRowSeen(RecyclerView rows, int count) {
        // The adapter must hold all the rows, and the RecyclerView must have a child for each one,
        // so that no row is left unbound or recycled.
        assertEquals(count, rows.getAdapter().getItemCount());
        assertEquals(count, rows.getChildCount());
        for (int i = 0; i < count; i++) {
            View row = rows.getChildAt(i);
            // immediate=true scrolls every scrolling ancestor to the row without animation; the
            // idle then runs the resulting layout.
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            Rect seen = new Rect();
            // A row counts as seen only if it has height and part of it falls inside the window
            // after the scroll.
            assertTrue("row " + i, row.getHeight() > 0 && row.getGlobalVisibleRect(seen) && seen.height() > 0);
        }
    }

    @Test
    public void orderFormListsEveryItem() {
        // Replaces order 352's items with five, mixing ProcessContent and ProcessType values 1 to
        // 3.
        server.edit("outsideProcesses", "Id", "352", "{ItemList:[{ToothPlace:['11'],ProcessContent:1,ProcessType:1},"
                + "{ToothPlace:['21'],ProcessContent:2,ProcessType:2},{ToothPlace:['31'],ProcessContent:3,ProcessType:3},"
                + "{ToothPlace:['41'],ProcessContent:1,ProcessType:2},{ToothPlace:['12'],ProcessContent:2,ProcessType:1}]}");
        // The edit form's list must then lay out and show all five rows.
        everyRowSeen(OutwardOrderEditTest.editForm(5).findViewById(R.id.recycleView), 5);
    }

    /** 加工单详情 of an order with 4 items: every item's row is laid out and seen when the page scrolls to it, and 未结算 shows below them. */
    @Test
    public void orderDetailsListEveryItem() {
        server.edit("outsideProcesses", "Id", "352", "{ItemList:[{ToothPlace:['11'],ProcessContent:1,ProcessType:1},"
                + "{ToothPlace:['21'],ProcessContent:2,ProcessType:2},{ToothPlace:['31'],ProcessContent:3,ProcessType:3},"
                + "{ToothPlace:['41'],ProcessContent:1,ProcessType:2}]}");
        final OutWorkDetailActivity detail = OutwardsTest.openOrder("林加工", "待派送");
        tap(detail, "加工单详情");
        // The detail page is a fragment held in a private field; its view is the root for the
        // searches below.
        final View page = AppTest.<android.support.v4.app.Fragment>field(detail, "outDeatilFragment").getView();
        // 共计4个 appears once the four items have loaded.
        waitClock(() -> find(page, "共计4个") != null);
        everyRowSeen(page.findViewById(R.id.recycleView), 4);
        View state = find(page, "未结算");
        // 未结算 sits below the item list, so it is scrolled to separately and then checked as shown.
        state.requestRectangleOnScreen(new Rect(0, 0, state.getWidth(), state.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        shown(page, "未结算");
    }

    @Test
    public void unitFormListsEveryContact() {
        StringBuilder contacts = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Builds 12 contacts, joined by commas. For i=1 the Id is 391, the name 师傅1 and the
            // phone 13700000311; for i=12 they are 3912, 师傅12 and 13700000322.
            contacts.append(i == 1 ? "" : ",").append("{Id:'39").append(i).append("',ContacterName:'师傅").append(i).append("',Tel:'137000003").append(10 + i).append("'}");
        }
        // Unit 301 is 精工义齿, the unit that is edited next.
        server.edit("processCompanies", "Id", "301", "{ContactList:[" + contacts + "]}");
        final Activity edit = OutwardUnitsTest.editUnit(OutwardUnitsTest.units()[1], "精工义齿");
        waitClock(() -> OutwardsTest.screen(edit).contains("师傅1"));
        everyRowSeen(edit.findViewById(R.id.mRecycleView), 12);
    }

    private static void clock(String id, String day, String in, boolean out) {
        // Stores a day's attendance for worker W10001, with a clock-in at the given time and, when
        // out is true, a clock-out at 18:05. For example, in 09:30 and out gives 8 hours 35
        // minutes.
        StatisticsActions.put(server, "attendanceClocks", JsonParser.parseString("{\"ID\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"WorkerCode\":\"W10001\",\"Date\":\"" + day + "\","
                + "\"ClockIn\":{\"ClockTime\":\"" + day + "T" + in + ":00\",\"Address\":\"诊所\"}"
                + (out ? ",\"ClockOut\":{\"ClockTime\":\"" + day + "T18:05:00\",\"Address\":\"诊所\"}" : "") + "}").getAsJsonObject());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void calendarDayWithoutClockOutShowsNoTotalOfTheDayBefore() throws Exception {
        // The yyyy-MM- prefix puts both seeded days in the current month, which the calendar opens
        // on.
        String month = new SimpleDateFormat("yyyy-MM-").format(Calendar.getInstance().getTime());
        clock("P3-1", month + "01", "09:30", true);
        clock("P3-2", month + "02", "09:10", false);
        // Sets the location used by the punch screen before it is opened.
        standAt(22.5401, 113.9502);
        MainActivity main = loginToMain();
        click(main, R.id.rb_main_mine);
        waitFor(() -> main.findViewById(R.id.tv_user_center_clock) != null);
        click(main, R.id.tv_user_center_clock);
        Activity punch = follow(nextStarted(main));
        click(punch, R.id.right_btn);
        final Activity count = follow(nextStarted(punch));
        tap(count, "考勤月历");
        // the pager slides to the tab as frames are drawn, which Robolectric doesn't do: draw them
        final View pager = count.findViewById(R.id.mViewPager);
        waitClock(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        final View root = count.getWindow().getDecorView();
        final MonthCalendarView calendar = count.findViewById(R.id.monthcalendarview);
        // mDayStatus is private; reflection lets the wait below see when day 1's status has loaded
        // into the month view.
        final java.lang.reflect.Field status = MonthView.class.getDeclaredField("mDayStatus");
        status.setAccessible(true);
        waitClock(() -> calendar.getCurrentMonthView() != null
                && ((Map<Integer, Integer>) status.get(calendar.getCurrentMonthView())).get(1) != null);
        // today's details come first (their 班次 line); a tap before them could be overwritten by them
        waitClock(() -> texts(root).stream().anyMatch(t -> t.startsWith("班次")));
        AttendanceTest.tapDay(calendar.getCurrentMonthView(), 1);
        // Day 1 runs from 09:30 to 18:05, which is 8 hours 35 minutes.
        waitClock(() -> find(root, "今日工时共计 :8小时35分") != null);
        shown(root, "今日工时共计 :8小时35分");
        // day 2 has a clock-in and no clock-out: no total of its own, and not day 1's either
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // not a double tap
        AttendanceTest.tapDay(calendar.getCurrentMonthView(), 2);
        // The day-2 details have replaced day 1's once day 2's clock-in time is shown.
        waitClock(() -> find(root, "打卡时间 09:10") != null);
        for (String text : texts(root)) {
            // No line may carry a daily total, because day 2 has no clock-out and day 1's total
            // must be cleared.
            assertTrue(text, !text.startsWith("今日工时共计"));
        }
    }

    @Test
    public void refundedBillOffersNoChargeButton() {
        final Activity charges = openFromHome(loginToMain(), "门诊收费");
        final View list = charges.getWindow().getDecorView();
        // The list holds one pending bill of 250.00 and one refund of −100.00, and both must be
        // loaded before the taps.
        waitClock(() -> find(list, "￥250.00") != null && find(list, "-￥100.00") != null);
        // a pending bill offers 确定, which opens the charge
        tap(charges, "￥250.00");
        final Activity pending = follow(nextStarted(charges));
        waitClock(() -> find(pending.getWindow().getDecorView(), "待收费") != null);
        tap(pending, "确定");
        // On a pending bill, 确定 starts the charge screen.
        assertTrue(nextStarted(pending).getComponent().getClassName().endsWith("ChargeActivity"));
        // the refunded one doesn't
        tap(charges, "-￥100.00");
        final Activity refunded = follow(nextStarted(charges));
        waitClock(() -> find(refunded.getWindow().getDecorView(), "已退费") != null);
        // A refunded bill's detail has no 确定 button at all.
        assertNull(find(refunded.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void outwardFilterKeepsItsDateHintsWhenCleared() {
        final OutWorkListActivity list = openFromHome(loginToMain(), "外加工");
        tap(list, "+");
        final Activity all = follow(nextStarted(list));
        waitClock(() -> find(all.getWindow().getDecorView(), "林加工") != null);
        tap(all, "筛选");
        // 筛选 shows the filter as a popup window, not as a new screen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView start = popup.findViewById(R.id.tv_all_out_screen_starttime);
        TextView end = popup.findViewById(R.id.tv_all_out_screen_endtime);
        assertEquals("开始时间", String.valueOf(start.getHint()));
        tapInPopup("重置");
        assertEquals("", start.getText().toString());
        // Reset empties the date texts, while the hints stay as they were when the popup opened.
        assertEquals("开始时间", String.valueOf(start.getHint()));
        assertEquals("结束时间", String.valueOf(end.getHint()));
    }
}
