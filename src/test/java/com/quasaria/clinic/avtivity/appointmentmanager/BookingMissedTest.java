/*
 * Cancels a booking end to end: opens 李四's 补牙 booking details, chooses 取消 from the more-menu
 * popup, picks a reason on the wheel and submits, then checks server record 7102 and the details
 * screen.
 */
package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;

public class BookingMissedTest extends AppointmentTestBase {

    /** A booking's 取消 with the reason 患者爽约 (the clinic's cancel reasons come from the server): the booking is marked missed. */
    @Test
    public void markMissed() {
        MainActivity main = loginToMain();
        AppointmentDetailsActivity details = openBookingDetails(main, "补牙", "李四");
        click(details, R.id.right_btn);
        tapInPopup(details, "billDetailsMorePopuWindow", "取消");
        // The picker popup exists only after the 取消 tap, so its field is polled until set before
        // being read.
        waitFor(() -> field(details, "conditionPickerView2") != null);
        Object picker = field(details, "conditionPickerView2");
        AppointmentTestBase.<WheelView>field(picker, "wvPopuConditionPicker").setCurrentItem(2);
        clickInPopup(details, "conditionPickerView2", R.id.bt_popu_base_title_submitl);
        // The save is asynchronous: the record is polled until its status reads -1, and only then
        // is its cancel label checked.
        waitFor(() -> record("bookings", "7102").get("Status").getAsInt() == -1);
        assertEquals("BC03", record("bookings", "7102").get("CancelLabel").getAsString());
        waitFor(() -> screen(details).contains("当前患者已经取消预约(患者爽约)"));
    }
}
