/*
 * Builds the outdoor device list attribute of a personal SIP account. Callers fill an
 * OutdoorDevice array, and serialFromParameter turns each device into Gson JSON text and collects
 * those texts into one org.json array string.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONArray;

/**
 * Desc：个人sip账户的属性：门口机设备列表
 **/
public class OutdoorListAttrParam {
    private OutdoorDevice[] outdoorDevices;

    public OutdoorDevice[] getOutdoorDevices() {
        return outdoorDevices;
    }

    public void setOutdoorDevices(OutdoorDevice[] outdoorDevices) {
        this.outdoorDevices = outdoorDevices;
    }

    @Override
    public String toString() {
        return "OutdoorListAttrParam{" +
                "outdoorDevices=" + Arrays.toString(outdoorDevices) +
                '}';
    }


    /**
     * Each element is put into the array as a string, so the result holds escaped JSON text. For
     * example, one device "A1" with online 1 and type 2 gives
     * ["{\"outDoorNumber\":\"A1\",\"online\":1,\"type\":2}"]. An empty array yields "[]", and a
     * null array throws NullPointerException.
     */
    public static final String serialFromParameter(OutdoorListAttrParam param){
        JSONArray outdoorListArray=new JSONArray();
        for (int i = 0; i < param.getOutdoorDevices().length; i++) {
            Gson gson=new Gson();
            outdoorListArray.put(gson.toJson(param.getOutdoorDevices()[i]));
        }

        return String.valueOf(outdoorListArray);
    }



    /**
     * Gson writes the three fields under their Java names, and leaves out a null outDoorNumber.
     */
    public static class OutdoorDevice{
        /**
         * 门口机编号
         */
        String outDoorNumber;
        /**
         * 在线状态
         */
        int online;
        /**
         * 设备类型
         */
        int type;

        public String getOutDoorNumber() {
            return outDoorNumber;
        }

        public void setOutDoorNumber(String outDoorNumber) {
            this.outDoorNumber = outDoorNumber;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "OutdoorDevice{" +
                    "outDoorNumber='" + outDoorNumber + '\'' +
                    ", online=" + online +
                    ", type=" + type +
                    '}';
        }
    }
}
