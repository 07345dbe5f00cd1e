/*
 * Exercises the attendance screens under Robolectric: the punch clock, its month count page, the
 * month calendar with a day's details, and the help page. Each test places the device with standAt
 * and opens the clock from the main screen's user center. It then checks the shown texts and the
 * attendanceClocks records kept by the test server through StatisticsActions. Seed records are put
 * in before the screens open, because the screens read them while loading. Reflection reaches
 * private state in two tests: the calendar's mDayStatus map, to read a day's mark, and the
 * server's store, to clear the clinic's work days.
 */
package com.quasaria.clinic.avtivity.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;

import com.quasaria.clinic.avtivity.block.bean.PunchClockMonthCountBeen;
import com.quasaria.clinic.avtivity.block.view.MonthCalendarView;
import com.quasaria.clinic.avtivity.block.view.MonthView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.block.activity.PunchClockNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.newstatistics.StatisticsTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import server.StatisticsActions;

public class AttendanceTest extends StatisticsTestBase {

    /**
     * Switches to the user center and waits until its clock entry exists, because the view is
     * absent until that page is built. It then follows the started intent into the clock activity.
     */
    private static PunchClockNewActivity openClock() {
        MainActivity main = loginToMain();
        click(main, R.id.rb_main_mine);
        waitFor(() -> main.findViewById(R.id.tv_user_center_clock) != null);
        click(main, R.id.tv_user_center_clock);
        return follow(nextStarted(main));
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(PunchClockNewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void clockInThenOutAtTheClinic() {
        // A location the clock treats as inside the clinic's range.
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        waitShown(() -> text(clock, R.id.id_tv_state).startsWith("已进入考勤范围内"));
        waitShown(() -> text(clock, R.id.id_tv_time).startsWith("上班时间"));
        // The first tap clocks in, and the button then reads 下班打卡. The second tap clocks out.
        click(clock, R.id.ll_daka);
        waitShown(() -> "下班打卡".equals(text(clock, R.id.tv_state)));
        assertTrue(text(clock, R.id.id_tv_time).startsWith("打卡时间"));
        click(clock, R.id.ll_daka);
        waitShown(() -> text(clock, R.id.id_tv_pm_time).startsWith("打卡时间"));

        List<JsonObject> all = StatisticsActions.records(server, "attendanceClocks");
        // Both punches must land on one record for the day, not on two.
        assertEquals(1, all.size());
        assertTrue(all.get(0).has("ClockIn"));
        assertTrue(all.get(0).has("ClockOut"));
    }

    @Test
    public void clockRefusedOutsideTheRange() {
        // About 0.06 degrees of latitude north of the in-range point, roughly 6.6 km, which the
        // clock must treat as out of range.
        standAt(22.6000, 113.9500);
        PunchClockNewActivity clock = openClock();
        waitShown(() -> "当前不在考勤范围内".equals(text(clock, R.id.id_tv_state)));
        // A tap out of range changes the message and records nothing.
        click(clock, R.id.ll_daka);
        waitShown(() -> "当前不在打卡范围内".equals(text(clock, R.id.id_tv_state)));
        assertTrue(StatisticsActions.records(server, "attendanceClocks").isEmpty());
    }

    @Test
    public void monthReportCountsLateAndAbsentDays() {
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        // First day of the current month, as yyyy-MM-01 in the default time zone.
        String first = new SimpleDateFormat("yyyy-MM-").format(c.getTime()) + "01";
        // A record for day 1 with a 09:30 clock-in, after the 09:00 start of the shift, and an
        // 18:05 clock-out.
        JsonObject late = JsonParser.parseString("{\"ID\":\"E-C1\",\"HospitalCode\":\"H10001\",\"WorkerCode\":\"W10001\",\"Date\":\"" + first + "\","
                + "\"ClockIn\":{\"ClockTime\":\"" + first + "T09:30:00\",\"Address\":\"诊所\"},"
                + "\"ClockOut\":{\"ClockTime\":\"" + first + "T18:05:00\",\"Address\":\"诊所\"}}").getAsJsonObject();
        StatisticsActions.put(server, "attendanceClocks", late);
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        click(clock, R.id.right_btn);
        Activity count = follow(nextStarted(clock));
        // Day 1 counts as attended and late, and no day counts as normal.
        waitShown(() -> "1".equals(((TextView) count.findViewById(R.id.id_tv_late)).getText().toString()));
        assertEquals("1", ((TextView) count.findViewById(R.id.id_tv_attendance)).getText().toString());
        // Every day from the 2nd to yesterday is expected to count as absent, so today − 2,
        // clamped at 0. On the 10th that is 8; on the 1st or 2nd it is 0.
        assertEquals(String.valueOf(Math.max(0, today - 2)), ((TextView) count.findViewById(R.id.id_tv_absenteeism)).getText().toString());
        assertEquals("0", ((TextView) count.findViewById(R.id.id_tv_normal)).getText().toString());
    }

    /** A tap on this day of the month calendar's page on screen. */
    public static void tapDay(View monthView, int day) {
        // Uses the current month, so the view passed in must be showing this month.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Zero-based cell in a 7-column grid that starts on Sunday, offset by the weekday of the
        // 1st. If the 1st is a Wednesday (DAY_OF_WEEK 4), day 10 is cell 3 + 9 = 12, which is
        // column 5, row 1.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Centre of the cell, half a column and half a row in. The view's height is split into 6
        // rows.
        float x = (cell % 7 + 0.5f) * monthView.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * monthView.getHeight() / 6f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing the down time t, make one
        // tap.
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs whatever the tap posted before the caller looks at the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void monthCalendarMarksTheDaysAndShowsTheTappedDay() throws Exception {
        Calendar c = Calendar.getInstance();
        String first = new SimpleDateFormat("yyyy-MM-").format(c.getTime()) + "01";
        // The clock-out place differs from the clock-in place, so the details must show both.
        StatisticsActions.put(server, "attendanceClocks", JsonParser.parseString("{\"ID\":\"E-C1\",\"HospitalCode\":\"H10001\",\"WorkerCode\":\"W10001\",\"Date\":\"" + first + "\","
                + "\"ClockIn\":{\"ClockTime\":\"" + first + "T09:30:00\",\"Address\":\"诊所\"},"
                + "\"ClockOut\":{\"ClockTime\":\"" + first + "T18:05:00\",\"Address\":\"前台\"}}").getAsJsonObject());
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        click(clock, R.id.right_btn);
        Activity count = follow(nextStarted(clock));
        tap(count, "考勤月历");
        MonthCalendarView calendar = count.findViewById(R.id.monthcalendarview);
        // mDayStatus is private to MonthView. Read by reflection, it maps a day of the month to
        // its status.
        java.lang.reflect.Field f = MonthView.class.getDeclaredField("mDayStatus");
        f.setAccessible(true);
        // day 1, clocked in late, is marked abnormal
        waitShown(() -> calendar.getCurrentMonthView() != null
                && Integer.valueOf(PunchClockMonthCountBeen.STATUS_ABNORMAL).equals(((java.util.Map<Integer, Integer>) f.get(calendar.getCurrentMonthView())).get(1)));
        // today's details come first (their 班次 line); a tap before them could be overwritten by them
        waitShown(() -> texts(count.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("班次")));
        tapDay(calendar.getCurrentMonthView(), 1);
        waitShown(() -> find(count.getWindow().getDecorView(), "打卡时间 09:30") != null);
        List<String> shown = texts(count.getWindow().getDecorView());
        // From 09:30 to 18:05 is 8 h 35 min, the total the day must show.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("班次： 全天 09:00-18:00", "打卡时间 18:05", "今日工时共计 :8小时35分")));
        // the calendar keeps the places of the punches out of sight (their rows invisible); the details show them
        assertTrue(shown.toString(), !shown.contains("诊所") && !shown.contains("前台"));
        tap(count, "打卡时间 09:30");   // the day's times open its detail
        Activity detail = follow(nextStarted(count));
        waitShown(() -> find(detail.getWindow().getDecorView(), "考勤详情") != null);
        waitShown(() -> texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("诊所", "前台", "今日工时共计 :8小时35分")));
        tap(detail, "返回");
        assertTrue(detail.isFinishing());
        // a month back, 本月 (back to this month) is offered
        View page = calendar;
        while (page.findViewById(R.id.id_tv_benyue) == null) page = (View) page.getParent();
        TextView month = page.findViewById(R.id.txRangeTime);
        // The title before moving, so the wait can tell when the month has changed.
        String thisMonth = month.getText().toString();
        page.findViewById(R.id.txToLeft).performClick();
        waitShown(() -> !thisMonth.equals(month.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_tv_benyue).getVisibility());
    }

    /** A rest day without punches: the calendar and the day's details show it as a rest day. */
    @Test
    public void restDayDetailsShowARestDay() throws Exception {
        // no work days in the clinic's attendance setting
        java.lang.reflect.Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        // doc is a private method of the store. It is looked up on the store's runtime class and
        // made accessible before it is invoked.
        java.lang.reflect.Method doc = store.getClass().getDeclaredMethod("doc", String.class);
        doc.setAccessible(true);
        ((JsonObject) doc.invoke(store, "attendanceSetting")).add("WorkDays", new com.google.gson.JsonArray());
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        click(clock, R.id.right_btn);
        Activity count = follow(nextStarted(clock));
        tap(count, "考勤月历");
        // List.contains compares with equals, so the trailing space in 班次： 休息 must match exactly.
        waitShown(() -> texts(count.getWindow().getDecorView()).contains("班次： 休息 "));
        // This row opens the day's detail activity.
        click(count, R.id.ll_time_infor);
        Activity detail = follow(nextStarted(count));
        waitShown(() -> texts(detail.getWindow().getDecorView()).contains("班次： 休息 "));
        waitShown(() -> "休息日".equals(((TextView) detail.findViewById(R.id.id_tv_time)).getText().toString()));
    }

    @Test
    public void helpPageShowsTheAttendanceRules() {
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        click(clock, R.id.right_btn);
        Activity count = follow(nextStarted(clock));
        tap(count, "考勤说明");
        Activity help = follow(nextStarted(count));
        android.webkit.WebView web = findWebView(help.getWindow().getDecorView());
        // Only the URL is checked: the shadow WebView records the last URL passed to it, and no
        // page content is read.
        assertEquals("https://api.dentalclinic.example/staticpages/ClockInDescription.html", shadowOf(web).getLastLoadedUrl());
        // Backs out newest first, help, then the count page, then the clock. Each 返回 must finish
        // its own activity.
        for (Activity a : new Activity[]{help, count, clock}) {
            tap(a, "返回");
            assertTrue(a.isFinishing());
        }
    }

    /**
     * Depth-first search for the first WebView under v, visiting children in index order; returns
     * null if there is none.
     */
    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
