/*
 * On the main thread, drops the row at position only if its path is "/ad" and shows the empty
 * state when none remain; exceptions, such as a bad index, are ignored.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadedAdapter.removeAd(position: Int) {
    withContext(Dispatchers.Main) {
        try {
            val file = files[position]
            val isAd = file.path == "/ad"
            if (isAd) {
                files.removeAt(position)
                notifyItemRemoved(position)
                if (files.isEmpty()) {
                    fragment.showEmptyState()
                }
            }
        }catch (e:Exception){
        }

    }
}
