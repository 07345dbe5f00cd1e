/*
 * Checks MoneyUtils: two-decimal formatting with and without grouping, a ten-thousands short form
 * above a limit, and reading a typed amount while the default locale writes a decimal comma.
 */
package com.quasaria.clinic.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyUtilsTest {

    @Test
    public void formatsAmountsWithTwoDecimals() {
        MoneyUtils money = MoneyUtils.instance();
        assertEquals("1,234.50", money.format(1234.5, true));
        assertEquals("1234.50", money.format(1234.5, false));
        assertEquals("0.50", money.format(0.5, true));
        assertEquals("-0.50", money.format(-0.5, true));
        assertEquals("0.00", money.format(0.0, true));
    }

    @Test
    public void largeAmountsCountInTenThousands() {
        // 123456.78 exceeds the 100000 limit and becomes 12 ten-thousands with 万+; 9999 stays
        // below it and keeps the grouped two-decimal form.
        assertEquals("12万+", MoneyUtils.instance().format(123456.78, 100000));
        assertEquals("9,999.00", MoneyUtils.instance().format(9999, 100000));
    }

    /** A device set to a language that writes 12,5 for 12.5 still reads typed amounts. */
    @Test
    public void readsAnAmountOnACommaDecimalDevice() {
        java.util.Locale was = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            assertEquals(1234.5, MoneyUtils.instance().formartMoney("1234.5"), 0);
        } finally {
            // Restores the saved locale even when the assert fails, so later tests do not run
            // under GERMANY.
            java.util.Locale.setDefault(was);
        }
    }
}
