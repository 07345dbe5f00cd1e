/*
 * UI tests for outward processing orders, run through the app's screens against the test server.
 * openOrder opens an existing order from the 外加工 list. newOrderWithPatient opens a new order form
 * and picks the patient 林加工 through the search screen. confirmTeeth closes the tooth chart and
 * then the items screen. After the UI acts, order() reads the server's outsideProcesses records.
 * Across these tests an order's Status is 0 when it is new (shown as 待派送), 1 after pick-up and 2
 * after a return is registered.
 */
package com.quasaria.clinic.avtivity.outwards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity;
import com.quasaria.clinic.avtivity.outwards.activity.OutWorkListActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import server.OutwardActions;

/** Outward processing (外加工): the orders list, a new order, pick-up and return. */
public class OutwardsTest extends AppTest {

    static JsonObject order(String id) {
        // Returns the first outsideProcesses record whose Id matches, or null when there is none.
        for (JsonObject r : OutwardActions.records(server, "outsideProcesses")) {
            if (id.equals(r.get("Id").getAsString())) return r;
        }
        return null;
    }

    static String screen(Activity a) {
        // The texts of the whole window, flattened into one string, so that assertions can look
        // for substrings that span several views.
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Opens the order of that patient from the 外加工 list. */
    static OutWorkDetailActivity openOrder(String patient, String shown) {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        // The list loads asynchronously; the patient's row must exist before it can be tapped.
        waitClock(() -> find(list.getWindow().getDecorView(), patient) != null);
        tap(list, patient);
        final OutWorkDetailActivity detail = follow(nextStarted(list));
        // shown is any text that appears only after the order's details have loaded, such as its
        // express number or its status.
        waitClock(() -> screen(detail).contains(shown));
        return detail;
    }

    /** Opens a new order from the 外加工 list and picks the patient 林加工 on it. */
    static Activity newOrderWithPatient() {
        MainActivity main = loginToMain();
        final OutWorkListActivity list = openFromHome(main, "外加工");
        tap(list, "新建加工单");
        final Activity form = follow(nextStarted(list));
        // create mode preselects the first unit, today and the logged-in doctor
        waitClock(() -> screen(form).contains("精工义齿"));
        // the patient, from the search screen
        click(form, R.id.rl_name);
        Intent searchIntent = nextStarted(form);
        final Activity search = follow(searchIntent);
        type(search, R.id.et_search, "林加工");
        click(search, R.id.tv_search);
        waitClock(() -> find(search.findViewById(R.id.mRecycleView), "林加工") != null);
        tap(search.findViewById(R.id.mRecycleView), "林加工");
        // Plays the search screen's result back to the form, which is how the picked patient
        // reaches the order.
        shadowOf(form).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return form;
    }

    /** Confirms the chosen teeth, then the items screen with its first content. */
    static void confirmTeeth(Activity teeth) {
        // 保存 on the tooth chart opens the items screen rather than returning straight to the form.
        tap(teeth, "保存");
        final Activity items = follow(nextStarted(teeth));
        // The items screen starts with one content row; 添加加工内容 being shown means it is ready.
        waitClock(() -> screen(items).contains("添加加工内容"));
        tap(items, "保存");
        // Saving the items screen finishes it, which closes the chain opened from the form's tooth
        // row.
        assertTrue(items.isFinishing());
    }

    @Test
    public void browseOrderAndRegisterReturn() {
        OutWorkDetailActivity detail = openOrder("陈回访", "SF1001");
        String shown = screen(detail);
        // The detail line joins the unit, count, fee and remark of order 351, seeded as 陈回访's
        // order.
        assertTrue(shown, shown.contains("加工单位 ：华美技工所；加工数量 :1；加工费 :1500.00；备注 ：加急"));
        assertTrue(shown, shown.contains("加工单号：SF1001；联系人 :赵师傅；联系电话 ：13700000321；"));
        // btn_2 registers the return, and it is enabled for this already-sent order.
        assertTrue(detail.findViewById(R.id.btn_2).isEnabled());

        click(detail, R.id.btn_2);
        final Activity back = follow(nextStarted(detail));
        // The return screen is saved as it opens, with nothing filled in, and that is enough to
        // register.
        click(back, R.id.right_btn);
        waitFor(back::isFinishing);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = order("351");
        // A registered return moves the order to Status 2 and appends a record with the same
        // status to the end of RecordList.
        assertEquals(2, saved.get("Status").getAsInt());
        JsonArray records = saved.getAsJsonArray("RecordList");
        assertEquals(2, records.get(records.size() - 1).getAsJsonObject().get("Status").getAsInt());
        tap(detail, "返回");
        // 返回 on the detail screen closes it.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void newOrderWithPatientTeethAndUnit() {
        final Activity form = newOrderWithPatient();
        // the teeth: 11 on the permanent chart, then the items screen with the first content
        tap(form, "牙位及加工内容");
        final Activity teeth = follow(nextStarted(form));
        waitClock(() -> find(teeth.getWindow().getDecorView(), "11") != null);
        tap(teeth, "11");
        confirmTeeth(teeth);
        String shown = screen(form);
        // 共1个 counts the one tooth, 11, that was picked on the chart.
        assertTrue(shown, shown.contains("林加工") && shown.contains("共1个"));

        click(form, R.id.right_btn);
        // Saving a new order opens its detail screen, and that screen's intent carries the new
        // order's ID.
        Intent detail = nextStarted(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(OutWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject saved = order(detail.getStringExtra("ID"));
        assertEquals("601", saved.get("PatientID").getAsString());
        // 301 is the unit the form preselected, 精工义齿, since no other unit was picked.
        assertEquals("301", saved.get("ProcessCompanyId").getAsString());
        assertEquals("11", saved.getAsJsonArray("ItemList").get(0).getAsJsonObject().getAsJsonArray("ToothPlace").get(0).getAsString());
        // A new order starts at Status 0, which the detail screen shows as 待派送.
        assertEquals(0, saved.get("Status").getAsInt());

        final OutWorkDetailActivity opened = follow(detail);
        waitClock(() -> screen(opened).contains("林加工"));
        assertTrue(screen(opened), screen(opened).contains("待派送"));
    }

    @Test
    public void newOrderWithBabyTooth() {
        final Activity form = newOrderWithPatient();
        // the baby-tooth chart: its tab, then 62 (upper right) and 84 (lower left)
        tap(form, "牙位及加工内容");
        final Activity teeth = follow(nextStarted(form));
        // The baby-tooth chart sits behind its own tab, so its numbers, such as 62, appear only
        // after this tap.
        tap(teeth, "乳牙");
        waitClock(() -> find(teeth.getWindow().getDecorView(), "62") != null);
        tap(teeth, "62");
        tap(teeth, "84");
        confirmTeeth(teeth);

        click(form, R.id.right_btn);
        Intent detail = nextStarted(form);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = order(detail.getStringExtra("ID"));
        JsonArray place = saved.getAsJsonArray("ItemList").get(0).getAsJsonObject().getAsJsonArray("ToothPlace");
        // Both teeth are saved in the first item's ToothPlace; their order in the array is not
        // checked.
        assertTrue(place.toString(), place.contains(new JsonPrimitive("62")) && place.contains(new JsonPrimitive("84")));
    }

    @Test
    public void pickUpNeedsExpressCodeAndKeepsContact() {
        // Order 352 belongs to 林加工 and is still 待派送 (Status 0), so it can be picked up.
        OutWorkDetailActivity detail = openOrder("林加工", "待派送");
        click(detail, R.id.btn_1);
        final Activity pickUp = follow(nextStarted(detail));
        waitClock(() -> screen(pickUp).contains("保存"));
        // the express-number and day boxes have their words right before them
        assertEquals(R.id.tv_num, shown(pickUp.getWindow().getDecorView(), "加工单号").getId());
        assertEquals(R.id.tv_dady, shown(pickUp.getWindow().getDecorView(), "加工天数").getId());
        click(pickUp, R.id.right_btn);
        assertEquals("请输入加工单号", ShadowToast.getTextOfLatestToast());
        // A pick-up refused for its missing number leaves the order at Status 0 on the server.
        assertEquals(0, order("352").get("Status").getAsInt());
        // the date row: a day after today is refused
        tap(pickUp, "取件日期");
        com.quasaria.clinic.widget.picker.view.TimePickerView date = field(pickUp, "mTimePickerView1");
        // One day ahead is 24 × 3600 × 1000 = 86,400,000 ms. The L keeps the product in long
        // arithmetic.
        date.setTime(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        tap(date.getContentView(), "确定");
        assertEquals("取件日期不能大于当前日期", ShadowToast.getTextOfLatestToast());

        type(pickUp, R.id.et_tv_num, "SF2002");
        type(pickUp, R.id.et_tv_money, "5");
        tap(pickUp, "联系人");
        PopupWindow contacts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(contacts);
        // The contact popup is confirmed without turning its wheel, so the contact it opens on is
        // kept.
        contacts.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        click(pickUp, R.id.right_btn);
        waitFor(pickUp::isFinishing);
        JsonObject saved = order("352");
        // After a pick-up the order is at Status 1, and the new last record holds the express
        // number and the chosen contact.
        assertEquals(1, saved.get("Status").getAsInt());
        JsonArray records = saved.getAsJsonArray("RecordList");
        JsonObject sent = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("SF2002", sent.get("ProcessOrder").getAsString());
        assertEquals("王师傅", sent.get("ProcessCompanyContacterName").getAsString());
    }

    @Test
    public void settleOrderFromMoreMenu() {
        OutWorkDetailActivity detail = openOrder("陈回访", "SF1001");
        // right_btn on the detail screen opens a popup of further actions, and settlement is one
        // of them.
        click(detail, R.id.right_btn);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.ll_settlement).performClick();
        final Activity settle = follow(nextStarted(detail));
        waitClock(() -> screen(settle).contains("未结算"));
        tap(settle, "未结算");
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the wheel turned to its second line, 已结算, then confirmed
        ((com.quasaria.clinic.widget.picker.lib.WheelView) states.getContentView().findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(1);
        states.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        assertTrue(screen(settle), screen(settle).contains("已结算"));
        // Lets one frame pass before the toolbar is tapped, so the chosen state is committed on
        // the screen.
        nextFrame();
        click(settle, R.id.tv_toolbar_right);
        // Ends on either outcome, finishing or a toast, so that a failure shows the toast's text
        // in the message below.
        waitClock(() -> settle.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), settle.isFinishing());
        JsonObject saved = order("351");
        assertEquals(1, saved.get("FinishStatus").getAsInt());
        // FinishDate is stored as today's date, in yyyy-MM-dd form.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), saved.get("FinishDate").getAsString());
    }

    /** 全上, lit by tapping every upper tooth one by one, clears the upper row at its first tap. */
    @Test
    public void upperRowButtonClearsARowTappedFull() {
        final Activity form = newOrderWithPatient();
        tap(form, "牙位及加工内容");
        final Activity teeth = follow(nextStarted(form));
        waitClock(() -> find(teeth.getWindow().getDecorView(), "11") != null);
        // q is the quadrant and t the tooth, so the taps go 11 to 18 and then 21 to 28: all 16
        // upper teeth.
        for (int q = 1; q <= 2; q++) {
            for (int t = 1; t <= 8; t++) {
                tap(teeth, "" + q + t);
            }
        }
        android.view.View chart = find(teeth.getWindow().getDecorView(), "11");
        // Climbs from tooth 11 to the chart view that holds the upper row, so the later finds stay
        // within that chart.
        while (chart.findViewById(R.id.up_tooth) == null) {
            chart = (android.view.View) chart.getParent();
        }
        tap(chart, "全上");
        // c_333333 is the text colour of an unselected tooth.
        int plain = teeth.getResources().getColor(R.color.c_333333);
        assertEquals(plain, find(chart, "11").getCurrentTextColor());
        // 11 and 28 are the first and last upper teeth tapped; both go back to plain after a
        // single tap on 全上.
        assertEquals(plain, find(chart, "28").getCurrentTextColor());
    }
}
