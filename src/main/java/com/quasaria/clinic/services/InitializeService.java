/*
 * Runs start-up requests on the IntentService worker thread. Callers use start(), which tags the
 * Intent with a private action. onHandleIntent ignores any other Intent, then performInit issues
 * the address request. That request's callback decides whether the address JSON and version held
 * through SPUtil are replaced.
 */
package com.quasaria.clinic.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quasaria.clinic.avtivity.home.bean.AllAddressBean;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;
import com.quasaria.clinic.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up work of QieZiApplication, off the main thread: fetches the province/city/district list
 * (SysConfig/GetAddress) that the address pickers read from SP "AllAddressData", and keeps its
 * version in SP "CityVersionCode". Both survive a logout (LogoutUtils).
 */
public class InitializeService extends IntentService {

    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.quasaria.clinic.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Intents from repeated calls are queued and handled one after another, and each runs
     * performInit again.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null Intent, or one with any other action, does nothing.
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            performInit();
        }
    }

    private void performInit() {
        getAllAddress(getApplicationContext());
    }

    /**
     * 获取省市区数据; stored only when the server's VersionNum differs from the one held.
     */
    private static void getAllAddress(Context context) {
        Map<String, Object> map = new HashMap<String, Object>();
        HttpHelper.doGetNoDialog(context, 141, ConstantApiUrl.HMOMECITY, map, AllAddressBean.class, new HttpCallBack<AllAddressBean>() {
            @Override
            public void onSuccess(int requestCode, String json, AllAddressBean bean) {
                // A null bean or an empty Items list leaves the stored data and version untouched.
                if (bean == null || ListUtils.isEmpty(bean.Items)) {
                    return;
                }
                String versionCode = SPUtil.getString("CityVersionCode");
                // Example: with "3" held, data present and the server also sending "3", nothing is
                // written; a server version of "4" overwrites both keys. When no data is stored,
                // it is written even if the versions match. The raw response json is stored, not
                // the parsed bean.
                if (TextUtils.isEmpty(SPUtil.getString("AllAddressData")) || !TextUtils.equals(versionCode, bean.VersionNum)) {
                    SPUtil.putString("AllAddressData", json);
                    SPUtil.putString("CityVersionCode", bean.VersionNum);
                }
            }

            @Override
            public void onError(int ErrorCode, String errorMessage) {
                LogUtil.e("InitializeService", "GetAddress failed: " + ErrorCode + " " + errorMessage);
            }
        });
    }
}
