/*
 * Writes a formatted byte count into the file size text; a null length leaves it unchanged, and
 * non-numeric text throws NumberFormatException.
 */
package app.mainscreen

import app.layouts.LayoutDownloadOptionBinding
import app.gallery.AdConfig

class FileSizeUpdater(private val length: String?, private val binding: LayoutDownloadOptionBinding) {
    suspend fun update() {
        length?.let {
            // display data on screen
            binding.fileSizeText.text = AdConfig.FileHelper.formatFileSize(it.toLong() + 1000)

        }
    }
}
