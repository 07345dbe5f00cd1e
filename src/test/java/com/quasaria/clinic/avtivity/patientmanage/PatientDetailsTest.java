package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.EditPatientVipCardActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;

import org.junit.Test;

import java.util.List;

public class PatientDetailsTest extends PatientTestBase {

    @Test
    public void detailsShowTheProfile() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "详细信息");
        PatientDetailsActivity details = follow(nextStarted(center));
        waitFor(() -> shows(details, "13900000501"));
        List<String> shown = texts(root(details));
        assertTrue(shown.toString(), shown.contains("No.P501") && shown.contains("男") && shown.contains("老客户"));
    }

    @Test
    public void editMemberCardNumber() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        ((SwipeLayout) center.findViewById(R.id.sl_patient_center_vip_card)).open(false);   // the user swipes the card
        tap(center, "编辑");
        Intent started = nextStarted(center);
        EditPatientVipCardActivity edit = follow(started);
        assertEquals("88000501", ((android.widget.TextView) edit.findViewById(R.id.et_patient_edit_vip_card)).getText().toString());
        type(edit, R.id.et_patient_edit_vip_card, "88007777");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("88007777", record("patients", "Id", "501").get("MembershipCardNumber").getAsString());
    }
}
