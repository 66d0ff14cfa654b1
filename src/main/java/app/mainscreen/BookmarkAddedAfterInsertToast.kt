/*
 * Shows the short "added to bookmark" toast for a MainFragment, with no other work.
 */
package app.mainscreen

import android.widget.Toast
import sdm.video.downloader.allvideodownloader.R

private suspend fun MainFragment.bookmarkAddedAfterInsertToast() {
                        showToast(this, R.string.added_to_bookmark, requireContext(),
Toast.LENGTH_SHORT)
                        }
