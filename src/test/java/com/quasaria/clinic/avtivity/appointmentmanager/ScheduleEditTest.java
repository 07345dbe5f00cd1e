/*
 * Drives the schedule screens under 预约管理 against the test server: scheduleList opens the full
 * schedule list and waits for the seeded 科室例会, and each test taps the last matching row to reach
 * its details. One test rewrites schedule 7201's DoctorCode on the server between two visits, to
 * check that only the owner sees 编辑 and 删除. The other goes from details to the edit form, then to
 * participant picking, and back. Robolectric does not return activity results by itself, so the
 * test hands each result intent back to the caller by hand, in the same order the screens close.
 */
package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AddParticipantActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.EditSchduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class ScheduleEditTest extends AppointmentTestBase {

    /** 预约管理 → 全部预约, once it lists the seed's 科室例会. */
    private static Activity scheduleList(MainActivity main) {
        // Opens 预约管理 from the home screen; right_btn there starts the full list, and the wait
        // keeps callers from tapping rows before the seed's 科室例会 has loaded.
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        waitFor(() -> screen(list).contains("科室例会"));
        return list;
    }

    /** A schedule's details show 编辑 and 删除 to the worker whose schedule it is, and not to another. */
    @Test
    public void onlyTheOwnerEditsTheSchedule() {
        MainActivity main = loginToMain();
        // W10002 is not the signed-in worker (W10001, the code ScheduleTest finds on schedules it
        // saves), so this first visit is a stranger's view.
        server.edit("schedules", "Id", "7201", "{\"DoctorCode\":\"W10002\"}");
        Activity list = scheduleList(main);
        tapLast(list, "科室例会");
        SchduleDetailsActivity other = follow(nextStarted(list));
        waitFor(() -> screen(other).contains("演示医生"));
        assertNull(find(other.getWindow().getDecorView(), "编辑"));
        assertNull(find(other.getWindow().getDecorView(), "删除"));
        // The list is not reopened; only the second details screen must reflect the owner switched
        // back to W10001.
        server.edit("schedules", "Id", "7201", "{\"DoctorCode\":\"W10001\"}");
        tapLast(list, "科室例会");
        SchduleDetailsActivity own = follow(nextStarted(list));
        // The wait includes 编辑 itself, so the shown checks below do not run before the owner's
        // buttons appear.
        waitFor(() -> screen(own).contains("演示医生") && find(own.getWindow().getDecorView(), "编辑") != null);
        shown(own.getWindow().getDecorView(), "编辑");
        shown(own.getWindow().getDecorView(), "删除");
    }

    /** A schedule from 全部预约, 编辑, a new theme and one more participant, 保存: the server holds both, the details show them. */
    @Test
    public void editThemeAndParticipants() {
        MainActivity main = loginToMain();
        Activity list = scheduleList(main);
        tapLast(list, "科室例会");
        SchduleDetailsActivity details = follow(nextStarted(list));
        waitFor(() -> screen(details).contains("演示医生"));
        click(details, R.id.tv_edit_schedule_details_edit);
        android.content.Intent toEdit = nextStarted(details);
        EditSchduleActivity edit = follow(toEdit);
        waitFor(() -> screen(edit).contains("科室例会"));
        type(edit, R.id.et_edit_schedule_theme, "科室周会");
        click(edit, R.id.rl_edit_schedule_participant);
        android.content.Intent toPick = nextStarted(edit);
        AddParticipantActivity pick = follow(toPick);
        waitFor(() -> screen(pick).contains("演示护士"));
        tapLast(pick, "演示护士");
        click(pick, R.id.right_btn);
        // The edit form only learns the picked participant once pick's result intent reaches it
        // under the toPick request.
        Shadows.shadowOf(edit).receiveResult(toPick, Activity.RESULT_OK, Shadows.shadowOf(pick).getResultIntent());
        // Names are joined with a slash, the existing participant first and the added one after
        // it.
        assertEquals("演示医生/演示护士", ((android.widget.TextView) edit.findViewById(R.id.tv_edit_schedule_participant)).getText().toString());
        click(edit, R.id.right_btn);
        // The server is polled until the new theme lands, since saving completes after the click
        // returns.
        waitFor(() -> "科室周会".equals(record("schedules", "7201").get("Name").getAsString()));
        JsonArray players = record("schedules", "7201").getAsJsonArray("Players");
        assertEquals(2, players.size());
        // Index 1 is the added participant, after the original one at index 0.
        assertEquals("W10002", players.get(1).getAsJsonObject().get("WorkerCode").getAsString());
        waitFor(edit::isFinishing);
        // Only after edit finishes is its result passed to details, which must then show both the
        // new theme and the participants.
        Shadows.shadowOf(details).receiveResult(toEdit, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        waitFor(() -> screen(details).contains("科室周会") && screen(details).contains("演示医生/演示护士"));
    }
}
