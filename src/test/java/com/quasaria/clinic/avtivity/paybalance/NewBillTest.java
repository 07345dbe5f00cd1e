/*
 * Robolectric tests that start from the home screen's "门诊收费" entry, build a new bill and check the
 * bill record the test server holds once the screen has saved and finished. Each child screen
 * (patient search, charge items, item search) returns its result only when a test hands it back
 * with receiveResult, using the intent taken by nextStarted, followed by settle. pickPatient,
 * pickItems, searchPatient and saveWithItems do this handing back, and newBillScreen and
 * searchPatient are also called from PhoneChargesTest. newBill then finds the saved bill among the
 * server's bills.
 */
package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingItemActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingOrderActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewBillTest extends ChargesTestBase {

    @Test
    public void newBillWithDetailedItems() {
        // The first save has no patient yet, so it must be refused with the "请选择患者" toast before
        // the form is filled in.
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        tap(charges, "新建收费单");
        AddChargingOrderActivity add = follow(nextStarted(charges));
        settle();
        tap(add, "保存");
        // The toast appears only after the click has been processed, so the test waits for it
        // rather than reading it at once.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        fillPatientAndItems(add);
        tap(add, "保存");
        // The save goes through the server, and the screen finishes only after the answer arrives,
        // so finishing is the sign that the bill is stored.
        waitFor(add::isFinishing);
        JsonObject bill = newBill();
        assertEquals("801", bill.get("PatientID").getAsString());
        // Two units of 洁牙 at 200 each give 400, and the patient's rebate of 100 leaves that total
        // unchanged.
        assertEquals(400, number(bill, "ReducedPrice"), 0.001);
        JsonArray billItems = bill.getAsJsonArray("BillItem");
        assertEquals(1, billItems.size());
        assertEquals("2", billItems.get(0).getAsJsonObject().get("Number").getAsString());
    }

    @Test
    public void offerToLinkTheBillToTodaysBooking() {
        com.quasaria.clinic.avtivity.home.activity.MainActivity main = loginToMain();
        // The booking's date is built from today's date at 09:00 so that the screen finds a
        // booking for this patient (801) today and offers to link the new bill to it.
        server.put("bookings", "{\"Id\":\"8501\",\"PatientId\":\"801\",\"PatientName\":\"王收费\",\"DoctorCode\":\"W10001\",\"Date\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + "T09:00:00\",\"Status\":0,\"TableType\":1,\"HospitalCode\":\"H10001\"}");
        OutPatientChargesActivity charges = openFromHome(main, "门诊收费");
        tap(charges, "新建收费单");
        AddChargingOrderActivity add = follow(nextStarted(charges));
        settle();
        fillPatientAndItems(add);
        tap(add, "保存");
        // After the save, a dialog offers the link, and tapDialog waits for that dialog before
        // tapping "关联".
        tapDialog("关联");
        waitFor(add::isFinishing);
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, record("bookings", "Id", "8501").get("BillRelated").getAsBoolean());
        assertEquals(400, number(newBill(), "ReducedPrice"), 0.001);
    }

    /** The clinic's charge group (its ID a GUID, as the server sends it): 使用 puts its items on the new bill. */
    @Test
    public void newBillWithAChargeGroup() {
        // The group holds a single item, 洁牙, once at 200, so using the group should give a bill of
        // 200 whose first item is named 洁牙.
        server.put("chargeGroups", "{\"ID\":\"1d3d5384-d4a8-4a6d-bbe9-a2393da1e4bd\",\"HospitalCode\":\"H10001\",\"GroupName\":\"洁牙套餐\",\"Sort\":1000,\"TotalPrice\":200,"
                + "\"ItemList\":[{\"GroupID\":1001,\"ID\":570389,\"ChargeItemID\":\"2\",\"Sort\":1,\"Number\":1,"
                + "\"ChargeItem\":{\"ID\":\"2\",\"Name\":\"洁牙\",\"Price\":200,\"Unit\":\"次\",\"TypeCode\":2,\"Sort\":2}}]}");
        AddChargingOrderActivity add = newBillScreen();
        pickPatient(add);
        tap(add, "收费项目");
        Intent itemsIntent = nextStarted(add);
        AddChargingItemActivity items = follow(itemsIntent);
        // The "使用" text is tapped inside the row that also shows the group's name, so a second
        // group's button cannot be hit by mistake.
        tapRow(items, "使用", "洁牙套餐");
        tap(items, "确定");
        assertTrue(items.isFinishing());
        JsonObject item = saveWithItems(add, itemsIntent, items);
        assertEquals("洁牙", item.get("ChargeItemName").getAsString());
        assertEquals(200, number(newBill(), "ReducedPrice"), 0.001);
    }

    @Test
    public void newBillWithBriefAmounts() {
        AddChargingOrderActivity add = newBillScreen();
        pickPatient(add);
        tap(add, "收费项目");
        Intent itemsIntent = nextStarted(add);
        AddChargingItemActivity items = follow(itemsIntent);
        tap(items, "简略");
        final android.view.View brief = items.findViewById(R.id.rcv_add_charge_items_brief);
        waitFor(() -> find(brief, "治疗费") != null);
        // The amount field sits in the same row as its "治疗费" label, so it is looked up from the
        // label's parent.
        android.widget.EditText money = ((android.view.View) find(brief, "治疗费").getParent())
                .findViewById(R.id.et_add_charging_items_brief_input_money);
        // with no amount the OK does nothing
        click(items, R.id.tv_add_charging_items_brief_ok);
        assertTrue(!items.isFinishing());
        money.requestFocus();
        money.setText("350");
        settle();
        // The running total repeats the typed amount with two decimals: typing 350 shows ￥350.00.
        assertEquals("￥350.00", ((android.widget.TextView) items.findViewById(R.id.tv_add_charging_items_total_money)).getText().toString());
        click(items, R.id.tv_add_charging_items_brief_ok);
        assertTrue(items.isFinishing());
        // The brief items screen finishes with a result that the new bill needs, and it reaches
        // the bill only through this receiveResult.
        shadowOf(add).receiveResult(itemsIntent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
        assertTrue(screen(add).toString(), screen(add).containsAll(java.util.Arrays.asList("治疗费", "￥350.00")));
        tap(add, "保存");
        waitFor(add::isFinishing);
        JsonObject bill = newBill();
        // A bill made from brief amounts is saved with BillType 0, and its single item carries the
        // type name and the amount typed.
        assertEquals(0, bill.get("BillType").getAsInt());
        assertEquals(350, number(bill, "ReducedPrice"), 0.001);
        JsonObject item = bill.getAsJsonArray("BillItem").get(0).getAsJsonObject();
        assertEquals("治疗费", item.get("ChargeItemTypeName").getAsString());
        assertEquals(350, number(item, "ReducedPrice"), 0.001);
    }

    @Test
    public void newBillWithAnItemFoundBySearch() {
        AddChargingOrderActivity add = newBillScreen();
        pickPatient(add);
        tap(add, "收费项目");
        Intent itemsIntent = nextStarted(add);
        AddChargingItemActivity items = follow(itemsIntent);
        // The test waits for 洁牙 so that the item list has loaded before the search screen is
        // opened.
        waitText(items, "洁牙");
        click(items, R.id.right_btn);
        Intent toSearch = nextStarted(items);
        Activity search = follow(toSearch);
        type(search, R.id.et_search_charge_item_content, "补牙");
        click(search, R.id.tv_search_charge_item_search);
        waitText(search, "树脂补牙");
        // The search for "补牙" shows "树脂补牙" and filters 洁牙 out of the results.
        assertTrue(find(search.getWindow().getDecorView(), "洁牙") == null);
        // with an empty cart the OK does nothing
        click(search, R.id.tv_chare_items_details_ok);
        assertTrue(!search.isFinishing());
        // One tap of ＋ in the row of 树脂补牙 puts a single unit at 300 into the cart, which the total
        // then shows as ￥300.00.
        tapIn(row(search, "树脂补牙", "＋"), "＋");
        assertEquals("￥300.00", ((android.widget.TextView) search.findViewById(R.id.tv_chare_items_details_total_money)).getText().toString());
        click(search, R.id.tv_chare_items_details_ok);
        assertTrue(search.isFinishing());
        // The search result goes to the items screen rather than to the bill, and the items screen
        // passes it on and finishes itself, which the next assertion checks.
        shadowOf(items).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        assertTrue(items.isFinishing());
        JsonObject item = saveWithItems(add, itemsIntent, items);
        assertEquals("树脂补牙", item.get("ChargeItemName").getAsString());
        assertEquals(300, number(newBill(), "ReducedPrice"), 0.001);
    }

    /** Hands the items screen's result to the new bill, saves it and gives the bill's first item. */
    private static JsonObject saveWithItems(AddChargingOrderActivity add, Intent itemsIntent, Activity items) {
        // This handing back must come before the save, or the bill would be saved without the
        // picked items.
        shadowOf(add).receiveResult(itemsIntent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
        tap(add, "保存");
        waitFor(add::isFinishing);
        // The bill's first item is taken after the screen finishes, because the record exists only
        // once the server has answered.
        return newBill().getAsJsonArray("BillItem").get(0).getAsJsonObject();
    }

    @Test
    public void discountOneItemOfANewBill() {
        AddChargingOrderActivity add = newBillScreen();
        fillPatientAndItems(add);
        // The "折扣" control is tapped in the row that shows 洁牙, so the discount applies to that
        // item only.
        tapIn(row(add, "洁牙", "折扣"), "折扣");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText rate = dialog.findViewById(R.id.et_dialog_edit_charge_item_discount);
        rate.requestFocus();
        rate.setText("120");
        // a rate above 100 is held at 100, and the price follows it
        assertEquals("100.00", rate.getText().toString());
        // Removing ".00" lets the check accept both "200" and "200.00". At a rate of 100, one unit
        // keeps its list price of 200.
        assertEquals("200", ((android.widget.TextView) dialog.findViewById(R.id.et_dialog_edit_charge_item_discount_money)).getText().toString().replace(".00", ""));
        rate.setText("80");
        // At a rate of 80, the unit price becomes 200 × 0.8 = 160, and the two units come to 320,
        // which is the bill total checked below.
        assertEquals("160", ((android.widget.TextView) dialog.findViewById(R.id.et_dialog_edit_charge_item_discount_money)).getText().toString().replace(".00", ""));
        tapDialog("确定");
        assertTrue(screen(add).toString(), screen(add).contains("￥320.00"));
        tap(add, "保存");
        waitFor(add::isFinishing);
        JsonObject bill = newBill();
        assertEquals(320, number(bill, "ReducedPrice"), 0.001);
        // The item's ReducedPrice is the price of one unit (160), while the bill's ReducedPrice
        // covers both units (320).
        assertEquals(160, number(bill.getAsJsonArray("BillItem").get(0).getAsJsonObject(), "ReducedPrice"), 0.001);
    }

    /**
     * After the new bill's screen is started, settle runs its delayed posts so that its views are
     * in place when the caller starts tapping.
     */
    static AddChargingOrderActivity newBillScreen() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        tap(charges, "新建收费单");
        AddChargingOrderActivity add = follow(nextStarted(charges));
        settle();
        return add;
    }

    /**
     * The bills already known to the tests have IDs that begin with 81 (such as 8101 and 8104), so
     * the first bill of patient 801 with any other ID is the one just saved. When no such bill
     * exists, the method returns null.
     */
    private static JsonObject newBill() {
        for (JsonObject b : records("bills")) {
            if ("801".equals(b.get("PatientID").getAsString()) && !b.get("ID").getAsString().startsWith("81")) {
                return b;
            }
        }
        return null;
    }

    private void fillPatientAndItems(AddChargingOrderActivity add) {
        pickPatient(add);
        pickItems(add);
    }

    /**
     * No search screen is driven here. The result is built by hand with the extras the new bill
     * reads, and the PatientModel carries a rebate of 100, so prices stay at their list values.
     */
    private void pickPatient(AddChargingOrderActivity add) {
        // the patient comes back from the patient search (another area's screen) as it returns it
        tap(add, "患者");
        // nextStarted takes the search's intent off the queue of started activities, and
        // receiveResult needs that intent to match the request.
        Intent search = nextStarted(add);
        Intent picked = new Intent();
        picked.putExtra("PatientName", "王收费");
        picked.putExtra("PatientCode", "P801");
        picked.putExtra("Id", "801");
        PatientModel model = new PatientModel();
        model.Rebate = 100.0;
        picked.putExtra("date", model);
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, picked);
        settle();
    }

    /**
     * ＋ is tapped twice in the 洁牙 row, giving two units at 200. After the first tap it is looked
     * up again within the row holder, so the second tap still reaches a view that is on screen if
     * the list has redrawn the row.
     */
    private void pickItems(AddChargingOrderActivity add) {
        tap(add, "收费项目");
        Intent itemsIntent = nextStarted(add);
        AddChargingItemActivity items = follow(itemsIntent);
        waitText(items, "洁牙");
        android.view.View row = find(items.getWindow().getDecorView(), "洁牙");
        android.view.ViewGroup holder = (android.view.ViewGroup) row.getParent();
        android.view.View plus = find(holder, "＋");
        plus.performClick();
        settle();
        plus = find(holder, "＋");
        plus.performClick();
        settle();
        tap(items, "确定");
        assertTrue(items.isFinishing());
        shadowOf(add).receiveResult(itemsIntent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
        // The bill's screen should then show the patient, the item and the total 2 × 200 =
        // ￥400.00.
        assertTrue(screen(add).containsAll(java.util.Arrays.asList("王收费", "洁牙", "￥400.00")));
    }

    @Test
    public void pickThePatientOfANewBillFromTheSearch() {
        AddChargingOrderActivity add = newBillScreen();
        searchPatient(add);
        assertTrue(screen(add).contains("王收费"));
    }

    /** 患者 → the patient search → 王收费, handed back to the new bill as Android would. */
    static void searchPatient(AddChargingOrderActivity add) {
        tap(add, "患者");
        Intent toSearch = nextStarted(add);
        Activity search = follow(toSearch);
        type(search, R.id.et_search_patient_content, "王收");
        tap(search, "搜索");
        waitText(search, "王收费");
        tap(search, "王收费");
        assertTrue(search.isFinishing());
        shadowOf(add).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
    }

    @Test
    public void theFinalAmountIsHeldAtTheItemDiscountedTotal() {
        AddChargingOrderActivity add = newBillScreen();
        fillPatientAndItems(add);
        tapIn(row(add, "洁牙", "折扣"), "折扣");
        android.widget.EditText rate = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_edit_charge_item_discount);
        rate.requestFocus();
        rate.setText("80");
        tapDialog("确定");
        android.widget.EditText last = add.findViewById(R.id.et_add_charge_order_details_last_total_money);
        last.requestFocus();
        last.setText("350");                          // above 320 after the item's discount, below the 400 list price
        settle();
        assertEquals("账单金额不能大于单项折后金额", ShadowToast.getTextOfLatestToast());
        tap(add, "保存");
        waitFor(add::isFinishing);
        assertEquals(320, number(newBill(), "ReducedPrice"), 0.001);
    }
}
