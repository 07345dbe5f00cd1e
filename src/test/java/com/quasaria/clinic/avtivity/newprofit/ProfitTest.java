package com.quasaria.clinic.avtivity.newprofit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasaria.clinic.avtivity.newprofit.activity.ProfitMainActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;

import org.junit.Test;

public class ProfitTest extends ChargesTestBase {

    @Test
    public void profitOfTheMonthAndTheIncomeBehindIt() {
        ProfitMainActivity profit = openFromHome(loginToMain(), "利润");
        waitText(profit, "￥2,300.00");             // 2400 in less 100 out; transfers are no profit
        assertTrue(screen(profit).containsAll(java.util.Arrays.asList("￥2400.00", "￥100.00")));
        tap(profit, "￥2400.00");
        Activity income = follow(nextStarted(profit));
        waitText(income, "+￥2000.00");
        assertTrue(screen(income).containsAll(java.util.Arrays.asList("+￥300.00", "+￥100.00")));
        assertTrue(!screen(income).contains("-￥100.00"));   // the refund is an outflow
    }
}
