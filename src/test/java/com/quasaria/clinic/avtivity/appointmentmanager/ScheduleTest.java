/*
 * Creates schedules from the day view's "+" form on its 日程 tab and checks what the test server
 * stores. One test saves a bare theme and checks that the signed-in worker is both the doctor and
 * the first participant. The other chooses a reminder in RemindActivity, passes its result back by
 * hand, and then reopens the reminder to check that the earlier choice is restored. It also checks
 * the stored TimeType and Time. The schedule helper looks up the saved record by name, and the
 * waits poll it until the record appears.
 */
package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.RemindActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.AppointmentActions;

public class ScheduleTest extends AppointmentTestBase {

    /** "+" in the day view, the 日程 tab, a theme, 保存: the schedule is on the server with the signed-in worker taking part. */
    @Test
    public void newScheduleIsSaved() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.tv_add_new_booking);
        AppointmentAndScheduleActivity form = follow(nextStarted(bm));
        // The same form serves bookings and schedules; the 日程 tab must be chosen before the theme
        // field is typed into.
        tap(form, "日程");
        type(form, R.id.et_new_schedule_theme, "周会");
        click(form, R.id.right_btn);
        waitFor(() -> schedule("周会") != null);
        JsonObject s = schedule("周会");
        assertEquals("W10001", s.get("DoctorCode").getAsString());
        assertEquals("W10001", s.getAsJsonArray("Players").get(0).getAsJsonObject().get("WorkerCode").getAsString());
        // The toast is awaited after the record check, so saving is complete on both the server
        // and screen side.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 提醒 in the new schedule: 小时 with the wheel on 提前3小时, 保存; the form shows it, the reminder reopens there, the server keeps it. */
    @Test
    public void reminderIsChosenAndSaved() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.tv_add_new_booking);
        AppointmentAndScheduleActivity form = follow(nextStarted(bm));
        tap(form, "日程");
        type(form, R.id.et_new_schedule_theme, "提醒会");
        tap(form, "提醒方式");
        android.content.Intent toRemind = nextStarted(form);
        RemindActivity remind = follow(toRemind);
        tap(remind, "小时");
        // The wheel is reached through its private options1 field and set directly; index 2 reads
        // 提前3小时, which the server later stores as Time 3.
        AppointmentTestBase.<WheelView>field(remind, "options1").setCurrentItem(2);
        click(remind, R.id.right_btn);
        // The reminder choice reaches the form only through this hand-delivered result under the
        // toRemind request.
        Shadows.shadowOf(form).receiveResult(toRemind, Activity.RESULT_OK, Shadows.shadowOf(remind).getResultIntent());
        assertEquals("提前3小时", ((android.widget.TextView) form.findViewById(R.id.tv_new_schedule_reminder_mode)).getText().toString());
        // Reopening from the form row must restore the wheel to the earlier index, which is
        // checked on the new RemindActivity.
        click(form, R.id.rl_new_schedule_reminder_mode);
        RemindActivity again = follow(nextStarted(form));
        assertEquals(2, AppointmentTestBase.<WheelView>field(again, "options1").getCurrentItem());
        // Saving happens on the form; the reopened reminder screen is left as it is.
        click(form, R.id.right_btn);
        waitFor(() -> schedule("提醒会") != null);
        // Choosing 小时 is stored as TimeType 2, and wheel index 2 as Time 3.
        assertEquals(2, schedule("提醒会").get("TimeType").getAsInt());
        assertEquals(3, schedule("提醒会").get("Time").getAsInt());
    }

    /**
     * Returns the first schedule on the server whose Name equals name, or null when none does, so
     * callers can poll until it exists.
     */
    private static JsonObject schedule(String name) {
        for (JsonObject r : AppointmentActions.records(server, "schedules")) {
            if (name.equals(r.get("Name").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
