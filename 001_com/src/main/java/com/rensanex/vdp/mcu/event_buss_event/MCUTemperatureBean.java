/*
 * Holds a temperature as separate low and high raw bytes, with no conversion to a combined value.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 温度
 */

public class MCUTemperatureBean extends BaseMcuModuleBean {

    private byte temLow;
    private byte temHeight;


    public MCUTemperatureBean(){


    }

    /**
     * The argument order is the low byte, then the high byte.
     */
    public MCUTemperatureBean(byte temLow ,byte temHeight){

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

    @Override
    public String toString() {
        // Prints both bytes as signed decimals, low byte first.
        return "MCUTemperatureBean{" +
                "temLow=" + temLow +
                ", temHeight=" + temHeight +
                '}';
    }
}
