// Stand-in for Room's RoomDatabase, under the code's shrunk name, over Android's own SQLite.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import t0.g_2;
import t0.h_2;
import t0.k_2;

public abstract class p0_2 {
    /** The open database, set by the generated onOpen. */
    protected volatile g_2 mDatabase;

    /** Callbacks told of create, destructive migration and open; none are registered here. */
    protected List<b_2> mCallbacks;

    private h_2 mOpenHelper;

    public void init(n_2 configuration) {
        mOpenHelper = createOpenHelper(configuration);
        createInvalidationTracker();
    }

    protected abstract h_2 createOpenHelper(n_2 config);

    protected abstract u_2 createInvalidationTracker();

    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract void clearAllTables();

    public h_2 getOpenHelper() {
        return mOpenHelper;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread.");
        }
    }

    /** Suspending (coroutine) transactions do not exist here, so no call can be inside one. */
    public void assertNotSuspendingTransaction() {
    }

    public k_2 compileStatement(String sql) {
        return mOpenHelper.B0().compileStatement(sql);
    }

    public Cursor query(s0_2 query, CancellationSignal signal) {
        return mOpenHelper.B0().query(query.sql, query.args, signal);
    }

    public void beginTransaction() {
        mOpenHelper.B0().beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.B0().setTransactionSuccessful();
    }

    public void endTransaction() {
        mOpenHelper.B0().endTransaction();
    }

    /** The stand-in tracker keeps no triggers, so there is nothing to set up on the database. */
    protected void internalInitInvalidationTracker(g_2 database) {
    }

    /** Stand-in for RoomDatabase.Callback: a on create, b on destructive migration, c on open. */
    public abstract static class b_2 {
        public void a(g_2 database) {
        }

        public void b(g_2 database) {
        }

        public void c(g_2 database) {
        }
    }
}
