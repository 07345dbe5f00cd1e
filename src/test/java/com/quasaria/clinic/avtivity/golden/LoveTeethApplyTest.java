package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySecondStepNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LoveTeethApplyTest extends InstalmentTestBase {

    private static JsonObject order(String name) {
        for (JsonObject r : records("goldOrders")) {
            if (r.has("CustomerRealName") && name.equals(r.get("CustomerRealName").getAsString())) return r;
        }
        return null;
    }

    /** Step 1 after the applicant: the bank card, its SMS code sent, 10000 of treatment with 8000 lent over 6期. */
    public static void cardCodeAndLoan(Activity s1) {
        type(s1, R.id.et_love_teeth_apply_bind_bank_card_bank_code, "6222020200112233445");
        tap(s1, "获取验证码");
        settle(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(s1, R.id.et_love_teeth_apply_first_step_input_treatment_fee, "10000");
        type(s1, R.id.et_love_teeth_apply_first_step_input_loan_amount, "8000");
        s1.findViewById(R.id.et_love_teeth_apply_first_step_input_treatment_fee).requestFocus();
        s1.findViewById(R.id.et_love_teeth_apply_first_step_input_loan_amount).requestFocus();
        // the terms of the product picked (种植牙分期: 3, 6, 12) lay out on the next frame
        s1.findViewById(R.id.rcv_love_teeth_apply_first_step_loan_period).requestLayout();
        waitShown(s1, "6期");
        tap(s1, "6期");
    }

    /** 爱牙分期 → 申请: step 1, its products shown. */
    static Activity newApplication(MainActivity main) {
        Activity home = openFromHome(main, "爱牙分期");
        waitShown(home, "种植牙分期");
        tap(home, "申请");
        Activity s1 = follow(nextStarted(home));
        waitShown(s1, "种植牙");
        // a new application's code row shows once the fee setting has come
        waitShown(s1, "获取验证码");
        return s1;
    }

    /** Picks the patient's relation to the applicant in step 1's picker. */
    static void relation(Activity s1, String name) {
        tap(s1, "与就诊人关系");
        List<WheelView> wheels = new ArrayList<>();
        wheels(((PopupWindow) field(s1, "conditionPickerView2")).getContentView(), wheels);
        turn(wheels.get(0), name);
        tapInPopup("确定");
    }

    /** Step 1's applicant, card, code and loan (the clinic bearing the fee), submitted: step 2 starts. */
    static void applicantAndSubmit(Activity s1, String name, String mobile) {
        type(s1, R.id.et_love_teeth_apply_first_step_name, name);
        type(s1, R.id.et_love_teeth_apply_first_step_id_number, "11010519491231002X");
        type(s1, R.id.et_love_teeth_apply_first_step_phone, mobile);
        cardCodeAndLoan(s1);
        tap(s1, "诊所承担");
        type(s1, R.id.et_love_teeth_apply_first_step_phone_code, server.issuedCode("smsCodes", mobile));
        tap(s1, "确定");
        assertEquals(LoveTeethApplySecondStepNewActivity.class.getName(), nextStarted(s1).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theFamilySwitchShowsThePatientsRowsAndOffLeavesThemOutOfTheApplication() {
        Activity s1 = newApplication(loginToMain());
        View root = s1.getWindow().getDecorView();
        View patient = s1.findViewById(R.id.et_love_teeth_apply_first_step_visiting_person_name);
        // off: the family member's name, ID and relation are not offered
        assertFalse(patient.isShown());
        assertEquals(null, find(root, "与就诊人关系"));
        // on: they show at the end of the form, which the switch scrolls (its ScrollView holds the form)
        ScrollView form = s1.findViewById(R.id.scv_love_teeth_apply_first_step);
        assertTrue(form.getChildCount() > 0);
        click(s1, R.id.toggle_button);
        // (here the posted scroll runs before the new rows' layout pass, which a device's runs after: bring the last in)
        View row = s1.findViewById(R.id.rl_love_teeth_apply_first_step_visiting_person_relationship);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle(() -> true);
        shown(root, "与就诊人关系");
        assertTrue(patient.getGlobalVisibleRect(new Rect()));
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_name, "陈太太");
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_id_number, "11010519491231002X");
        relation(s1, "配偶");
        // off again: they hide, and the application carries none of them
        click(s1, R.id.toggle_button);
        assertFalse(patient.isShown());
        assertEquals(null, find(root, "与就诊人关系"));
        applicantAndSubmit(s1, "陈小文", "13912345679");
        JsonObject made = order("陈小文");
        assertFalse(made.get("ForImmediateFamily").getAsBoolean());
        assertEquals("", made.get("PatientIDCard").getAsString());
        assertEquals("陈小文", made.get("PatientName").getAsString());
        assertEquals("本人", made.get("PatientRelationName").getAsString());
    }

    @Test
    public void stepOneApplicantCodeAndLoanMakeTheApplication() {
        MainActivity main = loginToMain();
        Activity s1 = newApplication(main);
        type(s1, R.id.et_love_teeth_apply_first_step_name, "陈大文");
        type(s1, R.id.et_love_teeth_apply_first_step_id_number, "11010519491231002X");
        type(s1, R.id.et_love_teeth_apply_first_step_phone, "13912345678");
        tap(s1, "获取验证码");
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        cardCodeAndLoan(s1);
        // the fee a term: loan × the patient's share × the whole loan's rate (0.6% a month × 6) ÷ terms
        assertEquals("48.00", ((android.widget.TextView) s1.findViewById(R.id.tv_love_teeth_apply_first_step_service_charge)).getText().toString());
        tap(s1, "诊所承担");
        assertEquals("0.00", ((android.widget.TextView) s1.findViewById(R.id.tv_love_teeth_apply_first_step_service_charge)).getText().toString());

        // a wrong code: the server refuses it and nothing is made
        type(s1, R.id.et_love_teeth_apply_first_step_phone_code, "000000".equals(server.issuedCode("smsCodes", "13912345678")) ? "111111" : "000000");
        tap(s1, "确定");
        settle(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, order("陈大文"));

        type(s1, R.id.et_love_teeth_apply_first_step_phone_code, server.issuedCode("smsCodes", "13912345678"));
        tap(s1, "确定");
        Intent next = nextStarted(s1);
        assertEquals(LoveTeethApplySecondStepNewActivity.class.getName(), next.getComponent().getClassName());
        JsonObject made = order("陈大文");
        assertNotNull(made);
        assertEquals(8000, made.get("AmountApp").getAsDouble(), 0.001);
        assertEquals(6, made.get("InstalmentsNum").getAsInt());
        assertEquals(0, made.get("InterestAssumeType").getAsInt());
        assertEquals("101", made.get("ProductId").getAsString());

        // step 2's slots start empty: a tap opens the picture picker
        Activity s2 = follow(next);
        tap(s2, "身份证正面照");
        assertEquals(SelectPictureActivity.class.getName(), nextStarted(s2).getComponent().getClassName());
        // its 申请信息 names the clinic
        Activity again = openFromHome(main, "爱牙分期");
        tap(again, "分期申请");
        waitShown(again, "陈大文");
        tap(again, "陈大文");
        Activity details = follow(nextStarted(again));
        tap(details, "申请信息");
        waitShown(details, "演示口腔诊所");
    }

    @Test
    public void anApplicationThatAsksForItIsEdited() {
        // a passed application: its details offer 修改, which reopens step 1 with what it holds
        server.put("goldOrders", "{OrderId:5014,OrderNo:'AY005014',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:8000,TotalAmount:10000,DownPayments:2000,InstalmentsNum:6,InterestAssumeType:2,Status:2,OrderSteps:120,StepsName:'待修改',"
                + "OrderStepsStatus:0,AddTime:'2026-12-05T10:00:00',CustomerRealName:'孙小美',IDCard:'11010519491231002X',Mobile:'13700000004',"
                + "BankCode:2,BankCard:'6222020200112233446',ForImmediateFamily:false,ShowTeethSwitch:true,ShowTeethPhoto:'/Upload/2/grin.jpg',Image:[],CaseIDList:[],RefundPlanList:[],"
                + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0}]}");
        Activity s1 = editFromDetails("孙小美", "5014");
        assertEquals("中国建设银行", ((android.widget.TextView) s1.findViewById(R.id.tv_love_teeth_apply_bind_bank_card_bank)).getText().toString());
        assertEquals("10000", ((android.widget.TextView) s1.findViewById(R.id.et_love_teeth_apply_first_step_input_treatment_fee)).getText().toString());

        // a smaller loan over 12 months; no new code is asked for
        type(s1, R.id.et_love_teeth_apply_first_step_input_loan_amount, "6000");
        s1.findViewById(R.id.et_love_teeth_apply_first_step_input_loan_amount).requestFocus();
        s1.findViewById(R.id.et_love_teeth_apply_first_step_input_treatment_fee).requestFocus();
        View terms = s1.findViewById(R.id.rcv_love_teeth_apply_first_step_loan_period);
        terms.requestLayout();
        waitShown(s1, "12期");
        tap(s1, "12期");
        tap(s1, "确定");
        Intent next = nextStarted(s1);
        assertEquals(LoveTeethApplySecondStepNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("isModify", false));
        JsonObject edited = order("孙小美");
        assertEquals(6000, edited.get("AmountApp").getAsDouble(), 0.001);
        assertEquals(12, edited.get("InstalmentsNum").getAsInt());
        assertEquals(4000, edited.get("DownPayments").getAsDouble(), 0.001);
        assertEquals("AY005014", edited.get("OrderNo").getAsString());
        // step 2 opens with the grin photo it holds, no medical photos yet
        Activity s2 = follow(next);
        View grid = s2.findViewById(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic);
        grid.requestLayout();
        settle(() -> find(grid, "删除") != null);
        assertEquals(1, java.util.Collections.frequency(records("goldOrders").stream().map(r -> r.has("CustomerRealName") ? r.get("CustomerRealName").getAsString() : "").collect(java.util.stream.Collectors.toList()), "孙小美"));
    }

    /**
     * An application with an ID photo, no medical photos and no grin photo asked for, edited: step 2 loads it
     * without the NullPointerException its callback would catch and log.
     */
    @Test
    public void anApplicationWithoutMedicalPhotosOpensStepTwo() {
        server.put("goldOrders", "{OrderId:5015,OrderNo:'AY005015',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:8000,TotalAmount:10000,DownPayments:2000,InstalmentsNum:6,InterestAssumeType:2,Status:2,OrderSteps:120,StepsName:'待修改',"
                + "OrderStepsStatus:0,AddTime:'2026-12-05T10:00:00',CustomerRealName:'钱小丽',IDCard:'11010519491231002X',Mobile:'13700000005',"
                + "BankCode:2,BankCard:'6222020200112233447',ForImmediateFamily:false,ShowTeethSwitch:false,IDCardPic_Front:'/Upload/2/front.jpg',"
                + "Image:[],CaseIDList:[],RefundPlanList:[],OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0}]}");
        Activity s1 = editFromDetails("钱小丽", "5015");
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream was = System.err;
        System.setErr(new java.io.PrintStream(err, true));
        try {
            tap(s1, "确定");
            Activity s2 = follow(nextStarted(s1));
            settle(() -> find(s2.getWindow().getDecorView(), "删除") != null);
        } finally {
            System.setErr(was);
        }
        assertFalse(err.toString(), err.toString().contains("NullPointerException"));
    }

    /** An edited application's step 2 on a phone: its ID cards' placeholders name them, every medical photo shows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anEditedApplicationsStepTwoShowsAllItsPhotosOnAPhone() {
        server.put("goldOrders", "{OrderId:5016,OrderNo:'AY005016',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:8000,TotalAmount:10000,DownPayments:2000,InstalmentsNum:6,InterestAssumeType:2,Status:2,OrderSteps:120,StepsName:'待修改',"
                + "OrderStepsStatus:0,AddTime:'2026-12-05T10:00:00',CustomerRealName:'李小燕',IDCard:'11010519491231002X',Mobile:'13700000016',"
                + "BankCode:2,BankCard:'6222020200112233448',ForImmediateFamily:false,ShowTeethSwitch:false,Image:[],CaseIDList:[],RefundPlanList:[],"
                + "MedicaltPhoto:['/Upload/2/m1.jpg','/Upload/2/m2.jpg','/Upload/2/m3.jpg','/Upload/2/m4.jpg','/Upload/2/m5.jpg'],"
                + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0}]}");
        Activity s1 = editFromDetails("李小燕", "5016");
        tap(s1, "确定");
        Activity s2 = follow(nextStarted(s1));
        android.support.v7.widget.RecyclerView grid = s2.findViewById(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic);
        settle(() -> grid.getAdapter().getItemCount() == 5);
        // no ID photo yet: each card's grey placeholder names it on the photo's spot
        Rect spot = new Rect();
        Rect name = new Rect();
        s2.findViewById(R.id.iv_love_teeth_apply_first_step_front_view_card).getGlobalVisibleRect(spot);
        shown(s2.getWindow().getDecorView(), "身份证正面照").getGlobalVisibleRect(name);
        assertTrue(spot + " / " + name, spot.contains(name));
        // the five medical photos below: every tile laid out and seen when scrolled to
        everyRowSeen(grid);
    }

    /** 爱牙分期 → 分期申请 → the application → 修改: step 1, loaded. */
    private static Activity editFromDetails(String name, String orderId) {
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        waitShown(home, name);
        tap(home, name);
        Activity details = follow(nextStarted(home));
        waitShown(details, "修改");
        tap(details, "修改");
        Intent open = nextStarted(details);
        assertEquals(orderId, open.getStringExtra("orderId"));
        Activity s1 = follow(open);
        waitShown(s1, name);
        return s1;
    }
}
