package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quasaria.clinic.avtivity.golden.activity.ApplyDetailsActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class InstalmentApplicationsTest extends InstalmentTestBase {

    @Test
    public void applicationsByStatusThenOnesDetails() {
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "分期申请");
        // 全部 and the tab of its status (申请中 / 已通过 / 未通过) hold each one, the others not
        settle(() -> Collections.frequency(texts(home.getWindow().getDecorView()), "林小红") == 2
                && Collections.frequency(texts(home.getWindow().getDecorView()), "陈小明") == 2
                && Collections.frequency(texts(home.getWindow().getDecorView()), "黄大伟") == 2);

        tap(home, "林小红");
        Intent open = nextStarted(home);
        assertEquals("5002", open.getStringExtra("Id"));
        ApplyDetailsActivity details = follow(open);
        waitShown(details, "AY005002");
        List<String> info = texts(details.getWindow().getDecorView());
        assertTrue(info.toString(), info.contains("林小红") && info.contains("提交申请"));
        tap(details, "申请信息");
        // the repayment plan: 12 months of 14400 / 12
        waitShown(details, "1200.00");
        // no cases: the applicant and the loan still show
        waitShown(details, "12000.00元");
        assertTrue(texts(details.getWindow().getDecorView()).contains("2026-01"));
    }
}
