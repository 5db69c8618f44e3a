/*
 * Singleton that sends Wegen output settings to the MCU and relays Wegen data back. analyzeData
 * wraps every incoming payload in a WegenBean and posts it on the default EventBus.
 */
package com.rensanex.vdp.mcu.wegen;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.event_buss_event.WegenBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class WegenSettingControl extends BaseMCUModule<WegenBean> {
    private static WegenSettingControl instance;

    private WegenSettingControl() {

    }

    public static WegenSettingControl getInstance() {
        if (instance == null) {
            instance = new WegenSettingControl();
        }
        return instance;
    }

    /**
     * 设置韦根输出格式
     */
    public void setWegenOrder(WegenOrder order) {
        // Each order maps to a single byte in the request.
        switch (order) {
            case ASC:
                MCU_Protocol.sendWegenOrderAsk((byte) 0x00);
                break;
            case DESC:
                MCU_Protocol.sendWegenOrderAsk((byte) 0x01);
                break;
        }
    }

    /**
     * 关闭韦根输出
     */
    public void closeWegenOutput() {
        MCU_Protocol.sendCloseWegenOutputAsk();
    }

    /**
     * 重新开启韦根输出
     */
    public void openWegenOutput(byte operateCode) {
        // The given operateCode goes into the request unchanged.
        MCU_Protocol.sendOpenWegenOutputAsk(operateCode);
    }

    /**
     * 韦根读取数据回调分析
     */
    public void callbackMcuData(WegenBean wegenBean) {
        EventBus.getDefault().post(wegenBean);
    }

    /**
     * 韦根读取数据回调代码
     */
    @Override
    public void analyzeData(McuFrameDataBean data) {
            // The operation code is not checked, so every frame routed to this module is posted as
            // Wegen data.
            WegenBean wegenBean=new WegenBean();
            wegenBean.setWegenBuffer(data.getData());
            callbackMcuData(wegenBean);
    }
}
