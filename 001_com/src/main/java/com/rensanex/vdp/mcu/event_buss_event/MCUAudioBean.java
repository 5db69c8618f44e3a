package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 功放参数: the amplifier's 8 register addresses and their 8 values, as the MCU reports them.
 */
public class MCUAudioBean extends BaseMcuModuleBean {
    private final byte[] register = new byte[8];
    private final byte[] value = new byte[8];

    public byte[] getRegister() {
        return register;
    }

    public byte[] getValue() {
        return value;
    }
}
