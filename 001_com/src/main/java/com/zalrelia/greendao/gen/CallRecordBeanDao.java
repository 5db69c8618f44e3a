/*
 * Maps CallRecordBean objects to the CALL_RECORD_BEAN table, converting between thirteen entity
 * fields and thirteen SQLite columns for greenDAO's AbstractDao. bindValues writes fields into
 * insert or update statements, readEntity builds or refreshes entities from a cursor, and the key
 * methods read and assign the Long id. Each column's position comes from its Properties ordinal,
 * which is also its cursor offset and one less than its bind index. The id, the call_addr bytes
 * and the three string fields may be stored as NULL. The int and boolean fields go into NOT NULL
 * INTEGER columns.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.CallRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CALL_RECORD_BEAN".
*/
public class CallRecordBeanDao extends AbstractDao<CallRecordBean, Long> {

    public static final String TABLENAME = "CALL_RECORD_BEAN";

    /**
     * Properties of entity CallRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 12, and this order must match the column list in createTable and
         * every parameter and offset number below. Inserting a column in the middle shifts every
         * later index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * call_addr is the only byte[] field and is stored as a BLOB.
         */
        public final static Property Call_addr = new Property(1, byte[].class, "call_addr", false, "CALL_ADDR");
        public final static Property Call_action_type = new Property(2, int.class, "call_action_type", false, "CALL_ACTION_TYPE");
        public final static Property Call_type = new Property(3, int.class, "call_type", false, "CALL_TYPE");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Picked = new Property(5, boolean.class, "picked", false, "PICKED");
        public final static Property Ring_time = new Property(6, int.class, "ring_time", false, "RING_TIME");
        public final static Property Unlocked = new Property(7, boolean.class, "unlocked", false, "UNLOCKED");
        public final static Property Talk_time = new Property(8, int.class, "talk_time", false, "TALK_TIME");
        public final static Property SnapPictureFlag = new Property(9, boolean.class, "snapPictureFlag", false, "SNAP_PICTURE_FLAG");
        public final static Property Snappicture_dirs = new Property(10, String.class, "snappicture_dirs", false, "SNAPPICTURE_DIRS");
        public final static Property Readed = new Property(11, boolean.class, "readed", false, "READED");
        public final static Property SnapVideo = new Property(12, String.class, "snapVideo", false, "SNAP_VIDEO");
    }


    public CallRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CallRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is added only when ifNotExists is true. Without it, creating a
        // table that already exists is an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CALL_ADDR\" BLOB," + // 1: call_addr
                "\"CALL_ACTION_TYPE\" INTEGER NOT NULL ," + // 2: call_action_type
                "\"CALL_TYPE\" INTEGER NOT NULL ," + // 3: call_type
                "\"TIME\" TEXT," + // 4: time
                "\"PICKED\" INTEGER NOT NULL ," + // 5: picked
                "\"RING_TIME\" INTEGER NOT NULL ," + // 6: ring_time
                "\"UNLOCKED\" INTEGER NOT NULL ," + // 7: unlocked
                "\"TALK_TIME\" INTEGER NOT NULL ," + // 8: talk_time
                "\"SNAP_PICTURE_FLAG\" INTEGER NOT NULL ," + // 9: snapPictureFlag
                "\"SNAPPICTURE_DIRS\" TEXT," + // 10: snappicture_dirs
                "\"READED\" INTEGER NOT NULL ," + // 11: readed
                "\"SNAP_VIDEO\" TEXT);"); // 12: snapVideo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Booleans are bound as 1 or 0 and ints are widened to long. Nullable values are bound only
     * when present, and clearBindings leaves the rest NULL. Example: picked true, ring_time 15,
     * unlocked false and talk_time 0 bind parameter 6 to 1, 7 to 15, 8 to 0 and 9 to 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CallRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null address skips parameter 2, so the BLOB column is stored as NULL. An empty array
        // is still bound.
        byte[] call_addr = entity.getCall_addr();
        if (call_addr != null) {
            stmt.bindBlob(2, call_addr);
        }
        stmt.bindLong(3, entity.getCall_action_type());
        stmt.bindLong(4, entity.getCall_type());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getPicked() ? 1L: 0L);
        stmt.bindLong(7, entity.getRing_time());
        stmt.bindLong(8, entity.getUnlocked() ? 1L: 0L);
        stmt.bindLong(9, entity.getTalk_time());
        stmt.bindLong(10, entity.getSnapPictureFlag() ? 1L: 0L);
 
        String snappicture_dirs = entity.getSnappicture_dirs();
        if (snappicture_dirs != null) {
            stmt.bindString(11, snappicture_dirs);
        }
        stmt.bindLong(12, entity.getReaded() ? 1L: 0L);
 
        String snapVideo = entity.getSnapVideo();
        if (snapVideo != null) {
            stmt.bindString(13, snapVideo);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement with the same indexes;
     * a change to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        byte[] call_addr = entity.getCall_addr();
        if (call_addr != null) {
            stmt.bindBlob(2, call_addr);
        }
        stmt.bindLong(3, entity.getCall_action_type());
        stmt.bindLong(4, entity.getCall_type());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getPicked() ? 1L: 0L);
        stmt.bindLong(7, entity.getRing_time());
        stmt.bindLong(8, entity.getUnlocked() ? 1L: 0L);
        stmt.bindLong(9, entity.getTalk_time());
        stmt.bindLong(10, entity.getSnapPictureFlag() ? 1L: 0L);
 
        String snappicture_dirs = entity.getSnappicture_dirs();
        if (snappicture_dirs != null) {
            stmt.bindString(11, snappicture_dirs);
        }
        stmt.bindLong(12, entity.getReaded() ? 1L: 0L);
 
        String snapVideo = entity.getSnapVideo();
        if (snapVideo != null) {
            stmt.bindString(13, snapVideo);
        }
    }

    /**
     * Returns null when the _id column at offset is NULL, and its long value otherwise.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Passes the thirteen columns to the constructor in ordinal order. Nullable columns are
     * checked with isNull first. Boolean columns become true for any nonzero stored value, so both
     * 1 and 2 read as true.
     */
    @Override
    public CallRecordBean readEntity(Cursor cursor, int offset) {
        CallRecordBean entity = new CallRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // call_addr
            cursor.getInt(offset + 2), // call_action_type
            cursor.getInt(offset + 3), // call_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getShort(offset + 5) != 0, // picked
            cursor.getInt(offset + 6), // ring_time
            cursor.getShort(offset + 7) != 0, // unlocked
            cursor.getInt(offset + 8), // talk_time
            cursor.getShort(offset + 9) != 0, // snapPictureFlag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // snappicture_dirs
            cursor.getShort(offset + 11) != 0, // readed
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // snapVideo
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity from the row, the id included, so no earlier
     * value survives.
     */
    @Override
    public void readEntity(Cursor cursor, CallRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCall_addr(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        entity.setCall_action_type(cursor.getInt(offset + 2));
        entity.setCall_type(cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicked(cursor.getShort(offset + 5) != 0);
        entity.setRing_time(cursor.getInt(offset + 6));
        entity.setUnlocked(cursor.getShort(offset + 7) != 0);
        entity.setTalk_time(cursor.getInt(offset + 8));
        entity.setSnapPictureFlag(cursor.getShort(offset + 9) != 0);
        entity.setSnappicture_dirs(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReaded(cursor.getShort(offset + 11) != 0);
        entity.setSnapVideo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * Stores SQLite's new row id in the entity, so later updates and deletes by key reach this
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CallRecordBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of failing.
     */
    @Override
    public Long getKey(CallRecordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity. Returns false for an entity not yet inserted, whose id is still
     * null.
     */
    @Override    
    public boolean hasKey(CallRecordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
