/*
 * A singleton whose exit method acts only for a logged-in user. It logs out of JMessageClient,
 * clears the login flag and shows the given text as a toast. It then wipes SPUtil storage while
 * carrying over the phone, address data, city version code and ad flag.
 */
package com.quasaria.clinic.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.common.manager.UserManger;

public class LogoutUtils {


    public static LogoutUtils instance() {
        if (sInstance == null) {
            synchronized (LogoutUtils.class) {
                if (sInstance == null) {
                    sInstance = new LogoutUtils();
                }
            }
        }
        return sInstance;
    }

    private LogoutUtils() {
    }

    /**
     * 退出登录
     */
    public void exit(Context context, String result) {
        boolean b = UserManger.instance().isLogin();
        if (b) {
            JMessageClient.logout();
            UserManger.instance().setIsLogin(false);
            ToastUtils.showToast(result);
            // These values are read before SPUtil.clear so they can be written back afterwards.
            // Without this, the clear would erase them.
            String Phone = SPUtil.getString("Phone");
            String address = SPUtil.getString("AllAddressData");
            String CityVersionCode = SPUtil.getString("CityVersionCode");
            int AdSign = SPUtil.getInt(ConstantApiUrl.GETINDEXAD, 0);
            SPUtil.clear();
            // Called after the clear, so the clear cannot undo this flag.
            UserManger.instance().setIsGuide(true);
            SPUtil.putInt(ConstantApiUrl.GETINDEXAD, AdSign);
            // Empty values are not written back, so a key that held nothing stays absent after
            // logout.
            if (!TextUtils.isEmpty(Phone)) {
                SPUtil.putString("Phone", Phone);
            }
            if (!TextUtils.isEmpty(address)) {
                SPUtil.putString("AllAddressData", address);
            }
            if (!TextUtils.isEmpty(CityVersionCode)) {
                SPUtil.putString("CityVersionCode", CityVersionCode);
            }
        }

    }

    private static LogoutUtils sInstance;

}
