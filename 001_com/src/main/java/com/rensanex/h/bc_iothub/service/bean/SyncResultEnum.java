/*
 * Maps results to the codes sent back: getCode gives 1 for SUCCESS and 0 for FAIL.
 */
package com.rensanex.h.bc_iothub.service.bean;

/**
 * 服务处理结果，回复给平台的结果码
 */
public enum SyncResultEnum {
    SUCCESS(1),
    FAIL(0);

    private final int code;

    SyncResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
