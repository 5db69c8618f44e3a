/*
 * Describes a custom two-channel relay as a serializable value. It holds a display name, an RTSP
 * address, a label for each switch, an on/off flag for each relay and three call-state flags.
 * Every member is a plain getter or setter with no checks, and toString dumps all nine fields for
 * logging.
 */
package com.rensanex.kc1957.bean;

import java.io.Serializable;

/**
 * 自定义继电器实体类
 */
public class RelayBean implements Serializable {
    /**
     * name : 双路离网继电器
     * rtspUrl : rtsp://203.0.113.16:8520:String
     * switchName1 : 分路1:String
     * switchName2 : 分路2:String
     * relay1Select : true:Boolean
     * relay2Select : false:Boolean
     * callRepeater : true
     * callRepeater1: true 继电器按钮1
     * callRepeater2: true 继电器按钮2
     */

    private String name;            //名字
    /**
     * Stored as given; nothing here parses or validates the address.
     */
    private String rtspUrl;         //RTSP路由
    /**
     * Labels are free text, independent of the on/off flags below.
     */
    private String switchName1;     //继电器1名称
    private String switchName2;     //继电器2名称
    /**
     * Primitive, so a new bean starts with both relays off (false).
     */
    private boolean relay1Select;   //继电器1是否打开
    private boolean relay2Select;   //继电器2是否打开
    /**
     * One flag for the whole unit, separate from the two per-relay call flags that follow.
     */
    private boolean callRepeater;   //电话主机通话状态
    /**
     * Each relay's call state is stored apart from its on/off state, so the two can differ.
     */
    private boolean callRepeater1;  //继电器1通话状态
    private boolean callRepeater2;  //继电器2通话状态


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRtspUrl() {
        return rtspUrl;
    }

    public void setRtspUrl(String rtspUrl) {
        this.rtspUrl = rtspUrl;
    }

    public boolean isRelay1Select() {
        return relay1Select;
    }

    public void setRelay1Select(boolean relay1Select) {
        this.relay1Select = relay1Select;
    }

    public boolean isRelay2Select() {
        return relay2Select;
    }

    public void setRelay2Select(boolean relay2Select) {
        this.relay2Select = relay2Select;
    }

    public boolean isCallRepeater() {
        return callRepeater;
    }

    public void setCallRepeater(boolean callRepeater) {
        this.callRepeater = callRepeater;
    }

    public boolean isCallRepeater1() {
        return callRepeater1;
    }

    public void setCallRepeater1(boolean callRepeater1) {
        this.callRepeater1 = callRepeater1;
    }

    public boolean isCallRepeater2() {
        return callRepeater2;
    }

    public void setCallRepeater2(boolean callRepeater2) {
        this.callRepeater2 = callRepeater2;
    }

    public String getSwitchName1() {
        return switchName1;
    }

    public void setSwitchName1(String switchName1) {
        this.switchName1 = switchName1;
    }

    public String getSwitchName2() {
        return switchName2;
    }

    public void setSwitchName2(String switchName2) {
        this.switchName2 = switchName2;
    }

    /**
     * Null strings print as the text null, so this is safe to call on a partly filled bean.
     */
    @Override
    public String toString() {
        return "RelayBean{" +
                "name='" + name + '\'' +
                ", rtspUrl='" + rtspUrl + '\'' +
                ", switchName1='" + switchName1 + '\'' +
                ", switchName2='" + switchName2 + '\'' +
                ", relay1Select=" + relay1Select +
                ", relay2Select=" + relay2Select +
                ", callRepeater=" + callRepeater +
                ", callRepeater1=" + callRepeater1 +
                ", callRepeater2=" + callRepeater2 +
                '}';
    }
}
