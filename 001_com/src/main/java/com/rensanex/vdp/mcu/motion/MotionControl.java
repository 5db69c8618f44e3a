/*
 * Forwards motion state frames from the MCU to EventBus and sends the motion level setting to the
 * MCU. analyzeData reads payload byte 0 as the state and passes the bean to callbackMcuData for
 * filtering.
 */
package com.rensanex.vdp.mcu.motion;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.event_buss_event.MotionBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class MotionControl extends BaseMCUModule<MotionBean> {

    private static MotionControl instance;

    public static MotionControl getInstance(){
        if (instance == null){
            instance = new MotionControl();
        }
        return instance;
    }

    public void callbackMcuData(MotionBean bean) {
            // Only operation code 0x01 is posted; other operation codes are dropped.
            if (bean.getOpCode() == 0x01){
                EventBus.getDefault().post(bean);
            }

    }

    public void setLevel(byte level){
        MCU_Protocol.sendMotionLevelAsk(level);
    }

    @Override
    public void analyzeData(McuFrameDataBean buffer) {
        MotionBean bean = new MotionBean();
        bean.setOpCode(buffer.getOperationCode());
        // Only payload byte 0 is read; an empty payload throws and the analyzer catches it.
        bean.setState(buffer.getData()[0]);
        callbackMcuData(bean);
    }
}
