/*
 * Carries an event name, the sender's name and int, string and boolean payloads. The second
 * constructor fills the string payload and the source. arg1 can be set afterwards, while arg3 has
 * only a getter, so it stays false unless the public field is written directly.
 */
package com.rensanex.kc1957.event;

/**
 * An event posted through EventManage: its name, who sent it, and two values.
 */
public class EventBean {

    public String event;
    public String source;
    public int arg1;
    public String arg2;
    public boolean arg3;

    public EventBean(String event) {
        this.event = event;
    }

    public EventBean(String event, String arg2, String source) {
        this.event = event;
        this.arg2 = arg2;
        this.source = source;
    }

    public String getEvent() {
        return event;
    }

    public String getSource() {
        return source;
    }

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public boolean isArg3() {
        return arg3;
    }
}
