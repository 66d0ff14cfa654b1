package app.mainscreen

import app.events.HomeBinding
import app.utils.helper

/**
 * Writes the size only when a length is given; a null length leaves the text as it was.
 */
class FileSizeUpdater(private val length: String?, private val binding: HomeBinding) {
    suspend fun update() {
        length?.let {
            // display data on screen
            binding.fileSizeText.text = helper.formatSize(it.toLong() + 1000)

        }
    }
}
