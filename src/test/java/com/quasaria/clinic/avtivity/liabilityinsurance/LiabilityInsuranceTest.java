/*
 * Drives the liability-insurance list from the home screen through to a policy's details, and the
 * download of its agreement. The first test counts how often each holder's name appears across the
 * list's tabs. It then opens one policy and downloads its agreement, reading the file back from
 * the activity's external DCIM directory. The second test opens a policy still awaiting payment
 * and checks that the details screen offers no download control.
 */
package com.quasaria.clinic.avtivity.liabilityinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.quasaria.clinic.avtivity.golden.InstalmentTestBase;
import com.quasaria.clinic.avtivity.liabilityinsurance.activitys.LiabilityInsuranceDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class LiabilityInsuranceTest extends InstalmentTestBase {

    @Test
    public void policiesByStateThenDetailsThenDownloadTheAgreement() throws Exception {
        Activity main = openFromHome(loginToMain(), "医生责任险");
        // The list is read only once both conditions hold. 李医生 appearing twice shows that a second
        // tab has filled as well, so the counts below are not taken from a half-loaded screen.
        settle(() -> Collections.frequency(texts(main.getWindow().getDecorView()), "李医生") == 2
                && texts(main.getWindow().getDecorView()).contains("王医生"));
        List<String> shown = texts(main.getWindow().getDecorView());
        // 保障中 (13) and 全部 show the first policy; 订单失效 (14) and 全部 the second; only 全部 the third
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "张医生"));
        assertEquals(shown.toString(), 2, Collections.frequency(shown, "李医生"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "王医生"));
        assertTrue(shown.contains("险种: 优选版(50万)"));

        tap(main, "张医生");
        LiabilityInsuranceDetailsActivity details = follow(nextStarted(main));
        waitShown(details, "P20260001");
        List<String> info = texts(details.getWindow().getDecorView());
        assertTrue(info.toString(), info.contains("身份证") && info.contains("护照") && info.contains("保障中"));

        tap(details, "下载协议");
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file is expected, so any other file in this directory would fail the count.
        File[] files = details.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, files.length);
        assertEquals("保险协议-P20260001.txt", files[0].getName());
        // The file is decoded as UTF-8 because its title and plan name are Chinese. The checks
        // test only the heading, the policy number and the plan name, not the whole text.
        String text = new String(java.nio.file.Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertTrue(text, text.startsWith("保险协议") && text.contains("P20260001") && text.contains("优选版"));
    }

    @Test
    public void aPolicyNotYetInForceHasNoAgreement() {
        Activity main = openFromHome(loginToMain(), "医生责任险");
        waitShown(main, "王医生");
        tap(main, "王医生");
        LiabilityInsuranceDetailsActivity details = follow(nextStarted(main));
        waitShown(details, "待支付");
        // A policy in the 待支付 state must not carry the download control at all, since there is no
        // agreement in force yet.
        assertNull(find(details.getWindow().getDecorView(), "下载协议"));
    }
}
