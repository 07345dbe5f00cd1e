/*
 * Drives the customer-management screens end to end under Robolectric. Each test logs in, opens
 * the customer list through its icon on the main screen, and then follows every started intent
 * into the next screen as a user would. Some tests first put their own records into the fake
 * server. Results are checked on screen, by searching view trees for texts, and in the server's
 * stored records, read back with ContactActions.record. Waits poll the main looper in small steps
 * because the screens load their data asynchronously, and a @Before hook clears the static tab
 * fragments so each test builds fresh tabs.
 */
package com.quasaria.clinic.avtivity.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.PhonePatientFormsTest;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.ContactActions;

public class CustomersTest extends AppTest {

    /**
     * Advances the main looper 50 ms per poll until some view in the activity's window shows the
     * text. On timeout the AssertionError from waitFor is replaced by one that names the activity
     * and lists what texts() collects from its window, so a failure shows what was on screen
     * instead.
     */
    static void waitShows(Activity a, String text) {
        try {
            waitFor(() -> {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return find(a.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " does not show " + text + ": " + texts(a.getWindow().getDecorView()));
        }
    }

    /** "客户管理" names both the icon group and its icon: the icon is the last one shown. */
    private static Activity openCustomers(MainActivity main) {
        // Collects every visible TextView with exactly this text in depth-first order. The last
        // match is the clickable icon, and with no match get(-1) throws, which fails the test.
        List<TextView> all = new ArrayList<>();
        collectAll(main.getWindow().getDecorView(), "客户管理", all);
        View view = all.get(all.size() - 1);
        // The label itself may carry no listener, so climb to the nearest ancestor that has one,
        // stopping at a view whose parent is no longer a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return follow(nextStarted(main));
    }

    private static void collectAll(View v, String text, List<TextView> out) {
        // Whole subtrees whose root is not VISIBLE are pruned, so labels inside hidden groups are
        // never collected. contentEquals compares the CharSequence without turning it into a
        // String.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectAll(((android.view.ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /**
     * The tab fragments are shared instances that each screen's onDestroy releases; the screens
     * of an earlier test are never destroyed here, so release them as Android would have.
     */
    @org.junit.Before
    public void releaseSharedTabs() throws Exception {
        for (Class<?> c : new Class<?>[]{com.quasaria.clinic.avtivity.customermanagement.fragment.AllCustomersFragment.class,
                com.quasaria.clinic.avtivity.customermanagement.fragment.StrappedCardFragment.class,
                com.quasaria.clinic.avtivity.customermanagement.fragment.MedicalTreatmentFragment.class}) {
            // Each listed class must declare a field named fragment, or getDeclaredField throws
            // NoSuchFieldException. set(null, null) writes the static value and needs no instance.
            java.lang.reflect.Field f = c.getDeclaredField("fragment");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static Activity openCustomersList() {
        MainActivity main = loginToMain();
        Activity list = openCustomers(main);
        // Waiting for the list's own title makes sure the list activity has laid out before its
        // tabs are looked up.
        waitShows(list, "客户管理");
        return list;
    }

    /**
     * Returns the root view of the first attached fragment of that class, which may still be null
     * if the fragment has not created its view. It fails rather than returning null when no such
     * fragment is attached.
     */
    private static View tab(Activity a, Class<?> cls) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /**
     * Like waitShows, but it searches only one subtree, so a text shown in another tab cannot
     * satisfy the wait.
     */
    private static void waitIn(View root, String text) {
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return find(root, text) != null;
        });
    }

    /**
     * The seeded customer has an empty card number and the latest add time of all, so it sorts
     * first in the all tab. The card tab must then list a customer that this test did not seed, so
     * it comes from the server's default data, and must not list the new one.
     */
    @Test
    public void threeTabsListTheirCustomers() {
        // a customer added today, without a card: the newest of all, on the first page
        server.put("patients", "{\"Id\":\"H-T1\",\"HospitalCode\":\"H10001\",\"PatientName\":\"吴今日\",\"Tel\":\"13700009999\","
                + "\"Sex\":0,\"Status\":0,\"Enabled\":1,\"MembershipCardNumber\":\"\",\"AddDateTime\":\"2099-01-01T09:00:00\"}");
        Activity list = openCustomersList();
        View all = tab(list, com.quasaria.clinic.avtivity.customermanagement.fragment.AllCustomersFragment.class);
        waitIn(all, "吴今日");
        click(list, R.id.rl_customer_management_main_trapped_card);
        View card = tab(list, com.quasaria.clinic.avtivity.customermanagement.fragment.StrappedCardFragment.class);
        waitIn(card, "李会员");
        // find returns null when no view shows the text, so this asserts absence.
        assertEquals(null, find(card, "吴今日"));
    }

    @Test
    public void bindAMemberCardForANewCustomer() {
        Activity list = openCustomersList();
        tap(list, "绑卡");
        Activity bind = follow(nextStarted(list));
        type(bind, R.id.et_customers_bind_card_patient_name, "孙办卡");
        type(bind, R.id.et_customers_bind_card_phone, "13733334444");
        type(bind, R.id.et_customers_bind_card_code, "VIP0001");
        tap(bind, "保存");
        // The first save uses VIP0001, which the toast reports as already bound. The test retries
        // with a free number, and the finished screen plus the stored record prove the second save
        // went through.
        waitFor(() -> "该会员卡号已被绑定".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_customers_bind_card_code, "VIP0002");
        tap(bind, "保存");
        waitFor(bind::isFinishing);
        JsonObject p = ContactActions.record(server, "patients", "MembershipCardNumber", "VIP0002");
        assertNotNull(p);
        assertEquals("孙办卡", p.get("PatientName").getAsString());
    }

    /** 绑卡 on a phone: a typed name's matches show under the name in place of 手机号 and 会员卡号; the one tapped fills the name and phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bindCardNameMatchPicksThePatient() {
        PhonePatientFormsTest.namesakes();
        Activity list = openCustomersList();
        tap(list, "绑卡");
        Activity bind = follow(nextStarted(list));
        type(bind, R.id.et_customers_bind_card_patient_name, "孙列");
        // Typing the partial name must bring up a match before the list can be checked.
        waitClock(() -> find(bind.getWindow().getDecorView(), "孙列12") != null);
        shown(bind.getWindow().getDecorView(), "孙列12");
        // While the matches show, the card-number field is not shown, which is how the list takes
        // the form's place.
        assertFalse(bind.findViewById(R.id.et_customers_bind_card_code).isShown());
        tap(bind, "孙列12");
        // Picking a match writes its name into the old-patient name view and its stored phone into
        // the phone field, and the card-number label returns.
        waitFor(() -> "孙列12".contentEquals(((TextView) bind.findViewById(R.id.tv_customers_bind_old_patient_name)).getText()));
        shown(bind.getWindow().getDecorView(), "孙列12");
        assertEquals("13900001912", ((TextView) bind.findViewById(R.id.et_customers_bind_card_phone)).getText().toString());
        shown(bind.getWindow().getDecorView(), "会员卡号");
    }

    /** A picked patient put away with delete on the empty name: the typed name makes a new customer; a failed 保存并充值 leaves 保存 a plain save. */
    @Test
    public void bindCardAfterPuttingAPickedPatientAway() {
        PhonePatientFormsTest.namesakes();
        Activity list = openCustomersList();
        tap(list, "绑卡");
        Activity bind = follow(nextStarted(list));
        type(bind, R.id.et_customers_bind_card_patient_name, "孙列");
        waitClock(() -> find(bind.getWindow().getDecorView(), "孙列12") != null);
        tap(bind, "孙列12");
        // Only an ACTION_DOWN of the delete key is sent, to the name field while it still holds
        // the picked patient.
        bind.findViewById(R.id.et_customers_bind_card_patient_name).dispatchKeyEvent(
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        type(bind, R.id.et_customers_bind_card_patient_name, "孙新卡");
        type(bind, R.id.et_customers_bind_card_phone, "13733335555");
        type(bind, R.id.et_customers_bind_card_code, "VIP0001");
        // 保存并充值 is refused on the taken number. The retry uses 保存, so the null next-started
        // activity below shows the plain save opened no follow-up screen.
        tap(bind, "保存并充值");
        waitFor(() -> "该会员卡号已被绑定".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_customers_bind_card_code, "VIP0003");
        tap(bind, "保存");
        waitFor(bind::isFinishing);
        assertEquals(null, org.robolectric.Shadows.shadowOf(bind).getNextStartedActivity());
        JsonObject p = ContactActions.record(server, "patients", "MembershipCardNumber", "VIP0003");
        assertEquals("孙新卡", p.get("PatientName").getAsString());
        // The earlier pick L12 gains no card number, so the bind went to the newly typed customer.
        assertFalse(ContactActions.record(server, "patients", "Id", "L12").has("MembershipCardNumber"));
    }

    /** 新增客户 on a phone: a typed name's matches show under the name in place of the form, each seen when scrolled to; 关闭 brings the form back. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newCustomerNameMatchesTakeTheFormsPlace() {
        PhonePatientFormsTest.namesakes();
        Activity list = openCustomersList();
        click(list, R.id.tv_customer_management_main_new_customers);
        Activity add = follow(nextStarted(list));
        PhonePatientFormsTest.namesakesShow(add, R.id.et_new_customers_name, "客户来源");
        tap(add, "关闭");
        PhonePatientFormsTest.scrolledTo(add, "客户来源");
    }

    @Test
    public void newCustomer() {
        Activity list = openCustomersList();
        click(list, R.id.tv_customer_management_main_new_customers);
        Activity add = follow(nextStarted(list));
        type(add, R.id.et_new_customers_name, "周新会员");
        type(add, R.id.et_new_customers_phone, "13755556666");
        tap(add, "女");
        tap(add, "出生日期");
        com.quasaria.clinic.avtivity.history.MedicalRecordTest.pickDate("1990年", "5月", "20日");
        // Picking a level before this would find the picker without its rows.
        waitShows(add, "普通会员");   // the levels have come, the first one chosen
        tap(add, "客户等级");
        // Row 1 is the level's second entry, and the assertion below expects a MembershipType of 2
        // for it. The expected Sex of 1 follows the tap on 女.
        pick(add, "conditionPickerView", 1);
        tap(add, "客户来源");
        pick(add, "conditionPickerView2", 0);
        // The source is read from the screen so the assertion can look up its dictionary Code
        // instead of hard-coding one.
        String source = ((TextView) add.findViewById(R.id.tv_new_customers_source)).getText().toString();
        click(add, R.id.tv_toolbar_right);
        waitFor(add::isFinishing);
        JsonObject p = ContactActions.record(server, "patients", "PatientName", "周新会员");
        assertNotNull(p);
        assertEquals("13755556666 1 2", p.get("Tel").getAsString() + " " + p.get("Sex").getAsString() + " " + p.get("MembershipType").getAsString());
        // startsWith allows the stored birth date to carry a time part after the day.
        assertTrue(p.get("BirthDate").getAsString().startsWith("1990-05-20"));
        assertEquals(ContactActions.record(server, "dictDetails", "Name", source).get("Code").getAsString(), p.get("PatientsWith").getAsString());
    }

    /** Turns the wheel of the screen's condition picker (once it shows) to the row and submits it. */
    private static void pick(Activity a, String picker, int row) {
        // The picker is a PopupWindow kept in a field of the activity and may still be null, so
        // the wait checks both that the field is set and that its window shows.
        waitFor(() -> field(a, picker) != null && AppTest.<android.widget.PopupWindow>field(a, picker).isShowing());
        View root = AppTest.<android.widget.PopupWindow>field(a, picker).getContentView();
        ((com.quasaria.clinic.widget.picker.lib.WheelView) root.findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(row);
        root.findViewById(R.id.bt_popu_base_title_submitl).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void adjustThePointsAndSeeTheirHistory() {
        Activity list = openCustomersList();
        waitShows(list, "李会员");   // the list comes from the server
        tap(list, "李会员");
        Activity center = follow(nextStarted(list));
        // The centre is ready only when both the gold-coin row exists and the customer's name
        // shows.
        waitFor(() -> center.findViewById(R.id.rl_patient_center_gold_coin) != null
                && find(center.getWindow().getDecorView(), "李会员") != null);
        click(center, R.id.rl_patient_center_gold_coin);
        Activity notes = follow(nextStarted(center));
        click(notes, R.id.tv_toolbar_right);
        Activity adjust = follow(nextStarted(notes));
        type(adjust, R.id.et_input_adjust_gold_number, "500");
        click(adjust, R.id.tv_toolbar_right);
        waitFor(adjust::isFinishing);
        // The typed 500 ends up as the GoldCoin total while the point record stores a change of
        // 200, so the input is checked as the resulting balance.
        assertEquals(500, ContactActions.record(server, "patients", "Id", "H-P2").get("GoldCoin").getAsInt());
        assertEquals(200, ContactActions.record(server, "pointRecords", "PatientID", "H-P2").get("ChangeNumber").getAsInt());
        // The centre is still open after the adjust screen finished, so its row is clicked again
        // to open a fresh history that has to list the 200.
        click(center, R.id.rl_patient_center_gold_coin);
        Activity history = follow(nextStarted(center));
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return texts(history.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("200"));
        });
    }

    @Test
    public void searchByKeyword() {
        Activity list = openCustomersList();
        click(list, R.id.right_btn);
        Activity search = follow(nextStarted(list));
        type(search, R.id.et_search_content, "VIP0001");
        ((android.widget.EditText) search.findViewById(R.id.et_search_content)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitShows(search, "李会员");
        assertEquals(null, find(search.getWindow().getDecorView(), "张备患"));
    }

    @Test
    public void newCustomerWithMoreInfo() {
        Activity list = openCustomersList();
        click(list, R.id.tv_customer_management_main_new_customers);
        Activity add = follow(nextStarted(list));
        type(add, R.id.et_new_customers_name, "钱更多");
        type(add, R.id.et_new_customers_phone, "13755557777");
        assertTrue(!add.findViewById(R.id.et_new_customers_qq).isShown());   // the rows wait for "more"
        tap(add, "更多信息");
        type(add, R.id.et_new_customers_tel_left, "010");
        type(add, R.id.et_new_customers_tel_right, "1234");
        type(add, R.id.et_new_customers_qq, "10001");
        type(add, R.id.et_new_customers_wx, "qian_wx");
        tap(add, "地址");
        // The intent is kept so the address screen's result can be handed back to this screen by
        // hand.
        android.content.Intent toAddress = nextStarted(add);
        Activity address = follow(toAddress);
        // The area text fills in only after the area data has loaded.
        waitFor(() -> ((TextView) address.findViewById(R.id.tv_clinic_edit_area_select)).length() > 0);
        type(address, R.id.et_clinic_edit_address, "人民路1号");
        click(address, R.id.right_btn);
        // Robolectric does not route a finished activity's result to its caller, so the code and
        // intent are delivered here.
        org.robolectric.Shadows.shadowOf(add).receiveResult(toAddress, org.robolectric.Shadows.shadowOf(address).getResultCode(), org.robolectric.Shadows.shadowOf(address).getResultIntent());
        click(add, R.id.tv_toolbar_right);   // a landline of 4 digits is no number
        assertEquals("请输入正确的座机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A right-hand part of 8 digits passes the check that the 4-digit one failed.
        type(add, R.id.et_new_customers_tel_right, "12345678");
        click(add, R.id.tv_toolbar_right);
        waitFor(add::isFinishing);
        JsonObject p = ContactActions.record(server, "patients", "PatientName", "钱更多");
        // The landline is stored as its two parts joined by a hyphen, "010" and "12345678" giving
        // "010-12345678".
        assertEquals("010-12345678 10001 qian_wx 人民路1号", p.get("Phone").getAsString() + " " + p.get("QQ").getAsString()
                + " " + p.get("WeiXin").getAsString() + " " + p.get("Address").getAsString());
    }

    @Test
    public void theVisitedTabNamesTheDoctor() {
        Activity list = openCustomersList();
        click(list, R.id.rl_customer_management_main_medical_treatment);
        // The visit tab shows the doctor's name with a "Dr." prefix.
        waitIn(tab(list, com.quasaria.clinic.avtivity.customermanagement.fragment.MedicalTreatmentFragment.class), "Dr.演示医生");
    }

    @Test
    public void theDateFilterKeepsTheVisitsOfThoseDays() {
        // This customer has a recent visit that does not fall on the day picked below.
        server.put("patients", "{\"Id\":\"H-T2\",\"HospitalCode\":\"H10001\",\"PatientName\":\"郑近诊\",\"Tel\":\"13700008888\","
                + "\"Sex\":0,\"Status\":0,\"Enabled\":1,\"RecentVisitTime\":\"2026-12-05T09:00:00\",\"AddDateTime\":\"2099-01-01T09:00:00\"}");
        Activity list = openCustomersList();
        View all = tab(list, com.quasaria.clinic.avtivity.customermanagement.fragment.AllCustomersFragment.class);
        waitIn(all, "郑近诊");
        click(list, R.id.rl_customer_management_main_screen);
        // The filter is the most recent popup window the application has shown.
        View filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{R.id.tv_all_recharge_screen_starttime, R.id.tv_all_recharge_screen_endtime}) {
            nextFrame();
            filter.findViewById(id).performClick();
            // The start and end are both set to the same day, so the range covers one day.
            com.quasaria.clinic.avtivity.history.MedicalRecordTest.pickDate("2024年", "3月", "1日");
        }
        filter.findViewById(R.id.tv_all_recharge_screen_ok).performClick();
        // The new customer must drop out while a customer from the default data stays, which shows
        // the list was filtered rather than emptied.
        waitFor(() -> find(all, "郑近诊") == null && find(all, "李会员") != null);
    }
}
