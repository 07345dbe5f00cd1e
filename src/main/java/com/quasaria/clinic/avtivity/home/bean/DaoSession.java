/*
 * Holds one DAO for each of four entity types, all sharing one database connection. The
 * constructor copies each DAO's config from the shared map and gives the copy its own identity
 * scope. It then builds the DAO on that copy and registers it under its entity class. clear()
 * empties those scopes.
 */
package com.quasaria.clinic.avtivity.home.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appSettingModelDaoConfig;
    private final DaoConfig clinicSysValidateDaoConfig;
    private final DaoConfig fileValidateDaoConfig;
    private final DaoConfig formValidateDaoConfig;

    private final AppSettingModelDao appSettingModelDao;
    private final ClinicSysValidateDao clinicSysValidateDao;
    private final FileValidateDao fileValidateDao;
    private final FormValidateDao formValidateDao;

    /**
     * daoConfigMap must hold an entry for all four DAO classes; if one is missing, get returns
     * null and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from any other session built from the
        // same map.
        appSettingModelDaoConfig = daoConfigMap.get(AppSettingModelDao.class).clone();
        appSettingModelDaoConfig.initIdentityScope(type);

        clinicSysValidateDaoConfig = daoConfigMap.get(ClinicSysValidateDao.class).clone();
        clinicSysValidateDaoConfig.initIdentityScope(type);

        fileValidateDaoConfig = daoConfigMap.get(FileValidateDao.class).clone();
        fileValidateDaoConfig.initIdentityScope(type);

        formValidateDaoConfig = daoConfigMap.get(FormValidateDao.class).clone();
        formValidateDaoConfig.initIdentityScope(type);

        // Configs are prepared before the DAOs are built, because each DAO receives its config
        // when it is constructed.
        appSettingModelDao = new AppSettingModelDao(appSettingModelDaoConfig, this);
        clinicSysValidateDao = new ClinicSysValidateDao(clinicSysValidateDaoConfig, this);
        fileValidateDao = new FileValidateDao(fileValidateDaoConfig, this);
        formValidateDao = new FormValidateDao(formValidateDaoConfig, this);

        // Registering each DAO lets the session's generic entity methods find it from an object's
        // class.
        registerDao(AppSettingModel.class, appSettingModelDao);
        registerDao(ClinicSysValidate.class, clinicSysValidateDao);
        registerDao(FileValidate.class, fileValidateDao);
        registerDao(FormValidate.class, formValidateDao);
    }
    
    /**
     * Drops cached entity objects so that later loads read from the database again; stored rows
     * are not changed.
     */
    public void clear() {
        appSettingModelDaoConfig.clearIdentityScope();
        clinicSysValidateDaoConfig.clearIdentityScope();
        fileValidateDaoConfig.clearIdentityScope();
        formValidateDaoConfig.clearIdentityScope();
    }

    public AppSettingModelDao getAppSettingModelDao() {
        return appSettingModelDao;
    }

    public ClinicSysValidateDao getClinicSysValidateDao() {
        return clinicSysValidateDao;
    }

    public FileValidateDao getFileValidateDao() {
        return fileValidateDao;
    }

    public FormValidateDao getFormValidateDao() {
        return formValidateDao;
    }

}
