/*
 * Maps AlarmRecordBean objects to rows of the ALARM_RECORD_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks to bind inserts and updates and to read query results. The
 * Properties ordinals fix the column order: each ordinal is the cursor offset used in readEntity
 * and one less than the statement parameter index used in bindValues. The static createTable and
 * dropTable build and remove the table. Keys are nullable Long ids; a row inserted without an id
 * gets one from SQLite, and updateKeyAfterInsert copies it back into the entity.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.AlarmRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_RECORD_BEAN".
*/
public class AlarmRecordBeanDao extends AbstractDao<AlarmRecordBean, Long> {

    public static final String TABLENAME = "ALARM_RECORD_BEAN";

    /**
     * Properties of entity AlarmRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, held in the "_id" column. Changing an ordinal or column
         * name here must be matched in createTable, both bindValues methods and both readEntity
         * methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, int.class, "number", false, "NUMBER");
        public final static Property Readed = new Property(2, boolean.class, "readed", false, "READED");
        public final static Property Alarm_type = new Property(3, String.class, "alarm_type", false, "ALARM_TYPE");
        public final static Property Alarm_area = new Property(4, String.class, "alarm_area", false, "ALARM_AREA");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
    }


    public AlarmRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AlarmRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: number
                "\"READED\" INTEGER NOT NULL ," + // 2: readed
                "\"ALARM_TYPE\" TEXT," + // 3: alarm_type
                "\"ALARM_AREA\" TEXT," + // 4: alarm_area
                "\"TIME\" TEXT);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into a prepared insert or update statement, where parameter i holds column
     * i-1. clearBindings comes first because a reused statement keeps its old values; after it, a
     * skipped null field goes in as SQL NULL. Example: id null, number 3, readed true and
     * alarm_type "fire" bind parameter 2 to 3, parameter 3 to 1 and parameter 4 to "fire", leaving
     * 1, 5 and 6 NULL so that SQLite assigns the id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumber());
        stmt.bindLong(3, entity.getReaded() ? 1L: 0L);
 
        String alarm_type = entity.getAlarm_type();
        if (alarm_type != null) {
            stmt.bindString(4, alarm_type);
        }
 
        String alarm_area = entity.getAlarm_area();
        if (alarm_area != null) {
            stmt.bindString(5, alarm_area);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; the two must be kept in step whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumber());
        stmt.bindLong(3, entity.getReaded() ? 1L: 0L);
 
        String alarm_type = entity.getAlarm_type();
        if (alarm_type != null) {
            stmt.bindString(4, alarm_type);
        }
 
        String alarm_area = entity.getAlarm_area();
        if (alarm_area != null) {
            stmt.bindString(5, alarm_area);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row. offset is the cursor index of this table's first column,
     * so the columns may follow other columns in the same cursor. NOT NULL columns are read
     * directly, and readed becomes true for any stored value other than 0.
     */
    @Override
    public AlarmRecordBean readEntity(Cursor cursor, int offset) {
        AlarmRecordBean entity = new AlarmRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // number
            cursor.getShort(offset + 2) != 0, // readed
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alarm_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarm_area
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // time
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place, using the same offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, AlarmRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.getInt(offset + 1));
        entity.setReaded(cursor.getShort(offset + 2) != 0);
        entity.setAlarm_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlarm_area(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Receives SQLite's new row id after an insert and makes it both the entity's id and the
     * returned key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AlarmRecordBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlarmRecordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so entity must not be null.
     */
    @Override    
    public boolean hasKey(AlarmRecordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
