/*
 * Covers more booking flows on the 微保预约 screen: arriving and registering the patient, filtering by
 * the missed state, searching by phone or order number, uploading a film, and completing a visit.
 * Server records and screen texts are read through booking and screen from InsuranceBookingTest.
 * When a child activity finishes, its result code and intent are handed to the detail screen by
 * hand through receiveResult, as the system would on return. Each action is checked on the server
 * record first, then the screen is awaited to reflect it. The film test writes a small JPEG to the
 * cache directory and returns its path as the gallery's choice.
 */
package com.quasaria.clinic.avtivity.medicare;

import static com.quasaria.clinic.avtivity.medicare.InsuranceBookingTest.booking;
import static com.quasaria.clinic.avtivity.medicare.InsuranceBookingTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.medicare.activity.MedicalInsuranceReservationActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.OutwardActions;

/** Insurance bookings (微保预约): arrive and register, filters and search, the missed state, the film upload. */
public class InsuranceBookingMoreTest extends AppTest {

    /** Opens a booking from the 全部 tab. */
    static Activity openBooking(String name, String shows) {
        // The 全部 tab is opened first so a booking in any state can be reached. The second wait
        // holds until the detail shows the expected action text, which also confirms the booking's
        // state.
        MainActivity main = loginToMain();
        final MedicalInsuranceReservationActivity home = openFromHome(main, "微保预约");
        tap(home, "全部");
        waitClock(() -> find(home.getWindow().getDecorView(), name) != null);
        tap(home, name);
        final Activity detail = follow(nextStarted(home));
        waitClock(() -> screen(detail).contains(shows));
        return detail;
    }

    @Test
    public void arriveRegistersThePatient() {
        final Activity detail = openBooking("周微保", "到店挂号");
        click(detail, R.id.tv_medical_reservation_details_bottom_button);
        Intent registerIntent = nextStarted(detail);
        final Activity register = follow(registerIntent);
        String form = screen(register);
        assertTrue(form, form.contains("周微保") && form.contains("13600000551"));
        // The dialog present before the click is kept, so only a newly shown dialog with a 确定
        // button is tapped. When saving asks for no confirmation, the tap is skipped.
        Dialog before = ShadowDialog.getLatestDialog();
        click(register, R.id.right_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm != before && confirm.isShowing() && find(confirm.getWindow().getDecorView(), "确定") != null) {
            tap(confirm.getWindow().getDecorView(), "确定");
        }
        waitClock(register::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(detail).receiveResult(registerIntent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        // The server record is awaited before the screen, so a screen change alone cannot satisfy
        // the test.
        waitClock(() -> booking(551).get("State").getAsInt() == 1);
        waitClock(() -> screen(detail).contains("核销卡券"));
        String booked = booking(551).get("BookingId").getAsString();
        List<JsonObject> bookings = OutwardActions.records(server, "bookings");
        boolean found = false;
        // Records are matched on an Id field as a string, or on an ID field compared as its JSON
        // text.
        for (JsonObject b : bookings) if (booked.equals(b.get("Id").getAsString()) || booked.equals(String.valueOf(b.get("ID")))) found = true;
        assertTrue(booked + " " + bookings, found);
    }

    @Test
    public void filterByStateFindsTheMissedBooking() {
        MainActivity main = loginToMain();
        final MedicalInsuranceReservationActivity home = openFromHome(main, "微保预约");
        tap(home, "全部");
        click(home, R.id.rl_medical_insurance_reservation_screen);
        // The state filter opens as a PopupWindow. Its content is passed through laidOut before
        // the option is tapped, and 确定 applies the filter.
        android.widget.PopupWindow screen = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(laidOut(screen.getContentView()), "已爽约");
        tap(screen.getContentView(), "确定");
        waitClock(() -> find(home.getWindow().getDecorView(), "冯微保") != null);
        String shown = screen(home);
        // With 已爽约 selected, none of the other three bookings may remain in the list.
        assertFalse(shown, shown.contains("周微保") || shown.contains("郑微保") || shown.contains("吴微保"));
        assertTrue(shown, shown.contains("已爽约"));
        tap(home, "冯微保");
        final Activity detail = follow(nextStarted(home));
        waitClock(() -> screen(detail).contains("13600000554"));
        // a missed booking shows its own block and no action
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.rl_medical_reservation_details_top2).getVisibility());
        assertTrue(screen(detail), screen(detail).contains("已爽约"));
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_medical_reservation_details_bottom_button).getVisibility());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_medical_reservation_details_bottom_all).getVisibility());
    }

    @Test
    public void searchByPhoneOrOrderNumber() {
        MainActivity main = loginToMain();
        final MedicalInsuranceReservationActivity home = openFromHome(main, "微保预约");
        click(home, R.id.right_btn);
        final Activity search = follow(nextStarted(home));
        // Both searches use the same field. The second must replace the first result, which is why
        // 吴微保 has to be gone after searching by order number.
        type(search, R.id.et_search_medical_record_content, "13600000552");
        click(search, R.id.tv_search_medical_record_search);
        waitClock(() -> find(search.getWindow().getDecorView(), "吴微保") != null);
        assertFalse(screen(search).contains("周微保"));
        type(search, R.id.et_search_medical_record_content, "WB20261201003");
        click(search, R.id.tv_search_medical_record_search);
        waitClock(() -> find(search.getWindow().getDecorView(), "郑微保") != null);
        assertFalse(screen(search), screen(search).contains("吴微保"));
        tap(search, "郑微保");
        final Activity detail = follow(nextStarted(search));
        waitClock(() -> screen(detail).contains("核销卡券"));
    }

    @Test
    public void filmUploadedForVerifiedBooking() throws Exception {
        final Activity detail = openBooking("吴微保", "上传影像");
        click(detail, R.id.tv_medical_reservation_details_bottom_left_button);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定是否上传?"));
        tap(ask.getWindow().getDecorView(), "上传");
        Intent filmIntent = nextStarted(detail);
        final Activity film = follow(filmIntent);
        click(film, R.id.rl_medical_upload_film_img);
        Intent gallery = nextStarted(film);
        // The gallery must be asked for exactly one picture; the default of 0 makes a missing
        // extra fail.
        assertEquals(1, gallery.getIntExtra("intent_max_num", 0));
        // A 40 by 30 bitmap is saved as JPEG at quality 90, and its path is returned as the
        // gallery's result under intent_selected_picture.
        java.io.File f = new java.io.File(film.getCacheDir(), "film.jpg");
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        java.util.ArrayList<String> chosen = new java.util.ArrayList<>();
        chosen.add(f.getAbsolutePath());
        shadowOf(film).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", chosen));
        click(film, R.id.right_btn);
        waitClock(film::isFinishing);
        JsonObject saved = booking(552);
        assertEquals(1, saved.get("ImgState").getAsInt());
        // After saving, the record must have ImgState 1 and an image URL containing /Upload/3/.
        // Its VisitTime must equal what DateUtil.getNowDates() returns at check time.
        assertTrue(saved.toString(), saved.get("ImgUrl").getAsString().contains("/Upload/3/"));
        assertEquals(com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil.getNowDates(), saved.get("VisitTime").getAsString());
        shadowOf(detail).receiveResult(filmIntent, shadowOf(film).getResultCode(), shadowOf(film).getResultIntent());
        // the film row replaces the upload button
        waitClock(() -> detail.findViewById(R.id.rl_medical_reservation_details_img).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.tv_medical_reservation_details_bottom_left_button).getVisibility());
    }

    /** A verified booking with its film: once the visit is complete the bottom row (完成就诊) goes. */
    @Test
    public void completedVisitWithFilmHidesTheBottomRow() {
        // Booking 552 is marked as having its film before the screen opens, so the detail offers
        // 完成就诊 straight away.
        server.edit("insuranceBookings", "ID", "552", "{ImgState:1}");
        final Activity detail = openBooking("吴微保", "完成就诊");
        click(detail, R.id.tv_medical_reservation_details_bottom_right_button);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定完成就诊?"));
        tap(ask.getWindow().getDecorView(), "确定");
        // Completion is awaited on the server record first, then on the screen. The whole bottom
        // row must go afterwards, not just one button.
        waitClock(() -> booking(552).get("State").getAsInt() == 3);
        waitClock(() -> screen(detail).contains("已完成"));
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_medical_reservation_details_bottom_all).getVisibility());
        assertFalse(screen(detail), screen(detail).contains("完成就诊"));
    }
}
