package app.store;

import l1.RoomDatabase;
import l1.SharedSQLiteStatement;

/**
 * Shared DELETE removing every row whose isIncognito equals the bound value.
 */
public final class TabsDeleteIncognitoStatement extends SharedSQLiteStatement {
    public TabsDeleteIncognitoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE  FROM TabsFile WHERE isIncognito = ?";
    }
}
