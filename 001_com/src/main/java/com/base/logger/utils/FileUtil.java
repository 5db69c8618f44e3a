/*
 * Deletes a path and everything under it. delete checks that the path exists, then hands regular
 * files to deleteFile and anything else to deleteDirectory. deleteDirectory empties the directory
 * depth-first through those same two methods, then removes the directory itself. Each outcome is
 * logged through LogUtil and returned as a boolean, and a missing path gives false.
 */
package com.base.logger.utils;

import com.base.logger.LogUtil;

import java.io.File;

public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 删除文件或目录
     *
     * @param filePath 文件或目录路径
     * @return 删除成功则返回true，失败则返回false
     */
    public static boolean delete(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            LogUtil.e(TAG, "删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            // Any existing path that is not a regular file is treated as a directory.
            if (file.isFile()) {
                return deleteFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 文件路径
     * @return 删除成功则返回true，失败则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Requires a regular file, so passing a directory path here returns false without deleting
        // anything.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtil.e(TAG, "删除单个文件" + filePath + "成功！");
                return true;
            } else {
                LogUtil.e(TAG, "删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            LogUtil.e(TAG, "删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    /**
     * 删除目录及其包含的文件
     *
     * @param dirPath 目录路径
     * @return 删除成功则返回true，失败则返回false
     */
    public static boolean deleteDirectory(String dirPath) {
        // Appending the separator keeps the logged path consistent. It does not change which File
        // is resolved.
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }

        File dirFile = new File(dirPath);
        boolean flag = true;

        if (!dirFile.exists() || !dirFile.isDirectory()) {
            LogUtil.e(TAG, "删除目录失败：" + dirPath + "不存在！");
            return false;
        }

        // 删除目录下的所有文件和子目录
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // Children are passed as absolute paths, so the recursion does not depend on the
                // working directory.
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    // Stops at the first failed child, so the remaining entries are left in place.
                    break;
                }
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            LogUtil.e(TAG, "删除目录失败！");
            return false;
        }

        // File.delete only removes an empty directory, which is why every child is deleted first.
        if (dirFile.delete()) {
            LogUtil.e(TAG, "删除目录" + dirPath + "成功！");
            return true;
        } else {
            return false;
        }
    }
}
