/*
 * Thin gate in front of android.util.Log: each level method prints only when its level passes the
 * process-wide threshold in mLevel, and security turns a SecurityLogParams into a JSON string
 * logged at info level.
 */
package com.base.logger;

import android.util.Log;

import com.base.logger.bean.SecurityLogParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {
	public static void setLogLevel(LEVEL level) {
        mLevel = level;
    }

    /**
     * Declaration order matters, because the gates compare ordinals from ALL = 0 up to OFF = 7.
     */
    public enum LEVEL {
        ALL,  Verbose, Debug, Info, Warn, Error, WTF, OFF
    }

    /**
     * A message prints only when its level's ordinal is strictly greater than this one's, e.g.
     * with Info (3) set, w (4) prints but i (3) does not, and OFF blocks every method.
     */
    private static LEVEL mLevel = LEVEL.ALL;
    private static boolean isSave = true;

    /**
     * Called by LoggerSdk.enableAppLogCollecter; here it just stores the flag.
     */
    protected static void enableSaveFile(boolean isSave) {
    	LogUtil.isSave = isSave;
    }

    public static void v(String tag, String msg) {
        if (LEVEL.Verbose.ordinal() > mLevel.ordinal()) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LEVEL.Debug.ordinal() > mLevel.ordinal()) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LEVEL.Info.ordinal() > mLevel.ordinal()) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LEVEL.Warn.ordinal() > mLevel.ordinal()) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LEVEL.Error.ordinal() > mLevel.ordinal()) {
            Log.e(tag, msg);
        }
    }

    public static void wtf(String tag, String msg) {
        if (LEVEL.WTF.ordinal() > mLevel.ordinal()) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * Formats a security event as one JSON line, prints it at info level and returns it.
     */
    public static String security(SecurityLogParams params) {
        JSONObject json = new JSONObject();
        // A JSONException stops the remaining puts, but the fields already added are still logged
        // and returned.
        try {
            json.put("user", params.getUser());
            json.put("page", params.getPage());
            json.put("module", params.getModule());
            json.put("action", params.getAction());
            json.put("result", params.getResult());
            json.put("reason", params.getReason());
            json.put("data", params.getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();
        // Goes through the Info gate, so the line may not print, yet the string is returned either
        // way.
        i(params.getTag(), content);
        return content;
    }
}
