/*
 * Checks the patient details screen reached from the patient centre. A patient with a record
 * number shows code, sex, type and the QQ and 微信 rows. A customer put on the fake server without a
 * PatientCode shows no No., QQ or 微信, and the edit form opened from there leaves out 病历号, 重要, QQ
 * and 微信. A member card number edited from the swiped card is saved back to the patient's record.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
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
        // The phone number showing marks the details as loaded.
        waitFor(() -> shows(details, "13900000501"));
        List<String> shown = texts(root(details));
        // Uses one assertion over all shown texts, with the list as its message, so a failure
        // prints what was on screen.
        assertTrue(shown.toString(), shown.contains("No.P501") && shown.contains("男") && shown.contains("老客户"));
        // a patient with a record number: QQ and 微信 take room
        assertTrue(details.findViewById(R.id.tv_patient_details_qq).isShown() && details.findViewById(R.id.tv_patient_details_wx).getHeight() > 0);
    }

    /** A customer without a record number: the details show no No. and no QQ or 微信, and 编辑 opens a form without 病历号, 重要, QQ and 微信. */
    @Test
    public void customerWithoutRecordNumberHidesMoreInfo() {
        // The JSON has no PatientCode, which makes this a customer without a record number. It
        // still carries QQ and WeiXin, so the checks below prove they are hidden rather than
        // empty.
        server.put("patients", "{Id:'A-C1',PatientName:'钱无号',Sex:1,Tel:'13900000935',QQ:'88001',WeiXin:'wx88001',HospitalCode:'H10001',AddDateTime:'2026-01-05T09:00:00'}");
        PatientCenterActivity center = openPatient(openList(), "钱无号");
        tap(center, "详细信息");
        PatientDetailsActivity details = follow(nextStarted(center));
        waitFor(() -> shows(details, "13900000935"));
        // find returns null when no view under the root shows the text.
        assertNull(find(root(details), "88001"));
        assertNull(find(root(details), "wx88001"));
        assertFalse(details.findViewById(R.id.tv_patient_details_patient_code).isShown());
        tap(details, "编辑");
        NewPatientsActivity edit = follow(nextStarted(details));
        // Waits for the name field to hold the name, the sign that the form was filled from this
        // patient.
        waitFor(() -> "钱无号".contentEquals(((android.widget.TextView) edit.findViewById(R.id.et_new_patient_patient_name)).getText()));
        assertNull(find(root(edit), "病历号"));
        assertNull(find(root(edit), "重要"));
        assertNull(find(root(edit), "88001"));
        assertNull(find(root(edit), "wx88001"));
    }

    @Test
    public void editMemberCardNumber() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        ((SwipeLayout) center.findViewById(R.id.sl_patient_center_vip_card)).open(false);   // the user swipes the card
        // The 编辑 tapped here is the card's own action, revealed by the swipe, not the details
        // screen's.
        tap(center, "编辑");
        Intent started = nextStarted(center);
        EditPatientVipCardActivity edit = follow(started);
        // The form opens already holding the current card number.
        assertEquals("88000501", ((android.widget.TextView) edit.findViewById(R.id.et_patient_edit_vip_card)).getText().toString());
        type(edit, R.id.et_patient_edit_vip_card, "88007777");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        // RESULT_OK is what the centre would receive, and the stored record must then hold the new
        // number.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("88007777", record("patients", "Id", "501").get("MembershipCardNumber").getAsString());
    }
}
