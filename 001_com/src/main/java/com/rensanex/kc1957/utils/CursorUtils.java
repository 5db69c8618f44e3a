/*
 * Reads one column of the cursor's current row by name; a column the cursor lacks gives a default
 * (0 or null) instead of an error.
 */
package com.rensanex.kc1957.utils;

import android.database.Cursor;

/**
 * Reads a column by name, with a default where the column is missing.
 */
public class CursorUtils {

    public static int safeGetInt(Cursor cursor, String column) {
        // getColumnIndex gives -1 for an unknown column, and that case returns 0. A stored 0 and a
        // missing column therefore look the same to the caller.
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }

    public static long safeGetLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    public static String safeGetString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    public static String safeGetStringEmpty(Cursor cursor, String column) {
        // Turns both a missing column and a null from getString into "".
        String value = safeGetString(cursor, column);
        return value == null ? "" : value;
    }
}
