// A replacement for the xskinloader skin library's AssetFileUtils, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetFileUtils {
    private static final String TAG = "AssetFileUtils";

    /** Copies an asset to destDir/fileName, making the folder; false when the asset can't be read or written. */
    public static boolean copyAssetFile(Context context, String assetPath, String destDir, String fileName) {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File dest = new File(dir, fileName);
        File temp = new File(dir, fileName + ".tmp");
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "copy " + assetPath + " failed", e);
            temp.delete();
            return false;
        }
        return (!dest.exists() || dest.delete()) && temp.renameTo(dest);
    }
}
