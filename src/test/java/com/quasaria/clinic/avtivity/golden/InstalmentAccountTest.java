/*
 * Checks the instalment account tab and the screens it leads to. One test reads the clinic's limit
 * and totals, adds a loan in the same month as an existing one, and checks the detail list's
 * amounts, month header and row intent. The other changes who bears the fee for the 3-term setting
 * through its picker and then reads the stored setting back from the test server's records.
 */
package com.quasaria.clinic.avtivity.golden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.golden.activity.GoldMainAccountDetailsListActivity;
import com.quasaria.clinic.avtivity.golden.activity.LoveTeethInterestRatioSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class InstalmentAccountTest extends InstalmentTestBase {

    @Test
    public void limitAndTotalThenDetailByMonth() {
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "账户");
        // 100000 less the 8000 applied for and the 12000 lent
        waitShown(home, "80000.00");
        // The total limit is shown with its label attached, as one text.
        assertTrue(texts(home.getWindow().getDecorView()).contains("总额度100000.00"));

        // another loan of October: the month's header shows once, on its first row
        server.put("goldOrders", "{OrderId:5006,HospitalCode:'H10001',ProductName:'正畸分期',AmountApp:3000,InstalmentsNum:3,Status:2,"
                + "AddTime:'2026-10-10T09:00:00',OrderSuccessTime:'2026-10-12T15:00:00',CustomerRealName:'何小东'}");
        tap(home, "分期账户明细");
        // Follows into the detail list, which is created after the extra October order was stored,
        // so that order is included.
        GoldMainAccountDetailsListActivity detail = follow(nextStarted(home));
        waitShown(detail, "何小东");
        List<String> rows = texts(detail.getWindow().getDecorView());
        // The list total is 12000 already lent plus the new 3000 loan, which gives 15000.00.
        assertTrue(rows.toString(), rows.contains("林小红") && !rows.contains("陈小明") && rows.contains("共15000.00"));
        // The month header must appear once even though two rows fall in that month.
        assertEquals(rows.toString(), 1, java.util.Collections.frequency(rows, "2026年10月"));
        tap(detail, "林小红");
        // The extra is read through getExtras and toString, so the check holds whether "Id" was
        // stored as a string or a number.
        assertEquals("5002", nextStarted(detail).getExtras().get("Id").toString());
    }

    @Test
    public void interestBearingSetting() throws Exception {
        Activity home = openFromHome(loginToMain(), "爱牙分期");
        tap(home, "账户");
        waitShown(home, "息费承担设置");
        tap(home, "息费承担设置");
        LoveTeethInterestRatioSettingActivity setting = follow(nextStarted(home));
        waitShown(setting, "3期");
        tap(setting, "3期");
        // the picker lists the setting's types; pick the first, 诊所承担 (0)
        java.lang.reflect.Field f = LoveTeethInterestRatioSettingActivity.class.getDeclaredField("conditionPickerView1");
        f.setAccessible(true);
        PopupWindow picker = (PopupWindow) f.get(setting);
        View content = picker.getContentView();
        ((com.quasaria.clinic.widget.picker.lib.WheelView) content.findViewById(R.id.wv_popu_condition_picker)).setCurrentItem(0);
        content.findViewById(R.id.bt_popu_base_title_submitl).performClick();
        // The setting is saved asynchronously; the success toast marks that the server has the new
        // value.
        settle(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject three = null;
        // Keeps the last record with Num 3. If there is none, three stays null and the read below
        // throws.
        for (JsonObject r : records("goldInterestSettings")) {
            if (r.get("Num").getAsInt() == 3) three = r;
        }
        assertEquals(0, three.get("InterestAssumeType").getAsInt());
    }
}
