/*
 * Maps server AppSettingNewData rows into AppSettingModel entities and reads settings back through
 * a greenDAO session. The constructor opens the database and fills the static sDaoSession, so
 * instance() must have run before either query can work. toDao only builds objects in memory and
 * writes nothing, while getAppSettingModel and getMaxEditTime read the table.
 */
package com.quasaria.clinic.avtivity.home.db;

import android.content.Context;

import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModel;
import com.quasaria.clinic.avtivity.home.bean.AppSettingModelDao;
import com.quasaria.clinic.avtivity.home.bean.DaoMaster;
import com.quasaria.clinic.avtivity.home.bean.DaoSession;
import com.quasaria.clinic.avtivity.home.bean.SysytemConfigBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Singleton over the AppSettingModel table in NewQuasaria.db. It also turns server config rows into
 * that table's entities.
 */
public class AppSettingNewDataUtils {

    /**
     * Volatile so the double-checked locking in instance() never hands another thread a half-built
     * object.
     */
    private static volatile AppSettingNewDataUtils sInstance = null;
    private static Context mContext;
    /**
     * Public and static, set only by the constructor, so it stays null until the first instance()
     * call.
     */
    public static DaoSession sDaoSession;

    /**
     * Opens its own DevOpenHelper on NewQuasaria.db. FileValidateNewDataUtils and
     * FormValidateNewDataUtils open the same file name, and each class keeps its own static
     * session.
     */
    private AppSettingNewDataUtils(Context app) {
        mContext = app.getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "NewQuasaria.db");
        // getWritableDb creates the file or runs the schema create or upgrade step on first open;
        // greenDAO's DevOpenHelper handles an upgrade by dropping and recreating its tables.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        sDaoSession = daoMaster.newSession();
    }

    /**
     * Only the first call's context is used; later calls return the existing object and ignore the
     * argument.
     */
    public static AppSettingNewDataUtils instance(Context context) {
        if (sInstance == null) {
            synchronized (AppSettingNewDataUtils.class) {
                if (sInstance == null) {
                    sInstance = new AppSettingNewDataUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Never returns null: a null bean and an empty AppSettingNewData list both give an empty list.
     * Each entity gets OperateTime parsed to a long and isUpdate set to true.
     */
    public List<AppSettingModel> toDao(SysytemConfigBean sysytemConfigBean) {
        List<AppSettingModel> appSettingModels = null;
        if (sysytemConfigBean == null) {
            appSettingModels = new ArrayList<>();
        } else {
            if (ListUtils.isEmpty(sysytemConfigBean.AppSettingNewData)) {
                appSettingModels = new ArrayList<>();
            } else {
                appSettingModels = new ArrayList<>();
                for (SysytemConfigBean.AppSettingNewDataBean dataBean : sysytemConfigBean.AppSettingNewData) {
                    AppSettingModel d = new AppSettingModel();
                    d.ID = dataBean.ID;
                    d.ProjectCode = dataBean.ProjectCode;
                    d.SettingKey = dataBean.SettingKey;
                    d.SettingValue = dataBean.SettingValue;
                    d.SettingDesc = dataBean.SettingDesc;
                    d.OperateTime = DateUtil.getLongTime(dataBean.OperateTime);
                    d.Ena = dataBean.Enabled;
                    d.isUpdate = true;
                    appSettingModels.add(d);
                }
            }
        }
        return appSettingModels;
    }

    /**
     * 根据SettingKey值查询
     */
    public List<AppSettingModel> getAppSettingModel(String SettingKey) {
        // Exact match on SettingKey, giving an empty list when no row has that key.
        return sDaoSession.getAppSettingModelDao().queryBuilder().where(AppSettingModelDao.Properties.SettingKey.eq(SettingKey)).list();
    }

    /**
     * 获取当前最大的OperateTime的版本号更新提示信息
     */
    public String getMaxEditTime() {
        // Loads every row sorted by OperateTime, newest first, and formats only that first one; an
        // empty table gives "", and otherwise the pattern keeps milliseconds.
        List<AppSettingModel> daoList = sDaoSession.getAppSettingModelDao().queryBuilder().orderDesc(AppSettingModelDao.Properties.OperateTime).list();
        return ListUtils.isEmpty(daoList)?"":DateUtil.getFormatDate(daoList.get(0).OperateTime,"yyyy-MM-dd HH:mm:ss.SSS");
    }
}
