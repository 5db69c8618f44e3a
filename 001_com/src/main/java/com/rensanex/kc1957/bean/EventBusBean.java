package com.rensanex.kc1957.bean;

import org.json.JSONObject;

/**
 * The app-wide EventBus message: event names what happened, source who posted it, and the
 * argN slots carry its values (arg1 a state or code, arg2 a text or id, arg3 a flag, arg4 a
 * bean, arg a JSON payload).
 */
public class EventBusBean {

    public String event;
    public String source;
    public int arg1;
    public String arg2;
    public boolean arg3;
    public Object arg4;
    public JSONObject arg;

    public EventBusBean(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public EventBusBean setEvent(String event) {
        this.event = event;
        return this;
    }

    public String getSource() {
        return source;
    }

    public EventBusBean setSource(String source) {
        this.source = source;
        return this;
    }

    public int getArg1() {
        return arg1;
    }

    public EventBusBean setArg1(int arg1) {
        this.arg1 = arg1;
        return this;
    }

    public String getArg2() {
        return arg2;
    }

    public EventBusBean setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public boolean isArg3() {
        return arg3;
    }

    public EventBusBean setArg3(boolean arg3) {
        this.arg3 = arg3;
        return this;
    }

    public Object getArg4() {
        return arg4;
    }

    public EventBusBean setArg4(Object arg4) {
        this.arg4 = arg4;
        return this;
    }

    public JSONObject getArg() {
        return arg;
    }

    public EventBusBean setArg(JSONObject arg) {
        this.arg = arg;
        return this;
    }
}
