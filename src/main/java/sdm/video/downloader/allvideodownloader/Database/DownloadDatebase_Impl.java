/*
 * Backs the Room database declared by DownloadDatebase: it defines five tables at schema version
 * 4, and creates, drops and checks them through a RoomOpenHelper delegate. It also hands out one
 * DAO object of each kind per database instance. Room calls createOpenHelper while the database is
 * built, and the delegate's callbacks then run as the file is created, upgraded or opened. The
 * five table names and their column lists recur in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, and must agree in every one of
 * them. The identity hash is written by createAllTables and also passed to the helper.
 */
package sdm.video.downloader.allvideodownloader.Database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.store.BookmarkDao;
import app.store.BookmarkDaoImpl;
import app.store.DownloadDao;
import app.store.DownloadDaoImpl;
import app.store.HistoryDao;
import app.store.HistoryDaoImpl;
import app.store.TabsDaoImpl;
import app.store.UrlCacheDao;

/**
 * Each DAO getter builds its object at most once per database instance and returns that same
 * object afterwards. The pairing of getter, field and implementation class is fixed here; for
 * example, getBookmarkDao returns a TabsDaoImpl typed as UrlCacheDao.
 */
public final class DownloadDatebase_Impl extends DownloadDatebase {
    /**
     * The DAO fields are volatile because each getter first reads its field without a lock. With
     * volatile, a thread that sees a non-null value also sees a fully built DAO.
     */
    public volatile DownloadDaoImpl downloadFileDao;

    public volatile TabsDaoImpl bookmarkDao;

    public volatile HistoryDaoImpl downloadedFileDao;

    public volatile BookmarkDaoImpl historyDao;

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared. An upgrade to version 4 therefore depends on
        // manual migrations or on the destructive fallback that getInstance enables.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the four DAO interfaces maps to an empty list, so none of them needs a type
        // converter.
        HashMap hashMap = new HashMap();
        hashMap.put(DownloadDao.class, Collections.emptyList());
        hashMap.put(UrlCacheDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(BookmarkDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public DownloadDao getDownloadFileDao() {
        // This is double-checked locking. The unlocked read handles the common case after the DAO
        // exists, and only the first callers contend for the lock on this.
        if (downloadFileDao != null) {
            return downloadFileDao;
        }
        synchronized (this) {
            // The check is repeated under the lock because another thread may have built the DAO
            // between the first read and entering synchronized. Without it, two DAO objects could
            // be created.
            if (downloadFileDao == null)
                downloadFileDao = new DownloadDaoImpl(this);
            return downloadFileDao;
        }
    }

    @Override
    public UrlCacheDao getBookmarkDao() {
        if (bookmarkDao != null) {
            return bookmarkDao;
        }
        synchronized (this) {
            if (bookmarkDao == null)
                bookmarkDao = new TabsDaoImpl(this);
            return bookmarkDao;
        }
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The maps are empty because this schema has no FTS shadow tables and no views to map onto
        // base tables.
        HashMap<String, String> shadowsMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewsMap = new HashMap<>(0);
        // These table names must match the tables created in createAllTables, dropped in dropAllTables and checked in onValidateSchema. A
        // table missing from this list is not passed here.
        return new InvalidationTracker(this, shadowsMap, viewsMap, "downloadfile", "DownloadedFile","Bookmarks","HistoryFile","TabsFile");
    }

    @Override
    public void clearAllTables() {
        // This is Room's main-thread guard. It is relaxed when the builder allowed main-thread
        // queries, as getInstance does.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All five DELETEs share one transaction, so the tables are emptied together. If any
            // statement throws, setTransactionSuccessful is skipped and endTransaction rolls every
            // deletion back.
            beginTransaction();
            db.execSQL("DELETE FROM `downloadfile`");
            db.execSQL("DELETE FROM `DownloadedFile`");
            db.execSQL("DELETE FROM `Bookmarks`");
            db.execSQL("DELETE FROM `HistoryFile`");
            db.execSQL("DELETE FROM `TabsFile`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full WAL checkpoint runs whether or not the deletes succeeded. It copies the log
            // back into the main file, and the cursor is closed straight away because no rows are
            // read.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If a caller still holds an outer
            // transaction, the file is left uncompacted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HistoryDao getDownloadedFileDao() {
        if (downloadedFileDao != null) {
            return downloadedFileDao;
        }
        synchronized (this) {
            if (downloadedFileDao == null)
                downloadedFileDao = new HistoryDaoImpl(this);
            return downloadedFileDao;
        }
    }

    @Override
    public BookmarkDao getHistoryDao() {
        if (historyDao != null) {
            return historyDao;
        }
        synchronized (this) {
            if (historyDao == null)
                historyDao = new BookmarkDaoImpl(this);
            return historyDao;
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hex string passed after this callback must equal the identity hash written
        // into room_master_table in createAllTables. Change both together.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drops every table that createAllTables creates. A table added there and in onValidateSchema must also be dropped
                // here, or it survives the reset.
                database.execSQL("DROP TABLE IF EXISTS `downloadfile`");
                database.execSQL("DROP TABLE IF EXISTS `DownloadedFile`");
                database.execSQL("DROP TABLE IF EXISTS `Bookmarks`");
                database.execSQL("DROP TABLE IF EXISTS `HistoryFile`");
                database.execSQL("DROP TABLE IF EXISTS `TabsFile`");
                if (DownloadDatebase_Impl.this.mCallbacks != null) {
                    int i = DownloadDatebase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < i; index++)
                        Objects.requireNonNull(DownloadDatebase_Impl.this.mCallbacks.get(index));
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                if (DownloadDatebase_Impl.this.mCallbacks != null) {
                    int i = DownloadDatebase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < i; index++)
                        Objects.requireNonNull(DownloadDatebase_Impl.this.mCallbacks.get(index));
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // Stores the opened database on the instance before internalInitInvalidationTracker runs, so anything it reaches
                // sees it. Listeners receive it after that.
                DownloadDatebase_Impl.this.mDatabase = database;
                DownloadDatebase_Impl.this.internalInitInvalidationTracker(database);
                if (DownloadDatebase_Impl.this.mCallbacks != null) {
                    int i = DownloadDatebase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < i; index++)
                        DownloadDatebase_Impl.this.mCallbacks.get(index).onOpen(database);
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // CREATE TABLE IF NOT EXISTS makes this safe to run on a file that already holds
                // some tables, for instance after a partial drop. Only the uid columns and
                // TabsFile.isIncognito are NOT NULL, and every other column accepts nulls.
                database.execSQL("CREATE TABLE IF NOT EXISTS `downloadfile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT, `title` TEXT, `url` TEXT, `baseurl` TEXT, `picurl` TEXT, `filename` TEXT, `quality` TEXT, `cookies` TEXT, `downloadid` TEXT, `filepath` TEXT, `tag` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT, `title` TEXT, `url` TEXT, `baseurl` TEXT, `picurl` TEXT, `filename` TEXT, `quality` TEXT, `filepath` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmarkId` TEXT, `websiteTitle` TEXT, `Url` TEXT, `favicon` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyId` TEXT, `websiteTitle` TEXT, `Url` TEXT, `favicon` TEXT, `timeStamp` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `TabsFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fragmentId` TEXT, `tabindex` TEXT, `title` TEXT, `url` TEXT, `favicon` TEXT, `isIncognito` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so running
                // createAllTables again overwrites the hash instead of adding rows.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '691495ac7eb1ac7448c0732ed413c144')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {}

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This removes Room's FTS sync triggers before any migration changes the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table in the opened database with its expected columns.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Each expected column set must mirror the matching CREATE statement in createAllTables exactly.
                // Changing one without the other makes this check fail on every open.
                HashMap<String, TableInfo.Column> downloadColumns = new HashMap<>(12);
                // The Column arguments are name, type, notNull, primary key position, default
                // value and origin. For uid they are INTEGER, not null and the first key column,
                // which matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. The plain TEXT columns
                // use false and 0.
                downloadColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                downloadColumns.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
                downloadColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                downloadColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                downloadColumns.put("baseurl", new TableInfo.Column("baseurl", "TEXT", false, 0, null, 1));
                downloadColumns.put("picurl", new TableInfo.Column("picurl", "TEXT", false, 0, null, 1));
                downloadColumns.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
                downloadColumns.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, 1));
                downloadColumns.put("cookies", new TableInfo.Column("cookies", "TEXT", false, 0, null, 1));
                downloadColumns.put("downloadid", new TableInfo.Column("downloadid", "TEXT", false, 0, null, 1));
                downloadColumns.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, 1));
                downloadColumns.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
                // The sets are empty because no table declares foreign keys or indices.
                // TableInfo.equals also compares these sets, so adding an index to a CREATE
                // statement requires a matching entry here.
                HashSet<TableInfo.ForeignKey> downloadForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> downloadIndices = new HashSet<>(0);
                TableInfo downloadExpected = new TableInfo("downloadfile", downloadColumns, downloadForeignKeys, downloadIndices);
                // TableInfo.read gets the actual layout from the open database, and equals
                // compares it with the expected layout built above.
                TableInfo downloadFound = TableInfo.read(database, "downloadfile");
                // Validation stops at the first table that differs. A false result makes Room fail
                // the open and report this message with both layouts.
                if (!downloadExpected.equals(downloadFound))
                    return new RoomOpenHelper.ValidationResult(false, "downloadfile(best.downloader.fast.fbdownloader.Database.downloadfile).\n Expected:\n" + downloadExpected + "\n Found:\n" + downloadFound );
                // The initial capacity of each map equals that table's column count, for example 9
                // for DownloadedFile.
                HashMap<String, TableInfo.Column> downloadedColumns = new HashMap<>(9);
                downloadedColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                downloadedColumns.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
                downloadedColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                downloadedColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                downloadedColumns.put("baseurl", new TableInfo.Column("baseurl", "TEXT", false, 0, null, 1));
                downloadedColumns.put("picurl", new TableInfo.Column("picurl", "TEXT", false, 0, null, 1));
                downloadedColumns.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, 1));
                downloadedColumns.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, 1));
                downloadedColumns.put("filepath", new TableInfo.Column("filepath", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> downloadedForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> downloadedIndices = new HashSet<>(0);
                TableInfo downloadedExpected = new TableInfo("DownloadedFile", downloadedColumns, downloadedForeignKeys, downloadedIndices);
                TableInfo downloadedFound = TableInfo.read(database, "DownloadedFile");
                if (!downloadedExpected.equals(downloadedFound))
                    return new RoomOpenHelper.ValidationResult(false, "DownloadedFile(sdm.video.downloader.allvideodownloader.Database.DownloadedFile).\n Expected:\n" + downloadedExpected + "\n Found:\n" + downloadedFound);
                HashMap<String, TableInfo.Column> bookmarkColumns = new HashMap<>(5);
                bookmarkColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                bookmarkColumns.put("bookmarkId", new TableInfo.Column("bookmarkId", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("websiteTitle", new TableInfo.Column("websiteTitle", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("Url", new TableInfo.Column("Url", "TEXT", false, 0, null, 1));
                bookmarkColumns.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> bookmarkForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> bookmarkIndices = new HashSet<>(0);
                TableInfo bookmarkExpected = new TableInfo("Bookmarks", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
                TableInfo bookmarks = TableInfo.read(database, "Bookmarks");
                if (!bookmarkExpected.equals(bookmarks))
                    return new RoomOpenHelper.ValidationResult(false, "Bookmarks(sdm.video.downloader.allvideodownloader.Database.Bookmarks).\n Expected:\n" + bookmarkExpected + "\n Found:\n" + bookmarks);
                HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(6);
                historyColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                historyColumns.put("historyId", new TableInfo.Column("historyId", "TEXT", false, 0, null, 1));
                historyColumns.put("websiteTitle", new TableInfo.Column("websiteTitle", "TEXT", false, 0, null, 1));
                historyColumns.put("Url", new TableInfo.Column("Url", "TEXT", false, 0, null, 1));
                historyColumns.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
                historyColumns.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> historyIndices = new HashSet<>(0);
                TableInfo historyExpected = new TableInfo("HistoryFile", historyColumns, historyForeignKeys, historyIndices);
                TableInfo historyFound = TableInfo.read(database, "HistoryFile");
                if (!historyExpected.equals(historyFound))
                    return new RoomOpenHelper.ValidationResult(false, "HistoryFile(sdm.video.downloader.allvideodownloader.Database.HistoryFile).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                HashMap<String, TableInfo.Column> tabsColumns = new HashMap<>(7);
                tabsColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                tabsColumns.put("fragmentId", new TableInfo.Column("fragmentId", "TEXT", false, 0, null, 1));
                tabsColumns.put("tabindex", new TableInfo.Column("tabindex", "TEXT", false, 0, null, 1));
                tabsColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                tabsColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                tabsColumns.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
                // isIncognito is the only non-key column marked not null, matching INTEGER NOT
                // NULL in the TabsFile CREATE statement. Its key position is 0 because it is not
                // part of the primary key.
                tabsColumns.put("isIncognito", new TableInfo.Column("isIncognito", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> tabsForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> tabsIndices = new HashSet<>(0);
                TableInfo tabsExpected = new TableInfo("TabsFile", tabsColumns, tabsForeignKeys, tabsIndices);
                TableInfo tabsFound = TableInfo.read(database, "TabsFile");
                if (!tabsExpected.equals(tabsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "TabsFile(sdm.video.downloader.allvideodownloader.Database.TabsFile).\n Expected:\n" + tabsExpected + "\n Found:\n" + tabsFound);
                }
                // This is reached only when all five tables matched in turn, so a null message
                // here means the schema is accepted.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
                
            }, "691495ac7eb1ac7448c0732ed413c144", "7de98e07474f470bdae3343746478468");
        Context context = configuration.context;
        String name = configuration.name;
        // A context is required to locate the database file. A null name, by contrast, is passed
        // through unchanged, and SupportSQLiteOpenHelper then treats the database as in-memory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The two false flags turn off the no-backup directory and data-loss recovery. The
            // helper produced by the configured factory routes every create, upgrade and open
            // event to openHelperCallback.
            SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
            return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        }
    }
}
