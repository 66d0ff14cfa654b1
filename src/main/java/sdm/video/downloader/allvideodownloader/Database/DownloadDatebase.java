package sdm.video.downloader.allvideodownloader.Database;

import androidx.room.RoomDatabase;

import app.store.BookmarkDao;
import app.store.DownloadDao;
import app.store.HistoryDao;
import app.store.UrlCacheDao;

public abstract class DownloadDatebase extends RoomDatabase {


    /**
     * Shared handle. Nothing here assigns it, so callers must set it before reading it.
     */
    public static DownloadDatebase instance;


    public abstract BookmarkDao getHistoryDao();

    public abstract DownloadDao getDownloadFileDao();

    public abstract HistoryDao getDownloadedFileDao();

    public abstract UrlCacheDao getBookmarkDao();

}
