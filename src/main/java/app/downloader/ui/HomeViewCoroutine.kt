package app.downloader.ui

import android.util.Log
import app.mainscreen.MainFragment
import app.ads.InterstitialHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.store.TabsFile
import tabs.TabManager
import app.ui.ResourceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

// Runs after the home view is created: restores the tab list and shows a pending interstitial.
class HomeViewCoroutine(
    private val fragment: HomeFragment
) {

    suspend operator fun invoke() {
        // Taken at the start, while the screen is there: the restore below may run after it is gone.
        val context = fragment.requireContext().applicationContext
        delay(400)

        // Tab restore runs only on the first view creation, while the in-memory tab list is still
        // empty.
        if (TabManager.tabs.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val database = DownloadDatebase.getInstance(context)

                val tabWithHome = TabsFile(
                    uid = 0,
                    fragmentId = UUID.randomUUID().toString(),
                    tabIndex = "1",
                    title = "New_Tab",
                    url = "about:blank",
                    favicon = "",
                    isIncognito = false
                )

                // Stored rows are copied into memory; with none, one blank tab is seeded so the
                // list is never empty.
                val tabList = database.getBookmarkDao().getAllEntries().toMutableList()
                if (tabList.isEmpty()) {
                    database.getBookmarkDao().insert(tabWithHome)
                    tabList.add(tabWithHome)
                }

                // Tabs are saved before the rows are deleted, so a failure in between leaves the
                // data in the database rather than losing it.
                TabManager.INSTANCE.loadTabs(context, tabList)
                // The table is cleared after every restore, so the seeded blank tab does not stay
                // in it.
                database.getBookmarkDao().deleteIncognito()
            }
        }

        // The interstitial is shown only when a refresh was flagged; the other branch clears the
        // flag too, so it is shown once per flag.
        if (MainFragment.Companion.pendingRefresh) {
            Log.i(fragment.logTag, "onViewCreated: app dark mode enable/diisable")
            MainFragment.Companion.pendingRefresh = false

            // Showing an interstitial needs an activity and the main thread; a detached fragment
            // skips it.
            withContext(Dispatchers.Main) {
                fragment.activity?.let {
                    InterstitialHelper.showAndLoadInterstitial(
                        it,
                        ResourceUtils.getLocalizedString(it,
                            R.string.download_intertitial, "it.resources.getString(R\u2026ing.download_intertitial)"),
                        onAfterShow = { MainActivity.permissionGranted = false }
                    )
                }
            }
        } else {
            Log.i(fragment.logTag, "onViewCreated: splash ad not loaded")
            MainFragment.Companion.pendingRefresh = false
        }
    }
}
