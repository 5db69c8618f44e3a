/*
 * Keeps one helper per database name in a static map, so every getInstance call for the same file
 * shares one SQLiteOpenHelper. The config for that name supplies the version, and SQLiteOpenHelper
 * compares it with the file's version to choose between onCreate and onUpgrade.
 */
package com.rensanex.general.card.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens one card database per file name, creating its tables from the statements that
 * SQCardDatabaseConfig holds.
 */
public class SQLiteCardHelper extends SQLiteOpenHelper {
    private static final Map<String, SQLiteCardHelper> helpers = new HashMap<>();
    private final SQCardDatabaseConfig config;

    private SQLiteCardHelper(Context context, SQCardDatabaseConfig config, String name) {
        super(context, name, null, config.getVersion());
        this.config = config;
    }

    public static synchronized SQLiteCardHelper getInstance(Context context, String databaseName) {
        // The first call for a name builds its config and helper. Later calls reuse the stored
        // helper and ignore the context they pass.
        SQLiteCardHelper helper = helpers.get(databaseName);
        if (helper == null) {
            SQCardDatabaseConfig config = SQCardDatabaseConfig.getInstance(context, databaseName);
            helper = new SQLiteCardHelper(context, config, databaseName);
            helpers.put(databaseName, helper);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        execAll(db, config.getCreateSqlStrings());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Whatever oldVersion is, the same three lists run: drops, then upgrades, then creates.
        // After an upgrade the tables are rebuilt from the same statements as a new database.
        execAll(db, config.getUpgradAndDropSqlStrings());
        execAll(db, config.getUpgradSqlStrings());
        execAll(db, config.getCreateSqlStrings());
    }

    private static void execAll(SQLiteDatabase db, String[] statements) {
        // A null list is skipped, so a config may leave out any of the three. Statements run in
        // array order, and a failing execSQL throws and stops the ones after it.
        if (statements == null) {
            return;
        }
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
