/*
 * Exposes five strings from the view for registration: phone, code, password, image code and
 * invite code.
 */
package com.quasaria.clinic.avtivity.login.presenter;

/**
 * @Package: com.quasaria.clinic.avtivity.login.presenter
 * @Description: 注册View
 */
public interface IRegisterVIew {
    String getPhone();
    String getCode();
    String getPwd();
    String getImgCode();
    String getInviteCode();
}
