package com.rensanex.knxdatasdk.bean;

/** An event for the screen in front: its code, which the activity's handler dispatches on. */
public class UiEventBean {
    private final int event;

    public UiEventBean(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
