/*
 * Shows the short "already added to bookmark" toast for a MainFragment.
 */
package app.mainscreen

import android.widget.Toast
import sdm.video.downloader.allvideodownloader.R

private suspend fun MainFragment.alreadyBookmarkedToast() {
                    showToast(this, R.string.already_added_to_boookmark, requireContext(),
Toast.LENGTH_SHORT)
                    }
