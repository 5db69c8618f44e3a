/*
 * Wraps a single byte buffer, kept by reference without copying; the no-arg constructor leaves it
 * null until setWegenBuffer runs.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 韦根
 */

public class WegenBean extends BaseMcuModuleBean {

    private byte[] wegenBuffer;

    public WegenBean(){
    }

    public WegenBean(byte[] wegenBuffer) {
        this.wegenBuffer = wegenBuffer;
    }

    public byte[] getWegenBuffer() {
        return wegenBuffer;
    }

    public void setWegenBuffer(byte[] wegenBuffer) {
        this.wegenBuffer = wegenBuffer;
    }
}
