/*
 * Works on files given by plain path strings, and reports failure as false, or as an exception for
 * zipping. copy is shared with the other file helpers, which pass it their own streams.
 */
package com.rensanex.kc1957.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers on plain paths: deleting trees, copying, writing text, zipping.
 */
public class FileUtils {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes the folder with everything in it; a file path deletes the file.
     */
    public static boolean deleteDir(String path) {
        // deleteDir and deleteDirSelf do the same thing; each deletes the path itself along with
        // its content.
        return deleteDirWihtFile(new File(path));
    }

    public static boolean deleteDirSelf(String path) {
        return deleteDirWihtFile(new File(path));
    }

    public static boolean deleteDirWihtFile(File file) {
        // Gives false for a null or missing path, so nothing is deleted.
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so a file skips the loop and is deleted at once.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The children's results are ignored. If any child stays, the folder is not empty,
                // and the delete below returns false.
                deleteDirWihtFile(child);
            }
        }
        return file.delete();
    }

    public static File mkdirsOnSDCard(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the File comes back even when the folder
            // could not be made.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies the file at srcPath to destPath.
     */
    public static boolean saveFile(String destPath, String srcPath) {
        // FileOutputStream replaces any file already at destPath. Both streams close even when
        // copying fails.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes content (UTF-8) to the file at path, replacing what it held.
     */
    public static boolean saveString(String content, String path) {
        // content must not be null; a null throws a NullPointerException, which is not caught.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 8 KB chunks until end of stream. It closes neither stream, so the caller owns
     * both.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Zips a folder (its content under the folder's name) or a single file to zipPath.
     */
    public static void ZipFolder(String srcPath, String zipPath) throws Exception {
        File src = new File(srcPath);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // For srcPath "/x/logs", the entries are named "logs/", "logs/a.txt", and so on.
            zipFile(src, src.getName(), zip);
        }
    }

    private static void zipFile(File file, String name, ZipOutputStream zip) throws IOException {
        if (file.isDirectory()) {
            // The trailing "/" marks the entry as a folder, so empty folders are kept in the zip.
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zipFile(child, name + "/" + child.getName(), zip);
                }
            }
        } else {
            zip.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(file)) {
                // copy writes into the current entry only. The zip stream stays open for the next
                // entry.
                copy(in, zip);
            }
            zip.closeEntry();
        }
    }
}
