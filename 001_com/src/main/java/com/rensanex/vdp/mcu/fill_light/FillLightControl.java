/*
 * Turns the fill light on or off through one lazily created shared instance: openFillLight and
 * closeFillLight pass an enum value to switchFillLight, which sends 1 or 0 through MCU_Protocol.
 * Incoming frames have no effect here, because analyzeData is empty.
 */
package com.rensanex.vdp.mcu.fill_light;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.FillLightBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

public class FillLightControl extends BaseMCUModule<FillLightBean> {

    private final static int RIGISTER_LENGTH = 8;
    private final static int VALUE_LENGTH = 8;
    private static FillLightControl instance;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static FillLightControl getInstance(){
        if (instance == null) instance = new FillLightControl();
        return instance;
    }

    @Override
    public void analyzeData(McuFrameDataBean bean) {

    }


    /**
     * 开关补光灯
     */
    private void switchFillLight(FillLightSwitch fls){
        // A value other than OPEN or CLOSE sends nothing, because the switch has no default.
        switch (fls){
            case OPEN:
                // The protocol call takes 1 to open the light and 0 to close it.
                MCU_Protocol.snedSwitchFillLightAsk((byte) 1);
                break;
            case CLOSE:
                MCU_Protocol.snedSwitchFillLightAsk((byte) 0);
                break;
        }
    }
    /**
     * 打开补光灯
     */
    public void openFillLight(){

        switchFillLight(FillLightSwitch.OPEN);
    }
    /**
     * 关闭补光灯
     */
    public void closeFillLight(){

        switchFillLight(FillLightSwitch.CLOSE);
    }

}
