/*
 * Shows animated videos from a paged remote feed as one page per video, with a native ad. onCreate
 * builds the shared Retrofit client and the page adapter, then starts loadData on a background
 * coroutine. getVideoData fetches page after page into the shared posts list and finally hands
 * control to updatePosts, which turns each post into one TrendingWatchFragment page and then calls
 * showNativeAd. pausePlayCurrent starts or pauses the player of the current page and is driven by
 * onPause, onResume and setHomeMode. Nearly every step depends on binding having been assigned
 * before onCreate runs.
 */
package sdm.video.downloader.allvideodownloader.fragments.trendingvideosfrag

import app.ads.NativeAdLoader
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import apiclient.RetrofitclientExploreApi
import app.billing2.AppFlags
import databinding.TrendingBinding
import app.gallery.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.explorevideos.model.Posts
import sdm.video.downloader.allvideodownloader.api.explorevideos.retrofit.RetrofitServiceForExploreApi
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HomeFragment
import app.trending.ui.HiltFragmentBase
import app.trending.ui.TrendingClickListener
import app.trending.ui.TrendingWatchFragment
import app.ui.TabsPagerAdapter

class TrendingFragment : HiltFragmentBase() {
    /**
     * binding is never assigned in this class; it must be set from outside before onCreate, since
     * setup is skipped without it and onCreateView reads it directly, which throws for an unset
     * lateinit.
     */
    lateinit var binding: TrendingBinding

    /**
     * Created in onCreate with the child fragment manager, so every page is a child of this
     * fragment; pausePlayCurrent checks that it exists before use.
     */
    lateinit var pageAdapter: TabsPagerAdapter

    companion object {
        const val ZERO = 0

        /** updatePosts in the static form that SetupViewpagerContinuation resumes it through. */
        @JvmStatic
        suspend fun updatePosts(fragment: TrendingFragment) = fragment.updatePosts()
    }

    lateinit var mServices: RetrofitServiceForExploreApi

    /**
     * Base feed address; each following page is built as this value plus "?" plus the cursor from
     * the last response, not from the previous page's address.
     */
    var feedUrl: String = "https://9gag.com/v1/group-posts/group/video/type/fresh"
    /**
     * Accumulates posts across pages; IO coroutines fill it, loadData clears it, and updatePosts
     * and refreshContent read it.
     */
    private val posts = arrayListOf<Posts>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this::binding.isInitialized) {
            // The Retrofit instance lives in a shared holder and is built only when it is still
            // null, so later fragments reuse it.
            if (RetrofitclientExploreApi.retrofit == null)
                RetrofitclientExploreApi.retrofit = Retrofit.Builder().baseUrl("https://9gag.com/v1/").addConverterFactory(
                    GsonConverterFactory.create()
                ).build()
            mServices = RetrofitclientExploreApi.retrofit!!.create(RetrofitServiceForExploreApi::class.java)
            pageAdapter = TabsPagerAdapter(childFragmentManager)
            binding.e.visibility = View.VISIBLE
            // Loading starts before any view is created, which works only because binding already
            // exists.
            CoroutineScope(Dispatchers.IO).launch { loadData() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        pausePlayCurrent(false)
    }

    override fun onResume() {
        super.onResume()
        var instance = HomeFragment.instance
        if (instance == null) {
            HomeFragment.instance = HomeFragment()
            instance = HomeFragment.instance
        }
        // Playback resumes only when the home screen's current fragment is its trendingFragment;
        // otherwise the page stays paused from onPause.
        if (instance!!.currentFragment == instance.trendingFragment) {
            pausePlayCurrent(true)
        }
    }

    private fun updateTextColor(b: Boolean) {
        if (this::binding.isInitialized) {
            // requireContext throws once the fragment is detached; the empty catch then leaves the
            // colour unchanged.
            try {
                binding.run {
                    if (b) {
                        h.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.white
                            )
                        )
                    } else {
                        // The other colour comes from the theme attribute textcolor; resolving
                        // with true follows references, so resourceId names a colour resource.
                        val value = TypedValue()
                        context?.theme?.resolveAttribute(R.attr.textcolor, value, true)
                        val cl = value.resourceId
                        h.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), cl
                            )
                        )
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun getVideoData(url: String) {
        if (this::mServices.isInitialized) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Each page is fetched in its own IO coroutine, and the recursive call for the
                    // next page launches another.
                    val response = mServices.getvideos(url)
                    response?.let {
                        val nextUrl = it.data?.nextCursor
                        val list = it.data?.posts
                        // Only posts whose type is Animated, ignoring case, are kept.
                        list?.forEach { post ->
                            if (post.type.equals(
                                    "Animated", ignoreCase = true
                                )
                            ) {
                                posts.add(post)
                            }
                        }
                        // Keep paging until 100 posts are collected, the feed returns an empty page or no next cursor
                        if (posts.size < 100 && nextUrl != null && !(it.data != null && list != null && list.isEmpty())) {
                            // Pages are added whole before the size check, so the total can pass
                            // 100: with 40 animated posts per page, paging stops after the third
                            // page at 120.
                            val nextFeedUrl = feedUrl + "?" + nextUrl
                            getVideoData(nextFeedUrl)
                        } else {
                            withContext(Dispatchers.Main) {
                                updatePosts()
                            }
                        }
                    } ?: withContext(Dispatchers.Main) {
                        // A null response ends paging like an empty page, so the view still leaves
                        // its loading state.
                        updatePosts()
                    }
                } catch (e: Exception) {
                    // An error on any page keeps the posts gathered so far and shows them.
                    withContext(Dispatchers.Main) {
                        updatePosts()
                    }
                }
            }
        }
    }

    /**
     * Switches to Main only for the visibility change, then clears posts before the first fetch so
     * a reload starts from nothing.
     */
    suspend fun loadData() {
        if (this::binding.isInitialized) {
            withContext(Dispatchers.Main) {
                binding.run {
                    e.visibility = View.VISIBLE
                    g.visibility = View.GONE
                }
            }
            posts.clear()
            getVideoData(feedUrl)
        }
    }

    private suspend fun updatePosts() {
        // A load that ends after the screen was removed (its child manager destroyed) shows nothing.
        if (!this::binding.isInitialized || !isAdded) return
        withContext(Dispatchers.Main) {
            // hide the loading indicator
            binding.e.visibility = View.GONE
        }
        // With no posts, i and f are hidden and g is shown, the reverse of the success path.
        if (posts.isNotEmpty()) {
            updateTextColor(true)
            binding.i.visibility = View.VISIBLE
            binding.g.visibility = View.GONE
            // The pages are built from a copy of posts taken at this point.
            val postsListTemp = arrayListOf<Posts>()
            postsListTemp.clear()
            postsListTemp.addAll(posts)
            // A reload (retry) replaces the pages instead of appending them after the old ones.
            pageAdapter.fragments.clear()
            pageAdapter.titles.clear()
            postsListTemp.forEach {
                val wf = TrendingWatchFragment()
                wf.videoItem = it
                pageAdapter.addFragment(wf, "")
            }
            binding.i.offscreenPageLimit = 1
            // The adapter is assigned again on every successful load, after its lists are rebuilt.
            binding.i.adapter = pageAdapter
            showNativeAd()
        } else {
            updateTextColor(false)
            binding.i.visibility = View.GONE
            binding.f.visibility = View.GONE
            binding.g.visibility = View.VISIBLE
        }
    }

    private fun showNativeAd() {
        val view: View
        if (posts.isNotEmpty()) {
            // AdConfig.isRefreshing is shared: the first non-premium call loads the ad into f with
            // 820 and the nativeadShots unit and sets the flag; later calls never load again and
            // only hide d when it is visible.
            if (AdConfig.isRefreshing) {
                if (binding.d.visibility != View.VISIBLE) return
                view = binding.d
            } else {
                // For premium users nothing is loaded and f is hidden.
                if (!AppFlags.isPremium) {
                    activity?.let { a ->
                        binding.f.visibility = View.VISIBLE
                        val f = NativeAdLoader(a)
                        f.showAdIfConnected(
                            binding.f,
                            binding.b,
                            820,
                            resources.getString(R.string.nativeadShots),
                            "shots_native_baner"
                        ) {
                        }
                        // Set right after the request, without waiting for the ad, so a second
                        // updatePosts does not start a second load.
                        AdConfig.isRefreshing = true
                    }
                    return
                }
                view = binding.f
            }
        } else {
            view = binding.f
        }
        view.visibility = View.GONE
    }

    fun pausePlayCurrent(play: Boolean) {
        if (this::pageAdapter.isInitialized && this::binding.isInitialized) {
            if (play) {
                if (binding.i.isVisible) {
                    // The cast relies on every page being a TrendingWatchFragment, which holds
                    // because updatePosts adds only those.
                    val fragment: Fragment? = pageAdapter.getItem(binding.i.currentItem)
                    (fragment as TrendingWatchFragment).startPlayer()
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Pausing waits 200 ms and then reads the current item on the main thread, so
                    // it acts on whichever page is current after the delay.
                    delay(200)
                    withContext(Dispatchers.Main) {
                        val fragment: Fragment? = pageAdapter.getItem(binding.i.currentItem)
                        (fragment as TrendingWatchFragment).pausePlayer()
                    }
                }
            }
        }
    }

    /** Shown from the browser's hot-video button: the current video plays. */
    fun setHomeMode(active: Boolean) = pausePlayCurrent(active)

    /** Loads the feed again when it holds no posts and is not loading already. */
    fun refreshContent() {
        // Calls while posts are present or while loadingTrendingAnim is visible do nothing.
        if (this::binding.isInitialized && posts.isEmpty() && binding.loadingTrendingAnim.visibility != View.VISIBLE) {
            CoroutineScope(Dispatchers.IO).launch { loadData() }
        }
    }

    override fun onDestroyView() {
        logEvent("hot_vid_on_destroy_view")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (this::binding.isInitialized) {
            // The listener is handed this fragment, and it is attached only when binding exists.
            binding.c.setOnClickListener(TrendingClickListener(this))
        }
        logScreenView("TrendingFragment")
        logEvent("hot_vid_frag_on_create")
    }
}
