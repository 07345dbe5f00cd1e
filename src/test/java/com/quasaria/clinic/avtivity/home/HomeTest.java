/*
 * Checks the home screen after login against what the test server holds: the trial notice dialog,
 * today's figures counted from seeded bookings and bills, an icon closed by a permission record,
 * and switching clinics. Where data is needed it is seeded before login, so the home screen gets
 * it on its first load.
 */
package com.quasaria.clinic.avtivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.utils.SPUtil;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The home screen: the trial notice, today's figures and the icon grid. */
public class HomeTest extends AppTest {

    @Test
    public void trialNoticeShowsWithItsButtonAndTheHomeWorksBehindIt() {
        MainActivity main = loginToMain();
        // The notice appears after login without any tap, so the test polls until the latest
        // dialog exists and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        List<String> shown = texts(notice.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.toString().contains("体验期至"));
        tap(notice.getWindow().getDecorView(), "确定");
        assertFalse(notice.isShowing());
        // Opening a module after dismissing the notice shows the home grid still responds.
        NewManagerActivity patients = openFromHome(main, "患者管理");
        assertNotNull(patients);
    }

    @Test
    public void todaysFiguresAreCountedFromTheRecords() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Two bookings fall today and b3 in 2020, so the expected 2 and 1 below come from b1 and
        // b2 alone, with b3 left out by its date.
        server.put("bookings", "{Id:'b1',HospitalCode:'H10001',Date:'" + today + "T09:00:00',Status:0,TableType:1,PatientId:'p1'}");
        server.put("bookings", "{Id:'b2',HospitalCode:'H10001',Date:'" + today + "T10:00:00',Status:2,TableType:2,PatientId:'p2'}");
        server.put("bookings", "{Id:'b3',HospitalCode:'H10001',Date:'2020-01-01T10:00:00',Status:0,TableType:1,PatientId:'p3'}");
        // The bill's ReducedPrice of 200 shows as 200.00 and marks that loading is done, while its
        // PaidAmount of 150 is the figure under 今日已收（元）.
        server.put("bills", "{Id:'c1',HospitalCode:'H10001',BillTime:'" + today + "T11:00:00',BillStatus:1,ReducedPrice:200,PaidAmount:150,RefundedAmount:0}");
        MainActivity main = loginToMain();
        waitFor(() -> find(main.getWindow().getDecorView(), "200.00") != null);
        List<String> shown = texts(main.getWindow().getDecorView());
        // patients today, bookings, registrations
        assertEquals("2", shown.get(shown.indexOf("今日患者") - 1));
        assertEquals("1", shown.get(shown.indexOf("预约挂号") - 1));
        assertEquals("150.00", shown.get(shown.indexOf("今日已收（元）") - 1));
        tap(main, "今日已收（元）");
        android.content.Intent charges = nextStarted(main);
        assertEquals(com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity.class.getName(), charges.getComponent().getClassName());
        assertEquals(2, charges.getIntExtra("Type", 0));
    }

    @Test
    public void aClosedIconShowsItsTipInsteadOfOpening() {
        // The PatientManage permission is closed with its own title and message before login, so
        // tapping the icon must show that message in a dialog.
        server.edit("permissions", "Key", "PatientManage", "{Closed:true,Title:'功能维护中',Message:'患者管理暂停使用'}");
        MainActivity main = loginToMain();
        tap(main, "患者管理");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("患者管理暂停使用"));
    }

    @Test
    public void switchTheClinicFromTheHomeScreen() {
        MainActivity main = loginToMainAs("boss");
        click(main, R.id.tv_clinic_home_name);
        // Tapping the clinic name opens a popup listing the clinics this boss login can switch to.
        PopupWindow clinics = shadowOf(main.getApplication()).getLatestPopupWindow();
        tap(clinics.getContentView(), "演示口腔诊所分店");
        // The chosen branch is stored at once in SPUtil under HospitalCode and HospitalName.
        assertEquals("H10002", SPUtil.getString("HospitalCode"));
        assertEquals("演示口腔诊所分店", SPUtil.getString("HospitalName"));
        // 我的 still finds the worker who logged in
        click(main, R.id.rb_main_mine);
        waitFor(() -> {
            // Each poll idles the main looper for 50 ms so the 我的 page's load can finish before
            // its name is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return "连锁院长".contentEquals(((android.widget.TextView) main.findViewById(R.id.iv_user_center_user_name)).getText());
        });
    }
}
