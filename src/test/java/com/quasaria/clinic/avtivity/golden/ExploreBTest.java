package com.quasaria.clinic.avtivity.golden;

import android.app.Activity;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;

import org.junit.Test;

import server.ActionsB;

public class ExploreBTest extends AreaBTest {

    void show(Activity a) throws Exception {
        for (int i = 0; i < 30; i++) { settle(() -> true); Thread.sleep(30); }
        System.out.println("SCREEN " + a.getClass().getSimpleName() + " " + texts(a.getWindow().getDecorView()));
    }

    @Test
    public void explore() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ActionsB.add(server, "advanceChanges", "{ID:'B9101',HospitalCode:'H10001',AccountName:'预存款账户',Type:0,TradeType:1,Money:500,TypeDescription:'预存款充值',PayTime:'" + today + "T09:30:00'}");
        ActionsB.add(server, "advanceChanges", "{ID:'B9102',HospitalCode:'H10001',AccountName:'预存款账户',Type:1,TradeType:1,Money:-200,TypeDescription:'预存款缴费',PayTime:'" + today + "T10:30:00',OutID:'1'}");
        MainActivity main = loginToMain();
        Activity a = openFromHome(main, "预存款");
        show(a);
        tap(a, "今日");
        Activity b = follow(nextStarted(a));
        show(b);
    }
}
