package com.rensanex.kc1957.bean;

/**
 * A KNX device category of the device dialog: its name, icon code, type and whether it is chosen.
 */
public class KnxDeviceBean {

    private String name;
    private String imageRs;
    private boolean select;
    private String deviceType;

    public KnxDeviceBean(String name, String imageRs, boolean select) {
        this.name = name;
        this.imageRs = imageRs;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getImageRs() {
        return imageRs;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
