package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Supplies the reusable statement that deletes the history rows whose historyId equals the single
 * bound parameter.
 */
public final class HistoryDeleteByIdAdapter extends SharedSQLiteStatement {
  public HistoryDeleteByIdAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE  FROM HistoryFile WHERE historyId = ?";
  }
}
