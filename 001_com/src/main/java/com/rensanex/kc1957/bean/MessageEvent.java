/*
 * Pairs an int event code with an optional data object. Both are fixed once the event is built,
 * and the one-argument constructor leaves the data null.
 */
package com.rensanex.kc1957.bean;

public class MessageEvent {
    private int eventCode = -1;
    private Object data;

    public MessageEvent(int eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public MessageEvent(int eventCode) {
        this(eventCode, null);
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
