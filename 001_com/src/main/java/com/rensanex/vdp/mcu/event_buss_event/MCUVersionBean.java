/*
 * Holds an MCU version as six raw bytes: the main and second version numbers, the year split into
 * high and low bytes, the month and the day. Nothing here combines or checks them.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * MCU设备版本实体类
 */
public class MCUVersionBean extends BaseMcuModuleBean {


    private byte mainVersion;       // 主版本
    private byte secondVersion;     // 副版本
    /**
     * To rebuild the year, combine the bytes unsigned as ((yearHeihg & 0xFF) << 8) | (yearLow &
     * 0xFF); for example, high 0x01 and low 0x02 give 0x0102 = 258. The & 0xFF is needed because a
     * byte of 0x80 or more is negative in Java.
     */
    private byte yearHeihg;         // 版本信息： 年高八位
    private byte yearLow;           // 低八位
    private byte month;             //版本信息： 月
    private byte day;               // 版本信息： 天


    /**
     * Parameters follow field order; since every one is a byte, a misordered call compiles and
     * silently swaps fields.
     */
    public  MCUVersionBean(byte mainVersion,byte secondVersion,byte yearHeihg,byte yearLow,
                           byte month,byte day){

        this.mainVersion = mainVersion;
        this.secondVersion = secondVersion;
        this.yearHeihg = yearHeihg;
        this.yearLow = yearLow;
        this.month = month;
        this.day = day;
    }


    public MCUVersionBean(){


    }

    public byte getMainVersion() {
        return mainVersion;
    }

    public void setMainVersion(byte mainVersion) {
        this.mainVersion = mainVersion;
    }

    public byte getSecondVersion() {
        return secondVersion;
    }

    public void setSecondVersion(byte secondVersion) {
        this.secondVersion = secondVersion;
    }

    public byte getYearHeihg() {
        return yearHeihg;
    }

    public void setYearHeihg(byte yearHeihg) {
        this.yearHeihg = yearHeihg;
    }

    public byte getYearLow() {
        return yearLow;
    }

    public void setYearLow(byte yearLow) {
        this.yearLow = yearLow;
    }

    public byte getMonth() {
        return month;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public byte getDay() {
        return day;
    }

    public void setDay(byte day) {
        this.day = day;
    }
}
