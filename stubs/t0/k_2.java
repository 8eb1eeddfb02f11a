// Stand-in for SupportSQLite's SupportSQLiteStatement, under the code's shrunk name, over a
// framework SQLiteStatement. Arguments bind by position from 1.
package t0;

import android.database.sqlite.SQLiteStatement;

public class k_2 {
    private final SQLiteStatement statement;

    k_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void M(int index) {
        statement.bindNull(index);
    }

    public void z(int index, String value) {
        statement.bindString(index, value);
    }

    public void i0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** Runs an UPDATE or DELETE and returns how many rows it changed. */
    public int H() {
        return statement.executeUpdateDelete();
    }

    /** Runs an INSERT and returns the new row id. */
    public long executeInsert() {
        return statement.executeInsert();
    }
}
