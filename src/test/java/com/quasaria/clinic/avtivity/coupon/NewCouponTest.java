/*
 * Covers making and changing coupons through the form screen: a new coupon built field by field, a
 * copy of an ended coupon, an edit of a not-started coupon, and the receive settings. Child
 * screens are followed from the intent their parent started. Their results reach the parent only
 * when back passes them on, innermost screen first. Dates are set by turning the popup's wheels in
 * pickDate, and pictures come from pickAndCrop, which answers the picker and saves the crop. Each
 * test then checks the saved coupon record by name or Id.
 */
package com.quasaria.clinic.avtivity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponHomeActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;
import com.quasaria.clinic.widget.picker.lib.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NewCouponTest extends ChargesTestBase {

    @Test
    public void aNewCouponShowsInTheList() throws Exception {
        // main is kept so that the coupon list can be opened again later to find the new row.
        MainActivity main = loginToMain();
        CouponHomeActivity home = openFromHome(main, "优惠券");
        waitText(home, "洁牙立减50元");
        tap(home, "新建");
        Activity add = follow(nextStarted(home));
        settle();
        type(add, R.id.et_new_coupon_title, "春节洗牙八折");
        click(add, R.id.rl_new_coupon_effective_date);
        // pickDate reads the latest popup window, so it must come right after the click that opens
        // the date picker.
        pickDate("2027", "1", "10");
        click(add, R.id.rl_new_coupon_expiration_date);
        pickDate("2027", "2", "10");
        type(add, R.id.new_coupon_publish_count_edit, "30");
        type(add, R.id.et_new_coupon_desc, "每人一张");
        // the details: a cover with its text, and one image-text entry
        click(add, R.id.rl_new_coupon_details);
        // The intent is kept so that back can deliver the details screen's result to add against
        // it.
        Intent toDetails = nextStarted(add);
        Activity details = follow(toDetails);
        settle();
        // The cover tile starts the picture picker, and pickAndCrop answers it and saves the crop.
        click(details, R.id.rl_counpon_discount_details_add_img_cover_details);
        pickAndCrop(details);
        type(details, R.id.et_counpon_discount_details_add_img_cover_details, "洗牙八折");
        tap(details, "添加图文介绍");
        Intent toGraphic = nextStarted(details);
        Activity graphic = follow(toGraphic);
        settle();
        click(graphic, R.id.rl_add_graphic_introduction);
        pickAndCrop(graphic);
        type(graphic, R.id.et_add_graphic_introduction_text, "环境介绍");
        tap(graphic, "保存");
        // Results unwind from the inside out: graphic goes into details, then details into add,
        // which then shows 已设置.
        back(details, toGraphic, graphic);
        tap(details, "保存");
        back(add, toDetails, details);
        assertEquals("已设置", ((android.widget.TextView) add.findViewById(R.id.tv_new_coupon_details)).getText().toString());
        // the receiving settings, as they open (one a person)
        click(add, R.id.rl_new_coupon_setting);
        Intent toSetting = nextStarted(add);
        Activity setting = follow(toSetting);
        // right_btn confirms the settings just as they open.
        click(setting, R.id.right_btn);
        back(add, toSetting, setting);
        tap(add, "保存");
        waitFor(add::isFinishing);
        // The record is found by the new name. Its cover must be an http URL, not the local file
        // that was picked.
        JsonObject coupon = record("coupons", "CouponName", "春节洗牙八折");
        assertNotNull(coupon);
        assertEquals(30, coupon.get("CouponNumber").getAsInt());
        assertTrue(coupon.get("CouponCover").getAsString().startsWith("http"));
        // A new list screen is opened, and it must show the new row with the range picked above,
        // 2027-01-10至2027-02-10.
        home = openFromHome(main, "优惠券");
        waitText(home, "春节洗牙八折");
        assertTrue(screen(home).contains("2027-01-10至2027-02-10"));
        // shared to WeChat from its details, with its cover as the picture
        tap(home, "春节洗牙八折");
        Activity shown = follow(nextStarted(home));
        waitText(shown, "春节洗牙八折");
        click(shown, R.id.share_layout);
        tapDialog("微信好友");
        waitFor(() -> field(shown, "mBitmap") != null);
    }

    @Test
    public void copyAnEndedCoupon() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "国庆检查券");
        // 复制 is offered on the ended coupon 国庆检查券.
        tap(home, "复制");
        Activity copy = follow(nextStarted(home));
        final android.widget.TextView name = copy.findViewById(R.id.et_new_coupon_title);
        // The copy form fills itself in after it opens, so the name is waited for before it is
        // typed over.
        waitFor(() -> "国庆检查券".equals(name.getText().toString()));
        assertEquals("50", ((android.widget.TextView) copy.findViewById(R.id.new_coupon_publish_count_edit)).getText().toString());
        type(copy, R.id.et_new_coupon_title, "国庆检查券二期");
        click(copy, R.id.rl_new_coupon_effective_date);
        pickDate("2027", "10", "1");
        click(copy, R.id.rl_new_coupon_expiration_date);
        pickDate("2027", "10", "7");
        tap(copy, "保存");
        waitFor(copy::isFinishing);
        JsonObject c = record("coupons", "CouponName", "国庆检查券二期");
        assertNotNull(c);
        // The copy must be a new record, not 8303. It keeps the count 50 and the uploaded cover
        // URL and starts at State 0, while 8303 keeps its own name.
        assertTrue(!"8303".equals(c.get("Id").getAsString()));
        assertEquals(50, c.get("CouponNumber").getAsInt());
        assertEquals(server.url() + "Upload/2/coupon-cover.png", c.get("CouponCover").getAsString());
        assertEquals(0, c.get("State").getAsInt());
        assertEquals("国庆检查券", record("coupons", "Id", "8303").get("CouponName").getAsString());
    }

    @Test
    public void editANotStartedCouponFromItsDetails() {
        Activity edit = editNotStartedCoupon();
        assertEquals("修改优惠券", ((android.widget.TextView) edit.findViewById(R.id.tx_title)).getText().toString());
        assertEquals("新年种植优惠", ((android.widget.TextView) edit.findViewById(R.id.tv_new_coupon_title)).getText().toString());
        type(edit, R.id.new_coupon_publish_count_edit, "40");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject c = record("coupons", "Id", "8302");
        assertEquals(40, c.get("CouponNumber").getAsInt());
        assertEquals("新年种植优惠", c.get("CouponName").getAsString());
        // Only the count was changed, so the name and the end date must come back as loaded. The
        // store must still hold three coupons, meaning nothing was added.
        assertEquals("2027-02-28", c.get("CouponEndTime").getAsString().substring(0, 10));
        assertEquals(3, records("coupons").size());
    }

    /** 新年种植优惠 (not started) → its details → 修改: the edit form, loaded. */
    private static Activity editNotStartedCoupon() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "新年种植优惠");
        tap(home, "新年种植优惠");
        Activity details = follow(nextStarted(home));
        waitText(details, "未开始");
        // the clinic's own coupon offers 修改 on the screen too
        android.widget.TextView update = details.findViewById(R.id.update_coupon);
        assertTrue(update.isShown() && "修改".contentEquals(update.getText()));
        // 修改 is also reached through the right-hand menu, whose popup offers it.
        click(details, R.id.right_btn);
        tapPopup("修改");
        Activity edit = follow(nextStarted(details));
        // The form counts as loaded once the effective date shows 2027-01-01.
        waitFor(() -> "2027-01-01".equals(((android.widget.TextView) edit.findViewById(R.id.tv_new_coupon_effective_date)).getText().toString()));
        return edit;
    }

    /**
     * Must follow the click that started the picker on screen. It answers that picker with a blank
     * 200x200 PNG in a temp file, sent as the intent_selected_picture list. Then it follows the
     * crop screen the screen starts next, saves it, and passes its result back.
     */
    static void pickAndCrop(Activity screen) throws Exception {
        Intent pick = nextStarted(screen);
        File png = File.createTempFile("pick", ".png");
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getAbsolutePath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", picked));
        settle();
        Intent toCrop = nextStarted(screen);
        Activity crop = follow(toCrop);
        settle();
        tap(crop, "保存");
        back(screen, toCrop, crop);
    }

    /**
     * The child must already be finishing. Its result code and intent are delivered to the parent
     * against the intent that started it, and then the looper is settled.
     */
    static void back(Activity to, Intent started, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /**
     * Turns the three wheels found in the latest popup, taken in tree order as year, month and
     * day, to the labels with 年, 月 and 日 added, then taps 确定. For example, 2027, 1, 10 becomes
     * 2027年, 1月, 10日.
     */
    private static void pickDate(String year, String month, String day) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<WheelView> wheels = new ArrayList<>();
        wheels(content, wheels);
        turn(wheels.get(0), year + "年");
        turn(wheels.get(1), month + "月");
        turn(wheels.get(2), day + "日");
        tapIn(content, "确定");
    }

    @Test
    public void receiveSettingsTurnTheSmsOn() {
        Activity edit = editNotStartedCoupon();
        click(edit, R.id.rl_new_coupon_setting);
        Intent toSettings = nextStarted(edit);
        Activity settings = follow(toSettings);
        // the switch shows what it does beside it
        assertTrue(shown(settings.getWindow().getDecorView(), "发送短信通知").getParent() == settings.findViewById(R.id.toggle_button).getParent());
        // Turning the switch on and confirming must store IsSendSMS 1 on coupon 8302 once the form
        // is saved.
        click(settings, R.id.toggle_button);
        click(settings, R.id.right_btn);
        back(edit, toSettings, settings);
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals(1, record("coupons", "Id", "8302").get("IsSendSMS").getAsInt());
    }
}
