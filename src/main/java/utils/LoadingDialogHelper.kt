package utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import kotlinx.coroutines.delay

/** The "loading ad" dialog shown while a cached interstitial is about to appear. */
object LoadingDialogHelper {
    var dialog: Dialog? = null

    fun show(activity: Activity) {
        // Showing a dialog on a finishing activity can fail, so in that case nothing is shown.
        if (activity.isFinishing) return
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // Back and outside taps cannot dismiss it, so the code must close it itself.
            setCancelable(false)
            show()
        }
    }

    /** Keeps the dialog up for the given milliseconds. */
    suspend fun pause(millis: Long) = delay(millis)
}
