/*
 * Holds a colour string, a classifier that sorts the current local time into numbered periods of
 * the day, and two-decimal number formatting.
 */
package com.quasaria.clinic.avtivity.shortmessage.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageTools {
    public static String colorBlue = "#605BF5";

    /**
     * 0:默认，1：上午，2:下午，3::晚上
     */
    public static int timeType() {
        int currentTimeType = 0;
        String amStart = "00:00:00";
        String amEnd = "06:00:00";
        String pmStart = "12:00:00";
        String pmEnd = "18:00:00";

        long curtTime = System.currentTimeMillis();
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        Date nowTime = new Date(System.currentTimeMillis());
        // Today's date is joined to fixed clock times, so each boundary is today's instant in the
        // default time zone.
        String currentDate1 = sdfDate.format(nowTime);
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long amStartTime = sdfTime.parse(currentDate1 + " " + amStart)
                    .getTime();

            long amEndTime = sdfTime.parse(currentDate1 + " " + amEnd)
                    .getTime();

            long pmStartTime = sdfTime.parse(currentDate1 + " " + pmStart).getTime();

            long pmEndTime = sdfTime.parse(currentDate1 + " " + pmEnd).getTime();

            // The comparisons are strict, so a time exactly on a boundary falls to the else
            // branch: 06:00:00.000 gives 3, while 14:30 gives 2 and 18:00 onward gives 3.
            if (curtTime > amStartTime && curtTime < amEndTime) {
                currentTimeType = 3;
            } else if (curtTime > amEndTime && curtTime < pmStartTime) {
                currentTimeType = 1;
            } else if (curtTime > pmStartTime && curtTime < pmEndTime) {
                currentTimeType = 2;
            } else {
                currentTimeType = 3;
            }
        } catch (ParseException e) {
            // On a parse failure, 0 is returned.
            e.printStackTrace();
        }
        return currentTimeType;
    }

    public static String decimaFormat2(double d) {
        // This pattern always gives at least one integer digit and exactly two decimals, rounding
        // half-even: 3.14159 gives "3.14" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(d);
    }
}
