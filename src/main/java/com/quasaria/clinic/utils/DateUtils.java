/*
 * Static helpers that convert between date strings, Date and Calendar values, and epoch seconds.
 * Most methods build a fresh SimpleDateFormat on each call, using the device's default time zone
 * and locale, so no formatter state is shared between calls. Most parsers catch ParseException,
 * print the trace and fall back to an empty string, 0, -1, false, null or the input itself. A few
 * let exceptions escape: dayForWeek, the substring helpers and timeStamp2Date on non-numeric
 * input. Server time is device time plus a stored offset, and the attendance methods turn the gap
 * between a clock time and a shift boundary into hour/minute labels.
 */
package com.quasaria.clinic.utils;

import android.text.TextUtils;

import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressWarnings("deprecation")
public class DateUtils {


    /**
     * Round-trips the input through yyyy-MM-dd. Parsing ignores trailing text and accepts
     * single-digit fields, so both "2016-7-1" and "2016-07-01 09:45" become "2016-07-01". Null,
     * empty or unparseable input gives an empty string.
     */
    public static String getDateFormatMD2(String strDate) {
        String dateprase = "";
        if (!TextUtils.isEmpty(strDate)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");// 想要换成的时间格式
            try {
                long time = sdf1.parse(strDate).getTime();
                dateprase = sdf1.format(new Date(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return dateprase;
    }

    /**
     * 获取时分
     */
    public static String getTime(String strDate) {
        // The pattern is matched from the start of the string and trailing text is ignored, so
        // "09:45:30" gives "09:45". A date-first string such as "2016-07-01 09:45" fails at the
        // first '-' and gives an empty string.
        String dateprase = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");// 想要换成的时间格式
        try {
            long time = sdf1.parse(strDate).getTime();
            dateprase = sdf1.format(new Date(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateprase;
    }

    /**
     * 获取系统的当前时间戳
     */
    public static long getNowDatesTime(String format) {
        long timestamp = 0;
        try {
            // The current time is formatted with the given pattern and parsed back through
            // DateUtil, so the result keeps only what that pattern carries. Any exception,
            // including a null date, leaves the result at 0.
            Date date = DateUtil.parseDate(DateUtil.getFormatDate(System.currentTimeMillis(), format), format);
            timestamp = date.getTime();
        } catch (Exception e) {
        }
        return timestamp;
    }

    // 时间戳格式化输出
    public static String timeStamp2Date(String seconds, String format) {
        // The literal text "null" is treated the same as a missing value.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Seconds become milliseconds by appending three zeros to the text, so "1467337500"
        // becomes 1467337500000. The input must be an integer string, or Long.valueOf throws.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    // 格式化输出转时间戳
    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The inverse of timeStamp2Date: milliseconds are divided by 1000, which drops any
            // sub-second part. A parse failure, or a null string or pattern, returns 0.
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前时间
     *
     * @return 今天的时间
     */
    public static String getToadayTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    /**
     * 截取日期时间字符串为  2016-07-01 09:45
     */
    public static String getStrToSelfDefinedData(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Works by fixed positions. The input needs at least 16 characters, with the date in
            // 0–9 and the time in 11–15, so "2016-07-01T09:45:30" becomes "2016-07-01 09:45".
            // Shorter input throws StringIndexOutOfBoundsException.
            return date.substring(0, 10) + " " + date.substring(11, 16);
        } else {
            return "";
        }
    }

    /**
     * 截取日期时间字符串为  2016-07-01
     */
    public static String getStrToSelfDefinedData3(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Keeps the first 10 characters, which must exist or substring throws.
            return date.substring(0, 10);
        } else {
            return "";
        }
    }


    /**
     * 获取服务器时间
     */
    public static String getServerTime() {
        long phonetime = System.currentTimeMillis() / 1000;
        // The stored "difference" is added to device seconds, so it must be an offset in seconds.
        // It defaults to 0, which leaves device time unchanged; for example, 1000 plus a stored
        // -30 gives 970.
        long time = SPUtil.getLong("difference", 0);
        long servertime = phonetime + time;
        //服务器时间
        return timeStamp2Date(String.valueOf(servertime), "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * @param Stringtime string类型的时间戳
     */
    public static long StringTimeToStamp(String Stringtime) {
        Timestamp TimeStamp = new Timestamp(System.currentTimeMillis());// 获取当地时间戳
        String DtTime = "";// 当地时间
        DtTime = Stringtime;
        String serverTime = "";// 获取出来的server时间
        serverTime = DtTime;
        long seconds = 0;
        try {
            // 总是要截取前面一段时间的固定长度，因为后面的我们不需要精确到毫秒
            serverTime = serverTime.substring(0, 19).replace("T", " ");
            // Timestamp.valueOf requires "yyyy-mm-dd hh:mm:ss", hence the 19-character cut and the
            // T-to-space swap. For example, "2016-07-01T09:45:30.123" becomes "2016-07-01
            // 09:45:30". Null, short or malformed input is caught and yields 0.
            seconds = Timestamp.valueOf(serverTime).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }


    /**
     * 获取具体日期对应的星期（周一～周日）
     *
     * @throws Exception
     */
    public static String dayForWeek(String pTime) throws Exception {
        String weekDays[] = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek;
        // Calendar numbers days Sunday=1 through Saturday=7. This remaps them to Monday=1 through
        // Sunday=7, so a Wednesday (4) becomes 3 and reads weekDays[2]. Parse errors propagate to
        // the caller.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return weekDays[dayForWeek - 1];
    }

    /**
     * Uses the same Monday-first remapping as dayForWeek with longer labels, and also lets parse
     * errors propagate.
     */
    public static String dayForWeekTwo(String pTime) throws Exception {
        String weekDays[] = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek;
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return weekDays[dayForWeek - 1];
    }

    public static String getFirstDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The month argument is 1-based while Calendar.MONTH is 0-based, so 7 selects July.
        cal.set(Calendar.MONTH, month - 1);

        // 获取某月最小天数
        int firstDay = cal.getMinimum(Calendar.DATE);
        // 设置为当月第一天
        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(cal.getTime());
    }


    /**
     * Only the date is formatted, so the current time of day that the calendar keeps has no effect
     * on the result.
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        int value = 1;
        // The day is set to 1 before getActualMaximum, which forces the calendar to resolve its
        // fields. Leaving today's day, say the 31st, with April set would roll over into May and
        // report May's length.
        cal.set(Calendar.DAY_OF_MONTH, value);

        // 获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DATE);
        // 设置为当月最后一天
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(cal.getTime());
    }


    // 获取时间  2016-05

    public static int getMonthDays(String s) {
        // Parses "2016-05" and takes the deprecated year-minus-1900 and 0-based month. On parse
        // failure it returns -1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        Calendar calendar = new GregorianCalendar();
        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        int year01 = date.getYear() + 1900;
        int month01 = date.getMonth();
        // The day is set to 1 first, so a later month with fewer days than today cannot roll over
        // before getActualMaximum runs.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year01);
        calendar.set(Calendar.MONTH, month01);
        calendar.get(Calendar.YEAR);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当月总天数
     */
    public static int getMonthDays(int year, int month) {
        int days;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                // Gregorian leap rule: 2024 and 2000 give 29, while 1900 gives 28. A month outside
                // 1–12 returns -1.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            default:
                days = -1;
        }


        return days;
    }


    // 判断是否该年
    public static boolean isThisYear(String time) {
        boolean isThis = false;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        if (TextUtils.isEmpty(time))
            return false;


        Calendar calendar = Calendar.getInstance();
        // getYear returns the year minus 1900 on both sides, so the comparison stays consistent.
        int yearint = calendar.getTime().getYear();
        Date date = null;
        try {
            // Only the leading year digits are read, so "2016-05-01" parses as 2016. Empty or
            // unparseable input returns false.
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (date.getYear() == yearint) {
            isThis = true;
        }

        return isThis;
    }

    /**
     * 格式化时间指定格式
     */
    public static String formatDate(long datesetting) {
        // The fully qualified name is needed because the other class has the same simple name as
        // this one. The argument is epoch milliseconds.
        return com.quasaria.clinic.avtivity.coupon.utils.DateUtils.instance()
                .parseDate(new Date(datesetting), "yyyy-MM-dd");
    }

    /**
     * Converts "2016-07-01" to "2016年07月01日". Unparseable input returns null.
     */
    public static String toFormat(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf2.parse(datetime);
            datetime = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            datetime = null;
        }
        return datetime;
    }

    /**
     * 文字+计算两个时间之间时间差
     */
    public static String formatDateForRule(int type, String ClockTime, String WorkingBeginTime, String WorkingEndTime) {
        // Type 1 measures lateness as clock minus begin, and type 2 measures early leave as end
        // minus clock. Types 3 and 4 give fixed text, and any other type gives "". For example,
        // 09:47:30 against 09:00:00 is 2850 s, which gives 47 minutes; 4000 s gives 1 hour 6
        // minutes. Leftover seconds are dropped, and a ParseException leaves whatever text was set
        // so far.
        if (ClockTime == null) {
            return null;
        }
        String text = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date2 = format.parse(ClockTime);
            long time_long = date2.getTime();
            switch (type) {
                case 1://上班
                    long beginTimeDate = format.parse(WorkingBeginTime).getTime();
                    long difference = (time_long - beginTimeDate) / 1000;
                    long hour = difference / 3600;
                    long minute = difference % 3600 / 60;
                    long second = difference % 3600 % 60;
                    // Exactly 3600 s falls to the next branch, and a whole number of hours omits
                    // the minutes part.
                    if (difference > 3600) {//有小时
                        if (minute == 0) {
                            text = "迟到" + hour + "小时";
                        } else {
                            text = "迟到" + hour + "小时" + minute + "分钟";
                        }
                    } else if (difference == 3600) {//正好有一小时
                        text = "迟到1小时";
                    } else { //无小时
                        text = "迟到" + difference / 60 + "分钟";
                    }
                    break;
                case 2://下班
                    long beginTimeDate2 = format.parse(WorkingBeginTime).getTime();
                    long endTimeDate2 = format.parse(WorkingEndTime).getTime();
                    // A positive value means the clock time is before the shift end. For example,
                    // a clock time of 17:20:00 against an end of 18:00:00 gives 2400 s, or 40
                    // minutes.
                    long difference2 = (endTimeDate2 - time_long) / 1000;
                    long hour2 = difference2 / 3600;
                    long minute2 = difference2 % 3600 / 60;
                    long second2 = difference2 % 3600 % 60;
                    if (difference2 > 3600) {//有小时
                        if (minute2 == 0) {
                            text = "早退" + hour2 + "小时";
                        } else {
                            text = "早退" + hour2 + "小时" + minute2 + "分钟";
                        }
                    } else if (difference2 == 3600) {//正好有一小时
                        text = "早退1小时";
                    } else { //无小时
                        text = "早退" + difference2 / 60 + "分钟";
                    }
                    break;
                case 3:
                    text = "下班未打卡";
                    break;
                case 4:
                    text = "";
                    break;

            }
        } catch (ParseException e) {
        }
        return text;
    }

    /**
     * 文字+计算两个时间之间时间差
     */
    public static String formatDateForRule2(int type, String ClockTime, String WorkingBeginTime, String WorkingEndTime) {
        // Same rules as formatDateForRule, but the times are read without seconds, so every
        // difference is a whole number of minutes. Inputs that carry seconds still parse, because
        // trailing text is ignored.
        if (ClockTime == null) {
            return null;
        }
        String text = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date2 = format.parse(ClockTime);
            long time_long = date2.getTime();
            switch (type) {
                case 1://上班
                    long beginTimeDate = format.parse(WorkingBeginTime).getTime();
                    long difference = (time_long - beginTimeDate) / 1000;
                    long hour = difference / 3600;
                    long minute = difference % 3600 / 60;
                    long second = difference % 3600 % 60;
                    if (difference > 3600) {//有小时
                        if (minute == 0) {
                            text = "迟到" + hour + "小时";
                        } else {
                            text = "迟到" + hour + "小时" + minute + "分钟";
                        }
                    } else if (difference == 3600) {//正好有一小时
                        text = "迟到1小时";
                    } else { //无小时
                        text = "迟到" + difference / 60 + "分钟";
                    }
                    break;
                case 2://下班
                    long beginTimeDate2 = format.parse(WorkingBeginTime).getTime();
                    long endTimeDate2 = format.parse(WorkingEndTime).getTime();
                    long difference2 = (endTimeDate2 - time_long) / 1000;
                    long hour2 = difference2 / 3600;
                    long minute2 = difference2 % 3600 / 60;
                    long second2 = difference2 % 3600 % 60;
                    if (difference2 > 3600) {//有小时
                        if (minute2 == 0) {
                            text = "早退" + hour2 + "小时";
                        } else {
                            text = "早退" + hour2 + "小时" + minute2 + "分钟";
                        }
                    } else if (difference2 == 3600) {//正好有一小时
                        text = "早退1小时";
                    } else { //无小时
                        text = "早退" + difference2 / 60 + "分钟";
                    }
                    break;
                case 3:
                    text = "下班未打卡";
                    break;
                case 4:
                    text = "";
                    break;

            }
        } catch (ParseException e) {
        }
        return text;
    }


    /**
     * 文字+计算两个时间之间时间差
     */
    public static String formatDateForRuleClock(String ClockBeginTime, String ClockEndTime) {
        // Over one hour, the minutes are always shown, so 7200 s gives "2小时0分". Exactly 3600 s
        // gives "1小时", and 90 s gives "1分". A ParseException returns "".
        String text = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long beginTimeDate = format.parse(ClockBeginTime).getTime();
            long endTimeDate = format.parse(ClockEndTime).getTime();
            long difference = (endTimeDate - beginTimeDate) / 1000;
            long hour = difference / 3600;
            long minute = difference % 3600 / 60;
            long second = difference % 3600 % 60;
            if (difference > 3600) {//有小时
                text = hour + "小时" + minute + "分";
            } else if (difference == 3600) {//正好有一小时
                text = "1小时";
            } else { //无小时
                text = difference / 60 + "分";
            }
        } catch (ParseException e) {
        }
        return text;
    }

    public interface SumDay {
        String getSubDayItem();
    }

    /**
     * 将服务器返回的时间字符串转成Calendar，且不带时区
     */
    public static Calendar serverDateToStringDate(String strDate) {
        if (strDate == null) {
            return null;
        }
        // The T is a literal and no zone is parsed, so the time is read in the device's default
        // zone. Anything after the seconds, such as fractions or an offset, is ignored. Null or
        // unparseable input returns null.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date = null;
        try {
            date = df.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 判断是否今年
     */
    public static boolean isThisYear(int year) {
        Calendar c = Calendar.getInstance();
        // Compares against the device's current calendar year.
        int y = c.get(Calendar.YEAR);
        return y == year;
    }

    public enum DateType {
        YEAR,
        YEAR_MONTH,
        YEAR_MONTH_DAY,
        YEAR_MONTH_DAY_HOURS_MINUTE,
        MONTH_DAY,
        HOURS_MINUTE,
    }

    /**
     * 判断是否为当天
     */
    public static boolean isToday(Calendar day) {
        if (day == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        // Only the date matters: any time of day on today's date counts as today.
        return equals(day, today);
    }

    /**
     * A static two-argument method, so it does not override Object.equals. Each calendar's fields
     * are read in its own time zone, and the time of day is ignored.
     */
    public static boolean equals(Calendar calendarA, Calendar calendarB) {
        boolean isSameYear = calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth && calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH);
        return isSameYear && isSameMonth && isSameDate;
    }

    /**
     * 判断是否为本月
     */
    public static boolean isThisMonth(String time) {
        boolean b = false;

        SimpleDateFormat mFormater = new SimpleDateFormat("yyyy-MM-dd");

        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            // A null or unparseable string is caught here and gives false.
            date = mFormater.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        cal.setTime(date);

        // Both the year and the month must match, so May of last year is not this month.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffMonth = cal.get(Calendar.MONTH) - pre.get(Calendar.MONTH);
            if (diffMonth == 0) {
                b = true;
            }
        }
        return b;
    }


    /**
     * 判断是否为今年
     */
    public static boolean isThisYears(String time) {
        boolean b = false;

        SimpleDateFormat mFormater = new SimpleDateFormat("yyyy-MM-dd");
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            // Same parsing as isThisMonth; only the calendar year is compared.
            date = mFormater.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            b = true;
        } else {
            b = false;
        }

        return b;
    }

    public static String subdateFormat1(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        Date date = null;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            return datetime;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Calendar.add rolls the year over, so "2016-01" becomes "2015-12". Unparseable input is
        // returned unchanged.
        cl.add(Calendar.MONTH, -1);
        date = cl.getTime();

        datetime = sdf.format(date);

        return datetime;
    }

    public static String adddateFormat1(String datetime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        Date date = null;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            return datetime;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Rolls forward across the year end, so "2016-12" becomes "2017-01".
        cl.add(Calendar.MONTH, 1);
        date = cl.getTime();

        datetime = sdf.format(date);
        return datetime;
    }

    /**
     * 格式化时间   格式  2016-05
     */
    public static String dataFormar(String datetime) {
        // Normalises the month to two digits, so "2016-5" becomes "2016-05". Unparseable input is
        // returned unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        Date date = null;
        try {
            date = sdf.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
            return datetime;
        }
        datetime = sdf.format(date);
        return datetime;
    }

    /**
     * 差值根据传过来的差值判断 是否在这个范围内
     * false  差值大于三0秒
     * true  差值小于三0秒
     *
     * @param a 时间1
     * @param b 时间2
     */
    public static boolean isCloseEnough(long a, long b) {
        long diff = a - b;
        // The absolute difference must be strictly under 30000, which is 30 seconds when the
        // values are milliseconds. A gap of exactly 30000 returns false.
        if ((diff < 0 ? -diff : diff) < 30 * 1000) {
            return true;
        }
        return false;
    }
}
