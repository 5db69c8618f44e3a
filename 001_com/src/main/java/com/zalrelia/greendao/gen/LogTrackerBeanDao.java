/*
 * Maps LogTrackerBean objects to and from rows of the LOG_TRACKER_BEAN SQLite table for greenDAO's
 * AbstractDao. Plain string fields map to TEXT columns one-to-one. The two list fields,
 * versionInfo and events, pass through VersionInfoConverter and LogEventConverter, which store
 * each list as one JSON TEXT column and parse it back on read. The bindValues methods write
 * parameters in column order starting at 1, and readEntity reads columns from an offset starting
 * at 0. Properties, createTable, bindValues and readEntity must keep the same column order.
 */
package com.zalrelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rensanex.devicecenter.bean.LogData;
import com.rensanex.kc1957.bean.LogTrackerBean;
import com.zalrelia.greendao.gen.convert.LogEventConverter;
import com.zalrelia.greendao.gen.convert.VersionInfoConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_TRACKER_BEAN".
*/
public class LogTrackerBeanDao extends AbstractDao<LogTrackerBean, Long> {

    public static final String TABLENAME = "LOG_TRACKER_BEAN";

    /**
     * Properties of entity LogTrackerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key lives in a column named "ID", unlike tables that use "_id". Ordinal 0 is
         * the cursor position readKey uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ClientId = new Property(1, String.class, "clientId", false, "CLIENT_ID");
        public final static Property ClientName = new Property(2, String.class, "clientName", false, "CLIENT_NAME");
        public final static Property ProductId = new Property(3, String.class, "productId", false, "PRODUCT_ID");
        public final static Property DeviceModel = new Property(4, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property Mac = new Property(5, String.class, "mac", false, "MAC");
        /**
         * These two columns are declared as String because the DAO stores the entity's lists as
         * JSON text through the converters below.
         */
        public final static Property VersionInfo = new Property(6, String.class, "versionInfo", false, "VERSION_INFO");
        public final static Property Events = new Property(7, String.class, "events", false, "EVENTS");
    }

    /**
     * One converter instance per DAO serves every bind and read of its column.
     */
    private final VersionInfoConverter versionInfoConverter = new VersionInfoConverter();
    private final LogEventConverter eventsConverter = new LogEventConverter();

    public LogTrackerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LogTrackerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign "ID" whenever parameter 1 is left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_TRACKER_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLIENT_ID\" TEXT," + // 1: clientId
                "\"CLIENT_NAME\" TEXT," + // 2: clientName
                "\"PRODUCT_ID\" TEXT," + // 3: productId
                "\"DEVICE_MODEL\" TEXT," + // 4: deviceModel
                "\"MAC\" TEXT," + // 5: mac
                "\"VERSION_INFO\" TEXT," + // 6: versionInfo
                "\"EVENTS\" TEXT);"); // 7: events
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_TRACKER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogTrackerBean entity) {
        // Resets every parameter to NULL, so a null field skipped below cannot carry over a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the insert receives a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(2, clientId);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(3, clientName);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(5, deviceModel);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        List<LogData.VersionInfo> versionInfo = entity.getVersionInfo();
        // A null list leaves the column NULL. An empty list is bound as the converter's empty
        // string, which is not NULL, so on read it goes through the converter and Gson returns
        // null for empty input.
        if (versionInfo != null) {
            stmt.bindString(7, versionInfoConverter.convertToDatabaseValue(versionInfo));
        }
 
        List<LogData.Event> events = entity.getEvents();
        if (events != null) {
            stmt.bindString(8, eventsConverter.convertToDatabaseValue(events));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogTrackerBean entity) {
        // This is the same binding for Android's SQLiteStatement and must match the
        // DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(2, clientId);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(3, clientName);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(5, deviceModel);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        List<LogData.VersionInfo> versionInfo = entity.getVersionInfo();
        if (versionInfo != null) {
            stmt.bindString(7, versionInfoConverter.convertToDatabaseValue(versionInfo));
        }
 
        List<LogData.Event> events = entity.getEvents();
        if (events != null) {
            stmt.bindString(8, eventsConverter.convertToDatabaseValue(events));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0, returning null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LogTrackerBean readEntity(Cursor cursor, int offset) {
        // The arguments follow LogTrackerBean's constructor order. The last two columns are parsed
        // from JSON only when they are not NULL.
        LogTrackerBean entity = new LogTrackerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clientId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clientName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceModel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mac
            cursor.isNull(offset + 6) ? null : versionInfoConverter.convertToEntityProperty(cursor.getString(offset + 6)), // versionInfo
            cursor.isNull(offset + 7) ? null : eventsConverter.convertToEntityProperty(cursor.getString(offset + 7)) // events
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LogTrackerBean entity, int offset) {
        // Fills an existing entity using the same column offsets and conversions as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClientName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersionInfo(cursor.isNull(offset + 6) ? null : versionInfoConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setEvents(cursor.isNull(offset + 7) ? null : eventsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LogTrackerBean entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LogTrackerBean entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogTrackerBean entity) {
        // Expects a non-null entity and is true once an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write the key and column values back into existing entities.
        return true;
    }
    
}
