/*
 * Holds the default zone of a personal SIP account and turns it into the raw attribute string:
 * serialFromParameter returns the field unchanged, null if it was never set, and a null param
 * throws NullPointerException.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

/**
 * Desc：个人sip账户的属性：个人sip账户的默认区域
 **/
public class HaZoneAttrParam {
    String haZone;

    public String getHaZone() {
        return haZone;
    }

    public void setHaZone(String haZone) {
        this.haZone = haZone;
    }

    @Override
    public String toString() {
        return "HaZoneAttrParam{" +
                "haZone='" + haZone + '\'' +
                '}';
    }


    public static final String serialFromParameter(HaZoneAttrParam param){
        return param.getHaZone();
    }


}
