package com.rensanex.general.toolutil;

/** String helpers for the protocols and the lists. */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** The first len bytes as ASCII text, stopping at a zero byte. */
    public static String asciiByteToString(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len && i < bytes.length; i++) {
            if (bytes[i] == 0) {
                break;
            }
            sb.append((char) (bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    /** Pads str with leading zeros to len characters, or keeps its last len characters. */
    public static String getStringByLength(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < len) {
            sb.insert(0, '0');
        }
        return sb.substring(sb.length() - len);
    }

    /** Cuts text longer than maxLen down to maxLen characters followed by "...". */
    public static String handleText(String text, int maxLen) {
        if (text == null || text.length() <= maxLen) {
            return text;
        }
        return text.substring(0, maxLen) + "...";
    }
}
