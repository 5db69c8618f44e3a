/*
 * Reports the indoor cloud intercom setting through the attribute interface as a fixed enabled
 * value: read() serializes a parameter set to ENABLE on every call, and write() applies nothing.
 */
package com.rensanex.kc1957.business.Iot;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.IndoorCloudIntercomAttrParam;

public class IndoorCloudIntercomBusiness implements IAttributeControl {
    private static final String ENABLE = "1";

    private static class Holder {
        private static final IndoorCloudIntercomBusiness INSTANCE = new IndoorCloudIntercomBusiness();
    }

    public static IndoorCloudIntercomBusiness getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public String read() {
        IndoorCloudIntercomAttrParam param = new IndoorCloudIntercomAttrParam();
        param.setCloudIntercomEnable(ENABLE);
        return IndoorCloudIntercomAttrParam.serialFromParameter(param);
    }

    /**
     * Always returns false, so incoming JSON is ignored here.
     */
    @Override
    public boolean write(String json) {
        return false;
    }
}
