/*
 * Supplies the reusable statement that deletes every row of the Bookmarks table;
 * BookmarkDaoImpl.deleteAll acquires, runs and releases it.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkClearAdapter extends SharedSQLiteStatement {
  public BookmarkClearAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE  FROM Bookmarks";
  }
}
