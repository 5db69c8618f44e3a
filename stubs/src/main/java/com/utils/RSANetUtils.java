// A replacement for the licence library's RSANetUtils (javax.crypto), written from the app's calls, as the library isn't served.
package com.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSANetUtils {

    /**
     * Opens Base64 text that was encrypted with the private key, block by block (one block per key
     * length), and returns the joined plain text as UTF-8.
     */
    public static String publicDecrypt(String data, RSAPublicKey publicKey) throws Exception {
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        int blockSize = (publicKey.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < bytes.length; offset += blockSize) {
            out.write(cipher.doFinal(bytes, offset, Math.min(blockSize, bytes.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
