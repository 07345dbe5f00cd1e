package com.quasaria.clinic.avtivity.patientmanage;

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

    @Test
    public void visitLogAndBillsShowThePatientsBill() {
        PatientCenterActivity center = openPatient(openList(), "周一鸣");
        tap(center, "就诊记录");
        RecordActivity log = follow(nextStarted(center));
        waitFor(() -> shows(log, "1200.00"));
        List<String> day = texts(root(log));
        assertTrue(day.toString(), day.contains("2026-12") && day.contains("10") && day.contains("收费"));

        tap(center, "付款结算");
        ConsumptionListActivity bills = follow(nextStarted(center));
        waitFor(() -> shows(bills, "￥1200.00"));
        List<String> shown = texts(root(bills));
        assertTrue(shown.toString(), shown.contains("Dr.演示医生"));
    }

    @Test
    public void bookingsFollowUpsAndOutwardOrders() {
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
        assertTrue(shows(bookings, "未到达") && shows(visits, "进行中") && shows(outs, "加工数量： 1颗"));
    }
}
