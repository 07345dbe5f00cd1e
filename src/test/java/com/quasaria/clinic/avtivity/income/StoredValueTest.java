/*
 * Robolectric tests of stored-value accounts: making and paying recharge orders, voiding them,
 * withdrawing, searching, filtering by status, and the account tabs and history. Seed helpers
 * write recharge, advance-record and patient entries that agree with each other. For example, a
 * 500 recharge with a 50 gift is one advance record of 550 and a patient balance of 550. The tests
 * drive screens from the home entry and answer started patient searches by hand with
 * chosenPatient. They check shown texts and server records through record and balance. The tab
 * checks through names rely on every seeded patient name ending in the same suffix.
 */
package com.quasaria.clinic.avtivity.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.income.activity.AllRechargeActivity;
import com.quasaria.clinic.avtivity.income.activity.NewRechargeActivity;
import com.quasaria.clinic.avtivity.income.activity.RechargeChargeActivity;
import com.quasaria.clinic.avtivity.newstatistics.StatisticsTestBase;
import com.quasaria.clinic.avtivity.patientmanage.activity.SearchPatientActivity;
import com.quasaria.clinic.avtivity.patientmanage.bean.PatientModel;
import com.google.gson.JsonParser;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import server.StatisticsActions;

public class StoredValueTest extends StatisticsTestBase {

    /** What the patient search answers when the seed patient is chosen. */
    private static Intent chosenPatient() {
        // The result carries the id and name as plain extras and the whole model under the key
        // date, the shape the screens read from the patient search.
        PatientModel p = new PatientModel();
        p.Id = "E-P1";
        p.PatientName = "李储值";
        return new Intent().putExtra("Id", p.Id).putExtra("PatientName", p.PatientName).putExtra("date", p);
    }

    /** Picks the seed patient in the patient search the new-recharge screen opens. */
    private static void pickPatient(Activity screen) {
        click(screen, R.id.rl_new_recharge_patient_name);
        Intent search = nextStarted(screen);
        // The search is answered as if the seed patient were chosen, and idling the main looper
        // then runs the work the screen posts on receiving it.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, chosenPatient());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the most recently added record of a store, the last in its list; an empty store
     * makes get(-1) throw IndexOutOfBoundsException.
     */
    private static JsonObject record(String kind) {
        List<JsonObject> all = StatisticsActions.records(server, kind);
        return all.get(all.size() - 1);
    }

    @Test
    public void newRechargeIsPaidAndListed() {
        MainActivity main = loginToMain();
        AllRechargeActivity list = openFromHome(main, "储值管理");
        tap(list, "新建充值单");
        NewRechargeActivity add = follow(nextStarted(list));
        pickPatient(add);
        // A balance of 0.00 shows the picked patient has been applied and the still-empty account
        // loaded, before the amounts are typed.
        waitFor(() -> "0.00".contentEquals(((android.widget.TextView) add.findViewById(R.id.tv_new_recharge_now_balance)).getText()));
        type(add, R.id.et_new_recharge_money, "500");
        type(add, R.id.et_give_recharge_money, "50");
        // Saving and charging starts the pay screen for the new order.
        click(add, R.id.tv_new_recharge_save_charge);
        RechargeChargeActivity pay = follow(nextStarted(add));
        // The pay channels load asynchronously, so cash is tapped only once it is shown.
        waitFor(() -> find(pay.getWindow().getDecorView(), "现金") != null);
        tap(pay, "现金");
        click(pay, R.id.tv_income_recharge_charge_confirm);
        waitFor(pay::isFinishing);

        JsonObject r = record("recharges");
        // Status 1 marks the order paid once the cash payment is confirmed.
        assertEquals(1, r.get("Status").getAsInt());
        // The advance record holds the 500 paid plus the 50 given, 550 in all.
        assertEquals(550.0, StatisticsActions.records(server, "advanceRecords").get(0).get("Money").getAsDouble(), 0.001);
        AllRechargeActivity again = launch(AllRechargeActivity.class);
        waitFor(() -> find(again.getWindow().getDecorView(), "李储值") != null);
        System.out.println("LIST " + texts(again.getWindow().getDecorView()));
    }

    /** A paid order of 500 with a gift of 50 for the seed patient, and the account it filled. */
    private static void paidRecharge() {
        // The order with Status 1 is paired with a 550 advance record that points back to it
        // through OutID.
        StatisticsActions.put(server, "recharges", JsonParser.parseString("{\"ID\":\"E-R1\",\"HospitalCode\":\"H10001\",\"RechargeCode\":\"CZ0001\","
                + "\"PatientID\":\"E-P1\",\"PatientName\":\"李储值\",\"Money\":500,\"FreeMoney\":50,\"RechargeTime\":\"2026-12-01T10:00:00\","
                + "\"Status\":1,\"Disabled\":false,\"Locked\":false,\"PayChannelID\":1,\"ReferrerId\":\"1\",\"OperatorCode\":\"W10001\",\"LastOperationTime\":\"2026-12-01T10:00:00\"}").getAsJsonObject());
        StatisticsActions.put(server, "advanceRecords", JsonParser.parseString("{\"ID\":\"E-A1\",\"HospitalCode\":\"H10001\",\"PatientID\":\"E-P1\","
                + "\"RecordType\":\"充值\",\"RecordTime\":\"2026-12-01T10:00:00\",\"Money\":550,\"RealMoney\":500,\"FreeMoney\":50,"
                + "\"CurrentBalance\":550,\"OutID\":\"E-R1\",\"PayChannelID\":1}").getAsJsonObject());
        // The seed patient's entry among the patient records gets the matching balance of 550,
        // with 50 of it a gift.
        for (JsonObject p : StatisticsActions.records(server, "patients")) {
            if ("E-P1".equals(p.get("Id").getAsString())) {
                p.addProperty("DepositBalance", 550);
                p.addProperty("FreeMoney", 50);
            }
        }
    }

    /**
     * Sums the signed Money of every advance record, so recharges add and spending or withdrawals
     * subtract: 550 after paidRecharge, then 550 - 550 = 0 after a full withdrawal, and 0 for an
     * empty store.
     */
    private static double balance() {
        double sum = 0;
        for (JsonObject r : StatisticsActions.records(server, "advanceRecords")) sum += r.get("Money").getAsDouble();
        return sum;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void voidPaidRechargeFromItsDetails() {
        paidRecharge();
        MainActivity main = loginToMain();
        AllRechargeActivity list = openFromHome(main, "储值管理");
        waitText(list, "李储值");
        tap(list, "李储值");
        Activity details = follow(nextStarted(list));
        // The details show the order code, so seeing it means the order has loaded.
        waitText(details, "单号  CZ0001");
        // no void's time, reason and person on a recharge that stands
        assertTrue(!details.findViewById(R.id.tv_recharge_details_cancels_reason).isShown());
        click(details, R.id.right_btn);
        Activity cancel = follow(nextStarted(details));
        // The void screen names the order it voids, and waiting for that text means it has loaded.
        waitShown(() -> "充值单号: CZ0001".contentEquals(((TextView) cancel.findViewById(R.id.tv_cancels_recharge_id)).getText()));
        // the empty reason box says what it wants
        assertEquals("请输入作废原因", String.valueOf(((TextView) cancel.findViewById(R.id.et_cancels_recharge_cancels_reason)).getHint()));
        assertTrue(cancel.findViewById(R.id.et_cancels_recharge_cancels_reason).isShown());
        click(cancel, R.id.right_btn);
        // Confirming with an empty reason is refused with a toast of the same text as the hint,
        // and the screen stays open.
        assertEquals("请输入作废原因", toast());
        type(cancel, R.id.et_cancels_recharge_cancels_reason, "录入错误");
        click(cancel, R.id.right_btn);
        waitFor(cancel::isFinishing);
        assertEquals("作废成功", toast());
        // Voiding disables the order, and the signed sum of advance records goes from 550 back to
        // 0.
        assertTrue(record("recharges").get("Disabled").getAsBoolean());
        assertEquals(0.0, balance(), 0.001);
        // the voided recharge's details show why
        AllRechargeActivity again = openFromHome(main, "储值管理");
        waitText(again, "李储值");
        tap(again, "李储值");
        Activity voided = follow(nextStarted(again));
        waitText(voided, "录入错误");
        // Each void label and the typed reason must be on the details screen.
        for (String text : new String[] {"作废时间", "作废原因", "录入错误", "操作人"}) shown(voided.getWindow().getDecorView(), text);
    }

    @Test
    public void withdrawTheWholeBalance() {
        paidRecharge();
        MainActivity main = loginToMain();
        AllRechargeActivity list = openFromHome(main, "储值管理");
        // The right button opens the accounts screen, where a 550.00 balance confirms the seed is
        // seen before withdrawing.
        click(list, R.id.right_btn);
        Activity accounts = follow(nextStarted(list));
        waitText(accounts, "李储值");
        waitText(accounts, "￥550.00");
        // Finishing the accounts screen returns to the recharge list, whose withdraw entry starts
        // the withdrawal.
        accounts.finish();
        tap(list, "提现");
        Activity out = follow(nextStarted(list));
        tap(out, "患者");
        Intent search = nextStarted(out);
        // The patient search the withdrawal screen started is answered by hand with the seed
        // patient.
        shadowOf(out).receiveResult(search, Activity.RESULT_OK, chosenPatient());
        waitShown(() -> ((TextView) out.findViewById(R.id.tv_income_withdrawals_account_balance)).getText().toString().contains("550"));
        // The actual-recharge line shows 500.00, the 550 balance without the 50 gift.
        assertTrue(((TextView) out.findViewById(R.id.tv_income_withdrawals_actual_balance)).getText().toString().startsWith("实充余额: ￥500.00"));
        tap(out, "李储值");     // the chosen name sits in the row it was picked by
        // Tapping the chosen name starts the patient search again, so the name row doubles as the
        // picker.
        assertEquals(SearchPatientActivity.class.getName(), nextStarted(out).getComponent().getClassName());
        tap(out, "支付方式");
        // pickFirst takes the first pay mode offered.
        pickFirst(out);
        type(out, R.id.ev_income_withdrawals_note, "患者退款");
        tap(out, "确认提现");
        waitFor(out::isFinishing);
        assertEquals("提现成功", toast());
        // The whole 550 is withdrawn, so the newest advance record is a withdrawal and the signed
        // sum drops to 0.
        assertEquals(0.0, balance(), 0.001);
        assertEquals("提现", record("advanceRecords").get("RecordType").getAsString());
        // the withdrawal reads back in the account's history and its record
        click(list, R.id.right_btn);
        accounts = follow(nextStarted(list));
        waitText(accounts, "李储值");
        tap(accounts, "李储值");
        Activity history = follow(nextStarted(accounts));
        // The account history lists the withdrawal as -550.00, and its row opens the record's
        // details.
        waitText(history, "-550.00");
        tap(history, "-550.00");
        Activity details = follow(nextStarted(history));
        waitText(details, "演示医生");
        // The details show the serial number the server gave the withdrawal record.
        assertTrue(texts(details.getWindow().getDecorView()).contains(record("advanceRecords").get("SerialNumber").getAsString()));
    }

    @Test
    public void searchFindsRechargesByPatient() {
        paidRecharge();
        // A second patient with an unpaid order supplies a row that the search must leave out.
        StatisticsActions.put(server, "patients", JsonParser.parseString("{\"Id\":\"E-P2\",\"PatientCode\":\"E0002\",\"PatientName\":\"王储值\","
                + "\"Tel\":\"13900009002\",\"HospitalCode\":\"H10001\",\"Enabled\":1}").getAsJsonObject());
        StatisticsActions.put(server, "recharges", JsonParser.parseString("{\"ID\":\"E-R2\",\"HospitalCode\":\"H10001\",\"RechargeCode\":\"CZ0002\","
                + "\"PatientID\":\"E-P2\",\"PatientName\":\"王储值\",\"Money\":200,\"FreeMoney\":0,\"RechargeTime\":\"2026-12-02T10:00:00\","
                + "\"Status\":0,\"Disabled\":false,\"Locked\":false}").getAsJsonObject());
        MainActivity main = loginToMain();
        AllRechargeActivity list = openFromHome(main, "储值管理");
        waitText(list, "王储值");
        click(list, R.id.tv_right_alight_right_button);
        Activity search = follow(nextStarted(list));
        // The query matches only the seed patient's name, so the other patient's order must drop
        // out of the results.
        type(search, R.id.et_search_recharge_content, "李储");
        click(search, R.id.tv_search_recharge_search);
        waitText(search, "李储值");
        assertEquals(null, find(search.getWindow().getDecorView(), "王储值"));
    }

    /** Besides the paid order: 李储值 spent 120 of it on a bill, and 王储值 recharged 600 and spent nothing. */
    private static void twoAccounts() {
        paidRecharge();
        // Spending adds a negative advance record and lowers the seed patient's balance: 550 - 120
        // = 430.
        StatisticsActions.put(server, "advanceRecords", JsonParser.parseString("{\"ID\":\"E-A2\",\"HospitalCode\":\"H10001\",\"PatientID\":\"E-P1\","
                + "\"RecordType\":\"消费\",\"RecordTime\":\"2026-12-03T10:00:00\",\"Money\":-120,\"RealMoney\":-120,\"CurrentBalance\":430}").getAsJsonObject());
        // The seed patient's DepositBalance is set to 430 to match the advance records.
        server.edit("patients", "Id", "E-P1", "{\"DepositBalance\":430}");
        StatisticsActions.put(server, "patients", JsonParser.parseString("{\"Id\":\"E-P2\",\"PatientCode\":\"E0002\",\"PatientName\":\"王储值\","
                + "\"Tel\":\"13900009002\",\"HospitalCode\":\"H10001\",\"Enabled\":1}").getAsJsonObject());
        // The second account's only record is a 600 recharge with no gift.
        StatisticsActions.put(server, "advanceRecords", JsonParser.parseString("{\"ID\":\"E-A3\",\"HospitalCode\":\"H10001\",\"PatientID\":\"E-P2\","
                + "\"RecordType\":\"充值\",\"RecordTime\":\"2026-12-02T10:00:00\",\"Money\":600,\"RealMoney\":600,\"CurrentBalance\":600,\"PayChannelID\":1}").getAsJsonObject());
    }

    /**
     * Logs in afresh, opens the recharge list, and returns the accounts screen its right button
     * starts.
     */
    private static Activity openAccounts() {
        AllRechargeActivity list = openFromHome(loginToMain(), "储值管理");
        click(list, R.id.right_btn);
        return follow(nextStarted(list));
    }

    /** The texts of the accounts screen's tab of this fragment class. */
    private static List<String> tab(Activity accounts, Class<?> page) {
        // Waits until the tab shows at least one name-and-amount pair, then reads its texts again,
        // since the value inside the wait is not kept.
        waitShown(() -> !names(texts(fragment(accounts, page).getView())).isEmpty());
        return texts(fragment(accounts, page).getView());
    }

    private static android.support.v4.app.Fragment fragment(Activity accounts, Class<?> page) {
        // Returns the first attached fragment of the given class; a missing tab fails the test
        // with an AssertionError.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) accounts).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f;
        }
        throw new AssertionError("no tab " + page);
    }

    @Test
    public void accountsShowBalanceTotalRechargedAndTotalSpent() {
        twoAccounts();
        Activity accounts = openAccounts();
        // Waiting for 120.00 means the spending figure, the last one derived, has loaded.
        waitText(accounts, "￥120.00");
        // each tab: the largest first
        assertEquals(Arrays.asList("王储值", "￥600.00", "李储值", "￥430.00"),
                names(tab(accounts, com.quasaria.clinic.avtivity.income.fragment.AccountBalanceFragment.class)));
        // This tab lists totals recharged, 600 and 550, with spending not taken off.
        assertEquals(Arrays.asList("王储值", "￥600.00", "李储值", "￥550.00"),
                names(tab(accounts, com.quasaria.clinic.avtivity.income.fragment.CumulativeConsumptionFragment.class)));
        // This tab lists totals spent: 120 for the seed account and 0.00 for the one that spent
        // nothing.
        assertEquals(Arrays.asList("李储值", "￥120.00", "王储值", "￥0.00"),
                names(tab(accounts, com.quasaria.clinic.avtivity.income.fragment.CumulativeRechargeFragment.class)));
    }

    /** The patient names and the amounts of a tab. */
    private static List<String> names(List<String> shown) {
        List<String> out = new java.util.ArrayList<>();
        // Each text ending in the name suffix is taken with the text after it, and i + 1 < size
        // keeps that next text in range: [title, X储值, ￥600.00] gives [X储值, ￥600.00].
        for (int i = 0; i + 1 < shown.size(); i++) {
            if (shown.get(i).endsWith("储值")) out.addAll(shown.subList(i, i + 2));
        }
        return out;
    }

    @Test
    public void patientHistoryListsEachChangeOfTheAccount() {
        twoAccounts();
        Activity accounts = openAccounts();
        waitText(accounts, "李储值");
        tap(accounts, "李储值");
        Activity history = follow(nextStarted(accounts));
        waitText(history, "消费");
        List<String> shown = texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("430.00"));
        // Each change shows its signed amount and the balance after it: +550 to 550, then -120 to
        // 430.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("充值", "+550.00", "余额: 550.00", "消费", "-120.00", "余额: 430.00")));
        // newest first
        assertTrue(shown.indexOf("消费") < shown.indexOf("充值"));
        // a change opens its record
        tap(history, "+550.00");
        Intent record = nextStarted(history);
        // The record screen is matched by its short class name with everything up to the last dot
        // removed.
        assertEquals("RecordDetailsActivity", record.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The id extra is the advance record's ID, E-A1 for the seeded recharge.
        assertEquals("E-A1", record.getStringExtra("id"));
        Activity details = follow(record);
        waitText(details, "¥ 550.00");
        assertTrue(texts(details.getWindow().getDecorView()).contains("充值"));
    }

    @Test
    public void rechargeDetailsShowTheOrderAndAPendingOneCanBePaid() {
        paidRecharge();
        // A second order for the seed patient, unpaid with Status 0 and a note, sets a pending
        // order beside the paid one.
        StatisticsActions.put(server, "recharges", JsonParser.parseString("{\"ID\":\"E-R2\",\"HospitalCode\":\"H10001\",\"RechargeCode\":\"CZ0002\","
                + "\"PatientID\":\"E-P1\",\"PatientName\":\"李储值\",\"Money\":200,\"FreeMoney\":0,\"RechargeTime\":\"2026-12-02T10:00:00\","
                + "\"Status\":0,\"Disabled\":false,\"Locked\":false,\"Note\":\"下次到店付\",\"OperatorCode\":\"W10001\"}").getAsJsonObject());
        AllRechargeActivity list = openFromHome(loginToMain(), "储值管理");
        waitText(list, "￥550.00");
        // The paid order's row is found by its total, 500 + 50.
        tap(list, "￥550.00");
        Activity paid = follow(nextStarted(list));
        waitText(paid, "单号  CZ0001");
        List<String> shown = texts(paid.getWindow().getDecorView());
        // The paid order's details list total, paid part, gift, patient and the cash channel.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("550.00", "500.00", "50.00", "李储值", "现金")));
        // A paid order shows no charge text.
        assertEquals(null, find(paid.getWindow().getDecorView(), "收费"));
        paid.finish();
        tap(list, "￥200.00");
        Activity pending = follow(nextStarted(list));
        waitText(pending, "下次到店付");
        // The pending order's charge button starts the pay screen with that order's ID in the Id
        // extra.
        click(pending, R.id.tv_recharge_details_recharge_charge);
        Intent pay = nextStarted(pending);
        assertEquals(RechargeChargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("E-R2", pay.getStringExtra("Id"));
    }

    @Test
    public void rechargeListFiltersByStatus() {
        paidRecharge();
        StatisticsActions.put(server, "recharges", JsonParser.parseString("{\"ID\":\"E-R2\",\"HospitalCode\":\"H10001\",\"RechargeCode\":\"CZ0002\","
                + "\"PatientID\":\"E-P1\",\"PatientName\":\"李储值\",\"Money\":200,\"FreeMoney\":0,\"RechargeTime\":\"2026-12-02T10:00:00\","
                + "\"Status\":0,\"Disabled\":false,\"Locked\":false,\"OperatorCode\":\"W10001\"}").getAsJsonObject());
        AllRechargeActivity list = openFromHome(loginToMain(), "储值管理");
        waitText(list, "￥200.00");
        waitText(list, "￥550.00");
        tap(list, "筛选");
        // shownPopup returns the filter popup, whose options load before the pending status can be
        // tapped.
        android.widget.PopupWindow filter = shownPopup(list);
        waitShown(() -> find(filter.getContentView(), "待收费") != null);
        tap(filter.getContentView(), "待收费");
        filter.getContentView().findViewById(R.id.tv_all_recharge_screen_ok).performClick();
        // Filtering to pending hides the paid 550.00 order and keeps the 200.00 one.
        waitShown(() -> find(list.getWindow().getDecorView(), "￥550.00") == null);
        waitText(list, "￥200.00");
    }

    /** The filter's buttons, tapped before its pay modes have come (the loading dialog closed by back), leave the list as it is. */
    @Test
    public void rechargeFilterBeforeItsPayModesCome() throws Exception {
        paidRecharge();
        AllRechargeActivity list = openFromHome(loginToMain(), "储值管理");
        waitText(list, "￥550.00");
        // The filter's controls are used while the pay-channel list request is held, so they act
        // before any pay mode has arrived.
        payModesHeld(() -> {
            tap(list, "筛选");
            android.view.View filter = shownPopup(list).getContentView();
            filter.findViewById(R.id.tv_recharge_type_right_icon).performClick();
            filter.findViewById(R.id.tv_all_recharge_screen_clear).performClick();
            filter.findViewById(R.id.tv_all_recharge_screen_ok).performClick();
        });
        // The paid order is still listed after the held request is let through.
        waitText(list, "￥550.00");
    }

    /** Runs the steps while the pay modes' answer is held back, then lets it come. */
    private static void payModesHeld(Runnable steps) throws Exception {
        // One count: a held request waits on it until the finally block releases it.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        try {
            intercepted(chain -> {
                try {
                    // Only requests whose path ends in the pay-channel list wait; every other
                    // request proceeds at once.
                    if (chain.request().url().encodedPath().endsWith("/PayChannel/GetList")) answer.await();
                } catch (InterruptedException e) {
                    // An OkHttp interceptor may throw only IOException, so an interruption is
                    // rethrown as InterruptedIOException.
                    throw new java.io.InterruptedIOException();
                }
                return chain.proceed(chain.request());
            }, steps);
        } finally {
            // Counting down in finally releases a held request even when the steps throw, so no
            // request thread stays blocked.
            answer.countDown();
        }
    }
}
