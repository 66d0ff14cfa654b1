/*
 * Runs a browser-like screen that shows either a home layout or a WebView loaded with the current
 * tab's URL, and receives video details from page scripts through getData, which loadUrl exposes
 * to JavaScript under the name "mJava". getData checks connectivity, shows a progress dialog, then
 * picks one branch by a case-insensitive substring test on the platform string and passes the
 * links to a per-site handler or task; several branches build a VideoApiData and call
 * showDownloadSheet directly. showDownloadSheet shows one selectable card per entry in video_urls,
 * fills in each size in the background, and hands the selected URL and label to
 * DownloadClickListener. The Retrofit clients and the download database are shared statics built
 * once on first use, and SearchState is global state that fetchTwitterVideo resets before each
 * lookup and reads back through a listener. Most view methods first check that binding is
 * initialized, because mainBinding throws when it is not.
 */
package app.mainscreen

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.ads.NativeAdLoader
import app.ads.InterstitialHelper
import app.billing2.AppFlags
import app.databinding.AfterDownloadButtonBinding
import databinding.BottomSheetDownloadBinding
import app.databinding.FeedbackDialogBinding
import databinding.MainBinding
import app.dialog.ProgressDialogHolder
import tabs.TabManager
import app.layouts.LayoutDownloadOptionBinding
import app.network.RetrofitClientPro
import app.store.SaveValue
import app.store.TabsFile
import dailymotion.scraper.TwitterMainJsCallback
import dailymotion.scraper.TwitterTimeoutTimer
import dailymotion.scraper.SearchState
import app.ui.handlers.ActionClickListener
import app.ui.handlers.MainScreenClickListener
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.Retrofit.RetrofitServiceForVideosPro
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import sdm.video.downloader.allvideodownloader.api.pinterestApi.RetrofitServiceForPinterest
import sdm.video.downloader.allvideodownloader.api.vimeoApi.CommonVimeoApi
import sdm.video.downloader.allvideodownloader.api.vimeoApi.RetrofitServiceForVimeoApi
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment

@SuppressLint("JavascriptInterface")
class MainFragment : BaseHiltFragment() {
    /**
     * The three services are created in onCreate from shared Retrofit instances and are unusable
     * before it runs.
     */
    lateinit var videosService: RetrofitServiceForVideosPro
    lateinit var vimeoService: RetrofitServiceForVimeoApi
    lateinit var pinterestService: RetrofitServiceForPinterest
    /**
     * Assigned only by loadUrl on its non-twitter path; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var url: String
    /**
     * Read in loadUrl for the "darkmode" flag and in changeLanguage for the editor, so it must be
     * assigned before either runs.
     */
    lateinit var sharedPref: SaveValue
    @JvmField var hasVideoList = false
    /**
     * Holds the isIncognito flag of the tab that was current when onCreate ran.
     */
    @JvmField var isRestored = false
    lateinit var binding: MainBinding
    /**
     * Every view access goes through this getter, which throws while binding is unset; that is why
     * setHomeMode, setHeaderIconVisible, pauseWebView and updateDownloadCount check
     * ::binding.isInitialized first.
     */
    val mainBinding: MainBinding get() = binding
    /**
     * Built in onViewCreated and registered against viewLifecycleOwner, so the dispatcher drops it
     * when the view is destroyed and a new one is added for each new view.
     */
    lateinit var backPressedCallback: MainBackPressCallback
    /**
     * Null until onViewCreated copies the shared DownloadDatebase.instance into it.
     */
    @JvmField var downloadDatabase: DownloadDatebase? = null
    /**
     * Set to the requested URL each time loadUrl takes its non-twitter path.
     */
    @JvmField var pageUrl = ""
    var lastPlatform = ""
    @JvmField var lastVideoUrl = ""
    @JvmField var lastTitle = ""
    @JvmField var lastPath = ""

    /**
     * A PNG held as a data: URL string, so it needs neither a network fetch nor a resource file.
     */
    var downloadIconUrl =
        "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEYAAABGCAYAAABxLuKEAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVySURBVHgB7ZxPbBtFFMa/mY3VBjWOfahITrgqEQEhNZyQuOBIIMEpLVxBTa5c2twqDm1ygBOoQRWnHuqKE0i0zY0DUs2lElziSECBRGIRRUnFIcaJmqRrz2Pe2m5ie2Pv2rtrZ+2flOwfzybyp5k38+a9twIhsvPK6SllGVMCYgpCvUCkj2VSdU1N3SYPkP4RqwTKyVgpd+rXf3MICYEAoVQiUThxYlYqMUMsBiiBjhB5IVRWC7ocs5AdNjdNBEQgwmxPjqVRwjUC0ggQIegeQd6O/7FxDz7jqzCFibFZfbiGxqERNKb+WYyvbWbgE74Iwz2ESriF8AWpx4RPAnUkzO7kWKqoBQl6yHhFAhnDwmInNkiiTXZeev6SVRIrvSYKo4BZKyZWKkO7LTz3GJ5pdmLD2rDSZRwDJMTSqbWNeXjEkzA8dHQv0TMAncMxQq+JckMWXfAytFwLUxYF99F9A9supl77TLsVx5UwERClimtxWgoTIVGquBKn5axUtimREYVJFWPi7paeRJo1airM9sT49eNmaN2gZ9SpmJ5Zm7U5cihV1gC3EGFI0vzo74+XnD5zFKYyLa907g33OiIfs+g1J3vjOJS0sV2IvigMJYox51HRIExlCF1En8AuzfaLepukDqce09QoRRESjb2mRphKb0mh/0jVO5w1xld/+CdCEib29jvASLxpG3r0CMWfHiAkTL2Pc6Z68UyYwtnx85B0FyHx3Fffwnj9jaZtSj8+wJMP30dYCML0yPpmls8PhpKhZtHviAP7agvD6xZtgWbQ5/AMVXUVbGH0uiWNATZSh3vso30l6DwG2HAMzD7aVyTfxACbcmBQC7MzcXqqP5b/bqHElg4ly5KUaQyowdDxdQklUxhQAw8nKSO4EdUxQqW08RUD+1KHIHFuiAI2vCc/XoR8+dWG+073nNqw61CPevgL9j69iiAR2nEkBIiIx+0v50YIN7AoTz54D7RdQJC0Hbt2CxUKtiOoHv6MTglLFCZwYZiqOMXvv0O78LNhicKEIgzD4ux+NIfinW/gFUs/w8+GJQrDwpgIkd0rlzyJw6Ls6WdCxgytxxzGrThdEoWzI/JST9qr6AIsjnX75pGfP83c7IooZSgviaSJLrH3yVXs3/i84T7f2w94ndIMBbEqBSi0pGInnt74rEYcPud7XUUqc0iilFMw0E0OC9F1UTTKUFk7SlCYGN8a7MlUEfn42kbSnpW6PZx6CRLqBz7awihJyxhgoz1rO/3eHkocMjBiJ7fgM+xADn8ZTIrN3pXLUP/8Db8pWTiTNDfNIb5Imvn89sRY1u9kZjEy2jLa2EuQoOWk+djk84OVL2ERfY6AzBycH8LvoD4PpaG33kUQWHe+hs84B/WZfsi7a8Lc4aqVhhy8MFNBeoia3sI0eNeCMIf+o8G+NgjD+SG6G2XRP2ScCr8c92OKBvcarmKNOiKv1y2Os7GjMMnfNk3qi+mb5pNH1BQcuYM3ur6xREp8gYjC361Z7WTT6hN2FYZiw/c59x6RQqxqD7rpd2q658uuQtGgCwh5wzxgzJLVOlHKVSHX1uRYyohIIZc2ttNJPwq5qkRAHNeiMK7DJzxTlQxMc+Eljh1i1Yso9hNog//Oji8JSd2KbXiCZx9V2l1ge+nlubYr9csOp7jeu3vFIk+kFkfXnQu1Wj6NDmC7I0tYED1WxsMuTdHCXLKDVxj48tKLLr4FpB6TneBqPUAn+CJMlcFrUlrAlSzCUBeJRKAZ5/YugPbp/OghDn87OCprn7QQNKNj5GlfXsWkY2Ac7lH7+xmvM42n/4QQ4Sx0O+FayVQ5jVYkKsmRqbqmJv/SguYUyb9YDA4ln1oL7+Vd/wNgzUg4ILUJiwAAAABJRU5ErkJggg=="
    @JvmField var pngDataUrlB =
        "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEYAAABGCAYAAABxLuKEAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVySURBVHgB7ZxPbBtFFMa/mY3VBjWOfahITrgqEQEhNZyQuOBIIMEpLVxBTa5c2twqDm1ygBOoQRWnHuqKE0i0zY0DUs2lElziSECBRGIRRUnFIcaJmqRrz2Pe2m5ie2Pv2rtrZ+2flOwfzybyp5k38+a9twIhsvPK6SllGVMCYgpCvUCkj2VSdU1N3SYPkP4RqwTKyVgpd+rXf3MICYEAoVQiUThxYlYqMUMsBiiBjhB5IVRWC7ocs5AdNjdNBEQgwmxPjqVRwjUC0ggQIegeQd6O/7FxDz7jqzCFibFZfbiGxqERNKb+WYyvbWbgE74Iwz2ESriF8AWpx4RPAnUkzO7kWKqoBQl6yHhFAhnDwmInNkiiTXZeev6SVRIrvSYKo4BZKyZWKkO7LTz3GJ5pdmLD2rDSZRwDJMTSqbWNeXjEkzA8dHQv0TMAncMxQq+JckMWXfAytFwLUxYF99F9A9supl77TLsVx5UwERClimtxWgoTIVGquBKn5axUtimREYVJFWPi7paeRJo1airM9sT49eNmaN2gZ9SpmJ5Zm7U5cihV1gC3EGFI0vzo74+XnD5zFKYyLa907g33OiIfs+g1J3vjOJS0sV2IvigMJYox51HRIExlCF1En8AuzfaLepukDqce09QoRRESjb2mRphKb0mh/0jVO5w1xld/+CdCEib29jvASLxpG3r0CMWfHiAkTL2Pc6Z68UyYwtnx85B0FyHx3Fffwnj9jaZtSj8+wJMP30dYCML0yPpmls8PhpKhZtHviAP7agvD6xZtgWbQ5/AMVXUVbGH0uiWNATZSh3vso30l6DwG2HAMzD7aVyTfxACbcmBQC7MzcXqqP5b/bqHElg4ly5KUaQyowdDxdQklUxhQAw8nKSO4EdUxQqW08RUD+1KHIHFuiAI2vCc/XoR8+dWG+073nNqw61CPevgL9j69iiAR2nEkBIiIx+0v50YIN7AoTz54D7RdQJC0Hbt2CxUKtiOoHv6MTglLFCZwYZiqOMXvv0O78LNhicKEIgzD4ux+NIfinW/gFUs/w8+GJQrDwpgIkd0rlzyJw6Ls6WdCxgytxxzGrThdEoWzI/JST9qr6AIsjnX75pGfP83c7IooZSgviaSJLrH3yVXs3/i84T7f2w94ndIMBbEqBSi0pGInnt74rEYcPud7XUUqc0iilFMw0E0OC9F1UTTKUFk7SlCYGN8a7MlUEfn42kbSnpW6PZx6CRLqBz7awihJyxhgoz1rO/3eHkocMjBiJ7fgM+xADn8ZTIrN3pXLUP/8Db8pWTiTNDfNIb5Imvn89sRY1u9kZjEy2jLa2EuQoOWk+djk84OVL2ERfY6AzBycH8LvoD4PpaG33kUQWHe+hs84B/WZfsi7a8Lc4aqVhhy8MFNBeoia3sI0eNeCMIf+o8G+NgjD+SG6G2XRP2ScCr8c92OKBvcarmKNOiKv1y2Os7GjMMnfNk3qi+mb5pNH1BQcuYM3ur6xREp8gYjC361Z7WTT6hN2FYZiw/c59x6RQqxqD7rpd2q658uuQtGgCwh5wzxgzJLVOlHKVSHX1uRYyohIIZc2ttNJPwq5qkRAHNeiMK7DJzxTlQxMc+Eljh1i1Yso9hNog//Oji8JSd2KbXiCZx9V2l1ge+nlubYr9csOp7jeu3vFIk+kFkfXnQu1Wj6NDmC7I0tYED1WxsMuTdHCXLKDVxj48tKLLr4FpB6TneBqPUAn+CJMlcFrUlrAlSzCUBeJRKAZ5/YugPbp/OghDn87OCprn7QQNKNj5GlfXsWkY2Ac7lH7+xmvM42n/4QQ4Sx0O+FayVQ5jVYkKsmRqbqmJv/SguYUyb9YDA4ln1oL7+Vd/wNgzUg4ILUJiwAAAABJRU5ErkJggg=="

    /**
     * Companion fields are shared by every MainFragment instance, so a value set for one tab is
     * seen by all tabs.
     */
    companion object {
        /**
         * Cleared by changeLanguage just before the activity is restarted.
         */
        @JvmField var languageChanging = false
        /**
         * Set to true in onCreate; nothing in this class sets it back to false.
         */
        var fragmentCreated = false
        @JvmField var pendingRefresh = false
        /**
         * Built lazily in onCreate on the first run only, then reused by later instances.
         */
        var pinterestRetrofit: Retrofit? = null
    }

    /**
     * Wraps one link as a single mp4 option and opens the sheet on the main thread. The resolution
     * "480 " has a trailing space so that showDownloadSheet's four-character cut gives "480 ",
     * which trims to "480" and becomes "480P". The empty video_image_url makes the sheet load its
     * thumbnail from the video link itself.
     */
    private fun startPinterestDownload(videoUrl: String) {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            // The IO coroutine does no background work here; it switches straight to Main, where
            // the dialog and the sheet must be touched.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    ProgressDialogHolder.progressDialog?.dismiss()
                    showDownloadSheet(
                        VideoApiData(
                            video_urls = arrayListOf(VideoUrls(url = videoUrl, resolution = "480 ", ext = "mp4")),
                            video_image_url = "",
                            cookie = ""
                        ),
                        videoUrl,
                        videoUrl
                    )
                }
            }
        } else {
            // Without an active or connecting network only the toast is shown and no sheet opens.
            showToast(this, R.string.no_internet_connection, requireContext(), 0)
        }
    }

    /**
     * Sets up the shared clients, then restores the current tab. Any exception during tab restore
     * is caught and logged, so a bad tab entry leaves the fragment without content rather than
     * crashing it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("TAbSystem","Main frag OnCreate")
        fragmentCreated = true
     // The Dailymotion API client is shared through RetrofitClientPro and built only when absent,
     // so every fragment reuses one instance with the Gson converter.
     if (RetrofitClientPro.retrofit==null){
         RetrofitClientPro.retrofit = Retrofit.Builder().baseUrl("https://api.dailymotion.com/")
             .addConverterFactory(GsonConverterFactory.create())
             .build()
     }
        // The !! cannot fail here, because the block above has just filled the field if it was
        // null.
        videosService =  RetrofitClientPro.retrofit!!.create(RetrofitServiceForVideosPro::class.java)
        vimeoService = CommonVimeoApi.extractVimeoVideoUrls()

        // The same build-once rule applies to the pinterest client held in the companion object.
        if (pinterestRetrofit==null){
            pinterestRetrofit = Retrofit.Builder().baseUrl("https://www.pinterest.com/resource/PinResource/get/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        pinterestService = pinterestRetrofit!!.create(RetrofitServiceForPinterest::class.java)
        // Analytics calls are wrapped so that a logging failure cannot stop the fragment from
        // being created.
        try {
            logEvent("Main_screen_onCreate")

            logScreenView("WebsitesFragment")
        }catch (ignored:Exception){}
        try {
            // TabManager.currentFragment identifies the tab this fragment belongs to; its stored
            // URL decides what the screen shows first.
            val tabsFile:TabsFile = TabManager.INSTANCE.getTabItem(TabManager.currentFragment)
            isRestored = tabsFile.isIncognito
            Log.i("TabData","vieeeewww: url===${tabsFile.url} ")
            // An empty URL or "about:blank" means the tab has no page to load, so the home layout
            // is shown; anything else goes through loadUrl, which touches mainBinding without
            // checking it, so binding must already be set by now.
            if (tabsFile.url != "" && tabsFile.url != "about:blank"){
                Log.i("TabData","vieeeewww: url===${tabsFile.url} ")
                loadUrl(tabsFile.url.toString())
            }else{
                Log.i("TabData","vieeeewww else: url===${tabsFile.url} ")
                // False selects the home layout: the WebView is blanked and hidden and homeLayout
                // is shown.
                setHomeMode(false)
            }
        } catch (f: Exception) {
            f.printStackTrace()
            Log.i("TabData","vieeeewww: ${f.printStackTrace()} ")
        }

    }
    /**
     * Returns the root of binding without inflating anything here, so binding must have been
     * assigned before this callback runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i("TAbSystem","Main frag onCreateView")
        return mainBinding.root
    }


    /**
     * The WebView is paused whenever the fragment pauses, whichever tab is showing.
     */
    override fun onPause() {
        super.onPause()
        Log.i("resumeData","frag on pause ")
         pauseWebView(true)
    }

    /**
     * Resumes the WebView only when the home screen is showing this very tab and the activity is
     * not marked paused, then refreshes the tab count and moves to a WebView-missing screen when
     * the check below fails.
     */
    override fun onResume() {
        super.onResume()
        Log.i("resumeData","frag on resume")

        try {
            // HomeFragment.instance is created on demand so that the comparison below never runs
            // against null.
            if (HomeFragment.instance == null) {
                HomeFragment.instance = HomeFragment()
            }
            val homeFragment = HomeFragment.instance!!
            if ( homeFragment.currentFragment() == homeFragment.mainFragment ){
                Log.i("resumeData", "onResume: current is home frag")
                // Several MainFragment instances can exist, one per tab; matching the fragment tag
                // keeps a hidden tab's WebView paused.
                if (TabManager.currentFragment.fragment.tag == tag) {
                    Log.i("resumeData", "onResume: current frag is current shown in home")
                    // If InterstitialHelper reports the activity as paused, the WebView stays
                    // paused until a later onResume passes this test.
                    if (!InterstitialHelper.isActivityPaused) {
                        Log.i(
                            "resumeData",
                            "onResume: activtiy on resume " + InterstitialHelper.isActivityPaused
                        )
                        pauseWebView(false)
                    } else {
                        Log.i("resumeData", "onResume: activtiy on pause " + InterstitialHelper.isActivityPaused)
                    }
                }else  {
                    Log.i("resumeData", "onResume: current frag is not current shown in home")
                }
            }  else {
            Log.i("resumeData", "onResume: current is not home frag")

            }
        }catch (ignored:Exception){}

        updateDownloadCount()

        // Only a package named exactly "com.google.android.webview" counts; if getPackageInfo
        // throws, webViewInstalled stays false.
        val pm = requireContext().packageManager
        var webViewInstalled = false
        try {
            pm.getPackageInfo("com.google.android.webview", 1)
            webViewInstalled = true
        }catch (e:Exception){
        }
        if (webViewInstalled) {
            var cookieManagerAvailable = true
            // CookieManager.getInstance is used as a probe, since it throws when the WebView
            // runtime cannot be loaded.
            try {
                CookieManager.getInstance()
            } catch (e: Exception) {
                cookieManagerAvailable = false
            }
            if (cookieManagerAvailable) {
                // Returning here is the normal path; the navigation below is reached only when the
                // package is missing or the probe threw.
                return
            }
        }
        navigateToFragment(R.id.webViewNotFoundFragment,R.id.action_homeFragment_to_webViewNotFoundFragment, Bundle())

    }
    /**
     * Wires the back handler, the shared database, every click and search listener and the native
     * ad, then blocks input for a short time after the view appears.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("TAbSystem","Main frag onViewCreated")

        backPressedCallback = MainBackPressCallback(this)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        val context = requireContext()
        // The Room database is a process-wide singleton built once; fallbackToDestructiveMigration
        // means a schema version change drops the stored rows instead of failing.
        if (DownloadDatebase.instance == null) {
            DownloadDatebase.instance = Room.databaseBuilder(
                context.applicationContext,
                DownloadDatebase::class.java,
                "SDMDownloadDatebase"
            ).fallbackToDestructiveMigration().build()
        }
        downloadDatabase = DownloadDatebase.instance
        // Each listener receives this fragment so it can call back into methods such as loadUrl
        // and setHomeMode.
        mainBinding.tabCount.setOnClickListener(HomeOrFeedbackClickListener(this, 0))
        mainBinding.twitterUrlDownlaodButton.setOnClickListener(FragmentClickListener(this, 0))
        mainBinding.headerIcon.setOnClickListener(BookmarkDeleteClickListener(this, 0))
        mainBinding.hotVideoLayout.setOnClickListener(HotVideoClickListener(this))
        mainBinding.googleButton.setOnClickListener(GoogleButtonListener(this))
        mainBinding.instagramButton.setOnClickListener(InstagramOrBookmarksClickListener(this, 0))
        mainBinding.tabButton.setOnClickListener(TabActionClickListener(this, 0))
        mainBinding.dailymotionButton.setOnClickListener(DailymotionClickListener(this))
        mainBinding.likeeButton.setOnClickListener(LikeeOrBackClickListener(this, 0))
        mainBinding.actionButton.setOnClickListener(ActionClickListener(this,1))
        mainBinding.facebookwatchButton.setOnClickListener(MainScreenClickListener(this,1))
        mainBinding.feedbackButton.setOnClickListener(FeedbackClickListener(this, 0))
        mainBinding.facebookButton.setOnClickListener(FacebookButtonListener(this))
        mainBinding.menuButton.setOnClickListener(MenuClickListener(this, 0))
        mainBinding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        mainBinding.searchEditText.setOnTouchListener(SearchTouchListener(this))
        mainBinding.searchEditText.addTextChangedListener(SearchTextWatcher(this))

        // The native ad is requested only for non-premium users with a network; in both other
        // cases the hot-video layout gets the rounded background and the ad container is removed
        // from layout.
        if (!AppFlags.isPremium) {
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                val hostActivity = activity
                // activity can already be null if the fragment was detached, so the ad is skipped
                // then.
                if (hostActivity != null) {
                    NativeAdLoader(hostActivity).loadNativeAd(
                        mainBinding.parentNativeContainer,
                        mainBinding.admobNativeContainer,
                        770,
                        resources.getString(R.string.nativead),
                        "website_native",
                        HomeCornerBackgroundAction(this)
                    )
                }
            } else {
                mainBinding.hotVideoLayout.setBackgroundResource(R.drawable.round_home_corner_10)
                mainBinding.parentNativeContainer.visibility = View.GONE
            }
        } else {
            mainBinding.hotVideoLayout.setBackgroundResource(R.drawable.round_home_corner_10)
            mainBinding.parentNativeContainer.visibility = View.GONE
        }
        updateDownloadCount()
        CoroutineScope(Dispatchers.IO).launch { delayedStart(this@MainFragment) }
        // For the first 1500 ms after the view is created the download button and the search box
        // are disabled, then both are enabled again on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                mainBinding.downloadButton.isEnabled = false
                mainBinding.searchEditText.isEnabled = false
            }
            delay(1500)
            withContext(Dispatchers.Main) {
                mainBinding.downloadButton.isEnabled = true
                mainBinding.searchEditText.isEnabled = true
            }
        }
    }

    /**
     * Called from page JavaScript through the "mJava" interface; such calls arrive off the main
     * thread, which is why every UI step below is wrapped in withContext(Dispatchers.Main).
     * Branches are tested in order with case-insensitive contains, and the first match wins, so
     * order matters when one name appears inside another platform string.
     */
    @JavascriptInterface
    fun getData(
        VideoPostUrl: String,
        pathVideo: String,
        Platform: String,
        videoTitle: String,
        anyJson: String
    ) {
        Log.i("newdata", "getData: $VideoPostUrl ====> $pathVideo======> $Platform titlt====>$videoTitle ====>$anyJson")
        CoroutineScope(Dispatchers.IO).launch {
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            // The progress dialog is shown only when a network is active or connecting; otherwise
            // a toast is shown and the coroutine ends before any branch runs.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                withContext(Dispatchers.Main) {
                    ProgressDialogHolder.showProgress(requireContext())
                }
            } else {
                withContext(Dispatchers.Main) {
                    showToast(this@MainFragment, R.string.no_internet_connection, requireContext(), 0)
                }
                return@launch
            }
            if (Platform.contains("dailymotion", ignoreCase = true)) {
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        // For this branch only VideoPostUrl is used; pathVideo, the title and
                        // anyJson are ignored.
                        registerDownloadListener(VideoPostUrl)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            }else if (Platform.contains("pinterest", ignoreCase = true)) {
                try {

                    // The download call runs on the IO dispatcher, and only its exceptions reach
                    // the catch below.
                    DownloadPinterestVideoTask(VideoPostUrl, this@MainFragment).download()

                }catch (e:Exception){
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }

            } else if (Platform.contains("vimeo", ignoreCase = true)) {
                try {
                    // vimeoExtraction runs in a separate coroutine, so this try covers only
                    // starting it.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            ProgressDialogHolder.progressDialog?.dismiss()
                            vimeoExtraction(VideoPostUrl)
                        }
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("facebook", ignoreCase = true)) {
                // The generic page title gets a unique name, for example "Facebook Watch" becomes
                // "Facebook_Watch_" followed by the current epoch milliseconds; any other title is
                // kept.
                val fbTitle = if (videoTitle.equals("Facebook Watch", ignoreCase = true)) {
                    videoTitle.replace(" ", "_") + "_" + System.currentTimeMillis()
                } else {
                    videoTitle
                }
                // A path containing "playlist.m3u8" goes to LiveVideoHandler instead of
                // FacebookResultHandler, and no title or URL is passed to it.
                if (!pathVideo.contains(
                        "playlist.m3u8",
                        ignoreCase = true
                    )
                ) {
                    try {
                        withContext(Dispatchers.Main) {
                            ProgressDialogHolder.progressDialog?.dismiss()
                            FacebookResultHandler(pathVideo, ref(fbTitle), this@MainFragment, VideoPostUrl).invoke()
                        }

                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            ProgressDialogHolder.progressDialog?.dismiss()
                            showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        LiveVideoHandler(this@MainFragment).invoke()
                    }
                }

            } else if (Platform.contains("instagram", ignoreCase = true)) {
                // A path equal to the site's root URL carries no media, so it ends in the error
                // toast.
                if (pathVideo != "https://www.instagram.com/") {
                    val instaTitle = if (videoTitle.equals("Instagram", ignoreCase = true)) {
                        if (pathVideo.contains(".jpg", ignoreCase = true))
                            "Instagram_image_" + System.currentTimeMillis()
                        else
                            "Instagram_video_" + System.currentTimeMillis()
                    } else {
                        videoTitle
                    }
                    // Both ".jpg" and "-jpg" mark an image. For an image, resolution and ext are
                    // both "jpg"; otherwise they are "480 " and "mp4", matching the format
                    // showDownloadSheet expects.
                    val isImage = pathVideo.contains(".jpg", ignoreCase = true)
                            || pathVideo.contains("-jpg", ignoreCase = true)
                    val resolution = if (isImage) "jpg" else "480 "
                    val ext = if (isImage) "jpg" else "mp4"
                    try {
                        withContext(Dispatchers.Main) {
                            ProgressDialogHolder.progressDialog?.dismiss()
                            InstagramResultHandler(pathVideo, ref(resolution), ref(ext), ref(instaTitle), this@MainFragment, VideoPostUrl).invoke()
                        }

                    }catch (e:Exception){
                        withContext(Dispatchers.Main) {
                            ProgressDialogHolder.progressDialog?.dismiss()
                            showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }

            } else if (Platform.contains("likee", ignoreCase = true)) {

                // The trending page title is replaced with "Like_trending_video_" plus epoch
                // milliseconds so files do not share a name.
                val likeeTitle = if (videoTitle.equals("Trending videos - Likee Video", ignoreCase = true)) {
                    "Like_trending_video_" + System.currentTimeMillis()
                } else {
                    videoTitle
                }
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        LikeeResultHandler(pathVideo, ref(likeeTitle), this@MainFragment, VideoPostUrl).invoke()
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("tiktok", ignoreCase = true)) {
                // The title is always generated, so the page title is never used for this branch.
                val tikTokTitle = "Tiktok_video_" + System.currentTimeMillis()
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        TikTokResultHandler(pathVideo, ref(tikTokTitle), this@MainFragment, VideoPostUrl).invoke()
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("imdb", ignoreCase = true)) {
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        // invokeSuspend runs inside the Main context, so the task starts on the
                        // main thread.
                        mainscreen.MainFragmentTasks.ImdbResolveTask(this@MainFragment, anyJson, pathVideo, videoTitle).invokeSuspend()
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("ted", ignoreCase = true)) {
                try {
                    val tedFile = anyJson.substringAfter("\\\"file\\\":")
                        .substringBefore("}]")

                    val tedFinal = tedFile.replace("\\\"", "")
                    // The thumbnail is taken the same way, as the text between \"thumb\":\" and
                    // the next \",.
                    val thumb = anyJson.substringAfter("\\\"thumb\\\":\\\"")
                        .substringBefore("\\\",")
                    Log.i("newdata", "getData: ted link $tedFinal")
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showDownloadSheet(
                            VideoApiData(
                                video_urls = arrayListOf(VideoUrls(url = tedFinal, resolution = "480 ", ext = "mp4")),
                                video_image_url = thumb,
                                cookie = ""
                            ),
                            VideoPostUrl,
                            pathVideo
                        )
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("veoh", ignoreCase = true)) {
                // The site's fixed prefix and suffix are removed, so "Watch Videos Online | My
                // clip | Veoh.com" becomes "My clip".
                val veohTitle = videoTitle.replace("Watch Videos Online | ", "")
                    .replace(" | Veoh.com", "")
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        // The same pathVideo is wrapped twice in separate refs, so the task gets
                        // two independent holders that start equal.
                        mainscreen.MainFragmentTasks.VeohResolveTask(ref(pathVideo), veohTitle, ref(pathVideo), this@MainFragment, VideoPostUrl, pathVideo).invokeSuspend()
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("utreon", ignoreCase = true)) {
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        mainscreen.MainFragmentTasks.UtreonResolveTask(pathVideo, videoTitle, this@MainFragment, VideoPostUrl).invokeSuspend()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("tumblr", ignoreCase = true)) {
                // When the title is the search page URL itself, a generated "tumblr_video_" name
                // is used instead.
                val tumblrTitle = if (videoTitle.equals("https://www.tumblr.com/search/video", ignoreCase = true)) {
                    "tumblr_video_" + System.currentTimeMillis()
                } else {
                    videoTitle
                }
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        mainscreen.MainFragmentTasks.TumblrResolveTask(pathVideo, ref(tumblrTitle), this@MainFragment, VideoPostUrl).invokeSuspend()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("aparat", ignoreCase = true)) {
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        fetchAparatEmbed(VideoPostUrl, videoTitle)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            } else if (Platform.contains("9gag", ignoreCase = true)) {
                val NinegagTitle = "9gag_video_" + System.currentTimeMillis()

                var finalPath = pathVideo.substringAfter(
                    "src=%22"
                ).substringBefore(
                    ".mp4"
                )

                finalPath += ".mp4"
                // A val copy is taken because finalPath is a var.
                val finalAPath = finalPath
                try {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        deliverNinegagVideo(finalAPath, ref(finalAPath), ref(NinegagTitle), VideoPostUrl)
                    }

                } catch (h: Exception) {
                    withContext(Dispatchers.Main) {
                        ProgressDialogHolder.progressDialog?.dismiss()
                        showToast(this@MainFragment, R.string.some_error_occured, requireContext(), 0)
                    }
                }
            }
        }
    }

    /**
     * Handler and task constructors take Kotlin's Ref.ObjectRef holder, so each string is wrapped
     * in a new holder whose element is the given value.
     */
    private fun ref(value: String) = Ref.ObjectRef<String>().apply { element = value }

    /**
     * Builds and shows the bottom sheet for one result. The first option starts selected, a tap
     * moves the selection, and the download button receives whatever is selected when it is
     * pressed. videoList.video_urls must not be empty when video_image_url is empty, because the
     * thumbnail then comes from index 0.
     */
    fun showDownloadSheet(videoList: VideoApiData, baseurl: String, backupLink: String) {
        val f = activity
        if (f != null) {
            // The keyboard is hidden first; when nothing has focus, a throwaway View supplies a
            // window token so the call still has an argument.
            val imm: InputMethodManager =
                f.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view: View = f.currentFocus ?: View(f)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        val dot: String
        val name = when {
            backupLink.contains(".jpg", true) || backupLink.contains(
                "-jpg",
                true
            ) -> {
                dot = ".jpg"
                "IMG-" + Calendar.getInstance().timeInMillis
            }
            else -> {
                dot = ".mp4"
                "VID-" + Calendar.getInstance().timeInMillis
            }
        }
        val fileName = name + dot
        val bottomSheetDownloadBinding =
            BottomSheetDownloadBinding.inflate(LayoutInflater.from(context))

        val dialog_ = BottomSheetDialog(requireContext())
        dialog_.setContentView(bottomSheetDownloadBinding.root)
        var photoUrl = ""
        var mainBtnTxt = ""
        var qualityDownloadBtn: MaterialCardView? = null
        var tvResolutionMain: TextView? = null
        var tvResolutionSizeMain: TextView? = null
        var tvCheckDownload: TextView? = null
        // With a thumbnail URL, Glide loads it directly; otherwise it loads the first video link
        // with the stored cookie sent as a Cookie header, at 100 by 100 and center-cropped.
        val thumbnailRequest = if (videoList.video_image_url != "") {
            com.bumptech.glide.Glide.with(requireContext())
                .load(videoList.video_image_url)
                .override(100, 100)
                .centerCrop()
                .placeholder(R.drawable.loading_placeholder)
                .error(R.drawable.loading_placeholder)
        } else {
            val headers = com.bumptech.glide.load.model.LazyHeaders.Builder()
            headers.addHeader("Cookie", videoList.cookie)
            val glideUrl = com.bumptech.glide.load.model.GlideUrl(videoList.video_urls[0].url, headers.build())
            com.bumptech.glide.Glide.with(requireContext())
                .load(glideUrl).override(100, 100)
                .centerCrop()
                .placeholder(R.drawable.loading_placeholder)
                .error(R.drawable.loading_placeholder)
        }
        thumbnailRequest.into(bottomSheetDownloadBinding.thumbnail)

        videoList.video_urls.forEachIndexed { index, video_url ->
            val bindingLayout =
                LayoutDownloadOptionBinding.inflate(layoutInflater)
            // Labels are normalized. "sd" or "hd" in any case becomes "SD Video" or "HD Video";
            // otherwise the first four characters are trimmed and "P" is added, so "480 " gives
            // "480P" and "1080p60" gives "1080P". A value shorter than four characters, such as
            // "720", is shown unchanged.
            var resolution = video_url.resolution
            if (!resolution.equals("sd", ignoreCase = true) &&
                !resolution.equals("HD", ignoreCase = true)
            ) {
                if (resolution.length >= 4) {
                    resolution = resolution.substring(0, 4).trim() + "P"
                }
            } else {
                resolution = resolution.uppercase(Locale.getDefault()) + " Video"
            }
            bindingLayout.resolutionText.text = resolution

            bindingLayout.typeText.text =
                if (video_url.ext == "jpg") "JPG" else "MP4"
            // Index 0 is the initial selection: its label and URL fill mainBtnTxt and photoUrl,
            // and its views are remembered so a later tap can undo the highlight.
            if (index == 0) {
                mainBtnTxt = bindingLayout.resolutionText.text.toString()
                photoUrl = video_url.url
                qualityDownloadBtn = bindingLayout.card
                tvResolutionMain = bindingLayout.resolutionText
                tvResolutionSizeMain = bindingLayout.sizeText
                tvCheckDownload = bindingLayout.typeText
                bindingLayout.card.strokeColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                bindingLayout.card.strokeWidth = 2
                bindingLayout.resolutionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                )
                bindingLayout.typeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                )
                bindingLayout.sizeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                )
            } else {
                // Options other than the first start unhighlighted, with a light stroke color,
                // zero stroke width and light text.
                bindingLayout.card.strokeColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                bindingLayout.card.strokeWidth = 0
                bindingLayout.resolutionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                )
                bindingLayout.typeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                )
                bindingLayout.sizeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                )
            }
            bindingLayout.card.requestLayout()
            bottomSheetDownloadBinding.optionsContainer.addView(bindingLayout.root)


            // Each option's size is filled in off the main thread; the text is cleared first so no
            // stale size shows while ContentLengthFetcher works.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    bindingLayout.sizeText.text = ""
                }
                ContentLengthFetcher(video_url, videoList, bindingLayout).fetch()
            }


            // The captured local vars act as the sheet's selection state. A tap first resets the
            // previously selected card and texts to light colors, then highlights this card and
            // stores its label, URL and views as the new selection.
            bindingLayout.card.setOnClickListener {
                qualityDownloadBtn?.strokeColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                qualityDownloadBtn?.strokeWidth = 0
                tvResolutionMain?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                )
                tvResolutionSizeMain?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                )
                tvCheckDownload?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.textColorLight
                    )
                )

                mainBtnTxt = bindingLayout.resolutionText.text.toString()

                photoUrl = video_url.url
                bindingLayout.card.strokeColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                bindingLayout.card.strokeWidth = 2
                bindingLayout.resolutionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                )
                bindingLayout.typeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                )
                bindingLayout.sizeText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baseColor
                    )
                )

                qualityDownloadBtn = bindingLayout.card
                tvResolutionMain = bindingLayout.resolutionText
                tvResolutionSizeMain = bindingLayout.sizeText
                tvCheckDownload = bindingLayout.typeText
            }
        }

        // The holders are built inside the click lambda, so they capture photoUrl and mainBtnTxt
        // as they are at the moment of the tap, after any change of selection.
        bottomSheetDownloadBinding.downloadButton.setOnClickListener {
            DownloadClickListener(this, videoList, baseurl, kotlin.jvm.internal.Ref.ObjectRef<Any>().apply { element = photoUrl }, kotlin.jvm.internal.Ref.ObjectRef<Any>().apply { element = mainBtnTxt }, dialog_).onClick(it)
        }
        bottomSheetDownloadBinding.fileNameText.text = fileName
        // The shown path is fixed text: the public Downloads directory followed by "/All Video
        // Downloader videos/".
        bottomSheetDownloadBinding.pathText.text = getString(
            R.string.path
        ) + Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath + "/All Video Downloader videos/"

        dialog_.setOnShowListener(
            BottomSheetShowListener( bottomSheetDownloadBinding, dialog_ )
        )

        dialog_.show()

    }

    /**
     * Shows a dialog with the given link that cannot be dismissed by touching outside or pressing
     * back; only the cancel and copy buttons close it. Any exception while building it is
     * swallowed, so nothing is shown.
     */
    fun showLinkDialog(url: String) {

        try {
            val bindingAfterDButton = AfterDownloadButtonBinding.inflate(layoutInflater)
            val alertDialog =
                AlertDialog.Builder(requireContext()).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            alertDialog.setView(bindingAfterDButton.root)
            bindingAfterDButton.urlText.text = url

            bindingAfterDButton.cancelButton.setOnClickListener(
                DeleteDialogCancelListener(this,alertDialog)
            )
            bindingAfterDButton.copyButton.setOnClickListener(
                CopyLinkDialogClickListener(this,url,alertDialog)
            )
            alertDialog.show()
        } catch (ignored: Exception) {

        }


    }

    /**
     * Runs a link lookup using SearchState as shared state: the timer, flags and current values
     * are reset before the request, and the result comes back through the listener assigned at the
     * end.
     */
    fun fetchTwitterVideo(videoUrl: String) {

        val cm = requireContext().getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            ProgressDialogHolder.showProgress(requireContext())

            SearchState.timeoutTimer = TwitterTimeoutTimer().start()
            SearchState.found = false
            SearchState.timerFinished = false
            SearchState.currentUrl = ""
            SearchState.currentSource = ""

            val regex = "^https?:\\/\\/twitter\\.com\\/(?:#!\\/)?(\\w+)\\/status(?:es)?\\/(\\d+)(?:\\/.*)?"
            val p: Pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val m: Matcher = p.matcher(videoUrl.replace("mobile.", "").replace("www.", ""))
            // status id from the link, or a fixed id when the link has none
            val videoId: Any? = if (m.find()) {
                m.group(2)
            } else 2654531

            // group(2) is the mandatory digit group, so it is non-null whenever find() succeeds,
            // and the !! below cannot fail on either path.
            Log.i("twitterapi", " url===>$videoUrl videoId==>$videoId")

            val userAgent = "Mozilla/5.0 (Windows NT 6.3; Win64; x64; rv:76.0) Gecko/20100101 Firefox/76.0"
            // The page is fetched as a string with a desktop browser User-agent and IMMEDIATE
            // priority; TwitterMainJsCallback receives the parsed id along with the response.
            val requestBuilder = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(videoUrl)
            requestBuilder.addHeaders("User-agent", userAgent)
            requestBuilder.setPriority(Priority.IMMEDIATE)
            ANRequest<ANRequest<*>>(requestBuilder).getAsString(TwitterMainJsCallback(videoId!!))

            SearchState.videoFoundListener = object : SearchState.VideoFoundListener {
                override fun onVideoResult(
                    videList: VideoApiData,
                    message: String,
                    success: Boolean
                ) {
                    // Only a success with at least one link opens the sheet; failure, or success
                    // with an empty list, dismisses the progress dialog and shows the error toast.
                    if (success && videList.video_urls.isNotEmpty()) {
                        showDownloadSheet(videList, videoUrl, "")
                        return
                    }
                    try {
                        ProgressDialogHolder.progressDialog?.dismiss()
                    } catch (ignored: Exception) {

                    }
                    showToast(this@MainFragment,
                        R.string.some_error_occured, requireContext(), 0)
                }
            }

        } else {
            showToast(this, R.string.no_internet_connection, requireContext(), 0)

        }
    }

    /**
     * True shows the web layout with the header icon visible; false blanks the WebView with
     * "about:blank", clears its history and shows the home layout. In both cases the search box
     * loses focus and the keyboard is hidden. Nothing happens while binding is unset.
     */
    fun setHomeMode(setHome: Boolean) {
        if (::binding.isInitialized) {
            if (setHome) {
                setHeaderIconVisible(true)
                mainBinding.homeLayout.visibility = View.GONE
                mainBinding.twitterLayout.visibility = View.GONE
                mainBinding.linkText.setText("")
                mainBinding.swipeRefresh.visibility= View.VISIBLE
                mainBinding.webLayout.visibility= View.VISIBLE


                mainBinding.searchEditText.clearFocus()

                if (activity != null) {
                    // The cast assumes the host is a MainActivity and throws a ClassCastException
                    // otherwise.
                    val mainActivity = activity as MainActivity
                    val inputMethodManager =
                        mainActivity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager

                    inputMethodManager.hideSoftInputFromWindow(
                        (mainActivity.currentFocus
                            ?:  View(mainActivity)).windowToken,
                        0
                    )
                }


            } else {
                setHeaderIconVisible(false)
                mainBinding.loadingView.clearAnimation()

                mainBinding.searchEditText.isFocusableInTouchMode = true


                mainBinding.searchEditText.clearFocus()

                if (activity != null) {
                    val mainActivity = activity as MainActivity
                    val inputMethodManager =
                        mainActivity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager

                    inputMethodManager.hideSoftInputFromWindow(
                        (mainActivity.currentFocus
                            ?:  View(mainActivity)).windowToken,
                        0
                    )
                }

                mainBinding.loadingView.visibility =  View.GONE
                mainBinding.webView.loadUrl("about:blank")
                mainBinding.webView.clearHistory()

                mainBinding.webView.visibility =  View.GONE
                mainBinding.swipeRefresh.visibility= View.GONE
                mainBinding.webLayout.visibility=  View.GONE



                mainBinding.homeLayout.visibility = View.VISIBLE
                mainBinding.twitterLayout.visibility = View.GONE
                mainBinding.linkText.setText("")
            }
        }
    }

    /**
     * Chooses among three paths by testing the text. A "twitter" link either opens the link-input
     * layout or is fetched at once; a link containing "Facebook" or "fb" gets a mobile user agent
     * with autoplay; every other link gets the general browser setup. The last two paths first
     * switch to the web layout and record the URL in url, pageUrl and the search box.
     */
    fun loadUrl(loadUrl: String) {
        try {

            logEvent("Main_screen_open_website")
        } catch (ignored: Exception) {

        }



        if (loadUrl.contains(
                "twitter",
                ignoreCase = true
            )
        ) {
            // Only this exact string, compared case-insensitively, shows twitterLayout and clears
            // the WebView; every other link containing "twitter" is shown in linkText and fetched
            // by fetchTwitterVideo.
            if (loadUrl.equals(
                    "https//:www.twitter.com",
                    ignoreCase = true
                )
            ) {
                mainBinding.twitterLayout.visibility = View.VISIBLE
                mainBinding.linkText.setText("")
                mainBinding.homeLayout.visibility = View.GONE
                mainBinding.loadingView.clearAnimation()

                mainBinding.searchEditText.isFocusableInTouchMode = true


                mainBinding.searchEditText.clearFocus()

                if (activity != null) {
                    val mainActivity = activity as MainActivity
                    val inputMethodManager =
                        mainActivity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager

                    inputMethodManager.hideSoftInputFromWindow(
                        (mainActivity.currentFocus
                           ?:  View(mainActivity)).windowToken,
                        0
                    )
                }

                mainBinding.loadingView.visibility =  View.GONE
                mainBinding.webView.loadUrl("about:blank")
                mainBinding.webView.clearHistory()

                mainBinding.webView.visibility =  View.GONE
                mainBinding.swipeRefresh.visibility= View.GONE
                mainBinding.webLayout.visibility=  View.GONE
            } else {
                mainBinding.linkText.setText(loadUrl)

                fetchTwitterVideo(loadUrl)
            }
        } else {
            setHomeMode(true)

            // Both tests always run, because or does not short-circuit. Matching is a plain
            // substring test, so any URL containing "fb" anywhere, even inside a query value,
            // takes this path.
            if (loadUrl.contains(
                    "Facebook",
                    ignoreCase = true
                ) or loadUrl.contains(
                    "fb",
                    ignoreCase = true
                )
            ) {
                url = loadUrl


                pageUrl = url

                mainBinding.searchEditText.setText(url)

                mainBinding.webView.visibility=View.VISIBLE

                mainBinding.webView.settings.javaScriptEnabled = true
                // Registers this fragment as "mJava" so page scripts can call getData, the only
                // method here marked @JavascriptInterface.
                mainBinding.webView.addJavascriptInterface(
                    this,
                    "mJava"
                )
                mainBinding.webView.settings.domStorageEnabled = true
                mainBinding.webView.settings.loadWithOverviewMode = true
                mainBinding.webView.settings.useWideViewPort = true
                mainBinding.webView.settings.builtInZoomControls = false
                mainBinding.webView.settings.displayZoomControls = false
                mainBinding.webView.settings.setSupportZoom(true)
                mainBinding.webView.settings.userAgentString =
                    "Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3"
                // Media may start without a tap on this path, unlike the general path below, which
                // sets this to true.
                mainBinding.webView.settings.mediaPlaybackRequiresUserGesture = false
                mainBinding.webView.settings.javaScriptCanOpenWindowsAutomatically =
                    true
                // The clients are assigned just after loadUrl on this path, but before loadUrl on
                // the general path.
                mainBinding.webView.webViewClient= BrowserWebViewClient(this)
                mainBinding.webView.webChromeClient= FacebookChromeClient(this)
                mainBinding.webView.loadUrl(url)
                mainBinding.webView.clearHistory()

                mainBinding.swipeRefresh.setOnRefreshListener(PullToRefreshListener(this))
            } else {

                url = loadUrl


                mainBinding.searchEditText.setText(url)

                pageUrl = loadUrl
                mainBinding.webView.visibility=View.VISIBLE

                mainBinding.webView.addJavascriptInterface(
                    this,
                    "mJava"
                )

                mainBinding.webView.settings.javaScriptEnabled = true
                mainBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
                mainBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE,null)


                mainBinding.webView.settings.javaScriptEnabled = true
                mainBinding.webView.settings.pluginState = WebSettings.PluginState.ON
                mainBinding.webView.settings.domStorageEnabled = true
                mainBinding.webView.settings.loadWithOverviewMode = true
                mainBinding.webView.settings.useWideViewPort = true
                mainBinding.webView.settings.builtInZoomControls = true
                mainBinding.webView.settings.displayZoomControls = false
                mainBinding.webView.settings.setSupportZoom(true)
                mainBinding.webView.settings.defaultTextEncodingName = "utf-8"

                mainBinding.webView.settings.mediaPlaybackRequiresUserGesture = true

                // Forced dark rendering is applied only when the stored "darkmode" flag is true
                // and the WebView reports FORCE_DARK support; otherwise page colors are left as
                // they are.
                if ( sharedPref.preferences.getBoolean("darkmode", false)){
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(
                            mainBinding.webView.settings,
                            WebSettingsCompat.FORCE_DARK_ON
                        )
                    }
                }
                // Both branches load the same URL, since "" + url equals url.
                if (url.contains("vimeo",ignoreCase = false)){
                    mainBinding.webView.loadUrl("" + url)
                } else {
                    mainBinding.webView.loadUrl(url)
                }
                mainBinding.swipeRefresh.setOnRefreshListener(PullToRefreshListener(this))
                url = mainBinding.webView.url.toString()
                // Clearing history right after the load is meant to keep pages from a previous
                // visit in this WebView off the back stack.
                mainBinding.webView.clearHistory()



                mainBinding.webView.webViewClient= WebsiteWebViewClient(this)
                mainBinding.webView.webChromeClient= MainWebChromeClient(this)


            }
        }


    }


    /**
     * Opens this app's store listing through a market: link, using the package name from the
     * application context. If no app handles that link, the ActivityNotFoundException leads to a
     * web listing URL instead; that second startActivity is not guarded.
     */
    fun openAppStorePage() {
        val uri = Uri.parse(
            "market://details?id=" + requireContext().
            applicationContext.packageName
        )
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        myAppLinkToMarket.addFlags(
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
        )
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + requireContext().applicationContext.packageName
                    )
                )
            )
        }
    }


    /**
     * Shows the feedback layout in a dialog with a transparent window background; its close button
     * is handled by OrientationToggleClickListener, and any failure while building the dialog is
     * swallowed.
     */
    fun showInfoDialog() {
        try {
            val bindingFeedback = FeedbackDialogBinding.inflate(layoutInflater)
            val alertDialog =
                AlertDialog.Builder(requireContext()).create()
            alertDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            alertDialog.setView(bindingFeedback.root)

            bindingFeedback.closeButton.setOnClickListener(
                OrientationToggleClickListener(alertDialog, 0)
            )

            alertDialog.show()
        } catch (ignored: Exception) {

        }
    }

    /**
     * Stores the chosen locale under "language" with apply, which writes asynchronously, then
     * finishes the host and starts a fresh MainActivity that can read the stored value. Nothing is
     * restarted if the fragment has no activity.
     */
    fun changeLanguage(locale: String) {
        languageChanging = false
        val editor = sharedPref.preferences.edit()
        editor.putString("language", locale)
        editor.apply()
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.finish()
            startActivity(Intent(hostActivity, MainActivity::class.java))
        }

    }

    /**
     * Safe to call before the view exists; it returns without effect while binding is unset.
     */
    fun setHeaderIconVisible(visible: Boolean) {
        if (::binding.isInitialized) {
            mainBinding.headerIcon.visibility =
                if (visible) View.VISIBLE else View.GONE

        }
    }

    /**
     * True calls webView.onPause and false calls webView.onResume; while binding is unset only a
     * log line is written.
     */
    fun pauseWebView(huh: Boolean) {
        Log.i("resumeData","pauseWebview: with $huh ")
        if (::binding.isInitialized) {
            Log.i("resumeData","pauseWebview: binding not ")
            if (huh) {
                Log.i("resumeData","pauseWebview: binding not null pause webview")
                mainBinding.webView.onPause()
            } else {
                mainBinding.webView.onResume()

            }
        }else{
            Log.i("resumeData","pauseWebview: binding null")
        }
    }
    /**
     * Writes the number of open tabs, TabManager.tabs.size, into tabCount; it is called from both
     * onViewCreated and onResume, and any exception is ignored.
     */
    fun updateDownloadCount() {
        try {
            if (::binding.isInitialized) {
                mainBinding.tabCount.text = TabManager.tabs.size.toString()
            }
        } catch (e: Exception) {
        }
    }
    override fun onDestroyView() {
        // The analytics event is logged before super.onDestroyView, while the fragment's view is
        // still attached.
        logEvent("main_screen_on_destroy_view")
        super.onDestroyView()
    }
}
