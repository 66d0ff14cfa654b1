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

import l1.c0;
import l1.d0_2;
import l1.p;

import n1.c_2;
import n1.d_2;

import app.store.BookmarkDao;
import app.store.BookmarkDaoImpl;
import app.store.DownloadDao;
import app.store.DownloadDaoImpl;
import app.store.HistoryDao;
import app.store.HistoryDaoImpl;
import app.store.TabsDao;
import app.store.TabsDaoImpl;
import app.store.UrlCacheDao;

public final class DownloadDatebase_Impl extends DownloadDatebase {
    /**
     * Volatile lets the unlocked first check in each getter see an instance that was fully built
     * under the lock.
     */
    public volatile DownloadDaoImpl downloadFileDao;

    public volatile TabsDaoImpl bookmarkDao;

    public volatile HistoryDaoImpl downloadedFileDao;

    public volatile BookmarkDaoImpl historyDao;

    @Override
    public List f() {
        return Arrays.asList(new m1.b_2[0]);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        // Each DAO type maps to an empty list, so none of them declares extra dependencies.
        HashMap hashMap = new HashMap();
        hashMap.put(DownloadDao.class, Collections.emptyList());
        hashMap.put(TabsDao.class, Collections.emptyList());
        hashMap.put(UrlCacheDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(BookmarkDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public DownloadDao getDownloadFileDao() {
        if (downloadFileDao != null) {
            return downloadFileDao;
        }
        // The second null check under the lock makes callers that race past the first check share
        // one instance instead of each building their own.
        synchronized (this) {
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
    public Set<Class<? extends m1.a_2>> g() {
        return new HashSet<>();
    }

    @Override
    public p d() {
        HashMap<String, String> shadowsMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewsMap = new HashMap<>(0);
        // These table names must match the tables created in a, dropped in b and checked in g. A
        // table missing from this list is not passed here.
        return new p(this, shadowsMap, viewsMap, "downloadfile", "DownloadedFile","Bookmarks","HistoryFile","TabsFile");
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
    public p1.b_2 e(l1.i_2 configuration) {
        // The first hex string passed after this callback must equal the identity hash written
        // into room_master_table in a. Change both together.
        d0_2 openHelperCallback = new d0_2(configuration, new d0_2.a_2(4) {
            @Override
            public void b(p1.a_2 database) {
                q1.a_2 sqlDatabase = (q1.a_2) database;
                // Drops every table that a creates. A table added to a and g must also be dropped
                // here, or it survives the reset.
                sqlDatabase.o("DROP TABLE IF EXISTS `downloadfile`");
                sqlDatabase.o("DROP TABLE IF EXISTS `DownloadedFile`");
                sqlDatabase.o("DROP TABLE IF EXISTS `Bookmarks`");
                sqlDatabase.o("DROP TABLE IF EXISTS `HistoryFile`");
                sqlDatabase.o("DROP TABLE IF EXISTS `TabsFile`");
                // This loop only checks that each entry is non-null. No entry is invoked here.
                if (DownloadDatebase_Impl.this.g != null) {
                    int i = DownloadDatebase_Impl.this.g.size();
                    for (int index = 0; index < i; index++)
                        Objects.requireNonNull(DownloadDatebase_Impl.this.g.get(index));
                }
            }

            @Override
            public void c() {
                if (DownloadDatebase_Impl.this.g != null) {
                    int i = DownloadDatebase_Impl.this.g.size();
                    for (int index = 0; index < i; index++)
                        Objects.requireNonNull(DownloadDatebase_Impl.this.g.get(index));
                }
            }

            @Override
            public void d(p1.a_2 database) {
                // Stores the opened database on the instance before l runs, so anything l reaches
                // sees it. Listeners receive it after that.
                DownloadDatebase_Impl.this.a = database;
                DownloadDatebase_Impl.this.l(database);
                if (DownloadDatebase_Impl.this.g != null) {
                    int i = DownloadDatebase_Impl.this.g.size();
                    for (int index = 0; index < i; index++)
                        ((c0.b_2) DownloadDatebase_Impl.this.g.get(index)).a(database);
                }
            }

            @Override
            public void a(p1.a_2 database) {
                q1.a_2 sqlDatabase = (q1.a_2) database;
                // IF NOT EXISTS makes running this again on an existing file harmless.
                sqlDatabase.o("CREATE TABLE IF NOT EXISTS `downloadfile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT, `title` TEXT, `url` TEXT, `baseurl` TEXT, `picurl` TEXT, `filename` TEXT, `quality` TEXT, `cookies` TEXT, `downloadid` TEXT, `filepath` TEXT, `tag` TEXT)");
                sqlDatabase.o("CREATE TABLE IF NOT EXISTS `DownloadedFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT, `title` TEXT, `url` TEXT, `baseurl` TEXT, `picurl` TEXT, `filename` TEXT, `quality` TEXT, `filepath` TEXT)");
                sqlDatabase.o("CREATE TABLE IF NOT EXISTS `Bookmarks` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmarkId` TEXT, `websiteTitle` TEXT, `Url` TEXT, `favicon` TEXT)");
                sqlDatabase.o("CREATE TABLE IF NOT EXISTS `HistoryFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyId` TEXT, `websiteTitle` TEXT, `Url` TEXT, `favicon` TEXT, `timeStamp` TEXT)");
                sqlDatabase.o("CREATE TABLE IF NOT EXISTS `TabsFile` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fragmentId` TEXT, `tabindex` TEXT, `title` TEXT, `url` TEXT, `favicon` TEXT, `isIncognito` INTEGER NOT NULL)");
                // The table holds one identity row, which the INSERT below keeps current.
                sqlDatabase.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 with OR REPLACE keeps a single identity row. The hash must equal the
                // first string passed alongside this callback.
                sqlDatabase.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '691495ac7eb1ac7448c0732ed413c144')");
            }

            @Override
            public void e() {}

            @Override
            public void f(p1.a_2 db) {
                c_2.a(db);
            }

            // Compares each table in the opened database with its expected columns.
            @Override
            public d0_2.b_2 g(p1.a_2 database) {
                // Each expected column set must mirror the matching CREATE statement in a exactly.
                // Changing one without the other makes this check fail on every open.
                HashMap<String, d_2.a_2> downloadColumns = new HashMap<>(12);
                downloadColumns.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                downloadColumns.put("platform", new d_2.a_2("platform", "TEXT", false, 0, null, 1));
                downloadColumns.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
                downloadColumns.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
                downloadColumns.put("baseurl", new d_2.a_2("baseurl", "TEXT", false, 0, null, 1));
                downloadColumns.put("picurl", new d_2.a_2("picurl", "TEXT", false, 0, null, 1));
                downloadColumns.put("filename", new d_2.a_2("filename", "TEXT", false, 0, null, 1));
                downloadColumns.put("quality", new d_2.a_2("quality", "TEXT", false, 0, null, 1));
                downloadColumns.put("cookies", new d_2.a_2("cookies", "TEXT", false, 0, null, 1));
                downloadColumns.put("downloadid", new d_2.a_2("downloadid", "TEXT", false, 0, null, 1));
                downloadColumns.put("filepath", new d_2.a_2("filepath", "TEXT", false, 0, null, 1));
                downloadColumns.put("tag", new d_2.a_2("tag", "TEXT", false, 0, null, 1));
                HashSet<d_2.b_2> downloadForeignKeys = new HashSet<>(0);
                HashSet<d_2.d_3> downloadIndices = new HashSet<>(0);
                d_2 downloadExpected = new d_2("downloadfile", downloadColumns, downloadForeignKeys, downloadIndices);
                d_2 downloadFound = d_2.a(database, "downloadfile");
                // Returns at the first table that differs, so later tables are not checked. The
                // message carries both the expected and the found description.
                if (!downloadExpected.equals(downloadFound))
                    return new d0_2.b_2(false, "downloadfile(best.downloader.fast.fbdownloader.Database.downloadfile).\n Expected:\n" + downloadExpected + "\n Found:\n" + downloadFound );
                HashMap<String, d_2.a_2> downloadedColumns = new HashMap<>(9);
                downloadedColumns.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                downloadedColumns.put("platform", new d_2.a_2("platform", "TEXT", false, 0, null, 1));
                downloadedColumns.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
                downloadedColumns.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
                downloadedColumns.put("baseurl", new d_2.a_2("baseurl", "TEXT", false, 0, null, 1));
                downloadedColumns.put("picurl", new d_2.a_2("picurl", "TEXT", false, 0, null, 1));
                downloadedColumns.put("filename", new d_2.a_2("filename", "TEXT", false, 0, null, 1));
                downloadedColumns.put("quality", new d_2.a_2("quality", "TEXT", false, 0, null, 1));
                downloadedColumns.put("filepath", new d_2.a_2("filepath", "TEXT", false, 0, null, 1));
                HashSet<d_2.b_2> downloadedForeignKeys = new HashSet<>(0);
                HashSet<d_2.d_3> downloadedIndices = new HashSet<>(0);
                d_2 downloadedExpected = new d_2("DownloadedFile", downloadedColumns, downloadedForeignKeys, downloadedIndices);
                d_2 downloadedFound = d_2.a(database, "DownloadedFile");
                if (!downloadedExpected.equals(downloadedFound))
                    return new d0_2.b_2(false, "DownloadedFile(sdm.video.downloader.allvideodownloader.Database.DownloadedFile).\n Expected:\n" + downloadedExpected + "\n Found:\n" + downloadedFound);
                HashMap<String, d_2.a_2> bookmarkss = new HashMap<>(5);
                bookmarkss.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                bookmarkss.put("bookmarkId", new d_2.a_2("bookmarkId", "TEXT", false, 0, null, 1));
                bookmarkss.put("websiteTitle", new d_2.a_2("websiteTitle", "TEXT", false, 0, null, 1));
                bookmarkss.put("Url", new d_2.a_2("Url", "TEXT", false, 0, null, 1));
                bookmarkss.put("favicon", new d_2.a_2("favicon", "TEXT", false, 0, null, 1));
                HashSet<d_2.b_2> bookmarkForeignKeys = new HashSet<>(0);
                HashSet<d_2.d_3> bookmarkIndices = new HashSet<>(0);
                d_2 bookmarkExpected = new d_2("Bookmarks", bookmarkss, bookmarkForeignKeys, bookmarkIndices);
                d_2 bookmarks = d_2.a(database, "Bookmarks");
                if (!bookmarkExpected.equals(bookmarks))
                    return new d0_2.b_2(false, "Bookmarks(sdm.video.downloader.allvideodownloader.Database.Bookmarks).\n Expected:\n" + bookmarkExpected + "\n Found:\n" + bookmarks);
                HashMap<String, d_2.a_2> history = new HashMap<>(6);
                history.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                history.put("historyId", new d_2.a_2("historyId", "TEXT", false, 0, null, 1));
                history.put("websiteTitle", new d_2.a_2("websiteTitle", "TEXT", false, 0, null, 1));
                history.put("Url", new d_2.a_2("Url", "TEXT", false, 0, null, 1));
                history.put("favicon", new d_2.a_2("favicon", "TEXT", false, 0, null, 1));
                history.put("timeStamp", new d_2.a_2("timeStamp", "TEXT", false, 0, null, 1));
                HashSet<d_2.b_2> historyForeignKeys = new HashSet<>(0);
                HashSet<d_2.d_3> historyIndices = new HashSet<>(0);
                d_2 historyExpected = new d_2("HistoryFile", history, historyForeignKeys, historyIndices);
                d_2 historyFound = d_2.a(database, "HistoryFile");
                if (!historyExpected.equals(historyFound))
                    return new d0_2.b_2(false, "HistoryFile(sdm.video.downloader.allvideodownloader.Database.HistoryFile).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                HashMap<String, d_2.a_2> tabfile = new HashMap<>(7);
                tabfile.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                tabfile.put("fragmentId", new d_2.a_2("fragmentId", "TEXT", false, 0, null, 1));
                tabfile.put("tabindex", new d_2.a_2("tabindex", "TEXT", false, 0, null, 1));
                tabfile.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
                tabfile.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
                tabfile.put("favicon", new d_2.a_2("favicon", "TEXT", false, 0, null, 1));
                // Besides uid, isIncognito is the only column declared NOT NULL in its CREATE
                // statement, hence true here where the other columns pass false.
                tabfile.put("isIncognito", new d_2.a_2("isIncognito", "INTEGER", true, 0, null, 1));
                HashSet<d_2.b_2> tabsForeignKeys = new HashSet<>(0);
                HashSet<d_2.d_3> tabsIndices = new HashSet<>(0);
                d_2 tabsExpected = new d_2("TabsFile", tabfile, tabsForeignKeys, tabsIndices);
                d_2 tabsFound = d_2.a(database, "TabsFile");
                if (!tabsExpected.equals(tabsFound)) {
                    return new d0_2.b_2(false, "TabsFile(sdm.video.downloader.allvideodownloader.Database.TabsFile).\n Expected:\n" + tabsExpected + "\n Found:\n" + tabsFound);
                }
                // Reached only when all five tables match.
                return new d0_2.b_2(true, null);
            }
                
            }, "691495ac7eb1ac7448c0732ed413c144", "7de98e07474f470bdae3343746478468");
        Context context = configuration.b;
        String str = configuration.c;
        // A context is required to build the helper. Failing here stops before any helper is built
        // or database file is opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            p1.b_2.b_3 helperConfiguration = new p1.b_2.b_3(context, str, openHelperCallback, false);
            return configuration.a.a(helperConfiguration);
        }
    }
}
