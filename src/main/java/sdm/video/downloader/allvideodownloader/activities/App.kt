package sdm.video.downloader.allvideodownloader.activities

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.notification.NotificationSetup
import dagger.hilt.internal.GeneratedComponentManager
import injection.ApplicationComponent

/**
 * The application: holds the work manager that the download starters enqueue on, and the
 * application component the fragments' Hilt bases read their context flag from.
 */
class App : Application(), GeneratedComponentManager<Any> {

    private val component = ApplicationComponent()

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // No manifest merging starts WorkManager here; guarded, as a process may set it up only once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        // Read only after initialization above, so getInstance always finds an initialized
        // WorkManager.
        workManager = WorkManager.getInstance(this)
        // The app's start is the caller that sets up the general notification channel.
        NotificationSetup.setupNotificationChannel(this)
    }

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var workManager: WorkManager
    }
}
