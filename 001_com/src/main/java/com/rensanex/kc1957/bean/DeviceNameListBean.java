/*
 * Holds six device names in fixed numbered string slots. They are filled all at once through the
 * full constructor or one at a time through the setters, and toString lists all six with quotes.
 */
package com.rensanex.kc1957.bean;

public class DeviceNameListBean {
    /**
     * deviceName1 : 1
     * deviceName2 : 2
     * deviceName3 : 3
     * deviceName4 : 4
     * deviceName5 : 5
     * deviceName6 : 6
     */
    private String deviceName1;
    private String deviceName2;
    private String deviceName3;
    private String deviceName4;
    private String deviceName5;
    private String deviceName6;

    /**
     * Leaves all six names null.
     */
    public DeviceNameListBean() {
    }

    /**
     * Arguments fill the names in order: the first goes to deviceName1 and the sixth to
     * deviceName6.
     */
    public DeviceNameListBean(String deviceName1, String deviceName2, String deviceName3, String deviceName4, String deviceName5, String deviceName6) {
        this.deviceName1 = deviceName1;
        this.deviceName2 = deviceName2;
        this.deviceName3 = deviceName3;
        this.deviceName4 = deviceName4;
        this.deviceName5 = deviceName5;
        this.deviceName6 = deviceName6;
    }

    public String getDeviceName1() {
        return deviceName1;
    }

    public void setDeviceName1(String deviceName1) {
        this.deviceName1 = deviceName1;
    }

    public String getDeviceName2() {
        return deviceName2;
    }

    public void setDeviceName2(String deviceName2) {
        this.deviceName2 = deviceName2;
    }

    public String getDeviceName3() {
        return deviceName3;
    }

    public void setDeviceName3(String deviceName3) {
        this.deviceName3 = deviceName3;
    }

    public String getDeviceName4() {
        return deviceName4;
    }

    public void setDeviceName4(String deviceName4) {
        this.deviceName4 = deviceName4;
    }

    public String getDeviceName5() {
        return deviceName5;
    }

    public void setDeviceName5(String deviceName5) {
        this.deviceName5 = deviceName5;
    }

    public String getDeviceName6() {
        return deviceName6;
    }

    public void setDeviceName6(String deviceName6) {
        this.deviceName6 = deviceName6;
    }

    /**
     * Wraps each name in single quotes, so a null name prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "DeviceNameListBean{" +
                "deviceName1='" + deviceName1 + '\'' +
                ", deviceName2='" + deviceName2 + '\'' +
                ", deviceName3='" + deviceName3 + '\'' +
                ", deviceName4='" + deviceName4 + '\'' +
                ", deviceName5='" + deviceName5 + '\'' +
                ", deviceName6='" + deviceName6 + '\'' +
                '}';
    }
}
