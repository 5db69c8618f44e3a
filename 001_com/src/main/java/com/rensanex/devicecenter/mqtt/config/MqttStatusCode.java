/*
 * Integer status codes for MQTT responses, using HTTP-style values; the general errors pair by
 * name with the texts in MqttStatusMessage.
 */
package com.rensanex.devicecenter.mqtt.config;

public class MqttStatusCode {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_REFRESH_TOKEN_ILLEGAL = 411;
    public static final int CODE_TOKEN_ILLEGAL = 401;

    public static final int PARAMETER_CHECK_FAILURE = 400;
    public static final int HANDLER_NOT_FOUND = 404;
    public static final int FORBIDDEN_ACCESS = 403;
    public static final int TOO_MANY_REQUESTS = 429;
    public static final int INTERNAL_SERVER_ERROR = 500;

}
