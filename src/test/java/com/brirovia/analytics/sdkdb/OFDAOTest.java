/*
 * Exercises each of the four DAOs through one database instance per test, inserting a few rows and
 * asserting counts, lookups and deletes. Each test gets a new Robolectric application, so
 * getInstance builds a fresh database and no rows carry over. DAO calls run through offMainThread,
 * on a worker thread Room accepts, and its failures come back as they were thrown. Two tests also
 * build a DAO class directly over the same db and expect the same results. The event and input
 * helpers set only a name or user, the sync flag and a creation time.
 */
package com.brirovia.analytics.sdkdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import com.brirovia.analytics.model.adduser.OFAddUserResultResponse;
import com.brirovia.analytics.model.events.OFRecordEventDAOKT;
import com.brirovia.analytics.model.events.OFRecordEventsTabKT;
import com.brirovia.analytics.model.loguser.OFLogDAOKT;
import com.brirovia.analytics.model.survey.OFSurveyUserInputKT;
import com.brirovia.analytics.model.survey.OFSurveyUserResponseChild;
import com.brirovia.analytics.sdkdb.adduser.OFUserDAO;
import com.brirovia.analytics.sdkdb.adduser.OFUserDAO_OFSDKDB_Impl;
import com.brirovia.analytics.sdkdb.convertes.OFMapConverter;
import com.brirovia.analytics.sdkdb.convertes.OFSurveyUserResponseChildConverter;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveyDAO;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveyDAO_OFSDKDB_Impl;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveysTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

/** The four DAOs, each through the DAO that OFSDKKOTDB.getInstance hands out. */
@RunWith(RobolectricTestRunner.class)
public class OFDAOTest {
    /**
     * Set once per test method, since JUnit makes a new test object for each; the application
     * differs each time, so this is a new database.
     */
    private final OFSDKKOTDB db = OFSDKKOTDB.getInstance(RuntimeEnvironment.getApplication());

    /** Runs the DAO calls on another thread, since Room refuses the main thread, the test's own. */
    static void offMainThread(Runnable body) throws Throwable {
        try {
            // get() blocks until the body ends, so the test cannot finish before its assertions
            // have run.
            Executors.newSingleThreadExecutor().submit(body).get();
        } catch (ExecutionException e) {
            // ExecutionException wraps the body's own error; rethrowing the cause lets an
            // AssertionError fail the test as itself and lets OFSDKKOTDBTest expect the
            // IllegalStateException that opening throws.
            throw e.getCause();
        }
    }

    /**
     * dataMap, time and value stay null, so such a row stores NULL in those columns.
     */
    private static OFRecordEventsTabKT event(String name, int synced, long createdOn) {
        OFRecordEventsTabKT event = new OFRecordEventsTabKT();
        event.setEventName(name);
        event.setSynced(synced);
        event.setCreatedOn(createdOn);
        return event;
    }

    /**
     * The survey id follows from the time: createdOn 3 gives "s3", which the assertions below look
     * up.
     */
    private static OFSurveyUserInputKT input(String userId, boolean synced, long createdOn) {
        OFSurveyUserInputKT input = new OFSurveyUserInputKT();
        input.setSurvey_id("s" + createdOn);
        input.setUser_id(userId);
        input.setSynced(synced);
        input.setCreatedOn(createdOn);
        return input;
    }

    @Test
    public void eventsAreRecordedReadBySyncAndTimeAndDeleted() throws Throwable {
        offMainThread(() -> {
            OFRecordEventDAOKT events = db.eventDAO();
            OFRecordEventsTabKT first = event("open", 0, 1000);
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("screen", "home");
            // 2.0, not 2: whole numbers read back as Long, so an Integer 2 would come back as Long
            // 2 and the maps would not be equal.
            parameters.put("count", 2.0);
            // More digits than a double holds exactly; it comes back intact only because whole
            // numbers read back as Long.
            parameters.put("at", 1700000000123456789L);
            first.setDataMap(parameters);
            long firstId = events.insertAll(first);
            // synced 1 keeps this row out of the unsynced list, and its createdOn of 3000 lies
            // after the survey time of 2000 used below.
            long secondId = events.insertAll(event("buy", 1, 3000));

            // The single-row read gives the first event inserted, its map unchanged through the
            // JSON column.
            assertEquals(parameters, events.getAllRecordedEvents().getDataMap());
            assertEquals(1, events.getAllUnsyncedEvents().size());
            assertEquals("open", events.getAllUnsyncedEvents().get(0).getEventName());
            // For survey time 2000 the plain query returns the event created at 1000, the 3Sec one
            // the event created at 3000.
            assertArrayEquals(new String[] {"open"}, events.getEventBeforeSurvey(2000L));
            assertArrayEquals(new String[] {"buy"}, events.getEventBeforeSurvey3Sec(2000L));
            // Both rows go whatever their synced value, and id 99 matches nothing, so the count is
            // 2, not 3.
            assertEquals(Integer.valueOf(2), events.deleteSyncedEvents(new Integer[] {(int) firstId, (int) secondId, 99}));
            // An empty table reads as null rather than throwing.
            assertNull(events.getAllRecordedEvents());
        });
    }

    @Test
    public void aUserIsStoredOnceUnderItsIdForEitherDao() throws Throwable {
        offMainThread(() -> {
            OFUserDAO users = db.userDAO();
            OFAddUserResultResponse user = new OFAddUserResultResponse();
            user.setAnalytic_user_id("a-1");
            user.setFirst_name("Ada");
            user.setCreated_on(5L);
            users.insertUser(user);
            assertEquals("Ada", users.getUser().getFirst_name());
            assertEquals(Long.valueOf(5), users.getUser().getCreated_on());

            OFAddUserResultResponse clash = new OFAddUserResultResponse();
            clash.setAnalytic_user_id("a-1");
            clash.setFirst_name("Bob");
            OFUserDAO other = new OFUserDAO_OFSDKDB_Impl(db);
            // The same key "a-1" again: the insert aborts rather than replacing, both through the
            // DAO getInstance hands out and through one built directly over db.
            assertThrows(SQLiteConstraintException.class, () -> users.insertUser(clash));
            assertThrows(SQLiteConstraintException.class, () -> other.insertUser(clash));
            // Neither failed insert touched the first row.
            assertEquals("Ada", other.getUser().getFirst_name());
        });
    }

    @Test
    public void submittedSurveysAreFoundByIdAndNullMatchesNothing() throws Throwable {
        offMainThread(() -> {
            OFSubmittedSurveyDAO surveys = db.submittedSurveyDAO();
            OFSubmittedSurveysTab survey = new OFSubmittedSurveysTab();
            survey.setSurveyId("s1");
            surveys.insertSubmittedSurvey(survey);
            // A survey with no id still stores a row, with NULL in survey_id.
            surveys.insertSubmittedSurvey(new OFSubmittedSurveysTab());

            assertEquals(2, surveys.findSurveyAllSurvey().size());
            assertEquals("s1", surveys.findSurveyById("s1").getSurveyId());
            // In SQL a comparison with null matches no row, so the row stored with a null id is
            // not found.
            assertNull(surveys.findSurveyById(null));

            OFSubmittedSurveyDAO other = new OFSubmittedSurveyDAO_OFSDKDB_Impl(db);
            // Reinserting the same object adds a third row instead of clashing: its _id was never
            // set, and 0 lets the database choose the key.
            other.insertSubmittedSurvey(survey);
            assertEquals(3, other.findSurveyAllSurvey().size());
            assertNull(other.findSurveyById(null));
        });
    }

    @Test
    public void surveyInputIsLoggedSyncedGivenItsUserAndDeleted() throws Throwable {
        offMainThread(() -> {
            OFLogDAOKT log = db.logDAOKT();
            OFSurveyUserInputKT answered = input("NA", false, 1);
            answered.setAnswers(new ArrayList<>(Arrays.asList(new OFSurveyUserResponseChild(), new OFSurveyUserResponseChild())));
            answered.setTotDuration(12);
            // Insert order is "NA" at 1, then "known" at 3, then "known" at 2, so the last row by
            // key is not the newest by createdOn.
            int answeredId = (int) log.insertUserInput(answered);
            int newerId = (int) log.insertUserInput(input("known", true, 3));
            int olderId = (int) log.insertUserInput(input("known", true, 2));
            // Not null while rows are stored; after the delete below it is null.
            assertTrue(log.getOfflineUserInput() != null);

            // Returns 1, the single row whose key matched.
            assertEquals(1, log.updateUserInput(true, answeredId));
            // All three rows are synced now; s3 has the largest createdOn, 3, though s2 was
            // inserted after it.
            assertEquals("s3", log.getLastSyncedSurveyId().getSurvey_id());
            // Only one row changes, the one stored with user "NA"; the two "known" rows keep their
            // user, as the next two lookups check.
            assertEquals(1, log.updateUserID("user-42"));
            // s2 belongs to "known", so asking for it under "user-42" gives null: survey id and
            // user id must both match.
            assertNull(log.getSurveyForID("s2", "user-42"));
            assertEquals("known", log.getSurveyForID("s2", "known").getUser_id());

            // The updated row reads back synced, with its two answers decoded from JSON and its
            // duration of 12.
            OFSurveyUserInputKT read = log.getSurveyForID("s1", "user-42");
            assertTrue(read.getSynced());
            assertEquals(2, read.getAnswers().size());
            assertEquals(Integer.valueOf(12), read.getTotDuration());
            // All three keys match a row, so the count is 3.
            assertEquals(Integer.valueOf(3), log.deleteSurvey(new Integer[] {answeredId, newerId, olderId}));
            assertNull(log.getOfflineUserInput());
        });
    }

    @Test
    public void bothConvertersGiveNullForNull() {
        assertNull(new OFMapConverter().mapToString(null));
        assertNull(new OFMapConverter().stringToMap(null));
        assertNull(new OFSurveyUserResponseChildConverter().toStringFromList(null));
        assertNull(new OFSurveyUserResponseChildConverter().toListFromString(null));
    }
}
