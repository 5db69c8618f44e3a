package com.rensanex.kc1957.utils;

import java.net.InetAddress;

/**
 * Whether a host name can be resolved, as a sign that the network reaches the outside.
 */
public class NetworkUtils {

    public static boolean analysisNet(String domain) {
        try {
            return InetAddress.getByName(domain) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
