/*
 * Robolectric tests that drive the tooth-care instalment screens the way a user does, then check
 * the order records the test server stores. Each test seeds one order into the "goldOrders"
 * collection with InstalmentActions.add. It then reaches a step screen by tapping labels: home,
 * the application list, the applicant's details, then the step. Gallery answers are fed back
 * through pick, and after confirming, the test reads the stored order back with goldOrder to
 * assert upload paths, step codes and cleared flags. picture writes a real JPEG into the
 * activity's cache so every upload has a file to send.
 */
package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplySecondStepNewActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyThirdStepActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.InstalmentActions;

public class LoveTeethPhotosTest extends InstalmentTestBase {

    /** A picture the gallery hands back: a small JPEG on the device. */
    private static String picture(Activity activity, String name) throws Exception {
        // The file is named after name, so each picture in a test gets its own path; reusing a
        // name overwrites the earlier file.
        File f = new File(activity.getCacheDir(), name + ".jpg");
        // A 40 by 30 pixel bitmap left blank; at JPEG quality 90 it gives a small but valid image
        // file.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream, so every byte is on disk before the path is handed
        // to the screen.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /** Picks one picture in the gallery the step started for this request code. */
    /** 爱牙分期 → 分期申请 → the applicant's details → 补充资料: the supplement screen. */
    private static Activity openSupplement(String applicant) {
        // The list loads from the server, so each label is tapped only after waitShown has found
        // it on screen.
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        waitShown(home, applicant);
        tap(home, applicant);
        // The details screen is the one started by tapping the applicant's row, taken from the
        // home activity's started intents.
        ApplyDetailsActivity details = follow(nextStarted(home));
        waitShown(details, "补充资料");
        tap(details, "补充资料");
        // Returns the supplement screen as soon as it is opened; callers wait for its content
        // themselves.
        return follow(nextStarted(details));
    }

    /** The server's instalment order with this OrderId. */
    private static JsonObject goldOrder(int id) {
        // Every record is scanned and the last match is kept, so with a duplicate OrderId the
        // later record wins; with no match the result is null.
        JsonObject order = null;
        for (JsonObject r : records("goldOrders")) {
            if (r.get("OrderId").getAsInt() == id) order = r;
        }
        return order;
    }

    private static void pick(Activity step, String path) {
        // The tap just before a pick must have started the gallery, since this takes the step's
        // next started intent.
        Intent gallery = nextStarted(step);
        // The result holds a one-element list of absolute paths under the selected-pictures extra,
        // the shape a gallery answer has here.
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(path);
        Intent data = new Intent().putExtra("intent_selected_picture", chosen);
        // Robolectric matches the gallery intent to the request code it was started with, so the
        // step receives RESULT_OK under that same code.
        shadowOf(step).receiveResult(gallery, Activity.RESULT_OK, data);
        // Lets the step handle the result before the next tap.
        settle(() -> true);
    }

    /**
     * The seeded order is at step code 110, and its second progress entry has ButtonFunction 2, so
     * the details screen offers 继续填写 for step two.
     */
    @Test
    public void stepTwoPhotosAreUploadedWithTheApplication() throws Exception {
        // an application past step 1: its progress asks to go on with the photos
        InstalmentActions.add(server, "goldOrders", "{OrderId:5010,OrderNo:'AY005010',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:6000,InstalmentsNum:6,Status:1,OrderSteps:110,StepsName:'资料填写中',OrderStepsStatus:0,AddTime:'2026-12-01T10:00:00',"
                + "CustomerRealName:'周小云',Mobile:'13700000000',Image:[],CaseIDList:[],RefundPlanList:[],OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0},"
                + "{Steps:'2',Title:'图像采集',Content:'待上传',Status:0,ButtonFunction:2}]}");
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        waitShown(home, "周小云");
        tap(home, "周小云");
        ApplyDetailsActivity details = follow(nextStarted(home));
        waitShown(details, "继续填写");
        tap(details, "继续填写");
        LoveTeethApplySecondStepNewActivity step = follow(nextStarted(details));
        settle(() -> true);

        // Each tap opens the gallery for one photo slot and the pick right after answers it, so
        // the tap and pick pairs must stay in this order.
        tap(step, "身份证正面照");
        pick(step, picture(step, "front"));
        tap(step, "身份证反面照");
        pick(step, picture(step, "back"));
        tap(step, "手持身份证照");
        pick(step, picture(step, "hand"));
        RecyclerView medical = step.findViewById(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic);
        // The RecyclerView has no children until it is laid out, so getChildAt(0) would be null
        // without the layout pass and this wait.
        medical.requestLayout();
        settle(() -> medical.getChildCount() > 0);
        // The first cell of the medical photo grid is its add card, which opens the gallery for
        // the next pick.
        medical.getChildAt(0).findViewById(R.id.rl_love_teeth_apply_first_step_add_view_card).performClick();
        pick(step, picture(step, "medical"));

        tap(step, "确定");
        // Confirming with all four photos chosen must start the third step.
        Intent next = nextStarted(step);
        assertEquals(LoveTeethApplyThirdStepActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = goldOrder(5010);
        // Each ID photo field must now hold a server upload path under /Upload/2/ rather than the
        // local cache path that was picked.
        for (String k : new String[]{"IDCardPic_Front", "IDCardPic_Back", "IDCardPic_InHand"}) {
            assertTrue(k + " " + order, order.get(k).getAsString().contains("/Upload/2/"));
        }
        // Exactly one medical photo, the single one added through the grid.
        assertEquals(1, order.getAsJsonArray("MedicaltPhoto").size());
        // The step code moves from 110 to 120, and the second progress entry's button is cleared
        // to 0.
        assertEquals(120, order.get("OrderSteps").getAsInt());
        assertEquals(0, order.getAsJsonArray("OrderStepsList").get(1).getAsJsonObject().get("ButtonFunction").getAsInt());
    }

    /**
     * Status 2 with step code 300 and ButtonFunction 3 makes the details screen offer 上传凭证 for the
     * down-payment voucher.
     */
    @Test
    public void theDownPaymentVoucherIsUploaded() throws Exception {
        // a passed application whose progress asks for the down-payment voucher
        InstalmentActions.add(server, "goldOrders", "{OrderId:5011,OrderNo:'AY005011',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:6000,InstalmentsNum:6,Status:2,OrderSteps:300,StepsName:'待上传首付凭证',OrderStepsStatus:0,AddTime:'2026-12-02T10:00:00',"
                + "CustomerRealName:'吴小兰',Mobile:'13700000001',Image:[],CaseIDList:[],RefundPlanList:[],"
                + "OrderStepsList:[{Steps:'1',Title:'审核通过',Content:'已通过',Status:1,ButtonFunction:0},"
                + "{Steps:'2',Title:'首付凭证',Content:'请上传首付凭证',Status:0,ButtonFunction:3}]}");
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        waitShown(home, "吴小兰");
        tap(home, "吴小兰");
        ApplyDetailsActivity details = follow(nextStarted(home));
        waitShown(details, "上传凭证");
        tap(details, "上传凭证");
        Activity voucher = follow(nextStarted(details));

        // nothing picked yet
        tap(voucher, "确定");
        // The assertion runs straight after the tap with no wait, so the refusal toast must appear
        // synchronously.
        assertEquals("请上传首付凭证", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap(voucher, "上传首付凭证");
        pick(voucher, picture(voucher, "voucher"));
        tap(voucher, "确定");
        // The upload finishes after the tap returns, so the test waits on the success toast before
        // reading the order.
        settle(() -> "上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        JsonObject order = goldOrder(5011);
        assertTrue(String.valueOf(order), order.get("DownPaymentProof").getAsString().contains("/Upload/2/"));
        // the details opened again show the voucher step done, with no button left
        tap(home, "吴小兰");
        ApplyDetailsActivity again = follow(nextStarted(home));
        waitShown(again, "已提交");
        // A null from find means no view on the screen shows the upload button's text any more.
        assertEquals(null, find(again.getWindow().getDecorView(), "上传凭证"));
    }

    /** Confirms the picker window the activity keeps in this field, at its first choices. */
    private static void confirm(Activity activity, String field) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the picker field must be
        // declared on the concrete activity; setAccessible lets a private field be read.
        java.lang.reflect.Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        android.widget.PopupWindow picker = (android.widget.PopupWindow) f.get(activity);
        // Clicking the popup's submit button while it still shows its first choices accepts those
        // defaults as the picked address.
        picker.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        settle(() -> true);
    }

    /**
     * Step code 120 with ButtonFunction 5 makes the details screen offer 继续填写 for the third step.
     */
    @Test
    public void stepThreeDetailsCompleteTheApplication() throws Exception {
        InstalmentActions.add(server, "goldOrders", "{OrderId:5012,OrderNo:'AY005012',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:6000,InstalmentsNum:6,Status:1,OrderSteps:120,StepsName:'资料填写中',OrderStepsStatus:0,AddTime:'2026-12-03T10:00:00',"
                + "CustomerRealName:'郑小强',Mobile:'13700000002',Image:[],CaseIDList:[],RefundPlanList:[],"
                + "OrderStepsList:[{Steps:'1',Title:'基本信息',Content:'已提交',Status:1,ButtonFunction:0},"
                + "{Steps:'3',Title:'完善资料',Content:'待填写',Status:0,ButtonFunction:5}]}");
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        waitShown(home, "郑小强");
        tap(home, "郑小强");
        ApplyDetailsActivity details = follow(nextStarted(home));
        waitShown(details, "继续填写");
        tap(details, "继续填写");
        LoveTeethApplyThirdStepActivity step = follow(nextStarted(details));
        waitShown(step, "下一步");
        // the hints name their fields in words, from the form rules
        assertEquals("请输入直系亲属姓名", ((TextView) step.findViewById(R.id.et_love_teeth_apply_third_step_lineal_relatives_name)).getHint().toString());
        assertEquals("请输入月收入", ((TextView) step.findViewById(R.id.et_love_teeth_apply_third_step_month_input)).getHint().toString());

        tap(step, "现居住地区");
        // The same field is confirmed for both the home area and the company area, so one picker
        // window serves both.
        confirm(step, "addressPickerView");
        type(step, R.id.et_love_teeth_apply_third_step_address, "科技园南路88号3栋");
        type(step, R.id.et_love_teeth_apply_third_step_lineal_relatives_name, "郑大山");
        type(step, R.id.et_love_teeth_apply_third_step_lineal_relatives_phone, "13600000001");
        type(step, R.id.et_love_teeth_apply_third_step_emergency_contact_name, "王小五");
        type(step, R.id.et_love_teeth_apply_third_step_emergency_contact_phone, "13600000002");
        type(step, R.id.et_love_teeth_apply_third_step_company_name, "深圳某科技公司");
        tap(step, "单位所在地区");
        confirm(step, "addressPickerView");
        type(step, R.id.et_love_teeth_apply_third_step_company_address, "科技园北路1号");
        type(step, R.id.et_love_teeth_apply_third_step_company_phone, "075588880001");
        type(step, R.id.et_love_teeth_apply_third_step_company_department, "研发部");
        type(step, R.id.et_love_teeth_apply_third_step_month_input, "12000");
        type(step, R.id.et_love_teeth_apply_third_step_income_source, "工资");
        tap(step, "下一步");
        // If no activity starts, the AssertionError is replaced with one that carries the latest
        // toast and every text on screen, so a refused form shows why it failed.
        try {
            settle(() -> shadowOf(step).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + texts(step.getWindow().getDecorView()));
        }
        Intent qr = nextStarted(step);
        // A complete third step leads to the QR code screen, and the order moves from step 120 to
        // 231 with the typed kin name and address stored.
        assertEquals(com.quasaria.clinic.avtivity.golden.activity.GoldenQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        JsonObject order = goldOrder(5012);
        assertEquals(231, order.get("OrderSteps").getAsInt());
        assertEquals("郑大山", order.get("KinName").getAsString());
        assertEquals("科技园南路88号3栋", order.get("Address").getAsString());
    }

    /**
     * The order is at step 231, and its FailPhoto object maps the refused fields to reasons;
     * ButtonFunction 6 makes the details screen offer 补充资料.
     */
    @Test
    public void supplementaryPhotosReplaceOnlyTheFlaggedOnes() throws Exception {
        // the review refused the ID front and the group photo; the progress asks for them again
        String old = server.url() + "Upload/2/";
        InstalmentActions.add(server, "goldOrders", "{OrderId:5013,OrderNo:'AY005013',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:6000,InstalmentsNum:6,Status:1,OrderSteps:231,StepsName:'待补件',OrderStepsStatus:0,AddTime:'2026-12-04T10:00:00',"
                + "CustomerRealName:'钱小梅',Mobile:'13700000003',Image:[],CaseIDList:[],RefundPlanList:[],"
                + "IDCardPic_Front:'" + old + "front-old.jpg',IDCardPic_Back:'" + old + "back-old.jpg',IDCardPic_InHand:'" + old + "hand-old.jpg',GroupPhoto:'" + old + "group-old.jpg',"
                + "FailPhoto:{IDCardPic_Front:'身份证正面照模糊',GroupPhoto:'合照未露出正脸'},"
                + "OrderStepsList:[{Steps:'1',Title:'审核',Content:'资料不全',Status:1,ButtonFunction:0},"
                + "{Steps:'2',Title:'补件',Content:'请补充照片',Status:2,ButtonFunction:6}]}");
        Activity supplement = openSupplement("钱小梅");
        waitShown(supplement, "身份证正面照模糊");
        java.util.List<String> shown = texts(supplement.getWindow().getDecorView());
        // Only the flagged slots are shown, with their refusal reasons; the unflagged ID back and
        // in-hand photos are left out.
        assertTrue(shown.toString(), shown.contains("合照未露出正脸") && !shown.contains("身份证反面照") && !shown.contains("手持身份证照"));

        // the refused photo is still the old one
        tap(supplement, "确定");
        // Confirming is refused while the flagged front photo is still the old one.
        assertEquals("请更换身份证正面照", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The old front picture is deleted before its slot is tapped, and the group photo is
        // handled the same way.
        click(supplement, R.id.tv_love_teeth_apply_first_step_front_view_card_delete);
        tap(supplement, "身份证正面照");
        pick(supplement, picture(supplement, "front-new"));
        click(supplement, R.id.tv_love_teeth_apply_first_step_visiting_person_group_photo_delete);
        tap(supplement, "上传合照");
        pick(supplement, picture(supplement, "group-new"));
        tap(supplement, "确定");
        settle(() -> "补件上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A successful supplement closes the screen.
        assertTrue(supplement.isFinishing());

        JsonObject order = goldOrder(5013);
        // The flagged front photo is a new upload, and the group photo no longer ends with its old
        // name.
        assertTrue(order.toString(), order.get("IDCardPic_Front").getAsString().contains("/Upload/2/") && !order.get("IDCardPic_Front").getAsString().endsWith("front-old.jpg"));
        assertTrue(order.toString(), !order.get("GroupPhoto").getAsString().endsWith("group-old.jpg"));
        // The unflagged back photo keeps its old URL, and the FailPhoto record is removed from the
        // order.
        assertTrue(order.get("IDCardPic_Back").getAsString().endsWith("back-old.jpg"));
        assertTrue(!order.has("FailPhoto"));
    }

    /**
     * Only ShowTeethPhoto is flagged; its slot lives in the grid, whose first cell holds the old
     * grin photo.
     */
    @Test
    public void aFlaggedGrinPhotoAloneIsSupplemented() throws Exception {
        // the review refused only the grin photo; no medical photo was flagged
        String old = server.url() + "Upload/2/";
        InstalmentActions.add(server, "goldOrders", "{OrderId:5014,OrderNo:'AY005014',HospitalCode:'H10001',ProductId:'101',ProductName:'种植牙分期',"
                + "AmountApp:6000,InstalmentsNum:6,Status:1,OrderSteps:231,StepsName:'待补件',OrderStepsStatus:0,AddTime:'2026-12-04T10:00:00',"
                + "CustomerRealName:'孙小兰',Mobile:'13700000004',Image:[],CaseIDList:[],RefundPlanList:[],ShowTeethPhoto:'" + old + "grin-old.jpg',"
                + "FailPhoto:{ShowTeethPhoto:'露齿照不清晰'},"
                + "OrderStepsList:[{Steps:'1',Title:'审核',Content:'资料不全',Status:1,ButtonFunction:0},"
                + "{Steps:'2',Title:'补件',Content:'请补充照片',Status:2,ButtonFunction:6}]}");
        Activity supplement = openSupplement("孙小兰");
        waitShown(supplement, "申请人露齿照");

        RecyclerView grid = supplement.findViewById(R.id.rcv_love_teeth_apply_first_step_hospital_sure_pic);
        // Deleting the first cell's old photo and waiting lets the cell rebind to its add card,
        // which the next click uses.
        grid.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        settle(() -> true);
        grid.getChildAt(0).findViewById(R.id.rl_love_teeth_apply_first_step_add_view_card).performClick();
        pick(supplement, picture(supplement, "grin-new"));
        tap(supplement, "确定");
        settle(() -> "补件上传成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(supplement.isFinishing());

        JsonObject order = goldOrder(5014);
        // The grin photo is replaced by a new upload and the FailPhoto record is gone.
        assertTrue(order.toString(), !order.get("ShowTeethPhoto").getAsString().endsWith("grin-old.jpg") && !order.has("FailPhoto"));
    }
}
