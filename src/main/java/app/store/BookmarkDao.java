/*
 * Declares the bookmark storage operations that BookmarkDaoImpl carries out against the Bookmarks
 * table.
 */
package app.store;

import java.util.List;

public interface BookmarkDao {
    List<Bookmark> getAll();

    List<Bookmark> findByUrl(String url);

    void insertAll(Bookmark... bookmarks);

    void deleteByBookmarkId(String bookmarkId);

    void deleteAll();
}
