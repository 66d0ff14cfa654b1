/*
 * Saves a new tab through the bookmark DAO and registers it with TabManager using the application
 * context. Then, on the main thread, it dismisses the popup and reloads the tabs.
 */
package app.downloader.ui

import android.widget.PopupWindow
import tabs.TabManager.INSTANCE as TabManager
import app.store.TabsFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment

internal suspend fun TabsFragment.TabAddAndNotifyCoroutine(tabsFile: TabsFile, popupWindow: PopupWindow) {
        val context = activity
        // When the fragment has no activity, nothing is saved and the popup stays open.
        if (context != null) {
            db.getBookmarkDao().insert(tabsFile)
            TabManager.addTab(context.applicationContext, tabsFile)
            withContext(Dispatchers.Main) {
                TabPopupDismissCoroutine(popupWindow)
            }
        }
    }
