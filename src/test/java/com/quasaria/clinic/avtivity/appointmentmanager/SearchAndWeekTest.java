/*
 * Tests the booking search screen and the week calendar of 预约管理 against bookings and schedules
 * seeded on the test server. The week tests read the WeekCalendarEventView's private items list
 * through names and count, not the drawn views. They reach the filter popup with openWeekFilter,
 * which clicks the doctor row and then reads the popup that the week fragment keeps. The fragment
 * reuses that popup, so later clicks on the same row bring back choices made earlier.
 * weekOfTwoClinics signs in as a user of two clinics and moves one booking to the branch. shownIn
 * walks a view's parents to judge whether the view is visible inside a popup.
 */
package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.bean.AppointMentAndSchduleListBean;
import com.quasaria.clinic.avtivity.appointmentmanager.view.WeekCalendarEventView;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

import java.util.List;

import server.RecordActions;

public class SearchAndWeekTest extends AppointmentTestBase {

    /** The search screen finds a patient's bookings by name, and only theirs. */
    @Test
    public void searchFindsBookingsByName() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        // The right-aligned header button opens the search screen.
        click(bm, R.id.tv_right_alight_right_button);
        Activity search = follow(nextStarted(bm));
        type(search, R.id.et_search_appointment_schdule_content, "李四");
        click(search, R.id.tv_search_appointment_schdule_search);
        waitFor(() -> screen(search).contains("补牙"));
        // The search screen's whole text is the failure message, so a miss shows what was listed.
        assertTrue(screen(search), screen(search).contains("洗牙"));
        assertFalse(screen(search), screen(search).contains("王五"));
    }

    /** The week view holds this week's booking; the next week holds none of it. */
    @Test
    public void weekViewMovesBetweenWeeks() {
        MainActivity main = loginToMain();
        // Booking 8001 for 王五 under W10001, the signed-in doctor, so it shows in the starting
        // week.
        todayBooking("8001", "王五", "W10001", 0, 10);
        Activity bm = openIcon(main, "预约管理");
        tap(bm, "周历");
        WeekCalendarEventView week = bm.findViewById(R.id.wcev_booking_management_week_event_view);
        waitFor(() -> names(week).contains("王五"));
        // Moves to the next week, where the booking must leave the items list.
        click(bm, R.id.tv_booking_management_week_calendar_date_right);
        waitFor(() -> !names(week).contains("王五"));
        click(bm, R.id.tv_booking_management_week_calendar_today);
        waitFor(() -> names(week).contains("王五"));
        // The count confirms that returning to today does not add the booking twice.
        assertEquals(1, count(week, "王五"));
    }

    /** The week view's filter: another doctor and 日程 show that doctor's meeting only; then 预约 shows that doctor's booking only. */
    @Test
    public void weekViewFiltersByDoctorAndType() {
        MainActivity main = loginToMain();
        todayBooking("8001", "王五", "W10001", 0, 10);
        todayBooking("8002", "钱七", "W10003", 0, 11);
        // Today's date as yyyy-MM-dd, so the meeting built below falls in the current week, from
        // 12:00 to 12:30 under W10003.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        server.put("schedules", "{\"Id\":\"8101\",\"HospitalCode\":\"H10001\",\"Name\":\"晨会\",\"StartTime\":\"" + day + "T12:00:00\","
                + "\"EndTime\":\"" + day + "T12:30:00\",\"DoctorCode\":\"W10003\",\"DoctorName\":\"连锁院长\","
                + "\"Players\":[{\"WorkerId\":\"3\",\"WorkerCode\":\"W10003\",\"WorkerName\":\"连锁院长\"}]}");
        Activity bm = openIcon(main, "预约管理");
        tap(bm, "周历");
        WeekCalendarEventView week = bm.findViewById(R.id.wcev_booking_management_week_event_view);
        // the signed-in doctor's week first
        waitFor(() -> names(week).contains("王五"));
        // A doctor filter is needed to see W10003's booking and meeting, because only the
        // signed-in doctor's items show at first.
        assertFalse(names(week), names(week).contains("钱七") || names(week).contains("晨会"));
        android.widget.PopupWindow filter = openWeekFilter(bm);
        tap(filter.getContentView(), "连锁院长");
        tap(filter.getContentView(), "日程");
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        waitFor(() -> names(week).contains("晨会"));
        // names ends each item with a comma, so "晨会," means the meeting is the only item.
        assertEquals("晨会,", names(week));
        // The fragment's same popup is shown again; the earlier doctor choice stays, so tapping 预约
        // alone leaves that doctor's booking.
        click(bm, R.id.rl_booking_management_week_calendar_doctor);
        tap(filter.getContentView(), "预约");
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        waitFor(() -> names(week).contains("钱七"));
        assertEquals("钱七,", names(week));
    }

    /** A user of two clinics: the week view's filter lists both; the branch shows its own doctor's booking only. */
    @Test
    public void weekViewChoosesClinic() {
        Activity bm = weekOfTwoClinics();
        WeekCalendarEventView week = bm.findViewById(R.id.wcev_booking_management_week_event_view);
        assertFalse(names(week), names(week).contains("赵六"));
        android.widget.PopupWindow filter = openWeekFilter(bm);
        android.widget.GridView clinics = filter.getContentView().findViewById(R.id.gv_day_calendar_all_hospital_list);
        // Two cells, one for each clinic of the signed-in user; cell 1 is the branch.
        assertEquals(2, clinics.getAdapter().getCount());
        // both names show cut to five characters, so the branch is tapped by its place
        clinics.getChildAt(1).findViewById(R.id.tv_item_all_register_screen_list_name).performClick();
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        waitFor(() -> names(week).contains("赵六"));
        assertEquals("赵六,", names(week));
    }

    /** The week view's filter 重置 after the branch and 日程 were chosen: all categories, the signed-in clinic and doctor again. */
    @Test
    public void weekFilterClearGoesBackToTheStart() {
        Activity bm = weekOfTwoClinics();
        WeekCalendarEventView week = bm.findViewById(R.id.wcev_booking_management_week_event_view);
        android.widget.PopupWindow filter = openWeekFilter(bm);
        android.widget.GridView clinics = filter.getContentView().findViewById(R.id.gv_day_calendar_all_hospital_list);
        clinics.getChildAt(1).findViewById(R.id.tv_item_all_register_screen_list_name).performClick();
        tap(filter.getContentView(), "日程");
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        // The branch has no schedule, so 日程 there gives an empty list.
        waitFor(() -> names(week).isEmpty());
        click(bm, R.id.rl_booking_management_week_calendar_doctor);
        // Clear, then confirm, must restore the head clinic, the signed-in doctor and every
        // category, which brings back 钱七's booking.
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_clear).performClick();
        filter.getContentView().findViewById(R.id.tv_day_calendar_all_type_screen_ok).performClick();
        waitFor(() -> names(week).contains("钱七"));
        assertEquals("钱七,", names(week));
    }

    /** The calendars' filters with one clinic: the day view's lists 日程 and no doctors (its columns are the doctors), the week view's lists the doctors; neither lists the clinic. */
    @Test
    public void calendarFiltersListTheirChoices() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        // Finds the day calendar fragment among the activity's support fragments; get() throws if
        // it is not there.
        Object day = ((android.support.v4.app.FragmentActivity) bm).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementCalendarFragment).findFirst().get();
        // Waits for the fragment's loaded list, which is read by reflection, before its filter is
        // opened.
        waitFor(() -> field(day, "allHospitalWorkBeen") != null);
        click(bm, R.id.ll_booking_management_calendar_week_calendar);
        // After the click, the day fragment's own popup field holds the filter, and the test reads
        // its content view.
        View dayFilter = AppointmentTestBase.<android.widget.PopupWindow>field(day, "dayCalendarScreenPopuwindow").getContentView();
        assertTrue(shownIn(dayFilter, find(dayFilter, "日程")));
        assertFalse(shownIn(dayFilter, dayFilter.findViewById(R.id.gv_day_calendar_all_docotor_list)));
        assertFalse(shownIn(dayFilter, dayFilter.findViewById(R.id.gv_day_calendar_all_hospital_list)));
        tap(bm, "周历");
        // The week fragment loads separately, so the test waits for its allHospitalWorkBeen before
        // opening its filter.
        waitFor(() -> ((android.support.v4.app.FragmentActivity) bm).getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementWeekCalendarFragment && field(f, "allHospitalWorkBeen") != null));
        View weekFilter = openWeekFilter(bm).getContentView();
        android.widget.GridView doctors = weekFilter.findViewById(R.id.gv_day_calendar_all_docotor_list);
        assertTrue(shownIn(weekFilter, doctors) && doctors.getAdapter().getCount() > 0);
        assertFalse(shownIn(weekFilter, weekFilter.findViewById(R.id.gv_day_calendar_all_hospital_list)));
    }

    /** The view and the views around it, up to the popup's root, are all visible. */
    private static boolean shownIn(View popup, View v) {
        // Walks up from v until it reaches popup, whose own visibility is not checked; v must sit
        // inside popup, and if v is popup itself the method returns true at once.
        for (View p = v; p != popup; p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** Taps the week view's doctor filter; its fragment keeps the popup. */
    /** The boss on the week view, with 钱七's booking at the head clinic (shown) and 赵六's at the branch. */
    private Activity weekOfTwoClinics() {
        // Signs in as boss; 钱七 (W10003) stays at the head clinic while 赵六 (W10004) is moved to
        // H10002.
        MainActivity main = loginToMainAs("boss");
        todayBooking("8001", "钱七", "W10003", 0, 10);
        todayBooking("8002", "赵六", "W10004", 0, 11);
        RecordActions.set(server, "bookings", "8002", "HospitalCode", new com.google.gson.JsonPrimitive("H10002"));
        Activity bm = openIcon(main, "预约管理");
        tap(bm, "周历");
        WeekCalendarEventView week = bm.findViewById(R.id.wcev_booking_management_week_event_view);
        // Returning only after 钱七 shows means the week view has loaded before callers open the
        // filter.
        waitFor(() -> names(week).contains("钱七"));
        return bm;
    }

    private static android.widget.PopupWindow openWeekFilter(Activity bm) {
        // The week fragment is found by type so the test can read its popup field after the click
        // has shown it.
        Object fragment = ((android.support.v4.app.FragmentActivity) bm).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.BookingManagementWeekCalendarFragment).findFirst().get();
        click(bm, R.id.rl_booking_management_week_calendar_doctor);
        return field(fragment, "dayCalendarScreenPopuwindow");
    }

    private static String names(WeekCalendarEventView week) {
        // The view's private items list is read by reflection, so what is checked is the data
        // behind the drawing.
        List<AppointMentAndSchduleListBean.ItemsBean> items = field(week, "items");
        StringBuilder sb = new StringBuilder();
        for (AppointMentAndSchduleListBean.ItemsBean i : items) {
            // Type 1 items are bookings and give the patient's name; others give the schedule's
            // Name. One booking of 王五 therefore gives "王五,", and an empty list gives "".
            sb.append(i.Type == 1 ? i.PatientName : i.Name).append(',');
        }
        return sb.toString();
    }

    private static int count(WeekCalendarEventView week, String name) {
        int n = 0;
        for (AppointMentAndSchduleListBean.ItemsBean i : AppointmentTestBase.<List<AppointMentAndSchduleListBean.ItemsBean>>field(week, "items")) {
            // Only PatientName is compared, so schedules never count toward a patient.
            if (name.equals(i.PatientName)) {
                n++;
            }
        }
        return n;
    }
}
