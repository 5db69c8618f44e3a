/*
 * Receives MCU alarm frames through analyzeData, turns each into an AlarmBean and forwards opcodes
 * 2, 4 and 5 to one registered Android Handler as messages. The handler's thread then does the
 * follow-up work. ExtendDefence calls callbackMcuData directly to feed its own reports into the
 * same path. Until setHandlerAlarm is called, beans are dropped, and beans with other opcodes are
 * always dropped.
 */
package com.rensanex.kc1957.business.defence;

import android.os.Handler;
import android.os.Message;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;

/**
 * 防区控制事件监听器
 *
 */
public class AlarmControl extends BaseMCUModule<AlarmBean> {

    private static final String TAG = AlarmControl.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AlarmControl instance;
    private AlarmControl() {}
    public static AlarmControl getInstance() {
        if (instance == null) {
            synchronized (AlarmControl.class) {
                if (instance == null) {
                    instance = new AlarmControl();

                }
            }
        }
        return instance;
    }
    
    private Handler handlerAlarm = null;
    private Message msgAlarm;
    public void setHandlerAlarm(Handler handler) {
        this.handlerAlarm = handler;
    }


    /**
     * Each message carries what = 1, arg1 = the opcode and obj = the bean. sendMessage queues it
     * for the handler's looper, so callers such as ExtendDefence's read and poll threads may call
     * this from any thread.
     */
    public void callbackMcuData(AlarmBean bean) {
        switch (bean.getOpCode()) {
            case 2:
                //防区当前状态汇报
                if (handlerAlarm != null) {
                    Message msgAlarm = handlerAlarm.obtainMessage();
                    msgAlarm.what = 1;
                    msgAlarm.arg1 = 2;
                    msgAlarm.obj = bean;
                    handlerAlarm.sendMessage(msgAlarm);
                }
                break;
            case 4:
                if (handlerAlarm != null) {
                    Message msgAlarm = handlerAlarm.obtainMessage();
                    msgAlarm.what = 1;
                    msgAlarm.arg1 = 4;
                    msgAlarm.obj = bean;
                    handlerAlarm.sendMessage(msgAlarm);
                }
                break;
            case 5:
                //探测器在线状态汇报
                if (handlerAlarm != null) {
                    Message msgAlarm = handlerAlarm.obtainMessage();
                    msgAlarm.what = 1;
                    msgAlarm.arg1 = 5;
                    msgAlarm.obj = bean;
                    handlerAlarm.sendMessage(msgAlarm);
                }
                break;
        }
    }

    @Override
    public void analyzeData(McuFrameDataBean mcuFrameData) {
        AlarmBean bean = new AlarmBean();
        bean.setOpCode(mcuFrameData.getOperationCode());
        byte[] frameOpData = mcuFrameData.getData();
        // data[0] becomes the alarm type and data[1] the state, so the frame needs at least two
        // data bytes or the array access throws.
        bean.setAlarmType(frameOpData[0]);
        bean.setState(frameOpData[1]);
        callbackMcuData(bean);
    }


}
