package com.quasaria.clinic.avtivity.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.activity.ConstactMainActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

import server.ActionsH;

public class ContactsTest extends AppTest {

    /** Waits until the screen shows the text; on failure names what it shows. */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(() -> {
                // delayed posts need the clock to move
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return find(a.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " does not show " + text + ": " + texts(a.getWindow().getDecorView()));
        }
    }

    private ConstactMainActivity openContacts() {
        MainActivity main = loginToMain();
        ConstactMainActivity contacts = openFromHome(main, "通讯录");
        waitShows(contacts, "Bob 耗材");
        return contacts;
    }

    private Activity open(Activity from, String row) {
        waitShows(from, row);
        tap(from, row);
        return follow(nextStarted(from));
    }

    @Test
    public void mainShowsCountsRecentAndDirectories() {
        ConstactMainActivity contacts = openContacts();
        int patients = ActionsH.records(server, "patients").size();
        waitShows(contacts, String.valueOf(patients));
        Activity company = open(contacts, "公司同事");
        waitShows(company, "演示护士");
        Activity patientList = open(contacts, "患者");
        waitShows(patientList, "张备患");
        Activity other = open(contacts, "其他联系人");
        waitShows(other, "供应商");
        waitShows(other, "重要联系人");
    }

    @Test
    public void otherContactsListAndDetail() {
        Activity other = open(openContacts(), "其他联系人");
        Activity all = open(other, "全部联系人");
        waitShows(all, "Alice 技工");
        waitShows(all, "Bob 耗材");
        Activity detail = open(all, "Alice 技工");
        waitShows(detail, "美齿技工所");
    }

    @Test
    public void addContact() {
        Activity other = open(openContacts(), "其他联系人");
        click(other, R.id.tv_add_contact);
        Activity add = follow(nextStarted(other));
        type(add, R.id.et_name, "Carol 新联系人");
        type(add, R.id.et_tel, "13900000099");
        click(add, R.id.right_btn);
        waitFor(add::isFinishing);
        JsonObject c = ActionsH.record(server, "contacts", "Name", "Carol 新联系人");
        assertNotNull(c);
        assertEquals("13900000099", c.get("Tel").getAsString());
    }

    @Test
    public void aGroupAddedWithAMember() {
        Activity other = open(openContacts(), "其他联系人");
        click(other, R.id.tv_right_1);
        Activity groups = follow(nextStarted(other));
        waitShows(groups, "供应商");
        click(groups, R.id.tv_add_group);
        Activity name = follow(nextStarted(groups));
        type(name, R.id.edit_tag_name, "医院同行");
        click(name, R.id.tx_right);
        Activity members = follow(nextStarted(name));
        waitShows(members, "Bob 耗材");
        tap(members, "Bob 耗材");
        click(members, R.id.right_btn);
        Activity again = follow(nextStarted(members));
        waitShows(again, "医院同行");
        JsonObject group = ActionsH.record(server, "contactGroups", "GroupName", "医院同行");
        assertNotNull(group);
        String code = group.get("GroupCode").getAsString();
        assertEquals(code, ActionsH.record(server, "contacts", "Id", "H-C2").get("AddressListCode").getAsString());

        Activity inGroup = open(again, "医院同行");
        waitShows(inGroup, "Bob 耗材");
    }

    static View popupView() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    @Test
    public void anEmployeesDetails() {
        Activity company = open(openContacts(), "公司同事");
        Activity employee = open(company, "演示护士");
        waitShows(employee, "13800000002");
    }

    @Test
    public void editAndDeleteAContact() {
        Activity other = open(openContacts(), "其他联系人");
        Activity all = open(other, "全部联系人");
        Activity detail = open(all, "Bob 耗材");
        waitShows(detail, "齿科耗材公司");
        click(detail, R.id.right_btn);
        popupView().findViewById(R.id.ll_modity).performClick();
        Activity edit = follow(nextStarted(detail));
        waitFor(() -> "Bob 耗材".contentEquals(((android.widget.TextView) edit.findViewById(R.id.et_name)).getText()));
        type(edit, R.id.et_company, "新耗材公司");
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        assertEquals("新耗材公司", ActionsH.record(server, "contacts", "Id", "H-C2").get("Company").getAsString());

        click(detail, R.id.right_btn);
        popupView().findViewById(R.id.ll_delete).performClick();
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertNull(ActionsH.record(server, "contacts", "Id", "H-C2"));
    }

    @Test
    public void aGroupRenamedAndDeleted() {
        Activity other = open(openContacts(), "其他联系人");
        click(other, R.id.tv_right_1);
        Activity groups = follow(nextStarted(other));
        waitShows(groups, "供应商");
        rowAction(groups, "供应商", R.id.item_modify);
        Activity name = follow(nextStarted(groups));
        assertEquals("供应商", ((android.widget.TextView) name.findViewById(R.id.edit_tag_name)).getText().toString());
        type(name, R.id.edit_tag_name, "耗材供应商");
        click(name, R.id.tx_right);
        waitFor(name::isFinishing);
        assertEquals("耗材供应商", ActionsH.record(server, "contactGroups", "GroupCode", "G9001").get("GroupName").getAsString());
        // back on the list, which reloads on resume
        new android.app.Instrumentation().callActivityOnResume(groups);
        waitShows(groups, "耗材供应商");

        rowAction(groups, "耗材供应商", R.id.item_delete);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(ActionsH.record(server, "contactGroups", "GroupCode", "G9001"));
        assertEquals("", ActionsH.record(server, "contacts", "Id", "H-C1").get("AddressListCode").getAsString());
        assertNull(find(groups.getWindow().getDecorView(), "耗材供应商"));
    }

    /** A swipe row's action (the row's bottom view, hidden until swiped open). */
    private static void rowAction(Activity a, String row, int action) {
        View v = find(a.getWindow().getDecorView(), row);
        while (v.findViewById(action) == null) v = (View) v.getParent();
        v.findViewById(action).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
