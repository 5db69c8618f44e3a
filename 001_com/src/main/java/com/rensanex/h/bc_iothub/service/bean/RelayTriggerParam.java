/*
 * The fields have no setters, so number and channel are filled by field-level parsing of the
 * request. An absent channel reads as 0.
 */
package com.rensanex.h.bc_iothub.service.bean;

/**
 * 平台触发继电器：设备列表编号与继电器通道
 */
public class RelayTriggerParam {
    private String number;
    private int channel;

    public String getNumber() {
        return number;
    }

    public int getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "RelayTriggerParam{" + "number=" + number + ", " + "channel=" + channel + '}';
    }
}
