package com.rensanex.kc1957.business.indoor;

/**
 * Another indoor unit of the same flat: its address, name, IP, whether it answers, and the ticks
 * left until it is polled again (timeInterval).
 */
public class DeviceBean {

    private byte[] addr;
    private String name;
    private String ip;
    private boolean onLine;
    private Object exData;
    public int timeInterval;

    public byte[] getAddr() {
        return addr;
    }

    public void setAddr(byte[] addr) {
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public Object getExData() {
        return exData;
    }

    public void setExData(Object exData) {
        this.exData = exData;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }
}
