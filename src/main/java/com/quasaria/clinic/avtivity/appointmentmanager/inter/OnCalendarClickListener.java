package com.quasaria.clinic.avtivity.appointmentmanager.inter;

import org.joda.time.DateTime;

/**
 * 日期选择监听器
 */

public interface OnCalendarClickListener {

    /**
     * 点击天的事件
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    void onClickDate(int year, int month, int day, int DiaryNum, DateTime firstMonthDay, DateTime lastMonthday);


}
