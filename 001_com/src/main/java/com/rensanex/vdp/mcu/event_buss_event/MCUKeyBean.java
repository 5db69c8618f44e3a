/*
 * Describes one key event: the key code, the seconds it is held and its release state, plus the
 * inherited operation code.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 按键实体类
 */

public class MCUKeyBean extends BaseMcuModuleBean{

    /**按键编码*/
    private  int keyCode;

    /**按键长按秒数*/
    private int keyDowmSeconds;

    /**按键是否松开*/
    private int keyState;

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * This is the only constructor, so every instance needs a key code; hold time and state start
     * at 0 until set.
     */
    public MCUKeyBean(int keyCode){

        this.keyCode=keyCode;

    }

    /**
     * These overrides only restate the base accessors on the inherited opCode field and add no
     * behaviour.
     */
    @Override
    public int getOpCode() {
        return opCode;
    }

    @Override
    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public int getKeyDowmSeconds() {
        return keyDowmSeconds;
    }

    public void setKeyDowmSeconds(int keyDowmSeconds) {
        this.keyDowmSeconds = keyDowmSeconds;
    }

    public int getKeyState() {
        return keyState;
    }

    public void setKeyState(int keyState) {
        this.keyState = keyState;
    }
}
