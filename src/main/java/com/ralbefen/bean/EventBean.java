/*
 * The three values are plain strings with getters only; a value that the caller leaves out reads
 * as null.
 */
package com.ralbefen.bean;

/**
 * A tracking call from JavaScript (RTTrackerModule): an event with its value, or a page name.
 */
public class EventBean {
    private String eventId;
    private String eventValue;
    private String pageName;

    public String getEventId() {
        return eventId;
    }

    public String getEventValue() {
        return eventValue;
    }

    public String getPageName() {
        return pageName;
    }
}
