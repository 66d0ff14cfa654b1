package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room
import app.ads.NativeAdLoader
import app.billing2.AppFlags
import app.downloader.ui.FeedbackOrNewTabClickListener
import app.downloader.ui.FeedbackOrTabsMenuClickListener
import app.downloader.ui.TabsFragmentBase
import app.downloader.ui.loadTabs
import app.ui.TabsAdapter
import databinding.TabsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R

/**
 * The open tabs as a grid of cards: a tap opens a tab, the menu closes or adds tabs, and "new tab"
 * adds a blank one. With two tabs or more the close-all bar and a native ad show.
 */
class TabsFragment : TabsFragmentBase() {
    lateinit var binding: TabsBinding
    lateinit var db: DownloadDatebase
    lateinit var adapter: TabsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The database is built only when no shared instance exists yet. Later screens reuse the
        // same one.
        if (DownloadDatebase.instance == null) {
            // After a schema change, the stored data is dropped instead of the build failing.
            // Queries are also allowed on the main thread without throwing.
            DownloadDatebase.instance = Room.databaseBuilder(requireContext().applicationContext, DownloadDatebase::class.java, "SDMDownloadDatebase")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        }
        db = DownloadDatebase.instance!!
        adapter = TabsAdapter(requireContext(), this)
        // The tabs are shown as a grid two cards wide.
        binding.tabsList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.tabsList.adapter = adapter
        binding.menuButton.setOnClickListener(FeedbackOrTabsMenuClickListener(this, 1))
        binding.addnewTab.setOnClickListener(FeedbackOrNewTabClickListener(this, 1))
        // Tabs are loaded on the IO dispatcher, away from the main thread.
        CoroutineScope(Dispatchers.IO).launch { loadTabs() }
        try {
            logEvent("Tab_frag_on_create_view")
            logScreenView("TabsFragment")
        } catch (e: Exception) {
        }
    }

    /** Asks for the native ad above the tabs, unless premium; without a network the slot hides. */
    fun showNativeAd() {
        val activity = activity ?: return
        if (AppFlags.isPremium) {
            // Premium hides close-all as well, even while several tabs are open.
            binding.closeAllButton.visibility = View.GONE
            return
        }
        // closeAllButton is passed as the first view, so the loader's handling of its slot also
        // touches that bar.
        NativeAdLoader(activity).showAdIfConnected(
            binding.closeAllButton,
            binding.admobNativeContainerTabs,
            610,
            resources.getString(R.string.nativead),
            "tabs_native_baner"
        ) {}
    }

    /** Close-all and the native ad show only while two or more tabs are open. */
    fun setMultipleTabsOpen(multiple: Boolean) {
        // Every call with true asks for a native ad again.
        if (multiple) {
            binding.closeAllButton.visibility = View.VISIBLE
            showNativeAd()
        } else {
            binding.closeAllButton.visibility = View.GONE
        }
    }

    /** The tab list's holder, under the name the tab menu reads it by. */
    fun getViewModel(): TabsAdapter = adapter

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = DEFAULT_VALUE
    }
}
