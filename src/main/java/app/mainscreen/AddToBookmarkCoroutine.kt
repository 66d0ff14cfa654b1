/*
 * Adds the current page to bookmarks unless a matching entry already exists, and tells the user
 * with a toast which of the two happened. The private extension does the work: it makes sure the
 * shared Room database exists, queries historyDao by lastTitle, inserts or skips, and then posts
 * the toast from the main dispatcher. AddToBookmarkCoroutine wraps that extension as a suspend
 * (CoroutineScope) -> Unit.
 */
package app.mainscreen

import android.widget.Toast
import androidx.room.Room
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun MainFragment.addToBookmarkCoroutine() {
            val context = requireContext()

            // The database is built on first use and kept in DownloadDatebase.instance, so later
            // calls reuse it.
            if (DownloadDatebase.instance == null) {
                val builder = Room.databaseBuilder(
                    context.applicationContext,
                    DownloadDatebase::class.java, "SDMDownloadDatebase"
                )
                // On a schema version change with no migration, Room drops and recreates the
                // tables, losing stored rows, instead of throwing.
                builder.fallbackToDestructiveMigration()
                DownloadDatebase.instance = builder.build()
            }

            // lastTitle holds the page URL (set by the chrome clients), so duplicates are judged by URL.
            val db = DownloadDatebase.instance
//test bookmark in db
            val diff = db?.historyDao?.findByUrl(lastTitle)

            // A null result and an empty list both count as not found and lead to the same insert.
            // Only a non-empty list counts as a duplicate.
            if (diff == null) {


                // Each insert gets a fresh random UUID as sid. The link, name and thumbnail come
                // from lastVideoUrl, lastTitle and lastPath.
                db?.historyDao?.insertAll(
                    Bookmark(
                        id = 0,
                        sid = UUID.randomUUID().toString(),
                        link = lastVideoUrl,
                        name = lastTitle,
                        thumbnailPath = lastPath
                    )
                )
                // The toast is UI work, so it runs on the main thread after the database write.
                withContext(Dispatchers.Main) {

                    showToast(
                        this@addToBookmarkCoroutine,
                        R.string.added_to_bookmark,
                        requireContext(),
                        Toast.LENGTH_SHORT
                    )
                }


            } else if (diff.isEmpty()) {


                db!!.historyDao.insertAll(
                    Bookmark(
                        id = 0,
                        sid = UUID.randomUUID().toString(),
                        link = lastVideoUrl,
                        name = lastTitle,
                        thumbnailPath = lastPath
                    )
                )
                withContext(Dispatchers.Main) {
                    showToast(
                        this@addToBookmarkCoroutine,
                        R.string.added_to_bookmark,
                        requireContext(),
                        Toast.LENGTH_SHORT
                    )
                }
            } else {


                withContext(Dispatchers.Main) {
                    showToast(
                        this@addToBookmarkCoroutine,
                        R.string.already_added_to_boookmark,
                        requireContext(),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }

/** The suspend block BookmarkDeleteClickListener launches on IO. */
class AddToBookmarkCoroutine(private val fragment: MainFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and runs the bookmark routine on the fragment captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.addToBookmarkCoroutine()
}
