package com.quasaria.clinic.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.bean.FileValidate;
import com.quasaria.clinic.avtivity.home.bean.FormValidate;
import com.quasaria.clinic.avtivity.home.bean.SysytemConfigBean;
import com.quasaria.clinic.avtivity.home.db.AppSettingNewDataUtils;
import com.quasaria.clinic.avtivity.home.db.FileValidateNewDataUtils;
import com.quasaria.clinic.avtivity.home.db.FormValidateNewDataUtils;
import com.quasaria.clinic.common.config.ConstantApiUrl;
import com.quasaria.clinic.http.HttpHelper;
import com.quasaria.clinic.interfaces.HttpCallBack;
import com.quasaria.clinic.utils.ListUtils;
import com.quasaria.clinic.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Started by SplashActivity on every cold start: syncs the app settings, the file rules and the
 * form rules from /SysConfig/DatabaseSync into the greenDAO tables of NewQuasaria.db, then stops.
 * The newest stamp of each table is sent, so the server may answer with the changed rows only.
 */
public class AppSettingService extends Service {

    private static final String TAG = "AppSettingService";

    private Map<String, Object> mObjectMap = new HashMap<String, Object>();

    private boolean isSyncing;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isSyncing) {
            getDatabaseSync();
        }
        return START_NOT_STICKY;
    }

    private void getDatabaseSync() {
        isSyncing = true;
        mObjectMap.clear();
        mObjectMap.put("AppSettingEditTime", AppSettingNewDataUtils.instance(this).getMaxEditTime());
        mObjectMap.put("FileValidateEditTime", FileValidateNewDataUtils.instance(this).getMaxEditTime());
        mObjectMap.put("FormValidateEditTime", FormValidateNewDataUtils.instance(this).getMaxEditTime());
        // A Service has no window, so the request runs without the loading dialog.
        HttpHelper.doGetNoDialog(getApplicationContext(), 140, ConstantApiUrl.HOST_CLINIC + ConstantApiUrl.GET_REGEXS, mObjectMap,
                SysytemConfigBean.class, new HttpCallBack<SysytemConfigBean>() {
                    @Override
                    public void onSuccess(int requestCode, String json, SysytemConfigBean bean) {
                        try {
                            saveToDao(bean);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "DatabaseSync save failed: " + e.getMessage());
                        }
                        isSyncing = false;
                        stopSelf();
                    }

                    @Override
                    public void onError(int ErrorCode, String errorMessage) {
                        LogUtil.e(TAG, "DatabaseSync failed: " + ErrorCode + " " + errorMessage);
                        isSyncing = false;
                        stopSelf();
                    }
                });
    }

    /**
     * Each table is written through the session its *NewDataUtils reads with, so those sessions
     * see the new rows at once. Rows are keyed on the server ID, so a repeated sync replaces them.
     */
    private void saveToDao(SysytemConfigBean bean) {
        if (bean == null) {
            return;
        }
        List<AppSettingModel> appSettings = AppSettingNewDataUtils.instance(this).toDao(bean);
        if (!ListUtils.isEmpty(appSettings)) {
            AppSettingNewDataUtils.sDaoSession.getAppSettingModelDao().insertOrReplaceInTx(appSettings);
        }
        List<FileValidate> fileValidates = FileValidateNewDataUtils.instance(this).toDao(bean);
        if (!ListUtils.isEmpty(fileValidates)) {
            FileValidateNewDataUtils.sDaoSession.getFileValidateDao().insertOrReplaceInTx(fileValidates);
        }
        List<FormValidate> formValidates = FormValidateNewDataUtils.instance(this).toDao(bean);
        if (!ListUtils.isEmpty(formValidates)) {
            FormValidateNewDataUtils.sDaoSession.getFormValidateDao().insertOrReplaceInTx(formValidates);
        }
    }
}
