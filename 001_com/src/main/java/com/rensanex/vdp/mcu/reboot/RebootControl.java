/*
 * Singleton MCU module whose one action sends a reboot request through MCU_Protocol; its frame
 * handler does nothing with incoming data, so no reboot reply is processed here.
 */
package com.rensanex.vdp.mcu.reboot;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

public class RebootControl extends BaseMCUModule{
    private static RebootControl instance;
    private RebootControl(){

    };
    public static RebootControl getInstance(){
        if(instance==null){
            instance=new RebootControl();
        }
        return instance;
    }

    public void reboot(){
        MCU_Protocol.sendRebootAsk();
    }

    @Override
    public void analyzeData(McuFrameDataBean mcuBean) {

    }

}
