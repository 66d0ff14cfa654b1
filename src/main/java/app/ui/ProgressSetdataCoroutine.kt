/*
 * Removes one download record from the Room database and then reloads the fragment's list on the
 * main thread. The database singleton is built on first use from the application context.
 * fallbackToDestructiveMigration drops and recreates the tables when the schema version changes.
 * The reload runs even if the database or DAO is null.
 */
package app.ui

import androidx.room.Room
import download.DownloadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase

suspend fun ProgressSetdataCoroutine(holder: DownloadProgressAdapter, file: DownloadFile) {
    if (DownloadDatebase.instance == null) {
        DownloadDatebase.instance = Room.databaseBuilder(
            holder.context.applicationContext,
            DownloadDatebase::class.java,
            "SDMDownloadDatebase"
        ).fallbackToDestructiveMigration().build()
    }
    val db = DownloadDatebase.instance
    if (db != null) {
        val demoDao = db.getDownloadFileDao()
        if (demoDao != null) {
            demoDao.deleteDownload(file)
        }
    }
    withContext(Dispatchers.Main) {
        holder.fragment.loadRecylerview()
    }
}
