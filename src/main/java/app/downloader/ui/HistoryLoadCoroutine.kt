/*
 * Reads all downloaded-file entries on the caller's dispatcher, then switches to the main thread
 * to show either the list or the empty state, depending on whether any entries exist.
 */
package app.downloader.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment

internal suspend fun HistoryFragment.HistoryLoadCoroutine() {
    val historyList = dataBase.getDownloadedFileDao().getAll()

    if (historyList.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            HistoryListUpdateCoroutine(historyList)
        }
    } else {
        withContext(Dispatchers.Main) {
            HistoryEmptyStateCoroutine()
        }
    }
}
