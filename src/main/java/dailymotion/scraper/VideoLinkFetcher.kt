/*
 * Finds the progressive MP4 renditions of a Dailymotion video and reports them through
 * videoFoundListener. fetchVideoLinks resets the shared flags and starts a timeout timer, then
 * either parses a given manifest link at once or loads the embed player in an off-screen WebView
 * whose DailymotionWebClient calls parseManifest when the manifest is requested. parseManifest
 * reads the manifest on an IO coroutine, keeps one VideoUrls per PROGRESSIVE-URI line, builds a
 * cookie string from the link's dmTs and dmV1st parameters or from CookieManager, and posts the
 * result to the main thread. videoFoundListener must be set before any result arrives.
 */
package dailymotion.scraper

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import dialogs.ProgressDialogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoUrls
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object VideoLinkFetcher {
    /**
     * Being lateinit, reading it before it is assigned throws, which would happen inside the
     * posted callbacks.
     */
    lateinit var videoFoundListener: VideoFoundListener
    @JvmField
    var videoFound: Boolean = false
    @JvmField
    var cancelled: Boolean = false
    /**
     * Every report cancels and nulls it, so a finished fetch leaves no running timer.
     */
    var timeoutTimer: CountDownTimer? = null

    /** The same object under the name the trending player's download button uses. */
    @JvmField
    val instance: VideoLinkFetcher = this

    interface VideoFoundListener {
        fun onVideosFound(result: VideoApiData, message: String, success: Boolean)
    }

    @SuppressLint("JavascriptInterface")
    fun fetchVideoLinks(context: Context, videoUrl: String, manifestLink: String) {
        // The timer starts before either path, so it also covers the direct-manifest case.
        timeoutTimer = DailymotionTimeoutTimer().start()
        cancelled = false
        videoFound = false
        val videoId = videoUrl.substringAfter("https://www.dailymotion.com/video/").substringBefore("?")
        val applicationContext = context.applicationContext!!
        val webView = WebView(applicationContext)

        // An empty manifestLink means none is known yet, so the player page is loaded to make it
        // appear.
        if (manifestLink != "") {
            parseManifest(manifestLink, videoUrl)
        } else {
            // The embedded player requests the manifest, which the web client picks up
            val html = "<iframe class=\"youtube-player\" style=\"width:10%;height:10%;position:absolute;left:0px;top:0px;overflow:hidden\"" +
                    "    frameborder=\"0\" id=\"ytplayer\" type=\"text/html\" src=\"http://www.dailymotion.com/embed/video/" +
                    Uri.encode(videoId) + "?fs=0&autoplay=1&mute=1&ui-logo=0&sharing-enable=0&ui-highlight=fff\"></iframe>"
            
            webView.loadData(html, "text/html", "UTF-8")
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON)
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
            // Muted autoplay without a user gesture lets the player start and request the manifest
            // with no interaction.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The client gets the WebView so it can pause it once the manifest URL is seen.
            webView.setWebViewClient(DailymotionWebClient(videoId, videoUrl, webView))
        }
    }

    /**
     * Same arguments and behaviour as fetchVideoLinks.
     */
    fun startScraping(context: Context, videoUrl: String, manifestLink: String) =
        fetchVideoLinks(context, videoUrl, manifestLink)

    fun parseManifest(manifestLink: String?, videoUrl: String) {
        // For "…/x8abc.m3u8?sec=A&dmTs=123&dmV1st=B" this keeps "…/x8abc.m3u8?sec=A"; without
        // "&dmTs" the link is unchanged.
        val cleanManifestLink = manifestLink?.substringBefore("&dmTs")
        val videoId = videoUrl.substringAfter("https://www.dailymotion.com/video/").substringBefore("?")

        // A null link skips the network entirely and reports an error from the final branch.
        if (cleanManifestLink != null) {
            val list = ArrayList<VideoUrls>()
            var cookie = ""
            var previousName = ""
            // list, cookie and previousName are captured by this coroutine; parseManifest returns
            // before the fetch completes.
            CoroutineScope(Dispatchers.IO).launch {
                var connection: HttpURLConnection? = null
                var reader: BufferedReader? = null
                try {
                    connection = FirebasePerfUrlConnection.instrument(
                           URL(cleanManifestLink).openConnection()
                    ) as HttpURLConnection
                    // Empty when the header is absent; only the part before its first ";" is used
                    // later.
                    cookie = connection.getHeaderField("Set-Cookie") ?: ""
                    Log.i("userData", "url cookies:  $manifestLink====> $cleanManifestLink   ===>$cookie")
                    
                    reader = BufferedReader(InputStreamReader(connection.getInputStream()))
                    var line: String?
                    
                    while (true) {
                        line = reader.readLine()
                        while (line != null && !line.contains("PROGRESSIVE-URI=", true)) {
                            line = reader.readLine()
                        }
                        if (line == null) break
                        
                        val name = line.substringAfter("NAME=\"").substringBefore("\"")
                        val resolution = line.substringAfter("PROGRESSIVE-URI=\"").substringBefore("\"").replace("#cell=sg1", "")
                        
                        // All branches add the same entry; only a name equal to the one just added
                        // first drops the previous entry, so names 380, 380, 720 give two entries,
                        // the second 380 URL and 720.
                        if (previousName == "") {
                            // The name, with a trailing space, fills both of the first two fields,
                            // and the type is always "mp4".
                            list.add(VideoUrls(name + " ", name + " ", "mp4", resolution))
                            previousName = name
                        } else if (previousName == name) {
                            // A repeated quality name replaces the previous entry
                            list.removeLast()
                            list.add(VideoUrls(name + " ", name + " ", "mp4", resolution))
                            previousName = name
                        } else {
                            list.add(VideoUrls(name + " ", name + " ", "mp4", resolution))
                            previousName = name
                        }
                    }
                    reader.close()
                    
                    // An empty list, meaning no progressive line was found, leads to the error
                    // report below.
                    if (list.isNotEmpty()) {
                        try {
                            if (list.size > 1) {
                                // Sorting and then reversing puts the list in the opposite order
                                // to UrlResolutionComparator. A failure here leaves the list in
                                // whatever order it had reached.
                                list.sortWith(UrlResolutionComparator())
                            }
                            // With one element the reverse changes nothing.
                            list.reverse()
                        } catch (e: Exception) {
                        }
                        
                        // For "…&dmTs=123&dmV1st=B" this is "123"; when "&dmTs=" is absent the
                        // whole link is returned and kept, which the check below detects.
                        val ts = manifestLink?.substringAfter("&dmTs=")?.let { t -> if (t == manifestLink) t else t.substringBefore("&") } ?: ""
                        // Everything after "&dmV1st=" is taken, including any later parameters;
                        // here "B".
                        val v1st = manifestLink?.substringAfter("&dmV1st=") ?: ""
                        Log.i("userData", "ts cookies: $ts  === > v1st= $v1st")
                        
                        val finalCookie: String
                        // When a parameter is missing, substringAfter returns the whole link
                        if (ts.equals(manifestLink, ignoreCase = true) || v1st.equals(manifestLink, ignoreCase = true)) {
                            val cookieManager = CookieManager.getInstance()
                            val allCookies = cookieManager.getCookie(cleanManifestLink) ?: ""
                            var newCookie = ""
                            
                            // Each part containing "v1st=" is appended as is, and each containing
                            // "ts=" as "; part;". "v1st=B; ts=123" gives "v1st=B;  ts=123;", the
                            // second part keeping its leading space.
                            for (cookiePart in allCookies.split(";")) {
                                Log.i("userData", "new cookies: $cookiePart")
                                if (cookiePart.contains("v1st=")) {
                                    newCookie += cookiePart
                                }
                                if (cookiePart.contains("ts=")) {
                                    newCookie += "; $cookiePart;"
                                }
                            }
                            // With Set-Cookie "dmvk=abc; path=/" this appends "dmvk=abc".
                            finalCookie = newCookie + cookie.substringBefore(";")
                            Log.i("userData", "new cookies: $finalCookie")
                        } else {
                            // With the example values this gives "v1st=B; ts=123; dmvk=abc".
                            finalCookie = "v1st=$v1st; ts=$ts; ${cookie.substringBefore(";")}"
                            Log.i("userData", "url cookies: $finalCookie")
                        }
                        
                        // cancelled is read only after the whole manifest is read, so a cancel
                        // during the fetch discards the result.
                        if (!cancelled) {
                            videoFound = true
                            timeoutTimer?.cancel()
                            timeoutTimer = null
                            val thumbnail = "https://www.dailymotion.com/thumbnail/video/$videoId"
                            // The cookie string travels with the list so the caller can request
                            // the URLs with it.
                            val result = VideoApiData("success", "dailymotion", "dailymotion", "dailymotion-video", thumbnail, "", finalCookie, list)
                            
                            // The listener runs on the main thread; a failing dialog dismissal is
                            // swallowed so the callback still runs.
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    ProgressDialogHolder.progressDialog?.dismiss()
                                } catch (e: Exception) {
                                }
                                videoFoundListener.onVideosFound(result, "Videos Founded", true)
                            }
                        }
                    } else if (!cancelled) {
                        // An empty manifest is reported with the same "Request timeout" message as
                        // the other failures.
                        videoFound = false
                        timeoutTimer?.cancel()
                        timeoutTimer = null
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                ProgressDialogHolder.progressDialog?.dismiss()
                            } catch (e: Exception) {
                            }
                            videoFoundListener.onVideosFound(
                                VideoApiData("error", "dailymotion", "dailymotion", ",", "", "", "", ArrayList<VideoUrls>()),
                                "Request timeout", false
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Entries read before the failure remain in list and are still reported as a
                    // success through the same sorting and cookie steps.
                    e.printStackTrace()
                    
                    try {
                        if (list.isNotEmpty()) {
                            try {
                                if (list.size > 1) {
                                    list.sortWith(UrlResolutionComparator())
                                }
                                list.reverse()
                            } catch (ex: Exception) {
                            }
                            
                            val ts = manifestLink?.substringAfter("&dmTs=")?.let { t -> if (t == manifestLink) t else t.substringBefore("&") } ?: ""
                            val v1st = manifestLink?.substringAfter("&dmV1st=") ?: ""
                            val finalCookie: String
                            
                            if (ts.equals(manifestLink, ignoreCase = true) || v1st.equals(manifestLink, ignoreCase = true)) {
                                val cookieManager = CookieManager.getInstance()
                                val allCookies = cookieManager.getCookie(cleanManifestLink) ?: ""
                                var newCookie = ""
                                
                                for (cookiePart in allCookies.split(";")) {
                                    if (cookiePart.contains("v1st=")) {
                                        newCookie += cookiePart
                                    }
                                    if (cookiePart.contains("ts=")) {
                                        newCookie += "; $cookiePart;"
                                    }
                                }
                                finalCookie = newCookie + cookie.substringBefore(";")
                            } else {
                                finalCookie = "v1st=$v1st; ts=$ts; ${cookie.substringBefore(";")}"
                            }
                            
                            if (!cancelled) {
                                videoFound = true
                                timeoutTimer?.cancel()
                                timeoutTimer = null
                                val thumbnail = "https://www.dailymotion.com/thumbnail/video/$videoId"
                                val result = VideoApiData("success", "dailymotion", "dailymotion", "dailymotion-video", thumbnail, "", finalCookie, list)
                                
                                CoroutineScope(Dispatchers.Main).launch {
                                    try {
                                        ProgressDialogHolder.progressDialog?.dismiss()
                                    } catch (e: Exception) {
                                    }
                                    videoFoundListener.onVideosFound(result, "Videos Founded", true)
                                }
                            }
                        } else if (!cancelled) {
                            videoFound = false
                            timeoutTimer?.cancel()
                            timeoutTimer = null
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    ProgressDialogHolder.progressDialog?.dismiss()
                                } catch (e: Exception) {
                                }
                                videoFoundListener.onVideosFound(
                                    VideoApiData("error", "dailymotion", "dailymotion", ",", "", "", "", ArrayList<VideoUrls>()),
                                    "Request timeout", false
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        // If building or posting that report throws, an error is reported instead,
                        // unless cancelled.
                        if (!cancelled) {
                            videoFound = false
                            timeoutTimer?.cancel()
                            timeoutTimer = null
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    ProgressDialogHolder.progressDialog?.dismiss()
                                } catch (e: Exception) {
                                }
                                videoFoundListener.onVideosFound(
                                    VideoApiData("error", "dailymotion", "dailymotion", ",", "", "", "", ArrayList<VideoUrls>()),
                                    "Request timeout", false
                                )
                            }
                        }
                    }
                } finally {
                    // Runs on every path, so the reader may be closed a second time after the
                    // close above.
                    reader?.close()
                    connection?.disconnect()
                }
            }
        } else if (!cancelled) {
            // This path runs on the caller's thread and only posts the error callback to the main
            // thread.
            videoFound = false
            timeoutTimer?.cancel()
            timeoutTimer = null
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    ProgressDialogHolder.progressDialog?.dismiss()
                } catch (e: Exception) {
                }
                videoFoundListener.onVideosFound(
                    VideoApiData("error", "dailymotion", "dailymotion", ",", "", "", "", ArrayList<VideoUrls>()),
                    "Request timeout", false
                )
            }
        }
    }
}
