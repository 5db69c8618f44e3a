package com.rensanex.bs_log_tracker.model;

/** Who caused a tracked event. */
public enum TrackUser {
    USER,
    ENGINEER
}
