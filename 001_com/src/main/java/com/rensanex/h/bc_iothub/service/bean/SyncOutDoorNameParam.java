/*
 * Carries one outdoor station's number, type and name, set through setters or filled by
 * field-level parsing. type is an int that reads 0 when absent, and the text fields read null.
 */
package com.rensanex.h.bc_iothub.service.bean;

/**
 * 平台同步的门口机名称
 */
public class SyncOutDoorNameParam {
    private String outdoorNumber;
    private int type;
    private String outdoorName;

    public String getOutdoorNumber() {
        return outdoorNumber;
    }

    public void setOutdoorNumber(String outdoorNumber) {
        this.outdoorNumber = outdoorNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOutdoorName() {
        return outdoorName;
    }

    public void setOutdoorName(String outdoorName) {
        this.outdoorName = outdoorName;
    }

    @Override
    public String toString() {
        // Used in logs; the name and number are printed without quotes, so an empty value shows as
        // nothing.
        return "SyncOutDoorNameParam{" + "outdoorNumber=" + outdoorNumber + ", " + "type=" + type + ", " + "outdoorName=" + outdoorName + '}';
    }
}
