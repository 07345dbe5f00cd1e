/*
 * Covers the fund-flow accounts from the home screen: adding an account whose type is picked on a
 * child screen, deleting accounts, and transferring money between two accounts. Results are
 * checked in the server's hospitalAccounts records through record and on screen. The shown total
 * grows from 3300.00 to 3400.00 once an account with a balance of 100 is added. posted wraps a
 * group of steps with a network interceptor, so a test can read the JSON body the app sent.
 */
package com.quasaria.clinic.avtivity.capitalflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutAccountActiviy;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutHomeActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutNewActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutNewTransferActivity;
import com.quasaria.clinic.avtivity.capitalflow.activity.FoundsOutPayActivity;
import com.quasaria.clinic.avtivity.paybalance.ChargesTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FundAccountsTest extends ChargesTestBase {

    @Test
    public void accountsWithTheirTotalAddAndDelete() {
        com.quasaria.clinic.avtivity.home.activity.MainActivity main = loginToMain();
        FoundsOutHomeActivity home = openFromHome(main, "资金流水");
        waitText(home, "￥3300.00");
        tap(home, "新增账户");
        FoundsOutNewActivity add = follow(nextStarted(home));
        settle();
        type(add, R.id.tx_name, "医保账户");
        type(add, R.id.tx_balance, "100");
        click(add, R.id.toggle_button);     // in use
        tap(add, "账户类型");
        Intent pick = nextStarted(add);
        FoundsOutAccountActiviy types = follow(pick);
        settle();
        waitText(types, "其他");
        tap(types, "其他");
        tap(types, "保存");
        // The types screen's result is handed back to the form by hand, using the intent that
        // started that screen.
        shadowOf(add).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        settle();
        tap(add, "保存");
        waitFor(add::isFinishing);
        JsonObject account = record("hospitalAccounts", "AccountName", "医保账户");
        // 其他 is stored as AccountType 4.
        assertEquals(4, account.get("AccountType").getAsInt());
        assertEquals(100, number(account, "Balance"), 0.001);
        // Switched into use, the account is saved with Disabled false.
        assertEquals(false, account.get("Disabled").getAsBoolean());

        home = openFromHome(main, "资金流水");
        waitText(home, "医保账户");
        // 3300 plus the new balance of 100.
        assertTrue(screen(home).contains("￥3400.00"));
        // cash cannot go; the new account can
        tap(home, "删除");
        tapDialog("确定");
        assertEquals("现金账户不能删除", ShadowToast.getTextOfLatestToast());
        // Climbs from the name's view to the first ancestor holding a 删除, which is that account's
        // row, so the right delete is tapped.
        android.view.View row = (android.view.View) find(home.getWindow().getDecorView(), "医保账户").getParent();
        while (find(row, "删除") == null) row = (android.view.View) row.getParent();
        tapIn(row, "删除");
        tapDialog("确定");
        waitFor(() -> record("hospitalAccounts", "AccountName", "医保账户") == null);
        final FoundsOutHomeActivity shown = home;
        // Settles on each pass and looks again until the deleted row is gone from the list.
        waitFor(() -> {
            settle();
            return find(shown.getWindow().getDecorView(), "医保账户") == null;
        });
    }

    @Test
    public void transferMovesMoneyAndShowsInTheLedger() {
        com.quasaria.clinic.avtivity.home.activity.MainActivity main = loginToMain();
        FoundsOutHomeActivity home = openFromHome(main, "资金流水");
        waitText(home, "￥3300.00");
        tap(home, "转账");
        FoundsOutNewTransferActivity transfer = follow(nextStarted(home));
        settle();
        tap(transfer, "保存");
        // A blank amount is refused before any accounts are chosen.
        assertEquals("转账金额必须大于0", ShadowToast.getTextOfLatestToast());
        type(transfer, R.id.tx_money, "200");
        tap(transfer, "转出账户");
        pickWheel(0);                       // 现金
        tap(transfer, "转入账户");
        pickWheel(0);                       // 微信, the first other than 现金
        tap(transfer, "保存");
        waitFor(transfer::isFinishing);
        // Account 8001 must hold 1100 and account 8002 must hold 200 after the 200 transfer.
        assertEquals(1100, number(record("hospitalAccounts", "ID", "8001"), "Balance"), 0.001);
        assertEquals(200, number(record("hospitalAccounts", "ID", "8002"), "Balance"), 0.001);
        // the ledger of all accounts shows both sides of the transfer
        home = openFromHome(main, "资金流水");
        tap(home, "全部流水");
        FoundsOutPayActivity ledger = follow(nextStarted(home));
        settle();
        // The ledger shows the transfer twice, once going out and once coming in.
        waitText(ledger, "-￥200.00");
        waitText(ledger, "+￥200.00");
        assertTrue(screen(ledger).contains("转账"));
        tap(ledger, "返回");
        assertTrue(ledger.isFinishing());
    }

    @Test
    public void transferSendsItsNote() throws Exception {
        FoundsOutHomeActivity home = openFromHome(loginToMain(), "资金流水");
        waitText(home, "￥3300.00");
        tap(home, "转账");
        FoundsOutNewTransferActivity transfer = follow(nextStarted(home));
        settle();
        type(transfer, R.id.tx_money, "200");
        tap(transfer, "转出账户");
        pickWheel(0);
        tap(transfer, "转入账户");
        pickWheel(0);
        type(transfer, R.id.note, "备用金调拨");
        // Only bodies posted to the transfer path while the save runs are collected.
        List<String> sent = posted("/HospitalAccount/Transfer", () -> {
            tap(transfer, "保存");
            waitFor(transfer::isFinishing);
        });
        assertEquals("备用金调拨", JsonParser.parseString(sent.get(0)).getAsJsonObject().get("Note").getAsString());
    }

    /** The bodies the app posts to the path while the steps run (the stand-in keeps no transfer's note). */
    private static List<String> posted(String path, Runnable steps) throws Exception {
        // A CopyOnWriteArrayList, since the interceptor may add entries on a network thread while
        // the test thread reads them.
        List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        intercepted(chain -> {
            // Matches on the end of the encoded path, so host and query do not matter.
            if (chain.request().url().encodedPath().endsWith(path)) {
                okio.Buffer body = new okio.Buffer();
                // The body is written into an okio Buffer and read back as UTF-8 text.
                chain.request().body().writeTo(body);
                bodies.add(body.readUtf8());
            }
            // Every request proceeds unchanged, whether it matched or not.
            return chain.proceed(chain.request());
        }, steps);
        return bodies;
    }
}
