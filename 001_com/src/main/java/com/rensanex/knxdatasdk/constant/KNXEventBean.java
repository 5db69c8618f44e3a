package com.rensanex.knxdatasdk.constant;

/**
 * One KNX event on the EventBus: the event code (see KNXEventManage) and up to four arguments,
 * whose meaning depends on the code.
 */
public class KNXEventBean {
    public int event;
    public int arg1;
    public String arg2;
    public boolean arg3;
    public Object arg4;

    public KNXEventBean(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public String getArg2() {
        return arg2;
    }
}
