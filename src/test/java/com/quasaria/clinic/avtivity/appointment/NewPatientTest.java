package com.quasaria.clinic.avtivity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.AreaCBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

import server.ActionsC;

public class NewPatientTest extends AreaCBase {

    /** 患者管理 → 新增患者: a name and a mobile number, 保存: the patient is on the server with an issued record number. */
    @Test
    public void newPatientIsSaved() {
        MainActivity main = loginToMain();
        Activity pm = openIcon(main, "患者管理");
        tap(pm, "新增患者");
        NewPatientsActivity form = follow(nextStarted(pm));
        type(form, R.id.et_new_patient_patient_name, "吴十");
        type(form, R.id.et_new_patient_birth_phone, "13900000999");
        click(form, R.id.right_btn);
        waitFor(() -> patient("吴十") != null);
        JsonObject p = patient("吴十");
        assertEquals("13900000999", p.get("Tel").getAsString());
        assertNotNull(p.get("PatientCode"));
    }

    private static JsonObject patient(String name) {
        for (JsonObject r : ActionsC.records(server, "patients")) {
            if (r.has("PatientName") && name.equals(r.get("PatientName").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
