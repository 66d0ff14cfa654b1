/*
 * Lists finished downloads from a fixed folder under the public Downloads directory and shows them
 * in a RecyclerView, with a loading view, an empty view and two images loaded by Glide from remote
 * URLs. onCreate sets up the list and the adapter, then calls loadData. loadData reads the folder
 * on an IO coroutine, drops temporary files, sorts newest first, may insert an ad placeholder
 * entry, and then switches to the main thread to give the list to the adapter and choose which
 * view is visible. onViewCreated logs analytics events and wires the two buttons.
 */
package sdm.video.downloader.allvideodownloader.fragments.downlaodfrags

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.billing2.AppFlags
import databinding.DownloadedBinding as FragmentDownloadedBinding
import app.gallery.FileModifiedComparator
import com.bumptech.glide.request.RequestOptions
import app.ui.handlers.ActionClickListener
import app.ui.handlers.DownloadedBannerCallback
import app.ui.handlers.DownloadedThumbnailCallback
import app.ui.handlers.HiltDownloadedFragment
import app.ui.handlers.MainScreenClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.R
import app.ui.DownloadedAdapter
import java.io.File
import java.util.ArrayList

class DownloadedFragment : HiltDownloadedFragment() {

    /**
     * lateinit, so it must be assigned before onCreate and onCreateView read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDownloadedBinding

    /**
     * Created in onCreate; loadData later swaps its files list on the main thread.
     */
    lateinit var myAdapter: DownloadedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // start loading

        binding.loadingView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this.i())
        myAdapter = DownloadedAdapter(W(), this)
        binding.recyclerView.adapter = myAdapter

        loadData()
        // end loading

        // load thumbnails
        Glide.with(requireContext())
            .load("https://www.dailymotion.com/thumbnail/video/x8cgexp?fields=thumbnail_360_url")
            .centerCrop()
            .dontAnimate()
            .apply(RequestOptions().centerCrop().placeholder(R.drawable.loading_placeholder))
            .listener(DownloadedThumbnailCallback(this))
            .into(binding.thumbnailImage)

        Glide.with(requireContext())
            .load("https://www.dailymotion.com/thumbnail/video/xniheb?fields=thumbnail_360_url")
            .centerCrop()
            .dontAnimate()
            .apply(RequestOptions().centerCrop().placeholder(R.drawable.loading_placeholder))
            .listener(DownloadedBannerCallback(this))
            .into(binding.bannerImage)
        // end load thumbnails
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Can be called again to refresh; it does nothing while binding is unassigned.
     */
    fun loadData() {
        if (::binding.isInitialized) {
            binding.loadingView.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                val files: MutableList<File> = ArrayList()
                try {
                    val targetDirector = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .absolutePath + "/All Video Downloader videos/"
                    val folder = File(targetDirector.toString())
                    val listOfFiles = folder.listFiles()
                    // listFiles returns null when the folder is missing or unreadable, and that
                    // case skips the sort.
                    if (listOfFiles != null && listOfFiles.isNotEmpty() && listOfFiles.size > 1) {
                        if (listOfFiles.size > 1) {
                            listOfFiles.sortWith(FileModifiedComparator<File>())
                        }
                    }
                    // A null listing counts as empty, so no files are collected and the empty view
                    // is shown.
                    for (file in listOfFiles ?: arrayOf()) {
                        // Case-insensitive substring match, so names like "clip.TEMP.mp4" are
                        // excluded too.
                        if (!file.name.contains(".temp", ignoreCase = true)) {
                            files.add(file)
                        }
                    }
                } catch (e: Exception) {
                    Log.i("info", "$e")
                }
                // This sort replaces the earlier order, so the final list runs from newest to
                // oldest by lastModified.
                if (files.isNotEmpty() && files.size > 1) files.sortWith(
                    NewestFirstComparator()
                )
                // Index 2 is valid only when the list has at least two entries; with [a, b, c] the
                // list becomes [a, b, /ad/, c], and with [a, b] the placeholder is appended at the
                // end.
                if (!AppFlags.isPremium && files.isNotEmpty() && files.size != 0 && files.size >= 2) {
                    // placeholder entry where the list shows an ad
                    files.add(2, File("/ad/"))
                }
                // View changes have to run on the main thread.
                withContext(Dispatchers.Main) {
                    binding.loadingView.visibility = View.GONE
                    // The ad placeholder counts toward this size.
                    if (files.size > 0) {
                        binding.emptyView.visibility = View.GONE
                        binding.recyclerView.setVisibility(View.VISIBLE)
                        myAdapter.files = files
                        myAdapter.notifyDataSetChanged()
                    } else {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            logEvent("Downloaded_screen_onCreate")
            logScreenView("DownloadedFragment")
        } catch (e: Exception) {
        }
        binding.actionButton.setOnClickListener(ActionClickListener(this, 0))
        binding.mainScreenButton.setOnClickListener(MainScreenClickListener(this, 0))
    }

    /**
     * Hides both the loading view and the list, whatever data the adapter holds.
     */
    fun showEmptyState() {
        binding.emptyView.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.GONE)
        binding.loadingView.setVisibility(View.GONE)
    }

    /**
     * Swapping the arguments reverses natural order: with times 100 and 200 the file at 200 sorts
     * first, and equal times compare as 0.
     */
    private class NewestFirstComparator : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Compare the last modified dates, newest first
            return compareValues(file2.lastModified(), file1.lastModified())
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
