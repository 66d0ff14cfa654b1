/*
 * Switches the history screen to its empty state, so that only the empty-state view stays visible
 * and the ad container, list and progress bar are hidden.
 */
package app.downloader.ui

import android.view.View
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment

internal suspend fun HistoryFragment.HistoryEmptyStateCoroutine() {
    // Update UI on main thread
    binding.nativeContainerHistory.visibility = View.GONE
    binding.recyclerView.visibility = View.GONE
    binding.emptyStateView.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
}
