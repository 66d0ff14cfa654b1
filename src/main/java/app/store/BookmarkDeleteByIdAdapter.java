/*
 * Supplies the reusable statement that deletes the bookmark rows whose bookmarkId equals the
 * single bound parameter.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkDeleteByIdAdapter extends SharedSQLiteStatement {
  public BookmarkDeleteByIdAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE  FROM Bookmarks WHERE bookmarkId = ?";
  }
}
