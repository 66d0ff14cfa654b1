package app.mainscreen

import app.store.TabsFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import tabs.TabManager

/** Tabs saved by the last run come back into TabManager at start, the last selected one current; incognito ones leave the table. */
@RunWith(RobolectricTestRunner::class)
class TabRestoreTest {
    @Test
    fun savedTabsAreRestoredWithTheLastSelected() {
        // The rows and the "lasttab" preference are written in the block given to open, before the
        // restore reads them.
        BrowserHost.open { app ->
            MainFragment.languageChanging = false // the once-per-process restore flag, static like the tabs
            DownloadDatebase.getInstance(app).bookmarkDao.insertAll(
                TabsFile(0, "tab-a", "1", "A", "https://vimeo.com/", "", false),
                TabsFile(0, "tab-b", "2", "B", "https://www.dailymotion.com/", "", true))
            // "lasttab" is a position in the saved list: 1 selects tab-b, the second row.
            app.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putInt("lasttab", 1).commit()
        }
        // The restore is not immediate: wait until both saved tabs have fragments.
        BrowserHost.await { TabManager.fragments.takeIf { it.size == 2 } }
        assertEquals(listOf("tab-a", "tab-b"), TabManager.tabs.map { it.fragmentId })
        assertEquals(1, TabManager.selectedIndex)
        assertSame(TabManager.fragments[1], TabManager.currentFragment)
        // The incognito tab lives only in memory from now on; the other stays saved.
        assertEquals(listOf("tab-a"), BrowserHost.await { DownloadDatebase.instance!!.bookmarkDao.getAllEntries().takeIf { it.size == 1 } }.map { it.fragmentId })
    }
}
