/*
 * Drives the patient list screen through the shared helpers. It checks the default order of the
 * seed patients, re-sorts and filters them through the list's popups, and opens a patient's
 * centre. Expected counts come from the server's records rather than fixed figures. Each change is
 * awaited with waitFor, since the list reloads after every choice.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PatientListTest extends PatientTestBase {

    /** This area's seed patients in the order the list shows them (other areas' patients left out). */
    static List<String> names(Activity a) {
        // Collects every text under the window and keeps just the three names, so rows of other
        // patients, such as 王收费, cannot shift the order being compared.
        List<String> out = new ArrayList<>();
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.equals("周一鸣") || t.equals("吴二妹") || t.equals("郑三强")) out.add(t);
        }
        return out;
    }

    @Test
    public void listSortsAndFiltersAndOpensPatient() {
        NewManagerActivity list = openList();
        assertEquals(List.of("周一鸣", "吴二妹", "郑三强"), names(list));   // recent visit first

        tap(list, "最近就诊");
        tapIn(popup(), "消费最多");
        // The list reloads after the choice, so the test polls until the three names come back in
        // their new order.
        waitFor(() -> names(list).equals(List.of("郑三强", "吴二妹", "周一鸣")));

        tap(list, "筛选");
        View screen = popup();
        tapIn(screen, "欠费患者");
        tapIn(screen, "确定");
        // Matches IsArrearage stored as either "true" or "1", so the expected header figure agrees
        // whichever form a record uses. count() also keeps only this clinic's patients.
        long arrears = count(p -> p.has("IsArrearage") && p.get("IsArrearage").getAsString().matches("true|1"));
        waitFor(() -> shows(list, "患者共有" + arrears + "人"));
        assertEquals(List.of("吴二妹"), names(list));

        tap(list, "吴二妹");
        // nextStarted gives the intent the tap fired, and follow() brings that screen up.
        PatientCenterActivity center = follow(nextStarted(list));
        waitFor(() -> find(center.getWindow().getDecorView(), "吴二妹") != null);
        List<String> shown = texts(center.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("欠费") && shown.contains("No.P502") && shown.contains("￥300.00"));
    }

    @Test
    public void addPatientOpensTheNewPatientForm() {
        NewManagerActivity list = openList();
        tap(list, "新增患者");
        assertEquals(NewPatientsActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    /** 消费最多 ranks by what the bills were paid: 王收费 (no figure of his own, 2300 paid) among the seed's figures; his centre's 消费总额 the same. */
    @Test
    public void mostSpentCountsEveryPatientsPaidBills() {
        NewManagerActivity list = openList();
        tap(list, "最近就诊");
        tapIn(popup(), "消费最多");
        List<String> ranked = List.of("郑三强", "王收费", "吴二妹", "周一鸣");
        // Keeps only the four ranked names from the screen's texts and compares their order. 王收费,
        // with 2300 paid, must fall between 郑三强 and 吴二妹.
        waitFor(() -> texts(root(list)).stream().filter(ranked::contains).collect(java.util.stream.Collectors.toList()).equals(ranked));
        PatientCenterActivity center = openPatient(list, "王收费");
        waitFor(() -> shows(center, "￥2300.00"));
    }
}
