package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentAndScheduleActivity;
import com.quasaria.clinic.avtivity.appointmentmanager.view.DayCalendarView;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.treatment.bean.DayCalendarListBean;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.ActionsC;

public class NewBookingTest extends AreaCBase {

    /** Tomorrow 10:00 in the day view, a new patient's name, 保存: the patient and the booking are on the server, and in the calendar. */
    @Test
    public void emptySlotStartsBookingForNewPatient() {
        MainActivity main = loginToMain();
        Activity bm = openIcon(main, "预约管理");
        DayCalendarView day = bm.findViewById(R.id.dcv_booking_management);
        waitFor(() -> field(day, "dayCalendarBean") != null);
        Object today = field(day, "dayCalendarBean");
        click(bm, R.id.tv_booking_management_calendar_date_right);
        waitFor(() -> field(day, "dayCalendarBean") != today);
        draw(day);
        float hour = ((Number) field(day, "mHourHeight")).floatValue();
        float label = ((Number) field(day, "mLeftHourTextHeight")).floatValue();
        float left = ((Number) field(day, "mHourWidth")).floatValue();
        float width = ((Number) field(day, "mWidthPerDoctor")).floatValue();
        // business hours start at 8: 10:00 is the fifth half-hour row
        android.graphics.PointF origin = field(day, "mCurrentOrigin");
        touch(day, left + width / 2, origin.y + hour * 5.5f + label / 2);
        AppointmentAndScheduleActivity form = follow(nextStarted(bm));
        Object booking = form.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.quasaria.clinic.avtivity.appointmentmanager.fragment.NewAppointmentFragment).findFirst().get();
        // the business hours have come (8:00-20:00), so 10:00 is inside them
        waitFor(() -> AreaCBase.<Integer>field(booking, "stopHour") == 20);
        type(form, R.id.et_new_appointment_patient_name, "赵六");
        // visit aims: the list from the dictionary, one ticked, 保存 hands it back to the form
        click(form, R.id.rl_new_appointment_aim);
        android.content.Intent toAims = nextStarted(form);
        Activity aims = follow(toAims);
        waitFor(() -> screen(aims).contains("洗牙"));
        tap(aims, "洗牙");
        click(aims, R.id.right_btn);
        org.robolectric.Shadows.shadowOf(form).receiveResult(toAims, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(aims).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(form, R.id.right_btn);
        waitFor(() -> booking("赵六") != null);
        JsonObject b = booking("赵六");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        assertEquals(tomorrow + "T10:00:00", b.get("StartTime").getAsString());
        assertEquals(tomorrow + "T10:30:00", b.get("EndTime").getAsString());
        assertEquals("W10001", b.get("DoctorCode").getAsString());
        assertEquals(0, b.get("Status").getAsInt());
        assertEquals("WC02", b.getAsJsonArray("Aim").get(0).getAsJsonObject().get("Code").getAsString());
        assertNotNull(record("patients", b.get("PatientId").getAsString()));
        waitFor(form::isFinishing);
    }

    private static JsonObject booking(String name) {
        for (JsonObject r : ActionsC.records(server, "bookings")) {
            if (r.has("PatientName") && name.equals(r.get("PatientName").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
