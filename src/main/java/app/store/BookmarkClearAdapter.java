package app.store;

import room.RoomDatabase;
import room.SharedSQLiteStatement;

public final class BookmarkClearAdapter extends SharedSQLiteStatement {
  public BookmarkClearAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Removes every bookmark row; the table itself remains.
    return "DELETE  FROM Bookmarks";
  }
}
