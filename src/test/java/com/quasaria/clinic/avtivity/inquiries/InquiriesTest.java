/*
 * Robolectric tests of the patient inquiry menu's three lists, reservations, registrations and
 * bill payments, run against the seeded test server. Each test opens the menu from home and opens
 * one list through open. It waits for rows to load, then filters, searches, picks dates or loads
 * more, and checks which patients' rows appear. Dates are set through pickDay, which turns the
 * wheel picker in a popup. clickInPopup waits a frame before each popup click and idles the main
 * looper after it. Two tests add 21 bookings with moreBookings so the reservation lists need a
 * second page.
 */
package com.quasaria.clinic.avtivity.inquiries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

public class InquiriesTest extends AppTest {

    /**
     * Taps a menu row by its text and returns the activity that row starts.
     */
    private static Activity open(Activity menu, String row) {
        tap(menu, row);
        return follow(nextStarted(menu));
    }

    @Test
    public void reservationsRegistrationsAndBillPayments() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        // Each list is kept as its decor view, final for the lambdas, and shows only the patients
        // of its own kind.
        final View reservations = open(menu, "预约查询").getWindow().getDecorView();
        waitFor(() -> find(reservations, "王小明") != null);
        assertNull(find(reservations, "李红"));
        final View registrations = open(menu, "挂号查询").getWindow().getDecorView();
        waitFor(() -> find(registrations, "李红") != null);
        assertNull(find(registrations, "王小明"));
        final View bills = open(menu, "开单查询").getWindow().getDecorView();
        // The bill list holds entries for both patients, so both names must load.
        waitFor(() -> find(bills, "王小明") != null && find(bills, "李红") != null);
    }

    @Test
    public void searchBillPayments() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        Activity bills = open(menu, "开单查询");
        waitFor(() -> find(bills.getWindow().getDecorView(), "王小明") != null);
        // The ⚲ text is the search control that starts the search screen.
        tap(bills, "⚲");
        Activity search = follow(nextStarted(bills));
        // KD0002 is matched as a bill code, carried only by the second patient's bill.
        type(search, com.quasaria.clinic.R.id.et_search_content, "KD0002");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "李红") != null);
        assertNull(find(screen, "王小明"));
    }

    /** A bill payment found by the search opens its bill. */
    @Test
    public void searchedBillPaymentOpensItsBill() {
        MainActivity main = loginToMain();
        Activity bills = open(openFromHome(main, "备患查询"), "开单查询");
        waitFor(() -> find(bills.getWindow().getDecorView(), "王小明") != null);
        tap(bills, "⚲");
        Activity search = follow(nextStarted(bills));
        type(search, com.quasaria.clinic.R.id.et_search_content, "KD0002");
        tap(search, "搜索");
        waitFor(() -> find(search.getWindow().getDecorView(), "李红") != null);
        tap(search, "李红");
        android.content.Intent bill = nextStarted(search);
        // The found row opens the charging-order details, with the bill's ID in the ID extra.
        assertEquals(com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity.class.getName(),
                bill.getComponent().getClassName());
        assertEquals("G-BL2", bill.getStringExtra("ID"));
    }

    @Test
    public void reservationsByStatusAndSearch() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        Activity reservations = open(menu, "预约查询");
        final View screen = reservations.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null);
        tap(reservations, "全部状态");
        // Status is chosen by tapping the current label and then an option in the popup; the label
        // then shows that option, so it is the text tapped next.
        tapInPopup("已完成");
        // The seeded booking is not completed, so filtering to completed removes it.
        waitFor(() -> find(screen, "王小明") == null);
        tap(reservations, "已完成");
        tapInPopup("未到达");
        waitFor(() -> find(screen, "王小明") != null);
        // search by the patient's number
        tap(reservations, "⚲");
        Activity search = follow(nextStarted(reservations));
        // The search finds the booking by the patient's number as well as by name.
        type(search, com.quasaria.clinic.R.id.et_search_content, "P0001");
        tap(search, "搜索");
        final View found = search.getWindow().getDecorView();
        waitFor(() -> find(found, "王小明") != null);
    }

    private static void clickInPopup(android.widget.PopupWindow popup, int id) {
        // Waits a frame so the popup content is laid out, clicks the view with the id, then idles
        // the main looper so posted work such as a new popup or reload runs.
        nextFrame();
        popup.getContentView().findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationsByDate() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        Activity registrations = open(menu, "挂号查询");
        final View screen = registrations.getWindow().getDecorView();
        waitFor(() -> find(screen, "李红") != null);
        tap(registrations, "筛选");
        // The filter is the popup the application showed most recently.
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the registration was on 2026-12-03: a start the day after leaves nothing
        pickDay(filter, com.quasaria.clinic.R.id.tv_all_recharge_screen_starttime, "4日");
        // The start field shows the picked day in yyyy-MM-dd form.
        assertEquals("2026-12-04", ((android.widget.TextView) filter.getContentView()
                .findViewById(com.quasaria.clinic.R.id.tv_all_recharge_screen_starttime)).getText().toString());
        clickInPopup(filter, com.quasaria.clinic.R.id.tv_all_recharge_screen_ok);
        waitFor(() -> find(screen, "李红") == null);
        // cleared, the registration shows again
        tap(registrations, "筛选");
        // The earlier popup reference is used again after the filter is reopened.
        clickInPopup(filter, com.quasaria.clinic.R.id.tv_all_recharge_screen_clear);
        clickInPopup(filter, com.quasaria.clinic.R.id.tv_all_recharge_screen_ok);
        waitFor(() -> find(screen, "李红") != null);
    }

    /** Opens the date picker of a field in the filter popup and turns it to the day. */
    private static void pickDay(android.widget.PopupWindow filter, int field, String day) {
        clickInPopup(filter, field);
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The picker's WheelViews are gathered in view order, and the first three are taken as
        // year, month and day.
        java.util.List<com.quasaria.clinic.widget.picker.lib.WheelView> wheels = new java.util.ArrayList<>();
        wheels(picker.getContentView(), wheels);
        turn(wheels.get(0), "2026年");
        turn(wheels.get(1), "12月");
        turn(wheels.get(2), day);
        tapInPopup("确定");
    }

    @Test
    public void billPaymentsByDate() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        Activity bills = open(menu, "开单查询");
        final View screen = bills.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null && find(screen, "李红") != null);
        tap(bills, "日期");
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pickDay(filter, com.quasaria.clinic.R.id.tv_all_register_screen_starttime, "3日");
        // Both ends are set, the start to the 3rd and the end to the 10th, before confirming.
        pickDay(filter, com.quasaria.clinic.R.id.tv_all_register_screen_endtime, "10日");
        clickInPopup(filter, com.quasaria.clinic.R.id.tv_all_register_screen_ok);
        // paid on 2026-12-02 and 2026-12-06: only the second is in the range
        waitFor(() -> find(screen, "王小明") == null);
        assertNotNull(find(screen, "李红"));
    }

    /** 21 more bookings (赵多1…赵多21), so the reservation lists have a second page. */
    private static void moreBookings() {
        // Days 1 to 9 are zero-padded, so i = 5 gives 05 and i = 12 gives 12, keeping every date
        // in the two-digit day format.
        for (int i = 1; i <= 21; i++) {
            server.put("bookings", "{Id:'G-BX" + i + "',HospitalCode:'H10001',TableType:1,Status:0,Date:'2026-11-" + (i < 10 ? "0" + i : i)
                    + "T00:00:00',StartTime:'2026-11-" + (i < 10 ? "0" + i : i) + "T09:00:00',PatientId:'G-PX" + i + "',PatientName:'赵多" + i
                    + "',PatientCode:'PZ" + i + "',Tel:'1390009" + (1000 + i) + "',Sex:0,Age:30,PatlogType:0,DoctorCode:'W10001',DoctorName:'演示医生',Note:'',Aim:[],Enabled:1}");
        }
    }

    /** A load-more that fails (the network drops) and is tried again brings the page it missed. */
    @Test
    public void reservationsLoadMoreAgainAfterAFailure() throws Exception {
        moreBookings();
        MainActivity main = loginToMain();
        Activity reservations = open(openFromHome(main, "备患查询"), "预约查询");
        waitFor(() -> field(reservations, "inquiriesCommonListAdapter") != null);
        final com.quasaria.clinic.avtivity.inquiries.adapter.InquiriesCommonListAdapter rows = field(reservations, "inquiriesCommonListAdapter");
        // The first page holds 20 rows while more bookings exist, so a second page is due.
        waitFor(() -> rows.getItemCount() == 20);
        // loadMoreOffline makes a load-more attempt fail as if the network dropped; the onLoadMore
        // call after it is the retry that must add rows beyond 20.
        loadMoreOffline((com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener) reservations);
        ((com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener) reservations).onLoadMore();
        waitFor(() -> rows.getItemCount() > 20);
    }

    /** A search after another search's second page shows the new search's first page alone. */
    @Test
    public void searchReservationsAfterLoadingMore() {
        moreBookings();
        MainActivity main = loginToMain();
        Activity reservations = open(openFromHome(main, "备患查询"), "预约查询");
        tap(reservations, "⚲");
        Activity search = follow(nextStarted(reservations));
        type(search, com.quasaria.clinic.R.id.et_search_content, "赵多");
        tap(search, "搜索");
        waitFor(() -> field(search, "inquiriesCommonListAdapter") != null);
        final com.quasaria.clinic.avtivity.inquiries.adapter.InquiriesCommonListAdapter rows = field(search, "inquiriesCommonListAdapter");
        // All 21 added bookings match the query, and the first page shows 20 of them.
        waitFor(() -> rows.getItemCount() == 20);
        ((com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener) search).onLoadMore();
        // The load-more above brings the 21st row onto the same adapter.
        waitFor(() -> rows.getItemCount() == 21);
        // A new search must replace the 21 rows already held, not append to them.
        type(search, com.quasaria.clinic.R.id.et_search_content, "P0001");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "王小明") != null);
        // One row means the new search's first page alone fills the same adapter.
        assertEquals(1, rows.getItemCount());
    }
}
