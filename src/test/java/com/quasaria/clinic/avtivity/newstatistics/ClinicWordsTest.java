/*
 * Walks several screens and checks that each labelled control is visible and starts what its label
 * names. It covers triage and a note dialog in the consultation room, the visit-aim picker of a
 * new registration, and the doctor and period popups of the personal report. It also covers the
 * picture pick for a new income, the enable switch of a new fund account, and the profit income
 * list's paging. Tests seed the shared fake server before logging in, find views by their visible
 * text and return picked results with receiveResult. The last test swaps the app's HTTP client
 * singleton by reflection to delay one request, and restores it in a finally block.
 */
package com.quasaria.clinic.avtivity.newstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.treatment.activity.TriageActivity;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Controls show the words that name them, and do their jobs. */
@Config(qualifiers = "w411dp-h891dp")
public class ClinicWordsTest extends AppTest {

    /**
     * Formatted once when the class loads, so every seeded booking falls on the current date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Puts a booking for patient 701 from 09:00 to 09:30 today. An empty doctor code leaves it
     * without a doctor, which the room test's triage count relies on. The arguments are spliced
     * into the JSON unescaped, so a quote in any of them breaks the record.
     */
    private static void booking(String id, String name, String doctor, String note) {
        server.put("bookings", "{\"Id\":\"" + id + "\",\"HospitalCode\":\"H10001\",\"TableType\":1,\"Status\":1,\"PatientId\":\"701\","
                + "\"PatientName\":\"" + name + "\",\"PatientCode\":\"P701\",\"Sex\":1,\"Age\":30,\"Tel\":\"13900000701\",\"Phone\":\"\","
                + "\"IsImportant\":0,\"PatlogType\":0,\"DoctorCode\":\"" + doctor + "\",\"DoctorName\":\"\",\"Aim\":[],"
                + "\"StartTime\":\"" + TODAY + "T09:00:00\",\"EndTime\":\"" + TODAY + "T09:30:00\",\"Date\":\"" + TODAY + "T00:00:00\","
                + "\"Time\":9,\"Minute\":0,\"Time2\":9,\"Minute2\":30,\"Note\":\"" + note + "\",\"PatientEnabled\":1,\"Enabled\":1}");
    }

    /**
     * Each pass lets the main looper run 50 ms of posted work, then looks for the text anywhere
     * under the activity's decor view.
     */
    private static void waitText(Activity a, String text) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    /** Taps the last view showing the text (a home icon comes after its group's heading), its list scrolled to it. */
    private static <A extends Activity> A openLast(Activity from, String text) {
        // The result of showsRow is ignored; the call is made before collecting so the matching
        // row has been brought into view.
        showsRow(from.getWindow().getDecorView(), text);
        List<TextView> all = new ArrayList<>();
        collect(from.getWindow().getDecorView(), text, all);
        assertFalse("nothing shows " + text, all.isEmpty());
        // From the last match the loop climbs to the nearest clickable ancestor; if none is
        // clickable it stops at the top-most View parent and clicks that.
        View v = all.get(all.size() - 1);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        nextFrame();
        v.performClick();
        // Idling runs the click's posted work, so the started intent is recorded before
        // nextStarted reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return follow(nextStarted(from));
    }

    /**
     * Depth-first walk that skips any subtree whose root is not VISIBLE, so GONE or INVISIBLE
     * views never match. contentEquals compares the whole text, so a view holding the text as part
     * of a longer one is not collected.
     */
    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /**
     * Logs in, opens the registration desk, waits for the doctor's entry and opens that doctor's
     * room; it logs in on each call, so each test can use it on its own.
     */
    private static Activity room() {
        Activity desk = openLast(loginToMain(), "挂号/接诊");
        waitText(desk, "Dr.演示医生");
        return openLast(desk, "Dr.演示医生");
    }

    /** The doctor's room: 分诊 opens triage for the patient without a doctor; a row's 备注 shows its note. */
    @Test
    public void consultationRoomTriageAndNote() {
        // One booking has doctor W10001 and a note; the other has no doctor, and it is the one
        // that makes notriagecount 1.
        booking("8401", "王五", "W10001", "带上片子");
        booking("8402", "周九", "", "");
        Activity room = room();
        waitText(room, "王五");
        // The field is compared with a boxed 1 via equals, so a still-null field just keeps the
        // wait going.
        waitFor(() -> Integer.valueOf(1).equals(field(room, "notriagecount")));
        shown(room.getWindow().getDecorView(), "分诊");
        tap(room, "分诊");
        // Only the start of triage is checked; the triage screen itself is not followed.
        assertEquals(TriageActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        shown(room.getWindow().getDecorView(), "备注");
        tap(room, "备注");
        // The note is searched in the latest dialog's own window, not in the room's.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "带上片子"));
    }

    /** New registration: 就诊事项 opens the list, 洗牙 picked comes back, and the registration is saved with it. */
    @Test
    public void newRegistrationAimPickedAndSaved() {
        Activity room = room();
        tap(room, "注册");
        Activity reg = follow(nextStarted(room));
        type(reg, R.id.et_new_appointment_patient_name, "孙八");
        TextView aim = find(reg.getWindow().getDecorView(), "就诊事项");
        assertNotNull("nothing shows 就诊事项", aim);
        aim.requestRectangleOnScreen(new Rect(0, 0, aim.getWidth(), aim.getHeight()), true);   // the form scrolls to it
        shown(reg.getWindow().getDecorView(), "就诊事项");
        tap(reg, "就诊事项");
        // Kept so the picked aim can be returned against this request.
        Intent toPick = nextStarted(reg);
        Activity matters = follow(toPick);
        waitText(matters, "洗牙");
        tap(matters, "洗牙");
        tap(matters, "保存");
        // Hands the picker's result code and intent back to the form, which Robolectric does not
        // do by itself.
        shadowOf(reg).receiveResult(toPick, shadowOf(matters).getResultCode(), shadowOf(matters).getResultIntent());
        assertEquals("洗牙", ((TextView) reg.findViewById(R.id.tv_new_appointment_aim)).getText().toString());
        tap(reg, "保存");
        // The form finishes once its save succeeds, so finishing is the sign that the booking was
        // posted.
        waitFor(reg::isFinishing);
        String saved = server.records("bookings").stream().filter(b -> b.contains("孙八")).findFirst().orElse("");
        // The saved record is found by patient name, or empty if missing; after 洗牙 was picked it
        // must carry WC02.
        assertTrue(saved, saved.contains("WC02"));
    }

    /** My statistics: the doctor's name opens the doctor list, 选择时间 the period popup. */
    @Test
    public void selfStatisticsDoctorAndPeriodChoices() {
        Activity home = openLast(loginToMain(), "统计");
        tap(home, "医生个人报表");
        Activity report = follow(nextStarted(home));
        waitText(report, "演示医生");
        // Both popups are fetched by field name up front so that after each tap only that tap's
        // popup is showing.
        PopupWindow doctors = field(report, "mDoctorSelectorPopupWindow");
        PopupWindow period = field(report, "mSelectorPopupWindow");
        shown(report.getWindow().getDecorView(), "演示医生");
        shown(report.getWindow().getDecorView(), "▼");
        tap(report, "演示医生");
        assertTrue(doctors.isShowing());
        assertFalse(period.isShowing());
        waitFor(() -> find(laidOut(doctors.getContentView()), "连锁院长") != null);
        // Dismissed so the period tap below is checked against a closed doctor popup.
        doctors.dismiss();
        shown(report.getWindow().getDecorView(), "选择时间");
        tap(report, "选择时间");
        assertTrue(period.isShowing());
        assertFalse(doctors.isShowing());
    }

    /** New income: 图片 and its placeholder show; tapping the picture starts the picture pick. */
    @Test
    public void newIncomePictureStartsThePick() {
        Activity home = openLast(loginToMain(), "日常收支");
        tap(home, "新增收入");
        Activity add = follow(nextStarted(home));
        shown(add.getWindow().getDecorView(), "图片");
        View picture = add.findViewById(R.id.imgPicture);
        // Needs a non-zero size and some part on screen, so a picture laid out at zero size or
        // scrolled off fails here.
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0 && picture.getGlobalVisibleRect(new Rect()));
        // Granted before the tap so the click goes straight to the pick instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        nextFrame();
        picture.performClick();
        assertEquals(SelectPictureActivity.class.getName(), nextStarted(add).getComponent().getClassName());
    }

    /** A new fund account with its switch turned on beside 启用 is saved enabled and listed. */
    @Test
    public void newFundAccountEnabledByItsSwitch() {
        MainActivity main = loginToMain();
        Activity home = openLast(main, "资金流水");
        waitText(home, "新增账户");
        tap(home, "新增账户");
        Activity add = follow(nextStarted(home));
        type(add, R.id.tx_name, "医保账户");
        // The switch is looked up inside the 启用 label's parent, which ties it to that label rather
        // than to any toggle_button on the form.
        TextView label = shown(add.getWindow().getDecorView(), "启用");
        ((View) label.getParent()).findViewById(R.id.toggle_button).performClick();
        tap(add, "账户类型");
        Intent pick = nextStarted(add);
        Activity types = follow(pick);
        waitText(types, "其他");
        tap(types, "其他");
        tap(types, "保存");
        // Returns the chosen account type to the form against the pick request.
        shadowOf(add).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        tap(add, "保存");
        waitFor(add::isFinishing);
        String saved = server.records("hospitalAccounts").stream().filter(r -> r.contains("医保账户")).findFirst().orElse("");
        // With the switch turned on, the account must be stored with Disabled false.
        assertTrue(saved, saved.contains("\"Disabled\":false"));
        // Reopened from the same main activity to check that the new account is listed.
        Activity list = openLast(main, "资金流水");
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return showsRow(list.getWindow().getDecorView(), "医保账户");
        });
    }

    /** Profit's income list: every list request asks page 1, so its rows stay (a late empty page 2 emptied it). */
    @Test
    public void profitIncomeListShowsItsRows() throws Exception {
        Activity profit = openLast(loginToMain(), "利润");
        waitText(profit, "￥2,300.00");
        // HttpHelper keeps its OkHttpClient in a static field named instance. It is replaced by
        // reflection with a copy that adds an interceptor, and put back in finally so later tests
        // get the plain client.
        java.lang.reflect.Field client = HttpHelper.class.getDeclaredField("instance");
        client.setAccessible(true);
        okhttp3.OkHttpClient plain = HttpHelper.getInstance();
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
        client.set(null, plain.newBuilder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            // Only GetProfitList requests are recorded; every other request passes through
            // untouched.
            if (!url.contains("GetProfitList")) return chain.proceed(chain.request());
            asked.add(url);
            if (url.contains("pageIndex=2")) java.util.concurrent.locks.LockSupport.parkNanos(500_000_000L);   // its answer comes last
            okhttp3.Response r = chain.proceed(chain.request());
            // The count rises only after the response returns, so answered equal to asked means
            // every list request has finished, the delayed one included.
            answered.incrementAndGet();
            return r;
        }).build());
        try {
            tap(profit, "￥2400.00");
            Activity income = follow(nextStarted(profit));
            // At least two list requests are expected, and all must be answered, so the late page
            // has landed before the rows are checked.
            waitFor(() -> asked.size() >= 2 && answered.get() == asked.size());
            waitText(income, "+￥2000.00");
            // Another 500 ms of main-looper time, matching the delay, so any late answer has been
            // applied before the row is looked for again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNotNull(find(income.getWindow().getDecorView(), "+￥2000.00"));
            // The first list request must ask for page 1.
            assertTrue(asked.get(0), asked.get(0).contains("pageIndex=1"));
        } finally {
            client.set(null, plain);
        }
    }
}
