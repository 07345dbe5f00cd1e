package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.RegistDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointMentAndSchduleListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementCalendarFragment;
import com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementWeekCalendarFragment;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.PhonePatientFormsTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The booking calendars, the booking form and the booking and registration details on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneBookingTest extends AppointmentTestBase {

    /** 预约管理's day view: 今天, 前一天, 后一天, 筛选 and 新增 take room beside the calendar; 新增 opens a new booking. */
    @Test
    public void dayCalendarControlsShowAndAddOpensBooking() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        View day = fragment(bm, BookingManagementCalendarFragment.class).getView();
        // the fragment shows its content once the day's data have come
        waitClock(() -> field(bm.findViewById(R.id.dcv_booking_management), "dayCalendarBean") != null && find(day, "新增") != null
                && settled(day.findViewById(R.id.dcv_booking_management)));
        for (String control : new String[] {"今天", "前一天", "后一天", "筛选", "新增"}) {
            shown(day, control);
        }
        assertTrue(day.findViewById(R.id.dcv_booking_management).getHeight() > 0);
        tap(day, "新增");
        assertEquals(AppointmentAndScheduleActivity.class.getName(), nextStarted(bm).getComponent().getClassName());
    }

    /** 周历: 筛选, 类型, 医生 and 新增 take room beside the week; 筛选's 日程 leaves today's booking out, 新增 opens a new booking. */
    @Test
    public void weekCalendarFilterAndAdd() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 0, 10);
        Activity bm = openIcon(main, "预约管理");
        tap(bm, "周历");
        BookingManagementWeekCalendarFragment fragment = fragment(bm, BookingManagementWeekCalendarFragment.class);
        View week = fragment.getView();
        View events = week.findViewById(R.id.wcev_booking_management_week_event_view);
        waitClock(() -> names(events).contains("王五") && find(week, "新增") != null && settled(events));
        for (String control : new String[] {"筛选", "类型", "医生", "新增"}) {
            shown(week, control);
        }
        assertTrue(events.getHeight() > 0);
        tap(week, "筛选");
        android.widget.PopupWindow filter = field(fragment, "dayCalendarScreenPopuwindow");
        assertTrue(filter.isShowing());
        tap(filter.getContentView(), "日程");
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        waitClock(() -> !names(events).contains("王五") && find(week, "新增") != null);
        tap(week, "新增");
        assertEquals(AppointmentAndScheduleActivity.class.getName(), nextStarted(bm).getComponent().getClassName());
    }

    /** 预约管理's title: 返回, the 日历/周历 tags in their container, ⚲ and + take one row; 周历's grid and the day's calendar get the room below. */
    @Test
    public void bookingTitleOneRowAndCalendarsGetRoom() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        View root = bm.getWindow().getDecorView();
        View tags = bm.findViewById(R.id.ll_toolbar_title_tag);
        int row = middle(shown(root, "返回"));
        for (TextView control : new TextView[] {shown(tags, "日历"), shown(tags, "周历"), shown(root, "\u26B2"), shown(root, "+")}) {
            assertEquals(control.getText().toString(), row, middle(control), control.getHeight());
        }
        float dp = bm.getResources().getDisplayMetrics().density;
        View day = bm.findViewById(R.id.dcv_booking_management);
        waitClock(() -> field(day, "dayCalendarBean") != null && find(root, "新增") != null && settled(day));
        assertTrue(day.getHeight() / dp + " dp", day.getHeight() >= 300 * dp);
        tap(bm, "周历");
        View week = fragment(bm, BookingManagementWeekCalendarFragment.class).getView();
        View events = week.findViewById(R.id.wcev_booking_management_week_event_view);
        waitClock(() -> find(week, "新增") != null && settled(events));
        assertTrue(events.getHeight() / dp + " dp", events.getHeight() >= 300 * dp);
    }

    /** The view stands on the screen as a user sees it: laid out, with no layout pending (the fragment shows its content when its data have come, and lays it out on the next frame). */
    private static boolean settled(View v) {
        return v.isAttachedToWindow() && v.isLaidOut() && !v.isLayoutRequested();
    }

    private static int middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight() / 2;
    }

    /**
     * A cancelled booking's 再次预约 (below the first screenful of its details) opens the booking form; its rows take room as the
     * form scrolls, 返回 and 保存 stay at the top; 就诊日期 and 就诊时间 tapped and picked, 保存 books the patient again.
     */
    @Test
    public void bookAgainFormScrollsAndSaves() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", -1, 10);
        AppointmentDetailsActivity details = openBookingDetails(main, "王五", "已取消");
        seen(details.findViewById(R.id.tv_appointment_details_continue)).performClick();
        EditAppointmentActivity form = follow(nextStarted(details));
        waitFor(() -> screen(form).contains("李四") && AppointmentTestBase.<Integer>field(form, "stopHour") == 20);
        View root = form.getWindow().getDecorView();
        for (String row : new String[] {"初诊", "复诊", "男", "女", "出生日期", "医生", "就诊事项", "就诊日期", "就诊时间"}) {
            seen(find(root, row));
        }
        shown(root, "返回");
        shown(root, "保存");
        Date tomorrow = new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        tap(form, "就诊日期");
        com.quasaria.clinic.widget.picker.view.TimePickerView datePicker = field(form, "mTimePickerView2");
        datePicker.setTime(tomorrow);
        tap(datePicker.getContentView(), "确定");
        tap(form, "就诊时间");
        Object slot = field(form, "customTimePickerView");
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerFirst").setCurrentItem(20);
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerSecond").setCurrentItem(0);
        clickInPopup(form, "customTimePickerView", R.id.bt_popu_base_title_submitl);
        tap(form, "保存");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
        waitFor(() -> server.records("bookings").stream().anyMatch(r -> r.contains("\"StartTime\":\"" + day + "T10:00:00\"")));
        JsonObject b = server.records("bookings").stream().filter(r -> r.contains(day + "T10:00:00"))
                .map(r -> com.google.gson.JsonParser.parseString(r).getAsJsonObject()).findFirst().get();
        assertEquals("701", b.get("PatientId").getAsString());
        waitFor(form::isFinishing);
    }

    /** Today's booking's details: 签到 (below the first screenful) marks the patient arrived, then 接诊 receives the patient. */
    @Test
    public void bookingDetailsSignInAndReceive() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 0, 10);
        AppointmentDetailsActivity details = openBookingDetails(main, "王五", "未到达");
        shown(details.getWindow().getDecorView(), "返回");
        seen(details.findViewById(R.id.tv_appointment_details_status_todo_what));
        tap(details, "签到");
        waitFor(() -> record("bookings", "8001").get("Status").getAsInt() == 1);
        // the state the details bring (候诊中 also names a step of the status bar)
        waitFor(() -> "候诊中".contentEquals(((android.widget.TextView) details.findViewById(R.id.tv_appointment_details_visit_state_name)).getText()));
        seen(details.findViewById(R.id.tv_appointment_details_jie_zhen)).performClick();
        waitFor(() -> record("bookings", "8001").get("Status").getAsInt() == 2);
    }

    /** A waiting walk-in's registration details from 挂号/接诊 → +: 返回 and 更多 at the top, 接诊 at the bottom receives the patient. */
    @Test
    public void registrationDetailsReceive() {
        MainActivity main = loginToMain();
        todayBooking("8004", "郑十一", "W10001", 1, 9);
        record("bookings", "8004").addProperty("TableType", 2);
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        tap(desk, "+");
        Activity all = follow(nextStarted(desk));
        waitFor(() -> screen(all).contains("郑十一"));
        tap(all, "郑十一");
        RegistDetailsActivity details = follow(nextStarted(all));
        waitFor(() -> screen(details).contains("郑十一"));
        View root = details.getWindow().getDecorView();
        seen(details.findViewById(R.id.rl_register_details_patient));
        shown(root, "返回");
        // 更多 reads as the icon font's glyph
        TextView more = details.findViewById(R.id.right_btn);
        shown(more, more.getText().toString());
        seen(details.findViewById(R.id.tv_appointment_details_jie_zhen)).performClick();
        waitFor(() -> record("bookings", "8004").get("Status").getAsInt() == 2);
    }

    /**
     * 挂号's new registration on a phone: a typed name's matches show under the name in place of the form, each seen when scrolled to;
     * the one tapped fills the form with its landline's area code and number, which 座机 hides and shows again.
     */
    @Test
    public void registerNameMatchesAndLandline() {
        PhonePatientFormsTest.namesakes();
        server.edit("patients", "Id", "L27", "{\"Phone\":\"0571-88886666\"}");
        MainActivity main = loginToMain();
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        findAll(desk.getWindow().getDecorView(), "挂号").get(0).performClick();
        Activity reg = follow(nextStarted(desk));
        PhonePatientFormsTest.namesakesShow(reg, R.id.et_new_appointment_patient_name, "就诊事项");
        tap(reg, "孙列27");
        waitFor(() -> "孙列27".contentEquals(((TextView) reg.findViewById(R.id.tv_new_appointment_old_patient_name)).getText()));
        TextView area = reg.findViewById(R.id.et_new_appointment_area_code);
        assertEquals("0571 88886666", area.getText() + " " + ((TextView) reg.findViewById(R.id.et_new_appointment_plane_number)).getText());
        PhonePatientFormsTest.scrolledTo(reg, "区号");
        tap(reg, "座机");
        assertFalse(area.isShown());
        tap(reg, "座机");
        PhonePatientFormsTest.scrolledTo(reg, "区号");
    }

    /** Scrolls the screen, as a finger would, until the view stands at the top of its scroll view; it takes room there. */
    private static TextView seen(View view) {
        assertTrue("not shown", view instanceof TextView && view.getVisibility() == View.VISIBLE);
        int top = 0;
        View v = view;
        while (!(v.getParent() instanceof ScrollView)) {
            top += v.getTop();
            v = (View) v.getParent();
        }
        ((ScrollView) v.getParent()).scrollTo(0, top);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return shown(view, ((TextView) view).getText().toString());
    }

    private static <F extends Fragment> F fragment(Activity a, Class<F> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String names(View week) {
        List<AppointMentAndSchduleListBean.ItemsBean> items = field(week, "items");
        StringBuilder sb = new StringBuilder();
        for (AppointMentAndSchduleListBean.ItemsBean i : items) {
            sb.append(i.Type == 1 ? i.PatientName : i.Name).append(',');
        }
        return sb.toString();
    }
}
