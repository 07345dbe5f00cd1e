/*
 * Exercises 门诊收费 bills on the server's data: listing them by status, opening their details,
 * cancelling, refunding, filtering, searching and editing amounts, items and discounts. The
 * helpers chain together: openBillFromHome waits for the list and calls openBill, editPendingBill
 * opens that bill and goes through more to the edit screen, and addToPendingBill adds an item
 * there. Checks read the bill, item and account records back from the server by their ID.
 */
package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.AllChargeSheetActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.CancelsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.RefundActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderEditActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.SearchChargeSheetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class ChargesTest extends ChargesTestBase {

    /**
     * tapRow taps the row holding both the patient's name and the amount, and the details intent
     * it starts is followed; waiting for the name means the details have loaded.
     */
    private ChargingOrderDetailsActivity openBill(OutPatientChargesActivity charges, String amount) {
        tapRow(charges, amount, "王收费", amount);
        ChargingOrderDetailsActivity details = follow(nextStarted(charges));
        waitText(details, "王收费");
        return details;
    }

    /** Logs in, opens 门诊收费 and, once it lists it, the bill of that amount. */
    private ChargingOrderDetailsActivity openBillFromHome(String amount) {
        // The list loads from the server, so the row is waited for before openBill taps it.
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        waitRow(charges, "王收费", amount);
        return openBill(charges, amount);
    }

    /** Opens the pending bill (￥250.00) for editing, via more → 修改. */
    private ChargingOrderEditActivity editPendingBill() {
        // The ￥250.00 bill is the pending one, whose items 洁牙 and 口腔检查 the edit tests change.
        ChargingOrderDetailsActivity details = openBillFromHome("￥250.00");
        more(details, "修改");
        ChargingOrderEditActivity edit = follow(nextStarted(details));
        waitText(edit, "洁牙");
        return edit;
    }

    /** Taps the "more" button of the details and the popup entry with this text. */
    private void more(ChargingOrderDetailsActivity details, String entry) {
        click(details, R.id.right_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // find gives the text view, but the click listener sits on an enclosing row, so the loop
        // climbs parents until a view has one; it fails if none does.
        android.view.View v = find(popup.getContentView(), entry);
        while (!v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        // settle runs the work the click posted, such as starting the next activity.
        settle();
    }

    @Test
    public void billsByStatusOpenTheirDetails() {
        MainActivity main = loginToMain();
        OutPatientChargesActivity charges = openFromHome(main, "门诊收费");
        waitRow(charges, "王收费", "￥250.00");     // pending: what is owed
        waitRow(charges, "王收费", "￥300.00");     // paid: what was paid
        waitRow(charges, "王收费", "-￥100.00");    // refunded
        waitRow(charges, "王收费", "￥4000.00");    // arrears: what is still owed
        ChargingOrderDetailsActivity details = openBill(charges, "￥250.00");
        // screen lists the texts shown, so containsAll checks the status, both items and both
        // staff names at once.
        assertTrue(screen(details).containsAll(java.util.Arrays.asList("待收费", "洁牙", "口腔检查", "演示医生", "演示护士")));
    }

    @Test
    public void cancelAPendingBillWithAReason() {
        ChargingOrderDetailsActivity details = openBillFromHome("￥250.00");
        more(details, "作废");
        CancelsActivity cancel = follow(nextStarted(details));
        waitText(cancel, "王收费");
        // the empty reason box says what it wants
        assertEquals("请输入作废原因", String.valueOf(((android.widget.EditText) cancel.findViewById(R.id.tv_cancels_chage_reason)).getHint()));
        assertTrue(cancel.findViewById(R.id.tv_cancels_chage_reason).isShown());
        // Saving with an empty reason must only raise the toast and leave the screen open.
        click(cancel, R.id.right_btn);
        assertEquals("请输入作废原因", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.tv_cancels_chage_reason, "开错单");
        click(cancel, R.id.right_btn);
        waitFor(cancel::isFinishing);
        // The server's BillStatus codes as these tests see them: 4 after a cancel, 3 after a
        // refund, and 1 for the paid bill.
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(4, bill.get("BillStatus").getAsInt());
        assertEquals("开错单", bill.get("CancelReason").getAsString());
    }

    @Test
    public void refundAPaidBillBackToItsAccount() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        waitRow(charges, "王收费", "￥300.00");
        ChargingOrderDetailsActivity details = openBill(charges, "￥300.00");
        more(details, "退费");
        RefundActivity refund = follow(nextStarted(details));
        waitText(refund, "王收费");
        assertEquals("请输入退费原因", String.valueOf(((android.widget.EditText) refund.findViewById(R.id.tv_refund_chage_reason)).getHint()));
        assertTrue(refund.findViewById(R.id.tv_refund_chage_reason).isShown());
        type(refund, R.id.tv_refund_chage_reason, "患者取消治疗");
        click(refund, R.id.right_btn);
        waitFor(refund::isFinishing);
        JsonObject bill = record("bills", "ID", "8102");
        assertEquals(3, bill.get("BillStatus").getAsInt());
        assertEquals(300, number(bill, "RefundedAmount"), 0.001);
        // The 300 goes back to hospital account 8001, which then holds 1000.
        assertEquals(1000, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
        // its details show the refund's time, not that of its last payment (2026-12-09 11:00)
        ChargingOrderDetailsActivity after = openBill(charges, "￥300.00");
        waitText(after, "已退费");
        // The pattern ends in a space so the prefix matches the date part followed by the time, in
        // the default time zone both sides use.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date());
        String shown = ((android.widget.TextView) after.findViewById(R.id.tv_charge_order_details_refunds_time)).getText().toString();
        assertTrue(shown, shown.startsWith(today));
        assertEquals("演示医生", ((android.widget.TextView) after.findViewById(R.id.tv_charge_order_details_refunds_person)).getText().toString());
    }

    @Test
    public void allBillsFilteredByStatus() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        click(charges, R.id.right_btn);
        AllChargeSheetActivity all = follow(nextStarted(charges));
        waitText(all, "单号SF202612108101");
        assertTrue(screen(all).contains("单号SF202612098102"));
        tap(all, "全部状态");
        tapPopup("已付清");
        // Each poll settles before looking, and the pending bill's number going away shows the
        // status filter has applied.
        waitFor(() -> { settle(); return find(all.getWindow().getDecorView(), "单号SF202612108101") == null; });
        assertTrue(screen(all).containsAll(java.util.Arrays.asList("单号SF202612098102", "已付清", "￥300.00")));
        // The paid filter must also drop the bill with this number.
        assertTrue(!screen(all).contains("单号SF202612078104"));
    }

    @Test
    public void searchBillsByPatientOrCode() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        click(charges, R.id.tv_right_alight_right_button);
        SearchChargeSheetActivity search = follow(nextStarted(charges));
        settle();
        // A bill code matches only the ￥300.00 bill, so the pending ￥250.00 bill must not show.
        type(search, R.id.et_search_charge_sheet_content, "SF202612098102");
        click(search, R.id.tv_search_charge_sheet_search);
        waitText(search, "王收费");
        java.util.List<String> shown = screen(search);
        assertTrue(shown.toString(), shown.contains("￥300.00"));
        assertTrue(shown.toString(), !shown.contains("￥250.00"));
        // Searching by name lists all of that patient's bills; either figure is accepted for the
        // arrears bill.
        type(search, R.id.et_search_charge_sheet_content, "王收费");
        click(search, R.id.tv_search_charge_sheet_search);
        waitText(search, "￥250.00");
        assertTrue(screen(search).toString(), screen(search).contains("￥6000.00") || screen(search).contains("￥4000.00"));
    }

    @Test
    public void editABillsFinalAmount() {
        ChargingOrderEditActivity edit = editPendingBill();
        android.widget.EditText last = edit.findViewById(R.id.et_charge_order_details_edit_last_total_money);
        // Focus comes before the text, in the order a user's typing has, and settle lets the
        // screen react before saving.
        last.requestFocus();
        last.setText("200");
        settle();
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        // ReducedPrice is the bill's final amount, so the typed 200 must be saved there.
        assertEquals(200, number(record("bills", "ID", "8101"), "ReducedPrice"), 0.001);
    }

    @Test
    public void addAnItemWhileEditingABill() {
        addToPendingBill("洁牙");
        // The bill's 250 plus one more 洁牙 at 200 gives 450.
        assertEquals(450, number(record("bills", "ID", "8101"), "ReducedPrice"), 0.001);
    }

    /** A charge type whose code is past the int range (as the server's codes are) lists its items too. */
    @Test
    public void addAnItemOfATypeWithALongCodeWhileEditingABill() {
        // The type's ID is a JSON number above the int maximum of 2147483647, while the item
        // refers to it as a string, so the two must still match; adding the 100 item gives 250 +
        // 100 = 350.
        server.put("chargeItemTypes", "{\"ID\":560281273335426657,\"Name\":\"组合单\",\"HospitalCode\":\"H10001\"}");
        server.put("chargeItems", "{\"ID\":\"536053839928287312\",\"ChargeItemTypeID\":\"560281273335426657\",\"Name\":\"彩超\",\"Price\":100,\"Unit\":\"次\",\"HospitalCode\":\"H10001\"}");
        addToPendingBill("彩超");
        assertEquals(350, number(record("bills", "ID", "8101"), "ReducedPrice"), 0.001);
    }

    /** Edits the pending bill, adds one of this item from 收费项目 and saves. */
    private void addToPendingBill(String item) {
        ChargingOrderEditActivity edit = editPendingBill();
        tap(edit, "收费项目");
        android.content.Intent toItems = nextStarted(edit);
        Activity items = follow(toItems);
        // Taps the ＋ in the row named for the item, adding one of it.
        tapRow(items, "＋", item);
        tap(items, "确定");
        // The items screen's own result code and intent are handed back as they are, since
        // Robolectric does not deliver them.
        shadowOf(edit).receiveResult(toItems, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
        tap(edit, "保存");
        waitFor(edit::isFinishing);
    }

    @Test
    public void aPaidBillCannotBeCancelled() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        ChargingOrderDetailsActivity details = openBill(charges, "￥300.00");
        more(details, "作废");
        CancelsActivity cancel = follow(nextStarted(details));
        waitText(cancel, "王收费");
        type(cancel, R.id.tv_cancels_chage_reason, "开错单");
        click(cancel, R.id.right_btn);
        // The server refuses to cancel a paid bill, so the toast is waited for and the status
        // stays 1.
        waitFor(() -> "只有未收费的账单可以作废".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record("bills", "ID", "8102").get("BillStatus").getAsInt());
    }
    @Test
    public void discountOneItemWhileEditingABill() {
        ChargingOrderEditActivity edit = editPendingBill();
        // row finds the line holding both 洁牙 and 折扣, and tapIn taps 折扣 inside it, so the other
        // item's button is not hit.
        tapIn(row(edit, "洁牙", "折扣"), "折扣");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText rate = dialog.findViewById(R.id.et_dialog_edit_charge_item_discount);
        rate.requestFocus();
        rate.setText("50");
        tapDialog("确定");
        // 洁牙 costs 200, so 50 % leaves 100; with 口腔检查's 50 the bill shows 150.
        assertTrue(screen(edit).toString(), screen(edit).contains("￥150.00"));
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(150, number(bill, "ReducedPrice"), 0.001);
        for (com.google.gson.JsonElement e : bill.getAsJsonArray("BillItem")) {
            JsonObject item = e.getAsJsonObject();
            if ("洁牙".equals(item.get("ChargeItemName").getAsString())) {
                // Only the discounted item's own ReducedPrice is checked, at 100.
                assertEquals(100, number(item, "ReducedPrice"), 0.001);
            }
        }
    }
}
