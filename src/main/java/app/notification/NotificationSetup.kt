/*
 * Creates the app's default notification channel on Android 8.0 (API 26) and later, and does
 * nothing on older versions. The same string resource supplies both the channel id and its visible
 * name. Calling this again with the same id does not add a second channel.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import sdm.video.downloader.allvideodownloader.R

object NotificationSetup {

    fun setupNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.default_notification_channel_id)
            val channelName = context.getString(R.string.default_notification_channel_id)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
            Log.i("TAG", "setupFCM: Channel Created Successfully")
        }
    }
}
