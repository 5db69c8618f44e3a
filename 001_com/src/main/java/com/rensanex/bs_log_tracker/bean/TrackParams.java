/*
 * Carries the inputs for one tracked event from callers to Tracker: the source class, event name,
 * event type, a result flag and a reason. The two shorter constructors fix the result to true, and
 * the three-argument form also sets the reason to an empty string rather than null. Only the
 * five-argument constructor can record a failed result. Setters let a caller change an instance
 * after construction.
 */
package com.rensanex.bs_log_tracker.bean;

import com.rensanex.bs_log_tracker.model.TrackEventType;

public class TrackParams {
    // 跟踪的类
    private Class<?> clazz;
    // 事件名称
    private String eventName;
    /**
     * Category of the event. Tracker uses its getType() as the type code of the uploaded record.
     */
    private TrackEventType trackEventType;
    // 事件结果
    private boolean result;
    // 事件原因
    private String reason;


    /**
     * The result is always true here. The reason is stored as given, so it may be null.
     */
    public TrackParams(Class<?> clazz, String eventName, TrackEventType trackEventType, String reason) {
        this.clazz = clazz;
        this.eventName = eventName;
        this.trackEventType = trackEventType;
        this.result = true;
        this.reason = reason;
    }

    public TrackParams(Class<?> clazz, String eventName, TrackEventType trackEventType) {
        this.clazz = clazz;
        this.eventName = eventName;
        this.trackEventType = trackEventType;
        this.result = true;
        this.reason = "";
    }

    /**
     * The only constructor that accepts a false result.
     */
    public TrackParams(Class<?> clazz, String eventName, TrackEventType trackEventType, boolean result, String reason) {
        this.clazz = clazz;
        this.eventName = eventName;
        this.trackEventType = trackEventType;
        this.result = result;
        this.reason = reason;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public TrackEventType getTrackEventType() {
        return trackEventType;
    }

    public void setTrackEventType(TrackEventType trackEventType) {
        this.trackEventType = trackEventType;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "TrackParams{" +
                "clazz=" + clazz +
                ", eventName='" + eventName + '\'' +
                ", trackEventType=" + trackEventType +
                ", result=" + result +
                ", reason='" + reason + '\'' +
                '}';
    }
}
