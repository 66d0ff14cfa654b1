/*
 * Deletes a history entry's rows from the Room database, then, on the main dispatcher, removes its
 * row from the adapter and refreshes the fragment's empty and few-items states. The list change
 * must come after the delete, and position must still index that entry in adapter.items.
 */
package app.ui

import androidx.room.Room
import app.store.HistoryEntry
import kotlinx.coroutines.withContext
import app.downloader.ui.updateEmptyState
import app.downloader.ui.updateFewItemsState
import kotlinx.coroutines.Dispatchers
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase

class DeleteHistoryCoroutine(
    private val adapter: HistoryAdapter,
    private val item: HistoryEntry,
    private val position: Int
) {

    suspend fun run() {
        val context = adapter.context

        // Builds the shared database on first use; destructive migration recreates the tables
        // rather than failing on a schema change.
        if (DownloadDatebase.instance == null) {
            DownloadDatebase.instance =
                Room.databaseBuilder(
                    context.applicationContext,
                    DownloadDatebase::class.java,
                    "SDMDownloadDatebase"
                )
                    .fallbackToDestructiveMigration()
                    .build()
        }

        val dbInstance = DownloadDatebase.instance
        dbInstance?.getDownloadedFileDao()?.deleteByHistoryId(item.historyId)

        withContext(Dispatchers.Main) {
            RemoveItemCoroutine(adapter, position).run()
        }
    }

    class RemoveItemCoroutine(
        private val adapter: HistoryAdapter,
        private val position: Int
    ) {
        fun run() {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)

            when {
                adapter.items.isEmpty() -> {
                    adapter.fragment.updateEmptyState(true)
                }

                else -> {
                    adapter.fragment.updateEmptyState(false)
                }
            }

            when{
                // Two or more remaining rows clear the few-items state: removing one of three
                // leaves 2 (false), while removing one of two leaves 1 (true).
                adapter.items.size >=2 -> {
                    adapter.fragment.updateFewItemsState(false)
                }
                else -> {
                    adapter.fragment.updateFewItemsState(true)
                }
            }
        }
    }
}
