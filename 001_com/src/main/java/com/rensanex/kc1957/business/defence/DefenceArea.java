/*
 * Holds three raw bytes for a defence zone: zone type, detector type and zone number. All three
 * are set together in the constructor and can be changed through setters.
 */
package com.rensanex.kc1957.business.defence;

public class DefenceArea {
    private byte dArea_type;
    private byte detector_Type;
    private byte dArea_num;

    /**
     * Arguments are stored in order: area_type, then type as the detector type, then area_num.
     */
    public DefenceArea(byte area_type, byte type, byte area_num) {
        this.dArea_type = area_type;
        this.detector_Type = type;
        this.dArea_num = area_num;
    }

    public byte getdArea_type() {
        return dArea_type;
    }

    public void setdArea_type(byte dArea_type) {
        this.dArea_type = dArea_type;
    }

    public byte getDetector_Type() {
        return detector_Type;
    }

    public void setDetector_Type(byte detector_Type) {
        this.detector_Type = detector_Type;
    }

    public byte getdArea_num() {
        return dArea_num;
    }

    public void setdArea_num(byte dArea_num) {
        this.dArea_num = dArea_num;
    }
}
