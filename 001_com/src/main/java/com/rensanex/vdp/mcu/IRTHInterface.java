/*
 * Callback pair through which temperature and humidity readings are reported.
 */
package com.rensanex.vdp.mcu;

public interface IRTHInterface {
    //返回温度值
    public void returnTemperature(int temperature);

    //返回湿度值
    public void returnHumidity(int humidity);
}
