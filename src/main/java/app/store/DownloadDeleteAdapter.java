/*
 * Supplies Room with a DELETE that removes one downloadfile row by uid, binding the entity's uid
 * as its only argument.
 */
package app.store;

import download.DownloadFile;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadDeleteAdapter extends EntityDeletionOrUpdateAdapter <DownloadFile> {
    public DownloadDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Position 1 of this query is what both bind() and DownloadDaoImpl.deleteDownload fill.
        return "DELETE FROM `downloadfile` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, DownloadFile entity) {
        stmt.bindLong(1, entity.uid);
    }
}
