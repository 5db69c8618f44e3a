/*
 * Maps DeviceInfo objects to the DEVICE_INFO table for greenDAO's AbstractDao. A row holds a Long
 * id, an addr byte array stored as a BLOB, two text lists and two boolean relay flags. bindValues
 * writes these into statement parameters 1 to 6, and readEntity reads them back from cursor
 * offsets 0 to 5, both in Properties ordinal order. The id, addr and the two strings may be NULL;
 * the flags are NOT NULL integers holding 1 or 0.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order here is the column order. A change must be carried into createTable and
         * into every bind and read index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Addr = new Property(1, byte[].class, "addr", false, "ADDR");
        public final static Property UnlockNameList = new Property(2, String.class, "unlockNameList", false, "UNLOCK_NAME_LIST");
        public final static Property IconList = new Property(3, String.class, "iconList", false, "ICON_LIST");
        public final static Property IsExistRelay1 = new Property(4, boolean.class, "isExistRelay1", false, "IS_EXIST_RELAY1");
        public final static Property IsExistRelay2 = new Property(5, boolean.class, "isExistRelay2", false, "IS_EXIST_RELAY2");
    }


    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the IF NOT EXISTS clause lets this run against a database that
        // already has the table without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDR\" BLOB," + // 1: addr
                "\"UNLOCK_NAME_LIST\" TEXT," + // 2: unlockNameList
                "\"ICON_LIST\" TEXT," + // 3: iconList
                "\"IS_EXIST_RELAY1\" INTEGER NOT NULL ," + // 4: isExistRelay1
                "\"IS_EXIST_RELAY2\" INTEGER NOT NULL );"); // 5: isExistRelay2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds DROP TABLE with or without IF EXISTS. Without it, dropping a missing table is an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Example: isExistRelay1 true and isExistRelay2 false bind parameter 5 to 1 and parameter 6 to
     * 0. A null addr or null list leaves its parameter NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        byte[] addr = entity.getAddr();
        // Only a non-null array is bound. An empty array is still bound, as a zero-length BLOB, so
        // it does not come back as null.
        if (addr != null) {
            stmt.bindBlob(2, addr);
        }
 
        String unlockNameList = entity.getUnlockNameList();
        if (unlockNameList != null) {
            stmt.bindString(3, unlockNameList);
        }
 
        String iconList = entity.getIconList();
        if (iconList != null) {
            stmt.bindString(4, iconList);
        }
        stmt.bindLong(5, entity.getIsExistRelay1() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsExistRelay2() ? 1L: 0L);
    }

    /**
     * Performs the same binding, with the same indexes, for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        byte[] addr = entity.getAddr();
        if (addr != null) {
            stmt.bindBlob(2, addr);
        }
 
        String unlockNameList = entity.getUnlockNameList();
        if (unlockNameList != null) {
            stmt.bindString(3, unlockNameList);
        }
 
        String iconList = entity.getIconList();
        if (iconList != null) {
            stmt.bindString(4, iconList);
        }
        stmt.bindLong(5, entity.getIsExistRelay1() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsExistRelay2() ? 1L: 0L);
    }

    /**
     * Returns null when the _id column at offset is NULL, and its long value otherwise.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * getShort != 0 turns the stored 1 or 0 back into a boolean. addr and the two lists come back
     * null only where the column is NULL.
     */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // addr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // unlockNameList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconList
            cursor.getShort(offset + 4) != 0, // isExistRelay1
            cursor.getShort(offset + 5) != 0 // isExistRelay2
        );
        return entity;
    }
     
    /**
     * Overwrites all six fields of the existing entity from the row at the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddr(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setUnlockNameList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsExistRelay1(cursor.getShort(offset + 4) != 0);
        entity.setIsExistRelay2(cursor.getShort(offset + 5) != 0);
     }
    
    /**
     * Puts SQLite's new row id into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null. Returns false while the id is still unassigned.
     */
    @Override    
    public boolean hasKey(DeviceInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
