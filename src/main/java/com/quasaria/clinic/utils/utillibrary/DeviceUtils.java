/*
 * Reads the BSSID and name of the currently connected WiFi through WifiManager, and returns ""
 * whenever that information is not available.
 */
package com.quasaria.clinic.utils.utillibrary;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 设备信息：当前连接的 WiFi
 */
public class DeviceUtils {

    private static WifiInfo getWifiInfo(Context context) {
        try {
            // The system service is taken from the application context; any exception, e.g. a
            // SecurityException, yields null.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return null;
            }
            return wifiManager.getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 当前连接的 WiFi 的 MAC(BSSID)，未连接时返回 ""
     */
    public static String getWifiMacAddr(Context context) {
        WifiInfo info = getWifiInfo(context);
        // getBSSID gives null when there is no connection.
        if (info == null || info.getBSSID() == null) {
            return "";
        }
        return info.getBSSID();
    }

    /**
     * 当前连接的 WiFi 名称(SSID，去掉引号)，未连接时返回 ""
     */
    public static String getWifiName(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        // Android reports this placeholder when no SSID is available, so it is treated like no
        // connection.
        if ("<unknown ssid>".equals(ssid)) {
            return "";
        }
        // A readable name comes wrapped in double quotes, which are stripped, e.g. "Clinic" in
        // quotes → Clinic; an unquoted name is returned as it is.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
