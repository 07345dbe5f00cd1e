package com.quasaria.clinic.avtivity.appointmentmanager.inter;

/**
 * 月份切换监听器
 */

public interface OnMonthClickListener {
    /**
     * 点击上个月图标的事件
     *
     * @param month 月
     * @param year  年
     */
    void onClickLastMonth(int month, int year, int oldDateTime);

    /**
     * 点击下个月图标的事件
     *
     * @param month 月
     * @param year  年
     */
    void onClickNextMonth(int month, int year, int oldDateTime);

    /**
     * 点击这个月图标的事件
     *
     * @param month 月
     * @param year  年
     */
    void onClickThisMonth(int month, int year, int oldDateTime);

}
