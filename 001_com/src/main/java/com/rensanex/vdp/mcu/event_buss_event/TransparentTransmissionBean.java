package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 透传数据: bytes that the MCU passes through from one of its channels, and how many are used.
 */
public class TransparentTransmissionBean extends BaseMcuModuleBean {
    private byte channel;
    private int dataLen;
    private byte[] data;

    public void setChannel(byte channel) {
        this.channel = channel;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
