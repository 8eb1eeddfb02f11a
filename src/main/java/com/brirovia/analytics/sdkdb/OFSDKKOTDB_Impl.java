/*
 * Defines a Room-managed SQLite database with four tables: RecordEvents, User, SubmittedSurveyTab
 * and SurveyUserInput. createOpenHelper hands Room a delegate that creates, drops and checks those
 * tables, and records the opened connection. On open, the invalidation tracker from
 * createInvalidationTracker starts watching the same four tables. Each DAO accessor builds its DAO
 * once, on first call, bound to this database. clearAllTables empties every table in one
 * transaction and then shrinks the file.
 */
package com.brirovia.analytics.sdkdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brirovia.analytics.model.events.OFRecordEventDAOKT;
import com.brirovia.analytics.model.events.OFRecordEventDAOKT_Impl;
import com.brirovia.analytics.model.loguser.OFLogDAOKT;
import com.brirovia.analytics.model.loguser.OFLogDAOKT_Impl;
import com.brirovia.analytics.sdkdb.adduser.OFUserDAO;
import com.brirovia.analytics.sdkdb.adduser.OFUserDAO_OFSDKKOTDB_Impl;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveyDAO;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveyDAO_OFSDKKOTDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OFSDKKOTDB_Impl extends OFSDKKOTDB {
    /**
     * Each DAO field starts null and is set at most once by its accessor. Being volatile lets the
     * accessor's unlocked first read see an instance that was fully built under the lock.
     */
    private volatile OFRecordEventDAOKT _oFRecordEventDAOKT;

    private volatile OFUserDAO _oFUserDAO;

    private volatile OFSubmittedSurveyDAO _oFSubmittedSurveyDAO;

    private volatile OFLogDAOKT _oFLogDAOKT;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 27. RoomOpenHelper calls createAllTables and then
        // onCreate for a new file, uses the migration hooks and onValidateSchema on upgrade, and
        // calls onOpen every time the file is opened.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(27) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run against a file that already holds some of the tables
                // without failing. Here only _id and synced reject null, so an insert that omits
                // synced fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordEvents` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `parameters` TEXT, `time` INTEGER, `value` TEXT, `synced` INTEGER NOT NULL, `created_on` INTEGER)");
                // User is keyed by the text analytic_user_id rather than an autoincrement number,
                // so two rows with the same id conflict on the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`analytic_user_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `system_id` TEXT, `created_on` INTEGER, `updated_on` INTEGER, PRIMARY KEY(`analytic_user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SubmittedSurveyTab` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `survey_id` TEXT)");
                // Like RecordEvents, only _id and synced are NOT NULL here, so every other survey
                // field may be stored as null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyUserInput` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `analytic_user_id` TEXT, `user_id` TEXT, `session_id` TEXT, `survey_id` TEXT, `os` TEXT, `mode` TEXT, `trigger_event` TEXT, `answers` TEXT, `synced` INTEGER NOT NULL, `created_on` INTEGER, `tot_duration` INTEGER)");
                // room_master_table keeps one row under a fixed id, and INSERT OR REPLACE
                // overwrites that row rather than adding another. Its identity_hash must stay
                // equal to the first hash string passed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcb5131075bc6b0d11ce1e2dc8215fdc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four data tables are dropped; room_master_table stays. After the drops,
                // each registered callback is told that a destructive migration happened.
                _db.execSQL("DROP TABLE IF EXISTS `RecordEvents`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `SubmittedSurveyTab`");
                _db.execSQL("DROP TABLE IF EXISTS `SurveyUserInput`");
                // mCallbacks is null when the database was built without callbacks, so the loop is
                // guarded. Callbacks are called in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a newly created file, giving each callback the chance
            // to seed data.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the tracker is set up and before any onOpen
                // callback runs, so both work against the connection already recorded for this
                // instance.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step and removes FTS sync triggers, so that altering
                // tables cannot fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: this database declares no FTS shadow tables or views, so there are no
            // triggers to restore after migrating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // For each table, builds the expected TableInfo, reads the real one from the file and
            // compares the two. The first mismatch returns false with an expected-versus-found
            // message, and Room reports that as a failed open. Tables are checked in the order
            // they are created.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes name, SQL type, NOT NULL flag, primary-key position (1
                // for the single key column, 0 otherwise) and a null default. The map capacity of
                // 7 equals the column count.
                final HashMap<String, TableInfo.Column> _columnsRecordEvents = new HashMap<String, TableInfo.Column>(7);
                _columnsRecordEvents.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRecordEvents.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRecordEvents.put("parameters", new TableInfo.Column("parameters", "TEXT", false, 0, null, 1));
                _columnsRecordEvents.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsRecordEvents.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                _columnsRecordEvents.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
                _columnsRecordEvents.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, 1));
                // The empty foreign-key and index sets mean the expected table has none of either.
                // An index added to the real table without being added here fails validation.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecordEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecordEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecordEvents = new TableInfo("RecordEvents", _columnsRecordEvents, _foreignKeysRecordEvents, _indicesRecordEvents);
                final TableInfo _existingRecordEvents = TableInfo.read(_db, "RecordEvents");
                // Equality covers columns, keys and indices. For example, a file whose
                // RecordEvents lacks created_on has only six columns, so the check fails and the
                // message prints both descriptions.
                if (! _infoRecordEvents.equals(_existingRecordEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecordEvents(com.brirovia.analytics.model.events.OFRecordEventsTabKT).\n"
                            + " Expected:\n" + _infoRecordEvents + "\n"
                            + " Found:\n" + _existingRecordEvents);
                }
                // The only required column is analytic_user_id, at primary-key position 1,
                // matching the PRIMARY KEY clause in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
                _columnsUser.put("analytic_user_id", new TableInfo.Column("analytic_user_id", "TEXT", true, 1, null, 1));
                _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
                _columnsUser.put("system_id", new TableInfo.Column("system_id", "TEXT", false, 0, null, 1));
                _columnsUser.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, 1));
                _columnsUser.put("updated_on", new TableInfo.Column("updated_on", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.brirovia.analytics.model.adduser.OFAddUserResultResponse).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Two columns: the autoincrement _id and a nullable survey_id.
                final HashMap<String, TableInfo.Column> _columnsSubmittedSurveyTab = new HashMap<String, TableInfo.Column>(2);
                _columnsSubmittedSurveyTab.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSubmittedSurveyTab.put("survey_id", new TableInfo.Column("survey_id", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubmittedSurveyTab = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubmittedSurveyTab = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubmittedSurveyTab = new TableInfo("SubmittedSurveyTab", _columnsSubmittedSurveyTab, _foreignKeysSubmittedSurveyTab, _indicesSubmittedSurveyTab);
                final TableInfo _existingSubmittedSurveyTab = TableInfo.read(_db, "SubmittedSurveyTab");
                if (! _infoSubmittedSurveyTab.equals(_existingSubmittedSurveyTab)) {
                    return new RoomOpenHelper.ValidationResult(false, "SubmittedSurveyTab(com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveysTab).\n"
                            + " Expected:\n" + _infoSubmittedSurveyTab + "\n"
                            + " Found:\n" + _existingSubmittedSurveyTab);
                }
                // Twelve columns, with the same rule as RecordEvents: only _id and synced are NOT
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsSurveyUserInput = new HashMap<String, TableInfo.Column>(12);
                _columnsSurveyUserInput.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSurveyUserInput.put("analytic_user_id", new TableInfo.Column("analytic_user_id", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("survey_id", new TableInfo.Column("survey_id", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("trigger_event", new TableInfo.Column("trigger_event", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("answers", new TableInfo.Column("answers", "TEXT", false, 0, null, 1));
                _columnsSurveyUserInput.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
                _columnsSurveyUserInput.put("created_on", new TableInfo.Column("created_on", "INTEGER", false, 0, null, 1));
                _columnsSurveyUserInput.put("tot_duration", new TableInfo.Column("tot_duration", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyUserInput = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveyUserInput = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveyUserInput = new TableInfo("SurveyUserInput", _columnsSurveyUserInput, _foreignKeysSurveyUserInput, _indicesSurveyUserInput);
                final TableInfo _existingSurveyUserInput = TableInfo.read(_db, "SurveyUserInput");
                if (! _infoSurveyUserInput.equals(_existingSurveyUserInput)) {
                    return new RoomOpenHelper.ValidationResult(false, "SurveyUserInput(com.brirovia.analytics.model.survey.OFSurveyUserInputKT).\n"
                            + " Expected:\n" + _infoSurveyUserInput + "\n"
                            + " Found:\n" + _existingSurveyUserInput);
                }
                // Reached only after all four tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fcb5131075bc6b0d11ce1e2dc8215fdc", "fccb341894e0db8fd4b2cc090d9db845");
        // The RoomOpenHelper is passed as the callback, so the create, upgrade and open events
        // raised by the SQLite helper are routed through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // Which helper implementation is used depends on the factory in config; this method only
        // supplies the name and the callback.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the database has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are notified only for changes to these four tables. A table added to
        // createAllTables would also need its name added here to be tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordEvents","User","SubmittedSurveyTab","SurveyUserInput");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below run
        // synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, leaving every
            // table unchanged.
            super.beginTransaction();
            // A DELETE with no WHERE removes all rows but leaves the AUTOINCREMENT counters alone.
            // If the highest _id used was 50, the next insert gets 51, not 1.
            _db.execSQL("DELETE FROM `RecordEvents`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `SubmittedSurveyTab`");
            _db.execSQL("DELETE FROM `SurveyUserInput`");
            super.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is always closed, whether the deletes succeed or
            // throw.
            super.endTransaction();
            // The full checkpoint copies the write-ahead log into the main file before VACUUM. The
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM cannot run inside an open transaction. It therefore comes only after
                // endTransaction, and only when _db.inTransaction() returns false.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs. The log DAO is
     * listed alongside the three DAOs whose tables appear in this schema.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(OFRecordEventDAOKT.class, OFRecordEventDAOKT_Impl.getRequiredConverters());
        _typeConvertersMap.put(OFSubmittedSurveyDAO.class, OFSubmittedSurveyDAO_OFSDKKOTDB_Impl.getRequiredConverters());
        _typeConvertersMap.put(OFUserDAO.class, OFUserDAO_OFSDKKOTDB_Impl.getRequiredConverters());
        _typeConvertersMap.put(OFLogDAOKT.class, OFLogDAOKT_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation: a fast read without the lock, then a second null check under
     * the lock on this instance. Two threads racing on the first call therefore still get one
     * shared instance.
     */
    @Override
    public OFRecordEventDAOKT eventDAO() {
        if (_oFRecordEventDAOKT != null) {
            return _oFRecordEventDAOKT;
        } else {
            synchronized(this) {
                if(_oFRecordEventDAOKT == null) {
                    _oFRecordEventDAOKT = new OFRecordEventDAOKT_Impl(this);
                }
                return _oFRecordEventDAOKT;
            }
        }
    }

    /**
     * Uses the same lazy pattern as eventDAO, holding the same lock on this instance.
     */
    @Override
    public OFUserDAO userDAO() {
        if (_oFUserDAO != null) {
            return _oFUserDAO;
        } else {
            synchronized(this) {
                if(_oFUserDAO == null) {
                    _oFUserDAO = new OFUserDAO_OFSDKKOTDB_Impl(this);
                }
                return _oFUserDAO;
            }
        }
    }

    /**
     * Uses the same lazy pattern as the other accessors, so repeated calls return the one instance
     * created first.
     */
    @Override
    public OFSubmittedSurveyDAO submittedSurveyDAO() {
        if (_oFSubmittedSurveyDAO != null) {
            return _oFSubmittedSurveyDAO;
        } else {
            synchronized(this) {
                if(_oFSubmittedSurveyDAO == null) {
                    _oFSubmittedSurveyDAO = new OFSubmittedSurveyDAO_OFSDKKOTDB_Impl(this);
                }
                return _oFSubmittedSurveyDAO;
            }
        }
    }

    /**
     * Uses the same lazy pattern as the other accessors, building the log DAO on this database on
     * first use.
     */
    @Override
    public OFLogDAOKT logDAOKT() {
        if (_oFLogDAOKT != null) {
            return _oFLogDAOKT;
        } else {
            synchronized(this) {
                if(_oFLogDAOKT == null) {
                    _oFLogDAOKT = new OFLogDAOKT_Impl(this);
                }
                return _oFLogDAOKT;
            }
        }
    }
}
