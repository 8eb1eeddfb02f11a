/*
 * Runs every DAO of OFSDKKOTDB once against a fresh Robolectric application, prints what comes
 * back, then empties the tables. All calls share one database instance and run in order on one
 * worker thread, and later reads depend on earlier writes, such as the lookup under "user-42" that
 * needs updateUserID first. Nothing is asserted: a thrown error comes back through get() and fails
 * the test.
 */
package com.brirovia.analytics;

import com.brirovia.analytics.model.adduser.OFAddUserResultResponse;
import com.brirovia.analytics.model.events.OFRecordEventsTabKT;
import com.brirovia.analytics.model.survey.OFSurveyUserInputKT;
import com.brirovia.analytics.model.survey.OFSurveyUserResponseChild;
import com.brirovia.analytics.sdkdb.OFSDKKOTDB;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveysTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executors;

/** The README's example: each DAO call and clearAllTables once, run under Robolectric with `mvn -B test -Dtest=Example`. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // A new application per test gives a new instance over empty files, so the counts printed
        // below start from zero.
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(RuntimeEnvironment.getApplication());

        // Room refuses DAO calls on the main thread, which runs this test: the calls run on another.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (String name : new String[] {"app_open", "checkout"}) {
                OFRecordEventsTabKT event = new OFRecordEventsTabKT();
                event.setEventName(name);
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("screen", "home");
                // An Integer goes in, but the JSON column gives back the Long 2, so the printed
                // map shows the same digits with a different type.
                parameters.put("items", 2);
                event.setDataMap(parameters);
                event.setCreatedOn(System.currentTimeMillis());
                db.eventDAO().insertAll(event);
            }
            OFRecordEventsTabKT first = db.eventDAO().getAllRecordedEvents();
            System.out.println("first event: " + first.getEventName() + " " + first.getDataMap());
            // Prints 2: neither event set synced, and its default of 0 is the unsynced value.
            System.out.println("unsynced events: " + db.eventDAO().getAllUnsyncedEvents().size());

            OFAddUserResultResponse user = new OFAddUserResultResponse();
            user.setAnalytic_user_id("a-1");
            user.setFirst_name("Ada");
            // Only the key and first name are set, so the other columns hold NULL; inserting "a-1"
            // a second time would throw SQLiteConstraintException.
            db.userDAO().insertUser(user);
            OFAddUserResultResponse stored = db.userDAO().getUser();
            System.out.println("user: " + stored.getAnalytic_user_id() + " " + stored.getFirst_name());

            OFSubmittedSurveysTab submitted = new OFSubmittedSurveysTab();
            submitted.setSurveyId("survey-7");
            db.submittedSurveyDAO().insertSubmittedSurvey(submitted);
            System.out.println("submitted survey: " + db.submittedSurveyDAO().findSurveyById("survey-7").getSurveyId());

            OFSurveyUserInputKT input = new OFSurveyUserInputKT();
            input.setSurvey_id("survey-7");
            input.setUser_id("NA");
            // The list is written as one JSON text and reads back with two elements, which the
            // print below shows.
            input.setAnswers(new ArrayList<>(Arrays.asList(new OFSurveyUserResponseChild(), new OFSurveyUserResponseChild())));
            input.setCreatedOn(System.currentTimeMillis());
            // The returned long key is cast to int because updateUserInput takes an Integer.
            int id = (int) db.logDAOKT().insertUserInput(input);
            db.logDAOKT().updateUserInput(true, id);
            // Must come before the lookup below: the row was stored under "NA" and answers to
            // "user-42" only after this update.
            db.logDAOKT().updateUserID("user-42");
            OFSurveyUserInputKT logged = db.logDAOKT().getSurveyForID("survey-7", "user-42");
            System.out.println("survey input: user " + logged.getUser_id() + ", synced " + logged.getSynced()
                    + ", answers " + logged.getAnswers().size());
            // Prints survey-7, the only row marked synced.
            System.out.println("last synced survey: " + db.logDAOKT().getLastSyncedSurveyId().getSurvey_id());

            db.clearAllTables();
            // Prints null: getUser on an empty table returns null rather than throwing.
            System.out.println("after clearAllTables, user: " + db.userDAO().getUser());
        }).get();
    }
}
