/*
 * Implements the download operations against a Room database over the downloadfile table. The
 * constructor builds one helper per write, all tied to the same database: an insertion adapter, a
 * uid-keyed delete adapter and a downloadid-keyed shared statement. Each write method acquires its
 * helper, runs it inside a transaction and releases it afterwards. Reads take pooled
 * RoomSQLiteQuery objects, turn each cursor row into a DownloadFile and release both cursor and
 * query when done. countDownloads instead returns LiveData backed by the database's invalidation
 * tracker.
 */
package app.store;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import download.DownloadFile;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadDaoImpl implements DownloadDao {
    public final RoomDatabase database;
    public final DownloadInsertAdapter insertAdapter;
    public final DownloadDeleteAdapter deleteAdapter;
    public final DownloadDeleteStatement deleteStatement;

    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new DownloadInsertAdapter(database);
        deleteAdapter = new DownloadDeleteAdapter(database);
        new AtomicBoolean(false);
        deleteStatement = new DownloadDeleteStatement(database);
    }


    /**
     * Inserts every given entity in one transaction. If any row hits a constraint conflict, INSERT
     * OR ABORT throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
     * this call already inserted; with three entities where the second conflicts, none is kept. An
     * empty array commits an empty transaction.
     */
    @Override
    public final void insertDownloads(DownloadFile... downloadFiles) {
        // Throws before any transaction starts if the caller is inside a suspending (coroutine)
        // Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(downloadFiles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by the entity's uid alone; the other fields of download are ignored, and a uid that
     * matches no row changes nothing without error.
     */
    @Override
    public final void deleteDownload(DownloadFile download) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The statement is acquired inside the outer transaction and released in its own
            // finally, so it returns to the adapter even when executeUpdateDelete throws; the
            // outer finally then ends the transaction without success, rolling it back.
            SupportSQLiteStatement sharedStmt = deleteAdapter.acquire();
            try {
                // Position 1 is the single placeholder of the adapter's DELETE ... WHERE uid = ?
                // query.
                sharedStmt.bindLong(1, download.uid);
                sharedStmt.executeUpdateDelete();
            } finally {
                deleteAdapter.release(sharedStmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row whose downloadid equals the argument, so several records sharing one id
     * all go; the row count from executeUpdateDelete is discarded.
     */
    @Override
    public final void deleteByDownloadId(String downloadId) {
        database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts and released after endTransaction
        // in the same finally block, so it is freed only once the transaction is closed.
        SupportSQLiteStatement sharedStmt = deleteStatement.acquire();
        sharedStmt.bindString(1, downloadId);
        database.beginTransaction();
        try {
            sharedStmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(sharedStmt);
        }
    }

    /**
     * Reads the whole table with no WHERE or ORDER BY, so rows come back in whatever order SQLite
     * yields them; an empty table gives an empty list, not null.
     */
    @Override
    public final List<DownloadFile> getAllDownloads() {
        // acquire takes a query from Room's pool, and the 0 says it has no bind arguments; the
        // finally block must release it to return it to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM downloadfile", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Indices are looked up by name once per call, so a renamed or missing column throws
            // here before any row is read rather than inside the loop.
            int columnIndexForUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexForPlatform = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            int columnIndexForTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexForUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexForBaseUrl = CursorUtil.getColumnIndexOrThrow(cursor, "baseurl");
            int columnIndexForPicUrl = CursorUtil.getColumnIndexOrThrow(cursor, "picurl");
            int columnIndexForFileName = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
            int columnIndexForQuality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            int columnIndexForCookies = CursorUtil.getColumnIndexOrThrow(cursor, "cookies");
            int columnIndexForDownloadId = CursorUtil.getColumnIndexOrThrow(cursor, "downloadid");
            int columnIndexForFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
            int columnIndexForTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            // The row count presizes the list so adding every row never grows it.
            ArrayList<DownloadFile> ret = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                // uid is read with getInt unconditionally, while each text column is checked with
                // isNull first so a SQL NULL becomes a Java null; arguments follow the same column
                // order the insert adapter writes.
                DownloadFile entry = new DownloadFile(cursor.getInt(columnIndexForUid),
                        cursor.isNull(columnIndexForPlatform) ? null : cursor.getString(columnIndexForPlatform),
                        cursor.isNull(columnIndexForTitle) ? null : cursor.getString(columnIndexForTitle),
                        cursor.isNull(columnIndexForUrl) ? null : cursor.getString(columnIndexForUrl),
                        cursor.isNull(columnIndexForBaseUrl) ? null : cursor.getString(columnIndexForBaseUrl),
                        cursor.isNull(columnIndexForPicUrl) ? null : cursor.getString(columnIndexForPicUrl),
                        cursor.isNull(columnIndexForFileName) ? null : cursor.getString(columnIndexForFileName),
                        cursor.isNull(columnIndexForQuality) ? null : cursor.getString(columnIndexForQuality),
                        cursor.isNull(columnIndexForCookies) ? null : cursor.getString(columnIndexForCookies),
                        cursor.isNull(columnIndexForDownloadId) ? null : cursor.getString(columnIndexForDownloadId),
                        cursor.isNull(columnIndexForFilePath) ? null : cursor.getString(columnIndexForFilePath),
                        cursor.isNull(columnIndexForTag) ? null : cursor.getString(columnIndexForTag));
                ret.add(entry);
            }
            return ret;
        } finally {
            // Runs on both the normal return and an exception, so neither the cursor nor the
            // pooled query is held past this call.
            cursor.close();
            query.release();
        }

    }

    /**
     * Returns a LiveData instead of a number: nothing is counted when this method returns, and the
     * callable below runs once the LiveData has an active observer.
     */
    @Override
    public final LiveData<Integer> countDownloads() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM downloadfile", 0);
        InvalidationTracker tracker = database.getInvalidationTracker();
        // Only writes to downloadfile refresh the count; the false passed alongside this list
        // means each rerun queries without opening a transaction.
        String[] tableList = new String[]{"downloadfile"};
        // The same query object serves every run of call(), so call() closes only its cursor; the
        // query is released in finalize when the callable itself is garbage-collected.
        Callable callable = new Callable () {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = database.query(query);
                try {
                    Integer ret;
                    // COUNT(*) yields one row, so the null results arise only for an empty cursor
                    // or a NULL value; for a table with 5 rows, ret is 5.
                    if (cursor.moveToFirst()) {
                        ret = cursor.isNull(0) ? null : cursor.getInt(0);
                    } else {
                        ret = null;
                    }
                    return ret;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        // Every tracked table name must be known to the tracker, or an IllegalArgumentException is
        // thrown before the LiveData is built.
        // The LiveData runs the count again whenever the tracker reports a change to downloadfile.
        return tracker.createLiveData(tableList, false, callable);
    }
}
