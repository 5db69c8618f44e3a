/*
 * Decodes keypad frames from the MCU and replays each accepted key as an Android key event. It
 * also sends backlight requests to the MCU. MCUDataAnalyzer hands a frame to analyzeData, which
 * builds an MCUKeyBean from the first three payload bytes and passes it to callbackMcuData. That
 * method posts the bean on the default EventBus and injects key code 500 plus the raw key code,
 * which is the range the KEY_ constants name. Backlight on/off and brightness requests go out
 * through MCU_Protocol's static senders.
 */
package com.rensanex.vdp.mcu.key;

import android.app.Instrumentation;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.MCUKeyBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class KeyboardControll extends BaseMCUModule<MCUKeyBean> {

    private static KeyboardControll instance;

    public static KeyboardControll getInstance(){
        if (instance == null){
         instance = new KeyboardControll();
        }
        return instance;
    }

    private KeyboardControll(){

    }

    public void callbackMcuData(MCUKeyBean bean) {
        // Only operation code 0x01 with key state 0x00 is posted and injected; any other
        // combination is dropped silently.
        if (bean.getOpCode() == 0x01 && bean.getKeyState() == 0x00){
            EventBus.getDefault().post(bean);
            // Raw key codes are offset by 500, so raw 0 becomes KEY_1 (500) and raw 3 becomes
            // KEY_UP (503).
            sendKeyCode(500+bean.getKeyCode());
        }
    }

    @Override
    public void analyzeData(McuFrameDataBean buffer) {
        byte[] data = buffer.getData();
        // Payload byte 0 is the key code, byte 1 the state and byte 2 the held-down time. A
        // shorter payload throws ArrayIndexOutOfBoundsException, which MCUDataAnalyzer catches.
        MCUKeyBean bean = new MCUKeyBean(data[0]);
        bean.setOpCode(buffer.getOperationCode());
        bean.setKeyState(data[1]);
        bean.setKeyDowmSeconds(data[2]);
        callbackMcuData(bean);

    }

    /**
     * sendKeyDownUpSync sends a down and an up event and waits for them to be handled, so this
     * blocks the calling thread.
     */
    private void sendKeyCode(int keyCode){
        Instrumentation inst = new Instrumentation();
        inst.sendKeyDownUpSync(keyCode);
    }

    //key code
    public static final int KEY_1 = 500;
    public static final int KEY_2 = 501;
    public static final int KEY_3 = 502;
    /**
     * Codes run in keypad order from 500, so arrow and action keys sit between the digits.
     */
    public static final int KEY_UP = 503;
    public static final int KEY_4 = 504;
    public static final int KEY_5 = 505;
    public static final int KEY_6 = 506;
    public static final int KEY_DOWN = 507;
    public static final int KEY_7 = 508;
    public static final int KEY_8 = 509;
    public static final int KEY_9 = 510;
    public static final int KEY_CALL = 511;
    public static final int KEY_START = 512;
    public static final int KEY_0 = 513;
    public static final int KEY_WELL = 514;
    public static final int KEY_RIGHT = 515;
    public static final int KEY_ENTER = 516;
    public static final int KEY_BACK = 517;
    public static final int KEY_DELETE = 518;
    public static final int KEY_CUSTOM01 = 519;
    public static final int KEY_CUSTOM02 = 520;

    /**
     * A null switcher throws NullPointerException at the enum switch.
     */
    public void backLightControl(BackLightSwitch switcher){
        switch (switcher){
            case OPEN:
                MCU_Protocol.sendOpenBackLightAsk();
                break;
            case CLOSE:
                MCU_Protocol.sendCloseBackLightAsk();
                break;
        }
    }

    /**
     * The level byte is passed on unchanged, with no range check here.
     */
    public void adjustLightLevel(byte level){
        MCU_Protocol.sendAdjustLightLevelAsk(level);
    }
}
