/*
 * Reads a video URL's content-length header, sending the video's cookie, and then on the main
 * thread shows the formatted size in one download-option row; the caller runs it on
 * Dispatchers.IO.
 */
package app.downloader.ui

import android.util.Log
import app.layouts.LayoutDownloadOptionBinding
import app.gallery.AdConfig
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

suspend fun fileSizeFetchCoroutine(it: VideoUrls, data: VideoApiData, binding: LayoutDownloadOptionBinding) {
    //--------Get Length of URL
    var conn: URLConnection? = null
    try {
        val url = URL(it.url)
        conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        conn?.setRequestProperty("Cookie", data.cookie)
        conn.connect()
    } catch (e: IOException) {
        // A failed open or connect is only logged, and the header read below still runs on
        // whatever conn holds.
        Log.i("info", e.toString())
    }
    val rawlenth = conn?.getHeaderField("content-length")
    // Only the header was wanted, so the connection is let go at once.
    (conn as? HttpURLConnection)?.disconnect()
    withContext(Dispatchers.Main) {
        // With no content-length header the size text keeps its current value. For a header of
        // "5000000", formatFileSize receives 5001000.
        if (rawlenth != null) {
            binding.sizeText.text =
                AdConfig.FileHelper.formatFileSize(rawlenth.toLong() + 1000)
        }
    }
}
