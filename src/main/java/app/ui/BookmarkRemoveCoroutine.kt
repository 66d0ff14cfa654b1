package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.store.Bookmark as BookmarkItem
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase

/**
 * Deletes the row first and then changes the list on the main thread. The position must still
 * match the item in the list when the main block runs.
 */
suspend fun BookmarkAdapter.removeBookmark(item: BookmarkItem, _position: Int) {
    val db = DownloadDatebase.getInstance(context)
    db?.getBookmarkDao()?.deleteByBookmarkId(item.bookmarkId)
    // update the list on the main thread
    withContext(Dispatchers.Main) {
        items.removeAt(_position)
        notifyItemRemoved(_position)
        if (items.isEmpty()) {
            fragment.setLoading(true)
        } else {
            fragment.setLoading(false)
        }
        // With fewer than two items left, including none, the fragment is put in its few-items
        // state.
        if (items.size >= 2) {
            fragment.updateConnectionState(false)
        } else {
            fragment.updateConnectionState(true)
        }
    }
}
