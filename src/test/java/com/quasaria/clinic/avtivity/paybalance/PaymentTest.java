package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.paybalance.activity.BillChargeActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;

import org.junit.Test;

public class PaymentTest extends ChargesTestBase {

    @Test
    public void cashPaymentWithChange() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        waitText(charges, "￥250.00");
        tap(charges, "收费");
        BillChargeActivity pay = follow(nextStarted(charges));
        waitText(pay, "现金");
        System.out.println("PAY " + screen(pay));
        tap(pay, "现金");
        System.out.println("PAY2 " + screen(pay));
        type(pay, R.id.et_other_pay_mode_money, "300");
        settle();
        System.out.println("PAY3 " + screen(pay));
        click(pay, R.id.tv_charge_ok);
        waitFor(pay::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(1, bill.get("BillStatus").getAsInt());
        assertEquals(250, number(bill, "PaidAmount"), 0.001);
        assertEquals(1550, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
    }
}
