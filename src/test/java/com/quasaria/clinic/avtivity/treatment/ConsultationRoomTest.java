/*
 * Robolectric tests drive the reception desk and a doctor's consultation room through the app's
 * screens against the test server, then check the stored booking, the screen text and the latest
 * toast. Each test logs in, seeds one booking for today with a status, opens 挂号/接诊, follows the
 * started activity into the room and waits on what each tap changes. The asserted statuses run 0
 * under 未到达, 1 under 候诊中, 2 under 治疗中 and 3 under 已完成. One test edits a worker before login so the
 * icon opens a one-doctor room, and another adds a worker between two openings of a picker.
 */
package com.quasaria.clinic.avtivity.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.AppointmentTestBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.treatment.activity.ConsultationRoomActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConsultationRoomTest extends AppointmentTestBase {

    /** The reception desk counts each doctor's patients; in the doctor's room 接诊 then 完成 move the patient on. */
    @Test
    public void roomReceivesAndFinishesWaitingPatient() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 1, 10);
        Activity desk = openIcon(main, "挂号/接诊");
        // One booking with Status 1 for W10001 reads as one patient for the doctor, one of them
        // waiting.
        waitFor(() -> screen(desk).contains("1人 | 1人候诊"));
        tapLast(desk, "Dr.演示医生");
        // The room is the activity the desk started, so it is taken from the desk's next started
        // intent.
        ConsultationRoomActivity room = follow(nextStarted(desk));
        waitFor(() -> screen(room).contains("候诊中  (1)"));
        click(room, R.id.tv_consltationroom_meet);
        waitFor(() -> screen(room).contains("治疗中  (1)"));
        // 接诊 moves the stored Status from 1 to 2 before the toast is checked.
        assertEquals(2, record("bookings", "8001").get("Status").getAsInt());
        waitFor(() -> "接诊成功".equals(ShadowToast.getTextOfLatestToast()));
        click(room, R.id.tv_consltationroom_finish);
        waitFor(() -> screen(room).contains("已完成  (1)"));
        // 完成 then moves it from 2 to 3.
        assertEquals(3, record("bookings", "8001").get("Status").getAsInt());
        waitFor(() -> "王五完成治疗".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A patient not yet arrived: 签到 in the room moves them to waiting. */
    @Test
    public void signInMovesPatientToWaiting() {
        MainActivity main = loginToMain();
        // Status 0 places 钱七 under 未到达, and 签到 must raise it to 1.
        todayBooking("8002", "钱七", "W10001", 0, 11);
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        tapLast(desk, "Dr.演示医生");
        ConsultationRoomActivity room = follow(nextStarted(desk));
        waitFor(() -> screen(room).contains("未到达  (1)"));
        click(room, R.id.tv_consltationroom_signed);
        waitFor(() -> screen(room).contains("候诊中  (1)"));
        assertEquals(1, record("bookings", "8002").get("Status").getAsInt());
        assertTrue(screen(room).contains("钱七"));
    }

    /** With one doctor in the clinic, 挂号/接诊 opens that doctor's room at once; 接诊 there receives the waiting patient. */
    @Test
    public void oneDoctorClinicOpensTheRoomDirectly() {
        // The worker edit is made before login. With W10003 set to WorkerType 1, openIcon returns
        // the room itself, so there is no desk and nothing to follow.
        server.edit("workers", "WorkerCode", "W10003", "{\"WorkerType\":1}");
        MainActivity main = loginToMain();
        todayBooking("8003", "孙八", "W10001", 1, 10);
        Activity room = openIcon(main, "挂号/接诊");
        assertTrue(room.getClass().getName(), room instanceof com.quasaria.clinic.avtivity.treatment.activity.ConsultationRoomForOneDoctorActivity);
        waitFor(() -> screen(room).contains("候诊中  (1)"));
        assertTrue(screen(room), screen(room).contains("演示医生") && screen(room).contains("孙八"));
        click(room, R.id.tv_consltationroom_meet);
        waitFor(() -> screen(room).contains("治疗中  (1)"));
        assertEquals(2, record("bookings", "8003").get("Status").getAsInt());
    }

    /** The room's 分诊: its doctor picker lists the doctors of each opening, so a doctor added since the first shows and is picked. */
    @Test
    public void triageDoctorPickerListsTheDoctorsOfEachOpening() {
        MainActivity main = loginToMain();
        // An empty doctor code with Status 1 makes an arrived patient without a doctor, which the
        // room counts in notriagecount.
        todayBooking("8009", "周九", "", 1, 9);
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        tapLast(desk, "Dr.演示医生");
        ConsultationRoomActivity room = follow(nextStarted(desk));
        waitFor(() -> Integer.valueOf(1).equals(field(room, "notriagecount")));
        tap(room, "分诊");
        Activity triage = follow(nextStarted(room));
        click(triage, R.id.rl_triage_doctor);
        waitFor(() -> field(triage, "conditionPickerView") != null);
        // Cancelling closes the first picker. The worker put next can show only if the second
        // opening reloads the doctor list.
        clickInPopup(triage, "conditionPickerView", R.id.bt_popu_base_title_cancel);
        server.put("workers", "{\"Id\":\"9\",\"WorkerCode\":\"W10009\",\"WorkerName\":\"新来医生\",\"WorkerType\":0,\"HospitalCode\":\"H10001\"}");
        click(triage, R.id.rl_triage_doctor);
        waitFor(() -> AppointmentTestBase.<android.widget.PopupWindow>field(triage, "conditionPickerView").isShowing());
        // The wheel is turned to the new doctor's name so that submitting picks him.
        turn(field(field(triage, "conditionPickerView"), "wvPopuConditionPicker"), "新来医生");
        clickInPopup(triage, "conditionPickerView", R.id.bt_popu_base_title_submitl);
        waitFor(() -> screen(triage).contains("Dr.新来医生"));
    }
}
