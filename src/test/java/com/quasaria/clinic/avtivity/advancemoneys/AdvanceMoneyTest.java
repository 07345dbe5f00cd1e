/*
 * Checks the advance-deposit screens end to end. It adds a 500 top-up and a −200 bill payment
 * dated today to the test server, opens 预存款 from home, and checks the balance and period inflows.
 * Tapping 今日 opens the day's flow, where it checks the rows and running balance. It then opens the
 * payment entry and its linked bill, and finally checks that 返回 closes the details screen.
 */
package com.quasaria.clinic.avtivity.advancemoneys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quasaria.clinic.avtivity.advancemoneys.activiy.AdvanceMoenyxfActivity;
import com.quasaria.clinic.avtivity.advancemoneys.activiy.AdvanceMoneyInforActivity;
import com.quasaria.clinic.avtivity.golden.InstalmentTestBase;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.InstalmentActions;

public class AdvanceMoneyTest extends InstalmentTestBase {

    @Test
    public void totalsByPeriodThenTheDaysFlowThenAnEntry() {
        // the seed holds a deposit of 1000 from 2020; today 500 comes in and 200 pays a bill
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // PayTime is built from the device's current date, so both records fall inside 今日 and 本年
        // whenever the test runs.
        InstalmentActions.add(server, "advanceChanges", "{ID:'B9101',HospitalCode:'H10001',AccountName:'预存款账户',Type:0,TradeType:1,Money:500,"
                + "TypeDescription:'预存款充值',PayTime:'" + today + "T09:30:00'}");
        // OutID points the payment at bill 8101, and SerialNumber is the number the details screen
        // shows later.
        InstalmentActions.add(server, "advanceChanges", "{ID:'B9102',HospitalCode:'H10001',AccountName:'预存款账户',Type:1,TradeType:1,Money:-200,"
                + "TypeDescription:'预存款缴费',PayTime:'" + today + "T10:30:00',SerialNumber:2026121709102,CreatorName:'演示医生',OutID:'8101'}");
        Activity home = openFromHome(loginToMain(), "预存款");
        // 1000 seeded + 500 − 200 = 1300.
        waitShown(home, "￥1300.00");
        // Waits until a 流出:200.00 text appears past the first ten shown texts, so that the period
        // rows are loaded before they are read.
        settle(() -> texts(home.getWindow().getDecorView()).lastIndexOf("流出:200.00") > 10);
        List<String> shown = texts(home.getWindow().getDecorView());
        // Each period's inflow is the text right after its label. The first argument prints every
        // shown text if the check fails.
        assertEquals(shown.toString(), "流入:500.00", shown.get(shown.indexOf("今日") + 1));
        assertEquals("流入:500.00", shown.get(shown.indexOf("本年") + 1));

        tap(home, "今日");
        Intent day = nextStarted(home);
        // The day screen is told which period was tapped through the int extra "type".
        assertEquals(3, day.getIntExtra("type", 0));
        AdvanceMoneyInforActivity flow = follow(day);
        waitShown(flow, "-￥200.00");
        List<String> rows = texts(flow.getWindow().getDecorView());
        // The old 1,000 deposit must not appear among today's rows; amounts here are
        // comma-grouped.
        assertTrue(rows.toString(), rows.contains("+￥500.00") && rows.contains(today) && !rows.contains("+￥1,000.00"));
        // in 1300 at the end of today, 500 before it
        assertTrue(rows.toString(), rows.contains("￥1,300.00"));

        tap(flow, "预存款缴费");
        Intent entry = nextStarted(flow);
        assertEquals(AdvanceMoenyxfActivity.class.getName(), entry.getComponent().getClassName());
        // The entry screen receives the tapped record's ID, B9102.
        assertEquals("B9102", entry.getStringExtra("ID"));
        // the entry's details: the record, then the bill it paid (seed bill 8101 of 王收费)
        AdvanceMoenyxfActivity details = follow(entry);
        // The bill number is shown only once the linked bill has loaded, so waiting on it covers
        // both loads.
        waitShown(details, "SF202612108101");
        List<String> shown2 = texts(details.getWindow().getDecorView());
        assertTrue(shown2.toString(), shown2.contains("2026121709102") && shown2.contains("预存款缴费")
                && shown2.contains("-200.00") && shown2.contains("王收费"));
        tap(details, "SF202612108101");
        Intent bill = nextStarted(details);
        assertEquals(ChargingOrderDetailsActivity.class.getName(), bill.getComponent().getClassName());
        // The bill opened is the one named by the payment's OutID.
        assertEquals("8101", bill.getStringExtra("ID"));
        tap(details, "返回");
        assertTrue(details.isFinishing());
    }
}
