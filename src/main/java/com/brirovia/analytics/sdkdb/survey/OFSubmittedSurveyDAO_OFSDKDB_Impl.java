/*
 * Records which surveys have been submitted as rows of survey ids in SubmittedSurveyTab, using
 * Room. insertSubmittedSurvey adds a row inside a transaction, findSurveyAllSurvey reads every row
 * into a list, and findSurveyById looks up a row by survey_id. A null return from findSurveyById
 * means no row carries that id.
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

public final class OFSubmittedSurveyDAO_OFSDKDB_Impl implements OFSubmittedSurveyDAO{
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OFSubmittedSurveysTab> __insertionAdapterOfOFSubmittedSurveysTab;

    public OFSubmittedSurveyDAO_OFSDKDB_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOFSubmittedSurveysTab = new EntityInsertionAdapter<OFSubmittedSurveysTab>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) makes an unset _id of 0 reach SQLite as NULL, leaving key
                // assignment to the table, while an _id of 7 is inserted as 7.
                return "INSERT OR ABORT INTO `SubmittedSurveyTab` (`_id`,`survey_id`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OFSubmittedSurveysTab entity) {
                // _id is always bound as a number and never as NULL here; the nullif in the SQL
                // performs the zero check.
                statement.bindLong(1, entity.get_id());
                // survey_id may be null and is then stored as SQL NULL.
                if (entity.getSurveyId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSurveyId());
                }
            }
        };
    }

    @Override
    public void insertSubmittedSurvey(final OFSubmittedSurveysTab surveysTab) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOFSubmittedSurveysTab.insert(surveysTab);
            // Reached only when insert returns; an ABORT conflict throws past it, and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OFSubmittedSurveysTab> findSurveyAllSurvey() {
        final String _sql = "Select * from SubmittedSurveyTab";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
            // Presized to the row count; moveToNext starts before the first row, so an empty table
            // yields an empty list, never null.
            final List<OFSubmittedSurveysTab> _result = new ArrayList<OFSubmittedSurveysTab>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OFSubmittedSurveysTab _item;
                _item = new OFSubmittedSurveysTab();
                _item.set_id(_cursor.getInt(_cursorIndexOfId));
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSurveyId);
                }
                _item.setSurveyId(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public OFSubmittedSurveysTab findSurveyById(String surveyId) {
        // survey_id = ? with a NULL argument matches no row in SQL, so a null surveyId always
        // returns null.
        final String _sql = "Select * from SubmittedSurveyTab where survey_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (surveyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, surveyId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
            final OFSubmittedSurveysTab _result;
            // Only the first match is read; if several rows share the survey_id, the others are
            // ignored, and no match returns null.
            if(_cursor.moveToFirst()) {
                _result = new OFSubmittedSurveysTab();
                _result.set_id(_cursor.getInt(_cursorIndexOfId));
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSurveyId);
                }
                _result.setSurveyId(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed and released in finally, so the pooled query is returned even if a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because the columns are plain integer and text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
