package com.quasaria.clinic.avtivity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.quasaria.clinic.avtivity.history.activity.AllMedicalRecordActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ActionsG;

public class MedicalRecordTest extends AppTest {

    @Test
    public void browseRecordsAndFilterByTag() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        final View screen = records.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null && find(screen, "李红") != null);
        tap(records, "全部标签");
        tapInPopup("正畸");
        waitFor(() -> find(screen, "王小明") == null);
        assertNotNull(find(screen, "李红"));
        // a row opens its case
        tap(records, "李红");
        android.content.Intent open = nextStarted(records);
        assertEquals(TextCaseDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G-C2", open.getStringExtra("Id"));
    }

    @Test
    public void searchRecords() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        tap(records, "⚲");
        android.app.Activity search = follow(nextStarted(records));
        type(search, com.quasaria.clinic.R.id.et_search_medical_record_content, "BL0002");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "李红") != null);
        assertNull(find(screen, "王小明"));
    }

    @Test
    public void filterByDoctor() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        final View screen = records.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null && find(screen, "李红") != null);
        tap(records, "全部医生");
        tapInPopup("演示医生");
        waitFor(() -> find(screen, "李红") == null);
        assertNotNull(find(screen, "王小明"));
        assertEquals("演示医生", ((android.widget.TextView) records.findViewById(com.quasaria.clinic.R.id.tv_all_medical_recorder_all_doctor)).getText().toString());
    }

    @Test
    public void filterByVisitTypeAndDates() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        final View screen = records.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null && find(screen, "李红") != null);
        tap(records, "筛选");
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapInPopup("初诊");
        tapInPopup("确定");
        waitFor(() -> find(screen, "李红") == null);
        assertNotNull(find(screen, "王小明"));
        // the type cleared and a start date set: only the visit on or after 2026-12-03 is left
        tap(records, "筛选");
        tapInPopup("重置");
        View content = filter.getContentView();
        nextFrame();
        content.findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_starttime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickDate("2026年", "12月", "3日");
        assertEquals("2026-12-03", ((android.widget.TextView) filter.getContentView()
                .findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_starttime)).getText().toString());
        // an end date before the start is refused
        nextFrame();
        content.findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_endtime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickDate("2026年", "12月", "1日");
        assertEquals("结束时间不能小于开始时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        nextFrame();
        content.findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> find(screen, "王小明") == null && find(screen, "李红") != null);
    }

    @Test
    public void aRecordShowsItsDoctorAndSavesUnchanged() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        waitFor(() -> find(records.getWindow().getDecorView(), "王小明") != null);
        tap(records, "王小明");
        TextCaseDetailsActivity details = follow(nextStarted(records));
        waitFor(() -> find(details.getWindow().getDecorView(), "演示医生") != null);
        tap(details, "编辑");
        android.app.Activity edit = follow(nextStarted(details));
        waitFor(() -> find(edit.getWindow().getDecorView(), "演示医生") != null);
        click(edit, com.quasaria.clinic.R.id.right_btn);
        waitFor(edit::isFinishing);
        assertEquals("W10001", ActionsG.records(server, "cases").stream()
                .filter(c -> c.get("Id").getAsString().equals("G-C1")).findFirst().get().get("DoctorCode").getAsString());
    }

    /** Turns the wheels of the date picker shown last and confirms. */
    public static void pickDate(String... items) {
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.List<com.quasaria.clinic.widget.picker.lib.WheelView> wheels = new java.util.ArrayList<>();
        wheels(picker, wheels);
        for (int w = 0; w < items.length; w++) {
            turn(wheels.get(w), items[w]);
        }
        tapInPopup("确定");
    }

}
