/*
 * Shows the short "no internet connection" toast for a MainFragment.
 */
package app.mainscreen

import android.widget.Toast
import sdm.video.downloader.allvideodownloader.R

private suspend fun MainFragment.showNoInternetToast() {
    showToast(this, R.string.no_internet_connection, requireContext(),
Toast.LENGTH_SHORT)
}
