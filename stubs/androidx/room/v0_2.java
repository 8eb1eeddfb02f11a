// Stand-in for Room's SharedSQLiteStatement, under the code's shrunk name: one compiled statement
// shared by the calls that do not overlap; an overlapping call gets a statement of its own.
package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

import t0.k_2;

public abstract class v0_2 {
    private final p0_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private volatile k_2 statement;

    public v0_2(p0_2 database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public k_2 acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(k_2 released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
