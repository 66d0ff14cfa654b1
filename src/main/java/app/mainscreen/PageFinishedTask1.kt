package app.mainscreen

/**
 * Injects the video download button from the main context created below.
 */
internal class PageFinishedTask1(private val fragment: MainFragment) {
    suspend fun run() {
        kotlinx.coroutines.delay(100L)
        // Touches the dispatcher holder so it is initialised before the main context is read
        kotlinx.coroutines.Dispatchers.Default
        val context = kotlinx.coroutines.Dispatchers.Main
        kotlinx.coroutines.withContext(context) { VideoButtonInjector(fragment).run() }
    }
}
