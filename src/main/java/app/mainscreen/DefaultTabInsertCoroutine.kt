/*
 * Makes sure the shared Room database exists and adds a single blank tab when no tabs are stored.
 * It then hands the tab list to TabManager and recreates the activity on the main thread.
 * DarkModeCoroutine wraps this work as a suspend lambda so that a caller can launch it from any
 * CoroutineScope.
 */
package app.mainscreen

import androidx.room.Room
import app.store.TabsFile
import tabs.TabManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase

private suspend fun insertDefaultTab(fragment: MainFragment) {
    val context = fragment.requireContext().applicationContext
    // create the database once and keep it for later calls
    if (DownloadDatebase.instance == null) {
        // The database is built only on first use and stored in the static instance for later
        // calls. fallbackToDestructiveMigration drops and rebuilds the tables when no migration
        // path exists, so stored tabs can be lost after a schema change.
        DownloadDatebase.instance = Room.databaseBuilder(
            context.applicationContext, DownloadDatebase::class.java, "SDMDownloadDatebase"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
    val sdmDB =
        DownloadDatebase.instance!!
    val tab = TabsFile(
        0, UUID.randomUUID().toString(), "1", "New_Tab", "about:blank", "", false,
    )
    var tabList = sdmDB.bookmarkDao.getAllEntries()
    if (tabList.isEmpty()) {
        sdmDB.bookmarkDao.insertAll(tab)
        // The seeded tab is used directly instead of reading the table again, so on first run
        // TabManager receives exactly one tab.
        tabList = mutableListOf(tab)
    }
    TabManager.INSTANCE.loadTabs(fragment.requireContext().applicationContext, tabList)

    // Switch to Main dispatcher for UI operations
    withContext(Dispatchers.Main) {
        // recreate must run on the main thread. The activity may be null if the fragment detached
        // during the database work, and then nothing is recreated.
        fragment.activity?.recreate()
    }
}

/** The suspend block DarkModeToggleClickListener launches on IO after flipping the theme flag. */
class DarkModeCoroutine(private val fragment: MainFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the whole body is insertDefaultTab.
     */
    override suspend fun invoke(scope: CoroutineScope) = insertDefaultTab(fragment)
}
