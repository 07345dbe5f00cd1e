package com.quasaria.clinic.avtivity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.login.activity.GuideActivity;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.avtivity.login.activity.SplashActivity;
import com.quasaria.clinic.testing.AppTest;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToLoginAndLoginToMainScreen() {
        GuideActivity guide = follow(startApp());
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        click(guide, R.id.tv_guide_jump);
        LoginActivity login = follow(nextStarted(guide));
        type(login, R.id.et_login_name, "demo");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.tv_login);
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = follow(main);
        System.out.println(texts(home.getWindow().getDecorView()));
    }
}
