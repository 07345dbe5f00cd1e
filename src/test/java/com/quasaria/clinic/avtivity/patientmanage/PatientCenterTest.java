package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daimajia.swipe.SwipeLayout;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;

import org.junit.Test;

public class PatientCenterTest extends PatientTestBase {

    @Test
    public void unbindMemberCard() {
        NewManagerActivity list = openList();
        PatientCenterActivity center = openPatient(list, "周一鸣");
        assertTrue(shows(center, "卡号 88000501"));
        assertTrue(shows(center, "金卡9.00折"));

        ((SwipeLayout) center.findViewById(R.id.sl_patient_center_vip_card)).open(false);   // the user swipes the card
        tap(center, "解绑");
        tapInDialog("确定");
        waitFor(() -> "解绑成功".equals(toast()));
        assertFalse(shows(center, "卡号 88000501"));
        assertEquals("", record("patients", "Id", "501").get("MembershipCardNumber").getAsString());
    }

    /** DelPatient answers into appointment.bean.OnError, which Gson refuses while it declares BaseBean's ErrorCode again. */
    @Test
    public void deletePatient() {
        NewManagerActivity list = openList();
        PatientCenterActivity center = openPatient(list, "周一鸣");
        click(center, R.id.right_btn);
        tapIn(popup(), "删除患者");
        tapInDialog("确定");
        waitFor(center::isFinishing);
        assertEquals("已删除该患者！", toast());
        assertNull(record("patients", "Id", "501"));
    }
}
