/*
 * Robolectric tests, run at the fixed screen size set by the @Config qualifiers, check that words
 * on several screens act as the controls they label. The screens are the coupon details' cover and
 * image-text rows, the follow-up detail's 更多 menu, the SMS purchase pay choice, and the SMS
 * recipient picker's tabs. Image picking and cropping, returning a result, and opening the SMS
 * screens are borrowed from NewCouponTest and ShortMessageTest. Where a control is drawn over its
 * word, the private touch sends real touch events to the word's centre, so the view that takes
 * them is whatever lies on top there. Outcomes are checked in the activity's entity, in toasts,
 * and in the test server's records.
 */
package com.quasaria.clinic.avtivity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponDiscountDetailsActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;
import com.quasaria.clinic.avtivity.shortmessage.ShortMessageTest;
import com.quasaria.clinic.widget.IconFontRadioButton;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.OutwardActions;
import server.RecordActions;

/** The coupon details' cover and image-text rows, the follow-up's 更多, SMS pay and recipient picker words. */
@Config(qualifiers = "w411dp-h891dp")
public class CouponSmsWordsTest extends ChargesTestBase {

    @Test
    public void couponCoverAndImageTextRowsShowTheirWords() throws Exception {
        MainActivity main = loginToMain();
        Activity home = openFromHome(main, "优惠券");
        settle();
        tap(home, "新建");
        Activity add = follow(nextStarted(home));
        settle();
        tap(add, "优惠详情");
        CouponDiscountDetailsActivity details = follow(nextStarted(add));
        settle();
        View screen = details.getWindow().getDecorView();
        shown(screen, "添加封面");
        tap(details, "添加封面");
        // Picking and cropping the image fills CouponCover on the details' entity.
        NewCouponTest.pickAndCrop(details);
        assertFalse(android.text.TextUtils.isEmpty(details.entity.CouponCover));
        // Each pass adds one image-text entry. After pass i the entity holds i entries, and the
        // last one's Content is 环境介绍i, so the second pass reaches the add row shown below an
        // entry.
        for (int i = 1; i <= 2; i++) {
            // the list's placeholder first, then the add row below the entries
            shown(screen, "添加图文介绍");
            tap(details, "添加图文介绍");
            Intent toGraphic = nextStarted(details);
            Activity graphic = follow(toGraphic);
            settle();
            shown(graphic.getWindow().getDecorView(), "添加图片");
            tap(graphic, "添加图片");
            NewCouponTest.pickAndCrop(graphic);
            type(graphic, R.id.et_add_graphic_introduction_text, "环境介绍" + i);
            tap(graphic, "保存");
            // The graphic screen's result goes back to the details, which adds the new entry to
            // its list.
            NewCouponTest.back(details, toGraphic, graphic);
            assertEquals(i, details.entity.CouponImageText.size());
            assertEquals("环境介绍" + i, details.entity.CouponImageText.get(i - 1).Content);
        }
        // After two entries the add row is still offered.
        shown(screen, "添加图文介绍");
    }

    @Test
    public void followUpMoreOffersEditAndDelete() {
        MainActivity main = loginToMain();
        final Activity home = openFromHome(main, "回访");
        // The follow-up list fills after a load, so the test waits for the row before tapping it.
        waitFor(() -> find(home.getWindow().getDecorView(), "陈回访") != null);
        tap(home, "陈回访");
        final Activity detail = follow(nextStarted(home));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("询问补牙后情况"));
        // 更多 is tapped with a real touch, so the control drawn over the word is what receives it.
        touch(detail, "更多");
        View menu = laidOut(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertNotNull(find(menu, "编辑"));
        tapInPopup("删除");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted follow-up, record Id "451", must no longer be among the server's followUps.
        assertTrue(OutwardActions.records(server, "followUps").stream().noneMatch(r -> "451".equals(r.get("Id").getAsString())));
    }

    @Test
    public void smsPayMethodsAreWordsThatPick() {
        Activity sms = ShortMessageTest.openSms();
        tap(sms, "购买短信");
        final Activity buy = follow(nextStarted(sms));
        waitFor(() -> find(buy.getWindow().getDecorView(), "1000条") != null);
        tap(buy, "1000条");
        tap(buy, "立即购买");
        Activity pay = follow(nextStarted(buy));
        // Tapping 立即购买 creates exactly one recharge order on the server. Its code is what the pay
        // screen must show.
        waitFor(() -> RecordActions.records(server, "smsRecharges").size() == 1);
        // the app pays the order it was answered, once that answer has reached the screen
        final String number = "单号" + RecordActions.records(server, "smsRecharges").get(0).get("RechargerCode").getAsString();
        waitFor(() -> find(pay.getWindow().getDecorView(), number) != null);
        touch(pay, "支付宝");
        // isCheck on the icon button shows the touch on its word picked Alipay.
        assertTrue(((IconFontRadioButton) pay.findViewById(R.id.ifcb_alipay_select)).isCheck());
        tap(pay, "确认支付");
        // Paying fails in the test run, but the order on the server has already taken the chosen
        // method's code.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("241", RecordActions.records(server, "smsRecharges").get(0).get("Paymethod").getAsString());
        touch(pay, "微信支付");
        // Picking WeChat also clears the Alipay choice, so only one method is checked.
        assertTrue(((IconFontRadioButton) pay.findViewById(R.id.ifcb_wechat_select)).isCheck());
        assertFalse(((IconFontRadioButton) pay.findViewById(R.id.ifcb_alipay_select)).isCheck());
        tap(pay, "确认支付");
        // The second payment is made on the same order, which changes its Paymethod.
        waitFor(() -> "244".equals(RecordActions.records(server, "smsRecharges").get(0).get("Paymethod").getAsString()));
    }

    @Test
    public void recipientPickerTabsShowAndOpenTheirChoices() {
        final Activity picker = ShortMessageTest.openRecipientPicker();
        final View screen = picker.getWindow().getDecorView();
        // The recipient count shows once the picker's load has answered. The 种植意向 filter below
        // narrows it from 12 to 1.
        waitFor(() -> find(screen, "患者共有12人") != null);
        shown(screen, "全部医生");
        shown(screen, "最近就诊");
        shown(screen, "筛选");
        tap(picker, "筛选");
        tapInPopup("种植意向");
        tapInPopup("确定");
        waitFor(() -> find(screen, "患者共有1人") != null);
        tap(picker, "最近就诊");
        tapInPopup("消费最多");
        // Picking 消费最多 in the 最近就诊 popup puts the word on screen in place of the tab's old label.
        assertNotNull(find(screen, "消费最多"));
        tap(picker, "全部医生");
        tapInPopup("连锁院长");
        waitFor(() -> find(screen, "连锁院长") != null);
    }

    /** A finger on the text: the touch goes to the view that takes it there (a control drawn over its word). */
    private static void touch(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        TextView word = shown(root, text);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // The touch point is the word's centre in window coordinates. A word at (100, 200) that is
        // 80 × 40 gives (140, 220).
        float x = at[0] + word.getWidth() / 2f;
        float y = at[1] + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        nextFrame();
        // The touch goes to the root, not to the word, so the view hit at that point takes it.
        // Down and up share the down time t, and the up comes 50 ms later at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click the touch posted, and whatever the click starts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
