/*
 * Supplies two strings from the view: the new password and its second entry.
 */
package com.quasaria.clinic.avtivity.login.presenter;

/**
 * @Package: com.quasaria.clinic.avtivity.login.presenter
 * @Description: 忘记密码第二个IView
 */
public interface IForgetPwdSecondView {
    String getNewPwd();
    String getSecondNewPwd();
}
