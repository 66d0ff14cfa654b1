/*
 * Holds a reusable DELETE that removes TabsFile rows by their isIncognito value; TabsDaoImpl binds
 * 1 to clear incognito tabs.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TabsDeleteIncognitoStatement extends SharedSQLiteStatement {
    public TabsDeleteIncognitoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM TabsFile WHERE isIncognito = ?";
    }
}
