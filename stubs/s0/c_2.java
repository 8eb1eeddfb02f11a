// Stand-in for Room's DBUtil, under the code's shrunk name.
package s0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.p0_2;
import androidx.room.s0_2;

import java.util.ArrayList;
import java.util.List;

import t0.g_2;

public class c_2 {
    /** Runs the query on the database. No caller asks for a copied cursor, so none is made. */
    public static Cursor b(p0_2 db, s0_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    /** Drops the triggers that keep full-text tables in step with their content tables. */
    public static void a(g_2 db) {
        final List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.D0("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE 'room_fts_content_sync_%'")) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            db.y("DROP TRIGGER IF EXISTS `" + trigger.replace("`", "``") + "`");
        }
    }
}
