package dailymotion.scraper

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's due tasks (the app posts its results there) until [get] gives a value. */
fun <T : Any> awaitOnMain(timeoutMs: Long = 15_000, get: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        // A null from get keeps it waiting; past the limit it throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "no result within $timeoutMs ms" }
        Thread.sleep(10)
    }
}
