/*
 * Finds files on device storage. All state is static and shared by every caller: the Context, the
 * root directory and the result list. The root starts as primary external storage, and setPathKey
 * can switch it to a mounted secondary card. getLicenseFromSD and getVersionPathFromSD list the
 * root's top level by extension or by name fragment into the shared list. getAllImagesFromSD
 * separately walks the secondary card recursively for png and jpg files. getInstance must run
 * first, because the secondary-storage lookups pass its Context to SDCardUtil.
 */
package com.rensanex.kc1957.utils;

import android.content.Context;
import android.os.Environment;

import com.base.logger.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QueryImageUtil {
    /**
     * Set by getInstance and passed to SDCardUtil by getSDPath and getSDState.
     */
    private static Context mContext;

    /**
     * Appending "" turns the File into its path string.
     */
    private static String mFileRootPath = Environment.getExternalStorageDirectory() + "";
    private static String TAG = QueryImageUtil.class.getSimpleName();
    /**
     * getLicensePathFromSD and getVersionPathFromSD both clear and refill this same list and
     * return it, so a later call replaces the contents of an earlier result.
     */
    private static List<String> licensePathList = new ArrayList<>();
    private static String filePath;
    private static QueryImageUtil mInstance;


    public static QueryImageUtil getInstance(Context content) {
        mContext = content;
        if (null == mInstance) {
            mInstance = new QueryImageUtil();
        }
        // Later log lines from this class carry the caller's class name.
        TAG = mContext.getClass().getName();
        return mInstance;
    }


    private static boolean sdCardPathKey = false;

    /**
     * true selects primary storage and returns true. false selects the secondary card and returns
     * false when no mounted card exists, which leaves the root null so getLicenseFromSD then
     * returns "".
     */
    public static boolean setPathKey(boolean key) {
        sdCardPathKey = key;
        if (key) {
            mFileRootPath = getSDPath(false);
            return true;
        } else {
            mFileRootPath = getSDPath(true);
            return mFileRootPath != null;
        }
    }

    /**
     * 获取SD卡存储目录
     * <p/>
     * pathKey为true时：如果有外接的SD卡，并且已挂载，则返回这个外置SD卡目录，否则返回null
     * pathKey为false时：返回内置SD卡目录
     */
    public static String getSDPath(boolean pathKey) {
        if (pathKey) {
            String externalStoragePath = SDCardUtil.getSecondaryStoragePath(mContext);
            if (externalStoragePath == null) {
                return null;
            } else {
                // The state comes from StorageManager through SDCardUtil; only
                // Environment.MEDIA_MOUNTED counts as a usable card.
                String state = SDCardUtil.getStorageState(externalStoragePath, mContext);
                if (state == null) {
                    return null;
                }
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    LogUtil.i("ERROR", "没有TF卡");
                    return null;
                }
                LogUtil.i("ERROR", "TF卡路径:" + externalStoragePath);
                LogUtil.i("ERROR", "TF卡路径:" + Environment.getExternalStorageDirectory());
                return externalStoragePath;
            }

        } else {
            return Environment.getExternalStorageDirectory() + "";
        }
    }

    /**
     * Uses the same lookup as getSDPath(true) but returns the raw state string for any state. It
     * returns null when there is no second volume or the query fails.
     */
    public static String getSDState() {

        String externalStoragePath = SDCardUtil.getSecondaryStoragePath(mContext);
        if (externalStoragePath == null) {
            return null;
        } else {
            String state = SDCardUtil.getStorageState(externalStoragePath, mContext);
            if (state == null) {
                return null;
            }
            return state;
        }
    }

    /**
     * IMAGE_TYPE_LOGO is used as the file extension. The loop does not stop at a match, so the
     * last matching path wins: for [/s/a_dev1.png, /s/b_dev1.png] and deviceImg "dev1" the result
     * is /s/b_dev1.png. A null or empty deviceImg gives "".
     */
    public static String getLicenseFromSD(final String IMAGE_TYPE_LOGO, final String deviceImg) {
        if (mFileRootPath == null) {
            return "";
        }
        String deviceImagePath = "";

        filePath = mFileRootPath;

        // The list is built before the existence check; a missing root yields an empty list.
        licensePathList = getLicensePathFromSD(IMAGE_TYPE_LOGO, "");
        File file = new File(filePath);
        // A missing root is created as a single directory level, and "" is returned without
        // searching.
        if (!file.exists()) {
            file.mkdir();
            return deviceImagePath;
        } else {

            for (int i = 0; i < licensePathList.size(); i++) {
                LogUtil.d(TAG, "LicenseList: " + licensePathList.get(i));
                String tempLicense = licensePathList.get(i);
                if (deviceImg == null || deviceImg.length() <= 0) {
                    LogUtil.d(TAG, "getLicenseFromSD is null !");
                } else {
                    if (tempLicense.contains(deviceImg)) {
                        String tempFile = licensePathList.get(i);
                        String fileName = tempFile.substring(tempFile.lastIndexOf("/") + 1);
                        LogUtil.d(TAG, "fileName: " + fileName);
                        deviceImagePath = licensePathList.get(i);
                    }
                }
            }
            LogUtil.d(TAG, "LicenseList: " + deviceImagePath);
            return deviceImagePath;
        }
    }

    /**
     * 取得path路径下指定后缀的文件
     */
    private static List<String> getLicensePathFromSD(String suffix, String path) {
        licensePathList.clear();
        // An empty path gives the root plus a trailing separator, for example
        // "/storage/emulated/0/".
        path = mFileRootPath + File.separator + path;// 相对于根目录的路径
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File tempFile = files[i];
                // Match on the lowercased text after the last dot, compared exactly with suffix.
                if (QueryImageUtil.checkIsLicenseFile(suffix, tempFile.getPath())) {
                    licensePathList.add(tempFile.getPath());
                }
            }
            LogUtil.i(TAG, "getLicensePathFromSD: " + files.length);
        }
        return licensePathList;
    }

    public static List<String> getVersionPathFromSD(String suffix, String path) {
        licensePathList.clear();
        path = mFileRootPath + File.separator + path;// 相对于根目录的路径
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File tempFile = files[i];
                // A substring match anywhere in the full path, including parent directory names,
                // not just the extension.
                if (tempFile.getPath().contains(suffix)) {
                    licensePathList.add(tempFile.getPath());
                }
            }
            LogUtil.i(TAG, "getVersionPathFromSD: " + files.length);
        }
        return licensePathList;
    }

    public static List<String> getAllImagesFromSD(Context context) {
        // A mounted secondary volume is required; otherwise the result is null rather than an
        // empty list.
        if (SDCardUtil.checkSdState(context)) {
            String strFlashPath = SDCardUtil.getSecondaryStoragePath(context);
            return getAllImages(strFlashPath);
        } else {
            return null;
        }
    }

    /**
     * Recurses depth first, so a subdirectory's images are appended where that directory appears
     * in listFiles order. An unreadable directory contributes an empty list.
     */
    private static List<String> getAllImages(String path) {
        List<String> allImages = new ArrayList<String>();
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            return allImages;
        }
        for (File tempFile : files) {
            if (tempFile.isFile() && (QueryImageUtil.checkIsLicenseFile("png", tempFile.getPath()) || QueryImageUtil.checkIsLicenseFile("jpg", tempFile.getPath()))) {
                allImages.add(tempFile.getPath());
            }
            if (tempFile.isDirectory()) {
                allImages.addAll(getAllImages(tempFile.getPath()));
            }
        }

        return allImages;
    }

    public static boolean checkIsLicenseFile(String suffixes_, String filePath) {
        // Takes the text after the last dot, lowercased; with no dot, lastIndexOf gives -1 and the
        // whole path is used, so "/a/readme" never matches "png". suffixes_ is not lowercased, so
        // passing "PNG" never matches.
        String suffixes = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
        boolean isLicense = suffixes.equals(suffixes_);
        return isLicense;
    }

}
