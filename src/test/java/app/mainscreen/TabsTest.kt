package app.mainscreen

import androidx.fragment.app.FragmentActivity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import app.mainscreen.BrowserHost.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import org.robolectric.android.controller.ActivityController
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment
import tabs.TabManager

/** Tabs from the browser's tab counter: a new tab, a switch, a close. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    /** Taps the shown browser's tab counter and waits for the tabs screen to list every tab. */
    private fun openTabsScreen(controller: ActivityController<*>): TabsFragment {
        // Tapping the counter of the browser now shown, so this also works after a tab switch.
        shownBrowser().binding.tabCount.performClick()
        val host = (controller.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val screen = await { host.childFragmentManager.fragments.lastOrNull() as? TabsFragment }
        // The screen can appear before its cards are bound, so also wait until there is one card
        // per tab.
        return await { screen.takeIf { it.binding.tabsList.childCount == TabManager.tabs.size } }
    }

    /**
     * The index is the card's position in the list, which follows TabManager's order.
     */
    private fun TabsFragment.card(index: Int, id: Int): View = binding.tabsList.getChildAt(index).findViewById(id)

    /**
     * Fails if the home screen is not showing a MainFragment.
     */
    private fun shownBrowser() = HomeFragment.instance!!.currentFragment as MainFragment

    /** Waits until the home screen is back and shows the current tab's browser. */
    private fun backHome(): MainFragment =
        await { (HomeFragment.instance?.currentFragment as? MainFragment)?.takeIf { it === TabManager.currentFragment.fragment && it.isResumed } }

    @Test
    fun newTabThenSwitchBackThenCloseTheOther() {
        val (controller, _) = BrowserHost.open()
        openTabsScreen(controller).binding.addnewTab.performClick()
        // Adding from the tabs screen returns home with the new tab current, and the counter reads
        // "2".
        val second = backHome()
        assertEquals(2, TabManager.tabs.size)
        assertEquals("2", second.binding.tabCount.text.toString())

        val screen = openTabsScreen(controller)
        // the shown tab's card shows its page as a picture drawn from the browser's view (no resource: not a placeholder)
        await { ((screen.card(1, R.id.fragmnetViewer) as ImageView).drawable as? BitmapDrawable)?.takeIf { shadowOf(it).createdFromResId == -1 } }
        // Tapping the first card's body switches to that tab without closing anything.
        screen.card(0, R.id.fragMainLayout).performClick()
        val first = backHome()
        assertSame(TabManager.fragments[0], TabManager.currentFragment)
        assertEquals(0, TabManager.selectedIndex)

        // Closing the other card leaves only the current tab, and the shown browser stays the same
        // object.
        openTabsScreen(controller).card(1, R.id.fragClose).performClick()
        assertEquals(listOf(TabManager.currentFragment), TabManager.fragments.toList())
        assertEquals(1, TabManager.tabs.size)
        assertSame(first, shownBrowser())
    }

    /** Opens the tabs screen's menu and taps one of its entries. */
    private fun TabsFragment.menu(id: Int) {
        binding.menuButton.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
    }

    @Test
    fun theLastTabStaysAndAnIncognitoTabKeepsItsPagesOutOfHistory() {
        val (controller, _) = BrowserHost.open()
        val screen = openTabsScreen(controller)
        // With a single tab, closing it is refused: a toast, and the tab count stays 1.
        screen.menu(R.id.close_current_tab_tabsmenu)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.at_least_one_req), ShadowToast.getTextOfLatestToast())
        assertEquals(1, TabManager.tabs.size)

        screen.menu(R.id.incognito_tab_tabsmenu) // the new tab is listed and current; back goes to it
        await { screen.binding.tabsList.takeIf { it.childCount == 2 } }
        // Leaving the tabs screen shows the incognito tab just opened, as it is now current.
        controller.get().onBackPressed()
        val incognito = backHome()
        assertTrue(TabManager.tabs[1].isIncognito)
        // Robolectric's WebView loads no page, so the title callback that would record a visit is
        // fired by hand.
        incognito.binding.dailymotionButton.performClick()
        val web = incognito.binding.webView
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Dailymotion home")
        assertTrue(incognito.isRestored)
        Thread.sleep(500) // a history insert would run on IO by now
        // downloadedFileDao holds the history rows, as StoreDaoTest shows; an incognito visit must
        // add none.
        assertEquals(emptyList<Any>(), DownloadDatebase.instance!!.downloadedFileDao.all)
    }

    @Test
    fun closeAllLeavesOneBlankTab() {
        val (controller, _) = BrowserHost.open()
        openTabsScreen(controller).binding.addnewTab.performClick()
        backHome()
        openTabsScreen(controller).menu(R.id.close_all_tabs_tabsmenu)
        // Close-all replaces everything with one about:blank tab, saved and in memory; wait until
        // both agree.
        val rows = await { DownloadDatebase.instance!!.bookmarkDao.getAllEntries().takeIf { it.size == 1 && it[0].url == "about:blank" && TabManager.tabs.size == 1 } }
        // The one saved row belongs to the one live tab.
        assertEquals(listOf(rows[0].fragmentId), TabManager.tabs.map { it.fragmentId })
        assertEquals(1, TabManager.fragments.size)
    }

    @Test
    fun theFirstCardShowsItsCloseButtonOnceASecondTabOpens() {
        val (controller, _) = BrowserHost.open()
        val screen = openTabsScreen(controller)
        // With a single tab, its card hides the close button.
        assertEquals(View.GONE, screen.card(0, R.id.fragClose).visibility)
        screen.menu(R.id.incognito_tab_tabsmenu) // the screen stays and lists both tabs
        await { screen.binding.tabsList.takeIf { it.childCount == 2 } }
        assertEquals(View.VISIBLE, screen.card(0, R.id.fragClose).visibility)
        assertEquals(View.VISIBLE, screen.card(1, R.id.fragClose).visibility)
    }

    @Test
    fun aDoubleTapOnACloseButtonClosesOnlyThatTab() {
        val (controller, _) = BrowserHost.open()
        repeat(2) {
            openTabsScreen(controller).binding.addnewTab.performClick()
            backHome()
        }
        // Two additions after the first tab give exactly three fragments; the last one added is
        // current.
        val (_, second, third) = TabManager.fragments.toList()
        assertSame(third, TabManager.currentFragment)
        val screen = openTabsScreen(controller)
        // The view is kept so the second tap hits the same card while it is being removed.
        val close = screen.card(0, R.id.fragClose)
        close.performClick()
        close.performClick() // the closed card is still shown as it goes
        await { screen.binding.tabsList.takeIf { it.childCount == 2 } }
        assertEquals(listOf(second, third), TabManager.fragments.toList())
        // The adapter's list matches TabManager's, so the second tap closed nothing more.
        assertEquals(listOf(second, third), screen.adapter.tabs.toList())
    }
}
