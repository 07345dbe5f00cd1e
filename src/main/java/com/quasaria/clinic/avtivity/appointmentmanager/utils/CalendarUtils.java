package com.quasaria.clinic.avtivity.appointmentmanager.utils;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * Number of days in a month.
     *
     * @param year  year
     * @param month month, 0-based (0 = January)
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
