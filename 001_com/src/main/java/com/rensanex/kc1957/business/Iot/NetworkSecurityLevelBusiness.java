/*
 * Exposes a fixed network security level through an attribute interface: each read builds a
 * parameter object set to a constant level and serialises it, and each write is refused by
 * returning false.
 */
package com.rensanex.kc1957.business.Iot;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.NetworkSecurityLevelParam;

public class NetworkSecurityLevelBusiness implements IAttributeControl {

    /**
     * Every read reports this constant level, and no write can change it.
     */
    private static final String SECURITY = "1";

    private static class Holder {
        private static final NetworkSecurityLevelBusiness INSTANCE = new NetworkSecurityLevelBusiness();
    }

    public static NetworkSecurityLevelBusiness getInstance() {
        return NetworkSecurityLevelBusiness.Holder.INSTANCE;
    }

    @Override
    public String read() {
        NetworkSecurityLevelParam networkSecurityLevel = new NetworkSecurityLevelParam();
        networkSecurityLevel.setNetworkSecurityLevel(SECURITY);
        return NetworkSecurityLevelParam.serialFromParameter(networkSecurityLevel);
    }

    @Override
    public boolean write(String parameter) {
        return false;
    }
}
