package com.rensanex.knxdatasdk.bean;

/** One frame waiting to be written to the KNX module, with its id and the time it went out. */
public class SendData {
    private String id;
    private String cmd;
    private long sendTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
