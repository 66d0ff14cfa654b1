/*
 * Empties the download history and then shows the fragment's empty state. The shared Room instance
 * is built on first use, every record is deleted on the caller's dispatcher, and only the view
 * updates switch to the main thread.
 */
package app.downloader.ui

import android.view.View
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment

internal suspend fun HistoryFragment.clearHistory() {
    val context = requireContext()
    // With fallbackToDestructiveMigration, a schema version change drops and rebuilds the tables
    // instead of failing to open.
    if (DownloadDatebase.instance == null) {
        DownloadDatebase.instance = Room.databaseBuilder(
            context.applicationContext,
            DownloadDatebase::class.java,
            "SDMDownloadDatebase"
        ).fallbackToDestructiveMigration().build()
    }
    dataBase = DownloadDatebase.instance!!
    dataBase.getDownloadedFileDao().deleteAll()

    withContext(Dispatchers.Main) {
        adapter.items = ArrayList()
        adapter.notifyDataSetChanged()
        binding.historyList.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.clearAllButton.visibility = View.GONE
        binding.headerActions.visibility = View.GONE
    }

}
