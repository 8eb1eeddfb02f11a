// Stand-in for Room's TableInfo, under the code's shrunk name: a table's columns, foreign keys and
// own indices, read from SQLite's pragma functions, so that equals tells a table that differs.
package s0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public record g_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {

    /** Reads the table as the database holds it. */
    public static g_2 a(t0.g_2 db, String tableName) {
        final Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = db.query("SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", new Object[] {tableName}, null)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new a_2(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(4), c.getString(3), 2));
            }
        }
        final Map<Integer, b_2> foreignKeys = new HashMap<>();
        try (Cursor c = db.query("SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", new Object[] {tableName}, null)) {
            while (c.moveToNext()) {
                final b_2 key = foreignKeys.computeIfAbsent(c.getInt(0), id -> new b_2(c.getString(1), c.getString(2), c.getString(3), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(c.getString(4));
                key.referenceColumnNames().add(c.getString(5));
            }
        }
        final Set<d_2> indices = new HashSet<>();
        try (Cursor c = db.query("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", new Object[] {tableName}, null)) {
            while (c.moveToNext()) {
                final List<String> indexColumns = new ArrayList<>();
                try (Cursor info = db.query("SELECT name FROM pragma_index_info(?) ORDER BY seqno", new Object[] {c.getString(0)}, null)) {
                    while (info.moveToNext()) {
                        indexColumns.add(info.getString(0));
                    }
                }
                indices.add(new d_2(c.getString(0), c.getInt(1) != 0, indexColumns));
            }
        }
        return new g_2(tableName, columns, new HashSet<>(foreignKeys.values()), indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** A column. createdFrom tells whether it was written in code (1) or read from a file (2). */
    public static final class a_2 {
        final String name;
        final String type;
        final boolean notNull;
        final int primaryKeyPosition;
        final String defaultValue;
        final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** Equal where all but createdFrom match, the type in any case. */
        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 other && name.equals(other.name) && type.equalsIgnoreCase(other.type)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition
                    && Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key. */
    public record b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
    }

    /** An index that a CREATE INDEX made. */
    public record d_2(String name, boolean unique, List<String> columns) {
    }
}
