/*
 * UI tests on a phone-sized screen of 411 × 891 dp, where bills and instalment steps are taller
 * than the display and must be scrolled through. reveal scrolls a view into sight the way a finger
 * would and returns it once shown (the base class's helper) has checked that it takes room. beside
 * compares the on-screen rectangles of a label and its value. pick and pickAfterAnswer turn the
 * first wheel of a picker that the activity keeps under a field name, and pickAfterAnswer first
 * waits for that picker to exist and show. The tests cover a new bill, the details and edit of
 * seeded bills, a refunded bill, and two steps of an instalment application, each ending with a
 * check of the server's records.
 */
package com.quasaria.clinic.avtivity.paybalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.LoveTeethApplyTest;
import com.quasaria.clinic.avtivity.golden.activity.GoldenQrCodeActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySecondStepNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.AddChargingOrderActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderEditActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.OutPatientChargesActivity;
import com.quasaria.clinic.widget.picker.lib.WheelView;
import com.quasaria.clinic.widget.picker.view.TimePickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.InstalmentActions;

/** Bills and instalment steps taller than a phone: their fields, lists and buttons take room, and a tap does their job. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneChargesTest extends ChargesTestBase {

    /** Scrolls the view showing this text into sight, as a user's finger would, and checks it takes room there. */
    public static TextView reveal(Activity activity, String text) {
        // requestRectangleOnScreen with the view's own bounds and immediate set to true asks every
        // scrolling parent to bring the view into sight, and settle lets the scroll and layout
        // finish before the check.
        View root = activity.getWindow().getDecorView();
        TextView v = find(root, text);
        assertNotNull("nothing shows " + text + " in " + texts(root), v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
        return shown(root, text);
    }

    /** The label stands on the value's row, left of it (and, for a text value, on its line). */
    private static void beside(View label, View value) {
        // For example, a label at (0,100)–(200,140) and a value at (220,100)–(400,140) pass: the
        // value starts right of the label, and their vertical spans overlap. A value whose top is
        // 150 would fail the overlap. A TextView value must also share the label's top.
        Rect a = new Rect();
        Rect b = new Rect();
        assertTrue(label.getGlobalVisibleRect(a) && value.getGlobalVisibleRect(b));
        assertTrue(a + " / " + b, b.width() > 0 && b.left >= a.right && a.top < b.bottom && b.top < a.bottom);
        if (value instanceof TextView) {
            assertEquals(a + " / " + b, a.top, b.top);
        }
    }

    /** Turns the wheel of the picker the activity keeps in this field to the item and confirms it. */
    private static void pick(Activity activity, String field, String item) {
        // Only the first wheel of the picker is turned, and the picker's own submit button
        // confirms the pick, as a user's OK would.
        PopupWindow picker = field(activity, field);
        assertTrue(picker.isShowing());
        List<WheelView> wheels = new ArrayList<>();
        wheels(picker.getContentView(), wheels);
        turn(wheels.get(0), item);
        picker.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        settle();
    }

    /** A picker that comes with the server's answer: waits for it to show. */
    private static void pickAfterAnswer(Activity activity, String field, String item) {
        // The picker field stays null until the server's answer builds the picker, so the test
        // checks both that it exists and that it is showing.
        waitFor(() -> field(activity, field) != null && ((PopupWindow) field(activity, field)).isShowing());
        pick(activity, field, item);
    }

    @Test
    public void newBillIsMadeOnAPhone() {
        AddChargingOrderActivity add = NewBillTest.newBillScreen();
        View root = add.getWindow().getDecorView();
        // The back button must take room before anything is scrolled.
        shown(root, "返回");

        reveal(add, "患者");
        NewBillTest.searchPatient(add);

        reveal(add, "医生");
        tap(add, "医生");
        pickAfterAnswer(add, "conditionPickerView", "演示医生");
        reveal(add, "护士");
        tap(add, "护士");
        pickAfterAnswer(add, "conditionPickerView", "演示护士");
        assertTrue(screen(add).toString(), screen(add).containsAll(java.util.Arrays.asList("王收费", "演示医生", "演示护士")));

        // Yesterday is the current time minus 24 hours. The saved BillTime must start with that
        // day in yyyy-MM-dd form, which shows that the date picker's value reached the bill.
        Date yesterday = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday);
        reveal(add, "收费日期");
        tap(add, "收费日期");
        // The picker's time is set directly, and its 确定 confirms it. The chosen day must then show
        // on the bill's screen.
        TimePickerView date = field(add, "timePicker");
        date.setTime(yesterday);
        tap(date.getContentView(), "确定");
        reveal(add, day);

        reveal(add, "收费项目");
        tap(add, "收费项目");
        Intent toItems = nextStarted(add);
        Activity items = follow(toItems);
        waitText(items, "洁牙");
        // the kinds' column names their group once, where it starts
        List<String> kinds = texts(items.findViewById(R.id.rcv_add_charge_items_details_left));
        // The kind "诊疗类" must appear once in the left column even when the group holds several
        // items.
        assertEquals(kinds.toString(), 1, java.util.Collections.frequency(kinds, "诊疗类"));
        // the totals show once an item is picked
        assertFalse(add.findViewById(R.id.tv_add_charge_order_details_total_money).isShown());
        // One unit each of 洁牙 (200) and 种植体 is picked. The total of ￥6200.00 shown and saved puts
        // 种植体 at 6000.
        for (String name : new String[]{"洁牙", "种植体"}) {
            showsRow(items.getWindow().getDecorView(), name);
            tapIn(row(items, name, "＋"), "＋");
        }
        tap(items, "确定");
        shadowOf(add).receiveResult(toItems, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        settle();
        // each picked item's row takes room in its list
        reveal(add, "洁牙");
        reveal(add, "种植体");
        reveal(add, "￥6200.00");
        // the discount box (100.00) and the discounted total's box are named
        reveal(add, "折扣(%)");
        reveal(add, "折后金额");

        shown(root, "保存");
        tap(add, "保存");
        waitFor(add::isFinishing);
        // The loop keeps overwriting bill, so it ends with the last bill whose ID does not begin
        // with 81, which is the bill saved here.
        JsonObject bill = null;
        for (JsonObject b : records("bills")) {
            if (!b.get("ID").getAsString().startsWith("81")) bill = b;
        }
        assertNotNull(bill);
        assertEquals("801", bill.get("PatientID").getAsString());
        assertEquals("W10001", bill.get("DoctorCode").getAsString());
        // The nurse picked from the wheel must be saved as a code that is not empty.
        assertTrue(bill.get("NurseCode").getAsString().length() > 0);
        assertTrue(bill.get("BillTime").getAsString(), bill.get("BillTime").getAsString().startsWith(day));
        assertEquals("洁牙", bill.getAsJsonArray("BillItem").get(0).getAsJsonObject().get("ChargeItemName").getAsString());
        assertEquals("种植体", bill.getAsJsonArray("BillItem").get(1).getAsJsonObject().get("ChargeItemName").getAsString());
        assertEquals(6200, number(bill, "ReducedPrice"), 0.001);
    }

    /** Every item of a bill of four takes room when scrolled to, in its details and its edit; its note shows; the bill saves. */
    @Test
    public void everyItemOfABillIsSeenOnAPhone() {
        // Four items at 100 each make the 400 bill. With i = 0, the first item gets Id '81050' and
        // ChargeItemID '1', and the last gets '81053' and '4'.
        String[] names = {"口腔检查", "洁牙", "树脂补牙", "种植体"};
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            items.append(i > 0 ? "," : "").append("{Id:'8105").append(i).append("',BillID:'8105',ChargeItemTypeID:'1',ChargeItemTypeName:'检查费',ChargeItemID:'")
                    .append(i + 1).append("',ChargeItemName:'").append(names[i]).append("',Unit:'次',Number:'1',OriginalPrice:100,ReducedPrice:100,Discount:100}");
        }
        server.put("bills", "{ID:'8105',Id:'8105',BillCode:'SF202612118105',HospitalCode:'H10001',PatientID:'801',PatientName:'王收费',DoctorCode:'W10001',"
                + "DoctorName:'演示医生',BillTime:'2026-12-11T10:00:00',BillType:1,PlatformId:1000,Note:'分两次付清',BillStatus:0,BussinesType:0,OriginalPrice:400,"
                + "NoDiscountPrice:400,ReducedPrice:400,PaidAmount:0,RefundedAmount:0,ArrearagePrice:400,Discount:100,TotalDiscount:0,TotalReducedMoney:0,"
                + "Locked:false,LastOperationTime:'2026-12-11T10:00:00',BillItem:[" + items + "],RecordList:[]}");
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        // tapRow looks for a row that shows the patient and ￥400.00 and then taps ￥400.00 inside
        // it, which opens the bill's details.
        tapRow(charges, "￥400.00", "王收费", "￥400.00");
        Activity details = follow(nextStarted(charges));
        waitText(details, "分两次付清");
        for (String name : names) {
            reveal(details, name);
        }
        reveal(details, "分两次付清");
        // nothing is paid yet: no payment history
        assertFalse(details.findViewById(R.id.rcv_charge_order_details_history_list).isShown());
        // The right button opens a popup menu, and its "修改" starts the edit screen for the same
        // bill.
        click(details, R.id.right_btn);
        tapPopup("修改");
        ChargingOrderEditActivity edit = follow(nextStarted(details));
        waitText(edit, "口腔检查");
        for (String name : names) {
            reveal(edit, name);
        }
        assertFalse(edit.findViewById(R.id.rcv_charge_order_details_history_list).isShown());
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject bill = record("bills", "ID", "8105");
        // Saving the edit without changes must keep all four items and the total of 400.
        assertEquals(4, bill.getAsJsonArray("BillItem").size());
        assertEquals(400, number(bill, "ReducedPrice"), 0.001);
    }

    @Test
    public void anArrearsBillIsEditedOnAPhone() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        tapRow(charges, "￥4000.00", "王收费", "￥4000.00");
        Activity details = follow(nextStarted(charges));
        waitText(details, "王收费");
        click(details, R.id.right_btn);
        tapIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "修改");
        ChargingOrderEditActivity edit = follow(nextStarted(details));
        waitText(edit, "种植体");
        View root = edit.getWindow().getDecorView();
        // the item and the payment so far take room in their lists
        reveal(edit, "种植体");
        reveal(edit, "收款人: 演示医生");
        assertTrue(edit.findViewById(R.id.rcv_charge_order_details_edit_order_list).getHeight() > 0);
        assertTrue(edit.findViewById(R.id.rcv_charge_order_details_history_list).getHeight() > 0);
        shown(root, "保存并收费");

        android.widget.EditText last = edit.findViewById(R.id.et_charge_order_details_edit_last_total_money);
        // The final-amount field is scrolled into sight before it is focused and typed into, as a
        // user would have to do.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        last.requestFocus();
        last.setText("5000");
        settle();
        shown(root, "保存");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject bill = record("bills", "ID", "8104");
        assertEquals(5000, number(bill, "ReducedPrice"), 0.001);
        // The bill is saved at the new final amount of 5000, and its status number is then 2.
        assertEquals(2, bill.get("BillStatus").getAsInt());
    }

    @Test
    public void aRefundedBillsLabelsStandBesideTheirValues() {
        OutPatientChargesActivity charges = openFromHome(loginToMain(), "门诊收费");
        tapRow(charges, "-￥100.00", "王收费", "-￥100.00");
        Activity details = follow(nextStarted(charges));
        waitText(details, "已退费");
        beside(reveal(details, "退费时间"), details.findViewById(R.id.tv_charge_order_details_refunds_time));
        // the refund's time (16:00), not the payment's (10:00)
        assertEquals("2026-12-08 16:00", ((TextView) details.findViewById(R.id.tv_charge_order_details_refunds_time)).getText().toString());
        beside(reveal(details, "退费原因"), reveal(details, "重复收费"));
        beside(reveal(details, "操作人"), details.findViewById(R.id.tv_charge_order_details_refunds_person));
        assertEquals("演示医生", ((TextView) details.findViewById(R.id.tv_charge_order_details_refunds_person)).getText().toString());
        // the cancellation's section stays hidden
        assertEquals(View.GONE, details.findViewById(R.id.rl_charge_order_details_cancels).getVisibility());
        // a bill without a note shows no note
        assertFalse(details.findViewById(R.id.tv_charge_order_details_note).isShown());
    }

    @Test
    public void instalmentStepThreesLowerFieldsArePickedAndTheStepGoesOn() throws Exception {
        InstalmentActions.add(server, "goldOrders", "{OrderId:5032,OrderNo:'AY005032',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:6000,InstalmentsNum:6,Status:1,OrderSteps:120,StepsName:'资料填写中',OrderStepsStatus:0,AddTime:'2026-12-03T10:00:00',"
                + "CustomerRealName:'冯小六',Mobile:'13700000032',Image:[],CaseIDList:[],RefundPlanList:[],"
                + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0},"
                + "{Steps:'3',Title:'完善资料',Content:'待填写',Status:0,ButtonFunction:5}]}");
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        waitText(home, "冯小六");
        tap(home, "冯小六");
        Activity details = follow(nextStarted(home));
        waitText(details, "继续填写");
        tap(details, "继续填写");
        Activity step = follow(nextStarted(details));
        waitText(step, "下一步");
        View root = step.getWindow().getDecorView();

        reveal(step, "现居住地区");
        tap(step, "现居住地区");
        ((PopupWindow) field(step, "addressPickerView")).getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        settle();
        type(step, R.id.et_love_teeth_apply_third_step_address, "科技园南路88号3栋");
        type(step, R.id.et_love_teeth_apply_third_step_lineal_relatives_name, "冯大山");
        type(step, R.id.et_love_teeth_apply_third_step_lineal_relatives_phone, "13600000031");
        type(step, R.id.et_love_teeth_apply_third_step_emergency_contact_name, "王小七");
        type(step, R.id.et_love_teeth_apply_third_step_emergency_contact_phone, "13600000032");
        type(step, R.id.et_love_teeth_apply_third_step_company_name, "深圳某科技公司");
        type(step, R.id.et_love_teeth_apply_third_step_company_address, "科技园北路1号");
        type(step, R.id.et_love_teeth_apply_third_step_company_phone, "075588880001");
        type(step, R.id.et_love_teeth_apply_third_step_company_department, "研发部");
        type(step, R.id.et_love_teeth_apply_third_step_month_input, "12000");
        type(step, R.id.et_love_teeth_apply_third_step_income_source, "工资");

        // A null choice marks an area picker: it is confirmed as it opens, instead of turning a
        // wheel to a named row.
        String[][] rows = {{"教育程度", "本科"}, {"住房性质", "租房"}, {"就业状况", "在职"}, {"单位所在地区", null},
                {"单位性质", "民营企业"}, {"与直系亲属关系", "配偶"}, {"与紧急联系人关系", "朋友"}};
        for (String[] r : rows) {
            reveal(step, r[0]);
            tap(step, r[0]);
            if (r[1] == null) {
                ((PopupWindow) field(step, "addressPickerView")).getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
                settle();
            } else {
                pick(step, "conditionPickerView", r[1]);
                reveal(step, r[1]);
            }
        }
        shown(root, "下一步");
        tap(step, "下一步");
        Intent qr = nextStarted(step);
        assertEquals(GoldenQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        JsonObject order = null;
        for (JsonObject o : InstalmentActions.records(server, "goldOrders")) {
            if (o.get("OrderId").getAsInt() == 5032) order = o;
        }
        assertEquals(231, order.get("OrderSteps").getAsInt());
        assertEquals(4, order.get("HighestDegree").getAsInt());
        assertEquals(2, order.get("HousingProperty").getAsInt());
        assertEquals(1, order.get("EmploymentStatus").getAsInt());
        assertEquals(3, order.get("CompanyProperty").getAsInt());
        assertEquals(2, order.get("KinRelation").getAsInt());
        assertEquals(5, order.get("EmergencyRelation").getAsInt());
    }

    @Test
    public void instalmentStepOnesFamilySwitchIsLabelledAndSendsForImmediateFamily() throws Exception {
        MainActivity main = loginToMain();
        Activity home = openFromHome(main, "爱牙分期");
        waitText(home, "种植牙分期");
        tap(home, "申请");
        Activity s1 = follow(nextStarted(home));
        waitText(s1, "种植牙");
        View toggle = s1.findViewById(R.id.toggle_button);
        beside(reveal(s1, "为直系亲属申请"), toggle);
        // the patient is the applicant's spouse: the switch is tapped on
        toggle.performClick();
        settle();
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_name, "冯太太");
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_id_number, "11010519491231002X");
        reveal(s1, "与就诊人关系");
        tap(s1, "与就诊人关系");
        pick(s1, "conditionPickerView2", "配偶");

        type(s1, R.id.et_love_teeth_apply_first_step_name, "冯大文");
        type(s1, R.id.et_love_teeth_apply_first_step_id_number, "11010519491231002X");
        type(s1, R.id.et_love_teeth_apply_first_step_phone, "13912345670");
        LoveTeethApplyTest.cardCodeAndLoan(s1);
        tap(s1, "诊所承担");
        type(s1, R.id.et_love_teeth_apply_first_step_phone_code, server.issuedCode("smsCodes", "13912345670"));
        tap(s1, "确定");
        assertEquals(LoveTeethApplySecondStepNewActivity.class.getName(), nextStarted(s1).getComponent().getClassName());
        // The new order is found by the applicant's name. It must be marked ForImmediateFamily and
        // carry the visiting person's name as PatientName.
        JsonObject made = null;
        for (JsonObject o : InstalmentActions.records(server, "goldOrders")) {
            if (o.has("CustomerRealName") && "冯大文".equals(o.get("CustomerRealName").getAsString())) made = o;
        }
        assertNotNull(made);
        assertTrue(made.get("ForImmediateFamily").getAsBoolean());
        assertEquals("冯太太", made.get("PatientName").getAsString());
    }
}
