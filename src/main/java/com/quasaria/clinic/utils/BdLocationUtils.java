/*
 * Obtains one location fix and reverse-geocodes it, handing back a BDLocation filled only with
 * latitude, longitude, an address string and a place description. getLocation checks permissions
 * and enabled providers, and uses the newest last-known fix when one exists. Otherwise it requests
 * a single update and races it against a 15-second timeout, and a shared flag lets only the first
 * of the two report. resolveAddress runs the Geocoder lookup on a new thread and posts OnSuccess
 * back through the main Handler.
 */
package com.quasaria.clinic.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.util.List;
import java.util.Locale;

/**
 * 单次定位：用系统定位服务取得位置，再用 Geocoder 取地址，结果以 BDLocation 交给调用者（主线程回调）。
 */
public class BdLocationUtils {

    /**
     * 等待定位结果的最长时间
     */
    private static final long TIMEOUT_MS = 15000;

    public interface OnLocationListener {
        void OnSuccess(BDLocation location);

        void OnErrror(String message);
    }

    /**
     * Errors for missing permission, no LocationManager, no enabled provider or a
     * SecurityException reach the listener directly on the calling thread. Success and timeout
     * arrive on the main thread.
     */
    public static void getLocation(Context context, final OnLocationListener listener) {
        // The background thread and the callbacks hold only the application context, never the
        // caller's context.
        final Context appContext = context.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        boolean fine = appContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = appContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            listener.OnErrror("定位失败，请在设置中允许应用使用定位权限");
            return;
        }
        final LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.OnErrror("定位失败，设备不支持定位");
            return;
        }
        String provider = null;
        // Network takes over whenever it is enabled; GPS is used only with fine permission and
        // network switched off.
        if (fine && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            listener.OnErrror("定位失败，请打开手机的定位服务后重试");
            return;
        }
        try {
            // A cached fix from any enabled provider, however old, is returned without asking for
            // a new one.
            Location last = lastKnown(manager);
            if (last != null) {
                resolveAddress(appContext, last, listener, mainHandler);
                return;
            }
            // A one-element array lets both anonymous classes read and set the same flag. Both run
            // on the main looper, so no lock is needed.
            final boolean[] done = {false};
            final LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    manager.removeUpdates(this);
                    resolveAddress(appContext, location, listener, mainHandler);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            manager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
            // After 15 s without a fix, the listener is removed and a timeout error is reported.
            // If the fix came first, done is already true and this runnable does nothing.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    manager.removeUpdates(locationListener);
                    listener.OnErrror("定位超时，请检查网络和定位服务后重试");
                }
            }, TIMEOUT_MS);
        } catch (SecurityException e) {
            listener.OnErrror("定位失败，请在设置中允许应用使用定位权限");
        }
    }

    /**
     * Picks the fix with the largest getTime() among the enabled providers; null when none of them
     * has a fix.
     */
    private static Location lastKnown(LocationManager manager) throws SecurityException {
        Location best = null;
        for (String p : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /**
     * 在后台线程取地址，之后在主线程回调
     */
    private static void resolveAddress(final Context context, final Location location,
                                       final OnLocationListener listener, final Handler mainHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = new BDLocation();
                result.setLatitude(location.getLatitude());
                result.setLongitude(location.getLongitude());
                // Address fields start as "", so the caller gets empty strings rather than null
                // when no Geocoder exists or the lookup fails.
                result.setAddrStr("");
                result.setLocationDescribe("");
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> addresses = new Geocoder(context, Locale.CHINA)
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            StringBuilder sb = new StringBuilder();
                            // Address lines are joined without a separator, and null lines are
                            // skipped.
                            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                                if (address.getAddressLine(i) != null) {
                                    sb.append(address.getAddressLine(i));
                                }
                            }
                            result.setAddrStr(sb.toString());
                            // The feature name becomes the description only when it is not already
                            // part of the joined address.
                            if (address.getFeatureName() != null && !sb.toString().contains(address.getFeatureName())) {
                                result.setLocationDescribe(address.getFeatureName());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted whether or not geocoding succeeded, so once coordinates exist OnSuccess
                // is reached exactly once.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.OnSuccess(result);
                    }
                });
            }
        }).start();
    }
}
