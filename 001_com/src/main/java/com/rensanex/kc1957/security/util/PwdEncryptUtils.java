/*
 * Turns a password into 64 lowercase hex characters: its UTF-8 bytes are hashed with SHA-256, and
 * each of the 32 digest bytes is written as two digits.
 */
package com.rensanex.kc1957.security.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords are stored as their SHA-256 hash in hex, so equal passwords give equal strings.
 */
public class PwdEncryptUtils {

    public static String encrypt(String password) {
        // A null password gives an empty string rather than a hash.
        if (password == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x formats a byte by its unsigned value, so -1 becomes "ff" and 10 becomes
                // "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}
