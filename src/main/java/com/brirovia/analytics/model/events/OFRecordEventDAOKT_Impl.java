/*
 * Stores and reads analytics event rows in the RecordEvents table of a Room database. The
 * constructor builds one insertion adapter that binds an entity's seven columns and turns the
 * parameter map into a string through the shared mapConverter. Every reader turns rows back into
 * entities or name arrays with that same converter. Writes run inside a transaction that commits
 * only if the statement finishes. Reads close their cursor and release the pooled query in finally
 * blocks, and each query method first checks that no suspending transaction is open.
 */
package com.brirovia.analytics.model.events;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brirovia.analytics.sdkdb.convertes.OFMapConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OFRecordEventDAOKT_Impl implements OFRecordEventDAOKT {

  /**
   * Shared by the insert binding and all readers, so the string form written to `parameters` is
   * the same form that is read back.
   */
  private final OFMapConverter mapConverter = new OFMapConverter();

  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused for each insert; it compiles the INSERT OR ABORT
   * statement and fills it through bind.
   */
  private final EntityInsertionAdapter<OFRecordEventsTabKT> __insertionAdapterOfOFRecordEventsTabKT;

  public OFRecordEventDAOKT_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOFRecordEventsTabKT = new EntityInsertionAdapter<OFRecordEventsTabKT>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so getId() 0 writes NULL into _id while 5 writes
        // 5. OR ABORT makes any constraint clash fail the statement with an exception rather than
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `RecordEvents` (`_id`,`name`,`parameters`,`time`,`value`,`synced`,`created_on`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OFRecordEventsTabKT value) {
        // Parameter positions 1 to 7 follow the column order in the query; id and synced are
        // always bound as numbers, and the other five are bound as NULL when absent.
        statement.bindLong(1,value.getId());
        if (value.getEventName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventName());
        }

        // The parameter map is stored as one string; a null result from the converter is written
        // as SQL NULL.
        String stringJson = mapConverter.mapToString(value.getDataMap());
        if (stringJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, stringJson);
        }


        if (value.getTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getTime());
        }
        if (value.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getValue());
        }
        statement.bindLong(6,value.getSynced());
        if (value.getCreatedOn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getCreatedOn());
        }
      }
    };
  }

  @Override
  public long insertAll(final OFRecordEventsTabKT eventsTabKT) {

    db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is never reached, endTransaction in finally rolls the insert
    // back, so an exception leaves no partial row.
    db.beginTransaction();
    try {
      // Yields the row id of the newly inserted row, which becomes the method's return value.
      long _result = __insertionAdapterOfOFRecordEventsTabKT.insertAndReturnId(eventsTabKT);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes every row whose _id is in recordId and returns how many rows were removed. A null
   * array throws NullPointerException at recordId.length.
   */
  @Override
  public Integer deleteSyncedEvents(final Integer[] recordId) {

    db.assertNotSuspendingTransaction();
    StringBuilder sb = StringUtil.newStringBuilder();
    sb.append("Delete from RecordEvents where _id in (");
    final int _inputSize = recordId.length;
    // Adds one comma-separated placeholder per id, so three ids produce `in (?,?,?)`.
    StringUtil.appendPlaceholders(sb,_inputSize);
    sb.append(")");
    String valueQuery = sb.toString();
    final SupportSQLiteStatement stmt = db.compileStatement(valueQuery);
    int _argIndex = 1;
    for (Integer _item: recordId) {
      // A null id is bound as NULL, which matches no row because `_id in (NULL)` is never true.
      if (_item == null) {
        stmt.bindNull(_argIndex);
      } else {
        stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction starts; only its execution and
    // commit happen inside it.
    db.beginTransaction();
    try {
      final Integer _result = stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Queries all rows but maps only the first row the cursor reaches, and returns null when the
   * table is empty; the query has no ORDER BY, so SQLite decides which row that is.
   */
  @Override
  public OFRecordEventsTabKT getAllRecordedEvents() {
    final String _sql = "Select * from RecordEvents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      final OFRecordEventsTabKT _result;
      if (_cursor.moveToFirst()) {
        _result = new OFRecordEventsTabKT();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _result.setEventName(_tmpEventName);
        final String _tmpDataMap;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _tmpDataMap = null;
        } else {
          _tmpDataMap = _cursor.getString(_cursorIndexOfDataMap);
        }
        // The stored string goes back through the same converter used on insert; a NULL column
        // hands null to stringToMap.
        _result.setDataMap(mapConverter.stringToMap(_tmpDataMap));
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        // synced is read without a NULL check, unlike the nullable text and time columns.
        _result.setSynced(_cursor.getInt(_cursorIndexOfSynced));
        final Long _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _result.setCreatedOn(_tmpCreatedOn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with synced equal to 0 as a new list, which is empty when no row matches;
   * each row is mapped the same way as in getAllRecordedEvents.
   */
  @Override
  public List<OFRecordEventsTabKT> getAllUnsyncedEvents() {
    final String _sql = "Select * from RecordEvents where synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDataMap = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
      // Sized to the cursor's row count, so the list does not need to grow while rows are added.
      final List<OFRecordEventsTabKT> _result = new ArrayList<OFRecordEventsTabKT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OFRecordEventsTabKT _item;
        _item = new OFRecordEventsTabKT();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _item.setEventName(_tmpEventName);
        final String _tmpDataMap;
        if (_cursor.isNull(_cursorIndexOfDataMap)) {
          _tmpDataMap = null;
        } else {
          _tmpDataMap = _cursor.getString(_cursorIndexOfDataMap);
        }
        _item.setDataMap(mapConverter.stringToMap(_tmpDataMap));
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _item.setSynced(_cursor.getInt(_cursorIndexOfSynced));
        final Long _tmpCreatedOn;
        if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
          _tmpCreatedOn = null;
        } else {
          _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
        }
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the names of rows created strictly before surveyCreationTime, in no fixed order. For
   * example, with rows at 100, 200 and 300 and a time of 200, only the first row's name comes
   * back. A null time binds NULL, which no comparison matches, so the array is empty.
   */
  @Override
  public String[] getEventBeforeSurvey(Long surveyCreationTime) {
    final String _sql = "Select name from RecordEvents where created_on<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyCreationTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex,surveyCreationTime);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The array is sized to the row count up front and filled in cursor order; a NULL name
      // leaves a null entry.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the names of rows created strictly after surveyCreationTime, oldest first. For
   * example, with rows at 100, 200 and 300 and a time of 200, only the 300 row's name comes back.
   * A null time yields an empty array.
   */
  @Override
  public String[] getEventBeforeSurvey3Sec(Long surveyCreationTime) {
    final String _sql = "Select name from RecordEvents where created_on>? order by created_on";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (surveyCreationTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex,surveyCreationTime);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Returns an empty list, so this method declares no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
