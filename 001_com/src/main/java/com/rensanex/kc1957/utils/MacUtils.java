package com.rensanex.kc1957.utils;

import java.net.NetworkInterface;

/**
 * The hardware address of a network interface as "00:0E:10:AB:CD:EF"; "" when the interface or
 * its address is not there.
 */
public class MacUtils {

    public static String getNetCardMac(String name) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(name);
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
