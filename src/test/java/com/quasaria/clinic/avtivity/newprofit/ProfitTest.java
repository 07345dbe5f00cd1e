/*
 * Drives the profit screen opened from the home page and checks its figures against the seeded
 * server data. It covers the month's totals, the income list behind the income row, a custom date
 * range set through a date picker, the chart page loaded into its WebView, and a yearly view whose
 * expense tab lists a refund seeded for today. Each test logs in afresh and waits for an expected
 * amount before asserting. Robolectric shadows hand activity results back and show what the
 * WebView was last given.
 */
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
        // The income and outflow rows use ungrouped amounts (￥2400.00), unlike the comma-grouped
        // net figure, so the strings must match exactly.
        assertTrue(screen(profit).containsAll(java.util.Arrays.asList("￥2400.00", "￥100.00")));
        // the received and refunded rows are the revenue reports', not the profit's
        assertTrue(!profit.findViewById(com.quasaria.clinic.R.id.tv_receiver_money).isShown());
        // Tapping the income amount starts the income list, which is waited on by its largest
        // entry before the other entries are checked.
        tap(profit, "￥2400.00");
        Activity income = follow(nextStarted(profit));
        waitText(income, "+￥2000.00");
        assertTrue(screen(income).containsAll(java.util.Arrays.asList("+￥300.00", "+￥100.00")));
        assertTrue(!screen(income).contains("-￥100.00"));   // the refund is an outflow
    }

    /** 选择 → 自定义, 12-07 to 12-08 picked (the app sends them unpadded): those days' profit, 2100 in less the 100 refund. */
    @Test
    public void profitOfAPickedRange() {
        ProfitMainActivity profit = openFromHome(loginToMain(), "利润");
        waitText(profit, "￥2,300.00");
        tap(profit, "选择");
        tapInPopup("自定义");
        // The intent is kept so the picker's result can later be routed back against this same
        // request.
        android.content.Intent toPick = nextStarted(profit);
        Activity pick = follow(toPick);
        android.widget.DatePicker day = pick.findViewById(com.quasaria.clinic.R.id.dp_checked_time);
        // DatePicker months are zero-based, so 11 is December and this sets the start to
        // 2026-12-07.
        day.updateDate(2026, 11, 7);
        // Tapping 结束时间 is expected to switch the same picker to the end date, so the next
        // updateDate sets 2026-12-08.
        tap(pick, "结束时间");
        day.updateDate(2026, 11, 8);
        tap(pick, "确定");
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is handed to the profit screen here.
        org.robolectric.Shadows.shadowOf(profit).receiveResult(toPick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(pick).getResultIntent());
        // The net figure moves from 2,300 to 2,000 once the range answer arrives, so waiting on it
        // makes the label and totals below the range's.
        waitText(profit, "￥2,000.00");
        assertTrue(screen(profit).containsAll(java.util.Arrays.asList("2026-12-7至2026-12-8", "￥2100.00", "￥100.00")));
    }

    @Test
    public void theProfitChartDrawsTheDaysOfTheMonth() {
        // the chart template is kept on the storage card, mounted as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ProfitMainActivity profit = openFromHome(loginToMain(), "利润");
        waitText(profit, "￥2,300.00");
        android.webkit.WebView chart = profit.findViewById(com.quasaria.clinic.R.id.webview_tag);
        // Each pass calls settle and re-reads the last page loaded, until it holds the 2026-12-09
        // row, the last day with data.
        waitFor(() -> {
            settle();
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = org.robolectric.Shadows.shadowOf(chart).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains("\"Date\":\"2026-12-09\",\"Recharge\":300.0");
        });
        // The page itself is the assertion message, so a failure prints what was loaded.
        String page = org.robolectric.Shadows.shadowOf(chart).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<div id=\"chart\">"));                   // the chart template, filled in
        assertTrue(page, page.contains("\"Date\":\"2026-12-07\",\"Recharge\":2000.0"));
        assertTrue(page, page.contains("\"Date\":\"2026-12-08\",\"Recharge\":0.0"));   // paid 100, refunded 100
    }

    @Test
    public void theIncomeOfTheYearSwitchesToItsExpenses() {
        // Today in the default zone, so the seeded refund falls in the year that 按年 shows.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // A refund of -70 dated today; being negative, it must appear on the expense side.
        server.put("accountChanges", "{\"ID\":\"8291\",\"HospitalCode\":\"H10001\",\"AccountID\":\"8001\",\"Type\":0,\"TradeType\":1,"
                + "\"Money\":-70,\"TypeDescription\":\"退费\",\"PayTime\":\"" + today + "T08:00:00\"}");
        ProfitMainActivity profit = openFromHome(loginToMain(), "利润");
        // Polls the activity's mProfitBean field by reflection so the period popup opens only
        // after the first answer has arrived.
        waitFor(() -> field(profit, "mProfitBean") != null);
        click(profit, com.quasaria.clinic.R.id.tv_select);
        tapInPopup("按年");
        click(profit, com.quasaria.clinic.R.id.rl_profit_income_layout);
        Activity income = follow(nextStarted(profit));
        tap(income, "支出");
        waitText(income, "-￥70.00");
        // The first four characters of today are the four-digit year.
        assertTrue(screen(income).contains(today.substring(0, 4)));
    }
}
