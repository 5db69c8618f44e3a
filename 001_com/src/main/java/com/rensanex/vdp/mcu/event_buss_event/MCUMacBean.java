/*
 * Holds a MAC string; the no-arg constructor leaves mac null until setMac is called.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * MCU上传的mac数据
 */

public class MCUMacBean extends BaseMcuModuleBean{

    private String mac;

    public MCUMacBean (String mac){

        this.mac=mac;

    }

    public MCUMacBean(){

    }

    public String getMac() {

        return mac;
    }

    public void setMac(String mac) {

        this.mac = mac;
    }
}
