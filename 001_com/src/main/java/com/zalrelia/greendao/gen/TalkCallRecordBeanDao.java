/*
 * Maps TalkCallRecordBean objects to rows of the TALK_CALL_RECORD_BEAN SQLite table through the
 * hooks greenDAO's AbstractDao calls when it inserts, loads and updates entities. On writes,
 * bindValues turns property ordinal n into statement parameter n+1. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity. On reads, readKey and both
 * readEntity overloads take ordinal n from cursor column offset+n. The sixteen Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets line up one to
 * one, so any new column must go in at the same position in all of them.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.TalkCallRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TalkCallRecordBeanDao extends AbstractDao<TalkCallRecordBean, Long> {

    /**
     * Table name for greenDAO; createTable and dropTable repeat it as a literal, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "TALK_CALL_RECORD_BEAN";

    /**
     * Properties of entity TalkCallRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * Id is the only key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TalkId is a String kept in a nullable TEXT column, separate from the numeric _id key.
         */
        public final static Property TalkId = new Property(1, String.class, "talkId", false, "TALK_ID");
        /**
         * TalkDuration is a primitive long in a NOT NULL INTEGER column, bound and read with the
         * long methods, so no narrowing happens.
         */
        public final static Property TalkDuration = new Property(2, long.class, "talkDuration", false, "TALK_DURATION");
        public final static Property TalkTime = new Property(3, String.class, "talkTime", false, "TALK_TIME");
        public final static Property SourceType = new Property(4, String.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property SourceAddr = new Property(5, String.class, "sourceAddr", false, "SOURCE_ADDR");
        public final static Property DestType = new Property(6, String.class, "destType", false, "DEST_TYPE");
        public final static Property DestAddr = new Property(7, String.class, "destAddr", false, "DEST_ADDR");
        public final static Property ScreenshotName = new Property(8, String.class, "screenshotName", false, "SCREENSHOT_NAME");
        /**
         * IsCapture and IsVideoRecord are int properties stored exactly as given; a value of 2 in
         * IS_CAPTURE reads back as 2, whereas the boolean IsReport and IsRead columns only ever
         * receive 0 or 1.
         */
        public final static Property IsCapture = new Property(9, int.class, "isCapture", false, "IS_CAPTURE");
        public final static Property CaptureUrl = new Property(10, String.class, "captureUrl", false, "CAPTURE_URL");
        public final static Property IsVideoRecord = new Property(11, int.class, "isVideoRecord", false, "IS_VIDEO_RECORD");
        public final static Property VideoRecordUrl = new Property(12, String.class, "videoRecordUrl", false, "VIDEO_RECORD_URL");
        public final static Property CaptureTime = new Property(13, String.class, "captureTime", false, "CAPTURE_TIME");
        /**
         * Boolean properties are kept in INTEGER columns as 0 or 1.
         */
        public final static Property IsReport = new Property(14, boolean.class, "isReport", false, "IS_REPORT");
        public final static Property IsRead = new Property(15, boolean.class, "isRead", false, "IS_READ");
    }


    public TalkCallRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TalkCallRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "TALK_CALL_RECORD_BEAN", so a call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a fresh row id whenever _id is inserted as NULL,
        // and it does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TALK_CALL_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TALK_ID\" TEXT," + // 1: talkId
                "\"TALK_DURATION\" INTEGER NOT NULL ," + // 2: talkDuration
                "\"TALK_TIME\" TEXT," + // 3: talkTime
                "\"SOURCE_TYPE\" TEXT," + // 4: sourceType
                "\"SOURCE_ADDR\" TEXT," + // 5: sourceAddr
                "\"DEST_TYPE\" TEXT," + // 6: destType
                "\"DEST_ADDR\" TEXT," + // 7: destAddr
                "\"SCREENSHOT_NAME\" TEXT," + // 8: screenshotName
                "\"IS_CAPTURE\" INTEGER NOT NULL ," + // 9: isCapture
                "\"CAPTURE_URL\" TEXT," + // 10: captureUrl
                "\"IS_VIDEO_RECORD\" INTEGER NOT NULL ," + // 11: isVideoRecord
                "\"VIDEO_RECORD_URL\" TEXT," + // 12: videoRecordUrl
                "\"CAPTURE_TIME\" TEXT," + // 13: captureTime
                "\"IS_REPORT\" INTEGER NOT NULL ," + // 14: isReport
                "\"IS_READ\" INTEGER NOT NULL );"); // 15: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TALK_CALL_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TalkCallRecordBean entity) {
        // Clearing first resets every parameter to NULL, so each null String field skipped below
        // is written as NULL and not as a value left from an earlier entity bound to the same
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
        // TalkDuration is bound unconditionally because its Java type is a primitive and its
        // column is NOT NULL.
        stmt.bindLong(3, entity.getTalkDuration());
 
        String talkTime = entity.getTalkTime();
        if (talkTime != null) {
            stmt.bindString(4, talkTime);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(5, sourceType);
        }
 
        String sourceAddr = entity.getSourceAddr();
        if (sourceAddr != null) {
            stmt.bindString(6, sourceAddr);
        }
 
        String destType = entity.getDestType();
        if (destType != null) {
            stmt.bindString(7, destType);
        }
 
        String destAddr = entity.getDestAddr();
        if (destAddr != null) {
            stmt.bindString(8, destAddr);
        }
 
        String screenshotName = entity.getScreenshotName();
        if (screenshotName != null) {
            stmt.bindString(9, screenshotName);
        }
        // The int isCapture is written unchanged, not mapped to 0 or 1.
        stmt.bindLong(10, entity.getIsCapture());
 
        String captureUrl = entity.getCaptureUrl();
        if (captureUrl != null) {
            stmt.bindString(11, captureUrl);
        }
        stmt.bindLong(12, entity.getIsVideoRecord());
 
        String videoRecordUrl = entity.getVideoRecordUrl();
        if (videoRecordUrl != null) {
            stmt.bindString(13, videoRecordUrl);
        }
 
        String captureTime = entity.getCaptureTime();
        if (captureTime != null) {
            stmt.bindString(14, captureTime);
        }
        // true is written as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(15, entity.getIsReport() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TalkCallRecordBean entity) {
        // Same bindings as the DatabaseStatement version above, but for a plain Android
        // SQLiteStatement; the two must be changed together or the two write paths will store
        // different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String talkId = entity.getTalkId();
        if (talkId != null) {
            stmt.bindString(2, talkId);
        }
        stmt.bindLong(3, entity.getTalkDuration());
 
        String talkTime = entity.getTalkTime();
        if (talkTime != null) {
            stmt.bindString(4, talkTime);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(5, sourceType);
        }
 
        String sourceAddr = entity.getSourceAddr();
        if (sourceAddr != null) {
            stmt.bindString(6, sourceAddr);
        }
 
        String destType = entity.getDestType();
        if (destType != null) {
            stmt.bindString(7, destType);
        }
 
        String destAddr = entity.getDestAddr();
        if (destAddr != null) {
            stmt.bindString(8, destAddr);
        }
 
        String screenshotName = entity.getScreenshotName();
        if (screenshotName != null) {
            stmt.bindString(9, screenshotName);
        }
        stmt.bindLong(10, entity.getIsCapture());
 
        String captureUrl = entity.getCaptureUrl();
        if (captureUrl != null) {
            stmt.bindString(11, captureUrl);
        }
        stmt.bindLong(12, entity.getIsVideoRecord());
 
        String videoRecordUrl = entity.getVideoRecordUrl();
        if (videoRecordUrl != null) {
            stmt.bindString(13, videoRecordUrl);
        }
 
        String captureTime = entity.getCaptureTime();
        if (captureTime != null) {
            stmt.bindString(14, captureTime);
        }
        stmt.bindLong(15, entity.getIsReport() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, so the key is available without building the whole entity;
        // it returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TalkCallRecordBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the TalkCallRecordBean
        // constructor's parameters. Example: with offset 0, destAddr is read from column 7 and
        // isRead from column 15; with offset 4 those become columns 11 and 19.
        TalkCallRecordBean entity = new TalkCallRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // talkId
            cursor.getLong(offset + 2), // talkDuration
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // talkTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sourceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourceAddr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // destType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // destAddr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // screenshotName
            cursor.getInt(offset + 9), // isCapture
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // captureUrl
            cursor.getInt(offset + 11), // isVideoRecord
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // videoRecordUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // captureTime
            cursor.getShort(offset + 14) != 0, // isReport
            cursor.getShort(offset + 15) != 0 // isRead
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TalkCallRecordBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor call
        // above, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTalkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTalkDuration(cursor.getLong(offset + 2));
        entity.setTalkTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceAddr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDestType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDestAddr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setScreenshotName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsCapture(cursor.getInt(offset + 9));
        entity.setCaptureUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsVideoRecord(cursor.getInt(offset + 11));
        entity.setVideoRecordUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCaptureTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsReport(cursor.getShort(offset + 14) != 0);
        entity.setIsRead(cursor.getShort(offset + 15) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TalkCallRecordBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in the entity lets later updates and
        // deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TalkCallRecordBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TalkCallRecordBean entity) {
        // Unlike getKey this expects a non-null entity; it is true only once an id is set, for
        // example after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
