/*
 * Holds temperature and humidity as separate low and high raw bytes, each set on its own with no
 * conversion to a combined reading.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 温湿度
 */

public class MCUTRHBean extends BaseMcuModuleBean {

    private byte temLow;
    private byte temHeight;
    private byte rhHeight;
    private byte rhLow;

    public MCUTRHBean(){


    }

    /**
     * Sets only the two temperature bytes; rhHeight and rhLow stay 0 until their setters run.
     */
    public MCUTRHBean(byte temLow , byte temHeight){

        this.temLow = temLow;
        this.temHeight = temHeight;
    }

    public byte getTemLow() {
        return temLow;
    }

    public void setTemLow(byte temLow) {
        this.temLow = temLow;
    }

    public byte getTemHeight() {
        return temHeight;
    }

    public void setTemHeight(byte temHeight) {
        this.temHeight = temHeight;
    }

    public byte getRhHeight() {
        return rhHeight;
    }

    public void setRhHeight(byte rhHeight) {
        this.rhHeight = rhHeight;
    }

    public byte getRhLow() {
        return rhLow;
    }

    public void setRhLow(byte rhLow) {
        this.rhLow = rhLow;
    }

    @Override
    public String toString() {
        // Prints the high temperature byte before the low one, and bytes print as signed decimals,
        // so 0xF0 shows as -16.
        return "MCUTRHBean{" +
                "temHeight=" + temHeight +
                ", temLow=" + temLow +
                ", rhHeight=" + rhHeight +
                ", rhLow=" + rhLow +
                '}';
    }
}
