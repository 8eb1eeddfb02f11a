package com.brirovia.analytics.model.events;

import java.util.ArrayList;

import k9.c_2;

/**
 * Response to an event submit: the returned event records and an update section. Each is null if
 * it is absent.
 */
public class OFEventSubmitResponse {
    @c_2(value = "data")
    private ArrayList<OFRecordEventsTabToAPI> data;
    @c_2(value = "update")
    private OFEventUpdate eventUpdate;

    public ArrayList<OFRecordEventsTabToAPI> getData() {
        return data;
    }

    public void setData(ArrayList<OFRecordEventsTabToAPI> data) {
        this.data = data;
    }

    public OFEventUpdate getEventUpdate() {
        return eventUpdate;
    }

    public void setEventUpdate(OFEventUpdate eventUpdate) {
        this.eventUpdate = eventUpdate;
    }
}
