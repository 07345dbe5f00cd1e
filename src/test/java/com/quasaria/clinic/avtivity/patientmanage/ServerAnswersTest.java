/*
 * Checks answers that come back from the test's server through the app's screens: names in place
 * of ids, a lead's visit aims, a contact's related person, coupon links, and the age a birth-date
 * pick sets. Each test logs in, walks screens with the AppTest helpers, waits for text with
 * waitShows, and then checks either the screen or the record the server now holds, read through
 * PatientActions.records. Results between activities are handed over by hand with receiveResult,
 * since nothing delivers them on its own.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.PatientActions;

/** What the server stand-in answers (names, lead aims, a contact's colleague, coupon pages) and the birth-date picker's age. */
public class ServerAnswersTest extends AppTest {

    /**
     * Idles the main looper for 50 ms on each poll so that posted and delayed UI work runs between
     * checks; find searches the whole decor view, dialogs aside.
     */
    private static void waitShows(Activity a, String text) {
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    /**
     * Robolectric's latest popup window gives null if none has been shown, and then this throws a
     * NullPointerException.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans every server record of the kind and returns the first whose field, read as a string,
     * equals value; it returns null when none matches, so callers that chain .get on the result
     * fail there.
     */
    private static JsonObject record(String kind, String field, String value) {
        for (JsonObject r : PatientActions.records(server, kind)) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        }
        return null;
    }

    /** 患者管理 → 新增患者 with a name and a mobile number typed. */
    private static Activity newPatientForm(MainActivity main, String name) {
        Activity pm = openFromHome(main, "患者管理");
        tap(pm, "新增患者");
        Activity form = follow(nextStarted(pm));
        // the issued record number comes with the screen's own answer, and saving a new patient needs it: type after it
        waitFor(() -> ((android.widget.TextView) form.findViewById(R.id.tv_new_patient_record_number)).getText().length() > 0);
        type(form, R.id.et_new_patient_patient_name, name);
        type(form, R.id.et_new_patient_birth_phone, "13900000777");
        return form;
    }

    /** 保存, then 完成 in the success popup. */
    private static void save(Activity form, String name) {
        // The wait needs both a popup and the patient's name in it, so an older popup left from an
        // earlier step cannot be taken for the success popup.
        tap(form, "保存");
        waitFor(() -> shadowOf(form.getApplication()).getLatestPopupWindow() != null && find(popup(), name) != null);
        tapInPopup("完成");
    }

    /** 首诊医生 and 患者来源 picked and saved show by name in 详细信息. */
    @Test
    public void detailsShowFirstDoctorAndSourceNames() {
        MainActivity main = loginToMain();
        Activity form = newPatientForm(main, "首诊甲");
        tap(form, "首诊医生");
        // field reads the activity's private member by name, and a non-null picker means the popup
        // exists, so 确定 accepts the entry it starts on.
        waitFor(() -> field(form, "conditionPickerView") != null);
        tapInPopup("确定");
        tap(form, "患者来源");
        waitFor(() -> field(form, "conditionPickerView2") != null);
        tapInPopup("确定");
        // The source is read before saving because whatever entry the picker started on is what
        // the details screen must show afterwards.
        String source = text(form, R.id.tv_new_patient_from);
        assertEquals("演示医生", text(form, R.id.tv_new_patient_first_doctor_name));
        save(form, "首诊甲");
        Activity list = openFromHome(main, "患者管理");
        waitShows(list, "首诊甲");
        tap(list, "首诊甲");
        Activity center = follow(nextStarted(list));
        waitShows(center, "详细信息");
        tap(center, "详细信息");
        Activity details = follow(nextStarted(center));
        waitShows(details, "13900000777");
        assertEquals("演示医生", text(details, R.id.v_patient_details_first_doctor));
        assertEquals(source, text(details, R.id.v_patient_details_from));
    }

    /** An age typed, then a birth date picked: the patient is saved with the birth date's age. */
    @Test
    public void birthDatePickedAfterAnAgeSavesItsAge() throws Exception {
        Activity form = newPatientForm(loginToMain(), "生日乙");
        // The age is typed while its field has focus and focus then moves away, as a user's entry
        // would, so the test checks that a later date pick replaces a typed age.
        form.findViewById(R.id.et_new_patient_age).requestFocus();
        type(form, R.id.et_new_patient_age, "30");
        form.findViewById(R.id.et_new_patient_birth_phone).requestFocus();
        tap(form, "出生日期");
        // wheels collects the popup's WheelViews in layout order, so indexes 0, 1 and 2 are year,
        // month and day.
        List<WheelView> wheels = new ArrayList<>();
        wheels(popup(), wheels);
        turn(wheels.get(0), "2000年");
        turn(wheels.get(1), "1月");
        turn(wheels.get(2), "1日");
        tapInPopup("确定");
        // The expected age comes from the app's own DateUtil for the same date, so it follows the
        // current date rather than a fixed number.
        int age = DateUtil.getAge(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2000-01-01"));
        assertEquals(String.valueOf(age), text(form, R.id.et_new_patient_age));
        save(form, "生日乙");
        // The age is also checked on the server's saved record, not only in the form, because the
        // form could show one value and send another.
        assertEquals(age, record("patients", "PatientName", "生日乙").get("Age").getAsInt());
    }

    /** A lead with 就诊事项 lists in 有意向 and in 全部线索 with its aim's name. */
    @Test
    public void leadWithAimsShowsInTheLists() {
        MainActivity main = loginToMain();
        Activity leads = openFromHome(main, "销售线索");
        waitShows(leads, "张备患");
        click(leads, R.id.tv_sales_clues_main_new_clue_sheet);
        Activity add = follow(nextStarted(leads));
        tap(add, "患者");
        // The patient picker is not driven; its answer is built by hand with the same Id,
        // PatientName and PatientCode extras the picker returns.
        android.content.Intent picker = nextStarted(add);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent()
                .putExtra("Id", "H-P2").putExtra("PatientName", "李会员").putExtra("PatientCode", "P9002"));
        waitShows(add, "李会员");
        tap(add, "跟进状态");
        ((WheelView) popup().findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(2);
        popup().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        tap(add, "就诊事项");
        android.content.Intent toAims = nextStarted(add);
        Activity aims = follow(toAims);
        waitShows(aims, "洗牙");
        tap(aims, "洗牙");
        tap(aims, "保存");
        shadowOf(add).receiveResult(toAims, Activity.RESULT_OK, shadowOf(aims).getResultIntent());
        // Waiting for the form to finish makes sure the save's answer came back before the list is
        // opened again and reloaded.
        click(add, R.id.right_btn);
        waitFor(add::isFinishing);
        Activity again = openFromHome(main, "销售线索");
        tap(again, "有意向");
        waitShows(again, "洗牙");
        // The list's right button opens the all-leads screen, which must also show the aim's name.
        click(again, R.id.right_btn);
        Activity all = follow(nextStarted(again));
        waitShows(all, "洗牙");
    }

    /** A contact's 相关人员 shows in its details, and an edit saved without picking again keeps it. */
    @Test
    public void contactKeepsItsRelatedPerson() {
        // The contact's related person id is set on the server before the app loads anything, so
        // the details screen has to turn that id into a worker's name.
        server.edit("contacts", "Id", "H-C2", "{\"ConPersonID\":\"2\"}");
        Activity contacts = openFromHome(loginToMain(), "通讯录");
        waitShows(contacts, "其他联系人");
        tap(contacts, "其他联系人");
        Activity other = follow(nextStarted(contacts));
        waitShows(other, "全部联系人");
        tap(other, "全部联系人");
        Activity all = follow(nextStarted(other));
        waitShows(all, "Bob 耗材");
        tap(all, "Bob 耗材");
        Activity detail = follow(nextStarted(all));
        waitShows(detail, "演示护士");
        click(detail, R.id.right_btn);
        popup().findViewById(R.id.ll_modity).performClick();
        Activity edit = follow(nextStarted(detail));
        // Waiting for the name in the edit form shows the related person was loaded into it before
        // the save.
        waitShows(edit, "演示护士");
        type(edit, R.id.et_company, "新耗材公司");
        click(edit, R.id.right_btn);
        waitFor(edit::isFinishing);
        JsonObject c = record("contacts", "Id", "H-C2");
        assertEquals("新耗材公司", c.get("Company").getAsString());
        // The company is changed and the person is not picked again, so an unchanged ConPersonID
        // proves the edit sends the loaded id back.
        assertEquals("2", c.get("ConPersonID").getAsString());
    }

    /** A coupon's 预览 and share links are the server's, and its page shows the coupon. */
    @Test
    public void couponLinksOpenItsPage() throws Exception {
        Activity home = openFromHome(loginToMain(), "优惠券");
        waitShows(home, "洁牙立减50元");
        tap(home, "洁牙立减50元");
        Activity details = follow(nextStarted(home));
        // A non-null entity means the coupon's details have loaded, which the preview and share
        // links are built from.
        waitFor(() -> field(details, "entity") != null);
        click(details, R.id.tv_right_alight_right_button);
        Activity preview = follow(nextStarted(details));
        String url = shadowOf((android.webkit.WebView) preview.findViewById(R.id.webview_layout)).getLastLoadedUrl();
        // The share link is read from the activity's couponHomeEntity field, since it is not shown
        // as text.
        String share = ((com.quasaria.clinic.avtivity.coupon.entity.CouponHomeEntity.ClinicCouponList) field(details, "couponHomeEntity")).ShareUrl;
        assertTrue(url, url.startsWith(server.url()));
        assertTrue(share, share.startsWith(server.url()));
        for (String link : new String[]{url, share}) {
            // Each link is fetched over HTTP from the server; it must answer 200 with a page that
            // names the coupon and holds its validity dates.
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
            assertEquals(200, http.getResponseCode());
            String page = new String(http.getInputStream().readAllBytes(), "UTF-8");
            assertTrue(page, page.contains("洁牙立减50元") && page.contains("2026-12-01") && page.contains("2027-01-31"));
        }
    }
}
