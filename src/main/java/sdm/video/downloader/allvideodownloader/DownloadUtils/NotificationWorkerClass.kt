/*
 * Runs as a WorkManager coroutine worker that watches a download FileDownloader already handles
 * and shows its state in notifications, without moving any bytes itself. doWork makes sure the
 * "Fb_Downloader" channel exists and puts the worker in the foreground with a placeholder
 * notification. It then polls the download's status, bytes so far and total once a second,
 * reposting a progress notification under one id. When polling stops it removes that notification
 * and, for status -3 or 4, deletes the matching database row and calls showCompletionNotification.
 * It returns success once polling ends, whatever the final status.
 */
package sdm.video.downloader.allvideodownloader.DownloadUtils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.liulishuo.filedownloader.FileDownloader
import app.store.DownloadDao
import kotlinx.coroutines.delay
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import app.gallery.AdConfig.FileHelper
import java.io.File

class NotificationWorkerClass(appcontect: Context, workerParams: WorkerParameters) : CoroutineWorker(appcontect, workerParams) {

    var downloadDao: DownloadDao? = DownloadDatebase.getInstance(applicationContext)?.downloadFileDao()
    /**
     * Every use of this manager below is null-safe, so a missing service silently skips channel
     * creation, progress updates and cancellation.
     */
    private val notificationManager: NotificationManager? = appcontect.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    private val logTag = "DownloadWorker"
    override suspend fun doWork(): Result {
        Log.i(logTag, "doWork: do work created")
        FileDownloader.setup(applicationContext)

        //for notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the Notification channels
            val channelId = "Fb_Downloader"
            // The channel is created only when the lookup finds none, so every run after the first
            // skips creation.
            var mNotificationChannel: NotificationChannel? = notificationManager?.getNotificationChannel(channelId)
            if (mNotificationChannel == null) {
                mNotificationChannel = NotificationChannel(
                    channelId, "SDM  Video Downloader",
                    NotificationManager.IMPORTANCE_LOW
                )
                mNotificationChannel.description = "SDM  Video Downloader"
                notificationManager?.createNotificationChannel(mNotificationChannel)
            }
        }

        // The download id arrives as a string and goes through toInt on each query, so it must
        // hold a decimal integer. The filename is used only for the completion notice.
        val id = inputData.getString("downloadid")
        val path = inputData.getString("path")
        val url = inputData.getString("Url")
        val platform = inputData.getString("platform")
        val filename = inputData.getString("filename")
        val tag = inputData.getString("tag")
        val cookies = inputData.getString("cookies")
        val quality = inputData.getString("quality")
        // Derived from the WorkRequest's UUID, so the foreground notification and every progress
        // update share one slot, and each update replaces the last.
        val notifyId = this.id.hashCode()
        var progressMsg = ""
        var status = ""
        var downloadedBtyes: Long = 0
        var fileLength: Long = 0
        // This placeholder is shown before the first poll because ForegroundInfo needs a
        // notification up front.
        val normalNotification = NotificationCompat.Builder(applicationContext, "Fb_Downloader").apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.drawable.downloaded_icon)
            setColor(ContextCompat.getColor(applicationContext, R.color.baseColor))
            setContentTitle(applicationContext.getString(R.string.all_video_downloader))
            setAutoCancel(true)
            setContentText(applicationContext.getString(R.string.connecting_to_server))
        }.build()

        // Create the foreground service info for your worker
        val foregroundInfo = ForegroundInfo(notifyId, normalNotification)

        // Set the worker as a foreground service
        setForeground(foregroundInfo)

        var flag = false
        while (!flag) {
            status = FileDownloader.getImpl().getStatus(id!!.toInt(), path).toString()
            // Codes 10, 11, 1 and 6 show the "start downloading" text. Any other code that does
            // not end polling shows the downloading text.
            if (status.toString() == "10" || status.toString() == "11" || status.toString() == "1" || status.toString() == "6") {
                progressMsg = applicationContext.getString(R.string.start_downloading)
            } else {
                progressMsg = applicationContext.getString(R.string.dowloading)
            }
            // Bytes so far and the total are read by id alone, while getStatus also takes the
            // path.
            downloadedBtyes = FileDownloader.getImpl().getSoFar(id.toInt())
            fileLength = FileDownloader.getImpl().getTotal(id.toInt())

            // These four status codes end polling. Every other status, the transient retry (5)
            // included, refreshes the progress notification and waits another second.
            if (status.toString().equals("-1", ignoreCase = true) || status.toString().equals("-2", ignoreCase = true) || status.toString().equals("-3", ignoreCase = true) || status.toString().equals("0", ignoreCase = true)) {
                // Ending the loop still lets the one-second delay below run once more before exit.
                flag = true
            } else {
                // For example, with 5,242,880 bytes in total and 1,048,576 done, the bar gets a
                // max of 5120 and a progress of 1024, so it is one fifth full, and the big text
                // shows both sizes formatted by FileHelper.
                val progressNotification = NotificationCompat.Builder(applicationContext, "Fb_Downloader").apply {
                    setPriority(NotificationCompat.PRIORITY_LOW)
                    setSmallIcon(R.drawable.downloaded_icon)
                    setColor(ContextCompat.getColor(applicationContext, R.color.baseColor))
                    setContentTitle(File(path).name)
                    setContentText(progressMsg)
                    setStyle(NotificationCompat.BigTextStyle().bigText(FileHelper.formatFileSize(downloadedBtyes) + "/" + FileHelper.formatFileSize(fileLength)))
                    // Byte counts go to the progress bar in KiB, so they fit an Int up to about 2
                    // TiB.
                    setProgress((fileLength / 1024).toInt(), (downloadedBtyes / 1024).toInt(), false)
                }.build()

                // Show the progress notification
                notificationManager?.notify(notifyId, progressNotification)
                flag = false
            }
            // Poll the download state once per second
            delay(1000)
        }



        // The status is read again after the final delay, so a change during that second decides
        // the branch below.
        status = FileDownloader.getImpl().getStatus(id.toString().toInt(), path).toString()
        try { notificationManager?.cancel(notifyId) } catch (e: Exception) { }
        // Only codes -3 and 4 count as finished here. Code -3 also ends polling, but 4 is reached
        // only if the status moved to it after the loop stopped.
        if (status.toString().equals("-3", ignoreCase = true) || status.toString().equals("4", ignoreCase = true)) {
            try {
                // The row removal and the completion notice share one try, so if deletion throws,
                // no completion notice is posted; the failure is swallowed either way.
                DownloadDatebase.getInstance(applicationContext)?.downloadFileDao()?.deleteByDownloadId(id.toString())
                showCompletionNotification(applicationContext, filename.toString(), path.toString())
            } catch (e: Exception) {
            }
        }
        try { notificationManager?.cancel(notifyId) } catch (e: Exception) { }
        return Result.success()
    }

    /**
     * Posts a high-priority, auto-cancelling "Download Complete" notice carrying the file name.
     * The context is used only to get NotificationManagerCompat, while the builder uses
     * applicationContext. The id is drawn at random from 1000 to 2343 inclusive instead of reusing
     * notifyId, which doWork has just cancelled.
     */
    fun showCompletionNotification(context: Context, fileName: String, filePath: String) {

        val notification = NotificationCompat.Builder(
            applicationContext,
            "Fb_Downloader"
        ).apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.drawable.downloaded_icon)
            setColor(ContextCompat.getColor(applicationContext, R.color.baseColor))
            setContentTitle("Download Complete")
            setAutoCancel(true)
            setContentText(fileName)
        }.build()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationId = (1000..2343).random()
        notificationManagerCompat.notify(notificationId, notification)
    }

}
