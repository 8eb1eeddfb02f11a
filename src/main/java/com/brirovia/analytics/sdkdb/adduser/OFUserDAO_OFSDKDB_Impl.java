/*
 * Stores and reads one user record in the SQLite table User through Room. The constructor builds a
 * single EntityInsertionAdapter on the shared RoomDatabase. insertUser runs that adapter inside a
 * transaction, and getUser runs a plain SELECT and maps the first row back into an
 * OFAddUserResultResponse. Both paths use the same six columns, so a column added to the INSERT
 * also has to be read in getUser for it to come back.
 */
package com.brirovia.analytics.sdkdb.adduser;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirovia.analytics.model.adduser.OFAddUserResultResponse;

import java.util.Collections;
import java.util.List;

public final class OFUserDAO_OFSDKDB_Impl implements OFUserDAO {

    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused for every insert; createQuery supplies the SQL and
     * bind fills it for each entity.
     */
    private final EntityInsertionAdapter<OFAddUserResultResponse> __insertionAdapterOfOFAddUserResultResponse;

    public OFUserDAO_OFSDKDB_Impl(final RoomDatabase __db) {
        this.__db = __db;

        this.__insertionAdapterOfOFAddUserResultResponse = new EntityInsertionAdapter<OFAddUserResultResponse>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, fail this
                // statement with an exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `User` (`analytic_user_id`,`first_name`,`last_name`,`system_id`,`created_on`,`updated_on`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OFAddUserResultResponse entity) {
                // Indexes are 1-based and follow the column list in createQuery, from 1 for
                // analytic_user_id through 6 for updated_on. A null field is bound as SQL NULL, so
                // every placeholder is filled.
                if (entity.getAnalytic_user_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAnalytic_user_id());
                }
                if (entity.getFirst_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirst_name());
                }
                if (entity.getLast_name() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLast_name());
                }
                if (entity.getSystem_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSystem_id());
                }
                if (entity.getCreated_on() == null) {
                    statement.bindNull(5);
                } else {
                    // Unboxed only after the null check; a created_on of 42 binds the integer 42,
                    // while a null value took the bindNull branch above.
                    statement.bindLong(5, entity.getCreated_on().longValue());
                }
                if (entity.getUpdated_on() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getUpdated_on().longValue());
                }
            }
        };
    }

    @Override
    public void insertUser(final OFAddUserResultResponse response) {
        // Fails fast if called from a suspending Room transaction's context, where this blocking
        // call would not join that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOFAddUserResultResponse.insert(response);
            // Reached only if insert returns normally; an ABORT exception skips it, and
            // endTransaction in finally then rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public OFAddUserResultResponse getUser() {
        // There is no WHERE or ORDER BY, so every row is selected but only the first is read; with
        // several rows, the one returned depends on SQLite's scan order.
        final String _sql = "Select * from User";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfAnalyticUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "analytic_user_id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
            final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_on");
            final OFAddUserResultResponse _result;
            // An empty table leaves moveToFirst false, and the method returns null rather than an
            // empty object.
            if(_cursor.moveToFirst()) {
                final OFAddUserResultResponse _tmp;
                _tmp = new OFAddUserResultResponse();
                final String _tmp1;
                if (_cursor.isNull(_cursorIndexOfAnalyticUserId)) {
                    _tmp1 = null;
                } else {
                    _tmp1 = _cursor.getString(_cursorIndexOfAnalyticUserId);
                }
                _tmp.setAnalytic_user_id(_tmp1);
                final String _tmp2;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmp2 = null;
                } else {
                    _tmp2 = _cursor.getString(_cursorIndexOfFirstName);
                }
                _tmp.setFirst_name(_tmp2);
                final String _tmp3;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmp3 = null;
                } else {
                    _tmp3 = _cursor.getString(_cursorIndexOfLastName);
                }
                _tmp.setLast_name(_tmp3);
                final String _tmp4;
                if (_cursor.isNull(_cursorIndexOfSystemId)) {
                    _tmp4 = null;
                } else {
                    _tmp4 = _cursor.getString(_cursorIndexOfSystemId);
                }
                _tmp.setSystem_id(_tmp4);
                final Long _tmp5;
                // Checking isNull before getLong keeps a NULL timestamp as a null Long instead of
                // reading it as a number.
                if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                    _tmp5 = null;
                } else {
                    _tmp5 = _cursor.getLong(_cursorIndexOfCreatedOn);
                }
                _tmp.setCreated_on(_tmp5);
                final Long _tmp6;
                if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
                    _tmp6 = null;
                } else {
                    _tmp6 = _cursor.getLong(_cursorIndexOfUpdatedOn);
                }
                _tmp.setUpdated_on(_tmp6);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every exit, including a throwing column lookup; the pooled query must not be
            // touched after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because every column maps directly to String or Long, so no type converters are
     * registered.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
