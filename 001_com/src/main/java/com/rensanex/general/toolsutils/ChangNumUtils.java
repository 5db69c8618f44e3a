package com.rensanex.general.toolsutils;

/**
 * Number and byte conversions for the protocols. Hex strings use two digits per byte.
 */
public class ChangNumUtils {

    /** True when len bytes of a from aStart equal those of b from bStart. */
    public static boolean bytesCompare(byte[] a, int aStart, byte[] b, int bStart, int len) {
        if (a == null || b == null || a.length < aStart + len || b.length < bStart + len) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (a[aStart + i] != b[bStart + i]) {
                return false;
            }
        }
        return true;
    }

    /** Reads up to four bytes, low byte first, as the GVS protocol writes its numbers. */
    public static int changeBytesToInt(byte[] bytes) {
        return (int) bytes2LongSmallEnd(bytes, 0, bytes.length);
    }

    public static int bytes2IntSmallEnd(byte[] bytes, int start, int len) {
        return (int) bytes2LongSmallEnd(bytes, start, len);
    }

    public static long bytes2LongSmallEnd(byte[] bytes, int start, int len) {
        long value = 0;
        for (int i = len - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[start + i] & 0xFF);
        }
        return value;
    }

    /** Four bytes, high byte first. */
    public static byte[] longToByte4(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] longToByte4SmallEnd(long value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** The eight bytes of a long, low byte first. */
    public static byte[] getBytes(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /** The first two bytes as a short, in the order bigEndian names. */
    public static short getShort(byte[] bytes, boolean bigEndian) {
        if (bytes.length < 2) {
            return (short) (bytes.length == 0 ? 0 : bytes[0] & 0xFF);
        }
        if (bigEndian) {
            return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
        }
        return (short) (((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF));
    }

    /** "0A1b" gives {0x0A, 0x1B}; an odd length gets a leading zero. */
    public static byte[] hexStr2Bytes(String hex) {
        hex = hex.trim();
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Upper-case hex of each byte, joined by separator. */
    public static String byte2HexStr(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Upper-case hex of value, padded with zeros to len digits. */
    public static String int2HexStr(int value, int len) {
        StringBuilder sb = new StringBuilder(Integer.toHexString(value).toUpperCase());
        while (sb.length() < len) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /** Each char as four hex digits of its UTF-16 code, so hexStr2Bytes gives big-endian UTF-16. */
    public static String strToUnicode(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(int2HexStr(str.charAt(i), 4));
        }
        return sb.toString();
    }

    /** 16-bit PCM samples, low byte first. */
    public static short[] Bytes2Shorts(byte[] bytes) {
        short[] shorts = new short[bytes.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = (short) ((bytes[2 * i] & 0xFF) | (bytes[2 * i + 1] << 8));
        }
        return shorts;
    }

    public static byte[] Shorts2Bytes(short[] shorts) {
        byte[] bytes = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            bytes[2 * i] = (byte) shorts[i];
            bytes[2 * i + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }
}
