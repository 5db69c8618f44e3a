/*
 * Maps ContactInfoBean objects to the CONTACT_INFO_BEAN table for greenDAO's AbstractDao. Apart
 * from the Long id, all seven fields are strings stored in TEXT columns without NOT NULL, so any
 * column can hold NULL and any field can come back null. bindValues copies the fields into
 * statement parameters 1 to 8, and readEntity reads cursor offsets 0 to 7; both follow the
 * Properties ordinals. SQLite assigns the id on insert, and updateKeyAfterInsert writes it back to
 * the entity.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.ContactInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT_INFO_BEAN".
*/
public class ContactInfoBeanDao extends AbstractDao<ContactInfoBean, Long> {

    public static final String TABLENAME = "CONTACT_INFO_BEAN";

    /**
     * Properties of entity ContactInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals set column positions. None of these TEXT columns carries a UNIQUE constraint,
         * so two rows may hold the same uniqueId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UniqueId = new Property(1, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property ApartMentNo = new Property(2, String.class, "apartMentNo", false, "APART_MENT_NO");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property LogicAddress = new Property(4, String.class, "logicAddress", false, "LOGIC_ADDRESS");
        public final static Property CardNo = new Property(5, String.class, "cardNo", false, "CARD_NO");
        public final static Property UserPassword = new Property(6, String.class, "userPassword", false, "USER_PASSWORD");
        public final static Property Version = new Property(7, String.class, "version", false, "VERSION");
    }


    public ContactInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ContactInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional prefix decides whether creating an existing table fails. Without IF NOT
        // EXISTS, SQLite raises an error for a table name that is already taken.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIQUE_ID\" TEXT," + // 1: uniqueId
                "\"APART_MENT_NO\" TEXT," + // 2: apartMentNo
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"LOGIC_ADDRESS\" TEXT," + // 4: logicAddress
                "\"CARD_NO\" TEXT," + // 5: cardNo
                "\"USER_PASSWORD\" TEXT," + // 6: userPassword
                "\"VERSION\" TEXT);"); // 7: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Each field is bound only when it is non-null. Because clearBindings runs first, an absent
     * field is stored as NULL rather than as a value left over from a previous use of this
     * statement. An entity with id null, userName "A" and everything else null binds only
     * parameter 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }
 
        String apartMentNo = entity.getApartMentNo();
        if (apartMentNo != null) {
            stmt.bindString(3, apartMentNo);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String logicAddress = entity.getLogicAddress();
        if (logicAddress != null) {
            stmt.bindString(5, logicAddress);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(6, cardNo);
        }
 
        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(7, userPassword);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(8, version);
        }
    }

    /**
     * Uses the same parameter numbering as the DatabaseStatement overload, for Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }
 
        String apartMentNo = entity.getApartMentNo();
        if (apartMentNo != null) {
            stmt.bindString(3, apartMentNo);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String logicAddress = entity.getLogicAddress();
        if (logicAddress != null) {
            stmt.bindString(5, logicAddress);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(6, cardNo);
        }
 
        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(7, userPassword);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(8, version);
        }
    }

    /**
     * Reads only the key column at offset, and returns null if that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Every column is checked with isNull first because none is NOT NULL. An empty string stays
     * empty; only SQL NULL becomes null.
     */
    @Override
    public ContactInfoBean readEntity(Cursor cursor, int offset) {
        ContactInfoBean entity = new ContactInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uniqueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apartMentNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logicAddress
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cardNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userPassword
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // version
        );
        return entity;
    }
     
    /**
     * Overwrites all eight fields of the given entity, so a field that is NULL in the row is reset
     * to null rather than kept.
     */
    @Override
    public void readEntity(Cursor cursor, ContactInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniqueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApartMentNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogicAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Copies the row id SQLite assigned into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ContactInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has never been inserted.
     */
    @Override
    public Long getKey(ContactInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * entity must be non-null here, unlike in getKey.
     */
    @Override    
    public boolean hasKey(ContactInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
