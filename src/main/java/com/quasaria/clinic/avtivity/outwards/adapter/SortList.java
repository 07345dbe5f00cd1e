package com.quasaria.clinic.avtivity.outwards.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the digit string of one quadrant of tooth numbers ("11".."48", "51".."85"): the second
 * digit of each tooth, sorted so the numbers grow away from the midline on the chart. Left
 * quadrants read largest first, right quadrants smallest first.
 */
public class SortList {

    /**
     * Left quadrant: digits largest first, so ["13","11","15"] gives "531". Null or empty gives "".
     */
    public static String SortParseA(ArrayList<String> data) {
        List<Integer> digits = digits(data);
        Collections.sort(digits, Collections.<Integer>reverseOrder());
        return join(digits);
    }

    /**
     * Right quadrant: digits smallest first, so ["23","21","25"] gives "135". Null or empty gives "".
     */
    public static String SortParse(ArrayList<String> data) {
        List<Integer> digits = digits(data);
        Collections.sort(digits);
        return join(digits);
    }

    private static List<Integer> digits(ArrayList<String> data) {
        List<Integer> digits = new ArrayList<>();
        if (data != null) {
            for (String tooth : data) {
                if (tooth != null && tooth.length() > 1 && Character.isDigit(tooth.charAt(1))) {
                    digits.add(tooth.charAt(1) - '0');
                }
            }
        }
        return digits;
    }

    private static String join(List<Integer> digits) {
        StringBuilder sb = new StringBuilder();
        for (Integer digit : digits) {
            sb.append(digit);
        }
        return sb.toString();
    }
}
