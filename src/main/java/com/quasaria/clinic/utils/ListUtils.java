/*
 * Null-safe emptiness check for collections, and joining of string lists into one text, with "/"
 * for display and "," for submission, both done by join.
 */
package com.quasaria.clinic.utils;

import java.util.Collection;
import java.util.List;

/**
 * 集合工具类
 */
public class ListUtils {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 用于显示：以 "/" 连接，例如 A、B、C 得到 "A/B/C"，空集合得到 ""
     */
    public static String List2String(List<String> list) {
        return join(list, "/");
    }

    /**
     * 用于提交：以 "," 连接，与 StringUtils.text2List 互逆
     */
    public static String List2String2(List<String> list) {
        return join(list, ",");
    }

    private static String join(List<String> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // Null and whitespace-only entries are dropped, e.g. ["A", " ", null, "B"] gives
            // "A/B", and a list of only blanks gives "".
            if (s == null || s.trim().length() == 0) {
                continue;
            }
            // The separator goes only between kept items, so the result never starts or ends with
            // one.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
