/*
 * Walks the 备患管理 screens: filtering the list by state, sales person and source, adding a visit
 * with its patient and visit record, the phone layout's name matches, the extra contact rows, and
 * search. Each test opens the list through openPreparation, acts through the AppTest helpers, and
 * waits with waitShows or gone while the looper idles. Saves are checked on the server's records
 * through ContactActions.record. waitShows and popup are package-visible so other tests in the
 * package can use them.
 */
package com.quasaria.clinic.avtivity.patientpreparation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.PhonePatientFormsTest;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.ContactActions;

public class PatientPreparationTest extends AppTest {

    /**
     * Polls like the other waits, idling the main looper 50 ms each time, but on timeout it
     * rethrows with every text on the screen so a failure shows what was there instead.
     */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(() -> {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return find(a.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " does not show " + text + ": " + texts(a.getWindow().getDecorView()));
        }
    }

    /**
     * Waits for a known lead so that every test starts from a list whose first answer has arrived.
     */
    private static Activity openPreparation() {
        MainActivity main = loginToMain();
        Activity list = openFromHome(main, "备患管理");
        waitShows(list, "张备患");
        return list;
    }

    /**
     * Fails with "no popup" instead of a NullPointerException when nothing has been shown.
     */
    static View popup() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    @Test
    public void listFilteredByState() {
        Activity list = openPreparation();
        waitShows(list, "李会员");
        click(list, R.id.rl_patient_preparation_main_screen_state);
        tap(popup(), "已到诊");
        // The kept row was already on screen before filtering, so the test first waits for the
        // other row to go; checking only the kept row would pass before the filter took effect.
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return find(list.getWindow().getDecorView(), "张备患") == null;
        });
        waitShows(list, "李会员");
    }

    @Test
    public void newVisitSavesThePatientAndTheRecord() {
        Activity list = openPreparation();
        click(list, R.id.tv_patient_preparation_main_new_visit);
        Activity visit = follow(nextStarted(list));
        type(visit, R.id.et_patient_preparation_new_visit_name, "赵新客");
        type(visit, R.id.et_patient_preparation_new_visit_phone, "13711112222");
        // The toolbar's right button saves, and the screen finishing means the save's answer has
        // come back.
        click(visit, R.id.tv_toolbar_right);
        waitFor(visit::isFinishing);
        JsonObject p = ContactActions.record(server, "patients", "PatientName", "赵新客");
        assertNotNull(p);
        assertEquals("13711112222", p.get("Tel").getAsString());
    }

    @Test
    public void registerAVisitRecordWithTheNewVisit() {
        Activity list = openPreparation();
        click(list, R.id.tv_patient_preparation_main_new_visit);
        Activity visit = follow(nextStarted(list));
        type(visit, R.id.et_patient_preparation_new_visit_name, "钱来访");
        click(visit, R.id.rl_patient_preparation_new_visit_visit_record);
        // The intent is kept for receiveResult, which needs the one the visit screen started.
        android.content.Intent asked = nextStarted(visit);
        Activity record = follow(asked);
        type(record, R.id.et_patient_preparation_register_visit_record_record, "咨询种植牙");
        click(record, R.id.tv_toolbar_right);
        waitFor(record::isFinishing);
        org.robolectric.Shadows.shadowOf(visit).receiveResult(asked, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(record).getResultIntent());
        click(visit, R.id.tv_toolbar_right);
        waitFor(visit::isFinishing);
        JsonObject p = ContactActions.record(server, "patients", "PatientName", "钱来访");
        assertNotNull(p);
        // The interview is polled for, since it is written with the new patient's Id and may
        // arrive after the patient record does.
        waitFor(() -> ContactActions.record(server, "interviews", "PatientID", p.get("Id").getAsString()) != null);
        assertEquals("咨询种植牙", ContactActions.record(server, "interviews", "PatientID", p.get("Id").getAsString()).get("Result").getAsString());
    }

    /** 新增来访 on a phone: a typed name's matches show under the name in place of the form, each seen when scrolled to; the one tapped becomes the visit's patient. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newVisitNameMatchesPickThePatient() {
        // The w411dp-h891dp qualifiers give a phone-sized screen, so the phone layout with matches
        // under the name is used; the PhonePatientFormsTest helpers set up and check those
        // matches.
        PhonePatientFormsTest.namesakes();
        Activity list = openFromHome(loginToMain(), "备患管理");
        click(list, R.id.tv_patient_preparation_main_new_visit);
        Activity visit = follow(nextStarted(list));
        PhonePatientFormsTest.namesakesShow(visit, R.id.et_patient_preparation_new_visit_name, "来源");
        tap(visit, "孙列27");
        // The name label taking the tapped match's name shows that match became the visit's
        // patient.
        waitFor(() -> "孙列27".contentEquals(((TextView) visit.findViewById(R.id.tv_patient_preparation_new_visit_name)).getText()));
        PhonePatientFormsTest.scrolledTo(visit, "孙列27");
        PhonePatientFormsTest.scrolledTo(visit, "来源");
    }

    /** 新增来访's 更多信息 gives way to the 座机, 所在地区, 地址, QQ and 微信 rows; the QQ typed there is saved. */
    @Test
    public void newVisitMoreInfoShowsTheContactRows() {
        Activity list = openPreparation();
        click(list, R.id.tv_patient_preparation_main_new_visit);
        Activity visit = follow(nextStarted(list));
        View root = visit.getWindow().getDecorView();
        // The QQ row is absent until 更多信息 is tapped, and the button itself is gone afterwards.
        assertNull(find(root, "QQ"));
        tap(visit, "更多信息");
        for (String row : new String[]{"座机", "所在地区", "地址", "QQ", "微信"}) {
            assertNotNull(row, find(root, row));
        }
        assertNull(find(root, "更多信息"));
        type(visit, R.id.et_patient_preparation_new_visit_name, "孙更多");
        type(visit, R.id.et_patient_preparation_new_visit_phone, "13711113333");
        // The QQ field only exists on screen after the rows were revealed, so typing into it here
        // depends on the tap above.
        type(visit, R.id.et_patient_preparation_new_visit_qq, "10001");
        click(visit, R.id.tv_toolbar_right);
        waitFor(visit::isFinishing);
        assertEquals("10001", ContactActions.record(server, "patients", "PatientName", "孙更多").get("QQ").getAsString());
    }

    /** Picks a row of the filter popup once its list has come from the server. */
    private static void pick(String row) {
        // The popup's rows come from the server, so the row is polled for, idling the looper each
        // time, before it is tapped.
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return showsRow(popup(), row);
        });
        tap(popup(), row);
    }

    @Test
    public void listFilteredBySalesAndSource() {
        // Worker 1 is made a sales person on the server so that it lists in the sales filter.
        server.edit("workers", "Id", "1", "{\"IsSalesPerson\":true}");
        Activity list = openPreparation();
        waitShows(list, "李会员");
        click(list, R.id.rl_patient_preparation_main_screen_sale);
        pick("演示医生");
        gone(list, "李会员");
        waitShows(list, "张备患");
        // The filter's label shows the picked sales person's name.
        assertEquals("演示医生", ((TextView) list.findViewById(R.id.tv_patient_preparation_main_screen_sale)).getText().toString());

        click(list, R.id.rl_patient_preparation_main_screen_sale);
        // 全部销售 clears the sales filter first, so only the source filter applies to the next check.
        pick("全部销售");
        waitShows(list, "李会员");
        click(list, R.id.rl_patient_preparation_main_screen_source);
        pick("老客介绍");
        gone(list, "张备患");
        waitShows(list, "李会员");
    }

    @Test
    public void searchFromTheList() {
        Activity list = openPreparation();
        // The toolbar's right button opens the search screen.
        click(list, R.id.tv_toolbar_right);
        Activity search = follow(nextStarted(list));
        type(search, R.id.et_search, "李会");
        click(search, R.id.tv_search);
        waitShows(search, "李会员");
        assertNull(find(search.getWindow().getDecorView(), "张备患"));
        tap(search, "李会员");
        // Tapping a result starts the next screen with the patient's Id as its extra.
        assertEquals("H-P2", nextStarted(search).getStringExtra("Id"));
    }
}
