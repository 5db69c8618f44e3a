/*
 * Pairs each MCU function code constant with its int value: 0x1002 for normal messages, 0x1003 for
 * RGB.
 */
package com.rensanex.vdp.mcu.enum_constant;

/**
 * 下位机功能码
 */

public enum McuMessageEnum {

    MCU_MESSAGE_NORMAL(0x1002),
    MCU_MESSAGE_RGB(0x1003);

    private int type;

    private McuMessageEnum(int type) {

        this.type = type;
    }

    public int getType() {

        return type;
    }
}
