package com.rensanex.general.udp.bean;

import android.os.Handler;

/**
 * One module's claim on a UDP port: packets that arrive on port (and, for a multicast ip, on that
 * group) are sent to handler as messages whose what is the port and whose obj is the
 * DatagramPacket. priority is the receive thread's priority (1 to 10).
 */
public class UDPRegisterBean {
    private final String moduleName;
    private final String ip;
    private final int port;
    private final int priority;
    private final Handler handler;

    public UDPRegisterBean(String moduleName, String ip, int port, int priority, Handler handler) {
        this.moduleName = moduleName;
        this.ip = ip;
        this.port = port;
        this.priority = priority;
        this.handler = handler;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getPriority() {
        return priority;
    }

    public Handler getHandler() {
        return handler;
    }
}
