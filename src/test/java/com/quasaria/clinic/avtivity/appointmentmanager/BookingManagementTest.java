package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.WeekCalendarEventBean;
import com.quasaria.clinic.avtivity.appointmentmanager.view.DayCalendarView;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;

import org.junit.Test;

import java.util.List;

public class BookingManagementTest extends AreaCBase {

    /** The day view shows today's booking; tapping it opens the details, where 签到 marks the patient arrived. */
    @Test
    public void dayViewOpensBookingAndSignsIn() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 0, 10);
        Activity bm = openIcon(main, "预约管理");
        DayCalendarView day = bm.findViewById(R.id.dcv_booking_management);
        waitFor(() -> {
            DayCalendarListBean data = field(day, "dayCalendarBean");
            return data != null && data.Items != null && !data.Items.isEmpty();
        });
        DayCalendarListBean data = field(day, "dayCalendarBean");
        assertEquals("王五", data.Items.get(0).PatientName);
        draw(day);
        List<WeekCalendarEventBean> rects = field(day, "weekCalendarEventBeanList");
        assertEquals(1, rects.size());
        WeekCalendarEventBean e = rects.get(0);
        touch(day, (e.left + e.right) / 2, (e.top + e.bottom) / 2);
        AppointmentDetailsActivity details = follow(nextStarted(bm));
        waitFor(() -> screen(details).contains("王五"));
        assertTrue(screen(details), screen(details).contains("未到达"));
        tap(details, "签到");
        waitFor(() -> record("bookings", "8001").get("Status").getAsInt() == 1);
        waitFor(() -> screen(details).contains("候诊中"));
    }
}
