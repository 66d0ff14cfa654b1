/*
 * Implements tab persistence over the TabsFile table in a Room database. Each write method takes
 * one helper built in the constructor, binds its arguments (SQL NULL for null strings), runs it
 * inside a transaction and releases it in a finally block. Reads map each cursor row into a
 * TabsFile with the same column lookups. getAllEntries returns every tab, getAll returns only
 * non-incognito ones and deleteIncognito removes incognito ones; these rely on isIncognito being
 * stored as 1 or 0 by the insert adapter.
 */
package app.store;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TabsDaoImpl implements UrlCacheDao {
    public final RoomDatabase database;
    public final TabsInsertAdapter insertAdapter;
    public final TabsDeleteByFragmentStatement deleteByFragmentStatement;
    public final TabsDeleteIncognitoStatement deleteIncognitoStatement;
    public final TabsUpdateStatement updateStatement;

    public TabsDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new TabsInsertAdapter(database);
        updateStatement = new TabsUpdateStatement(database);
        deleteByFragmentStatement = new TabsDeleteByFragmentStatement(database);
        deleteIncognitoStatement = new TabsDeleteIncognitoStatement(database);
    }

    /**
     * All files go in one transaction, so a conflict on any of them under INSERT OR ABORT throws
     * and rolls back the ones already inserted in this call.
     */
    @Override
    public final void insertAll(TabsFile... files) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(files);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    /**
     * Deletes every tab with this fragmentId. A null argument binds SQL NULL, and because
     * fragmentId = NULL is never true in SQL, it deletes nothing.
     */
    @Override
    public final void deleteById(String fragmentId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement sharedStmt = deleteByFragmentStatement.acquire();
        if (fragmentId == null) {
            sharedStmt.bindNull(1);
        } else {
            sharedStmt.bindString(1, fragmentId);
        }
        // The statement is bound before the transaction starts and released only after
        // endTransaction, in the same finally block.
        database.beginTransaction();
        try {
            sharedStmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByFragmentStatement.release(sharedStmt);
        }
    }

    // Removes only the incognito tabs (isIncognito = 1)
    @Override
    public final void deleteIncognito() {
        // The flag is fixed to true, so the statement is bound to 1, matching rows
        // TabsInsertAdapter wrote with isIncognito true.
        boolean isPrivate = true;
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement sharedStmt = deleteIncognitoStatement.acquire();
        Long l;
        Integer varIsPrivate = isPrivate ? 1 : 0;
        if (varIsPrivate == null) {
            l = null;
        } else {
            l = (long) varIsPrivate;
        }
        if (l == null) {
            sharedStmt.bindNull(1);
        } else {
            sharedStmt.bindLong(1, l.longValue());
        }
        database.beginTransaction();
        try {
            sharedStmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteIncognitoStatement.release(sharedStmt);
        }
    }

    /**
     * Sets url, title and favicon on every tab whose fragmentId matches and returns how many rows
     * changed: 0 when none match or fragmentId is null, 2 if two tabs share the id. A null url,
     * title or favicon overwrites that column with NULL rather than leaving it unchanged.
     */
    @Override
    public final int updateTab(String url, String title, String favicon, String fragmentId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement sharedStmt = updateStatement.acquire();
        // Positions 1 to 4 follow the placeholders of TabsUpdateStatement in order: url, title and
        // favicon, then fragmentId in the WHERE clause.
        if (url == null) {
            sharedStmt.bindNull(1);
        } else {
            sharedStmt.bindString(1, url);
        }
        if (title == null) {
            sharedStmt.bindNull(2);
        } else {
            sharedStmt.bindString(2, title);
        }
        if (favicon == null) {
            sharedStmt.bindNull(3);
        } else {
            sharedStmt.bindString(3, favicon);
        }
        if (fragmentId == null) {
            sharedStmt.bindNull(4);
        } else {
            sharedStmt.bindString(4, fragmentId);
        }
        database.beginTransaction();
        try {
            // ret is taken before the commit, and finally still runs endTransaction and release
            // before the value reaches the caller.
            int ret = sharedStmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return ret;
        } finally {
            database.endTransaction();
            updateStatement.release(sharedStmt);
        }
    }

    /**
     * Returns every stored tab, incognito or not, in the order SQLite yields them; an empty table
     * gives an empty list.
     */
    @Override
    public final List<TabsFile> getAllEntries() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TabsFile", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Column indices are resolved by name once; a missing column throws here before any
            // row is read.
            int columnIndexForUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexForFragmentid = CursorUtil.getColumnIndexOrThrow(cursor, "fragmentId");
            int columnIndexForTabIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabindex");
            int columnIndexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexFavicon = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            int columnIndexIncognito = CursorUtil.getColumnIndexOrThrow(cursor, "isIncognito");
            ArrayList<TabsFile> ret = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // tabindex is read as text, and isIncognito is decoded as true for any nonzero
                // integer, matching the 1 or 0 the insert adapter writes.
                TabsFile entry = new TabsFile(cursor.getInt(columnIndexForUid),
                        cursor.isNull(columnIndexForFragmentid) ? null : cursor.getString(columnIndexForFragmentid),
                        cursor.isNull(columnIndexForTabIndex) ? null : cursor.getString(columnIndexForTabIndex),
                        cursor.isNull(columnIndexTitle) ? null : cursor.getString(columnIndexTitle),
                        cursor.isNull(columnIndexUrl) ? null : cursor.getString(columnIndexUrl),
                        cursor.isNull(columnIndexFavicon) ? null : cursor.getString(columnIndexFavicon),
                        cursor.getInt(columnIndexIncognito) != 0);
                ret.add(entry);
            }
            return ret;
        } finally {
            cursor.close();
            query.release();
        }
    }
    // Returns only the non-incognito tabs (isIncognito = 0)
    @Override
    public final List<TabsFile> getAll() {
        // The 1 passed to acquire is the number of arguments the pooled query must hold; the ? is
        // bound below to 0, so only rows with isIncognito = 0 come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TabsFile where isIncognito= ?", 1);
        boolean isPrivateBoolean = false;
        int isPrivate = isPrivateBoolean ? 1 : 0;
        // The argument is bound on the query object itself, which database.query uses when it
        // compiles the SELECT.
        query.bindLong(1, isPrivate);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            int columnIndexForUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexForFragmentid = CursorUtil.getColumnIndexOrThrow(cursor, "fragmentId");
            int columnIndexForTabIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tabindex");
            int columnIndexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexFavicon = CursorUtil.getColumnIndexOrThrow(cursor, "favicon");
            int columnIndexIncognito = CursorUtil.getColumnIndexOrThrow(cursor, "isIncognito");
            ArrayList<TabsFile> ret = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // Rows are mapped exactly as in getAllEntries; the WHERE filter means isIncognito
                // reads back as 0 here.
                TabsFile entry = new TabsFile(cursor.getInt(columnIndexForUid),
                        cursor.isNull(columnIndexForFragmentid) ? null : cursor.getString(columnIndexForFragmentid),
                        cursor.isNull(columnIndexForTabIndex) ? null : cursor.getString(columnIndexForTabIndex),
                        cursor.isNull(columnIndexTitle) ? null : cursor.getString(columnIndexTitle),
                        cursor.isNull(columnIndexUrl) ? null : cursor.getString(columnIndexUrl),
                        cursor.isNull(columnIndexFavicon) ? null : cursor.getString(columnIndexFavicon),
                        cursor.getInt(columnIndexIncognito) != 0);
                ret.add(entry);
            }
            return ret;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws, so the
            // pooled query is not held past this call.
            cursor.close();
            query.release();
        }
    }
}
