package com.quasaria.clinic.avtivity.inquiries;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

public class InquiriesTest extends AppTest {

    private static Activity open(Activity menu, String row) {
        tap(menu, row);
        return follow(nextStarted(menu));
    }

    @Test
    public void reservationsRegistrationsAndBillPayments() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        final View reservations = open(menu, "预约查询").getWindow().getDecorView();
        waitFor(() -> find(reservations, "王小明") != null);
        assertNull(find(reservations, "李红"));
        final View registrations = open(menu, "挂号查询").getWindow().getDecorView();
        waitFor(() -> find(registrations, "李红") != null);
        assertNull(find(registrations, "王小明"));
        final View bills = open(menu, "开单查询").getWindow().getDecorView();
        waitFor(() -> find(bills, "王小明") != null && find(bills, "李红") != null);
    }

    @Test
    public void searchBillPayments() {
        MainActivity main = loginToMain();
        Activity menu = openFromHome(main, "备患查询");
        Activity bills = open(menu, "开单查询");
        waitFor(() -> find(bills.getWindow().getDecorView(), "王小明") != null);
        tap(bills, "⚲");
        Activity search = follow(nextStarted(bills));
        type(search, com.quasaria.clinic.R.id.et_search_content, "KD0002");
        tap(search, "搜索");
        final View screen = search.getWindow().getDecorView();
        waitFor(() -> find(screen, "李红") != null);
        assertNull(find(screen, "王小明"));
    }
}
