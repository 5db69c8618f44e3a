/*
 * Holds the cloud intercom switch value as text; serialFromParameter reports that text unchanged
 * rather than as JSON.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

/**
 * Desc：云对讲开关属性
 **/
public class IndoorCloudIntercomAttrParam {
    private String cloudIntercomEnable;

    public void setCloudIntercomEnable(String cloudIntercomEnable) {
        this.cloudIntercomEnable = cloudIntercomEnable;
    }

    @Override
    public String toString() {
        return "IndoorCloudIntercomAttrParam{" +
                "cloudIntercomEnable='" + cloudIntercomEnable + '\'' +
                '}';
    }

    /**
     * 直接上报取值字符串
     */
    public static final String serialFromParameter(IndoorCloudIntercomAttrParam param) {
        // Returns null if the value was never set; a null param throws NullPointerException.
        return param.cloudIntercomEnable;
    }
}
