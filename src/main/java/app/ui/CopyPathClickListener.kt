/*
 * On click, puts a video file's absolute path on the clipboard, labelled with the file name minus
 * its extension, then shows a confirmation toast and dismisses the dialog.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import java.io.File
import sdm.video.downloader.allvideodownloader.R

class CopyPathClickListener(
    private val fragment: DownloadedAdapter,
    private val videoFile: File,
    private val bottomSheet: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val clipboard = fragment.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(videoFile.nameWithoutExtension, videoFile.absolutePath)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
        }
        // This runs even if the clipboard step threw, because that exception is caught and
        // dropped.
        Toast.makeText(fragment.context.applicationContext, fragment.context.getString(R.string.video_path_copied), Toast.LENGTH_SHORT).show()
        bottomSheet.dismiss()
    }
}
