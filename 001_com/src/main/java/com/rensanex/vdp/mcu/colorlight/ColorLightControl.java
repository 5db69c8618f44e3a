/*
 * Wraps the MCU light-strip commands behind a lazily created singleton: colorLightOff and setColor
 * forward straight to MCU_Protocol, and setLightColor maps a flag string onto setColor through
 * getInstance. analyzeData accepts incoming frames but does nothing with them, so this module only
 * sends.
 */
package com.rensanex.vdp.mcu.colorlight;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

/**
 * <pre>
 *     @desc   : 灯光控制
 * </pre>
 */
public class ColorLightControl extends BaseMCUModule {
    /**
     * volatile, so the double-checked getInstance never hands another thread a reference to a
     * half-built instance.
     */
    private static volatile ColorLightControl colorLightControl = null;
    public static ColorLightControl getInstance(){
        if (colorLightControl == null){
            synchronized (ColorLightControl.class){
                if (colorLightControl == null){
                    colorLightControl = new ColorLightControl();
                }
            }
        }
        return colorLightControl;
    }

    /**
     * 灯条关闭
     */
    public void colorLightOff(){
        MCU_Protocol.sendColorLightOffAsk();

    }

    /**
     * 颜色模式
     * @param data
     */
    public void setColor(byte[]data){
        MCU_Protocol.sendColorLightColorAsk(data);
    }

    /**
     * 灯条颜色切换
     */
    public static void setLightColor(String flag){
        // flag.equals throws NullPointerException on a null flag, and any string other than "0" to
        // "6" sends nothing.
        if (flag.equals("0")){
            getInstance().setColor(new byte[]{});
        }else if (flag.equals("1")){
            getInstance().setColor(new byte[]{});
        }else if (flag.equals("2")){
            getInstance().setColor(new byte[]{});
        }else if (flag.equals("3")){
            getInstance().setColor(new byte[]{});
        }else if (flag.equals("4")){
            getInstance().setColor(new byte[]{});
        }else if (flag.equals("5")){
            getInstance().setColor(new byte[]{});
        }else if (flag.equals("6")){
            getInstance().setColor(new byte[]{});
        }
    }

    @Override
    public void analyzeData(McuFrameDataBean mcuFrameDataBean) {

    }
}
