package com.quasaria.clinic.avtivity.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.RegistDetailsActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.AppointmentTestBase;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AllRegistrationsTest extends AppointmentTestBase {

    /** "+" at the reception desk lists all registrations by day; a walk-in opens its details, where 接诊 receives the patient. */
    @Test
    public void allRegistrationsOpenDetailsAndReceive() {
        MainActivity main = loginToMain();
        walkIn();
        Activity all = openAllRegistrations(main);
        waitFor(() -> screen(all).contains("郑十一"));
        assertTrue(screen(all), screen(all).contains("李四"));
        tap(all, "郑十一");
        RegistDetailsActivity details = follow(nextStarted(all));
        waitFor(() -> screen(details).contains("郑十一"));
        click(details, R.id.tv_appointment_details_jie_zhen);
        waitFor(() -> record("bookings", "8004").get("Status").getAsInt() == 2);
        waitFor(() -> "接诊成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A waiting walk-in's details: 转诊 in the menu lists the other doctor; picking him hands the patient over, and 转诊 again lists the first one. */
    @Test
    public void registrationDetailsReferToOtherDoctor() {
        MainActivity main = loginToMain();
        walkIn();
        Activity all = openAllRegistrations(main);
        waitFor(() -> screen(all).contains("郑十一"));
        tap(all, "郑十一");
        RegistDetailsActivity details = follow(nextStarted(all));
        waitFor(() -> screen(details).contains("郑十一") && screen(details).contains("候诊中"));
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "转诊");
        waitFor(() -> field(details, "conditionPickerView3") != null);
        // the picker's only entry: the doctor other than the walk-in's own
        clickInPopup(details, "conditionPickerView3", R.id.bt_popu_base_title_submitl);
        waitFor(() -> "W10003".equals(record("bookings", "8004").get("DoctorCode").getAsString()));
        waitFor(() -> "转诊成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record("bookings", "8004").get("Status").getAsInt());
        // 转诊 again: the picker now names the walk-in's first doctor, the one it refers to
        waitFor(() -> screen(details).contains("连锁院长"));
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "转诊");
        waitFor(() -> AppointmentTestBase.<android.widget.PopupWindow>field(details, "conditionPickerView3").isShowing());
        com.quasaria.clinic.widget.picker.lib.WheelView wheel = field(field(details, "conditionPickerView3"), "wvPopuConditionPicker");
        assertEquals("演示医生", String.valueOf(wheel.getAdapter().getItem(0)));
    }

    /** A waiting walk-in's details show its flow and 接诊, 完成; a finished one's (its start hour not kept) and a cancelled one's (its note shown) neither. */
    @Test
    public void registrationActionsShowOnlyWhileOpen() {
        MainActivity main = loginToMain();
        walkIn();
        todayBooking("8005", "王五", "W10001", 3, 10);
        todayBooking("8006", "钱七", "W10001", -1, 11);
        record("bookings", "8005").addProperty("TableType", 2);
        record("bookings", "8006").addProperty("TableType", 2);
        // 王五's start hour is not kept, only its end: the details still open
        record("bookings", "8005").remove("Time");
        Activity all = openAllRegistrations(main);
        waitFor(() -> screen(all).contains("郑十一") && screen(all).contains("王五") && screen(all).contains("钱七"));
        RegistDetailsActivity open = details(all, "郑十一");
        assertTrue(screen(open), screen(open).contains("候诊中") && screen(open).contains("接诊") && screen(open).contains("完成"));
        assertEquals(android.view.View.GONE, open.findViewById(R.id.rl_register_details_cancel_tip).getVisibility());
        RegistDetailsActivity details = null;
        for (String done : new String[] {"王五", "钱七"}) {
            details = details(all, done);
            assertNull(screen(details), find(details.getWindow().getDecorView(), "接诊"));
            assertNull(screen(details), find(details.getWindow().getDecorView(), "完成"));
        }
        assertTrue(screen(details), screen(details).contains("当前患者已取消挂号"));
    }

    /** The desk's search finds today's booking by the patient's name; a past booking of the same patient stays out. */
    @Test
    public void deskSearchFindsTodaysBooking() {
        MainActivity main = loginToMain();
        todayBooking("8005", "李四", "W10001", 0, 15);
        Activity search = searchAtTheDesk(main, "李四");
        waitFor(() -> screen(search).contains("15:00-15:30"));
        assertTrue(screen(search), !screen(search).contains("09:00-09:30"));
    }

    /** 全部挂号's filters: 筛选 with 门诊 and 候诊中 keeps today's waiting walk-ins, not the waiting booking; the doctor tab then keeps 连锁院长's. */
    @Test
    public void allRegistrationsFilterByTypeAndStatus() {
        MainActivity main = loginToMain();
        walkIn();
        todayBooking("8005", "王五", "W10001", 1, 10);
        todayBooking("8006", "钱七", "W10003", 1, 11);
        record("bookings", "8006").addProperty("TableType", 2);
        Activity all = openAllRegistrations(main);
        waitFor(() -> screen(all).contains("郑十一") && screen(all).contains("王五"));
        click(all, R.id.rl_all_register_screen);
        tapInPopup(all, "screenAllRegisterPopuWindow", "门诊");
        tapInPopup(all, "screenAllRegisterPopuWindow", "候诊中");
        clickInPopup(all, "screenAllRegisterPopuWindow", R.id.tv_all_register_screen_ok);
        waitFor(() -> !screen(all).contains("王五"));
        assertTrue(screen(all), screen(all).contains("郑十一") && screen(all).contains("钱七"));
        click(all, R.id.rl_all_register_screen_doctor);
        Object doctors = field(all, "allMyDoctorPopuWindow");
        waitFor(() -> find(((android.widget.PopupWindow) doctors).getContentView(), "连锁院长") != null);
        tapInPopup(all, "allMyDoctorPopuWindow", "连锁院长");
        waitFor(() -> !screen(all).contains("郑十一"));
        assertTrue(screen(all), screen(all).contains("钱七"));
    }

    /** A waiting walk-in of 演示医生 today at 9:00: 郑十一, booking 8004. */
    private static void walkIn() {
        todayBooking("8004", "郑十一", "W10001", 1, 9);
        record("bookings", "8004").addProperty("TableType", 2);
    }

    /** Taps the registration in the list; its details once they show its name. */
    private static RegistDetailsActivity details(Activity all, String name) {
        tap(all, name);
        RegistDetailsActivity details = follow(nextStarted(all));
        waitFor(() -> screen(details).contains(name));
        return details;
    }

    /** 挂号/接诊 → "+": the list of all registrations. */
    /** From the desk (挂号/接诊): 搜索, the text typed and searched. */
    private static Activity searchAtTheDesk(MainActivity main, String text) {
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        tap(desk, "搜索");
        Activity search = follow(nextStarted(desk));
        type(search, R.id.et_search_patient_order_content, text);
        click(search, R.id.tv_search_patient_order_search);
        return search;
    }

    private static Activity openAllRegistrations(MainActivity main) {
        Activity desk = openIcon(main, "挂号/接诊");
        waitFor(() -> screen(desk).contains("Dr.演示医生"));
        tap(desk, "+");
        return follow(nextStarted(desk));
    }

    /** The desk's search: a load-more that fails (the network drops) and is tried again brings the page it missed. */
    @Test
    public void deskSearchLoadsMoreAgainAfterAFailure() throws Exception {
        MainActivity main = loginToMain();
        for (int i = 1; i <= 21; i++) {
            todayBooking("R2P" + i, "赵页" + i, "W10001", 0, i % 24);
        }
        Activity search = searchAtTheDesk(main, "赵页");
        final java.util.List<?> rows = field(search, "listBeen");
        waitFor(() -> rows.size() == 20);
        loadMoreOffline((com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener) search);
        ((com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener) search).onLoadMore();
        waitFor(() -> rows.size() == 21);
    }

    /** 全部挂号: a load-more that fails (the network drops) ends; the next scroll to the end brings the page it missed. */
    @Test
    public void allRegistrationsLoadMoreAgainAfterAFailure() throws Exception {
        MainActivity main = loginToMain();
        for (int i = 1; i <= 21; i++) {
            todayBooking("R2A" + i, "孙页" + i, "W10001", 0, i % 24);
        }
        Activity all = openAllRegistrations(main);
        final java.util.List<?> rows = field(all, "list");
        waitFor(() -> rows.size() == 20);
        final android.support.v7.widget.RecyclerView list = all.findViewById(R.id.rrc_all_register_list);
        loadMoreOffline(new com.quasaria.clinic.widget.recycleview.YRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                scrollToEnd(list);
            }
        });
        scrollToEnd(list);
        waitFor(() -> rows.size() > 20);
    }

    /** The desk's search: after a second page of one name, searching another name shows that name's booking in place of the first's rows. */
    @Test
    public void deskSearchAgainStartsAtTheFirstPage() {
        MainActivity main = loginToMain();
        for (int i = 1; i <= 21; i++) {
            todayBooking("R2P" + i, "赵页" + i, "W10001", 0, i % 24);
        }
        todayBooking("8005", "李四", "W10001", 0, 15);
        Activity search = searchAtTheDesk(main, "赵页");
        final java.util.List<?> rows = field(search, "listBeen");
        waitFor(() -> rows.size() == 20);
        scrollToEnd(search.findViewById(R.id.rcv_search_patient_order_list));
        waitFor(() -> rows.size() == 21);
        type(search, R.id.et_search_patient_order_content, "李四");
        click(search, R.id.tv_search_patient_order_search);
        waitFor(() -> rows.size() == 1);
    }

    /** The list comes to rest with its last row shown, as after a finger's scroll to its end. */
    private static void scrollToEnd(android.support.v7.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
    }
}
