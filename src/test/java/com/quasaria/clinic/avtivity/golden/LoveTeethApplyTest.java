package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.appointment.activity.SelectPictureActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySecondStepNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoveTeethApplyTest extends AreaBTest {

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

    @Test
    public void stepOneApplicantCodeAndLoanMakeTheApplication() {
        com.quasaria.clinic.avtivity.home.activity.MainActivity main = loginToMain();
        Activity home = openFromHome(main, "爱牙分期");
        waitShown(home, "种植牙分期");
        tap(home, "申请");
        Activity s1 = follow(nextStarted(home));
        waitShown(s1, "种植牙");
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
