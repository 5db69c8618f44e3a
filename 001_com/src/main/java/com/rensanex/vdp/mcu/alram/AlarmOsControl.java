/*
 * Lazily created singleton that turns MCU frames into AlarmBean objects carrying the frame's
 * operation code and a state taken from its first data byte. callbackMcuData publishes a bean on
 * the default EventBus only when its operation code is 1.
 */
package com.rensanex.vdp.mcu.alram;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;

import org.greenrobot.eventbus.EventBus;

public class AlarmOsControl extends BaseMCUModule<AlarmBean> {

    private static AlarmOsControl instance;

    public static AlarmOsControl getInstance() {
        if (instance == null) {
            instance = new AlarmOsControl();
        }
        return instance;
    }

    @Override
    public void analyzeData(McuFrameDataBean frameDataBean) {
        AlarmBean alarmBean = new AlarmBean();
        alarmBean.setOpCode(frameDataBean.getOperationCode());
        // The state comes from data byte 0, so a frame with an empty data array throws
        // ArrayIndexOutOfBoundsException here.
        alarmBean.setState(frameDataBean.getData()[0]);
        callbackMcuData(alarmBean);
    }

    public void callbackMcuData(AlarmBean t) {
        // Beans with any operation code other than 1 are dropped without being posted.
        if (t.getOpCode() == 1) {
            EventBus.getDefault().post(t);
        }
    }
}
