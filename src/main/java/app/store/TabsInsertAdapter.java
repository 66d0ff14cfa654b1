package app.store;

import l1.EntityInsertionAdapter;
import l1.RoomDatabase;
import p1.SupportSQLiteStatement;

/**
 * Binds TabsFile fields to the INSERT; positions must match the column list in c().
 */
public final class TabsInsertAdapter extends EntityInsertionAdapter {
    public TabsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a new key; any other uid is
        // inserted as given and a duplicate aborts the insert.
        return "INSERT OR ABORT INTO `TabsFile` (`uid`,`fragmentId`,`tabindex`,`title`,`url`,`favicon`,`isIncognito`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement stmt, Object o) {
        TabsFile entity = (TabsFile) o;
        // Binding 0 here requests a generated uid, as the nullif in the SQL shows.
        stmt.W(1, (long)entity.uid);
        String fragmentid = entity.fragmentId;
        if (fragmentid == null) {
            stmt.y(2);
        } else {
            stmt.p(2, fragmentid);
        }
        String tabIndex = entity.tabIndex;
        if (tabIndex == null) {
            stmt.y(3);
        } else {
            stmt.p(3, tabIndex);
        }
        String title = entity.title;
        if (title == null) {
            stmt.y(4);
        } else {
            stmt.p(4, title);
        }
        String url = entity.url;
        if (url == null) {
            stmt.y(5);
        } else {
            stmt.p(5, url);
        }
        String favicon = entity.favicon;
        if (favicon == null) {
            stmt.y(6);
        } else {
            stmt.p(6, favicon);
        }
        boolean isPrivate = entity.isIncognito;
        // Stored as integer 1 or 0, matching the check in the DAO queries.
        long varIsPrivate = isPrivate ? 1 : 0;
        stmt.W(7, varIsPrivate);
    }
}
