/*
 * Renames a downloaded file to the typed name plus its current extension in the same folder, so
 * "clip" for video.mp4 gives clip.mp4, then reloads the fragment's list and closes the dialog.
 */
package app.ui

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.R
import java.io.File

suspend fun DownloadedAdapter.renameFile(name: String, mToFile: File, customAlertDialog: AlertDialog) {
    var nameWithExtension = name
    nameWithExtension += "." + mToFile.extension
    // The timestamp is set before any check, so it changes even when the rename is refused.
    mToFile.setLastModified(System.currentTimeMillis())

        val existingFile = File(mToFile.parent, nameWithExtension)
        // This pre-check uses its own toast text, distinct from the generic error shown when
        // renameTo fails.
        if (existingFile.exists()) {
            withContext(Dispatchers.Main) {

                Toast.makeText(
                        context,
                        context.getString(R.string.file_name_already_exist),
                        Toast.LENGTH_SHORT
                ).show()
            }

            return
        }


    // A failed rename, like an existing name, shows an error and leaves the dialog open.
    if (!File(mToFile.absoluteFile, "").renameTo(File(mToFile.parent, nameWithExtension))) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, context.getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
        }
        return
    }



    withContext(Dispatchers.Main) {
        fragment.loadData()
    }

    customAlertDialog.dismiss()
}
