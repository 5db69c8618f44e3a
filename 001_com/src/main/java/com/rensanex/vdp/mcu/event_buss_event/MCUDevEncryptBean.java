package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 设备加密: the random code or cipher text that the MCU sent in the encryption handshake.
 */
public class MCUDevEncryptBean extends BaseMcuModuleBean {
    private byte[] randomCode;

    public byte[] getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(byte[] randomCode) {
        this.randomCode = randomCode;
    }
}
