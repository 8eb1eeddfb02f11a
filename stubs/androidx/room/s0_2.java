// Stand-in for Room's RoomSQLiteQuery, under the code's shrunk name: a query and its arguments,
// kept with their types so that a long binds as a number and a null as NULL.
package androidx.room;

public class s0_2 {
    final String sql;
    final Object[] args;

    private s0_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static s0_2 f(String sql, int argCount) {
        return new s0_2(sql, argCount);
    }

    public void M(int index) {
        args[index - 1] = null;
    }

    public void z(int index, String value) {
        args[index - 1] = value;
    }

    public void i0(int index, long value) {
        args[index - 1] = value;
    }

    /** Release: queries are not pooled here, so there is nothing to hand back. */
    public void t() {
    }
}
