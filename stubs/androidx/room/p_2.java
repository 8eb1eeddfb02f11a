// Stand-in for Room's EntityInsertionAdapter, under the code's shrunk name.
package androidx.room;

import t0.k_2;

public abstract class p_2<T> extends v0_2 {
    public p_2(p0_2 database) {
        super(database);
    }

    protected abstract void bind(k_2 statement, T entity);

    public final void insert(T entity) {
        insertAndReturnId(entity);
    }

    /** Binds the entity, runs the insert and returns the new row id. */
    public final long insertAndReturnId(T entity) {
        final k_2 statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
