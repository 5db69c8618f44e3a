/*
 * Decrypts long RSA ciphertext. The Base64 text is decoded and cut into modulus-sized blocks, each
 * block is decrypted with PKCS#1 padding, and the joined plaintext is read as UTF-8. The private
 * key comes from Hawk as Base64 PKCS#8; a missing key or ciphertext, or any failure along the way,
 * gives null.
 */
package com.rensanex.devicecenter.util;

import android.util.Base64;

import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA分段解密：密文为Base64，按密钥长度分块解密。设备私钥（PKCS#8，Base64）存于Hawk的 "rsaPrivateKey"
 */
public class RSALongUtil {
    private static final String TAG = "RSALongUtil";
    public static final String PRIVATE_KEY = "rsaPrivateKey";

    /**
     * 解密失败（含未配置私钥）返回null
     */
    public static String getDecryptResult(String cipherText) {
        try {
            String privateKey = Hawk.get(PRIVATE_KEY);
            if (privateKey == null || cipherText == null) {
                LogUtil.w(TAG, "getDecryptResult: private key or cipher text is null");
                return null;
            }
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
            // Block size is the modulus length in bytes: a 2048-bit key gives 256, so 512 bytes of
            // ciphertext take two doFinal calls.
            int blockSize = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                // Math.min caps the final block when the data length is not a multiple of the
                // block size.
                out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e(TAG, "getDecryptResult fail: " + e.getMessage());
            return null;
        }
    }
}
