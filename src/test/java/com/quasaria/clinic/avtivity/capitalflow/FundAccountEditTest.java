/*
 * Renames the 微信 account from the fund-flow home and checks that server record 8002 carries the
 * new name with AccountType still 2. A freshly opened home must also list the new name.
 */
package com.quasaria.clinic.avtivity.capitalflow;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutHomeActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutNewActivity;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;

import org.junit.Test;

public class FundAccountEditTest extends ChargesTestBase {

    @Test
    public void editAnAccountAndSeeTheChange() {
        MainActivity main = loginToMain();
        FoundsOutHomeActivity home = openFromHome(main, "资金流水");
        tapRow(home, "编辑", "微信");
        FoundsOutNewActivity edit = follow(nextStarted(home));
        waitText(edit, "设置账户");
        // Waits until the form holds the loaded name, so the typed text replaces that name instead
        // of being overwritten by it.
        waitFor(() -> "微信".equals(((android.widget.TextView) edit.findViewById(R.id.tx_name)).getText().toString()));
        type(edit, R.id.tx_name, "微信收款");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        JsonObject account = record("hospitalAccounts", "ID", "8002");
        assertEquals("微信收款", account.get("AccountName").getAsString());
        assertEquals(2, account.get("AccountType").getAsInt());
        // The home is opened again so the list is read as loaded after the save.
        home = openFromHome(main, "资金流水");
        waitText(home, "微信收款");
    }
}
