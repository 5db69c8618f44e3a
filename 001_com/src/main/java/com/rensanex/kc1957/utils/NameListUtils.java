/*
 * Helpers for address-book data. The apartment number is returned as it is given. A zip file is
 * unpacked entry by entry into a folder, and any entry whose path would fall outside that folder
 * stops the unpacking.
 */
package com.rensanex.kc1957.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helpers for the address book: apartment numbers, and unpacking downloaded zip files.
 */
public class NameListUtils {

    /**
     * The apartment number is kept as "dong-unit-room", the form the address book splits again.
     */
    public static String getApartmentNo(String roomNo) {
        // Returns roomNo unchanged, null included.
        return roomNo;
    }

    /**
     * Unpacks zipFile into outPath.
     */
    public static void UnZipFolder(String zipFile, String outPath) throws Exception {
        File outDir = new File(outPath);
        outDir.mkdirs();
        // Canonical paths resolve "..", "." and links, so the comparison below uses real
        // locations.
        String outCanon = outDir.getCanonicalPath();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                String targetCanon = target.getCanonicalPath();
                // An entry "../a.txt" resolves outside outPath and throws. The separator keeps
                // "/out2/x" from passing as a child of "/out". Files written before the throw
                // remain.
                if (!targetCanon.equals(outCanon) && !targetCanon.startsWith(outCanon + File.separator)) {
                    throw new Exception("Zip entry outside output folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Entries can come without a folder entry of their own, so the parent folders
                    // are made here.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // The zip stream ends each read at the end of the current entry, so only
                        // this entry's bytes are written.
                        FileUtils.copy(zip, out);
                    }
                }
            }
        }
    }
}
