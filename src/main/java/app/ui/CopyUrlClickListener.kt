/*
 * Copies a downloaded file's absolute path to the clipboard, labelled with the file name without
 * its extension. Any exception from the clipboard is swallowed. The toast and the dialog dismissal
 * still run even when the copy failed.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import sdm.video.downloader.allvideodownloader.R
import java.io.File

class CopyUrlClickListener(
    private val owner: DownloadedAdapter,
    private val file: File,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            val clipboard =
                owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                file.nameWithoutExtension, file.absolutePath
            )
            clipboard.setPrimaryClip(clip)
        } catch (ignored: Exception) {
        }

        Toast.makeText(
            owner.context.applicationContext,
            owner.context.getString(R.string.video_path_copied),
            Toast.LENGTH_SHORT
        ).show()
        dialog.dismiss()
    }

}
