package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.view.DayCalendarView;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.AppointmentActions;

public class NewBookingTest extends AppointmentTestBase {

    /** Tomorrow 10:00 in the day view, a new patient's name, 保存: the patient and the booking are on the server, and in the calendar. */
    @Test
    public void emptySlotStartsBookingForNewPatient() {
        MainActivity main = loginToMain();
        AppointmentAndScheduleActivity form = tapTomorrowTen(main);
        Object booking = form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.NewAppointmentFragment).findFirst().get();
        // the business hours have come (8:00-20:00), so 10:00 is inside them
        waitFor(() -> AppointmentTestBase.<Integer>field(booking, "stopHour") == 20);
        type(form, R.id.et_new_appointment_patient_name, "赵六");
        // visit aims: the list from the dictionary, one ticked, 保存 hands it back to the form
        click(form, R.id.rl_new_appointment_aim);
        android.content.Intent toAims = nextStarted(form);
        Activity aims = follow(toAims);
        waitFor(() -> screen(aims).contains("洗牙"));
        tap(aims, "洗牙");
        click(aims, R.id.right_btn);
        org.robolectric.Shadows.shadowOf(form).receiveResult(toAims, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(aims).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(form, R.id.right_btn);
        waitFor(() -> booking("赵六") != null);
        JsonObject b = booking("赵六");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        assertEquals(tomorrow + "T10:00:00", b.get("StartTime").getAsString());
        assertEquals(tomorrow + "T10:30:00", b.get("EndTime").getAsString());
        assertEquals("W10001", b.get("DoctorCode").getAsString());
        assertEquals(0, b.get("Status").getAsInt());
        assertEquals("WC02", b.getAsJsonArray("Aim").get(0).getAsJsonObject().get("Code").getAsString());
        assertNotNull(record("patients", b.get("PatientId").getAsString()));
        waitFor(form::isFinishing);
    }

    /** Tomorrow 10:00 in the day view, the name typed, the patient picked from the suggestions, 保存: booked for that patient, no new patient; its details show the patient's sex and age. */
    @Test
    public void existingPatientPickedByName() {
        MainActivity main = loginToMain();
        int patients = AppointmentActions.records(server, "patients").size();
        AppointmentAndScheduleActivity form = tapTomorrowTen(main);
        pickPatientByName(form, "王收费");
        click(form, R.id.right_btn);
        waitFor(() -> booking("王收费") != null);
        JsonObject b = booking("王收费");
        assertEquals("801", b.get("PatientId").getAsString());
        assertEquals("P801", b.get("PatientCode").getAsString());
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        assertEquals(tomorrow + "T10:00:00", b.get("StartTime").getAsString());
        assertEquals(patients, AppointmentActions.records(server, "patients").size());
        waitFor(form::isFinishing);
        Activity details = openBookingDetails(main, "王收费", "40岁");
        assertTrue(screen(details).contains("男"));
    }

    /** A picked patient (age 40) dropped with delete on the empty name, a new name typed, 保存: the new patient's booking has no age, not 0. */
    @Test
    public void droppedPatientLeavesNoAge() {
        MainActivity main = loginToMain();
        AppointmentAndScheduleActivity form = tapTomorrowTen(main);
        pickPatientByName(form, "王收费");
        form.findViewById(R.id.et_new_appointment_patient_name).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        type(form, R.id.et_new_appointment_patient_name, "钱十");
        click(form, R.id.right_btn);
        waitFor(() -> booking("钱十") != null);
        JsonObject b = booking("钱十");
        assertFalse(b.toString(), b.has("Age") && !b.get("Age").isJsonNull());
        assertNotNull(record("patients", b.get("PatientId").getAsString()));
    }

    /** New booking on a phone: an existing patient's name typed, the matches take the screen below the name, and the form they stand in for takes none of it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void nameMatchesTakeTheFormsRoom() {
        Activity bm = openIcon(loginToMain(), "预约管理");
        click(bm, R.id.tv_add_new_booking);
        AppointmentAndScheduleActivity form = follow(nextStarted(bm));
        type(form, R.id.et_new_appointment_patient_name, "王收费");
        waitFor(() -> find(form.findViewById(R.id.yrcv_tip_patient_name_list), "王收费") != null);
        shown(form.findViewById(R.id.yrcv_tip_patient_name_list), "王收费");
        android.view.View matches = form.findViewById(R.id.ll_tip_list_patient);
        assertEquals(0, ((android.view.View) form.findViewById(R.id.ll_tip_botom_context).getParent()).getHeight());
        assertTrue(matches.getHeight() + " of " + matches.getRootView().getHeight(), matches.getHeight() > 600);
    }

    /** The form's doctor-calendar icon: the other doctor, a past slot ignored, next month's Monday 10:00; the form takes doctor and time, 保存 books it. */
    @Test
    public void doctorCalendarPicksDoctorAndTime() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.tv_add_new_booking);
        AppointmentAndScheduleActivity form = follow(nextStarted(bm));
        type(form, R.id.et_new_appointment_patient_name, "孙八");
        click(form, R.id.tv_new_appointment_doctor_name_calendar_icon);
        android.content.Intent toPick = nextStarted(form);
        com.quasaria.clinic.avtivity.appointmentmanager.activity.CheckedDoctorAppointmentDateActivity pick = follow(toPick);
        com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView week = pick.findViewById(R.id.wcev_booking_management_week_event_view);
        // the business hours (8:00-20:00) have come: 24 half-hour rows
        waitFor(() -> AppointmentTestBase.<Integer>field(week, "rowCount") == 24);
        assertEquals("演示医生", ((android.widget.TextView) pick.findViewById(R.id.tv_booking_management_calendar_doctor_name)).getText().toString());
        // the other doctor from the picker
        click(pick, R.id.rl_booking_management_week_calendar_doctor);
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(field(pick, "conditionPickerView"), "wvPopuConditionPicker").setCurrentItem(1);
        clickInPopup(pick, "conditionPickerView", R.id.bt_popu_base_title_submitl);
        assertEquals("连锁院长", ((android.widget.TextView) pick.findViewById(R.id.tv_booking_management_calendar_doctor_name)).getText().toString());
        // last month's slots are past: a tap there is ignored and the picker stays
        org.joda.time.DateTime thisWeek = week.getStartDate();
        click(pick, R.id.tv_booking_management_week_calendar_date_left);
        waitFor(() -> week.getStartDate().isBefore(thisWeek));
        tapSlot(week, 1, 4);
        assertFalse(pick.isFinishing());
        click(pick, R.id.tv_booking_management_week_calendar_date_right);
        click(pick, R.id.tv_booking_management_week_calendar_date_right);
        waitFor(() -> week.getStartDate().isAfter(thisWeek));
        org.joda.time.DateTime monday = week.getStartDate().plusDays(1);
        // Monday is the second column; 10:00 the fifth half-hour row after 8:00
        tapSlot(week, 1, 4);
        waitFor(pick::isFinishing);
        shadowOf(form).receiveResult(toPick, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("连锁院长", ((android.widget.TextView) form.findViewById(R.id.tv_new_appointment_doctor_name)).getText().toString());
        String date = new SimpleDateFormat("yyyy-MM-dd").format(monday.toDate());
        assertEquals(date, ((android.widget.TextView) form.findViewById(R.id.tv_new_appointment_visit_time)).getText().toString());
        click(form, R.id.right_btn);
        waitFor(() -> booking("孙八") != null);
        assertEquals(date + "T10:00:00", booking("孙八").get("StartTime").getAsString());
        assertEquals(date + "T10:30:00", booking("孙八").get("EndTime").getAsString());
        assertEquals("W10003", booking("孙八").get("DoctorCode").getAsString());
    }

    /**
     * A WeChat booking request: 消息 → 微信预约 → the request's 预约 opens NewAppointmentActivity with the request's id, name and phone;
     * date tomorrow, 10:00 for 1 hour, 保存: the new patient and the booking with the request's id are on the server.
     */
    @Test
    public void wechatRequestBooksNewPatient() {
        server.put("chatMessages", "{\"Id\":\"9001\",\"FromUser\":\"wx_booking\",\"FromUserName\":\"微信预约\",\"ToUser\":\"d_W10001\",\"MessageKind\":3,"
                + "\"MessageType\":0,\"MessageContent\":\"诊所有1个新的微信预约\",\"SendTime\":\"2026-12-05T10:00:00\",\"ExtMsg\":\"{\\\"NotifyKind\\\":\\\"3\\\","
                + "\\\"State\\\":\\\"0\\\",\\\"RelationId\\\":\\\"WX900\\\",\\\"ApplicantName\\\":\\\"周九\\\",\\\"Phone\\\":\\\"13900000900\\\",\\\"Remark\\\":\\\"补牙\\\"}\"}");
        MainActivity main = loginToMain();
        click(main, R.id.rb_main_message);
        waitFor(() -> find(main.getWindow().getDecorView(), "微信预约") != null);
        tap(main, "微信预约");
        Activity messages = follow(nextStarted(main));
        waitFor(() -> screen(messages).contains("周九"));
        android.view.View card = find(messages.getWindow().getDecorView(), "周九");
        while (card.findViewById(R.id.rl_goto_details) == null) {
            card = (android.view.View) card.getParent();
        }
        card.findViewById(R.id.rl_goto_details).performClick();
        Activity form = follow(nextStarted(messages));
        assertEquals(com.quasaria.clinic.avtivity.appointmentmanager.activity.NewAppointmentActivity.class, form.getClass());
        waitFor(() -> screen(form).contains("周九") && screen(form).contains("13900000900"));
        Date tomorrow = new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        click(form, R.id.rl_new_appointment_visit_time);
        com.quasaria.clinic.widget.picker.view.TimePickerView datePicker = field(form, "mTimePickerView1");
        datePicker.setTime(tomorrow);
        tap(datePicker.getContentView(), "确定");
        click(form, R.id.rl_new_appointment_visit_hours);
        Object slot = field(form, "customTimePickerView");
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerFirst").setCurrentItem(20);
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerSecond").setCurrentItem(1);
        clickInPopup(form, "customTimePickerView", R.id.bt_popu_base_title_submitl);
        assertEquals("10:00  1小时", ((android.widget.TextView) form.findViewById(R.id.tv_new_appointment_visit_hours)).getText().toString());
        click(form, R.id.right_btn);
        waitFor(() -> booking("周九") != null);
        JsonObject b = booking("周九");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
        assertEquals(day + "T10:00:00", b.get("StartTime").getAsString());
        assertEquals(day + "T11:00:00", b.get("EndTime").getAsString());
        assertEquals("WX900", b.get("WXBookingId").getAsString());
        assertEquals("13900000900", record("patients", b.get("PatientId").getAsString()).get("Tel").getAsString());
        waitFor(form::isFinishing);
    }

    /**
     * The booking screen's checks: a date before today and a slot already past are refused with their toasts;
     * a slot the doctor already has asks first (该医生当前时间段已有预约), and 确定 books it anyway.
     */
    @Test
    public void newAppointmentChecksDateSlotAndConflict() {
        loginToMain();
        Date tomorrow = new Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
        server.put("bookings", "{\"Id\":\"8201\",\"HospitalCode\":\"H10001\",\"TableType\":1,\"Status\":0,\"PatientId\":\"701\",\"PatientName\":\"李四\","
                + "\"DoctorCode\":\"W10001\",\"StartTime\":\"" + day + "T10:00:00\",\"EndTime\":\"" + day + "T10:30:00\"}");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.quasaria.clinic.avtivity.appointmentmanager.activity.NewAppointmentActivity.class);
        intent.putExtra("TYPE", 1);
        intent.putExtra("WXBookingId", "WX901");
        intent.putExtra("PatientName", "陈十三");
        intent.putExtra("Phone", "13900000913");
        Activity form = launch(com.quasaria.clinic.avtivity.appointmentmanager.activity.NewAppointmentActivity.class, intent);
        waitFor(() -> screen(form).contains("陈十三"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        pickVisitDate(form, new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        assertEquals("就诊日期不能小于当前日期", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(today, ((android.widget.TextView) form.findViewById(R.id.tv_new_appointment_visit_time)).getText().toString());
        // today 00:00 has passed
        pickSlot(form, 0, 0);
        assertEquals("就诊时间不能小于当前时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", ((android.widget.TextView) form.findViewById(R.id.tv_new_appointment_visit_hours)).getText().toString());
        pickVisitDate(form, tomorrow);
        pickSlot(form, 20, 0);
        click(form, R.id.right_btn);
        // the question itself, not the save's 加载中 (or the home's trial notice, whose 确定 tapInDialog would tap)
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该医生当前时间段已有预约，是否继续添加？"));
        assertNull(booking("陈十三"));
        tapInDialog("确定");
        waitFor(() -> booking("陈十三") != null);
        assertEquals(day + "T10:00:00", booking("陈十三").get("StartTime").getAsString());
        assertEquals("W10001", booking("陈十三").get("DoctorCode").getAsString());
    }

    /** A booking for a new patient (no sex or age given) reads back: 全部预约 lists it and its details open. */
    @Test
    public void newPatientsBookingShowsInListAndDetails() {
        MainActivity main = loginToMain();
        AppointmentAndScheduleActivity form = tapTomorrowTen(main);
        Object booking = form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.NewAppointmentFragment).findFirst().get();
        waitFor(() -> AppointmentTestBase.<Integer>field(booking, "stopHour") == 20);
        type(form, R.id.et_new_appointment_patient_name, "何新约");
        click(form, R.id.right_btn);
        waitFor(form::isFinishing);
        openBookingDetails(main, "何新约", "何新约");
    }

    /** 挂号 at the desk for a new patient: the desk's search finds the walk-in, the doctor's room has it waiting, and 全部挂号's details receive it (接诊). */
    @Test
    public void newWalkInIsFoundWaitingAndReceived() {
        MainActivity main = loginToMain();
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        findAll(desk.getWindow().getDecorView(), "挂号").get(0).performClick();
        Activity reg = follow(nextStarted(desk));
        // the issued record number comes with the screen's own answer, and saving a new patient needs it: type after it
        waitFor(() -> ((android.widget.TextView) reg.findViewById(R.id.et_new_appointment_medical_record_number)).getText().length() > 0);
        type(reg, R.id.et_new_appointment_patient_name, "何挂号");
        click(reg, R.id.right_btn);
        waitFor(reg::isFinishing);
        click(desk, R.id.rl_reception_desk_search);
        Activity search = follow(nextStarted(desk));
        type(search, R.id.et_search_patient_order_content, "何挂号");
        click(search, R.id.tv_search_patient_order_search);
        waitFor(() -> findAll(search.getWindow().getDecorView(), "何挂号").size() > 1);
        tapLast(desk, "Dr.演示医生");
        Activity room = follow(nextStarted(desk));
        waitFor(() -> screen(room).contains("候诊中  (1)") && screen(room).contains("何挂号"));
        tap(desk, "+");
        Activity all = follow(nextStarted(desk));
        waitFor(() -> screen(all).contains("何挂号"));
        tap(all, "何挂号");
        Activity details = follow(nextStarted(all));
        waitFor(() -> screen(details).contains("候诊中"));
        click(details, R.id.tv_appointment_details_jie_zhen);
        waitFor(() -> booking("何挂号").get("Status").getAsInt() == 2);
    }

    /** 预约管理's day view, the next day, a tap on the first doctor's 10:00 slot: the booking form it opens. */
    private static AppointmentAndScheduleActivity tapTomorrowTen(MainActivity main) {
        Activity bm = openIcon(main, "预约管理");
        DayCalendarView day = bm.findViewById(R.id.dcv_booking_management);
        waitFor(() -> field(day, "dayCalendarBean") != null);
        Object today = field(day, "dayCalendarBean");
        click(bm, R.id.tv_booking_management_calendar_date_right);
        waitFor(() -> field(day, "dayCalendarBean") != today);
        draw(day);
        float hour = ((Number) field(day, "mHourHeight")).floatValue();
        float label = ((Number) field(day, "mLeftHourTextHeight")).floatValue();
        float left = ((Number) field(day, "mHourWidth")).floatValue();
        float width = ((Number) field(day, "mWidthPerDoctor")).floatValue();
        // business hours start at 8: 10:00 is the fifth half-hour row
        android.graphics.PointF origin = field(day, "mCurrentOrigin");
        touch(day, left + width / 2, origin.y + hour * 5.5f + label / 2);
        return follow(nextStarted(bm));
    }

    /** Taps the middle of a week-view cell: day column (0 = Sunday), half-hour row from the opening hour. */
    /** Types the name and picks that patient from the suggestions under it. */
    private static void pickPatientByName(Activity form, String name) {
        type(form, R.id.et_new_appointment_patient_name, name);
        android.view.View suggestions = form.findViewById(R.id.yrcv_tip_patient_name_list);
        waitFor(() -> find(suggestions, name) != null);
        tap(suggestions, name);
        waitFor(() -> name.contentEquals(((android.widget.TextView) form.findViewById(R.id.tv_new_appointment_old_patient_name)).getText()));
    }

    private static void tapSlot(com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView week, int day, int row) {
        draw(week);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        float left = ((Number) field(week, "mTimeColumnWidth")).floatValue();
        float top = ((Number) field(week, "mHeaderHeight")).floatValue() - ((Number) field(week, "mScrollY")).floatValue();
        float height = ((Number) field(week, "mRowHeight")).floatValue();
        float dayWidth = (1080 - left) / 7f;
        touch(week, left + dayWidth * (day + 0.5f), top + height * (row + 0.5f));
    }

    private static void pickVisitDate(Activity form, Date date) {
        click(form, R.id.rl_new_appointment_visit_time);
        com.quasaria.clinic.widget.picker.view.TimePickerView datePicker = field(form, "mTimePickerView1");
        datePicker.setTime(date);
        tap(datePicker.getContentView(), "确定");
    }

    private static void pickSlot(Activity form, int start, int duration) {
        click(form, R.id.rl_new_appointment_visit_hours);
        Object slot = field(form, "customTimePickerView");
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerFirst").setCurrentItem(start);
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerSecond").setCurrentItem(duration);
        clickInPopup(form, "customTimePickerView", R.id.bt_popu_base_title_submitl);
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
