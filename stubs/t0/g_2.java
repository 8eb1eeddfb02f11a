// Stand-in for SupportSQLite's SupportSQLiteDatabase, under the code's shrunk name, over a
// framework SQLiteDatabase.
package t0;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public class g_2 {
    private final SQLiteDatabase database;

    g_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void y(String sql) {
        database.execSQL(sql);
    }

    public Cursor D0(String sql) {
        return database.rawQuery(sql, null);
    }

    public boolean X() {
        return database.inTransaction();
    }

    /** Runs a query whose arguments bind by type: null as NULL, Long as a number, else as text. */
    public Cursor query(String sql, Object[] args, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) {
                    query.bindNull(i + 1);
                } else if (args[i] instanceof Long) {
                    query.bindLong(i + 1, (Long) args[i]);
                } else {
                    query.bindString(i + 1, args[i].toString());
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null, signal);
    }

    public k_2 compileStatement(String sql) {
        return new k_2(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
