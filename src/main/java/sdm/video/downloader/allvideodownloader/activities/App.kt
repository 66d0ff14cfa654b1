package sdm.video.downloader.allvideodownloader.activities

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager

/** The application: holds the work manager that the download starters enqueue on. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // No manifest merging starts WorkManager here; guarded, as a process may set it up only once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        workManager = WorkManager.getInstance(this)
    }

    companion object {
        lateinit var workManager: WorkManager
    }
}
