/*
 * Draws a snapshot of a tab's video-sites layout and loads it into the tab's preview image. The
 * function returns without touching either ImageView if the tab's fragment has no view or that
 * layout is missing. The drawing and the Glide loads run on the main thread. Private tabs keep
 * their thumbnail icon shown and get a blurred preview. Other tabs hide the icon and get a
 * centre-cropped preview.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.constraintlayout.widget.ConstraintLayout
import model.TabModel
import app.store.TabsFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.R

suspend fun LoadThumbnailCoroutine(
    tabData: TabModel,
    adapter: TabsAdapter,
    tab: TabsFile,
    thumbnail: ImageView,
    previewImage: ImageView
) {
    var second: View? = tabData.fragment.view
    if (second != null) {
        second = second!!.findViewById<ConstraintLayout?>(R.id.main_frag_video_sites)
        if (second != null){
            val second = second
            withContext(Dispatchers.Main){
                var bm: Bitmap? = null
                try {
                    // drawToBitmap throws if the view has not been laid out yet, and bm then stays
                    // null.
                    bm = second.drawToBitmap()
                } catch (ignored: Exception) {
                }
                if(!tab.isPrivate) {
                    thumbnail.setVisibility(View.GONE)
                    // Disk caching is turned off twice, so a snapshot is never written to Glide's
                    // disk cache; override(200, 200) limits the decoded size.
                    Glide.with(adapter.ctx).asDrawable().load(bm)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).centerCrop()
                        .override(200, 200).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.help_1_light).apply(RequestOptions().fitCenter().placeholder(R.drawable.loading_placeholder)).into(previewImage)
                } else{
                    // Private tabs keep the thumbnail icon visible and load the preview through a
                    // transform built from BlurTransformation(25, 3).
                    thumbnail.setVisibility(View.VISIBLE)
                    Glide.with(adapter.ctx).asDrawable().load(bm)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).centerCrop()
                        .override(200, 200).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.help_1_light).apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(25, 3))).into(previewImage)
                }

            }



        }
    }
}
