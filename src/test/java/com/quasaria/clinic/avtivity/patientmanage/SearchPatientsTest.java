/*
 * Drives the patient search screens through the helpers of PatientTestBase: logging in, tapping
 * views by id or by shown text, following the intent an activity started to the next activity, and
 * polling until the server's answer shows. It covers searching from the home screen, the picker
 * that returns a patient to its caller, that picker's result filling a new bill, and
 * pull-to-refresh on an empty search box.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchPatientsTest extends PatientTestBase {

    @Test
    public void searchFromHomeByPhoneOpensPatient() {
        MainActivity main = loginToMain();
        click(main, R.id.ll_search_home);
        SearchManagerActivity search = follow(nextStarted(main));
        // The keyword matches one patient in the server's data and not the other, so the
        // assertFalse below proves the list is filtered rather than showing everyone.
        type(search, R.id.et_search, "0502");
        tap(search, "搜索");
        waitFor(() -> shows(search, "吴二妹"));
        assertFalse(shows(search, "周一鸣"));
        tap(search, "吴二妹");
        // Tapping a result starts the patient centre, and its record number line shows that the
        // tapped patient is the one opened.
        PatientCenterActivity center = follow(nextStarted(search));
        waitFor(() -> shows(center, "No.P502"));
    }

    /** The picker other screens open for a result (Type 1 as the booking screens send it). */
    @Test
    public void pickerReturnsThePickedPatient() {
        loginToMain();
        // The picker reads its mode from the "Type" extra, and with 1 it ends with a result
        // instead of opening another screen, as the isFinishing check below shows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchPatientActivity.class).putExtra("Type", 1);
        SearchPatientActivity picker = launch(SearchPatientActivity.class, open);
        tap(picker, "搜索");   // empty text: nothing is asked
        type(picker, R.id.et_search_patient_content, "郑三");
        tap(picker, "搜索");
        waitFor(() -> shows(picker, "郑三强"));
        tap(picker, "郑三强");
        // The screen finishing with RESULT_OK and the patient's Id, code and name as extras is how
        // the caller gets the choice back.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("503", result.getStringExtra("Id"));
        assertEquals("P503", result.getStringExtra("PatientCode"));
        assertEquals("郑三强", result.getStringExtra("PatientName"));
    }

    /** 门诊收费 → 新建收费单 → 患者: a patient with no rebate of his own (李储值) is picked, and the bill takes 100 (no discount). */
    @Test
    public void newBillTakesThePickedPatientsRebate() {
        Activity charges = openFromHome(loginToMain(), "门诊收费");
        tap(charges, "新建收费单");
        Activity add = follow(nextStarted(charges));
        tap(add, "患者");
        // The intent is kept because receiveResult must be given the same intent the form started
        // in order to route the picker's answer back to it.
        Intent toPicker = nextStarted(add);
        SearchPatientActivity picker = follow(toPicker);
        type(picker, R.id.et_search_patient_content, "储值");
        tap(picker, "搜索");
        waitFor(() -> shows(picker, "李储值"));
        // The keyword narrows the list to one patient, so clicking the row layout by id picks that
        // patient.
        picker.findViewById(R.id.rl_search_patient).performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // is delivered by hand and the main looper is then idled so the work the form posts after
        // it runs before the asserts.
        shadowOf(add).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(add, "李储值"));
        // A value of 100.00 in the discount field means the full price is charged, which is what a
        // patient with no rebate of his own gets.
        assertEquals("100.00", ((android.widget.EditText) add.findViewById(R.id.et_add_charge_order_details_discount)).getText().toString());
    }

    /** A pull on the empty search box stops its spinner, so a later pull with a keyword searches. */
    @Test
    public void aPullWithAnEmptyBoxLeavesTheListPullable() {
        MainActivity main = loginToMain();
        click(main, R.id.ll_search_home);
        SearchManagerActivity search = follow(nextStarted(main));
        android.view.View list = search.findViewById(R.id.mRecycleView);
        pull(list);                                   // empty box: nothing is asked
        type(search, R.id.et_search, "0502");
        // This pull can only search if the first pull stopped the spinner; otherwise it is ignored
        // and the wait below times out.
        pull(list);
        waitFor(() -> shows(search, "吴二妹"));
    }
}
