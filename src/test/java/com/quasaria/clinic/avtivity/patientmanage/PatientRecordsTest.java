/*
 * Opens 周一鸣's patient centre and walks its sub-screens: visit log, bills, bookings, follow-ups and
 * outward orders. Extra follow-ups and an outward order are put on the server before the centre
 * opens, so the screens load them on their first fetch. Each sub-screen is reached by tapping the
 * centre again. The earlier screens stay alive and are still queried at the end.
 */
package com.quasaria.clinic.avtivity.patientmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quasaria.clinic.avtivity.patientmanage.activity.AppointListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.ConsumptionListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientOutListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.VisitListActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.PatientCenterActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.RecordActivity;

import org.junit.Test;

import java.util.List;

public class PatientRecordsTest extends PatientTestBase {

    /** 周一鸣's one bill (￥1200.00) is still to be paid: nothing spent yet; the visit log and 付款结算 show the bill. */
    @Test
    public void visitLogAndBillsShowThePatientsBill() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        // The unpaid ￥1200.00 bill counts for nothing in the spent total, so it reads ￥0.00.
        assertEquals("￥0.00", ((android.widget.TextView) center.findViewById(com.quasaria.clinic.R.id.tv_patient_center_pay_total_money)).getText().toString());
        tap(center, "就诊记录");
        RecordActivity log = follow(nextStarted(center));
        waitFor(() -> shows(log, "1200.00"));
        List<String> day = texts(root(log));
        // The log splits the date into a month text and a day text, so 2026-12 and 10 are separate
        // entries.
        assertTrue(day.toString(), day.contains("2026-12") && day.contains("10") && day.contains("收费"));
        // the day's column stands to the left of the day's records
        int[] date = new int[2], charge = new int[2];
        android.view.View dayOfMonth = find(root(log), "10");
        dayOfMonth.getLocationOnScreen(date);
        find(root(log), "收费").getLocationOnScreen(charge);
        assertTrue(date[0] + dayOfMonth.getWidth() <= charge[0]);

        tap(center, "付款结算");
        ConsumptionListActivity bills = follow(nextStarted(center));
        waitFor(() -> shows(bills, "￥1200.00"));
        List<String> shown = texts(root(bills));
        assertTrue(shown.toString(), shown.contains("Dr.演示医生"));
    }

    @Test
    public void bookingsFollowUpsAndOutwardOrders() {
        // A two-item order for patient 501, stored before the centre opens so that 外加工 lists it.
        server.put("outsideProcesses", "{\"Id\":\"A-OP9\",\"HospitalCode\":\"H10001\",\"PatientID\":\"501\",\"ProcessNum\":\"2\",\"Status\":0,"
                + "\"VisitingTime\":\"2026-12-03\",\"AddDateTime\":\"2026-12-03T10:00:00\",\"ItemList\":[{\"ProcessContent\":1},{\"ProcessContent\":3}]}");
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "预约");
        AppointListActivity bookings = follow(nextStarted(center));
        waitFor(() -> texts(root(bookings)).toString().contains("洗牙"));

        tap(center, "回访");
        VisitListActivity visits = follow(nextStarted(center));
        waitFor(() -> shows(visits, "洗牙后回访"));

        tap(center, "外加工");
        PatientOutListActivity outs = follow(nextStarted(center));
        waitFor(() -> texts(root(outs)).toString().contains("全瓷冠"));
        // Checked only after all three screens have loaded, each still open behind the centre.
        assertTrue(shows(bookings, "未到达") && shows(visits, "进行中") && shows(outs, "加工数量： 1颗"));
        tap(outs, "活动义齿");   // an item of a two-item order opens the order
        assertEquals(com.quasaria.clinic.avtivity.outwards.activity.OutWorkDetailActivity.class.getName(), nextStarted(outs).getComponent().getClassName());
    }

    @Test
    public void followUpsPastTwentyByLoadMore() {
        for (int i = 1; i <= 21; i++) {
            // Adds twenty-one dated follow-ups for patient 501, one per day from 2026-01-01 to
            // 2026-01-21. The day is zero-padded below 10, so i = 5 gives 2026-01-05. Together
            // with the seed's 洗牙后回访, the list holds more than twenty.
            server.put("followUps", "{\"Id\":\"LM" + i + "\",\"HospitalCode\":\"H10001\",\"PatientID\":\"501\",\"State\":0,"
                    + "\"InterviewDate\":\"2026-01-" + (i < 10 ? "0" : "") + i + "\",\"Content\":\"第" + i + "次回访\"}");
        }
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "回访");
        VisitListActivity visits = follow(nextStarted(center));
        waitFor(() -> shows(visits, "洗牙后回访"));
        android.support.v7.widget.RecyclerView list = visits.findViewById(com.quasaria.clinic.R.id.mRecycleView);
        // Moves to the last loaded row, and idling the main looper lets the list lay it out before
        // the scroll-state call below checks the list's position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);   // the list comes to rest at its end
        // Waits for a row showing 第1次回访, which the test expects from the load that reaching the
        // end starts.
        waitFor(() -> showsRow(root(visits), "第1次回访"));
    }

    /** A follow-up not yet given a date is listed after the dated ones; the list still shows. */
    @Test
    public void followUpWithoutADateIsListed() {
        // This record has no InterviewDate field at all.
        server.put("followUps", "{\"Id\":\"ND1\",\"HospitalCode\":\"H10001\",\"PatientID\":\"501\",\"State\":0,\"Content\":\"待定回访\"}");
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "回访");
        VisitListActivity visits = follow(nextStarted(center));
        waitFor(() -> shows(visits, "洗牙后回访") && shows(visits, "待定回访"));
    }
}
