package com.quasaria.clinic.avtivity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.NewPatientsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.AppointmentTestBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

import server.AppointmentActions;

import static org.robolectric.Shadows.shadowOf;

public class NewPatientTest extends AppointmentTestBase {

    /** 患者管理 → 新增患者: a name, a mobile number and 首诊医生 picked, the form reset by delete in the empty name (男), an age typed and deleted, 保存: the patient is on the server as a man with no age and an issued record number; the popup's 继续新建 opens an empty form. */
    @Test
    public void newPatientIsSaved() {
        NewPatientsActivity form = newPatientForm(loginToMain(), "吴十", "13900000999");
        tap(form, "首诊医生");
        waitFor(() -> field(form, "conditionPickerView") != null);   // the doctors have come
        tapInPopup("确定");
        assertEquals("演示医生", ((android.widget.TextView) form.findViewById(R.id.tv_new_patient_first_doctor_name)).getText().toString());
        // delete pressed in the emptied name field resets the form, which shows 男 chosen; the name and phone typed again
        type(form, R.id.et_new_patient_patient_name, "");
        form.findViewById(R.id.et_new_patient_patient_name).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.tv_new_patient_sex_man_status).getVisibility());
        type(form, R.id.et_new_patient_patient_name, "吴十");
        type(form, R.id.et_new_patient_birth_phone, "13900000999");
        // an age typed and deleted again is not saved
        android.widget.EditText age = form.findViewById(R.id.et_new_patient_age);
        age.requestFocus();
        age.setText("30");
        age.setText("");
        saveAndTap(form, "吴十", "继续新建");
        JsonObject p = patient("吴十");
        assertNull(p.get("Age"));
        assertEquals("0", String.valueOf(p.get("Sex")));
        assertEquals("13900000999 W10001", p.get("Tel").getAsString() + " " + p.get("FirstDoctor").getAsString());
        assertNotNull(p.get("PatientCode"));
        NewPatientsActivity next = follow(nextStarted(form));
        assertTrue(form.isFinishing());
        assertEquals("", ((android.widget.TextView) next.findViewById(R.id.et_new_patient_patient_name)).getText().toString());
    }

    /** 新增患者 with 标签 (a clinic tag picked in 个人标签) and 住址 (under 地址; region from the picker, street typed; the name and phone labels open nothing), 保存: the server keeps both; 完成 closes the form. */
    @Test
    public void tagsAndAddressArePickedAndSaved() {
        NewPatientsActivity form = newPatientForm(loginToMain(), "郑十一", "13900000911");
        tap(form, "个人标签");
        android.content.Intent toTags = nextStarted(form);
        Activity tags = follow(toTags);
        waitFor(() -> screen(tags).contains("种植意向"));
        tap(tags, "种植意向");
        click(tags, R.id.right_btn);
        org.robolectric.Shadows.shadowOf(form).receiveResult(toTags, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(tags).getResultIntent());
        assertEquals("种植意向", ((android.widget.TextView) form.findViewById(R.id.tv_new_patient_tags)).getText().toString());
        tap(form, "患者姓名");
        tap(form, "手机号");
        assertNull(shadowOf(form).peekNextStartedActivity());   // only the address row opens the address picker
        tap(form, "地址");   // it stands in the folded 地址 rows
        tap(form, "住址");
        android.content.Intent toAddress = nextStarted(form);
        Activity address = follow(toAddress);
        click(address, R.id.ll_patinet_address);
        Object picker = field(address, "addressPickerView");
        // 广东省 / 深圳市 / 南山区 (the second district) from the address data loaded at the start
        AppointmentTestBase.<com.quasaria.clinic.widget.picker.lib.WheelView>field(picker, "avPopuAddressPickerArea").setCurrentItem(1);
        clickInPopup(address, "addressPickerView", R.id.bt_popu_base_title_submitl);
        assertEquals("广东省深圳市南山区", ((android.widget.TextView) address.findViewById(R.id.tv_patient_address)).getText().toString());
        type(address, R.id.et_patient_address, "科技园1号");
        click(address, R.id.tv_content_save);
        org.robolectric.Shadows.shadowOf(form).receiveResult(toAddress, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(address).getResultIntent());
        assertEquals("广东省深圳市南山区科技园1号", ((android.widget.TextView) form.findViewById(R.id.tv_new_patient_address)).getText().toString());
        saveAndTap(form, "郑十一", "完成");
        assertTrue(form.isFinishing());
        JsonObject p = patient("郑十一");
        assertEquals("T2", p.getAsJsonArray("Relation").get(0).getAsJsonObject().get("Code").getAsString());
        assertEquals("广东省", p.get("Province").getAsString());
        assertEquals("深圳市", p.get("City").getAsString());
        assertEquals("南山区", p.get("Area").getAsString());
        assertEquals("科技园1号", p.get("Address").getAsString());
    }

    /** 个人标签: a typed tag the clinic already has is refused (标签重复); a new one is added, and saving the patient makes it a clinic tag. */
    @Test
    public void typedTagIsCheckedAndSavedAsNewClinicTag() {
        NewPatientsActivity form = newPatientForm(loginToMain(), "冯十二", "13900000912");
        tap(form, "个人标签");
        android.content.Intent toTags = nextStarted(form);
        Activity tags = follow(toTags);
        waitFor(() -> screen(tags).contains("种植意向"));
        android.view.ViewGroup chosen = tags.findViewById(R.id.rfl_chose_patient_tag_selected);
        typeTag(chosen, "种植意向");
        assertEquals("标签重复", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        typeTag(chosen, "VIP");
        assertTrue(screen(tags), find(chosen, "VIP") != null);
        click(tags, R.id.right_btn);
        org.robolectric.Shadows.shadowOf(form).receiveResult(toTags, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(tags).getResultIntent());
        assertEquals("VIP", ((android.widget.TextView) form.findViewById(R.id.tv_new_patient_tags)).getText().toString());
        click(form, R.id.right_btn);
        waitFor(() -> patient("冯十二") != null);
        JsonObject tag = patient("冯十二").getAsJsonArray("Relation").get(0).getAsJsonObject();
        assertEquals("VIP", tag.get("Name").getAsString());
        assertTrue(AppointmentActions.records(server, "relations").stream().anyMatch(r -> r.get("Code").getAsString().equals(tag.get("Code").getAsString())));
    }

    /** 新增患者 with 女 tapped and no age or birth date, 保存, the success popup's 编辑患者: the saved patient loads back into the form as female, and 患者管理 lists it. */
    @Test
    public void newPatientReadsBackInFormAndList() {
        MainActivity main = loginToMain();
        NewPatientsActivity form = newPatientForm(main, "何新患", "13900000988");
        tap(form, "女");
        saveAndTap(form, "何新患", "编辑患者");
        assertEquals(1, patient("何新患").get("Sex").getAsInt());
        NewPatientsActivity edit = follow(nextStarted(form));
        waitFor(() -> "何新患".contentEquals(((android.widget.TextView) edit.findViewById(R.id.et_new_patient_patient_name)).getText()));
        assertTrue(edit.findViewById(R.id.tv_new_patient_sex_women_status).getVisibility() == android.view.View.VISIBLE
                && edit.findViewById(R.id.tv_new_patient_sex_man_status).getVisibility() == android.view.View.INVISIBLE);
        Activity list = openIcon(main, "患者管理");
        waitFor(() -> screen(list).contains("何新患"));
    }

    /** 患者管理 → 新增患者 with a name and a mobile number typed. */
    private static NewPatientsActivity newPatientForm(MainActivity main, String name, String tel) {
        Activity pm = openIcon(main, "患者管理");
        tap(pm, "新增患者");
        NewPatientsActivity form = follow(nextStarted(pm));
        // the issued record number comes with the screen's own answer, and saving a new patient needs it: type after it
        waitFor(() -> ((android.widget.TextView) form.findViewById(R.id.tv_new_patient_record_number)).getText().length() > 0);
        type(form, R.id.et_new_patient_patient_name, name);
        type(form, R.id.et_new_patient_birth_phone, tel);
        return form;
    }

    /** 保存, then the row of the success popup that names this patient. */
    private static void saveAndTap(NewPatientsActivity form, String name, String row) {
        tap(form, "保存");
        waitFor(() -> shadowOf(form.getApplication()).getLatestPopupWindow() != null
                && find(shadowOf(form.getApplication()).getLatestPopupWindow().getContentView(), name) != null);
        tapInPopup(row);
    }

    /** Types into the chosen tags' input cell, then taps the blank end of that row, as a user ends a typed tag. */
    private static void typeTag(android.view.ViewGroup flow, String text) {
        android.widget.EditText input = null;
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (flow.getChildAt(i) instanceof android.widget.EditText) {
                input = (android.widget.EditText) flow.getChildAt(i);
            }
        }
        assertNotNull("no tag input", input);
        input.setText(text);
        touch(flow, flow.getWidth() - 1, flow.getHeight() - 1);
    }

    private static JsonObject patient(String name) {
        for (JsonObject r : AppointmentActions.records(server, "patients")) {
            if (r.has("PatientName") && name.equals(r.get("PatientName").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
