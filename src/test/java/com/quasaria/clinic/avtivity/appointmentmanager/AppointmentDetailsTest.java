package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditAppointmentActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

public class AppointmentDetailsTest extends AppointmentTestBase {

    /** A coming booking from 全部预约: 取消 in the menu, the first reason, 确定: the booking is cancelled with that reason. */
    @Test
    public void cancelWithReason() {
        MainActivity main = loginToMain();
        AppointmentDetailsActivity details = openBookingDetails(main, "补牙", "李四");
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "取消");
        waitFor(() -> field(details, "conditionPickerView2") != null);
        clickInPopup(details, "conditionPickerView2", R.id.bt_popu_base_title_submitl);
        waitFor(() -> record("bookings", "7102").get("Status").getAsInt() == -1);
        JsonObject b = record("bookings", "7102");
        assertEquals("BC01", b.get("CancelLabel").getAsString());
        waitFor(() -> screen(details).contains("当前患者已经取消预约(患者临时有事)"));
    }

    /** A waiting booking's 转诊 lists the other doctor and hands the booking to him; 转诊 again lists the first doctor, the one it now refers to. */
    @Test
    public void referTwiceListsTheDoctorsOfEachTime() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 1, 10);
        AppointmentDetailsActivity details = openBookingDetails(main, "王五", "候诊中");
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "转诊");
        waitFor(() -> field(details, "conditionPickerView") != null);
        clickInPopup(details, "conditionPickerView", R.id.bt_popu_base_title_submitl);
        waitFor(() -> "W10003".equals(record("bookings", "8001").get("DoctorCode").getAsString()));
        waitFor(() -> screen(details).contains("连锁院长"));
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "转诊");
        waitFor(() -> AppointmentTestBase.<android.widget.PopupWindow>field(details, "conditionPickerView").isShowing());
        com.quasaria.clinic.widget.picker.lib.WheelView wheel = field(field(details, "conditionPickerView"), "wvPopuConditionPicker");
        assertEquals("演示医生", String.valueOf(wheel.getAdapter().getItem(0)));
    }

    /** 修改 in the details menu opens the booking's form; a new note and 保存 change the booking on the server. */
    @Test
    public void editBookingNote() {
        MainActivity main = loginToMain();
        AppointmentDetailsActivity details = openBookingDetails(main, "补牙", "李四");
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "修改");
        EditAppointmentActivity edit = follow(nextStarted(details));
        waitFor(() -> screen(edit).contains("复查"));
        // the business hours have come (8:00-20:00), so 10:00 is inside them
        waitFor(() -> AppointmentTestBase.<Integer>field(edit, "stopHour") == 20);
        // 李四 has his code: it shows, and the record-number box (which tells what goes in it) stays away
        assertEquals("P701", ((TextView) edit.findViewById(R.id.et_edit_appointment_medical_record_number)).getText().toString());
        TextView box = edit.findViewById(R.id.tv_edit_appointment_medical_record_number);
        assertEquals("病历号", String.valueOf(box.getHint()));
        assertEquals(android.view.View.GONE, box.getVisibility());
        type(edit, R.id.et_edit_appointment_note, "复查并洗牙");
        click(edit, R.id.right_btn);
        // the booking overlaps itself in the doctor's calendar: the form asks, and the user goes on
        waitFor(() -> {
            if (org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), "确定") != null)) {
                tapInDialog("确定");
            }
            return "复查并洗牙".equals(record("bookings", "7102").get("Note").getAsString());
        });
        JsonObject b = record("bookings", "7102");
        assertEquals("2030-01-08T10:00:00", b.get("StartTime").getAsString());
        assertEquals("李四", b.get("PatientName").getAsString());
        assertEquals(1, b.get("TableType").getAsInt());
        waitFor(edit::isFinishing);
    }
    /** 修改 on a booking with a landline: the form shows its area code and number, which 座机 hides and shows again. */
    @Test
    public void editBookingLandlineRows() {
        MainActivity main = loginToMain();
        record("bookings", "7102").addProperty("Phone", "010-12345678");
        AppointmentDetailsActivity details = openBookingDetails(main, "补牙", "李四");
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "修改");
        EditAppointmentActivity edit = follow(nextStarted(details));
        TextView area = edit.findViewById(R.id.et_edit_appointment_area_code);
        waitFor(() -> "010".contentEquals(area.getText()));
        assertEquals("12345678", ((TextView) edit.findViewById(R.id.et_edit_appointment_plane_number)).getText().toString());
        assertTrue(area.isShown());
        tap(edit, "座机");
        assertFalse(area.isShown() || edit.findViewById(R.id.et_edit_appointment_plane_number).isShown());
        tap(edit, "座机");
        assertTrue(area.isShown());
    }

    /**
     * A finished booking's links: the phone row calls the patient (the dial is the phone's, only the Intent is checked), 短信 opens
     * the message screen for this patient, the patient row the patient's centre, and 预约复诊 books this patient again.
     */
    @Test
    public void finishedBookingLinksAndBookAgain() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 3, 10);
        AppointmentDetailsActivity details = openBookingDetails(main, "王五", "预约复诊");
        click(details, R.id.rl_appointment_details_phone);
        android.content.Intent call = nextStarted(details);
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000701", call.getDataString());
        click(details, R.id.tv_appointment_details_send_sms);
        android.content.Intent sms = nextStarted(details);
        assertEquals(com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity.class.getName(), sms.getComponent().getClassName());
        java.util.List<?> contacts = (java.util.List<?>) sms.getSerializableExtra("contact_list");
        assertEquals("701", ((com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel) contacts.get(0)).Id);
        click(details, R.id.rl_appointment_details_patient);
        Activity centre = follow(nextStarted(details));
        waitFor(() -> screen(centre).contains("李四"));
        tap(details, "预约复诊");
        EditAppointmentActivity again = follow(nextStarted(details));
        waitFor(() -> screen(again).contains("李四") && AppointmentTestBase.<Integer>field(again, "stopHour") == 20);
        java.util.Date tomorrow = new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        click(again, R.id.rl_edit_appointment_visit_time);
        com.quasaria.clinic.widget.picker.view.TimePickerView datePicker = field(again, "mTimePickerView2");
        datePicker.setTime(tomorrow);
        tap(datePicker.getContentView(), "确定");
        click(again, R.id.rl_edit_appointment_visit_hours);
        Object slot = field(again, "customTimePickerView");
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerFirst").setCurrentItem(20);
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerSecond").setCurrentItem(0);
        clickInPopup(again, "customTimePickerView", R.id.bt_popu_base_title_submitl);
        click(again, R.id.right_btn);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
        waitFor(() -> server.records("bookings").stream().anyMatch(r -> r.contains("\"StartTime\":\"" + day + "T10:00:00\"")));
        JsonObject b = server.records("bookings").stream().filter(r -> r.contains(day + "T10:00:00")).map(r -> com.google.gson.JsonParser.parseString(r).getAsJsonObject()).findFirst().get();
        assertEquals("701", b.get("PatientId").getAsString());
        assertEquals(1, b.get("TableType").getAsInt());
        waitFor(again::isFinishing);
    }

    /** A cancelled or a finished booking's details show no 接诊 and no 完成; a waiting one shows both. */
    @Test
    public void actionsShowOnlyWhileTheBookingIsOpen() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", -1, 10);
        todayBooking("8002", "赵六", "W10001", 3, 11);
        todayBooking("8003", "孙七", "W10001", 1, 12);
        record("bookings", "8003").remove("Aim"); // a booking with no aims opens too
        for (String[] done : new String[][] {{"王五", "已取消"}, {"赵六", "预约复诊"}}) {
            android.view.View root = openBookingDetails(main, done[0], done[1]).getWindow().getDecorView();
            assertNull(done[0], find(root, "接诊"));
            assertNull(done[0], find(root, "完成"));
        }
        // (候诊中 is the status bar's word before the details come: wait for the name they bring)
        android.view.View open = openBookingDetails(main, "孙七", "孙七").getWindow().getDecorView();
        assertNotNull(find(open, "接诊"));
        assertNotNull(find(open, "完成"));
    }

    /** The form's sex and visit choices read 女/男 and 复诊/初诊: 男 and 初诊 save the booking as a man's first visit; a picked birth date saves its age. */
    @Test
    public void editBookingSexAndVisitByTheirWords() {
        AppointmentDetailsActivity details = openBookingDetails(loginToMain(), "补牙", "李四");
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "修改");
        EditAppointmentActivity edit = follow(nextStarted(details));
        waitFor(() -> screen(edit).contains("复查") && AppointmentTestBase.<Integer>field(edit, "stopHour") == 20);
        tap(edit, "男");
        tap(edit, "初诊");
        // a birth date picked 40 years back: the booking's age follows it
        click(edit, R.id.rl_edit_appointment_date_birth);
        com.quasaria.clinic.widget.picker.view.TimePickerView birth = field(edit, "mTimePickerView1");
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.add(java.util.Calendar.YEAR, -40);
        born.add(java.util.Calendar.DAY_OF_MONTH, -1);
        birth.setTime(born.getTime());
        tap(birth.getContentView(), "确定");
        click(edit, R.id.right_btn);
        waitFor(() -> {
            if (org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && find(d.getWindow().getDecorView(), "确定") != null)) tapInDialog("确定");
            return record("bookings", "7102").get("Sex").getAsInt() == 0;
        });
        assertEquals(0, record("bookings", "7102").get("PatlogType").getAsInt());
        assertEquals(40, record("bookings", "7102").get("Age").getAsInt());
    }
}
