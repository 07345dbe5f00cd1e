package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.testing.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.PatientActions;

/** Helpers of the patient management tests: popups, dialogs, the patient list and centre, the server's records. */
public abstract class PatientTestBase extends AppTest {

    /** Taps the view showing this text inside a popup or dialog, as tap() does on a screen. */
    static void tapIn(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tapIn(d.getWindow().getDecorView(), text);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static boolean shows(Activity a, String text) {
        return find(root(a), text) != null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static List<JsonObject> records(String kind) {
        return PatientActions.records(server, kind);
    }

    static JsonObject record(String kind, String field, String value) {
        for (JsonObject r : records(kind)) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        }
        return null;
    }

    /** How many patients of the seed clinic the server holds that pass the test. */
    static long count(java.util.function.Predicate<JsonObject> test) {
        return records("patients").stream()
                .filter(p -> !p.has("HospitalCode") || "H10001".equals(p.get("HospitalCode").getAsString()))
                .filter(test).count();
    }

    /** Logs in, opens 患者管理 and waits for the seed's patients. */
    static NewManagerActivity openList() {
        NewManagerActivity list = openFromHome(loginToMain(), "患者管理");
        waitFor(() -> shows(list, "患者共有" + count(p -> true) + "人"));
        return list;
    }

    /** The patient centre of the patient with this name, through the list. */
    static PatientCenterActivity openPatient(NewManagerActivity list, String name) {
        tap(list, name);
        PatientCenterActivity center = follow(nextStarted(list));
        waitFor(() -> shows(center, name));
        return center;
    }
}
