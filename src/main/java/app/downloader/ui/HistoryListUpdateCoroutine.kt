/*
 * Shows the given history entries in the list and hides the empty state and progress bar. The
 * native ad container shows only when there are at least two entries, the user is not premium and
 * a network is connected.
 */
package app.downloader.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.ads.NativeAdLoader
import app.billing2.AppFlags
import app.store.HistoryEntry
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment

internal suspend fun HistoryFragment.HistoryListUpdateCoroutine(historyList: List<HistoryEntry>) {
    // Handle native ad display on UI thread
    if (historyList.size >= 2) {
        binding.nativeContainerHistory.visibility = View.VISIBLE
        if (!AppFlags.isPremium) {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // A null activeNetworkInfo, meaning no default network, counts as disconnected.
            val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
            if (isConnected) {
                // If the fragment has no activity, the ad load is skipped but the container stays
                // visible.
                activity?.let { activity ->
                    NativeAdLoader(activity).showAdIfConnected(
                        binding.nativeContainerHistory,
                        binding.admobNativeContainerHistory,
                        560,
                        resources.getString(R.string.nativeadHistory),
                        "history_native_baner",
                        {}
                    )
                }
            } else {
                binding.nativeContainerHistory.visibility = View.GONE
            }
        } else {
            binding.nativeContainerHistory.visibility = View.GONE
        }
    } else {
        binding.nativeContainerHistory.visibility = View.GONE
    }

    // The whole list is replaced, so the adapter is told to rebind every row.
    adapter.items = historyList
    adapter.notifyDataSetChanged()
    binding.recyclerView.visibility = View.VISIBLE
    binding.emptyStateView.visibility = View.GONE
    // The progress bar is hidden here, as on the empty-state path.
    binding.progressBar.visibility = View.GONE
}
