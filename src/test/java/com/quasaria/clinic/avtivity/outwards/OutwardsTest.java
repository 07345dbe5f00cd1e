package com.quasaria.clinic.avtivity.outwards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkListActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.ActionsF;

public class OutwardsTest extends AppTest {

    static JsonObject record(String kind, String id) {
        for (JsonObject r : ActionsF.records(server, kind)) {
            if (id.equals(r.get(r.has("Id") ? "Id" : "ID").getAsString())) return r;
        }
        return null;
    }

    /** Like waitFor, but lets the main looper's clock run too (screens switch views with postDelayed). */
    static void waitClock(java.util.concurrent.Callable<Boolean> cond) {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return cond.call();
        });
    }

    static void waitShown(Activity a, String text) {
        waitClock(() -> find(a.getWindow().getDecorView(), text) != null);
    }

    static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void browseOrderAndRegisterReturn() {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        waitShown(list, "李四");
        settle();
        System.out.println("LIST " + screen(list));
        tap(list, "李四");
        final OutWorkDetailActivity detail = follow(nextStarted(list));
        waitClock(() -> screen(detail).contains("李四"));
        settle();
        System.out.println("DETAIL " + screen(detail));
        click(detail, R.id.btn_2);
        Intent back = nextStarted(detail);
        final Activity backScreen = follow(back);
        settle();
        System.out.println("BACK " + screen(backScreen));
        click(backScreen, R.id.right_btn);
        waitFor(() -> backScreen.isFinishing());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertEquals(2, record("outsideProcesses", "351").get("Status").getAsInt());
    }

    @Test
    public void newOrderWithPatientTeethAndUnit() {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        tap(list, "新建加工单");
        final Activity form = follow(nextStarted(list));
        waitClock(() -> screen(form).contains("精工义齿"));
        System.out.println("FORM " + screen(form));
        // the patient, from the search screen
        click(form, R.id.rl_name);
        Intent searchIntent = nextStarted(form);
        final Activity search = follow(searchIntent);
        type(search, R.id.et_search, "张三");
        click(search, R.id.tv_search);
        waitShown(search, "张三");
        System.out.println("SEARCH " + screen(search));
        tap(search, "张三");
        shadowOf(form).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        // the teeth: 11 on the permanent chart, then the items screen posts them back
        click(form, R.id.rlSelectTooth);
        final Activity teeth = follow(nextStarted(form));
        settle();
        System.out.println("TEETH " + screen(teeth));
        tap(teeth, "11");
        click(teeth, R.id.right_btn);
        final Activity items = follow(nextStarted(teeth));
        settle();
        System.out.println("ITEMS " + screen(items));
        click(items, R.id.right_btn);
        settle();
        System.out.println("FORM2 " + screen(form));
        System.out.println("RESULT " + shadowOf(search).getResultCode());
        click(form, R.id.right_btn);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Intent detail = nextStarted(form);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        String id = detail.getStringExtra("ID");
        JsonObject order = record("outsideProcesses", id);
        System.out.println("ORDER " + order);
    }
}
