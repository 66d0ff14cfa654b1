/*
 * Builds and fills the INSERT that Room's insertion adapter runs for each DownloadFile passed to
 * insert. createQuery fixes the column list and placeholder order, and bind copies one entity into
 * those placeholders, writing a string or SQL NULL for each field. DownloadDaoImpl.insertDownloads
 * calls it inside a transaction, so an ABORT conflict on any row rolls back the whole batch.
 */
package app.store;

import download.DownloadFile;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadInsertAdapter extends EntityInsertionAdapter {
    public DownloadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound uid of 0 into NULL, so an entity left at uid 0 writes NULL
        // rather than 0 to the uid column; any other uid, such as 7, is written as given.
        return "INSERT OR ABORT INTO `downloadfile` (`uid`,`platform`,`title`,`url`,`baseurl`,`picurl`,`filename`,`quality`,`cookies`,`downloadid`,`filepath`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // The adapter is raw-typed, so bind receives Object and casts; anything other than a
        // DownloadFile passed to insert fails here with ClassCastException.
        DownloadFile entity = (DownloadFile) o;
        // The twelve bind positions follow the column order in createQuery(); nulls bind SQL NULL.
        stmt.bindLong(1, entity.uid);
        String platform = entity.platform;
        if (platform == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, platform);
        }
        String title = entity.title;
        if (title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, title);
        }
        String url = entity.url;
        if (url == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, url);
        }
        String baseurl = entity.baseurl;
        if (baseurl == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, baseurl);
        }
        String picurl = entity.picurl;
        if (picurl == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, picurl);
        }
        String filename = entity.filename;
        if (filename == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, filename);
        }
        String quality = entity.quality;
        if (quality == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, quality);
        }
        String cookies = entity.cookies;
        if (cookies == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, cookies);
        }
        String downloadid = entity.downloadid;
        if (downloadid == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, downloadid);
        }
        String filepath = entity.filepath;
        if (filepath == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, filepath);
        }
        String tag = entity.tag;
        if (tag == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, tag);
        }
    }
}
