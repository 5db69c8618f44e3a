/*
 * Fixed texts for MQTT response statuses, matching by name the general error codes in
 * MqttStatusCode; SUCCESS and TOKEN_ILLEGAL have no constant of the same name there.
 */
package com.rensanex.devicecenter.mqtt.config;

public class MqttStatusMessage {

    public static final String SUCCESS = "request is success";
    public static final String PARAMETER_CHECK_FAILURE = "parameter is check failure";
    public static final String HANDLER_NOT_FOUND = "handler not found";
    public static final String FORBIDDEN_ACCESS = "forbidden access";

    public static final String TOO_MANY_REQUESTS = "Too Many Requests";
    public static final String INTERNAL_SERVER_ERROR = "Internal Server Error";

    public static final String TOKEN_ILLEGAL = "token is Expired";

}
