package com.rensanex.kc1957.business.Iot.bean;

/**
 * One line of the device report sent to the AVE system: a key, the shell command that gives its
 * value, and the value. An entry with no command carries its value from the start.
 */
public class AveDataBean {

    private String key;
    private String cmd;
    private String value;

    public AveDataBean(String key, String cmd) {
        this.key = key;
        this.cmd = cmd;
    }

    public AveDataBean(String key, String cmd, String value) {
        this.key = key;
        this.cmd = cmd;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getCmd() {
        return cmd;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
