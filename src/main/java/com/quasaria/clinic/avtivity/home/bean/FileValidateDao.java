/*
 * Maps FileValidate objects to rows of a sixteen-column SQLite table through greenDAO. Each
 * Properties ordinal is that column's position. bindValues writes ordinal n at statement parameter
 * n+1 for inserts and updates, and both readEntity forms read it from cursor column offset+n. The
 * key is a nullable Long, so an entity inserted without an ID gets SQLite's row ID, which
 * updateKeyAfterInsert writes back. The schema, the two bindValues overloads and the two readers
 * must change together whenever a column is added or moved.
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
 * DAO for table "FILE_VALIDATE": the upload rules synced from /SysConfig/DatabaseSync, keyed on the server ID.
 */
public class FileValidateDao extends AbstractDao<FileValidate, Long> {

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_VALIDATE";

    /**
     * Properties of entity FileValidate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 follow createTable's column order, and only ID carries the primary-key
         * flag. The primitive types (Type, EditTime, Bool) map to NOT NULL columns; the Long and
         * String types map to nullable ones.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property FieldCode = new Property(1, String.class, "FieldCode", false, "FIELD_CODE");
        public final static Property FieldName = new Property(2, String.class, "FieldName", false, "FIELD_NAME");
        public final static Property ProjectCode = new Property(3, String.class, "ProjectCode", false, "PROJECT_CODE");
        public final static Property Type = new Property(4, int.class, "Type", false, "TYPE");
        public final static Property AllowExtname = new Property(5, String.class, "AllowExtname", false, "ALLOW_EXTNAME");
        public final static Property MinSize = new Property(6, String.class, "MinSize", false, "MIN_SIZE");
        public final static Property MaxSize = new Property(7, String.class, "MaxSize", false, "MAX_SIZE");
        public final static Property Ratio = new Property(8, String.class, "Ratio", false, "RATIO");
        public final static Property MinWidth = new Property(9, String.class, "MinWidth", false, "MIN_WIDTH");
        public final static Property MaxWidth = new Property(10, String.class, "MaxWidth", false, "MAX_WIDTH");
        public final static Property MinHeight = new Property(11, String.class, "MinHeight", false, "MIN_HEIGHT");
        public final static Property MaxHeight = new Property(12, String.class, "MaxHeight", false, "MAX_HEIGHT");
        public final static Property InheritFrom = new Property(13, String.class, "InheritFrom", false, "INHERIT_FROM");
        public final static Property EditTime = new Property(14, long.class, "EditTime", false, "EDIT_TIME");
        public final static Property Bool = new Property(15, boolean.class, "Bool", false, "BOOL");
    }

    public FileValidateDao(DaoConfig config) {
        super(config);
    }

    public FileValidateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement starts "CREATE TABLE IF NOT EXISTS", which turns an existing
        // table into a no-op. With false it is a plain CREATE TABLE that fails if the table is
        // already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's row ID, so inserting NULL there makes SQLite
        // assign the next row ID. The size, ratio, width and height limits are stored as TEXT, not
        // numbers, and come back as strings.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_VALIDATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"FIELD_CODE\" TEXT," + // 1: FieldCode
                "\"FIELD_NAME\" TEXT," + // 2: FieldName
                "\"PROJECT_CODE\" TEXT," + // 3: ProjectCode
                "\"TYPE\" INTEGER NOT NULL," + // 4: Type
                "\"ALLOW_EXTNAME\" TEXT," + // 5: AllowExtname
                "\"MIN_SIZE\" TEXT," + // 6: MinSize
                "\"MAX_SIZE\" TEXT," + // 7: MaxSize
                "\"RATIO\" TEXT," + // 8: Ratio
                "\"MIN_WIDTH\" TEXT," + // 9: MinWidth
                "\"MAX_WIDTH\" TEXT," + // 10: MaxWidth
                "\"MIN_HEIGHT\" TEXT," + // 11: MinHeight
                "\"MAX_HEIGHT\" TEXT," + // 12: MaxHeight
                "\"INHERIT_FROM\" TEXT," + // 13: InheritFrom
                "\"EDIT_TIME\" INTEGER NOT NULL," + // 14: EditTime
                "\"BOOL\" INTEGER NOT NULL );"); // 15: Bool
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_VALIDATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileValidate entity) {
        // Compiled statements are reused between entities, and the null fields below skip binding.
        // Clearing first makes every skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        // A null ID leaves parameter 1 NULL so that SQLite picks the row ID; a set ID is stored as
        // given. Example: ID null, FieldCode "A", Type 2, EditTime 100 and Bool true bind 2="A",
        // 5=2, 15=100 and 16=1, with NULL everywhere else.
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String FieldCode = entity.getFieldCode();
        if (FieldCode != null) {
            stmt.bindString(2, FieldCode);
        }

        String FieldName = entity.getFieldName();
        if (FieldName != null) {
            stmt.bindString(3, FieldName);
        }

        String ProjectCode = entity.getProjectCode();
        if (ProjectCode != null) {
            stmt.bindString(4, ProjectCode);
        }
        // Type is a primitive int, bound unconditionally to match its NOT NULL column, so 0 is
        // stored as 0 rather than NULL.
        stmt.bindLong(5, entity.getType());

        String AllowExtname = entity.getAllowExtname();
        if (AllowExtname != null) {
            stmt.bindString(6, AllowExtname);
        }

        String MinSize = entity.getMinSize();
        if (MinSize != null) {
            stmt.bindString(7, MinSize);
        }

        String MaxSize = entity.getMaxSize();
        if (MaxSize != null) {
            stmt.bindString(8, MaxSize);
        }

        String Ratio = entity.getRatio();
        if (Ratio != null) {
            stmt.bindString(9, Ratio);
        }

        String MinWidth = entity.getMinWidth();
        if (MinWidth != null) {
            stmt.bindString(10, MinWidth);
        }

        String MaxWidth = entity.getMaxWidth();
        if (MaxWidth != null) {
            stmt.bindString(11, MaxWidth);
        }

        String MinHeight = entity.getMinHeight();
        if (MinHeight != null) {
            stmt.bindString(12, MinHeight);
        }

        String MaxHeight = entity.getMaxHeight();
        if (MaxHeight != null) {
            stmt.bindString(13, MaxHeight);
        }

        String InheritFrom = entity.getInheritFrom();
        if (InheritFrom != null) {
            stmt.bindString(14, InheritFrom);
        }
        stmt.bindLong(15, entity.getEditTime());
        // SQLite has no boolean type, so the flag is stored as the integer 1 or 0.
        stmt.bindLong(16, entity.getBool() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileValidate entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter, for a plain Android
        // SQLiteStatement. Any column change must be made in both, or rows would differ depending
        // on which statement type greenDAO uses.
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String FieldCode = entity.getFieldCode();
        if (FieldCode != null) {
            stmt.bindString(2, FieldCode);
        }

        String FieldName = entity.getFieldName();
        if (FieldName != null) {
            stmt.bindString(3, FieldName);
        }

        String ProjectCode = entity.getProjectCode();
        if (ProjectCode != null) {
            stmt.bindString(4, ProjectCode);
        }
        stmt.bindLong(5, entity.getType());

        String AllowExtname = entity.getAllowExtname();
        if (AllowExtname != null) {
            stmt.bindString(6, AllowExtname);
        }

        String MinSize = entity.getMinSize();
        if (MinSize != null) {
            stmt.bindString(7, MinSize);
        }

        String MaxSize = entity.getMaxSize();
        if (MaxSize != null) {
            stmt.bindString(8, MaxSize);
        }

        String Ratio = entity.getRatio();
        if (Ratio != null) {
            stmt.bindString(9, Ratio);
        }

        String MinWidth = entity.getMinWidth();
        if (MinWidth != null) {
            stmt.bindString(10, MinWidth);
        }

        String MaxWidth = entity.getMaxWidth();
        if (MaxWidth != null) {
            stmt.bindString(11, MaxWidth);
        }

        String MinHeight = entity.getMinHeight();
        if (MinHeight != null) {
            stmt.bindString(12, MinHeight);
        }

        String MaxHeight = entity.getMaxHeight();
        if (MaxHeight != null) {
            stmt.bindString(13, MaxHeight);
        }

        String InheritFrom = entity.getInheritFrom();
        if (InheritFrom != null) {
            stmt.bindString(14, InheritFrom);
        }
        stmt.bindLong(15, entity.getEditTime());
        stmt.bindLong(16, entity.getBool() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which is non-zero when
        // other columns precede them. Column 0 is "_id", and SQL NULL becomes a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileValidate readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 15. Nullable columns are checked with isNull so that
        // SQL NULL becomes Java null. The NOT NULL columns (Type, EditTime, Bool) are read
        // directly, and Bool turns 1 into true and 0 into false.
        FileValidate entity = new FileValidate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.getLong(offset + 14),
            cursor.getShort(offset + 15) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileValidate entity, int offset) {
        // Refreshes an existing instance in place from the same columns as the constructor form.
        // Every field is set, so none keeps a stale value.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFieldCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFieldName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setAllowExtname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMaxSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRatio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMinWidth(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaxWidth(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMinHeight(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMaxHeight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInheritFrom(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEditTime(cursor.getLong(offset + 14));
        // Any nonzero stored value reads as true; only 0 reads as false.
        entity.setBool(cursor.getShort(offset + 15) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FileValidate entity, long rowId) {
        // rowId is the row ID SQLite returned for the insert, which for this table is the "_id"
        // value. An entity inserted with a null ID thus now carries its new key, for example 7.
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileValidate entity) {
        // Tolerates null: a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileValidate entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null. It stays
        // false until an ID is set or written back by updateKeyAfterInsert.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
