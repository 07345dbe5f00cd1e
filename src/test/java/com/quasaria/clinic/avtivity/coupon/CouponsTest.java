/*
 * Drives the coupon screens end to end under Robolectric. Each test logs in, opens 优惠券 from the
 * home screen and taps through the UI the way a user would. The checks look at what the screens
 * show, at the latest toast and at the stored records, which are looked up by a field and a value
 * through record and records. Redemption is run twice, once by a typed code and once by a QR image
 * from qrImage that is handed back as the album's result, and both expect the couponSNs record
 * 8401 to reach State 2. Camera permission is granted before 核销 in every test that opens the scan
 * screen.
 */
package com.quasaria.clinic.avtivity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.coupon.activity.CouponHomeActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CouponsTest extends ChargesTestBase {

    @Test
    public void couponsByStateAndStartOne() {
        // The list's titles are waited for before anything reads the screen or taps a row. The
        // date range checked below is that of 新年种植优惠 (coupon 8302), whose start 2027-01-01 and end
        // 2027-02-28 are also read in NewCouponTest.
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "洁牙立减50元");
        waitText(home, "新年种植优惠");
        waitText(home, "国庆检查券");
        assertTrue(screen(home).contains("2027-01-01至2027-02-28"));
        // 开启 appears on the not-started coupon 8302. The answer arrives later, so the toast is
        // polled with waitFor, and only then must the record's State read 1.
        tap(home, "开启");
        waitFor(() -> "开启成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, record("coupons", "Id", "8302").get("State").getAsInt());
    }

    @Test
    public void redeemACouponByItsCode() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        // The permission is granted before 核销 so that the scan screen finds it already held and
        // raises no request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(home, "核销");
        Activity capture = follow(nextStarted(home));
        settle();
        tap(capture, "手动录入");
        Activity hand = follow(nextStarted(capture));
        settle();
        // The hand-entry box's hint is checked first. An empty code is rejected at once, so its
        // toast is read straight away without waiting.
        assertEquals("请输入优惠券码", ((android.widget.TextView) hand.findViewById(R.id.id_edit)).getHint().toString());
        tap(hand, "核销");
        assertEquals("优惠券码不能为空！", ShadowToast.getTextOfLatestToast());
        // QZ80118402 is the code listed under 使用 in theCodeTabsMatchTheCounts. The server answers
        // 该优惠券已使用 and the screen stays open for the next try.
        type(hand, R.id.id_edit, "QZ80118402");
        tap(hand, "核销");
        waitFor(() -> "该优惠券已使用".equals(ShadowToast.getTextOfLatestToast()));
        // QZ80118401 is the unused code. On success the hand screen finishes, and the couponSNs
        // record with Id 8401 must then read State 2.
        type(hand, R.id.id_edit, "QZ80118401");
        tap(hand, "核销");
        waitFor(hand::isFinishing);
        assertEquals("优惠券核销成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, record("couponSNs", "Id", "8401").get("State").getAsInt());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void redeemACouponByScanningAPickedImage() throws Exception {
        // decoding an image file natively needs the surefire argLine "--add-opens java.base/java.io=ALL-UNNAMED" (pom.xml)
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(home, "核销");
        Activity capture = follow(nextStarted(home));
        settle();
        click(capture, R.id.btn_album);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        // The result carries a file Uri to a QR PNG of the unused code, the way a gallery returns
        // its pick.
        java.io.File image = qrImage("QZ80118401");
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        // Decoding the image and sending the redeem request take several looper passes, so settle
        // runs inside the condition until the scan screen finishes.
        waitFor(() -> { settle(); return capture.isFinishing(); });
        assertEquals("优惠券核销成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, record("couponSNs", "Id", "8401").get("State").getAsInt());
    }

    /** A PNG file holding a QR code of this text, drawn from zxing's matrix. */
    private static java.io.File qrImage(String text) throws Exception {
        // QRCodeWriter scales the code to a 300x300 matrix in which a set bit marks a dark module.
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        // The bitmap matches the matrix size exactly. Each pixel is black where the bit is set and
        // white elsewhere, which gives the decoder full contrast.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(m.getWidth(), m.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        // The file has a fixed name in the app's cache dir, so each call overwrites the image from
        // the call before.
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "coupon-qr.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // PNG is lossless and ignores the quality value, so every module comes back exactly as
            // drawn.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void detailsOfARunningCouponShareAndEndIt() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "洁牙立减50元");
        tap(home, "洁牙立减50元");
        Activity details = follow(nextStarted(home));
        waitText(details, "洁牙立减50元");
        // a running coupon of the platform's (ContentType 0) offers no 修改
        assertTrue(!details.findViewById(R.id.update_coupon).isShown());
        // shared to WeChat: its cover, served by the server, is fetched as the picture
        tap(details, "分享");
        // The details screen keeps the fetched picture in its mBitmap field, and the test waits
        // until that field is set.
        tapDialog("微信好友");
        waitFor(() -> field(details, "mBitmap") != null);
        // finish_layout asks for confirmation first. 确定 ends the running coupon 8301, which must
        // then read State 2.
        click(details, R.id.finish_layout);
        tapDialog("确定");
        waitFor(() -> "结束成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, record("coupons", "Id", "8301").get("State").getAsInt());
    }
    @Test
    public void detailsOfACouponGoneFromTheServerSayWhy() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "新年种植优惠");
        // After the list has shown coupon 8302, the coupon is moved to another hospital code. The
        // details request then finds nothing and answers 优惠券不存在.
        server.edit("coupons", "Id", "8302", "{\"HospitalCode\":\"H99999\"}");
        tap(home, "新年种植优惠");
        Activity details = follow(nextStarted(home));
        waitFor(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
        // the menu waits for the coupon's details instead of failing on them
        click(details, R.id.right_btn);
        assertTrue(!details.isFinishing());
    }

    @Test
    public void sendARunningCouponBySms() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "洁牙立减50元");
        tap(home, "短信");
        Activity addressees = follow(nextStarted(home));
        // The list of addressees has to load before 发送全部 sends to all of them.
        waitText(addressees, "王收费");
        tap(addressees, "发送全部");
        Activity send = follow(nextStarted(addressees));
        settle();
        click(send, R.id.tv_sms_template);
        // The intent is kept because Robolectric does not carry results between activities. The
        // template screen's result is passed to send by hand with receiveResult.
        android.content.Intent toTemplates = nextStarted(send);
        Activity templates = follow(toTemplates);
        waitText(templates, "领券通知");
        tap(templates, "领券通知");
        // Picking a template finishes that screen with its result already set.
        assertTrue(templates.isFinishing());
        shadowOf(send).receiveResult(toTemplates, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        settle();
        // The template fills in the coupon's name and its range, 2026-12-01至2027-01-31.
        String text = ((android.widget.TextView) send.findViewById(R.id.et_sms_content)).getText().toString();
        assertTrue(text, text.startsWith("您有一张优惠券【洁牙立减50元】待领取，2026-12-01至2027-01-31有效"));
        tap(send, "发送");
        waitFor(send::isFinishing);
        // The last smsSends entry is taken as this send. Its Content must equal the text shown,
        // and it must have at least one receiver.
        java.util.List<com.google.gson.JsonObject> sent = records("smsSends");
        com.google.gson.JsonObject last = sent.get(sent.size() - 1);
        assertEquals(text, last.get("Content").getAsString());
        assertTrue(last.getAsJsonArray("Receiver").size() > 0);
    }

    @Test
    public void shareACouponWithoutWeChatOrQQ() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "洁牙立减50元");
        // Neither client is installed here, so each share option answers at once with its own
        // install prompt as a toast.
        tap(home, "分享");
        tapDialog("微信好友");
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(home, "分享");
        tapDialog("QQ好友");
        assertEquals("您还没有安装QQ，请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCodeTabsMatchTheCounts() {
        CouponHomeActivity home = openFromHome(loginToMain(), "优惠券");
        waitText(home, "洁牙立减50元");
        tap(home, "洁牙立减50元");
        Activity details = follow(nextStarted(home));
        // The details show the counts as 未使用1/使用1/领用2, and tapping that line opens the code lists.
        waitText(details, "未使用1/使用1/领用2");
        tap(details, "未使用1/使用1/领用2");
        Activity codes = follow(nextStarted(details));
        // listFragment holds the tab fragments, with 未使用 at index 0 and 使用 at index 1. The third
        // tab is expected to list two codes, matching 领用2.
        java.util.List<android.support.v4.app.Fragment> tabs = field(codes, "listFragment");
        // Each tab loads on its own, so the condition settles and checks again until the first two
        // tabs show a code and the third shows two.
        waitFor(() -> { settle(); return !codes(tabs, 0).isEmpty() && !codes(tabs, 1).isEmpty() && codes(tabs, 2).size() == 2; });
        assertEquals(java.util.Arrays.asList("QZ80118401"), codes(tabs, 0));   // 未使用
        assertEquals(java.util.Arrays.asList("QZ80118402"), codes(tabs, 1));   // 使用
        tap(codes, "返回");
        tap(details, "返回");
        assertTrue(codes.isFinishing() && details.isFinishing());
    }

    /**
     * Gathers the texts starting with QZ from one tab's view, which skips its labels. A tab whose
     * view is not created yet gives an empty list, so the wait above keeps trying instead of
     * failing.
     */
    private static java.util.List<String> codes(java.util.List<android.support.v4.app.Fragment> tabs, int tab) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (tabs.get(tab).getView() != null) for (String t : texts(tabs.get(tab).getView())) if (t.startsWith("QZ")) out.add(t);
        return out;
    }
}
