/*
 * Immutable record of one tracked event: type, name, acting user, page, app module, outcome,
 * reason and extra data. The constructor fixes every value and getters read them back. toString
 * renders all fields for logging.
 */
package com.rensanex.bs_log_tracker.model;

/** One tracked event, as Tracker turns it into a security log. */
public class EventModule {
    /**
     * Its numeric code comes from getType(): 1 for SECURITY and 2 for AUTHORIZATION.
     */
    private final TrackEventType eventType;
    private final String eventName;
    private final TrackUser user;
    private final String page;
    private final TrackModule module;
    private final boolean result;
    private final String reason;
    private final String data;

    public EventModule(TrackEventType eventType, String eventName, TrackUser user, String page,
                       TrackModule module, boolean result, String reason, String data) {
        this.eventType = eventType;
        this.eventName = eventName;
        this.user = user;
        this.page = page;
        this.module = module;
        this.result = result;
        this.reason = reason;
        this.data = data;
    }

    public TrackEventType getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public TrackUser getUser() {
        return user;
    }

    public String getPage() {
        return page;
    }

    public TrackModule getModule() {
        return module;
    }

    public boolean getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    public String getData() {
        return data;
    }

    /**
     * Strings are wrapped in single quotes and enums print by name. For example, a null reason
     * shows as reason='null' and user ENGINEER shows as user=ENGINEER.
     */
    @Override
    public String toString() {
        return "EventModule{eventType=" + eventType + ", eventName='" + eventName + "', user=" + user
                + ", page='" + page + "', module=" + module + ", result=" + result
                + ", reason='" + reason + "', data='" + data + "'}";
    }
}
