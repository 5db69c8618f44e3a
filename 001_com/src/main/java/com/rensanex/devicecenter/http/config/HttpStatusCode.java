package com.rensanex.devicecenter.http.config;

/**
 * @des 错误码分类
 */
public class HttpStatusCode {

    /**
     * 连接超时
     */
    public static final int CODE_CONNECTION_FAILED = -2;

    /**
     * 结果数据无效
     */
    public static final int CODE_RESULT_INVALID = -3;

    /**
     * 未知
     */
    public static final int CODE_UNKNOWN = -1;

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 200;
    //请求返回的错误码
    /**
     * 操作失败
     */
    public static final int CODE_OPERATION_FAILED = 2002000001;

    /**
     * Token非法
     */
    public static final int CODE_TOKEN_ILLEGAL = 500;

    /**
     * 验证失败
     */
    public static final int CODE_VERIFICATION_FAILED = 2002000002;

    /**
     * 无权限访问
     */
    public static final int CODE_NO_PERMISSION = 2002000003;

    /**
     * 登录信息过期
     */
    public static final int CODE_TOKEN_EXPIRED = 2002000004;

    /**
     * 设备无连接
     */
    public static final int CODE_DEVICE_OFFLINE = 1002000001;

    /**
     * 指令下发非法
     */
    public static final int CODE_CMD_ILLEGAL = 1002000002;

    /**
     * 设备不存在
     */
    public static final int CODE_DEVICE_NOT_EXIST = 1002000003;
}
