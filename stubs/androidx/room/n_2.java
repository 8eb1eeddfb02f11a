// Stand-in for Room's DatabaseConfiguration, under the code's shrunk name.
package androidx.room;

import android.content.Context;

import t0.h_2;

/** What a database needs to build its open helper: a helper factory, a context and a file name. */
public class n_2 {
    public final h_2.c_2 a;
    public final Context b;
    public final String c;

    public n_2(h_2.c_2 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
