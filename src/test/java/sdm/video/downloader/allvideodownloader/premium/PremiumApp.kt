/*
 * Launches the app as a returning user for the help and premium tests and offers small helpers
 * over the result. start resets the static state the app keeps between tests, marks the intro as
 * seen and stores whether a purchase is saved. It also grants storage permissions and returns the
 * started activity. The other helpers open the More menu, drain or poll the main looper, and find
 * fragments in the activity's fragment tree.
 */
package sdm.video.downloader.allvideodownloader.premium

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.billing2.AppFlags
import app.mainscreen.MainFragment
import model.TabModel
import org.robolectric.Shadows.shadowOf
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import sdm.video.downloader.allvideodownloader.start.AppStarter
import tabs.TabManager

/** A returning user's start (intro seen, storage granted), optionally with a saved purchase. */
object PremiumApp {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun start(savedPurchase: Boolean = false): FragmentActivity {
        AppStarter.settle()
        // A fresh process: tabs, home screen, database and billing live in static fields.
        TabManager.tabs.clear()
        TabManager.fragments.clear()
        TabManager.currentFragment = TabModel("", MainFragment())
        HomeFragment.instance = null
        MainFragment.languageChanging = false
        MainFragment.pendingRefresh = false
        DownloadDatebase.instance = null
        // The billing fields are cleared too, so a client set by an earlier test is not reused and
        // premium starts off unless savedPurchase sets the stored flag.
        AppFlags.billingClient = null
        AppFlags.billingReady = false
        AppFlags.isPremium = false
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit()
            .putBoolean("introscreenvalue", true).putBoolean("ispremium", savedPurchase).commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO)
        // Only the activity of the returned controller is handed back, cast so tests can reach its
        // support fragment manager.
        return AppStarter.start().get() as FragmentActivity
    }

    /** Taps the browser's More button and returns the menu it shows. */
    fun moreMenu(activity: FragmentActivity): android.view.View {
        find(activity, MainFragment::class.java)!!.binding.moreOptionButtonMain.performClick()
        // Reads the popup that Robolectric recorded last, so this must run right after the click
        // that shows the menu.
        return shadowOf(app).latestPopupWindow.contentView
    }

    fun openMoreMenu(activity: FragmentActivity, entryId: Int) {
        moreMenu(activity).findViewById<android.view.View>(entryId).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (work on the IO dispatcher posts back to it). */
    fun waitFor(condition: () -> Boolean) {
        // Polls up to 200 rounds. Each round advances the looper clock by 20 ms and sleeps 25 ms
        // of real time, about five seconds at most. If the condition never holds, it returns
        // without error and leaves the failure to the caller's next assertion.
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(25)
        }
    }

    fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? = find(activity.supportFragmentManager, type)

    /**
     * Depth-first over the fragment tree: each fragment is tested before its children, and the
     * first match in that order is returned; null means no attached fragment has that type.
     */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
