package com.brirovia.analytics.sdkdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
import java.util.concurrent.Executors;

/** Opening the database (job 1) and clearAllTables (job 6). */
@RunWith(RobolectricTestRunner.class)
public class OFSDKKOTDBTest {
    private static final String RECORD_EVENTS = "CREATE TABLE `RecordEvents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `parameters` TEXT, `time` INTEGER, `value` TEXT, `synced` INTEGER NOT NULL, `created_on` INTEGER)";

    private final Context context = RuntimeEnvironment.getApplication();

    private static long count(OFSDKKOTDB db, String sql) {
        try (Cursor c = db.getOpenHelper().B0().D0(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Leaves a database file at the given version holding the given statements' tables. */
    private void writeFile(int version, String... statements) {
        File path = context.getDatabasePath(OFSDKKOTDB.DATABASE_NAME);
        path.delete();
        path.getParentFile().mkdirs();
        try (SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(path, null)) {
            for (String sql : statements) {
                file.execSQL(sql);
            }
            file.setVersion(version);
        }
    }

    @Test
    public void firstOpenCreatesTheTablesAtVersion27() {
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);

        assertEquals(27, count(db, "PRAGMA user_version"));
        assertEquals(5, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN"
                + " ('RecordEvents', 'User', 'SubmittedSurveyTab', 'SurveyUserInput', 'room_master_table')"));
        assertEquals(1, count(db, "SELECT count(*) FROM room_master_table WHERE identity_hash = 'fcb5131075bc6b0d11ce1e2dc8215fdc'"));
    }

    @Test
    public void aFileWithoutTheIdentityHashIsValidatedTableByTable() {
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);

        writeFile(27, RECORD_EVENTS.replace("`created_on` INTEGER", "`created_on` INTEGER, `extra` TEXT"));
        IllegalStateException extraColumn = assertThrows(IllegalStateException.class, () -> db.eventDAO().getAllRecordedEvents());
        assertTrue(extraColumn.getMessage(), extraColumn.getMessage().contains("Expected:") && extraColumn.getMessage().contains("extra"));

        writeFile(27, RECORD_EVENTS, "CREATE INDEX `index_name` ON `RecordEvents` (`name`)");
        IllegalStateException extraIndex = assertThrows(IllegalStateException.class, () -> db.eventDAO().getAllRecordedEvents());
        assertTrue(extraIndex.getMessage(), extraIndex.getMessage().contains("Found:") && extraIndex.getMessage().contains("index_name"));

        writeFile(27, RECORD_EVENTS.replace("`created_on` INTEGER", "`created_on` INTEGER, FOREIGN KEY(`name`) REFERENCES `User`(`analytic_user_id`)"));
        IllegalStateException foreignKey = assertThrows(IllegalStateException.class, () -> db.eventDAO().getAllRecordedEvents());
        assertTrue(foreignKey.getMessage(), foreignKey.getMessage().contains("analytic_user_id"));

        // The same four tables as the schema, written by another hand: the file is taken as it is.
        writeFile(27, RECORD_EVENTS,
                "CREATE TABLE `User` (`analytic_user_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `system_id` TEXT, `created_on` INTEGER, `updated_on` INTEGER, PRIMARY KEY(`analytic_user_id`))",
                "CREATE TABLE `SubmittedSurveyTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `survey_id` TEXT)",
                "CREATE TABLE `SurveyUserInput` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analytic_user_id` TEXT, `user_id` TEXT, `session_id` TEXT, `survey_id` TEXT, `os` TEXT, `mode` TEXT, `trigger_event` TEXT, `answers` TEXT, `synced` INTEGER NOT NULL, `created_on` INTEGER, `tot_duration` INTEGER)",
                "INSERT INTO `SubmittedSurveyTab` (`survey_id`) VALUES ('kept')");
        assertEquals("kept", db.submittedSurveyDAO().findSurveyById("kept").getSurveyId());
    }

    @Test
    public void aFileAtAnOlderVersionIsDroppedAndCreatedAgain() {
        writeFile(26, "CREATE TABLE `RecordEvents` (`_id` INTEGER PRIMARY KEY, `name` TEXT)",
                "INSERT INTO `RecordEvents` (`name`) VALUES ('old')");
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);

        assertNull(db.eventDAO().getAllRecordedEvents());
        assertEquals(27, count(db, "PRAGMA user_version"));
        assertEquals(0, count(db, "SELECT count(*) FROM RecordEvents"));
    }

    @Test
    public void clearAllTablesRefusesTheMainThreadAndEmptiesAllFourFromAnother() throws Exception {
        OFSDKKOTDB db = OFSDKKOTDB.getInstance(context);
        db.eventDAO().insertAll(new OFRecordEventsTabKT());
        OFAddUserResultResponse user = new OFAddUserResultResponse();
        user.setAnalytic_user_id("u1");
        db.userDAO().insertUser(user);
        db.submittedSurveyDAO().insertSubmittedSurvey(new OFSubmittedSurveysTab());
        db.logDAOKT().insertUserInput(new OFSurveyUserInputKT());

        assertThrows(IllegalStateException.class, db::clearAllTables);
        assertEquals(1, count(db, "SELECT count(*) FROM User"));

        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
        assertEquals(0, count(db, "SELECT (SELECT count(*) FROM RecordEvents) + (SELECT count(*) FROM User)"
                + " + (SELECT count(*) FROM SubmittedSurveyTab) + (SELECT count(*) FROM SurveyUserInput)"));
    }
}
