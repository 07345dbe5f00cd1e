package com.quasaria.clinic.avtivity.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.AppointmentTestBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.income.bean.AllDoctorBean;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;
import com.quasaria.clinic.avtivity.treatment.view.DayCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.AppointmentActions;

public class RegistrationTest extends AppointmentTestBase {

    /** 挂号 on a doctor's row at the reception desk, a new patient's name (就诊时间 opens the slot picker), 保存: a registration for today with that doctor. */
    @Test
    public void newRegistrationForDoctor() {
        MainActivity main = loginToMain();
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        findAll(desk.getWindow().getDecorView(), "挂号").get(0).performClick();
        Activity reg = follow(nextStarted(desk));
        // the issued record number comes with the screen's own answer, and saving a new patient needs it: type after it
        waitFor(() -> ((android.widget.TextView) reg.findViewById(R.id.et_new_appointment_medical_record_number)).getText().length() > 0);
        type(reg, R.id.et_new_appointment_patient_name, "孙八");
        tap(reg, "就诊时间");
        assertTrue(AppointmentTestBase.<android.widget.PopupWindow>field(reg, "customTimePickerView").isShowing());
        click(reg, R.id.right_btn);
        waitFor(reg::isFinishing);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject b = booking("孙八");
        assertEquals(2, b.get("TableType").getAsInt());
        assertEquals("W10001", b.get("DoctorCode").getAsString());
        assertEquals(1, b.get("Status").getAsInt());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), b.get("StartTime").getAsString().substring(0, 10));
    }

    /** 分诊 at the desk: the arrived patient without a doctor, ticked, goes to the chosen doctor. */
    @Test
    public void triageGivesPatientToDoctor() {
        MainActivity main = loginToMain();
        todayBooking("8003", "周九", "", 1, 9);
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生") && Integer.valueOf(1).equals(field(desk, "notriagecount")));
        findAll(desk.getWindow().getDecorView(), "分诊").get(0).performClick();
        Activity triage = follow(nextStarted(desk));
        waitFor(() -> screen(triage).contains("周九"));
        tap(triage, "周九");
        click(triage, R.id.right_btn);
        waitFor(() -> "W10001".equals(record("bookings", "8003").get("DoctorCode").getAsString()));
        waitFor(() -> "分诊成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 分诊's rows: a booking with aims shows them under 就诊事项, one without reads "- -" with no 就诊事项; an empty group reads 暂无信息. */
    @Test
    public void triageRowsShowTheirAims() {
        MainActivity main = loginToMain();
        todayBooking("8003", "周九", "", 1, 9);
        todayBooking("8005", "吴十", "", 1, 10);
        record("bookings", "8005").add("Aim", new com.google.gson.JsonArray());
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生") && Integer.valueOf(2).equals(field(desk, "notriagecount")));
        findAll(desk.getWindow().getDecorView(), "分诊").get(0).performClick();
        Activity triage = follow(nextStarted(desk));
        waitFor(() -> screen(triage).contains("吴十"));
        View withAims = row(triage, "周九");
        View without = row(triage, "吴十");
        shown(withAims, "就诊事项");
        shown(withAims, "洗牙");
        assertNull(find(without, "就诊事项"));
        shown(without, "- -");
        shown(triage.getWindow().getDecorView(), "暂无信息");
    }

    /** The list's row that shows this text. */
    private static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The desk's own 分诊 shows how many arrived patients wait for a doctor and lists them. */
    @Test
    public void deskTriageListsThePatientsWithoutADoctor() {
        MainActivity main = loginToMain();
        todayBooking("8003", "周九", "", 1, 9);
        Activity desk = openIcon(main, "挂号/接诊");
        android.view.View bar = desk.findViewById(R.id.rl_reception_desk_triage);
        waitFor(() -> texts(bar).contains("1"));
        tap(bar, "分诊");
        Activity triage = follow(nextStarted(desk));
        waitFor(() -> screen(triage).contains("周九"));
    }

    /** 选择日期 at the desk: today's clinic calendar shows the booking; an empty coming slot in a doctor's column registers a new patient for that doctor and time. */
    @Test
    public void clinicCalendarRegistersInEmptySlot() {
        todayBooking("8007", "吴十", "W10001", 0, 0);
        // the clinic opens all day, so a coming half hour is on the calendar whenever the test runs; the screen
        // takes only a slot after Joda's now: that clock stands at the day's first minute, so the slot of the
        // current hour (at most 23:00, the last one that ends today) is always to come
        int row = Math.max(1, Math.min(46, java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) * 2));
        Activity calendar = openClinicCalendar(0);
        DayCalendarView day = calendar.findViewById(R.id.dcv_calendar_days);
        waitFor(() -> {
            DayCalendarListBean data = field(day, "dayCalendarBean");
            return data != null && data.Items != null && !data.Items.isEmpty();
        });
        assertEquals("吴十", AppointmentTestBase.<DayCalendarListBean>field(day, "dayCalendarBean").Items.get(0).PatientName);
        draw(day);
        assertEquals(1, AppointmentTestBase.<java.util.List<?>>field(day, "weekCalendarEventBeanList").size());
        AllDoctorBean doctors = field(day, "allDoctorBean");
        float hour = ((Number) field(day, "mHourHeight")).floatValue();
        float label = ((Number) field(day, "mLeftHourTextHeight")).floatValue();
        float left = ((Number) field(day, "mHourWidth")).floatValue();
        float width = ((Number) field(day, "mWidthPerDoctor")).floatValue();
        android.graphics.PointF origin = field(day, "mCurrentOrigin");
        touch(day, left + width / 2, origin.y + hour * (row + 1.5f) + label / 2);
        Activity reg = follow(nextStarted(calendar));
        // the issued record number and the business hours (0-24 above) come with the screen's own answers; saving needs both
        waitFor(() -> ((android.widget.TextView) reg.findViewById(R.id.et_new_appointment_medical_record_number)).getText().length() > 0
                && AppointmentTestBase.<Integer>field(reg, "stopHour") == 24);
        type(reg, R.id.et_new_appointment_patient_name, "冯十二");
        click(reg, R.id.right_btn);
        waitFor(() -> booking("冯十二") != null);
        JsonObject b = booking("冯十二");
        assertEquals(2, b.get("TableType").getAsInt());
        assertEquals(doctors.Items.get(0).WorkerCode, b.get("DoctorCode").getAsString());
        String slot = String.format("%sT%02d:%02d:00", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), row / 2, row % 2 * 30);
        assertEquals(slot, b.get("StartTime").getAsString());
    }

    /** A tap just above a coming slot's lower line on the clinic calendar registers that slot, not the one below it. */
    @Test
    public void clinicCalendarTapNearSlotBottomTakesThatSlot() {
        Activity calendar = openClinicCalendar(1);
        DayCalendarView day = calendar.findViewById(R.id.dcv_calendar_days);
        android.graphics.PointF origin = field(day, "mCurrentOrigin");
        // a row a little below the top of what the grid shows; the grid opens at 01:00
        int row = (int) (-origin.y / px(day, "mHourHeight")) + 2;
        float bottomLine = origin.y + px(day, "mHeaderHeight") + px(day, "mHourHeight") * (row + 1) + px(day, "mLeftHourTextHeight") / 2;
        touch(day, px(day, "mHourWidth") + px(day, "mWidthPerDoctor") / 2, bottomLine - 3);
        Activity reg = follow(nextStarted(calendar));
        shown(reg.getWindow().getDecorView(), String.format("%d:%02d  30分钟", 1 + row / 2, row % 2 * 30));
    }

    /** A tap on a doctor's name in the clinic calendar's header opens no registration. */
    @Test
    public void clinicCalendarHeaderTapOpensNothing() {
        Activity calendar = openClinicCalendar(1);
        DayCalendarView day = calendar.findViewById(R.id.dcv_calendar_days);
        touch(day, px(day, "mHourWidth") + px(day, "mWidthPerDoctor") / 2, px(day, "mHeaderHeight") / 2);
        assertNull(org.robolectric.Shadows.shadowOf(calendar).getNextStartedActivity());
    }

    /** 选择日期 at the desk, the clinic open from that hour to 24:00 and Joda's clock at the day's first minute: every slot is to come. */
    private static Activity openClinicCalendar(int openHour) {
        MainActivity main = loginToMain();
        JsonObject hours = AppointmentActions.doc(server, "businessHours");
        hours.getAsJsonObject("StartTime").addProperty("Hour", openHour);
        hours.getAsJsonObject("StopTime").addProperty("Hour", 24);
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.LocalDate().toDateTimeAtStartOfDay().plusMinutes(1).getMillis());
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        click(desk, R.id.tv_reception_desk_calendar);
        Activity calendar = follow(nextStarted(desk));
        DayCalendarView day = calendar.findViewById(R.id.dcv_calendar_days);
        waitFor(() -> field(day, "dayCalendarBean") != null);
        draw(day);
        return calendar;
    }

    private static float px(DayCalendarView day, String name) {
        return ((Number) field(day, name)).floatValue();
    }

    @org.junit.After
    public void systemClock() {
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
    }

    private static JsonObject booking(String name) {
        for (JsonObject r : AppointmentActions.records(server, "bookings")) {
            if (r.has("PatientName") && name.equals(r.get("PatientName").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
