/*
 * Declares the event queries; OFDAOTest pins down which rows each returns or deletes.
 */
package com.brirovia.analytics.model.events;

import java.util.List;

/**
 * Reads and writes the RecordEvents table.
 */
public interface OFRecordEventDAOKT {
    long insertAll(OFRecordEventsTabKT eventsTabKT);

    /**
     * Returns the number of rows removed; an id with no row, such as 99 in OFDAOTest, adds
     * nothing.
     */
    Integer deleteSyncedEvents(Integer[] recordId);

    OFRecordEventsTabKT getAllRecordedEvents();

    List<OFRecordEventsTabKT> getAllUnsyncedEvents();

    String[] getEventBeforeSurvey(Long surveyCreationTime);

    String[] getEventBeforeSurvey3Sec(Long surveyCreationTime);
}
