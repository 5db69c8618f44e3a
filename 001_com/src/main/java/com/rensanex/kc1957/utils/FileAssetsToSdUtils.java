package com.rensanex.kc1957.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file or folder from the assets to external storage, off the calling thread. The result
 * reaches the callback on the main thread, so it may be set after copyAssetsToSD returns.
 */
public class FileAssetsToSdUtils {

    private static volatile FileAssetsToSdUtils instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private FileAssetsToSdUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileAssetsToSdUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (FileAssetsToSdUtils.class) {
                if (instance == null) {
                    instance = new FileAssetsToSdUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * srcPath is relative to the assets, sdPath to the external storage root ("" for the root
     * itself); the copy keeps srcPath's own name.
     */
    public FileAssetsToSdUtils copyAssetsToSD(final String srcPath, final String sdPath) {
        new Thread(() -> {
            try {
                File target = new File(new File(Environment.getExternalStorageDirectory(), sdPath), new File(srcPath).getName());
                copy(srcPath, target);
                handler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
                final String error = e.toString();
                handler.post(() -> {
                    if (callback != null) {
                        callback.onFailed(error);
                    }
                });
            }
        }).start();
        return this;
    }

    private void copy(String assetPath, File target) throws Exception {
        String[] children = context.getAssets().list(assetPath);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copy(assetPath + "/" + child, new File(target, child));
            }
        } else {
            target.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(target)) {
                FileUtils.copy(in, out);
            }
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
