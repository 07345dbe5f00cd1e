package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.testing.AppTest;

import java.time.Duration;
import java.util.List;

import server.ChargeActions;

/** Helpers for the tests of charges, fund accounts, profit and coupons. */
public abstract class ChargesTestBase extends AppTest {

    /** Runs the main looper on, delayed posts included (the screens switch their status views after 30 ms). */
    protected static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits until the activity shows this text, answers and delayed posts included. */
    protected static TextView waitText(final Activity activity, final String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(activity.getWindow().getDecorView(), text) != null;
        });
        TextView v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(v);
        return v;
    }

    protected static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<JsonObject> records(String kind) {
        return ChargeActions.records(server, kind);
    }

    protected static JsonObject record(String kind, String field, String value) {
        for (JsonObject r : records(kind)) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        return null;
    }

    protected static double number(JsonObject r, String field) {
        return r.get(field).getAsDouble();
    }

    /** Taps the view showing this text in a view tree (a dialog's or a popup's), as a finger would. */
    protected static void tapIn(android.view.View root, String text) {
        android.view.View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Taps this text in the dialog shown last. */
    protected static void tapDialog(String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return dialogShowing(text) != null;
        });
        tapIn(dialogShowing(text), text);
    }

    private static android.view.View dialogShowing(String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Taps this text in the popup shown last. */
    protected static void tapPopup(String text) {
        tapIn(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Turns the wheel of the picker popup shown last to this row and confirms, as a user scrolls and taps OK. */
    protected static void pickWheel(int row) {
        android.view.View content = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.quasaria.clinic.widget.picker.lib.WheelView) content.findViewById(com.quasaria.clinic.R.id.wv_popu_condition_picker)).setCurrentItem(row);
        content.findViewById(com.quasaria.clinic.R.id.bt_popu_base_title_submitl).performClick();
        settle();
    }

    /** The innermost view group of the activity showing all these texts (one list row). */
    protected static android.view.ViewGroup row(Activity activity, String... shows) {
        return row(activity.getWindow().getDecorView(), shows);
    }

    private static android.view.ViewGroup row(android.view.View v, String... shows) {
        if (!(v instanceof android.view.ViewGroup) || v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.ViewGroup inner = row(g.getChildAt(i), shows);
            if (inner != null) {
                return inner;
            }
        }
        for (String text : shows) {
            if (find(g, text) == null) {
                return null;
            }
        }
        return g;
    }

    /** Waits for the row showing all these texts and taps the text tapText in it. */
    protected static void tapRow(Activity activity, String tapText, String... shows) {
        final String[] all = java.util.Arrays.copyOf(shows, shows.length + 1);
        all[shows.length] = tapText;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return row(activity, all) != null;
        });
        tapIn(row(activity, all), tapText);
    }

    /** Waits for a row showing all these texts. */
    protected static android.view.ViewGroup waitRow(Activity activity, String... shows) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return row(activity, shows) != null;
        });
        return row(activity, shows);
    }
}
