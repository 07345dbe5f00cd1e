/*
 * Robolectric tests that drive the sales-leads screens end to end against the test server held by
 * AppTest. Each test logs in, opens the leads list from home, then works one area: the list's
 * state tabs, a lead's detail menu, the new-lead form, keyword search, the all-leads filters or a
 * follow-up visit. A screen is reached by following the intent that a tap started. A popup or
 * dialog is taken as the last one Robolectric recorded, so a helper must run right after the tap
 * that opens it. Results are checked on screen and in the server's salesLeads records, read back
 * through ContactActions.
 */
package com.quasaria.clinic.avtivity.salesclues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.ContactActions;

public class SalesCluesTest extends AppTest {

    /**
     * Polls until the text appears anywhere in the activity's window, advancing the main looper by
     * 50 ms on each try so posted and delayed UI work runs between checks. If waitFor gives up
     * with an AssertionError, that error is replaced by one naming the activity and listing every
     * text it does show, so a failure says what was on screen instead.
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
     * Logs in, opens the leads list from the home screen and waits for the seeded lead that these
     * tests start from, so callers can act on the list at once.
     */
    private static Activity openLeads() {
        MainActivity main = loginToMain();
        Activity leads = openFromHome(main, "销售线索");
        waitShows(leads, "张备患");
        return leads;
    }

    /** The popup window shown last: its content view. */
    static View popup() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails the test here when Robolectric has recorded no popup, so callers never get a null
        // to dereference.
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    /** Turns the condition picker's wheel to the row and submits it. */
    static void pick(int row) {
        // The row is the wheel's index, not its label. In the tests here, indexes 1 and 2 end up
        // stored as Status "1" and "2".
        View root = popup();
        ((com.quasaria.clinic.widget.picker.lib.WheelView) root.findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(row);
        root.findViewById(R.id.bt_popu_base_title_submitl).performClick();
        // Runs the work the submit click posted, so the choice is applied before the caller goes
        // on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Finds the tab by the class of its fragment among those the support fragment manager holds,
     * and returns that fragment's root view. The first match wins. An AssertionError names the
     * class if no fragment of it is attached.
     */
    private static View tab(Activity a, Class<?> cls) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /**
     * Reads the lead's current Status from the server's salesLeads record with this Id, as a
     * string.
     */
    private static String status(String id) {
        return ContactActions.record(server, "salesLeads", "Id", id).get("Status").getAsString();
    }

    /**
     * Switching to the "已就诊" tab loads its own list: it shows the second seeded lead and not the
     * first. The important-follow-up tab keeps the first lead and not the second.
     */
    @Test
    public void stateTabsListTheirLeads() {
        Activity leads = openLeads();
        tap(leads, "已就诊");
        View visited = tab(leads, com.quasaria.clinic.avtivity.salesclues.fragment.MedicalTreatmentFragment.class);
        // The tab's rows arrive asynchronously, so the looper is advanced in 50 ms steps until the
        // expected row is there.
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return find(visited, "李会员") != null;
        });
        assertEquals(null, find(visited, "张备患"));
        View important = tab(leads, com.quasaria.clinic.avtivity.salesclues.fragment.ImportantFollowUpFragment.class);
        assertNotNull(find(important, "张备患"));
        assertEquals(null, find(important, "李会员"));
    }

    /**
     * Works the detail's action menu twice on lead 9001: it changes the follow-up state, then
     * deletes the lead.
     */
    @Test
    public void leadDetailChangeStateAndGiveUp() {
        Activity leads = openLeads();
        tap(leads, "张备患");
        Activity detail = follow(nextStarted(leads));
        waitShows(detail, "演示医生");
        // The title bar's right button opens the action popup. It is opened again before each
        // action so that popup() returns this menu and not the state picker shown after it.
        click(detail, R.id.right_btn);
        tap(popup(), "更改跟进状态");
        pick(1);
        // The state change reaches the server in the background, so the test waits until lead
        // 9001's stored status reads "1".
        waitFor(() -> "1".equals(status("9001")));
        click(detail, R.id.right_btn);
        tap(popup(), "删除");
        // Deleting asks for confirmation in a dialog. Once "确定" is tapped, the detail screen
        // finishes and the record is gone from the server.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertEquals(null, ContactActions.record(server, "salesLeads", "Id", "9001"));
    }

    /**
     * Creates a lead through the form, then checks each chosen value as the server saved it.
     */
    @Test
    public void newLeadForAPatient() {
        Activity leads = openLeads();
        click(leads, R.id.tv_sales_clues_main_new_clue_sheet);
        Activity add = follow(nextStarted(leads));
        shown(add.getWindow().getDecorView(), "年龄");   // the age box's word
        tap(add, "患者");
        // Choosing the patient starts a picker. Rather than run it, the test hands the form a
        // result as if patient H-P2 had been picked.
        android.content.Intent picker = nextStarted(add);
        android.content.Intent chosen = new android.content.Intent()
                .putExtra("Id", "H-P2").putExtra("PatientName", "李会员").putExtra("PatientCode", "P9002");
        org.robolectric.Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, chosen);
        waitShows(add, "李会员");
        // The age is filled in from the chosen patient, and that happens later. The test waits for
        // "40" before typing, so that its own 41 comes after the fill-in.
        waitFor(() -> "40".contentEquals(((TextView) add.findViewById(R.id.et_add_new_clues_age)).getText()));
        type(add, R.id.et_add_new_clues_age, "41");
        tap(add, "男");   // the patient is on file as 女
        tap(add, "跟进状态");
        pick(2);
        tap(add, "就诊事项");
        // The aims screen is followed and used for real. Its result intent is then delivered to
        // the form by hand, because Robolectric does not pass results between activities by
        // itself.
        android.content.Intent toAims = nextStarted(add);
        Activity aims = follow(toAims);
        waitShows(aims, "洗牙");
        tap(aims, "洗牙");
        tap(aims, "保存");
        org.robolectric.Shadows.shadowOf(add).receiveResult(toAims, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(aims).getResultIntent());
        click(add, R.id.right_btn);
        waitFor(add::isFinishing);
        // The new lead is the record for patient H-P2 that is not the seeded lead 9002. Its fields
        // must show the picked status "2", the typed age 41, the tapped sex stored as "0" and the
        // aim code WC02 of the item tapped.
        JsonObject lead = ContactActions.records(server, "salesLeads").stream()
                .filter(r -> "H-P2".equals(r.get("PatientID").getAsString()) && !"9002".equals(r.get("Id").getAsString()))
                .findFirst().orElse(null);
        assertNotNull(lead);
        assertEquals("2", lead.get("Status").getAsString());
        assertEquals("41", lead.get("Age").getAsString());
        assertEquals("0", lead.get("Sex").getAsString());
        assertEquals("WC02", lead.getAsJsonArray("Aim").get(0).getAsJsonObject().get("Code").getAsString());
    }

    @Test
    public void searchByKeyword() {
        Activity list = openLeads();
        click(list, R.id.tv_right_alight_right_button);
        Activity search = follow(nextStarted(list));
        // Typing alone does not run the search. The next line fires IME_ACTION_SEARCH on the box,
        // as the keyboard's search key would.
        type(search, R.id.et_search_content, "1370000000");
        ((android.widget.EditText) search.findViewById(R.id.et_search_content)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitShows(search, "张备患");
        assertEquals(null, find(search.getWindow().getDecorView(), "李会员-none"));
    }

    /** Taps a row of the popup shown last once its list has come from the server. */
    private static void choose(String row) {
        try {
            waitFor(() -> {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return showsRow(popup(), row);
            });
        } catch (AssertionError e) {
            // On timeout, the error lists every text the popup does show, which tells a missing
            // row apart from a popup that never loaded.
            throw new AssertionError("the popup does not show " + row + ": " + texts(popup()));
        }
        tap(popup(), row);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Filters the all-leads list by salesperson and then by source, checking which seeded leads
     * stay after each filter.
     */
    @Test
    public void allLeadsWithFilters() {
        // Sets worker 1's IsSalesPerson flag on the server before the app logs in, so the flag is
        // already there when the screens load.
        server.edit("workers", "Id", "1", "{\"IsSalesPerson\":true}");
        Activity leads = openLeads();
        click(leads, R.id.right_btn);
        Activity all = follow(nextStarted(leads));
        waitShows(all, "张备患");
        waitShows(all, "李会员");
        // Filtering by this salesperson hides the second lead and keeps the first. Choosing "全部销售"
        // afterwards brings both back.
        click(all, R.id.rl_all_patients_sale);
        choose("演示医生");
        gone(all, "李会员");
        waitShows(all, "张备患");

        click(all, R.id.rl_all_patients_sale);
        choose("全部销售");
        waitShows(all, "李会员");
        // The source filter applies only after its OK button in the same popup is clicked. After
        // that, only the second lead remains.
        click(all, R.id.rl_all_patients_state_screen);
        choose("老客介绍");
        popup().findViewById(R.id.tv_all_recharge_screen_ok).performClick();
        gone(all, "张备患");
        waitShows(all, "李会员");
    }

    /**
     * The add-visit action starts a screen that carries the lead's patient id H-P1 as the extra
     * "patientID". Following that intent shows the lead's patient.
     */
    @Test
    public void followALeadWithAVisit() {
        Activity leads = openLeads();
        tap(leads, "张备患");
        Activity detail = follow(nextStarted(leads));
        waitShows(detail, "演示医生");
        click(detail, R.id.right_btn);
        tap(popup(), "添加回访");
        android.content.Intent visit = nextStarted(detail);
        assertEquals("H-P1", visit.getStringExtra("patientID"));
        waitShows(follow(visit), "张备患");
    }

    /**
     * Here the wheel is set by its label rather than by index. Choosing "已就诊" must store status
     * "4", and the detail then shows that label.
     */
    @Test
    public void leadStatesAreTheOnesTheAppNames() {
        Activity leads = openLeads();
        tap(leads, "张备患");
        Activity detail = follow(nextStarted(leads));
        waitShows(detail, "重要跟进");
        click(detail, R.id.right_btn);
        tap(popup(), "更改跟进状态");
        turn(popup().findViewById(R.id.wv_popu_condition_picker), "已就诊");
        popup().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        waitFor(() -> "4".equals(status("9001")));
        waitShows(detail, "已就诊");
    }
}
