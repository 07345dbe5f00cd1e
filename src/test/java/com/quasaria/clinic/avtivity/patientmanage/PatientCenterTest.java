package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** The call hands off to the phone app: ACTION_CALL with the patient's number (no phone here). */
    @Test
    public void callThePatient() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "电话");
        android.content.Intent call = nextStarted(center);
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000501", call.getDataString());
    }

    /** The SMS hands off to the SMS screen with the patient as the one addressee. */
    @Test
    public void sendThepatientAnSms() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "短信");
        android.content.Intent sms = nextStarted(center);
        assertEquals(com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity.class.getName(), sms.getComponent().getClassName());
        java.util.List<?> to = (java.util.List<?>) sms.getSerializableExtra("contact_list");
        assertEquals(1, to.size());
        com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel p = (com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel) to.get(0);
        assertEquals("501", p.Id);
        assertEquals("周一鸣", p.PatientName);
    }

    /** A Level 0 worker (the seed's manager) changes the salesperson from the centre's menu. */
    @Test
    public void changeTheSalesperson() {
        NewManagerActivity list = openFromHome(loginToMainAs("manager"), "患者管理");
        waitFor(() -> shows(list, "周一鸣"));
        PatientCenterActivity center = openPatient(list, "周一鸣");
        click(center, R.id.right_btn);
        tapIn(popup(), "更换销售");
        com.quasaria.clinic.avtivity.patientmanage.activity.UpdateSaleActivity sale = follow(nextStarted(center));
        tap(sale, "保存");
        assertEquals("请选择要更换的销售", toast());
        tap(sale, "新销售");
        waitFor(() -> popup().findViewById(R.id.bt_popu_base_title_submitl) != null && popup().isShown());
        popup().findViewById(R.id.bt_popu_base_title_submitl).performClick();   // the wheel's first row
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(sale, "前台店长"));
        tap(sale, "保存");
        waitFor(sale::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("前台店长", record("patients", "Id", "501").get("SalesPersonName").getAsString());
    }

    /** Other workers (the demo account is Level 1) do not get the row. */
    @Test
    public void salespersonRowOnlyForLevelZero() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        click(center, R.id.right_btn);
        assertNull(find(popup(), "更换销售"));
    }

    /** A flag cleared meanwhile hides its badge when the centre refreshes on resume. */
    @Test
    public void clearedImportantFlagHidesItsBadge() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        android.view.View important = center.findViewById(R.id.tv_patient_center_is_important);
        assertTrue(important.isShown());
        // the start sends the detail request twice (initView and onResume); the second must land before the edit
        waitFor(() -> com.quasaria.clinic.http.HttpHelper.getInstance().dispatcher().runningCallsCount() == 0);
        server.edit("patients", "Id", "501", "{\"IsImportant\":false}");
        new android.app.Instrumentation().callActivityOnResume(center);
        waitFor(() -> important.getVisibility() != android.view.View.VISIBLE);
    }
}
