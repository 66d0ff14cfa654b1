package app.store;

import java.util.List;

/**
 * Data access for stored tab entries.
 */
public interface UrlCacheDao {
    List<TabsFile> getAllEntries();

    /**
     * Returns a raw List, so element type is unchecked by callers.
     */
    List getAll();

    void insertAll(TabsFile... tabsFiles);

    void deleteById(String id);

    /**
     * Sets url, title and favicon of the tab with the given fragmentId; returns the rows changed.
     */
    int count(String url, String title, String favicon, String fragmentId);

    void deleteAll();
}
