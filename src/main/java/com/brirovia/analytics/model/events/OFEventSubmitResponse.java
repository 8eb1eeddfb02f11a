/*
 * Holds a response that Gson fills from JSON: the "data" array becomes a list of
 * OFRecordEventsTabToAPI records and the "update" object becomes an OFEventUpdate, and either
 * field stays null when its key is absent.
 */
package com.brirovia.analytics.model.events;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OFEventSubmitResponse {
    @SerializedName(value = "data")
    private ArrayList<OFRecordEventsTabToAPI> data;
    @SerializedName(value = "update")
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
