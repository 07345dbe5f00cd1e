/*
 * Tests of paying the seeded bill 8101 (250, patient 801) on the charge screen, reached through
 * the row that shows the patient and ￥250.00. The patient's balance of 500 is offered first, and
 * cash is the other channel picked at first. Tapping a channel's label switches it off or on, and
 * the amount fields split the bill between the channels. After the charge screen finishes, each
 * test checks the server's bill, the patient's DepositBalance and the clinic account 8001, whose
 * balance starts at 1300, since 1550 − 250 = 1450 − 150. The POS tests follow the waiting screen,
 * and tap(Dialog, String) confirms its dialogs.
 */
package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.activity.BillChargeActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;

import com.quasaria.clinic.avtivity.paybalance.activity.WaitingForPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends ChargesTestBase {

    /**
     * The test waits for "现金" because the payment channels arrive with the server's answer.
     */
    private BillChargeActivity openCharge() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        tapRow(charges, "收费", "王收费", "￥250.00");
        BillChargeActivity pay = follow(nextStarted(charges));
        waitText(pay, "现金");
        return pay;
    }

    @Test
    public void thePatientsBalanceIsOfferedFirst() {
        BillChargeActivity pay = openCharge();
        assertTrue(screen(pay).contains("患者余额(￥500.00)"));
        click(pay, R.id.tv_charge_ok);
        waitFor(pay::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(1, bill.get("BillStatus").getAsInt());
        assertEquals(250, number(bill, "PaidAmount"), 0.001);
        assertEquals(250, number(record("patients", "Id", "801"), "DepositBalance"), 0.001);
    }

    @Test
    public void cashPaymentWithChange() {
        BillChargeActivity pay = openCharge();
        tap(pay, "患者余额(￥500.00)");   // not from the balance this time
        assertTrue(screen(pay).contains("现金"));      // cash is the channel picked at first
        type(pay, R.id.et_other_pay_mode_money, "300");
        settle();
        assertTrue(screen(pay).containsAll(java.util.Arrays.asList("找零", "￥50.00")));
        click(pay, R.id.tv_charge_ok);
        waitFor(pay::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(1, bill.get("BillStatus").getAsInt());
        assertEquals(250, number(bill, "PaidAmount"), 0.001);
        // Only the bill's 250 goes into the account, not the 300 handed over: 1300 + 250 = 1550.
        // The 50 is shown as change.
        assertEquals(1550, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
    }

    @Test
    public void payPartlyFromTheBalanceAndTheRestInCash() {
        BillChargeActivity pay = openCharge();
        // The balance's amount field is searched only inside the prepaid list, because the cash
        // channel uses a field with the same id.
        android.widget.EditText balance = pay.findViewById(R.id.rcv_other_pay_mode_list).findViewById(R.id.et_other_pay_mode_money);
        assertEquals("250.00", balance.getText().toString());
        balance.setText("100");                        // only 100 from the balance
        settle();
        // The cash field takes the rest: 250 − 100 = 150.
        assertEquals("150.00", cashField(pay.getWindow().getDecorView()).getText().toString());   // the rest in cash
        click(pay, R.id.tv_charge_ok);
        waitFor(pay::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(1, bill.get("BillStatus").getAsInt());
        assertEquals(250, number(bill, "PaidAmount"), 0.001);
        // The balance loses 100 (500 → 400) and the account gains the 150 paid in cash (1300 →
        // 1450).
        assertEquals(400, number(record("patients", "Id", "801"), "DepositBalance"), 0.001);
        assertEquals(1450, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
    }

    @Test
    public void posPaymentWaitsUntilCancelled() {
        BillChargeActivity pay = openCharge();
        tap(pay, "患者余额(￥500.00)");
        tap(pay, "POS机");
        click(pay, R.id.tv_charge_ok);
        WaitingForPaymentActivity waiting = follow(nextStarted(pay));
        waitText(waiting, "pos机将收到收款提醒，请使用pos机进行收款～");
        assertTrue(screen(waiting).contains("250.00"));
        assertTrue(record("bills", "ID", "8101").get("Locked").getAsBoolean());
        tap(waiting, "已完成");                       // no terminal took it: refused
        tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor(waiting::isFinishing);
        assertEquals("订单未支付成功", ShadowToast.getTextOfLatestToast());
        waiting = follow(waiting.getIntent());
        waitText(waiting, "取消支付");
        tap(waiting, "取消支付");
        tap(ShadowDialog.getLatestDialog(), "确定");
        waitFor(waiting::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertFalse(bill.get("Locked").getAsBoolean());
        assertEquals(0, bill.get("BillStatus").getAsInt());
    }

    /** The amount field of the ordinary channel (cash), not one of the prepaid list's rows. */
    private static android.widget.EditText cashField(android.view.View v) {
        // The whole prepaid list is skipped, so the first matching field found depth-first outside
        // it is the cash field. The method returns null when the tree has no such field.
        if (v.getId() == R.id.rcv_other_pay_mode_list) {
            return null;
        }
        if (v.getId() == R.id.et_other_pay_mode_money) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.EditText e = cashField(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private static void tap(android.app.Dialog dialog, String text) {
        android.view.View v = find(dialog.getWindow().getDecorView(), text);
        // The walk climbs to the nearest ancestor with a click listener, since the text view
        // itself is often not the clickable view.
        while (!v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        settle();
    }

    @Test
    public void aWaitingPosPaymentIsPushedAgain() {
        BillChargeActivity pay = openCharge();
        tap(pay, "患者余额(￥500.00)");
        tap(pay, "POS机");
        click(pay, R.id.tv_charge_ok);
        WaitingForPaymentActivity waiting = follow(nextStarted(pay));
        waitText(waiting, "重新推送");
        tap(waiting, "重新推送");
        waitFor(() -> record("realPayRecords", "BillID", "8101").has("PushTime"));
        assertEquals(0, record("realPayRecords", "BillID", "8101").get("State").getAsInt());
    }

    @Test
    public void aPrepaidChannelPaysTheRestWhenTheBalanceIsEmpty() {
        // With the patient's balance at 0, cash is switched off and 银行卡 is picked, and that
        // prepaid channel must still pay the whole 250.
        server.edit("patients", "Id", "801", "{\"DepositBalance\":\"0\"}");
        BillChargeActivity pay = openCharge();
        tap(pay, "现金");                             // not in cash
        tap(pay, "银行卡");                           // a prepaid channel while the balance is 0
        click(pay, R.id.tv_charge_ok);
        waitFor(pay::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(1, bill.get("BillStatus").getAsInt());
        assertEquals(250, number(bill, "PaidAmount"), 0.001);
    }
}
