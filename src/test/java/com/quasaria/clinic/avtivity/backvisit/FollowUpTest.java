/*
 * Drives the follow-up screens end to end under Robolectric. Each test logs in and opens the 回访
 * home from the main screen, then walks through the detail, result, cancel or new follow-up
 * activities by tapping shown text or view ids. Outcomes are checked on screen, through the text
 * gathered from an activity's decor view, and in the server's followUps records read through
 * OutwardActions. openFollowUp and pick hold the two routes that repeat: reaching a patient's open
 * follow-up, and choosing items in a popup wheel picker. A started intent is turned into its
 * activity with follow, and a child screen's result is passed back with receiveResult, so these
 * calls run in the same order as the app's own navigation.
 */
package com.quasaria.clinic.avtivity.backvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.backvisit.activity.InterViewHomeActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.OutwardActions;

/** Follow-ups (回访): the lists by state, a new follow-up, complete and cancel. */
public class FollowUpTest extends AppTest {

    /**
     * Scans the server's followUps records for the one whose Id string equals id and returns null
     * when none does. A caller that chains get on the result then throws NullPointerException.
     */
    static JsonObject followUp(String id) {
        for (JsonObject r : OutwardActions.records(server, "followUps")) {
            if (id.equals(r.get("Id").getAsString())) return r;
        }
        return null;
    }

    /**
     * Joins every text found under the activity's decor view into one string with List.toString. A
     * contains check can then match text in any view, and an assertion message shows the whole
     * screen.
     */
    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Opens the open follow-up of that patient from the 待回访 list. */
    static Activity openFollowUp(String patient, String content) {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        // Waits for the patient's name to appear before tapping it, since the row may not be there
        // yet.
        waitClock(() -> find(home.getWindow().getDecorView(), patient) != null);
        tap(home, patient);
        // The tap only leaves a started intent. follow turns it into the running detail activity.
        final Activity detail = follow(nextStarted(home));
        // Returns only once the given content is shown, so callers can read the detail at once.
        waitClock(() -> screen(detail).contains(content));
        return detail;
    }

    @Test
    public void listsByStateThenComplete() {
        // This patient and content lead to follow-up 451, the record whose State is checked below.
        Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        String shown = screen(detail);
        assertTrue(shown, shown.contains("术后回访") && shown.contains("2026-12-20") && shown.contains("No.P602"));
        // an open follow-up offers 登记结果 and has no cancel reason; a completed one offers no 登记结果
        assertTrue(shown, shown.contains("登记结果"));
        assertFalse(detail.findViewById(R.id.tv_cancel_reasion).isShown());
        // Completing goes through a confirmation dialog. The latest dialog is that confirmation,
        // and only its 确定 sends the change.
        click(detail, R.id.tv_bottom_complete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确认完成回访？"));
        tap(dialog.getWindow().getDecorView(), "确定");
        // The server record is awaited first and the screen second. State 2 is the value the
        // completed follow-up must hold.
        waitClock(() -> followUp("451").get("State").getAsInt() == 2);
        waitClock(() -> screen(detail).contains("已完成"));
        assertFalse(screen(detail), screen(detail).contains("登记结果"));
        // GONE rather than merely hidden: once the follow-up is complete, the button takes no
        // space.
        assertEquals(View_GONE, detail.findViewById(R.id.tv_bottom_complete).getVisibility());
    }

    /**
     * Alias for View.GONE, because this file does not import android.view.View.
     */
    private static final int View_GONE = android.view.View.GONE;

    @Test
    public void registeringAResultAsksForIt() {
        Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        tap(detail, "登记结果");
        // The result form runs in its own activity, reached through the intent the tap started.
        Activity result = follow(nextStarted(detail));
        android.widget.EditText box = result.findViewById(R.id.et_result_content);
        assertTrue(box.isShown());
        assertEquals("请输入回访结果", box.getHint().toString());
    }

    @Test
    public void detailTextsCallsOpensPatientAndGoesBack() {
        Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        tap(detail, "短信");
        // 短信 must start SendMessageActivity with a serializable list under contact_list whose
        // first entry is this patient.
        Intent sms = nextStarted(detail);
        assertEquals(SendMessageActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("陈回访", ((PatientModel) ((List<?>) sms.getSerializableExtra("contact_list")).get(0)).PatientName);
        // CALL_PHONE is granted on the application shadow before 电话 is tapped, so the tap can
        // start the tel: intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail, "电话");
        assertEquals("tel:13900000602", nextStarted(detail).getDataString());
        tap(detail, "陈回访");
        // Tapping the patient's name must open PatientCenterActivity.
        assertEquals(PatientCenterActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        tap(detail, "返回");
        // 返回 finishes the detail instead of starting another screen.
        assertTrue(detail.isFinishing());
    }

    /** A patient with only a phone (no tel) is called on it; deleting the patient from its center closes the details. */
    @Test
    public void detailCallsPhoneAndClosesOnPatientDeleted() {
        // The records of patient 602 are edited before openFollowUp, so the detail reads the
        // changed Tel and Phone when it loads.
        for (JsonObject p : OutwardActions.records(server, "patients")) {
            if ("602".equals(p.get("Id").getAsString())) {
                p.addProperty("Tel", "");
                p.addProperty("Phone", "13900000612");
            }
        }
        Activity detail = openFollowUp("陈回访", "询问补牙后情况");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail, "电话");
        assertEquals("tel:13900000612", nextStarted(detail).getDataString());
        tap(detail, "陈回访");
        // The intent is kept because receiveResult needs that same intent to route the center's
        // result back.
        Intent toCenter = nextStarted(detail);
        Activity center = follow(toCenter);
        // right_btn opens a popup menu, and 删除患者 inside it leads to a confirmation dialog.
        click(center, R.id.right_btn);
        tapInPopup("删除患者");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitClock(center::isFinishing);
        // Robolectric does not deliver a finished activity's result to its caller, so the center's
        // code and intent are handed to the detail by hand. The detail must then finish and carry
        // a delete extra.
        shadowOf(detail).receiveResult(toCenter, shadowOf(center).getResultCode(), shadowOf(center).getResultIntent());
        assertTrue(detail.isFinishing());
        assertEquals("delete", shadowOf(detail).getResultIntent().getStringExtra("delete"));
    }

    @Test
    public void cancelNeedsReason() {
        // Follow-up 454, the record checked after saving, is reached through this patient and
        // content.
        final Activity detail = openFollowUp("林加工", "种植术后复查提醒");
        click(detail, R.id.tv_bottom_cancel);
        final Activity cancel = follow(nextStarted(detail));
        // An empty reason must be refused with a toast while the cancel screen stays open.
        click(cancel, R.id.tv_add_save);
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.et_content, "患者已在外院复查");
        click(cancel, R.id.tv_add_save);
        waitFor(cancel::isFinishing);
        JsonObject saved = followUp("454");
        // A cancel stores State 1 with the typed text as Reason.
        assertEquals(1, saved.get("State").getAsInt());
        assertEquals("患者已在外院复查", saved.get("Reason").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // back on the details: the cancelled follow-up shows its reason and no 登记结果
        new android.app.Instrumentation().callActivityOnResume(detail);
        waitClock(() -> screen(detail).contains("原因：患者已在外院复查"));
        assertFalse(screen(detail), screen(detail).contains("登记结果"));
    }

    /**
     * Most recent popup window Robolectric has seen in the application; it may be null before any
     * popup has opened.
     */
    static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row, waits for the picker it opens, turns its wheels to the items and confirms. */
    static void pick(Activity form, String row, String... items) {
        // The current popup is noted before the tap, so the wait can tell when a new one opens.
        // The comparison is by identity.
        PopupWindow before = latest();
        tap(form, row);
        waitClock(() -> latest() != before);
        List<WheelView> wheels = new ArrayList<>();
        // Collects the picker's WheelViews in the order wheels finds them. Items are matched to
        // wheels by that order, which is why the date picker takes year, month and day in turn.
        wheels(latest().getContentView(), wheels);
        // Fewer items than wheels leave the rest untouched. More items than wheels throw
        // IndexOutOfBoundsException.
        for (int w = 0; w < items.length; w++) turn(wheels.get(w), items[w]);
        tapInPopup("确定");
    }

    @Test
    public void newFollowUpForPatient() {
        MainActivity main = loginToMain();
        final InterViewHomeActivity home = openFromHome(main, "回访");
        tap(home, "新增回访");
        final Activity form = follow(nextStarted(home));
        // the doctor is the logged-in one; the follow-up person is the clinic's default
        waitClock(() -> screen(form).contains("演示医生"));
        // a new content template is refused without its name
        tap(form, "内容模板");
        // The template check ends at the toast. The test then returns to the form, and the
        // template screens are left open.
        Activity templates = follow(nextStarted(form));
        tap(templates, "新增回访模板");
        Activity template = follow(nextStarted(templates));
        tap(template, "保存");
        assertEquals("模板名称不能为空", ShadowToast.getTextOfLatestToast());
        tap(form, "患者");
        // The search intent is kept so the chosen patient can be passed back to the form with
        // receiveResult.
        Intent searchIntent = nextStarted(form);
        final Activity search = follow(searchIntent);
        type(search, R.id.et_search_patient_content, "林加工");
        click(search, R.id.tv_search_patient_search);
        waitClock(() -> find(search.findViewById(R.id.search_patient_list), "林加工") != null);
        tap(search.findViewById(R.id.search_patient_list), "林加工");
        shadowOf(form).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // another doctor, person, date and type, each picked by tapping its row
        pick(form, "医生", "连锁院长");
        tap(form, "回访人");
        Intent toPersons = nextStarted(form);
        final Activity persons = follow(toPersons);
        waitClock(() -> find(persons.getWindow().getDecorView(), "演示护士") != null);
        // The form already shows 演示医生 when this screen opens, and the saved list below holds one
        // ID, so after these two taps only one person stays chosen.
        tap(persons, "演示医生");
        tap(persons, "演示护士");
        tap(persons, "保存");
        shadowOf(form).receiveResult(toPersons, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        // Three items for three wheels: year, month and day.
        pick(form, "回访日期", "2026年", "12月", "28日");
        pick(form, "回访类型", "复诊提醒");
        type(form, R.id.et_content, "牙冠佩戴后是否不适");
        type(form, R.id.et_return_visit_content, "无不适");
        tap(form, "保存");
        waitClock(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = OutwardActions.records(server, "followUps");
        // The new follow-up is taken as the last record, which relies on records keeping the order
        // they were added in.
        JsonObject saved = all.get(all.size() - 1);
        // The IDs checked are the ones the server holds for the patient and doctor picked above.
        assertEquals("601", saved.get("PatientID").getAsString());
        assertEquals("3", saved.get("DoctorID").getAsString());
        assertEquals("2026-12-28", saved.get("InterviewDate").getAsString());
        assertEquals("2", saved.get("InterviewType").getAsString());
        assertEquals("牙冠佩戴后是否不适", saved.get("Content").getAsString());
        // Exactly one worker ID remains, matching the person taps above.
        assertEquals("[\"2\"]", saved.getAsJsonArray("InterviewWorkerIDList").toString());
        assertEquals("无不适", saved.getAsJsonArray("InterviewResultList").get(0).getAsJsonObject().get("Result").getAsString());
    }
}
