package app.mainscreen

import android.content.Context
import app.store.Bookmark as BookmarkEntity

/** The Kotlin helpers call the toast helper unqualified; it is MainUtils.showToast. */
internal fun showToast(fragment: MainFragment, resId: Int, context: Context, duration: Int) =
    MainUtils.showToast(fragment, resId, context, duration)

/** The bookmark row under the argument names AddToBookmarkCoroutine passes (link is the page title, name its URL). */
internal fun Bookmark(id: Int, sid: String, link: String, name: String, thumbnailPath: String) =
    BookmarkEntity(id, sid, link, name, thumbnailPath)
