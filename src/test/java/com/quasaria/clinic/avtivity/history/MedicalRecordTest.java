/*
 * Drives the medical-record screens end to end under Robolectric: each test logs in, opens the
 * record list from the home grid and acts on it as a user would, by tapping visible words, popups
 * and date wheels. Records live on the test server, so a filter or a search passes only when the
 * list changes the way the seeded data predicts. Most steps wait on the screen rather than
 * asserting at once, because the list loads asynchronously. pickDate works on whichever popup was
 * shown last, so a date picker must already be open when it is called.
 */
package com.quasaria.clinic.avtivity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.quasaria.clinic.avtivity.history.activity.AllMedicalRecordActivity;
import com.quasaria.clinic.avtivity.history.activity.SignToothLocationActivity;
import com.quasaria.clinic.avtivity.history.adapter.SearchMedicalRecordAdapter;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.widget.recycleview.YRecycleview;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.RecordActions;

public class MedicalRecordTest extends AppTest {

    @Test
    public void browseRecordsAndFilterByTag() {
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        final View screen = records.getWindow().getDecorView();
        // Both seeded patients must be listed before filtering, or the later absence of 王小明 could
        // just mean the list had not loaded yet.
        waitFor(() -> find(screen, "王小明") != null && find(screen, "李红") != null);
        tap(records, "全部标签");
        tapInPopup("正畸");
        waitFor(() -> find(screen, "王小明") == null);
        assertNotNull(find(screen, "李红"));
        // a row opens its case
        tap(records, "李红");
        // The row's tap starts the case detail screen; only its intent is checked, and the Id
        // extra must name the tapped record, G-C2 for 李红.
        android.content.Intent open = nextStarted(records);
        assertEquals(TextCaseDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G-C2", open.getStringExtra("Id"));
    }

    /** A search after another search's second page shows the new search's first page alone. */
    @Test
    public void searchRecords() {
        // Twenty-one more cases whose patient names all contain 张多; days below 10 get a leading
        // zero so each VisitingTime stays a valid date.
        for (int i = 1; i <= 21; i++) {
            server.put("cases", "{Id:'G-CX" + i + "',HospitalCode:'H10001',PatientName:'张多" + i + "',CaseType:0,CaseCode:'BX" + i
                    + "',VisitingTime:'2026-11-" + (i < 10 ? "0" + i : i) + "T09:00:00',RelationName:[],PatientModel:{PatientName:'张多" + i + "'}}");
        }
        MainActivity main = loginToMain();
        final AllMedicalRecordActivity records = openFromHome(main, "病历");
        tap(records, "⚲");
        // The search icon starts a separate activity, which is followed so that its search field
        // can be typed into.
        android.app.Activity search = follow(nextStarted(records));
        type(search, com.quasaria.clinic.R.id.et_search_medical_record_content, "张多");
        tap(search, "搜索");
        // The adapter is read by field name and exists only once the first search has returned,
        // hence the wait before reading it.
        waitFor(() -> field(search, "searchMedicalRecordAdapter") != null);
        final SearchMedicalRecordAdapter rows = field(search, "searchMedicalRecordAdapter");
        // With 21 matches, the first page holds 20 rows and loading more adds the remaining 1,
        // giving 21.
        waitFor(() -> rows.getItemCount() == 20);
        // the list's end reached: its second page
        ((YRecycleview.RefreshAndLoadMoreListener) search).onLoadMore();
        waitFor(() -> rows.getItemCount() == 21);
        type(search, com.quasaria.clinic.R.id.et_search_medical_record_content, "BL0002");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "李红") != null);
        assertNull(find(screen, "王小明"));
        // The second search must replace the rows, not append them: the same adapter ends with
        // exactly 1 row rather than 21 or more.
        assertEquals(1, rows.getItemCount());
    }

    /** The tooth chart (牙位): 上颌, 下颌, 上颌 again to clear it, then 全口 selects the whole mouth, on both pages. */
    @Test
    public void wholeMouthAfterClearingTheUpperTeeth() {
        for (int page = 0; page < 2; page++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignToothLocationActivity.class).putExtra("selectedPage", page);
            SignToothLocationActivity teeth = launch(SignToothLocationActivity.class, intent);
            // Page 0 is the permanent-tooth chart and page 1 the milk-tooth chart; both go through
            // the same tap sequence.
            Fragment chart = field(teeth, page == 0 ? "permanentToothFragment" : "milkToothFragment");
            View root = chart.getView();
            tap(root, "上颌");
            tap(root, "下颌");
            tap(root, "上颌");
            tap(root, "全口");
            // the upper teeth cleared from the whole mouth: 全口 selects it all again
            tap(root, "上颌");
            tap(root, "全口");
            tap(teeth, "保存");
            Intent result = shadowOf(teeth).getResultIntent();
            assertEquals(page, result.getIntExtra("selectedPage", -1));
            assertEquals("全口", result.getStringExtra("toothNumString"));
            // 保存 returns the choice as the activity result: the page comes back with the
            // whole-mouth label and one tooth number per tooth, 32 for permanent teeth and 20 for
            // milk teeth.
            assertEquals(page == 0 ? 32 : 20, result.getStringArrayListExtra("toothNum").size());
        }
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
        // The popup is kept from this first opening, and its content view is read again after the
        // second opening below, so both openings are expected to use this same window.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapInPopup("初诊");
        tapInPopup("确定");
        waitFor(() -> find(screen, "李红") == null);
        assertNotNull(find(screen, "王小明"));
        // the type cleared and a start date set: only the visit on or after 2026-12-03 is left
        tap(records, "筛选");
        // 重置 clears the visit type chosen earlier, so only the date decides what the list shows
        // next.
        tapInPopup("重置");
        View content = filter.getContentView();
        nextFrame();
        content.findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_starttime).performClick();
        // Idling the main looper lets the picker popup show before pickDate looks it up as the
        // latest popup.
        shadowOf(Looper.getMainLooper()).idle();
        pickDate("2026年", "12月", "3日");
        assertEquals("2026-12-03", ((android.widget.TextView) filter.getContentView()
                .findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_starttime)).getText().toString());
        // an end date before the start is refused
        nextFrame();
        content.findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_endtime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 1 December lies before the 3 December start, so the choice is refused with a toast.
        pickDate("2026年", "12月", "1日");
        assertEquals("结束时间不能小于开始时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        nextFrame();
        content.findViewById(com.quasaria.clinic.R.id.tv_all_medical_record_screen_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date filter takes effect only after OK, so the list change is waited for here.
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
        // right_btn saves without any field changed; the test waits for the edit screen to finish
        // before reading the server.
        click(edit, com.quasaria.clinic.R.id.right_btn);
        waitFor(edit::isFinishing);
        // Case G-C1 must still hold doctor code W10001, so saving an unchanged form keeps the
        // doctor that both screens showed as 演示医生.
        assertEquals("W10001", RecordActions.records(server, "cases").stream()
                .filter(c -> c.get("Id").getAsString().equals("G-C1")).findFirst().get().get("DoctorCode").getAsString());
    }

    /** Turns the wheels of the date picker shown last and confirms. */
    public static void pickDate(String... items) {
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.List<com.quasaria.clinic.widget.picker.lib.WheelView> wheels = new java.util.ArrayList<>();
        // Wheels are collected from the popup's view tree, and items[w] goes to wheel w, so
        // callers pass year, month, day in that order and no more items than wheels found, or get
        // throws IndexOutOfBoundsException.
        wheels(picker, wheels);
        for (int w = 0; w < items.length; w++) {
            turn(wheels.get(w), items[w]);
        }
        // After every wheel is turned, 确定 in the same popup confirms the date.
        tapInPopup("确定");
    }

}
