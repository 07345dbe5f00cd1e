/*
 * Reads and writes typed values in one private SharedPreferences file named by SP_NAME, reached
 * through the application context from QieZiApplication on every call.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quasaria.clinic.application.QieZiApplication;

/**
 * 本地存储 SharedPreferences 工具类，使用应用级 Context，可在任意线程调用。
 */
public class SPUtil {

    private static final String SP_NAME = "quasaria_clinic";

    private static SharedPreferences getSp() {
        // Android caches the SharedPreferences instance per name, so every call works on the same
        // in-memory store.
        return QieZiApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 不存在时返回 ""
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        // Reading a key stored as another type, e.g. getInt on a string, throws
        // ClassCastException.
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value right away.
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static void clear() {
        // Removes every key in this file, including keys written by other code using the same
        // name.
        getSp().edit().clear().apply();
    }
}
