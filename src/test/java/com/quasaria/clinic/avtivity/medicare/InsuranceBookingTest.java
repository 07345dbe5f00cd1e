/*
 * Lists all insurance bookings and checks their order and states. It then verifies the card on one
 * booking, checking both the server record and the buttons that replace the card button. Two
 * static helpers are also imported by the other booking test: booking finds a server record by
 * numeric ID, and screen flattens an activity's texts into one string.
 */
package com.quasaria.clinic.avtivity.medicare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.medicare.activity.MedicalInsuranceReservationActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.OutwardActions;

public class InsuranceBookingTest extends AppTest {

    /**
     * Scans the insuranceBookings records in order and returns the first whose ID matches, or null
     * when none does. In that case a caller's chained get throws NullPointerException.
     */
    static JsonObject booking(int id) {
        for (JsonObject r : OutwardActions.records(server, "insuranceBookings")) {
            if (r.get("ID").getAsInt() == id) return r;
        }
        return null;
    }

    /**
     * Callers use contains and indexOf on this string, so their order checks rely on the order in
     * which texts returns the view tree's texts.
     */
    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void allBookingsThenVerifyCard() {
        MainActivity main = loginToMain();
        final MedicalInsuranceReservationActivity home = openFromHome(main, "微保预约");
        tap(home, "全部");
        waitClock(() -> find(home.getWindow().getDecorView(), "郑微保") != null);
        String all = screen(home);
        // all bookings, the oldest first, with their states
        assertTrue(all, all.indexOf("吴微保") < all.indexOf("郑微保") && all.indexOf("郑微保") < all.indexOf("周微保"));
        assertTrue(all, all.contains("已确认") && all.contains("未确认") && all.contains("已核销"));
        tap(home, "郑微保");
        final Activity detail = follow(nextStarted(home));
        waitClock(() -> screen(detail).contains("核销卡券"));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("13600000553") && shown.contains("洗牙") && shown.contains("2026-12-10 10:00"));
        // Before verification the two-button row is gone and only the single card button is
        // offered.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_medical_reservation_details_bottom_all).getVisibility());
        click(detail, R.id.tv_medical_reservation_details_bottom_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定核销卡券?"));
        tap(dialog.getWindow().getDecorView(), "确定");
        // The server must move booking 553 to State 2 before the screen is checked for 已核销.
        waitClock(() -> booking(553).get("State").getAsInt() == 2);
        waitClock(() -> screen(detail).contains("已核销"));
        assertTrue(screen(detail), screen(detail).contains("上传影像") && screen(detail).contains("完成就诊"));
        // verified: the film and finish buttons replace the card button
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.ll_medical_reservation_details_bottom_all).getVisibility());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_medical_reservation_details_bottom_button).getVisibility());
    }
}
