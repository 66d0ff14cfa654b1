/*
 * Drives the browser activity's back key from a real app start through BrowserHost and checks
 * where each press lands. The cases are walking the WebView's history before leaving a site for
 * the shortcut grid, closing the feedback box, the double-press exit on the grid, and the return
 * from another bottom tab to the browser. Each test opens its own host, which first clears
 * TabManager's static tabs.
 */
package app.mainscreen

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import tabs.TabManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.R

/** The back key on the browser screen, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BackKeyTest {
    @Test
    fun backWalksTheWebHistoryThenLeavesTheSiteForTheGrid() {
        val (controller, main) = BrowserHost.open()
        main.binding.dailymotionButton.performClick()
        val web = shadowOf(main.binding.webView)
        // the host's history: the site's first page, then a link the page followed
        web.pushEntryToHistory("https://www.dailymotion.com/")
        web.pushEntryToHistory("https://www.dailymotion.com/video/x1")
        // With two history entries the first press goes back within the site, so the web layout
        // stays shown and the grid stays hidden.
        controller.get().onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertEquals(View.GONE, main.binding.homeLayout.visibility)
        // The second press, now on the site's first page, hides the web layout and shows the grid
        // again.
        controller.get().onBackPressed()
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
        assertEquals(View.GONE, main.binding.webLayout.visibility)
    }

    @Test
    fun backFromTheTwitterBoxReturnsToTheGrid() {
        val (controller, main) = BrowserHost.open()
        main.binding.feedbackButton.performClick()
        assertEquals(View.VISIBLE, main.binding.twitterLayout.visibility)
        controller.get().onBackPressed()
        assertEquals(View.GONE, main.binding.twitterLayout.visibility)
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
    }

    @Test
    fun backTwiceOnTheGridWithinASecondExits() {
        val (controller, main) = BrowserHost.open()
        val activity = controller.get()
        main.binding.dailymotionButton.performClick()
        activity.onBackPressed() // the site's first page: back to the grid
        assertEquals(View.VISIBLE, main.binding.homeLayout.visibility)
        // The first press on the grid only shows the tap-again toast and keeps the activity.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.tap_agai_to_exit), ShadowToast.getTextOfLatestToast())
        Thread.sleep(1300) // past the window: the next press only warns again
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // Pressed straight after that warning, inside the window, the activity finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromAnotherBottomTabReturnsToTheBrowser() {
        val (controller, _) = BrowserHost.open()
        val home = HomeFragment.instance!!
        // Switching the bottom navigation to downloads replaces the shown fragment with one that
        // is not the browser.
        home.binding.bottomNavigation.selectedItemId = R.id.bottomNavigationDownloadMenuId
        assertFalse(home.currentFragment is MainFragment)
        // Back then selects the home item again and shows the current tab's fragment instead of
        // exiting.
        controller.get().onBackPressed()
        assertSame(TabManager.currentFragment.fragment, home.currentFragment) // the current tab's browser
        assertEquals(R.id.bottomNavigationhomeMenuId, home.binding.bottomNavigation.selectedItemId)
        assertFalse(controller.get().isFinishing)
    }
}
