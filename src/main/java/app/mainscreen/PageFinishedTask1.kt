package app.mainscreen

/**
 * Injects the video download button from the main context created below.
 */
internal class PageFinishedTask1(private val fragment: MainFragment) {
    suspend fun run() {
        d4.c_2.d(100L)
        // Touches the dispatcher holder so it is initialised before the main context is read
        se.g0_2.a
        val context = we.j_2.a
        da.b0_2.g(context) { VideoButtonInjector(fragment).run() }
    }
}
