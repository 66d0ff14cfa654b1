package sdm.video.downloader.allvideodownloader.Database;

import android.content.Context;

import androidx.room.Room;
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

    /**
     * The shared handle, built on first use as the download starter builds it (the screens, the
     * worker and the tab manager all reach the one database file).
     */
    public static synchronized DownloadDatebase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase")
                    .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        }
        return instance;
    }

    /** The same handle, under the name the home screen's tab restore uses. */
    public static DownloadDatebase getDatabase(Context context) {
        return getInstance(context);
    }

    /** The downloads DAO, under the name the download worker uses. */
    public DownloadDao downloadFileDao() {
        return getDownloadFileDao();
    }

}
