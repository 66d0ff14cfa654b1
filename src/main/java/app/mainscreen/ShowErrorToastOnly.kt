/*
 * Shows the short generic error toast for a MainFragment.
 */
package app.mainscreen

import android.widget.Toast
import sdm.video.downloader.allvideodownloader.R

private suspend fun MainFragment.showErrorToastOnly() {
    showToast(this, R.string.some_error_occured, requireContext(),
Toast.LENGTH_SHORT)
}
