/*
 * Holds six int icon indexes in fixed numbered slots. They are filled either all at once through
 * the full constructor or one slot at a time through the setters, and toString lists all six in
 * slot order.
 */
package com.rensanex.kc1957.bean;

public class DeviceIconListBean {
    /**
     * deviceIconIndex1 : 1
     * deviceIconIndex2 : 2
     * deviceIconIndex3 : 3
     * deviceIconIndex4 : 4
     * deviceIconIndex5 : 5
     * deviceIconIndex6 : 6
     */

    private int deviceIconIndex1;
    private int deviceIconIndex2;
    private int deviceIconIndex3;
    private int deviceIconIndex4;
    private int deviceIconIndex5;
    private int deviceIconIndex6;

    /**
     * Leaves every slot at 0, so a slot set to 0 cannot be told apart from one never set.
     */
    public DeviceIconListBean() {
    }

    /**
     * Arguments fill the slots in order: the first goes to slot 1 and the sixth to slot 6.
     */
    public DeviceIconListBean(int deviceIconIndex1, int deviceIconIndex2, int deviceIconIndex3, int deviceIconIndex4, int deviceIconIndex5, int deviceIconIndex6) {
        this.deviceIconIndex1 = deviceIconIndex1;
        this.deviceIconIndex2 = deviceIconIndex2;
        this.deviceIconIndex3 = deviceIconIndex3;
        this.deviceIconIndex4 = deviceIconIndex4;
        this.deviceIconIndex5 = deviceIconIndex5;
        this.deviceIconIndex6 = deviceIconIndex6;
    }

    public int getDeviceIconIndex1() {
        return deviceIconIndex1;
    }

    public void setDeviceIconIndex1(int deviceIconIndex1) {
        this.deviceIconIndex1 = deviceIconIndex1;
    }

    public int getDeviceIconIndex2() {
        return deviceIconIndex2;
    }

    public void setDeviceIconIndex2(int deviceIconIndex2) {
        this.deviceIconIndex2 = deviceIconIndex2;
    }

    public int getDeviceIconIndex3() {
        return deviceIconIndex3;
    }

    public void setDeviceIconIndex3(int deviceIconIndex3) {
        this.deviceIconIndex3 = deviceIconIndex3;
    }

    public int getDeviceIconIndex4() {
        return deviceIconIndex4;
    }

    public void setDeviceIconIndex4(int deviceIconIndex4) {
        this.deviceIconIndex4 = deviceIconIndex4;
    }

    public int getDeviceIconIndex5() {
        return deviceIconIndex5;
    }

    public void setDeviceIconIndex5(int deviceIconIndex5) {
        this.deviceIconIndex5 = deviceIconIndex5;
    }

    public int getDeviceIconIndex6() {
        return deviceIconIndex6;
    }

    public void setDeviceIconIndex6(int deviceIconIndex6) {
        this.deviceIconIndex6 = deviceIconIndex6;
    }

    /**
     * Prints each slot as name=value in order 1 to 6, for logging.
     */
    @Override
    public String toString() {
        return "DeviceIconListBean{" +
                "deviceIconIndex1=" + deviceIconIndex1 +
                ", deviceIconIndex2=" + deviceIconIndex2 +
                ", deviceIconIndex3=" + deviceIconIndex3 +
                ", deviceIconIndex4=" + deviceIconIndex4 +
                ", deviceIconIndex5=" + deviceIconIndex5 +
                ", deviceIconIndex6=" + deviceIconIndex6 +
                '}';
    }
}
