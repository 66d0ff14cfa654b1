/*
 * Holds a reusable DELETE that removes every TabsFile row whose fragmentId equals the one bound
 * argument; a NULL argument matches nothing.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TabsDeleteByFragmentStatement extends SharedSQLiteStatement {
    public TabsDeleteByFragmentStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM TabsFile WHERE fragmentId = ?";
    }
}
