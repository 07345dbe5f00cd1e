package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingItemActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingOrderActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewBillTest extends ChargesTestBase {

    @Test
    public void newBillWithDetailedItems() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        tap(charges, "新建收费单");
        AddChargingOrderActivity add = follow(nextStarted(charges));
        settle();
        tap(add, "保存");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择患者", ShadowToast.getTextOfLatestToast());
        fillPatientAndItems(add);
        tap(add, "保存");
        waitFor(add::isFinishing);
        JsonObject bill = newBill();
        assertEquals("801", bill.get("PatientID").getAsString());
        assertEquals(400, number(bill, "ReducedPrice"), 0.001);
        JsonArray billItems = bill.getAsJsonArray("BillItem");
        assertEquals(1, billItems.size());
        assertEquals("2", billItems.get(0).getAsJsonObject().get("Number").getAsString());
    }

    @Test
    public void offerToLinkTheBillToTodaysBooking() {
        com.quasaria.clinic.avtivity.home.activity.MainActivity main = loginToMain();
        server.put("bookings", "{\"Id\":\"8501\",\"PatientId\":\"801\",\"PatientName\":\"王收费\",\"DoctorCode\":\"W10001\",\"Date\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + "T09:00:00\",\"Status\":0,\"TableType\":1,\"HospitalCode\":\"H10001\"}");
        OutPatientChargesActivity charges = openFromHome(main, "门诊收费");
        tap(charges, "新建收费单");
        AddChargingOrderActivity add = follow(nextStarted(charges));
        settle();
        fillPatientAndItems(add);
        tap(add, "保存");
        tapDialog("关联");
        waitFor(add::isFinishing);
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, record("bookings", "Id", "8501").get("BillRelated").getAsBoolean());
        assertEquals(400, number(newBill(), "ReducedPrice"), 0.001);
    }

    private static JsonObject newBill() {
        for (JsonObject b : records("bills")) {
            if ("801".equals(b.get("PatientID").getAsString()) && !b.get("ID").getAsString().startsWith("81")) {
                return b;
            }
        }
        return null;
    }

    private void fillPatientAndItems(AddChargingOrderActivity add) {
        // the patient comes back from the patient search (another area's screen) as it returns it
        tap(add, "患者");
        Intent search = nextStarted(add);
        Intent picked = new Intent();
        picked.putExtra("PatientName", "王收费");
        picked.putExtra("PatientCode", "P801");
        picked.putExtra("Id", "801");
        PatientModel model = new PatientModel();
        model.Rebate = 100.0;
        picked.putExtra("date", model);
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, picked);
        settle();
        // items are picked in the detailed list: one 洁牙 twice
        tap(add, "收费项目");
        Intent itemsIntent = nextStarted(add);
        AddChargingItemActivity items = follow(itemsIntent);
        waitText(items, "洁牙");
        android.view.View row = find(items.getWindow().getDecorView(), "洁牙");
        android.view.ViewGroup holder = (android.view.ViewGroup) row.getParent();
        android.view.View plus = find(holder, "＋");
        plus.performClick();
        settle();
        plus = find(holder, "＋");
        plus.performClick();
        settle();
        tap(items, "确定");
        assertTrue(items.isFinishing());
        shadowOf(add).receiveResult(itemsIntent, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
        assertTrue(screen(add).containsAll(java.util.Arrays.asList("王收费", "洁牙", "￥400.00")));
    }
}
