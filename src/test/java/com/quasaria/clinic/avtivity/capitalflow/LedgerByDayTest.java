package com.quasaria.clinic.avtivity.capitalflow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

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
        FoundsOutHomeActivity home = openFromHome(loginToMain(), "资金流水");
        waitText(home, "￥1300.00");
        tap(home, "￥1300.00");
        FoundsOutPayActivity ledger = follow(nextStarted(home));
        waitText(ledger, "+￥300.00");
        // the filter: by day (today), then the day picker turned to 2026-12-08
        click(ledger, R.id.right_btn);
        latestPopup().findViewById(R.id.rl_select_day).performClick();
        settle();
        View range = ledger.getWindow().getDecorView().findViewById(R.id.txRangeTime);
        range.performClick();
        settle();
        List<WheelView> wheels = new ArrayList<>();
        wheels(latestPopup(), wheels);
        turn(wheels.get(0), "2026年");
        turn(wheels.get(1), "12月");
        turn(wheels.get(2), "8日");
        tapIn(latestPopup(), "确定");
        waitText(ledger, "2026-12-08");
        waitText(ledger, "退费");
        List<String> shown = screen(ledger);
        assertTrue(shown.contains("-￥100.00"));
        assertFalse(shown.toString(), shown.contains("+￥300.00"));
    }

    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) out.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void turn(WheelView wheel, String item) {
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(wheel.getAdapter().getItemText(i))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }
}
