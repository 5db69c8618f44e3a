/*
 * MD5 hex helpers: both methods hash the string's bytes in the platform default charset, render
 * the 16-byte digest as 32 hex characters through hexDigits and upper-case the result.
 * getMD5Encrypt16 keeps only the middle 16 characters. Any exception, including a null input,
 * gives null.
 */
package com.rensanex.devicecenter.util;

import java.security.MessageDigest;

public class EncryptUtil {
    private static final String TAG = "EncryptUtil";
    protected static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 16位md5加密
     *
     * @param s
     * @return
     */
    public static String getMD5Encrypt16(String s) {
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is widened to a sign-extended int before the shift, and & 0xf masks off
                // the extra bits: byte 0xAB (-85) gives high index 10 ('a') and low index 11
                // ('b').
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            // Characters 8 to 23 hold digest bytes 4 to 11, so the 16-character form is the middle
            // half of the 32-character one.
            return new String(str).substring(8, 24).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 32位md5加密
     *
     * @param s
     * @return
     */
    public static String getMD5Encrypt32(String s) {
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }
}
