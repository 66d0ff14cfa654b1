/*
 * Deletes a bookmark's stored record by its id on the caller's dispatcher, then on the main thread
 * removes its row and refreshes the fragment's empty and few-items flags.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.downloader.ui.setEmptyState
import app.downloader.ui.setFewItemsState
import app.store.Bookmark as BookmarkItem
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase

suspend fun BookmarkAdapter.removeBookmark(item: BookmarkItem, _position: Int) {
    val db = DownloadDatebase.getInstance(context)
    db?.getHistoryDao()?.deleteByBookmarkId(item.bookmarkId)
    // update the list on the main thread
    withContext(Dispatchers.Main) {
        items.removeAt(_position)
        notifyItemRemoved(_position)
        if (items.isEmpty()) {
            fragment.setEmptyState(true)
        } else {
            fragment.setEmptyState(false)
        }
        // Fewer than two rows sets the few-items state, so one remaining row gives empty false and
        // few-items true.
        if (items.size >= 2) {
            fragment.setFewItemsState(false)
        } else {
            fragment.setFewItemsState(true)
        }
    }
}
