/*
 * AES in ECB mode with PKCS5 padding, keyed directly by the UTF-8 bytes of the given string, so
 * the key must encode to 16, 24 or 32 bytes. decrypt catches every failure and returns an empty
 * array, while encrypt lets exceptions through and returns uppercase hex via
 * StringUtil.byte2HexStr. The two methods take key and content in opposite order.
 */
package com.rensanex.devicecenter.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding，密钥为16个字符（MD5取16位）
 */
public class AESUtil {
    private static final String TAG = "AESUtil";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 解密失败返回空数组
     */
    public static byte[] decrypt(String key, byte[] content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(content);
        } catch (Exception e) {
            LogUtil.e(TAG, "decrypt fail: " + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * 加密为十六进制串
     */
    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return StringUtil.byte2HexStr(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}
