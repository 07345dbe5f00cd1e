package com.quasaria.clinic.avtivity.appointmentmanager;

import android.app.Activity;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

public class ExploreCTest extends AreaCBase {

    @Test
    public void explore() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 0, 10);
        Activity bm = openIcon(main, "预约管理");
        waitFor(() -> screen(bm).contains("王五"));
        System.out.println("BM: " + screen(bm));
        Activity tr = openIcon(main, "挂号/接诊");
        System.out.println("TR: " + tr.getClass() + screen(tr));
    }
}
