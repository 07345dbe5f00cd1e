package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.ActionsC;

public class ScheduleTest extends AreaCBase {

    /** "+" in the day view, the 日程 tab, a theme, 保存: the schedule is on the server with the signed-in worker taking part. */
    @Test
    public void newScheduleIsSaved() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.tv_add_new_booking);
        AppointmentAndScheduleActivity form = follow(nextStarted(bm));
        tap(form, "日程");
        type(form, R.id.et_new_schedule_theme, "周会");
        click(form, R.id.right_btn);
        waitFor(() -> schedule("周会") != null);
        JsonObject s = schedule("周会");
        assertEquals("W10001", s.get("DoctorCode").getAsString());
        assertEquals("W10001", s.getAsJsonArray("Players").get(0).getAsJsonObject().get("WorkerCode").getAsString());
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject schedule(String name) {
        for (JsonObject r : ActionsC.records(server, "schedules")) {
            if (name.equals(r.get("Name").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
