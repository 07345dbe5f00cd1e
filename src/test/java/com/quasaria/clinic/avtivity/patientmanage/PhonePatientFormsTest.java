package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.NewManagerActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientDetailsActivity;
import com.quasaria.clinic.avtivity.shortmessage.activity.send.SendMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The patient, customer, new-visit and follow-up forms on a phone-sized screen: their lower rows scroll into room and do their jobs. */
@Config(qualifiers = "w411dp-h891dp")
public class PhonePatientFormsTest extends PatientTestBase {

    /** Scrolls the form around the view showing this text to it, as a user's swipe would, and checks it takes room there. */
    public static TextView scrolledTo(Activity a, String text) {
        TextView view = find(root(a), text);
        assertNotNull("nothing shows " + text, view);
        View child = view;
        int y = 0;
        while (!(child.getParent() instanceof ScrollView || child.getParent() instanceof NestedScrollView)) {
            y += child.getTop();
            child = (View) child.getParent();
        }
        ((View) child.getParent()).scrollTo(0, y);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(root(a), text);
    }

    /** Patients 孙列10 … 孙列27 in the clinic: more name matches for 孙列 than a phone's screen holds. */
    public static void namesakes() {
        for (int i = 10; i < 28; i++) {
            server.put("patients", "{\"Id\":\"L" + i + "\",\"HospitalCode\":\"H10001\",\"PatientName\":\"孙列" + i + "\",\"Tel\":\"139000019" + i + "\",\"Enabled\":1}");
        }
    }

    /** Types 孙列 into the form's name: its matches show under the name in place of the form (the row showing formRow gives way), each laid out and seen when scrolled to. */
    public static void namesakesShow(Activity a, int nameField, String formRow) {
        assertNotNull(find(root(a), formRow));
        type(a, nameField, "孙列");
        waitClock(() -> find(root(a), "孙列10") != null);
        assertNull(formRow + " still shows under the names", find(root(a), formRow));
        for (int i = 10; i < 28; i++) scrolledTo(a, "孙列" + i);
    }

    /** Types a part of a known name: the names found show under the name with 关闭 taking room, and 关闭 puts them away. */
    static void suggestsThenCloses(Activity a, int nameField, String typed, String found, int tipList) {
        type(a, nameField, typed);
        waitClock(() -> find(root(a), found) != null);
        shown(root(a), found);
        scrolledTo(a, "关闭");
        tap(a, "关闭");
        assertEquals(View.GONE, a.findViewById(tipList).getVisibility());
    }

    /** Confirms the picker that the row just opened (the screen's field of that name) once it shows. */
    static void confirm(Activity a, String picker) {
        waitClock(() -> field(a, picker) != null && PhonePatientFormsTest.<PopupWindow>field(a, picker).isShowing());
        tapInPopup("确定");
    }

    /** The last visible view showing this text. */
    static View last(View v, String text, View found) {
        if (v.getVisibility() != View.VISIBLE) return found;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = last(((ViewGroup) v).getChildAt(i), text, found);
        }
        return found;
    }

    /** 患者管理 → 新增患者 on a phone: 返回, the title and 保存 share one row at the top; a typed name's matches close with 关闭; 首诊医生 and 患者来源, low on the form, are picked after a scroll, and 保存 keeps them. */
    @Test
    public void newPatientPicksTheLowRowsAndSaves() {
        NewManagerActivity list = openList();
        tap(list, "新增患者");
        NewPatientsActivity form = follow(nextStarted(list));
        waitFor(() -> ((TextView) form.findViewById(R.id.tv_new_patient_record_number)).getText().length() > 0);
        TextView title = shown(root(form), "新增患者");
        assertSame(title.getParent(), shown(root(form), "保存").getParent());
        assertSame(title.getParent(), shown(root(form), "返回").getParent().getParent());
        suggestsThenCloses(form, R.id.et_new_patient_patient_name, "周一", "周一鸣", R.id.ll_new_patient_tip_patient_list);
        type(form, R.id.et_new_patient_patient_name, "孙低行");
        scrolledTo(form, "手机号");
        type(form, R.id.et_new_patient_birth_phone, "13900000931");
        scrolledTo(form, "首诊医生");
        tap(form, "首诊医生");
        confirm(form, "conditionPickerView");
        scrolledTo(form, "患者来源");
        tap(form, "患者来源");
        confirm(form, "conditionPickerView2");
        String source = ((TextView) form.findViewById(R.id.tv_new_patient_from)).getText().toString();
        tap(form, "保存");
        waitFor(() -> record("patients", "PatientName", "孙低行") != null);
        JsonObject p = record("patients", "PatientName", "孙低行");
        assertEquals("13900000931 W10001", p.get("Tel").getAsString() + " " + p.get("FirstDoctor").getAsString());
        assertEquals(record("dictDetails", "Name", source).get("Code").getAsString(), p.get("PatientsWith").getAsString());
    }

    /** 新增患者 on a phone: the QQ and 微信 boxes read 请输入QQ号 and 请输入微信号; saved, the patient's 详细信息 show QQ and 微信 over their values. */
    @Test
    public void newPatientQqAndWeixinReadTheirWords() {
        MainActivity main = loginToMain();
        NewManagerActivity list = openFromHome(main, "患者管理");
        tap(list, "新增患者");
        NewPatientsActivity form = follow(nextStarted(list));
        waitFor(() -> ((TextView) form.findViewById(R.id.tv_new_patient_record_number)).getText().length() > 0);
        type(form, R.id.et_new_patient_patient_name, "孙联系");
        scrolledTo(form, "手机号");
        type(form, R.id.et_new_patient_birth_phone, "13900000932");
        TextView qq = form.findViewById(R.id.et_new_patient_qq);
        TextView wx = form.findViewById(R.id.et_new_patient_wx);
        assertEquals("请输入QQ号 请输入微信号", qq.getHint() + " " + wx.getHint());
        assertTrue(qq.getGlobalVisibleRect(new android.graphics.Rect()) && wx.getGlobalVisibleRect(new android.graphics.Rect()));
        type(form, R.id.et_new_patient_qq, "20260932");
        type(form, R.id.et_new_patient_wx, "wx0932");
        tap(form, "保存");
        waitFor(() -> record("patients", "PatientName", "孙联系") != null);
        NewManagerActivity again = openFromHome(main, "患者管理");
        waitFor(() -> showsRow(root(again), "孙联系"));
        PatientCenterActivity center = openPatient(again, "孙联系");
        tap(center, "详细信息");
        PatientDetailsActivity details = follow(nextStarted(center));
        waitFor(() -> shows(details, "wx0932"));
        for (String text : new String[] {"QQ", "20260932", "微信", "wx0932"}) shown(root(details), text);
        List<String> shown = texts(root(details));
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, Arrays.asList("QQ", "20260932", "微信", "wx0932")) >= 0);
    }

    /** 新增患者 on a phone: the form under the name gives way to the names found; 地址 opens the address and landline rows, which take room, 座机 the landline's fields, and 地址 again folds them. */
    @Test
    public void newPatientAddressOpensItsRows() {
        NewManagerActivity list = openList();
        tap(list, "新增患者");
        NewPatientsActivity form = follow(nextStarted(list));
        type(form, R.id.et_new_patient_patient_name, "周一");
        waitClock(() -> shows(form, "周一鸣"));
        assertNull(find(root(form), "手机号"));
        tap(form, "关闭");
        assertNull(find(root(form), "住址"));
        assertNull(find(root(form), "座机"));
        scrolledTo(form, "地址");
        tap(form, "地址");
        scrolledTo(form, "住址");
        scrolledTo(form, "座机");
        tap(form, "座机");
        View areaCode = form.findViewById(R.id.et_new_patient_area_code);
        assertTrue(areaCode.isShown() && areaCode.getHeight() > 0);
        scrolledTo(form, "地址");
        tap(form, "地址");
        assertNull(find(root(form), "住址"));
        assertNull(find(root(form), "座机"));
    }

    /** 客户管理 → 新增 on a phone: a typed name's matches close with 关闭; 客户来源, below the first screen, is picked after a scroll and saved. */
    @Test
    public void newCustomerPicksItsSourceAndSaves() {
        MainActivity main = loginToMain();
        // "客户管理" names both the icon group and its icon: the icon is the last one shown
        View icon = last(root(main), "客户管理", null);
        while (!icon.hasOnClickListeners()) icon = (View) icon.getParent();
        icon.performClick();
        Activity customers = follow(nextStarted(main));
        tap(customers, "新增");
        Activity add = follow(nextStarted(customers));
        suggestsThenCloses(add, R.id.et_new_customers_name, "李会", "李会员", R.id.ll_tip_list_patient);
        type(add, R.id.et_new_customers_name, "钱低行");
        type(add, R.id.et_new_customers_phone, "13755550931");
        scrolledTo(add, "客户来源");
        tap(add, "客户来源");
        confirm(add, "conditionPickerView2");
        String source = ((TextView) add.findViewById(R.id.tv_new_customers_source)).getText().toString();
        assertTrue(source, source.length() > 0);
        tap(add, "保存");
        waitFor(add::isFinishing);
        JsonObject p = record("patients", "PatientName", "钱低行");
        assertEquals(record("dictDetails", "Name", source).get("Code").getAsString(), p.get("PatientsWith").getAsString());
    }

    /** 备患管理 → 新增来访 on a phone: 来源 and 来访记录, below the first screen, are picked after a scroll and saved with the visit. */
    @Test
    public void newVisitPicksSourceAndRecordAndSaves() {
        Activity list = openFromHome(loginToMain(), "备患管理");
        tap(list, "新增来访");
        Activity visit = follow(nextStarted(list));
        suggestsThenCloses(visit, R.id.et_patient_preparation_new_visit_name, "张备", "张备患", R.id.ll_tip_list_patient);
        type(visit, R.id.et_patient_preparation_new_visit_name, "孙来访");
        waitFor(() -> field(visit, "cancelLabelListBean") != null);   // the sources have come
        scrolledTo(visit, "来源");
        tap(visit, "来源");
        confirm(visit, "mConditionPickerView");
        String source = ((TextView) visit.findViewById(R.id.tv_patient_preparation_new_visit_source)).getText().toString();
        scrolledTo(visit, "来访记录");
        tap(visit, "来访记录");
        Intent asked = nextStarted(visit);
        Activity record = follow(asked);
        type(record, R.id.et_patient_preparation_register_visit_record_record, "咨询矫正");
        click(record, R.id.tv_toolbar_right);
        waitFor(record::isFinishing);
        shadowOf(visit).receiveResult(asked, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        tap(visit, "保存");
        waitFor(visit::isFinishing);
        JsonObject p = record("patients", "PatientName", "孙来访");
        assertEquals(record("dictDetails", "Name", source).get("Code").getAsString(), p.get("PatientsWith").getAsString());
        waitFor(() -> record("interviews", "PatientID", p.get("Id").getAsString()) != null);
        assertEquals("咨询矫正", record("interviews", "PatientID", p.get("Id").getAsString()).get("Result").getAsString());
    }

    /** A patient's 详细信息 on a phone: 编辑 stands in the title row and opens the patient's edit screen. */
    @Test
    public void patientDetailsEditOpensTheEditScreen() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "详细信息");
        PatientDetailsActivity details = follow(nextStarted(center));
        waitFor(() -> shows(details, "13900000501"));
        assertSame(shown(root(details), "客户信息").getParent(), shown(root(details), "编辑").getParent());
        tap(details, "编辑");
        NewPatientsActivity edit = follow(nextStarted(details));
        waitFor(() -> "周一鸣".contentEquals(((TextView) edit.findViewById(R.id.et_new_patient_patient_name)).getText()));
        shown(root(edit), "修改客户信息");
    }

    /** 回访 → 新增回访 on a phone: the form reads 新增回访; 结果模板, low on the form, opens the result templates after a scroll, and the picked one fills the result. */
    @Test
    public void followUpResultTemplateIsPicked() {
        Activity home = openFromHome(loginToMain(), "回访");
        tap(home, "新增回访");
        Activity form = follow(nextStarted(home));
        waitClock(() -> shows(form, "演示医生"));
        shown(root(form), "新增回访");
        scrolledTo(form, "结果模板");
        tap(form, "结果模板");
        Intent asked = nextStarted(form);
        Activity templates = follow(asked);
        waitClock(() -> shows(templates, "恢复良好"));
        shown(root(templates), "回访结果模板");
        tap(templates, "恢复良好");
        shadowOf(form).receiveResult(asked, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        assertEquals("患者恢复良好，无不适", ((TextView) form.findViewById(R.id.et_return_visit_content)).getText().toString());
    }

    /** A follow-up's details on a phone: the list scrolls its header up to 短信 and 电话, which text and call the patient. */
    @Test
    public void followUpDetailsTextAndCallAfterAScroll() {
        Activity home = openFromHome(loginToMain(), "回访");
        waitClock(() -> shows(home, "陈回访"));
        tap(home, "陈回访");
        Activity detail = follow(nextStarted(home));
        waitClock(() -> shows(detail, "询问补牙后情况"));
        detail.findViewById(R.id.recycle_visit_result).scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        shown(root(detail), "短信");
        shown(root(detail), "电话");
        tap(detail, "短信");
        Intent sms = nextStarted(detail);
        assertEquals(SendMessageActivity.class.getName(), sms.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail, "电话");
        assertEquals("tel:13900000602", nextStarted(detail).getDataString());
    }
}
