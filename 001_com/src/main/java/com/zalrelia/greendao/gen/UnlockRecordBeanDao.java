/*
 * Maps UnlockRecordBean objects to rows of the UNLOCK_RECORD_BEAN SQLite table through greenDAO's
 * AbstractDao, using the entity's Long id as primary key. Each field's ordinal in Properties is
 * also its column position in createTable and its cursor offset in readKey and readEntity. The
 * ordinal is also one less than its bind index in both bindValues methods, so these places must
 * change together. On insert greenDAO binds the entity, runs the statement and passes the new row
 * id to updateKeyAfterInsert; on load it reads cursor columns back into a new or existing entity.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.UnlockRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UNLOCK_RECORD_BEAN".
*/
public class UnlockRecordBeanDao extends AbstractDao<UnlockRecordBean, Long> {

    /**
     * Table name greenDAO uses for its generated SQL; it must match the quoted name written out in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "UNLOCK_RECORD_BEAN";

    /**
     * Properties of entity UnlockRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and maps to the _id column, which is the column
         * readKey reads at the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SourceType = new Property(1, String.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property SourceAddr = new Property(2, String.class, "sourceAddr", false, "SOURCE_ADDR");
        public final static Property DestType = new Property(3, String.class, "destType", false, "DEST_TYPE");
        public final static Property DestAddr = new Property(4, String.class, "destAddr", false, "DEST_ADDR");
        /**
         * Primitive int, so its column is NOT NULL and the value is bound and read with no null
         * check.
         */
        public final static Property UnlockTypeId = new Property(5, int.class, "unlockTypeId", false, "UNLOCK_TYPE_ID");
        public final static Property UnlockTime = new Property(6, String.class, "unlockTime", false, "UNLOCK_TIME");
        /**
         * Primitive boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsReport = new Property(7, boolean.class, "isReport", false, "IS_REPORT");
        public final static Property UnlockRecordId = new Property(8, String.class, "unlockRecordId", false, "UNLOCK_RECORD_ID");
    }


    public UnlockRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UnlockRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite assign a fresh, never reused key whenever id is left
        // NULL at insert.
        db.execSQL("CREATE TABLE " + constraint + "\"UNLOCK_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SOURCE_TYPE\" TEXT," + // 1: sourceType
                "\"SOURCE_ADDR\" TEXT," + // 2: sourceAddr
                "\"DEST_TYPE\" TEXT," + // 3: destType
                "\"DEST_ADDR\" TEXT," + // 4: destAddr
                "\"UNLOCK_TYPE_ID\" INTEGER NOT NULL ," + // 5: unlockTypeId
                "\"UNLOCK_TIME\" TEXT," + // 6: unlockTime
                "\"IS_REPORT\" INTEGER NOT NULL ," + // 7: isReport
                "\"UNLOCK_RECORD_ID\" TEXT);"); // 8: unlockRecordId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNLOCK_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UnlockRecordBean entity) {
        // A reused statement keeps its old bindings, and null fields below are skipped rather than
        // bound, so clearing first makes them NULL instead of the previous entity's values.
        stmt.clearBindings();
 
        // A null id stays unbound, so the insert writes NULL into _id and SQLite picks the key; a
        // non-null id is stored as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(2, sourceType);
        }
 
        String sourceAddr = entity.getSourceAddr();
        if (sourceAddr != null) {
            stmt.bindString(3, sourceAddr);
        }
 
        String destType = entity.getDestType();
        if (destType != null) {
            stmt.bindString(4, destType);
        }
 
        String destAddr = entity.getDestAddr();
        if (destAddr != null) {
            stmt.bindString(5, destAddr);
        }
        // Bound unconditionally because the getter returns a primitive and the column is NOT NULL.
        stmt.bindLong(6, entity.getUnlockTypeId());
 
        String unlockTime = entity.getUnlockTime();
        if (unlockTime != null) {
            stmt.bindString(7, unlockTime);
        }
        // true becomes 1 and false 0, matching the != 0 test used when reading the row back.
        stmt.bindLong(8, entity.getIsReport() ? 1L: 0L);
 
        String unlockRecordId = entity.getUnlockRecordId();
        if (unlockRecordId != null) {
            stmt.bindString(9, unlockRecordId);
        }
    }

    /**
     * Same binding for code paths that hand over a raw SQLiteStatement; the index order must stay
     * identical to the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UnlockRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(2, sourceType);
        }
 
        String sourceAddr = entity.getSourceAddr();
        if (sourceAddr != null) {
            stmt.bindString(3, sourceAddr);
        }
 
        String destType = entity.getDestType();
        if (destType != null) {
            stmt.bindString(4, destType);
        }
 
        String destAddr = entity.getDestAddr();
        if (destAddr != null) {
            stmt.bindString(5, destAddr);
        }
        stmt.bindLong(6, entity.getUnlockTypeId());
 
        String unlockTime = entity.getUnlockTime();
        if (unlockTime != null) {
            stmt.bindString(7, unlockTime);
        }
        stmt.bindLong(8, entity.getIsReport() ? 1L: 0L);
 
        String unlockRecordId = entity.getUnlockRecordId();
        if (unlockRecordId != null) {
            stmt.bindString(9, unlockRecordId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query; a NULL _id
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UnlockRecordBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 9 the id comes from
        // column 9 and unlockRecordId from column 17; nullable columns are checked with isNull
        // first so NULL becomes null.
        UnlockRecordBean entity = new UnlockRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourceType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sourceAddr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // destType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // destAddr
            cursor.getInt(offset + 5), // unlockTypeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unlockTime
            cursor.getShort(offset + 7) != 0, // isReport
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // unlockRecordId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UnlockRecordBean entity, int offset) {
        // Overwrites every field of an entity that already exists, using the same offsets as the
        // constructor form above, so the object reflects the stored row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSourceAddr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDestType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDestAddr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnlockTypeId(cursor.getInt(offset + 5));
        entity.setUnlockTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsReport(cursor.getShort(offset + 7) != 0);
        entity.setUnlockRecordId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UnlockRecordBean entity, long rowId) {
        // Receives the row id SQLite assigned; storing it in the entity lets later update and
        // delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UnlockRecordBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UnlockRecordBean entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates against this table.
        return true;
    }
    
}
