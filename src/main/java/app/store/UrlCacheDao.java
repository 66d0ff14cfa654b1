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
     * Returns how many rows match all four values.
     */
    int count(String webContent, String websiteTitle, String currentUrl, String favicon);

    void deleteAll();
}
