/*
 * Maps EnergyRecordBean objects to and from rows of the ENERGY_RECORD_BEAN SQLite table for
 * greenDAO's AbstractDao. Properties fixes each column's ordinal, Java type and column name, and
 * createTable builds the columns in that same order. The bindValues methods write an entity into a
 * statement using 1-based parameters, and the readEntity methods read a cursor row back using
 * 0-based positions from an offset. After an insert the base class gets the new row id through
 * updateKeyAfterInsert. The column order must stay identical across Properties, createTable, the
 * two bindValues and the two readEntity methods, or values land in the wrong fields.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.kc1957.bean.EnergyRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENERGY_RECORD_BEAN".
*/
public class EnergyRecordBeanDao extends AbstractDao<EnergyRecordBean, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "ENERGY_RECORD_BEAN";

    /**
     * Properties of entity EnergyRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which matches the cursor position in
         * readEntity, and the fourth marks the primary key. Here the key is stored in the column
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * The fields typed int map to NOT NULL columns, while the String fields map to nullable
         * TEXT columns.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
        public final static Property Year = new Property(4, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(5, String.class, "month", false, "MONTH");
        public final static Property Day = new Property(6, String.class, "day", false, "DAY");
        public final static Property Hour = new Property(7, String.class, "hour", false, "HOUR");
        public final static Property Value = new Property(8, int.class, "value", false, "VALUE");
        public final static Property ValueMax = new Property(9, int.class, "valueMax", false, "VALUE_MAX");
        public final static Property Count = new Property(10, int.class, "count", false, "COUNT");
        public final static Property IsFirst = new Property(11, int.class, "isFirst", false, "IS_FIRST");
    }


    public EnergyRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EnergyRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite assign the key whenever parameter 1 is left NULL on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ENERGY_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"POSITION\" INTEGER NOT NULL ," + // 3: position
                "\"YEAR\" TEXT," + // 4: year
                "\"MONTH\" TEXT," + // 5: month
                "\"DAY\" TEXT," + // 6: day
                "\"HOUR\" TEXT," + // 7: hour
                "\"VALUE\" INTEGER NOT NULL ," + // 8: value
                "\"VALUE_MAX\" INTEGER NOT NULL ," + // 9: valueMax
                "\"COUNT\" INTEGER NOT NULL ," + // 10: count
                "\"IS_FIRST\" INTEGER NOT NULL );"); // 11: isFirst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENERGY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnergyRecordBean entity) {
        // Clearing first resets every parameter to NULL, so a null field that is skipped below
        // cannot keep a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert gets a fresh AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        // Primitive int fields cannot be null, so they are bound without a check.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPosition());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(6, month);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(7, day);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(8, hour);
        }
        stmt.bindLong(9, entity.getValue());
        stmt.bindLong(10, entity.getValueMax());
        stmt.bindLong(11, entity.getCount());
        stmt.bindLong(12, entity.getIsFirst());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnergyRecordBean entity) {
        // This is the same binding for Android's SQLiteStatement and must be kept in step with the
        // DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPosition());
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(5, year);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(6, month);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(7, day);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(8, hour);
        }
        stmt.bindLong(9, entity.getValue());
        stmt.bindLong(10, entity.getValueMax());
        stmt.bindLong(11, entity.getCount());
        stmt.bindLong(12, entity.getIsFirst());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is offset + 0, and it reads as null when the column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EnergyRecordBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's parameter order. Nullable TEXT columns are
        // checked with isNull, while NOT NULL columns are read directly with getInt. For example,
        // with offset 3 the year would come from cursor column 7.
        EnergyRecordBean entity = new EnergyRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // position
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // year
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // month
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // day
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hour
            cursor.getInt(offset + 8), // value
            cursor.getInt(offset + 9), // valueMax
            cursor.getInt(offset + 10), // count
            cursor.getInt(offset + 11) // isFirst
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EnergyRecordBean entity, int offset) {
        // This fills an existing entity in place instead of building a new one, using the same
        // offsets as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
        entity.setYear(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMonth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHour(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setValue(cursor.getInt(offset + 8));
        entity.setValueMax(cursor.getInt(offset + 9));
        entity.setCount(cursor.getInt(offset + 10));
        entity.setIsFirst(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EnergyRecordBean entity, long rowId) {
        // The SQLite row id becomes the entity's id; for example, the first insert into an empty
        // table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EnergyRecordBean entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(EnergyRecordBean entity) {
        // Unlike getKey, this expects a non-null entity and reports whether it has been stored or
        // given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write back into existing entities, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
