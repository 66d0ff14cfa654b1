/*
 * Shows the downloads stored in a Room database in a RecyclerView and drives two periodic tasks
 * through Handlers kept in the companion object. onViewCreated creates the shared database once if
 * it is missing, builds the adapter, puts a ProgressPollRunnable and a TrafficSpeedRunnable into
 * the companion fields, loads the list and two remote images, and wires the buttons. The lifecycle
 * callbacks start these tasks in onResume and cancel them in onPause, onDestroyView and onDestroy
 * through setUpdatesEnabled. loadRecylerview queries all downloads on an IO coroutine and passes
 * them, together with the shared speed string, to the adapter on the main thread.
 */
package sdm.video.downloader.allvideodownloader.fragments.downlaodfrags

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import databinding.FragmentProgressBinding
import com.bumptech.glide.request.RequestOptions
import app.ui.handlers.HiltProgressFragment
import app.ui.handlers.ProgressBannerCallback
import app.ui.handlers.ProgressClickListener
import app.ui.handlers.ProgressNoOpRunnable
import app.ui.handlers.ProgressPollRunnable
import app.ui.handlers.ProgressThumbnailCallback
import app.ui.handlers.TrafficSpeedRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.room.Room
import download.DownloadFile
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import app.ui.DownloadProgressAdapter
import app.ui.FeedbackClickListener

class ProgressFragment : HiltProgressFragment() {
    lateinit var binding: FragmentProgressBinding
    lateinit var adapter: DownloadProgressAdapter
    /**
     * If this stays null, the safe calls in loadRecylerview give a null list and the empty view is
     * shown.
     */
    var database: DownloadDatebase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling more than once is harmless, because removeCallbacks on a runnable that is not
        // pending does nothing.
        this.setUpdatesEnabled(false)
    }

    override fun onDestroyView() {
        logEvent("downloads_on_destroy_view")
        super.onDestroyView()
        this.setUpdatesEnabled(false)
    }

    override fun onPause() {
        super.onPause()
        this.setUpdatesEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Restarts both tasks each time the fragment resumes; setUpdatesEnabled removes pending
        // copies first.
        this.setUpdatesEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Database init
        binding.recyclerView.layoutManager = LinearLayoutManager(this.i())
        val context = W()
        // Built only while the shared instance is null; later fragments reuse the same database.
        if (DownloadDatebase.instance == null) {
            val builder = Room.databaseBuilder(context.applicationContext, DownloadDatebase::class.java, "SDMDownloadDatebase")
            // When the schema version changes without a migration, Room drops and recreates the
            // tables, so stored rows are lost; the next line stops Room from throwing on
            // main-thread queries.
            builder.fallbackToDestructiveMigration()
            builder.allowMainThreadQueries()
            DownloadDatebase.instance = builder.build()
        }
        database = DownloadDatebase.instance
        adapter = DownloadProgressAdapter(
            W(),
            this@ProgressFragment
        )
        // Replaces the layout manager that was set at the top of this method.
        binding.recyclerView.layoutManager = LinearLayoutManager(W())
        binding.recyclerView.adapter = adapter

        // Progress loading
        binding.loadingView.visibility = View.VISIBLE

        // Scheduler init
        refreshRunnable = ProgressPollRunnable(this@ProgressFragment)
        // Both runnables replace the no-op placeholders before onResume posts them; otherwise the
        // handlers would run the placeholders.
        speedRunnable = TrafficSpeedRunnable(this@ProgressFragment)
        loadRecylerview()

        // load thumbnails
        Glide.with(requireContext())
            .load("https://www.dailymotion.com/thumbnail/video/x7zw51n?fields=thumbnail_360_url")
            .centerCrop()
            .dontAnimate()
            .apply(RequestOptions().centerCrop().placeholder(R.drawable.loading_placeholder))
            .listener(ProgressThumbnailCallback(this@ProgressFragment))
            .into(binding.thumbnailImage)

        Glide.with(requireContext())
            .load("https://www.dailymotion.com/thumbnail/video/x8dblbt?fields=thumbnail_360_url")
            .centerCrop()
            .dontAnimate()
            .apply(RequestOptions().centerCrop().placeholder(R.drawable.loading_placeholder))
            .listener(ProgressBannerCallback(this@ProgressFragment))
            .into(binding.bannerImage)

        try {
            logEvent("Progress_screen_onCreate")
            logScreenView("ProgressFragment")
        } catch (e3: Exception) {
        }

        binding.actionButton.setOnClickListener(ProgressClickListener(this, 0))
        binding.feedbackButton.setOnClickListener(FeedbackClickListener(this, 1))
    }

    @JvmField
    var previousBytes: Long = 0
    @JvmField
    var previousTime: Long = 0

    fun loadRecylerview() {
        Log.i("REcyclerview", "loadRecylerview: update")
        CoroutineScope(Dispatchers.IO).launch {
            val listDownloads: List<DownloadFile>? = database?.getDownloadFileDao()?.getAllDownloads()
            withContext(Dispatchers.Main) {
                binding.loadingView.visibility = View.GONE
                // A null or empty result shows the empty view instead of the list.
                if (listDownloads != null && !listDownloads.isEmpty()) {
                    adapter.items = listDownloads
                    // Copies the speed string as it is at load time, which is "0" until something
                    // else sets it.
                    adapter.totalSize = speed
                    adapter.notifyDataSetChanged()
                    binding.recyclerView.setVisibility(View.VISIBLE)
                    binding.emptyView.setVisibility(View.GONE)
                } else {
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.emptyView.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Removing before posting keeps at most one pending copy of each task; the poll first runs
     * after 200 ms and the speed task after 1000 ms.
     */
    fun setUpdatesEnabled(enabled: Boolean) {
        if (enabled) {
            try {
                refreshHandler.removeCallbacks(refreshRunnable)
                refreshHandler.postDelayed(
                    refreshRunnable, 200
                )
                speedHandler.removeCallbacks(speedRunnable)
                speedHandler.postDelayed(
                    speedRunnable, 1000
                )
            } catch (e: java.lang.Exception) {
                // On failure both tasks are posted again without the removal step.
                Log.i("info", "deletefromdatabase: $e")
                refreshHandler.postDelayed(
                    refreshRunnable, 200
                )
                speedHandler.postDelayed(
                    speedRunnable, 1000
                )
            }
        } else {
            try {
                // Disabling only cancels pending callbacks; a runnable that is already running
                // finishes.
                refreshHandler.removeCallbacks(refreshRunnable)
                speedHandler.removeCallbacks(speedRunnable)
            } catch (e: java.lang.Exception) {
                Log.i("info", "deletefromdatabase: $e")
            }
        }
    }

    /**
     * Static state shared by every ProgressFragment; the no-argument Handler() binds to the Looper
     * of the thread that first initializes the companion and throws if that thread has none.
     */
    companion object {
        @JvmField
        var instance: ProgressFragment? = null
        @JvmField
        var refreshHandler = Handler()
        @JvmField
        var refreshRunnable: Runnable = ProgressNoOpRunnable.instance
        @JvmField
        var speedHandler = Handler()
        @JvmField
        var speedRunnable: Runnable = ProgressNoOpRunnable.instance
        /**
         * Read by loadRecylerview and passed to the adapter's totalSize.
         */
        @JvmField
        var speed = "0"
        /**
         * Creates the fragment on the first call and returns that same object on every later call.
         */
        fun getInstance(): ProgressFragment {
            if (instance == null) {
                instance = ProgressFragment()
            }
            return instance!!
        }
    }
}
