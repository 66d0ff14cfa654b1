/*
 * Binds one HistoryEntry into the prepared insert for the HistoryFile table, placing its six
 * fields in column order and sending each null String as SQL NULL.
 */
package app.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertAdapter extends EntityInsertionAdapter<HistoryEntry> {
  public HistoryInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a uid of 0 into NULL. Unlike the bookmark insert, OR ABORT makes a
    // constraint violation throw instead of skipping the row.
    return "INSERT OR ABORT INTO `HistoryFile` (`uid`,`historyId`,`websiteTitle`,`Url`,`favicon`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final HistoryEntry entity) {
    // Parameter positions 1 to 6 follow the column list in the query, so changing one order
    // without the other stores values in the wrong columns.
    statement.bindLong(1, entity.uid);
    if (entity.historyId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.historyId);
    }
    if (entity.websiteTitle == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.websiteTitle);
    }
    if (entity.url == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.url);
    }
    if (entity.favicon == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.favicon);
    }
    if (entity.timeStamp == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.timeStamp);
    }
  }
}
