/*
 * Keeps a table of submitted survey ids, SubmittedSurveyTab, through Room. One
 * EntityInsertionAdapter writes rows in a transaction, and two queries read them back, either all
 * rows as a list or the first row matching a survey id. Each query borrows a RoomSQLiteQuery,
 * opens a cursor on the shared database, maps rows by column name, then closes and releases in
 * finally.
 */
package com.brirovia.analytics.sdkdb.survey;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OFSubmittedSurveyDAO_OFSDKKOTDB_Impl implements OFSubmittedSurveyDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OFSubmittedSurveysTab> __insertionAdapterOfOFSubmittedSurveysTab;

    public OFSubmittedSurveyDAO_OFSDKKOTDB_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOFSubmittedSurveysTab = new EntityInsertionAdapter<OFSubmittedSurveysTab>(__db) {
            @Override
            public String createQuery() {
                // With an _id of 0, nullif yields NULL, so a new entity need not pick its own id;
                // a nonzero _id such as 12 is inserted as given, and ABORT throws on a conflict.
                return "INSERT OR ABORT INTO `SubmittedSurveyTab` (`_id`,`survey_id`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OFSubmittedSurveysTab entity) {
                // Bound with no null check; the zero-to-NULL step happens in SQL.
                statement.bindLong(1, entity.get_id());
                if (entity.getSurveyId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSurveyId());
                }
            }
        };
    }

    @Override
    public void insertSubmittedSurvey(OFSubmittedSurveysTab surveysTab) {
        // Rejects calls from a suspending Room transaction's context before opening a blocking
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfOFSubmittedSurveysTab.insert(surveysTab);
            // Skipped if insert throws, so endTransaction rolls the row back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<OFSubmittedSurveysTab> findSurveyAllSurvey() {
        String _sql = "Select * from SubmittedSurveyTab";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
            // Capacity from getCount avoids regrowth; with no rows, the loop never runs and an
            // empty list is returned.
            List<OFSubmittedSurveysTab> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                OFSubmittedSurveysTab _item = new OFSubmittedSurveysTab();
                _item.set_id(_cursor.getInt(_cursorIndexOfId));
                _item.setSurveyId(_cursor.isNull(_cursorIndexOfSurveyId) ? null : _cursor.getString(_cursorIndexOfSurveyId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public OFSubmittedSurveysTab findSurveyById(String id) {
        String _sql = "Select * from SubmittedSurveyTab where survey_id = ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and since NULL never equals anything in SQL, the lookup then
        // returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
            OFSubmittedSurveysTab _result;
            // Only the first matching row is mapped; zero matches give null.
            if (_cursor.moveToFirst()) {
                _result = new OFSubmittedSurveysTab();
                _result.set_id(_cursor.getInt(_cursorIndexOfId));
                _result.setSurveyId(_cursor.isNull(_cursorIndexOfSurveyId) ? null : _cursor.getString(_cursorIndexOfSurveyId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup calls run in finally, so the cursor closes and the pooled statement
            // returns on any exit.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because int and String columns need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
