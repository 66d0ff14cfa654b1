/*
 * Clears every row from the history DAO of the database singleton, then, under the main
 * dispatcher, hides the ad container, the content and the action views and shows the empty view.
 */
package app.downloader.ui

import android.view.View
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment

// Deletes all bookmarks, then shows the empty state on the main thread.
class BookmarkDeleteTask(
    private val fragment: BookmarksFragment
) {

    suspend operator fun invoke() {
        // Stores the instance on the fragment; BookmarkLoadTask reads fragment.db and never sets
        // it.
        fragment.db = DownloadDatebase.getInstance(fragment.requireContext())
        fragment.db.getHistoryDao().deleteAll()

            withContext(Dispatchers.Main) {
                    fragment.binding.nativeContainerBookmarks.visibility = View.GONE
                    fragment.binding.emptyView.visibility = android.view.View.VISIBLE
                    fragment.binding.contentView.visibility = android.view.View.GONE
                    fragment.binding.actionView.visibility = android.view.View.GONE

            }

    }
}
