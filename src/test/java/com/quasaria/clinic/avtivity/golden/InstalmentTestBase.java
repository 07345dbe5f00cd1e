package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.testing.AppTest;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import server.InstalmentActions;

/** Helpers of the instalment, prepaid deposit and liability insurance tests. */
public abstract class InstalmentTestBase extends AppTest {

    /**
     * Like waitFor, but lets the clock run too (16 ms a turn), so that frames draw: a ViewPager
     * makes its pages only on its first layout.
     */
    protected static void settle(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in time");
    }

    /** Waits until the screen shows this text; on failure says what it shows. */
    protected static void waitShown(Activity activity, String text) {
        try {
            settle(() -> find(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** Every row of the list is laid out, and seen whole on the screen when scrolled to (on a phone-sized screen). */
    protected static void everyRowSeen(RecyclerView list) {
        settle(() -> !list.isLayoutRequested());
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            settle(() -> true);
            Rect seen = new Rect();
            assertTrue("row " + i + " unseen: " + seen, row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        }
    }

    /** The server's records of a kind. */
    protected static List<JsonObject> records(String kind) {
        return InstalmentActions.records(server, kind);
    }
}
