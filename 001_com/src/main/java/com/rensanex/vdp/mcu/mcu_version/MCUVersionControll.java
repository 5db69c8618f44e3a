/*
 * Requests the MCU firmware version and keeps it as a formatted string in SharedPreferences.
 * requestReadMcuVersion sends the ask. The reply reaches analyzeData on the receive thread, which
 * fills an MCUVersionBean from six payload bytes and hands it to callbackMcuData. That method
 * builds and stores the string, then posts the bean on EventBus. readMcu reads the stored string
 * back and never contacts the MCU.
 */
package com.rensanex.vdp.mcu.mcu_version;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.MCUConstants;
import com.rensanex.vdp.mcu.SharedPreferencesTool;
import com.rensanex.vdp.mcu.event_buss_event.MCUVersionBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class MCUVersionControll extends BaseMCUModule<MCUVersionBean> {

    private static MCUVersionControll instance;

    public static MCUVersionControll getInstance() {
        if (instance == null) {
            instance = new MCUVersionControll();
        }
        return instance;
    }

    private MCUVersionControll() {

    }

    public void callbackMcuData(MCUVersionBean bean) {
        // Only replies with operation code 0x82 are stored and posted.
        if (bean.getOpCode() == 0x82) {
            LogUtil.i("MCUVersionControll", "mcu version code:" + bean.getMainVersion() + "--->second:"
                    + bean.getSecondVersion() + "--->yh:" + bean.getYearHeihg() + "--->yl:" + bean.getYearLow()
                    + "--->m:" + bean.getMonth() + "--->day:" + bean.getDay());
            // Every part but the main version is left-padded to two characters, so a second
            // version of 5 becomes "05".
            String second = bean.getSecondVersion()+"";
            if(second.length() < 2) {
            	second = "0"+second;
            }
            String year_height = bean.getYearHeihg()+"";
            if(year_height.length() < 2) {
            	year_height = "0"+year_height;
            }
            String year_low = bean.getYearLow()+"";
            if(year_low.length() < 2) {
            	year_low = "0"+year_low;
            }
            String month = bean.getMonth()+"";
            if(month.length() < 2) {
            	month = "0"+month;
            }
            String day = bean.getDay()+"";
            if(day.length() < 2) {
            	day = "0"+day;
            }
            // The stored format is "V" + main + "." + second + "_" + the four padded fields; main
            // 2 and second 7 give "V2.07_" followed by eight digits.
            SharedPreferencesTool.putString(MCUConstants.MCUVERSION,"V"+bean.getMainVersion()+"."+second+"_"+
            							year_height+year_low+month+day);
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void analyzeData(McuFrameDataBean buffer) {
        MCUVersionBean bean = new MCUVersionBean();
        byte[] data = buffer.getData();
        bean.setOpCode(buffer.getOperationCode());
        // Payload bytes 0 to 5 map in order to main, second, year high, year low, month and day.
        // Fewer than six bytes throws, and MCUDataAnalyzer catches it.
        bean.setMainVersion(data[0]);
        bean.setSecondVersion(data[1]);
        bean.setYearHeihg(data[2]);
        bean.setYearLow(data[3]);
        bean.setMonth(data[4]);
        bean.setDay(data[5]);
        callbackMcuData(bean);
    }

    /**
     * The answer arrives asynchronously through analyzeData, not as a return value.
     */
    public void requestReadMcuVersion() {
        MCU_Protocol.sendReadVersionAsk();
    }

    /**
     * Returns the last stored version string, or "" if none has been stored yet.
     */
    public String readMcu(){
        return SharedPreferencesTool.getString(MCUConstants.MCUVERSION,"");
    }

}
