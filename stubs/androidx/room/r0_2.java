// Stand-in for Room's RoomOpenHelper, under the code's shrunk name: creates, recreates and checks
// the schema through the generated delegate. There are no migrations, so a file at another
// version is dropped and created again.
package androidx.room;

import android.database.Cursor;

import t0.g_2;
import t0.h_2;

public class r0_2 extends h_2.a_2 {
    private final a_2 mDelegate;
    private final String mIdentityHash;
    private final String mLegacyHash;

    public r0_2(n_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.mDelegate = delegate;
        this.mIdentityHash = identityHash;
        this.mLegacyHash = legacyHash;
    }

    @Override
    public void onCreate(g_2 db) {
        mDelegate.createAllTables(db);
        mDelegate.onCreate(db);
    }

    @Override
    public void onUpgrade(g_2 db, int oldVersion, int newVersion) {
        mDelegate.dropAllTables(db);
        mDelegate.createAllTables(db);
    }

    @Override
    public void onDowngrade(g_2 db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(g_2 db) {
        final String storedHash = readIdentityHash(db);
        if (!mIdentityHash.equals(storedHash) && !mLegacyHash.equals(storedHash)) {
            final b_2 result = mDelegate.onValidateSchema(db);
            if (!result.isValid) {
                throw new IllegalStateException("The database file does not match the schema: "
                        + result.expectedFoundMsg);
            }
        }
        mDelegate.onOpen(db);
    }

    /** The identity hash that room_master_table holds, or null where it holds none. */
    private static String readIdentityHash(g_2 db) {
        try (Cursor tables = db.D0("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            if (!tables.moveToFirst()) {
                return null;
            }
        }
        try (Cursor hash = db.D0("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
            return hash.moveToFirst() ? hash.getString(0) : null;
        }
    }

    /** Stand-in for RoomOpenHelper.Delegate: the generated schema code. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void createAllTables(g_2 db);

        public abstract void dropAllTables(g_2 db);

        protected abstract void onCreate(g_2 db);

        public abstract void onOpen(g_2 db);

        public abstract void onPreMigrate(g_2 db);

        public abstract void onPostMigrate(g_2 db);

        protected abstract b_2 onValidateSchema(g_2 db);
    }

    /** Stand-in for RoomOpenHelper.ValidationResult. */
    public static class b_2 {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
