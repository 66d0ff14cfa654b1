package app.mainscreen

import androidx.room.Room
import app.store.TabsFile
import app.tabs.TabManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase

/**
 * Makes sure at least one tab exists, hands the tab list to TabManager, then recreates the
 * activity on the main thread.
 */
private suspend fun insertDefaultTab(fragment: MainFragment) {
    val context = fragment.requireContext().applicationContext
    // create the database once and keep it for later calls
    if (DownloadDatebase.instance == null) {
        // Destructive migration means a schema change drops stored tabs and bookmarks instead of
        // failing to open.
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
    var tabList = sdmDB.bookmarkDao.getTabs()
    // Only an empty table gets the blank default tab, so repeated calls never add duplicates.
    if (tabList.isEmpty()) {
        sdmDB.bookmarkDao.insert(tab)
        // The in-memory list is rebuilt from the inserted tab rather than read back from the
        // database.
        tabList = mutableListOf(tab)
    }
    TabManager.setInitialTabs(fragment.requireContext().applicationContext, tabList)

    // Switch to Main dispatcher for UI operations
    withContext(Dispatchers.Main) {
        fragment.activity?.recreate()
    }
}
