/*
 * Helpers for checking APK packages: a hex MD5 of a file, a comparison of signing certificates
 * between an installed package and an APK archive, a check of the three-part version format, and
 * the running app's own version name and code. Package lookups go through
 * ApplicationProvider.context, except in getVersionCode, which takes a Context. Failures are
 * printed and turned into null, false, an empty string or 0 instead of being thrown.
 */
package com.rensanex.devicecenter.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.rensanex.devicecenter.context.ApplicationProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApkVerifyUtil {

    /**
     * Feeds the file to the digest in 8 KB chunks and returns 32 lowercase hex characters; a
     * missing file or a read error gives null.
     */
    public static String calculateMD5(String filePath) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            File file = new File(filePath);
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            fileInputStream.close();
            byte[] bytes = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte aByte : bytes) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps any leading zero:
                // byte 0x0a becomes 0x10a, then "10a", then "0a".
                stringBuilder.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对比签名
     *
     * @param packName
     * @param apkPath
     * @return
     */
    public static boolean veritySignature(String packName, String apkPath) {
        // Only the first signature of each package is compared, by the MD5 of its bytes. Any
        // exception gives false, for example an unknown package name, an archive that cannot be
        // parsed (null info) or an empty signatures array.
        try {
            PackageInfo packInfo1 = ApplicationProvider.context.getPackageManager().getPackageInfo(packName,
                    PackageManager.GET_SIGNATURES);
            Signature s1 = packInfo1.signatures[0];
            PackageInfo packInfo2 = ApplicationProvider.context.getPackageManager().getPackageArchiveInfo(apkPath,
                    PackageManager.GET_SIGNATURES);
            Signature s2 = packInfo2.signatures[0];
            if (getMd5(s1).equals(getMd5(s2))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 字节数据转16进制MD5
     */
    private static String getMd5(Signature signature) {
        byte[] bytes = signature.toByteArray();
        String md5Str = encryptionMD5(bytes);
        return md5Str;
    }

    /**
     * 加密字节数据
     */
    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest;
        StringBuffer md5StrBuff = new StringBuffer();

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Single-digit bytes get a leading 0 so each byte yields two characters, e.g. 0x07
                // gives "07".
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }



    /**
     * 版本号格式：三段式（如1.0.0），每段0-999
     */
    public static boolean checkVersionFormat(String version) {
        return version != null && version.matches("(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})");
    }

    /**
     * 获取当前本地apk的版本名
     *
     * @return
     */
    public static String getVersionName() {
        PackageManager packageManager = ApplicationProvider.context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(ApplicationProvider.context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取本地软件版本号
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
            // From API 28 the long version code is read and cast to int, which keeps its low 32
            // bits; older releases read the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
