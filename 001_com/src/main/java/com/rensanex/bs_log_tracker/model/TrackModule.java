package com.rensanex.bs_log_tracker.model;

/** The part of the app a tracked event comes from. */
public enum TrackModule {
    SETTINGS,
    INTERCOM
}
