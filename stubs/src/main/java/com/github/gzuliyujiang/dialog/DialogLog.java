// A replacement for AndroidPicker's DialogLog, written from the app's calls, as the library isn't served.
package com.github.gzuliyujiang.dialog;

import android.util.Log;

/** Debug log of the dialog library. */
public final class DialogLog {
    private static final String TAG = "AndroidPicker";

    private DialogLog() {
    }

    public static void print(Object log) {
        Log.d(TAG, String.valueOf(log));
    }
}
