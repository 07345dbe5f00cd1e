/*
 * Checks the instalment home tab: the recommended product cards, a product's web page, and the 申请
 * button together with its limit check. It also checks the clinic's QR code flow, where a header's
 * 扫一扫 opens a fee-bearing picker whose choice travels to the QR screen as intent extras. The tests
 * reach private pickers through reflection. `clickable` searches the view tree for the one text
 * view that carries a click listener.
 */
package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.OverlayingStageDetailsActivity;
import com.quasaria.clinic.avtivity.golden.activity.love.LoveTeethApplyFirstStepNewActivity;

import org.junit.Test;

import java.util.List;

import server.InstalmentActions;

public class InstalmentHomeTest extends InstalmentTestBase {

    @Test
    public void recommendedProductsThenAProductsPageThenApply() {
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        waitShown(home, "正畸分期");
        List<String> shown = texts(home.getWindow().getDecorView());
        // The home card shows the service notice, the product's amount range and its applicant
        // count.
        assertTrue(shown.toString(), shown.contains("爱牙分期服务须知") && shown.contains("2000~30000") && shown.contains("5人申请"));

        tap(home, "正畸分期");
        OverlayingStageDetailsActivity page = follow(nextStarted(home));
        WebView web = page.findViewById(R.id.wv_overlaying_stage_details);
        // The WebView loads its page after the activity starts, so the test waits until a URL has
        // been recorded.
        settle(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Only the end of the URL is compared, leaving the server's host part out of the check.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/StaticPages/GoldEggplant/102.html"));

        // 申请: the clinic may apply and its limit (100000 less 20000 held) covers the product's minimum
        tap(page, "申请");
        // With enough limit, 申请 starts the step-1 activity directly.
        assertEquals(LoveTeethApplyFirstStepNewActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void applyingNeedsTheClinicsLimit() {
        // a third application in progress takes the limit below the product's minimum of 1000
        InstalmentActions.add(server, "goldOrders", "{OrderId:5009,HospitalCode:'H10001',ProductName:'种植牙分期',AmountApp:79500,"
                + "InstalmentsNum:6,Status:1,StepsName:'审核中',OrderStepsStatus:0,AddTime:'2026-11-21T10:00:00',CustomerRealName:'周一'}");
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        waitShown(home, "种植牙分期");
        tap(home, "申请");
        // The refusal appears only as a toast, so the test waits for that text.
        settle(() -> "诊所额度不足".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // No activity may have been started by the refused tap.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theClinicsApplicationQrCodeWithTheFeeBearingPicked() throws Exception {
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        waitShown(home, "种植牙分期");
        // the list's two headers are one layout: the first hides its 扫一扫, the second shows it and takes the tap
        assertEquals(1, java.util.Collections.frequency(texts(home.getWindow().getDecorView()), "扫一扫"));
        // clickable picks the copy that has a click listener, which is the one that takes the tap.
        clickable(home.getWindow().getDecorView(), "扫一扫").performClick();
        // the clinic may set who bears the fee: the picker offers the InterestAssumeType setting
        java.lang.reflect.Field f = com.quasaria.clinic.avtivity.golden.fragment.GoldMainEggplantFragment.class.getDeclaredField("conditionPickerView1");
        f.setAccessible(true);
        android.support.v4.app.Fragment tab = null;
        // Searches the activity's fragments for the tab and keeps the last match.
        for (android.support.v4.app.Fragment fr : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fr instanceof com.quasaria.clinic.avtivity.golden.fragment.GoldMainEggplantFragment) tab = fr;
        }
        // A final copy is needed because tab is reassigned in the loop and so cannot be captured
        // by the lambda below.
        final android.support.v4.app.Fragment eggplant = tab;
        // The fragment builds its picker only after the tap is handled, so this waits until the
        // field is set.
        settle(() -> f.get(eggplant) != null);
        android.widget.PopupWindow picker = (android.widget.PopupWindow) f.get(eggplant);
        assertTrue(texts(picker.getContentView()).toString(), texts(picker.getContentView()).contains("诊所承担"));
        // Confirms with the wheel left at its initial item, which the extras below show as code
        // "0".
        picker.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        android.content.Intent open = nextStarted(home);
        // The QR screen is opened with TYPE 2 and the fee-bearing code as a string.
        assertEquals(2, open.getIntExtra("TYPE", 0));
        assertEquals("0", open.getStringExtra("INTERESTRATIOCODE"));
        Activity qr = follow(open);
        waitShown(qr, "爱牙分期申请二维码");
    }

    /** The view showing this text that has a click listener. */
    private static android.view.View clickable(android.view.View root, String text) {
        // Text is compared with contentEquals, so styled CharSequence text matches too. A view
        // counts only if it is a TextView with both this text and a click listener.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()) && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Searches depth first in child order and returns the first match; null means no
                // view in the subtree qualifies.
                android.view.View v = clickable(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
