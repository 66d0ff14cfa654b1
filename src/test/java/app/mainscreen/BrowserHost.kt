package app.mainscreen

import android.Manifest
import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sdm.video.downloader.allvideodownloader.start.AppStarter
import model.TabModel
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import tabs.TabManager

/** The host's part for the browser tests: a returning user (intro seen), storage granted, the WebView package present; then the real start. */
object BrowserHost {
    fun open(saved: (Application) -> Unit = {}): Pair<ActivityController<*>, MainFragment> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Marks the intro as seen, so the start goes straight to the main screen.
        app.getSharedPreferences("Downloader2021_sharedpref", 0).edit().putBoolean("introscreenvalue", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The start looks for this package before it shows the browser.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        AppStarter.settle()
        // TabManager's tabs are static: a new process starts without them, a test's JVM does not.
        TabManager.tabs.clear(); TabManager.fragments.clear(); TabManager.selectedIndex = 0
        TabManager.currentFragment = TabModel("", MainFragment())
        MainFragment.languageChanging = false // the once-per-process tab restore flag
        // Dropping the singleton makes the start open the database anew, not reuse one an earlier
        // test opened.
        DownloadDatebase.instance = null
        // Runs after the resets and before the start, so the caller's preferences or system state
        // are in place when the activity is first created.
        saved(app)
        val controller = AppStarter.start()
        // The restore puts a new, not yet shown MainFragment into TabManager.currentFragment: wait for it
        // (so it cannot land in a later test), then hand back the fragment the home screen shows.
        await { TabManager.currentFragment.takeIf { it in TabManager.fragments } }
        return controller to (HomeFragment.instance!!.currentFragment as MainFragment)
    }

    /** Runs the main looper until [get] gives a value; IO work posts its results there. */
    fun <T : Any> await(timeoutMs: Long = 15_000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idles before the first check, so results already posted count on the first try.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            // A null from get keeps polling; past timeoutMs this throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "nothing within $timeoutMs ms" }
            // The short sleep lets background threads post their results before the next idle.
            Thread.sleep(10)
        }
    }
}
