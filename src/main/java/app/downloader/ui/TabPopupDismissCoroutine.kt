/*
 * Closes the add-tab popup and reloads the tab list. It touches views, so it is run on the main
 * thread.
 */
package app.downloader.ui

import android.widget.PopupWindow
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment

internal suspend fun TabsFragment.TabPopupDismissCoroutine(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        loadTabs()
    }
