/*
 * Wraps android.util.Log with a default tag and suppresses d and i output when Constant.isRelase
 * is true, while e always logs.
 */
package com.quasaria.clinic.utils;

import android.util.Log;

import com.quasaria.clinic.common.config.Constant;

/**
 * 日志工具类，发布版(Constant.isRelase)不输出 debug/info 日志。
 */
public class LogUtil {

    private static final String TAG = "Quasaria";

    private static boolean isDebug() {
        return !Constant.isRelase;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug()) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String title, String msg) {
        if (isDebug()) {
            // Title and message are joined with ": "; a null in either appears as "null".
            Log.i(tag, title + ": " + msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
