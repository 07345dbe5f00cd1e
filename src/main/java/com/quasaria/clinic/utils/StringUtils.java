/*
 * Null-safe helpers that turn server strings and doubles into display text, parse typed amounts
 * back into numbers, and split and join comma lists. They also pick tooth codes by dentition,
 * colour search matches and keep amount fields in range. Most text helpers share isBlank, which
 * also treats the literal "null" as empty. Number output goes through format, which maps NaN and
 * infinity to 0 and drops the minus sign from a zero result. setMax and InputFilterMinMax parse
 * with formartMoney and write back with formatString3, whose plain two-decimal output formartMoney
 * can read again.
 */
package com.quasaria.clinic.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.quasaria.clinic.application.QieZiApplication;
import com.quasaria.clinic.avtivity.golden.bean.AllPatientBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串与金额格式化工具
 */
public class StringUtils {

    private static boolean isBlank(String s) {
        // Only the exact text "null" counts; " null " or "NULL" do not, while whitespace-only text
        // does.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * null、"null" 返回 ""，否则原样返回
     */
    public static String formatEmptyString(String s) {
        // Non-blank text is returned untrimmed.
        return isBlank(s) ? "" : s;
    }

    /**
     * 为空时显示占位 "--"
     */
    public static String formatEmptyString2(String s) {
        return isBlank(s) ? "--" : s;
    }

    /**
     * 为空时显示占位 "-"
     */
    public static String formatEmptyStringLin(String s) {
        return isBlank(s) ? "-" : s;
    }

    /**
     * null 返回 ""，否则原样返回
     */
    public static String isEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String format(double value, String pattern, RoundingMode mode) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        DecimalFormat df = new DecimalFormat(pattern);
        df.setRoundingMode(mode);
        String s = df.format(value);
        // "-0.00" 显示为 "0.00"
        if (s.startsWith("-") && df.format(0).equals(s.substring(1))) {
            // Example: -0.001 with "0.00" formats as "-0.00"; the rest after the sign equals
            // df.format(0), so the sign is dropped.
            s = s.substring(1);
        }
        return s;
    }

    /**
     * 两位小数，例如 1000 → "1000.00"
     */
    public static String formatString(double value) {
        return format(value, "0.00", RoundingMode.HALF_UP);
    }

    /**
     * 去掉多余的 0，最多两位小数，例如 1000.0 → "1000"，12.5 → "12.5"
     */
    public static String formatString2(double value) {
        // Example: 3.456 → "3.46".
        return format(value, "0.##", RoundingMode.HALF_UP);
    }

    /**
     * 输入框中的金额：两位小数，不分千位，多余位数舍去
     */
    public static String formatString3(double value) {
        // DOWN cuts toward zero: 12.349 → "12.34", -1.239 → "-1.23".
        return format(value, "0.00", RoundingMode.DOWN);
    }

    /**
     * 千分位两位小数，例如 12345.6 → "12,345.60"
     */
    public static String formatString4(double value) {
        return format(value, "#,##0.00", RoundingMode.HALF_UP);
    }

    /**
     * 千分位两位小数
     */
    public static String formatPrice2(double value) {
        return format(value, "#,##0.00", RoundingMode.HALF_UP);
    }

    /**
     * 千分位两位小数
     */
    public static String formatPrice3(double value) {
        return format(value, "#,##0.00", RoundingMode.HALF_UP);
    }

    /**
     * 金额文字转为数字：去掉千分位逗号、"￥" 和空格，无法解析时为 0
     */
    public static double formartMoney(String s) {
        if (s == null) {
            return 0;
        }
        // Both full-width and half-width yen signs are removed, so "￥1,234.50" → 1234.5.
        String str = s.replace(",", "").replace("￥", "").replace("¥", "").replace(" ", "").trim();
        // A lone "." or "-" (half-typed input) gives 0 instead of a parse error.
        if (str.length() == 0 || ".".equals(str) || "-".equals(str)) {
            return 0;
        }
        try {
            double d = Double.parseDouble(str);
            // Texts such as "NaN" or "Infinity" parse without error, so they are mapped to 0 here.
            return (Double.isNaN(d) || Double.isInfinite(d)) ? 0 : d;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 按预设的整数去掉余数，例如 (1234.5, 1000) → 1000.0
     */
    public static double formartIntMoney(double money, int presetValue) {
        // A zero step would make the remainder NaN, so the amount is returned unchanged.
        if (presetValue == 0) {
            return money;
        }
        // The remainder keeps the sign of money, so negative amounts move toward zero: (-1234.5,
        // 1000) → -1000.0.
        return money - money % presetValue;
    }

    /**
     * 转为整数，无法解析时为 0（"12.0" 之类取整数部分）
     */
    public static int formartInt(String s) {
        if (isBlank(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                // The cast truncates toward zero ("12.9" → 12, "-3.7" → -3) and clamps
                // out-of-range values, so "3000000000" gives Integer.MAX_VALUE.
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * 名字超过 length 个字时截断并加 "..."，空时为 ""
     */
    public static String formatName(String name, int length) {
        if (isBlank(name)) {
            return "";
        }
        if (name.length() > length) {
            // length counts UTF-16 chars; a five-char name with length 3 keeps three chars plus
            // "...". Names at or under the limit come back untrimmed.
            return name.substring(0, length) + "...";
        }
        return name;
    }

    /**
     * 文字为空时返回 defaultText，超过 length 个字时截断并加 "..."
     */
    public static String formatLength(String text, String defaultText, int length) {
        if (isBlank(text)) {
            return defaultText;
        }
        if (text.length() > length) {
            return text.substring(0, length) + "...";
        }
        return text;
    }

    private static String twoDigits(int value) {
        // Only 0–9 are padded; negatives and values over 99 come back as they are, e.g. 123 →
        // "123".
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 补足两位，例如 5 → "05"
     */
    public static String formatData(int value) {
        return twoDigits(value);
    }

    private static String twoDigits(String value) {
        if (isBlank(value)) {
            return "00";
        }
        String v = value.trim();
        // Trimmed first; only a one-char result is padded, so "123" stays "123" and blank text
        // gives "00".
        return v.length() == 1 ? "0" + v : v;
    }

    /**
     * 补足两位，例如 "9" → "09"
     */
    public static String formartTime(String value) {
        return twoDigits(value);
    }

    /**
     * 补足两位，例如 "0" → "00"
     */
    public static String formatZero(String value) {
        return twoDigits(value);
    }

    /**
     * 月份或日期补足两位，例如 3 → "03"
     */
    public static String formatMonthOrDay(int value) {
        return twoDigits(value);
    }

    /**
     * 按每条 size 个字计算条数，例如 71 个字、每条 70 个字 → 2；空文字 → 0
     */
    public static int stringToNum(String text, int size) {
        if (TextUtils.isEmpty(text) || size <= 0) {
            return 0;
        }
        // Ceiling division: 71 chars with size 70 gives (71 + 69) / 70 = 2.
        return (text.length() + size - 1) / size;
    }

    /**
     * c 在 s 中出现的次数
     */
    public static int getCount(String s, char c) {
        if (s == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                count++;
            }
        }
        return count;
    }

    /**
     * 以 "," 分隔的文字转为列表（与 ListUtils.List2String2 互逆），空文字得到空列表
     */
    public static ArrayList<String> text2List(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (isBlank(text)) {
            return list;
        }
        // Splits on both the ASCII comma and the full-width comma; parts are trimmed and empty
        // ones dropped, so "a，b,, c " → [a, b, c].
        String[] parts = text.split("[,，]");
        for (String part : parts) {
            String p = part.trim();
            if (p.length() > 0) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * 牙位列表的显示文字，以 "," 连接
     */
    public static String getToothName(ArrayList<String> tooths) {
        if (tooths == null || tooths.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String tooth : tooths) {
            // Blank entries, including "null", are skipped; kept codes are trimmed.
            if (isBlank(tooth)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(tooth.trim());
        }
        return sb.toString();
    }

    /**
     * 取出属于某一牙列的牙位：type 1 恒牙(11-48)，type 2 乳牙(51-85)。结果是新的列表，去掉空白和重复。
     */
    public static ArrayList<String> getToothName(ArrayList<String> tooths, int type) {
        ArrayList<String> result = new ArrayList<>();
        if (tooths == null) {
            return result;
        }
        for (String tooth : tooths) {
            if (isBlank(tooth)) {
                continue;
            }
            String t = tooth.trim();
            // Only the first character decides the dentition; the second digit is not checked, and
            // any type other than 1 or 2 yields an empty list.
            char quadrant = t.charAt(0);
            boolean permanent = quadrant >= '1' && quadrant <= '4';
            boolean milk = quadrant >= '5' && quadrant <= '8';
            if ((type == 1 && permanent) || (type == 2 && milk)) {
                // Duplicates are compared after trimming, so " 11" and "11" count once; the order
                // of first appearance is kept.
                if (!result.contains(t)) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    /**
     * 就诊目的名称，以 "/" 连接
     */
    public static String getAim(List<AllPatientBean.ItemsBean.AimBean> aims) {
        if (aims == null || aims.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (AllPatientBean.ItemsBean.AimBean aim : aims) {
            // Null items and blank names are skipped; names are appended untrimmed.
            if (aim == null || isBlank(aim.Name)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(aim.Name);
        }
        return sb.toString();
    }

    /**
     * 把 text 中所有的 key 以 color(颜色资源) 显示
     */
    public static CharSequence highlight(String key, String text, int color) {
        if (text == null) {
            // A null text yields an empty String, not a Spannable.
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return spannable;
        }
        // color is a resource id, resolved through the application context.
        int colorValue = QieZiApplication.getContext().getResources().getColor(color);
        int index = text.indexOf(key);
        while (index >= 0) {
            // Each match needs its own span object, since setting the same span object again only
            // moves it.
            spannable.setSpan(new ForegroundColorSpan(colorValue), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: key "aa" in "aaa"
            // colours only the first two chars.
            index = text.indexOf(key, index + key.length());
        }
        return spannable;
    }

    /**
     * 限制输入框的金额：最多两位小数，大于 max 改为 max，小于 min 改为 min。
     * 改动了输入框的文字时返回 true，输入保持原样时返回 false。
     */
    public static boolean setMax(EditText editText, double max, double min) {
        String input = editText.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // A lone "." is cleared instead of being parsed.
        if (".".equals(input)) {
            editText.setText("");
            return true;
        }
        // Unparseable text counts as 0, so when min is above 0 it is replaced by min.
        double value = formartMoney(input);
        String replace = null;
        // The range checks run before decimal trimming; e.g. max 100 and input "150" becomes
        // "100.00", written without thousands separators so the field stays parseable.
        if (value > max) {
            replace = formatString3(max);
        } else if (value < min) {
            replace = formatString3(min);
        } else if (input.contains(".") && input.indexOf(".") < input.length() - 3) {
            replace = input.substring(0, input.indexOf(".") + 3);
        }
        if (replace == null) {
            return false;
        }
        // setText fires the field's TextWatchers again; the true result tells the caller that this
        // method changed the text.
        editText.setText(replace);
        editText.setSelection(replace.length());
        return true;
    }

    /**
     * 座机号 "区号-号码" 分别填入左右两个控件；没有区号时左边为空
     */
    public static void setTel(TextView left, TextView right, String tel) {
        if (isBlank(tel)) {
            left.setText("");
            right.setText("");
            return;
        }
        // Splits at the first "-" only: "0755-1234-5" gives "0755" and "1234-5".
        int index = tel.indexOf("-");
        if (index >= 0) {
            left.setText(tel.substring(0, index));
            right.setText(tel.substring(index + 1));
        } else {
            left.setText("");
            right.setText(tel);
        }
    }

    /**
     * 限制输入的数值在 [min, max] 之内
     */
    public static class InputFilterMinMax implements InputFilter {

        private final double min;
        private final double max;

        public InputFilterMinMax(String min, String max) {
            // Bounds that cannot be parsed become 0 through formartMoney.
            this.min = formartMoney(min);
            this.max = formartMoney(max);
        }

        public InputFilterMinMax(double min, double max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit: dest with [dstart, dend) replaced
            // by source[start, end).
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // Returning null accepts the edit; an emptied field, or a lone "-" when negatives are
            // allowed, is let through.
            if (result.length() == 0 || (min < 0 && "-".equals(result))) {
                return null;
            }
            try {
                double input = Double.parseDouble(result);
                // 逐位输入时未输完的数值（绝对值还会变大）也允许
                if ((input >= min || input >= 0) && (input <= max || input <= 0)) {
                    return null;
                }
            } catch (NumberFormatException ignored) {
            }
            // Returning "" drops the typed characters, so out-of-range text and unparseable text
            // such as "1.2.3" or a leading "." never reach the field.
            return "";
        }
    }
}
