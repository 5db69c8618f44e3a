/*
 * Data center entry: name, code, sort order, bucket address and common API address. It has getters
 * only and no setters, so until filled, order reads 0 and the strings read null. toString prints
 * all five for logging.
 */
package com.rensanex.devicecenter.bean;

/**
 * 数据中心：桶服务地址与公共接口地址
 */
public class DatCenterBean {
    private String name;
    private String code;
    private int order;
    private String bucketAddress;
    private String commonApiAddress;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getOrder() {
        return order;
    }

    public String getBucketAddress() {
        return bucketAddress;
    }

    public String getCommonApiAddress() {
        return commonApiAddress;
    }

    @Override
    public String toString() {
        return "DatCenterBean{" + "name=" + name + ", " + "code=" + code + ", " + "order=" + order + ", " + "bucketAddress=" + bucketAddress + ", " + "commonApiAddress=" + commonApiAddress + '}';
    }
}
