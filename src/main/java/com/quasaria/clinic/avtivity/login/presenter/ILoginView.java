package com.quasaria.clinic.avtivity.login.presenter;

/**
 * @Package: com.quasaria.clinic.avtivity.login.presenter
 * @Description: 登录Iview
 */
public interface ILoginView {
    /**
     * Exposes only the two inputs and no result callbacks.
     */
    String getPhone();
    String getPwd();
}
