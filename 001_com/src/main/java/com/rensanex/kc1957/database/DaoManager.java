/*
 * A lazily created singleton that owns the open helper, the DaoMaster and the DaoSession for
 * kc1957.db. init must run before getDaoSession returns a session, and close releases the session
 * and helper so that a later init can reopen them.
 */
package com.rensanex.kc1957.database;

import android.content.Context;

import com.zalrelia.greendao.gen.DaoMaster;
import com.zalrelia.greendao.gen.DaoSession;

/**
 * Opens the app's greenDAO database once and hands out its shared DaoSession.
 */
public class DaoManager {

    private static final String DB_NAME = "kc1957.db";

    private static volatile DaoManager instance;

    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        // A second init call returns at once, so the session is shared and created only once.
        if (daoSession != null) {
            return;
        }
        // The application context keeps the helper from holding on to an Activity. greenDAO's
        // DevOpenHelper drops and recreates all tables when the schema version changes.
        helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        // Returns null before init and after close.
        return daoSession;
    }

    public synchronized void close() {
        if (daoSession != null) {
            // Clears the session's identity cache before the session reference is dropped.
            daoSession.clear();
            daoSession = null;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
        daoMaster = null;
    }
}
