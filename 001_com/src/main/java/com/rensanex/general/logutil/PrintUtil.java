/*
 * Formats byte arrays into one space-separated line and logs it at info level through LogUtil, so
 * the output follows its threshold.
 */
package com.rensanex.general.logutil;

public class PrintUtil {
    public static void printBuffer(String tag, byte[] buff) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < buff.length; index++) {
            // Bytes are signed here, so 0xFF prints as -1.
            sb.append(buff[index] + "");
            sb.append(" ");
        }

        LogUtil.i(tag, sb.toString());
    }

    public static void printBuffer(String tag, byte[] buff, int len) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < len; index++) {
            sb.append(buff[index] + "");
            sb.append(" ");
        }

        LogUtil.i(tag, sb.toString());
    }

    public static void printBufferHex(String tag, byte[] buff, int len) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < len; index++) {
            // Masking with 0xFF gives 0 to 255 with no zero padding: -1 prints as 0xff and 5 as
            // 0x5.
            sb.append("0x" + Integer.toHexString(buff[index] & 0xFF));
            sb.append(" ");
        }

        LogUtil.i(tag, sb.toString());
    }

    public static void printBufferHex(String tag, byte[] buff, int start, int size) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < size; index++) {
            // Reads buff[start] through buff[start + size - 1].
            sb.append("0x" + Integer.toHexString(buff[start + index] & 0xFF));
            sb.append(" ");
        }

        LogUtil.i(tag, sb.toString());
    }
}
