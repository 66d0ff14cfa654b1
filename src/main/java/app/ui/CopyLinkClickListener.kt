/*
 * Handles the copy-link action in a bookmark's popup menu. It logs an event when the adapter's
 * fragment is present and puts the bookmark's url on the clipboard as plain text labelled "Video
 * Link". It then shows a toast, dismisses the popup and requests an interstitial through
 * InterstitialHelper.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import app.store.Bookmark
import app.ads.InterstitialHelper
import app.ui.ResourceUtils
import sdm.video.downloader.allvideodownloader.R

class CopyLinkClickListener(
    private val owner: BookmarkAdapter,
    private val data: Bookmark,
    private val popupWindow: PopupWindow
) : View.OnClickListener {

    override fun onClick(view2: View) {
        val fragment = owner.fragment
        if (fragment != null)
            fragment.logEvent("setting_bookmark_item_select_open_copy_url")
        val clipboard =
            owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Video Link", data.url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            owner.context, owner.context.getString(R.string.link_copid),
            Toast.LENGTH_SHORT
        ).show()

        popupWindow.dismiss()
        val activity = owner.fragment.activity
        // activity is null when the fragment is not attached; the interstitial is then skipped,
        // but the link has already been copied and the popup closed.
        if (activity != null)
            InterstitialHelper.showAndLoadInterstitial(
                activity,
                ResourceUtils.getLocalizedString(
                    activity, R.string.download_intertitial,
                    "it.resources.getString(R\u2026ing.download_intertitial)"
                ), EmptyAction.INSTANCE
            )
    }
}
