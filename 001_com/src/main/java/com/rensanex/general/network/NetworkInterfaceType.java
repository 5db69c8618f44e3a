/*
 * Maps each kind of network link to a fixed interface name string and looks kinds up by that name.
 * The name lookups use exact, case-sensitive matching.
 */
package com.rensanex.general.network;

public enum NetworkInterfaceType {
    WIFI("wlan0"),
    ETHERNET("eth0"),
    MOBILE("rmnet0"),
    HOTSPOT("ap0"),
    BLUETOOTH("bnep0"),
    VPN("tun0");

    private final String interfaceName;

    NetworkInterfaceType(String name) {
        this.interfaceName = name;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * Scans all constants in declaration order. An unmatched name, null included, ends in
     * IllegalArgumentException, so callers unsure of the name should check containsInterfaceName
     * first.
     */
    public static NetworkInterfaceType fromInterfaceName(String interfaceName) {
        for (NetworkInterfaceType type : values()) {
            if (type.interfaceName.equals(interfaceName)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown network interface: " + interfaceName);
    }

    public static boolean containsInterfaceName(String interfaceName) {
        for (NetworkInterfaceType type : values()) {
            if (type.interfaceName.equals(interfaceName)) {
                return true;
            }
        }
        return false;
    }

}
