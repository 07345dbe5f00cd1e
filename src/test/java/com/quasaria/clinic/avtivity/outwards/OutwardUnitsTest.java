/*
 * UI tests for the outward-processing units screen, which is reached by tapping the unit row of a
 * new order's form. Each test starts from units(), which logs in, opens a new order and follows
 * its unit row, and gets back the form and the units screen. editUnit and swipeOpen reach a row's
 * hidden 编辑 and 删除 buttons. back plays a finished screen's result into the screen that started it.
 * After the UI acts, unit() reads the server's processCompanies records, and the tests check there
 * what was saved, picked or deleted.
 */
package com.quasaria.clinic.avtivity.outwards;

import static com.quasaria.clinic.avtivity.outwards.OutwardsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkListActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OutwardActions;

/** Outward processing units (加工单位) and their contacts, reached from a new order's unit row. */
public class OutwardUnitsTest extends AppTest {

    @Before
    public void butterKnifeClicksOn() {
        // Runs before every test in this class, ahead of the test's own screen steps.
        nextFrame();
    }

    static JsonObject unit(String name) {
        // Scans the server's processCompanies records in order and returns the first one whose
        // Name matches exactly.
        for (JsonObject r : OutwardActions.records(server, "processCompanies")) {
            if (name.equals(r.get("Name").getAsString())) return r;
        }
        // A missing unit gives null rather than an exception; deleteUnitAfterConfirm relies on
        // that in its assertNull.
        return null;
    }

    /** A new order's form, then its unit row: the units screen with the clinic's units. */
    static Activity[] units() {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        tap(list, "新建加工单");
        final Activity form = follow(nextStarted(list));
        // The form preselects the first unit, 精工义齿, once its data has loaded, so this waits for
        // the form to be ready before tapping the unit row.
        waitClock(() -> screen(form).contains("精工义齿"));
        click(form, R.id.rlSelectCompany);
        // The intent is read before it is followed. follow alone would be enough here because
        // nothing is returned to the form.
        Intent toUnits = nextStarted(form);
        final Activity units = follow(toUnits);
        // 华美技工所 is the second unit, so seeing it on screen means the list has loaded, not just its
        // first row.
        waitClock(() -> screen(units).contains("华美技工所"));
        // Index 0 is the order form and index 1 is the units screen; callers use s[1].
        return new Activity[]{form, units};
    }

    /** Plays a screen started for a result back to the one that started it. */
    static void back(Activity to, Intent started, Activity from) {
        // The started intent must be the one that the caller's start produced, so that
        // receiveResult can pair the result with the caller's original request.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Swipes the row open, as a finger does, so its 编辑 and 删除 show. */
    static void swipeOpen(View row) {
        ((com.daimajia.swipe.SwipeLayout) row).open(false);
        // Runs the work the open posted to the main looper, so the swiped-in buttons are laid out
        // before they are tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Swipes the unit's row open and taps its 编辑: the unit's form. */
    static Activity editUnit(Activity units, String unit) {
        View row = find(units.findViewById(R.id.recycleView), unit);
        while (row.getId() != R.id.swipe) row = (View) row.getParent();
        swipeOpen(row);
        tap(row, "编辑");
        // The 编辑 button starts the unit's form, and that started screen is what the method
        // returns.
        return follow(nextStarted(units));
    }

    @Test
    public void newUnitWithContactIsSavedAndPicked() {
        Activity[] s = units();
        final Activity units = s[1];
        tap(units, "新增加工单位");
        final Activity edit = follow(nextStarted(units));
        assertTrue(screen(edit), screen(edit).contains("新增加工单位"));
        tap(edit, "保存");
        // An empty name is the first check to fail, before the address, phone or contacts are
        // looked at.
        assertEquals("单位名称不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.exName, "美白技工所");
        type(edit, R.id.exAddress, "深南大道9号");
        type(edit, R.id.exMobile, "13712345678");
        // no contact yet
        click(edit, R.id.right_btn);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());

        tap(edit, "添加联系人");
        Intent toContact = nextStarted(edit);
        Activity contact = follow(toContact);
        type(contact, R.id.exName, "钱师傅");
        click(contact, R.id.right_btn);
        // A contact with a name but no phone is refused with its own toast and stays open.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.exMobile, "13700000999");
        click(contact, R.id.right_btn);
        // Once both fields are valid the contact screen finishes itself, so its result is ready to
        // be handed back.
        assertTrue(contact.isFinishing());
        back(edit, toContact, contact);
        waitClock(() -> screen(edit).contains("钱师傅"));

        click(edit, R.id.right_btn);
        // Saving runs off the main thread, so the test waits for the form to finish before
        // checking the toast and the stored unit.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = unit("美白技工所");
        assertEquals("13712345678", saved.get("Tel").getAsString());
        assertEquals("深南大道9号", saved.get("Address").getAsString());
        JsonArray contacts = saved.getAsJsonArray("ContactList");
        // Exactly one contact is stored: the one added through the contact screen, and no
        // duplicate.
        assertEquals(1, contacts.size());
        assertEquals("13700000999", contacts.get(0).getAsJsonObject().get("Tel").getAsString());
    }

    @Test
    public void unitTappedIsTheOrdersUnit() {
        Activity[] s = units();
        tap(s[1], "华美技工所");
        // Tapping a unit name, not its swiped buttons, picks it and closes the units screen at
        // once.
        assertTrue(s[1].isFinishing());
        // 600 is the exact result code that this pick must hand back to the order form.
        assertEquals(600, shadowOf(s[1]).getResultCode());
    }

    @Test
    public void editUnitAndOneOfItsContacts() {
        Activity[] s = units();
        final Activity edit = editUnit(s[1], "精工义齿");
        // The name and address arrive together with the unit's details, so waiting for both keeps
        // the next assertions from running against an empty form.
        waitClock(() -> screen(edit).contains("王师傅") && screen(edit).contains("科技园1号"));
        assertTrue(screen(edit), screen(edit).contains("编辑加工单位") && screen(edit).contains("13755500301"));

        tap(edit, "王师傅");
        Intent toContact = nextStarted(edit);
        Activity contact = follow(toContact);
        assertTrue(screen(contact), screen(contact).contains("编辑联系人"));
        type(contact, R.id.exMobile, "13700000312");
        click(contact, R.id.right_btn);
        back(edit, toContact, contact);
        // The edited phone appears on the unit form only after the contact screen's result is
        // handed back.
        waitClock(() -> screen(edit).contains("13700000312"));
        type(edit, R.id.exAddress, "科技园2号");
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        JsonObject saved = unit("精工义齿");
        assertEquals("科技园2号", saved.get("Address").getAsString());
        JsonArray contacts = saved.getAsJsonArray("ContactList");
        // Editing a contact replaces it in place: there is still one contact, with the same name
        // and the new phone.
        assertEquals(1, contacts.size());
        assertEquals("王师傅", contacts.get(0).getAsJsonObject().get("ContacterName").getAsString());
        assertEquals("13700000312", contacts.get(0).getAsJsonObject().get("Tel").getAsString());
    }

    @Test
    public void deleteUnitAfterConfirm() {
        Activity[] s = units();
        final Activity units = s[1];
        View row = find(units.findViewById(R.id.recycleView), "华美技工所");
        while (row.getId() != R.id.swipe) row = (View) row.getParent();
        swipeOpen(row);
        tap(row, "删除");
        // The delete asks for confirmation in a dialog; its 确定 is searched for inside that
        // dialog's own window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitClock(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(unit("华美技工所"));
        // The list reloads after the delete: the removed unit is gone and 精工义齿 is still listed.
        assertTrue(screen(units), !screen(units).contains("华美技工所") && screen(units).contains("精工义齿"));
    }
}
