package com.brirovia.analytics.sdkdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static com.brirovia.analytics.sdkdb.OFDAOTest.offMainThread;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brirovia.analytics.model.adduser.OFAddUserResultResponse;
import com.brirovia.analytics.model.events.OFRecordEventsTabKT;
import com.brirovia.analytics.model.survey.OFSurveyUserInputKT;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveysTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Opening the database and clearAllTables. */
@RunWith(RobolectricTestRunner.class)
public class OFSDKKOTDBTest {
    /**
     * The exact statement the schema expects for RecordEvents; the tests derive altered tables
     * from it with String.replace, so a change to that table must be repeated here.
     */
    private static final String RECORD_EVENTS = "CREATE TABLE `RecordEvents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `parameters` TEXT, `time` INTEGER, `value` TEXT, `synced` INTEGER NOT NULL, `created_on` INTEGER)";

    /**
     * A new application per test, so both the database path and the instance are fresh each time.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static long count(OFSDKKOTDB db, String sql) {
        // Goes through the open helper, which opens the file if needed; the tests call it on the
        // main thread, where DAO calls are refused.
        try (Cursor c = db.getOpenHelper().getWritableDatabase().query(sql)) {
            // Reads the first column of the first row: each query here yields a single number,
            // such as a count or user_version.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Leaves a database file at the given version holding the given statements' tables. */
    private void writeFile(int version, String... statements) {
        File path = context.getDatabasePath(OFSDKKOTDB.DATABASE_NAME);
        // Any earlier file is removed first, so the file holds only the given tables.
        path.delete();
        // A fresh application's database directory may not exist yet.
        path.getParentFile().mkdirs();
        try (SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(path, null)) {
            for (String sql : statements) {
                file.execSQL(sql);
            }
            // Set after the tables are made; opening compares this with the schema's 27.
            file.setVersion(version);
        }
    }

    @Test
    public void firstOpenCreatesTheTablesAtVersion27() {
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);

        // The schema version the database writes on creation.
        assertEquals(27, count(db, "PRAGMA user_version"));
        // The four entity tables plus room_master_table make 5.
        assertEquals(5, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN"
                + " ('RecordEvents', 'User', 'SubmittedSurveyTab', 'SurveyUserInput', 'room_master_table')"));
        // The file records the schema's identity hash; the next test writes files without it.
        assertEquals(1, count(db, "SELECT count(*) FROM room_master_table WHERE identity_hash = 'fcb5131075bc6b0d11ce1e2dc8215fdc'"));
    }

    /** The message that opening the file gives; a refused open leaves the file closed. */
    private static String openingFails(OFSDKKOTDB db) throws Throwable {
        // The file is first opened by a DAO call, so the IllegalStateException comes from there,
        // and offMainThread hands it back unwrapped for assertThrows to match.
        return assertThrows(IllegalStateException.class, () -> offMainThread(() -> db.eventDAO().getAllRecordedEvents())).getMessage();
    }

    @Test
    public void aFileWithoutTheIdentityHashIsValidatedTableByTable() throws Throwable {
        // Taken before any file is written: nothing is opened until the first DAO call, so each
        // writeFile below is what that call finds.
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);

        // One extra column on an otherwise matching table is enough to refuse the file; the
        // message shows the expected table and names the column.
        writeFile(27, RECORD_EVENTS.replace("`created_on` INTEGER", "`created_on` INTEGER, `extra` TEXT"));
        String extraColumn = openingFails(db);
        assertTrue(extraColumn, extraColumn.contains("Expected:") && extraColumn.contains("extra"));

        // An index the schema lacks fails the check too, listed under Found: in the message.
        writeFile(27, RECORD_EVENTS, "CREATE INDEX `index_name` ON `RecordEvents` (`name`)");
        String extraIndex = openingFails(db);
        assertTrue(extraIndex, extraIndex.contains("Found:") && extraIndex.contains("index_name"));

        // A foreign key the schema lacks also fails, and the message names the referenced column.
        writeFile(27, RECORD_EVENTS.replace("`created_on` INTEGER", "`created_on` INTEGER, FOREIGN KEY(`name`) REFERENCES `User`(`analytic_user_id`)"));
        String foreignKey = openingFails(db);
        assertTrue(foreignKey, foreignKey.contains("analytic_user_id"));

        // The same four tables as the schema, written by another hand: the file is taken as it is.
        writeFile(27, RECORD_EVENTS,
                "CREATE TABLE `User` (`analytic_user_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `system_id` TEXT, `created_on` INTEGER, `updated_on` INTEGER, PRIMARY KEY(`analytic_user_id`))",
                "CREATE TABLE `SubmittedSurveyTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `survey_id` TEXT)",
                "CREATE TABLE `SurveyUserInput` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analytic_user_id` TEXT, `user_id` TEXT, `session_id` TEXT, `survey_id` TEXT, `os` TEXT, `mode` TEXT, `trigger_event` TEXT, `answers` TEXT, `synced` INTEGER NOT NULL, `created_on` INTEGER, `tot_duration` INTEGER)",
                "INSERT INTO `SubmittedSurveyTab` (`survey_id`) VALUES ('kept')");
        // Reading the hand-written row shows the file was opened without being dropped and created
        // again.
        offMainThread(() -> assertEquals("kept", db.submittedSurveyDAO().findSurveyById("kept").getSurveyId()));
    }

    @Test
    public void aFileAtAnOlderVersionIsDroppedAndCreatedAgain() throws Throwable {
        // Version 26 with another RecordEvents layout and one row; with no migrations, opening it
        // drops the table and its row.
        writeFile(26, "CREATE TABLE `RecordEvents` (`_id` INTEGER PRIMARY KEY, `name` TEXT)",
                "INSERT INTO `RecordEvents` (`name`) VALUES ('old')");
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);

        // The first read opens the file, drops it, creates it again, and so finds no row.
        offMainThread(() -> assertNull(db.eventDAO().getAllRecordedEvents()));
        assertEquals(27, count(db, "PRAGMA user_version"));
        // The old row is gone, not merely unread.
        assertEquals(0, count(db, "SELECT count(*) FROM RecordEvents"));
    }

    @Test
    public void clearAllTablesRefusesTheMainThreadAndEmptiesAllFourFromAnother() throws Throwable {
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);
        OFAddUserResultResponse user = new OFAddUserResultResponse();
        // The key is NOT NULL in User, so it must be set; the other three entities insert empty,
        // since their only NOT NULL columns are the key and synced, which take defaults.
        user.setAnalytic_user_id("u1");
        offMainThread(() -> {
            db.eventDAO().insertAll(new OFRecordEventsTabKT());
            db.userDAO().insertUser(user);
            db.submittedSurveyDAO().insertSubmittedSurvey(new OFSubmittedSurveysTab());
            db.logDAOKT().insertUserInput(new OFSurveyUserInputKT());
        });

        // On the main thread the call is refused before any table is touched, as the User row
        // still counted below shows.
        assertThrows(IllegalStateException.class, db::clearAllTables);
        assertEquals(1, count(db, "SELECT count(*) FROM User"));

        offMainThread(db::clearAllTables);
        // From a worker thread all four tables end empty, checked at once by one summed query.
        assertEquals(0, count(db, "SELECT (SELECT count(*) FROM RecordEvents) + (SELECT count(*) FROM User)"
                + " + (SELECT count(*) FROM SubmittedSurveyTab) + (SELECT count(*) FROM SurveyUserInput)"));
    }
}
