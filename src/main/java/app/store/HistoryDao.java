/*
 * Declares the history storage operations that HistoryDaoImpl carries out on the HistoryFile
 * table.
 */
package app.store;

import java.util.List;

public interface HistoryDao {
    List<HistoryEntry> getAll();

    void insertAll( HistoryEntry... historyFile);

    void deleteByHistoryId(String historyId);

    void deleteAll();
}
