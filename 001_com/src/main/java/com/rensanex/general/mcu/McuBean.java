/*
 * Mutable holder of a device name, an interrupt pin number, the salaveAddr byte and a
 * McuMessageEnum, set through the constructor or the setters, with a toString for logging.
 */
package com.rensanex.general.mcu;

import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;

public class McuBean {
    private String devName;
    private int interruptPin;
    private byte salaveAddr;
    private McuMessageEnum messageEnum;

    /**
     * Stores all four values as given with no checks, so a null name or enum is kept.
     */
    public McuBean(String devName, int interruptPin, byte salaveAddr, McuMessageEnum messageEnum) {
        this.devName = devName;
        this.interruptPin = interruptPin;
        this.salaveAddr = salaveAddr;
        this.messageEnum = messageEnum;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getInterruptPin() {
        return interruptPin;
    }

    public void setInterruptPin(int interruptPin) {
        this.interruptPin = interruptPin;
    }

    public byte getSalaveAddr() {
        return salaveAddr;
    }

    public void setSalaveAddr(byte salaveAddr) {
        this.salaveAddr = salaveAddr;
    }

    public McuMessageEnum getMessageEnum() {
        return messageEnum;
    }

    public void setMessageEnum(McuMessageEnum messageEnum) {
        this.messageEnum = messageEnum;
    }

    @Override
    public String toString() {
        // salaveAddr prints as a signed decimal byte, so (byte) 0xA0 shows as -96.
        return "McuBean{" +
                "devName='" + devName + '\'' +
                ", interruptPin=" + interruptPin +
                ", salaveAddr=" + salaveAddr +
                ", messageEnum=" + messageEnum +
                '}';
    }
}
