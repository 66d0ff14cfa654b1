/*
 * Reads every row from the fragment's history DAO and updates the bookmarks screen under the main
 * dispatcher. When there are rows, they go to the adapter and the content and action views are
 * shown. A native ad slot is shown only for two or more rows, a non-premium user and a connected
 * or connecting network. With no rows, only the empty view stays visible.
 */
package app.downloader.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.ads.NativeAdLoader
import kotlinx.coroutines.withContext
import app.downloader.ui.ReturnUnitFunction.INSTANCE as ReturnUnitFunction
import app.billing2.AppFlags
import kotlinx.coroutines.Dispatchers
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment

// Loads the saved bookmarks and updates the bookmarks screen on the main thread.
class BookmarkLoadTask(
    private val fragment: BookmarksFragment
) {

    suspend operator fun invoke() {
        val displayAD=510
        // Runs on the caller's dispatcher. fragment.db must already be set, as BookmarkDeleteTask
        // does.
        val bookmarks = fragment.db.getHistoryDao().getAll()
        if (bookmarks.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                // For example, one bookmark hides the ad container, while two or more go on to the
                // premium and network checks.
                if (bookmarks.size >=2
                    ){
                    // Made visible before the checks; each branch below that requests no ad hides
                    // it again.
                    fragment.binding.nativeContainerBookmarks.visibility =  android.view.View.VISIBLE
                    if (!AppFlags.isPremium)
                    {
                        val cm: ConnectivityManager = fragment.requireContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = cm.activeNetworkInfo
                        // activeNetworkInfo is null when no network is active, which leads to the
                        // else branch.
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting){
                            // If the fragment has no activity, no ad is requested and the
                            // container keeps the visibility set above.
                            fragment.activity?.let {
                                NativeAdLoader(it).showAdIfConnected(
                                    fragment.binding.nativeContainerBookmarks,
                                    fragment.binding.admobNativeContainerBookmarks, displayAD,fragment.resources.getString(R.string.nativeadBookmarks),"bookmark_native_baner",
                                    ReturnUnitFunction
                                )
                            }



                        }

                        else{
                            fragment.binding.nativeContainerBookmarks.visibility =  android.view.View.GONE
                        }}
                    else{
                        fragment.binding.nativeContainerBookmarks.visibility =  android.view.View.GONE
                    }}
                else{
                    fragment.binding.nativeContainerBookmarks.visibility =  android.view.View.GONE
                }
                // Update data and UI on the Main Thread
                    fragment.adapter!!.items = bookmarks
                    // The whole list is replaced, so the adapter is told every item changed.
                    fragment.adapter!!.notifyDataSetChanged()

                    fragment.binding.contentView.visibility = android.view.View.VISIBLE
                    fragment.binding.emptyView.visibility = android.view.View.GONE
                    fragment.binding.actionView.visibility = android.view.View.VISIBLE

            }
        } else {
                // The ad container is hidden too, so the empty view is the only one of the four
                // left visible.
                withContext(Dispatchers.Main) {
                    fragment.binding.nativeContainerBookmarks.visibility = View.GONE
                    fragment.binding.contentView.visibility = View.GONE
                    fragment.binding.emptyView.visibility = View.VISIBLE

                    fragment.binding.actionView.visibility = View.GONE

                }


        }
    }
}
