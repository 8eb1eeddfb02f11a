/*
 * Carries one recorded event between callers and the RecordEvents table; OFRecordEventDAOKT writes
 * it and reads it back by sync state and creation time.
 */
package com.brirovia.analytics.model.events;

import java.util.HashMap;

/**
 * One row of the RecordEvents table. dataMap is stored as JSON text in the parameters column.
 */
public class OFRecordEventsTabKT {
    private int id;
    private String eventName;
    /**
     * Values pass through OFMapConverter's JSON, where a whole number reads back as a Long and 2.0
     * as a Double, so an Integer put in is not equal to what comes out.
     */
    private HashMap<String, Object> dataMap;
    private Long time;
    private String value;
    /**
     * Stored in a NOT NULL column; 0 marks an event as unsynced, the rows getAllUnsyncedEvents
     * returns, and the tests write 1 for a synced one.
     */
    private int synced;
    /**
     * getEventBeforeSurvey and getEventBeforeSurvey3Sec choose rows by this value in OFDAOTest.
     */
    private Long createdOn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public HashMap<String, Object> getDataMap() {
        return dataMap;
    }

    public void setDataMap(HashMap<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSynced() {
        return synced;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }
}
