package com.rensanex.vdp.mcu.enum_constant;

/**
 * rgb模式
 */

public enum  RgbModeEnum {

    /** 三色灯关闭*/
    RGB_OFF(1),
    /** VPA呼叫*/
    RGB_VPA(2),
    /** 呼叫管理机*/
    RGB_CALL(3),
    /** 呼叫报警*/
    RGB_ALARM(4),
    /** 唤醒*/
    RGB_WAKE_UP(5),
    /** 启动*/
    RGB_BOOT(6),
    /** 亮了*/
    RGB_BRIGHT(7),
    /** 呼吸*/
    RGB_BREATH(8),
    /** 闪烁*/
    RGB_TWINKLE(9),
    /** 场景控制*/
    RGB_SCENE_CONTROL(10),
    /** 设备控制*/
    RGB_DEVICE_CONTROL(11);

    private int mode;
    private RgbModeEnum(int mode){
        this.mode=mode;
    }
    /**
     * Returns the explicit mode code, from 1 for RGB_OFF to 11 for RGB_DEVICE_CONTROL. It is not
     * ordinal(), which starts at 0.
     */
    public int getMode(){
        return mode;
    }
}
