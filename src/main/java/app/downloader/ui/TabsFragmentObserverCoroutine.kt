/*
 * Saves a tab record through the bookmark DAO and registers it with TabManager using the
 * application context. Only after both steps does it return to the previous screen through the
 * navigation controller on the main thread.
 */
package app.downloader.ui

import androidx.fragment.app.FragmentActivity
import app.store.TabsFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment
import tabs.TabManager.INSTANCE as TabManager
import androidx.navigation.fragment.NavHostFragment

internal suspend fun TabsFragment.`observeTabs`(
    tabsFile: TabsFile,
    activity: FragmentActivity
) {
    db.getBookmarkDao().insert(tabsFile)
    TabManager.addTab(activity.applicationContext, tabsFile)

    withContext(Dispatchers.Main) {
        NavHostFragment.findNavController(this@observeTabs).navigateUp()
    }


}
