/*
 * Covers the main screen's tabs beyond home: the discover tab's web page and its JavaScript share
 * bridge, logging out from settings, and the app's response when the server drops the session or
 * reports maintenance. The last two tests change the server after login and then switch tabs, so a
 * fresh request meets the changed answer.
 */
package com.quasaria.clinic.avtivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.avtivity.usercenter.activity.UserSettingActivity;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The main screen's tabs, the discover page, logging out and the server's 401 and 503 answers. */
public class MainTest extends AppTest {

    @Test
    public void discoverShowsThePageOfItsSettingSharesAndGoesBackFirst() throws Exception {
        MainActivity main = loginToMain();
        click(main, R.id.rb_main_discover);
        WebView web = main.findViewById(R.id.wv_home_find);
        ShadowWebView page = shadowOf(web);
        // The discover page is loaded from the test server's own base URL.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(server.url()));

        // the page's share button calls the app through its JavaScript interface
        Object share = page.getJavascriptInterface("native");
        // The bridge is registered under the name native; getMethod finds Share, and setAccessible
        // lets reflection call it whatever the access of its class, passing JSON as the page's
        // script would.
        Method call = share.getClass().getMethod("Share", String.class);
        call.setAccessible(true);
        call.invoke(share, "{\"Title\":\"诊所活动\",\"Url\":\"" + server.url() + "a.html\",\"Content\":\"活动\"}");
        // Idling the main looper lets the share dialog posted by the bridge appear before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Back steps back in the page first, then leaves
        page.pushEntryToHistory(server.url() + "second.html");
        // With two entries pushed, one Back must step from third.html to second.html and leave the
        // activity running.
        page.pushEntryToHistory(server.url() + "third.html");
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(server.url() + "second.html", web.getUrl());
    }

    @Test
    public void logOutFromTheSettingsBackToLogin() {
        MainActivity main = loginToMain();
        click(main, R.id.rb_main_mine);
        click(main, R.id.rl_user_center_clinic_setting);
        UserSettingActivity settings = follow(nextStarted(main));
        click(settings, R.id.tv_user_setting_about_logout);
        // A confirmation is answered only if a dialog is showing, so the test passes with or
        // without one.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        Intent login = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging out must clear the stored token and also end the session on the server.
        assertTrue(SPUtil.getString("AccessToken").isEmpty());
        assertTrue(server.records("sessions").isEmpty());
    }

    @Test
    public void anEndedSessionLeadsBackToLogin() {
        MainActivity main = loginToMain();
        server.reset();   // the server forgets the session: the next call answers 401
        click(main, R.id.rb_main_mine);
        // The tap on 我的 sends the request that gets the 401, and that answer starts the login
        // screen.
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The token is cleared after the redirect, so it is polled rather than asserted at once.
        waitFor(() -> SPUtil.getString("AccessToken").isEmpty());
    }

    @Test
    public void anUpdatingSystemShowsItsNotice() {
        MainActivity main = loginToMain();
        // The maintenance answer carries a title, content and an empty image; the dialog must show
        // its content and a 确定 button.
        server.setMaintenance("{\"Title\":\"系统升级中\",\"Content\":\"预计一小时后恢复\",\"Image\":\"\"}");
        click(main, R.id.rb_main_mine);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预计一小时后恢复"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定"));
    }
}
