/*
 * Sets up greenDAO for the app's database at schema version 8: it creates or drops the tables of
 * eleven DAOs, registers the same DAO classes so sessions can build them, and supplies open
 * helpers that create the tables on first open. A DaoMaster wraps one open database and hands out
 * DaoSessions that share its per-DAO configuration.
 */
package com.zalrelia.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the master and the open helpers; opening a stored database with a lower
     * version triggers onUpgrade, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are left as they are.
        AlarmRecordBeanDao.createTable(db, ifNotExists);
        CallRecordBeanDao.createTable(db, ifNotExists);
        ContactInfoBeanDao.createTable(db, ifNotExists);
        DIYSceneBeanDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        EnergyRecordBeanDao.createTable(db, ifNotExists);
        LogTrackerBeanDao.createTable(db, ifNotExists);
        MessageRecordBeanDao.createTable(db, ifNotExists);
        TalkCallRecordBeanDao.createTable(db, ifNotExists);
        TimerManageBeanDao.createTable(db, ifNotExists);
        UnlockRecordBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, tables that were never created are skipped instead of raising an
        // error.
        AlarmRecordBeanDao.dropTable(db, ifExists);
        CallRecordBeanDao.dropTable(db, ifExists);
        ContactInfoBeanDao.dropTable(db, ifExists);
        DIYSceneBeanDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        EnergyRecordBeanDao.dropTable(db, ifExists);
        LogTrackerBeanDao.dropTable(db, ifExists);
        MessageRecordBeanDao.dropTable(db, ifExists);
        TalkCallRecordBeanDao.dropTable(db, ifExists);
        TimerManageBeanDao.dropTable(db, ifExists);
        UnlockRecordBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade as needed, so an
        // older database is wiped here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface and delegates to the
        // constructor below.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registered class gets an entry in daoConfigMap; a DAO left out here is not
        // available from sessions made by this master.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmRecordBeanDao.class);
        registerDaoClass(CallRecordBeanDao.class);
        registerDaoClass(ContactInfoBeanDao.class);
        registerDaoClass(DIYSceneBeanDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(EnergyRecordBeanDao.class);
        registerDaoClass(LogTrackerBeanDao.class);
        registerDaoClass(MessageRecordBeanDao.class);
        registerDaoClass(TalkCallRecordBeanDao.class);
        registerDaoClass(TimerManageBeanDao.class);
        registerDaoClass(UnlockRecordBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope: within one session, loading the same row twice returns the same cached
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a new database file, so plain CREATE TABLE without IF NOT EXISTS is
            // enough.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in every table is lost; onCreate then rebuilds the tables in the current
            // schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
