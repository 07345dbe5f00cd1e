/*
 * Robolectric tests drive the funds-flow screens from the home screen down to the cash ledger, and
 * check which entries the ledger lists as its time filter changes. The filters tested are one day
 * picked on wheels, a whole year stepped by arrow and by picker, and a date range handed back by
 * another activity; a last test opens one entry's detail screen. Each test first logs in, opens
 * 资金流水, taps the ￥1300.00 total, follows the intent that tap started, and waits for the +￥300.00
 * row. The filter menu and the pickers are popups, reached through the application's latest popup
 * window, so each popup step must come right after the click that shows it, with settle() between
 * them.
 */
package com.quasaria.clinic.avtivity.capitalflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutHomeActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutPayActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class LedgerByDayTest extends ChargesTestBase {

    @Test
    public void theCashLedgerOfOneDay() {
        // These are the same steps as openCashLedger, written out.
        FoundsOutHomeActivity home = openFromHome(loginToMain(), "资金流水");
        waitText(home, "￥1300.00");
        tap(home, "￥1300.00");
        FoundsOutPayActivity ledger = follow(nextStarted(home));
        waitText(ledger, "+￥300.00");
        // the filter: by day (today), then the day picker turned to 2026-12-08
        click(ledger, R.id.right_btn);
        // The by-day item of the filter popup sets the header's range to a single day. Clicking
        // txRangeTime then opens that day's picker.
        latestPopup().findViewById(R.id.rl_select_day).performClick();
        settle();
        View range = ledger.getWindow().getDecorView().findViewById(R.id.txRangeTime);
        range.performClick();
        settle();
        // The picker's wheels are collected in view order, which the next lines take as year,
        // month and day.
        List<WheelView> wheels = new ArrayList<>();
        wheels(latestPopup(), wheels);
        turn(wheels.get(0), "2026年");
        turn(wheels.get(1), "12月");
        turn(wheels.get(2), "8日");
        tapIn(latestPopup(), "确定");
        // The header shows the picked date before the list reloads. Waiting for 退费 makes sure the
        // new rows have arrived before the list is read.
        waitText(ledger, "2026-12-08");
        waitText(ledger, "退费");
        List<String> shown = screen(ledger);
        assertTrue(shown.contains("-￥100.00"));
        assertFalse(shown.toString(), shown.contains("+￥300.00"));
    }

    @Test
    public void theCashLedgerByYear() {
        FoundsOutPayActivity ledger = openCashLedger();
        click(ledger, R.id.right_btn);
        latestPopup().findViewById(R.id.rl_select_year).performClick();
        settle();
        View header = ledger.getWindow().getDecorView();
        // Switching to by-year sets the header to the year alone.
        assertEquals("2026", ((TextView) header.findViewById(R.id.txRangeTime)).getText().toString());
        waitText(ledger, "+￥1000.00");
        // the month's rows stand already (the same as the year's): wait for the year's answer, so it can't land after the next one
        waitFor(() -> com.quasaria.clinic.http.HttpHelper.getInstance().dispatcher().runningCallsCount() == 0);
        settle();
        assertFalse(screen(ledger).contains("+￥500.00"));
        // the year before, by the left arrow: only the entry of 2025
        header.findViewById(R.id.txToLeft).performClick();
        settle();
        waitText(ledger, "+￥500.00");
        assertEquals("2025", ((TextView) header.findViewById(R.id.txRangeTime)).getText().toString());
        assertFalse(screen(ledger).contains("+￥300.00"));
        // back to 2026 by the year picker
        header.findViewById(R.id.txRangeTime).performClick();
        settle();
        List<WheelView> wheels = new ArrayList<>();
        wheels(latestPopup(), wheels);
        // The year picker has a single wheel, where the day picker has three.
        assertEquals(1, wheels.size());
        turn(wheels.get(0), "2026年");
        tapIn(latestPopup(), "确定");
        waitText(ledger, "+￥300.00");
        assertEquals("2026", ((TextView) header.findViewById(R.id.txRangeTime)).getText().toString());
        assertFalse(screen(ledger).contains("+￥500.00"));
    }

    @Test
    public void theCashLedgerOfADateRange() {
        FoundsOutPayActivity ledger = openCashLedger();
        click(ledger, R.id.right_btn);
        latestPopup().findViewById(R.id.rl_select_ranger).performClick();
        settle();
        Intent toRange = nextStarted(ledger);
        Activity range = follow(toRange);
        DatePicker picker = range.findViewById(R.id.dp_checked_time);
        click(range, R.id.rl_checked_start_time);
        // DatePicker months count from 0, so 11 is December, and this sets 2026-12-08. The picker
        // is shared: the start row clicked before it decides which end the date goes to.
        picker.updateDate(2026, 11, 8);
        click(range, R.id.rl_checked_end_time);
        picker.updateDate(2026, 11, 9);
        click(range, R.id.right_btn);
        // Robolectric does not deliver the finished activity's result by itself, so it is read
        // from the range activity's shadow and handed to the ledger.
        assertTrue(range.isFinishing());
        shadowOf(ledger).receiveResult(toRange, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        settle();
        waitText(ledger, "2026-12-08至2026-12-09");
        // the list of the range replaces the month's: the transfer of 12-01 goes
        waitFor(() -> {
            settle();
            return !screen(ledger).contains("+￥1000.00");
        });
        List<String> shown = screen(ledger);
        // The range's entries must all show, together with the two figures written with a space
        // after ￥.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("+￥300.00", "+￥100.00", "-￥100.00", "￥ 400.00", "￥ 100.00")));
    }

    @Test
    public void anEntryOfTheLedgerShowsItsDetails() {
        FoundsOutPayActivity ledger = openCashLedger();
        tapRow(ledger, "+￥1000.00", "+￥1000.00");
        Activity entry = follow(nextStarted(ledger));
        // The detail screen fills in after its load, so the test waits for this number before it
        // reads the screen's texts.
        waitText(entry, "202612018201");
        assertTrue(screen(entry).toString(), screen(entry).containsAll(java.util.Arrays.asList("¥ 1000.00", "转账", "现金", "演示医生", "2026-12-01 09:00")));
    }

    private FoundsOutPayActivity openCashLedger() {
        FoundsOutHomeActivity home = openFromHome(loginToMain(), "资金流水");
        waitText(home, "￥1300.00");
        tap(home, "￥1300.00");
        FoundsOutPayActivity ledger = follow(nextStarted(home));
        waitText(ledger, "+￥300.00");
        return ledger;
    }

    /**
     * This returns whichever popup was shown last, so a caller must first trigger the popup it
     * means to read.
     */
    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

}
