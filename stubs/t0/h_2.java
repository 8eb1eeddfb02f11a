// Stand-in for SupportSQLite's SupportSQLiteOpenHelper, its Configuration, Callback and Factory,
// under the code's shrunk names. It opens the file through a framework SQLiteOpenHelper at the
// callback's version and hands create, upgrade, downgrade and open to the callback.
package t0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class h_2 {
    private final SQLiteOpenHelper helper;

    public h_2(b_2 configuration) {
        final a_2 callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new g_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new g_2(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(new g_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new g_2(db));
            }
        };
    }

    /** The writable database, opened (and created or migrated) on first use. */
    public g_2 B0() {
        return new g_2(helper.getWritableDatabase());
    }

    /** Stand-in for SupportSQLiteOpenHelper.Callback. */
    public abstract static class a_2 {
        public final int version;

        protected a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(g_2 db);

        public abstract void onUpgrade(g_2 db, int oldVersion, int newVersion);

        public abstract void onDowngrade(g_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(g_2 db);
    }

    /** Stand-in for SupportSQLiteOpenHelper.Configuration; a(context) starts its builder. */
    public static class b_2 {
        final Context context;
        final String name;
        final a_2 callback;

        private b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder a(Context context) {
            return new Builder(context);
        }

        /** Stand-in for the Configuration builder: c names the file, b sets the callback, a builds. */
        public static class Builder {
            private final Context context;
            private String name;
            private a_2 callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder c(String name) {
                this.name = name;
                return this;
            }

            public Builder b(a_2 callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }

    /** Stand-in for SupportSQLiteOpenHelper.Factory. */
    public interface c_2 {
        h_2 a(b_2 configuration);
    }
}
