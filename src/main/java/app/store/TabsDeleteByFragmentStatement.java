package app.store;

import l1.RoomDatabase;
import l1.SharedSQLiteStatement;

/**
 * Shared DELETE removing every row whose fragmentId equals the bound value.
 */
public final class TabsDeleteByFragmentStatement extends SharedSQLiteStatement {
    public TabsDeleteByFragmentStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE  FROM TabsFile WHERE fragmentId = ?";
    }
}
