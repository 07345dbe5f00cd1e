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

import server.ActionsD;

/** Helpers for the tests of area D (charges, fund accounts, profit, coupons). */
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
        return ActionsD.records(server, kind);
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
}
