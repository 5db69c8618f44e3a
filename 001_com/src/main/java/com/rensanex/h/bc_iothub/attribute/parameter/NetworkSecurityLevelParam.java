/*
 * Holds the network security level as text; serialFromParameter reports that text unchanged rather
 * than as JSON.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

/**
 * Desc：网络安全等级属性
 **/
public class NetworkSecurityLevelParam {
    private String networkSecurityLevel;

    public void setNetworkSecurityLevel(String networkSecurityLevel) {
        this.networkSecurityLevel = networkSecurityLevel;
    }

    @Override
    public String toString() {
        return "NetworkSecurityLevelParam{" +
                "networkSecurityLevel='" + networkSecurityLevel + '\'' +
                '}';
    }

    /**
     * 直接上报取值字符串
     */
    public static final String serialFromParameter(NetworkSecurityLevelParam param) {
        // Returns null if the level was never set; a null param throws NullPointerException.
        return param.networkSecurityLevel;
    }
}
