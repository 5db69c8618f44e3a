/*
 * Supplies the settings a SQLite helper needs to build the card database: a database name, a fixed
 * version of 1, and creation SQL loaded from a string-array resource. One shared instance is built
 * on the first getInstance call. Every later call only replaces the static database name, so the
 * most recent caller's name is what getDataBaseName returns to all holders. The upgrade, drop and
 * added-column arrays are never assigned in this class, so their getters return null.
 */
package com.rensanex.general.card.database;

import android.content.Context;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.utils.Constants;

public class SQCardDatabaseConfig {
    /**
     * Static and public, so it is shared by every holder and can be reassigned from outside; it
     * starts as Constants.CARDNAME.
     */
    public static String DATABASE_NAME = Constants.CARDNAME;
    private final static int VERSION = 1;
    private static Context mContext;
    private String[] mModifyCreat;
    private String[] mAddColnums;
    private static SQCardDatabaseConfig INSTANCE;

    private String[] mCreateSqlStrings = null; // 数据库创建语句

    // 数据库升级语句
    private String[] mUpgradSqlStrings = null;

    // 数据库表格删除语句
    private String[] mUpgradAndDropSqlStrings = null;

    // 构造函数
    private SQCardDatabaseConfig(Context context) {
        mContext = context;
        // 初始化数据库创建语句
        mCreateSqlStrings = context.getResources().getStringArray(
                R.array.CreateSql_Card);
    }

    public String[] getCreateSqlStrings() {
        return mCreateSqlStrings;
    }

    public String[] getUpgradSqlStrings() {
        return mUpgradSqlStrings;
    }

    public String[] getUpgradAndDropSqlStrings() {
        return mUpgradAndDropSqlStrings;
    }

    public String[] getAddColnums() {
        return mAddColnums;
    }

    public static SQCardDatabaseConfig getInstance(Context context,
                                                   String database_name) {
        if (INSTANCE == null) {
            INSTANCE = new SQCardDatabaseConfig(context);
            mContext = context;
        }
        // Runs on every call, including when the instance already exists, so the name always
        // follows the latest caller.
        DATABASE_NAME = database_name;
        return INSTANCE;
    }

    public int getVersion() {
        return VERSION;
    }

    public String getDataBaseName() {
        return DATABASE_NAME;
    }

    public String[] getModifyTabel() {
        return mModifyCreat;
    }

    public void setModifyTabel(String[] mModifyCreat) {
        this.mModifyCreat = mModifyCreat;
    }

}
