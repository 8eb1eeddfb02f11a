package com.brirovia.analytics.model.events;

/**
 * One event record in an event submit response. Nothing reads a member of it, so it holds none.
 */
public class OFRecordEventsTabToAPI {
}
