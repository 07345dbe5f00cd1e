/*
 * Covers app start: the launcher leading to a four-page guide, then login and the main screen. A
 * second test checks the layout of the guide's page dots on a fixed screen size. A third checks a
 * maintenance notice, which must show again on the new activity instance after the splash is
 * recreated. For that test the server's maintenance payload is set before the splash is built.
 * showsNotice then accepts a dialog only if it belongs to the current instance.
 */
package com.quasaria.clinic.avtivity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.login.activity.GuideActivity;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.avtivity.login.activity.SplashActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToLoginAndLoginToMainScreen() {
        GuideActivity guide = follow(startApp());
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The adapter holds four pages, so index 3 is the last one, and the jump control is
        // clicked from there.
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        click(guide, R.id.tv_guide_jump);
        LoginActivity login = follow(nextStarted(guide));
        type(login, R.id.et_login_name, "demo");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.tv_login);
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = follow(main);
        // Only prints the main screen's texts; nothing on that screen is asserted.
        System.out.println(texts(home.getWindow().getDecorView()));
    }

    /** The guide's four dots stand in a row under the pages, and go with the last page, where 跳过 shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void guideDotsShowUntilTheLastPage() {
        // The qualifier fixes a 411dp by 891dp screen so positions are measured on a real layout.
        // Page 1 is chosen because the dots go away on the last page.
        GuideActivity guide = follow(startApp());
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.vp_guide);
        int[] dots = {R.id.tv_guide_first_check, R.id.tv_guide_second_check, R.id.tv_guide_third_check, R.id.tv_guide_fourth_check};
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View first = guide.findViewById(dots[0]);
        for (int i = 0; i < dots.length; i++) {
            View dot = guide.findViewById(dots[i]);
            android.graphics.Rect seen = new android.graphics.Rect();
            // Each dot needs a non-empty visible rectangle, the first dot's top edge, and a left
            // edge at or past the previous dot's right edge. Together these keep all four in one
            // row, left to right, without overlap.
            assertTrue("dot " + i, dot.isShown() && dot.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
            assertEquals("dot " + i, first.getTop(), dot.getTop());
            assertTrue("dot " + i, i == 0 || dot.getLeft() >= guide.findViewById(dots[i - 1]).getRight());
        }
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // On page 3 every dot is hidden, and 跳过 is checked to be shown in their place.
        for (int dot : dots) {
            assertTrue(!guide.findViewById(dot).isShown());
        }
        shown(guide.getWindow().getDecorView(), "跳过");
    }

    /** Opened while the system is being updated: the notice shows, and shows again on the screen that a turn of the phone makes. */
    @Test
    public void theUpdateNoticeShowsAgainAfterTheScreenTurns() {
        // The payload is set before the splash is built, so the splash's first request already
        // finds the system in maintenance.
        server.setMaintenance("{\"Title\":\"系统升级中\",\"Content\":\"预计一小时后恢复\",\"Image\":\"\"}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> showsNotice(splash.get()));
        // recreate replaces the activity with a new instance, so splash.get() returns a different
        // object. The notice has to be raised again for it.
        splash.recreate();
        waitFor(() -> showsNotice(splash.get()));
    }

    private static boolean showsNotice(Activity screen) {
        Dialog notice = ShadowDialog.getLatestDialog();
        // Comparing the dialog's base context with the activity rejects a dialog left over from
        // the destroyed instance. The text check ties the dialog to the payload's Content.
        return notice != null && notice.isShowing() && ((ContextWrapper) notice.getContext()).getBaseContext() == screen
                && texts(notice.getWindow().getDecorView()).contains("预计一小时后恢复");
    }
}
