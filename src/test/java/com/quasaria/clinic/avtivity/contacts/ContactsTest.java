/*
 * Robolectric tests of the contacts section run against the test server held in the inherited
 * server field. They walk from 通讯录 through the company, patient and other-contact directories.
 * They add, edit and delete contacts, and they build, rename and delete groups and change their
 * members. They also jump lists to a letter and search them. Most moves go through open(), which
 * waits for a row's text, taps it and follows the intent that started. The tests then check the
 * result both on screen and in the server's records, read through ContactActions. Several tests
 * change server data before they open a screen, so that the screen's load picks the change up;
 * aNewGroupWithNoContactsToPick clears the contacts only after openContacts has waited for them.
 */
package com.quasaria.clinic.avtivity.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.contacts.activity.ConstactMainActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

import server.AppointmentActions;
import server.StatisticsActions;
import server.ContactActions;

/**
 * The navigation, waiting and text-finding helpers (loginToMain, openFromHome, tap, follow,
 * nextStarted, waitFor, find, texts) come from AppTest.
 */
public class ContactsTest extends AppTest {

    /** Waits until the screen shows the text; on failure names what it shows. */
    static void waitShows(Activity a, String text) {
        try {
            // waitFor polls the predicate until it holds. On timeout it throws an AssertionError,
            // which is caught below.
            waitFor(() -> {
                // delayed posts need the clock to move
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return find(a.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            // A bare timeout would not say what the screen showed instead, so the error lists the
            // screen's texts.
            throw new AssertionError(a.getClass().getSimpleName() + " does not show " + text + ": " + texts(a.getWindow().getDecorView()));
        }
    }

    /**
     * The main screen is ready only once both of its loads have answered: the recent contact Bob
     * 耗材 shows, and so does the patient count.
     */
    private ConstactMainActivity openContacts() {
        MainActivity main = loginToMain();
        ConstactMainActivity contacts = openFromHome(main, "通讯录");
        waitShows(contacts, "Bob 耗材");
        // The expected count comes from the server's own patient records. If it holds n patients,
        // the text n must appear somewhere on the screen.
        waitShows(contacts, String.valueOf(ContactActions.records(server, "patients").size()));
        return contacts;
    }

    /**
     * A row's text may show only after a load, so the wait comes before the tap. The activity
     * returned is the one the tap started, built by Robolectric from that intent.
     */
    private Activity open(Activity from, String row) {
        waitShows(from, row);
        tap(from, row);
        return follow(nextStarted(from));
    }

    @Test
    public void mainShowsCountsRecentAndDirectories() {
        ConstactMainActivity contacts = openContacts();
        Activity company = open(contacts, "公司同事");
        waitShows(company, "演示护士");
        Activity patientList = open(contacts, "患者");
        waitShows(patientList, "张备患");
        Activity other = open(contacts, "其他联系人");
        waitShows(other, "供应商");
        waitShows(other, "重要联系人");
        // Each directory's 返回 must finish its own screen. All three are still open here, since
        // open() never closes the screen it leaves.
        for (Activity a : new Activity[]{company, patientList, other}) {
            tap(a, "返回");
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void otherContactsListAndDetail() {
        Activity other = open(openContacts(), "其他联系人");
        Activity all = open(other, "全部联系人");
        waitShows(all, "Alice 技工");
        waitShows(all, "Bob 耗材");
        Activity detail = open(all, "Alice 技工");
        waitShows(detail, "美齿技工所");
        tap(detail, "返回");
        tap(all, "返回");
        assertTrue(detail.isFinishing() && all.isFinishing());
    }

    @Test
    public void addContact() {
        Activity other = open(openContacts(), "其他联系人");
        tap(other, "添加联系人");
        Activity add = follow(nextStarted(other));
        type(add, R.id.et_name, "Carol 新联系人");
        type(add, R.id.et_tel, "13900000099");
        // Choosing 女 here is stored as Sex "1" on the server, as checked below.
        tap(add, "女");
        tap(add, "更多信息");
        // The area picker is confirmed at its first position, which gives the province 广东省 checked
        // below.
        tap(add, "地区");
        tapInPopup("确定");
        // the first tap fetches the colleagues, the next one shows them to pick
        tap(add, "相关人员");
        // field reads the activity's private field. It becomes non-null once the colleagues'
        // answer has arrived, so the second tap can show the list.
        waitFor(() -> field(add, "mCompanyContactBean") != null);
        tap(add, "相关人员");
        tapInPopup("确定");
        // Only the start of the picture screen is checked. No picture is picked, so the save goes
        // ahead without one.
        tap(add, "头像");
        assertEquals(com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity.class.getName(),
                nextStarted(add).getComponent().getClassName());
        tap(add, "保存");
        waitFor(add::isFinishing);
        // The new contact is looked up on the server by its Name.
        JsonObject c = ContactActions.record(server, "contacts", "Name", "Carol 新联系人");
        assertNotNull(c);
        assertEquals("13900000099", c.get("Tel").getAsString());
        assertEquals("1", c.get("Sex").getAsString());
        assertEquals("广东省", c.get("Province").getAsString());
        String picked = ((android.widget.TextView) add.findViewById(R.id.tv_related_person_value)).getText().toString();
        // The colleague shown on the form must be the worker whose Id the saved contact holds in
        // ConPersonID.
        assertEquals(picked, ContactActions.record(server, "workers", "Id", c.get("ConPersonID").getAsString()).get("WorkerName").getAsString());
    }

    /** 地区 turned to a province the address data gives no cities (台湾省), then 确定: the form shows that province. */
    @Test
    public void addContactInAProvinceWithoutCities() {
        // An extra province with an empty city array is added to the server's address document.
        // This happens before the form opens, so the picker's load includes it.
        JsonObject province = new JsonObject();
        province.addProperty("PC", "710000");
        province.addProperty("P", "台湾省");
        province.add("city", new com.google.gson.JsonArray());
        AppointmentActions.doc(server, "address").getAsJsonArray("Items").add(province);
        Activity other = open(openContacts(), "其他联系人");
        tap(other, "添加联系人");
        Activity add = follow(nextStarted(other));
        tap(add, "更多信息");
        tap(add, "地区");
        java.util.List<com.quasaria.clinic.widget.picker.lib.WheelView> wheels = new java.util.ArrayList<>();
        // The picker's popup is read from the activity's addressPickerView field, not from the
        // latest popup.
        wheels(((android.widget.PopupWindow) field(add, "addressPickerView")).getContentView(), wheels);
        turn(wheels.get(0), "台湾省");
        // the wheel comes to rest there and tells its listener, as after a finger's turn
        ((com.quasaria.clinic.widget.picker.listener.OnItemSelectedListener) field(wheels.get(0), "onItemSelectedListener"))
                .onItemSelected(wheels.get(0).getCurrentItem());
        tapInPopup("确定");
        assertEquals("台湾省", ((android.widget.TextView) add.findViewById(R.id.tv_area_value)).getText().toString());
    }

    /** 其他联系人 → groups → 新增 with this name: the screen to pick its members. */
    private Activity openNewGroupMembers(ConstactMainActivity contacts, String group) {
        Activity other = open(contacts, "其他联系人");
        click(other, R.id.tv_right_1);
        Activity groups = follow(nextStarted(other));
        waitShows(groups, "供应商");
        click(groups, R.id.tv_add_group);
        Activity name = follow(nextStarted(groups));
        type(name, R.id.edit_tag_name, group);
        click(name, R.id.tx_right);
        return follow(nextStarted(name));
    }

    @Test
    public void aGroupAddedWithAMember() {
        Activity members = openNewGroupMembers(openContacts(), "医院同行");
        waitShows(members, "Bob 耗材");
        // While contacts exist, the empty-list text must not show.
        assertNull(find(members.getWindow().getDecorView(), "暂无联系人"));
        tap(members, "Bob 耗材");
        click(members, R.id.right_btn);
        // the group list under the new group's screens comes back, closing them
        Intent back = nextStarted(members);
        // Only the CLEAR_TOP bit is compared, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity again = follow(back);
        waitShows(again, "医院同行");
        JsonObject group = ContactActions.record(server, "contactGroups", "GroupName", "医院同行");
        assertNotNull(group);
        String code = group.get("GroupCode").getAsString();
        // H-C2 is the record behind Bob 耗材, as editAndDeleteAContact shows. Once the group is
        // saved, that record carries the new group's code in AddressListCode.
        assertEquals(code, ContactActions.record(server, "contacts", "Id", "H-C2").get("AddressListCode").getAsString());

        Activity inGroup = open(again, "医院同行");
        waitShows(inGroup, "Bob 耗材");
    }

    /** The member picker's letter bar jumps to the letter, and the contacts checked stay checked. */
    @Test
    public void newGroupMembersJumpToALetter() {
        // This adds 48 contacts, two for each letter from C to Z. None of them is in a group. c *
        // 10 + i is int arithmetic on the char code: for 'C' (67) and i = 1 it gives 671, so the
        // Tel is 139100671.
        for (char c = 'C'; c <= 'Z'; c++) {
            for (int i = 1; i <= 2; i++) {
                server.put("contacts", "{\"Id\":\"H-CX" + c + i + "\",\"HospitalCode\":\"H10001\",\"Name\":\"" + c + "联系人" + i + "\",\"Tel\":\"139100"
                        + (c * 10 + i) + "\",\"IsImportant\":false,\"AddressListCode\":\"\",\"AddDateTime\":\"2020-01-01T00:00:00\"}");
            }
        }
        Activity members = openNewGroupMembers(openContacts(), "医院同行");
        waitShows(members, "Bob 耗材");
        tap(members, "Bob 耗材");
        // The member picker's letter bar has the id sideBar, not the default sv_right.
        touchLetter(members, R.id.sideBar, "E");
        try {
            // A jump to E puts the first E contact at the top, as the first completely visible
            // row.
            waitFor(() -> firstRow(members).contains("E联系人1"));
        } catch (AssertionError e) {
            throw new AssertionError("first row " + firstRow(members) + " of " + texts(members.getWindow().getDecorView()));
        }
        click(members, R.id.right_btn);
        waitFor(members::isFinishing);
        // Bob was checked before the jump. His record still gets the group's code, so the check
        // survived the scroll.
        String code = ContactActions.record(server, "contactGroups", "GroupName", "医院同行").get("GroupCode").getAsString();
        assertEquals(code, ContactActions.record(server, "contacts", "Id", "H-C2").get("AddressListCode").getAsString());
    }

    /** With no contacts, the member picker says so in place of its list. */
    @Test
    public void aNewGroupWithNoContactsToPick() {
        ConstactMainActivity contacts = openContacts();
        // The contacts are cleared only after openContacts has waited for Bob 耗材. The member
        // picker then loads an empty list.
        StatisticsActions.clear(server, "contacts");
        Activity members = openNewGroupMembers(contacts, "医院同行");
        waitShows(members, "暂无联系人");
    }

    static View popupView() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Failing here with a message is clearer than a NullPointerException on the next line.
        assertNotNull("no popup", p);
        return p.getContentView();
    }

    @Test
    public void anEmployeesDetails() {
        Activity company = open(openContacts(), "公司同事");
        Activity employee = open(company, "演示护士");
        waitShows(employee, "13800000002");
        tap(employee, "返回");
        assertTrue(employee.isFinishing());
    }

    @Test
    public void editAndDeleteAContact() {
        // kept with an area code only, and in no group
        server.edit("contacts", "Id", "H-C2", "{\"Phone\":\"010-\",\"AddressListCode\":null}");
        Activity other = open(openContacts(), "其他联系人");
        Activity all = open(other, "全部联系人");
        Activity detail = open(all, "Bob 耗材");
        waitShows(detail, "齿科耗材公司");
        click(detail, R.id.right_btn);
        // ll_modity in the detail's menu popup starts the edit form.
        popupView().findViewById(R.id.ll_modity).performClick();
        Activity edit = follow(nextStarted(detail));
        // The edit form fills its fields after a load, so the test waits for the name before
        // reading the other fields.
        waitFor(() -> "Bob 耗材".contentEquals(((android.widget.TextView) edit.findViewById(R.id.et_name)).getText()));
        // The stored Phone "010-" is split at the dash into the area code 010 and an empty number.
        assertEquals("010", ((android.widget.TextView) edit.findViewById(R.id.et_landline_area_code)).getText().toString());
        assertEquals("", ((android.widget.TextView) edit.findViewById(R.id.et_landline)).getText().toString());
        type(edit, R.id.et_company, "新耗材公司");
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        JsonObject saved = ContactActions.record(server, "contacts", "Id", "H-C2");
        assertEquals("新耗材公司", saved.get("Company").getAsString());
        // A save without touching the phone writes "010-" back unchanged, and turns the null group
        // code into an empty one.
        assertEquals("010-", saved.get("Phone").getAsString());
        assertEquals("", saved.get("AddressListCode").getAsString());

        click(detail, R.id.right_btn);
        popupView().findViewById(R.id.ll_delete).performClick();
        // The delete asks for confirmation in a dialog. Its 确定 is tapped in the dialog's own
        // window.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertNull(ContactActions.record(server, "contacts", "Id", "H-C2"));
    }

    @Test
    public void aGroupRenamedAndDeleted() {
        Activity other = open(openContacts(), "其他联系人");
        click(other, R.id.tv_right_1);
        Activity groups = follow(nextStarted(other));
        waitShows(groups, "供应商");
        // The rename action sits in the row's swipe view, reached by rowAction without a swipe.
        rowAction(groups, "供应商", R.id.item_modify);
        Activity name = follow(nextStarted(groups));
        assertEquals("供应商", ((android.widget.TextView) name.findViewById(R.id.edit_tag_name)).getText().toString());
        type(name, R.id.edit_tag_name, "耗材供应商");
        click(name, R.id.tx_right);
        waitFor(name::isFinishing);
        // G9001 is the code of the group that was named 供应商. It keeps its code and only the name
        // changes.
        assertEquals("耗材供应商", ContactActions.record(server, "contactGroups", "GroupCode", "G9001").get("GroupName").getAsString());
        // back on the list, which reloads on resume
        new android.app.Instrumentation().callActivityOnResume(groups);
        waitShows(groups, "耗材供应商");

        rowAction(groups, "耗材供应商", R.id.item_delete);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(ContactActions.record(server, "contactGroups", "GroupCode", "G9001"));
        // H-C1, a member of that group, is left with an empty group code once the group is
        // deleted.
        assertEquals("", ContactActions.record(server, "contacts", "Id", "H-C1").get("AddressListCode").getAsString());
        assertNull(find(groups.getWindow().getDecorView(), "耗材供应商"));
        tap(groups, "返回");
        assertTrue(groups.isFinishing());
    }

    /** The last group deleted on another phone: the group list, reloaded on resume, shows none. */
    @Test
    public void aGroupDeletedElsewhereLeavesTheList() {
        Activity other = open(openContacts(), "其他联系人");
        click(other, R.id.tv_right_1);
        Activity groups = follow(nextStarted(other));
        waitShows(groups, "供应商");
        // The groups are cleared on the server after the list has shown them, as if deleted from
        // another phone.
        StatisticsActions.clear(server, "contactGroups");
        new android.app.Instrumentation().callActivityOnResume(groups);
        // Only the resume reload can drop the group, since nothing else asks the server again.
        waitFor(() -> find(groups.getWindow().getDecorView(), "供应商") == null);
    }

    @Test
    public void importantContacts() {
        Activity other = open(openContacts(), "其他联系人");
        Activity important = open(other, "重要联系人");
        waitShows(important, "Alice 技工");
        // Bob 耗材 exists but is not marked important, so he must not be listed here.
        assertNull(find(important.getWindow().getDecorView(), "Bob 耗材"));
    }

    @Test
    public void contactsOfAGroup() {
        Activity other = open(openContacts(), "其他联系人");
        Activity group = open(other, "供应商");
        waitShows(group, "Alice 技工");
        assertNull(find(group.getWindow().getDecorView(), "Bob 耗材"));
    }

    @Test
    public void aMemberRemovedFromAGroup() {
        Activity other = open(openContacts(), "其他联系人");
        click(other, R.id.tv_right_1);
        Activity groups = follow(nextStarted(other));
        Activity inGroup = open(groups, "供应商");
        waitShows(inGroup, "Alice 技工");
        // Removing a member is the row's swipe action on the group's member list.
        rowAction(inGroup, "Alice 技工", R.id.tv_contact_group_delete);
        waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Removing Alice from the group only clears her record's group code; the contact itself
        // stays.
        assertEquals("", ContactActions.record(server, "contacts", "Id", "H-C1").get("AddressListCode").getAsString());
        waitFor(() -> find(inGroup.getWindow().getDecorView(), "Alice 技工") == null);
        tap(inGroup, "新增");
        Intent toPick = nextStarted(inGroup);
        // the removed member, the group's last, is no longer handed on as one of its members
        assertTrue(toPick.getParcelableArrayListExtra("contactPersonBean").isEmpty());
        Activity pick = follow(toPick);
        tap(pick, "返回");
        assertTrue(pick.isFinishing());
    }

    /** A swipe row's action (the row's bottom view, hidden until swiped open). */
    private static void rowAction(Activity a, String row, int action) {
        // The search starts at the row's text and climbs through its parents until one of them
        // holds the action view, which is the row's swipe layout. performClick fires the action
        // without a touch, so the hidden view does not need to be swiped into sight.
        View v = find(a.getWindow().getDecorView(), row);
        while (v.findViewById(action) == null) v = (View) v.getParent();
        v.findViewById(action).performClick();
        // Idling the main looper runs the work the click posted, such as the request or the
        // dialog, before the caller goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    /** Touches the letter on the screen's A–Z bar (sv_right) and lifts the finger. */
    static void touchLetter(Activity a, String letter) {
        touchLetter(a, R.id.sv_right, letter);
    }

    /** Touches the letter on the screen's A–Z bar of that id and lifts the finger. */
    static void touchLetter(Activity a, int barId, String letter) {
        View bar = a.findViewById(barId);
        // The touch point is worked out from the bar's height, so a bar that has not been laid out
        // would put every letter at 0.
        assertTrue("the letter bar has no height", bar.getHeight() > 0);
        String[] letters = com.quasaria.clinic.avtivity.patientmanage.views.SideBar.b;
        // The point is the middle of the letter's slot. If SideBar.b held 26 entries and the bar
        // were 520 pixels high, E (index 4) would get (4 + 0.5) × 520 / 26 = 90. A letter missing
        // from b has index -1 and lands above the bar.
        float y = (java.util.Arrays.asList(letters).indexOf(letter) + 0.5f) * bar.getHeight() / letters.length;
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share the down time t. The up comes 20 ms later, at the same point, so the
        // bar sees one touch that is lifted.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The texts of the list's first visible row (rv_main). */
    static java.util.List<String> firstRow(Activity a) {
        android.support.v7.widget.LinearLayoutManager lm = (android.support.v7.widget.LinearLayoutManager)
                ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.rv_main)).getLayoutManager();
        // When no row is completely visible, the position is RecyclerView.NO_POSITION.
        // findViewByPosition then gives null, and the helper returns an empty list.
        View first = lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition());
        return first == null ? java.util.Collections.<String>emptyList() : texts(first);
    }

    /** Types the keyword on a search screen (et_search) and taps its search button. */
    private static void search(Activity a, String keyword) {
        type(a, R.id.et_search, keyword);
        // The search runs on the button, not as the text is typed.
        click(a, R.id.tv_search);
    }

    @Test
    public void patientDirectoryByLetterAndSearch() {
        Activity patients = open(openContacts(), "患者");
        waitShows(patients, "张备患");
        waitShows(patients, "李会员");
        touchLetter(patients, "Z");
        // After the jump to Z, 李会员 has scrolled out of the list. The test waits for that before it
        // checks the rows still shown.
        waitFor(() -> find(patients.getWindow().getDecorView(), "李会员") == null);
        waitShows(patients, "张备患");
        waitShows(patients, "周一鸣");

        tap(patients, "搜索");
        Activity search = follow(nextStarted(patients));
        search(search, "李会");
        waitShows(search, "李会员");
        assertNull(find(search.getWindow().getDecorView(), "张备患"));
        tap(search, "李会员");
        android.content.Intent details = nextStarted(search);
        // The search result carries the patient's record Id to the detail screen. H-P2 is the
        // record behind 李会员.
        assertEquals("H-P2", details.getStringExtra("Id"));
    }

    @Test
    public void companyDirectoryJumpsToALetterAndSearches() {
        // enough colleagues for the list to scroll: 员工A1, 员工A2 … 员工Z2
        for (char c = 'A'; c <= 'Z'; c++) {
            for (int i = 1; i <= 2; i++) {
                // This adds 52 workers. Each PhoneticCode begins with its letter (for example DYG
                // for 员工D1), so the directory files them under that letter. The Tel suffix is c *
                // 10 + i, which gives 651 for 'A' and i = 1.
                server.put("workers", "{\"Id\":\"H-W" + c + i + "\",\"WorkerCode\":\"HW" + c + i + "\",\"WorkerName\":\"员工" + c + i
                        + "\",\"PhoneticCode\":\"" + c + "YG\",\"HospitalCode\":\"H10001\",\"WorkerType\":0,\"Tel\":\"139000" + (c * 10 + i) + "\"}");
            }
        }
        Activity company = open(openContacts(), "公司同事");
        waitShows(company, "演示护士");
        touchLetter(company, "D");
        try {
            // The jump must leave 员工D1 as the first completely visible row. On failure the error
            // shows that row and the whole screen.
            waitFor(() -> firstRow(company).contains("员工D1"));
        } catch (AssertionError e) {
            throw new AssertionError("first row " + firstRow(company) + " of " + texts(company.getWindow().getDecorView()));
        }

        tap(company, "搜索");
        Activity search = follow(nextStarted(company));
        search(search, "护士");
        waitShows(search, "演示护士");
        assertNull(find(search.getWindow().getDecorView(), "演示医生"));
    }

    @Test
    public void otherContactsJumpToALetterAndSearch() {
        for (char c = 'C'; c <= 'Z'; c++) {
            for (int i = 1; i <= 2; i++) {
                server.put("contacts", "{\"Id\":\"H-CX" + c + i + "\",\"HospitalCode\":\"H10001\",\"Name\":\"" + c + "联系人" + i + "\",\"Tel\":\"139100"
                        + (c * 10 + i) + "\",\"IsImportant\":false,\"AddressListCode\":\"\",\"AddDateTime\":\"2020-01-01T00:00:00\"}");
            }
        }
        Activity other = open(openContacts(), "其他联系人");
        Activity all = open(other, "全部联系人");
        waitShows(all, "Alice 技工");
        touchLetter(all, "E");
        try {
            waitFor(() -> firstRow(all).contains("E联系人1"));
        } catch (AssertionError e) {
            throw new AssertionError("first row " + firstRow(all) + " of " + texts(all.getWindow().getDecorView()));
        }

        ((com.quasaria.clinic.widget.TitleBar) other.findViewById(R.id.tb_main)).getTvRight().performClick();
        Activity search = follow(nextStarted(other));
        search(search, "Bob");
        waitShows(search, "Bob 耗材");
        assertNull(find(search.getWindow().getDecorView(), "Alice 技工"));
    }

    /** A search that finds the row, then one that matches nothing: the row is gone, the empty words shown. */
    private static void searchThenNothing(Activity search, String keyword, String row) {
        search(search, keyword);
        waitShows(search, row);
        search(search, "无此人名");
        waitShows(search, "暂无数据");
        // the empty words fill the list: scroll on to where earlier rows would stand
        View list = search.findViewById(R.id.mRecycleView);
        // The list is scrolled one height on, so that a row left over further down would come into
        // view. gone then checks that the row is not there.
        list.scrollBy(0, list.getHeight());
        gone(search, row);
    }

    @Test
    public void otherContactsSearchMatchingNothingClearsTheRows() {
        Activity other = open(openContacts(), "其他联系人");
        ((com.quasaria.clinic.widget.TitleBar) other.findViewById(R.id.tb_main)).getTvRight().performClick();
        searchThenNothing(follow(nextStarted(other)), "Bob", "Bob 耗材");
    }

    @Test
    public void companySearchMatchingNothingClearsTheRows() {
        Activity company = open(openContacts(), "公司同事");
        tap(company, "搜索");
        searchThenNothing(follow(nextStarted(company)), "护士", "演示护士");
    }
}
