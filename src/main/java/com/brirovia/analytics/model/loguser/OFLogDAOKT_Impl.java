/*
 * Persists and reads survey user-input records in the SurveyUserInput table of a Room-managed
 * SQLite database. The constructor binds one insertion adapter and two reusable update statements
 * to the same database. Each write runs inside a transaction that commits only if the statement
 * returns without throwing. Each read runs a select * query and maps at most one row, column by
 * column, into an OFSurveyUserInputKT. A single converter instance turns the answers list into a
 * string on insert and back into a list on every read, so the two directions must stay compatible.
 */
package com.brirovia.analytics.model.loguser;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirovia.analytics.model.survey.OFSurveyUserInputKT;
import com.brirovia.analytics.sdkdb.convertes.OFSurveyUserResponseChildConverter;

import java.util.Collections;
import java.util.List;

/**
 * Implements OFLogDAOKT with blocking calls that run on the caller's thread; every method asserts
 * first that it is not inside a Room suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class OFLogDAOKT_Impl implements OFLogDAOKT {
  /**
   * Shared by the adapter, both prepared statements and every query; all transactions below are
   * opened and closed on this one database.
   */
  private final RoomDatabase __db;

  /**
   * One instance serves the insert binding and the three readers, so the string written for
   * answers is always produced by the same converter that later parses it.
   */
  private final OFSurveyUserResponseChildConverter __oFSurveyUserResponseChildConverter = new OFSurveyUserResponseChildConverter();

  /**
   * Holds the INSERT statement and the bind logic that fills its twelve placeholders from an
   * entity.
   */
  private final EntityInsertionAdapter<OFSurveyUserInputKT> __insertionAdapterOfOFSurveyUserInputKT;

  /**
   * Reusable compiled statement for updating the synced flag of a single row; it is acquired and
   * released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserInput;

  /**
   * Reusable compiled statement that assigns a user id to rows still holding the literal 'NA'.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserID;

  /**
   * The database must already be open enough to compile statements, because each statement here is
   * compiled lazily on first acquire against this instance.
   */
  public OFLogDAOKT_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOFSurveyUserInputKT = new EntityInsertionAdapter<OFSurveyUserInputKT>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is unset is inserted with
        // a NULL _id; for an integer primary key SQLite then assigns the next rowid. OR ABORT
        // makes a constraint conflict throw instead of replacing or ignoring the row.
        return "INSERT OR ABORT INTO `SurveyUserInput` (`_id`,`analytic_user_id`,`user_id`,`session_id`,`survey_id`,`os`,`mode`,`trigger_event`,`answers`,`synced`,`created_on`,`tot_duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OFSurveyUserInputKT value) {
        // Placeholder positions 1 to 12 follow the column list in createQuery; reordering those
        // columns requires renumbering every bind call below.
        stmt.bindLong(1, value.getId());
        if (value.getAnalytic_user_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnalytic_user_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_id());
        }
        if (value.getSession_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSession_id());
        }
        if (value.getSurvey_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSurvey_id());
        }
        if (value.getOs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOs());
        }
        if (value.getMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMode());
        }
        if (value.getTrigger_event() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrigger_event());
        }
        final String _tmp;
        // The answers list is stored as one string; if the converter returns null, the column gets
        // SQL NULL rather than the text "null".
        _tmp = __oFSurveyUserResponseChildConverter.toStringFromList(value.getAnswers());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so synced is stored as 1 for true and 0 for false, and
        // readers treat any nonzero value as true.
        _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // createdOn and totDuration are nullable boxed values, so a missing value becomes SQL NULL
        // instead of 0.
        if (value.getCreatedOn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCreatedOn());
        }
        if (value.getTotDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTotDuration());
        }
      }
    };
    this.__preparedStmtOfUpdateUserInput = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders are bound per call in updateUserInput: the first with the synced
        // value, the second with the row id.
        String _query = "update SurveyUserInput set synced = ? where _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose user_id is exactly the string 'NA' are changed; rows with NULL or any
        // other user_id are left as they are.
        String _query = "update SurveyUserInput set user_id = (?) where user_id = 'NA'";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the only converter this class needs is constructed directly as a
   * field rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertUserInput(final OFSurveyUserInputKT userInputKT) {
    // Throws if called from a thread running a Room suspending transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned to the new row, which is the new _id when the id was 0.
      long _result = __insertionAdapterOfOFSurveyUserInputKT.insertAndReturnId(userInputKT);
      // Must come after the insert and before endTransaction; without it the finally block would
      // roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws, so the transaction is never left open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public int updateUserInput(final Boolean sync, final Integer id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another caller holds it, so
    // the statement must be released when done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserInput.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // A null sync binds SQL NULL, which writes NULL into synced; for example sync=true and id=7
    // bind 1 and 7 and set synced = 1 on the row whose _id is 7.
    if (sync == null) {
      _tmp = null;
    } else {
      _tmp = sync ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null id binds NULL, and since _id = NULL is never true in SQL, no row changes and the
    // method returns 0.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // Binding happens before the transaction starts; only executeUpdateDelete runs inside it, and
    // its return value is the number of rows changed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned for reuse only once the
      // transaction is closed; skipping it would keep compiling new statements.
      __preparedStmtOfUpdateUserInput.release(_stmt);
    }
  }

  @Override
  public int updateUserID(final String userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserID.acquire();
    int _argIndex = 1;
    // A null userID writes NULL into user_id for every row still marked 'NA'.
    if (userID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userID);
    }
    __db.beginTransaction();
    try {
      // Returns how many 'NA' rows received the new user id; it is 0 when none remain.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the shared statement even when the update throws, so the next call can reuse it.
      __preparedStmtOfUpdateUserID.release(_stmt);
    }
  }

  @Override
  public Integer deleteSurvey(final Integer[] idList) {
    __db.assertNotSuspendingTransaction();
    // The IN list needs one placeholder per id, so the SQL text varies with the array length and
    // is built and compiled on every call instead of being shared.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Delete from SurveyUserInput where _id in (");
    final int _inputSize = idList.length;
    // For idList {3, 5, 9} this yields "Delete from SurveyUserInput where _id in (?,?,?)", and the
    // loop below binds 3, 5 and 9 at positions 1, 2 and 3. A null idList throws on length before
    // any SQL runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on the caller's thread against the database directly rather than taken from a
    // shared statement pool.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite placeholders are 1-based; a null element binds NULL,
    // which never matches in an IN list, so it deletes nothing.
    for (Integer _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which can be below idList.length when some ids do not
      // exist or repeat.
      final Integer _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public OFSurveyUserInputKT getLastSyncedSurveyId() {
    // Picks the synced row with the largest created_on; in descending order SQLite puts NULL
    // created_on values last, so such rows are returned only if no synced row has a timestamp. The
    // whole row is returned, not just its survey id.
    final String _sql = "select * from SurveyUserInput where synced = 1 order by created_on desc limit 1";
    // The 0 declares no bound arguments; the pooled query object is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal, so the cursor must be
    // closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name so the mapping does not depend on the column order of
      // select *; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAnalyticUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "analytic_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTriggerEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_event");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfTotDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tot_duration");
      final OFSurveyUserInputKT _result;
      // moveToFirst is false when no row matched, and then the method returns null rather than an
      // empty entity.
      if (_cursor.moveToFirst()) {
        _result = new OFSurveyUserInputKT();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAnalytic_user_id;
        if (_cursor.isNull(_cursorIndexOfAnalyticUserId)) {
          _tmpAnalytic_user_id = null;
        } else {
          _tmpAnalytic_user_id = _cursor.getString(_cursorIndexOfAnalyticUserId);
        }
        _result.setAnalytic_user_id(_tmpAnalytic_user_id);
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        final String _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSession_id(_tmpSession_id);
        final String _tmpSurvey_id;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurvey_id = null;
        } else {
          _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
        }
        _result.setSurvey_id(_tmpSurvey_id);
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        _result.setOs(_tmpOs);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final String _tmpTrigger_event;
        if (_cursor.isNull(_cursorIndexOfTriggerEvent)) {
          _tmpTrigger_event = null;
        } else {
          _tmpTrigger_event = _cursor.getString(_cursorIndexOfTriggerEvent);
        }
        _result.setTrigger_event(_tmpTrigger_event);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // The stored string, or null when the column is NULL, is handed to the same converter that
        // produced it on insert.
        _result.setAnswers(__oFSurveyUserResponseChildConverter.toListFromString(_tmp));
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
        // Any nonzero stored value maps to true, matching the 1 or 0 written by the insert
        // binding.
        _tmpSynced = _tmp_1 != 0;
        _result.setSynced(_tmpSynced);
        final Long _tmpCreated_on;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreated_on = null;
        } else {
          _tmpCreated_on = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreated_on);
        final Integer _tmpTot_duration;
        if (_cursor.isNull(_cursorIndexOfTotDuration)) {
          _tmpTot_duration = null;
        } else {
          _tmpTot_duration = _cursor.getInt(_cursorIndexOfTotDuration);
        }
        _result.setTotDuration(_tmpTot_duration);
      } else {
        // A null result means no synced row exists yet; callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor before releasing the query returns both resources even if mapping a
      // column throws.
      _statement.release();
    }
  }

  @Override
  public OFSurveyUserInputKT getSurveyForID(final String surveyId, final String userID) {
    // Returns the newest row for this survey and user pair by created_on; with more than one
    // matching row, all but the newest are ignored.
    final String _sql = "select * from SurveyUserInput where survey_id = ? and user_id = ? order by created_on desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null surveyId binds NULL, and survey_id = NULL never matches, so the method returns null;
    // the same holds for a null userID below.
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    __db.assertNotSuspendingTransaction();
    // The query is fully bound before it runs, so both placeholders hold either a string or NULL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAnalyticUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "analytic_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTriggerEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_event");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfTotDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tot_duration");
      final OFSurveyUserInputKT _result;
      // With no row for this survey and user pair, the method returns null, which callers can read
      // as no stored input for that pair.
      if (_cursor.moveToFirst()) {
        _result = new OFSurveyUserInputKT();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAnalytic_user_id;
        if (_cursor.isNull(_cursorIndexOfAnalyticUserId)) {
          _tmpAnalytic_user_id = null;
        } else {
          _tmpAnalytic_user_id = _cursor.getString(_cursorIndexOfAnalyticUserId);
        }
        _result.setAnalytic_user_id(_tmpAnalytic_user_id);
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        final String _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSession_id(_tmpSession_id);
        final String _tmpSurvey_id;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurvey_id = null;
        } else {
          _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
        }
        _result.setSurvey_id(_tmpSurvey_id);
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        _result.setOs(_tmpOs);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final String _tmpTrigger_event;
        if (_cursor.isNull(_cursorIndexOfTriggerEvent)) {
          _tmpTrigger_event = null;
        } else {
          _tmpTrigger_event = _cursor.getString(_cursorIndexOfTriggerEvent);
        }
        _result.setTrigger_event(_tmpTrigger_event);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // Answers are rebuilt through the shared converter exactly as in getLastSyncedSurveyId, so
        // a change to the stored format affects all three readers.
        _result.setAnswers(__oFSurveyUserResponseChildConverter.toListFromString(_tmp));
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        _result.setSynced(_tmpSynced);
        final Long _tmpCreated_on;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreated_on = null;
        } else {
          _tmpCreated_on = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreated_on);
        final Integer _tmpTot_duration;
        if (_cursor.isNull(_cursorIndexOfTotDuration)) {
          _tmpTot_duration = null;
        } else {
          _tmpTot_duration = _cursor.getInt(_cursorIndexOfTotDuration);
        }
        _result.setTotDuration(_tmpTot_duration);
      } else {
        // Also reached when either argument was null, since such a query cannot match any row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OFSurveyUserInputKT getOfflineUserInput() {
    // There is no WHERE or ORDER BY, so any row, synced or not, may be returned, and which one
    // SQLite picks is not fixed by the query.
    final String _sql = "select * from SurveyUserInput LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same unbound query path as getLastSyncedSurveyId; the cursor is owned and closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as the other readers; all twelve columns must be present or
      // this throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAnalyticUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "analytic_user_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfTriggerEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_event");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final int _cursorIndexOfTotDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tot_duration");
      final OFSurveyUserInputKT _result;
      // An empty table yields null here, which is the only way this method reports that nothing is
      // stored.
      if (_cursor.moveToFirst()) {
        _result = new OFSurveyUserInputKT();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpAnalytic_user_id;
        if (_cursor.isNull(_cursorIndexOfAnalyticUserId)) {
          _tmpAnalytic_user_id = null;
        } else {
          _tmpAnalytic_user_id = _cursor.getString(_cursorIndexOfAnalyticUserId);
        }
        _result.setAnalytic_user_id(_tmpAnalytic_user_id);
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        final String _tmpSession_id;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSession_id = null;
        } else {
          _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSession_id(_tmpSession_id);
        final String _tmpSurvey_id;
        if (_cursor.isNull(_cursorIndexOfSurveyId)) {
          _tmpSurvey_id = null;
        } else {
          _tmpSurvey_id = _cursor.getString(_cursorIndexOfSurveyId);
        }
        _result.setSurvey_id(_tmpSurvey_id);
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        _result.setOs(_tmpOs);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final String _tmpTrigger_event;
        if (_cursor.isNull(_cursorIndexOfTriggerEvent)) {
          _tmpTrigger_event = null;
        } else {
          _tmpTrigger_event = _cursor.getString(_cursorIndexOfTriggerEvent);
        }
        _result.setTrigger_event(_tmpTrigger_event);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        _result.setAnswers(__oFSurveyUserResponseChildConverter.toListFromString(_tmp));
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
        // Stored 0 becomes false and any other integer becomes true.
        _tmpSynced = _tmp_1 != 0;
        _result.setSynced(_tmpSynced);
        final Long _tmpCreated_on;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreated_on = null;
        } else {
          _tmpCreated_on = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreated_on);
        final Integer _tmpTot_duration;
        if (_cursor.isNull(_cursorIndexOfTotDuration)) {
          _tmpTot_duration = null;
        } else {
          _tmpTot_duration = _cursor.getInt(_cursorIndexOfTotDuration);
        }
        _result.setTotDuration(_tmpTot_duration);
      } else {
        // Reached only when SurveyUserInput holds no rows at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object after the cursor is closed, even when reading a column
      // failed.
      _statement.release();
    }
  }
}
