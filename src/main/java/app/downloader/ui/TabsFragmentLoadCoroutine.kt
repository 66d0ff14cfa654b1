/*
 * Copies the tabs held by TabManager into a new list, then on the main thread replaces the
 * adapter's tabs with it and refreshes the list.
 */
package app.downloader.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TabModel
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment
import tabs.TabManager

internal suspend fun TabsFragment.`loadTabs`() {

    val list = ArrayList<TabModel>()
    list.clear()
    list.addAll(TabManager.fragments)
    withContext(Dispatchers.Main) {
        adapter.tabs.clear()
        adapter.tabs.addAll(list)
        adapter.notifyDataSetChanged()

        binding.tabsList.visibility = View.VISIBLE
        // Two or more tabs show the close-all button and a native ad; with one or zero tabs, the
        // button is hidden.
        if (list.size >= 2) {
            binding.closeAllButton.visibility = View.VISIBLE
            showNativeAd()
        } else {
            binding.closeAllButton.visibility = View.GONE
        }


    }
}
