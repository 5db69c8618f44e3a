/*
 * Plain mutable holder for one outgoing UDP packet: a caller fills it through the setters and a
 * sender reads it back through the getters. Nothing is checked or defaulted, so unset ports read 0
 * and unset strings and the buffer read null.
 */
package com.rensanex.general.udp.bean;

/** One packet to send: the first len bytes of buff go to destIp:destPort from srcPort. */
public class UDPDataBean {
    private String moduleName;
    private String srcIp;
    private int srcPort;
    private String destIp;
    private int destPort;
    /**
     * setBuff keeps the caller's array itself, not a copy, so later changes to that array change
     * what getBuff returns.
     */
    private byte[] buff;
    private int len;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public int getSrcPort() {
        return srcPort;
    }

    public void setSrcPort(int srcPort) {
        this.srcPort = srcPort;
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public int getDestPort() {
        return destPort;
    }

    public void setDestPort(int destPort) {
        this.destPort = destPort;
    }

    public byte[] getBuff() {
        return buff;
    }

    public void setBuff(byte[] buff) {
        this.buff = buff;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }
}
