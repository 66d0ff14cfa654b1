/*
 * Reacts to the result of a video link lookup by showing a bottom sheet of download qualities or
 * reporting an error. On success it hides the keyboard, loads a 100×100 thumbnail and adds one
 * card per entry in video_urls, with the first marked as selected. The current choice lives in
 * ObjectRef holders that each QualityOptionClickListener and the DownloadClickListener share, so
 * tapping a card changes what the download button later reads. On failure or an empty list it
 * dismisses the shared progress dialog and shows a toast.
 */
package app.downloader.ui

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.layouts.LayoutDownloadOptionBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import dailymotion.scraper.VideoLinkFetcher
import databinding.BottomSheetDownloadBinding
import dialogs.ProgressDialogHolder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.DailymotionPlayerFragment
import java.util.Calendar
import java.util.Locale

class DownloadOptionsCallback(private val fragment: DailymotionPlayerFragment) : VideoLinkFetcher.VideoFoundListener {
    override fun onVideosFound(
        videList: VideoApiData,
        url: String,
        success: Boolean
    ) {
        if (success && videList.video_urls.isNotEmpty()) {
            // Shadows the url parameter, so the download listener gets the fragment's videoUrl,
            // not the URL passed back by the fetcher.
            val url = fragment.videoUrl
            val activity = fragment.activity
            if (activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View stands in, so a window token can still be
                // requested without a separate null branch.
                imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
            }


            val fileName: String
            fileName = if ("".endsWith(".jpg", true) || "".endsWith("-jpg", true)) {
                "IMG-" + Calendar.getInstance().timeInMillis + ".jpg"

            } else {
                "VID-" + Calendar.getInstance().timeInMillis + ".mp4"

            }

            // The current selection, shared with the option click listeners and the download button
            val itemUrl = ObjectRef<String>()
            itemUrl.element = ""

            // These are left unset here; because video_urls is not empty on this path, the loop
            // fills them at index 0 before any click listener can read them.
            val itemLyt = ObjectRef<MaterialCardView>()
            val itemName = ObjectRef<TextView>()

            val itemSize = ObjectRef<TextView>()
            val itemExtension = ObjectRef<TextView>()


            val binding = BottomSheetDownloadBinding.inflate(LayoutInflater.from(fragment.requireContext()))


            val dialog = BottomSheetDialog(fragment.requireContext())
            dialog.setContentView(binding.root)


            // Holds the resolution label of the chosen quality, which is separate from fileName,
            // the timestamped name shown in the sheet.
            val filename = ObjectRef<String>()
            filename.element = ""


            val sizedemg = if (videList.video_image_url != "") {
                Glide.with(fragment.requireContext()).load(videList.video_image_url)
                    .override(100, 100).dontAnimate()
                    .placeholder(R.drawable.loading_placeholder)
                    .error(R.drawable.loading_placeholder)
            } else {
                // Without a separate thumbnail URL, Glide loads from the first video URL instead
                // and sends the lookup's cookie as a request header.
                val requestHeaders =
                    LazyHeaders.Builder()
                requestHeaders.addHeader("Cookie", videList.cookie)

                Glide.with(fragment.requireContext())
                    .load(GlideUrl(videList.video_urls[0].url, requestHeaders.build()))
                    .override(100, 100).dontAnimate()
                    .placeholder(R.drawable.loading_placeholder)
                    .error(R.drawable.loading_placeholder)
            }


            val util = sizedemg.centerCrop()

            (util as RequestBuilder<*>).into(binding.thumbnailImage)


            // One selectable option per available quality
            for ((i, urls) in videList.video_urls.withIndex()) {

                val downloadOptionsBinding = LayoutDownloadOptionBinding.inflate(fragment.layoutInflater)


                val reso = urls.resolution
                // Builds the label: "sd" or "hd" in any case becomes, for example, "SD Video". A
                // value of four or more characters keeps its first four, trimmed, plus P, so "720
                // x 1280" gives "720P". Shorter values appear as they are.
                if (reso.equals("sd",true) || reso.equals("HD",true)) {
                    downloadOptionsBinding.resolutionText.text = "${reso.uppercase(Locale.getDefault())} Video"
                } else if (reso.length >= 4) {
                    downloadOptionsBinding.resolutionText.text = "${reso.substring(0, 4).trim()}P"

                } else {
                    downloadOptionsBinding.resolutionText.text = reso
                }


                // The first option starts selected with a 2px base-colour stroke, and the shared
                // holders point at its views and URL; every later option gets no stroke.
                if (i == 0) {
                    filename.element = downloadOptionsBinding.resolutionText.text.toString()
                    itemUrl.element = urls.url
                    itemLyt.element = downloadOptionsBinding.card
                    itemName.element = downloadOptionsBinding.resolutionText
                    itemSize.element = downloadOptionsBinding.sizeText
                    itemExtension.element = downloadOptionsBinding.extensionText

                    downloadOptionsBinding.card.setStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.baseColor)
                    )
                    downloadOptionsBinding.card.setStrokeWidth(2)


                } else {
                    downloadOptionsBinding.card.setStrokeColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.textColorLight)
                    )
                    downloadOptionsBinding.card.setStrokeWidth(0)

                }


                // Text colours follow the same rule, so only index 0 is highlighted when the sheet
                // opens.
                downloadOptionsBinding.resolutionText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), if (i == 0) R.color.baseColor else R.color.textColorLight)
                )
                downloadOptionsBinding.extensionText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), if (i == 0) R.color.baseColor else R.color.textColorLight)
                )
                downloadOptionsBinding.sizeText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), if (i == 0) R.color.baseColor else R.color.textColorLight)
                )

                downloadOptionsBinding.card.requestLayout()
                binding.optionsLayout.addView(downloadOptionsBinding.rootLayout)

                // Each option starts its own coroutine on Dispatchers.IO, so the size lookup for
                // each quality stays off the main thread; a new scope is created each time,
                // unconnected to the dialog.
                CoroutineScope(Dispatchers.IO).launch { fileSizeFetchCoroutine(urls, videList, downloadOptionsBinding) }

                // The listener gets the shared holders along with this option's views and data, so
                // it can move the selection to this card.
                downloadOptionsBinding.card.setOnClickListener(
                    QualityOptionClickListener(
                        filename,
                        downloadOptionsBinding,
                        itemUrl,
                        urls,
                        itemLyt,
                        itemName,
                        itemSize,
                        this.fragment,
                        itemExtension
                    )
                )


            }




            // Receives the holders rather than their current values, so at click time it reads
            // whichever URL and label were last selected.
            binding.downloadButton.setOnClickListener(  DownloadClickListener(fragment,url,
                itemUrl,
                filename,
                videList,
                dialog)
            )



            binding.fileNameText.text = fileName
            // This is display text only, built from the public Downloads directory plus a fixed
            // subfolder name.
            binding.pathText.text =
                "Path: ${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/All Video Downloader videos/"

            dialog.setOnShowListener(
                 DownloadDialogShowListener(binding, dialog)

            )

            dialog.show()

        } else {

            // Dismissing the shared progress dialog may throw; any exception is swallowed so the
            // error toast still shows.
            try {
                ProgressDialogHolder.progressDialog?.dismiss()

            } catch (e: Exception) {
            }
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.some_error_occured),
                Toast.LENGTH_SHORT
            ).show()

        }
    }
}
