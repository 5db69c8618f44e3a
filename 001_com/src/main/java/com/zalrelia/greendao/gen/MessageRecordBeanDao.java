/*
 * Maps MessageRecordBean objects to rows of the MESSAGE_RECORD_BEAN SQLite table through the hooks
 * greenDAO's AbstractDao calls when it inserts, loads and updates entities. On writes, bindValues
 * turns property ordinal n into statement parameter n+1. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity. On reads, readKey and readEntity take ordinal n from
 * cursor column offset+n. The Properties ordinals, the CREATE TABLE column order, the bind indexes
 * and the cursor offsets must stay in the same order, so a new column has to be added at the same
 * position in each.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.MessageRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageRecordBeanDao extends AbstractDao<MessageRecordBean, Long> {

    /**
     * Table name for greenDAO; createTable and dropTable repeat it as a literal, so a rename has
     * to change all three.
     */
    public static final String TABLENAME = "MESSAGE_RECORD_BEAN";

    /**
     * Properties of entity MessageRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * Id is the only key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Msg_serial_num = new Property(2, int.class, "msg_serial_num", false, "MSG_SERIAL_NUM");
        public final static Property Send_time = new Property(3, String.class, "send_time", false, "SEND_TIME");
        /**
         * Boolean properties such as Have_photo and Readed are kept in INTEGER columns as 0 or 1.
         */
        public final static Property Have_photo = new Property(4, boolean.class, "have_photo", false, "HAVE_PHOTO");
        public final static Property File_serial_num = new Property(5, int.class, "file_serial_num", false, "FILE_SERIAL_NUM");
        public final static Property File_pack_num = new Property(6, int.class, "file_pack_num", false, "FILE_PACK_NUM");
        public final static Property File_length = new Property(7, int.class, "file_length", false, "FILE_LENGTH");
        public final static Property Photo_height = new Property(8, int.class, "photo_height", false, "PHOTO_HEIGHT");
        public final static Property Photo_width = new Property(9, int.class, "photo_width", false, "PHOTO_WIDTH");
        /**
         * String properties map to nullable TEXT columns; every other property has a primitive
         * Java type and a NOT NULL column.
         */
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property Photo_dir = new Property(12, String.class, "photo_dir", false, "PHOTO_DIR");
        public final static Property Readed = new Property(13, boolean.class, "readed", false, "READED");
    }


    public MessageRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "MESSAGE_RECORD_BEAN", so a call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a fresh row id whenever _id is inserted as NULL,
        // and it does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"MSG_SERIAL_NUM\" INTEGER NOT NULL ," + // 2: msg_serial_num
                "\"SEND_TIME\" TEXT," + // 3: send_time
                "\"HAVE_PHOTO\" INTEGER NOT NULL ," + // 4: have_photo
                "\"FILE_SERIAL_NUM\" INTEGER NOT NULL ," + // 5: file_serial_num
                "\"FILE_PACK_NUM\" INTEGER NOT NULL ," + // 6: file_pack_num
                "\"FILE_LENGTH\" INTEGER NOT NULL ," + // 7: file_length
                "\"PHOTO_HEIGHT\" INTEGER NOT NULL ," + // 8: photo_height
                "\"PHOTO_WIDTH\" INTEGER NOT NULL ," + // 9: photo_width
                "\"TITLE\" TEXT," + // 10: title
                "\"CONTENT\" TEXT," + // 11: content
                "\"PHOTO_DIR\" TEXT," + // 12: photo_dir
                "\"READED\" INTEGER NOT NULL );"); // 13: readed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageRecordBean entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is written
        // as NULL and not as a value left over from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next row id, which
        // updateKeyAfterInsert then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getMsg_serial_num());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(4, send_time);
        }
        // true is written as 1 and false as 0; readEntity treats any non-zero value as true.
        stmt.bindLong(5, entity.getHave_photo() ? 1L: 0L);
        stmt.bindLong(6, entity.getFile_serial_num());
        stmt.bindLong(7, entity.getFile_pack_num());
        stmt.bindLong(8, entity.getFile_length());
        stmt.bindLong(9, entity.getPhoto_height());
        stmt.bindLong(10, entity.getPhoto_width());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String photo_dir = entity.getPhoto_dir();
        if (photo_dir != null) {
            stmt.bindString(13, photo_dir);
        }
        stmt.bindLong(14, entity.getReaded() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement version above, but for a plain Android
     * SQLiteStatement; the two must be changed together or the two write paths will store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getMsg_serial_num());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(4, send_time);
        }
        stmt.bindLong(5, entity.getHave_photo() ? 1L: 0L);
        stmt.bindLong(6, entity.getFile_serial_num());
        stmt.bindLong(7, entity.getFile_pack_num());
        stmt.bindLong(8, entity.getFile_length());
        stmt.bindLong(9, entity.getPhoto_height());
        stmt.bindLong(10, entity.getPhoto_width());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(12, content);
        }
 
        String photo_dir = entity.getPhoto_dir();
        if (photo_dir != null) {
            stmt.bindString(13, photo_dir);
        }
        stmt.bindLong(14, entity.getReaded() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, so the key is available without building the whole entity;
        // it returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageRecordBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the MessageRecordBean
        // constructor's parameters. Example: with offset 2, title is read from cursor column 12
        // and readed from column 15.
        MessageRecordBean entity = new MessageRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // msg_serial_num
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // send_time
            cursor.getShort(offset + 4) != 0, // have_photo
            cursor.getInt(offset + 5), // file_serial_num
            cursor.getInt(offset + 6), // file_pack_num
            cursor.getInt(offset + 7), // file_length
            cursor.getInt(offset + 8), // photo_height
            cursor.getInt(offset + 9), // photo_width
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // photo_dir
            cursor.getShort(offset + 13) != 0 // readed
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageRecordBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor call
        // above, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setMsg_serial_num(cursor.getInt(offset + 2));
        entity.setSend_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHave_photo(cursor.getShort(offset + 4) != 0);
        entity.setFile_serial_num(cursor.getInt(offset + 5));
        entity.setFile_pack_num(cursor.getInt(offset + 6));
        entity.setFile_length(cursor.getInt(offset + 7));
        entity.setPhoto_height(cursor.getInt(offset + 8));
        entity.setPhoto_width(cursor.getInt(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhoto_dir(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReaded(cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageRecordBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in the entity lets later updates and
        // deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageRecordBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MessageRecordBean entity) {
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
