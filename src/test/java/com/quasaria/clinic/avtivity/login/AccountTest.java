/*
 * Exercises the account flows: logging in with a wrong password, choosing among several clinics,
 * registering a new clinic and then logging in with it, and replacing a forgotten password. Tests
 * reach the login screen through loginScreen, then type into fields by view id and click by id.
 * Registration and password reset read the captcha and SMS codes back from the shared server
 * through issuedCode. The SMS code is typed only after the server has issued one for that phone
 * number. Success is judged by MainActivity being the next activity started, and by values stored
 * through SPUtil.
 */
package com.quasaria.clinic.avtivity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.quasaria.clinic.R;
import com.quasaria.clinic.avtivity.home.activity.MainActivity;
import com.quasaria.clinic.avtivity.login.activity.CheckedHospitalActivity;
import com.quasaria.clinic.avtivity.login.activity.ForgetPasswordActivity;
import com.quasaria.clinic.avtivity.login.activity.ForgetPsNextActivity;
import com.quasaria.clinic.avtivity.login.activity.GuideActivity;
import com.quasaria.clinic.avtivity.login.activity.LoginActivity;
import com.quasaria.clinic.avtivity.login.activity.RegisterActivity;
import com.quasaria.clinic.avtivity.login.activity.RegisterNextActivity;
import com.quasaria.clinic.testing.AppTest;
import com.quasaria.clinic.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Logging in, registering a clinic, resetting a password and choosing a clinic. */
public class AccountTest extends AppTest {

    /** The login screen, reached from the launcher as a user does. */
    private static LoginActivity loginScreen() {
        // The launcher may land on the guide or straight on the login screen. The guide's jump
        // control moves past it; any other first screen makes the cast below throw
        // ClassCastException.
        Activity first = follow(startApp());
        if (first instanceof GuideActivity) {
            click(first, R.id.tv_guide_jump);
            first = follow(nextStarted(first));
        }
        return (LoginActivity) first;
    }

    /**
     * Returns the login screen rather than a result, so each caller can check the toast or the
     * next started activity itself.
     */
    private static LoginActivity logIn(String name, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.et_login_name, name);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("demo", "654321");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // isEmpty is called directly on the stored token, so a failed login must leave an empty
        // string there; a null would throw instead.
        assertTrue(SPUtil.getString("AccessToken").isEmpty());
    }

    @Test
    public void severalClinicsAreChosenFirst() {
        LoginActivity login = logIn("boss", "123456");
        // With more than one clinic on the account, login leads to the clinic chooser instead of
        // MainActivity.
        CheckedHospitalActivity choose = follow(nextStarted(login));
        tap(choose, "演示口腔诊所分店");
        Intent main = nextStarted(choose);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Choosing the branch must store its code under HospitalCode by the time MainActivity is
        // started.
        assertEquals("H10002", SPUtil.getString("HospitalCode"));
    }

    @Test
    public void registerANewClinicAndLogIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_register);
        RegisterActivity register = follow(nextStarted(login));
        android.widget.ImageView captcha = register.findViewById(R.id.iv_register_qrcode);
        // The captcha image appearing is what shows the server has issued a captcha, so
        // issuedCode("captchas", null) has a value to return below.
        waitFor(() -> captcha.getDrawable() != null);
        type(register, R.id.et_register_phone, "13900000009");
        type(register, R.id.et_register_img_qrcode, server.issuedCode("captchas", null));
        click(register, R.id.tv_register_get_qrcode);
        // The get-code click sends the SMS request asynchronously. The code is typed only once the
        // server has recorded it for this phone.
        waitFor(() -> server.issuedCode("smsCodes", "13900000009") != null);
        type(register, R.id.et_register_qrcode, server.issuedCode("smsCodes", "13900000009"));
        type(register, R.id.et_register_pwd, "abc12345");
        click(register, R.id.tv_register_next);
        RegisterNextActivity next = follow(nextStarted(register));
        type(next, R.id.et_register_next_hospital_name, "新开口腔诊所");
        type(next, R.id.et_register_next_person_name, "王医生");
        type(next, R.id.et_register_next_person_address, "中山路8号");
        click(next, R.id.ll_register_next_person_region);
        // The region picker is a PopupWindow found through the application's shadow. Submitting it
        // without a choice takes what it offers, and idling the main looper lets that selection
        // reach the form before the register click.
        PopupWindow picker = shadowOf(next.getApplication()).getLatestPopupWindow();
        assertNotNull(picker);
        picker.getContentView().findViewById(R.id.bt_popu_base_title_submitl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(next, R.id.tv_register_next_register);
        Intent main = nextStarted(next);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("新开口腔诊所", SPUtil.getString("HospitalName"));
        // the new account logs in with its password
        LoginActivity again = launch(LoginActivity.class);
        type(again, R.id.et_login_name, "13900000009");
        type(again, R.id.et_login_pwd, "abc12345");
        click(again, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_forget_pwd);
        ForgetPasswordActivity forget = follow(nextStarted(login));
        // the captcha's id reaches the screen with its image
        android.widget.ImageView captcha = forget.findViewById(R.id.iv_forget_pwd_qrcode);
        waitFor(() -> captcha.getDrawable() != null);
        type(forget, R.id.et_forget_pwd_name, "13800000001");
        type(forget, R.id.et_forget_pwd_img_qrcode, server.issuedCode("captchas", null));
        click(forget, R.id.tv_forget_pwd_get_code);
        waitFor(() -> server.issuedCode("smsCodes", "13800000001") != null);
        type(forget, R.id.et_forget_pwd_code, server.issuedCode("smsCodes", "13800000001"));
        click(forget, R.id.tv_forget_pwd_next);
        ForgetPsNextActivity next = follow(nextStarted(forget));
        type(next, R.id.et_forget_pwd_second_new_pwd, "newpass88");
        type(next, R.id.et_forget_pwd_second_new_pwd_second, "newpass88");
        click(next, R.id.tv_forget_pwd_second);
        // The second reset step finishing its activity is the only signal waited on before the old
        // and new passwords are tried.
        waitFor(next::isFinishing);

        // The old password is tried first and must be refused with the server's message, so the
        // reset is shown to have replaced it.
        LoginActivity old = launch(LoginActivity.class);
        type(old, R.id.et_login_name, "demo");
        type(old, R.id.et_login_pwd, "123456");
        click(old, R.id.tv_login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity again = launch(LoginActivity.class);
        type(again, R.id.et_login_name, "demo");
        type(again, R.id.et_login_pwd, "newpass88");
        click(again, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
