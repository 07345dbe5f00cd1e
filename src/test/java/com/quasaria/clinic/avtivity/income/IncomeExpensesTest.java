package com.quasaria.clinic.avtivity.income;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.income.activity.NewAddIncomeExpensesActivity;
import com.quasaria.clinic.avtivity.income.activity.NewIncomeExpensesActivity;
import com.quasaria.clinic.avtivity.newstatistics.AreaETest;

import org.junit.Test;

import java.util.List;

import server.ActionsE;

public class IncomeExpensesTest extends AreaETest {

    @Test
    public void addIncomeShowsInList() {
        MainActivity main = loginToMain();
        NewIncomeExpensesActivity home = openFromHome(main, "日常收支");
        tap(home, "新增收入");
        NewAddIncomeExpensesActivity add = follow(nextStarted(home));
        waitFor(() -> "现金".contentEquals(((TextView) add.findViewById(R.id.txCostWay)).getText()));
        type(add, R.id.etCost, "300");
        click(add, R.id.rlSelectType);
        pickFirst(add);
        assertEquals("房租收入", ((TextView) add.findViewById(R.id.txCostType)).getText().toString());
        click(add, R.id.rlSelectAgent);
        pickFirst(add);
        type(add, R.id.txRemark, "十二月房租");
        click(add, R.id.txSave);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());

        List<JsonObject> all = ActionsE.records(server, "incomeExpenses");
        assertEquals(1, all.size());
        assertEquals(300.0, all.get(0).get("Amount").getAsDouble(), 0.001);
        assertEquals("E-T1", all.get(0).get("TypeID").getAsString());
        NewIncomeExpensesActivity again = launch(NewIncomeExpensesActivity.class);
        waitText(again, "房租收入");
        System.out.println("IE " + texts(again.getWindow().getDecorView()));
    }
}
