/*
 * Sends RGB light commands to the MCU through a lazily created singleton, with a checked entry
 * point that turns three int channels into a three-byte payload. Both setColor overloads end in
 * MCU_Protocol.sendColorRGBColorAsk with the chosen RgbModeEnum, and colorLightOff sends the RGB
 * off request. Incoming frames reach analyzeData but are ignored.
 */
package com.rensanex.vdp.mcu.colorlight;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.enum_constant.RgbModeEnum;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

/**
 * <pre>
 *     @desc   : 灯光控制
 * </pre>
 */
public class RGBControl extends BaseMCUModule {
    /**
     * volatile, so the double-checked getInstance never publishes a half-built instance.
     */
    private static volatile RGBControl rgbControl = null;
    private final static String TAG = "RGBControl";
    public static RGBControl getInstance(){
        if (rgbControl == null){
            synchronized (RGBControl.class){
                if (rgbControl == null){
                    rgbControl = new RGBControl();
                }
            }
        }
        return rgbControl;
    }

    /**
     * 灯条关闭
     */
    public void colorLightOff(){
        MCU_Protocol.sendColorRGBOffAsk();

    }

    /**
     * 颜色模式
     * @param data
     */
    public void setColor(RgbModeEnum rgbModeEnum,byte[]data){
        MCU_Protocol.sendColorRGBColorAsk(rgbModeEnum, data);
    }

    /**
     * Each channel must lie in 0..255 before the int is narrowed to a byte. For example, r = 256
     * would wrap to 0, so the whole call is dropped with a warning instead of sending anything. A
     * value above 127, such as 200, becomes the signed byte -56, which still carries the bits
     * 0xC8.
     */
    public void setColor(RgbModeEnum rgbModeEnum,int r,int g,int b){
        boolean isRInRange = r >= 0 && r <= 255;
        boolean isGInRange = g >= 0 && g <= 255;
        boolean isBInRange = b >= 0 && b <= 255;
        if (!isRInRange || !isGInRange || !isBInRange){
            LogUtil.w(TAG, "rgb value Out of range(0 - 255)! ");
            return;
        }
        MCU_Protocol.sendColorRGBColorAsk(rgbModeEnum, new byte[] { (byte) r, (byte) g, (byte) b });
    }

    /**
     * 灯条颜色切换
     */
    public static void setLightColor(RgbModeEnum rgbModeEnum,String flag){
        if (flag.equals("0")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }else if (flag.equals("1")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }else if (flag.equals("2")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }else if (flag.equals("3")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }else if (flag.equals("4")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }else if (flag.equals("5")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }else if (flag.equals("6")){
            getInstance().setColor(rgbModeEnum,new byte[]{});
        }
    }


    @Override
    public void analyzeData(McuFrameDataBean mcuFrameDataBean) {

    }
}
