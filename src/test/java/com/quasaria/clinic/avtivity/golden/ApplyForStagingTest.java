/*
 * Walks an instalment application through its two screens for a channel other than the default
 * one, opening the instalment home directly with a ChannelId extra. The tests tap through the
 * patient, bill, product, term, case and photo pickers, and hand each picker's result back to its
 * caller by hand. The first test checks the order that step one writes to the fake server's
 * goldOrders records and the fields step two adds before the QR screen opens. The others cover the
 * validation toasts, the relationship and product paths, and paging in the all-patients list. Each
 * test calls standAt with coordinates before logging in.
 */
package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.ApplyForStagingFirstActivity;
import com.quasaria.clinic.avtivity.golden.activity.ApplyForStagingSecondActivity;
import com.quasaria.clinic.avtivity.golden.activity.GoldEggplantMainActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The other application channel (金茄子, any ChannelId but 1000005). Nothing in the app opens the
 * instalment home with such a channel (every caller passes 1000005), so these tests open it with
 * the extra its routing reads, and go on from there as a user would.
 */
public class ApplyForStagingTest extends InstalmentTestBase {

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Intent started, Activity finished) {
        // Asserts that the picker really finished before its result code and intent go to the
        // caller, because Robolectric does not deliver them itself. settle gets a condition that
        // is already true, so it only runs the work that delivering the result posted.
        assertEquals(true, finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Turns the screen's picker held in this field to its second row and confirms it. */
    private static void pickSecond(Activity screen, String picker) {
        // The field must already hold a picker, or the cast value is null and getContentView
        // throws. Row index 1 is the second row.
        PopupWindow p = (PopupWindow) field(screen, picker);
        ((com.quasaria.clinic.widget.picker.lib.WheelView) p.getContentView().findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(1);
        p.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        settle(() -> true);
    }

    /** A patient with an unpaid bill of 20000. */
    private static void patientWithBill() {
        // Nothing is paid yet, so ArrearagePrice equals the full 20000. The case's doctor later
        // shows in the case list, and its CaseCode is expected in the order's CaseIDList.
        server.put("patients", "{Id:'B-P1',PatientCode:'PB001',PatientName:'吴大海',Sex:0,Age:40,Tel:'13900007001',HospitalCode:'H10001',"
                + "Enabled:1,IsImportant:false,IsArrearage:false,Date:'2026-12-15T10:00:00',AddDateTime:'2026-12-01T09:00:00'}");
        server.put("bills", "{ID:'B-B1',Id:'B-B1',BillCode:'SF20261201B1',HospitalCode:'H10001',PatientID:'B-P1',PatientCode:'PB001',PatientName:'吴大海',"
                + "DoctorCode:'W10001',DoctorName:'演示医生',BillTime:'2026-12-01T10:00:00',BillType:1,BillStatus:0,BussinesType:0,OriginalPrice:20000,"
                + "NoDiscountPrice:20000,ReducedPrice:20000,PaidAmount:0,RefundedAmount:0,ArrearagePrice:20000,Discount:100,BillItem:[]}");
        server.put("cases", "{Id:'B-C1',HospitalCode:'H10001',PatientId:'B-P1',PatientCode:'PB001',PatientName:'吴大海',IsImageCase:false,CaseType:0,"
                + "CaseCode:'BLB001',VisitingTime:'2026-12-01T09:30:00',RelationName:[],WorkerModel:{WorkerId:'1',WorkerCode:'W10001',WorkerName:'演示医生',WorkerType:0}}");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void twoStepsPickThePatientHisBillATermHisCasesAndPhotos() throws Exception {
        patientWithBill();
        standAt(22.5401, 113.9502);
        MainActivity main = loginToMain();
        // 1000004 is not 1000005, so the home's routing takes this channel.
        Activity home = follow(new Intent(main, GoldEggplantMainActivity.class).putExtra("ChannelId", 1000004));
        waitShown(home, "金茄子");
        waitShown(home, "种植牙分期");
        tap(home, "申请");
        Intent open = nextStarted(home);
        assertEquals(ApplyForStagingFirstActivity.class.getName(), open.getComponent().getClassName());
        Activity first = follow(open);
        waitShown(first, "本人");
        assertEquals("种植牙分期", text(first, R.id.tv_apply_for_staging_first_staging_product));

        // the applicant is the patient himself: the search lists the patients of his name
        type(first, R.id.et_apply_for_staging_first_applicant_name, "吴大海");
        waitShown(first, "本人");
        tap(first, "就诊人");
        Intent toSelect = nextStarted(first);
        Activity select = follow(toSelect);
        waitShown(select, "吴大海");
        tap(select, "吴大海");
        Intent toPatient = nextStarted(select);
        Activity patient = follow(toPatient);
        waitShown(patient, "吴大海");
        tap(patient, "选择");
        // Results are returned innermost first. The select screen must receive the detail screen's
        // choice before it finishes, since returnResult asserts that it is finishing.
        returnResult(select, toPatient, patient);
        returnResult(first, toSelect, select);
        assertEquals("吴大海", text(first, R.id.tv_apply_for_staging_first_apply_product));

        // his bills; one is picked in its details
        tap(first, "收费单");
        Intent toBills = nextStarted(first);
        Activity bills = follow(toBills);
        waitShown(bills, "20000.00");
        // a new bill from the list: once an item is picked, its discount box (100.00) and its discounted total's box are named
        tap(bills, "新增");
        Activity newBill = follow(nextStarted(bills));
        tap(newBill, "收费项目");
        Intent toItems = nextStarted(newBill);
        Activity items = follow(toItems);
        waitShown(items, "洁牙");
        // The item's row is found as the parent of its name, so only that item's own ＋ is clicked.
        find((android.view.View) find(items.getWindow().getDecorView(), "洁牙").getParent(), "＋").performClick();
        tap(items, "确定");
        returnResult(newBill, toItems, items);
        com.quasaria.clinic.avtivity.paybalance.PhoneChargesTest.reveal(newBill, "折扣(%)");
        com.quasaria.clinic.avtivity.paybalance.PhoneChargesTest.reveal(newBill, "折后金额");
        // The new bill is only inspected and then dropped, and the bill list stays open beneath
        // it.
        newBill.finish();
        tap(bills, "20000.00");
        Intent toBill = nextStarted(bills);
        Activity bill = follow(toBill);
        waitShown(bill, "选择");
        tap(bill, "选择");
        returnResult(bills, toBill, bill);
        returnResult(first, toBills, bills);
        assertEquals("20000.00", text(first, R.id.tv_apply_for_staging_first_bill_of_fare));

        // 10% down: the loan may go up to 18000; the rest of the bill is the down payment
        type(first, R.id.et_apply_for_staging_first_loan_amount, "19000");
        // 19000 is above the 18000 cap, which is 90% of 20000, so the field is rewritten to the
        // cap.
        assertEquals("18000.00", text(first, R.id.et_apply_for_staging_first_loan_amount));
        type(first, R.id.et_apply_for_staging_first_loan_amount, "15000");
        // 20000 − 15000 leaves a down payment of 5000.
        assertEquals("5000.00", text(first, R.id.tv_apply_for_staging_first_down_payment));

        // 6 months: the fee is 15000 × 0.6% × 6, and the plan lists the 6 payments
        tap(first, "贷款期限");
        // The second row of the term picker is the 6-month term checked below.
        pickSecond(first, "conditionPickerView");
        waitShown(first, "540.00");
        assertEquals("6期", text(first, R.id.tv_apply_for_staging_first_loan_period));
        // on a phone, every payment of the plan is laid out and seen when scrolled to
        everyRowSeen(first.findViewById(R.id.rcv_apply_for_staging_first_service_charge_list));

        tap(first, "确定");
        Intent second = nextStarted(first);
        assertEquals(ApplyForStagingSecondActivity.class.getName(), second.getComponent().getClassName());
        JsonObject made = null;
        // Scans every goldOrders record and keeps the last one whose CustomerRealName matches.
        // Records without that key are skipped, so get is never called on a missing member.
        for (JsonObject r : records("goldOrders")) {
            if (r.has("CustomerRealName") && "吴大海".equals(r.get("CustomerRealName").getAsString())) made = r;
        }
        assertNotNull(made);
        // The second screen receives the new order's OrderId as its Id extra.
        assertEquals(made.get("OrderId").getAsString(), second.getStringExtra("Id"));
        assertEquals(15000, made.get("AmountApp").getAsDouble(), 0.001);
        assertEquals(5000, made.get("DownPayments").getAsDouble(), 0.001);
        assertEquals(540, made.get("CounterFee").getAsDouble(), 0.001);
        assertEquals(6, made.get("InstalmentsNum").getAsInt());
        assertEquals("B-B1", made.get("BillID").getAsString());
        assertEquals("PB001", made.get("PatientCode").getAsString());
        // SupplyPartnerId carries the channel id passed to the home.
        assertEquals(1000004, made.get("SupplyPartnerId").getAsInt());

        // step 2: his cases and four photos, then the application's QR code
        Activity step2 = follow(second);
        tap(step2, "确定");
        // Without a case, the first check to fail is the case, before any photo is checked.
        assertEquals("请选择病历", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(step2, "就诊病历");
        Intent toCases = nextStarted(step2);
        Activity cases = follow(toCases);
        android.support.v7.widget.RecyclerView list = cases.findViewById(R.id.rcv_golden_checked_case_list);
        settle(() -> find(list, "Dr.演示医生") != null);
        // findViewById returns the first checked-status view in the tree, so the first case is the
        // one marked.
        click(cases, R.id.tv_item_golden_checked_case_checked_status);
        tap(cases, "确定");
        returnResult(step2, toCases, cases);
        assertEquals("已选择", text(step2, R.id.tv_apply_for_staging_second_case));

        tap(step2, "确定");
        assertEquals("请上传正面照", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (String photo : new String[]{"正面照", "合照", "X光照片"}) {
            // Each photo row starts the camera, which shoot answers.
            tap(step2, photo);
            shoot(step2);
        }
        tap(step2, "确定");
        Intent qr = nextStarted(step2);
        assertEquals(com.quasaria.clinic.avtivity.golden.activity.GoldenQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(made.get("OrderId").getAsString(), qr.getStringExtra("Id"));
        // The order is read again by OrderId because step two changes the stored record after it
        // was first fetched.
        for (JsonObject r : records("goldOrders")) {
            if (r.get("OrderId").getAsInt() == made.get("OrderId").getAsInt()) made = r;
        }
        assertEquals(231, made.get("OrderSteps").getAsInt());
        assertEquals("BLB001", made.getAsJsonArray("CaseIDList").get(0).getAsString());
        for (String k : new String[]{"MugShotUrl", "PhotoUrl", "XRayUrl"}) {
            // The key is the assertion message, so a failure names which photo's URL lacks the
            // upload path.
            assertEquals(k, true, made.get(k).getAsString().contains("/Upload/2/"));
        }
    }

    /**
     * Plays the camera the screen started (CameraActivity needs a device camera): writes a JPEG
     * where it was asked to, and answers RESULT_OK.
     */
    private static void shoot(Activity step) throws Exception {
        // The screen names the file it expects through the IMGPATH extra, and the parent
        // directories are created in case they are missing. A 64×48 bitmap saved as JPEG at
        // quality 90 is enough to stand for a photo. The answer carries an empty intent, so the
        // image exists only at the path the screen supplied.
        Intent camera = nextStarted(step);
        assertEquals(com.quasaria.clinic.avtivity.golden.activity.CameraActivity.class.getName(), camera.getComponent().getClassName());
        java.io.File f = new java.io.File(camera.getStringExtra("IMGPATH"));
        f.getParentFile().mkdirs();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(step).receiveResult(camera, Activity.RESULT_OK, new Intent());
        settle(() -> true);
    }

    @Test
    public void withoutAProductTheApplicantPicksOneAndAnotherPatient() throws Exception {
        patientWithBill();
        server.put("patients", "{Id:'B-P2',PatientCode:'PB002',PatientName:'吴太太',Sex:1,Age:38,Tel:'13900007002',HospitalCode:'H10001',"
                + "Enabled:1,IsImportant:false,IsArrearage:false,Date:'2026-12-15T11:00:00',AddDateTime:'2026-12-02T09:00:00'}");
        standAt(22.5401, 113.9502);
        MainActivity main = loginToMain();
        android.support.v4.app.FragmentActivity home = follow(new Intent(main, GoldEggplantMainActivity.class).putExtra("ChannelId", 1000004));
        tap(home, "分期申请");
        android.support.v4.app.Fragment applyTab = null;
        // Finds the apply tab among the home's fragments. If it is not attached, applyTab stays
        // null and the click below throws.
        for (android.support.v4.app.Fragment fr : home.getSupportFragmentManager().getFragments()) {
            if (fr instanceof com.quasaria.clinic.avtivity.golden.fragment.GoldMainApplyFragment) applyTab = fr;
        }
        // the tab's own 申请 applies without a product
        applyTab.getView().findViewById(R.id.right_btn).performClick();
        Intent open = nextStarted(home);
        assertEquals(ApplyForStagingFirstActivity.class.getName(), open.getComponent().getClassName());
        Activity first = follow(open);
        waitShown(first, "本人");

        type(first, R.id.et_apply_for_staging_first_applicant_name, "吴大海");
        tap(first, "收费单");
        // Asking for the bill before any patient is chosen is refused with this toast.
        assertEquals("请选择就诊人", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the patient is his wife: the list of all patients, where he himself may not be picked
        tap(first, "与就诊人关系");
        // The second row of the relationship picker gives 配偶, and a patient other than the
        // applicant opens the list of all patients instead of the name search.
        pickSecond(first, "conditionPickerView3");
        assertEquals("配偶", text(first, R.id.tv_apply_for_staging_first_relationship));
        tap(first, "就诊人");
        Intent toAll = nextStarted(first);
        assertEquals(com.quasaria.clinic.avtivity.golden.activity.AllPatientActivity.class.getName(), toAll.getComponent().getClassName());
        Activity all = follow(toAll);
        waitShown(all, "吴大海");
        tap(all, "吴大海");
        Activity himself = follow(nextStarted(all));
        waitShown(himself, "吴大海");
        tap(himself, "选择");
        // Choosing a patient with the applicant's own name is refused, and the list stays open for
        // another choice.
        assertEquals("就诊人不能与申请人重名，请选择其它患者", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitShown(all, "吴太太");
        tap(all, "吴太太");
        Intent toWife = nextStarted(all);
        Activity wife = follow(toWife);
        waitShown(wife, "吴太太");
        tap(wife, "选择");
        returnResult(all, toWife, wife);
        returnResult(first, toAll, all);
        assertEquals("吴太太", text(first, R.id.tv_apply_for_staging_first_apply_product));

        // no product yet: the bill waits for one, which the product picker offers
        tap(first, "收费单");
        // With a patient but no product, the bill is refused again.
        assertEquals("请选择申请产品", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(first, "分期产品");
        // The product picker's field is set only once its data has loaded, so it is waited for
        // before pickSecond reads it.
        settle(() -> field(first, "conditionPickerView2") != null);
        pickSecond(first, "conditionPickerView2");
        assertEquals("正畸分期", text(first, R.id.tv_apply_for_staging_first_staging_product));
        tap(first, "收费单");
        Intent toBills = nextStarted(first);
        // The bill list receives the chosen patient's id and the picked product's id as string
        // extras.
        assertEquals("B-P2", toBills.getStringExtra("patientId"));
        assertEquals("102", toBills.getStringExtra("ProductId"));
    }

    /** A clinic of more patients than a page of twenty: the list of all patients, scrolled to its end, goes on to the rest. */
    @Test
    public void allPatientsGoOnPastTheFirstPage() {
        // 25 patients are added to the clinic, more than fit on a page of twenty.
        for (int i = 1; i <= 25; i++) {
            server.put("patients", "{Id:'B-Q" + i + "',PatientCode:'PQ" + i + "',PatientName:'分页患者" + i + "',Sex:0,Age:30,HospitalCode:'H10001',"
                    + "Enabled:1,IsImportant:false,IsArrearage:false,Date:'2026-12-15T10:00:00',AddDateTime:'2026-12-01T09:00:00'}");
        }
        // The expected total is counted from the server rather than fixed, because the default
        // data may hold more patients of the clinic than those added here.
        int clinic = 0;
        for (JsonObject p : records("patients")) if ("H10001".equals(p.get("HospitalCode").getAsString())) clinic++;
        standAt(22.5401, 113.9502);
        MainActivity main = loginToMain();
        Activity home = follow(new Intent(main, GoldEggplantMainActivity.class).putExtra("ChannelId", 1000004));
        waitShown(home, "种植牙分期");
        tap(home, "申请");
        Activity first = follow(nextStarted(home));
        waitShown(first, "本人");
        type(first, R.id.et_apply_for_staging_first_applicant_name, "吴大海");
        tap(first, "与就诊人关系");
        pickSecond(first, "conditionPickerView3");
        assertEquals("配偶", text(first, R.id.tv_apply_for_staging_first_relationship));
        tap(first, "就诊人");
        Activity all = follow(nextStarted(first));
        android.support.v7.widget.RecyclerView list = all.findViewById(R.id.rrc_golden_all_patient_list);
        waitShown(all, "分页患者1");
        // Only the first page of 20 has loaded at this point.
        assertEquals(20, ((com.quasaria.clinic.avtivity.golden.adapter.AllPatientAdapter) field(all, "allPatientAdapter")).getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> true);
        // scrollToPosition gives the listener no change of scroll state, so the idle state is
        // delivered by hand to trigger loading the next page.
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);   // the list comes to rest at its end
        final int total = clinic;
        // The wait ends only when the adapter holds every patient of the clinic counted above,
        // meaning the later pages were appended.
        settle(() -> ((com.quasaria.clinic.avtivity.golden.adapter.AllPatientAdapter) field(all, "allPatientAdapter")).getItemCount() == total);
    }

}
