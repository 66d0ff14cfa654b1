/*
 * Supplies the reusable statement that deletes every row of the HistoryFile table;
 * HistoryDaoImpl.deleteAll acquires, runs and releases it.
 */
package app.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryClearAdapter extends SharedSQLiteStatement {
  public HistoryClearAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE  FROM HistoryFile";
  }
}
