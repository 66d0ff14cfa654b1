/*
 * Watches what a hidden player WebView loads and hands any resource URL containing the Dailymotion
 * CDN manifest path, with the page URL, to VideoLinkFetcher.parseManifest, then pauses the
 * WebView. Requests whose URL contains "google" or "facebook" are answered with an empty
 * text/plain body instead of being fetched.
 */
package dailymotion.scraper

import android.util.Log
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.io.InputStream

class DailymotionWebClient(private val videoId: String, private val videoUrl: String, private val webView: WebView) : WebViewClient() {
    
    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        
        if (url == null) {
            return
        }
        
        // The match ignores case, and each matching resource triggers another parse and pause.
        if (url.contains("https://www.dailymotion.com/cdn/manifest/video/", true)) {
            Log.i("dataG", "manifest link finded:video is --> " + videoId + "=======> " + url + " ")
            VideoLinkFetcher.parseManifest(url, videoUrl)
            webView.onPause()
        }
    }
    
    // Requests to google or facebook hosts get an empty response
    override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
        // Unlike the manifest check, these matches are case-sensitive.
        return if (url!!.contains("google", false) || url.contains("facebook", false)) {
            val inputStream: InputStream = ByteArrayInputStream("".toByteArray())
            WebResourceResponse("text/plain", "UTF-8", inputStream)
        } else {
            super.shouldInterceptRequest(view, url)
        }
    }
}
