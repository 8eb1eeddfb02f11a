// Stand-in for Room's CursorUtil, under the code's shrunk name.
package s0;

import android.database.Cursor;

public class b_2 {
    /** The index of the named column, or IllegalArgumentException where the cursor lacks it. */
    public static int e(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
