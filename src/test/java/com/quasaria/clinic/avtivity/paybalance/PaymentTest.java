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
        assertEquals(1550, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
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

    private static void tap(android.app.Dialog dialog, String text) {
        android.view.View v = find(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        settle();
    }
}
