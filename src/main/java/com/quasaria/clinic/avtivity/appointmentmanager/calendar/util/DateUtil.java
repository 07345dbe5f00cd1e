/*
 * Converts time text from the server or the screen into Dates, formatted strings, calendar fields
 * and milliseconds, and answers day-level questions such as today, yesterday, lateness and age.
 * Nearly every text method goes through the private parse. It normalizes the text (T to space, and
 * any fraction, Z or +offset cut off), then tries PATTERNS strictly by exact length, then loosely.
 * Results are formatted with a new SimpleDateFormat on every call, or read from a Calendar in the
 * device's default time zone. Failures come back as "", 0, null or false instead of exceptions.
 */
package com.quasaria.clinic.avtivity.appointmentmanager.calendar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。服务器时间形如 "2018-05-03T14:30:00"、"2018-05-03T14:30:00.123"、"2018-05-03 14:30:00"
 * 或 "2018-05-03"；取值方法对无法解析的文字返回 ""（整数返回 0）。
 */
public class DateUtil {

    /**
     * Tried in this order. In the strict pass a pattern is used only when its length equals the
     * text's, so "09:30" meets only "HH:mm" and "2018-05" only "yyyy-MM". In the loose pass order
     * alone decides, which is why each form with a time comes before its date-only form.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd",
            "yyyy-MM",
            "HH:mm:ss",
            "HH:mm",
    };

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday 1 through
     * Saturday 7.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 解析服务器或界面上的时间文字，失败返回 null
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String s = time.trim();
        // The four-letter text "null" is treated the same as a null reference.
        if (s.length() == 0 || "null".equals(s)) {
            return null;
        }
        s = s.replace('T', ' ');
        // 去掉小数秒和时区
        int dot = s.indexOf('.', 10);
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        // A trailing Z or a +hh:mm offset is dropped without shifting the clock, so the wall time
        // is read as device-local time.
        if (s.endsWith("Z")) {
            s = s.substring(0, s.length() - 1);
        }
        int plus = s.indexOf('+', 10);
        if (plus > 0) {
            s = s.substring(0, plus);
        }
        s = s.trim();
        for (String pattern : PATTERNS) {
            // A length match is required before trying, and setLenient(false) rejects out-of-range
            // fields such as month 13, so each pattern here only accepts text shaped exactly like
            // it.
            if (s.length() != pattern.length()) {
                continue;
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
            }
        }
        // 位数不齐（如 "2018-5-3 9:05"）时宽松解析
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Shared by the text-to-text getters: returns "" when parse gives null, otherwise the parsed
     * time in the requested pattern.
     */
    private static String format(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Returns 0 for unreadable text, otherwise the raw Calendar field; Calendar.MONTH read this
     * way is still 0-based.
     */
    private static int field(String time, int field) {
        Date date = parse(time);
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    /**
     * Returns a new Calendar on every call, so callers such as getTimestampString and
     * isbefoNowDate2 can change it freely.
     */
    private static Calendar now() {
        return Calendar.getInstance();
    }

    // ---------- 文字 → 文字 ----------

    /** "yyyy-MM-dd" */
    public static String getYearMonthDay(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd" */
    public static String getYearMonthDay(Date date) {
        // A null Date gives "" through getDate.
        return getDate(date, "yyyy-MM-dd");
    }

    /** "yyyy-MM" */
    public static String getYearMonth(String time) {
        return format(time, "yyyy-MM");
    }

    /** "MM-dd" */
    public static String getMonthDay(String time) {
        return format(time, "MM-dd");
    }

    /** "MM" */
    public static String getMonth(String time) {
        return format(time, "MM");
    }

    /** "yyyy" */
    public static String getyear(String time) {
        return format(time, "yyyy");
    }

    /** "dd" */
    public static String getday(String time) {
        return format(time, "dd");
    }

    /** "HH" */
    public static String getHour(String time) {
        return format(time, "HH");
    }

    /** "mm" */
    public static String getMinutes(String time) {
        return format(time, "mm");
    }

    /** "HH:mm" */
    public static String getHourMinutes(String time) {
        return format(time, "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getYearMonthDayHourMinute(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getYearMonthDayHourMinutes(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getYearMonthDayHourMinutes(Date date) {
        return getDate(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getYearMonthDayHourMinutessecond(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 星期，"周一" … "周日"
     */
    public static String dayForWeek(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // For example, a Monday has DAY_OF_WEEK 2, so index 1 gives "周一".
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 服务器时间 "2018-05-03T14:30:00.123" 转为 "2018-05-03-14:30:00"，供 parseDate(…, "yyyy-MM-dd-HH:mm:ss")
     */
    public static String subTime(String time) {
        if (time == null) {
            return "";
        }
        String s = time.trim();
        // Starts at index 10 for the same reason as parse: only a fraction after the date part is
        // removed.
        int dot = s.indexOf('.', 10);
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        // Only the character right after a ten-character date is replaced, and only when it is T
        // or a space. Shorter text is returned trimmed and otherwise unchanged.
        if (s.length() > 10 && (s.charAt(10) == 'T' || s.charAt(10) == ' ')) {
            s = s.substring(0, 10) + "-" + s.substring(11);
        }
        return s;
    }

    /**
     * "yyyy-MM-dd" 转为 "yyyy年MM月dd日"
     */
    public static String returnDateTime(String time) {
        return format(time, "yyyy年MM月dd日");
    }

    // ---------- 文字 → 整数 ----------

    public static int getIntyear(String time) {
        return field(time, Calendar.YEAR);
    }

    /** 1 … 12 */
    public static int getIntMonth(String time) {
        Date date = parse(time);
        // Parsed once here to catch failure; otherwise field would return 0 and the +1 would turn
        // an unreadable text into month 1.
        if (date == null) {
            return 0;
        }
        return field(time, Calendar.MONTH) + 1;
    }

    public static int getIntday(String time) {
        return field(time, Calendar.DAY_OF_MONTH);
    }

    public static int getIntHour(String time) {
        return field(time, Calendar.HOUR_OF_DAY);
    }

    public static int getIntMinutes(String time) {
        return field(time, Calendar.MINUTE);
    }

    // ---------- 现在 ----------

    /** "yyyy-MM-dd" */
    public static String getNowDates() {
        return getNowDatess("yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getNowDate() {
        return getNowDatess("yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-MM-dd" */
    public static String getNowDate1() {
        return getNowDatess("yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getNowDatess() {
        return getNowDatess("yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getNowDatess2() {
        return getNowDatess("yyyy-MM-dd HH:mm");
    }

    /**
     * Formats the current moment with the caller's pattern; the fixed-pattern "now" methods above
     * all delegate here.
     */
    public static String getNowDatess(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd" */
    public static String getNowYearMonthDay() {
        return getNowDatess("yyyy-MM-dd");
    }

    /** "MM" */
    public static String getNowMonth() {
        return getNowDatess("MM");
    }

    public static int getNowYear() {
        return now().get(Calendar.YEAR);
    }

    /** 1 … 12 */
    public static int getNowMonths() {
        // Calendar.MONTH is 0-based, so January 0 becomes 1.
        return now().get(Calendar.MONTH) + 1;
    }

    public static int getNowDays() {
        return now().get(Calendar.DAY_OF_MONTH);
    }

    public static int getNowHour() {
        return now().get(Calendar.HOUR_OF_DAY);
    }

    public static int getNowMinutes() {
        return now().get(Calendar.MINUTE);
    }

    /** 现在的毫秒数 */
    public static long getNowDatesTime() {
        return System.currentTimeMillis();
    }

    // ---------- 解析 ----------

    /**
     * 解析 "yyyy-MM-dd"（也接受带时间的文字），失败返回 null
     */
    public static Date parseDate(String time) {
        return parse(time);
    }

    /**
     * 按给定格式解析，失败返回 null
     */
    public static Date parseDate(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // Uses the default lenient SimpleDateFormat without parse's cleanup, so the text must
            // follow the given pattern; text left over after a match is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm"（也接受其它服务器格式），失败返回 null
     */
    public static Date parseDate2(String time) {
        return parse(time);
    }

    /**
     * 解析 "yyyy-MM-dd"，失败返回 null
     */
    public static Date stringToDate(String time) {
        return parse(time);
    }

    /**
     * 按格式解析为毫秒数，失败返回 0
     */
    public static long getStringToDate(String time, String pattern) {
        Date date = parseDate(time, pattern);
        if (date == null) {
            // When the given pattern does not fit, the general parse is used instead. For example,
            // "2018-05-03T14:30:00" with "yyyy-MM-dd HH:mm" stops at the T, yet still yields its
            // milliseconds here.
            date = parse(time);
        }
        return date == null ? 0 : date.getTime();
    }

    /**
     * 服务器时间转为毫秒数，失败返回 0
     */
    public static long getLongTime(String time) {
        if (time == null) {
            return 0;
        }
        // Unlike parse, keeps the fractional seconds and adds them back as milliseconds after
        // parsing the part before the dot.
        String s = time.trim().replace('T', ' ');
        // 保留毫秒
        int dot = s.indexOf('.', 10);
        if (dot > 0) {
            // Keeps only the leading digits of the fraction, so "123Z" or "123+08:00" both give
            // "123".
            String fraction = s.substring(dot + 1).replaceAll("[^0-9].*$", "");
            Date date = parse(s.substring(0, dot));
            if (date == null) {
                return 0;
            }
            long millis = 0;
            if (fraction.length() > 0) {
                // Pads with zeros and keeps three digits, so ".5" adds 500 ms and ".123456" adds
                // 123.
                String ms = (fraction + "00").substring(0, 3);
                millis = Long.parseLong(ms);
            }
            return date.getTime() + millis;
        }
        Date date = parse(s);
        return date == null ? 0 : date.getTime();
    }

    // ---------- 格式化 ----------

    /** "yyyy-MM-dd" */
    public static String getDate(Date date) {
        return getDate(date, "yyyy-MM-dd");
    }

    /**
     * Returns "" for a null Date, so the Date-based getters never throw on null.
     */
    public static String getDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getFormatDate(long time, String pattern) {
        // The long is read as milliseconds since the epoch and shown in the device's zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 聊天时间戳：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"
     */
    public static String getTimestampString(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Calendar today = now();
        Calendar yesterday = now();
        // Calendar.add rolls across month and year ends, so on the first of a month "yesterday" is
        // the last day of the previous month.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Checks run from the nearest range outward: today, then yesterday, then the same year,
        // and otherwise the full date.
        if (sameDay(c, today)) {
            return getDate(date, "HH:mm");
        }
        if (sameDay(c, yesterday)) {
            return "昨天 " + getDate(date, "HH:mm");
        }
        if (c.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return getDate(date, "MM-dd HH:mm");
        }
        return getDate(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时段长度，例如 ("9","0","9","30") → "30分钟"，("9","0","10","30") → "1小时30分钟"；无法计算时为 ""
     */
    public static String getSection(String startHour, String startMinute, String endHour, String endMinute) {
        int minutes;
        try {
            // Blank or non-numeric parts make parseInt throw, and a null part throws on trim; both
            // give "".
            minutes = (Integer.parseInt(endHour.trim()) * 60 + Integer.parseInt(endMinute.trim()))
                    - (Integer.parseInt(startHour.trim()) * 60 + Integer.parseInt(startMinute.trim()));
        } catch (Exception e) {
            return "";
        }
        // An end at or before the start, such as ("23","0","1","0"), yields a negative or zero
        // difference and so "".
        if (minutes <= 0) {
            return "";
        }
        // 90 minutes gives 1 hour and 30 minutes, so "1小时30分钟"; exactly 120 gives "2小时".
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + "分钟";
        }
        if (rest == 0) {
            return hours + "小时";
        }
        return hours + "小时" + rest + "分钟";
    }

    /**
     * 日期减去 days 天，返回 "yyyy-MM-dd"
     */
    public static String toDeletedays(String time, int days) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A negative days value moves forward instead; crossing a month start gives the previous
        // month's last day.
        c.add(Calendar.DAY_OF_MONTH, -days);
        return getDate(c.getTime());
    }

    // ---------- 比较 ----------

    private static boolean sameDay(Calendar a, Calendar b) {
        // Year and day-of-year must both match, so the same day in different years is not the same
        // day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 是否同一天
     */
    public static boolean isSameDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(date1);
        Calendar b = Calendar.getInstance();
        b.setTime(date2);
        return sameDay(a, b);
    }

    /**
     * 是否在现在之后
     */
    public static boolean isAfterNowDate(Date date) {
        // Strictly after the current millisecond; an equal time gives false.
        return date != null && date.after(new Date());
    }

    /**
     * 现在是否在 date 之前（即 date 尚未到来）
     */
    public static boolean isbefoNowDate(Date date) {
        return date != null && new Date().before(date);
    }

    /**
     * 按天比较：date 是今天或今天以后时为 true，今天以前为 false
     */
    public static boolean isbefoNowDate2(Date date) {
        if (date == null) {
            return false;
        }
        Calendar today = now();
        // Sets the time to today's midnight, so any time today counts as "not before". For
        // example, earlier today gives true, and 23:59 yesterday gives false.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return !date.before(today.getTime());
    }

    /**
     * 是否是今天
     */
    public static boolean isToday(String time) {
        Date date = parse(time);
        return date != null && isSameDate(date, new Date());
    }

    /**
     * 打卡迟到/早退时长：actual 晚于 expected 时返回相差的时长（如 "1小时5分钟"），否则返回 ""。
     * 两个时间都可以是完整的日期时间，也可以只有 "HH:mm(:ss)"，只有时间时按同一天比较。
     */
    public static String IsLate(String expected, String actual) {
        int expectedMinutes = minutesOfDay(expected);
        int actualMinutes = minutesOfDay(actual);
        // Either text being unreadable gives "".
        if (expectedMinutes < 0 || actualMinutes < 0) {
            return "";
        }
        int diff = actualMinutes - expectedMinutes;
        // Both texts need a date before whole dates are compared; otherwise only the minutes of
        // the day are compared. So "08:30" against "09:35" gives 65 minutes, "1小时5分钟".
        if (hasDate(expected) && hasDate(actual)) {
            // Each time is cut down to whole minutes since the epoch before subtracting, so
            // seconds do not add a minute.
            diff = (int) (parse(actual).getTime() / 60000 - parse(expected).getTime() / 60000);
        }
        if (diff <= 0) {
            return "";
        }
        int hours = diff / 60;
        int minutes = diff % 60;
        if (hours == 0) {
            return minutes + "分钟";
        }
        if (minutes == 0) {
            return hours + "小时";
        }
        return hours + "小时" + minutes + "分钟";
    }

    private static boolean hasDate(String time) {
        // A dash or slash is taken to mean the text carries a date; a time such as "09:30" has
        // neither.
        return time.indexOf('-') >= 0 || time.indexOf('/') >= 0;
    }

    /**
     * Returns -1 as the failure value because 0 is a valid result, midnight.
     */
    private static int minutesOfDay(String time) {
        Date date = parse(time);
        if (date == null) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    // ---------- 年龄 ----------

    /**
     * 年龄对应的出生日期（今天往前 age 年）
     */
    public static Date getBirthdayByAge(int age) {
        Calendar c = now();
        // Calendar keeps the month and day when subtracting years; a 29 February today becomes 28
        // February in a non-leap target year.
        c.add(Calendar.YEAR, -age);
        return c.getTime();
    }

    /**
     * 周岁
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = now();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // A birthday in the future gives 0 instead of a negative age.
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is subtracted while this year's birthday is still ahead. For example, a
        // birthday on the 15th of a month with today being the 14th of that month gives the year
        // difference minus one.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
