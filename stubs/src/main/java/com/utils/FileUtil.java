// A replacement for the licence library's FileUtil (java.io), written from the app's calls, as the library isn't served.
package com.utils;

import java.io.File;

public class FileUtil {

    /** Deletes a file, or a directory with all it holds; false when the path doesn't exist or a part stays. */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
