package app.store;

import download.DownloadFile;
import l1.EntityInsertionAdapter;
import l1.RoomDatabase;
import p1.SupportSQLiteStatement;

public final class DownloadInsertAdapter extends EntityInsertionAdapter {
    public DownloadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `downloadfile` (`uid`,`platform`,`title`,`url`,`baseurl`,`picurl`,`filename`,`quality`,`cookies`,`downloadid`,`filepath`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(SupportSQLiteStatement stmt, Object o) {
        DownloadFile entity = (DownloadFile) o;
        // The twelve bind positions follow the column order in c(); nulls bind SQL NULL.
        stmt.W(1, (long)entity.uid);
        String platform = entity.platform;
        if (platform == null) {
            stmt.y(2);
        } else {
            stmt.p(2, platform);
        }
        String title = entity.title;
        if (title == null) {
            stmt.y(3);
        } else {
            stmt.p(3, title);
        }
        String url = entity.url;
        if (url == null) {
            stmt.y(4);
        } else {
            stmt.p(4, url);
        }
        String baseurl = entity.baseurl;
        if (baseurl == null) {
            stmt.y(5);
        } else {
            stmt.p(5, baseurl);
        }
        String picurl = entity.picurl;
        if (picurl == null) {
            stmt.y(6);
        } else {
            stmt.p(6, picurl);
        }
        String filename = entity.filename;
        if (filename == null) {
            stmt.y(7);
        } else {
            stmt.p(7, filename);
        }
        String quality = entity.quality;
        if (quality == null) {
            stmt.y(8);
        } else {
            stmt.p(8, quality);
        }
        String cookies = entity.cookies;
        if (cookies == null) {
            stmt.y(9);
        } else {
            stmt.p(9, cookies);
        }
        String downloadid = entity.downloadid;
        if (downloadid == null) {
            stmt.y(10);
        } else {
            stmt.p(10, downloadid);
        }
        String filepath = entity.filepath;
        if (filepath == null) {
            stmt.y(11);
        } else {
            stmt.p(11, filepath);
        }
        String tag = entity.tag;
        if (tag == null) {
            stmt.y(12);
        } else {
            stmt.p(12, tag);
        }
    }
}
