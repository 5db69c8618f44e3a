package com.rensanex.general.toolutil;

/** Byte array helpers: hex text, MAC text, joining, and little-endian ints. */
public class ByteUtil {

    /** "0a1B..." gives one byte per two digits; null or empty text gives an empty array. */
    public static byte[] hexStrToByteArray(String str) {
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String byteArrayToHexStr(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** "AA:BB:CC:DD:EE:FF" (or with '-') gives its six bytes. */
    public static byte[] MACString2Byte(String mac) {
        return hexStrToByteArray(mac.replace(":", "").replace("-", ""));
    }

    public static byte[] byteMerger(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    /** Four bytes from offset, low byte first. */
    public static int bytesToInt(byte[] src, int offset) {
        return (src[offset] & 0xFF)
                | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16)
                | ((src[offset + 3] & 0xFF) << 24);
    }
}
