/*
 * For each edit, builds the text as it would read after the edit and tests that candidate.
 * Returning null keeps the edit, "" drops it, and any other string replaces the inserted text.
 */
package com.quasaria.clinic.avtivity.income.views;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits and one point, at most 2 decimals, at most MAX_VALUE. A leading point
 * becomes "0.".
 */
public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final double MAX_VALUE = 99999999.99;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        if (sourceText.length() == 0) {
            // a deletion
            return null;
        }
        // One bad character refuses the whole insert, so pasting "12a" adds nothing.
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if (!Character.isDigit(c) && c != '.') {
                return "";
            }
        }
        // For example, dest "12.3" with "4" inserted at the end gives the candidate "12.34".
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        int pointIndex = result.indexOf(POINTER);
        // The first and last point differ only when there are at least two points, so "1.2." is
        // refused.
        if (pointIndex != result.lastIndexOf(POINTER)) {
            return "";
        }
        // The number of decimals is length minus pointIndex minus 1. "12.345" has its point at 2,
        // and 6-2-1=3 is over 2.
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        if (result.equals(POINTER)) {
            return "0.";
        }
        // A trailing point passes: "5." parses as 5.0 and is kept.
        try {
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
