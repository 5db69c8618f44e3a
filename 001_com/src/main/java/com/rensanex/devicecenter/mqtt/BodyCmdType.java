package com.rensanex.devicecenter.mqtt;

/**
 * 描述：Body CMD类型.
 */
public class BodyCmdType {

    /**
     * 设备登录CMD.
     */
    public static final int DEVICE_LOGIN = 0b1; //1
    /**
     * 设备属性通信CMD.
     */
    public static final int PROPERTY_COMM = 0b10; //2
    /**
     * 设备事件通信CMD.
     */
    public static final int EVENT_COMM = 0b11; //3
    /**
     * 设备驱动通信CMD.
     */
    public static final int SERVICE_COMM = 0b100; //4;
    /**
     * 获取设备标识属性通信CMD.
     */
    public static final int IDENTITY_COMM = 0b101; //5;
    /**
     * 日志上报CMD.
     */
    public static final int LOG_REPORT = 0b110; //6;
    /**
     * 设备透传CMD.
     */
    public static final int PASS_THROUGH = 0b111; //7;
    /**
     * 设备登录CMD(token).
     */
    public static final int DEVICE_LOGIN_TOKEN = 0b1000; //8
    /**
     * 更新登录密钥CMD.
     */
    public static final int TOKEN_REFRESH = 0b1001; //9
    /**
     * 设备信息同步CMD.
     */
    public static final int DEVICE_SYNC_INFO = 0b1010; //10
}
