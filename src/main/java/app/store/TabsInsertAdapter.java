/*
 * Supplies Room's insertion adapter with the INSERT for TabsFile rows and copies one entity into
 * its seven placeholders per row; TabsDaoImpl.insertAll drives it inside a transaction.
 */
package app.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds TabsFile fields to the INSERT; positions must match the column list in createQuery().
 */
public final class TabsInsertAdapter extends EntityInsertionAdapter {
    public TabsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes NULL instead of a uid of 0, so a new tab left at uid 0 does not
        // store 0 as its uid; OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `TabsFile` (`uid`,`fragmentId`,`tabindex`,`title`,`url`,`favicon`,`isIncognito`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // The adapter is raw-typed: anything but a TabsFile passed to insert fails this cast with
        // ClassCastException.
        TabsFile entity = (TabsFile) o;
        stmt.bindLong(1, entity.uid);
        String fragmentid = entity.fragmentId;
        if (fragmentid == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, fragmentid);
        }
        String tabIndex = entity.tabIndex;
        if (tabIndex == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, tabIndex);
        }
        String title = entity.title;
        if (title == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, title);
        }
        String url = entity.url;
        if (url == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, url);
        }
        String favicon = entity.favicon;
        if (favicon == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, favicon);
        }
        boolean isPrivate = entity.isIncognito;
        // Booleans are stored as 1 or 0, the exact values deleteIncognito and getAll filter on.
        long varIsPrivate = isPrivate ? 1 : 0;
        stmt.bindLong(7, varIsPrivate);
    }
}
