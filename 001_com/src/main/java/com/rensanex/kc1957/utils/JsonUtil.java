package com.rensanex.kc1957.utils;

import android.content.Context;

import java.io.File;

/**
 * JSON files that the user brings on the TF card.
 */
public class JsonUtil {

    public static final String MONITOR_LIST_FILE = "MonitorList.json";

    /**
     * The camera list "MonitorList.json" (the file that the camera list export writes) from the
     * folder path under the TF card's root; null when it is not there.
     */
    public static String getMonitorList(String path, Context context) {
        String root = SDCardUtil.getSecondaryStoragePath(context);
        if (root == null) {
            return null;
        }
        File dir = new File(root, path);
        return FileReadUtil.readFromFile(new File(dir, MONITOR_LIST_FILE).getPath());
    }
}
