/*
 * Follows the same steps as TabAddAndNotifyCoroutine for the third popup. It stores the tab
 * through the bookmark DAO and adds it to TabManager, then dismisses popupWindowThird and reloads
 * tabs on the main thread.
 */
package app.downloader.ui

import android.widget.PopupWindow
import tabs.TabManager.INSTANCE as TabManager
import app.store.TabsFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment

internal suspend fun TabsFragment.TabAddAndNotifyThirdCoroutine(tabsFileThird: TabsFile, popupWindowThird: PopupWindow) {
        val context = activity
        // Without an activity nothing runs, so the tab is not stored and the popup stays open.
        if (context != null) {
            db.getBookmarkDao().insert(tabsFileThird)
            TabManager.addTab(context.applicationContext, tabsFileThird)
            withContext(Dispatchers.Main) {
                TabPopupDismissThirdCoroutine(popupWindowThird)
            }
        }
    }
