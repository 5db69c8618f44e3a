/*
 * Carries an indoor unit number as an attribute parameter; the field is tagged with
 * FunctionParameter order 0, and serialFromParameter passes the number through as the attribute
 * string.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

import com.rensanex.h.lib_utils.super_server.FunctionParameter;

/**
 * Desc：室内机编号的参数(属性)
 **/
public class InDoorNumberAttrParam {
    @FunctionParameter(order = 0)
    private String indoorNum;

    public String getIndoorNum() {
        return indoorNum;
    }

    public void setIndoorNum(String indoorNum) {
        this.indoorNum = indoorNum;
    }


    @Override
    public String toString() {
        return "InDoorNumberAttrParam{" +
                "doorNum='" + indoorNum + '\'' +
                '}';
    }

    /**
     * Returns null when the number was never set; a null param throws NullPointerException.
     */
    public static final String serialFromParameter(InDoorNumberAttrParam param){
        return  param.indoorNum;
    }




}
