/*
 * Drives the instalment screens under Robolectric on a phone-sized screen and checks that labels
 * sit beside their values and that taps open the expected screens. Each test seeds a "goldOrders"
 * record on the test server, reaches that application's details through `details`, and then
 * asserts on the views it finds. `beside` compares the on-screen rectangles of two views. `settle`
 * from the base class runs the main looper between steps so that fragments, layout passes and
 * popups can take effect before the next check.
 */
package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySecondStepNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.activity.TextCaseDetailsActivity;
import com.quasaria.clinic.avtivity.paybalance.activity.ChargingOrderDetailsActivity;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Instalments' rows and tiles show their words where a user sees them, and the steps name fields as users do. */
@Config(qualifiers = "w411dp-h891dp")
public class GoldenWordsTest extends InstalmentTestBase {

    /**
     * Shared tail of an order record: it has no braces, so callers put their own leading fields
     * before it and close the object after it. Its step list has step 1 done and step 2 open,
     * which is why the details screen in the photo test offers 继续填写 and leads to the second-step
     * activity.
     */
    private static final String ORDER = "HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',AmountApp:6000,InstalmentsNum:6,"
            + "Status:1,OrderSteps:110,StepsName:'资料填写中',OrderStepsStatus:0,AddTime:'2026-12-06T10:00:00',Image:[],RefundPlanList:[],"
            + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0},{Steps:'2',Title:'图像采集',Content:'待上传',Status:0,ButtonFunction:2}]";

    /** 爱牙分期 → 分期申请 → the application of that applicant. */
    private static Activity details(MainActivity main, String name) {
        // Each call starts again from the home screen, so the application under test must already
        // be on the server before this runs.
        Activity home = openFromHome(main, "爱牙分期");
        tap(home, "分期申请");
        // Waits until the applicant's row exists before tapping it; the list fills only after the
        // looper has run.
        waitShown(home, name);
        tap(home, name);
        // Follows the intent the list started, so the caller gets the details activity itself
        // rather than an Intent.
        return follow(nextStarted(home));
    }

    /** Both views take room, side by side. */
    private static void beside(View left, View right) {
        // Passes only when both views have some visible area and the right view starts at or after
        // the left view's right edge. For example, a label spanning x 32–120 with a value whose
        // left edge is 120 passes, while a left edge of 100 fails.
        Rect a = new Rect();
        Rect b = new Rect();
        // getGlobalVisibleRect returns false for a view with no visible area. Because of the &&,
        // the right view's rectangle is filled only when the left one is visible.
        assertTrue(left.getGlobalVisibleRect(a) && right.getGlobalVisibleRect(b));
        // The message prints both rectangles, so a failure shows how far apart the views were.
        assertTrue(a + " / " + b, b.width() > 0 && b.left >= a.right);
    }

    @Test
    public void infoTabCaseAndBillRowsShowAndOpen() {
        // PatientRelationName is 本人, which the test uses to expect no relation row. The single
        // CaseIDList entry becomes the extra on the case screen's intent.
        server.put("goldOrders", "{OrderId:5020,OrderNo:'AY005020',CustomerRealName:'吴小芳',Mobile:'13700000006',PatientRelation:0,"
                + "PatientRelationName:'本人',BillID:'8101',BillStatus:1,CaseIDList:['G-C1'],IsImageCase:0," + ORDER + "}");
        // Runs a fresh login, then the home → 分期申请 → applicant path.
        Activity details = details(loginToMain(), "吴小芳");
        tap(details, "申请信息");
        View root = details.getWindow().getDecorView();
        // the tab shows its fragment by a commit; its views take their room at the next layout pass after that
        settle(() -> find(root, "查看病历") != null && !find(root, "查看病历").isLayoutRequested());
        // the applicant is the patient (本人): no relation row; the service charge shows beside its label
        assertEquals(null, find(root, "与就诊人关系"));
        // The value is looked up by id rather than by text, because the charge amount has no fixed
        // wording.
        beside(shown(root, "服务费"), details.findViewById(R.id.tv_apply_details_customer_rebate_value));
        // The 查看病历 row must show its arrow icon to its right, not just its label.
        beside(shown(root, "查看病历"), details.findViewById(R.id.tv_apply_details_case_right_icon));
        tap(details, "查看病历");
        Intent toCase = nextStarted(details);
        assertEquals(TextCaseDetailsActivity.class.getName(), toCase.getComponent().getClassName());
        // The case screen receives the first CaseIDList entry under the "Id" extra.
        assertEquals("G-C1", toCase.getStringExtra("Id"));

        beside(shown(root, "收费单"), details.findViewById(R.id.tv_apply_details_charge_order_right_icon));
        tap(details, "收费单");
        Intent toBill = nextStarted(details);
        assertEquals(ChargingOrderDetailsActivity.class.getName(), toBill.getComponent().getClassName());
        // Opens the bill screen from the intent so that its own loading runs.
        Activity bill = follow(toBill);
        // The bill number shown ends in the seeded BillID.
        waitShown(bill, "收费单号  SF202612108101");
    }

    @Test
    public void stepOneRelationshipIsPickedBesideItsLabelAndTheApplicationNamesIt() {
        MainActivity main = loginToMain();
        // Reaches step 1 through home → 申请 and returns once the product list and the code row have
        // appeared.
        Activity s1 = LoveTeethApplyTest.newApplication(main);
        View root = s1.getWindow().getDecorView();
        // the patient is the applicant's spouse: the switch shows the family rows, which lie below a phone's screen
        click(s1, R.id.toggle_button);
        // The condition is already true, so this runs exactly one 16 ms looper turn and lets the
        // switch's new rows lay out.
        settle(() -> true);
        View row = s1.findViewById(R.id.rl_love_teeth_apply_first_step_visiting_person_relationship);
        // Passing true asks the scrolling ancestors to jump at once, bringing the relation row
        // into view without animation.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        // One more frame, so the scroll and the relayout it causes are applied before any
        // rectangles are read.
        settle(() -> true);
        TextView value = s1.findViewById(R.id.tv_love_teeth_apply_first_step_visiting_person_relationship);
        beside(shown(root, "与就诊人关系"), value);
        beside(value, s1.findViewById(R.id.tv_love_teeth_apply_first_step_visiting_person_relationship_right_icon));
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_name, "陈太太");
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_id_number, "11010519491231002X");
        // Chooses 配偶 on the first wheel of the step's relation picker and confirms it.
        LoveTeethApplyTest.relation(s1, "配偶");
        assertEquals("配偶", value.getText().toString());
        // Fills in the applicant, card, code and loan, submits, and asserts that step 2 started.
        // The new order then exists on the server for the details lookup below.
        LoveTeethApplyTest.applicantAndSubmit(s1, "陈大文", "13912345678");

        Activity details = details(main, "陈大文");
        tap(details, "申请信息");
        waitShown(details, "陈太太");
        View info = details.getWindow().getDecorView();
        // The 申请信息 tab's rows lay out after their text arrives, so this waits for a finished
        // layout before reading positions.
        settle(() -> !find(info, "陈太太").isLayoutRequested());
        beside(shown(info, "与就诊人关系"), shown(info, "配偶"));
    }

    @Test
    public void stepThreeNamesItsAddressAndTheIncomeSourceStandsInForTheEmployer() {
        // This record's open step is step 3 with its own ButtonFunction, so 继续填写 leads to the
        // third-step form instead of step 2.
        server.put("goldOrders", "{OrderId:5022,OrderNo:'AY005022',CustomerRealName:'卫小青',Mobile:'13700000008',HospitalCode:'H10001',"
                + "ProductId:'101',ProductName:'种植牙分期',AmountApp:6000,InstalmentsNum:6,Status:1,OrderSteps:120,StepsName:'资料填写中',"
                + "OrderStepsStatus:0,AddTime:'2026-12-06T10:00:00',Image:[],RefundPlanList:[],"
                + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0},{Steps:'3',Title:'完善资料',Content:'待填写',Status:0,ButtonFunction:5}]}");
        Activity details = details(loginToMain(), "卫小青");
        waitShown(details, "继续填写");
        tap(details, "继续填写");
        // Reaches the step reached through the intent, waiting below for its 下一步 button as the
        // sign that it is ready.
        Activity step = follow(nextStarted(details));
        waitShown(step, "下一步");
        View root = step.getWindow().getDecorView();
        // The address field must sit to the right of its 详细地址 label.
        beside(shown(root, "详细地址"), step.findViewById(R.id.et_love_teeth_apply_third_step_address));
        // 就业状况 starts at 在职: the employer's rows show, the income source not
        View employer = step.findViewById(R.id.et_love_teeth_apply_third_step_company_name);
        View income = step.findViewById(R.id.et_love_teeth_apply_third_step_income_source);
        // With the default employment status, the employer field and its area row are shown and
        // the income-source field is hidden.
        assertTrue(employer.isShown() && find(root, "单位所在地区") != null && !income.isShown());
        // 退休: the income source stands in for them
        tap(step, "就业状况");
        // The picker is the activity's private popup, read through the field helper, because the
        // test needs to turn its wheel directly.
        android.widget.PopupWindow picker = field(step, "conditionPickerView");
        List<WheelView> wheels = new ArrayList<>();
        wheels(picker.getContentView(), wheels);
        // Only the first wheel is turned; 退休 is selected by its text.
        turn(wheels.get(0), "退休");
        // The popup's submit button applies the chosen value, just as a user's confirm tap would.
        picker.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        // One looper turn so the visibility changes take effect before isShown is checked.
        settle(() -> true);
        assertTrue(income.isShown() && !employer.isShown() && find(root, "单位所在地区") == null);
    }

    @Test
    public void stepTwoNamesTheMissingPhotoAndItsAddTileAddsOne() throws Exception {
        // Reuses ORDER so step 2 is the open step, under a separate order id and applicant.
        server.put("goldOrders", "{OrderId:5021,OrderNo:'AY005021',CustomerRealName:'郑小雨',Mobile:'13700000007'," + ORDER + "}");
        Activity details = details(loginToMain(), "郑小雨");
        waitShown(details, "继续填写");
        tap(details, "继续填写");
        LoveTeethApplySecondStepNewActivity step = follow(nextStarted(details));
        // One frame so step 2's grids and photo slots lay out before the first tap.
        settle(() -> true);
        tap(step, "确定");
        // With no photos chosen, submitting fails on the front ID photo first, and the latest
        // toast names it.
        assertEquals("身份证正面照不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView medical = step.findViewById(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic);
        ((View) medical.getParent().getParent()).scrollTo(0, medical.getTop());
        // Asserts the add tile is actually visible before it is tapped.
        shown(step.getWindow().getDecorView(), "添加照片");
        // The tap is limited to the medical grid, since other photo areas may carry the same 添加照片
        // text.
        tap(medical, "添加照片");
        Intent gallery = nextStarted(step);
        File f = new File(step.getCacheDir(), "medical.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A real 40×30 JPEG is written to the cache directory, so the activity gets a path to
            // a readable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getAbsolutePath());
        // The picker's answer is delivered as a result for the started intent, with a list of
        // paths under "intent_selected_picture".
        shadowOf(step).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", chosen));
        // Exactly one path was returned, yet two items are expected, so the grid keeps its add
        // tile next to the new photo.
        assertEquals(2, medical.getAdapter().getItemCount());
        // The new photo's tile offers 删除 once the grid has been laid out.
        assertTrue(find(laidOut(medical), "删除") != null);
    }
}
