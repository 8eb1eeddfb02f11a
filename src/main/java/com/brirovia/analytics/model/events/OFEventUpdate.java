package com.brirovia.analytics.model.events;

/**
 * The update section of an event submit response. Nothing reads a member of it, so it holds none.
 */
public class OFEventUpdate {
}
