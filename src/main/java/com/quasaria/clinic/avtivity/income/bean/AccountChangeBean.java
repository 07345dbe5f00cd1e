package com.quasaria.clinic.avtivity.income.bean;

import com.quasaria.clinic.avtivity.paybalance.bean.ChageToPayModeListBean;

/**
 * The pay channel change of an income/expense entry, sent as {ID, Money}: the same shape as the
 * bill's ChageToPayModeListBean, with setters.
 */
public class AccountChangeBean extends ChageToPayModeListBean {

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMoney(double money) {
        this.Money = money;
    }
}
