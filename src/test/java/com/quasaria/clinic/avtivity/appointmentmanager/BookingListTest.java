/*
 * Robolectric tests drive the 全部预约 list through the AppointmentTestBase helpers. Each test logs
 * in, opens 预约管理, taps its right button and follows the list activity it starts. It then polls
 * with waitFor until the screen text holds the expected rows, because the list fills in after the
 * activity starts. The filter popups are reached by reading the list activity's fields by name.
 * Results are checked against the fake server's records or the list adapter's rows.
 */
package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.SchduleDetailsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BookingListTest extends AppointmentTestBase {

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
        // tapLast taps the last view showing this text, or the nearest ancestor of it that has a
        // click listener, then idles the main looper.
        tapLast(list, "科室例会");
        SchduleDetailsActivity details = follow(nextStarted(list));
        // The schedule details are known to have loaded once its start time, 2030-01-08 14:00,
        // shows.
        waitFor(() -> screen(details).contains("2030-01-08 14:00"));
        click(details, R.id.tv_edit_schedule_details_delete);
        waitFor(details::isFinishing);
        // record returns null when no record of that kind has this Id, so null proves that the
        // delete reached the server.
        assertNull(record("schedules", "7201"));
    }

    /** The list's filters: 筛选 with 已取消 keeps only cancelled bookings; the type tab's 日程 keeps only schedules. */
    @Test
    public void filtersByStatusAndType() {
        MainActivity main = loginToMain();
        // A status of -1 marks this 09:00 booking as cancelled, giving the 已取消 filter one row to
        // keep.
        todayBooking("8101", "赵六", "W10001", -1, 9);
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        waitFor(() -> screen(list).contains("赵六") && screen(list).contains("李四"));
        click(list, R.id.rl_all_appointment_schdule_screen);
        tapInPopup(list, "bookingManagementScreenPopuwindow", "已取消");
        // Ticking 已取消 alone changes nothing; the popup's OK view applies the filter.
        clickInPopup(list, "bookingManagementScreenPopuwindow", R.id.tv_booking_management_screen_ok);
        // Waiting until 李四 is gone shows that the refreshed list has arrived, before the asserts
        // read it.
        waitFor(() -> !screen(list).contains("李四"));
        assertTrue(screen(list), screen(list).contains("赵六"));
        assertFalse(screen(list), screen(list).contains("科室例会"));
        click(list, R.id.rl_all_appointment_schdule_screen_type);
        // The type popup has no OK step in this test: tapping 日程 alone refilters the list.
        tapInPopup(list, "allTypePopuWindow", "日程");
        waitFor(() -> screen(list).contains("科室例会"));
        assertFalse(screen(list), screen(list).contains("赵六"));
        assertTrue(screen(list), screen(list).contains("日程"));
    }

    /** 筛选's aims and dates: an end before the start is refused; 补牙 from 2030-01-01 to 2030-12-31 keeps only that booking, and reopening keeps 补牙 ticked. */
    @Test
    public void filterByAimAndDateRange() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        waitFor(() -> screen(list).contains("科室例会"));
        click(list, R.id.rl_all_appointment_schdule_screen);
        Object popup = field(list, "bookingManagementScreenPopuwindow");
        // itemsBeanListsss stays null until the aims arrive; waiting for it makes sure 补牙 exists
        // before it is tapped.
        waitFor(() -> field(popup, "itemsBeanListsss") != null);
        clickInPopup(list, "bookingManagementScreenPopuwindow", R.id.tv_booking_management_right_icon);
        tapInPopup(list, "bookingManagementScreenPopuwindow", "补牙");
        pickDate(list, popup, R.id.tv_booking_management_screen_starttime, 2030, 0, 1);
        // Calendar months count from 0, so this sets an end of 2029-01-01, a year before the
        // 2030-01-01 start, which triggers the refusal toast.
        pickDate(list, popup, R.id.tv_booking_management_screen_endtime, 2029, 0, 1);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // Month 11 is December, so the end becomes 2030-12-31.
        pickDate(list, popup, R.id.tv_booking_management_screen_endtime, 2030, 11, 31);
        clickInPopup(list, "bookingManagementScreenPopuwindow", R.id.tv_booking_management_screen_ok);
        waitFor(() -> !screen(list).contains("科室例会"));
        assertTrue(screen(list), screen(list).contains("李四"));
        // The adapter's items field holds the rows the list shows, so its size counts them
        // exactly: one row, booking 7102.
        java.util.List<com.quasaria.clinic.avtivity.appointmentmanager.bean.BookingManagementListBean.ItemsBean> rows = field(field(list, "bookingManagementListAdapter"), "items");
        assertEquals(1, rows.size());
        assertEquals("7102", rows.get(0).Id);
        click(list, R.id.rl_all_appointment_schdule_screen);
        // popup is the object captured before the filter was applied, so its aim list shows
        // whether 补牙 stayed ticked after reopening.
        java.util.List<com.quasaria.clinic.avtivity.appointmentmanager.bean.MedicalMattersListBean.ItemsBean> aims = field(popup, "itemsBeanListsss");
        assertTrue(aims.stream().anyMatch(a -> "补牙".equals(a.Name) && a.isChecked));
    }

    /** The doctor tab: picking 连锁院长 keeps only that doctor's booking. */
    @Test
    public void filterByDoctor() {
        MainActivity main = loginToMain();
        // todayBooking gives doctor W10003 the name 连锁院长, so this booking is the only one that
        // doctor filter should keep.
        todayBooking("8102", "钱七", "W10003", 0, 11);
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        waitFor(() -> screen(list).contains("钱七") && screen(list).contains("李四"));
        click(list, R.id.rl_all_appointment_schdule_screen_doctor);
        Object popup = field(list, "commonScreenHospitalAndWorkerPopuWindow");
        // The doctor list loads into the popup after it opens, so the test waits for 连锁院长 to
        // appear before tapping it.
        waitFor(() -> find(((android.widget.PopupWindow) popup).getContentView(), "连锁院长") != null);
        tapInPopup(list, "commonScreenHospitalAndWorkerPopuWindow", "连锁院长");
        waitFor(() -> !screen(list).contains("李四"));
        assertTrue(screen(list), screen(list).contains("钱七"));
        assertFalse(screen(list), screen(list).contains("科室例会"));
        assertEquals("连锁院长", ((android.widget.TextView) list.findViewById(R.id.tv_all_appointment_schdule_screen_doctor)).getText().toString());
    }

    /** Without the see-all permission the doctor tab is locked to the first doctor it gets: tapping it opens no picker. */
    @Test
    public void doctorTabLockedWithoutSeeAll() {
        // The permission is changed before loginToMain, so the session starts without
        // SeeAllPatient.
        server.edit("permissions", "Key", "SeeAllPatient", "{HasPermission:false}");
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        click(bm, R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        // workerListBean becomes non-null once the doctor data has come, so the click below
        // happens after the tab has its doctor.
        waitFor(() -> field(list, "workerListBean") != null);
        click(list, R.id.rl_all_appointment_schdule_screen_doctor);
        // The picker popup field is still null, so no picker was ever built.
        assertNull(field(list, "commonScreenHospitalAndWorkerPopuWindow"));
    }

    /**
     * Opens the popup's date picker through the view with the given id, sets the date and confirms
     * it with 确定; month counts from 0 as in Calendar.
     */
    private static void pickDate(Activity list, Object popup, int field, int year, int month, int day) {
        clickInPopup(list, "bookingManagementScreenPopuwindow", field);
        com.quasaria.clinic.widget.picker.view.TimePickerView picker = field(popup, "timePicker");
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear resets every field, including the time of day, so the picked date is exactly
        // midnight of year, month, day.
        c.clear();
        c.set(year, month, day);
        picker.setTime(c.getTime());
        tap(picker.getContentView(), "确定");
    }
}
