/*
 * Handles a tap on a download button in one of two fragments. With a nonzero index it wraps the
 * trending fragment's current video item as a one-option VideoApiData and hides the keyboard. It
 * then builds a bottom-sheet dialog with a thumbnail, one selectable row per video URL, a
 * generated file name and a Downloads path. The rows and the download button share ObjectRef boxes
 * for the chosen quality, the chosen URL and the highlighted row's views, and row sizes are filled
 * in later by background fetches. With index 0 it moves from the pro screen to the main screen.
 */
package app.downloader.ui

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import databinding.BottomSheetDownloadBinding
import app.layouts.LayoutDownloadOptionBinding
import app.fragment.BaseFragment
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.trending.ui.DownloadClickListener
import app.trending.ui.DownloadDialogShowListener
import app.trending.ui.QualitySelectClickListener
import app.trending.ui.TrendingWatchFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.ProFragment

/**
 * index only picks the branch: 0 treats mFragment as a ProFragment, and any other value treats it
 * as a TrendingWatchFragment.
 */
class ProOrTrendingClickListener(
    private val mFragment: BaseFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when {
            index != 0 -> {
                // This bare cast smart-casts mFragment to TrendingWatchFragment for the rest of
                // the branch, and it throws ClassCastException if the fragment is another type.
                mFragment as TrendingWatchFragment
                mFragment.logEvent("hot_vid_frag_download_btn")
                // With no video item set, the click does nothing beyond the logged event.
                if (mFragment.videoItem != null) {
                    val data2: String =
                        mFragment.videoItem!!.url
                    val img =
                        mFragment.videoItem!!.images.image460sv.url
                    // This is the only download option for a trending item: fixed "480 " values,
                    // mp4, and the item's 460sv image URL.
                    val mdata =
                        VideoUrls(
                            "480 ",
                            "480 ",
                            "mp4",
                            mFragment.videoItem!!.images.image460sv.url
                        )

                    // Wraps that one option with the item's title and its 700 image URL, so the
                    // dialog code below reads it through the same getters as any VideoApiData.
                    val main_data = VideoApiData(
                        "success", "", "trending",
                        mFragment.videoItem!!.title, mFragment.videoItem!!.images.image700.url, "", "",
                        listOf(mdata)
                    )
                    //--------
                    val url = data2
                    // Hiding the soft keyboard needs a window token, which comes from a view in
                    // the activity.
                    if (mFragment.activity != null) {
                        val imm: InputMethodManager =
                            mFragment.activity!!
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        //Find the currently focused view, so we can grab the correct window token from it.
                        var view: View? = mFragment
                            .activity!!.currentFocus
                        //If no view currently has focus, create a new one, just so we can grab a window token from it
                        if (view == null) {
                            view = View(mFragment.activity!!)
                        }
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    var filename: String
                    // The check ignores case and also accepts "-jpg", so an image URL ending in
                    // ".JPG" gives "IMG-<current millis>.jpg" and anything else gives
                    // "VID-<current millis>.mp4".
                    if (img.endsWith(".jpg", true) || img.endsWith("-jpg", true)) {
                        filename =
                            "IMG-" + Calendar.getInstance().timeInMillis + ".jpg"
                    } else {
                        filename =
                            "VID-" + Calendar.getInstance().timeInMillis + ".mp4"
                    }
                    //--------------Generating Dialog---

                    val bottomSheetDialogBinding: BottomSheetDownloadBinding =
                        BottomSheetDownloadBinding.inflate(
                            LayoutInflater.from(
                                mFragment.context
                            )
                        )
                    val dialog: BottomSheetDialog =
                        BottomSheetDialog(mFragment.requireContext())
                    dialog.setContentView(bottomSheetDialogBinding.root)

                    // Shared with the click listeners, which update the current selection
                    val quality = ObjectRef<String>()
                    quality.element = ""
                    // videourl starts empty and is set to the first row's URL in the loop, so the
                    // download button has a target before any row is tapped.
                    val videourl = ObjectRef<String>()
                    videourl.element = ""
                    // These refs start null and hold the highlighted row's views; the first row
                    // fills them, and every row's QualitySelectClickListener receives them.
                    val oldcard = ObjectRef<MaterialCardView>()
                    val oldresolution = ObjectRef<TextView>()
                    val oldsize = ObjectRef<TextView>()
                    val oldname = ObjectRef<TextView>()
                    // With an image URL the thumbnail loads that URL directly; otherwise it loads
                    // the first video URL with the cookie as a request header. The list always has
                    // one entry here, so index 0 exists.
                    if (main_data.getVideo_image_url() != "") {
                        Glide.with(mFragment.requireContext())
                            .load(main_data.getVideo_image_url())
                            .override(100, 100)
                            .dontAnimate()
                            .placeholder(R.drawable.loading_placeholder)
                            .error(R.drawable.loading_placeholder)
                            .centerCrop()
                            .into(bottomSheetDialogBinding.thumbnail!!)
                    } else {
                        val headers = LazyHeaders.Builder()
                            .addHeader("Cookie", main_data.getCookie())
                            .build()
                        val glideUrl = GlideUrl(
                            main_data.getVideo_urls()[0].url,
                            headers
                        )
                        Glide.with(mFragment.requireContext())
                            .load(glideUrl)
                            .override(100, 100)
                            .dontAnimate()
                            .placeholder(R.drawable.loading_placeholder)
                            .error(R.drawable.loading_placeholder)
                            .centerCrop()
                            .into(bottomSheetDialogBinding.thumbnail!!)
                    }
                    var i = 0
                    for (it in main_data.getVideo_urls()) {
                        val bind = LayoutDownloadOptionBinding.inflate(
                            mFragment.layoutInflater
                        )
                        // Labels "sd" or "hd" in any case become "SD Video" or "HD Video". Labels
                        // of four or more characters are cut to four, trimmed and given a P, so
                        // "480 " becomes "480P", while shorter ones such as "720" stay as they
                        // are.
                        var ddsd = it.resolution
                        if (ddsd.equals("sd", true) || ddsd.equals("HD", true)) {
                            ddsd = ddsd.uppercase(Locale.getDefault()) + " Video"
                        } else if (ddsd.length >= 4) {
                            ddsd = ddsd.substring(0, 4).trim() + "P"
                        }
                        bind.resolutionText!!.text = ddsd
                        val color: Int
                        // The first row is the default choice: its label and URL seed the shared
                        // refs and it gets a 2-wide baseColor stroke, while the other rows get
                        // textColor and no stroke.
                        if (i == 0) {
                            quality.element = bind.resolutionText!!.text.toString()
                            videourl.element = it.url

                            oldcard.element = bind.card
                            oldresolution.element = bind.resolutionText
                            oldsize.element = bind.sizeText
                            oldname.element = bind.nameText
                            color = R.color.baseColor
                            bind.card!!.strokeColor = ContextCompat.getColor(
                                mFragment.requireContext(),
                                R.color.baseColor
                            )
                            bind.card!!.strokeWidth = 2
                        } else {
                            color = R.color.textColor
                            bind.card!!.strokeColor = ContextCompat.getColor(
                                mFragment.requireContext(),
                                R.color.textColor
                            )
                            bind.card!!.strokeWidth = 0
                        }
                        // The colour picked above also tints all three text views of the row.
                        bind.resolutionText!!.setTextColor(
                            ContextCompat.getColor(
                                mFragment.requireContext(),
                                color
                            )
                        )
                        bind.nameText!!.setTextColor(
                            ContextCompat.getColor(
                                mFragment.requireContext(),
                                color
                            )
                        )
                        bind.sizeText!!.setTextColor(
                            ContextCompat.getColor(
                                mFragment.requireContext(),
                                color
                            )
                        )
                        bind.card!!.requestLayout()
                        bottomSheetDialogBinding.container!!.addView(bind.root)

                        //------------Fetiching size Online
                        CoroutineScope(Dispatchers.IO).launch {
                            fileSizeFetchCoroutine(it, main_data, bind)
                        }

                        // Every row's listener gets the same shared refs plus this row's binding
                        // and VideoUrls.
                        bind.card!!.setOnClickListener(
                            QualitySelectClickListener(
                                quality,
                                bind,
                                videourl,
                                it,
                                oldcard,
                                oldresolution,
                                oldsize,
                                mFragment,
                                oldname
                            )
                        )
                        i += 1
                    }

                    // The download listener holds the refs rather than their values, so it sees
                    // the selection as it stands at the moment of the tap.
                    bottomSheetDialogBinding.downloadButton!!.setOnClickListener(
                        DownloadClickListener(
                            mFragment,
                            url,
                            videourl,
                            quality,
                            main_data,
                            dialog
                        )
                    )
                    // The path text is the string resource followed by the public Downloads
                    // directory and a fixed subfolder.
                    bottomSheetDialogBinding.fileNameText!!.setText(filename)
                    bottomSheetDialogBinding.pathText!!.setText(
                        mFragment.getString(
                            R.string.path
                        ) + Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        )
                            .absolutePath + "/All Video Downloader videos/"
                    )
                    dialog.setOnShowListener(
                        DownloadDialogShowListener(
                            bottomSheetDialogBinding,
                            dialog
                        )
                    )

                    dialog.show()
                }
            }

            else -> {
                (mFragment as ProFragment).logEvent("premium_frag_continue_with_ads")
                // With index 0, the pro screen's continue-with-ads action logs its event and opens
                // the main screen.
                mFragment.openMainScreen()

            }
        }
    }
}
