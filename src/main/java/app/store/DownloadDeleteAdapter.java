package app.store;

import download.DownloadFile;
import l1.EntityDeletionOrUpdateAdapter;
import l1.RoomDatabase;

/**
 * Deletes one download row by its uid primary key.
 */
public final class DownloadDeleteAdapter extends EntityDeletionOrUpdateAdapter <DownloadFile> {
    public DownloadDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `downloadfile` WHERE `uid` = ?";
    }
}
