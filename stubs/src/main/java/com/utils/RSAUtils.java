// A replacement for the licence library's RSAUtils (java.security), written from the app's calls, as the library isn't served.
package com.utils;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class RSAUtils {

    /** Reads an X.509 public key given as Base64 text; line breaks in it are allowed. */
    public static RSAPublicKey loadPublicKey(String publicKeyStr) throws Exception {
        byte[] encoded = Base64.getMimeDecoder().decode(publicKeyStr);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
