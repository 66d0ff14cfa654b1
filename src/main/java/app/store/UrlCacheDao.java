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
     * Sets url, title and favicon of the tabs with this fragmentId; returns how many rows changed.
     */
    int updateTab(String url, String title, String favicon, String fragmentId);

    void deleteIncognito();
}
