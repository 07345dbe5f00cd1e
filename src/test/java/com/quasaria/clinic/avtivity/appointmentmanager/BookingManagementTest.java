/*
 * Robolectric tests of the day calendar that 预约管理 opens first. The tests read the
 * DayCalendarView's dayCalendarBean field to see which entries it has loaded. One test draws the
 * view so it records each event's rectangle, then touches the centre of that rectangle to open the
 * booking. The other works the filter popup, which the BookingManagementCalendarFragment holds
 * rather than the activity. types turns the loaded entries into a comma list, so each filter's
 * result can be awaited as a single string.
 */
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

public class BookingManagementTest extends AppointmentTestBase {

    /** The day view shows today's booking; tapping it opens the details, where 签到 marks the patient arrived. */
    @Test
    public void dayViewOpensBookingAndSignsIn() {
        MainActivity main = loginToMain();
        // Status 0 is the state the details show as 未到达; signing in moves it to 1.
        todayBooking("8001", "王五", "W10001", 0, 10);
        Activity bm = openIcon(main, "预约管理");
        DayCalendarView day = bm.findViewById(R.id.dcv_booking_management);
        waitFor(() -> {
            DayCalendarListBean data = field(day, "dayCalendarBean");
            return data != null && data.Items != null && !data.Items.isEmpty();
        });
        DayCalendarListBean data = field(day, "dayCalendarBean");
        assertEquals("王五", data.Items.get(0).PatientName);
        // Until the view has been measured and drawn, weekCalendarEventBeanList holds no screen
        // rectangles to touch.
        draw(day);
        List<WeekCalendarEventBean> rects = field(day, "weekCalendarEventBeanList");
        assertEquals(1, rects.size());
        WeekCalendarEventBean e = rects.get(0);
        // Touching the middle of the event's rectangle hits it whatever its size; touch then idles
        // 500 ms, so the tap counts as a single tap.
        touch(day, (e.left + e.right) / 2, (e.top + e.bottom) / 2);
        AppointmentDetailsActivity details = follow(nextStarted(bm));
        waitFor(() -> screen(details).contains("王五"));
        assertTrue(screen(details), screen(details).contains("未到达"));
        tap(details, "签到");
        waitFor(() -> record("bookings", "8001").get("Status").getAsInt() == 1);
        // the state the details bring (候诊中 also names a step of the status bar)
        waitFor(() -> "候诊中".contentEquals(((android.widget.TextView) details.findViewById(R.id.tv_appointment_details_visit_state_name)).getText()));
    }
    /** The day view's filter: 日程 keeps today's meeting only, 预约 today's booking only. */
    @Test
    public void dayViewFiltersByType() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 0, 10);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // A schedule at 12:00 today sits after the 10:00 booking, so the unfiltered order is
        // booking, then schedule.
        server.put("schedules", "{\"Id\":\"8101\",\"HospitalCode\":\"H10001\",\"Name\":\"晨会\",\"StartTime\":\"" + today + "T12:00:00\","
                + "\"EndTime\":\"" + today + "T12:30:00\",\"DoctorCode\":\"W10001\",\"DoctorName\":\"演示医生\","
                + "\"Players\":[{\"WorkerId\":\"1\",\"WorkerCode\":\"W10001\",\"WorkerName\":\"演示医生\"}]}");
        Activity bm = openIcon(main, "预约管理");
        DayCalendarView day = bm.findViewById(R.id.dcv_booking_management);
        // "1,3," is the booking (type 1) followed by the schedule (type 3), in time order.
        waitFor(() -> "1,3,".equals(types(day)));
        // The filter popup is a field of this fragment, so the fragment is looked up among the
        // activity's support fragments.
        Object fragment = ((android.support.v4.app.FragmentActivity) bm).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementCalendarFragment).findFirst().get();
        click(bm, R.id.ll_booking_management_calendar_week_calendar);
        android.widget.PopupWindow filter = field(fragment, "dayCalendarScreenPopuwindow");
        tap(filter.getContentView(), "日程");
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        // Only the schedule, type 3, is left after 日程 is confirmed.
        waitFor(() -> "3,".equals(types(day)));
        assertEquals("晨会", AppointmentTestBase.<DayCalendarListBean>field(day, "dayCalendarBean").Items.get(0).Name);
        click(bm, R.id.ll_booking_management_calendar_week_calendar);
        tap(filter.getContentView(), "预约");
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        waitFor(() -> "1,".equals(types(day)));
        assertEquals("王五", AppointmentTestBase.<DayCalendarListBean>field(day, "dayCalendarBean").Items.get(0).PatientName);
    }

    /** The types of the entries the day view holds, in order. */
    private static String types(DayCalendarView day) {
        // Gives an empty string when nothing has loaded yet, and a comma after each entry, such as
        // "1,3," for two entries.
        DayCalendarListBean data = field(day, "dayCalendarBean");
        StringBuilder sb = new StringBuilder();
        if (data != null && data.Items != null) {
            for (DayCalendarListBean.ItemsBean i : data.Items) {
                sb.append(i.Type).append(',');
            }
        }
        return sb.toString();
    }
}
