package com.quasaria.clinic.avtivity.newstatistics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.testing.AppTest;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Helpers of the tests of statistics, stored value, income and expenses, attendance. */
public abstract class StatisticsTestBase extends AppTest {

    /**
     * Like waitFor, but lets the main looper's clock run too: the list pages show their content
     * through a post delayed by 30 ms (BaseFragment.showLayoutStatus).
     */
    protected static void waitShown(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /** Waits until the activity shows this text. */
    protected static void waitText(Activity a, String text) {
        try {
            waitShown(() -> find(a.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a.getWindow().getDecorView()), e);
        }
    }

    /** The popup a field of the owner holds that is on screen now, waiting for it. */
    protected static PopupWindow shownPopup(Object owner) {
        final PopupWindow[] found = new PopupWindow[1];
        waitShown(() -> {
            for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (PopupWindow.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        PopupWindow p = (PopupWindow) f.get(owner);
                        if (p != null && p.isShowing()) {
                            found[0] = p;
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Confirms a wheel picker's current choice (the first entry). */
    protected static void pickFirst(Object owner) {
        PopupWindow p = shownPopup(owner);
        View ok = p.getContentView().findViewById(R.id.bt_popu_base_title_submitl);
        assertNotNull(ok);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toast shown last. */
    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
