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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.block.activity.PunchClockNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.newstatistics.AreaETest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import server.ActionsE;

public class AttendanceTest extends AreaETest {

    /** The device stands at this place (the location service's answer). */
    private static void standAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static PunchClockNewActivity openClock() {
        MainActivity main = loginToMain();
        click(main, R.id.rb_main_mine);
        waitFor(() -> main.findViewById(R.id.tv_user_center_clock) != null);
        click(main, R.id.tv_user_center_clock);
        return follow(nextStarted(main));
    }

    private static String text(PunchClockNewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void clockInThenOutAtTheClinic() {
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        waitShown(() -> text(clock, R.id.id_tv_state).startsWith("已进入考勤范围内"));
        assertTrue(text(clock, R.id.id_tv_time).startsWith("上班时间"));
        click(clock, R.id.ll_daka);
        waitShown(() -> "下班打卡".equals(text(clock, R.id.tv_state)));
        assertTrue(text(clock, R.id.id_tv_time).startsWith("打卡时间"));
        click(clock, R.id.ll_daka);
        waitShown(() -> text(clock, R.id.id_tv_pm_time).startsWith("打卡时间"));

        List<JsonObject> all = ActionsE.records(server, "attendanceClocks");
        assertEquals(1, all.size());
        assertTrue(all.get(0).has("ClockIn"));
        assertTrue(all.get(0).has("ClockOut"));
    }

    @Test
    public void clockRefusedOutsideTheRange() {
        standAt(22.6000, 113.9500);
        PunchClockNewActivity clock = openClock();
        waitShown(() -> "当前不在考勤范围内".equals(text(clock, R.id.id_tv_state)));
        click(clock, R.id.ll_daka);
        waitShown(() -> "当前不在打卡范围内".equals(text(clock, R.id.id_tv_state)));
        assertTrue(ActionsE.records(server, "attendanceClocks").isEmpty());
    }

    @Test
    public void monthReportCountsLateAndAbsentDays() {
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        String first = new SimpleDateFormat("yyyy-MM-").format(c.getTime()) + "01";
        JsonObject late = JsonParser.parseString("{\"ID\":\"E-C1\",\"HospitalCode\":\"H10001\",\"WorkerCode\":\"W10001\",\"Date\":\"" + first + "\","
                + "\"ClockIn\":{\"ClockTime\":\"" + first + "T09:30:00\",\"Address\":\"诊所\"},"
                + "\"ClockOut\":{\"ClockTime\":\"" + first + "T18:05:00\",\"Address\":\"诊所\"}}").getAsJsonObject();
        ActionsE.put(server, "attendanceClocks", late);
        standAt(22.5401, 113.9502);
        PunchClockNewActivity clock = openClock();
        click(clock, R.id.right_btn);
        Activity count = follow(nextStarted(clock));
        waitShown(() -> "1".equals(((TextView) count.findViewById(R.id.id_tv_late)).getText().toString()));
        assertEquals("1", ((TextView) count.findViewById(R.id.id_tv_attendance)).getText().toString());
        assertEquals(String.valueOf(Math.max(0, today - 2)), ((TextView) count.findViewById(R.id.id_tv_absenteeism)).getText().toString());
        assertEquals("0", ((TextView) count.findViewById(R.id.id_tv_normal)).getText().toString());
    }
}
