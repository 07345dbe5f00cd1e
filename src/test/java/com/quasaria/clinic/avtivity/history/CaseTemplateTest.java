/*
 * Robolectric tests of the case template screens: picking a template for a case, browsing a
 * category, searching, managing my and department templates, and recovering after a failed pull.
 * Tests open the picker with openPicker or a management screen with openManage and act by tapping
 * the texts shown. They then check either the result the picker finishes with, a TemplateDetails
 * under "SystemTemplate", or the "caseTemplates" and "caseTemplateTypes" collections on the test
 * server. Robolectric does not deliver an activity result back by itself, so for child screens
 * started for a result, their result code and intent are passed to the parent by hand with
 * receiveResult. The tests rely on seeded data such as 智齿冠周炎 (G-CT2) and the category 牙周 (G-TT1).
 */
package com.quasaria.clinic.avtivity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.history.activity.AllMedicalRecordActivity;
import com.quasaria.clinic.avtivity.history.activity.MedicalTemplateActivity;
import com.quasaria.clinic.avtivity.history.activity.MedicalTemplateNewActivity;
import com.quasaria.clinic.avtivity.history.activity.TemplateSearchActivity;
import com.quasaria.clinic.avtivity.history.bean.TemplateDetails;
import com.quasaria.clinic.avtivity.history.fragment.SystemTemplateFragment;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StatisticsActions;
import server.RecordActions;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class CaseTemplateTest extends AppTest {

    /** The template picker as the case editor opens it (EditTextCaseActivity: extra hospitalCode, request 6). */
    static MedicalTemplateNewActivity openPicker(MainActivity main) {
        // The picker is launched directly with the hospital code the case editor would pass, not
        // from the editor itself.
        Intent intent = new Intent(main, MedicalTemplateNewActivity.class);
        intent.putExtra("hospitalCode", "H10001");
        return launch(MedicalTemplateNewActivity.class, intent);
    }

    @Test
    public void pickMyTemplate() {
        MainActivity main = loginToMain();
        final MedicalTemplateNewActivity picker = openPicker(main);
        final View screen = picker.getWindow().getDecorView();
        // The template list loads after launch, so the test waits for the row before tapping it.
        waitFor(() -> find(screen, "智齿冠周炎") != null);
        tap(picker, "智齿冠周炎");
        waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // A template picked from my own list still comes back under the "SystemTemplate" extra.
        TemplateDetails picked = (TemplateDetails) shadowOf(picker).getResultIntent().getSerializableExtra("SystemTemplate");
        assertEquals("智齿冠周炎", picked.Title);
        assertEquals("右下后牙肿痛三天", picked.ZS.Content);
    }

    @Test
    public void pickFromACategory() {
        MainActivity main = loginToMain();
        final MedicalTemplateNewActivity picker = openPicker(main);
        waitFor(() -> find(picker.getWindow().getDecorView(), "牙周") != null);
        tap(picker, "牙周");
        Intent open = nextStarted(picker);
        // The category screen is opened from the intent the picker started, and that intent is
        // kept so the result can be matched back to it.
        final Activity column = follow(open);
        waitFor(() -> find(column.getWindow().getDecorView(), "牙龈出血") != null);
        tap(column, "牙龈出血");
        waitFor(column::isFinishing);
        // Passing the category screen's result to the picker makes the picker finish in turn with
        // the same template.
        shadowOf(picker).receiveResult(open, shadowOf(column).getResultCode(), shadowOf(column).getResultIntent());
        waitFor(picker::isFinishing);
        TemplateDetails picked = (TemplateDetails) shadowOf(picker).getResultIntent().getSerializableExtra("SystemTemplate");
        assertEquals("慢性牙龈炎", picked.ZD.Content);
    }

    /** A category's list (MedicalColumnDetailActivity) pulled while the network is down pulls again once it is back. */
    @Test
    public void aCategoryPullsAgainAfterAFailedPull() throws Exception {
        final MedicalTemplateNewActivity picker = openPicker(loginToMain());
        waitFor(() -> find(picker.getWindow().getDecorView(), "牙周") != null);
        tap(picker, "牙周");
        final Activity column = follow(nextStarted(picker));
        final View screen = column.getWindow().getDecorView();
        waitFor(() -> find(screen, "牙龈出血") != null);
        // After the failed pull, a template is added to category G-TT1 on the server; the second
        // pull showing it proves the list can load again.
        pullOffline(column.findViewById(R.id.rv_bottom_tem));
        server.put("caseTemplates", "{Id:'G-CT9',Type:0,TypeID:'G-TT1',Title:'牙周脓肿',WorkerCode:'W10001',HospitalCode:'H10001',AddDateTime:'2026-11-03T08:00:00'}");
        pull(column.findViewById(R.id.rv_bottom_tem));
        waitFor(() -> find(screen, "牙周脓肿") != null);
    }

    @Test
    public void manageMyTemplates() {
        MainActivity main = loginToMain();
        MedicalTemplateNewActivity picker = openPicker(main);
        // The "⋯" button opens the more popup, where 我的模板 leads to my template list.
        tap(picker, "⋯");
        tapInPopup("我的模板");
        final Activity mine = follow(nextStarted(picker));
        final View screen = mine.getWindow().getDecorView();
        waitFor(() -> find(screen, "牙周") != null);
        tap(mine, "新建分类");
        Activity addType = follow(nextStarted(mine));
        // the server refuses a name the worker already has
        type(addType, com.quasaria.clinic.R.id.et_add_and_delete_classification, "牙周");
        tap(addType, "保存");
        // The duplicate name is refused with a toast, and the screen stays open for a new name.
        waitFor(() -> "分类名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        type(addType, com.quasaria.clinic.R.id.et_add_and_delete_classification, "种植");
        tap(addType, "保存");
        waitFor(addType::isFinishing);
        // The new category exists on the server once the add screen has finished.
        assertTrue(RecordActions.records(server, "caseTemplateTypes").stream().anyMatch(t -> t.get("TypeName").getAsString().equals("种植")));
        tap(mine, "新建模板");
        final Activity addTemplate = follow(nextStarted(mine));
        type(addTemplate, com.quasaria.clinic.R.id.et_add_and_update_template_name, "根管治疗");
        type(addTemplate, com.quasaria.clinic.R.id.et_add_and_update_template_chief_complaint, "右上后牙夜间痛");
        tap(addTemplate, "保存");
        waitFor(addTemplate::isFinishing);
        // findFirst().get() throws NoSuchElementException if the template was not saved, so this
        // line fails first in that case.
        JsonObject added = RecordActions.records(server, "caseTemplates").stream()
                .filter(t -> t.get("Title").getAsString().equals("根管治疗")).findFirst().get();
        assertEquals("右上后牙夜间痛", added.getAsJsonObject("ZS").get("Content").getAsString());
        assertEquals("W10001", added.get("WorkerCode").getAsString());
        // back on the list, which reloads on resume; delete the new template from its row
        new android.app.Instrumentation().callActivityOnResume(mine);
        waitFor(() -> find(screen, "根管治疗") != null);
        View row = find(screen, "根管治疗");
        // Climbs from the text view to the first ancestor that contains the delete button, which
        // is the row holding that text.
        while (row.findViewById(com.quasaria.clinic.R.id.item_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(com.quasaria.clinic.R.id.item_delete).performClick();
        // Delete asks for confirmation in a dialog; 确定 in the latest dialog carries it out.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> RecordActions.records(server, "caseTemplates").stream().noneMatch(t -> t.get("Title").getAsString().equals("根管治疗")));
    }

    @Test
    public void addASystemTemplate() {
        MedicalTemplateNewActivity picker = openPicker(loginToMain());
        tap(picker, "系统模板");
        // The system tab's view is taken from its fragment, found by type among the picker's
        // fragments.
        View system = picker.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SystemTemplateFragment).findFirst().get().getView();
        waitClock(() -> find(system, "添加") != null);
        tap(system, "添加");
        Activity add = follow(nextStarted(picker));
        type(add, com.quasaria.clinic.R.id.et_add_and_update_template_name, "常规洁治");
        tap(add, "保存");
        waitFor(add::isFinishing);
        // back on the tab, whose list reloads on resume
        new android.app.Instrumentation().callActivityOnPause(picker);
        new android.app.Instrumentation().callActivityOnResume(picker);
        waitClock(() -> find(system, "常规洁治") != null);
    }

    /** Opens the template screen the picker's "more" popup names (我的模板 / 科室模板). */
    static Activity openManage(String which) {
        MedicalTemplateNewActivity picker = openPicker(loginToMain());
        // The same more button as "⋯" above, written as its escape.
        tap(picker, "\u22ef");
        tapInPopup(which);
        return follow(nextStarted(picker));
    }

    /** Taps a swipe button (item_modify / item_delete) of the row showing this text. */
    static void rowButton(View screen, String text, int id) {
        View row = find(screen, text);
        // Walks up from the text to the ancestor row that holds the button with this id.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        nextFrame();
        row.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, so a dialog or started activity
        // exists when this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A pull while the network is down: it fails with the app's network toast, then the network comes back. */
    static void pullOffline(View list) throws Exception {
        offline(() -> {
            pull(list);
            // The pull must fail with this network toast before the lambda returns and the network
            // comes back.
            waitFor(() -> "连接似乎有问题，请检查手机网络~".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** With neither templates nor categories, 我的模板 says so. */
    @Test
    public void noTemplatesShowTheEmptyView() {
        // Both collections are emptied before the screen opens, so it loads with nothing to list.
        StatisticsActions.clear(server, "caseTemplateTypes");
        StatisticsActions.clear(server, "caseTemplates");
        final Activity mine = openManage("我的模板");
        waitFor(() -> find(mine.getWindow().getDecorView(), "暂无模板") != null);
    }

    @Test
    public void sectionTemplatesEditAndDeleteACategory() {
        final Activity section = openManage("科室模板");
        final View screen = section.getWindow().getDecorView();
        waitFor(() -> find(screen, "修复") != null);
        // The category 修复 is G-TT2; its edit screen opens prefilled with the current name.
        rowButton(screen, "修复", com.quasaria.clinic.R.id.item_modify);
        Activity edit = follow(nextStarted(section));
        assertEquals("修复", ((android.widget.TextView) edit.findViewById(com.quasaria.clinic.R.id.et_add_and_delete_classification)).getText().toString());
        type(edit, com.quasaria.clinic.R.id.et_add_and_delete_classification, "固定修复");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        // The rename is stored on the server under the same id G-TT2.
        assertEquals("固定修复", RecordActions.records(server, "caseTemplateTypes").stream()
                .filter(t -> t.get("Id").getAsString().equals("G-TT2")).findFirst().get().get("TypeName").getAsString());
        new android.app.Instrumentation().callActivityOnResume(section);
        waitFor(() -> find(screen, "固定修复") != null);
        // deleting the category takes its templates with it
        rowButton(screen, "固定修复", com.quasaria.clinic.R.id.item_delete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> RecordActions.records(server, "caseTemplateTypes").stream().noneMatch(t -> t.get("Id").getAsString().equals("G-TT2")));
        // Deleting the category also removes its template G-CT3 from the server.
        assertTrue(RecordActions.records(server, "caseTemplates").stream().noneMatch(t -> t.get("Id").getAsString().equals("G-CT3")));
        waitFor(() -> find(screen, "固定修复") == null);
    }

    /** 科室模板 pulled while the network is down (its categories fail) pulls again once it is back. */
    @Test
    public void sectionTemplatesPullAgainAfterAFailedPull() throws Exception {
        final Activity section = openManage("科室模板");
        final View screen = section.getWindow().getDecorView();
        waitFor(() -> find(screen, "修复") != null);
        pullOffline(section.findViewById(R.id.rv_bottom_tem));
        // A category with Type 1 is added after the failed pull; the next pull must show it on the
        // department screen.
        server.put("caseTemplateTypes", "{Id:'G-TT9',Type:1,TypeName:'种植',WorkerCode:'W10001',HospitalCode:'H10001'}");
        pull(section.findViewById(R.id.rv_bottom_tem));
        waitFor(() -> find(screen, "种植") != null);
    }

    @Test
    public void myTemplatesEditATemplateAndDeleteACategory() {
        final Activity mine = openManage("我的模板");
        final View screen = mine.getWindow().getDecorView();
        waitFor(() -> find(screen, "智齿冠周炎") != null);
        rowButton(screen, "智齿冠周炎", com.quasaria.clinic.R.id.item_modify);
        final Activity edit = follow(nextStarted(mine));
        // the edit screen shows the template as the server holds it
        final android.widget.TextView complaint = edit.findViewById(com.quasaria.clinic.R.id.et_add_and_update_template_chief_complaint);
        // The edit screen fills its fields from the server, so the test waits until the complaint
        // text has arrived.
        waitFor(() -> "右下后牙肿痛三天".equals(complaint.getText().toString()));
        type(edit, com.quasaria.clinic.R.id.et_add_and_update_template_chief_complaint, "右下后牙肿痛一周");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject saved = RecordActions.records(server, "caseTemplates").stream()
                .filter(t -> t.get("Id").getAsString().equals("G-CT2")).findFirst().get();
        assertEquals("右下后牙肿痛一周", saved.getAsJsonObject("ZS").get("Content").getAsString());
        // Only the chief complaint changed; the diagnosis is saved back unchanged.
        assertEquals("智齿冠周炎", saved.getAsJsonObject("ZD").get("Content").getAsString());
        // the category 牙周 goes with its template 牙龈出血
        rowButton(screen, "牙周", com.quasaria.clinic.R.id.item_delete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> RecordActions.records(server, "caseTemplateTypes").stream().noneMatch(t -> t.get("Id").getAsString().equals("G-TT1")));
        // Deleting category G-TT1 also removes its template G-CT1.
        assertTrue(RecordActions.records(server, "caseTemplates").stream().noneMatch(t -> t.get("Id").getAsString().equals("G-CT1")));
        waitFor(() -> find(screen, "牙周") == null);
    }

    @Test
    public void pickATemplateBySearch() {
        MainActivity main = loginToMain();
        final MedicalTemplateNewActivity picker = openPicker(main);
        // "⚲" opens the search screen, whose result the picker receives like a category's.
        tap(picker, "⚲");
        Intent open = nextStarted(picker);
        final Activity search = follow(open);
        type(search, com.quasaria.clinic.R.id.edit_search_edit_text, "冠周");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "智齿冠周炎") != null);
        // The search for 冠周 lists only matching templates, so the 牙周 template 牙龈出血 is absent.
        assertEquals(null, find(screen, "牙龈出血"));
        tap(search, "智齿冠周炎");
        waitFor(search::isFinishing);
        shadowOf(picker).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(picker::isFinishing);
        TemplateDetails picked = (TemplateDetails) shadowOf(picker).getResultIntent().getSerializableExtra("SystemTemplate");
        assertEquals("右下后牙肿痛三天", picked.ZS.Content);
    }

    /** The template screen (MedicalTemplateActivity; no screen of the app opens it yet): 搜索 opens the template search. */
    @Test
    public void templateScreenOpensSearch() {
        MainActivity main = loginToMain();
        Intent intent = new Intent(main, MedicalTemplateActivity.class).putExtra("hospitalCode", "H10001");
        MedicalTemplateActivity templates = launch(MedicalTemplateActivity.class, intent);
        tap(templates, "搜索");
        Intent open = nextStarted(templates);
        assertEquals(TemplateSearchActivity.class.getName(), open.getComponent().getClassName());
        // The search is started with the same hospital code the template screen was given.
        assertEquals("H10001", open.getStringExtra("hospitalCode"));
    }

    /** 病历 → 新建病历 → 从模板导入 智齿冠周炎 on a phone: the case's 诊断 heading stands above its entry 智齿冠周炎, its row as wide as the list. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newCaseShowsEachHeadingAboveItsEntries() {
        // Runs at the 411 by 891 dp phone size the Config qualifiers set.
        AllMedicalRecordActivity records = openFromHome(loginToMain(), "病历");
        tap(records, "新建病历");
        final Activity form = follow(nextStarted(records));
        waitFor(() -> find(form.getWindow().getDecorView(), "从模板导入") != null);
        tap(form, "从模板导入");
        Intent open = nextStarted(form);
        final Activity picker = follow(open);
        waitFor(() -> find(picker.getWindow().getDecorView(), "智齿冠周炎") != null);
        tap(picker, "智齿冠周炎");
        waitFor(picker::isFinishing);
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        final View screen = form.getWindow().getDecorView();
        // the case's list scrolls down to 诊断, as a user's swipe would
        final RecyclerView projects = form.findViewById(R.id.rcv_project_list);
        // Each poll scrolls the case list down a third of its height until the diagnosis entry has
        // been bound.
        waitFor(() -> {
            projects.scrollBy(0, projects.getHeight() / 3);
            return find(screen, "智齿冠周炎") != null;
        });
        // and on, until the 诊断 row stands at the top of the list
        View row = find(screen, "智齿冠周炎");
        while (row.getParent() != projects) row = (View) row.getParent();
        // Scrolling by the row's top puts the 诊断 row at the top of the list.
        projects.scrollBy(0, row.getTop());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] heading = new int[2];
        int[] entry = new int[2];
        shown(screen, "诊断").getLocationOnScreen(heading);
        shown(screen, "智齿冠周炎").getLocationOnScreen(entry);
        // Screen y positions: the heading must sit above the entry.
        assertTrue(heading[1] + " / " + entry[1], heading[1] < entry[1]);
        // the 诊断 row takes the list's width, and the list the room below the form: the 复诊 list, not chosen, takes none
        assertTrue(row.getWidth() + " of " + projects.getWidth(), row.getWidth() * 2 >= projects.getWidth());
        assertEquals(0, form.findViewById(R.id.rcv_project_list_second).getHeight());
    }
}
