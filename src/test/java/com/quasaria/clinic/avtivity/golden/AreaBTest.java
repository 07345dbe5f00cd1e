package com.quasaria.clinic.avtivity.golden;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.testing.AppTest;

import java.util.List;

import server.ActionsB;

/** Helpers of area B's tests. */
public abstract class AreaBTest extends AppTest {

    /** Waits until the screen shows this text; on failure says what it shows. */
    protected static void waitShown(Activity activity, String text) {
        try {
            waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** The server's records of a kind. */
    protected static List<JsonObject> records(String kind) {
        return ActionsB.records(server, kind);
    }
}
