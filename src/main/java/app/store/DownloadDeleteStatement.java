package app.store;

import l1.RoomDatabase;
import l1.SharedSQLiteStatement;

/**
 * Shared DELETE removing every row with the bound downloadid, which may be more than one row.
 */
public final class DownloadDeleteStatement extends SharedSQLiteStatement {
    public DownloadDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE  FROM downloadfile WHERE downloadid = ?";
    }
}
