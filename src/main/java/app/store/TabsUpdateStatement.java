/*
 * Holds a reusable UPDATE that rewrites url, title and favicon on every TabsFile row matching the
 * bound fragmentId.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TabsUpdateStatement extends SharedSQLiteStatement {
    public TabsUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE TabsFile SET url = ? , title = ? , favicon=? WHERE fragmentId = ? ";
    }
}
