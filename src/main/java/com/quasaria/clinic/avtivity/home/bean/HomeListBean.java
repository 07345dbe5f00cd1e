/*
 * Couples a display name and int flag with a PermissionBean; iconfont is not set by the
 * constructor and stays null until assigned.
 */
package com.quasaria.clinic.avtivity.home.bean;

import com.quasaria.clinic.base.BaseBean;

public class HomeListBean extends BaseBean {
    public String name;
    public String iconfont;
    public int flag;
    public PermissionBean bean;

    public HomeListBean(String name, int flag, PermissionBean bean) {
        this.name = name;
        this.flag = flag;
        this.bean = bean;
    }
}
