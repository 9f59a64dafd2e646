/*
 * Has only getters, so both fields stay null unless something sets them by reflection.
 */
package com.zalsalix.cclog.hook.view;

/**
 * One clickable view of a page in assets/data.json: its path and the event id a click stores.
 */
public class ViewPath {

    private String path;
    private String eventId;

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }
}
