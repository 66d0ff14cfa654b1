/*
 * Holds a reusable DELETE that removes every downloadfile row whose downloadid matches the single
 * bound argument.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadDeleteStatement extends SharedSQLiteStatement {
    public DownloadDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM downloadfile WHERE downloadid = ?";
    }
}
