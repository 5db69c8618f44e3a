/*
 * Shared base for MCU event beans, holding only the operation code.
 */
package com.rensanex.vdp.mcu.event_buss_event;

public class BaseMcuModuleBean {


    protected int opCode;


    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }
}
