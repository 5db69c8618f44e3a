package com.rensanex.bs_log_tracker.model;

/** The kind of a tracked event; type is the code the log event carries. */
public enum TrackEventType {
    SECURITY(1),
    AUTHORIZATION(2);

    private final int type;

    TrackEventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
