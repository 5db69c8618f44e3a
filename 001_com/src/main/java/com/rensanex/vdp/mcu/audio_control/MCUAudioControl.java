/*
 * Audio side of the MCU link. Outgoing requests each delegate straight to one MCU_Protocol sender.
 * Incoming frames are split into eight register bytes and eight value bytes in an MCUAudioBean,
 * which is posted on the EventBus only when its opcode is 133.
 */
package com.rensanex.vdp.mcu.audio_control;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.MCUAudioBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class MCUAudioControl extends BaseMCUModule<MCUAudioBean> {

    private static final int RIGISTER_LENGTH = 8;
    private static final int VALUE_LENGTH = 8;

    private static MCUAudioControl instance;

    public static MCUAudioControl getInstance() {
        if (instance == null) {
            instance = new MCUAudioControl();
        }
        return instance;
    }

    public void callbackMcuData(MCUAudioBean data) {
        // only audio parameter feedback frames are posted
        if (data.getOpCode() == 133) {
            EventBus.getDefault().post(data);
        }

    }

    @Override
    public void analyzeData(McuFrameDataBean dataBean) {
        byte[] data = dataBean.getData();
        // Payloads shorter than 16 bytes are dropped, and bytes past 16 are ignored. A 20-byte
        // payload fills the registers from bytes 0..7 and the values from bytes 8..15.
        if (data == null || data.length < RIGISTER_LENGTH + VALUE_LENGTH) {
            return;
        }
        MCUAudioBean audioBean = new MCUAudioBean();
        audioBean.setOpCode(dataBean.getOperationCode());
        // The bean's register and value arrays must already hold at least 8 bytes each, or
        // arraycopy throws.
        System.arraycopy(data,0,audioBean.getRegister(),0,RIGISTER_LENGTH);
        System.arraycopy(data,RIGISTER_LENGTH,audioBean.getValue(),0,VALUE_LENGTH);
        callbackMcuData(audioBean);
    }

    public void powerAmplifier(PowerAmplifierSwitch amplifierSwitch) {
        // Switching on a null enum throws NullPointerException.
        switch (amplifierSwitch) {
            case OPEN:
                MCU_Protocol.sendOpenAudioAmplifierAsk();
                break;
            case CLOSE:
                MCU_Protocol.sendCloseAudioAmplifierAsk();
                break;
        }
    }

    public void audioPWDControl(PWDSwitch pwdSwitch) {
        switch (pwdSwitch) {
            case GOIN:
                MCU_Protocol.sendGoinLowPowerAsk();
                break;
            case GOOUT:
                MCU_Protocol.sendGooutLowPowerAsk();
                break;
        }
    }

    public void audioParamControl(byte[] register, byte[] value) {
        MCU_Protocol.sendAudioParamControlAsk(register, value);
    }

    public void readAudioParam() {
        MCU_Protocol.sendReadAudioParamAsk();
    }

    public void restore(){
        MCU_Protocol.sendRestoreAmplifierAsk();
    }

    /**
     * The int gain is narrowed to a byte, so only its low 8 bits are sent; for example, 300
     * becomes 44.
     */
    public void setPAgain(int gain){
        MCU_Protocol.sendPAgainAsk((byte) gain);
    }


}
