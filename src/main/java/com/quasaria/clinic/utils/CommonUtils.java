/*
 * Static helpers for device and app details. The version code is read through the application
 * context, the device type is a fixed string, the device id is ANDROID_ID, and screen size and dp
 * conversion come from display metrics. getResolution, getScreenWidth and getScreenHight all go
 * through getScreenMetrics.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.quasaria.clinic.application.QieZiApplication;

/**
 * 设备与应用信息工具类
 */
public class CommonUtils {

    /**
     * 设备类型：Android
     */
    public static final String DEVICE_TYPE_ANDROID = "Android";

    /**
     * 应用版本号(versionCode)，取不到时返回 ""
     */
    public static String getAppVersionCode() {
        Context context = QieZiApplication.getContext();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is returned as text; any failure, or a missing application context,
            // gives "".
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String GetDeviceType() {
        return DEVICE_TYPE_ANDROID;
    }

    /**
     * 设备标识(ANDROID_ID)，可能为 null
     */
    public static String GetDeviceToken(Context context) {
        try {
            // Any exception while reading the setting gives null.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 屏幕分辨率，形如 "1080*1920"
     */
    public static String getResolution(Context context) {
        Point point = getScreenMetrics(context);
        return point.x + "*" + point.y;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getScreenMetrics(context).x;
    }

    public static int getScreenHight(Context context) {
        return getScreenMetrics(context).y;
    }

    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Uses the default display's metrics; without a WindowManager it falls back to the
        // resources' metrics.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
