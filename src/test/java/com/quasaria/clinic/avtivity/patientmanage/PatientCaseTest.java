/*
 * Drives the patient case screens, starting from the case list. A new text case is saved to the
 * fake server and shows up in the list. A seeded text case's details show its fields, and a case
 * from a second month adds a second month header. The new-case form's tag and template flows keep
 * their rows. openCases is the shared entry point, so every test starts from the same case list,
 * opened for a named patient.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewCaseActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCaseListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;

import org.junit.Test;

/** The patient's cases: a new text case, and a case's details (Case/SaveCase, CaseList, CaseDetails). */
public class PatientCaseTest extends PatientTestBase {

    /**
     * Goes from the patient list through the named patient's centre to the case list, by clicking
     * the history row and following the intent the centre started. The name must be one the
     * patient list shows. PatientImageCaseTest reuses this.
     */
    static PatientCaseListActivity openCases(String name) {
        PatientCenterActivity center = openPatient(openList(), name);
        click(center, R.id.rl_patient_center_history_list);
        return follow(nextStarted(center));
    }

    @Test
    public void newTextCaseIsSavedAndListed() {
        PatientCaseListActivity cases = openCases("周一鸣");
        click(cases, R.id.tv_history_list_new_history);
        // The intent is kept so that the form's result can be handed back to the list at the end,
        // as a real return would do.
        Intent open = nextStarted(cases);
        NewCaseActivity form = follow(open);
        // Waits until the form shows the doctor, the same doctor whose code W10001 is checked in
        // the saved record, so the clicks below don't run against an unfilled form.
        waitFor(() -> shows(form, "演示医生"));
        // Picks the second-visit option, which the saved record shows as CaseType 1.
        click(form, R.id.tv_add_text_case_second_visit);
        click(form, R.id.right_btn);
        // The record is read only once the form is finishing, after the save has been answered.
        waitFor(form::isFinishing);

        // The saved case is found by the patient's code, P501 for 周一鸣.
        JsonObject saved = record("cases", "PatientCode", "P501");
        assertEquals("W10001", saved.get("DoctorCode").getAsString());
        assertEquals(1, saved.get("CaseType").getAsInt());
        // The visit time must begin with today's date in yyyy-MM-dd form, that is its first ten
        // characters, so the form stamps the current day.
        assertTrue(saved.get("VisitingTime").getAsString().startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // Robolectric does not pass results between activities by itself, so the form's result
        // code and intent are given to the list, which must then show the new case's doctor line.
        shadowOf(cases).receiveResult(open, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> shows(cases, "Dr.演示医生"));
    }

    @Test
    public void textCaseDetailsShowItsProjectsTeethAndTags() {
        PatientCaseListActivity cases = openCases("郑三强");
        waitFor(() -> shows(cases, "Dr.演示医生"));
        tap(cases, "Dr.演示医生");
        TextCaseDetailsActivity details = follow(nextStarted(cases));
        // The complaint text appearing marks the details as loaded. The loop then checks each
        // remaining field and prints all shown texts on a failure.
        waitFor(() -> shows(details, "左下后牙冷热痛一周"));
        for (String s : new String[]{"郑三强", "复诊", "种植", "36", "深龋", "一周内勿咬硬物", "2026-12-02"}) {
            assertTrue(s + " in " + texts(root(details)), shows(details, s));
        }
    }

    /** A case of an earlier month opens that month's group: its header shows below the first month's. */
    @Test
    public void caseListShowsEachMonthsHeader() {
        // Adds a second case for P503, dated in the month before this patient's seeded case, so
        // the list has two month groups.
        server.put("cases", "{\"Id\":\"A-C9\",\"HospitalCode\":\"H10001\",\"PatientId\":\"503\",\"PatientCode\":\"P503\",\"IsImageCase\":false,"
                + "\"CaseType\":0,\"CaseCode\":\"BLA009\",\"VisitingTime\":\"2026-11-15T10:00:00\",\"DoctorCode\":\"W10001\",\"RelationName\":[]}");
        PatientCaseListActivity cases = openCases("郑三强");
        // 15 is the day of the added case. Once it shows, both month headers are checked.
        waitFor(() -> shows(cases, "15"));
        assertTrue(texts(root(cases)).toString(), shows(cases, "2026-12") && shows(cases, "2026-11"));
    }

    /**
     * The new text case: tags cleared in the tag screen leave no tag text; a template applied on the 复诊 tab keeps
     * the 编辑病历项目 row.
     */
    @Test
    public void newTextCaseClearedTagsAndFollowUpTemplate() {
        PatientCaseListActivity cases = openCases("周一鸣");
        click(cases, R.id.tv_history_list_new_history);
        NewCaseActivity form = follow(nextStarted(cases));
        waitFor(() -> shows(form, "演示医生"));
        // Makes two passes through the tag screen. The first tap on 正畸 selects it and the label
        // shows it; the second tap on the same tag deselects it. So i=0 expects "正畸" and i=1
        // expects "".
        for (int i = 0; i < 2; i++) {   // pick 正畸, then take it off again
            click(form, R.id.rl_add_text_case_tags);
            Intent toTags = nextStarted(form);
            com.quasaria.clinic.avtivity.patientmanage.activity.CasetagListActivity tags = follow(toTags);
            waitFor(() -> shows(tags, "正畸"));
            tap(tags, "正畸");
            click(tags, R.id.right_btn);
            // Passes the tag screen's result back to the form before its label is read.
            PatientCaseEditTest.returnResult(form, toTags, tags);
            assertEquals(i == 0 ? "正畸" : "", ((android.widget.TextView) form.findViewById(R.id.tv_add_text_case_tags)).getText().toString());
        }

        click(form, R.id.tv_add_text_case_second_visit);
        // The edit-project row must be visible on the second-visit tab both before and after a
        // template is applied.
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.rl_add_text_case_edit_project).getVisibility());
        click(form, R.id.tv_add_from_model);
        Intent toTemplates = nextStarted(form);
        // Builds the result the template picker would return, with only the ZS item and its
        // content set; the form is then expected to show 主诉.
        com.quasaria.clinic.avtivity.history.bean.TemplateDetails template = new com.quasaria.clinic.avtivity.history.bean.TemplateDetails();
        template.ZS = new com.quasaria.clinic.avtivity.history.bean.CaseTemplateItem();
        template.ZS.Content = "牙痛三天";
        shadowOf(form).receiveResult(toTemplates, android.app.Activity.RESULT_OK, new Intent().putExtra("SystemTemplate", template));
        // Idles the main looper so that the result is handled before the checks run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(root(form)).toString(), shows(form, "主诉"));
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.rl_add_text_case_edit_project).getVisibility());
    }
}
