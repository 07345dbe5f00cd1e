/*
 * Small view helpers that all use the application context from QieZiApplication: the trimmed text
 * of a TextView, freshly inflated empty-state views, and a check whether a time text falls in the
 * current year.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quasaria.clinic.R;
import com.quasaria.clinic.application.QieZiApplication;

import java.util.Calendar;

/**
 * 界面工具类
 */
public class UIUtils {

    public static Context getContext() {
        return QieZiApplication.getContext();
    }

    /**
     * 去掉首尾空白后的文字，控件为 null 时返回 ""
     */
    public static String getText(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        // Trimmed, so whitespace-only content gives "".
        return textView.getText().toString().trim();
    }

    /**
     * 列表无数据时显示的空布局
     */
    public static View getEmptyView() {
        // Inflated anew without a parent on each call, so every list gets its own view and the
        // root's layout attributes only take effect once it is added to a parent.
        return View.inflate(getContext(), R.layout.common_empty_view, null);
    }

    /**
     * 搜索无结果时显示的空布局
     */
    public static View getSearchInterViewEmptyView() {
        return View.inflate(getContext(), R.layout.common_empty_view_tv, null);
    }

    /**
     * 时间文字（以 yyyy 开头）是否是今年
     */
    public static boolean isThisYear(String time) {
        if (time == null || time.length() < 4) {
            return false;
        }
        try {
            // Only the first four characters are read; shorter text, or text not starting with
            // four digits, gives false.
            int year = Integer.parseInt(time.substring(0, 4));
            // Compared with the device's current year in its default time zone.
            return year == Calendar.getInstance().get(Calendar.YEAR);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
