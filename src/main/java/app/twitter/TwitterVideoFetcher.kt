package app.twitter

import android.os.CountDownTimer
import dailymotion.scraper.SearchState
import sdm.video.downloader.allvideodownloader.api.baseApi.apimodel.VideoApiData

/** The Twitter search's first step under the name the browser screen uses. */
typealias TwitterResponseListener = dailymotion.scraper.TwitterMainJsCallback

typealias TwitterTimeoutTimer = dailymotion.scraper.TwitterTimeoutTimer

/**
 * The Twitter search state under the browser screen's names; every member reads and writes
 * [SearchState], which the timer and the request chain share.
 */
object TwitterVideoFetcher {
    var timer: CountDownTimer?
        get() = SearchState.timeoutTimer
        set(value) {
            SearchState.timeoutTimer = value
        }
    var requestFinished: Boolean
        get() = SearchState.found
        set(value) {
            SearchState.found = value
        }
    var requestCancelled: Boolean
        get() = SearchState.timerFinished
        set(value) {
            SearchState.timerFinished = value
        }
    var mediaUrl: String
        get() = SearchState.currentUrl
        set(value) {
            SearchState.currentUrl = value
        }
    var mediaTitle: String
        get() = SearchState.currentSource
        set(value) {
            SearchState.currentSource = value
        }
    var listener: Listener?
        get() = SearchState.videoFoundListener as? Listener
        set(value) {
            SearchState.videoFoundListener = value
        }

    interface Listener : SearchState.VideoFoundListener {
        fun onResult(videList: VideoApiData, message: String, success: Boolean)

        override fun onVideoResult(result: VideoApiData, message: String, success: Boolean) =
            onResult(result, message, success)
    }
}
