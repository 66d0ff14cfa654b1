/*
 * Lists downloaded files in a RecyclerView, rendering entries whose path is "/ad" as native ad
 * slots (view type 1) and every other file as a download row (view type 2). The files list is
 * shared with removeAd, which the offline branch of binding launches, so positions bound earlier
 * can shift. A file row shows a Glide thumbnail, name, size and play button, and hands this
 * adapter and the file to its menu and card click listeners.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.gallery.DebouncedClickListener as ClickHandler
import app.gallery.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.NativeAdLoader
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment
import java.io.File

class DownloadedAdapter(
    @JvmField val context: Context,
    @JvmField val fragment: DownloadedFragment
) : RecyclerView.Adapter<DownloadedAdapter.DownloadedViewHolder>() {

    /**
     * Backing list read by every adapter callback; code that edits it must also notify the
     * adapter, as removeAd does with notifyItemRemoved.
     */
    @JvmField var files: MutableList<File> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadedViewHolder {
        // View type 1 comes from getItemViewType for "/ad" entries; any other value gets the
        // download row layout.
        val view = when (viewType) {
            1 -> LayoutInflater.from(parent.context).inflate(R.layout.recyclerview_ad_layout, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.download_complete_layout, parent, false)
        }
        return DownloadedViewHolder(view)
    }

    override fun onBindViewHolder(holder: DownloadedViewHolder, position: Int) {
        val file = files[position]
        Log.i("filepath", "onBindViewHolder: ${file.path}  ==> ${file.absolutePath} ${file.parent} ${file.absoluteFile}")

        val isAd = file.path == "/ad"
        if (isAd) {
            val nativeContainerMain = holder.itemView.findViewById<ConstraintLayout>(R.id.native_container_trending)
            val admobNativeContainerMain = holder.itemView.findViewById<FrameLayout>(R.id.admob_native_container_trending)

            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // A network that is still connecting also counts as connected, so an ad load is
            // attempted before the link is fully up.
            val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting

            if (isConnected) {
                // The ad is requested only while the fragment has an activity; AdLoadCallback
                // receives this adapter and the bound position.
                fragment.activity?.let {
                    NativeAdLoader(it).showAdIfConnected(
                        nativeContainerMain, admobNativeContainerMain,
                        670,
                        context.resources.getString(R.string.nativeadDownlaoded),
                        "download_recyclerview",
                        AdLoadCallback(this, position)
                    )
                }
            } else {
                // offline: drop the ad placeholder from the list
                CoroutineScope(Dispatchers.IO).launch {
                    removeAd(position)
                }
            }
        } else {
            val downloadedCompleteVideoThumbnail = holder.itemView.findViewById<ImageView>(R.id.DownloadedComplete_video_thumbnail)
            val videoTitle = holder.itemView.findViewById<TextView>(R.id.DownloadedComplete_video_titile)
            val videoSize = holder.itemView.findViewById<TextView>(R.id.downloaded_progress_size)
            val moreOptionBtn = holder.itemView.findViewById<ImageView>(R.id.moreOptionDownloadedComplete)
            val downloadedVideoPlayButton = holder.itemView.findViewById<ImageView>(R.id.DownloadedPlayButton)
            val videoCardView = holder.itemView.findViewById<MaterialCardView>(R.id.maindownlaodedComplete)

            com.bumptech.glide.Glide.with(context)
                .load(file.absolutePath)
                .dontAnimate().centerCrop()
                .apply(com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(R.drawable.loading_placeholder))
                .listener(ThumbnailTarget(downloadedCompleteVideoThumbnail))
                .into(downloadedCompleteVideoThumbnail)

            // java.io.File.length returns 0 for a missing file, so a deleted file shows the
            // formatted size of zero bytes.
            val length = File(file.path).length()
            videoTitle.text = file.name
            videoSize.text = AdConfig.FileHelper.formatFileSize(length).toString()

            // The match is exact and case-sensitive: "photo.jpg" hides the play button, while
            // "photo.JPG" or "photo.png" keep it visible.
            if(file.extension=="jpg"){
                downloadedVideoPlayButton.visibility = View.GONE
            }else  downloadedVideoPlayButton.visibility = View.VISIBLE

            moreOptionBtn.setOnClickListener(MenuOpenClickListener(this, moreOptionBtn, file, position))
            videoCardView.setOnClickListener(ClickHandler(FileHolder(this, file)))
        }
    }

    override fun getItemCount(): Int = files.size

    override fun getItemViewType(position: Int): Int {
        val file = files[position]
        // "/ad" entries are placeholders for native ads
        val isAd = file.path == "/ad"
        return if (isAd) 1 else 2
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows above it are removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    inner class DownloadedViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
