/*
 * Holds one entry of the call and alarm log as plain strings: the sort (alarm or call), the device
 * or zone name, the call outcome, the call type, the time and an optional photo path. The fields
 * are set through the constructor or the setters.
 */
package com.rensanex.kc1957.bean;

public class MessageBean {
    //照片
    private String imagePath;
    //类型 0：报警，1：呼叫
    private String callMsgSort;
    //呼叫设备(呼叫：室内门口机名称/报警：防区名称)
    private String callDevice;
    //呼叫未接通、拨打电话、挂断电话、接听电话(呼叫类型)
    private String callMsg;
    //音频、视频、编程(呼叫细分类型)
    private String callType;
    //呼叫时间
    private String time;

    public MessageBean() {
    }

    /**
     * Takes every field except imagePath, which stays null until setImagePath is called.
     */
    public MessageBean(String callDevice, String callMsgSort, String callMsg, String callType, String time) {
        this.callDevice = callDevice;
        this.callMsgSort = callMsgSort;
        this.callMsg = callMsg;
        this.callType = callType;
        this.time = time;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCallMsgSort() {
        return callMsgSort;
    }

    public void setCallMsgSort(String callMsgSort) {
        this.callMsgSort = callMsgSort;
    }

    public String getCallDevice() {
        return callDevice;
    }

    public void setCallDevice(String callDevice) {
        this.callDevice = callDevice;
    }

    public String getCallMsg() {
        return callMsg;
    }

    public void setCallMsg(String callMsg) {
        this.callMsg = callMsg;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Prints under the label CallLogBean and leaves out imagePath and callMsgSort.
     */
    @Override
    public String toString() {
        return "CallLogBean{" +
                "callDevice='" + callDevice + '\'' +
                ", callMsg='" + callMsg + '\'' +
                ", callType='" + callType + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
