/*
 * A single lazily created instance formats and parses dates with patterns in the Chinese locale.
 * Every formatter-based method builds a new SimpleDateFormat per call, so the shared instance
 * keeps no formatter state between threads. getWeek and isThisYear parse through DateUtil and then
 * read fields from a Calendar in the default time zone.
 */
package com.quasaria.clinic.avtivity.coupon.utils;

import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具（单例）。服务器时间文字的解析交给 DateUtil。
 */
public class DateUtils {

    /**
     * volatile makes the double-checked lock in instance() work, so another thread cannot see the
     * reference before the object is fully built.
     */
    private static volatile DateUtils sInstance;

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    public static DateUtils instance() {
        if (sInstance == null) {
            synchronized (DateUtils.class) {
                if (sInstance == null) {
                    sInstance = new DateUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 按格式输出日期
     */
    public String parseDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按格式解析，失败返回 null
     */
    public Date parseDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // parse reads from the start of the text and may stop early, so characters left over
            // after the pattern are accepted. Text that does not match at the start yields null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd" */
    public String getYearMonthDay(String time) {
        return DateUtil.getYearMonthDay(time);
    }

    /** "yyyy-MM" */
    public String getYearMonth(String time) {
        return DateUtil.getYearMonth(time);
    }

    /** "MM-dd" */
    public String getMonthDay(String time) {
        return DateUtil.getMonthDay(time);
    }

    /** "HH:mm" */
    public String getHourMinutes(String time) {
        return DateUtil.getHourMinutes(time);
    }

    /** "yyyy-MM-dd HH:mm" */
    public String getYearMonthDayHourMinutes(String time) {
        return DateUtil.getYearMonthDayHourMinutes(time);
    }

    /**
     * 星期，"周一" … "周日"
     */
    public String getWeek(String time) {
        Date date = DateUtil.parseDate(time);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 therefore indexes
        // WEEK_DAYS, which starts with Sunday: Monday is 2, giving index 1 and "周一".
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 现在按格式输出的文字
     */
    public String getNowDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 现在按格式截断后的时间，例如 "yyyy-MM-dd" 得到今天 0 点
     */
    public Date getNowDatesTime(String pattern) {
        // Formatting and then parsing with the same pattern drops the finer fields, so "yyyy-MM"
        // gives the first of this month at 00:00. If parsing fails, the current instant is
        // returned instead.
        Date date = parseDate(getNowDate(pattern), pattern);
        return date == null ? new Date() : date;
    }

    public boolean isThisYear(String time) {
        Date date = DateUtil.parseDate(time);
        if (date == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    public boolean isThisDay(String time) {
        return DateUtil.isToday(time);
    }

    /**
     * end 与 start 相差的天数（end 在前时为负数）
     */
    public long getHowManyDays(Date end, Date start) {
        if (end == null || start == null) {
            return 0;
        }
        long diff = end.getTime() - start.getTime();
        // Rounding absorbs hour shifts: 36 hours gives 1.5 and rounds to 2, and 23 hours gives 1.
        // Math.round rounds halves upward, so -1.5 becomes -1.
        return Math.round(diff / (24d * 60 * 60 * 1000));
    }
}
