package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

public class BookingListTest extends AreaCBase {

    /** 全部预约 lists bookings and schedules; a schedule opens its details, where 删除 removes it from the server. */
    @Test
    public void allAppointmentsListAndScheduleDelete() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        waitFor(() -> screen(list).contains("科室例会"));
        assertTrue(screen(list), screen(list).contains("李四"));
        assertTrue(screen(list), screen(list).contains("补牙"));
        tapLast(list, "科室例会");
        SchduleDetailsActivity details = follow(nextStarted(list));
        waitFor(() -> screen(details).contains("2030-01-08 14:00"));
        click(details, R.id.tv_edit_schedule_details_delete);
        waitFor(details::isFinishing);
        assertNull(record("schedules", "7201"));
    }
}
