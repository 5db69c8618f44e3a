package com.rensanex.h.bc_iothub.attribute;

/**
 * 一个上报给平台的属性
 */
public interface IAttributeControl {

    /**
     * @return 属性当前值，上报给平台
     */
    String read();

    /**
     * 平台设置属性
     *
     * @return 是否接受
     */
    boolean write(String value);
}
