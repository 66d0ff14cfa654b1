package sdm.video.downloader.allvideodownloader.activities

import android.app.Application
import androidx.work.WorkManager

/** The application: holds the work manager that the download starters enqueue on. */
class App : Application() {

    companion object {
        lateinit var workManager: WorkManager
    }
}
