package com.quasaria.clinic.avtivity.outwards;

import android.app.Activity;

import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

public class ExploreFTest extends AppTest {

    @Test
    public void explore() {
        MainActivity main = loginToMain();
        System.out.println("HOME " + texts(main.getWindow().getDecorView()));
        for (String icon : new String[]{"外加工", "回访", "微保预约"}) {
            try {
                Activity a = openFromHome(main, icon);
                waitFor(() -> true);
                try { Thread.sleep(1000); } catch (Exception e) {}
                org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
                System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                System.out.println("SCREEN " + icon + " " + a.getClass().getSimpleName() + " " + texts(a.getWindow().getDecorView()));
            } catch (Throwable t) {
                System.out.println("FAIL " + icon);
                t.printStackTrace(System.out);
            }
        }
    }
}
