package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.CancelsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.RefundActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class ChargesTest extends ChargesTestBase {

    private ChargingOrderDetailsActivity openBill(OutPatientChargesActivity charges, String amount) {
        tap(charges, amount);
        ChargingOrderDetailsActivity details = follow(nextStarted(charges));
        waitText(details, "王收费");
        return details;
    }

    /** Taps the "more" button of the details and the popup entry with this text. */
    private void more(ChargingOrderDetailsActivity details, String entry) {
        click(details, R.id.right_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.View v = find(popup.getContentView(), entry);
        while (!v.hasOnClickListeners()) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        settle();
    }

    @Test
    public void billsByStatusOpenTheirDetails() {
        MainActivity main = loginToMain();
        OutPatientChargesActivity charges = openFromHome(main, "门诊收费");
        waitText(charges, "￥250.00");     // pending: what is owed
        waitText(charges, "￥300.00");     // paid: what was paid
        waitText(charges, "-￥100.00");    // refunded
        waitText(charges, "￥4000.00");    // arrears: what is still owed
        ChargingOrderDetailsActivity details = openBill(charges, "￥250.00");
        assertTrue(screen(details).containsAll(java.util.Arrays.asList("待收费", "洁牙", "口腔检查", "演示医生", "演示护士")));
    }

    @Test
    public void cancelAPendingBillWithAReason() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        waitText(charges, "￥250.00");
        ChargingOrderDetailsActivity details = openBill(charges, "￥250.00");
        more(details, "作废");
        CancelsActivity cancel = follow(nextStarted(details));
        waitText(cancel, "王收费");
        click(cancel, R.id.right_btn);
        assertEquals("请输入作废原因", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.tv_cancels_chage_reason, "开错单");
        click(cancel, R.id.right_btn);
        waitFor(cancel::isFinishing);
        JsonObject bill = record("bills", "ID", "8101");
        assertEquals(4, bill.get("BillStatus").getAsInt());
        assertEquals("开错单", bill.get("CancelReason").getAsString());
    }

    @Test
    public void refundAPaidBillBackToItsAccount() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        waitText(charges, "￥300.00");
        ChargingOrderDetailsActivity details = openBill(charges, "￥300.00");
        more(details, "退费");
        RefundActivity refund = follow(nextStarted(details));
        waitText(refund, "王收费");
        System.out.println("REFUND " + screen(refund));
        type(refund, R.id.tv_refund_chage_reason, "患者取消治疗");
        click(refund, R.id.right_btn);
        waitFor(refund::isFinishing);
        JsonObject bill = record("bills", "ID", "8102");
        assertEquals(3, bill.get("BillStatus").getAsInt());
        assertEquals(300, number(bill, "RefundedAmount"), 0.001);
        assertEquals(1000, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
    }
}
