/*
 * Converts the server's file rule rows into FileValidate entities and reports the newest EditTime
 * stored in that table. The constructor opens NewQuasaria.db and sets the static sDaoSession, so
 * instance() has to be called before getMaxEditTime can query. toDao touches no database and
 * copies fields one to one, apart from parsing the time.
 */
package com.quasaria.clinic.avtivity.home.db;

import android.content.Context;

import com.quasaria.clinic.avtivity.appointmentmanager.calendar.util.DateUtil;
import com.quasaria.clinic.avtivity.home.bean.DaoMaster;
import com.quasaria.clinic.avtivity.home.bean.DaoSession;
import com.quasaria.clinic.avtivity.home.bean.FileValidate;
import com.quasaria.clinic.avtivity.home.bean.FileValidateDao;
import com.quasaria.clinic.avtivity.home.bean.SysytemConfigBean;
import com.quasaria.clinic.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Singleton over the FileValidate table in NewQuasaria.db. It also converts the server's
 * FileValidateNewData rows into that table's entities.
 */
public class FileValidateNewDataUtils {

    /**
     * Volatile so the double-checked locking in instance() publishes a fully built object.
     */
    private static volatile FileValidateNewDataUtils sInstance = null;
    private static Context mContext;
    /**
     * Null until instance() first runs, and separate from the sessions held by the other two
     * DataUtils classes.
     */
    public static DaoSession sDaoSession;

    private FileValidateNewDataUtils(Context app) {
        mContext = app.getApplicationContext();
        // getWritableDb opens the file, creating it or running the schema step on first use,
        // before the session is built.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app.getApplicationContext(), "NewQuasaria.db");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        sDaoSession = daoMaster.newSession();
    }

    /**
     * The context matters only on the first call; once the instance exists, the argument is
     * ignored.
     */
    public static FileValidateNewDataUtils instance(Context context) {
        if (sInstance == null) {
            synchronized (FileValidateNewDataUtils.class) {
                if (sInstance == null) {
                    sInstance = new FileValidateNewDataUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * A null bean or an empty FileValidateNewData list gives an empty list, never null. Size and
     * dimension limits are copied unchanged, EditTime is parsed to a long, and the server's
     * Enabled flag goes into Bool.
     */
    public List<FileValidate> toDao(SysytemConfigBean sysytemConfigBean) {
        List<FileValidate> fileValidates = null;
        if (sysytemConfigBean == null) {
            fileValidates = new ArrayList<>();
        } else {
            if (ListUtils.isEmpty(sysytemConfigBean.FileValidateNewData)) {
                fileValidates = new ArrayList<>();
            } else {
                fileValidates = new ArrayList<>();
                for (SysytemConfigBean.FileValidateBean dataBean : sysytemConfigBean.FileValidateNewData) {
                    FileValidate d = new FileValidate();
                    d.ID = dataBean.ID;
                    d.ProjectCode = dataBean.ProjectCode;
                    d.FieldCode = dataBean.FieldCode;
                    d.FieldName = dataBean.FieldName;
                    d.Type = dataBean.Type;
                    d.AllowExtname = dataBean.AllowExtname;
                    d.MinSize = dataBean.MinSize;
                    d.MaxSize = dataBean.MaxSize;
                    d.Ratio = dataBean.Ratio;
                    d.MinWidth = dataBean.MinWidth;
                    d.MaxWidth = dataBean.MaxWidth;
                    d.MinHeight = dataBean.MinHeight;
                    d.MaxHeight = dataBean.MaxHeight;
                    d.InheritFrom = dataBean.InheritFrom;
                    d.EditTime = DateUtil.getLongTime(dataBean.EditTime);
                    d.Bool = dataBean.Enabled;
                    fileValidates.add(d);
                }
            }
        }
        return fileValidates;
    }

    /**
     * 获取当前最大的EditTime的版本号更新提示信息
     */
    public String getMaxEditTime() {
        // Reads the whole table ordered by EditTime descending, so the first row is the newest; an
        // empty table returns "", and otherwise the formatted time keeps milliseconds.
        List<FileValidate> daoList = sDaoSession.getFileValidateDao().queryBuilder().orderDesc(FileValidateDao.Properties.EditTime).list();
        return ListUtils.isEmpty(daoList) ? "" : DateUtil.getFormatDate(daoList.get(0).EditTime, "yyyy-MM-dd HH:mm:ss.SSS");
    }
}
