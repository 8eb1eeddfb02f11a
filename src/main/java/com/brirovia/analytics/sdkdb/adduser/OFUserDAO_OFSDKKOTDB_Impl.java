/*
 * Persists a user row into the User table and reads one back, using Room. An
 * EntityInsertionAdapter created with the RoomDatabase holds the insert SQL and its binding.
 * insertUser wraps a single insert in a transaction, and getUser queries the whole table and
 * converts only the first row. A null field on the way in becomes SQL NULL, and a NULL column on
 * the way out becomes a null field, so nulls round-trip.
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

public final class OFUserDAO_OFSDKKOTDB_Impl implements OFUserDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OFAddUserResultResponse> __insertionAdapterOfOFAddUserResultResponse;

    /**
     * Takes the database that every later call uses; nothing is queried here, only the adapter is
     * prepared.
     */
    public OFUserDAO_OFSDKKOTDB_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOFAddUserResultResponse = new EntityInsertionAdapter<OFAddUserResultResponse>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders, one per listed column; with OR ABORT, a conflicting row makes
                // the insert throw.
                return "INSERT OR ABORT INTO `User` (`analytic_user_id`,`first_name`,`last_name`,`system_id`,`created_on`,`updated_on`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OFAddUserResultResponse entity) {
                // Each field is tested for null because bindString and bindLong need a value; the
                // slot number matches the column's position, so system_id is slot 4.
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
    public void insertUser(OFAddUserResultResponse response) {
        this.__db.assertNotSuspendingTransaction();
        // The order is begin, mark successful, then end in finally: if the insert throws, the
        // success flag is never set and endTransaction discards the change.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfOFAddUserResultResponse.insert(response);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public OFAddUserResultResponse getUser() {
        String _sql = "Select * from User";
        // Zero arguments to bind; the query object comes from Room's pool and is returned by
        // release in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Resolved by name, so the mapping does not depend on the table's column order; an
            // absent column throws here.
            int _cursorIndexOfAnalyticUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "analytic_user_id");
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "system_id");
            int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
            int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_on");
            OFAddUserResultResponse _result;
            // False when the table has no rows, giving a null result; later rows are never read.
            if (_cursor.moveToFirst()) {
                OFAddUserResultResponse _tmp = new OFAddUserResultResponse();
                String _analyticUserId;
                if (_cursor.isNull(_cursorIndexOfAnalyticUserId)) {
                    _analyticUserId = null;
                } else {
                    _analyticUserId = _cursor.getString(_cursorIndexOfAnalyticUserId);
                }
                _tmp.setAnalytic_user_id(_analyticUserId);
                _tmp.setFirst_name(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName));
                _tmp.setLast_name(_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName));
                _tmp.setSystem_id(_cursor.isNull(_cursorIndexOfSystemId) ? null : _cursor.getString(_cursorIndexOfSystemId));
                // NULL stays null; otherwise the long is boxed, so a stored 42 becomes Long 42.
                _tmp.setCreated_on(_cursor.isNull(_cursorIndexOfCreatedOn) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedOn)));
                _tmp.setUpdated_on(_cursor.isNull(_cursorIndexOfUpdatedOn) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedOn)));
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed even when mapping throws, so no cursor is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because these String and Long columns need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
