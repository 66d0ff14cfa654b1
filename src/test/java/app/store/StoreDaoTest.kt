/*
 * Opens the app's Room database fresh for each test and exercises the DAO of each table, named as
 * the app names them. historyDao holds Bookmark rows, downloadedFileDao holds HistoryEntry rows,
 * and bookmarkDao holds TabsFile rows. Each test inserts rows, checks that listings come newest
 * first or skip certain rows, then deletes. The download count is read as LiveData, so its values
 * are gathered by pumping the main looper.
 */
package app.store

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import download.DownloadFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import java.time.Duration
import sdm.video.downloader.allvideodownloader.start.AppStarter

/** The app's database file through its DAOs, each reached by the getter its callers use. */
@RunWith(RobolectricTestRunner::class)
class StoreDaoTest {
    /**
     * This is the shared handle from getInstance; close() ends it after every test.
     */
    private lateinit var db: DownloadDatebase

    @Before fun open() {
        AppStarter.settle()
        // Clearing the static instance makes getInstance build a new handle instead of reusing one
        // left by an earlier test's Application.
        DownloadDatebase.instance = null
        db = DownloadDatebase.getInstance(ApplicationProvider.getApplicationContext())
    }

    @After fun close() {
        db.close()
        // Cleared again so the next test cannot receive the closed handle.
        DownloadDatebase.instance = null
    }

    @Test fun bookmarksAreStoredListedNewestFirstAndDeleted() {
        val dao = db.historyDao
        assertTrue(dao.all.isEmpty())
        dao.insertAll(Bookmark(0, "b1", "One", "https://one.example/", "f1"), Bookmark(0, "b2", "Two", "https://two.example/", "f2"))
        // b1 was inserted first, yet b2 is listed first: all orders newest first.
        assertEquals(listOf("b2", "b1"), dao.all.map { it.bookmarkId })
        assertEquals("One", dao.findByUrl("https://one.example/").single().websiteTitle)
        dao.deleteByBookmarkId("b2")
        assertEquals(listOf("b1"), dao.all.map { it.bookmarkId })
        dao.deleteAll()
        assertTrue(dao.all.isEmpty())
    }

    @Test fun historyIsStoredListedNewestFirstAndCleared() {
        val dao = db.downloadedFileDao
        dao.insertAll(HistoryEntry(0, "h1", "One", "https://one.example/", "f1", "1"))
        dao.insertAll(HistoryEntry(0, "h2", "Two", "https://two.example/", "f2", "2"))
        // This orders newest first too, across two separate inserts.
        assertEquals(listOf("h2", "h1"), dao.all.map { it.historyId })
        dao.deleteByHistoryId("h1")
        assertEquals(listOf("Two"), dao.all.map { it.websiteTitle })
        dao.deleteAll()
        assertTrue(dao.all.isEmpty())
    }

    @Test fun tabsAreStoredUpdatedAndDroppedIncognitoFirst() {
        val dao = db.bookmarkDao
        dao.insertAll(TabsFile(0, "t1", "1", "New_Tab", "about:blank", "", false), TabsFile(0, "t2", "1", "New_Tab", "about:blank", "", true))
        // all leaves out t2, the row whose last flag is true. The cast is needed because all is
        // not typed as TabsFile.
        assertEquals(listOf("t1"), dao.all.map { (it as TabsFile).fragmentId })
        // The return value is the number of rows changed; here exactly one row matches fragment id
        // t1.
        assertEquals(1, dao.updateTab("https://site.example/", "Site", "https://site.example/f.png", "t1"))
        assertEquals("Site", dao.allEntries.single { it.fragmentId == "t1" }.title)
        // deleteIncognito removes only flagged rows, so t1 survives.
        dao.deleteIncognito()
        assertEquals(listOf("t1"), dao.allEntries.map { it.fragmentId })
        dao.deleteById("t1")
        assertTrue(dao.allEntries.isEmpty())
    }

    @Test fun downloadRowsAreCountedForTheBadge() {
        val dao = db.downloadFileDao
        val counts = mutableListOf<Int?>()
        // Every value the LiveData emits is recorded. The first value, from the empty table, is
        // expected to be 0.
        dao.countDownloads().observeForever { counts.add(it) }
        // Each wait covers exactly one new emission: insert gives 1 and delete gives back 0, hence
        // [0, 1, 0].
        waitFor { counts.size == 1 }
        dao.insertDownloads(DownloadFile(0, "vimeo", "Clip", "https://v.example/1.mp4", "https://vimeo.com/1", "", "VID-1.mp4", "720p", "", "7", "/d/VID-1.mp4", "VID-1.mp4"))
        waitFor { counts.size == 2 }
        dao.deleteDownload(dao.allDownloads.single())
        waitFor { counts.size == 3 }
        assertEquals(listOf(0, 1, 0), counts)
    }

    /**
     * waitFor does not throw when time runs out; the final assertEquals then reports the short
     * list.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Advancing the main looper by 20 ms delivers posted LiveData values. The sleep gives
            // the background query thread time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
