package app.downloader.ui

import app.store.TabsFile
import app.store.UrlCacheDao
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment

// The bookmark, history and tab coroutines reach the screens' members under these names.
var BookmarksFragment.db: DownloadDatebase
    get() = database
    set(value) { database = value }

/**
 * Both names read and write the same database field, so a write under either name is one write.
 */
var HistoryFragment.dataBase: DownloadDatebase
    get() = database
    set(value) { database = value }

/** Empty list: the empty view replaces the list and the delete-all button. */
fun BookmarksFragment.setEmptyState(empty: Boolean) = setLoading(empty)

/** Fewer than two rows: no native ad slot. */
fun BookmarksFragment.setFewItemsState(few: Boolean) = updateConnectionState(few)

/**
 * Same mapping as the bookmark screen: empty goes to setLoading, few goes to
 * updateConnectionState.
 */
fun HistoryFragment.updateEmptyState(empty: Boolean) = setLoading(empty)

fun HistoryFragment.updateFewItemsState(few: Boolean) = updateConnectionState(few)

/**
 * The varargs are spread into insertAll, so a call with no tabs passes an empty array.
 */
fun UrlCacheDao.insert(vararg tabsFiles: TabsFile) = insertAll(*tabsFiles)
