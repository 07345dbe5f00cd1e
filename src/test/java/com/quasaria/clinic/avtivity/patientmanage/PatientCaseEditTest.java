/*
 * UI tests for editing a patient's text case: its diagnosis projects with teeth picked on
 * SignToothLocationActivity, its tags from CasetagListActivity, the 词条 word list, and its X-ray
 * items. openTextCaseEdit goes from the patient 郑三强's case list through the case details to the
 * edit screen. Each screen that is started for a result is finished and then played back with
 * returnResult. After saving, the tests read case A-C1 from the server through record() and check
 * which fields changed and which stayed.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.activity.SignToothLocationActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.CasetagListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.EditCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.EditTextCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCaseListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Editing a case: the text case, its projects (EditCaseActivity, teeth from SignToothLocationActivity), its tags. */
public class PatientCaseEditTest extends PatientTestBase {

    /** Hands the finished screen's result back to the one that started it, as Android would. */
    static void returnResult(Activity caller, Intent started, Activity done) {
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Idles the main looper after the result arrives, so the work the caller posts from
        // onActivityResult has run before the next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static EditTextCaseActivity openTextCaseEdit() {
        PatientCaseListActivity cases = PatientCaseTest.openCases("郑三强");
        // The case list row is labelled with the doctor's name; it must be loaded before it can be
        // tapped.
        waitFor(() -> shows(cases, "Dr.演示医生"));
        tap(cases, "Dr.演示医生");
        TextCaseDetailsActivity details = follow(nextStarted(cases));
        waitFor(() -> shows(details, "左下后牙冷热痛一周"));
        tap(details, "编辑");
        EditTextCaseActivity edit = follow(nextStarted(details));
        // 深龋 is the case's existing item, so seeing it means the edit screen has loaded the case.
        waitFor(() -> shows(edit, "深龋"));
        return edit;
    }

    @Test
    public void editTextCaseProjectsWithTeeth() {
        EditTextCaseActivity edit = openTextCaseEdit();
        tap(edit, "诊断");
        Intent toProjects = nextStarted(edit);
        EditCaseActivity projects = follow(toProjects);
        waitFor(() -> shows(projects, "深龋"));
        click(projects, R.id.tv_medical_diagnosis_add_new);   // 新增 on the 诊断 tab
        Intent toTeeth = nextStarted(projects);
        SignToothLocationActivity teeth = follow(toTeeth);
        // num_46 is the button for tooth 46 on the chart.
        click(teeth, R.id.num_46);
        click(teeth, R.id.tv_save_tooth);
        // Saving the tooth chart finishes it, so its result can be played back to the projects
        // screen.
        assertTrue(teeth.isFinishing());
        returnResult(projects, toTeeth, teeth);
        waitFor(() -> shows(projects, "46"));
        // The description box is found in the same row as the tooth 46 text, so it belongs to the
        // new entry and not to 深龋.
        EditText description = (EditText) ((android.view.View) find(root(projects), "46").getParent())
                .findViewById(R.id.et_item_medical_inspect_description);
        description.setText("牙髓炎");
        click(projects, R.id.right_btn);
        assertTrue(projects.isFinishing());
        // The projects screen's result goes back to the edit screen, which then shows the new
        // description.
        returnResult(edit, toProjects, projects);
        waitFor(() -> shows(edit, "牙髓炎"));
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);

        JsonArray items = record("cases", "Id", "A-C1").getAsJsonArray("CaseItemList");
        // The list now holds two items: the existing 深龋 at index 0 and the new entry at index 1.
        assertEquals(2, items.size());
        JsonObject added = items.get(1).getAsJsonObject();
        assertEquals("46", added.get("ToothPlace").getAsString());
        assertEquals("牙髓炎", added.get("Content").getAsString());
        // Type 2 is what an entry added on the 诊断 tab saves as, the same Type that 深龋 has.
        assertEquals(2, added.get("Type").getAsInt());
        // MainSuit is unchanged by editing the projects.
        assertEquals("左下后牙冷热痛一周", record("cases", "Id", "A-C1").get("MainSuit").getAsString());
    }

    /** The text case's tags: one more picked in CasetagListActivity; the projects stay. */
    @Test
    public void editTextCaseTags() {
        EditTextCaseActivity edit = openTextCaseEdit();
        assertTrue(shows(edit, "种植"));
        tap(edit, "病历标签");
        Intent toTags = nextStarted(edit);
        CasetagListActivity tags = follow(toTags);
        waitFor(() -> shows(tags, "正畸"));
        tap(tags, "正畸");
        click(tags, R.id.right_btn);
        returnResult(edit, toTags, tags);
        // The picked tags are joined with "/", in the order they were picked.
        assertTrue(shows(edit, "种植/正畸"));
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);

        JsonObject saved = record("cases", "Id", "A-C1");
        assertEquals(1, saved.get("CaseType").getAsInt());
        // RelationName is stored as a JSON array in the same order, with the existing tag 种植
        // first.
        assertEquals("[\"种植\",\"正畸\"]", saved.get("RelationName").toString());
        assertEquals("深龋", saved.getAsJsonArray("CaseItemList").get(0).getAsJsonObject().get("Content").getAsString());
    }

    /** Saving the tag screen untouched keeps the case's tags (it returned none before). */
    @Test
    public void tagScreenSavedUntouchedKeepsTheTags() {
        EditTextCaseActivity edit = openTextCaseEdit();
        tap(edit, "病历标签");
        Intent toTags = nextStarted(edit);
        CasetagListActivity tags = follow(toTags);
        waitFor(() -> shows(tags, "正畸"));
        click(tags, R.id.right_btn);
        returnResult(edit, toTags, tags);
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        // Saving the tag screen without touching it keeps RelationName as it was, 种植 alone.
        assertEquals("[\"种植\"]", record("cases", "Id", "A-C1").get("RelationName").toString());
    }

    /** The project's word list (词条, Case/LemmaCategoryList + LemmaList): a picked word is appended to the entry. */
    @Test
    public void caseProjectWordIsAppendedToTheEntry() {
        EditTextCaseActivity edit = openTextCaseEdit();
        tap(edit, "诊断");
        Intent toProjects = nextStarted(edit);
        EditCaseActivity projects = follow(toProjects);
        waitFor(() -> shows(projects, "深龋"));
        click(projects, R.id.tv_medical_diagnosis_entry_add);
        android.app.Dialog words = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> find(words.getWindow().getDecorView(), "龋病常见表现") != null);
        tapIn(words.getWindow().getDecorView(), "龋病常见表现");
        // The word is appended directly after the existing text with no separator, so 深龋 becomes
        // 深龋龋病常见表现.
        waitFor(() -> shows(projects, "深龋龋病常见表现"));
        // The word dialog is dismissed so that the projects screen's save can be clicked.
        words.dismiss();
        click(projects, R.id.right_btn);
        returnResult(edit, toProjects, projects);
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        assertEquals("深龋龋病常见表现", record("cases", "Id", "A-C1").getAsJsonArray("CaseItemList")
                .get(0).getAsJsonObject().get("Content").getAsString());
    }

    /** The soft keyboard takes the display's lower 300 dp, or gives it back; the screen lays out again. */
    private static void keyboard(Activity a, boolean up) {
        android.view.View decor = root(a);
        // Shrinks the display by 300 pixels from the decor's height to stand for the keyboard, or
        // sets it back to the full height.
        shadowOf(a.getWindowManager().getDefaultDisplay()).setHeight(decor.getHeight() - (up ? 300 : 0));
        // The layout pass after the resize lets the screen move or hide its bars according to the
        // new height.
        decor.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** 诊断 on a phone: 词条 shows over the keyboard while a description is typed; it opens on the entries, and the category switches to the category lists. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void diagnosisWordsBarFollowsTheKeyboard() {
        EditTextCaseActivity edit = openTextCaseEdit();
        tap(edit, "诊断");
        EditCaseActivity projects = follow(nextStarted(edit));
        waitFor(() -> shows(projects, "深龋"));
        shown(root(projects), "牙位");
        // Without the keyboard the 词条 bar is not in the view tree at all.
        assertTrue(find(root(projects), "词条") == null);
        keyboard(projects, true);
        tap(projects, "词条");
        keyboard(projects, false);
        // Lowering the keyboard removes the bar again, but the dialog opened by the tap stays.
        assertTrue(find(root(projects), "词条") == null);
        android.view.View words = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> find(words, "龋病常见表现") != null);
        // The dialog opens on the entries, so both category lists start hidden.
        assertTrue(!words.findViewById(R.id.left_listView).isShown() && !words.findViewById(R.id.right_listView).isShown());
        // The tab's label is read from the view itself and then tapped by that text.
        tapIn(words, ((android.widget.TextView) words.findViewById(R.id.son_medical)).getText().toString());
        // After the switch the entries are gone and both category lists are shown.
        assertTrue(find(words, "龋病常见表现") == null && words.findViewById(R.id.left_listView).isShown() && words.findViewById(R.id.right_listView).isShown());
    }

    /** Two X-ray entries read in one go each keep their own image when the case is saved again. */
    @Test
    public void xRayEntriesKeepTheirOwnImages() {
        // Three items are seeded: 深龋 with no image, and two Type 1 items, each with its own image.
        server.edit("cases", "Id", "A-C1", "{\"CaseItemList\":["
                + "{\"Id\":\"A-CI1\",\"CaseCode\":\"BLA001\",\"Content\":\"深龋\",\"ToothPlace\":\"36\",\"Images\":\"\",\"Type\":\"2\"},"
                + "{\"Id\":\"A-CI8\",\"CaseCode\":\"BLA001\",\"Content\":\"根尖片\",\"ToothPlace\":\"36\",\"Images\":\"http://img.example/a.jpg\",\"Type\":\"1\"},"
                + "{\"Id\":\"A-CI9\",\"CaseCode\":\"BLA001\",\"Content\":\"全景片\",\"ToothPlace\":\"37\",\"Images\":\"http://img.example/b.jpg\",\"Type\":\"1\"}]}");
        EditTextCaseActivity edit = openTextCaseEdit();
        // The case is saved again unchanged, straight after it loads.
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        java.util.Map<String, String> images = new java.util.HashMap<>();
        for (com.google.gson.JsonElement x : record("cases", "Id", "A-C1").getAsJsonArray("CaseItemList")) {
            JsonObject item = x.getAsJsonObject();
            // Only Type 1 items are collected, keyed by Content, so each X-ray's image can be
            // checked separately.
            if (item.get("Type").getAsInt() == 1) images.put(item.get("Content").getAsString(), item.get("Images").getAsString());
        }
        assertEquals("http://img.example/a.jpg", images.get("根尖片"));
        assertEquals("http://img.example/b.jpg", images.get("全景片"));
    }
}
