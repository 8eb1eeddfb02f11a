// Stand-in for Room's StringUtil, under the code's shrunk name.
package s0;

public class f_2 {
    public static StringBuilder b() {
        return new StringBuilder();
    }

    /** Appends count placeholders, separated by commas. */
    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
