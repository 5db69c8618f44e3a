/*
 * Decodes temperature and humidity frames from the MCU and shares the results. analyzeData picks a
 * bean by operation code, 0x01 for one sensor and 0x81 for the CKS32 sensor. The matching
 * callbackMcuData overload converts the raw bytes, stores the value in SharedPreferencesTool and
 * posts the bean on the default EventBus. sendRTHAsk requests a reading; its IRTHInterface variant
 * also keeps that listener in the singleton, so later 0x81 replies are pushed to it.
 * readTemperature and readHumidity return the stored CKS32 strings.
 */
package com.rensanex.vdp.mcu.temperature_sensor;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.IRTHInterface;
import com.rensanex.vdp.mcu.MCUConstants;
import com.rensanex.vdp.mcu.SharedPreferencesTool;
import com.rensanex.vdp.mcu.event_buss_event.MCUTRHBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUVersionBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class MCUTemperatureSensor extends BaseMCUModule<MCUVersionBean> {
    private static MCUTemperatureSensor instance;
    private com.rensanex.vdp.mcu.IRTHInterface rthInterface;

    private MCUTemperatureSensor() {
    }

    public static MCUTemperatureSensor getInstance() {
        if (instance == null) {
            instance = new MCUTemperatureSensor();
        }
        return instance;
    }

    /**
     * 温度传感器返回数据
     */
    public void callbackMcuData(MCUTemperatureBean mcuTemperatureBean) {
        if (mcuTemperatureBean.getOpCode() == 0x01) {
            byte[] temperaturesByte = new byte[4];
            temperaturesByte[0] = mcuTemperatureBean.getTemLow();
            temperaturesByte[1] = mcuTemperatureBean.getTemHeight();
            temperaturesByte[2] = 00;
            temperaturesByte[3] = 00;
            // The low byte goes first and the upper two bytes are zero, so the result runs from 0
            // to 0xFFFF; for example low 0xE8 and high 0x00 give 232.
            int temperature = bytesToInt(temperaturesByte, 0);

            float temperaturef;
            // Bit 15 marks a negative reading in tenths of a degree: 0x8064 (32868) minus 0x8000
            // is 100, which gives -10.0. A raw value of exactly 0x8000 falls to the next branch
            // and yields 0.
            if (temperature > 0x8000) {//负温度
                temperaturef = -(float) (temperature - 0x8000);
                temperaturef = temperaturef / 10.0f;
            } else if (temperature >= 0x8000) {
                temperaturef = 0;
            }else {
                // Positive readings are in tenths of a degree, so 232 becomes 23.2.
                temperaturef = (float) temperature;
                temperaturef = temperaturef / 10.0f;
            }
            // This key differs from the CKS32 keys, so readTemperature never returns this reading.
            SharedPreferencesTool.putString("MCU_TEMPERATURE_SENSOR", temperaturef + "");
            EventBus.getDefault().post(mcuTemperatureBean);
        }
    }

    /**************************CKS32***********************************/

    /*CKS32 数据返回*/
    public void callbackMcuData(MCUTRHBean mcuTemperatureBean) {
        if (mcuTemperatureBean.getOpCode() == 0x81) {

            LogUtil.i("CKS32 MCUTemperatureSensor", mcuTemperatureBean.toString());
            // The raw 16-bit value is high*256+low, scaled by 175/65535 in integer arithmetic and
            // then offset by -45. For example raw 0x6666 (26214) gives 26214*175/65535 = 70, then
            // 25. The largest product, 65535*175, still fits in an int.
            int temperature=(byteToInt(mcuTemperatureBean.getTemHeight()) * 256 + byteToInt(mcuTemperatureBean.getTemLow())) * 175 / 65535 - 45;
            // Humidity uses 125/65535 and an offset of -6: raw 0x8000 (32768) gives 62 after
            // integer division, then 56.
            int RH=(byteToInt(mcuTemperatureBean.getRhHeight()) * 256 + byteToInt(mcuTemperatureBean.getRhLow())) * 125 / 65535 - 6;
            int temperature2=((int)mcuTemperatureBean.getTemHeight() * 256 + (int) mcuTemperatureBean.getTemLow()) * 175 / 65535 ;
            int RH2=(( (int)mcuTemperatureBean.getRhHeight() * 256 + (int)mcuTemperatureBean.getRhLow()) * 125 / 65535 );
            LogUtil.i("CKS32 MCUTemperatureSensor", "temperature --> " + temperature);
            LogUtil.i("CKS32 MCUTemperatureSensor", "humidity --> " + RH);

            LogUtil.i("CKS32 MCUTemperatureSensor", "temperature2 --> " + temperature);
            LogUtil.i("CKS32 MCUTemperatureSensor", "humidity2 --> " + RH);

            SharedPreferencesTool.putString(MCUConstants.MCU_CKS32_TEMPERATURE,temperature+"");
            SharedPreferencesTool.putString(MCUConstants.MCU_CKS32_RH, RH+"");
            // The listener is set only by sendRTHAsk(IRTHInterface) and stays in place for every
            // later reply.
            if(rthInterface!=null){
                rthInterface.returnTemperature(temperature);
                rthInterface.returnHumidity(RH);
            }
            EventBus.getDefault().post(mcuTemperatureBean);
        }
    }

    /**
     * Builds an int from four bytes, little-endian from startbit; masking each byte with 0xFF
     * stops negative bytes from sign-extending.
     */
    private int bytesToInt(byte[] b, int startbit)  {
        return   b[startbit] & 0xFF |(b[startbit+1 ] & 0xFF) << 8
                | (b[startbit+2 ] & 0xFF) << 16 |(b[startbit+3 ] & 0xFF) << 24 ;
    }

    private int byteToInt(byte values){
        return  values&0xff;
    }


    @Override
    public void analyzeData(McuFrameDataBean mcuData) {
        // Needs at least two data bytes for 0x01 and four for 0x81, or the array index throws; any
        // other operation code is ignored.
        byte[] mcuDataBuffer = mcuData.getData();
        switch (mcuData.getOperationCode()) {
            case 0x01://温度数据返回 getTemperatureUp
                MCUTemperatureBean mcuTemperatureBean=new MCUTemperatureBean();
                mcuTemperatureBean.setOpCode(mcuData.getOperationCode());
                mcuTemperatureBean.setTemLow(mcuDataBuffer[0]);
                mcuTemperatureBean.setTemHeight(mcuDataBuffer[1]);
                callbackMcuData(mcuTemperatureBean);
                break;
            case 0x81://CKS32数据封帧
                MCUTRHBean mcuRTHBean=new MCUTRHBean();
                mcuRTHBean.setOpCode(mcuData.getOperationCode());
                // The 0x81 frame carries each value high byte first, unlike the 0x01 frame.
                mcuRTHBean.setTemHeight(mcuDataBuffer[0]);
                mcuRTHBean.setTemLow(mcuDataBuffer[1]);
                mcuRTHBean.setRhHeight(mcuDataBuffer[2]);
                mcuRTHBean.setRhLow(mcuDataBuffer[3]);
                callbackMcuData(mcuRTHBean);
                break;
        }
    }
    /**
     * 提问温度和湿度
     */
    public void sendRTHAsk(){
        MCU_Protocol.sendRTHAsk();
    }

    /**
     * The new listener replaces any earlier one before the request goes out, so the reply reaches
     * it.
     */
    public void sendRTHAsk(IRTHInterface irthInterface){
        this.rthInterface=irthInterface;
        MCU_Protocol.sendRTHAsk();
    }


    /**
     * 读取MCU温度
     */
    public String readTemperature(){
        return SharedPreferencesTool.getString(MCUConstants.MCU_CKS32_TEMPERATURE,"");
    }

    /**
     *读取湿度
     */
    public String  readHumidity(){
        return SharedPreferencesTool.getString(MCUConstants.MCU_CKS32_RH,"");
    }

}
