/*
 * Closes the third add-tab popup and reloads the tab list. It is called on the main thread.
 */
package app.downloader.ui

import android.widget.PopupWindow
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment

internal suspend fun TabsFragment.TabPopupDismissThirdCoroutine(popupWindowThird: PopupWindow) {
        popupWindowThird.dismiss()
        loadTabs()
    }
