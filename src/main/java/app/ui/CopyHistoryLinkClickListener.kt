/*
 * Handles the copy choice in a history item's popup: it logs an event, puts the item's URL on the
 * clipboard as plain text labelled "Video Link", confirms with a toast and closes the popup, then
 * asks InterstitialHelper to show an interstitial through the fragment's activity.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import app.store.HistoryEntry as HistoryItem
import app.ads.InterstitialHelper
import sdm.video.downloader.allvideodownloader.R

class CopyHistoryLinkClickListener(
    private val ownerVar: HistoryAdapter,
    private val itemVar: HistoryItem,
    private val popupWindowVar: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        ownerVar.fragment?.logEvent("history_fragment_item_select_copy_url")
        val clipboard = ownerVar.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Video Link", itemVar.url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(ownerVar.context, ownerVar.context.getString(R.string.link_copid), Toast.LENGTH_SHORT).show()
        popupWindowVar.dismiss()

        val fragment = ownerVar.fragment!!
        // No interstitial is requested while the fragment has no activity.
        fragment.activity?.let {
            InterstitialHelper.showAndLoadInterstitial(it, it.resources.getString(R.string.download_intertitial), EmptyAction.INSTANCE)
        }
    }
}
