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
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

import java.util.List;

import server.ActionsE;

public class StoredValueTest extends AppTest {

    /** Picks the seed patient in the patient search the new-recharge screen opens. */
    private static void pickPatient(Activity screen) {
        click(screen, R.id.rl_new_recharge_patient_name);
        Intent search = nextStarted(screen);
        Intent result = new Intent().putExtra("PatientName", "李储值").putExtra("Id", "E-P1");
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject record(String kind) {
        List<JsonObject> all = ActionsE.records(server, kind);
        return all.get(all.size() - 1);
    }

    @Test
    public void newRechargeIsPaidAndListed() {
        MainActivity main = loginToMain();
        AllRechargeActivity list = openFromHome(main, "储值管理");
        tap(list, "新建充值单");
        NewRechargeActivity add = follow(nextStarted(list));
        pickPatient(add);
        waitFor(() -> "0.00".contentEquals(((android.widget.TextView) add.findViewById(R.id.tv_new_recharge_now_balance)).getText()));
        type(add, R.id.et_new_recharge_money, "500");
        type(add, R.id.et_give_recharge_money, "50");
        click(add, R.id.tv_new_recharge_save_charge);
        RechargeChargeActivity pay = follow(nextStarted(add));
        waitFor(() -> find(pay.getWindow().getDecorView(), "现金") != null);
        tap(pay, "现金");
        click(pay, R.id.tv_income_recharge_charge_confirm);
        waitFor(pay::isFinishing);

        JsonObject r = record("recharges");
        assertEquals(1, r.get("Status").getAsInt());
        assertEquals(550.0, ActionsE.records(server, "advanceRecords").get(0).get("Money").getAsDouble(), 0.001);
        AllRechargeActivity again = launch(AllRechargeActivity.class);
        waitFor(() -> find(again.getWindow().getDecorView(), "李储值") != null);
        System.out.println("LIST " + texts(again.getWindow().getDecorView()));
    }
}
