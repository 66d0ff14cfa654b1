/*
 * Entry screen that applies the saved language and theme, starts interstitial loading, creates the
 * notification channel and forces an immediate Play update. A URL reaches the browser in two ways.
 * Text shared through ACTION_SEND is stored in the companion fields: at launch by onPostCreate,
 * and later by onNewIntent, which opens it at once when home is showing. A URL on the clipboard is
 * picked up by onResume and onWindowFocusChanged and opened on HomeFragment, then cleared.
 * onCreate/onResume and onPause switch InterstitialHelper.isActivityPaused, so it is false only
 * while this activity is in the foreground.
 */
package sdm.video.downloader.allvideodownloader.activities

import ads.AdsController
import ads.InterstitialController
import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import app.ads.InterstitialHelper
import app.billing2.AppFlags
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.ActivityMainBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mainscreen.MainFragment
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import utils.AdState
import utils.LocaleHelper
import java.util.Locale

class MainActivity : BaseActivity() {

    /**
     * Static fields shared across classes: sharedUrl and urlReceived hold a URL that came from a
     * share intent, and while urlReceived is true the clipboard checks are skipped;
     * skipClipboardCheck suppresses exactly one clipboard check and is reset by it.
     */
    companion object {
        @JvmField var permissionGranted: Boolean = false
        @JvmField var urlReceived = false
        @JvmField var sharedUrl: String = ""
        @JvmField var skipClipboardCheck = false
    }

    lateinit var mainBindings: ActivityMainBinding
    /**
     * Set in onCreate from the NavHostFragment; the home checks below compare its current
     * destination id with R.id.homeFragment.
     */
    lateinit var navController: NavController

    /**
     * The update info arrives asynchronously; only an available update that allows the IMMEDIATE
     * type starts the full-screen flow, with request code 1000, whose outcome returns to
     * onActivityResult. A failed lookup has no listener, so nothing happens.
     */
    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    1000
                )
            }
        }
    }

    /**
     * Runs before onCreate, so the locale must be applied here for resources to load in that
     * language. A missing, empty or "pd" value in the "language" preference falls back to the
     * device language; for example, "" on a French device gives "fr". A null newBase is passed to
     * super unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        var newBase: Context? = newBase
        newBase?.let {
            var myLocalString =
                it.getSharedPreferences("Downloader2021_sharedpref", Context.MODE_PRIVATE)
                    .getString("language", "")
            if (myLocalString == null || myLocalString.isEmpty() || myLocalString == "pd")
                myLocalString = Locale.getDefault().language
            newBase = LocaleHelper.setLocale(it, myLocalString)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Only the update flow's code 1000 with any result other than RESULT_OK (declined or failed)
     * gets here. The dialog cannot be dismissed: OK restarts the update check and Cancel finishes
     * the activity, so the user must update or leave.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode != Activity.RESULT_OK) {
            val alertDialog =
                AlertDialog.Builder(this).setTitle(getString(R.string.auto_update_title))
            alertDialog.setIcon(R.drawable.ic_google_play_store)
            alertDialog.setMessage(getString(R.string.auto_update_description))
            alertDialog.setCancelable(false)

            alertDialog.setPositiveButton(getString(R.string.ok)) { dialog, which ->
                checkForAppUpdate()
            }

            alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                finish()
            }
            alertDialog.create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences(
            "Downloader2021_sharedpref",
            Context.MODE_PRIVATE
        )
        // Cleared at creation so the activity counts as foreground from its first screen.
        InterstitialHelper.isActivityPaused = false
        // A saved purchase is read back at start, so a premium user sees no ads from the first screen.
        AppFlags(applicationContext)
        // setTheme must come before super.onCreate and the layout inflation, or the views would be
        // built with the manifest theme; a missing "darkmode" preference gives the light theme.
        setTheme(
            if (sharedPreferences.getBoolean("darkmode", false)) {
                R.style.Theme_VideoDownloader2021_Dark
            } else {
                R.style.Theme_VideoDownloader2021_Light
            }
        )
        super.onCreate(savedInstanceState)
        mainBindings = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBindings.root)

        // Loads an interstitial off the main thread, only for users who are not ad-free; any
        // exception is swallowed so an ad failure cannot break startup. GlobalScope is not
        // cancelled when this activity is destroyed.
        GlobalScope.launch {//inters init
            try {
                if (!AdsController.instance.isAdFree()) {
                    InterstitialController.instance.load(this@MainActivity) { }
                }
            } catch (e: Exception) {
            }
        }

//ads
        AdState.isLoaded = false
//ads
        AdState.isRefreshing = false
//nav comp
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast throws at startup if the layout lacks a NavHostFragment with id
        // nav_host_fragment.
        navController = navHostFragment.navController

//notification
        val packageName = applicationContext.packageName
        // runBlocking holds no suspending call here, so this runs straight through on the main
        // thread. Channels exist only on API 26+, and the channel id is the package name, so
        // notifications must be posted with that id. Creating a channel that already exists does
        // not duplicate it.
        runBlocking {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(
                    NotificationChannel(
                        packageName,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }
//check update
        checkForAppUpdate()

    }

    /**
     * Receives a share while the activity already exists. Only ACTION_SEND with a text/ type and a
     * non-empty EXTRA_TEXT is handled. A send with no MIME type throws at the !! and is caught, so
     * it is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i("url", "onNewIntent: called")
        try {
            val action: String?
            val theType: String?
            if (intent != null) {
                action = intent.action
                theType = intent.type
                if (action == Intent.ACTION_SEND) {
                    Log.i("url", "onNewIntent: Action send")
                    if (theType!!.startsWith("text/")) {
                        Log.i("url", "onNewIntent: Action type text")
                        val handleSendText = intent.getStringExtra(Intent.EXTRA_TEXT)
                        if (handleSendText != null && handleSendText != "") {
                            if (URLUtil.isValidUrl(handleSendText)) {
                                sharedUrl = handleSendText
                                urlReceived = true
                                // If home is showing, the URL opens now; otherwise it stays stored
                                // with urlReceived set.
                                if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment)
                                    HomeFragment.HOLDER.getInstance().openUrl(sharedUrl)

                            } else {
                                Toast.makeText(
                                    this,
                                    getString(R.string.copy_url_is_not_valid),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("url", Unit.toString())
        }
    }


    /**
     * Handles the launching intent after onCreate has set up navigation. Unlike onNewIntent it
     * only stores the URL and never opens it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        Log.i("url", "onPostCreate: called")
        try {
            val action: String?
            val theType: String?
            val intent = intent
            if (intent != null) {
                action = intent.action
                theType = intent.type
                if (action == Intent.ACTION_SEND) {
                    Log.i("url", "onPostCreate: Action send")
                    if (theType!!.startsWith("text/")) {
                        Log.i("url", "onPostCreate: Action type text")
                        val handleSendText = intent.getStringExtra(Intent.EXTRA_TEXT)
                        if (handleSendText != null && handleSendText != "") {

                            if (URLUtil.isValidUrl(handleSendText)) {
                                sharedUrl = handleSendText
                                urlReceived = true
                            } else {
                                Toast.makeText(
                                    this,
                                    getString(R.string.copy_url_is_not_valid),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("url", Unit.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("resumeData", "Activity onResume: ")

        InterstitialHelper.isActivityPaused = false

        // Only runs once the browser fragment has been created, so the home holder and navigation
        // are in place.
        if (MainFragment.fragmentCreated) {
            // A result of 0 is PERMISSION_GRANTED, so the branch below runs when write access is
            // missing.
            val status =
                ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (status != 0) {
                // Navigation is needed for the redirect, so the block is skipped until onCreate
                // has set navController.
                if (this::navController.isInitialized) {
                    permissionGranted = true
                    // Resets home to the browser tab with editing off and the bottom bar on home,
                    // then shows the permission screen on top.
                    HomeFragment.HOLDER.getInstance().apply {
                        downloadsFragment.setEditMode(false)
                        browserFragment.pauseWebView(false)
                        goToFragment(browserFragment)
                        homeTabFragment.setHomeMode(false)
                        binding
                            .bottomNavigation
                            .selectedItemId = R.id.bottomNavigationhomeMenuId

                        this@MainActivity.navController.navigate(
                            R.id.permissionFragment,
                            null,
                            null
                        )
                    }

                }
            } else {
                // Reads the clipboard only with permission granted, home in view and no shared URL
                // pending.
                if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment) {
                    if (!urlReceived) {
                        if (!skipClipboardCheck) {
                            try {
                                val clipboard =
                                    getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                                val item = clipboard?.primaryClip?.getItemAt(0)
                                // An empty clipboard gives the Char 'a'; its string "a" fails
                                // isValidUrl, so nothing opens.
                                val link = item?.text ?: 'a'
                                if (URLUtil.isValidUrl(link.toString())) {
                                    // Clearing before opening stops the same link from opening
                                    // again on the next resume or focus change.
                                    clearClipboard()
                                    Log.i("data", "onResume: link $link")
                                    HomeFragment.HOLDER.getInstance().openUrl("$link")
                                }
                            } catch (e: Exception) {
                            }
                        } else {
                            // The skip covers this one check only; the next resume reads the
                            // clipboard again.
                            skipClipboardCheck = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Repeats the clipboard check whenever the window gains focus on API 28+. When onResume has
     * already taken the link, the clipboard is now empty, so it does not open twice.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (hasFocus) {
                if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.homeFragment) {
                    if (!urlReceived) {
                        if (!skipClipboardCheck) {
                            val clipboard =
                                getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            val item = clipboard?.primaryClip?.getItemAt(0)
                            val link = item?.text ?: 'a'
                            if (URLUtil.isValidUrl(link.toString())) {
                                Log.i("data", "onWindowFocusChanged: link $link")
                                clearClipboard()
                                HomeFragment.HOLDER.getInstance().openUrl("$link")

                            }
                        } else {
                            skipClipboardCheck = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the clip with empty plain text, which the checks above read as "" and reject as a
     * URL.
     */
    fun clearClipboard() {
        val clipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipBoard.setPrimaryClip(ClipData.newPlainText("sample data", ""))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Log.i("resumeData", "Activity onPause: ")
        // Marks the activity as background until onResume clears the flag again.
        InterstitialHelper.isActivityPaused = true
    }

}
