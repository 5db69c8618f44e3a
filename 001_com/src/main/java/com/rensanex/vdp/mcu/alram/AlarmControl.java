/*
 * Decodes alarm frames from the MCU into an AlarmBean and posts it on the default EventBus.
 */
package com.rensanex.vdp.mcu.alram;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;

import org.greenrobot.eventbus.EventBus;

public class AlarmControl extends BaseMCUModule<AlarmBean> {

    private static AlarmControl instance;

    public static AlarmControl getInstance(){
        if(instance==null){
            instance = new AlarmControl();
        }
        return instance;
    }

    public void callbackMcuData(AlarmBean data) {
        EventBus.getDefault().post(data);
    }

    @Override
    public void analyzeData(McuFrameDataBean mcuFrameDataBean) {

        AlarmBean alarmBean = new AlarmBean();
        alarmBean.setOpCode(mcuFrameDataBean.getOperationCode());
        byte[] data = mcuFrameDataBean.getData();
        // Fields are filled only as far as the payload reaches: byte 0 is the alarm type, byte 1
        // the state and byte 2 the defence type. A 2-byte payload leaves the defence type at the
        // bean's default.
        if (data.length>=1){
            alarmBean.setAlarmType(data[0]);
        }
        if (data.length>=2){
            alarmBean.setState(data[1]);
        }
        if (data.length>=3){
            alarmBean.setDefenceType(data[2]);
        }
        callbackMcuData(alarmBean);
    }
}
