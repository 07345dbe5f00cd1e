/*
 * Runs its screens at the phone size given by the Config qualifiers, so that checks on what shows
 * and what takes room reflect that layout. Each test reaches its screen from a login: the coupon
 * list for 删除 and the scan screen, and the case editor, through PatientCaseEditTest, for the tooth
 * chart. Controls are found by their text, and visible additionally demands a non-empty area on
 * screen. Scrolling and pager movement are driven by hand, through scrolledTo and through
 * waitClock with computeScroll.
 */
package com.quasaria.clinic.avtivity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponHandActivity;
import com.quasaria.clinic.avtivity.coupon.activity.CouponHomeActivity;
import com.quasaria.clinic.avtivity.history.activity.SignToothLocationActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.patientmanage.PatientCaseEditTest;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A coupon's 删除, the scan screen's controls (its title and its code input bar take turns), and the tooth charts' lower teeth on a phone. */
@Config(qualifiers = "w411dp-h891dp")
public class PhoneCouponScanTest extends ChargesTestBase {

    @Test
    public void aCouponIsDeletedFromItsDetails() {
        MainActivity main = loginToMain();
        CouponHomeActivity home = openFromHome(main, "优惠券");
        waitText(home, "国庆检查券");
        tap(home, "国庆检查券");
        Activity details = follow(nextStarted(home));
        // The ended coupon's details show 已结束, and 删除 must be on screen before it is tapped.
        waitText(details, "已结束");
        shown(details.getWindow().getDecorView(), "删除");
        tap(details, "删除");
        waitFor(details::isFinishing);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // After deletion the record is gone, and a new list screen no longer names the coupon.
        assertNull(record("coupons", "Id", "8303"));
        CouponHomeActivity again = openFromHome(main, "优惠券");
        waitText(again, "洁牙立减50元");
        assertFalse(screen(again).contains("国庆检查券"));
    }

    @Test
    public void theScanScreensControlsTapThrough() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(home, "核销");
        Activity capture = follow(nextStarted(home));
        settle();
        View root = capture.getWindow().getDecorView();
        for (String control : new String[]{"返回", "手动录入", "相册", "输入券码"}) {
            shown(root, control);
        }
        assertNull(find(root, "取消"));   // the code's input bar shows once 输入券码 is tapped
        View preview = capture.findViewById(R.id.sv_preview);
        // The preview must have real height, equal to that of its cv_capture container.
        assertTrue(preview.getHeight() > 0 && preview.getHeight() == capture.findViewById(R.id.cv_capture).getHeight());
        tap(capture, "手动录入");
        // Only the started intent's target is checked. The hand screen itself is not followed.
        assertEquals(CouponHandActivity.class.getName(), nextStarted(capture).getComponent().getClassName());
        tap(capture, "相册");
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        tap(capture, "输入券码");
        // the input bar takes the place of the scan's controls
        assertNull(find(root, "手动录入"));
        for (String control : new String[]{"返回", "取消", "清除"}) {
            shown(root, control);
        }
        assertTrue(visible(capture.findViewById(R.id.call_back_last_page)));   // the input bar's 返回
        TextView code = capture.findViewById(R.id.edit_search_edit_text);
        assertTrue(visible(code));
        assertEquals("请输入券码", code.getHint().toString());   // the empty box says what to type
        // Typing a code brings up 确定, and 清除 then empties the box.
        type(capture, R.id.edit_search_edit_text, "QZ80118401");
        shown(root, "确定");
        tap(capture, "清除");
        assertEquals("", ((TextView) capture.findViewById(R.id.edit_search_edit_text)).getText().toString());
        // 取消 puts the scan controls back and hides the bar again.
        tap(capture, "取消");
        shown(root, "手动录入");
        assertNull(find(root, "取消"));
        tap(capture, "返回");
        assertTrue(capture.isFinishing());
    }

    @Test
    public void theLowerTeethShowAndArePicked() {
        SignToothLocationActivity teeth = openToothChart();
        View root = teeth.getWindow().getDecorView();
        // Tooth 48 is scrolled into view before the tap, and a picked tooth's text turns white.
        TextView tooth48 = scrolledTo(root, "48");
        tap(teeth, "48");
        assertEquals(android.graphics.Color.WHITE, tooth48.getCurrentTextColor());
        // 乳牙 moves the pager to the primary-teeth page, which holds 51 and 85.
        tap(teeth, "乳牙");
        // the pager slides to the page as frames are drawn (Robolectric draws none: run each frame's scroll step)
        View pager = teeth.findViewById(R.id.sign_tooth_viewPager);
        waitClock(() -> { pager.computeScroll(); return visible(find(root, "51")); });
        TextView tooth85 = scrolledTo(root, "85");
        tap(teeth, "85");
        assertEquals(android.graphics.Color.WHITE, tooth85.getCurrentTextColor());
        tap(teeth, "保存");
        assertTrue(teeth.isFinishing());
        // The result carries selectedPage 1 and a toothNum list holding only 85. The 48 picked on
        // the other page is not included.
        Intent result = shadowOf(teeth).getResultIntent();
        assertEquals(1, result.getIntExtra("selectedPage", -1));
        assertEquals(java.util.Arrays.asList("85"), result.getStringArrayListExtra("toothNum"));
    }

    /** 患者管理 → 郑三强 → 病历 → the case → 编辑 (PatientCaseEditTest's steps) → 诊断 → 牙位: the tooth chart. */
    private static SignToothLocationActivity openToothChart() {
        Activity edit = PatientCaseEditTest.openTextCaseEdit();
        tap(edit, "诊断");
        Activity projects = follow(nextStarted(edit));
        waitText(projects, "牙位");
        tap(projects, "牙位");
        return follow(nextStarted(projects));
    }

    /** A user's scroll of the chart down to the text, which then takes room on the screen. */
    private static TextView scrolledTo(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs the parents to the nearest ScrollView. The view's drawing rect is mapped into
        // that scroll view's coordinates, and its top becomes the scroll offset. With no
        // ScrollView above the view, nothing scrolls.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView) {
                Rect r = new Rect();
                view.getDrawingRect(r);
                ((ScrollView) p).offsetDescendantRectToMyCoords(view, r);
                ((ScrollView) p).scrollTo(0, r.top);
                break;
            }
        }
        // Idling runs the layout pass for the scroll before shown checks the view.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(root, text);
    }

    /**
     * True only for a non-null view that has some part on screen with positive width and height. A
     * view clipped entirely away fails.
     */
    private static boolean visible(View view) {
        Rect seen = new Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0;
    }
}
