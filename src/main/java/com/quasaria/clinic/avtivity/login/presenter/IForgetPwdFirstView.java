/*
 * Lets a presenter read three strings from the view: phone, image code and code.
 */
package com.quasaria.clinic.avtivity.login.presenter;

/**
 * @Package: com.quasaria.clinic.avtivity.login.presenter
 * @Description: 忘记密码第一个IView
 */
public interface IForgetPwdFirstView {
    String getPhone();
    String getImgCode();
    String getCode();
}
