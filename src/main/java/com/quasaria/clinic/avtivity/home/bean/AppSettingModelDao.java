/*
 * Maps AppSettingModel objects to rows of the APP_SETTING_MODEL SQLite table for greenDAO.
 * Properties fixes each field's ordinal and column name, and createTable lays the columns out in
 * that same order. The bindValues methods write an entity into 1-based statement slots 1 to 8. The
 * readEntity methods read it back from cursor columns offset+0 to offset+7. These four places must
 * keep one column order, or values land in the wrong columns.
 */
package com.quasaria.clinic.avtivity.home.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type wraps the primitive ID field.
 */
public class AppSettingModelDao extends AbstractDao<AppSettingModel, Long> {

    /**
     * Must match the table name quoted inside createTable and dropTable.
     */
    public static final String TABLENAME = "APP_SETTING_MODEL";

    /**
     * Property arguments are ordinal, Java type, field name, primary-key flag and column name; the
     * ordinal is the cursor offset readEntity uses.
     */
    public static class Properties{
        /**
         * Only ID is marked as primary key, and it is stored in the _id column.
         */
        public static final Property ID     = new Property(0, long.class, "ID", true, "_id");
        public static final Property ProjectCode = new Property(1, String.class, "ProjectCode", false, "PROJECT_CODE");
        public static final Property SettingKey = new Property(2, String.class, "SettingKey", false, "SETTING_KEY");
        public static final Property SettingValue = new Property(3, String.class, "SettingValue", false, "SETTING_VALUE");
        public static final Property SettingDesc = new Property(4, String.class, "SettingDesc", false, "SETTING_DESC");
        /**
         * Booleans are stored as INTEGER 1 or 0, not as a separate type.
         */
        public static final Property Ena = new Property(5, boolean.class, "Ena", false, "ENA");
        public static final Property OperateTime = new Property(6, long.class, "OperateTime", false, "OPERATE_TIME");
        public static final Property IsUpdate = new Property(7, boolean.class, "isUpdate", false, "IS_UPDATE");

    };

    public AppSettingModelDao(DaoConfig config) {
            super(config);
        }

    public AppSettingModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields ID, Ena, OperateTime and isUpdate get NOT NULL because they can
        // never be null; the four String columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_SETTING_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: ID
                "\"PROJECT_CODE\" TEXT," +
                "\"SETTING_KEY\" TEXT," +
                "\"SETTING_VALUE\" TEXT," +
                "\"SETTING_DESC\" TEXT," +
                "\"ENA\" INTEGER NOT NULL ," +
                "\"OPERATE_TIME\" INTEGER NOT NULL ," + // 6: 操作时间
                "\"IS_UPDATE\" INTEGER NOT NULL );"); // 7: 更新状态
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_SETTING_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppSettingModel entity) {
        // The statement is reused across entities, so earlier bindings are cleared first; a null
        // string below is then left unbound and written as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());

        // Example: ProjectCode null, Ena true and OperateTime 1500 leave slot 2 NULL, bind slot 6
        // to 1 and bind slot 7 to 1500.
        String ProjectCode = entity.getProjectCode();
        if (ProjectCode != null) {
            stmt.bindString(2, ProjectCode);
        }

        String SettingKey = entity.getSettingKey();
        if (SettingKey != null) {
            stmt.bindString(3, SettingKey);
        }

        String SettingValue = entity.getSettingValue();
        if (SettingValue != null) {
            stmt.bindString(4, SettingValue);
        }

        String SettingDesc = entity.getSettingDesc();
        if (SettingDesc != null) {
            stmt.bindString(5, SettingDesc);
        }
        // Slot 6 is Ena's ordinal 5 plus one, because statement slots count from 1.
        stmt.bindLong(6,    entity.getEna() ? 1L : 0L);
        stmt.bindLong(7, entity.getOperateTime() );
        stmt.bindLong(8, entity.getIsUpdate() ? 1L : 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppSettingModel entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement type; any
        // change must be made to both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID() );
        String ProjectCode = entity.getProjectCode();
        if (ProjectCode != null) {
            stmt.bindString(2, ProjectCode);
        }

        String SettingKey = entity.getSettingKey();
        if (SettingKey != null) {
            stmt.bindString(3, SettingKey);
        }

        String SettingValue = entity.getSettingValue();
        if (SettingValue != null) {
            stmt.bindString(4, SettingValue);
        }

        String SettingDesc = entity.getSettingDesc();
        if (SettingDesc != null) {
            stmt.bindString(5, SettingDesc);
        }
        stmt.bindLong(6,    entity.getEna() ? 1L : 0L);

        stmt.bindLong(7, entity.getOperateTime() );
        stmt.bindLong(8, entity.getIsUpdate() ? 1L : 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the row.
        return cursor.getLong(offset + 0 );
    }

    /** @inheritdoc */
    @Override
    public AppSettingModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3, ENA is
        // read from column 8.
        AppSettingModel entity = new AppSettingModel(
                cursor.getLong(offset + 0), // ID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getShort(offset + 5) != 0,
                cursor.getLong(offset + 6),
                cursor.getShort(offset + 7) != 0
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppSettingModel entity, int offset) {

        // Fills an existing object instead of creating one, using the same column order as the
        // constructor path above.
        entity.setID(cursor.getLong(offset + 0));
        entity.setProjectCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSettingKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSettingValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSettingDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads back as true.
        entity.setEna(cursor.getShort(offset + 5) != 0);
        entity.setOperateTime(cursor.getLong(offset + 6));
        entity.setIsUpdate(cursor.getShort(offset + 7) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppSettingModel entity, long rowId) {
        // The SQLite row id is copied into ID after insert; _id is an INTEGER PRIMARY KEY, so it
        // is the row id and the two agree.
        entity.setID(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AppSettingModel entity) {
        // ID is a primitive long, so any non-null entity yields a key, which is 0 when it was
        // never set.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppSettingModel entity) {
        // A primitive key has no null to test, so whether an entity already has a key cannot be
        // told and the call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows of this table.
        return true;
    }
}
