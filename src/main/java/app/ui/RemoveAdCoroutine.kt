/*
 * Removes the row at position on the main thread only when its path equals "/ad". The empty state
 * is shown once the list becomes empty. An out-of-range position throws inside the try, and the
 * exception is ignored.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoveAdCoroutine(owner: DownloadedAdapter, position: Int) {
    withContext(Dispatchers.Main) {
        try {
            if (owner.files[position].path == "/ad") {
                owner.files.removeAt(position)
                owner.notifyItemRemoved(position)
                if (owner.files.isEmpty()) {
                    owner.fragment.showEmptyState()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
