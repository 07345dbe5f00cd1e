/*
 * Edits an existing patient through the UI and checks the result on the test server. The path goes
 * 患者管理 → the patient's centre → 详细信息 → the edit form. After 保存 it polls the server record until
 * the new number arrives, checks that the name and code are unchanged, and checks the toast. It
 * then opens 详细信息 again and reads what the reopened screen shows.
 */
package com.quasaria.clinic.avtivity.appointment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.AppointmentTestBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditPatientTest extends AppointmentTestBase {

    /** 患者管理 → a patient → 详细信息 → edit: the form shows the patient; a new mobile number and 保存 change the patient on the server, the age not retyped stays. */
    @Test
    public void editPatientFromDetails() {
        MainActivity main = loginToMain();
        Activity pm = openIcon(main, "患者管理");
        // Screens load their data asynchronously, so each step waits for the expected text before
        // tapping.
        waitFor(() -> screen(pm).contains("周一鸣"));
        tap(pm, "周一鸣");
        Activity center = follow(nextStarted(pm));
        waitFor(() -> screen(center).contains("周一鸣"));
        tap(center, "详细信息");
        Activity details = follow(nextStarted(center));
        waitFor(() -> screen(details).contains("13900000501"));
        click(details, R.id.v_patient_details_edit);
        NewPatientsActivity form = follow(nextStarted(details));
        // The title tells the edit form apart from the new-patient form, which uses the same
        // activity.
        assertEquals("修改客户信息", ((TextView) form.findViewById(R.id.tx_title)).getText().toString());
        // Waits for the loaded name to fill the form before typing, so the typed number is entered
        // into a form that already holds the record.
        waitFor(() -> "周一鸣".equals(((TextView) form.findViewById(R.id.et_new_patient_patient_name)).getText().toString()));
        type(form, R.id.et_new_patient_birth_phone, "13900000888");
        click(form, R.id.right_btn);
        // Saving is asynchronous, so the test polls the server record until Tel holds the new
        // number.
        waitFor(() -> "13900000888".equals(patient("501").get("Tel").getAsString()));
        JsonObject p = patient("501");
        assertEquals("周一鸣", p.get("PatientName").getAsString());
        assertEquals("P501", p.get("PatientCode").getAsString());
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Opens a new details screen from the centre, so the values come from after the save
        // rather than the screen opened before.
        tap(center, "详细信息");
        Activity again = follow(nextStarted(center));
        waitFor(() -> screen(again).contains("13900000888"));
        assertEquals("35", ((TextView) again.findViewById(R.id.tv_patient_details_age)).getText().toString());
    }

    /**
     * Reads the record with this ID from the server's "patients" collection.
     */
    private static JsonObject patient(String id) {
        return record("patients", id);
    }
}
