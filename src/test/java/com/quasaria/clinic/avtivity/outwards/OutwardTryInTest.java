/*
 * Books a try-in for order 352 from its detail screen, then checks the stored booking and the
 * order's new state. The detail's btn_3 starts the booking screen with ProcessId. The test sets
 * the day and hour through the screen's private picker fields, which it reads with field, and
 * saves. It then relays the booking screen's result to the detail, which stops offering another
 * booking.
 */
package com.quasaria.clinic.avtivity.outwards;

import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.openOrder;
import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.order;
import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

/** Outward orders (外加工): a try-in booked from the order's detail. */
public class OutwardTryInTest extends AppTest {

    @Test
    public void tryInBookedForTheOrder() {
        final OutWorkDetailActivity detail = openOrder("林加工", "待派送");
        click(detail, R.id.btn_3);
        Intent bookIntent = nextStarted(detail);
        assertEquals("352", bookIntent.getStringExtra("ProcessId"));
        final Activity book = follow(bookIntent);
        // The pickers are used only once the screen shows the patient and its stopHour field reads
        // 20.
        waitClock(() -> screen(book).contains("林加工") && OutwardTryInTest.<Integer>field(book, "stopHour") == 20);
        // Tomorrow is now plus 24 × 3600 × 1000 = 86,400,000 ms, computed as a long.
        java.util.Date tomorrow = new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        click(book, R.id.rl_edit_appointment_visit_time);
        com.quasaria.clinic.widget.picker.view.TimePickerView datePicker = field(book, "mTimePickerView2");
        datePicker.setTime(tomorrow);
        tap(datePicker.getContentView(), "确定");
        click(book, R.id.rl_edit_appointment_visit_hours);
        Object slot = field(book, "customTimePickerView");
        OutwardTryInTest.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerFirst").setCurrentItem(20);
        OutwardTryInTest.<com.quasaria.clinic.widget.picker.lib.WheelView>field(slot, "wvPopuCustomPickerSecond").setCurrentItem(0);
        // The slot picker is confirmed through the submit button in its own content view.
        OutwardTryInTest.<android.widget.PopupWindow>field(book, "customTimePickerView").getContentView()
                .findViewById(R.id.bt_popu_base_title_submitl).performClick();
        click(book, R.id.right_btn);
        waitClock(book::isFinishing);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
        JsonObject booked = null;
        // The booking is found by matching ProcessId 352 in each record's raw JSON text; if
        // several match, the last one wins.
        for (String r : server.records("bookings")) {
            if (r.contains("\"ProcessId\":\"352\"")) booked = com.google.gson.JsonParser.parseString(r).getAsJsonObject();
        }
        assertEquals(day + "T10:00:00", booked.get("StartTime").getAsString());
        assertEquals("601", booked.get("PatientId").getAsString());
        // The booking screen's result code and intent are handed back to the detail by hand.
        shadowOf(detail).receiveResult(bookIntent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // the order now waits for its try-in: the timeline holds it, and another can't be booked
        waitClock(() -> !detail.findViewById(R.id.btn_3).isClickable());
        // The order moves to status 3, and its newest record carries the same status and the
        // booking's Id.
        JsonObject saved = order("352");
        assertEquals(3, saved.get("Status").getAsInt());
        JsonArray records = saved.getAsJsonArray("RecordList");
        JsonObject last = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(3, last.get("Status").getAsInt());
        assertEquals(booked.get("Id").getAsString(), last.get("BookingId").getAsString());
        assertTrue(screen(detail), screen(detail).contains("预约试戴时间 ：" + day));
    }
}
