package app.mainscreen

/**
 * Runs the script injector from the main context created below, after a delay of 800 ms.
 */
internal class VisitedHistoryTask(private val fragment: MainFragment) {
    suspend fun run() {
        kotlinx.coroutines.delay(800L)
        // Touches the dispatcher holder so it is initialised before the main context is read
        kotlinx.coroutines.Dispatchers.Default
        val context = kotlinx.coroutines.Dispatchers.Main
        kotlinx.coroutines.withContext(context) { UtreonScriptInjector(fragment).run() }
    }
}
