/*
 * Record for one tracked event: a numeric id, a guid, the event id and name, a time string, a map
 * of event data, a long tWhen and an int type. The two constants, id and type carry @a(b = true),
 * while the other fields set a to a snake_case key. toString hands the whole object to b.e.a.a.
 */
package com.netease.leihuo.tracker.meta;

import com.netease.leihuo.tracker.b.a.a;

import java.util.Map;

public class Event {
    /**
     * TYPE_NORMAL is 0 and TYPE_INSTANT is 1, but setType accepts any int, so nothing here
     * restricts type to those two.
     */
    @a(b = true)
    public static final int TYPE_NORMAL = 0;
    @a(b = true)
    public static final int TYPE_INSTANT = 1;

    @a(b = true)
    private int id;
    @a(a = "guid")
    private String guid;
    @a(a = "event_id")
    private String eventId;
    @a(a = "event_name")
    private String eventName;
    @a(a = "event_time")
    private String eventTime;
    /**
     * setEventData keeps the caller's map reference itself, so later changes to that map show
     * through this event.
     */
    @a(a = "event_data")
    private Map<String, Object> eventData;
    /**
     * tWhen is a long kept beside the string eventTime; they are set separately and nothing here
     * keeps them consistent.
     */
    @a(a = "t_when")
    private long tWhen;
    @a(b = true)
    private int type;

    public Map<String, Object> getEventData() {
        return eventData;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getGuid() {
        return guid;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long gettWhen() {
        return tWhen;
    }

    public void setEventData(Map<String, Object> eventData) {
        this.eventData = eventData;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void settWhen(long tWhen) {
        this.tWhen = tWhen;
    }

    @Override
    public String toString() {
        // The text comes entirely from b.e.a.a applied to this object.
        return com.netease.leihuo.tracker.b.e.a.a(this);
    }
}
