package com.quasaria.clinic.avtivity.treatment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.AreaCBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.ActionsC;

public class RegistrationTest extends AreaCBase {

    /** 挂号 on a doctor's row at the reception desk, a new patient's name, 保存: a registration for today with that doctor. */
    @Test
    public void newRegistrationForDoctor() {
        MainActivity main = loginToMain();
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        findAll(desk.getWindow().getDecorView(), "挂号").get(0).performClick();
        Activity reg = follow(nextStarted(desk));
        type(reg, R.id.et_new_appointment_patient_name, "孙八");
        click(reg, R.id.right_btn);
        waitFor(reg::isFinishing);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject b = booking("孙八");
        assertEquals(2, b.get("TableType").getAsInt());
        assertEquals("W10001", b.get("DoctorCode").getAsString());
        assertEquals(0, b.get("Status").getAsInt());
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

    private static JsonObject booking(String name) {
        for (JsonObject r : ActionsC.records(server, "bookings")) {
            if (r.has("PatientName") && name.equals(r.get("PatientName").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
