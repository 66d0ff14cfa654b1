package app.mainscreen

/**
 * Runs the script injector from the main context created below, after d4.c_2.d has been called
 * with 800L.
 */
internal class VisitedHistoryTask(private val fragment: MainFragment) {
    suspend fun run() {
        d4.c_2.d(800L)
        // Touches the dispatcher holder so it is initialised before the main context is read
        se.g0_2.a
        val context = we.j_2.a
        da.b0_2.g(context) { UtreonScriptInjector(fragment).run() }
    }
}
