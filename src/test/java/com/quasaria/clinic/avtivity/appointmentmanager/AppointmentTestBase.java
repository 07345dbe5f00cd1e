package com.quasaria.clinic.avtivity.appointmentmanager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import java.util.ArrayList;
import java.util.List;

import server.AppointmentActions;

/** Helpers of the appointment, registration and consulting room tests. */
public abstract class AppointmentTestBase extends AppTest {

    /** A booking of today at hour:00 to hour:30 for the seed patient 701 under another name, status as given. */
    protected static void todayBooking(String id, String name, String doctor, int status, int hour) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String hh = (hour < 10 ? "0" : "") + hour;
        com.google.gson.JsonObject b = com.google.gson.JsonParser.parseString("{\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"TableType\":1,"
                + "\"Status\":" + status + ",\"PatientId\":\"701\",\"PatientName\":\"" + name + "\",\"PatientCode\":\"P701\",\"Sex\":1,\"Age\":30,"
                + "\"Tel\":\"13900000701\",\"Phone\":\"\",\"IsImportant\":0,\"PatlogType\":0,\"DoctorCode\":\"" + doctor + "\",\"DoctorName\":\""
                + (doctor.equals("W10001") ? "演示医生" : doctor.isEmpty() ? "" : "连锁院长") + "\",\"Aim\":[{\"Code\":\"WC02\",\"Name\":\"洗牙\"}],"
                + "\"StartTime\":\"" + day + "T" + hh + ":00:00\",\"EndTime\":\"" + day + "T" + hh + ":30:00\",\"Date\":\"" + day + "T00:00:00\","
                + "\"Time\":" + hour + ",\"Minute\":0,\"Time2\":" + hour + ",\"Minute2\":30,\"Note\":\"\",\"PatientEnabled\":1,\"Enabled\":1}").getAsJsonObject();
        AppointmentActions.addRecord(AppTest.server, "bookings", b);
    }

    /** The server's record of a kind with this Id, or null. */
    protected static com.google.gson.JsonObject record(String kind, String id) {
        for (com.google.gson.JsonObject r : AppointmentActions.records(AppTest.server, kind)) {
            if (r.has("Id") && r.get("Id").getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** All visible TextViews showing exactly this text. */
    protected static List<TextView> findAll(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collectAll(root, text, out);
        return out;
    }

    private static void collectAll(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectAll(g.getChildAt(i), text, out);
            }
        }
    }

    /** Taps the last view showing this text (a home icon comes after its group's heading). */
    protected static void tapLast(Activity activity, String text) {
        List<TextView> all = findAll(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, all.isEmpty() ? null : all);
        View view = all.get(all.size() - 1);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A openIcon(MainActivity main, String icon) {
        tapLast(main, icon);
        return follow(nextStarted(main));
    }

    /** Draws a calendar view once, so it records where its events are, as on screen. */
    protected static void draw(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 2400);
        v.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 2400, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** A finger tap at x, y on a view; waits past the double-tap time so a single tap is confirmed. */
    protected static void touch(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Taps the view showing this text inside a popup window the activity keeps in a field. */
    protected static void tapInPopup(Activity a, String popupField, String text) {
        android.widget.PopupWindow popup = field(a, popupField);
        assertNotNull("no popup " + popupField, popup);
        View view = find(popup.getContentView(), text);
        assertNotNull("popup shows no " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id inside a popup window the activity keeps in a field. */
    protected static void clickInPopup(Activity a, String popupField, int id) {
        android.widget.PopupWindow popup = field(a, popupField);
        assertNotNull("no popup " + popupField, popup);
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text in the dialog shown last. */
    protected static void tapInDialog(String text) {
        View view = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                view = find(d.getWindow().getDecorView(), text);
            }
        }
        assertNotNull("dialog shows no " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** 预约管理 → 全部预约, taps the booking showing this text; its details once they show the other text. */
    protected static com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity openBookingDetails(MainActivity main, String booking, String shows) {
        Activity bm = openIcon(main, "预约管理");
        click(bm, com.quasaria.clinic.R.id.right_btn);
        Activity list = follow(nextStarted(bm));
        waitFor(() -> screen(list).contains(booking));
        tapLast(list, booking);
        com.quasaria.clinic.avtivity.appointmentmanager.activity.AppointmentDetailsActivity details = follow(nextStarted(list));
        waitFor(() -> screen(details).contains(shows));
        return details;
    }
}
