/*
 * Maps ClinicSysValidate entities to rows of the CLINIC_SYS_VALIDATE SQLite table through
 * greenDAO. Writes go through the two bindValues overloads into insert or update statements; reads
 * go through the readEntity overloads, which build a new entity or refill an existing one from a
 * cursor row. Every path depends on one column order, positions 0 to 23 in the cursor and
 * parameters 1 to 24 in statements, so adding or moving a column means changing all of them
 * together. A null ID lets SQLite assign _id on insert, and updateKeyAfterInsert copies it back.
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
 * DAO for table "CLINIC_SYS_VALIDATE".
 */
public class ClinicSysValidateDao extends AbstractDao<ClinicSysValidate, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "CLINIC_SYS_VALIDATE";

    /**
     * Properties of entity ClinicSysValidate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the cursor index readEntity uses, and only ID is the key, stored in
         * column _id.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property FormCode = new Property(1, String.class, "FormCode", false, "FORM_CODE");
        public final static Property FieldCode = new Property(2, String.class, "FieldCode", false, "FIELD_CODE");
        public final static Property FieldName = new Property(3, String.class, "FieldName", false, "FIELD_NAME");
        public final static Property PlaceHolder = new Property(4, String.class, "PlaceHolder", false, "PLACE_HOLDER");
        /**
         * Required is a boolean stored as INTEGER 0 or 1; Inherit and EditTime below are stored
         * the same way.
         */
        public final static Property Required = new Property(5, boolean.class, "Required", false, "REQUIRED");
        public final static Property RequiredMessage = new Property(6, String.class, "RequiredMessage", false, "REQUIRED_MESSAGE");
        /**
         * MaxLength, MinLength and RangeType are primitive ints, so their columns are NOT NULL and
         * they are bound and read without null checks.
         */
        public final static Property MaxLength = new Property(7, int.class, "MaxLength", false, "MAX_LENGTH");
        public final static Property MaxLengthMessage = new Property(8, String.class, "MaxLengthMessage", false, "MAX_LENGTH_MESSAGE");
        public final static Property MinLength = new Property(9, int.class, "MinLength", false, "MIN_LENGTH");
        public final static Property MinLengthMessage = new Property(10, String.class, "MinLengthMessage", false, "MIN_LENGTH_MESSAGE");
        /**
         * Max and Min are TEXT columns, so the bounds come back exactly as the stored strings, not
         * as numbers.
         */
        public final static Property Max = new Property(11, String.class, "Max", false, "MAX");
        public final static Property MaxMessage = new Property(12, String.class, "MaxMessage", false, "MAX_MESSAGE");
        public final static Property Min = new Property(13, String.class, "Min", false, "MIN");
        public final static Property MinMessage = new Property(14, String.class, "MinMessage", false, "MIN_MESSAGE");
        public final static Property RangeType = new Property(15, int.class, "RangeType", false, "RANGE_TYPE");
        public final static Property EqualTo = new Property(16, String.class, "EqualTo", false, "EQUAL_TO");
        public final static Property EqualToMessage = new Property(17, String.class, "EqualToMessage", false, "EQUAL_TO_MESSAGE");
        public final static Property Regex = new Property(18, String.class, "Regex", false, "REGEX");
        public final static Property RegexMessage = new Property(19, String.class, "RegexMessage", false, "REGEX_MESSAGE");
        public final static Property Remote = new Property(20, String.class, "Remote", false, "REMOTE");
        public final static Property RemoteMessage = new Property(21, String.class, "RemoteMessage", false, "REMOTE_MESSAGE");
        public final static Property Inherit = new Property(22, boolean.class, "Inherit", false, "INHERIT");
        public final static Property EditTime = new Property(23, boolean.class, "EditTime", false, "EDIT_TIME");
    }

    /**
     * Both constructors pass straight to AbstractDao; the second also attaches the DaoSession.
     */
    public ClinicSysValidateDao(DaoConfig config) {
        super(config);
    }

    public ClinicSysValidateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, which does nothing
        // when the table already exists; with false, SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields, booleans and ints, get NOT NULL because the entity cannot hold null
        // for them, while Long and String fields stay nullable; the column order here is the
        // ordinal order of Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"CLINIC_SYS_VALIDATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ID
                "\"FORM_CODE\" TEXT," + // 1: FormCode
                "\"FIELD_CODE\" TEXT," + // 2: FieldCode
                "\"FIELD_NAME\" TEXT," + // 3: FieldName
                "\"PLACE_HOLDER\" TEXT," + // 4: PlaceHolder
                "\"REQUIRED\" INTEGER NOT NULL," + // 5: Required
                "\"REQUIRED_MESSAGE\" TEXT," + // 6: RequiredMessage
                "\"MAX_LENGTH\" INTEGER NOT NULL," + // 7: MaxLength
                "\"MAX_LENGTH_MESSAGE\" TEXT," + // 8: MaxLengthMessage
                "\"MIN_LENGTH\" INTEGER NOT NULL," + // 9: MinLength
                "\"MIN_LENGTH_MESSAGE\" TEXT," + // 10: MinLengthMessage
                "\"MAX\" TEXT," + // 11: Max
                "\"MAX_MESSAGE\" TEXT," + // 12: MaxMessage
                "\"MIN\" TEXT," + // 13: Min
                "\"MIN_MESSAGE\" TEXT," + // 14: MinMessage
                "\"RANGE_TYPE\" INTEGER NOT NULL," + // 15: RangeType
                "\"EQUAL_TO\" TEXT," + // 16: EqualTo
                "\"EQUAL_TO_MESSAGE\" TEXT," + // 17: EqualToMessage
                "\"REGEX\" TEXT," + // 18: Regex
                "\"REGEX_MESSAGE\" TEXT," + // 19: RegexMessage
                "\"REMOTE\" TEXT," + // 20: Remote
                "\"REMOTE_MESSAGE\" TEXT," + // 21: RemoteMessage
                "\"INHERIT\" INTEGER NOT NULL," + // 22: Inherit
                "\"EDIT_TIME\" INTEGER NOT NULL );"); // 23: EditTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLINIC_SYS_VALIDATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClinicSysValidate entity) {
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // parameter NULL instead of a value left from an earlier use of the statement.
        stmt.clearBindings();

        // Statement parameters are 1-based: property ordinal n is bound at n + 1, so ID at ordinal
        // 0 goes to parameter 1.
        Long ID = entity.getID();
        // A null ID leaves parameter 1 NULL, so an insert lets SQLite choose the row id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String FormCode = entity.getFormCode();
        if (FormCode != null) {
            stmt.bindString(2, FormCode);
        }

        String FieldCode = entity.getFieldCode();
        if (FieldCode != null) {
            stmt.bindString(3, FieldCode);
        }

        String FieldName = entity.getFieldName();
        if (FieldName != null) {
            stmt.bindString(4, FieldName);
        }

        String PlaceHolder = entity.getPlaceHolder();
        if (PlaceHolder != null) {
            stmt.bindString(5, PlaceHolder);
        }
        // Booleans become 1L or 0L; e.g. Required true binds 1 at parameter 6.
        stmt.bindLong(6, entity.getRequired() ? 1L : 0L);

        String RequiredMessage = entity.getRequiredMessage();
        if (RequiredMessage != null) {
            stmt.bindString(7, RequiredMessage);
        }
        // Ints are primitives and bound without a null check; a MaxLength of 0 is stored as 0.
        stmt.bindLong(8, entity.getMaxLength());

        String MaxLengthMessage = entity.getMaxLengthMessage();
        if (MaxLengthMessage != null) {
            stmt.bindString(9, MaxLengthMessage);
        }
        stmt.bindLong(10, entity.getMinLength());

        String MinLengthMessage = entity.getMinLengthMessage();
        if (MinLengthMessage != null) {
            stmt.bindString(11, MinLengthMessage);
        }

        String Max = entity.getMax();
        if (Max != null) {
            stmt.bindString(12, Max);
        }

        String MaxMessage = entity.getMaxMessage();
        if (MaxMessage != null) {
            stmt.bindString(13, MaxMessage);
        }

        String Min = entity.getMin();
        if (Min != null) {
            stmt.bindString(14, Min);
        }

        String MinMessage = entity.getMinMessage();
        if (MinMessage != null) {
            stmt.bindString(15, MinMessage);
        }
        // RangeType, ordinal 15, binds at parameter 16.
        stmt.bindLong(16, entity.getRangeType());

        String EqualTo = entity.getEqualTo();
        if (EqualTo != null) {
            stmt.bindString(17, EqualTo);
        }

        String EqualToMessage = entity.getEqualToMessage();
        if (EqualToMessage != null) {
            stmt.bindString(18, EqualToMessage);
        }

        String Regex = entity.getRegex();
        if (Regex != null) {
            stmt.bindString(19, Regex);
        }

        String RegexMessage = entity.getRegexMessage();
        if (RegexMessage != null) {
            stmt.bindString(20, RegexMessage);
        }

        String Remote = entity.getRemote();
        if (Remote != null) {
            stmt.bindString(21, Remote);
        }

        String RemoteMessage = entity.getRemoteMessage();
        if (RemoteMessage != null) {
            stmt.bindString(22, RemoteMessage);
        }
        // Inherit and EditTime, ordinals 22 and 23, are the last two parameters, 23 and 24.
        stmt.bindLong(23, entity.getInherit() ? 1L : 0L);
        stmt.bindLong(24, entity.getEditTime() ? 1L : 0L);
    }

    /**
     * The same bindings for the platform SQLiteStatement; greenDAO may use either overload, so
     * both must bind the same values at the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClinicSysValidate entity) {
        // Cleared for the same reason as in the overload above: skipped null fields must end up
        // NULL.
        stmt.clearBindings();

        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }

        String FormCode = entity.getFormCode();
        if (FormCode != null) {
            stmt.bindString(2, FormCode);
        }

        String FieldCode = entity.getFieldCode();
        if (FieldCode != null) {
            stmt.bindString(3, FieldCode);
        }

        String FieldName = entity.getFieldName();
        if (FieldName != null) {
            stmt.bindString(4, FieldName);
        }

        String PlaceHolder = entity.getPlaceHolder();
        if (PlaceHolder != null) {
            stmt.bindString(5, PlaceHolder);
        }
        stmt.bindLong(6, entity.getRequired() ? 1L : 0L);

        String RequiredMessage = entity.getRequiredMessage();
        if (RequiredMessage != null) {
            stmt.bindString(7, RequiredMessage);
        }
        stmt.bindLong(8, entity.getMaxLength());

        String MaxLengthMessage = entity.getMaxLengthMessage();
        if (MaxLengthMessage != null) {
            stmt.bindString(9, MaxLengthMessage);
        }
        stmt.bindLong(10, entity.getMinLength());

        String MinLengthMessage = entity.getMinLengthMessage();
        if (MinLengthMessage != null) {
            stmt.bindString(11, MinLengthMessage);
        }

        String Max = entity.getMax();
        if (Max != null) {
            stmt.bindString(12, Max);
        }

        String MaxMessage = entity.getMaxMessage();
        if (MaxMessage != null) {
            stmt.bindString(13, MaxMessage);
        }

        String Min = entity.getMin();
        if (Min != null) {
            stmt.bindString(14, Min);
        }

        String MinMessage = entity.getMinMessage();
        if (MinMessage != null) {
            stmt.bindString(15, MinMessage);
        }
        stmt.bindLong(16, entity.getRangeType());

        String EqualTo = entity.getEqualTo();
        if (EqualTo != null) {
            stmt.bindString(17, EqualTo);
        }

        String EqualToMessage = entity.getEqualToMessage();
        if (EqualToMessage != null) {
            stmt.bindString(18, EqualToMessage);
        }

        String Regex = entity.getRegex();
        if (Regex != null) {
            stmt.bindString(19, Regex);
        }

        String RegexMessage = entity.getRegexMessage();
        if (RegexMessage != null) {
            stmt.bindString(20, RegexMessage);
        }

        String Remote = entity.getRemote();
        if (Remote != null) {
            stmt.bindString(21, Remote);
        }

        String RemoteMessage = entity.getRemoteMessage();
        if (RemoteMessage != null) {
            stmt.bindString(22, RemoteMessage);
        }
        // The last two parameters mirror the DatabaseStatement overload exactly.
        stmt.bindLong(23, entity.getInherit() ? 1L : 0L);
        stmt.bindLong(24, entity.getEditTime() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, so with offset 0 the key
        // is column 0; the isNull test turns a NULL key into null, which getLong cannot return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClinicSysValidate readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches the column order. Nullable
        // columns are tested with isNull first, because getLong and getString alone would not give
        // null for a Long. Booleans are read as getShort(...) != 0, so 1 gives true and 0 false,
        // and ints are read directly from their NOT NULL columns.
        ClinicSysValidate entity = new ClinicSysValidate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getShort(offset + 5) != 0,
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.getInt(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.getShort(offset + 22) != 0,
            cursor.getShort(offset + 23) != 0
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, reading each column the same way
     * as the constructor-based readEntity; the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, ClinicSysValidate entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFormCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFieldCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFieldName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlaceHolder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero short counts as true; e.g. a stored 1 sets Required to true.
        entity.setRequired(cursor.getShort(offset + 5) != 0);
        entity.setRequiredMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // NOT NULL int columns are read with getInt directly, with no null branch.
        entity.setMaxLength(cursor.getInt(offset + 7));
        entity.setMaxLengthMessage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMinLength(cursor.getInt(offset + 9));
        entity.setMinLengthMessage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMax(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMaxMessage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMinMessage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRangeType(cursor.getInt(offset + 15));
        entity.setEqualTo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEqualToMessage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRegex(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRegexMessage(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRemote(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemoteMessage(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInherit(cursor.getShort(offset + 22) != 0);
        entity.setEditTime(cursor.getShort(offset + 23) != 0);
    }

    /**
     * Copies the row id SQLite returned into the entity; e.g. inserting with a null ID and
     * receiving row id 42 sets ID to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ClinicSysValidate entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClinicSysValidate entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClinicSysValidate entity) {
        // True once an ID is set, either by the caller or by updateKeyAfterInsert; unlike getKey,
        // this reads entity directly, so entity must not be null.
        return entity.getID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows this table's entities to be updated through the DAO.
        return true;
    }

}
