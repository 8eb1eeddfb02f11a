// Stand-in for Room's InvalidationTracker, under the code's shrunk name. Nothing in this library
// registers an observer, so there is nothing to notify: the tracker keeps no triggers and no state.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class u_2 {
    public u_2(p0_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
