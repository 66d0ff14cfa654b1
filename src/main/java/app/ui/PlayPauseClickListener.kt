/*
 * Pauses or resumes one in-progress download on click, picking the action from the drawable id in
 * the button's tag. Pausing asks FileDownloader to pause the task by its download id. Resuming
 * happens only when a network is connected: it creates a fresh FileDownloader task for the same
 * URL and path, starts it, and enqueues notification work uniquely named by the file path. When
 * offline, only a toast appears.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadRequest
import com.liulishuo.filedownloader.FileDownloader
import download.DownloadFile
import sdm.video.downloader.allvideodownloader.DownloadUtils.NotificationWorkerClass
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.activities.App

class PlayPauseClickListener(
    private val playPauseButton: ImageView,
    private val viewHolder: DownloadProgressAdapter,
    private val download: DownloadFile
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only a tag equal to the pause drawable id pauses; any other tag value, including null,
        // takes the resume path.
        if (playPauseButton.tag == R.drawable.pause_downlaoded) {
            viewHolder.fragment?.logEvent("downloads_in_progress_pause")
            FileDownloader.getImpl().pause(download.downloadId.toInt())

        } else {
            viewHolder.fragment?.logEvent("downloads_in_progress_play")

            val context = viewHolder.context
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // activeNetworkInfo is null when there is no default network, which counts as offline
            // here.
            val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting

            if (isConnected) {
                FileDownloader.setup(context.applicationContext)

                val cookiesHeader = download.cookies ?: ""
                // A Cookie header is added only for non-empty cookies; null cookies were already
                // turned into an empty string above.
                val request: DownloadRequest = if (cookiesHeader != "") {
                    val d = FileDownloader.getImpl().create(download.url)
                    d.addHeader("Cookie", cookiesHeader)
                    d
                } else {
                    FileDownloader.getImpl().create(download.url)
                }

                request.setPath(download.path)
                request.setTag(download.tag)
                request.start()

                // This is the input for the notification worker; its "tag" key is filled from
                // fileName, and "cookies" gets the same possibly empty string.
                val data = Data.Builder()
                    .put("downloadid", download.downloadId.toString())
                    .put("path", download.path.toString())
                    .put("Url", download.url.toString())
                    .put("platform", download.platform.toString())
                    .put("filename", download.fileName.toString())
                    .put("tag", download.fileName.toString())
                    .put("cookies", cookiesHeader)
                    .put("quality", download.quality.toString())
                    .build()

                val downloadWorkRequest = OneTimeWorkRequest.Builder(NotificationWorkerClass::class.java)
                    .setInputData(data)
                    .addTag(download.path.toString())
                    .build()

                try {
                    // KEEP leaves existing unfinished work with the same path name in place, so
                    // this request is then dropped.
                    App.workManager.enqueueUniqueWork(download.path.toString(), ExistingWorkPolicy.KEEP, downloadWorkRequest)
                } catch (e: UninitializedPropertyAccessException){
                    // the work manager was not set up yet
                    e.printStackTrace()
                    // This gets WorkManager from the application context and stores it in App
                    // before retrying the same enqueue.
                    App.workManager = WorkManager.getInstance(context.applicationContext)
                    App.workManager.enqueueUniqueWork(download.path.toString(), ExistingWorkPolicy.KEEP, downloadWorkRequest)

                }

            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
