/*
 * Binds one Bookmark into the prepared insert for the Bookmarks table, placing its five fields in
 * column order and sending each null String as SQL NULL.
 */
package app.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkInsertAdapter extends EntityInsertionAdapter<Bookmark> {
  public BookmarkInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL for a uid of 0. OR IGNORE makes the database skip, without an
    // error, a row that breaks a constraint.
    return "INSERT OR IGNORE INTO `Bookmarks` (`uid`,`bookmarkId`,`websiteTitle`,`Url`,`favicon`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Bookmark entity) {
    statement.bindLong(1, entity.uid);
    if (entity.bookmarkId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.bookmarkId);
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
  }
}
