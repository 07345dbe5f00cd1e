/*
 * Checks an 18-character identity number in a fixed order and returns the message of the first
 * check that fails: length, digits, last character, two-digit prefix, birth date, then the
 * weighted check character. Only when every check passes does it return "YES".
 */
package com.quasaria.clinic.utils.utillibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验（GB 11643-1999：18 位，前 17 位加权求和校验末位）
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String AREA_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * 有效时返回 "YES"，否则返回错误提示
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.length() == 0) {
            return "身份证号码不能为空";
        }
        // Trimming happens before the length test, and upper-casing lets a lower-case x pass as X.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String first17 = id.substring(0, 17);
        if (!first17.matches("\\d{17}")) {
            return "身份证号码前17位应都为数字";
        }
        char last = id.charAt(17);
        if (!(Character.isDigit(last) || last == 'X')) {
            return "身份证号码最后一位应为数字或X";
        }
        // The list is wrapped in commas, so the two-digit prefix can only match a whole entry and
        // never digits that span two entries.
        if (!AREA_CODES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        String birth = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects an impossible day or month instead of rolling it into the
        // next month.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            Calendar min = Calendar.getInstance();
            min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            if (date.after(new Date()) || date.before(min.getTime())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a sum of 13 gives 13 % 11 = 2, and CHECK_CODES[2] is 'X', so the last character
        // must be X.
        if (CHECK_CODES[sum % 11] != last) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "YES";
    }
}
