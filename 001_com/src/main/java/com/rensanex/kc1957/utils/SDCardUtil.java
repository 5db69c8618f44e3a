/*
 * Finds storage volume paths and mount states. The static methods call StorageManager's
 * getVolumePaths and getVolumeState by reflection, treat the first path as primary and the second
 * as the removable card, and return null on any failure. checkSdState asks QueryImageUtil for the
 * second volume's state, logs a description of it, and returns true only when it is mounted. The
 * instance methods read Environment's primary directory or scan the output of the mount command.
 */
package com.rensanex.kc1957.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.base.logger.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SDCardUtil {
    private static final String TAG = "SDCardUtil";

    /**
     * 获取内置SD卡存储目录
     *
     * @param mContext
     * @return
     */
    public static String getPrimaryStoragePath(Context mContext) {
        // Any reflective failure, including an empty paths array, is caught and leaves null.
        String path = null;
        try {
            StorageManager sm = (StorageManager) mContext
                    .getSystemService(Context.STORAGE_SERVICE);
            Method method = StorageManager.class
                    .getMethod("getVolumePaths");
            String[] paths = (String[]) method.invoke(sm);
            path = paths[0];
        } catch (Exception e) {
            LogUtil.i(TAG, "getPrimaryStoragePath() failed");
        }
        return path;
    }

    /**
     * 获取扩展SD卡存储目录
     * <p>
     * 返回第二个存储卷的路径，没有则返回null
     *
     * @param mContext
     * @return 外置SD卡路径
     */
    public static String getSecondaryStoragePath(Context mContext) {
        String path = null;
        try {
            StorageManager sm = (StorageManager) mContext
                    .getSystemService(Context.STORAGE_SERVICE);
            Method method = StorageManager.class
                    .getMethod("getVolumePaths");
            String[] paths = (String[]) method.invoke(sm);
            if (paths.length > 1) {
                path = paths[1];
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "getSecondaryStoragePath() failed");
            return null;
        }
        return path;
    }

    /**
     * Returns a state string such as Environment.MEDIA_MOUNTED for the given path, or null when
     * the call fails.
     */
    public static String getStorageState(String StoragePath, Context mContext) {
        String state = null;
        try {
            StorageManager sm = (StorageManager) mContext
                    .getSystemService(Context.STORAGE_SERVICE);
            Method method = StorageManager.class
                    .getMethod("getVolumeState", String.class);
            state = (String) method.invoke(sm, StoragePath);
        } catch (Exception e) {
            LogUtil.i(TAG, "getStorageState() failed");
            return null;
        }
        return state;
    }


    //获取内置SD卡路径
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    //获取外置SD卡路径
    public List<String> getExtSDCardPath() {
        List<String> lResult = new ArrayList<>();
        try {
            Runtime rt = Runtime.getRuntime();
            // Each output line containing extSdCard is split on spaces, and its second token is
            // taken as the mount point. For "dev /storage/extSdCard vfat rw" that is
            // /storage/extSdCard, which is kept only if it is an existing directory. Exceptions
            // are swallowed, and whatever was collected so far is returned.
            Process proc = rt.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            String line;
            BufferedReader br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    String[] arr = line.split(" ");
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        lResult.add(path);
                    }
                }
            }
            isr.close();
        } catch (Exception e) {
        }
        return lResult;
    }


    /*返回值：mounted、mounted_ro、removed、shared、bad_removal
                 * mounted：挂载，可正常读写SD卡。
                 * mounted_ro：虽然SD存在，但是为只读状态。
                 * removed：SD被移除
                 * shared：虽然SD卡存在，但是正与PC等相连接，被用作USB存储器。
                 * bad_removal：SD卡在挂载状态下被错误取出。
                 * checking：正在检查SD卡
                 * nofs：虽然SD卡存在，但其文件系统不被支持。
                 * unmountable：虽然SD卡存在，但是无法被挂载。
                 * unmounted：虽然SD卡存在，但是未被挂载。
     *
     */
    public static boolean checkSdState(Context mContext) {

        // getInstance stores the Context that getSDState needs, so it must come first.
        QueryImageUtil.getInstance(mContext);
        String sdState = QueryImageUtil.getSDState();
        LogUtil.i(TAG, "checkSdState: " + sdState);

        if (sdState == null) {
            LogUtil.i(TAG, "checkSdState: 外置路径为空,SD不存在");
            return false;
        } else {
            // Comparisons ignore case, and these branches only log.
            if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                LogUtil.i(TAG, "checkSdState: SD卡存在,可正常读写");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                LogUtil.i(TAG, "checkSdState: 虽然SD存在，但是为只读状态");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_REMOVED)) {
                LogUtil.i(TAG, "checkSdState: " + "SD被移除");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_SHARED)) {
                LogUtil.i(TAG, "checkSdState: " + "虽然SD卡存在，但是正与PC等相连接");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)) {
                LogUtil.i(TAG, "checkSdState: " + "SD卡在挂载状态下被错误取出");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_CHECKING)) {
                LogUtil.i(TAG, "checkSdState: " + "正在检查SD卡");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_NOFS)) {
                LogUtil.i(TAG, "checkSdState: " + "虽然SD卡存在，但其文件系统不被支持");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)) {
                LogUtil.i(TAG, "checkSdState: " + "虽然SD卡存在，但是无法被挂载");
            } else if (sdState.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)) {
                LogUtil.i(TAG, "checkSdState: " + "虽然SD卡存在，但是未被挂载");
            } else {
                LogUtil.i(TAG, "checkSdState: SD卡异常");
            }
        }
        // Only a read-write mount counts; mounted_ro and every other state give false.
        return sdState.equalsIgnoreCase(Environment.MEDIA_MOUNTED);
    }

}
