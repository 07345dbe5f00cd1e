/*
 * Checks that customer, contact, case and 备患管理 controls show a word for their job and open what
 * that word says. Controls are found by their text or by an empty field's hint in the view tree.
 * Where a helper here or the base class checks, the control must take room on screen before it is
 * acted on the way a finger would. Popups and pickers are read from the screen's own fields by
 * name through field. Before each test, the shared static tab fragments are cleared so that no
 * earlier test's instance carries over.
 */
package com.quasaria.clinic.avtivity.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.customermanagement.fragment.AllCustomersFragment;
import com.quasaria.clinic.avtivity.customermanagement.fragment.MedicalTreatmentFragment;
import com.quasaria.clinic.avtivity.customermanagement.fragment.StrappedCardFragment;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import server.ContactActions;

/** Controls that showed no word, or one word for different jobs, name what they do. */
@Config(qualifiers = "w411dp-h891dp")
public class CustomerContactWordsTest extends AppTest {

    /** The camera tile's glyph (◉ in the icon font) and word. */
    private static final String CAMERA = "\u25C9 拍照";

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Idles the main looper in 50 ms steps until the text appears. On timeout the error is thrown
     * again with every text in the tree, so a failure shows what the screen held.
     */
    private static void waitIn(View root, String text) {
        try {
            waitFor(() -> {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return find(root, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
    }

    /** The tab fragments are shared instances; release those of an earlier test, as its screen's onDestroy would. */
    @Before
    public void releaseSharedTabs() throws Exception {
        // Each class's static field named fragment is set to null by reflection. A class lacking
        // that field makes setup throw.
        for (Class<?> c : new Class<?>[]{AllCustomersFragment.class, StrappedCardFragment.class, MedicalTreatmentFragment.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("fragment");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Scrolls the form, as a finger would, until the view showing the text is at the top of its scroll view. */
    private static void scrollTo(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        // Adds each view's top while climbing until the view sits directly in the ScrollView,
        // which gives its offset in the scrolled content. For example, a label at 40 inside a row
        // at 300 gives 340. The view must have a ScrollView above it.
        int top = 0;
        while (!(v.getParent() instanceof android.widget.ScrollView)) {
            top += v.getTop();
            v = (View) v.getParent();
        }
        ((android.widget.ScrollView) v.getParent()).scrollTo(0, top);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view whose hint reads this text (an empty field's word), shown and tapped as a finger would. */
    private static void tapHint(Activity a, String hint) {
        // Fails and names the hint when no empty visible field reads it, or when that field has no
        // size or nothing of it on screen.
        TextView view = findHint(root(a), hint);
        assertNotNull("no field reads " + hint, view);
        assertTrue(hint + " takes no room", view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect()));
        nextFrame();
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first, skipping subtrees that are not VISIBLE, for the first TextView whose
     * text is empty and whose hint equals the given word. A null hint is compared as an empty
     * string.
     */
    private static TextView findHint(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && hint.contentEquals(((TextView) v).getHint() == null ? "" : ((TextView) v).getHint())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = findHint(((android.view.ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects, in tree order, every TextView with exactly this text, skipping subtrees that are
     * not VISIBLE.
     */
    private static void collect(View v, String text, java.util.List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /** Turns the condition picker the screen keeps in that field to the row and submits it. */
    private static void pick(Activity a, String picker, String row) {
        // Waits until the named field holds a popup that is showing. It then turns that popup's
        // wheel to the row and taps submit, and idles the looper so the choice reaches the screen.
        waitFor(() -> field(a, picker) != null && AppTest.<PopupWindow>field(a, picker).isShowing());
        View content = AppTest.<PopupWindow>field(a, picker).getContentView();
        turn((com.quasaria.clinic.widget.picker.lib.WheelView) content.findViewById(R.id.wv_popu_condition_picker), row);
        content.findViewById(R.id.bt_popu_base_title_submitl).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void customerTabsAndFilterNameWhatTheyDo() {
        // a customer added today, without a card: the newest of all
        server.put("patients", "{\"Id\":\"H-T1\",\"HospitalCode\":\"H10001\",\"PatientName\":\"吴今日\",\"Tel\":\"13700009999\","
                + "\"Sex\":0,\"Status\":0,\"Enabled\":1,\"MembershipCardNumber\":\"\",\"AddDateTime\":\"2099-01-01T09:00:00\"}");
        // The customer put above has an empty MembershipCardNumber, so it should appear under 全部客户
        // but not under 绑卡客户.
        MainActivity main = loginToMain();
        // 客户管理 names the icon group and its icon: the icon is the last one shown
        java.util.List<TextView> icons = new java.util.ArrayList<>();
        collect(root(main), "客户管理", icons);
        View icon = icons.get(icons.size() - 1);
        while (!icon.isClickable() && icon.getParent() instanceof View) icon = (View) icon.getParent();
        icon.performClick();
        Activity list = follow(nextStarted(main));
        waitIn(root(list), "吴今日");
        for (String word : new String[]{"全部客户", "绑卡客户", "就诊客户", "筛选"}) {
            shown(root(list), word);
        }
        tap(list, "绑卡客户");
        // The card tab's fragment is found by type, and only its own view is searched, so rows on
        // other tabs don't count.
        View card = ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StrappedCardFragment).findFirst().get().getView();
        waitIn(card, "李会员");
        assertNull(find(card, "吴今日"));
        tap(list, "就诊客户");
        View visited = ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MedicalTreatmentFragment).findFirst().get().getView();
        waitIn(visited, "Dr.演示医生");
        tap(list, "全部客户");
        // 全部客户 must bring the pager back to its first page.
        assertEquals(0, ((android.support.v4.view.ViewPager) list.findViewById(R.id.nsv_customer_management_main)).getCurrentItem());
        tap(list, "筛选");
        // 筛选 opens a popup whose content holds the confirm button tv_all_recharge_screen_ok.
        PopupWindow filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        assertNotNull(filter.getContentView().findViewById(R.id.tv_all_recharge_screen_ok));
    }

    @Test
    public void newContactGroupAndBirthDateRows() {
        Activity contacts = openFromHome(loginToMain(), "通讯录");
        waitIn(root(contacts), "其他联系人");
        tap(contacts, "其他联系人");
        Activity other = follow(nextStarted(contacts));
        waitIn(root(other), "添加联系人");
        tap(other, "添加联系人");
        Activity add = follow(nextStarted(other));
        type(add, R.id.et_name, "Dana 分组");
        scrollTo(root(add), "分组");
        shown(root(add), "分组");
        tapHint(add, "请选择分组");
        // The group choice comes from the popup kept in conditionPickerView1.
        pick(add, "conditionPickerView1", "供应商");
        assertEquals("供应商", ((TextView) add.findViewById(R.id.tv_group_value)).getText().toString());
        scrollTo(root(add), "出生日期");
        shown(root(add), "出生日期");
        tapHint(add, "请选择出生日期");
        com.quasaria.clinic.avtivity.history.MedicalRecordTest.pickDate("1990年", "5月", "20日");
        assertTrue(((TextView) add.findViewById(R.id.tv_date_of_birth_value)).getText().toString().startsWith("1990-05-20"));
        tap(add, "保存");
        waitFor(add::isFinishing);
        // The contact's AddressListCode must equal the GroupCode of the 供应商 group, which ties it
        // to the group that was picked.
        JsonObject c = ContactActions.record(server, "contacts", "Name", "Dana 分组");
        assertEquals(ContactActions.record(server, "contactGroups", "GroupName", "供应商").get("GroupCode").getAsString(), c.get("AddressListCode").getAsString());
        assertTrue(c.get("BirthDate").getAsString().startsWith("1990-05-20"));
    }

    @Test
    public void theCameraTileShowsItsWordAndOpensThePicker() {
        // the case has an X-ray entry without pictures: its row ends with the camera tile
        server.edit("cases", "Id", "A-C1", "{\"CaseItemList\":[{\"Id\":\"A-CI9\",\"CaseCode\":\"BLA001\",\"Content\":\"根尖片\","
                + "\"ToothPlace\":\"46\",\"TeethStyle\":\"\",\"Images\":\"\",\"Type\":\"1\"}]}");
        Activity patients = openFromHome(loginToMain(), "患者管理");
        waitIn(root(patients), "郑三强");
        tap(patients, "郑三强");
        Activity center = follow(nextStarted(patients));
        waitIn(root(center), "病历");
        tap(center, "病历");
        Activity cases = follow(nextStarted(center));
        waitIn(root(cases), "Dr.演示医生");
        tap(cases, "Dr.演示医生");
        Activity details = follow(nextStarted(cases));
        waitIn(root(details), "编辑");
        tap(details, "编辑");
        Activity edit = follow(nextStarted(details));
        waitIn(root(edit), "X光检查");
        tap(edit, "X光检查");
        Activity projects = follow(nextStarted(edit));
        // The tile is found by its glyph and word together, as CAMERA holds them.
        waitIn(root(projects), CAMERA);
        shown(root(projects), CAMERA);
        tap(projects, CAMERA);
        android.content.Intent picker = nextStarted(projects);
        assertEquals(com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is started with intent_max_num 6.
        assertEquals(6, picker.getIntExtra("intent_max_num", 0));
    }

    @Test
    public void preparationFiltersEachOpenTheirOwnChoice() {
        Activity list = openFromHome(loginToMain(), "备患管理");
        String[][] filters = {{"筛选销售", "mPatientPreparationMainScreenSalePopuwindow"},
                {"筛选状态", "mPatientPreparationMainScreenStatePopuwindow"},
                {"筛选来源", "mPatientPreparationMainScreenSourcePopuwindow"}};
        // Every filter word must be on screen before any of them is tapped.
        for (String[] f : filters) {
            shown(root(list), f[0]);
        }
        // After each tap, every popup field is compared with the tapped filter. Only that filter's
        // own popup may be showing, since other == f compares the same row arrays. The popup is
        // dismissed so the next tap starts from none.
        for (String[] f : filters) {
            tap(list, f[0]);
            for (String[] other : filters) {
                PopupWindow p = field(list, other[1]);
                assertEquals(f[0] + " opens " + other[1], other == f, p != null && p.isShowing());
            }
            AppTest.<PopupWindow>field(list, f[1]).dismiss();
        }
    }

    @Test
    public void visitRecordFieldsEachOpenTheirOwnPick() {
        // A 种植 treatment category and the sales flag on worker 1 give each picker a row to choose.
        server.put("dictDetails", "{\"Id\":\"T-D1\",\"SheetCode\":\"CaseClassification\",\"Code\":\"T1\",\"Name\":\"种植\",\"HospitalCode\":\"H10001\"}");
        server.edit("workers", "Id", "1", "{\"IsSalesPerson\":true}");
        Activity list = openFromHome(loginToMain(), "备患管理");
        waitIn(root(list), "新增来访");
        tap(list, "新增来访");
        Activity visit = follow(nextStarted(list));
        tap(visit, "来访记录");
        Activity record = follow(nextStarted(visit));
        shown(root(record), "选择治疗项目");
        shown(root(record), "选择销售");
        // The screen's cancelLabelListBean must be loaded before the pickers are tried.
        waitFor(() -> field(record, "cancelLabelListBean") != null);
        tap(record, "选择治疗项目");
        // Opening the treatment picker must not create mConditionPickerView2, so each field opens
        // only its own picker.
        assertNull(field(record, "mConditionPickerView2"));
        pick(record, "mConditionPickerView", "种植");
        assertEquals("种植", ((TextView) record.findViewById(R.id.tv_patient_preparation_register_visit_record_treatment_project)).getText().toString());
        tap(record, "选择销售");
        pick(record, "mConditionPickerView2", "演示医生");
        assertEquals("演示医生", ((TextView) record.findViewById(R.id.tv_patient_preparation_register_visit_record_sale)).getText().toString());
    }
}
