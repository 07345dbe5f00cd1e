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
public class GoldenWordsTest extends AreaBTest {

    private static final String ORDER = "HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',AmountApp:6000,InstalmentsNum:6,"
            + "Status:1,OrderSteps:110,StepsName:'资料填写中',OrderStepsStatus:0,AddTime:'2026-12-06T10:00:00',Image:[],RefundPlanList:[],"
            + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0},{Steps:'2',Title:'图像采集',Content:'待上传',Status:0,ButtonFunction:2}]";

    /** 爱牙分期 → 分期申请 → the application of that applicant. */
    private static Activity details(MainActivity main, String name) {
        Activity home = openFromHome(main, "爱牙分期");
        tap(home, "分期申请");
        waitShown(home, name);
        tap(home, name);
        return follow(nextStarted(home));
    }

    /** Both views take room, side by side. */
    private static void beside(View left, View right) {
        Rect a = new Rect();
        Rect b = new Rect();
        assertTrue(left.getGlobalVisibleRect(a) && right.getGlobalVisibleRect(b));
        assertTrue(a + " / " + b, b.width() > 0 && b.left >= a.right);
    }

    @Test
    public void infoTabCaseAndBillRowsShowAndOpen() {
        server.put("goldOrders", "{OrderId:5020,OrderNo:'AY005020',CustomerRealName:'吴小芳',Mobile:'13700000006',PatientRelation:0,"
                + "PatientRelationName:'本人',BillID:'8101',BillStatus:1,CaseIDList:['G-C1'],IsImageCase:0," + ORDER + "}");
        Activity details = details(loginToMain(), "吴小芳");
        tap(details, "申请信息");
        View root = details.getWindow().getDecorView();
        // the tab shows its fragment by a commit; its views take their room at the next layout pass after that
        settle(() -> find(root, "查看病历") != null && !find(root, "查看病历").isLayoutRequested());
        beside(shown(root, "查看病历"), details.findViewById(R.id.tv_apply_details_case_right_icon));
        tap(details, "查看病历");
        Intent toCase = nextStarted(details);
        assertEquals(TextCaseDetailsActivity.class.getName(), toCase.getComponent().getClassName());
        assertEquals("G-C1", toCase.getStringExtra("Id"));

        beside(shown(root, "收费单"), details.findViewById(R.id.tv_apply_details_charge_order_right_icon));
        tap(details, "收费单");
        Intent toBill = nextStarted(details);
        assertEquals(ChargingOrderDetailsActivity.class.getName(), toBill.getComponent().getClassName());
        Activity bill = follow(toBill);
        waitShown(bill, "收费单号  SF202612108101");
    }

    @Test
    public void stepOneRelationshipIsPickedBesideItsLabelAndTheApplicationNamesIt() {
        MainActivity main = loginToMain();
        Activity home = openFromHome(main, "爱牙分期");
        waitShown(home, "种植牙分期");
        tap(home, "申请");
        Activity s1 = follow(nextStarted(home));
        waitShown(s1, "种植牙");
        View root = s1.getWindow().getDecorView();
        // the row lies below a phone's screen: the form scrolls to it
        View row = s1.findViewById(R.id.rl_love_teeth_apply_first_step_visiting_person_relationship);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle(() -> true);
        TextView value = s1.findViewById(R.id.tv_love_teeth_apply_first_step_visiting_person_relationship);
        beside(shown(root, "与就诊人关系"), value);
        beside(value, s1.findViewById(R.id.tv_love_teeth_apply_first_step_visiting_person_relationship_right_icon));
        // the patient is the applicant's spouse
        click(s1, R.id.toggle_button);
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_name, "陈太太");
        type(s1, R.id.et_love_teeth_apply_first_step_visiting_person_id_number, "11010519491231002X");
        tap(s1, "与就诊人关系");
        List<WheelView> wheels = new ArrayList<>();
        wheels(((android.widget.PopupWindow) field(s1, "conditionPickerView2")).getContentView(), wheels);
        turn(wheels.get(0), "配偶");
        tapInPopup("确定");
        assertEquals("配偶", value.getText().toString());

        type(s1, R.id.et_love_teeth_apply_first_step_name, "陈大文");
        type(s1, R.id.et_love_teeth_apply_first_step_id_number, "11010519491231002X");
        type(s1, R.id.et_love_teeth_apply_first_step_phone, "13912345678");
        LoveTeethApplyTest.cardCodeAndLoan(s1);
        tap(s1, "诊所承担");
        type(s1, R.id.et_love_teeth_apply_first_step_phone_code, server.issuedCode("smsCodes", "13912345678"));
        tap(s1, "确定");
        assertEquals(LoveTeethApplySecondStepNewActivity.class.getName(), nextStarted(s1).getComponent().getClassName());

        Activity details = details(main, "陈大文");
        tap(details, "申请信息");
        waitShown(details, "陈太太");
        assertTrue(texts(details.getWindow().getDecorView()).toString(), find(details.getWindow().getDecorView(), "配偶") != null);
    }

    @Test
    public void stepTwoNamesTheMissingPhotoAndItsAddTileAddsOne() throws Exception {
        server.put("goldOrders", "{OrderId:5021,OrderNo:'AY005021',CustomerRealName:'郑小雨',Mobile:'13700000007'," + ORDER + "}");
        Activity details = details(loginToMain(), "郑小雨");
        waitShown(details, "继续填写");
        tap(details, "继续填写");
        LoveTeethApplySecondStepNewActivity step = follow(nextStarted(details));
        settle(() -> true);
        tap(step, "确定");
        assertEquals("身份证正面照不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView medical = step.findViewById(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic);
        ((View) medical.getParent().getParent()).scrollTo(0, medical.getTop());
        shown(step.getWindow().getDecorView(), "添加照片");
        tap(medical, "添加照片");
        Intent gallery = nextStarted(step);
        File f = new File(step.getCacheDir(), "medical.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getAbsolutePath());
        shadowOf(step).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", chosen));
        assertEquals(2, medical.getAdapter().getItemCount());
        assertTrue(find(laidOut(medical), "删除") != null);
    }
}
