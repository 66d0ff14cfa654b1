/*
 * Opens a connection to the chosen video URL with the API data's cookie, reads its content-length
 * header, then hands that value to FileSizeUpdater on the main dispatcher to show the size in the
 * download option layout. Only the UI update switches dispatcher; the network part runs on the
 * caller's dispatcher.
 */
package app.mainscreen

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.layouts.LayoutDownloadOptionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import java.io.IOException
import java.net.URL
import java.net.URLConnection

class ContentLengthFetcher(
    private val urls: VideoUrls,
    private val data: VideoApiData,
    private val binding: LayoutDownloadOptionBinding
) {

    suspend fun fetch() {
        var urlConnection: URLConnection? = null
        try {
            // Initialize URL connection
            urlConnection =
                FirebasePerfUrlConnection.instrument(URL(urls.url).openConnection()) as URLConnection?
            // Set cookies
            urlConnection?.setRequestProperty("Cookie", data.cookie)
            // An IOException here is only logged and the method carries on, so the header read may
            // give null, which leaves the size text unchanged.
            urlConnection!!.connect()
        } catch (io: IOException) {
            Log.i("info", io.toString())
        }
        // Retrieve the content length from headers
        val contentLength = urlConnection?.getHeaderField("content-length")
        (urlConnection as? java.net.HttpURLConnection)?.disconnect()

        // Update file size on the UI thread
        withContext(Dispatchers.Main) {
            // Runs on Main because FileSizeUpdater writes straight to a view in the binding.
            val fileSizeUpdater = FileSizeUpdater(contentLength, binding)
            fileSizeUpdater.update()
        }
    }
}
