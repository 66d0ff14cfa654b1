/*
 * Hosts three child fragments in R.id.container: a MainFragment taken from
 * TabManager.currentFragment, a TrendingFragment and a DownloadsFragment. It records the one on
 * show in currentfrag and switches between them through goToFragment. onCreate first clears
 * earlier children, then adds the three and wires the bottom navigation to HomeNavListener.
 * onViewCreated opens the download database and observes its download count with CountObserver.
 * goToFragment and getMainFragment read TabManager.currentFragment on every call, so a tab change
 * made elsewhere is picked up the next time goToFragment(mainFragment) runs.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import databinding.HomeBinding
import app.ui.handlers.DownloadsFragment
import app.mainscreen.MainFragment
import app.navigation.BottomNavListener as HomeNavListener
import observers.CountObserver
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.activities.MainActivity
import sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag.TrendingFragment
import tabs.TabManager
import app.downloader.ui.HomeFragmentBase
import app.downloader.ui.HomeViewCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : HomeFragmentBase() {
    /**
     * Null until onViewCreated finds an activity; while null, the download count is not observed.
     */
    private var database: DownloadDatebase? = null
    /**
     * Only a default: onCreate and goToFragment replace it with the fragment
     * TabManager.currentFragment holds.
     */
    @JvmField var mainFragment = MainFragment()
     @JvmField var trendingFragment = TrendingFragment()
    @JvmField var extraFragment = DownloadsFragment()
    /**
     * Set first thing in onCreate; openUrl checks isInitialized before comparing it.
     */
    lateinit var currentfrag: Fragment
    /** The child shown now: the browser, Downloads or trending. */
    val currentFragment: Fragment get() = currentfrag
    fun currentFragment(): Fragment = currentfrag
    lateinit var binding: HomeBinding
    val logTag = "TAbSystem"
    @JvmField var pending = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the steps that may throw, so currentfrag is initialized even if they
        // fail.
        currentfrag = mainFragment
        val fm = childFragmentManager
        // Any exception while clearing is swallowed, so the adds below still run.
        try {
            binding.fragmentContainer.removeAllViews()
            // Each fragment returned by K() gets its own transaction with l(j) then e(), followed
            // by V().
            for (j in childFragmentManager.K()) {
                childFragmentManager.beginTransaction().l(j).e()
                childFragmentManager.V()
            }
        } catch (e: Exception) {
        }
        // The cast throws if the current tab's fragment is not a MainFragment.
        mainFragment = TabManager.currentFragment.fragment as MainFragment
        // Downloads goes under tag "3" and trending under "2", each passed to k right after being
        // added; the browser goes last under the tab's own tag, which is the tag goToFragment
        // later looks it up by.
        fm.beginTransaction().i(R.id.container, extraFragment, "3", 1).c()
        fm.beginTransaction().k(extraFragment).c()
        fm.beginTransaction().i(R.id.container, trendingFragment, "2", 1).c()
        fm.beginTransaction().k(trendingFragment).c()
        fm.beginTransaction().i(
            R.id.container,
            mainFragment,
            TabManager.currentFragment.tag,
            1
        ).c()
        currentfrag = mainFragment
        binding.bottomnavigation.setOnNavigationItemSelectedListener(HomeNavListener(this))
        val menu = binding.bottomnavigation.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Long presses on the tabs are swallowed
            binding.bottomnavigation.findViewById<View>(item.itemId)?.setOnLongClickListener { true }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // Stores this as the shared instance each time a view is made; getInstance returns it from
       // then on.
       instance = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mainFragment.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Calls pausePlayCurrent(false) only while trending is shown; onResume passes true in the
        // same case.
        if (currentfrag is TrendingFragment) trendingFragment.pausePlayCurrent(false)
    }

    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: onresume ")
        // goToFragment re-checks the shown browser against TabManager's current tab, so a tab
        // selected while paused is brought in.
        if (currentfrag is MainFragment) {
            goToFragment(mainFragment)
        }
        if (currentfrag is TrendingFragment) {
            trendingFragment.pausePlayCurrent(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = activity
        if (context != null) {
            database = DownloadDatebase.getInstance(
                context.applicationContext
            )
        }
        this.logEvent("Home_fragment_onCreate")
        this.logScreenView("HomeFragment")
        Log.i(logTag, "onViewCreated: Home")
        // languageChanging acts as a once-only guard: the first view to reach here sets it and
        // starts HomeViewCoroutine on the IO dispatcher, and later views skip this while it stays
        // true.
        if (!MainFragment.languageChanging) {
            MainFragment.languageChanging = true
            CoroutineScope(Dispatchers.IO)
                .launch { HomeViewCoroutine(this@HomeFragment)() }
        }

        val datebase = database
        if (datebase != null) {
            // If either the DAO or the count is null, nothing is observed; observation is tied to
            // viewLifecycleOwner.
            val countDownloads = datebase.getDownloadFileDao()?.countDownloads()
            countDownloads?.observe(viewLifecycleOwner, CountObserver(this))
        }
        Log.i("AppOpenManager", "home screen  ad shown:  " + MainActivity.permissionGranted)

    }

    /**
     * Reads TabManager on every call rather than the mainFragment field; throws ClassCastException
     * if that fragment is not a MainFragment.
     */
    fun getMainFragment(): MainFragment {
        return TabManager.currentFragment.fragment as MainFragment
    }

    /**
     * A non-MainFragment target is passed to o after k(currentfrag) and then recorded. For a
     * MainFragment, the argument is ignored and the target is always TabManager's current tab.
     * Example: currentfrag is trending and tab tag "t5" is not in the manager, so k(trending)
     * runs, then i(container, tab fragment, "t5", 1).
     */
    fun goToFragment(fragment: Fragment) {
        val fm = childFragmentManager
        Log.i(logTag, "goToFragment: current change fragment $fragment")
        for (j in fm.K()) {
            Log.i(logTag, "frgamnets in manager  $j ")
        }
        if (fragment !is MainFragment) {
            childFragmentManager.beginTransaction().k(currentfrag).o(fragment).c()
            currentfrag = fragment
        } else {
            Log.i(
                logTag,
                "goToFragment: after if " + currentfrag + "  ====> " + TabManager.currentFragment.fragment + "  "
            )
            // Nothing happens when currentfrag is already the tab's fragment.
            if (currentfrag != TabManager.currentFragment.fragment) {
                try {
                    // A failure here is swallowed so the tag lookup still runs.
                    fm.beginTransaction().k(currentfrag).c()
                } catch (e: Exception) {
                }
                Log.i(
                    logTag,
                    "goToFragment: after if " + currentfrag + "  !=  " + TabManager.currentFragment.tag + "  "
                )
                val fragtag: String = TabManager.currentFragment.tag
                val hh = childFragmentManager.H(fragtag)
                // True only when the tag resolves to a MainFragment.
                val isFragmentPresent = hh is MainFragment
                Log.i(
                    logTag, " first callisFragmentPresent: " + hh + "  ==>fragtag=" +
                            fragtag + " ===>" + isFragmentPresent
                )
                if (isFragmentPresent) {
                    currentfrag = getMainFragment()
                    mainFragment = getMainFragment()
                    fm.beginTransaction().o(currentfrag).c()
                    val ss = childFragmentManager.findFragmentByTag(TabManager.currentFragment.tag.toString())
                    Log.i(
                        logTag,
                        "goToFragment: old fragment " + currentfrag + "  is frag exist " + ss
                    )
                } else {
                    try {
                        val ss = childFragmentManager.findFragmentByTag(TabManager.currentFragment.tag.toString())
                        val transaction: FragmentTransaction
                        // A second lookup: a MainFragment result gets o applied to currentfrag as
                        // it stands, while another type or null adds the tab's fragment under the
                        // tag.
                        if (ss != null) {
                            if (ss is MainFragment) {
                                transaction = fm.beginTransaction().o(currentfrag)
                            } else {
                                currentfrag = getMainFragment()
                                mainFragment = getMainFragment()
                                transaction = fm.beginTransaction().i(
                                    R.id.container,
                                    currentfrag,
                                    TabManager.currentFragment.tag.toString(),
                                    1
                                )
                            }
                        } else {
                            currentfrag = getMainFragment()
                            mainFragment = getMainFragment()
                            transaction = fm.beginTransaction().i(
                                R.id.container,
                                currentfrag,
                                TabManager.currentFragment.tag.toString(),
                                1
                            )
                        }
                        transaction.c()
                    } catch (e: java.lang.Exception) {
                        Log.i(logTag, "new frag exp" + e.printStackTrace())
                    }
                    Log.i(logTag, "goToFragment: new fragment " + currentfrag + " ")
                }
                // Whichever branch ran, both fields end up pointing at TabManager's current
                // fragment.
                currentfrag = getMainFragment()
                mainFragment = getMainFragment()
            } else {
                Log.i(
                    logTag,
                    "goToFragment: after if " + currentfrag + "  ==  " + TabManager.currentFragment.fragment + "  "
                )
            }
        }
    }

    fun openUrl(url: String) {
        // Switching happens only if something has been shown and it is not the browser.
        // mainFragment is read again after goToFragment, which may have replaced it, so the URL
        // goes to the tab selected now.
        if (this::currentfrag.isInitialized && currentfrag != mainFragment) {
            goToFragment(mainFragment)
            mainFragment.showHomeScreen(false)
            extraFragment.setActive(false)
            binding.bottomnavigation.selectedItemId = R.id.bottomNavigationhomeMenuId
        }
        mainFragment.loadUrl(url)
    }

    companion object {
        @JvmField
        var instance: HomeFragment? = null

        /**
         * Creates one only when none is stored; this method does not attach it anywhere.
         */
        fun getInstance(): HomeFragment {
            if (instance == null) {
                instance = HomeFragment()
            }
            return instance!!
        }
    }

}
