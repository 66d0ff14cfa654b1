/*
 * Exercises the browser screen from the app's start. Each test opens the host, clicks a shortcut
 * or loads a page, and then fires the WebView's client callbacks directly. It checks the database
 * rows, TabManager state, toasts and views those callbacks produce. Rows written off the main
 * thread are polled with await, which idles the main looper between tries.
 */
package app.mainscreen

import android.view.View
import app.mainscreen.BrowserHost.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.WebSettings
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sdm.video.downloader.allvideodownloader.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import tabs.TabManager

/** The browser screen from the app's start: shortcuts, page callbacks, bookmarking, back. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    @Test
    fun shortcutOpensItsSiteAndBackReturnsToTheGrid() {
        val (controller, main) = BrowserHost.open()
        main.binding.dailymotionButton.performClick()
        assertEquals("https://www.dailymotion.com/", shadowOf(main.binding.webView).lastLoadedUrl)
        assertEquals(View.GONE, main.binding.homeLayout.visibility)
        controller.get().onBackPressed()
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
    }

    @Test
    fun aPageTitleSavesAHistoryRowWithItsFavicon() {
        val (_, main) = BrowserHost.open()
        main.binding.dailymotionButton.performClick()
        val web = main.binding.webView
        // A received title leads to one row in downloadedFileDao's table: the page URL, the title,
        // and a favicon URL built from the page's host.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Dailymotion home")
        val row = await { DownloadDatebase.instance?.downloadedFileDao?.all?.singleOrNull() }
        assertEquals("Dailymotion home", row.websiteTitle)
        assertEquals("https://www.dailymotion.com/", row.url)
        assertEquals("https://www.google.com/s2/favicons?sz=64&domain_url=www.dailymotion.com", row.favicon)
    }

    @Test
    fun aUrlChangeUpdatesTheCurrentTabInTabManagerAndItsSavedRow() {
        val (_, main) = BrowserHost.open()
        main.binding.dailymotionButton.performClick()
        val web = main.binding.webView
        val url = "https://www.dailymotion.com/video/x1"
        // A visited-history change writes a row whose fragmentId is the current tab's tag, and
        // moves that tab's URL in TabManager to the new page.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, url, false)
        val row = await { DownloadDatebase.instance!!.bookmarkDao.getAllEntries().singleOrNull()?.takeIf { it.url == url } }
        assertEquals("https://www.google.com/s2/favicons?sz=64&domain_url=www.dailymotion.com", row.favicon)
        assertEquals(row.fragmentId, TabManager.currentFragment.tag)
        assertEquals(url, TabManager.INSTANCE.getTabItem(TabManager.currentFragment).url)
    }

    @Test
    fun titledPageIsBookmarkedOnce() {
        val (_, main) = BrowserHost.open()
        main.loadUrl("https://www.dailymotion.com/video/x8k2q1z")
        val web = main.binding.webView
        shadowOf(web).webChromeClient.onReceivedTitle(web, "A video")
        // The header icon saves one historyDao row for the loaded URL, with the title received
        // before it and a favicon ending in the page's domain.
        main.binding.headerIcon.performClick()
        val rows = await { DownloadDatebase.instance?.historyDao?.findByUrl("https://www.dailymotion.com/video/x8k2q1z")?.takeIf { it.isNotEmpty() } }
        assertEquals("A video", rows.single().websiteTitle)
        assertTrue(rows.single().favicon.endsWith("domain_url=www.dailymotion.com"))
        // A second click finds the URL already saved and answers with the already-added toast.
        main.binding.headerIcon.performClick()
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(sdm.video.downloader.allvideodownloader.R.string.already_added_to_boookmark) } }
    }

    @Test
    fun pullToRefreshReloadsTheOpenedPage() {
        val (_, main) = BrowserHost.open()
        main.binding.dailymotionButton.performClick()
        val web = main.binding.webView
        web.loadUrl("https://www.dailymotion.com/video/x1") // the page follows a link
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so the test
        // reads it by reflection to fire a pull.
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(main.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh loads the shortcut's first page again, not the link loaded after it.
        assertEquals("https://www.dailymotion.com/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theHomeAdWithNoFillHidesItsContainerAndRoundsTheCard() {
        val (_, main) = BrowserHost.open()
        // With no ad filled, the home layout's background ends up as the rounded drawable; await
        // waits for that change, and then the ad container is expected hidden.
        await { main.binding.homeLayout.background?.takeIf { shadowOf(it).createdFromResId == R.drawable.round_home_corner_10 } }
        assertEquals(View.GONE, main.binding.parentNativeContainer.visibility)
    }

    @Test
    fun offlineNoAdIsAskedForAndTheHotVideosCardIsRounded() {
        val (_, main) = BrowserHost.open { app ->
            shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        assertEquals(View.GONE, main.binding.parentNativeContainer.visibility)
        assertEquals(R.drawable.round_home_corner_10, shadowOf(main.binding.hotVideoLayout.background).createdFromResId)
    }

    @Test
    fun inDarkModeSitesAreForcedDark() {
        val (_, main) = BrowserHost.open { it.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putBoolean("darkmode", true).commit() }
        main.binding.dailymotionButton.performClick()
        // The darkmode flag stored before the start makes the site's WebView force dark.
        assertEquals(WebSettings.FORCE_DARK_ON, main.binding.webView.settings.forceDark)
    }
}
