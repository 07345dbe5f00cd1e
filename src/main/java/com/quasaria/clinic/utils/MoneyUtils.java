/*
 * Turns amounts into display strings with two decimals, optional thousands grouping, a currency
 * sign or a 万 abbreviation above a limit, and parses such strings back into doubles. The sign and
 * 万 variants build on format(double, boolean), and filterMaxValue runs typed EditText text through
 * formartMoney and format to clamp it. The one lazily created instance holds no state, so calls
 * can come in any order.
 */
package com.quasaria.clinic.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * <p>Description:钱数总结获取</p>
 */
public class MoneyUtils {

    private static MoneyUtils sInstance;

    private MoneyUtils() {

    }

    /**
     * Builds the shared instance on first call; the second null check inside the class lock stops
     * a thread that waited on the lock from building another one.
     */
    public static MoneyUtils instance() {

        if (sInstance == null) {
            synchronized (MoneyUtils.class) {
                if (sInstance == null) {
                    sInstance = new MoneyUtils();
                }
            }
        }

        return sInstance;
    }

    /**
     * @param money      金钱
     * @param isDivision 是否千分位分割
     */
    public String format(double money, boolean isDivision) {
        String string = null;
        if (0.0 == money) {
            string = "0.00";
        } else {
            DecimalFormat decimalFormat = null;
            // Both patterns force two decimals, and DecimalFormat rounds HALF_EVEN by default, so
            // 1234.5 gives "1,234.50" with grouping and "1234.50" without.
            if (isDivision) {
                decimalFormat = new DecimalFormat("#,###.00");//千分位
            } else {
                decimalFormat = new DecimalFormat("###.00");
            }
            string = decimalFormat.format(money);
            if ("NaN".equals(string)) {
                string = "0.00";
            } else if (!string.contains(".")) {
                string += ".00";
            }
            // The "###" integer part prints nothing for amounts under one, so 0.5 comes out ".50"
            // and becomes "0.50", and -0.5 comes out "-.50" and becomes "-0.50".
            if (string.indexOf(".") == 0) {
                string = "0" + string;
            } else if (string.contains("-") && 1 == string.indexOf(".")) {
                string = "-0" + string.replace("-", "");
            }
        }
        return string;

    }

    /**
     * 功能描述：获取万字符
     *
     * @param money
     * @param maxMoney 最大元值
     * @return 返回小于maxMoney的显示完全的钱，反之返回以万为单位的金额
     */
    public String format(double money, double maxMoney) {
        String string = null;
        // At or above maxMoney the amount is cut to whole units and then to whole ten-thousands:
        // 123456789 drops its remainder 6789, becomes "123450000", loses its last four characters
        // to "12345" and prints as "12,345万+".
        if (money >= maxMoney) {
            long number = (long) money;
            long temp = number % 10000;
            String longString = String.valueOf(number - temp);//万
            longString = longString.substring(0, longString.length() - 4);
            DecimalFormat decimalFormat = new DecimalFormat("#,###");//千分位
            string = decimalFormat.format(Long.parseLong(longString)) + "万+";
        } else {
            string = format(money, true);
        }
        return string;
    }

    /**
     * 功能描述：获取万字符
     *
     * @param money
     * @param maxMoney 最大元值
     * @return 返回小于maxMoney的显示完全的钱，反之返回以万为单位的金额
     */
    public String format(double money, String dollarSign, double maxMoney) {
        String string = null;
        if (money >= maxMoney) {
            long number = (long) money;
            long temp = number % 10000;
            String longString = String.valueOf(number - temp);//万
            longString = longString.substring(0, longString.length() - 4);
            DecimalFormat decimalFormat = new DecimalFormat("#,###");//千分位
            string = dollarSign + decimalFormat.format(Long.parseLong(longString)) + "万+";
        } else {
            string = format(money, dollarSign, true);
        }
        return string;
    }


    /**
     * @param money      金钱
     * @param isDivision 是否千分位分割
     * @return
     */
    public String format(double money, String dollarSign, boolean isDivision) {
        String formatted = "";
        // The minus sign is moved in front of the currency sign, so -1234.5 with "￥" and grouping
        // gives "-￥1,234.50"; the inner format runs twice here.
        if (format(money, isDivision).contains("-")) {
            formatted = "-" + dollarSign + format(money, isDivision).replace("-", "");
        } else {
            formatted = dollarSign + format(money, isDivision);
        }
        return formatted;
    }

    /**
     * 按预设的整数去掉余数
     */
    public double formartIntMoney(double money, int presetValue) {
        // Cuts toward zero to a multiple of presetValue: 1234.5 with 100 leaves a remainder of
        // 34.5 and returns 1200.0, and -150 with 100 returns -100.0. A presetValue of 0 yields
        // NaN, because the remainder is taken in double arithmetic.
        return money - money % presetValue;
    }

    /**
     * 格式化为数字，去除千分位
     */
    public double formartMoney(String string) {
        double sum = 0;
        // Grouping commas and the "￥" sign are stripped before the emptiness check, so "￥" or ","
        // alone returns 0.
        if (string.contains(",")) {
            string = string.replace(",", "");
        }
        if (string.contains("￥")) {
            string = string.replace("￥", "");
        }
        if (TextUtils.isEmpty(string) || string.indexOf(".") == 0) {
            return 0;
        }
        // A trailing dot is dropped ("12." to "12") and minus signs are removed, so "-5" parses as
        // 5.0; text with two or more dots loses every dot, so "1.2.3" becomes 123.0.
        if (string.indexOf(".") == string.length() - 1) {
            string = string.replace(".", "");
        }
        if (string.contains("-")) {
            string = string.replace("-", "");
        }
        if (StringUtils.getCount(string, '.') > 1) {
            string = string.replace(".", "");
        }
        // Text that is still not a number makes parseDouble throw NumberFormatException; otherwise
        // "2.345" rounds HALF_EVEN to 2.34.
        sum = BigDecimal.valueOf(Double.parseDouble(string)).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
        return sum;
    }

    /**
     * 最多输入两位小数点，并限定最大输入金额
     */
    public boolean filterMaxValue(EditText editText, double maxValue) {
        boolean isChanged = true;
        String inputString = editText.getText().toString().trim();
        if (TextUtils.isEmpty(inputString)) {
        } else if (inputString.equals(".")) {
            editText.setText("");
        } else {
            // Input above maxValue is replaced by maxValue with two decimals and no grouping, so
            // 500 becomes "500.00", and the cursor moves to the end.
            if (formartMoney(inputString) > formartMoney(maxValue + "")) {
                inputString = format(maxValue, false);
                editText.setText(inputString);
                editText.setSelection(inputString.length());
            } else if (inputString.contains(".")) {
                int dotIndex = inputString.indexOf(".");
                if (dotIndex < 0) {
                    return isChanged;
                }
                // More than two digits after the dot are cut: in "12.345" the dot sits at 2, which
                // is below 6 - 3, so the text becomes "12.34".
                if (inputString.indexOf(".") < inputString.length() - 3) {
                    String temp = inputString.substring(0, inputString.indexOf(".") + 3);
                    editText.setText(temp);
                    editText.setSelection(temp.length());
                } else {
                    isChanged = false;
                }

            } else {
                isChanged = false;
            }
        }
        return isChanged;
    }
}
