package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 移动侦测: the motion sensor's state byte.
 */
public class MotionBean extends BaseMcuModuleBean {
    private byte state;

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }
}
