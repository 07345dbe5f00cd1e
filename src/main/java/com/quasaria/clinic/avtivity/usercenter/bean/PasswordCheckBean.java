/*
 * Carries one boolean, IsTrue, for a password check result, on top of BaseBean.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

import com.quasaria.clinic.base.BaseBean;

public class PasswordCheckBean extends BaseBean{
    public boolean IsTrue;
}
