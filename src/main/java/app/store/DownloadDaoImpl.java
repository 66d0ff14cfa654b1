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
import l1.InvalidationLiveDataContainer;
import l1.InvalidationTracker;
import l1.RoomDatabase;
import l1.RoomSQLiteQuery;
import l1.RoomTrackingLiveData;
import n1.CursorUtil;
import p1.SupportSQLiteStatement;

/**
 * Hand-written Room-style DAO for the downloadfile table, using the same transaction pattern as
 * the tabs DAO.
 */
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


    @Override
    public final void insertDownloads(DownloadFile... downloadFiles) {
        database.b();
        database.c();
        try {
            insertAdapter.g(downloadFiles);
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public final void deleteDownload(DownloadFile download) {
        database.b();
        database.c();
        try {
            // Acquired inside the transaction and released in its own finally block, before the
            // commit.
            SupportSQLiteStatement sharedStmt = deleteAdapter.a();
            try {
                // Rows are matched only by uid; the other fields of the given download are not
                // used.
                sharedStmt.W(1, download.uid);
                sharedStmt.t();
            } finally {
                deleteAdapter.d(sharedStmt);
            }
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public final void deleteByDownloadId(String downloadId) {
        database.b();
        SupportSQLiteStatement sharedStmt = deleteStatement.a();
        // Binds without a null check, unlike the tabs DAO.
        sharedStmt.p(1, downloadId);
        database.c();
        try {
            sharedStmt.t();
            database.o();
        } finally {
            database.k();
            deleteStatement.d(sharedStmt);
        }
    }

    @Override
    public final List<DownloadFile> getAllDownloads() {
        RoomSQLiteQuery query = RoomSQLiteQuery.a("SELECT * FROM downloadfile", 0);
        database.b();
        Cursor cursor = database.n(query);
        try {
            int columnIndexForUid = CursorUtil.a(cursor, "uid");
            int columnIndexForPlatform = CursorUtil.a(cursor, "platform");
            int columnIndexForTitle = CursorUtil.a(cursor, "title");
            int columnIndexForUrl = CursorUtil.a(cursor, "url");
            int columnIndexForBaseUrl = CursorUtil.a(cursor, "baseurl");
            int columnIndexForPicUrl = CursorUtil.a(cursor, "picurl");
            int columnIndexForFileName = CursorUtil.a(cursor, "filename");
            int columnIndexForQuality = CursorUtil.a(cursor, "quality");
            int columnIndexForCookies = CursorUtil.a(cursor, "cookies");
            int columnIndexForDownloadId = CursorUtil.a(cursor, "downloadid");
            int columnIndexForFilePath = CursorUtil.a(cursor, "filepath");
            int columnIndexForTag = CursorUtil.a(cursor, "tag");
            // The list is sized from the row count; an empty table gives an empty list.
            ArrayList<DownloadFile> ret = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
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
            cursor.close();
            query.l();
        }

    }

    @Override
    public final LiveData<Integer> countDownloads() {
        // This query object stays open for the whole life of the LiveData and is released only in
        // the callable's finalize.
        RoomSQLiteQuery __sqLiteQuery = RoomSQLiteQuery.a("SELECT COUNT(*) FROM downloadfile", 0);
        InvalidationTracker tracker = database.e;
        String[] tableList = new String[]{"downloadfile"};
        Callable callable = new Callable () {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = database.n(__sqLiteQuery);
                try {
                    Integer ret;
                    // COUNT(*) always returns one row, so the null result is only a fallback.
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
                __sqLiteQuery.l();
            }
        };
        InvalidationLiveDataContainer container = tracker.i;
        // Every tracked table name must be known to the tracker, or an IllegalArgumentException is
        // thrown before the LiveData is built.
        String[] tableNames = tracker.e(tableList);
        for (String tableName : tableNames) {
            if (!tracker.a.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        Objects.requireNonNull(container);
        // The LiveData runs the count again whenever the tracker reports a change to downloadfile.
        return new RoomTrackingLiveData<>((RoomDatabase)container.t, container, callable, tableNames);
    }
}
